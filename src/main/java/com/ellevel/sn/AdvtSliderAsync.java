/*
 * Fetches the slider adverts from Const.URL2 off the main thread, then, on the main thread,
 * appends each advert's image URL to the activity's AdvtImageUrlAL and calls init.
 */
package com.ellevel.sn;

import android.os.AsyncTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads the slider adverts into AdvtImageUrlAL and starts the slider.
 */
class AdvtSliderAsync extends AsyncTask<Void, Void, String> {
    final ListViewActivity activity;

    AdvtSliderAsync(ListViewActivity activity) {
        this.activity = activity;
    }

    @Override
    protected String doInBackground(Void... params) {
        return GetJsonFromUrlTask.fetch(Const.URL2, null);
    }

    @Override
    protected void onPostExecute(String result) {
        try {
            JSONArray adverts = new JSONObject(result).getJSONArray("advert");
            for (int i = 0; i < adverts.length(); i++) {
                activity.AdvtImageUrlAL.add(adverts.getJSONObject(i).getString("image"));
            }
            // init runs only once every URL is in the list; a reply such as fetch's "error" fails
            // at the first parse, so nothing is added and init is not called.
            activity.init();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
