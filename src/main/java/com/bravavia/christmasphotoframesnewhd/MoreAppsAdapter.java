/*
 * Feeds a grid one image cell per name in the given list. When the grid asks for a position, the
 * cell's icon is decoded from the promoteicons asset folder, and the list's size sets the cell
 * count.
 */
package com.bravavia.christmasphotoframesnewhd;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.io.IOException;
import java.util.List;

/**
 * Grid of the promotion icons: each cell shows the icon decoded from assets promoteicons/<name>.
 */
public class MoreAppsAdapter extends BaseAdapter {

    private Context mContext;
    private List<String> iconList;

    public MoreAppsAdapter(Context mContext, List<String> iconList) {
        this.mContext = mContext;
        this.iconList = iconList;
    }

    @Override
    public int getCount() {
        return iconList.size();
    }

    @Override
    public Object getItem(int i) {
        // The item and the id are both the position itself, so callers get no name back from the
        // adapter.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // Each call builds a new ImageView and does not reuse the view passed in.
        ImageView icon = new ImageView(mContext);
        icon.setAdjustViewBounds(true);
        try {
            // If a name is missing from assets, the stack trace is printed and the cell is
            // returned blank instead of failing the grid.
            icon.setImageBitmap(BitmapFactory.decodeStream(mContext.getAssets().open("promoteicons/" + iconList.get(position))));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return icon;
    }
}
