/*
 * Fetches every publication with one GET; MainActivity filters them for the archive menu.
 */
package a2;

import com.solreto.models.Publication;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.GET;

public interface PublicationService {
    @GET("api/v4/publications.json")
    Call<ArrayList<Publication>> getPublications();
}
