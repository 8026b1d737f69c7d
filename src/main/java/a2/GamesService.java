/*
 * Fetches the games list with one GET, relative to ApiClient's service host.
 */
package a2;

import com.solreto.models.Games;

import retrofit2.Call;
import retrofit2.http.GET;

public interface GamesService {
    @GET("api/v4/games.json")
    Call<Games> getGames();
}
