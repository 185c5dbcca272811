/*
 * Robolectric tests that open a news item the way the lists and notifications do and check what
 * the item screens show and start. Each test reads the expected item from the local news server
 * through NewsServerRule.row. In that row, column 4 is the heading, 5 the description, 6 the image
 * file name, 7 and 8 the date and time, and 9 the video id. Results that arrive in the background
 * are polled with NewsServerRule.await. Most tests follow the "next" button from newssingle into
 * newssingledived3 and check both screens against the same row.
 */
package com.ellevel.sn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;

/** Reading one item: newsnotification, newssingle, newssingledived and newssingledived3. */
@RunWith(RobolectricTestRunner.class)
public class NewsItemTest {

    /**
     * Comments the server has stored, one tab-separated line each; comments() counts a missing
     * file as no lines.
     */
    private static final File COMMENTS = new File("target/received/comments.tsv");
    /**
     * Application context, used only as the package context for the intents built here.
     */
    private final Context ctx = RuntimeEnvironment.getApplication();

    /**
     * Runs before every test, so row lookups and the screens' requests have a server to use.
     */
    @Before
    public void startServer() throws Exception {
        NewsServerRule.start();
    }

    // ---- notification ----

    @Test
    public void notificationOpensTheItemInNewssingle() throws Exception {
        // The home list is given a NEWSID, and it is expected to hand that id straight to
        // newsnotification.
        ListViewActivity home = Robolectric.buildActivity(ListViewActivity.class,
                new Intent(ctx, ListViewActivity.class).putExtra("NEWSID", "110")).setup().get();
        Intent toNotification = shadowOf(home).getNextStartedActivity();
        assertEquals(newsnotification.class.getName(), toNotification.getComponent().getClassName());
        assertEquals("110", toNotification.getStringExtra("NEWSID"));

        newsnotification notification = Robolectric.buildActivity(newsnotification.class, toNotification).setup().get();
        // The notification fetches the item before starting anything, so the test waits for the
        // started intent instead of reading it at once.
        Intent opened = awaitStarted(notification);
        String[] r = NewsServerRule.row("110");
        assertEquals(newssingle.class.getName(), opened.getComponent().getClassName());
        assertEquals("110", opened.getStringExtra("NEWSID"));
        // The image extra is the server's upload path followed by the file name from column 6.
        assertEquals("http://localhost:8080/admin/upload/" + r[6], opened.getStringExtra("IMAGE"));
        assertEquals(r[4], opened.getStringExtra("HEADING"));
        // Item 110's description holds <i>…</i>: as the lists do, the notification passes it without tags.
        String desc = text(r[5]);
        assertEquals(desc, opened.getStringExtra("DESC"));
        // DATETIME joins the date and the time with a single space.
        assertEquals(r[7] + " " + r[8], opened.getStringExtra("DATETIME"));
        assertEquals(r[9], opened.getStringExtra("VIDEOID"));
        assertTrue(notification.isFinishing());

        newssingle single = Robolectric.buildActivity(newssingle.class, opened).setup().get();
        assertFalse(single.isFinishing());
        assertEquals(text(r[4]), shown(single, R.id.textView6));
        // The first screen holds the first half of the description, rounded up. For a 7-character
        // text, (7 + 1) / 2 = 4 characters show here and the last 3 on the rest screen.
        assertEquals(desc.substring(0, (desc.length() + 1) / 2), shown(single, R.id.textView7));
        assertEquals(View.VISIBLE, single.findViewById(R.id.LinearLayout).getVisibility());
        // The player view is read as a TextView, and its text must equal the video id.
        assertEquals(r[9], shown(single, R.id.youtube_fragment));
    }

    @Test
    public void notificationOfUnknownOrImagelessItem() throws Exception {
        newsnotification unknown = notification("999");
        // For an item the server does not know, the screen must finish without opening anything.
        NewsServerRule.await(unknown::isFinishing);
        assertNull(shadowOf(unknown).getNextStartedActivity());

        // Item 108 has no picture: as the lists do, the notification passes the app logo, since
        // newssingle closes on an empty IMAGE.
        Intent opened = awaitStarted(notification("108"));
        // The failure message carries the IMAGE extra, so a failed run shows what the notification
        // passed.
        newssingle single = Robolectric.buildActivity(newssingle.class, opened).setup().get();
        assertFalse("the notified item 108 must stay on screen, IMAGE=" + opened.getStringExtra("IMAGE"),
                single.isFinishing());
    }

