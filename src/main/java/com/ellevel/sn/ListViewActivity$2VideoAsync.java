package com.ellevel.sn;

import android.os.AsyncTask;
import android.widget.ListView;

/**
 * Loads the news of the saved city into the second tab, then gives listview2 the click handler
 * that steps past the blank AddZero entry.
 */
class ListViewActivity$2VideoAsync extends AsyncTask<Void, Void, String> {
    final ListViewActivity this$0;
    private final String cityid;

    ListViewActivity$2VideoAsync(ListViewActivity activity, String cityid) {
        this$0 = activity;
        this.cityid = cityid;
    }

    @Override
    protected String doInBackground(Void... params) {
        return GetJsonFromUrlTask.fetch(this$0.getString(R.string.Domain_name) + "citynews.php", "cityid=" + cityid);
    }

    @Override
    protected void onPostExecute(String result) {
        this$0.parseJsonResponseOne(result);
        ((ListView) this$0.findViewById(R.id.listview2)).setOnItemClickListener(new ListViewActivity$2VideoAsync$1(this));
    }
}
