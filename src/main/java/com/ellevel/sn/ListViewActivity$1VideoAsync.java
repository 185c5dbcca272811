package com.ellevel.sn;

import android.os.AsyncTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads the video category (cid 34) into the video tab and takes its first video id for the home
 * player.
 */
class ListViewActivity$1VideoAsync extends AsyncTask<Void, Void, String> {
    final ListViewActivity this$0;

    ListViewActivity$1VideoAsync(ListViewActivity activity) {
        this$0 = activity;
    }

    @Override
    protected String doInBackground(Void... params) {
        return GetJsonFromUrlTask.fetch(this$0.getString(R.string.Domain_name) + "categorynews.php", "cid=34");
    }

    @Override
    protected void onPostExecute(String result) {
        this$0.parseJsonResponseVideolist(result);
        try {
            this$0.YOUTUBE_VIDEO_CODE = new JSONObject(result).getJSONArray("news").getJSONObject(0).getString("news_video");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
