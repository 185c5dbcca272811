package com.ellevel.sn;

import android.content.Intent;
import android.os.Bundle;

/**
 * The screen every list opens: newssingledived showing the first half of DESC, with "next" leading
 * to the rest on newssingledived3.
 */
public class newssingle extends newssingledived {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent i = getIntent();
        int length = i.getStringExtra("DESC").length();
        i.putExtra("start", 0);
        i.putExtra("end", 0);
        i.putExtra("len1", (length + 1) / 2);
        i.putExtra("dive", length);
        super.onCreate(savedInstanceState);
    }
}
