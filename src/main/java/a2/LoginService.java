/*
 * Two login calls that POST a wrapped body: one answers with a token, the other with a
 * subscription session.
 */
package a2;

import com.solreto.models.ApiWrapper;
import com.solreto.models.AuthToken;
import com.solreto.models.PrintAboSession;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface LoginService {
    @POST("api/v4/login.json")
    Call<AuthToken> login(@Body ApiWrapper login);

    @POST("api/v4/login_with_subscription.json")
    Call<PrintAboSession> loginWithSubscription(@Body ApiWrapper login);
}
