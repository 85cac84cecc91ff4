/*
 * Shows one gallery photo's details in a dialog with no title bar: a title, the cover address, a
 * formatted size and a preview image. The caller passes the photo in through setPicture, which
 * sets the field and also stores the photo in the fragment arguments. onViewCreated reads the
 * photo back from those arguments, so setPicture must run before the dialog is shown, or
 * requireArguments throws IllegalStateException.
 */
package com.zalvodor.zalvodor.adfg.osje.nciu.pictures;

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
import core.media.gallery.model.PhotoItem;

public class PictureDialog extends DialogFragment {

    /**
     * setPicture sets this field, and onViewCreated overwrites it with the object read from the
     * arguments; the views show the object read at that point.
     */
    public PhotoItem picture;

    public PhotoItem getPicture() {
        return picture;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The no-title feature has to be requested before the dialog's content is set, so it is
        // done here, before the layout is returned.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return inflater.inflate(R.layout.q9inviolate_tint, container,false);

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // from the arguments, which the system keeps when it makes the dialog again
        picture = (PhotoItem) requireArguments().getSerializable("picture");

        TextView titleText = view.findViewById(R.id.dAst);
        TextView urlText = view.findViewById(R.id.dbCO);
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

        titleText.setText(picture.getTitle());
        // The cover string fills the second text field and is also the source that Glide loads
        // below.
        urlText.setText(picture.getCover());
        // SizeFormat.format turns the photo's raw size into display text.
        sizeText.setText(SizeFormat.format(picture.getSize()));

        // Glide shows the placeholder drawable until the cover loads, then scales the image with
        // centerCrop so it fills the preview and any overflow is cut off.
        Glide.with(getActivity())
                .load(picture.getCover())
                .apply(new RequestOptions().placeholder(
                        R.drawable.m9cobwebs_called
                ).centerCrop()).into(previewImage);

    }


    /**
     * Must be called before the dialog is shown; the "picture" key here has to match the one read
     * in onViewCreated.
     */
    public void setPicture(PhotoItem picture) {
        this.picture = picture;
        Bundle args = new Bundle();
        args.putSerializable("picture", picture);
        setArguments(args);
    }
}
