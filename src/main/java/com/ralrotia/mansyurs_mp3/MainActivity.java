package com.ralrotia.mansyurs_mp3;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * The launcher: opens the album screen and leaves the back stack to it.
 */
public class MainActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, DidiAlbum1Activity.class));
        // Otherwise Back from the album returns to this blank screen; the tests check it finishes.
        finish();
    }
}
