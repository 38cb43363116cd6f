/*
 * Backs an icon grid with a list of Data, making one ImageView per entry from its drawable id.
 */
package pstr.maker.video.reverse.com.reversevideo;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.List;

/**
 * Shows each app's icon, in the list's order.
 */
public class MoreAppAdapter extends BaseAdapter {
    private final Context context;
    private final List<Data> list;

    public MoreAppAdapter(Context context, List<Data> list) {
        this.context = context;
        this.list = list;
    }

    @Override public int getCount() {
        return list.size();
    }

    @Override public Object getItem(int position) {
        return list.get(position);
    }

    @Override public long getItemId(int position) {
        // The position doubles as the id, so ids follow the list order.
        return position;
    }

    @Override public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused only when it is an ImageView; any other view is replaced by a
        // new one.
        ImageView imageView = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
        imageView.setImageResource(list.get(position).getImg());
        return imageView;
    }
}
