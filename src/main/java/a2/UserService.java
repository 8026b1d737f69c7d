/*
 * Reads and updates the user at one path: GET returns it, and PUT sends a wrapped user and returns
 * the result.
 */
package a2;

import com.solreto.models.ApiWrapper;
import com.solreto.models.User;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PUT;

public interface UserService {
    @GET("api/v4/user.json")
    Call<User> getUser();

    @PUT("api/v4/user.json")
    Call<User> updateUser(@Body ApiWrapper user);
}
