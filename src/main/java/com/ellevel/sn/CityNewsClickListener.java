/*
 * Opens the single-news screen for a tapped row. The row position is shifted past the blank first
 * entry and then indexes the activity's six parallel AL1 lists, which it reaches through the
 * task's activity field. The values go to newssingle as string extras.
 */
package com.ellevel.sn;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

class CityNewsClickListener implements AdapterView.OnItemClickListener {
    final CityNewsAsync task;

    CityNewsClickListener(CityNewsAsync task) {
        this.task = task;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
        // The AL1 lists start with the blank entry that AddZero inserts, so row 0 reads index 1.
        // Tapping the third row (i = 2) reads index 3.
        int position = i + 1;
        // Logs the raw row position, before the shift, under an empty tag.
        Log.d("", "" + i);
        String newsid = task.activity.NewsIdAL1.get(position).toString();
        String image = task.activity.ImageURLAL1.get(position).toString();
        String heading = task.activity.HeadingAL1.get(position).toString();
        String desc = task.activity.DescriptionAL1.get(position).toString();
        String datetime = task.activity.DatetimeAL1.get(position).toString();
        String videoid = task.activity.VideoIdAL1.get(position).toString();
        Intent intent = new Intent(task.activity, newssingle.class);
        intent.putExtra("NEWSID", newsid);
        intent.putExtra("IMAGE", image);
        intent.putExtra("HEADING", heading);
        intent.putExtra("DESC", desc);
        intent.putExtra("DATETIME", datetime);
        intent.putExtra("VIDEOID", videoid);
        task.activity.startActivity(intent);
    }
}