    // ---- newssingle, with "next" of newssingledived and the rest on newssingledived3 ----

    @Test
    public void newssingleShowsFirstHalfAndNextShowsTheRest() throws Exception {
        Intent in = item("101");
        String desc = in.getStringExtra("DESC");
        // Same rounded-up split as the notification test, so the two screens together hold the
        // whole description.
        int half = (desc.length() + 1) / 2;
        newssingle single = Robolectric.buildActivity(newssingle.class, in).setup().get();
        assertEquals(text(NewsServerRule.row("101")[4]), shown(single, R.id.textView6));
        assertEquals(desc.substring(0, half), shown(single, R.id.textView7));
        // Item 101's date and time in the "date time" form of DATETIME.
        assertEquals("2026-11-20 10:30", shown(single, R.id.textView8));
        // The player is expected to be hidden for item 101.
        assertEquals(View.GONE, single.findViewById(R.id.LinearLayout).getVisibility());

        newssingledived3 last = openRest(single);
        assertEquals(text(NewsServerRule.row("101")[4]), shown(last, R.id.textView6));
        assertEquals(desc.substring(half), shown(last, R.id.textView7));
        assertEquals("101", last.getIntent().getStringExtra("NEWSID"));

        // A DESC with markup shows as text, split over the two screens.
        String marked = NewsServerRule.row("110")[5];
        // Replaces DESC with the raw markup from column 5 to check that the screens render it
        // rather than showing tags.
        newssingle single110 = Robolectric.buildActivity(newssingle.class, item("110").putExtra("DESC", marked)).setup().get();
        // The two halves joined must equal the rendered text untrimmed, unlike text(), which
        // trims.
        assertEquals(Html.fromHtml(marked).toString(), shown(single110, R.id.textView7) + shown(openRest(single110), R.id.textView7));
    }

    // ---- newssingledived and newssingledived3: ads ----

    @Test
    public void adsFillBothItemScreens() throws Exception {
        // Counts Timer threads before the screen opens, so the ad slider's timer is expected to
        // add exactly one.
        long timers = timers();
        ActivityController<newssingle> controller = Robolectric.buildActivity(newssingle.class, item("112")).setup();
        newssingle single = controller.get();
        ViewPager pager = single.findViewById(R.id.pager);
        // Waits until the pager has an adapter and both ad images hold a drawable.
        NewsServerRule.await(() -> pager.getAdapter() != null && loaded(single));
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(timers + 1, timers());

        // advt_show.php names banner4.png: a reply holding a "4" is still a reply.
        newssingledived3 last = openRest(single);
        NewsServerRule.await(() -> loaded(last));

        // The slider's timer ends with its screen.
        controller.pause().stop().destroy();
        // Destroying the screen must bring the Timer thread count back to the count taken before
        // it opened.
        NewsServerRule.await(() -> timers() == timers);
    }

    // ---- newssingledived and newssingledived3: zoom ----

    @Test
    public void zoomStepsBy2Between12And32OnBothScreens() throws Exception {
        newssingle single = Robolectric.buildActivity(newssingle.class, item("103")).setup().get();
        assertZoom(single);
        assertZoom(openRest(single));
    }

    // ---- newssingledived: next news ----

    @Test
    public void nextNewsShowsFollowingItemsAndNextThenOpensTheirRest() throws Exception {
        newssingle single = Robolectric.buildActivity(newssingle.class, item("109")).setup().get();
        // Each tap on nextNews moves one item on, so starting from 109 the screen shows 110 and
        // then 111.
        for (String nid : new String[] {"110", "111"}) {
            String[] r = NewsServerRule.row(nid);
            shadowOf(single).clickMenuItem(R.id.nextNews);
            // Waits until the heading equals column 4 as stored, without rendering it.
            NewsServerRule.await(() -> r[4].equals(shown(single, R.id.textView6)));
            assertEquals(text(r[5]), shown(single, R.id.textView7));
            assertEquals(r[7] + " " + r[8], shown(single, R.id.textView8));
        }
        // "next" must lead on from the item now shown (111), not from the one first opened.
        newssingledived3 last = openRest(single);
        assertEquals("111", last.getIntent().getStringExtra("NEWSID"));
        assertEquals(NewsServerRule.row("111")[4], shown(last, R.id.textView6));
        String body = shown(last, R.id.textView7);
        // The rest screen shows only the tail of item 111's description, so the test checks a
        // suffix rather than the whole text.
        assertTrue("not the rest of item 111: " + body, text(NewsServerRule.row("111")[5]).endsWith(body));
    }

