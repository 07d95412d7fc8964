/*
 * Declares one Retrofit GET whose body is returned as a String.
 */
package api;

import retrofit2.Call;
import retrofit2.http.GET;

public interface ArtistService {

    // The base URL is the show list itself.
    @GET(".")
    Call<String> getShows();
}
