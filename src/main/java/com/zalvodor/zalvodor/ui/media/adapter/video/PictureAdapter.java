/*
 * Binds each PhotoItem of the given list to a grid cell that shows its title, its formatted size
 * and a centre-cropped thumbnail loaded by Glide from its content Uri. Taps are reported to
 * PictureClickListener only as positions, so the owner looks up the picture in the same list it
 * passed in.
 */
package com.zalvodor.zalvodor.ui.media.adapter.video;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zalvodor.zalvodor.R;

import java.util.ArrayList;

import core.media.gallery.model.PhotoItem;
import shared.media.core.SizeFormat;

/** The picture grid: a tap casts the picture, its info button shows its details. */
public class PictureAdapter extends RecyclerView.Adapter<PictureAdapter.PictureViewHolder> {
    private final Context context;
    private final ArrayList<PhotoItem> pictures;
    private final PictureClickListener listener;

    public interface PictureClickListener {
        void onCastClick(int position);

        void onInfoClick(int position);
    }

    public PictureAdapter(Context context, ArrayList<PhotoItem> pictures, PictureClickListener listener) {
        this.context = context;
        // The list is kept by reference, so the owner's later changes to it are what the adapter
        // reads.
        this.pictures = pictures;
        this.listener = listener;
    }

    @NonNull
    @Override
    public PictureViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PictureViewHolder(LayoutInflater.from(context).inflate(R.layout.i9declined_truncation, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PictureViewHolder holder, int position) {
        PhotoItem picture = pictures.get(position);
        holder.title.setText(picture.getTitle());
        holder.size.setText(SizeFormat.format(picture.getSize()));
        Glide.with(context).load(picture.getCover())
                .apply(new RequestOptions().placeholder(R.drawable.m9cobwebs_called).centerCrop()).into(holder.image);
        // The position is read at tap time, not at bind time, so an item that has moved reports
        // its current index; it can be -1 (NO_POSITION) while the item is being removed. The
        // listener is called without a check, so it must not be null.
        holder.itemView.setOnClickListener(v -> listener.onCastClick(holder.getAdapterPosition()));
        holder.info.setOnClickListener(v -> listener.onInfoClick(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return pictures == null ? 0 : pictures.size();
    }

    static class PictureViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView title;
        final TextView size;
        final View info;

        /**
         * The child views are found once for each holder and reused on every bind.
         */
        PictureViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.dbtG);
            title = itemView.findViewById(R.id.dayQ);
            size = itemView.findViewById(R.id.dbIP);
            info = itemView.findViewById(R.id.dcta);
        }
    }
}
