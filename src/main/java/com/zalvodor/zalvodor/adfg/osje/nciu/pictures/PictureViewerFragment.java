/*
 * Shows a swipeable pager of gallery photos that opens at a chosen index. The caller passes the
 * list and the start index through setAllPictures, which saves both in the fragment arguments.
 * onViewCreated reads them back, so that call must come before the view is made. The inner
 * PictureAdapter builds one page per photo from the shared allPictures list and reports each built
 * page's index to the optional PageListener.
 */
package com.zalvodor.zalvodor.adfg.osje.nciu.pictures;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zalvodor.zalvodor.R;
import com.zalvodor.zalvodor.ui.audio.PageTransformer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import core.media.gallery.model.PhotoItem;

import java.util.ArrayList;

public class PictureViewerFragment extends Fragment {


    public ArrayList<PhotoItem> allPictures;
    public int currentPosition;
    /**
     * May stay null; the adapter checks it before each call.
     */
    public PageListener listener;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.x0footer_simples,container,false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // from the arguments, which the system keeps when it makes the fragment again
        allPictures = (ArrayList<PhotoItem>) requireArguments().getSerializable("allPictures");
        // Bundle.getInt returns 0 when the key is missing, so the pager would then open on the
        // first photo.
        currentPosition = requireArguments().getInt("position");

        ViewPager viewPager = view.findViewById(R.id.dATQ);
        // Keeps up to three pages on each side of the current one alive, so instantiateItem also
        // runs for neighbouring pages before they are seen.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setPageTransformer(true,new PageTransformer());

        PictureAdapter pictureAdapter = new PictureAdapter();
        viewPager.setAdapter(pictureAdapter);
        // Smooth-scrolls to the start index; with an index of 0 the pager stays on the first page.
        viewPager.setCurrentItem(currentPosition,true);

    }

    public void setAllPictures(ArrayList<PhotoItem> allPictures, int position) {
        this.allPictures  = allPictures;
        this.currentPosition = position;
        Bundle args = new Bundle();
        args.putSerializable("allPictures", allPictures);
        args.putInt("position", position);
        setArguments(args);
    }

    public class PictureAdapter extends PagerAdapter{

        @Override
        public int getCount() {
            return allPictures.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Each page's key object is its own root view, because instantiateItem returns that
            // view.
            return view == (object);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            LayoutInflater inflater = (LayoutInflater) container.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated without a parent; the view is attached to the pager by hand below.
            View view = inflater.inflate(R.layout.w5index_week,null);

            ImageView imageView =  view.findViewById(R.id.dbpw);
            // The cover string is parsed as a Uri and scaled with fitCenter, so the whole image
            // stays visible inside the ImageView.
            Glide.with(getActivity()).load(Uri.parse(allPictures.get(position).getCover()))
                    .apply(new RequestOptions().fitCenter())
                    .into(imageView);

            // Fires for every page that is built, including offscreen neighbours, so the index is
            // not always the page on screen.
            if(listener != null){
                listener.onListener(position);
            }

            ((ViewPager) container).addView(view);
            return  view;
        }

        /**
         * Removes the root view that instantiateItem added; the object passed in is that same
         * view.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            ((ViewPager) container).removeView((View)object);
        }

    }

    public void setListener(PageListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the position of each page as the adapter builds it.
     */
    public interface PageListener{
        public void onListener(int position);
    }
}
