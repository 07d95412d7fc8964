/*
 * Shows each Show's name in a RecyclerView. Each row is inflated from item_show, and its root view
 * must be a TextView. The adapter keeps the caller's list rather than a copy, so rows change only
 * after the caller notifies it.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.TaldeVan.CartoonNetworkShows.R;

import java.util.ArrayList;

import model.Show;

public class ShowAdapter extends RecyclerView.Adapter<ShowAdapter.ViewHolder> {

    private final Context context;
    private final ArrayList<Show> shows;

    public ShowAdapter(Context context, ArrayList<Show> shows) {
        this.context = context;
        this.shows = shows;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent supplies layout params, and false leaves attaching the row to the
        // RecyclerView rather than the inflater.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_show, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(shows.get(position).name);
    }

    @Override
    public int getItemCount() {
        return shows.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
