/*
 * Supplies a list view with one text row per string from the list given to setNamearray, drawing
 * each title in the font loaded from the hindi.ttf asset. getView inflates a row only when no
 * recycled view is passed in, and stores its TextView in a ViewHolder tag so recycled rows skip
 * the lookup. Until a list is set, the default empty list gives zero rows.
 */
package com.cyralin.ladkipataneketarike.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyralin.ladkipataneketarike.HeaderActivity;
import com.cyralin.ladkipataneketarike.R;
import com.cyralin.ladkipataneketarike.SubHeaderActivity;

import java.util.ArrayList;
import java.util.List;

public class HeaderAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater = null;
    List<String> namearray = new ArrayList<>();
    Typeface custom_font;

    public HeaderAdapter(final Context context) {
        this.context = context;
        // Created once per adapter and shared by every row, so getView never loads the font again.
        this.custom_font = Typeface.createFromAsset(context.getAssets(), "hindi.ttf");
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return namearray.size();
    }

    @Override
    public Object getItem(final int position) {
        return position;
    }

    @Override
    public long getItemId(final int position) {
        return position;
    }

    /**
     * Keeps the given list itself, so later changes to it alter what getCount and getView read.
     */
    public void setNamearray(final List<String> namearray) {
        this.namearray = namearray;
    }

    @Override
    public View getView(final int position, View vi, final ViewGroup parent) {

        ViewHolder holder;
        if (vi == null) {
            // attachToRoot is false, so the row takes its layout params from the parent but is not
            // added to it; the list view adds it.
            vi = inflater.inflate(R.layout.list_item, parent, false);
            holder = new ViewHolder();
            holder.txttitlemain = vi.findViewById(R.id.txttitlemain);
            holder.txttitlemain.setTypeface(custom_font);

            vi.setTag(holder);
        } else {
            holder = (ViewHolder) vi.getTag();
        }
        // Header screens show titles on at most two lines
        if (this.context instanceof HeaderActivity
                || this.context instanceof SubHeaderActivity) {
            // The context is fixed for the adapter's lifetime, so every row, new or recycled, gets
            // the same limit. Other screens keep the layout's own setting.
            holder.txttitlemain.setMaxLines(2);
        }
        holder.txttitlemain.setText(namearray.get(position));
        return vi;
    }

    public class ViewHolder {
        TextView txttitlemain;
    }

}
