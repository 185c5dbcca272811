/*
 * Fetches breakingnews.php in the background, joins the headings of its news array into one
 * string, puts it on the activity's marquee TextView, then attaches a BreakingNewsClickListener.
 */
package com.ellevel.sn;

import android.os.AsyncTask;
import android.text.Html;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads the breaking news and shows their headings, joined, in the marquee.
 */
class BreakingNewsAsync extends AsyncTask<Void, Void, String> {
    final ListViewActivity activity;

    BreakingNewsAsync(ListViewActivity activity) {
        this.activity = activity;
    }

    @Override
    protected String doInBackground(Void... params) {
        return GetJsonFromUrlTask.fetch(activity.getString(R.string.Domain_name) + "breakingnews.php", null);
    }

    @Override
    protected void onPostExecute(String result) {
        try {
            JSONArray newsItems = new JSONObject(result).getJSONArray("news");
            StringBuilder headings = new StringBuilder();
            for (int i = 0; i < newsItems.length(); i++) {
                // The separator goes before every heading but the first, so headings A, B and C
                // read "A  |  B  |  C"; Html.fromHtml drops each heading's markup.
                headings.append(i == 0 ? "" : "  |  ").append(Html.fromHtml(newsItems.getJSONObject(i).getString("news_heading")));
            }
            activity.tv.setText(headings);
            activity.tv.setOnClickListener(new BreakingNewsClickListener(this));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
