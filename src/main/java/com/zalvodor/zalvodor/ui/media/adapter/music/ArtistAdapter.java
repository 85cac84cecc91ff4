/*
 * Shows a list of artists as rows, each with a name, a song count and a cover image.
 * onCreateViewHolder inflates a row and finds its views once. onBindViewHolder stores the row
 * index in the holder and then calls bind, which reads that artist from the list held by reference
 * from the caller. A tap on a row hands the artist at the holder's stored index to the listener.
 */
package com.zalvodor.zalvodor.ui.media.adapter.music;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvodor.zalvodor.R;

import com.bumptech.glide.request.RequestOptions;
import media.library.data.model.Artist;

import java.util.ArrayList;

public class ArtistAdapter extends RecyclerView.Adapter<ArtistAdapter.ArtistViewHolder> {

    public Context musicActivity;
    public ArrayList<Artist> artistList;
    public OnArtistClickListener actionListener;


    public ArtistAdapter(Context musicActivity, ArrayList<Artist> artistList, OnArtistClickListener actionListener) {
        this.musicActivity = musicActivity;
        this.artistList = artistList;
        this.actionListener = actionListener;
    }

    @Override
    public int getItemCount() {
        return artistList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ArtistViewHolder holder, int position) {
        // The index is set first because bind and the click handler read the list through this
        // field rather than taking the index as an argument.
        holder.setPosition(position);
        holder.bind();
    }

    @NonNull
    @Override
    public ArtistViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With no parent given, the layout_ attributes on the row's root element are not applied
        // at inflate time.
        View itemView = LayoutInflater.from(musicActivity).inflate(R.layout.i13queue_timestamp,null,false);
        return new ArtistViewHolder(itemView);
    }


    public class ArtistViewHolder extends RecyclerView.ViewHolder{

        public TextView titleText, countText;
        public ImageView coverImage;
        public int position;

        public ArtistViewHolder(@NonNull View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.dBIG);
            countText = itemView.findViewById(R.id.dANf);
            coverImage = itemView.findViewById(R.id.dbBQ);
        }

        /**
         * Each artist needs at least one song, since the cover is read from index 0 of its song
         * list.
         */
        public void bind(){

            titleText.setText(artistList.get(position).getName());
            int count = artistList.get(position).getSongCount();
            // Only counts above one get the plural, so 2 shows "2 SONGS" while 1 and 0 show "1
            // SONG" and "0 SONG".
            if(count > 1){
                countText.setText(""+count+" SONGS");
            }else {
                countText.setText(""+count+" SONG");
            }

            // The cover is loaded from the artist's first song
            com.bumptech.glide.Glide.with(musicActivity).load(artistList.get(position).getSongs().get(0).getFilePath()).
                    apply(new RequestOptions().placeholder(R.drawable.m9cobwebs_called).centerCrop()).dontAnimate().into(coverImage);

            // The listener is set again on every bind, and it reads position only when clicked, so
            // it uses the index bound last.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    actionListener.onArtistClicked(artistList.get(position));
                }
            });
        }

        public void setPosition(int position) {
            this.position = position;
        }
    }

    public interface OnArtistClickListener{
        public void onArtistClicked(Artist artist);
    }
}
