package com.ellevel.sn;

import android.os.AsyncTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads the popup advert and shows it full screen.
 */
class ListViewActivity$1PopupAdvtAsync extends AsyncTask<Void, Void, String> {
    final ListViewActivity this$0;

    ListViewActivity$1PopupAdvtAsync(ListViewActivity activity) {
        this$0 = activity;
    }

    @Override
    protected String doInBackground(Void... params) {
        return GetJsonFromUrlTask.fetch(this$0.getString(R.string.Domain_name) + "popup_advt.php", null);
    }

    @Override
    protected void onPostExecute(String result) {
        try {
            this$0.Showpopup(new JSONObject(result).getJSONObject("advert").getString("image"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
