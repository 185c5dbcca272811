package com.ellevel.sn;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

/**
 * Click handler for the AL1 group, reached through the task's outer-instance reference.
 */
class ListViewActivity$2VideoAsync$1 implements AdapterView.OnItemClickListener {
    final ListViewActivity$2VideoAsync task;

    ListViewActivity$2VideoAsync$1(ListViewActivity$2VideoAsync task) {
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
        String s = task.this$0.NewsIdAL1.get(position).toString();
        String s1 = task.this$0.ImageURLAL1.get(position).toString();
        String s2 = task.this$0.HeadingAL1.get(position).toString();
        String s3 = task.this$0.DescriptionAL1.get(position).toString();
        String s4 = task.this$0.DatetimeAL1.get(position).toString();
        String s5 = task.this$0.VideoIdAL1.get(position).toString();
        Intent intent = new Intent(task.this$0, newssingle.class);
        intent.putExtra("NEWSID", s);
        intent.putExtra("IMAGE", s1);
        intent.putExtra("HEADING", s2);
        intent.putExtra("DESC", s3);
        intent.putExtra("DATETIME", s4);
        intent.putExtra("VIDEOID", s5);
        task.this$0.startActivity(intent);
    }
}
