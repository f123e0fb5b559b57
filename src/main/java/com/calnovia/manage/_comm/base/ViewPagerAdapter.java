/*
 * PagerAdapter over a fixed list of page Views, where each View is used directly as its own page
 * key.
 */
package com.calnovia.manage._comm.base;

import android.content.Context;
import android.view.ViewGroup;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {

    protected List<View> views;
    protected List<String> titles;

    public ViewPagerAdapter(Context context, List<View> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Adds the view and returns it as the key, which isViewFromObject matches by identity.
        container.addView(views.get(position));
        return views.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(views.get(position));
    }

    @Override
    public int getItemPosition(Object object) {
        // The PagerAdapter default reports POSITION_UNCHANGED, so notifyDataSetChanged keeps pages
        // that were already created.
        return super.getItemPosition(object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Only subclasses set titles. When titles is non-empty, it needs an entry for every
        // position asked for, or get throws IndexOutOfBoundsException.
        if (null != titles && titles.size() > 0) {
            return titles.get(position);
        } else {
            return super.getPageTitle(position);
        }
    }
}
