// Stand-in for the JcPlayer library's player view, which no registry here serves: it plays the
// playlist's asset files through android.media.MediaPlayer, shows the current title and a
// play/pause control, and tells its JcPlayerManagerListener what happens.
package com.example.jean.jcplayer.view;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.jean.jcplayer.JcPlayerManagerListener;
import com.example.jean.jcplayer.general.JcStatus;
import com.example.jean.jcplayer.general.errors.OnInvalidPathListener;
import com.example.jean.jcplayer.model.JcAudio;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class JcPlayerView extends LinearLayout {
    private static final String CHANNEL = "jcplayer";
    private final List<JcAudio> playlist = new ArrayList<>();
    private final TextView title;
    private final Button playPause;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            listener.onTimeChanged(status());
            handler.postDelayed(this, 1000);
        }
    };
    private JcPlayerManagerListener listener;
    private MediaPlayer mediaPlayer;
    private JcAudio current;

    public JcPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        title = new TextView(context);
        playPause = new Button(context);
        playPause.setText("Pause");
        playPause.setOnClickListener(view -> togglePause());
        addView(title);
        addView(playPause);
    }

    public void initPlaylist(List<JcAudio> jcAudios, JcPlayerManagerListener listener) {
        for (int i = 0; i < jcAudios.size(); i++) {
            jcAudios.get(i).setPosition(i);
        }
        playlist.addAll(jcAudios);
        this.listener = listener;
    }

    public List<JcAudio> getMyPlaylist() {
        return playlist;
    }

    public void playAudio(JcAudio jcAudio) {
        release();
        current = jcAudio;
        title.setText(jcAudio.getTitle());
        playPause.setText("Pause");
        try (AssetFileDescriptor file = getContext().getAssets().openFd(jcAudio.getPath())) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
        } catch (IOException e) {
            release();
            if (listener instanceof OnInvalidPathListener) {
                ((OnInvalidPathListener) listener).onPathError(jcAudio);
            }
            return;
        }
        mediaPlayer.setOnPreparedListener(player -> {
            listener.onPreparedAudio(status());
            player.start();
            listener.onPlaying(status());
            handler.postDelayed(ticker, 1000);
        });
        mediaPlayer.setOnCompletionListener(player -> playNext());
        mediaPlayer.setOnErrorListener((player, what, extra) -> {
            release();
            listener.onJcpError(new IOException("MediaPlayer error " + what + " for " + jcAudio.getPath()));
            return true;
        });
        mediaPlayer.prepareAsync();
    }

    private void playNext() {
        int next = playlist.indexOf(current) + 1;
        if (next < playlist.size()) {
            playAudio(playlist.get(next));
        } else {
            release();
            listener.onCompletedAudio();
        }
    }

    private void togglePause() {
        if (mediaPlayer == null) {
            return;
        }
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            handler.removeCallbacks(ticker);
            playPause.setText("Play");
            listener.onPaused(status());
        } else {
            mediaPlayer.start();
            handler.postDelayed(ticker, 1000);
            playPause.setText("Pause");
            listener.onContinueAudio(status());
        }
    }

    public void removeAudio(JcAudio jcAudio) {
        playlist.remove(jcAudio);
        if (jcAudio == current && mediaPlayer != null) {
            JcStatus stopped = status();
            release();
            listener.onStopped(stopped);
        }
    }

    public void kill() {
        release();
    }

    public void createNotification() {
        NotificationManager manager = getContext().getSystemService(NotificationManager.class);
        manager.createNotificationChannel(new NotificationChannel(CHANNEL, "Player", NotificationManager.IMPORTANCE_LOW));
        manager.notify(1, new Notification.Builder(getContext(), CHANNEL)
                .setSmallIcon(android.R.drawable.ic_media_play)
                .setContentTitle(current.getTitle())
                .build());
    }

    private JcStatus status() {
        return new JcStatus(current, mediaPlayer.getDuration(), mediaPlayer.getCurrentPosition());
    }

    private void release() {
        handler.removeCallbacks(ticker);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
