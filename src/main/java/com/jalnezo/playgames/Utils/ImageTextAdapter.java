/*
 * Feeds a grid from two parallel lists: titles decides the cell count and each cell's text, and
 * images gives each cell's drawable id at the same position. getView reuses a recycled cell when
 * the grid offers one, and inflates grid_item only when it does not.
 */
package com.jalnezo.playgames.Utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalnezo.playgames.R;

import java.util.ArrayList;

/**
 * One grid cell per title: drawable images.get(position) above titles.get(position).
 */
public class ImageTextAdapter extends BaseAdapter {
    private final Context context;
    private final ArrayList<String> titles;
    private final ArrayList<Integer> images;

    /**
     * The lists are held, not copied, so the caller's later edits show up in cells drawn
     * afterwards.
     */
    public ImageTextAdapter(Context context, ArrayList<String> titles, ArrayList<Integer> images) {
        this.context = context;
        this.titles = titles;
        this.images = images;
    }

    @Override
    public int getCount() {
        // Only titles is counted, so images needs at least as many entries, or getView throws
        // IndexOutOfBoundsException.
        return titles.size();
    }

    @Override
    public Object getItem(int position) {
        return titles.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is the id, so ids move when entries are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View cell = convertView;
        // inflate with attachToRoot false, because the grid adds the returned cell itself.
        if (cell == null) {
            cell = LayoutInflater.from(context).inflate(R.layout.grid_item, parent, false);
        }
        ((ImageView) cell.findViewById(R.id.image)).setImageResource(images.get(position));
        ((TextView) cell.findViewById(R.id.name)).setText(titles.get(position));
        return cell;
    }
}
