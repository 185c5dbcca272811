/*
 * Keeps the BreakingNewsAsync task it is given, but its onClick leaves a tap without any effect.
 */
package com.ellevel.sn;

import android.view.View;

class BreakingNewsClickListener implements View.OnClickListener {
    final BreakingNewsAsync task;

    BreakingNewsClickListener(BreakingNewsAsync task) {
        this.task = task;
    }

    @Override
    public void onClick(View view) {}
}
