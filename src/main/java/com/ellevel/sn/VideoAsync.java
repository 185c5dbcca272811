package com.ellevel.sn;

import android.os.AsyncTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads the video category (cid 34) into the video tab and takes its first video id for the home
 * player.
 */
class VideoAsync extends AsyncTask<Void, Void, String> {
    final ListViewActivity activity;

    VideoAsync(ListViewActivity activity) {
        this.activity = activity;
    }

    @Override
    protected String doInBackground(Void... params) {
        return GetJsonFromUrlTask.fetch(activity.getString(R.string.Domain_name) + "categorynews.php", "cid=34");
    }

    @Override
    protected void onPostExecute(String result) {
        activity.parseJsonResponseVideolist(result);
        try {
            activity.YOUTUBE_VIDEO_CODE = new JSONObject(result).getJSONArray("news").getJSONObject(0).getString("news_video");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
