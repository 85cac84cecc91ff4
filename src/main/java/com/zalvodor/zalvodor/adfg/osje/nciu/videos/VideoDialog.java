/*
 * Shows one video's details in a dialog with no title bar: a title, a description, a formatted
 * size and a preview loaded from the video's url. The video comes in through setVideo, which
 * stores it in the fragment arguments under "video". onViewCreated reads it back from there, so
 * setVideo must run before the dialog is shown, or requireArguments throws IllegalStateException.
 * It uses the same layout and view ids as the picture dialog, with the second text field holding a
 * description instead of an address.
 */
package com.zalvodor.zalvodor.adfg.osje.nciu.videos;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.zalvodor.zalvodor.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import app.stats.StringCodec;
import shared.media.core.SizeFormat;
import lib.media.store.model.Video;

public class VideoDialog extends DialogFragment {

    public Video video;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The title feature is turned off here, before the returned layout becomes the dialog's
        // content.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return inflater.inflate(R.layout.q9inviolate_tint, container,false);

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // from the arguments, which the system keeps when it makes the dialog again
        video = (Video) requireArguments().getSerializable("video");

        TextView titleText = view.findViewById(R.id.dAst);
        TextView descriptionText = view.findViewById(R.id.dbCO);
        TextView sizeText = view.findViewById(R.id.dbUS);
        TextView firstLabel = view.findViewById(R.id.dAgM);
        TextView secondLabel = view.findViewById(R.id.dcle);
        TextView thirdLabel = view.findViewById(R.id.dafr);
        TextView fourthLabel = view.findViewById(R.id.dAtz);
        TextView fifthLabel = view.findViewById(R.id.dBAF);

        // Label texts are stored encoded and decoded at runtime
        firstLabel.setText(StringCodec.convert(new byte[]{}, new byte[]{}));
        secondLabel.setText(StringCodec.convert(new byte[]{}, new byte[]{}));
        thirdLabel.setText(StringCodec.convert(new byte[]{}, new byte[]{}));
        fourthLabel.setText(StringCodec.convert(new byte[]{}, new byte[]{}));
        fifthLabel.setText(StringCodec.convert(new byte[]{}, new byte[]{}));

        ImageView previewImage = view.findViewById(R.id.dBhz);

        titleText.setText(video.getTitle());
        descriptionText.setText(video.getDescription());
        sizeText.setText(SizeFormat.format(video.getSize()));

        // The url is parsed into a Uri for Glide, which shows the placeholder until the load
        // finishes and then fills the preview using centerCrop.
        Glide.with(getActivity())
                .load(Uri.parse(video.getUrl()))
                .apply(new RequestOptions().placeholder(R.drawable.m9cobwebs_called).centerCrop())
                .into(previewImage);

    }

    /**
     * Sets the field and the argument together; the "video" key must match the one read in
     * onViewCreated.
     */
    public void setVideo(Video video) {
        this.video = video;
        Bundle args = new Bundle();
        args.putSerializable("video", video);
        setArguments(args);
    }
}
