/*
 * Asks for a password reset with a POST; Void means the response body is discarded.
 */
package a2;

import com.solreto.models.ApiWrapper;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PasswordResetService {
    @POST("api/v4/password_reset.json")
    Call<Void> resetPassword(@Body ApiWrapper passwordReset);
}
