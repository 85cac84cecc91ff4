/*
 * Feeds a fixed list of fragments and their tab titles to a ViewPager; a null list reads as zero
 * pages and null titles read as empty strings.
 */
package com.zalvodor.zalvodor.piunr.isiz;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class TabPagerAdapter extends FragmentPagerAdapter
{
    public ArrayList<Fragment> frags;
    public String[] titles;

    public TabPagerAdapter(FragmentManager fm, ArrayList<Fragment> frags, String[] titles)
    {
        super(fm);
        this.frags = frags;
        this.titles = titles;

    }

    @Override
    public int getCount()
    {
        return frags == null ? 0 : frags.size();
    }

    @Override
    public Fragment getItem(int position)
    {
        return frags == null?null:frags.get(position);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object)
    {
        // Does not call super, so pages that leave the kept range are not detached.
        return ;
    }

    @Override
    public CharSequence getPageTitle(int position)
    {
        // When titles is non-null, it needs an entry for each page index.
        return titles ==null?"":titles[position];
    }
}
