package com.ellevel.sn;

import android.view.View;

/**
 * Click listener holding a reference to its breaking-news task.
 */
class ListViewActivity$1BreakingAsync$1 implements View.OnClickListener {
    final ListViewActivity$1BreakingAsync task;

    ListViewActivity$1BreakingAsync$1(ListViewActivity$1BreakingAsync task) {
        this.task = task;
    }

    /**
     * The body is empty, so clicks on the view it is attached to have no effect.
     */
    @Override
    public void onClick(View view) {}
}