    // ---- newssingledived3: next news and comments ----

    @Test
    public void dived3NextShowsFollowingItemsAndCommentsGoToTheShownOne() throws Exception {
        // Starts at item 109 on the rest screen; four taps must reach 113, the item that the share
        // and the comment then use.
        newssingledived3 last = openRest(Robolectric.buildActivity(newssingle.class, item("109")).setup().get());
        for (String nid : new String[] {"110", "111", "112", "113"}) {
            String[] r = NewsServerRule.row(nid);
            shadowOf(last).clickMenuItem(R.id.nextNews);
            NewsServerRule.await(() -> r[4].equals(shown(last, R.id.textView6)));
            assertEquals(text(r[5]), shown(last, R.id.textView7));
            assertEquals(r[7] + " " + r[8], shown(last, R.id.textView8));
            // The player follows the item: its video, or no player for an item without one.
            assertEquals(r[9].isEmpty() ? View.GONE : View.VISIBLE, last.findViewById(R.id.LinearLayout).getVisibility());
            if (!r[9].isEmpty()) {
                assertEquals(r[9], shown(last, R.id.youtube_fragment));
            }
        }
        assertShare(last, "113");
        // nanoTime makes the comment text differ from any comment stored before.
        String comment = "comment " + System.nanoTime();
        // The count taken before submitting is the index where the new line is expected.
        int before = comments().size();
        fill(last, "Asha", comment, "9876543210");
        NewsServerRule.await(() -> "Comment Submitted".equals(ShadowToast.getTextOfLatestToast()));
        List<String> lines = comments();
        assertEquals(before + 1, lines.size());
        // The limit of -1 keeps trailing empty fields, so the column positions stay fixed.
        String[] stored = lines.get(before).split("\t", -1);
        assertEquals("113", stored[0]);
        assertEquals("Asha", stored[1]);
        assertEquals(comment, stored[2]);
        assertEquals("9876543210", stored[3]);
        // A comment the server accepts closes the screen.
        assertTrue(last.isFinishing());
    }

