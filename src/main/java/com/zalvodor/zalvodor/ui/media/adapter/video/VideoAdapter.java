/*
 * Lists videos as rows with a thumbnail, a title and the title's text after its last dot. Each
 * holder is its own click and long-click listener and registers itself on the row in its
 * constructor. onBindViewHolder sets the row index before bind fills the views from the list held
 * by reference from the caller. A tap reports that index to onVideoClick and a long press reports
 * it to onCastClick, so the receiver looks up the video in its own list by position.
 */
package com.zalvodor.zalvodor.ui.media.adapter.video;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvodor.zalvodor.R;

import com.bumptech.glide.request.RequestOptions;
import lib.media.store.model.Video;

import java.util.ArrayList;

public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.VideoViewHolder> {

    public Context videoActivity;
    public ArrayList<Video> videoList;
    public OnVideoActionListener actionListener;

    public VideoAdapter(Context videoActivity, ArrayList<Video> videoList, OnVideoActionListener actionListener) {
        this.videoActivity = videoActivity;
        this.videoList = videoList;
        this.actionListener = actionListener;
    }

    @Override
    public int getItemCount() {
        return videoList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull VideoViewHolder holder, int position) {

        // bind and both click handlers read the list through this stored index, so it has to be
        // set before bind runs.
        holder.setPosition(position);
        holder.bind();
    }

    @NonNull
    @Override
    public VideoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with no parent view, so the layout_ attributes on the row's root element are
        // not applied here.
        View view = LayoutInflater.from(videoActivity).inflate(R.layout.d20font_preferred, null,false);
        return new VideoViewHolder(view);
    }


    public class VideoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        public ImageView thumbnailImage;
        public TextView titleText, extensionText;
        public ImageButton moreButton;
        public int position;

        public VideoViewHolder(@NonNull View itemView) {
            super(itemView);
            thumbnailImage = itemView.findViewById(R.id.dbon);
            moreButton = itemView.findViewById(R.id.dcta);
            titleText = itemView.findViewById(R.id.dCEP);
            extensionText = itemView.findViewById(R.id.dcxM);

            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        public void bind(){
            // Glide loads the thumbnail from the video's file path, shows the placeholder until
            // the image is ready and center-crops the result.
            Video video  = videoList.get(position);
            com.bumptech.glide.Glide.with(videoActivity).
                    load(video.getFilePath()).
                    apply(new RequestOptions().placeholder(R.drawable.f0costume_operations).centerCrop()).
                    into(thumbnailImage);
            titleText.setText(video.getTitle());
            // Shows the part of the name after the last dot
            extensionText.setText("");
            // The text is cleared above so that a recycled row does not keep an earlier video's
            // extension. TextUtils.isEmpty is also true for null, so a null or empty title leaves
            // it blank.
            if (!TextUtils.isEmpty(video.getTitle())) {
                // For "clip.final.mp4" this shows "mp4", and a name ending in a dot or with no dot
                // shows an empty string.
                if(video.getTitle().contains(".")) {
                    extensionText.setText(video.getTitle().substring(video.getTitle().lastIndexOf(".") + 1, video.getTitle().length()));
                }
            }
            // This registers the same holder that the constructor already set, so taps still reach
            // onClick.
            itemView.setOnClickListener(this);
        }

        public void setPosition(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // Reports the index last bound to this holder, not a live adapter position.
            actionListener.onVideoClick(position);
        }

        @Override
        public boolean onLongClick(View v) {
            actionListener.onCastClick(position);
            // Consumed, so lifting the finger does not also click the row.
            return true;
        }
    }


    public interface OnVideoActionListener{
        public void onCastClick(int position);
        public void onVideoClick(int position);
    }
}
