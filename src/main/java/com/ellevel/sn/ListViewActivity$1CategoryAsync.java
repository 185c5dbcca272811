package com.ellevel.sn;

import android.os.AsyncTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads the categories into categoryAL and cidAL and adds them to the drawer.
 */
class ListViewActivity$1CategoryAsync extends AsyncTask<Void, Void, String> {
    final ListViewActivity this$0;

    ListViewActivity$1CategoryAsync(ListViewActivity activity) {
        this$0 = activity;
    }

    @Override
    protected String doInBackground(Void... params) {
        return GetJsonFromUrlTask.fetch(this$0.getString(R.string.Domain_name) + "category.php", null);
    }

    @Override
    protected void onPostExecute(String result) {
        try {
            JSONArray categories = new JSONObject(result).getJSONArray("category");
            for (int i = 0; i < categories.length(); i++) {
                JSONObject category = categories.getJSONObject(i);
                this$0.categoryAL.add(category.getString("category"));
                this$0.cidAL.add(category.getInt("cid"));
            }
            this$0.navigationmenuload();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
