// Stand-in for the JcPlayer library's JcAudio, which no registry here serves: a song in an asset
// file, and its index in the playlist that JcPlayerView.initPlaylist was given.
package com.example.jean.jcplayer.model;

public class JcAudio {
    private final String title;
    private final String path;
    private int position;

    private JcAudio(String title, String path) {
        this.title = title;
        this.path = path;
    }

    public static JcAudio createFromAssets(String title, String assetFileName) {
        return new JcAudio(title, assetFileName);
    }

    public String getTitle() {
        return title;
    }

    public String getPath() {
        return path;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
