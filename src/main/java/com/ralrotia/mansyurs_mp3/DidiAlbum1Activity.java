/*
 * Plays a fixed playlist of 66 MP3 tracks bundled as app assets through a JcPlayerView and, while
 * a song plays, shows that song's lyric HTML page from the assets in a WebView. onCreate loads a
 * banner ad, prepares the WebView and the hidden player, builds the playlist and hands it to the
 * player with this activity as its listener; adapterSetup then binds a RecyclerView to the
 * player's playlist. A row tap in AksiKlikList starts playback, swaps the list for the lyric view,
 * shows the player and starts a foreground service. Player callbacks keep the lyric page on the
 * current track, bring the list back when playback pauses or completes, and push progress
 * fractions to the adapter. The options menu opens the about and privacy screens, shares a store
 * link, or opens the store page for rating.
 */
package com.ralrotia.mansyurs_mp3;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.ShareActionProvider;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.example.jean.jcplayer.JcPlayerManagerListener;
import com.example.jean.jcplayer.general.JcStatus;
import com.example.jean.jcplayer.general.errors.OnInvalidPathListener;
import com.example.jean.jcplayer.model.JcAudio;
import com.example.jean.jcplayer.view.JcPlayerView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the listener for the player's state callbacks and for asset paths that cannot be played,
 * so the UI reacts to both without extra wiring.
 */
public class DidiAlbum1Activity extends AppCompatActivity implements OnInvalidPathListener, JcPlayerManagerListener {

