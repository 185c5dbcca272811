package com.ellevel.sn;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.ellevel.sn.server.NewsServer;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Starts the news server of stubs/server on Domain_name's port unless one is listening there, and
 * lets a test wait for the app's tasks.
 */
final class NewsServerRule {

    static NewsServer server;

    private NewsServerRule() {
    }

    static synchronized void start() throws IOException {
        if (server != null) {
            return;
        }
        try (Socket ignored = new Socket("localhost", 8080)) {
            return;
        } catch (IOException notListening) {
            server = NewsServer.start(8080, new File("stubs/server/data"));
        }
    }

    /**
     * Runs the main looper until done holds, for at most twenty seconds. Its clock moves by each
     * step, so delayed work (Picasso's batched images) comes in as time passes.
     */
    static void await(BooleanSupplier done) {
        for (int i = 0; i < 800; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            if (done.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("timed out");
    }

    /** The row of stubs/server/data/news.tsv for nid: 0 nid, 1 cid, 2 city, 3 breaking, 4 heading, 5 description, 6 image, 7 date, 8 time, 9 video. */
    static String[] row(String nid) {
        try {
            for (String line : Files.readAllLines(new File("stubs/server/data/news.tsv").toPath(), StandardCharsets.UTF_8)) {
                String[] cells = line.split("\t", -1);
                if (cells[0].equals(nid)) {
                    return cells;
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        throw new AssertionError("no item " + nid);
    }

    /** Both networks disconnected, as isInternetOn reads them. */
    static void offline() {
        for (int type : new int[] {ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI}) {
            network(type, NetworkInfo.State.DISCONNECTED);
        }
    }

    /** A device without a mobile radio, on wifi: it has no network info for TYPE_MOBILE. */
    static void wifiOnly() {
        network(ConnectivityManager.TYPE_MOBILE, null);
        network(ConnectivityManager.TYPE_WIFI, NetworkInfo.State.CONNECTED);
    }

    private static void network(int type, NetworkInfo.State state) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setNetworkInfo(type, state == null ? null : ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.valueOf(state.name()), type, 0, state == NetworkInfo.State.CONNECTED, state));
    }
}
