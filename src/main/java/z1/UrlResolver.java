package z1;

import android.content.Context;
import android.content.SharedPreferences;

import com.solreto.models.AuthToken;
import com.fiemmeinsieme.R;

/**
 * Keeps the session token on the device and adds it, with the app key, to the server's URLs.
 */
public class UrlResolver {

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("session", Context.MODE_PRIVATE);
    }

    public static void saveToken(Context context, AuthToken token) {
        preferences(context).edit().putString("token", token.getToken()).apply();
    }

    /**
     * The empty string while nobody is logged in.
     */
    public static String getToken(Context context) {
        return preferences(context).getString("token", "");
    }

    public static String resolve(Context context, String url) {
        return String.format("%s%sapp_key=%s&token=%s", url, url.contains("?") ? "&" : "?",
                context.getString(R.string.app_key), getToken(context));
    }
}
