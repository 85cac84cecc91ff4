/*
 * Shows the title of one video from a list and starts playing it on the phone.
 */
package com.zalvodor.zalvodor.adfg.osje.nciu.videos;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zalvodor.zalvodor.R;

import java.util.ArrayList;

import lib.media.store.model.Video;

/** Plays one video of a list on the phone. */
public class VideoListFragment extends Fragment {
    private ArrayList<Video> videos = new ArrayList<>();
    private int position;

    /**
     * This must be called before the view is created, because onCreateView reads the list and
     * position once.
     */
    public void setVideosData(ArrayList<Video> videos, int position) {
        this.videos = videos;
        this.position = position;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.j14handle_hangman, container, false);
        // A position outside the list leaves the inflated layout with no title or video, and
        // nothing is played.
        if (position >= 0 && position < videos.size()) {
            Video video = videos.get(position);
            ((TextView) view.findViewById(R.id.dALi)).setText(video.getTitle());
            VideoView player = view.findViewById(R.id.daFc);
            // The URL is parsed as it is and playback starts at once, when the view is created.
            player.setVideoURI(Uri.parse(video.getUrl()));
            player.start();
        }
        return view;
    }
}
