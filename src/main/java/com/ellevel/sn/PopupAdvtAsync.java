/*
 * Fetches popup_advt.php in the background and passes the image of its advert object to the
 * activity's Showpopup; a reply that does not parse, such as fetch's "error", is only printed and
 * no popup opens.
 */
package com.ellevel.sn;

import android.os.AsyncTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads the popup advert and shows it full screen.
 */
class PopupAdvtAsync extends AsyncTask<Void, Void, String> {
    final ListViewActivity activity;

    PopupAdvtAsync(ListViewActivity activity) {
        this.activity = activity;
    }

    @Override
    protected String doInBackground(Void... params) {
        return GetJsonFromUrlTask.fetch(activity.getString(R.string.Domain_name) + "popup_advt.php", null);
    }

    @Override
    protected void onPostExecute(String result) {
        try {
            activity.Showpopup(new JSONObject(result).getJSONObject("advert").getString("image"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
