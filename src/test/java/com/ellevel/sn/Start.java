package com.ellevel.sn;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start (README): runs the app in its host, Robolectric, against the news server, and prints
 * what the home screen shows. Its name keeps it out of the test run: mvn test -Dtest=Start [-Dcity=2]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class Start {

    @Test
    public void start() throws Exception {
        NewsServerRule.start();
        // -Dcity=<id> saves a city first, as Selectcity does, so the city tab has rows too.
        String city = System.getProperty("city", "");
        SaveSharedPreference.setUserName(RuntimeEnvironment.getApplication(), city);
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.ellevel.sn");
        AppCompatActivity activity = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                .asSubclass(AppCompatActivity.class), launch).setup().get();
        TabHost host = activity.findViewById(R.id.tabHost);
        NavigationView drawer = activity.findViewById(R.id.nvView);
        TextView breaking = activity.findViewById(R.id.textView2);
        NewsServerRule.await(() -> drawer.getMenu().size() > 5 && breaking.length() > 0
                && count(host, 0) > 2 && count(host, 11) > 0 && (city.isEmpty() || count(host, 1) > 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        for (int i = 0; i < host.getTabWidget().getTabCount(); i++) {
            TextView title = host.getTabWidget().getChildTabViewAt(i).findViewById(android.R.id.title);
            System.out.println("== " + title.getText());
            ListAdapter rows = list(host, i).getAdapter();
            for (int k = 0; k < rows.getCount(); k++) {
                if (rows.getItem(k) instanceof News) {
                    News news = (News) rows.getItem(k);
                    System.out.println("  " + news.getDatetime() + "  " + news.getHeading() + "\n      " + news.getDescription());
                }
            }
        }
        System.out.println("== Breaking: " + breaking.getText());
        System.out.println("== Video player: " + ((TextView) activity.getSupportFragmentManager()
                .findFragmentById(R.id.youtube_fragment).getView()).getText());
        Menu menu = drawer.getMenu();
        StringBuilder entries = new StringBuilder("== Drawer:");
        for (int i = 0; i < menu.size(); i++) {
            entries.append(" [").append(menu.getItem(i).getTitle()).append("]");
        }
        System.out.println(entries);
        screenshot(activity.getWindow().getDecorView());
    }

    private static ListView list(TabHost host, int tab) {
        return (ListView) ((android.view.ViewGroup) host.getTabContentView().getChildAt(tab))
                .getChildAt(tab == 2 ? 1 : 0);
    }

    private static int count(TabHost host, int tab) {
        return list(host, tab).getAdapter().getCount();
    }

    private static void screenshot(View screen) {
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            System.out.println("== Screen: target/home.png");
        } catch (Exception | LinkageError e) {
            System.out.println("== No screenshot here: " + e);
        }
    }
}
