/*
 * Drives the album screen with Robolectric the way a device starts it, through the intent the
 * launcher sends. It checks playback, lyric pages, row progress, deletion, errors, release on
 * destroy, the menu's intents and the foreground service. Posted work runs only when the main
 * looper is idled, so each helper idles it after acting, letting player preparation and layout
 * finish before asserting. Every song is given a fixed length by the shadow media-player provider,
 * which makes elapsed times predictable. The player's MediaPlayer is read through reflection, and
 * the service checks run ForegroundService with the intent the screen started.
 */
package com.ralrotia.mansyurs_mp3;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.example.jean.jcplayer.model.JcAudio;
import com.example.jean.jcplayer.view.JcPlayerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class DidiAlbum1ActivityTest {
    /**
     * Lyric pages are numbered from 1, so the song first placed at index 2 loads 3.html.
     */
    private static final String LIRIK = "file:///android_asset/lirik/";
    private ActivityController<DidiAlbum1Activity> controller;
    private DidiAlbum1Activity activity;
    private RecyclerView list;
    private WebView lyrics;
    private JcPlayerView player;

    /** The app as a device starts it: the launcher opens the album screen. */
    @Before
    public void startFromLauncher() {
        // Every data source reports 200 000 ms of length and no preparation delay, so preparation
        // completes on the next idle.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new MediaInfo(200000, 0));
        Activity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Building the screen from the launcher's own started intent covers the launch path too;
        // setup takes it through resume and makes it visible.
        controller = Robolectric.buildActivity(DidiAlbum1Activity.class, shadowOf(launcher).getNextStartedActivity()).setup();
        activity = controller.get();
        list = activity.findViewById(R.id.recyclerView);
        lyrics = activity.findViewById(R.id.weblirik);
        player = activity.findViewById(R.id.jcplayer);
        // The launcher is expected to finish itself after handing over.
        assertTrue(launcher.isFinishing());
    }

    private View row(int position) {
        // Idling first lets pending layout finish; findViewHolderForAdapterPosition gives null for
        // a row not laid out, which would fail here.
        shadowOf(getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private void tap(int position) {
        row(position).performClick();
        // Idle after the click so work it posts, such as the player's preparation, runs before the
        // caller asserts.
        shadowOf(getMainLooper()).idle();
    }

    private void pressPlayPause() {
        // Child 1 of the player view is taken as its play/pause control.
        player.getChildAt(1).performClick();
        shadowOf(getMainLooper()).idle();
    }

    private MediaPlayer mediaPlayer() {
        // The view does not expose its MediaPlayer, so the private field mediaPlayer is read
        // directly.
        return ReflectionHelpers.getField(player, "mediaPlayer");
    }

    private void play(Duration duration) {
        // Advances the main looper's clock, running the delayed callbacks due in that span,
        // including the shadow player's progress and completion.
        shadowOf(getMainLooper()).idleFor(duration);
    }

    @Test
    public void tappingARowPlaysItWithItsLyricPage() {
        // Row 2 is the third song, so its page is 3.html; the notification is expected to carry
        // that song's title.
        tap(2);
        assertEquals(State.STARTED, shadowOf(mediaPlayer()).getState());
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(View.VISIBLE, lyrics.getVisibility());
        assertEquals(View.VISIBLE, player.getVisibility());
        assertEquals(LIRIK + "3.html", shadowOf(lyrics).getLastLoadedUrl());
        Notification notification = shadowOf(activity.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        assertEquals("BUTA-KARNA-CINTA-MANSYUR-S", notification.extras.getString(Notification.EXTRA_TITLE));
    }

    @Test
    public void progressOfThePlayingRowMoves() {
        tap(0);
        // 50 s of a 200 000 ms song is 50 000 / 200 000 = 0.25; on a bar with maximum 100 the
        // adapter rounds that to 25.
        play(Duration.ofSeconds(50));
        // Pausing shows the list again, as pauseShowsTheListAndPlayContinues checks, so row 0 can
        // be found and read.
        pressPlayPause();
        ProgressBar progress = row(0).findViewById(R.id.audio_progress);
        assertEquals(25, progress.getProgress());
    }

    @Test
    public void pauseShowsTheListAndPlayContinues() {
        tap(0);
        pressPlayPause();
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, lyrics.getVisibility());
        // The second press must resume playback.
        pressPlayPause();
        assertTrue(mediaPlayer().isPlaying());
    }

    @Test
    public void endOfASongPlaysTheNextAndTheLastShowsTheList() {
        // Songs last 1000 ms here, overriding the setup's length, so each completes after one
        // second of clock.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new MediaInfo(1000, 0));
        tap(0);
        // After 1000 ms song 1 completes and the next one plays, loading 2.html with the list
        // still hidden.
        play(Duration.ofMillis(1000));
        assertEquals(LIRIK + "2.html", shadowOf(lyrics).getLastLoadedUrl());
        assertEquals(View.GONE, list.getVisibility());
        // 70 s exceeds the time left for the 66 songs at 1 s each, so the last page, 66.html, is
        // reached and the end of the playlist shows the list.
        play(Duration.ofSeconds(70));
        assertEquals(LIRIK + "66.html", shadowOf(lyrics).getLastLoadedUrl());
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, lyrics.getVisibility());
    }

    @Test
    public void deletingASongKeepsTheLyricPagesOfTheOthers() {
        // Kept before deleting, since index 1 then holds a different song.
        JcAudio deleted = player.getMyPlaylist().get(1);
        row(1).findViewById(R.id.audio_delete).performClick();
        assertEquals("Delete song at position 1", ShadowToast.getTextOfLatestToast());
        assertFalse(player.getMyPlaylist().contains(deleted));
        // 66 rows before the delete, one fewer after.
        assertEquals(65, list.getAdapter().getItemCount());
        tap(1);
        // Row 1 now holds the song that was at index 2, and it still loads 3.html: pages follow a
        // song's original number, not its current row.
        assertEquals(LIRIK + "3.html", shadowOf(lyrics).getLastLoadedUrl());
    }

    @Test
    public void aMissingSongFileIsReported() {
        // The test counts on the adapter showing the player's playlist, so notifying the insert
        // puts the new song at row 1.
        player.getMyPlaylist().add(1, JcAudio.createFromAssets("Missing", "missing.mp3"));
        list.getAdapter().notifyItemInserted(1);
        tap(1);
        // No asset by that name exists, so opening it fails and the screen is expected to report
        // it in a toast.
        assertEquals("missing.mp3 with problems", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void leavingTheScreenReleasesThePlayer() {
        tap(0);
        // Taken before destroy, as releasing may clear the field that mediaPlayer() reads.
        MediaPlayer mediaPlayer = mediaPlayer();
        controller.pause().stop().destroy();
        // END is the shadow's state after release().
        assertEquals(State.END, shadowOf(mediaPlayer).getState());
    }

    private void assertShows(Activity screen, int text) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText collects views whose text contains the string, ignoring case, so the
        // resource text shown anywhere in the window passes.
        screen.getWindow().getDecorView().findViewsWithText(found, screen.getString(text), View.FIND_VIEWS_WITH_TEXT);
        assertFalse(found.isEmpty());
    }

    @Test
    public void aboutOpensTheAboutScreen() {
        shadowOf(activity).clickMenuItem(R.id.about);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertShows(Robolectric.buildActivity(AboutActivity.class, intent).setup().get(), R.string.about_text);
    }

    @Test
    public void privacyOpensThePrivacyScreen() {
        shadowOf(activity).clickMenuItem(R.id.privacy);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertShows(Robolectric.buildActivity(PrivacyActivity.class, intent).setup().get(), R.string.privacy_text);
    }

    @Test
    public void shareOffersTheStoreLink() {
        shadowOf(activity).clickMenuItem(R.id.share);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The chooser wraps the actual share intent in EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share Via", chooser.getStringExtra(Intent.EXTRA_TITLE));
        assertEquals("text/plain", share.getType());
        assertEquals("Link Share https://play.google.com/store/apps/details?id=com.ralrotia.mansyurs_mp3", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void rateOpensTheStoreOrElseItsWebPage() {
        // Nothing is registered yet and activity checks are off, so the store intent is recorded
        // as started.
        shadowOf(activity).clickMenuItem(R.id.star);
        assertEquals(Uri.parse("market://details?id=com.ralrotia.mansyurs_mp3"), shadowOf(activity).getNextStartedActivity().getData());

        Uri web = Uri.parse("http://play.google.com/store/apps/details?id=com.ralrotia.mansyurs_mp3");
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, web), browser);
        // From here, starting an intent that nothing resolves throws ActivityNotFoundException.
        // Only the web URI resolves, to the fake browser, so the screen is expected to fall back
        // to it.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        shadowOf(activity).clickMenuItem(R.id.star);
        assertEquals(web, shadowOf(activity).getNextStartedActivity().getData());
    }

    private Notification foregroundNotification(Intent started) {
        // create, then startCommand with flags 0 and startId 1, runs onStartCommand with the
        // screen's intent, as the system would.
        ForegroundService service = Robolectric.buildService(ForegroundService.class, started).create().startCommand(0, 1).get();
        // Foreground must still be on after onStartCommand returns.
        assertFalse(shadowOf(service).isForegroundStopped());
        return shadowOf(service).getLastForegroundNotification();
    }

    @Test
    public void tappingTheListViewStartsTheForegroundService() {
        // A click on the list itself, not on a row, is expected to start the service.
        list.performClick();
        Intent started = shadowOf(activity).getNextStartedService();
        assertEquals("com.w2k.anji.action.startforeground", started.getAction());
        assertNotNull(foregroundNotification(started));
    }

    @Test
    public void startServiceShowsItsInputInTheNotification() {
        activity.startService();
        Notification notification = foregroundNotification(shadowOf(activity).getNextStartedService());
        // ForegroundService puts its inputExtra in the text, so this checks the value the screen
        // sends.
        assertEquals("Foreground Service", notification.extras.getString(Notification.EXTRA_TEXT));
    }
}
