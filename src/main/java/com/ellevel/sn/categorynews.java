/*
 * Shows one category's news: onCreate wires an empty list to CustomListViewAdapter, then a
 * background POST of cid to categorynews.php delivers the reply to parseJsonResponse on the main
 * thread. For each item the parser builds both a News row and a newssingle intent carrying the
 * full texts, appending them to two lists in the same order, so a tapped row opens the intent at
 * its own position.
 */
package com.ellevel.sn;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The news of one category (int extra NEWSID, the category id); a row opens newssingle.
 */
public class categorynews extends AppCompatActivity {

    private final ArrayList<News> newses = new ArrayList<>();
    /**
     * One newssingle intent per row, in row order.
     */
    private final ArrayList<Intent> openers = new ArrayList<>();
    private CustomListViewAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_page);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        ListView listview = findViewById(R.id.listview);
        adapter = new CustomListViewAdapter(this, newses);
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long l) {
                // Index i is valid because openers and newses are appended together, one entry per
                // row.
                startActivity(openers.get(i));
            }
        });
        // The category id arrives as an int extra and is sent as text; without the extra it is 0.
        final String cid = "" + getIntent().getIntExtra("NEWSID", 0);
        new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... params) {
                return GetJsonFromUrlTask.fetch(getString(R.string.Domain_name) + "categorynews.php", "cid=" + cid);
            }

            @Override
            protected void onPostExecute(String result) {
                parseJsonResponse(result);
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private void parseJsonResponse(String Jsondata) {
        try {
            JSONArray newsItems = new JSONObject(Jsondata).getJSONArray("news");
            for (int i = 0; i < newsItems.length(); i++) {
                JSONObject item = newsItems.getJSONObject(i);
                String newsImageurl = item.getString("news_image");
                // An empty news_image gives the app logo resource; any other name is joined to the
                // domain's admin/upload/ folder, so "a.png" becomes Domain_name +
                // "admin/upload/a.png".
                String ImageUrl = newsImageurl.equals("") ? "android.resource://com.ellevel.sn/drawable/applogo"
                        : getString(R.string.Domain_name) + "admin/upload/" + newsImageurl;
                String heading = Html.fromHtml(item.getString("news_heading")).toString();
                // Trimmed before the markup is stripped; the full text goes to newssingle while
                // the row gets a shortened copy.
                String desc = Html.fromHtml(item.getString("news_description").trim()).toString();
                String DateTime = item.getString("news_date") + " " + item.getString("news_time");
                Intent newsnotify = new Intent(this, newssingle.class);
                newsnotify.putExtra("NEWSID", item.getString("nid"));
                newsnotify.putExtra("IMAGE", ImageUrl);
                newsnotify.putExtra("HEADING", heading);
                newsnotify.putExtra("DESC", desc);
                newsnotify.putExtra("DATETIME", DateTime);
                newsnotify.putExtra("VIDEOID", item.getString("news_video"));
                openers.add(newsnotify);
                News news = new News();
                news.setHeading(heading);
                news.setImageUrl(ImageUrl);
                // Keeps at most 150 characters before the suffix: a 153-character text shows its
                // first 150 plus "...Read More", a 100-character one shows whole plus the suffix.
                news.setDescription((desc.length() < 150 ? desc : desc.substring(0, 150)) + "...Read More");
                news.setDatetime(DateTime);
                newses.add(news);
            }
            // One refresh after the loop; a reply such as "error" fails at the first parse and
            // adds no rows.
            adapter.notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
