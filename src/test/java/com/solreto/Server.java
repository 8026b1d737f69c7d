package com.solreto;

import android.content.Context;

import com.solreto.models.ApiWrapper;
import com.solreto.models.AuthToken;
import com.solreto.models.Login;

import java.io.IOException;
import java.net.BindException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import a2.ApiClient;
import a2.LoginService;
import stubserver.StubServer;
import z1.UrlResolver;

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
     * Logs in through the app's LoginService and keeps the token as LoginActivity does.
     */
    public static void login(Context context, String email, String password) throws IOException {
        AuthToken token = ApiClient.createService(LoginService.class)
                .login(new ApiWrapper(new Login(email, password))).execute().body();
        UrlResolver.saveToken(context, token);
    }

    /**
     * How many image loaders run now: each Picasso has its own dispatcher thread.
     */
    public static long imageLoaders() {
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().equals("Picasso-Dispatcher")).count();
    }

    /**
     * Runs the main looper, its clock with it, until the condition holds, for twenty seconds at most.
     */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 800 && !condition.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(25));
            Thread.sleep(25);
        }
        shadowOf(getMainLooper()).idle();
    }
}
