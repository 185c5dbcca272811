/*
 * Shows one news item handed over in the launching Intent (heading, HTML body, image URL, date,
 * video id) with a YouTube player, two banner images fetched from the server, a comment form and a
 * share action. onCreate fills the views and starts the player, whose callback loads whatever
 * YOUTUBE_V_CODE holds at that moment. The next-news menu item asks the server for newsid + 1;
 * Next then overwrites heading, description, newsid, YOUTUBE_V_CODE and the views, and hands the
 * new video to the stored player. Because of this, later comments, shares and next taps all use
 * the item on screen. Every network call runs in an AsyncTask, and the comment, banner and next
 * calls are gated by isInternetOn, which may open the error screen.
 */
package com.ellevel.sn;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextClock;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerSupportFragment;
import com.squareup.picasso.Picasso;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public class newssingledived3 extends AppCompatActivity implements YouTubePlayer.OnInitializedListener {
    int dive;
    private static final int RECOVERY_DIALOG_REQUEST = 1;
    ImageView adbottom, adtop;
    /**
     * Offset into description where newsview's excerpt begins; it comes from the "start" extra and
     * is moved forward by newsviewnext.
     */
    int start = 0;
    /**
     * Comes from the "end" extra, is passed on to newsview and newsviewnext, and grows each time
     * newsviewnext runs.
     */
    int len;
    /**
     * Number of description characters newsview shows, taken from the "len1" extra (0 when absent,
     * which shows an empty body).
     */
    int len1;
    private String name, comment, emobileno;
    private TextClock tc;
    private EditText edesc, eheading, mobileno;
    String descr = "";
    private TextView next,tdatetime;
    private ViewPager mPager;
    private int currentPage = 0;
    private int NUM_PAGES = 0;
    String newsid;
    private LinearLayout LL;
    /**
     * Read by init for the pager; the lists that Advt and Adsingle fill are locals of the same
     * name, not this field.
     */
    final ArrayList AdvtImageUrlAL = new ArrayList();
    String descri1;
    String datetime1;
    String description;
    private String heading;
    String heading1;
    String Bimage1;
    private TextView textview1, textview2, textview3;
    /**
     * Video id loaded by onInitializationSuccess; an empty string hides the player container LL
     * instead.
     */
    String YOUTUBE_V_CODE,nextids;
    /** The player given to onInitializationSuccess, which Next hands each new video. */
    private YouTubePlayer player;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.newssinglelast);
        final Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        mPager = findViewById(R.id.pager);
        textview1 = findViewById(R.id.textView6);
        textview2 = findViewById(R.id.textView7);
        textview3 = findViewById(R.id.textView8);
        next=findViewById(R.id.next);

        ImageView imageview1=findViewById(R.id.imageOne);
        adtop = findViewById(R.id.imagead);
        adbottom = findViewById(R.id.imgbottom);
        LL=findViewById(R.id.LinearLayout);

        Intent in = getIntent();
        // Integer extras fall back to 0 when the caller did not set them.
        start = in.getIntExtra("start", 0);
        len1 = in.getIntExtra("len1", 0);
        len = in.getIntExtra("end", 0);
        dive=in.getIntExtra("lenght",0);
        newsid = in.getStringExtra("NEWSID");
        heading = in.getStringExtra("HEADING");
        // IMAGE must be present, since imageurl.equals is called on it below; VIDEOID likewise
        // ends up in YOUTUBE_V_CODE.equals in the player callback.
        final String imageurl = in.getStringExtra("IMAGE");
        description = in.getStringExtra("DESC");
        String datetimes=in.getStringExtra("DATETIME");
        String video=in.getStringExtra("VIDEOID");

        edesc=findViewById(R.id.edesc);
        eheading=findViewById(R.id.eheading);
        mobileno=findViewById(R.id.mobileno);
        Button bsubmit=findViewById(R.id.bsubmit);
        tdatetime=findViewById(R.id.tdatetime);
        tc=findViewById(R.id.textClock);
        // Date label in dd-MM-yyyy form; submit later appends the TextClock text to it.
        String datetime = getDate();
        tdatetime.setText(datetime);
        // Markup is stripped so that the plain heading is both shown and used as the text of
        // Share.
        heading=Html.fromHtml(heading).toString();

        bsubmit.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View view) {
                name = eheading.getText().toString();
                emobileno = mobileno.getText().toString();
                comment = edesc.getText().toString();
                String datetime = tdatetime.getText().toString();
                String times=tc.getText().toString();
                // The sent datetime is the date label, a space, then the clock text exactly as
                // displayed.
                datetime=datetime+" "+times;

                // All three fields are required; lengths are not trimmed, so a single space
                // passes.
                if ((name.length() == 0)||(comment.length() == 0)||(emobileno.length() == 0)) {
                    Toast.makeText(newssingledived3.this,"Mobile No And Name And Comment Can't be Empty",Toast.LENGTH_SHORT).show();
                }
                else {

                    // When offline, isInternetOn may open the error screen, and nothing is posted.
                    if (isInternetOn()) {

                        // The newsid passed is the field's value at the time of the tap, so after
                        // Next the comment goes to the item shown.
                        submit(name, comment, datetime, emobileno,newsid);
                    }


                }

            }

        });


        // The field now holds plain text; newsview reads this field rather than its newsdesc
        // argument.
        description = Html.fromHtml(description).toString();
        textview1.setVisibility(View.VISIBLE);
        textview2.setVisibility(View.VISIBLE);
        textview3.setVisibility(View.VISIBLE);
        imageview1.setVisibility(View.VISIBLE);
        adtop.setVisibility(View.VISIBLE);
        // descr is the empty string here, but newsview ignores that argument and shows
        // mysubstring(description, start, len1): with start 0 and len1 200, a 150-character body
        // is shown whole.
        newsview(heading, descr, datetimes, start, len);
        if(imageurl.equals(""))
        {
            // An empty image URL leaves the screen straight away; the rest of onCreate still runs
            // afterwards.
            onBackPressed();
        }
        else
        {
            Picasso.with(getApplicationContext()).load(imageurl).into(imageview1);
        }

        // YOUTUBE_V_CODE must be set before initialize, because the success callback reads it.
        YOUTUBE_V_CODE=video;
        YouTubePlayerSupportFragment youTubePlayerFragment = (YouTubePlayerSupportFragment) getSupportFragmentManager().findFragmentById(R.id.youtube_fragment);
        // The fragment is started with the API key string, and this activity receives either
        // onInitializationSuccess or onInitializationFailure.
        youTubePlayerFragment.initialize(getString(R.string.Youtube_Api), this);
        // Capture button clicks
        FloatingActionButton fab=findViewById(R.id.floatingActionButton);
        fab.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View view) {
                Share();
            }
        });

        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
                fab.setVisibility(View.VISIBLE);

        // Banners are requested only when online; both run on the thread pool, so the two requests
        // can overlap.
        if(isInternetOn()){
            Advt();
            Adsingle();
        }

    }
    /**
     * end is a length, not an index: ("Hello world", 6, 3) gives "wor" and ("Hello world", 6, 50)
     * gives "world". A start past the end of the string throws StringIndexOutOfBoundsException.
     */
    String mysubstring(String str, int start,int end) {

        return str.substring(start, Math.min(end + start, str.length()));
    }




    /**
     * Only newsheading and newsdatetime come from the arguments; the body is cut from the
     * description field using the start field and len1.
     */
    private void newsview(String newsheading,String newsdesc,String newsdatetime,int start,int len) {
        textview1.setText(newsheading);
        textview2.setText(mysubstring(description,start,len1));
        textview3.setText(newsdatetime);
    }
    /**
     * Shows the given body whole, then moves the offsets on: start becomes start + this.len and
     * len becomes this.len + len - 1. Next passes the field len, so len 100 becomes 199 and then
     * 397.
     */
    private void newsviewnext(String newsheading,String onenewsdesc,String newsdatetime,int start,int len) {
        textview1.setText(newsheading);
        textview2.setText(onenewsdesc);
        textview3.setText(newsdatetime);
        this.start=start+this.len;
        this.len=this.len+len-1;
    }



    /**
     * Posts a comment as multipart form data to Domain_name + "submitcomment.php", with parts
     * heading (the commenter's name), description, mobileno, datetime and nid.
     */
    private void submit(final String heading, final String descri, final String datetime, final String mobileno,final String newsid) {

        class CommentAsync extends AsyncTask<String, Void, String> {
            private Dialog loadingDialog;

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // The dialog opens on the UI thread before the request starts, and onPostExecute
                // closes it.
                loadingDialog = ProgressDialog.show(newssingledived3.this, "Please wait", "Submitting ...");
            }


            @Override
            public String doInBackground(String... params) {

                HttpClient httpclient;
                HttpPost httppost;
                String responseString = null;
                String heading = params[0];
                String descri = params[1];
                String datetime = params[2];
                String mobileno = params[3];
                String newsid = params[4];

                try {

                    // This is a process-wide system property, so it also affects other HTTP
                    // connections made by the app.
                    System.setProperty("http.keepAlive","false");
                    MultipartEntity entity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);
                    Charset chars = Charset.forName("UTF-8");
                    StringBody title =   new StringBody(heading, chars);
                    StringBody mobile =   new StringBody(mobileno, chars);
                    StringBody descrip =   new StringBody(descri, chars);
                    StringBody DATETIME =   new StringBody(datetime, chars);
                    StringBody nid =   new StringBody(newsid, chars);
                    entity.addPart("heading", title);
                    entity.addPart("description",descrip);
                    entity.addPart("mobileno",mobile);
                    entity.addPart("datetime",DATETIME);
                    entity.addPart("nid", nid);
                    String domain = getString(R.string.Domain_name);
                    httpclient = new DefaultHttpClient();
                    httppost = new HttpPost(domain+"submitcomment.php");
                    httppost.setEntity(entity);
                    HttpResponse response = httpclient.execute(httppost);
                    HttpEntity r_entity = response.getEntity();
                    InputStream is = r_entity.getContent();
                    // The reader has an 8-character buffer, and lines are joined with no
                    // separator, so a multi-line reply becomes a single string.
                    BufferedReader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"), 8);
                    StringBuilder sb = new StringBuilder();
                    String line = null;
                    while ((line = reader.readLine()) != null) {
                        sb.append(line);
                    }
                    responseString = sb.toString();



                } catch (IOException e) {
                    e.printStackTrace();
                }
                return responseString;
            }


            @Override
            protected void onPostExecute(String result) {
                loadingDialog.dismiss();

                if(result == null)
                {
                    return;
                }

                // Matching is by substring and "1" is tested first, so a reply such as "12" counts
                // as a success; a reply containing neither digit shows nothing.
                if(result.contains("1"))
                {
                    Toast.makeText(newssingledived3.this, "Comment Submitted", Toast.LENGTH_LONG).show();
                    // onBackPressed then finish closes this screen once the comment is accepted.
                    onBackPressed();
                    finish();
                }
                else if(result.contains("2"))
                {
                    Toast.makeText(newssingledived3.this, "Comment Submission Failed", Toast.LENGTH_LONG).show();
                }


            }
        }


        new CommentAsync().execute(heading, descri, datetime,mobileno,newsid);
    }

    private String getDate() {
        // The pattern uses the default locale and time zone.
        SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");
        Date date = new Date();
        return formatter.format(date);
    }

    /**
     * Requests advt_show.php; the task returns "4" when the request throws or has no entity,
     * because exceptions are swallowed.
     */
    private void Advt() {
        class AdvtAsync extends AsyncTask<String, Void, String> {

            @Override
            protected String doInBackground(String... params) {

                String check = "4";


                try {
                    String domain=getString(R.string.Domain_name);
                    HttpClient client = new DefaultHttpClient();
                    String getURL = domain+"advt_show.php";
                    HttpGet get = new HttpGet(getURL);
                    HttpResponse responseGet = client.execute(get);
                    HttpEntity resEntityGet = responseGet.getEntity();
                    if (resEntityGet != null) {
                        String response = EntityUtils.toString(resEntityGet);
                        check = response.toString();
                    }

                } catch (Exception e) {

                }


                return check;
            }

            @Override
            protected void onPostExecute(String rs) {
                // The no-data marker "4" is skipped, the same as a failed request.
                if (!rs.equals("4")) {
                    final ArrayList AdvtImageUrlAL = new ArrayList();

                    ArrayList banners = new ArrayList();

                    final JSONObject myJson;

                    try {
                        // The reply must be an object with a "reg1" array whose entries each hold
                        // "banner" and "uri"; only banner is kept, and a parse error keeps the
                        // banners gathered so far.
                        myJson = new JSONObject(rs);
                        final JSONArray nameJsonarry = myJson.getJSONArray("reg1");


                        for (int i = 0; i < nameJsonarry.length(); i++) {
                            JSONObject jobj = nameJsonarry
                                    .getJSONObject(i);


                            String image = jobj.getString("banner");
                            String uri = jobj.getString("uri");
                            banners.add(image);
                        }
                    } catch (Exception e) {

                    }
                    for (int i = 0; i < banners.size(); i++)
                        AdvtImageUrlAL.add(banners.get(i));

                    // Only the first banner is loaded into adtop; with no banners, get(0) throws,
                    // the exception is caught, and adtop keeps its old image.
                    try {
                        tdatetime.setVisibility(View.VISIBLE);
                        Picasso.with(getApplicationContext()).load((String) AdvtImageUrlAL.get(0)).into(adtop);

                    } catch (Exception e) {

                    }
                }
            }
        }

        new AdvtAsync().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Works like Advt but requests advt_single_show.php, loads the first banner into adbottom and
     * leaves tdatetime alone.
     */
    private void Adsingle() {
        class AdsingleAsync extends AsyncTask<String, Void, String> {

            @Override
            protected String doInBackground(String... params) {

                String check = "4";


                try {
                    String domain=getString(R.string.Domain_name);
                    HttpClient client = new DefaultHttpClient();
                    String getURL = domain+"advt_single_show.php";
                    HttpGet get = new HttpGet(getURL);
                    HttpResponse responseGet = client.execute(get);
                    HttpEntity resEntityGet = responseGet.getEntity();
                    if (resEntityGet != null) {
                        String response = EntityUtils.toString(resEntityGet);
                        check = response.toString();
                    }

                } catch (Exception e) {

                }


                return check;
            }

            @Override
            protected void onPostExecute(String rs) {
                // A reply of "4", including a failed request, leaves adbottom untouched.
                if (!rs.equals("4")) {
                    final ArrayList AdvtImageUrlAL = new ArrayList();

                    ArrayList banners = new ArrayList();

                    final JSONObject myJson;

                    try {
                        myJson = new JSONObject(rs);
                        final JSONArray nameJsonarry = myJson.getJSONArray("reg1");


                        for (int i = 0; i < nameJsonarry.length(); i++) {
                            JSONObject jobj = nameJsonarry
                                    .getJSONObject(i);


                            String image = jobj.getString("banner");
                            String uri = jobj.getString("uri");
                            banners.add(image);
                        }
                    } catch (Exception e) {

                    }
                    for (int i = 0; i < banners.size(); i++)
                        AdvtImageUrlAL.add(banners.get(i));

                    try {
                        Picasso.with(getApplicationContext()).load((String) AdvtImageUrlAL.get(0)).into(adbottom);

                    } catch (Exception e) {

                    }
                }
            }
        }

        new AdsingleAsync().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            // Item a shrinks the body text and item A enlarges it.
            case R.id.a:
                ZoomOut();
                return true;
            case R.id.A:
                ZoomIn();
                return true;
            case R.id.nextNews:
                // newsid must be a decimal integer string, or Integer.valueOf throws; "41" gives
                // "42". Next sets this field to the item it shows, so each tap moves on by one.
                nextids=Integer.valueOf(newsid)+1+"";
                if(isInternetOn()){
                    Next(nextids);
                }
                return true;
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }





    /**
     * The text size is read in pixels and turned into sp by scaledDensity, then set as sp. It grows
     * in steps of 2 and stops above 30, so the largest size reached is 32. Example at scaledDensity
     * 2.0: 36 px becomes 18, which is set to 20.
     */
    private void ZoomIn(){

        DisplayMetrics dm = getApplicationContext().getResources().getDisplayMetrics();

        float px = textview2.getTextSize();
        float sp = px/dm.scaledDensity;
        if(sp<=30){
            textview2.setTextSize(TypedValue.COMPLEX_UNIT_SP,sp+2);
        }


    }
    /**
     * Shrinks in steps of 2 while the size is at least 14 sp, so the smallest size reached is 12.
     * At scaledDensity 2.0, 28 px becomes 14, which is set to 12.
     */
    private void ZoomOut(){

        DisplayMetrics dm = getApplicationContext().getResources().getDisplayMetrics();

        float px = textview2.getTextSize();
        float sp = px/dm.scaledDensity;
        if(sp>=14){
            textview2.setTextSize(TypedValue.COMPLEX_UNIT_SP,sp-2);
        }


    }
    private void Share()
    {

        try {
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            // Spaces in the heading become %20 in the link, followed by "-" and the newsid; after
            // Next, both are those of the item shown.
            String headingWithoutSpace=heading.replace(" ", "%20");
            String shareBody = heading+"\n\n"+"http://www.citybuzz.example/"+headingWithoutSpace+"-"+newsid+"\n\n"+"City Buzz Download Our App\n"+getString(R.string.app_share_link);
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
            startActivity(Intent.createChooser(sharingIntent, "Share via"));

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * nextAsync keeps id in its own newsid field, which shadows the activity's field, and requests
     * appnews3.php?newsid=<id>; a failed request yields "4".
     */
    private void Next(String id) {
        class nextAsync extends AsyncTask<String, Void, String> {
            String newsid;

            public nextAsync(String id) {
                newsid=id;

            }

            @Override
            protected String doInBackground(String... params) {

                String check = "4";


                try {

                    String domain=getString(R.string.Domain_name);

                    HttpClient client = new DefaultHttpClient();
                    String getURL = domain+"appnews3.php?newsid="+newsid;
                    HttpGet get = new HttpGet(getURL);
                    HttpResponse responseGet = client.execute(get);
                    HttpEntity resEntityGet = responseGet.getEntity();
                    if (resEntityGet != null) {
                        String response = EntityUtils.toString(resEntityGet);
                        check = response.toString();
                    }

                } catch (Exception e) {

                }


                return check;
            }

            @Override
            protected void onPostExecute(String rs) {
                // The no-data marker "4" is ignored, and the current item stays on screen.
                if (!rs.equals("4")) {



                    final JSONObject myJson;

                    try {

                        myJson = new JSONObject(rs);

                        final JSONArray newsObj = myJson.getJSONArray("reg1");

                       for (int i = 0; i < newsObj.length(); i++) {
                            JSONObject json_obj = newsObj.getJSONObject(i);

                           // Assigns the field, so comments and the next tap follow the item shown.
                           newssingledived3.this.newsid=json_obj.getString("newsid");
                           heading = json_obj.getString("heading");
                           String image = json_obj.getString("image");
                           String desc = Html.fromHtml(json_obj.getString("description")).toString();
                           String datetime = json_obj.getString("datetime");
                           String videoid = json_obj.getString("videoid");
                            // The new body replaces description and is shown. Every entry in reg1
                            // is applied in turn, so the last one is what stays on screen.
                            description=desc;
                            LL.setVisibility(View.VISIBLE);
                           textview1.setVisibility(View.VISIBLE);
                           textview2.setVisibility(View.VISIBLE);
                           textview3.setVisibility(View.VISIBLE);
                           // Passes start 0 and the current len, so the offsets move on as
                           // described for newsviewnext.
                           newsviewnext(heading,desc,datetime,0,len);
                           // An item with an empty image keeps the picture already shown.
                           if(!image.equals(""))
                           {
                               ImageView imageview1=findViewById(R.id.imageOne);
                               Picasso.with(getApplicationContext()).load(image).into(imageview1);
                           }
                           YOUTUBE_V_CODE=videoid;
                           // The player loads the new item's video, or its container hides for an
                           // item without one.
                           if (player != null) {
                               onInitializationSuccess(null, player, false);
                           }

                       }



                    }
                    catch (Exception e){

                    }

                }
            }
        }
        new nextAsync(id).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }




    /**
     * A recoverable error shows the library's dialog with request code 1; any other error shows
     * error_player formatted with the result.
     */
    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
        if (result.isUserRecoverableError()) {
            result.getErrorDialog(this, RECOVERY_DIALOG_REQUEST).show();
        } else {
            String error = String.format(getString(R.string.error_player), result.toString());
            Toast.makeText(this, error, Toast.LENGTH_LONG).show();
        }

    }
    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider,YouTubePlayer player, boolean wasRestored) {
        this.player = player;
        if (!wasRestored) {
            if(YOUTUBE_V_CODE.equals(""))
            {
                LL.setVisibility(View.GONE);
            }
            else {
                LL.setVisibility(View.VISIBLE);
                try {
                    player.loadVideo(YOUTUBE_V_CODE);
                    player.setPlayerStyle(YouTubePlayer.PlayerStyle.DEFAULT);
                } catch (Exception e) {
                    // If loading or styling throws, the player is released.
                    player.release();
                }
            }
        }

    }


    /**
     * Returns true when either network is connected or connecting. Otherwise, if either reports
     * DISCONNECTED, it opens error404 and returns false; any other mix of states returns false
     * without opening it.
     */
    private boolean isInternetOn() {
        boolean status = false;
        ConnectivityManager connec = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        // A device without a mobile radio (or without wifi) has no info for it: null matches no state.
        NetworkInfo.State mobile = connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) == null ? null : connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState();
        NetworkInfo.State wifi = connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI) == null ? null : connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState();
        if (mobile == NetworkInfo.State.CONNECTED || mobile == NetworkInfo.State.CONNECTING || wifi == NetworkInfo.State.CONNECTING || wifi == NetworkInfo.State.CONNECTED) {
            status = true;
        } else if (mobile == NetworkInfo.State.DISCONNECTED || wifi == NetworkInfo.State.DISCONNECTED) {
            Intent i = new Intent(this, error404.class);
            startActivity(i);
            status = false;
        }
        return status;
    }

    /**
     * Sets up the pager over AdvtImageUrlAL and advances one page every 7 s after a first 7 s
     * delay. The Timer runs on its own thread, so it posts to a Handler that changes pages on the
     * main thread. With 3 pages, the order is 0, 1, 2, 0, and so on.
     */
    final void init() {
        mPager.setAdapter(new SlidingImage_Adapter(newssingledived3.this, AdvtImageUrlAL));


        NUM_PAGES = AdvtImageUrlAL.size();

        // Auto start of viewpager
        final Handler handler = new Handler();
        final Runnable Update = new Runnable() {
            public void run() {
                if (currentPage == NUM_PAGES) {
                    currentPage = 0;
                }
                mPager.setCurrentItem(currentPage++, true);
            }
        };





        Timer swipeTimer = new Timer();
        swipeTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(Update);
            }
        }, 7000, 7000);





    }
}
