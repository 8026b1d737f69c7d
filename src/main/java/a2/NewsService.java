/*
 * Fetches one page of news, sending page and per_page as query parameters.
 */
package a2;

import com.solreto.models.News;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface NewsService {
    @GET("api/v4/news.json")
    Call<ArrayList<News>> getNews(@Query("page") int page, @Query("per_page") int perPage);
}
