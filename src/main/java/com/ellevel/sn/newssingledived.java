/*
 * Shows one news item from the values in its launch intent: the heading, the time, one slice of
 * the HTML-decoded description, an image and an optional YouTube video. Around it sit banner ads,
 * an auto-swiping slider of ad images and two single ad images, each loaded from a server by a
 * background task that runs only when isInternetOn reports a connection. The fields start, len and
 * len1 track which part of the description is shown. The next button passes them on to
 * newssingledived3 together with the current heading, description and id. The menu changes the
 * text size, shares the item, or fetches the item with the next id through nextAsync, which
 * replaces heading, description and newsid. The slider starts in init, only after its image list
 * has been filled, and its timer is cancelled in onDestroy.
 */
package com.ellevel.sn;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerSupportFragment;
import com.squareup.picasso.Picasso;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The activity is its own YouTube initialization listener, so the fragment set up in onCreate
 * reports back to onInitializationSuccess or onInitializationFailure below.
 */
public class newssingledived extends AppCompatActivity implements YouTubePlayer.OnInitializedListener {

    String newsid, Bimage1, heading1, datetime1, descri1, descr, nextids;
    /**
     * start and len come from the intent and are moved forward by newsview and newsviewnext. len1
     * is the number of description characters shown on this screen. The next button passes on all
     * three as they stand at that point.
     */
    int start = 0, len, len1;
    ImageView adtop,adbottom;
    private TextView next;
    private TextView textview1, textview2, textview3;
    private LinearLayout LL;

    private ViewPager mPager;
    private int currentPage = 0;
    private int NUM_PAGES = 0;
    /** Started by init(), cancelled in onDestroy. */
    private Timer swipeTimer;
    private String heading;
    String description;

    String YOUTUBE_V_CODE;

    private static final int RECOVERY_DIALOG_REQUEST = 1;
    /**
     * A raw list of image URL strings. AdvtAsync appends to it on the main thread, and init then
     * hands it to the slider adapter.
     */
    final ArrayList AdvtImageUrlAL=new ArrayList();

    int dive;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // descr stays empty unless nextAsync loads another item.
        descr="";
        super.onCreate(savedInstanceState);
        setContentView(R.layout.newssingle);

        Toolbar toolbar = findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        AdView adViewOne = this.findViewById(R.id.adViewother);
        AdView adViewTwo = this.findViewById(R.id.adViewotherone);

        AdRequest adRequest = new AdRequest.Builder().build();
        adViewOne.loadAd(adRequest);
        adViewTwo.loadAd(adRequest);

        mPager = findViewById(R.id.pager);
        textview1 = findViewById(R.id.textView6);
        textview2 = findViewById(R.id.textView7);

        textview3 = findViewById(R.id.textView8);
        next = findViewById(R.id.next);


        final ImageView image1 = findViewById(R.id.imageOne);
        adtop = findViewById(R.id.imagead);

        adbottom = findViewById(R.id.imgbottom);


        LL = findViewById(R.id.LinearLayout);

        Intent i = getIntent();
        start = i.getIntExtra("start", 0);
        len = i.getIntExtra("end", 0);
        len1 = i.getIntExtra("len1", 0);
        dive = i.getIntExtra("dive", 0);
        newsid = i.getStringExtra("NEWSID");
        heading = i.getStringExtra("HEADING");
        final String img = i.getStringExtra("IMAGE");
        description = i.getStringExtra("DESC");
        final String datetime = i.getStringExtra("DATETIME");
        final String videoid = i.getStringExtra("VIDEOID");

        // The heading and description are stored as plain text after HTML decoding, so the views,
        // the share text and the next screen use the decoded form.
        heading= Html.fromHtml(heading).toString();
        description = Html.fromHtml(description).toString();

        textview1.setVisibility(View.VISIBLE);
        textview2.setVisibility(View.VISIBLE);
        textview3.setVisibility(View.VISIBLE);
        image1.setVisibility(View.VISIBLE);
        adtop.setVisibility(View.VISIBLE);
        adbottom.setVisibility(View.VISIBLE);

        // Shows the heading, the first len1 characters of the decoded description starting at
        // start, and the time. For example, with start 0, len1 300 and len 0, characters 0 to 299
        // are shown, start becomes 300 and len becomes 299.
        newsview(heading, descr, datetime, start, len);

        // An empty image URL closes the screen through the back action, but the rest of onCreate
        // still runs.
        if (img.equals("")){
            onBackPressed();
        }else{
            Picasso.with(getApplicationContext()).load(img).into(image1);
        }

