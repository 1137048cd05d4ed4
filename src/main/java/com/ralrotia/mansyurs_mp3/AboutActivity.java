/*
 * Shows the about screen: on creation it only inflates its layout, with no further logic.
 */
package com.ralrotia.mansyurs_mp3;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class AboutActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
    }
}
