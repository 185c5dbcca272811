package com.ellevel.sn;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;

/** newsuggestion, categorynews, Selectcity, about_us and error404. */
@RunWith(RobolectricTestRunner.class)
public class OtherScreensTest {

    private static final File RECEIVED = new File("target/received");
    private static final File SUGGESTIONS = new File(RECEIVED, "suggestions.tsv");
    private final Context ctx = RuntimeEnvironment.getApplication();

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void startServer() throws Exception {
        NewsServerRule.start();
    }

    // ---- newsuggestion ----

    @Test
    public void suggestionSendsTextAndBothPictures() throws Exception {
        newsuggestion form = Robolectric.buildActivity(newsuggestion.class).setup().get();
        File one = picture("first.png", true), two = picture("second.png", true);
        pick(form, R.id.imageView5, 1, one);
        pick(form, R.id.imageView7, 2, two);
        String heading = "Pothole " + System.nanoTime();
        int before = suggestions().size();
        fill(form, heading, "A deep pothole on MG Road", "9876543210");
        NewsServerRule.await(() -> "News Submitted for Approval".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(form.isFinishing());

        List<String> lines = suggestions();
        assertEquals(before + 1, lines.size());
        String[] stored = lines.get(before).split("\t", -1);
        assertEquals(heading, stored[0]);
        assertEquals("A deep pothole on MG Road", stored[1]);
        assertEquals("9876543210", stored[2]);
        String[] files = stored[4].split(",");
        assertEquals(2, files.length);
        assertTrue(files[0], files[0].endsWith("_" + one.getName()));
        assertTrue(files[1], files[1].endsWith("_" + two.getName()));
        assertArrayEquals(Files.readAllBytes(one.toPath()), Files.readAllBytes(new File(RECEIVED, files[0]).toPath()));
        assertArrayEquals(Files.readAllBytes(two.toPath()), Files.readAllBytes(new File(RECEIVED, files[1]).toPath()));
    }

    @Test
    public void suggestionRefusesEmptyOrBlankFieldsAndUnsavablePictures() throws Exception {
        int before = suggestions().size();
        newsuggestion form = Robolectric.buildActivity(newsuggestion.class).setup().get();
        fill(form, "Pothole", "", "9876543210");
        assertEquals("Mobile No And Heading And Description Can't be Empty", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        fill(form, "   ", "A deep pothole", "9876543210");
        NewsServerRule.await(() -> "News Submission Failed".equals(ShadowToast.getTextOfLatestToast()));

        pick(form, R.id.imageView5, 1, picture("empty.png", false));
        fill(form, "Pothole", "A deep pothole", "9876543210");
        NewsServerRule.await(() -> "Error in Image Uploading".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(form.isFinishing());
        assertEquals(before, suggestions().size());
    }

    // ---- categorynews ----

    @Test
    public void categoryListsItsNewsAndARowOpensIt() throws Exception {
        categorynews category = category(14);
        ListView list = category.findViewById(R.id.listview);
        String[] expected = {"114", "112", "101"};
        assertEquals(expected.length, list.getAdapter().getCount());
        for (int i = 0; i < expected.length; i++) {
            assertEquals(text(NewsServerRule.row(expected[i])[4]), ((News) list.getAdapter().getItem(i)).getHeading());
        }
        Intent opened = click(category, list, 1);
        String[] r = NewsServerRule.row("112");
        assertEquals("112", opened.getStringExtra("NEWSID"));
        assertEquals("http://localhost:8080/admin/upload/" + r[6], opened.getStringExtra("IMAGE"));
        assertEquals(text(r[5]), opened.getStringExtra("DESC"));
        assertEquals(r[7] + " " + r[8], opened.getStringExtra("DATETIME"));
        newssingle single = Robolectric.buildActivity(newssingle.class, opened).setup().get();
        assertFalse(single.isFinishing());
        assertEquals(text(r[4]), NewsItemTest.shown(single, R.id.textView6));

        // Item 108, the only one of category 39, has no picture: the row still opens it.
        categorynews gadgets = category(39);
        Intent imageless = click(gadgets, gadgets.findViewById(R.id.listview), 0);
        assertEquals("108", imageless.getStringExtra("NEWSID"));
        assertFalse(Robolectric.buildActivity(newssingle.class, imageless).setup().get().isFinishing());
    }

    // ---- Selectcity ----

    @Test
    public void chosenCityIsSavedAndTheHomeScreenShowsItsNews() throws Exception {
        Selectcity select = Robolectric.buildActivity(Selectcity.class).setup().get();
        ListView cities = select.findViewById(R.id.listview);
        NewsServerRule.await(() -> cities.getAdapter().getCount() == 3);
        assertEquals("इंदौर", cities.getAdapter().getItem(1));
        Intent home = click(select, cities, 1);
        assertEquals("2", SaveSharedPreference.getUserName(ctx));
        assertEquals(ListViewActivity.class.getName(), home.getComponent().getClassName());
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(select.isFinishing());

        ListViewActivity main = Robolectric.buildActivity(ListViewActivity.class, home).setup().get();
        ListView cityNews = main.findViewById(R.id.listview2);
        String[] expected = {"116", "114", "113", "105"};
        NewsServerRule.await(() -> cityNews.getAdapter().getCount() == expected.length);
        for (int i = 0; i < expected.length; i++) {
            assertEquals(text(NewsServerRule.row(expected[i])[4]), ((News) cityNews.getAdapter().getItem(i)).getHeading());
        }
    }

    // ---- about_us and error404 ----

    @Test
    public void aboutShowsTheAboutText() {
        about_us about = Robolectric.buildActivity(about_us.class).setup().get();
        assertEquals(ctx.getString(R.string.about_text), NewsItemTest.shown(about, R.id.text));
    }

    @Test
    public void offlineSubmitOpensError404WithItsMessage() throws Exception {
        NewsServerRule.offline();
        int before = suggestions().size();
        newsuggestion form = Robolectric.buildActivity(newsuggestion.class).setup().get();
        fill(form, "Pothole", "A deep pothole", "9876543210");
        Intent error = shadowOf(form).getNextStartedActivity();
        assertEquals(error404.class.getName(), error.getComponent().getClassName());
        assertNull(ShadowDialog.getLatestDialog());
        NewsServerRule.await(() -> true);
        assertEquals(before, suggestions().size());

        error404 screen = Robolectric.buildActivity(error404.class, error).setup().get();
        assertEquals(ctx.getString(R.string.error_text), NewsItemTest.shown(screen, R.id.text));
    }

    // ---- helpers ----

    private static String text(String html) {
        return Html.fromHtml(html).toString().trim();
    }

    /** A picture file in a fresh folder, a copy of a server image, or empty. */
    private File picture(String name, boolean withContent) throws IOException {
        File file = new File(tmp.newFolder(), System.nanoTime() + name);
        Files.write(file.toPath(), withContent
                ? Files.readAllBytes(new File("stubs/server/data/upload/news_a.png").toPath()) : new byte[0]);
        return file;
    }

    /** Taps a picture slot and answers its ACTION_PICK request with file. */
    private static void pick(Activity form, int slot, int requestCode, File file) {
        form.findViewById(slot).performClick();
        ShadowActivity.IntentForResult pickRequest = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pickRequest.intent.getAction());
        assertEquals(requestCode, pickRequest.requestCode);
        shadowOf(form).receiveResult(pickRequest.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    private static void fill(Activity form, String heading, String description, String mobile) {
        ((EditText) form.findViewById(R.id.eheading)).setText(heading);
        ((EditText) form.findViewById(R.id.edesc)).setText(description);
        ((EditText) form.findViewById(R.id.mobileno)).setText(mobile);
        form.findViewById(R.id.bsubmit).performClick();
    }

    private categorynews category(int cid) {
        categorynews category = Robolectric.buildActivity(categorynews.class,
                new Intent(ctx, categorynews.class).putExtra("NEWSID", cid)).setup().get();
        ListView list = category.findViewById(R.id.listview);
        NewsServerRule.await(() -> list.getAdapter().getCount() > 0);
        return category;
    }

    /** Clicks row position of list and returns the activity it started. */
    private static Intent click(Activity activity, ListView list, int position) {
        ListAdapter adapter = list.getAdapter();
        list.performItemClick(adapter.getView(position, null, list), position, adapter.getItemId(position));
        return shadowOf(activity).getNextStartedActivity();
    }

    private static List<String> suggestions() throws IOException {
        return SUGGESTIONS.exists() ? Files.readAllLines(SUGGESTIONS.toPath(), StandardCharsets.UTF_8) : Collections.emptyList();
    }
}
