package z1;

import android.content.Context;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads a page off the main thread and gives it back as a data URL that a WebView shows; a page that
 * can't be loaded gives its own URL back, for the WebView to try.
 */
public class WebPageLoader {

    public static String load(Context context, final String url) {
        Callable<String> task = () -> {
            try (InputStream in = new URL(url).openStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
                return "data:text/html;charset=utf-8;base64," + Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
            }
        };
        ExecutorService executor = Executors.newSingleThreadExecutor();
        try {
            return executor.submit(task).get();
        } catch (Exception e) {
            e.printStackTrace();
            return url;
        } finally {
            executor.shutdown();
        }
    }
}
