package com.ellevel.sn;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ellevel.sn.server.NewsServer;

import java.io.File;
import java.io.IOException;
import java.net.Socket;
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

    /** Runs the main looper until done holds, for at most twenty seconds. */
    static void await(BooleanSupplier done) {
        for (int i = 0; i < 800; i++) {
            shadowOf(Looper.getMainLooper()).idle();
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
}
