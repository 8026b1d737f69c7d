package a2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.solreto.models.ApiError;
import com.fiemmeinsieme.R;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import z1.UrlResolver;

/**
 * Builds the services on R.string.service_host. Every request carries the app key and the saved
 * token, and its callback runs on the main thread.
 */
public class ApiClient {

    private static Retrofit retrofit;

    public static void init(Context context) {
        final Context appContext = context.getApplicationContext();
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
            HttpUrl.Builder url = chain.request().url().newBuilder()
                    .addQueryParameter("app_key", appContext.getString(R.string.app_key));
            String token = UrlResolver.getToken(appContext);
            if (!TextUtils.isEmpty(token)) {
                url.addQueryParameter("token", token);
            }
            return chain.proceed(chain.request().newBuilder().url(url.build()).build());
        }).build();
        retrofit = new Retrofit.Builder()
                .baseUrl(appContext.getString(R.string.service_host) + "/")
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();
    }

    public static <S> S createService(Class<S> service) {
        return retrofit.create(service);
    }

    /**
     * Reads the server's error body; a body that is not an error object throws.
     */
    public static ApiError parseError(Context context, ResponseBody errorBody) {
        return new Gson().fromJson(errorBody.charStream(), ApiError.class);
    }
}
