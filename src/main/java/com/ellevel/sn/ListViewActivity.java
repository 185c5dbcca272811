/*
 * Builds the main news screen: a drawer, a toolbar, twelve tabs each holding a ListView, two
 * banner ads, an image slider and a YouTube player. When it starts with no extras and a network,
 * onCreate launches background tasks, each built with this activity. The parse methods below turn
 * a JSON "news" array into News rows plus six parallel per-field lists. Each tab's click handler
 * looks up the tapped row in its lists by position and opens newssingle with the fields as extras.
 * AddZero has to run before any parser, so that the blank first entries line up with the header
 * view or with the +1 offsets.
 */
package com.ellevel.sn;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerSupportFragment;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ListViewActivity extends AppCompatActivity implements YouTubePlayer.OnInitializedListener {

    private final ArrayList BreakingNewsAL = new ArrayList();
    /**
     * Read by init(), which hands it to the slider adapter and takes its size as the page count at
     * that moment. Entries added later don't change NUM_PAGES.
     */
    final ArrayList AdvtImageUrlAL = new ArrayList();
    /**
     * The base group backs listview, and its index 0 is the blank entry from AddZero. The six
     * lists grow in step, one entry per parsed item, and must keep the same length so that one
     * index picks one item in all of them.
     */
    private final ArrayList NewsIdAL = new ArrayList();
    private final ArrayList HeadingAL = new ArrayList();
    private final ArrayList DescriptionAL = new ArrayList();
    private final ArrayList DatetimeAL = new ArrayList();
    private final ArrayList ImageURLAL = new ArrayList();
    private final ArrayList VideoIdAL = new ArrayList();
    /**
     * The AL1 group is package-private because CityNewsClickListener reads it through the
     * task's activity.
     */
    final ArrayList VideoIdAL1 = new ArrayList();
    final ArrayList NewsIdAL1 = new ArrayList();
    final ArrayList HeadingAL1 = new ArrayList();
    final ArrayList DescriptionAL1 = new ArrayList();
    final ArrayList DatetimeAL1 = new ArrayList();
    final ArrayList ImageURLAL1 = new ArrayList();
    /**
     * The AL2 group gets a blank index-0 entry from AddZero. The listview4 click handlers in
     * parseJsonResponseVideolist and tabnewscountry add one to the row position to step past it.
     */
    private final ArrayList VideoIdAL2 = new ArrayList();
    private final ArrayList NewsIdAL2 = new ArrayList();
    private final ArrayList HeadingAL2 = new ArrayList();
    private final ArrayList DescriptionAL2 = new ArrayList();
    private final ArrayList DatetimeAL2 = new ArrayList();
    private final ArrayList ImageURLAL2 = new ArrayList();
    /**
     * From AL3 on, each group gets no blank first entry, so the listener that reads it uses the
     * row position unchanged: row 0 reads index 0.
     */
    private final ArrayList VideoIdAL3 = new ArrayList();
    private final ArrayList NewsIdAL3 = new ArrayList();
    private final ArrayList HeadingAL3 = new ArrayList();
    private final ArrayList DescriptionAL3 = new ArrayList();
    private final ArrayList DatetimeAL3 = new ArrayList();
    private final ArrayList ImageURLAL3 = new ArrayList();
    private final ArrayList VideoIdAL4 = new ArrayList();
    private final ArrayList NewsIdAL4 = new ArrayList();
    private final ArrayList HeadingAL4 = new ArrayList();
    private final ArrayList DescriptionAL4 = new ArrayList();
    private final ArrayList DatetimeAL4 = new ArrayList();
    private final ArrayList ImageURLAL4 = new ArrayList();
    private final ArrayList VideoIdAL5 = new ArrayList();
    private final ArrayList NewsIdAL5 = new ArrayList();
    private final ArrayList HeadingAL5 = new ArrayList();
    private final ArrayList DescriptionAL5 = new ArrayList();
    private final ArrayList DatetimeAL5 = new ArrayList();
    private final ArrayList ImageURLAL5 = new ArrayList();
    private final ArrayList VideoIdAL6 = new ArrayList();
    private final ArrayList NewsIdAL6 = new ArrayList();
    private final ArrayList HeadingAL6 = new ArrayList();
    private final ArrayList DescriptionAL6 = new ArrayList();
    private final ArrayList DatetimeAL6 = new ArrayList();
    private final ArrayList ImageURLAL6 = new ArrayList();
    private final ArrayList VideoIdAL7 = new ArrayList();
    private final ArrayList NewsIdAL7 = new ArrayList();
    private final ArrayList HeadingAL7 = new ArrayList();
    private final ArrayList DescriptionAL7 = new ArrayList();
    private final ArrayList DatetimeAL7 = new ArrayList();
    private final ArrayList ImageURLAL7 = new ArrayList();
    private final ArrayList VideoIdAL8 = new ArrayList();
    private final ArrayList NewsIdAL8 = new ArrayList();
    private final ArrayList HeadingAL8 = new ArrayList();
    private final ArrayList DescriptionAL8 = new ArrayList();
    private final ArrayList DatetimeAL8 = new ArrayList();
    private final ArrayList ImageURLAL8 = new ArrayList();
    private final ArrayList VideoIdAL9 = new ArrayList();
    private final ArrayList NewsIdAL9 = new ArrayList();
    private final ArrayList HeadingAL9 = new ArrayList();
    private final ArrayList DescriptionAL9 = new ArrayList();
    private final ArrayList DatetimeAL9 = new ArrayList();
    private final ArrayList ImageURLAL9 = new ArrayList();
    private final ArrayList VideoIdAL10 = new ArrayList();
    private final ArrayList NewsIdAL10 = new ArrayList();
    private final ArrayList HeadingAL10 = new ArrayList();
    private final ArrayList DescriptionAL10 = new ArrayList();
    private final ArrayList DatetimeAL10 = new ArrayList();
    private final ArrayList ImageURLAL10 = new ArrayList();
    private final ArrayList VideoIdAL11 = new ArrayList();
    private final ArrayList NewsIdAL11 = new ArrayList();
    private final ArrayList HeadingAL11 = new ArrayList();
    private final ArrayList DescriptionAL11 = new ArrayList();
    private final ArrayList DatetimeAL11 = new ArrayList();
    private final ArrayList ImageURLAL11 = new ArrayList();
    private final ArrayList VideoIdAL12 = new ArrayList();
    private final ArrayList NewsIdAL12 = new ArrayList();
    private final ArrayList HeadingAL12 = new ArrayList();
    private final ArrayList DescriptionAL12 = new ArrayList();
    private final ArrayList DatetimeAL12 = new ArrayList();
    private final ArrayList ImageURLAL12 = new ArrayList();
    /**
     * categoryAL holds drawer labels and cidAL their item ids, paired by index. navigationmenuload
     * reads cidAL.get(j) for each j below categoryAL.size(), so cidAL must be at least as long and
     * must hold Integer values.
     */
    final ArrayList categoryAL = new ArrayList();
    final ArrayList cidAL = new ArrayList();
    private ActionBarDrawerToggle drawerToggle;
    /**
     * Read only when the delayed cue in onInitializationSuccess fires, five seconds after the
     * player is ready. Whatever value it holds at that moment is the one cued.
     */
    String YOUTUBE_VIDEO_CODE;
    private Toolbar toolbar;
    private LinearLayout l1, l2;
    private DrawerLayout mDrawer;
    private ListView listview, listview2, listview4, listview5, listview6, listview7, listview8, listview9, listview10, listview11, listview12, listview13;
    private NavigationView nvDrawer;
    String cityid;
    private AdView mAdView, headermenu;
    private TabHost host;
    private TextView TV1, Tload;
    /**
     * Package-private, unlike the other adapters. It backs listview2 over newsesOne.
     */
    ArrayAdapter<News> adapterOne;
    private ArrayAdapter<News> adapter, adapterThree, adapterFour, adapterFive, adapterSix, adapterSeven, adapterEight, adapterNine, adapterTen, adapterEleven, adapterTwelve;
    private ArrayList<News> newses, newsesOne, newsesThree, newsesFour, newsesFive, newsesSix, newsesSeven, newsesEight, newsesNine, newsesTen, newsesEleven, newsesTwelve;
    TextView tv;
    private ViewPager mPager;
    /**
     * Index of the slider page that the next timer tick shows. It wraps to 0 when it reaches
     * NUM_PAGES.
     */
    private int currentPage = 0;
    /**
     * Page count copied from AdvtImageUrlAL in init(). It stays 0 until init() runs.
     */
    private int NUM_PAGES = 0;
    /** Started by init(), cancelled in onDestroy. */
    private Timer swipeTimer;
    private int j = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listview);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        mDrawer = findViewById(R.id.drawer_layout);
        // The toggle is built once mDrawer is found, and it is attached as the drawer listener so
        // its icon follows the drawer's slide. onPostCreate and onConfigurationChanged keep it in
        // step afterwards.
        drawerToggle = setupDrawerToggle();
        mDrawer.setDrawerListener(drawerToggle);
        nvDrawer = findViewById(R.id.nvView);
        // Setup drawer view
        setupDrawerContent(nvDrawer);
        /*******************************
         * Tab Implementation
         *****************************/
        host = findViewById(R.id.tabHost);
        // setup() finds the tab widget and the content frame. It must run before any tab is added
        // when the TabHost comes from a layout rather than a TabActivity.
        host.setup();
        host.setPadding(0, 0, 0, 0);
        //Tab 1
        TabHost.TabSpec spec = host.newTabSpec("Tab One");
        // Each spec shows an existing child of the tab content by id. The tag string is what
        // onTabChanged receives later.
        spec.setContent(R.id.tab1);
        spec.setIndicator(getString(R.string.Tab1));
        host.addTab(spec);
        //Tab 2
        spec = host.newTabSpec("Tab Two");
        spec.setContent(R.id.tab2);
        spec.setIndicator(getString(R.string.Tab2));
        host.addTab(spec);
        // From here on, tags and content ids no longer share a number: tag "Tab Three" shows
        // R.id.tab4, and so on up to "Tab Twelve" with R.id.tab13. No R.id.tab3 is used.
        spec = host.newTabSpec("Tab Three");
        spec.setContent(R.id.tab4);
        spec.setIndicator(getString(R.string.Tab4));
        host.addTab(spec);
        spec = host.newTabSpec("Tab Fore");
        spec.setContent(R.id.tab5);
        spec.setIndicator(getString(R.string.Tab5));
        host.addTab(spec);
        spec = host.newTabSpec("Tab Five");
        spec.setContent(R.id.tab6);
        spec.setIndicator(getString(R.string.Tab6));
        host.addTab(spec);
        spec = host.newTabSpec("Tab Six");
        spec.setContent(R.id.tab7);
        spec.setIndicator(getString(R.string.Tab7));
        host.addTab(spec);
        spec = host.newTabSpec("Tab Seven");
        spec.setContent(R.id.tab8);
        spec.setIndicator(getString(R.string.Tab8));
        host.addTab(spec);
        spec = host.newTabSpec("Tab Eight");
        spec.setContent(R.id.tab9);
        spec.setIndicator(getString(R.string.Tab9));
        host.addTab(spec);
        spec = host.newTabSpec("Tab Nine");
        spec.setContent(R.id.tab10);
        spec.setIndicator(getString(R.string.Tab10));
        host.addTab(spec);
        spec = host.newTabSpec("Tab Ten");
        spec.setContent(R.id.tab11);
        spec.setIndicator(getString(R.string.Tab11));
        host.addTab(spec);
        spec = host.newTabSpec("Tab Eleven");
        spec.setContent(R.id.tab12);
        spec.setIndicator(getString(R.string.Tab12));
        host.addTab(spec);
        spec = host.newTabSpec("Tab Twelve");
        spec.setContent(R.id.tab13);
        spec.setIndicator(getString(R.string.Tab13));
        host.addTab(spec);

        //Set Tab Style.
        TextView t = host.getTabWidget().getChildAt(0).findViewById(android.R.id.title);
        // Children 0 to 11 exist because exactly twelve tabs were added above, in this order. With
        // fewer tabs, getChildAt returns null for the missing indices and the calls below throw.
        TextView t1 = host.getTabWidget().getChildAt(1).findViewById(android.R.id.title);
        TextView t2 = host.getTabWidget().getChildAt(2).findViewById(android.R.id.title);
        TextView t3 = host.getTabWidget().getChildAt(3).findViewById(android.R.id.title);
        TextView t4 = host.getTabWidget().getChildAt(4).findViewById(android.R.id.title);
        TextView t5 = host.getTabWidget().getChildAt(5).findViewById(android.R.id.title);
        TextView t6 = host.getTabWidget().getChildAt(6).findViewById(android.R.id.title);
        TextView t7 = host.getTabWidget().getChildAt(7).findViewById(android.R.id.title);
        TextView t8 = host.getTabWidget().getChildAt(8).findViewById(android.R.id.title);
        TextView t9 = host.getTabWidget().getChildAt(9).findViewById(android.R.id.title);
        TextView t10 = host.getTabWidget().getChildAt(10).findViewById(android.R.id.title);
        TextView t11 = host.getTabWidget().getChildAt(11).findViewById(android.R.id.title);

        t.setTypeface(null, Typeface.BOLD);
        t1.setTypeface(null, Typeface.BOLD);
        t2.setTypeface(null, Typeface.BOLD);
        t3.setTypeface(null, Typeface.BOLD);
        t4.setTypeface(null, Typeface.BOLD);
        t5.setTypeface(null, Typeface.BOLD);
        t6.setTypeface(null, Typeface.BOLD);
        t7.setTypeface(null, Typeface.BOLD);
        t8.setTypeface(null, Typeface.BOLD);
        t9.setTypeface(null, Typeface.BOLD);
        t10.setTypeface(null, Typeface.BOLD);
        t11.setTypeface(null, Typeface.BOLD);

        // Sp units make the size of 16 follow the user's font-size setting.
        t.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        t1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        t2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        t3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        t4.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        t5.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        t6.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        t7.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        t8.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        t9.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        t10.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        t11.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        // Runs before any task below is started, so the blank index-0 entries come first. Parsed
        // items then start at index 1 in the base, AL1 and AL2 groups.
        AddZero();
        /*******************************
         * Tab Implementation End
         *****************************/
        //Set Values to ListView
        listview = findViewById(R.id.listview);
        listview2 = findViewById(R.id.listview2);
        listview4 = findViewById(R.id.listview4);
        listview5 = findViewById(R.id.listview5);
        listview6 = findViewById(R.id.listview6);
        listview7 = findViewById(R.id.listview7);
        listview8 = findViewById(R.id.listview8);
        listview9 = findViewById(R.id.listview9);
        listview10 = findViewById(R.id.listview10);
        listview11 = findViewById(R.id.listview11);
        listview12 = findViewById(R.id.listview12);
        listview13 = findViewById(R.id.listview13);
        // Needs every ListView field found above, since it adds the header to listview and sets an
        // adapter on each list.
        setListViewAdapter();
        tv = findViewById(R.id.textView2);
        // A TextView only scrolls as a marquee while it is selected; whether this one is a marquee
        // is set by the layout.
        tv.setSelected(true);
        TV1 = findViewById(R.id.textView5);
        Tload = findViewById(R.id.textView9);
        l1 = findViewById(R.id.Linearlayout);
        l2 = findViewById(R.id.Linear);
        mPager = findViewById(R.id.pager);
        mAdView = findViewById(R.id.adView);
        headermenu = findViewById(R.id.headermenu);
        // One request object serves both banners, with loadAd called on each.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        headermenu.loadAd(adRequest);
        // Tload is shown only on the first tab. A tap on it switches to index 1, the second tab
        // added above.
        Tload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                host.setCurrentTab(1);
            }
        });
        /*********************************************
         * Tab Show Hide on Click.
         ********************************************/
        host.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(String tabId) {
                // Tags come from the TabSpecs above, and only "Tab One" keeps Tload. Visible()
                // sets Tload visible again without checking which tab is current.
                if (tabId.equals("Tab One")) {
                    Tload.setVisibility(View.VISIBLE);
                } else {
                    Tload.setVisibility(View.GONE);
                }
            }
        });
        // There are two start-up paths. With extras, only a NEWSID extra is acted on and no feed
        // or ad is loaded. With none, every feed, ad and player task starts.
        if (getIntent().getExtras() != null) {
            if (isInternetOn()) {
                // Each key is read with getString, which gives null for a value that isn't a
                // String. Only the NEWSID value is used: it goes to newsnotification, which opens
                // on top of this activity.
                for (String key : getIntent().getExtras().keySet()) {
                    String value = getIntent().getExtras().getString(key);
                    if (key.equals("NEWSID")) {
                        Intent newsno = new Intent(this, newsnotification.class);
                        newsno.putExtra("NEWSID", value);
                        startActivity(newsno);
                    }
                }
            }
        } else {
            if (getIntent().getExtras() == null) {
                if (isInternetOn()) {
                    // Every task here runs on THREAD_POOL_EXECUTOR, so the fetches run in parallel
                    // and can finish in any order. The parsers must not depend on which result
                    // arrives first.
                    new GetJsonFromUrlTask(this, getString(R.string.Domain_name) + "latestnews.php", 0, true).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    Video();
                    Category();
                    Advt();
                    BreakingNews();
                    /*For Youtube Video*/
                    YouTubePlayerSupportFragment youTubePlayerFragment = (YouTubePlayerSupportFragment) getSupportFragmentManager()
                            .findFragmentById(R.id.youtube_fragment);
                    // The fragment must exist in activity_listview; otherwise the lookup gives
                    // null and initialize throws. This activity receives the success or failure
                    // callback below.
                    youTubePlayerFragment.initialize(getString(R.string.Youtube_Api), this);
                    //For News Popup
                    LoadPopup();
                    //City News.
                    String id = SaveSharedPreference.getUserName(getApplicationContext());
                    citynews(id);
                    //Tab News
                    new GetJsonFromUrlTaskTabCategory(this, (getString(R.string.Domain_name) + "categorynews.php"), "14", 1, false, 3).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    new GetJsonFromUrlTaskTabCategory(this, (getString(R.string.Domain_name) + "categorynews.php"), "37", 1, false, 4).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    new GetJsonFromUrlTaskTabCategory(this, (getString(R.string.Domain_name) + "categorynews.php"), "38", 1, false, 5).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    new GetJsonFromUrlTaskTabCategory(this, (getString(R.string.Domain_name) + "categorynews.php"), "23", 1, false, 6).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    new GetJsonFromUrlTaskTabCategory(this, (getString(R.string.Domain_name) + "categorynews.php"), "40", 1, false, 7).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    new GetJsonFromUrlTaskTabCategory(this, (getString(R.string.Domain_name) + "categorynews.php"), "36", 1, false, 8).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    new GetJsonFromUrlTaskTabCategory(this, (getString(R.string.Domain_name) + "categorynews.php"), "31", 1, false, 9).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    new GetJsonFromUrlTaskTabCategory(this, (getString(R.string.Domain_name) + "categorynews.php"), "39", 1, false, 10).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    new GetJsonFromUrlTaskTabCategory(this, (getString(R.string.Domain_name) + "categorynews.php"), "35", 1, false, 11).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    new GetJsonFromUrlTaskTabCategory(this, (getString(R.string.Domain_name) + "categorynews.php"), "33", 1, false, 12).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                }
            }
        }
    }

    //--------------------------------------------------------------------------
    // Empty placeholder entries at index 0
    private void AddZero() {
        // Uses add(0, ...) but runs while the lists are still empty, so each blank lands at index
        // 0 either way. Calling it again after items arrive would shift every item up by one and
        // throw off the position lookups. Only the base, AL1 and AL2 groups get a blank.
        NewsIdAL.add(0, "");
        HeadingAL.add(0, "");
        DescriptionAL.add(0, "");
        DatetimeAL.add(0, "");
        ImageURLAL.add(0, "");
        VideoIdAL.add(0, "");
        NewsIdAL1.add(0, "");
        HeadingAL1.add(0, "");
        DescriptionAL1.add(0, "");
        DatetimeAL1.add(0, "");
        ImageURLAL1.add(0, "");
        VideoIdAL1.add(0, "");
        NewsIdAL2.add(0, "");
        HeadingAL2.add(0, "");
        DescriptionAL2.add(0, "");
        DatetimeAL2.add(0, "");
        ImageURLAL2.add(0, "");
        VideoIdAL2.add(0, "");
    }

    //--------------------------------------------------------------------------
    // Show main content once latest news is loaded
    private void Visible() {
        // Shows both layouts, TV1, Tload and both banners. It is called at the end of
        // parseJsonResponse even when that parse failed, so the screen appears whether or not any
        // rows were added.
        l1.setVisibility(View.VISIBLE);
        TV1.setVisibility(View.VISIBLE);
        l2.setVisibility(View.VISIBLE);
        Tload.setVisibility(View.VISIBLE);
        mAdView.setVisibility(View.VISIBLE);
        headermenu.setVisibility(View.VISIBLE);
    }

    //--------------------------------------------------------------------------
    //  ListView Adapter
    private void setListViewAdapter() {
        // Fresh row lists are created here and handed to the adapters below. The parsers append to
        // these same lists, so replacing a list later would also mean replacing its adapter.
        newses = new ArrayList<>();
        newsesOne = new ArrayList<>();
        newsesThree = new ArrayList<>();
        newsesFour = new ArrayList<>();
        newsesFive = new ArrayList<>();
        newsesSix = new ArrayList<>();
        newsesSeven = new ArrayList<>();
        newsesEight = new ArrayList<>();
        newsesNine = new ArrayList<>();
        newsesTen = new ArrayList<>();
        newsesEleven = new ArrayList<>();
        newsesTwelve = new ArrayList<>();
        // All twelve adapters are CustomListViewAdapter instances, each built over the newses list
        // of the same rank.
        adapter = new CustomListViewAdapter(this, newses);
        adapterOne = new CustomListViewAdapter(this, newsesOne);
        adapterThree = new CustomListViewAdapter(this, newsesThree);
        adapterFour = new CustomListViewAdapter(this, newsesFour);
        adapterFive = new CustomListViewAdapter(this, newsesFive);
        adapterSix = new CustomListViewAdapter(this, newsesSix);
        adapterSeven = new CustomListViewAdapter(this, newsesSeven);
        adapterEight = new CustomListViewAdapter(this, newsesEight);
        adapterNine = new CustomListViewAdapter(this, newsesNine);
        adapterTen = new CustomListViewAdapter(this, newsesTen);
        adapterEleven = new CustomListViewAdapter(this, newsesEleven);
        adapterTwelve = new CustomListViewAdapter(this, newsesTwelve);
        LayoutInflater inflater = getLayoutInflater();
        ViewGroup footer, header;
        // Both views are inflated with listview as the parent but not attached to it. If inflation
        // fails, the trace is printed and listview gets neither header nor footer, and its row
        // positions then no longer match the blank index-0 entry of the base group.
        try {
            footer = (ViewGroup) inflater.inflate(R.layout.footer_layout_load, listview, false);
            header = (ViewGroup) inflater.inflate(R.layout.header_layout, listview, false);
            // Add header and footer to listview. The footer is no row: a tap on it has no item.
            listview.addHeaderView(header);
            listview.addFooterView(footer, null, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Set list view Adapter
        listview.setAdapter(adapter);
        // These lists have no header, which is why the AL1 and AL2 handlers add one to the
        // position.
        listview2.setAdapter(adapterOne);
        listview4.setAdapter(adapterThree);
        listview5.setAdapter(adapterFour);
        listview6.setAdapter(adapterFive);
        listview7.setAdapter(adapterSix);
        listview8.setAdapter(adapterSeven);
        listview9.setAdapter(adapterEight);
        listview10.setAdapter(adapterNine);
        listview11.setAdapter(adapterTen);
        listview12.setAdapter(adapterEleven);
        listview13.setAdapter(adapterTwelve);


    }

    //--------------------------------------------------------------------------
    // Internet Connectivity
    private boolean isInternetOn() {
        // Returns true if the mobile or the wifi network is connected or connecting.
        boolean connected = false;
        // get Connectivity Manager object to check connection
        ConnectivityManager connec = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // A device without one of the two, such as a wifi-only tablet, has no info for it: its
        // state is left null and matches no branch.
        NetworkInfo.State mobile = connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) == null ? null : connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState();
        NetworkInfo.State wifi = connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI) == null ? null : connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState();

        // Check for network connections
        if (mobile == NetworkInfo.State.CONNECTED
                || mobile == NetworkInfo.State.CONNECTING
                || wifi == NetworkInfo.State.CONNECTING
                || wifi == NetworkInfo.State.CONNECTED) {
            // if connected with internet
            connected = true;

        } else if (mobile == NetworkInfo.State.DISCONNECTED
                || wifi == NetworkInfo.State.DISCONNECTED) {

            // Reached only when neither network is connected or connecting and at least one
            // reports DISCONNECTED, for example mobile DISCONNECTED with wifi null. CLEAR_TOP
            // finishes anything above an existing error404 in the task. Other states, such as both
            // null or SUSPENDED, return false with no error screen.
            Intent error = new Intent(this, error404.class);
            error.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(error);


        }
        // True when either network is connected or connecting, for example mobile null and wifi
        // CONNECTED.
        return connected;
    }


    /***************************************************************
     * Async Task
     ***************************************************************/
    //        JSON LISTVIEW
    public void parseJsonResponse(String Jsondata) {
        // Must run on the main thread, because it sets a click listener and notifies an adapter.
        // Each call appends to the base group and to newses, and earlier rows are kept.
        try {
            JSONObject jsonDataObject = new JSONObject(Jsondata);
            // Reading "news" with getString and parsing the text again accepts either a real array
            // or a string holding array text. A missing key, or text that isn't an array, throws
            // JSONException to the catch below.
            JSONArray newsItems = new JSONArray(jsonDataObject.getString("news"));
            for (int i = 0; i < newsItems.length(); i++) {
                JSONObject item = newsItems.getJSONObject(i);
                News news = new News();
                // All seven keys read here must be present in every item. getString throws on the
                // first one missing; the items parsed before it stay in the lists, but the
                // listener and notifyDataSetChanged below are skipped.
                String newsHeadingRaw = item.getString("news_heading"), newsDescriptRaw = item.getString("news_description").trim(), newsImageurl = item.getString("news_image");
                // The video id is trimmed and stripped of every slash, so " ab/cd/ " becomes
                // "abcd". Apart from parseJsonResponseOne, the other parsers keep the id as sent.
                String newsDate = item.getString("news_date"), newsTime = item.getString("news_time"), Newsid = item.getString("nid"), videoid = item.getString("news_video").trim().replace("/", "");
                String DateTime = newsDate + " " + newsTime;
                String ImageUrl;
                // An empty image name gets the bundled app logo as an android.resource URI. Any
                // other name is appended to the Domain_name string plus admin/upload/, so "a.jpg"
                // becomes that domain text followed by admin/upload/a.jpg.
                if (newsImageurl.equals("")) {
                    ImageUrl = "android.resource://com.ellevel.sn/drawable/applogo";

                } else {
                    ImageUrl = getString(R.string.Domain_name) + "admin/upload/" + newsImageurl;
                }

                // Html.fromHtml drops tags and decodes entities, so "<b>A &amp; B</b>" becomes "A
                // & B".
                String NewsHeadingoriginal = Html.fromHtml(newsHeadingRaw).toString();
                String NewsDescriptionoriginal = Html.fromHtml(newsDescriptRaw).toString();
                String description;

                // The row text is cut to 150 characters. A 200-character description keeps
                // characters 0 to 149 and shows 153 once the suffix is added below. A 40-character
                // one is kept whole, and an empty one shows only the suffix.
                if (NewsDescriptionoriginal.length() < 1) {
                    description = "";
                } else {
                    if (NewsDescriptionoriginal.length() < 150) {
                        description = NewsDescriptionoriginal;
                    } else {
                        description = NewsDescriptionoriginal.substring(0, 150);

                    }
                }

                // The lists keep the full decoded description, not the cut one, so the detail
                // screen gets the whole text through DESC.
                NewsIdAL.add(Newsid);
                HeadingAL.add(NewsHeadingoriginal);
                DescriptionAL.add(NewsDescriptionoriginal);
                ImageURLAL.add(ImageUrl);
                DatetimeAL.add(DateTime);
                VideoIdAL.add(videoid);
                // The dots are appended whether or not anything was cut.
                description += "...";
                news.setHeading(NewsHeadingoriginal);
                news.setImageUrl(ImageUrl);
                news.setDescription(description);
                news.setDatetime(DateTime);
                newses.add(news);
            }
            // The listener is set again on every call, with the same logic each time. Position 0
            // is the header, which lines up with the blank index-0 entry, so position 1 reads
            // index 1, the first parsed item.
            listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int i, long l) {

                    String newsid = NewsIdAL.get(i).toString();
                    String image = ImageURLAL.get(i).toString();
                    String heading = HeadingAL.get(i).toString();
                    String desc = DescriptionAL.get(i).toString();
                    String datetime = DatetimeAL.get(i).toString();
                    String videoid = VideoIdAL.get(i).toString();
                    Intent newsnotify = new Intent(ListViewActivity.this, newssingle.class);


                    newsnotify.putExtra("NEWSID", newsid);
                    newsnotify.putExtra("IMAGE", image);
                    newsnotify.putExtra("HEADING", heading);
                    newsnotify.putExtra("DESC", desc);
                    newsnotify.putExtra("DATETIME", datetime);
                    newsnotify.putExtra("VIDEOID", videoid);
                    // newssingle opens on top, and this screen keeps its loaded lists.
                    startActivity(newsnotify);


                }
            });
            // Rows added to newses appear only once the adapter is told. This is skipped when the
            // loop throws.
            adapter.notifyDataSetChanged();

        } catch (JSONException e) {
            e.printStackTrace();
        }
		// Outside the try, so the main layouts are shown even when the response could not be
		// parsed.
		Visible();
    }

    //        Second tab news
    public void parseJsonResponseOne(String Jsondata) {
        // Parses the same way as parseJsonResponse, but into listview2, newsesOne and the AL1
        // group. It also trims the decoded heading and description, and it does not call
        // Visible().
        JSONObject jsonDataObject = null;
        try {
            jsonDataObject = new JSONObject(Jsondata);
            JSONArray newsItems = new JSONArray(jsonDataObject.getString("news"));
            for (int i = 0; i < newsItems.length(); i++) {
                JSONObject item = newsItems.getJSONObject(i);
                News news = new News();
                String newsHeadingRaw = item.getString("news_heading"), newsDescriptRaw = item.getString("news_description").trim(), newsImageurl = item.getString("news_image");
                String newsDate = item.getString("news_date"), newsTime = item.getString("news_time"), Newsid = item.getString("nid"), videoid = item.getString("news_video").trim().replace("/", "");
                String DateTime = newsDate + " " + newsTime;
                String ImageUrl;
                if (newsImageurl.equals("")) {
                    ImageUrl = "android.resource://com.ellevel.sn/drawable/applogo";

                } else {
                    ImageUrl = getString(R.string.Domain_name) + "admin/upload/" + newsImageurl;
                }

                // Trimming after the HTML conversion removes leading and trailing whitespace that
                // the conversion leaves, which the trim on the raw string cannot reach.
                String NewsHeadingoriginal = Html.fromHtml(newsHeadingRaw).toString().trim();
                String NewsDescriptionoriginal = Html.fromHtml(newsDescriptRaw).toString().trim();
                String description;

                if (NewsDescriptionoriginal.length() < 1) {
                    description = "";
                } else {
                    if (NewsDescriptionoriginal.length() < 150) {
                        description = NewsDescriptionoriginal;
                    } else {
                        description = NewsDescriptionoriginal.substring(0, 150);

                    }
                }

                // These AL1 lists are also read by position in CityNewsClickListener through the
                // task's activity. Everything appended to them shares one index sequence after the
                // blank entry.
                NewsIdAL1.add(Newsid);
                HeadingAL1.add(NewsHeadingoriginal);
                DescriptionAL1.add(NewsDescriptionoriginal);
                ImageURLAL1.add(ImageUrl);
                DatetimeAL1.add(DateTime);
                VideoIdAL1.add(videoid);
                description += "...";
                news.setHeading(NewsHeadingoriginal);
                news.setImageUrl(ImageUrl);
                news.setDescription(description);
                news.setDatetime(DateTime);
                newsesOne.add(news);
            }
            listview2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int i, long l) {
                    // listview2 has no header: row 0 reads index 1, past the blank AddZero entry.
                    i = i + 1;

                    String newsid = NewsIdAL1.get(i).toString();
                    String image = ImageURLAL1.get(i).toString();
                    String heading = HeadingAL1.get(i).toString();
                    String desc = DescriptionAL1.get(i).toString();
                    String datetime = DatetimeAL1.get(i).toString();
                    String videoid = VideoIdAL1.get(i).toString();
                    Intent newsnotify = new Intent(ListViewActivity.this, newssingle.class);

                    newsnotify.putExtra("NEWSID", newsid);
                    newsnotify.putExtra("IMAGE", image);
                    newsnotify.putExtra("HEADING", heading);
                    newsnotify.putExtra("DESC", desc);
                    newsnotify.putExtra("DATETIME", datetime);
                    newsnotify.putExtra("VIDEOID", videoid);
                    startActivity(newsnotify);
                }
            });
            // As in the first parser, the listener and this notify run only when every item
            // parsed.
            adapterOne.notifyDataSetChanged();


        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    //    		Video Listview


    public void parseJsonResponseVideolist(String Jsondata) {
        // Feeds listview4 through newsesThree and the AL2 group, which tabnewscountry also appends
        // to. Unlike the first two parsers, it reads "news" with getJSONArray, so a string value
        // there throws, and it keeps the video id as sent.
        try {
            JSONObject jsonDataObject = new JSONObject(Jsondata);
            JSONArray newsItems = jsonDataObject.getJSONArray("news");
            for (int i = 0; i < newsItems.length(); i++) {
                JSONObject item = newsItems.getJSONObject(i);
                News news = new News();
                String newsHeadingRaw = item.getString("news_heading"), newsDescriptRaw = item.getString("news_description").trim(), newsImageurl = item.getString("news_image");
                String newsDate = item.getString("news_date"), newsTime = item.getString("news_time"), Newsid = item.getString("nid"), videoid = item.getString("news_video");
                String DateTime = newsDate + " " + newsTime;
                String ImageUrl;
                if (newsImageurl.equals("")) {
                    ImageUrl = "android.resource://com.ellevel.sn/drawable/applogo";

                } else {
                    ImageUrl = getString(R.string.Domain_name) + "admin/upload/" + newsImageurl;
                }

                String NewsHeadingoriginal = Html.fromHtml(newsHeadingRaw).toString();
                String NewsDescriptionoriginal = Html.fromHtml(newsDescriptRaw).toString();
                String description;

                if (NewsDescriptionoriginal.length() < 1) {
                    description = "";
                } else {
                    if (NewsDescriptionoriginal.length() < 150) {
                        description = NewsDescriptionoriginal;
                    } else {
                        description = NewsDescriptionoriginal.substring(0, 150);

                    }
                }

                NewsIdAL2.add(Newsid);
                HeadingAL2.add(NewsHeadingoriginal);
                DescriptionAL2.add(NewsDescriptionoriginal);
                ImageURLAL2.add(ImageUrl);
                DatetimeAL2.add(DateTime);
                VideoIdAL2.add(videoid);
                // Rows here end in "...Read More" instead of "...", so a 10-character description
                // shows as those 10 characters followed by ...Read More.
                description += "...Read More";
                news.setHeading(NewsHeadingoriginal);
                news.setImageUrl(ImageUrl);
                news.setDescription(description);
                news.setDatetime(DateTime);
                newsesThree.add(news);
            }

            // Whichever of this method and tabnewscountry runs last installs the listener. Both do
            // the same lookup, so the result doesn't depend on their order. Row 0 reads AL2 index
            // 1.
            listview4.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int i, long l) {
                    i = i + 1;

                    String newsid = NewsIdAL2.get(i).toString();
                    String image = ImageURLAL2.get(i).toString();
                    String heading = HeadingAL2.get(i).toString();
                    String desc = DescriptionAL2.get(i).toString();
                    String datetime = DatetimeAL2.get(i).toString();
                    String videoid = VideoIdAL2.get(i).toString();
                    Intent newsnotify = new Intent(ListViewActivity.this, newssingle.class);


                    newsnotify.putExtra("NEWSID", newsid);
                    newsnotify.putExtra("IMAGE", image);
                    newsnotify.putExtra("HEADING", heading);
                    newsnotify.putExtra("DESC", desc);
                    newsnotify.putExtra("DATETIME", datetime);
                    newsnotify.putExtra("VIDEOID", videoid);
                    startActivity(newsnotify);

                }
            });
            // One notify covers every row in newsesThree, including rows that tabnewscountry
            // appended.
            adapterThree.notifyDataSetChanged();

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // END LOAD VIDEO LISTVIEW
    // BREAKING NEWS
    private void BreakingNews() {
        // Starts BreakingNewsAsync with this activity on the thread pool, alongside the other
        // start-up tasks.
        new BreakingNewsAsync(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    // ADVERTISE
    private void Advt() {
        // Starts AdvtSliderAsync with this activity on the thread pool. init() below is what
        // builds the slider from AdvtImageUrlAL.
        new AdvtSliderAsync(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    //Load Tab News;
    public void tabnews(String Jsondata) {
        {
            // Parses a category feed into listview5, newsesFour and the AL3 group. The steps match
            // parseJsonResponseVideolist, and only the target lists and list view differ.
            try {
                JSONObject jsonDataObject = new JSONObject(Jsondata);
                JSONArray newsItems = jsonDataObject.getJSONArray("news");
                for (int i = 0; i < newsItems.length(); i++) {
                    JSONObject item = newsItems.getJSONObject(i);
                    News news = new News();
                    String newsHeadingRaw = item.getString("news_heading"), newsDescriptRaw = item.getString("news_description").trim(), newsImageurl = item.getString("news_image");
                    String newsDate = item.getString("news_date"), newsTime = item.getString("news_time"), Newsid = item.getString("nid"), videoid = item.getString("news_video");
                    String DateTime = newsDate + " " + newsTime;
                    String ImageUrl;
                    if (newsImageurl.equals("")) {
                        ImageUrl = "android.resource://com.ellevel.sn/drawable/applogo";

                    } else {
                        ImageUrl = getString(R.string.Domain_name) + "admin/upload/" + newsImageurl;
                    }

                    String NewsHeadingoriginal = Html.fromHtml(newsHeadingRaw).toString();
                    String NewsDescriptionoriginal = Html.fromHtml(newsDescriptRaw).toString();
                    String description;

                    if (NewsDescriptionoriginal.length() < 1) {
                        description = "";
                    } else {
                        if (NewsDescriptionoriginal.length() < 150) {
                            description = NewsDescriptionoriginal;
                        } else {
                            description = NewsDescriptionoriginal.substring(0, 150);

                        }
                    }

                    // AL3 has no blank entry, so the nth parsed item lands at index n-1, the same
                    // as its row position in listview5.
                    NewsIdAL3.add(Newsid);
                    HeadingAL3.add(NewsHeadingoriginal);
                    DescriptionAL3.add(NewsDescriptionoriginal);
                    ImageURLAL3.add(ImageUrl);
                    DatetimeAL3.add(DateTime);
                    VideoIdAL3.add(videoid);
                    description += "...Read More";
                    news.setHeading(NewsHeadingoriginal);
                    news.setImageUrl(ImageUrl);
                    news.setDescription(description);
                    news.setDatetime(DateTime);
                    newsesFour.add(news);
                }
                // Row 0 reads index 0 directly. A second response for this tab appends after the
                // first, and positions stay aligned because rows and lists grow in the same loop.
                listview5.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int i, long l) {


                        String newsid = NewsIdAL3.get(i).toString();
                        String image = ImageURLAL3.get(i).toString();
                        String heading = HeadingAL3.get(i).toString();
                        String desc = DescriptionAL3.get(i).toString();
                        String datetime = DatetimeAL3.get(i).toString();
                        String videoid = VideoIdAL3.get(i).toString();
                        Intent newsnotify = new Intent(ListViewActivity.this, newssingle.class);


                        newsnotify.putExtra("NEWSID", newsid);
                        newsnotify.putExtra("IMAGE", image);
                        newsnotify.putExtra("HEADING", heading);
                        newsnotify.putExtra("DESC", desc);
                        newsnotify.putExtra("DATETIME", datetime);
                        newsnotify.putExtra("VIDEOID", videoid);
                        startActivity(newsnotify);

                    }
                });
                // If the loop throws part way, this notify is skipped, although the rows added
                // before the failure are already in newsesFour.
                adapterFour.notifyDataSetChanged();


            } catch (JSONException e) {
                e.printStackTrace();
            }

        }


    }


    //Load Tab News;
    public void tabnewssuno(String Jsondata) {
        {
            // Parses a category feed into listview6, newsesFive and the AL4 group, following the
            // same steps as tabnews.
            try {
                JSONObject jsonDataObject = new JSONObject(Jsondata);
                // getJSONArray requires "news" to be an array. An empty array, such as
                // {"news":[]}, adds nothing, but the listener is still set and the adapter still
                // notified.
                JSONArray newsItems = jsonDataObject.getJSONArray("news");
                for (int i = 0; i < newsItems.length(); i++) {
                    JSONObject item = newsItems.getJSONObject(i);
                    News news = new News();
                    String newsHeadingRaw = item.getString("news_heading"), newsDescriptRaw = item.getString("news_description").trim(), newsImageurl = item.getString("news_image");
                    String newsDate = item.getString("news_date"), newsTime = item.getString("news_time"), Newsid = item.getString("nid"), videoid = item.getString("news_video");
                    String DateTime = newsDate + " " + newsTime;
                    String ImageUrl;
                    if (newsImageurl.equals("")) {
                        ImageUrl = "android.resource://com.ellevel.sn/drawable/applogo";

                    } else {
                        ImageUrl = getString(R.string.Domain_name) + "admin/upload/" + newsImageurl;
                    }

                    String NewsHeadingoriginal = Html.fromHtml(newsHeadingRaw).toString();
                    String NewsDescriptionoriginal = Html.fromHtml(newsDescriptRaw).toString();
                    String description;

                    if (NewsDescriptionoriginal.length() < 1) {
                        description = "";
                    } else {
                        if (NewsDescriptionoriginal.length() < 150) {
                            description = NewsDescriptionoriginal;
                        } else {
                            description = NewsDescriptionoriginal.substring(0, 150);

                        }
                    }

                    NewsIdAL4.add(Newsid);
                    HeadingAL4.add(NewsHeadingoriginal);
                    DescriptionAL4.add(NewsDescriptionoriginal);
                    ImageURLAL4.add(ImageUrl);
                    DatetimeAL4.add(DateTime);
                    VideoIdAL4.add(videoid);
                    description += "...Read More";
                    news.setHeading(NewsHeadingoriginal);
                    news.setImageUrl(ImageUrl);
                    news.setDescription(description);
                    news.setDatetime(DateTime);
                    newsesFive.add(news);
                }
                // Tapping row k reads index k of all six AL4 lists. Each row has an entry there
                // because the row and its list entries are added in the same loop pass.
                listview6.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int i, long l) {


                        String newsid = NewsIdAL4.get(i).toString();
                        String image = ImageURLAL4.get(i).toString();
                        String heading = HeadingAL4.get(i).toString();
                        String desc = DescriptionAL4.get(i).toString();
                        String datetime = DatetimeAL4.get(i).toString();
                        String videoid = VideoIdAL4.get(i).toString();
                        Intent newsnotify = new Intent(ListViewActivity.this, newssingle.class);


                        newsnotify.putExtra("NEWSID", newsid);
                        newsnotify.putExtra("IMAGE", image);
                        newsnotify.putExtra("HEADING", heading);
                        newsnotify.putExtra("DESC", desc);
                        newsnotify.putExtra("DATETIME", datetime);
                        newsnotify.putExtra("VIDEOID", videoid);
                        startActivity(newsnotify);

                    }
                });
                adapterFive.notifyDataSetChanged();


            } catch (JSONException e) {
                e.printStackTrace();
            }

        }


    }

    //Load Tab News;
    public void tabnewslok(String Jsondata) {
        {
            // Parses a category feed into listview7, newsesSix and the AL5 group, following the
            // same steps as tabnews.
            try {
                JSONObject jsonDataObject = new JSONObject(Jsondata);
                JSONArray newsItems = jsonDataObject.getJSONArray("news");
                for (int i = 0; i < newsItems.length(); i++) {
                    JSONObject item = newsItems.getJSONObject(i);
                    News news = new News();
                    String newsHeadingRaw = item.getString("news_heading"), newsDescriptRaw = item.getString("news_description").trim(), newsImageurl = item.getString("news_image");
                    String newsDate = item.getString("news_date"), newsTime = item.getString("news_time"), Newsid = item.getString("nid"), videoid = item.getString("news_video");
                    String DateTime = newsDate + " " + newsTime;
                    String ImageUrl;
                    if (newsImageurl.equals("")) {
                        ImageUrl = "android.resource://com.ellevel.sn/drawable/applogo";

                    } else {
                        // The image path is built exactly as in the other parsers, so an image
                        // stored under one name resolves to the same URL in every tab.
                        ImageUrl = getString(R.string.Domain_name) + "admin/upload/" + newsImageurl;
                    }

                    String NewsHeadingoriginal = Html.fromHtml(newsHeadingRaw).toString();
                    String NewsDescriptionoriginal = Html.fromHtml(newsDescriptRaw).toString();
                    String description;

                    if (NewsDescriptionoriginal.length() < 1) {
                        description = "";
                    } else {
                        if (NewsDescriptionoriginal.length() < 150) {
                            description = NewsDescriptionoriginal;
                        } else {
                            description = NewsDescriptionoriginal.substring(0, 150);

                        }
                    }

                    NewsIdAL5.add(Newsid);
                    HeadingAL5.add(NewsHeadingoriginal);
                    DescriptionAL5.add(NewsDescriptionoriginal);
                    ImageURLAL5.add(ImageUrl);
                    DatetimeAL5.add(DateTime);
                    VideoIdAL5.add(videoid);
                    description += "...Read More";
                    news.setHeading(NewsHeadingoriginal);
                    news.setImageUrl(ImageUrl);
                    news.setDescription(description);
                    news.setDatetime(DateTime);
                    newsesSix.add(news);
                }
                // The handler indexes the AL5 lists by the raw row position, since listview7 has
                // no header and AL5 no blank entry.
                listview7.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int i, long l) {


                        String newsid = NewsIdAL5.get(i).toString();
                        String image = ImageURLAL5.get(i).toString();
                        String heading = HeadingAL5.get(i).toString();
                        String desc = DescriptionAL5.get(i).toString();
                        String datetime = DatetimeAL5.get(i).toString();
                        String videoid = VideoIdAL5.get(i).toString();
                        Intent newsnotify = new Intent(ListViewActivity.this, newssingle.class);


                        newsnotify.putExtra("NEWSID", newsid);
                        newsnotify.putExtra("IMAGE", image);
                        newsnotify.putExtra("HEADING", heading);
                        newsnotify.putExtra("DESC", desc);
                        newsnotify.putExtra("DATETIME", datetime);
                        newsnotify.putExtra("VIDEOID", videoid);
                        startActivity(newsnotify);

                    }
                });
                adapterSix.notifyDataSetChanged();


            } catch (JSONException e) {
                e.printStackTrace();
            }

        }


    }

    //Load Tab News;
    public void tabnewschunav(String Jsondata) {
        {
            // Parses a category feed into listview8, newsesSeven and the AL6 group, following the
            // same steps as tabnews.
            try {
                JSONObject jsonDataObject = new JSONObject(Jsondata);
                JSONArray newsItems = jsonDataObject.getJSONArray("news");
                for (int i = 0; i < newsItems.length(); i++) {
                    JSONObject item = newsItems.getJSONObject(i);
                    News news = new News();
                    String newsHeadingRaw = item.getString("news_heading"), newsDescriptRaw = item.getString("news_description").trim(), newsImageurl = item.getString("news_image");
                    String newsDate = item.getString("news_date"), newsTime = item.getString("news_time"), Newsid = item.getString("nid"), videoid = item.getString("news_video");
                    String DateTime = newsDate + " " + newsTime;
                    String ImageUrl;
                    if (newsImageurl.equals("")) {
                        ImageUrl = "android.resource://com.ellevel.sn/drawable/applogo";

                    } else {
                        ImageUrl = getString(R.string.Domain_name) + "admin/upload/" + newsImageurl;
                    }

                    String NewsHeadingoriginal = Html.fromHtml(newsHeadingRaw).toString();
                    String NewsDescriptionoriginal = Html.fromHtml(newsDescriptRaw).toString();
                    String description;

                    if (NewsDescriptionoriginal.length() < 1) {
                        description = "";
                    } else {
                        if (NewsDescriptionoriginal.length() < 150) {
                            description = NewsDescriptionoriginal;
                        } else {
                            description = NewsDescriptionoriginal.substring(0, 150);

                        }
                    }

                    // The AL6 lists get the full description, while the News row gets the version
                    // cut to 150 characters with "...Read More" appended.
                    NewsIdAL6.add(Newsid);
                    HeadingAL6.add(NewsHeadingoriginal);
                    DescriptionAL6.add(NewsDescriptionoriginal);
                    ImageURLAL6.add(ImageUrl);
                    DatetimeAL6.add(DateTime);
                    VideoIdAL6.add(videoid);
                    description += "...Read More";
                    news.setHeading(NewsHeadingoriginal);
                    news.setImageUrl(ImageUrl);
                    news.setDescription(description);
                    news.setDatetime(DateTime);
                    newsesSeven.add(news);
                }
                // DESC carries the full text from DescriptionAL6, not the shortened row text.
                listview8.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int i, long l) {


                        String newsid = NewsIdAL6.get(i).toString();
                        String image = ImageURLAL6.get(i).toString();
                        String heading = HeadingAL6.get(i).toString();
                        String desc = DescriptionAL6.get(i).toString();
                        String datetime = DatetimeAL6.get(i).toString();
                        String videoid = VideoIdAL6.get(i).toString();
                        Intent newsnotify = new Intent(ListViewActivity.this, newssingle.class);


                        newsnotify.putExtra("NEWSID", newsid);
                        newsnotify.putExtra("IMAGE", image);
                        newsnotify.putExtra("HEADING", heading);
                        newsnotify.putExtra("DESC", desc);
                        newsnotify.putExtra("DATETIME", datetime);
                        newsnotify.putExtra("VIDEOID", videoid);
                        startActivity(newsnotify);

                    }
                });
                adapterSeven.notifyDataSetChanged();


            } catch (JSONException e) {
                e.printStackTrace();
            }

        }


    }

    //Load Tab News;
    public void tabnewssarkari(String Jsondata) {
        {
            // Parses a category feed into listview9, newsesEight and the AL7 group, following the
            // same steps as tabnews.
            try {
                JSONObject jsonDataObject = new JSONObject(Jsondata);
                JSONArray newsItems = jsonDataObject.getJSONArray("news");
                // A JSONException on the item at index 3, for example, leaves items 0 to 2 in the
                // AL7 lists and in newsesEight. The listener and the notify below are then
                // skipped.
                for (int i = 0; i < newsItems.length(); i++) {
                    JSONObject item = newsItems.getJSONObject(i);
                    News news = new News();
                    String newsHeadingRaw = item.getString("news_heading"), newsDescriptRaw = item.getString("news_description").trim(), newsImageurl = item.getString("news_image");
                    String newsDate = item.getString("news_date"), newsTime = item.getString("news_time"), Newsid = item.getString("nid"), videoid = item.getString("news_video");
                    String DateTime = newsDate + " " + newsTime;
                    String ImageUrl;
                    if (newsImageurl.equals("")) {
                        ImageUrl = "android.resource://com.ellevel.sn/drawable/applogo";

                    } else {
                        ImageUrl = getString(R.string.Domain_name) + "admin/upload/" + newsImageurl;
                    }

                    String NewsHeadingoriginal = Html.fromHtml(newsHeadingRaw).toString();
                    String NewsDescriptionoriginal = Html.fromHtml(newsDescriptRaw).toString();
                    String description;

                    if (NewsDescriptionoriginal.length() < 1) {
                        description = "";
                    } else {
                        if (NewsDescriptionoriginal.length() < 150) {
                            description = NewsDescriptionoriginal;
                        } else {
                            description = NewsDescriptionoriginal.substring(0, 150);

                        }
                    }

                    NewsIdAL7.add(Newsid);
                    HeadingAL7.add(NewsHeadingoriginal);
                    DescriptionAL7.add(NewsDescriptionoriginal);
                    ImageURLAL7.add(ImageUrl);
                    DatetimeAL7.add(DateTime);
                    VideoIdAL7.add(videoid);
                    description += "...Read More";
                    news.setHeading(NewsHeadingoriginal);
                    news.setImageUrl(ImageUrl);
                    news.setDescription(description);
                    news.setDatetime(DateTime);
                    newsesEight.add(news);
                }
                // The listener is replaced on each call, with the same lookup into the AL7 lists.
                listview9.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int i, long l) {


                        String newsid = NewsIdAL7.get(i).toString();
                        String image = ImageURLAL7.get(i).toString();
                        String heading = HeadingAL7.get(i).toString();
                        String desc = DescriptionAL7.get(i).toString();
                        String datetime = DatetimeAL7.get(i).toString();
                        String videoid = VideoIdAL7.get(i).toString();
                        Intent newsnotify = new Intent(ListViewActivity.this, newssingle.class);


                        newsnotify.putExtra("NEWSID", newsid);
                        newsnotify.putExtra("IMAGE", image);
                        newsnotify.putExtra("HEADING", heading);
                        newsnotify.putExtra("DESC", desc);
                        newsnotify.putExtra("DATETIME", datetime);
                        newsnotify.putExtra("VIDEOID", videoid);
                        startActivity(newsnotify);

                    }
                });
                adapterEight.notifyDataSetChanged();


            } catch (JSONException e) {
                e.printStackTrace();
            }

        }


    }

    //Load Tab News;
    public void tabnewssapradh(String Jsondata) {
        {
            // Parses a category feed into listview10, newsesNine and the AL8 group, following the
            // same steps as tabnews.
            try {
                JSONObject jsonDataObject = new JSONObject(Jsondata);
                JSONArray newsItems = jsonDataObject.getJSONArray("news");
                for (int i = 0; i < newsItems.length(); i++) {
                    JSONObject item = newsItems.getJSONObject(i);
                    News news = new News();
                    String newsHeadingRaw = item.getString("news_heading"), newsDescriptRaw = item.getString("news_description").trim(), newsImageurl = item.getString("news_image");
                    // The video id is taken as sent, with no trim or slash removal, so " ab/c "
                    // stays as it is.
                    String newsDate = item.getString("news_date"), newsTime = item.getString("news_time"), Newsid = item.getString("nid"), videoid = item.getString("news_video");
                    String DateTime = newsDate + " " + newsTime;
                    String ImageUrl;
                    if (newsImageurl.equals("")) {
                        ImageUrl = "android.resource://com.ellevel.sn/drawable/applogo";

                    } else {
                        ImageUrl = getString(R.string.Domain_name) + "admin/upload/" + newsImageurl;
                    }

                    String NewsHeadingoriginal = Html.fromHtml(newsHeadingRaw).toString();
                    String NewsDescriptionoriginal = Html.fromHtml(newsDescriptRaw).toString();
                    String description;

                    if (NewsDescriptionoriginal.length() < 1) {
                        description = "";
                    } else {
                        if (NewsDescriptionoriginal.length() < 150) {
                            description = NewsDescriptionoriginal;
                        } else {
                            description = NewsDescriptionoriginal.substring(0, 150);

                        }
                    }

                    NewsIdAL8.add(Newsid);
                    HeadingAL8.add(NewsHeadingoriginal);
                    DescriptionAL8.add(NewsDescriptionoriginal);
                    ImageURLAL8.add(ImageUrl);
                    DatetimeAL8.add(DateTime);
                    VideoIdAL8.add(videoid);
                    description += "...Read More";
                    news.setHeading(NewsHeadingoriginal);
                    news.setImageUrl(ImageUrl);
                    news.setDescription(description);
                    news.setDatetime(DateTime);
                    newsesNine.add(news);
                }
                // Row k of listview10 maps to index k of the AL8 lists.
                listview10.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int i, long l) {


                        String newsid = NewsIdAL8.get(i).toString();
                        String image = ImageURLAL8.get(i).toString();
                        String heading = HeadingAL8.get(i).toString();
                        String desc = DescriptionAL8.get(i).toString();
                        String datetime = DatetimeAL8.get(i).toString();
                        String videoid = VideoIdAL8.get(i).toString();
                        Intent newsnotify = new Intent(ListViewActivity.this, newssingle.class);


                        newsnotify.putExtra("NEWSID", newsid);
                        newsnotify.putExtra("IMAGE", image);
                        newsnotify.putExtra("HEADING", heading);
                        newsnotify.putExtra("DESC", desc);
                        newsnotify.putExtra("DATETIME", datetime);
                        newsnotify.putExtra("VIDEOID", videoid);
                        startActivity(newsnotify);

                    }
                });
                adapterNine.notifyDataSetChanged();


            } catch (JSONException e) {
                e.printStackTrace();
            }

        }


    }

    //Load Tab News;
    public void tabnewsgames(String Jsondata) {
        {
            // Parses a category feed into listview11, newsesTen and the AL9 group, following the
            // same steps as tabnews.
            try {
                JSONObject jsonDataObject = new JSONObject(Jsondata);
                JSONArray newsItems = jsonDataObject.getJSONArray("news");
                for (int i = 0; i < newsItems.length(); i++) {
                    JSONObject item = newsItems.getJSONObject(i);
                    News news = new News();
                    String newsHeadingRaw = item.getString("news_heading"), newsDescriptRaw = item.getString("news_description").trim(), newsImageurl = item.getString("news_image");
                    String newsDate = item.getString("news_date"), newsTime = item.getString("news_time"), Newsid = item.getString("nid"), videoid = item.getString("news_video");
                    String DateTime = newsDate + " " + newsTime;
                    String ImageUrl;
                    if (newsImageurl.equals("")) {
                        ImageUrl = "android.resource://com.ellevel.sn/drawable/applogo";

                    } else {
                        ImageUrl = getString(R.string.Domain_name) + "admin/upload/" + newsImageurl;
                    }

                    // The heading is converted from HTML but not trimmed here, unlike
                    // parseJsonResponseOne.
                    String NewsHeadingoriginal = Html.fromHtml(newsHeadingRaw).toString();
                    String NewsDescriptionoriginal = Html.fromHtml(newsDescriptRaw).toString();
                    String description;

                    if (NewsDescriptionoriginal.length() < 1) {
                        description = "";
                    } else {
                        if (NewsDescriptionoriginal.length() < 150) {
                            description = NewsDescriptionoriginal;
                        } else {
                            description = NewsDescriptionoriginal.substring(0, 150);

                        }
                    }

                    NewsIdAL9.add(Newsid);
                    HeadingAL9.add(NewsHeadingoriginal);
                    DescriptionAL9.add(NewsDescriptionoriginal);
                    ImageURLAL9.add(ImageUrl);
                    DatetimeAL9.add(DateTime);
                    VideoIdAL9.add(videoid);
                    description += "...Read More";
                    news.setHeading(NewsHeadingoriginal);
                    news.setImageUrl(ImageUrl);
                    news.setDescription(description);
                    news.setDatetime(DateTime);
                    newsesTen.add(news);
                }
                // Row k of listview11 maps to index k of the AL9 lists.
                listview11.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int i, long l) {


                        String newsid = NewsIdAL9.get(i).toString();
                        String image = ImageURLAL9.get(i).toString();
                        String heading = HeadingAL9.get(i).toString();
                        String desc = DescriptionAL9.get(i).toString();
                        String datetime = DatetimeAL9.get(i).toString();
                        String videoid = VideoIdAL9.get(i).toString();
                        Intent newsnotify = new Intent(ListViewActivity.this, newssingle.class);


                        newsnotify.putExtra("NEWSID", newsid);
                        newsnotify.putExtra("IMAGE", image);
                        newsnotify.putExtra("HEADING", heading);
                        newsnotify.putExtra("DESC", desc);
                        newsnotify.putExtra("DATETIME", datetime);
                        newsnotify.putExtra("VIDEOID", videoid);
                        startActivity(newsnotify);

                    }
                });
                adapterTen.notifyDataSetChanged();


            } catch (JSONException e) {
                e.printStackTrace();
            }

        }


    }

    //Load Tab News;
    public void tabnewsgadgets(String Jsondata) {
        {
            // Parses a category feed into listview12, newsesEleven and the AL10 group, following
            // the same steps as tabnews.
            try {
                JSONObject jsonDataObject = new JSONObject(Jsondata);
                JSONArray newsItems = jsonDataObject.getJSONArray("news");
                for (int i = 0; i < newsItems.length(); i++) {
                    JSONObject item = newsItems.getJSONObject(i);
                    News news = new News();
                    String newsHeadingRaw = item.getString("news_heading"), newsDescriptRaw = item.getString("news_description").trim(), newsImageurl = item.getString("news_image");
                    String newsDate = item.getString("news_date"), newsTime = item.getString("news_time"), Newsid = item.getString("nid"), videoid = item.getString("news_video");
                    // The date and time are joined with one space, so a date d and a time t become
                    // "d t", which is passed as DATETIME and shown in the row.
                    String DateTime = newsDate + " " + newsTime;
                    String ImageUrl;
                    if (newsImageurl.equals("")) {
                        ImageUrl = "android.resource://com.ellevel.sn/drawable/applogo";

                    } else {
                        ImageUrl = getString(R.string.Domain_name) + "admin/upload/" + newsImageurl;
                    }

                    String NewsHeadingoriginal = Html.fromHtml(newsHeadingRaw).toString();
                    String NewsDescriptionoriginal = Html.fromHtml(newsDescriptRaw).toString();
                    String description;

                    if (NewsDescriptionoriginal.length() < 1) {
                        description = "";
                    } else {
                        if (NewsDescriptionoriginal.length() < 150) {
                            description = NewsDescriptionoriginal;
                        } else {
                            description = NewsDescriptionoriginal.substring(0, 150);

                        }
                    }

                    NewsIdAL10.add(Newsid);
                    HeadingAL10.add(NewsHeadingoriginal);
                    DescriptionAL10.add(NewsDescriptionoriginal);
                    ImageURLAL10.add(ImageUrl);
                    DatetimeAL10.add(DateTime);
                    VideoIdAL10.add(videoid);
                    description += "...Read More";
                    news.setHeading(NewsHeadingoriginal);
                    news.setImageUrl(ImageUrl);
                    news.setDescription(description);
                    news.setDatetime(DateTime);
                    newsesEleven.add(news);
                }
                // Row k of listview12 maps to index k of the AL10 lists.
                listview12.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int i, long l) {


                        String newsid = NewsIdAL10.get(i).toString();
                        String image = ImageURLAL10.get(i).toString();
                        String heading = HeadingAL10.get(i).toString();
                        String desc = DescriptionAL10.get(i).toString();
                        String datetime = DatetimeAL10.get(i).toString();
                        String videoid = VideoIdAL10.get(i).toString();
                        Intent newsnotify = new Intent(ListViewActivity.this, newssingle.class);


                        newsnotify.putExtra("NEWSID", newsid);
                        newsnotify.putExtra("IMAGE", image);
                        newsnotify.putExtra("HEADING", heading);
                        newsnotify.putExtra("DESC", desc);
                        newsnotify.putExtra("DATETIME", datetime);
                        newsnotify.putExtra("VIDEOID", videoid);
                        startActivity(newsnotify);

                    }
                });
                adapterEleven.notifyDataSetChanged();


            } catch (JSONException e) {
                e.printStackTrace();
            }

        }


    }

    //Load Tab News;
    public void tabnewscountry(String Jsondata) {
        {
            // Category parser for the video tab: its rows join newsesThree and the AL2 group that
            // listview4 reads, so row k opens the item shown in row k whichever feed lands first.
            try {
                JSONObject jsonDataObject = new JSONObject(Jsondata);
                JSONArray newsItems = jsonDataObject.getJSONArray("news");
                // The loop is the same as in the other category parsers; only the target lists
                // differ.
                for (int i = 0; i < newsItems.length(); i++) {
                    JSONObject item = newsItems.getJSONObject(i);
                    News news = new News();
                    String newsHeadingRaw = item.getString("news_heading"), newsDescriptRaw = item.getString("news_description").trim(), newsImageurl = item.getString("news_image");
                    String newsDate = item.getString("news_date"), newsTime = item.getString("news_time"), Newsid = item.getString("nid"), videoid = item.getString("news_video");
                    String DateTime = newsDate + " " + newsTime;
                    String ImageUrl;
                    if (newsImageurl.equals("")) {
                        ImageUrl = "android.resource://com.ellevel.sn/drawable/applogo";

                    } else {
                        ImageUrl = getString(R.string.Domain_name) + "admin/upload/" + newsImageurl;
                    }

                    String NewsHeadingoriginal = Html.fromHtml(newsHeadingRaw).toString();
                    String NewsDescriptionoriginal = Html.fromHtml(newsDescriptRaw).toString();
                    String description;

                    if (NewsDescriptionoriginal.length() < 1) {
                        description = "";
                    } else {
                        if (NewsDescriptionoriginal.length() < 150) {
                            description = NewsDescriptionoriginal;
                        } else {
                            description = NewsDescriptionoriginal.substring(0, 150);

                        }
                    }

                    // The AL2 lists get one entry each per item, in the order of newsesThree.
                    NewsIdAL2.add(Newsid);
                    HeadingAL2.add(NewsHeadingoriginal);
                    DescriptionAL2.add(NewsDescriptionoriginal);
                    ImageURLAL2.add(ImageUrl);
                    DatetimeAL2.add(DateTime);
                    VideoIdAL2.add(videoid);
                    description += "...Read More";
                    news.setHeading(NewsHeadingoriginal);
                    news.setImageUrl(ImageUrl);
                    news.setDescription(description);
                    news.setDatetime(DateTime);
                    newsesThree.add(news);
                }
                listview4.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int i, long l) {
                        i = i + 1;


                        String newsid = NewsIdAL2.get(i).toString();
                        String image = ImageURLAL2.get(i).toString();
                        String heading = HeadingAL2.get(i).toString();
                        String desc = DescriptionAL2.get(i).toString();
                        String datetime = DatetimeAL2.get(i).toString();
                        String videoid = VideoIdAL2.get(i).toString();
                        Intent newsnotify = new Intent(ListViewActivity.this, newssingle.class);


                        newsnotify.putExtra("NEWSID", newsid);
                        newsnotify.putExtra("IMAGE", image);
                        newsnotify.putExtra("HEADING", heading);
                        newsnotify.putExtra("DESC", desc);
                        newsnotify.putExtra("DATETIME", datetime);
                        newsnotify.putExtra("VIDEOID", videoid);
                        startActivity(newsnotify);

                    }
                });
                // adapterThree is also the video parser's adapter, so this notify shows rows from
                // both feeds.
                adapterThree.notifyDataSetChanged();


            } catch (JSONException e) {
                e.printStackTrace();
            }

        }


    }

    //Load Tab News;
    public void tabnewsmanoranjan(String Jsondata) {

        // Parses a category feed into listview13, newsesTwelve and the AL12 group, following the
        // same steps as tabnews.
        try {
            JSONObject jsonDataObject = new JSONObject(Jsondata);
            JSONArray newsItems = jsonDataObject.getJSONArray("news");
            for (int i = 0; i < newsItems.length(); i++) {
                JSONObject item = newsItems.getJSONObject(i);
                News news = new News();
                String newsHeadingRaw = item.getString("news_heading"), newsDescriptRaw = item.getString("news_description").trim(), newsImageurl = item.getString("news_image");
                String newsDate = item.getString("news_date"), newsTime = item.getString("news_time"), Newsid = item.getString("nid"), videoid = item.getString("news_video");
                String DateTime = newsDate + " " + newsTime;
                String ImageUrl;
                if (newsImageurl.equals("")) {
                    ImageUrl = "android.resource://com.ellevel.sn/drawable/applogo";

                } else {
                    ImageUrl = getString(R.string.Domain_name) + "admin/upload/" + newsImageurl;
                }

                String NewsHeadingoriginal = Html.fromHtml(newsHeadingRaw).toString();
                String NewsDescriptionoriginal = Html.fromHtml(newsDescriptRaw).toString();
                String description;

                if (NewsDescriptionoriginal.length() < 1) {
                    description = "";
                } else {
                    if (NewsDescriptionoriginal.length() < 150) {
                        description = NewsDescriptionoriginal;
                    } else {
                        description = NewsDescriptionoriginal.substring(0, 150);

                    }
                }

                // The AL12 lists grow together, one entry each per item, in the order of
                // newsesTwelve.
                NewsIdAL12.add(Newsid);
                HeadingAL12.add(NewsHeadingoriginal);
                DescriptionAL12.add(NewsDescriptionoriginal);
                ImageURLAL12.add(ImageUrl);
                DatetimeAL12.add(DateTime);
                VideoIdAL12.add(videoid);
                description += "...Read More";
                news.setHeading(NewsHeadingoriginal);
                news.setImageUrl(ImageUrl);
                news.setDescription(description);
                news.setDatetime(DateTime);
                newsesTwelve.add(news);
            }
            // Row k of listview13 maps to index k of the AL12 lists, with no offset.
            listview13.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int i, long l) {


                    String newsid = NewsIdAL12.get(i).toString();
                    String image = ImageURLAL12.get(i).toString();
                    String heading = HeadingAL12.get(i).toString();
                    String desc = DescriptionAL12.get(i).toString();
                    String datetime = DatetimeAL12.get(i).toString();
                    String videoid = VideoIdAL12.get(i).toString();
                    Intent newsnotify = new Intent(ListViewActivity.this, newssingle.class);


                    newsnotify.putExtra("NEWSID", newsid);
                    newsnotify.putExtra("IMAGE", image);
                    newsnotify.putExtra("HEADING", heading);
                    newsnotify.putExtra("DESC", desc);
                    newsnotify.putExtra("DATETIME", datetime);
                    newsnotify.putExtra("VIDEOID", videoid);
                    startActivity(newsnotify);

                }
            });
            adapterTwelve.notifyDataSetChanged();


        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    //Show Video Async Task
    private void Video() {
        // Starts VideoAsync with this activity on the thread pool.
        new VideoAsync(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    //Load City news

    private void citynews(String id) {
        // Starts CityNewsAsync with this activity and the given city id on the thread pool.
        new CityNewsAsync(this, id).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    //  LOAD TOOLBAR NAVIGATION MENU
    private ActionBarDrawerToggle setupDrawerToggle() {
        // Passing the toolbar lets the toggle put its icon there. The two string resources
        // describe the open and closed states for accessibility.
        return new ActionBarDrawerToggle(this, mDrawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
    }

    //   LOAD MENU ITEM CLICKED EVENT
    private void setupDrawerContent(NavigationView navigationView) {
        navigationView.setNavigationItemSelectedListener(
                new NavigationView.OnNavigationItemSelectedListener() {

                    @Override
                    public boolean onNavigationItemSelected(MenuItem menuItem) {
                        // Item ids come from navigationmenuload: fixed ids for the city,
                        // suggestion, video, share and about entries, plus each category's cidAL
                        // value. The fixed ids are tested first, so a category whose id equals one
                        // of them would open that branch instead of categorynews.
                        int id = menuItem.getItemId();

                        // SHARE WITH FRIENDS
                        if (id == 111111) {
                            // Sends a plain-text share with a fixed subject and the app_share_link
                            // string, offered through the system chooser.
                            Intent share = new Intent(android.content.Intent.ACTION_SEND);
                            share.setType("text/plain");
                            String shareBody = "Download Our App\n\n" + getString(R.string.app_share_link);
                            share.putExtra(Intent.EXTRA_SUBJECT, "Subject Here");
                            share.putExtra(Intent.EXTRA_TEXT, shareBody);
                            startActivity(Intent.createChooser(share, "Share via"));

                        } else if (id == 22222222) {
                            Intent suggest = new Intent(ListViewActivity.this, newsuggestion.class);
                            startActivity(suggest);


                        } else if (id == 121213) {
                            Intent about = new Intent(ListViewActivity.this, about_us.class);
                            startActivity(about);
                        } else if (id == 22222200) {
                            Intent city = new Intent(ListViewActivity.this, Selectcity.class);
                            startActivity(city);
                        } else if (id == 21221245) {

                            // Opens categorynews with NEWSID as the int 34, the same extra type
                            // that the default branch uses for category ids.
                            Intent videoplayer = new Intent(ListViewActivity.this, categorynews.class);
                            videoplayer.putExtra("NEWSID", 34);
                            startActivity(videoplayer);
                        } else if (id == 121345) {

                            // Opens a fixed web address in whichever app handles ACTION_VIEW for
                            // it. If no app can handle it, startActivity throws
                            // ActivityNotFoundException.
                            Intent bhav = new Intent(Intent.ACTION_VIEW, Uri.parse("http://mp.nic.in/eMandi/#"));

                            startActivity(bhav);
                        } else {

                            // Any other id is taken as a category id and passed to categorynews as
                            // an int.
                            Intent individual = new Intent(ListViewActivity.this, categorynews.class);
                            individual.putExtra("NEWSID", id);
                            startActivity(individual);
                        }


                        // The drawer closes after every choice, and returning true marks the item
                        // as selected.
                        mDrawer.closeDrawers();
                        return true;
                    }

                });

    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // An open drawer is closed first, so only a second back press leaves the screen.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
            finish();
            // The gc calls only ask the runtime to collect; they don't force it.
            System.gc();
            Runtime.getRuntime().gc();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Lets the toggle reload its drawable and sizes for the new configuration.
        drawerToggle.onConfigurationChanged(newConfig);
    }

    //    ON Options Selected
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toggle handles the home button first, and returning true stops further handling.
        if (drawerToggle.onOptionsItemSelected(item)) {
            return true;

        }

        // Handle your other action bar items...
        if (item.getItemId() == R.id.refresh) {
            // Refresh starts a new instance of this activity with no extras and finishes this one.
            // A new instance with no extras takes the full loading path in onCreate. CLEAR_TOP
            // clears anything above an existing instance, and overridePendingTransition(0, 0)
            // removes the switch animation.
            Intent intent = new Intent(this, ListViewActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            System.gc();
            Runtime.getRuntime().gc();
            startActivity(intent);
            finish();
            overridePendingTransition(0, 0);


        }
        // Every item other than the toggle's still reaches the base class here, the refresh item
        // included.
        return super.onOptionsItemSelected(item);
    }

    //    ON Post Create
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        drawerToggle.syncState(); // Sync the toggle state after onRestoreInstanceState has occurred.
    }

    // Option MenU
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main_menu, menu);
        // Returning true makes the inflated menu show.
        return true;
    }

    //    FIND CATEGORY IN FOR MENU
    private void Category() {
        // Starts CategoryAsync with this activity. navigationmenuload reads categoryAL and cidAL,
        // so they must be filled before it is called.
        new CategoryAsync(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    // ADD TO NAVIGATION MENU OPTION
    final void navigationmenuload() {
        // Adds to whatever the drawer menu already holds, so a second call adds every entry again.
        // Group 0 holds the three fixed entries, group 1 the categories in list order, and group 2
        // Share and About Us. Every item has order 0, so items appear in the order they are added.
        final Menu menu = nvDrawer.getMenu();
        menu.add(0, 22222200, 0, " शहर");
        menu.add(0, 22222222, 0, "आप की खबर");
        menu.add(0, 21221245, 0, "वीडियो");
        for (int j = 0; j < categoryAL.size(); j++) {
            // The cast unboxes an Integer, and any other type in cidAL throws ClassCastException.
            // The id becomes the value that the drawer listener sends to categorynews as NEWSID.
            menu.add(1, (int) cidAL.get(j), 0, categoryAL.get(j).toString());
        }
        // The Share and About ids match the fixed branches in the drawer listener.
        menu.add(2, 111111, 0, "Share").setIcon(R.drawable.share);
        menu.add(2, 121213, 0, "About Us").setIcon(R.drawable.about);

    }

    //YOUTUBE YOUTUBE VIDEO INITIALISATION
    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult errorReason) {
        // Recoverable errors get the library's own dialog, with request code 1. Others show a
        // toast built from the error_player format and the error's text.
        if (errorReason.isUserRecoverableError()) {
            errorReason.getErrorDialog(this, 1).show();
        } else {
            Toast.makeText(this, String.format(getString(R.string.error_player), errorReason.toString()), Toast.LENGTH_LONG).show();

        }
    }

    //YOUTUBE YOUTUBE VIDEO INITIALISATION
    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, final YouTubePlayer player, boolean wasRestored) {
        // A restored player keeps its state, so only a fresh player is cued.
        if (!wasRestored) {
            // A Handler built with no arguments binds to the looper of the thread running this
            // callback, and the runnable runs there after 5000 ms.
            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        // cueVideo loads the video without starting playback. YOUTUBE_VIDEO_CODE
                        // is read now, when the delay ends, not when initialization succeeded.
                        player.cueVideo(YOUTUBE_VIDEO_CODE);
                        player.setPlayerStyle(YouTubePlayer.PlayerStyle.DEFAULT);
                    } catch (IllegalStateException e) {
                        // Player calls throw IllegalStateException once the player has been
                        // released, and the player is then released here.
                        player.release();
                    }
                }
            }, 5000);


        }
    }

    //    ON ACTIVITY DESTROY
    @Override
    public void onDestroy() {
        //onDestroy of Activity you finish your adView, so your memory won't leak
        if (mAdView != null) {
            // Both ad views have their lifecycle tied to the activity: destroyed before
            // super.onDestroy.
            mAdView.destroy();
            headermenu.destroy();
        }
        // The slider's timer thread would otherwise go on posting to this finished screen.
        if (swipeTimer != null) {
            swipeTimer.cancel();
        }
        super.onDestroy();
    }

    //   ON ACTIVITY PAUSE
    @Override
    public void onPause() {
        // Only mAdView is checked, because onCreate sets headermenu together with it. The ads
        // pause before super.onPause and, in onResume, resume after super.onResume.
        if (mAdView != null) {
            mAdView.pause();
            headermenu.pause();
        }
        super.onPause();
    }

    //     ON ACTIVITY RESUME
    @Override
    public void onResume() {
        // The base class resumes first, then both banners resume.
        super.onResume();
        if (mAdView != null) {
            mAdView.resume();
            headermenu.resume();
        }
    }

    //     LOAD FULL SCREEN POPUP
    private void LoadPopup() {
        // Starts PopupAdvtAsync with this activity. Showpopup below takes an image URL and
        // displays it full screen.
        new PopupAdvtAsync(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    // PICASSO POPUP
    final void Showpopup(String ImageUrl) {
        // A full-screen dialog in the light no-title theme. It is shown before its views are
        // looked up, which works because setContentView has already inflated them.
        final Dialog dialog = new Dialog(this, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
        dialog.setContentView(R.layout.popup_zoom);
        dialog.show();
        TouchImageView image = dialog.findViewById(R.id.imageView4);
        // Picasso fetches the URL in the background and sets the image into the view when it
        // arrives, which may be after the dialog is already showing.
        Picasso.with(getApplicationContext())
                .load(ImageUrl).into(image);
        // Both buttons do the same thing: dismiss the dialog and ask the runtime to collect
        // garbage.
        Button button = dialog.findViewById(R.id.button3);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                dialog.dismiss();
                System.gc();
                Runtime.getRuntime().gc();

            }
        });
        Button button2 = dialog.findViewById(R.id.button4);
        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                dialog.dismiss();
                System.gc();
                Runtime.getRuntime().gc();

            }
        });
    }

    //ADVERTISE SLIDER
    final void init() {
        // Must be called on a thread with a Looper, normally the main thread, because the Handler
        // below binds to it and every page change runs there. The pager shows AdvtImageUrlAL, and
        // NUM_PAGES is its size at this call.
        mPager.setAdapter(new SlidingImage_Adapter(this, AdvtImageUrlAL));
        NUM_PAGES = AdvtImageUrlAL.size();
        // Auto start of viewpager
        final Handler handler = new Handler();
        final Runnable Update = new Runnable() {
            @Override
            public void run() {
                // currentPage is post-incremented. With three pages the ticks show 0, 1 and 2;
                // currentPage then equals 3, matches NUM_PAGES and wraps, so the fourth tick shows
                // 0 again.
                if (currentPage == NUM_PAGES) {
                    currentPage = 0;
                }
                mPager.setCurrentItem(currentPage++, true);
            }
        };
        // The Timer runs on its own thread, first after 7000 ms and then every 7000 ms, and only
        // posts Update to the handler, so the ViewPager is touched on the handler's thread. The
        // first tick shows page 0, where a new pager starts, so the first visible slide comes
        // after 14 seconds.
        swipeTimer = new Timer();
        swipeTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(Update);
            }
        }, 7000, 7000);
    }
}
