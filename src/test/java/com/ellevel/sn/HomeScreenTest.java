/*
 * Drives ListViewActivity under Robolectric against a local news server that NewsServerRule starts
 * before each test, checking what each feed puts on the home screen and which screen each tap,
 * menu entry or launch extra opens. Most tests call launch, which waits until every feed has
 * arrived, then check rows through assertRows and assertOpens, which rebuild the expected row or
 * newssingle extras from NewsServerRule.row. Other tests launch with extras or without a network
 * and check what is and isn't loaded, or hand replies to the parsers directly. Started activities
 * are read from the shadow's queue rather than run, except in the wifi test.
 */
package com.ellevel.sn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The home screen (ListViewActivity) against the news server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    /**
     * The prefix the app puts before a non-empty image name: the server's address plus
     * admin/upload/.
     */
    private static final String UPLOAD = "http://localhost:8080/admin/upload/";
    /**
     * The image URI rows and screens get when an item's image name is empty.
     */
    private static final String LOGO = "android.resource://com.ellevel.sn/drawable/applogo";

    /**
     * Kept from the last launch so a test can drive the lifecycle, as the ad banner test does.
     */
    private ActivityController<ListViewActivity> controller;

    @Before
    public void startServer() throws Exception {
        // Runs before every test, so each launch finds the server answering.
        NewsServerRule.start();
    }

    // ---- what the user does ----

    @Test
    public void latestNewsFillsTheFirstTabAndShowsTheContent() {
        ListViewActivity a = launch();
        ListView list = a.findViewById(R.id.listview);
        // Header and footer take positions 0 and 11, so the ten data rows start at position 1,
        // newest first.
        assertEquals("header + 10 newest + footer", 12, list.getCount());
        assertRows(list, 1, "...", "118", "117", "116", "115", "114", "113", "112", "111", "110", "109");
        News row110 = (News) list.getItemAtPosition(9);
        // Item 110's shown text has 153 characters, so its row keeps the first 150 and adds "...";
        // item 117's is shorter and is kept whole.
        assertEquals(153, text("110").length());
        assertEquals(text("110").substring(0, 150) + "...", row110.getDescription());
        assertEquals(text("117") + "...", ((News) list.getItemAtPosition(2)).getDescription());
        // Every content view is visible once the latest feed has been parsed.
        for (int id : new int[] {R.id.Linearlayout, R.id.Linear, R.id.textView5, R.id.textView9, R.id.adView, R.id.headermenu}) {
            assertEquals(View.VISIBLE, a.findViewById(id).getVisibility());
        }
    }

    @Test
    public void aTappedRowOpensItsItemOnNewssingle() {
        ListViewActivity a = launch();
        // Position 9 is item 110, counting from 118 at position 1; category tabs have no header,
        // so listview10's second row is 106 and listview12's first is 108.
        assertOpens("110", open(a, R.id.listview, 9));
        assertOpens("109", open(a, R.id.listview, 10));
        assertOpens("106", open(a, R.id.listview10, 1));
        assertOpens("108", open(a, R.id.listview12, 0));
    }

    @Test
    public void cityTabShowsTheSavedCityAndOpensItsRows() {
        // Saved before launch so the city task asks for city 2.
        SaveSharedPreference.setUserName(RuntimeEnvironment.getApplication(), "2");
        ListViewActivity a = launch();
        ListView city = a.findViewById(R.id.listview2);
        // launch does not wait for the city feed, so this waits for its four rows.
        NewsServerRule.await(() -> city.getCount() == 4);
        assertRows(city, 0, "...", "116", "114", "113", "105");
        assertEquals(CityNewsClickListener.class, city.getOnItemClickListener().getClass());
        // The view's rows start at 0 while the activity's AL1 lists keep a blank entry first; row
        // 0 opening 116 shows CityNewsClickListener's shift by one.
        assertOpens("116", open(a, R.id.listview2, 0));
        assertOpens("105", open(a, R.id.listview2, 3));
    }

    @Test
    public void videoTabListsCategory34AndThePlayerCuesTheNewestVideo() {
        ListViewActivity a = launch();
        ListView video = a.findViewById(R.id.listview4);
        // Two feeds fill this tab and their arrival order is not fixed, so the cid 34 rows are
        // located by the heading of 118, their first item.
        List<String> headings = headings(video, 0);
        int first = headings.indexOf(NewsServerRule.row("118")[4]);
        assertTrue(headings.toString(), first >= 0);
        assertRows(video, first, "...Read More", "118", "113", "111");
        // Both feeds fill this tab (cid 34 and cid 35): each row opens its own item.
        for (String nid : new String[] {"118", "113", "111", "117", "109"}) {
            assertOpens(nid, open(a, R.id.listview4, headings.indexOf(NewsServerRule.row(nid)[4])));
        }
        assertEquals(a.getString(R.string.Tab4), tabTitle(a, 2));
        TextView player = (TextView) a.getSupportFragmentManager().findFragmentById(R.id.youtube_fragment).getView();
        // The player shows nothing at first; after five seconds of main-looper time it holds the
        // video id of cid 34's first item.
        assertEquals("", player.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("Vd3mN6oP7qR", player.getText().toString());
    }

    @Test
    public void categoryTabsFillTheirListsInOrder() {
        ListViewActivity a = launch();
        // Tab t + 3 hosts list t: listview5 to listview13 under titles Tab5 to Tab13, each list
        // holding exactly the items named in nids.
        int[] lists = {R.id.listview5, R.id.listview6, R.id.listview7, R.id.listview8, R.id.listview9,
                R.id.listview10, R.id.listview11, R.id.listview12, R.id.listview13};
        String[][] nids = {{"114", "112", "101"}, {"102"}, {"103"}, {"115", "104"}, {"105"}, {"116", "106"},
                {"107"}, {"108"}, {"110"}};
        String[] titles = {"Tab5", "Tab6", "Tab7", "Tab8", "Tab9", "Tab10", "Tab11", "Tab12", "Tab13"};
        for (int t = 0; t < lists.length; t++) {
            ListView list = a.findViewById(lists[t]);
            assertEquals(titles[t], nids[t].length, list.getCount());
            assertRows(list, 0, "...Read More", nids[t]);
            int title = a.getResources().getIdentifier(titles[t], "string", a.getPackageName());
            assertEquals(a.getString(title), tabTitle(a, t + 3));
        }
        // Item 108 has no image name, so its row gets the logo URI.
        assertEquals(LOGO, ((News) ((ListView) a.findViewById(R.id.listview12)).getItemAtPosition(0)).getImageUrl());
        // cid 35 (tabnewscountry, n = 11) has no tab of its own: its rows go to the video tab.
        List<String> video = headings(a.findViewById(R.id.listview4), 0);
        assertTrue(video.toString(), video.contains(NewsServerRule.row("117")[4]) && video.contains(NewsServerRule.row("109")[4]));
    }

    @Test
    public void breakingHeadingsRunInTheMarquee() {
        ListViewActivity a = launch();
        TextView tv = a.findViewById(R.id.textView2);
        // The three breaking headings, joined by the two-space bar separator.
        assertEquals(NewsServerRule.row("114")[4] + "  |  " + NewsServerRule.row("106")[4] + "  |  " + NewsServerRule.row("101")[4], tv.getText().toString());
        // A TextView scrolls a marquee only while selected, so the screen must select it.
        assertTrue(tv.isSelected());
        assertEquals(BreakingNewsClickListener.class, shadowOf(tv).getOnClickListener().getClass());
    }

    @Test
    public void advertSliderHasThePagesAndAdvancesByItself() {
        ListViewActivity a = launch();
        ViewPager pager = a.findViewById(R.id.pager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());
        // java.util.Timer runs on real time (7 s, 14 s, ...); the first tick re-shows page 0.
        long end = System.currentTimeMillis() + 20_000;
        // Polls for up to 20 seconds of real time, idling the main looper so the timer's posted
        // page change can run.
        while (pager.getCurrentItem() == 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            sleep(50);
        }
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void popupAdvertIsFullScreenZoomableAndEitherButtonClosesIt() {
        ListViewActivity a = launch();
        // The popup opened by the launch's advert task is the latest dialog.
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        assertTrue(popup.findViewById(R.id.imageView4) instanceof TouchImageView);
        popup.findViewById(R.id.button3).performClick();
        assertFalse(popup.isShowing());
        // Showpopup builds a new dialog on each call, so the second button is tried on a fresh
        // one.
        a.Showpopup(UPLOAD + "popup.png");
        Dialog again = ShadowDialog.getLatestDialog();
        assertTrue(again != popup && again.isShowing());
        again.findViewById(R.id.button4).performClick();
        assertFalse(again.isShowing());
    }

    @Test
    public void drawerListsEveryEntryAndEachOpensItsScreen() {
        ListViewActivity a = launch();
        Menu menu = ((NavigationView) a.findViewById(R.id.nvView)).getMenu();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < menu.size(); i++) {
            titles.add(menu.getItem(i).getTitle().toString());
        }
        // Sixteen titles, in the order the drawer shows them.
        assertEquals(Arrays.asList(" शहर", "आप की खबर", "वीडियो", "मध्यप्रदेश", "सुनो सरकार", "लोकसभा", "चुनाव",
                "सरकारी योजना", "अपराध", "खेल", "गैजेट्स", "देश", "मनोरंजन", "वीडियो", "Share", "About Us"), titles);
        assertEquals(Selectcity.class.getName(), select(a, 22222200).getComponent().getClassName());
        assertEquals(newsuggestion.class.getName(), select(a, 22222222).getComponent().getClassName());
        assertEquals(about_us.class.getName(), select(a, 121213).getComponent().getClassName());
        // Each category entry passes its own id as the cid extra, except 21221245, which opens cid
        // 34.
        int[] ids = {21221245, 14, 37, 38, 23, 40, 36, 31, 39, 35, 33, 34};
        int[] cids = {34, 14, 37, 38, 23, 40, 36, 31, 39, 35, 33, 34};
        for (int i = 0; i < ids.length; i++) {
            Intent category = select(a, ids[i]);
            assertEquals(categorynews.class.getName(), category.getComponent().getClassName());
            assertEquals(cids[i], category.getIntExtra("NEWSID", -1));
        }
        // Entry 111111 opens a chooser wrapping an ACTION_SEND whose text holds the app share
        // link.
        Intent chooser = select(a, 111111);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(a.getString(R.string.app_share_link)));
    }

    @Test
    public void backClosesTheDrawerFirstAndRefreshRestartsTheScreen() {
        ListViewActivity a = launch();
        DrawerLayout drawer = a.findViewById(R.id.drawer_layout);
        // The home item toggles the drawer; settle then plays its slide to the end, since no
        // frames are drawn.
        shadowOf(a).clickMenuItem(android.R.id.home);
        settle(drawer);
        assertTrue("the toggle opens the drawer", drawer.isDrawerOpen(GravityCompat.START));
        // With the drawer open, back only closes it and the activity keeps running.
        a.onBackPressed();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(a.isFinishing());
        // Refresh starts a new ListViewActivity and finishes this one.
        shadowOf(a).clickMenuItem(R.id.refresh);
        Intent restart = shadowOf(a).getNextStartedActivity();
        assertEquals(ListViewActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void tloadLeadsToTheCityTabAndShowsOnlyOnTabOne() {
        ListViewActivity a = launch();
        TabHost host = a.findViewById(R.id.tabHost);
        View tload = a.findViewById(R.id.textView9);
        // Tapping textView9 switches to tab 1 and hides it; it shows again only on tab 0.
        tload.performClick();
        assertEquals(1, host.getCurrentTab());
        assertEquals(View.GONE, tload.getVisibility());
        host.setCurrentTab(4);
        assertEquals(View.GONE, tload.getVisibility());
        host.setCurrentTab(0);
        assertEquals(View.VISIBLE, tload.getVisibility());
    }

    @Test
    public void aNotificationLaunchOpensNewsnotificationAndLoadsNoFeed() {
        // A NEWSID extra sends the launch straight to newsnotification with the same id, and no
        // feed is requested.
        ListViewActivity a = launchWith(new Intent().putExtra("NEWSID", "114"));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(newsnotification.class.getName(), next.getComponent().getClassName());
        assertEquals("114", next.getStringExtra("NEWSID"));
        assertNothingLoads(a);
    }

    @Test
    public void offlineLaunchShowsError404AndLoadsNoFeed() {
        // With no network up, the launch opens error404 instead and loads nothing.
        NewsServerRule.offline();
        ListViewActivity a = Robolectric.buildActivity(ListViewActivity.class).setup().get();
        assertEquals(error404.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertNothingLoads(a);
    }

    @Test
    public void adBannersFollowTheActivityLifecycle() {
        ListViewActivity a = launch();
        View ad = a.findViewById(R.id.adView);
        // The test reads each banner's state from its content description, which follows resume,
        // pause and destroy.
        assertEquals("ad resumed", ad.getContentDescription());
        assertEquals("ad resumed", a.findViewById(R.id.headermenu).getContentDescription());
        controller.pause();
        assertEquals("ad paused", ad.getContentDescription());
        controller.resume();
        assertEquals("ad resumed", ad.getContentDescription());
        controller.pause().stop().destroy();
        assertEquals("ad destroyed", ad.getContentDescription());
    }

    // ---- rules and error paths ----

    @Test
    public void anErrorReplyToLatestNewsStillShowsTheContent() {
        // The "from" extra launches without the latest feed shown, Linear still GONE, so the
        // parser can be fed directly.
        ListViewActivity a = launchWith(new Intent().putExtra("from", "test"));
        assertEquals(View.GONE, a.findViewById(R.id.Linear).getVisibility());
        a.parseJsonResponse("error");
        for (int id : new int[] {R.id.Linearlayout, R.id.Linear, R.id.textView5, R.id.textView9, R.id.adView, R.id.headermenu}) {
            assertEquals(View.VISIBLE, a.findViewById(id).getVisibility());
        }
        // An "error" reply adds no rows, leaving header and footer, yet the content is made
        // visible as above.
        assertEquals(2, ((ListView) a.findViewById(R.id.listview)).getCount());
    }

    @Test
    public void latestRowsCutTheDescriptionAt150AndRowKOpensItemK() throws Exception {
        ListViewActivity a = launchWith(new Intent().putExtra("from", "test"));
        // Lengths 149, 150 and 151 sit on both sides of the cut: 149 and 150 are shown whole, 151
        // loses its last character, and an empty text gives "..." alone.
        String d149 = repeat(149), d150 = repeat(150), d151 = repeat(151);
        a.parseJsonResponse(feed(item("1", d149, ""), item("2", d150, "x.png"), item("3", d151, ""), item("4", "", "")));
        ListView list = a.findViewById(R.id.listview);
        assertEquals(6, list.getCount());
        assertEquals(d149 + "...", ((News) list.getItemAtPosition(1)).getDescription());
        assertEquals(d150 + "...", ((News) list.getItemAtPosition(2)).getDescription());
        assertEquals(d150 + "...", ((News) list.getItemAtPosition(3)).getDescription());
        assertEquals("...", ((News) list.getItemAtPosition(4)).getDescription());
        // Row k + 1 opens item k + 1 with its full, uncut description.
        for (int k = 0; k < 4; k++) {
            Bundle b = open(a, R.id.listview, k + 1);
            assertEquals(String.valueOf(k + 1), b.getString("NEWSID"));
            assertEquals(new String[] {d149, d150, d151, ""}[k], b.getString("DESC"));
        }
        // A non-empty image name gets the upload prefix; an empty one gets the logo.
        assertEquals(UPLOAD + "x.png", open(a, R.id.listview, 2).getString("IMAGE"));
        assertEquals(LOGO, open(a, R.id.listview, 3).getString("IMAGE"));
    }

    @Test
    public void withoutAMobileRadioEveryScreenGoesOnlineOverWifi() {
        // The network offers wifi and no mobile radio; the test then walks newssingle, its next
        // screen newssingledived3 and the news form, each of which must reach the server.
        NewsServerRule.wifiOnly();
        ListViewActivity a = launch();
        newssingle single = Robolectric.buildActivity(newssingle.class,
                new Intent(a, newssingle.class).putExtras(open(a, R.id.listview, 1))).setup().get();
        NewsServerRule.await(() -> ((ViewPager) single.findViewById(R.id.pager)).getAdapter() != null);
        single.findViewById(R.id.next).performClick();
        newssingledived3 last = Robolectric.buildActivity(newssingledived3.class, shadowOf(single).getNextStartedActivity()).setup().get();
        NewsServerRule.await(() -> ((ImageView) last.findViewById(R.id.imagead)).getDrawable() != null);
        newsuggestion form = Robolectric.buildActivity(newsuggestion.class).setup().get();
        NewsItemTest.fill(form, "Wifi only", "Sent over wifi", "9876543210");
        NewsServerRule.await(() -> "News Submitted for Approval".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theLatestListsFooterIsNoRowToTap() {
        ListView list = launch().findViewById(R.id.listview);
        // The footer, at the last position, is disabled, so a tap on it opens nothing.
        assertFalse(list.getAdapter().isEnabled(list.getCount() - 1));
    }

    // ---- helpers ----

    /** Launches the home screen without extras and waits for every feed the screen loads. */
    private ListViewActivity launch() {
        ListViewActivity a = launchWith(null);
        // Waits until the latest list has its 12 positions, the video tab 5 rows, listview13 and
        // listview5 their items, the drawer 16 entries, the marquee its text, the slider its
        // adapter and the popup its image.
        NewsServerRule.await(() -> ((ListView) a.findViewById(R.id.listview)).getCount() == 12
                && ((ListView) a.findViewById(R.id.listview4)).getCount() == 5
                && ((ListView) a.findViewById(R.id.listview13)).getCount() == 1
                && ((ListView) a.findViewById(R.id.listview5)).getCount() == 3
                && ((NavigationView) a.findViewById(R.id.nvView)).getMenu().size() == 16
                && ((TextView) a.findViewById(R.id.textView2)).getText().length() > 0
                && ((ViewPager) a.findViewById(R.id.pager)).getAdapter() != null
                && ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.imageView4) != null);
        return a;
    }

    private ListViewActivity launchWith(Intent intent) {
        // setClass aims the caller's intent, with its extras, at ListViewActivity.
        controller = intent == null ? Robolectric.buildActivity(ListViewActivity.class)
                : Robolectric.buildActivity(ListViewActivity.class, intent.setClass(RuntimeEnvironment.getApplication(), ListViewActivity.class));
        return controller.setup().get();
    }

    private static void assertNothingLoads(ListViewActivity a) {
        assertNull("no progress dialog for latest news", ShadowDialog.getLatestDialog());
        // Waits a real second and idles the looper so any feed already requested would have
        // delivered, then checks the screen is still empty: header and footer only, no menu,
        // content hidden, no slider.
        sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, ((ListView) a.findViewById(R.id.listview)).getCount());
        assertEquals(0, ((NavigationView) a.findViewById(R.id.nvView)).getMenu().size());
        assertEquals(View.GONE, a.findViewById(R.id.Linear).getVisibility());
        assertNull(((ViewPager) a.findViewById(R.id.pager)).getAdapter());
    }

    /** Taps a row and returns the extras of the newssingle it starts. */
    private static Bundle open(ListViewActivity a, int listId, int position) {
        ListView list = a.findViewById(listId);
        // Clicks by position alone, passing no row view.
        list.performItemClick(null, position, list.getItemIdAtPosition(position));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertNotNull("row " + position + " started nothing", next);
        assertEquals(newssingle.class.getName(), next.getComponent().getClassName());
        return next.getExtras();
    }

    private static Intent select(ListViewActivity a, int id) {
        NavigationView nv = a.findViewById(R.id.nvView);
        assertTrue(nv.getMenu().performIdentifierAction(id, 0));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertNotNull("entry " + id + " started nothing", next);
        return next;
    }

    /**
     * suffix is what the screen adds after the at most 150 characters kept: "..." on the latest
     * and city lists, "...Read More" on category and video tabs.
     */
    private static void assertRows(ListView list, int from, String suffix, String... nids) {
        for (int k = 0; k < nids.length; k++) {
            News row = (News) list.getItemAtPosition(from + k);
            String[] n = NewsServerRule.row(nids[k]);
            String d = text(nids[k]);
            // Field 4 is the heading, field 6 the image name, and fields 7 and 8 the date and
            // time, joined by a space.
            assertEquals(n[4], row.getHeading());
            assertEquals((d.length() < 150 ? d : d.substring(0, 150)) + suffix, row.getDescription());
            assertEquals(n[7] + " " + n[8], row.getDatetime());
            assertEquals(n[6].isEmpty() ? LOGO : UPLOAD + n[6], row.getImageUrl());
        }
    }

    private static void assertOpens(String nid, Bundle b) {
        String[] n = NewsServerRule.row(nid);
        assertEquals(nid, b.getString("NEWSID"));
        assertEquals(n[4], b.getString("HEADING"));
        assertEquals(text(nid), b.getString("DESC"));
        assertEquals(n[6].isEmpty() ? LOGO : UPLOAD + n[6], b.getString("IMAGE"));
        assertEquals(n[7] + " " + n[8], b.getString("DATETIME"));
        // Field 9 is the video id, passed on unchanged.
        assertEquals(n[9], b.getString("VIDEOID"));
    }

    private static List<String> headings(ListView list, int from) {
        List<String> out = new ArrayList<>();
        for (int i = from; i < list.getCount(); i++) {
            out.add(((News) list.getItemAtPosition(i)).getHeading());
        }
        return out;
    }

    private static String tabTitle(ListViewActivity a, int tab) {
        TabHost host = a.findViewById(R.id.tabHost);
        return ((TextView) host.getTabWidget().getChildAt(tab).findViewById(android.R.id.title)).getText().toString();
    }

    /** The description as the app shows it: news.tsv's text without its tags. */
    private static String text(String nid) {
        // Field 5 is the description; trimming it and removing every tag gives the text the app
        // shows.
        return NewsServerRule.row(nid)[5].trim().replaceAll("<[^>]+>", "");
    }

    private static String feed(JSONObject... items) throws Exception {
        // Wraps the items in a news array, the shape the latest-news parser reads.
        return new JSONObject().put("news", new JSONArray(Arrays.asList(items))).toString();
    }

    private static JSONObject item(String nid, String description, String image) throws Exception {
        // Only the fields the parsers read; the heading is H plus the id.
        return new JSONObject().put("nid", nid).put("news_heading", "H" + nid).put("news_description", description)
                .put("news_image", image).put("news_date", "2026-01-0" + nid).put("news_time", "10:00").put("news_video", "");
    }

    private static String repeat(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            // Cycles a to z, so the cut point of a long text shows in its last letters.
            sb.append((char) ('a' + i % 26));
        }
        return sb.toString();
    }

    /** Runs the drawer's slide to its end: Robolectric draws no frames, so computeScroll stands in for them. */
    private static void settle(DrawerLayout drawer) {
        // A hundred steps of 16 ms each, 1.6 s of looper time, enough for the slide to finish.
        for (int i = 0; i < 100; i++) {
            drawer.computeScroll();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            // Restores the interrupt flag that catching the exception cleared.
            Thread.currentThread().interrupt();
        }
    }
}
