package com.ellevel.sn;

import android.os.AsyncTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads the slider adverts into AdvtImageUrlAL and starts the slider.
 */
class ListViewActivity$1AdvtAsync extends AsyncTask<Void, Void, String> {
    final ListViewActivity this$0;

    ListViewActivity$1AdvtAsync(ListViewActivity activity) {
        this$0 = activity;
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
                this$0.AdvtImageUrlAL.add(adverts.getJSONObject(i).getString("image"));
            }
            this$0.init();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
