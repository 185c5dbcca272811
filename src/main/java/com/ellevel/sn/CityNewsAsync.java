package com.ellevel.sn;

import android.os.AsyncTask;
import android.widget.ListView;

/**
 * Loads the news of the saved city into the second tab, then gives listview2 the click handler
 * that steps past the blank AddZero entry.
 */
class CityNewsAsync extends AsyncTask<Void, Void, String> {
    final ListViewActivity activity;
    private final String cityid;

    CityNewsAsync(ListViewActivity activity, String cityid) {
        this.activity = activity;
        this.cityid = cityid;
    }

    @Override
    protected String doInBackground(Void... params) {
        return GetJsonFromUrlTask.fetch(activity.getString(R.string.Domain_name) + "citynews.php", "cityid=" + cityid);
    }

    @Override
    protected void onPostExecute(String result) {
        activity.parseJsonResponseOne(result);
        ((ListView) activity.findViewById(R.id.listview2)).setOnItemClickListener(new CityNewsClickListener(this));
    }
}
