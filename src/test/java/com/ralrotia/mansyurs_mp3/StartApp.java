/*
 * Builds each screen from the intent that led to it: first the package's launch intent, then
 * whatever the launcher started next. It then reports on the screen left in front. Rows are
 * printed by binding a fresh holder per position, so every title appears whether or not it is on
 * screen. Native graphics mode makes drawing the decor view produce real pixels.
 */
package com.ralrotia.mansyurs_mp3;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.FileOutputStream;

/**
 * Starts the app in Robolectric from its launcher, as a device would, prints what the screen in
 * front shows and saves it as target/screen.png. Run: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    private static Activity start(Intent intent) throws Exception {
        // The intent's component names the class; asSubclass throws ClassCastException if it is
        // not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup takes the screen through create, start and resume and makes it visible.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void start() throws Exception {
        // The device's part: it tells the player how long each song lasts.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(200000, 0));
        Application app = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage gives null if the manifest declares no launcher activity,
        // which would fail in start.
        Activity launcher = start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // The cast assumes the screen in front is an AppCompatActivity; getSupportActionBar gives
        // null for a theme without an action bar.
        AppCompatActivity front = (AppCompatActivity) start(shadowOf(launcher).getNextStartedActivity());
        System.out.println("In front: " + front.getClass().getSimpleName() + ", action bar: " + front.getSupportActionBar().getTitle());

        RecyclerView list = front.findViewById(R.id.recyclerView);
        // Unchecked cast so createViewHolder and bindViewHolder accept a plain ViewHolder.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        for (int position = 0; position < adapter.getItemCount(); position++) {
            // View type 0 for every row; the holder is never attached to the list.
            RecyclerView.ViewHolder row = adapter.createViewHolder(list, 0);
            adapter.bindViewHolder(row, position);
            System.out.println((position + 1) + ". " + ((TextView) row.itemView.findViewById(R.id.audio_title)).getText());
        }
        for (int id : new int[] {R.id.adView, R.id.recyclerView, R.id.weblirik, R.id.jcplayer}) {
            View view = front.findViewById(id);
            // isShown is true only when the view and every ancestor are visible and it is attached
            // to a window.
            System.out.println(front.getResources().getResourceEntryName(id) + (view.isShown() ? ": visible" : ": hidden"));
        }

        View screen = front.getWindow().getDecorView();
        // createBitmap throws if the decor view has not been laid out and has zero width or
        // height.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The target directory must already exist, or FileOutputStream throws
        // FileNotFoundException; the stream closes either way.
        try (FileOutputStream png = new FileOutputStream("target/screen.png")) {
            // PNG is lossless, so the quality 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        System.out.println("Screenshot: target/screen.png");
    }
}
