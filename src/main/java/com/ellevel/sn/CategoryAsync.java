/*
 * Fetches category.php in the background, appends each category's name and id to the activity's
 * categoryAL and cidAL, then asks the activity to build the drawer menu from them.
 */
package com.ellevel.sn;

import android.os.AsyncTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads the categories into categoryAL and cidAL and adds them to the drawer.
 */
class CategoryAsync extends AsyncTask<Void, Void, String> {
    final ListViewActivity activity;

    CategoryAsync(ListViewActivity activity) {
        this.activity = activity;
    }

    @Override
    protected String doInBackground(Void... params) {
        return GetJsonFromUrlTask.fetch(activity.getString(R.string.Domain_name) + "category.php", null);
    }

    @Override
    protected void onPostExecute(String result) {
        try {
            JSONArray categories = new JSONObject(result).getJSONArray("category");
            for (int i = 0; i < categories.length(); i++) {
                JSONObject category = categories.getJSONObject(i);
                activity.categoryAL.add(category.getString("category"));
                // Both lists grow in the same step, so index k of each belongs to the same
                // category.
                activity.cidAL.add(category.getInt("cid"));
            }
            // Reached only when every entry parsed; an "error" reply leaves the menu unbuilt.
            activity.navigationmenuload();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
