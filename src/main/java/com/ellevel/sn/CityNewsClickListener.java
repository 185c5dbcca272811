package com.ellevel.sn;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

/**
 * Click handler for the AL1 group, reached through the task's outer-instance reference.
 */
class CityNewsClickListener implements AdapterView.OnItemClickListener {
    final CityNewsAsync task;

    CityNewsClickListener(CityNewsAsync task) {
        this.task = task;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
        // Row 0 maps to index 1, skipping the blank entry AddZero puts at index 0 of every AL1
        // list.
        int position = i + 1;
        // Logs the raw row position under an empty tag.
        Log.d("", "" + i);
        // All six lists are read at the same shifted index, so they must stay aligned.
        String s = task.activity.NewsIdAL1.get(position).toString();
        String s1 = task.activity.ImageURLAL1.get(position).toString();
        String s2 = task.activity.HeadingAL1.get(position).toString();
        String s3 = task.activity.DescriptionAL1.get(position).toString();
        String s4 = task.activity.DatetimeAL1.get(position).toString();
        String s5 = task.activity.VideoIdAL1.get(position).toString();
        Intent intent = new Intent(task.activity, newssingle.class);
        intent.putExtra("NEWSID", s);
        intent.putExtra("IMAGE", s1);
        intent.putExtra("HEADING", s2);
        intent.putExtra("DESC", s3);
        intent.putExtra("DATETIME", s4);
        intent.putExtra("VIDEOID", s5);
        task.activity.startActivity(intent);
    }
}
