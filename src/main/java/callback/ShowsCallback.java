/*
 * Handles the answer to the show-list request for MainActivity. On success it appends each entry's
 * name to the activity's items, refreshes the adapter and closes the progress dialog. A non-2xx
 * status, unparsable JSON or a transport failure instead closes the dialog and shows a long toast.
 */
package callback;

import android.widget.Toast;

import com.TaldeVan.CartoonNetworkShows.MainActivity;

import org.json.JSONArray;
import org.json.JSONException;

import model.Show;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fills the activity's show list from the server's JSON array, e.g. [{"name":"..."}], and closes
 * its loading dialog. Retrofit may answer on a background thread, so the work runs on the UI thread.
 */
public class ShowsCallback implements Callback<String> {

    private final MainActivity activity;

    public ShowsCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, final Response<String> response) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // isSuccessful accepts 200 to 299 only; a 404, for example, adds nothing and
                // toasts "Loading shows failed: HTTP 404".
                if (!response.isSuccessful()) {
                    fail("Loading shows failed: HTTP " + response.code());
                    return;
                }
                try {
                    JSONArray shows = new JSONArray(response.body());
                    for (int i = 0; i < shows.length(); i++) {
                        // Items are appended to what the list already holds. An entry without a
                        // "name" key throws JSONException, which ends in the failure toast.
                        activity.items.add(new Show(shows.getJSONObject(i).getString("name")));
                    }
                    activity.adapter.notifyDataSetChanged();
                    activity.progressDialog.dismiss();
                } catch (JSONException e) {
                    fail("Loading shows failed: " + e.getMessage());
                }
            }
        });
    }

    @Override
    public void onFailure(Call<String> call, final Throwable t) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                fail("Loading shows failed: " + t.getMessage());
            }
        });
    }

    private void fail(String message) {
        activity.progressDialog.dismiss();
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
    }
}
