/*
 * Binds each song of the list it was given to a row. Each row shows the title and a progress bar
 * scaled from a fraction kept per song. The list is held by reference, not copied, so changes made
 * to it elsewhere appear once the matching notify call is made. updateProgress records a fraction
 * and redraws only that song's row. Row and delete taps are passed on with the row's current
 * position. setOnItemClickListener must be called before any row is tapped, since the click
 * handlers call the listener directly.
 */
package com.ralrotia.mansyurs_mp3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.jean.jcplayer.model.JcAudio;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Song rows over the list it is given: the title, a delete control and the song's progress.
 */
public class AudioAdapter extends RecyclerView.Adapter<AudioAdapter.AudioViewHolder> {
    private final List<JcAudio> jcAudioList;
    /**
     * Fractions keyed by song; a song with no entry draws as 0.
     */
    private final Map<JcAudio, Float> progressMap = new HashMap<>();
    private OnItemClickListener listener;

    public AudioAdapter(List<JcAudio> jcAudioList) {
        this.jcAudioList = jcAudioList;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);

        void onSongItemDeleteClicked(int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public AudioViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AudioViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.audio_item, parent, false));
    }

    @Override
    public void onBindViewHolder(AudioViewHolder holder, int position) {
        JcAudio jcAudio = jcAudioList.get(position);
        Float progress = progressMap.get(jcAudio);
        holder.title.setText(jcAudio.getTitle());
        // Scales the fraction to the bar: 0.25 on a bar whose maximum is 100 gives
        // Math.round(25.0) = 25; a song with no entry gives 0.
        holder.progressBar.setProgress(progress == null ? 0 : Math.round(progress * holder.progressBar.getMax()));
    }

    @Override
    public int getItemCount() {
        return jcAudioList.size();
    }

    /**
     * Sets the song's progress, a fraction from 0 to 1, and redraws its row alone.
     */
    public void updateProgress(JcAudio jcAudio, float progress) {
        progressMap.put(jcAudio, progress);
        // indexOf finds the first matching song, so only that row is rebound, and it picks up the
        // new value in onBindViewHolder.
        notifyItemChanged(jcAudioList.indexOf(jcAudio));
    }

    class AudioViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final ProgressBar progressBar;

        AudioViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.audio_title);
            progressBar = itemView.findViewById(R.id.audio_progress);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition is the row's position now, which differs from the bound
                    // one after inserts or removals, and is RecyclerView.NO_POSITION while a
                    // layout is pending.
                    listener.onItemClick(getAdapterPosition());
                }
            });
            itemView.findViewById(R.id.audio_delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onSongItemDeleteClicked(getAdapterPosition());
                }
            });
        }
    }
}
