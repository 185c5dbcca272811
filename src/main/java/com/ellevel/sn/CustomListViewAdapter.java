/*
 * Turns each News of the list it wraps into a list_row view, filling heading, description and
 * date-time text and loading the image by URL with Picasso.
 */
package com.ellevel.sn;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Row adapter of the news lists: image, heading, description and date-time of each News.
 */
public class CustomListViewAdapter extends ArrayAdapter<News> {

    private final Activity activity;

    public CustomListViewAdapter(Activity activity, ArrayList<News> newses) {
        super(activity, R.layout.list_row, newses);
        this.activity = activity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        // Only a missing convertView inflates a new row; a recycled one is reused, and since all
        // four fields are set below, nothing of its earlier item stays.
        if (row == null) {
            row = activity.getLayoutInflater().inflate(R.layout.list_row, parent, false);
        }
        News news = getItem(position);
        ((TextView) row.findViewById(R.id.heading)).setText(news.getHeading());
        ((TextView) row.findViewById(R.id.description)).setText(news.getDescription());
        ((TextView) row.findViewById(R.id.datetime)).setText(news.getDatetime());
        // Picasso fetches the image asynchronously, so the row is returned before the picture
        // appears.
        Picasso.with(activity).load(news.getImageUrl()).into((ImageView) row.findViewById(R.id.image));
        return row;
    }
}
