package com.solreto;

import java.io.IOException;
import java.net.BindException;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the server replacement from stubs/ once, and waits for what the app does on other threads.
 */
public final class Server {

    private static StubServer server;

    public static synchronized StubServer start() throws IOException {
        if (server == null) {
            try {
                server = StubServer.start("stubs/seed.json", StubServer.PORT);
            } catch (BindException e) {
                throw new IllegalStateException("Port " + StubServer.PORT + " is taken: stop the server replacement first", e);
            }
        }
        return server;
    }

    /**
     * Runs the main looper until the condition holds, for ten seconds at most.
     */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(25);
        }
        shadowOf(getMainLooper()).idle();
    }
}