    @Test
    public void commentIsRefusedWhenEmptyUnknownOrOffline() throws Exception {
        int before = comments().size();
        newssingledived3 last = openRest(Robolectric.buildActivity(newssingle.class, item("112")).setup().get());
        // An empty mobile number is refused before any request, so the toast is checked at once
        // without waiting.
        fill(last, "Asha", "nice", "");
        assertEquals("Mobile No And Name And Comment Can't be Empty", ShadowToast.getTextOfLatestToast());

        // Keeps item 112's content but sends NEWSID 999, so the server is expected to refuse the
        // comment and the screen to stay open.
        Intent unknownItem = item("112").putExtra("NEWSID", "999");
        newssingledived3 unknown = openRest(Robolectric.buildActivity(newssingle.class, unknownItem).setup().get());
        fill(unknown, "Asha", "nice", "9876543210");
        NewsServerRule.await(() -> "Comment Submission Failed".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(unknown.isFinishing());

        // With the server offline, submitting is expected to open error404 at once.
        NewsServerRule.offline();
        fill(last, "Asha", "nice", "9876543210");
        assertEquals(error404.class.getName(), shadowOf(last).getNextStartedActivity().getComponent().getClassName());
        NewsServerRule.await(() -> true);
        // None of the three attempts may have added a line to the comments file.
        assertEquals(before, comments().size());
    }

    // ---- newssingledived and newssingledived3: share ----

    @Test
    public void shareOffersHeadingAndLinkOnBothScreens() throws Exception {
        newssingle single = Robolectric.buildActivity(newssingle.class, item("104")).setup().get();
        assertShare(single, "104");
        assertShare(openRest(single), "104");
    }

    // ---- helpers ----

    /** The intent the lists open newssingle with for item nid. */
    private Intent item(String nid) throws IOException {
        // The extras match what the lists send: the heading and description are rendered to text,
        // and the date and time are joined with a space.
        String[] r = NewsServerRule.row(nid);
        return new Intent(ctx, newssingle.class).putExtra("NEWSID", nid)
                .putExtra("IMAGE", "http://localhost:8080/admin/upload/" + r[6])
                .putExtra("HEADING", text(r[4])).putExtra("DESC", text(r[5]))
                .putExtra("DATETIME", r[7] + " " + r[8]).putExtra("VIDEOID", r[9]);
    }

    /**
     * Renders the markup and trims the result. For example, "<i>Rain</i> " becomes "Rain".
     */
    private static String text(String html) {
        return Html.fromHtml(html).toString().trim();
    }

    /**
     * Assumes the view with that id is a TextView, or a subclass of it.
     */
    static String shown(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The one-element array lets the lambda store the intent. Each poll takes the next started
     * intent off the shadow's queue, so the intent is returned here rather than read again.
     */
    static Intent awaitStarted(Activity activity) {
        Intent[] started = new Intent[1];
        NewsServerRule.await(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }

    private newsnotification notification(String nid) {
        return Robolectric.buildActivity(newsnotification.class,
                new Intent(ctx, newsnotification.class).putExtra("NEWSID", nid)).setup().get();
    }

    /** Taps "next" on newssingle and opens the screen it starts. */
    private static newssingledived3 openRest(newssingle single) {
        // The click must start newssingledived3 at once, with no waiting.
        single.findViewById(R.id.next).performClick();
        Intent rest = shadowOf(single).getNextStartedActivity();
        assertEquals(newssingledived3.class.getName(), rest.getComponent().getClassName());
        return Robolectric.buildActivity(newssingledived3.class, rest).setup().get();
    }

    /**
     * Both ad slots count as loaded only when each ImageView has a drawable.
     */
    private static boolean loaded(Activity activity) {
        return ((ImageView) activity.findViewById(R.id.imagead)).getDrawable() != null
                && ((ImageView) activity.findViewById(R.id.imgbottom)).getDrawable() != null;
    }

    /**
     * Sizes are divided by the screen density before comparing. One tap up from the starting size
     * must give 18. Twelve more taps would reach 42 in steps of 2, so ending at 32 shows the upper
     * limit. One tap down gives 30, and twelve more would go below 12, so ending at 12 shows the
     * lower limit.
     */
    private static void assertZoom(Activity activity) {
        TextView body = activity.findViewById(R.id.textView7);
        float density = activity.getResources().getDisplayMetrics().density;
        shadowOf(activity).clickMenuItem(R.id.A);
        assertEquals(18f, body.getTextSize() / density, 0.01f);
        for (int i = 0; i < 12; i++) {
            shadowOf(activity).clickMenuItem(R.id.A);
        }
        assertEquals(32f, body.getTextSize() / density, 0.01f);
        shadowOf(activity).clickMenuItem(R.id.a);
        assertEquals(30f, body.getTextSize() / density, 0.01f);
        for (int i = 0; i < 12; i++) {
            shadowOf(activity).clickMenuItem(R.id.a);
        }
        assertEquals(12f, body.getTextSize() / density, 0.01f);
    }

    /**
     * The shared text must begin with the shown heading and a blank line, and contain a link built
     * from the heading and the id. For example, "Rain today" and 104 give "Rain%20today-104".
     */
    private static void assertShare(Activity activity, String nid) {
        String heading = shown(activity, R.id.textView6);
        activity.findViewById(R.id.floatingActionButton).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        String sent = share.getStringExtra(Intent.EXTRA_TEXT);
        assertNotNull(sent);
        assertTrue(sent, sent.startsWith(heading + "\n\n"));
        assertTrue(sent, sent.contains(heading.replace(" ", "%20") + "-" + nid));
    }

    /** The live threads of java.util.Timer, which names them "Timer-n". */
    private static long timers() {
        // Counts the live threads with that name prefix at the moment of the call.
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().startsWith("Timer-")).count();
    }

    /**
     * Fills name, comment and mobile number in that order, then taps submit; the checks for the
     * result are left to the caller.
     */
    static void fill(Activity activity, String name, String comment, String mobile) {
        ((EditText) activity.findViewById(R.id.eheading)).setText(name);
        ((EditText) activity.findViewById(R.id.edesc)).setText(comment);
        ((EditText) activity.findViewById(R.id.mobileno)).setText(mobile);
        activity.findViewById(R.id.bsubmit).performClick();
    }

    private static List<String> comments() throws IOException {
        // Reads the whole file as UTF-8 on each call, so counts taken before and after a submit
        // can be compared.
        return COMMENTS.exists() ? Files.readAllLines(COMMENTS.toPath(), StandardCharsets.UTF_8) : Collections.emptyList();
    }
}
