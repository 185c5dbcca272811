/*
 * Supplies the advert ViewPager with one full-size ImageView per entry of the image URL list, each
 * filled by Picasso, and removes the pages the pager lets go of.
 */
package com.ellevel.sn;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Pages of the advert slider: one ImageView per image URL.
 */
public class SlidingImage_Adapter extends PagerAdapter {

    private final Context context;
    private final ArrayList imageUrls;

    public SlidingImage_Adapter(Context context, ArrayList imageUrls) {
        this.context = context;
        this.imageUrls = imageUrls;
    }

    @Override
    public int getCount() {
        return imageUrls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the ImageView itself as the page key, so a view matches its key
        // by identity.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // The list is raw, so each entry is turned into its URL with toString.
        Picasso.with(context).load(imageUrls.get(position).toString()).into(imageView);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
