package com.ellevel.sn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    @Before
    public void startServer() throws Exception {
        NewsServerRule.start();
    }

    @Test
    public void latestNewsFillsTheFirstTab() {
        ActivityController<ListViewActivity> controller = Robolectric.buildActivity(ListViewActivity.class).setup();
        ListViewActivity activity = controller.get();
        ListView list = activity.findViewById(R.id.listview);
        NewsServerRule.await(() -> list.getAdapter().getCount() > 2);
        assertEquals(12, list.getAdapter().getCount());
        News first = (News) list.getAdapter().getItem(1);
        assertTrue(first.getDescription(), first.getDescription().endsWith("..."));
    }
}