        YOUTUBE_V_CODE =videoid;

        YouTubePlayerSupportFragment youTubePlayerFragment =
                (YouTubePlayerSupportFragment) getSupportFragmentManager().findFragmentById(R.id.youtube_fragment);
        // The API key comes from resources, and the result arrives later at this activity's
        // listener methods.
        youTubePlayerFragment.initialize(getString(R.string.Youtube_Api), this);
        FloatingActionButton fab = findViewById(R.id.floatingActionButton);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Share();
            }
        });


        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The window fields have already been moved by newsview. heading, description and
                // newsid may have been replaced by nextAsync, while img, datetime and videoid are
                // always the values from the launch intent.
                Intent next = new Intent(newssingledived.this, newssingledived3.class);
                next.putExtra("start", start);
                next.putExtra("end", len);
                next.putExtra("len1", len1);
                // dive is sent under the key "lenght", not "dive".
                next.putExtra("lenght", dive);
                next.putExtra("NEWSID", newsid);
                next.putExtra("IMAGE", img);
                next.putExtra("HEADING", heading);
                next.putExtra("DESC", description);
                next.putExtra("DATETIME", datetime);
                next.putExtra("VIDEOID", videoid);


                startActivity(next);


            }
        });

        fab.setVisibility(View.VISIBLE);
        next.setVisibility(View.VISIBLE);

        // Both ad requests run only when a connection is reported, and the check itself may open
        // the error screen.
        if (isInternetOn()) {
            Advt();
            Adsingle();
        }
    }

    /**
     * Returns up to last characters starting at first, cut off at the end of the string. For
     * "abcdef", first 2 and last 3 give "cde", while first 4 and last 10 give "ef". first must lie
     * between 0 and the length, or substring throws.
     */
    String mysubstring(String str, int first, int last) {
        int len=str.length();
        return str.substring(first, Math.min(last+first, len));
    }

    /**
     * The shown text comes from the description field, with len1 as the slice length, not from
     * parag or last. Afterwards start points just past the shown slice, and len grows by len1 - 1.
     */
    private void newsview(String head, String parag, String time, int first, int last) {
        textview1.setText(head);

        Log.d("",""+first);
        Log.d("",""+last);
        textview2.setText(mysubstring(description, first, len1));
        textview3.setText(time);

        start =first+len1;

        len =last+len1-1;
    }

    /**
     * Unlike newsview, this shows the whole paragraph. With start 300 and len 299 passed in, start
     * becomes 599 and len becomes 597. nextAsync then overwrites start with the text length.
     */
    private void newsviewnext(String head, String parag, String time, int first, int last) {
        textview1.setText(head);
        textview2.setText(parag);
        textview3.setText(time);

        start = first+ len;
        len=last+len-1;
    }

    /**
     * The thread pool executor lets this run alongside the other tasks instead of queuing behind
     * them on the serial executor.
     */
    private void Advt(){
        new AdvtAsync().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private class AdvtAsync extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... urls) {

            try {
                URL url = new URL(Const.URL2);
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                // setDoOutput makes HttpURLConnection send a POST, and the body here is empty.
                connection.setDoOutput(true);

                String requestBody = "";



                OutputStreamWriter out = new OutputStreamWriter(connection.getOutputStream());
                out.write(requestBody);
                out.close();
                BufferedReader in = new BufferedReader(new InputStreamReader(connection.getInputStream()));

                StringBuilder sb = new StringBuilder();
                String line;

                // Lines are joined without separators, so the JSON parser sees the whole reply as
                // one line.
                while ((line = in.readLine()) != null) {
                    sb.append(line);
                }
                connection.disconnect();
                return sb.toString();

            }
            catch (Exception e) {
                // Any failure becomes the text "error", which is not JSON, so the parse in
                // onPostExecute throws and the slider never starts.
                return "error";
            }
        }

        @Override
        protected void onPostExecute(String result) {



            try{
                // The reply must be an object with an "advert" array whose items each carry an
                // "image" URL. A missing key throws a JSONException, which is ignored, so init is
                // not called.
                JSONObject root = new JSONObject(result);
                JSONArray feedArry = root.getJSONArray("advert");

                JSONObject feeds;

                for (int i = 0; i < feedArry.length(); i++) {

                    feeds = feedArry.getJSONObject(i);

                    AdvtImageUrlAL.add(feeds.getString("image"));

                }
                // init runs only after the loop, so NUM_PAGES matches the full list.
                init();


            }
            catch(JSONException e)
            {
            }

        }
    }

    private void Adsingle(){
        new AdsingleAsync().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private class AdsingleAsync extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... urls) {

            try {
                // Sends the same empty POST as AdvtAsync, but to Const.URL3.
                URL url = new URL(Const.URL3);
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                connection.setDoOutput(true);

                String requestBody = "";

                OutputStreamWriter out = new OutputStreamWriter(connection.getOutputStream());
                out.write(requestBody);
                out.close();
                BufferedReader in = new BufferedReader(new InputStreamReader(connection.getInputStream()));

                StringBuilder sb = new StringBuilder();
                String line;

                while ((line = in.readLine()) != null) {
                    sb.append(line);
                }
                connection.disconnect();
                return sb.toString();

            }
            catch (Exception e) {
                return "error";
            }
        }

        @Override
        protected void onPostExecute(String result) {



            try{
                JSONObject root = new JSONObject(result);

                // Here "advert" is a single object: "image1" fills the top image and "image2" the
                // bottom one. A failed image load shows no_media_bg instead.
                JSONObject feeds = root.getJSONObject("advert");

                Picasso.with(getApplicationContext()).load(feeds.getString("image1")).error(R.drawable.no_media_bg).into(adtop);
                Picasso.with(getApplicationContext()).load(feeds.getString("image2")).error(R.drawable.no_media_bg).into(adbottom);

            }
            catch(JSONException e)
            {
            }

        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case R.id.A:
                ZoomIn();
                return true;
            case R.id.a:
                ZoomOut();
                return true;
            case R.id.nextNews:
                // The next id is the current id plus one, so "41" becomes "42". newsid must be a
                // decimal integer, or Integer.valueOf throws NumberFormatException.
                nextids = "" + (Integer.valueOf(newsid) + 1);
                // When offline, isInternetOn may open the error screen, and nothing is fetched.
                if (isInternetOn()) {
                    Next(nextids);
                }
                return true;
            case android.R.id.home:
                // app icon in action bar clicked; go home
                onBackPressed();

                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    private void ZoomIn() {
        float zoom = 2;
        Context ctx = getApplicationContext();
        DisplayMetrics displaymetrics = ctx.getResources().getDisplayMetrics();
        // getTextSize is in pixels. Dividing by scaledDensity gives the sp value that is set back.
        // Steps of 2 stop growth after the size passes 30, so the largest size is 32. For example,
        // 16 becomes 18.
        float sp = textview2.getTextSize() / displaymetrics.scaledDensity;
        if (sp<=30) {
            sp = sp+zoom;
            textview2.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        }
    }

    private void ZoomOut() {
        float zoom = 2;
        Context ctx = getApplicationContext();
        DisplayMetrics displaymetrics = ctx.getResources().getDisplayMetrics();
        // Shrinking stops once the size is below 14. A size of 14 drops to 12, and further presses
        // leave it there.
        float sp = textview2.getTextSize() / displaymetrics.scaledDensity;
        if (sp>=14) {
            sp = sp-zoom;
            textview2.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        }
    }


    private void Share() {
        try {
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            // Spaces in the heading become %20 so the heading can sit in the link path. The link
            // ends with "-" and the news id.
            String heading_without_space = heading.replace(" ", "%20");
            String share_text = heading+"\n\n" + "http://www.citynews.example/"+heading_without_space + "-" + newsid + "\n\n"+"City News Download Our App\n" + getString(R.string.app_share_link);
            share.putExtra(Intent.EXTRA_TEXT, share_text);
            startActivity(Intent.createChooser(share, "Share via"));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void Next(String Nids) {
        new nextAsync(Nids).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private class nextAsync extends AsyncTask<String, Void, String> {


        /**
         * The id to fetch is fixed when the task is constructed; the execute arguments are not
         * read.
         */
        String nid = "";

        private  nextAsync(String Nids) {
            nid = Nids;
        }

        @Override
        protected String doInBackground(String... urls) {

            try {

                // The body is form-encoded and carries the id and an empty category.
                String request = "nids="+nid+"&catid="+"";

                URL url = new URL(Const.URL4);
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                connection.setDoOutput(true);

                OutputStreamWriter out = new OutputStreamWriter(connection.getOutputStream());
                out.write(request);
                out.close();
                BufferedReader in = new BufferedReader(new InputStreamReader(connection.getInputStream()));

                StringBuilder sb = new StringBuilder();
                String line;

                while ((line = in.readLine()) != null) {
                    sb.append(line);
                }
                connection.disconnect();
                return sb.toString();

            }
            catch (Exception e) {
                return "error";
            }
        }

        @Override
        protected void onPostExecute(String result) {
            try {
                // A failed request returns "error", which fails to parse here and leaves the
                // screen unchanged.
                JSONObject root = new JSONObject(result);
                JSONArray feedArry = root.getJSONArray("news");

                JSONObject feeds;
                // Each item overwrites heading, descr, description and newsid, so the last item is
                // the one left on screen. It shows whole, so "next" then opens its empty rest.
                for (int i = 0; i < feedArry.length(); i++) {
                    feeds = feedArry.getJSONObject(i);
                    // The heading is stored as sent, while the description is HTML-decoded.
                    heading = feeds.getString("heading");
                    descr = Html.fromHtml(feeds.getString("description")).toString();
                    String datetime = feeds.getString("datetime");
                    newsid=feeds.getString("n_id");
                    newsviewnext(heading, descr, datetime, start, len);
                    description = descr;
                    start = descr.length();
                    onResume();
                }
            } catch (JSONException e) {
            }
        }
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult errorReason) {
        // A recoverable error shows the player's own dialog with RECOVERY_DIALOG_REQUEST as the
        // request code. Other errors show a toast built from the error_player format string.
        if (errorReason.isUserRecoverableError()) {
            errorReason.getErrorDialog(this, RECOVERY_DIALOG_REQUEST).show();
        } else {
            String error = String.format(getString(R.string.error_player), errorReason.toString());
            Toast.makeText(this, error, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider,
                                        YouTubePlayer player, boolean wasRestored) {
        // A restored player keeps its own state, so nothing is loaded again.
        if (!wasRestored) {
            // An empty video code hides the player's layout. Otherwise the video is loaded, and
            // any exception while loading releases the player.
            if (YOUTUBE_V_CODE.equals("")){
                LL.setVisibility(View.GONE);
            }else {
                LL.setVisibility(View.VISIBLE);

                try {
                    player.loadVideo(YOUTUBE_V_CODE);
                    player.setPlayerStyle(YouTubePlayer.PlayerStyle.DEFAULT);
                }catch (Exception ex){
                    player.release();
                }

            }
        }
    }

    /**
     * Returns true when mobile or wifi is connected or connecting.
     */
    private boolean isInternetOn() {
        ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean isConnected;
        // A device without a mobile radio (or without wifi) has no info for it: null matches no state.
        NetworkInfo.State mobile = conMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) == null ? null : conMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState();
        NetworkInfo.State wifi = conMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI) == null ? null : conMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState();
        // ARE WE CONNECTED TO THE NET
        if (mobile== NetworkInfo.State.CONNECTED
                || mobile== NetworkInfo.State.CONNECTING
                || wifi == NetworkInfo.State.CONNECTING
                || wifi == NetworkInfo.State.CONNECTED) {
            isConnected=true;
        }else if(mobile == NetworkInfo.State.DISCONNECTED
                ||wifi == NetworkInfo.State.DISCONNECTED ){
            isConnected=false;


            startActivity(new Intent(this,error404.class));

        }else{
            isConnected=false;
        }
        return isConnected;
    }

    final void init() {



        // init is called from onPostExecute on the main thread, so the Handler below is bound to
        // the main looper and page changes happen on the UI thread.
        mPager.setAdapter(new SlidingImage_Adapter(newssingledived.this,AdvtImageUrlAL));

        NUM_PAGES = AdvtImageUrlAL.size();

        // Auto start of viewpager
        final Handler handler = new Handler();
        final Runnable Update = new Runnable() {
            public void run() {
                // Pages are shown in turn and wrap back to the first, so with 3 pages the order is
                // 0, 1, 2, 0, 1 and so on. setCurrentItem receives the value before the increment.
                if (currentPage == NUM_PAGES) {
                    currentPage = 0;
                }
                mPager.setCurrentItem(currentPage++, true);
            }
        };
        swipeTimer = new Timer();
        // The first swipe comes after 7 seconds and then every 7 seconds. The timer thread only
        // posts Update and never touches views itself.
        swipeTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(Update);
            }
        }, 7000, 7000);

    }

    @Override
    protected void onDestroy() {
        // The slider's timer thread would otherwise go on posting to this finished screen.
        if (swipeTimer != null) {
            swipeTimer.cancel();
        }
        super.onDestroy();
    }
}
