/*
 * Has no layout of its own: onCreate fetches one news item by the NEWSID string extra from
 * appnews3.php, copies its fields into a newssingle intent, starts it and finishes, so only
 * newssingle stays on screen.
 */
package com.ellevel.sn;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;

import androidx.appcompat.app.AppCompatActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Opened with the NEWSID of a notification: loads that item and shows it through newssingle.
 */
public class newsnotification extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final String newsid = getIntent().getStringExtra("NEWSID");
        new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... params) {
                // The id travels in the query string; a null form makes fetch use GET.
                return GetJsonFromUrlTask.fetch(getString(R.string.Domain_name) + "appnews3.php?newsid=" + newsid, null);
            }

            @Override
            protected void onPostExecute(String result) {
                try {
                    // Only the first element of reg1 is read.
                    JSONObject item = new JSONObject(result).getJSONArray("reg1").getJSONObject(0);
                    Intent news = new Intent(newsnotification.this, newssingle.class);
                    news.putExtra("NEWSID", item.getString("newsid"));
                    String image = item.getString("image");
                    // As in the lists, an item without a picture shows the app's logo.
                    news.putExtra("IMAGE", image.equals("") ? "android.resource://com.ellevel.sn/drawable/applogo" : image);
                    news.putExtra("HEADING", item.getString("heading"));
                    // As in the lists, the description goes without its markup.
                    news.putExtra("DESC", Html.fromHtml(item.getString("description").trim()).toString());
                    news.putExtra("DATETIME", item.getString("datetime"));
                    news.putExtra("VIDEOID", item.getString("videoid"));
                    // newssingle takes the length of DESC in its onCreate, and this intent always
                    // carries DESC once parsing succeeds.
                    startActivity(news);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Reached after success and after a parse failure alike, so this screen closes
                // either way; on failure nothing is started.
                finish();
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
}
