/*
 * Checks ApiClient's error parsing and UrlResolver's query building against the test server, which
 * is started once per class.
 */
package com.solreto;

import android.content.Context;

import com.google.gson.JsonSyntaxException;
import com.solreto.models.ApiWrapper;
import com.solreto.models.Login;
import com.fiemmeinsieme.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import a2.ApiClient;
import a2.LoginService;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import z1.UrlResolver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() throws Exception {
        Server.start();
    }

    @Test
    public void parseErrorReadsTheServersErrorBodyAndThrowsOnAnUnreadableOne() throws Exception {
        // A login with a wrong password yields an error body whose message parseError must return.
        ResponseBody body = ApiClient.createService(LoginService.class)
                .login(new ApiWrapper(new Login("anna@example.com", "wrong"))).execute().errorBody();
        assertEquals("Wrong email or password.", ApiClient.parseError(context, body).getMessage());

        // A body that is not JSON makes parseError throw JsonSyntaxException instead of returning
        // a message.
        ResponseBody html = ResponseBody.create(MediaType.parse("text/html"), "<html>Bad gateway</html>");
        assertThrows(JsonSyntaxException.class, () -> ApiClient.parseError(context, html));
    }

    @Test
    public void resolveAddsTheAppKeyAndTokenWithTheRightSeparator() throws Exception {
        // Logging in first stores a token, so the expected suffix carries it.
        Server.login(context, "anna@example.com", "fiemme2026");
        String suffix = "app_key=" + context.getString(R.string.app_key) + "&token=" + UrlResolver.getToken(context);
        // A URL without a query gets ? before the suffix; one that already has a query gets &.
        assertEquals("http://h/a.html?" + suffix, UrlResolver.resolve(context, "http://h/a.html"));
        assertEquals("http://h/a.html?q=x&" + suffix, UrlResolver.resolve(context, "http://h/a.html?q=x"));
    }
}
