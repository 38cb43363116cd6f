/*
 * Shows a list of strings in a RecyclerView, one plain TextView per string, built in code without
 * a layout file.
 */
package pstr.maker.video.reverse.com.reversevideo.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * One text row per name, in the list's order.
 */
public class FoldersAudioRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final ArrayList<String> names;

    public FoldersAudioRecyclerAdapter(ArrayList<String> names) {
        this.names = names;
    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // ViewHolder is abstract, so an empty anonymous subclass wraps the new TextView. Binding
        // later casts itemView back to TextView.
        return new RecyclerView.ViewHolder(new TextView(parent.getContext())) { };
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(names.get(position));
    }

    @Override public int getItemCount() {
        return names.size();
    }
}
