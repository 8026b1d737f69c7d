/*
 * Lists a publication's issues: the id fills the path, and year, month and search text go as query
 * parameters; Retrofit leaves a null query out.
 */
package a2;

import com.solreto.models.Magazine;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface MagazineService {
    @GET("api/v4/publications/{id}/magazines.json")
    Call<ArrayList<Magazine>> getIssues(@Path("id") int publicationId, @Query("year") int year, @Query("month") int month,
                                        @Query("q") String query);
}