    /**
     * Log tag for the per-tick progress messages written in updateProgress.
     */
    private static final String TAG = MainActivity.class.getSimpleName();
    private JcPlayerView player;
    private RecyclerView recyclerView;
    private AudioAdapter audioAdapter;
    WebView weblirik;
    private ShareActionProvider mShareActionProvider;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_didi_album1);


        // The ads SDK is initialized with the app ID before the banner's first request is built
        // and loaded.
        MobileAds.initialize(this,"ca-app-pub-0000000000000000~0000000000");
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        weblirik = findViewById(R.id.weblirik);
        weblirik.getSettings().setJavaScriptEnabled(true); //this instruction allows the load of page javacript
        // A transparent background lets the layout behind the WebView show through around the
        // lyric text.
        weblirik.setBackgroundColor(Color.TRANSPARENT);

        recyclerView = findViewById(R.id.recyclerView);
        player = findViewById(R.id.jcplayer);
        // The player stays hidden until a song is tapped; onItemClick makes it visible.
        player.setVisibility(View.GONE);

        // Playlist built before the player exists as a list; initPlaylist takes it afterwards.
        List<JcAudio> jcAudios = new ArrayList<>();

        // The click listener is set on the RecyclerView itself, not on its rows. Row taps are
        // handled by AksiKlikList, which starts the foreground service through startService().
        recyclerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {



                Intent serviceIntent = new Intent(DidiAlbum1Activity.this, ForegroundService.class);
                serviceIntent.setAction("com.w2k.anji.action.startforeground");
                startService(serviceIntent);




            }
        });

        // Tracks are added in the same order as the lirik array, so the first asset pairs with
        // 1.html, the second with 2.html, and so on up to the 66th with 66.html; adding, removing
        // or reordering a track here means changing lirik in step.
        jcAudios.add(JcAudio.createFromAssets("BENALU-CINTA-MANSUR-S", "BENALU-CINTA-MANSUR-S.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Bukan-Cincin-Kepalsuan-Mansyur-S", "Bukan-Cincin-Kepalsuan-Mansyur-S.mp3"));
        jcAudios.add(JcAudio.createFromAssets("BUTA-KARNA-CINTA-MANSYUR-S", "BUTA-KARNA-CINTA-MANSYUR-S.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Cinta-Sampai-Disini-Mansyur-S", "Cinta-Sampai-Disini-Mansyur-S.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Dua-Dua-by-Mansyur-S", "Dua-Dua-by-Mansyur-S.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Gelas-Retak-Mansyur-S", "Gelas-Retak-Mansyur-S.mp3"));
        jcAudios.add(JcAudio.createFromAssets("JAM-7-MANSYUR-S", "JAM-7-MANSYUR-S.mp3"));
        jcAudios.add(JcAudio.createFromAssets("kertas-dan-api-mansyur.s", "kertas-dan-api-mansyur.s.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Khana-Mansyur-S", "Khana-Mansyur-S.mp3"));
        jcAudios.add(JcAudio.createFromAssets("KOPI-SUSU-elvy-sukaesih-mansyur-s", "KOPI-SUSU-elvy-sukaesih-mansyur-s.mp3"));
        jcAudios.add(JcAudio.createFromAssets("KUMINTA-MAAF-MU-MANSYUR-S", "KUMINTA-MAAF-MU-MANSYUR-S.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Luka-Yang-Parah-Mansyur-S", "Luka-Yang-Parah-Mansyur-S.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Mabuk-Cinta-Mansyur-S", "Mabuk-Cinta-Mansyur-S.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Mama-Papa-Mansyur.S-feat-Elvy.Sukaesih", "Mama-Papa-Mansyur.S-feat-Elvy.Sukaesih.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Mansyur-S-Air-Mata-Perkawinan", "Mansyur-S-Air-Mata-Perkawinan.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Mansyur-S-Air-Tuba", "Mansyur-S-Air-Tuba.mp3"));
        jcAudios.add(JcAudio.createFromAssets("MANSYUR-S-AKU-TAK-PERCAYA", "MANSYUR-S-AKU-TAK-PERCAYA.mp3"));
        jcAudios.add(JcAudio.createFromAssets("MANSYUR-S-ANAK-SIAPA", "MANSYUR-S-ANAK-SIAPA.mp3"));
        jcAudios.add(JcAudio.createFromAssets("MANSYUR-S-BADRIAH", "MANSYUR-S-BADRIAH.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Mansyur-S-Bagai-Kiamat-Sehari", "Mansyur-S-Bagai-Kiamat-Sehari.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Mansyur-s-benci", "Mansyur-s-benci.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Mansyur-S-Berdosa", "Mansyur-S-Berdosa.mp3"));
        jcAudios.add(JcAudio.createFromAssets("MANSYUR-S-BUNGA-DAHLIA", "MANSYUR-S-BUNGA-DAHLIA.mp3"));
        jcAudios.add(JcAudio.createFromAssets("MANSYUR-S-BUTA-KARENA-CINTA","MANSYUR-S-BUTA-KARENA-CINTA.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Mansyur-S-Cincin-Kepalsuan", "Mansyur-S-Cincin-Kepalsuan.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Mansyur-S-Cinta-Bukan-Daun-Keladi", "Mansyur-S-Cinta-Bukan-Daun-Keladi.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Mansyur-SCinta-Sampai-Disini", "Mansyur-SCinta-Sampai-Disini.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Mansyur-S-feat-Cucu-Cahyati-Gadis-Atau-Janda", "Mansyur-S-feat-Cucu-Cahyati-Gadis-Atau-Janda.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Mansyur-S-GADIS-PANTURA", "Mansyur-S-GADIS-PANTURA.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Mansyur-S-GERIMIS", "Mansyur-S-GERIMIS.mp3"));
        jcAudios.add(JcAudio.createFromAssets("MANSYUR-S-HARTATI", "MANSYUR-S-HARTATI.mp3"));
        jcAudios.add(JcAudio.createFromAssets("MANSYUR-S-JANGAN-PURA-PURA", "MANSYUR-S-JANGAN-PURA-PURA.mp3"));
        jcAudios.add(JcAudio.createFromAssets("MANSYUR-S-KATANYA", "MANSYUR-S-KATANYA.mp3"));
        jcAudios.add(JcAudio.createFromAssets("MANSYUR-S-KECUPAN-TERAKHIR", "MANSYUR-S-KECUPAN-TERAKHIR.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Mansyur-S-KEJAM", "Mansyur-S-KEJAM.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Mansyur-S-Kertas-Dan-Api", "Mansyur-S-Kertas-Dan-Api.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Mansyur-S-KERUDUNG-KEPALSUAN", "Mansyur-S-KERUDUNG-KEPALSUAN.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Mansyur-S-Khana", "Mansyur-S-Khana.mp3"));
        jcAudios.add(JcAudio.createFromAssets("MANSYUR-S-LUDYA", "MANSYUR-S-LUDYA.mp3"));
        jcAudios.add(JcAudio.createFromAssets("MANSYUR-S-LUKA-YANG-PARAH", "MANSYUR-S-LUKA-YANG-PARAH.mp3"));
        jcAudios.add(JcAudio.createFromAssets("MANSYUR-S-MABUK-CINTA", "MANSYUR-S-MABUK-CINTA.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Mansyur-S-Menyesal", "Mansyur-S-Menyesal.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Mansyur-S-Neng-Manis-Abang-Sayang", "Mansyur-S-Neng-Manis-Abang-Sayang.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Mansyur-S-Pagar-Makan-Tanaman", "Mansyur-S-Pagar-Makan-Tanaman.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Mansyur-S-Penantian", "Mansyur-S-Penantian.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Mansyur-S-Pengorbanan", "Mansyur-S-Pengorbanan.mp3"));
        jcAudios.add(JcAudio.createFromAssets("MANSYUR-S-PERTEMUAN", "MANSYUR-S-PERTEMUAN.mp3"));
        jcAudios.add(JcAudio.createFromAssets("MANSYUR-S-QAIS-DAN-LAILA", "MANSYUR-S-QAIS-DAN-LAILA.mp3"));
        jcAudios.add(JcAudio.createFromAssets("MANSYUR-S-RAMINA", "MANSYUR-S-RAMINA.mp3"));
        jcAudios.add(JcAudio.createFromAssets("MANSYUR-S-RANI", "MANSYUR-S-RANI.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Mansyur-S-Rembulan-Bersinar-Lagi", "Mansyur-S-Rembulan-Bersinar-Lagi.mp3"));
        jcAudios.add(JcAudio.createFromAssets("MANSYUR-S-SALAM-TERAKHIR", "MANSYUR-S-SALAM-TERAKHIR.mp3"));
        jcAudios.add(JcAudio.createFromAssets("MANSYUR-S-SAMAWA", "MANSYUR-S-SAMAWA.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Mansyur-S-SEJENGKAL-TANAH", "Mansyur-S-SEJENGKAL-TANAH.mp3"));
        jcAudios.add(JcAudio.createFromAssets("MANSYUR-S-SEJUTA-RASA-BAHAGIA", "MANSYUR-S-SEJUTA-RASA-BAHAGIA.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Mansyur-S-Sendiri", "Mansyur-S-Sendiri.mp3"));
        jcAudios.add(JcAudio.createFromAssets("MANSYUR-S-SENGSARA", "MANSYUR-S-SENGSARA.mp3"));
        jcAudios.add(JcAudio.createFromAssets("MANSYUR-S-TAK-MUNGKIN-AIR-MATAMU-JADI-AIR-SUSU", "MANSYUR-S-TAK-MUNGKIN-AIR-MATAMU-JADI-AIR-SUSU.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Mansyur-S-TERIMA-DIA-YANG-MALANG", "Mansyur-S-TERIMA-DIA-YANG-MALANG.mp3"));
        jcAudios.add(JcAudio.createFromAssets("MANSYUR-S-TETES-AIR-MATA", "MANSYUR-S-TETES-AIR-MATA.mp3"));
        jcAudios.add(JcAudio.createFromAssets("MANSYUR-S-UNTUK-APA-LAGI", "MANSYUR-S-UNTUK-APA-LAGI.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Mansyur-S-Untung-Aku-Ngaca", "Mansyur-S-Untung-Aku-Ngaca.mp3"));
        jcAudios.add(JcAudio.createFromAssets("MANSYUR-S-ZUBAEDAH", "MANSYUR-S-ZUBAEDAH.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Perawan-Desa-Elvy-Sukaesih-ft-Mansyur-S", "Perawan-Desa-Elvy-Sukaesih-ft-Mansyur-S.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Sengsara-Mansyur-S", "Sengsara-Mansyur-S.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Si-miskin-Mansyur-S", "Si-miskin-Mansyur-S.mp3"));



        // Passing this activity registers it for the JcPlayerManagerListener callbacks below; from
        // here on the player's playlist is the list the rest of the class reads.
        player.initPlaylist(jcAudios, this);

        // Must run after initPlaylist, because the adapter is built from the list the player
        // holds.
        adapterSetup();
    }

    /**
     * Builds the adapter over the player's playlist, so a row index is the index passed to
     * player.getMyPlaylist().get() in the click handlers. Rows are laid out vertically and not
     * reversed.
     */
    public void adapterSetup() {
        audioAdapter = new AudioAdapter(player.getMyPlaylist());
        audioAdapter.setOnItemClickListener(new AksiKlikList());
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(audioAdapter);

        // Set animation false to song item don't flicker when progress update.
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Shuts the player down when the activity goes away, after the superclass teardown.
        player.kill();
    }

    @Override
    public void onPathError(JcAudio jcAudio) {
        // Shows which asset path the player could not use, for a long toast, instead of failing
        // silently.
        Toast.makeText(this, jcAudio.getPath() + " with problems", Toast.LENGTH_LONG).show();
    }

    /**
     * Drops one song from both the player and the list. Change animations are switched on only
     * around the removal so the row animates out, then switched off again so progress updates do
     * not make rows flicker.
     */
    private void removeItem(int position) {

        // Enable change animations while the song item is removed.
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(true);

        // Remove song on player
        player.removeAudio(player.getMyPlaylist().get(position));
        // The adapter is notified at the same position only after the player has removed the
        // entry, so the row count it reads is already the new one.
        audioAdapter.notifyItemRemoved(position);

        // Set animation false to song item don't flicker when progress update.
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    /**
     * Inner, not static, so it can reach player, recyclerView, weblirik and lirik of the enclosing
     * activity.
     */
    class AksiKlikList implements AudioAdapter.OnItemClickListener {
        /**
         * Plays the tapped row and switches the screen from the list to the lyric page with the
         * player controls shown.
         */
        @Override
        public void onItemClick(int position) {

            // Lagu diputar sesuai urutan klik oleh user




                player.playAudio(player.getMyPlaylist().get(position));
                // Hiding the list and showing the WebView is undone by onPaused and
                // onCompletedAudio.
                recyclerView.setVisibility(View.GONE);
                weblirik.setVisibility(View.VISIBLE);

                // The lyric URL is chosen by the position stored on the JcAudio, not by the tapped
                // row, so it needs lirik to hold an entry for every position; a position of 66 or
                // more would throw ArrayIndexOutOfBoundsException.
                weblirik.loadUrl(lirik[player.getMyPlaylist().get(position).getPosition()]);
                player.setVisibility(View.VISIBLE);
                weblirik.getSettings().setJavaScriptEnabled(true); //this instruction allows the load of page javacript

                // Posts the player's notification after playback has been started for the chosen
                // song, and starts the foreground service while it plays.
                player.createNotification();
                // ContextCompat.startForegroundService calls startForegroundService on Android 8.0
                // and later and startService before that.
                startService();


        }

        @Override
        public void onSongItemDeleteClicked(int position) {
            // Confirms the tapped position before the row is removed.
            Toast.makeText(DidiAlbum1Activity.this, "Delete song at position " + position, Toast.LENGTH_SHORT).show();
            removeItem(position);
        }
    }

    /**
     * Lyric pages in the app's assets, indexed from zero: index 0 is 1.html and index 65 is
     * 66.html, so the array has one entry for each of the 66 tracks.
     */
    private String lirik[] ={
            "file:///android_asset/lirik/1.html","file:///android_asset/lirik/2.html","file:///android_asset/lirik/3.html","file:///android_asset/lirik/4.html","file:///android_asset/lirik/5.html","file:///android_asset/lirik/6.html","file:///android_asset/lirik/7.html","file:///android_asset/lirik/8.html","file:///android_asset/lirik/9.html","file:///android_asset/lirik/10.html",
            "file:///android_asset/lirik/11.html","file:///android_asset/lirik/12.html","file:///android_asset/lirik/13.html","file:///android_asset/lirik/14.html","file:///android_asset/lirik/15.html","file:///android_asset/lirik/16.html","file:///android_asset/lirik/17.html","file:///android_asset/lirik/18.html","file:///android_asset/lirik/19.html","file:///android_asset/lirik/20.html",
            "file:///android_asset/lirik/21.html","file:///android_asset/lirik/22.html","file:///android_asset/lirik/23.html","file:///android_asset/lirik/24.html","file:///android_asset/lirik/25.html","file:///android_asset/lirik/26.html","file:///android_asset/lirik/27.html","file:///android_asset/lirik/28.html","file:///android_asset/lirik/29.html","file:///android_asset/lirik/30.html",
            "file:///android_asset/lirik/31.html","file:///android_asset/lirik/32.html","file:///android_asset/lirik/33.html","file:///android_asset/lirik/34.html","file:///android_asset/lirik/35.html","file:///android_asset/lirik/36.html","file:///android_asset/lirik/37.html","file:///android_asset/lirik/38.html","file:///android_asset/lirik/39.html","file:///android_asset/lirik/40.html",
            "file:///android_asset/lirik/41.html","file:///android_asset/lirik/42.html","file:///android_asset/lirik/43.html","file:///android_asset/lirik/44.html","file:///android_asset/lirik/45.html","file:///android_asset/lirik/46.html","file:///android_asset/lirik/47.html","file:///android_asset/lirik/48.html","file:///android_asset/lirik/49.html","file:///android_asset/lirik/50.html",
            "file:///android_asset/lirik/51.html","file:///android_asset/lirik/52.html","file:///android_asset/lirik/53.html","file:///android_asset/lirik/54.html","file:///android_asset/lirik/55.html","file:///android_asset/lirik/56.html","file:///android_asset/lirik/57.html","file:///android_asset/lirik/58.html","file:///android_asset/lirik/59.html","file:///android_asset/lirik/60.html",
            "file:///android_asset/lirik/61.html","file:///android_asset/lirik/62.html","file:///android_asset/lirik/63.html","file:///android_asset/lirik/64.html","file:///android_asset/lirik/65.html","file:///android_asset/lirik/66.html"
    };



    /**
     * Called on every time tick from onTimeChanged; it logs the status and then forwards a
     * completion fraction for the current song to the adapter.
     */
    private void updateProgress(JcStatus jcStatus) {
        Log.d(TAG, "Song id = " + jcStatus.getJcAudio() + ", song duration = " + jcStatus.getDuration() + "\n song position = " + jcStatus.getCurrentPosition());
        // The adapter update is run through runOnUiThread, which runs it at once on the main
        // thread or posts it there otherwise, because the tick may not arrive on the main thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The fraction is 1 - (remaining / duration), which equals position / duration.
                // For example, duration 200000 and position 50000 gives 1 - 150000/200000 = 0.25.
                // The float cast keeps the integer division from truncating to 0.
                audioAdapter.updateProgress(jcStatus.getJcAudio(), 1 - ((float) (jcStatus.getDuration() - jcStatus.getCurrentPosition()) / jcStatus.getDuration()));
            }
        });
    }

    @Override
    public void onCompletedAudio() {
        // When current playlist has finished
        recyclerView.setVisibility(View.VISIBLE);
        // When the playlist ends, the list comes back and the lyric page is hidden; the player
        // view itself stays visible.
        weblirik.setVisibility(View.GONE);
    }

    @Override
    public void onContinueAudio(JcStatus jcStatus) {

    }

    @Override
    public void onJcpError(Throwable throwable) {

    }

    @Override
    public void onPaused(JcStatus jcStatus) {
        // Pausing returns to the song list in the same way as completion, so a paused song's
        // lyrics are no longer shown.
        recyclerView.setVisibility(View.VISIBLE);
        weblirik.setVisibility(View.GONE);
    }

    @Override
    public void onPlaying(JcStatus jcStatus) {
        // Reloads the lyric page for whichever track is now playing, so the lyrics follow the
        // player when it moves to another song.
        weblirik.loadUrl(lirik[jcStatus.getJcAudio().getPosition()]);
    }

    @Override
    public void onPreparedAudio(JcStatus jcStatus) {
        // Loads the lyrics as soon as a track is prepared, which covers track changes that the
        // tapped-row handler does not see.
        weblirik.loadUrl(lirik[jcStatus.getJcAudio().getPosition()]);
    }

    @Override
    public void onStopped(JcStatus jcStatus) {

    }

    @Override
    public void onTimeChanged(JcStatus jcStatus) {
        // Each time update flows into updateProgress. With a duration of 0 the float division
        // gives NaN or infinity rather than throwing.
        updateProgress(jcStatus);
    }

    /**
     * Shared by onItemClick; it carries the string extra under the key inputExtra to
     * ForegroundService. On Android 8.0 and later a service started this way has to call
     * startForeground soon after it starts.
     */
    public void startService() {
        Intent serviceIntent = new Intent(this, ForegroundService.class);
        serviceIntent.putExtra("inputExtra", "Foreground Service");
        ContextCompat.startForegroundService(this, serviceIntent);
    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate menu to add items to action bar if it present
        getMenuInflater().inflate(R.menu.main, menu);

        // Returning true makes the inflated menu show in the action bar.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId()==R.id.about){
            startActivity(new Intent(this, AboutActivity.class));
        }else if(item.getItemId()==R.id.privacy){
            startActivity(new Intent(this, PrivacyActivity.class));
        }else if(item.getItemId()==R.id.share){
            // A plain-text share intent shown through a chooser, so the user picks the app that
            // sends the store link.
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            share.putExtra(Intent.EXTRA_TEXT, "Link Share https://play.google.com/store/apps/details?id=com.ralrotia.mansyurs_mp3");
            startActivity(Intent.createChooser(share, "Share Via"));
        }else if(item.getItemId()==R.id.star){
            // The package name is read at runtime, so the rating link follows the installed
            // application ID.
            Uri uri = Uri.parse("market://details?id=" + getApplication().getPackageName());
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            // NO_HISTORY keeps the store page out of this app's back stack, and NEW_DOCUMENT with
            // MULTIPLE_TASK opens it as a separate task.
            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            try
            {
                startActivity(goToMarket);
            }
            catch (ActivityNotFoundException e)
            {
                // If no app handles the market scheme, the same store page is opened as a web
                // address in whatever app handles ACTION_VIEW for it.
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=" + getApplication().getPackageName())));
            }

        }

        return true;
    }



}
