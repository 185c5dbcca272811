/*
 * Lists the cities from city.php and, on a tap, saves that city's id through SaveSharedPreference
 * and returns to ListViewActivity. The list is shown empty at once and filled when a background
 * fetch delivers, with names and ids kept in two parallel lists.
 */
package com.ellevel.sn;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The list of cities; a tap saves that city's id and reopens the home screen for its news.
 */
public class Selectcity extends AppCompatActivity {

    /**
     * Names shown by the adapter; cityidAL holds the id for the same index, so both must be
     * appended together.
     */
    private final ArrayList<String> cityAL = new ArrayList<>();
    private final ArrayList<String> cityidAL = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_page);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        ListView listview = findViewById(R.id.listview);
        // The adapter wraps cityAL itself, so names added later appear after notifyDataSetChanged.
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, cityAL);
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long l) {
                // The tapped position indexes cityidAL, which lines up with the adapter's cityAL;
                // the saved id is the one the home screen's city tab then loads.
                SaveSharedPreference.setUserName(getApplicationContext(), cityidAL.get(i));
                Intent home = new Intent(Selectcity.this, ListViewActivity.class);
                // With FLAG_ACTIVITY_CLEAR_TOP, a ListViewActivity already in the task has the
                // activities above it closed, and finish closes this one too, so back does not
                // return to the city list.
                home.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(home);
                finish();
            }
        });
        // Runs on the thread pool executor, so it does not wait behind other AsyncTasks on the
        // serial default executor.
        new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... params) {
                return GetJsonFromUrlTask.fetch(getString(R.string.Domain_name) + "city.php", null);
            }

            @Override
            protected void onPostExecute(String result) {
                try {
                    JSONArray cities = new JSONObject(result).getJSONArray("city");
                    for (int i = 0; i < cities.length(); i++) {
                        cityidAL.add(cities.getJSONObject(i).getString("cityid"));
                        cityAL.add(cities.getJSONObject(i).getString("city"));
                    }
                    adapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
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
