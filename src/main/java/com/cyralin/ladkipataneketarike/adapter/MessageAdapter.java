/*
 * Supplies a list view with one message row per string, each drawn in the font loaded from the
 * hindi.ttf asset, and reuses recycled rows through a ViewHolder tag. Messages come either one at
 * a time through setNameData, which appends to the current list, or all at once through
 * setNamearray, which swaps in the caller's list. getCount and getView both read whichever list is
 * current.
 */
package com.cyralin.ladkipataneketarike.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyralin.ladkipataneketarike.R;

import java.util.ArrayList;
import java.util.List;

public class MessageAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater = null;
    List<String> namearray = new ArrayList<>();
    Typeface custom_font;

    public MessageAdapter(final Context context) {
        this.context = context;
        // Loaded once here and applied to each row only when it is first inflated; recycled rows
        // already carry it.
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
     * Appends to the list currently held, so after setNamearray the caller's own list grows too. A
     * repeated message gets a row of its own.
     */
    public void setNameData(final String message) {
        this.namearray.add(message);
    }

    public void setNamearray(final List<String> namearray) {
        this.namearray = namearray;
    }

    @Override
    public View getView(final int position, View vi, final ViewGroup parent) {

        ViewHolder holder;
        if (vi == null) {
            vi = inflater.inflate(R.layout.message_item, parent, false);
            holder = new ViewHolder();
            holder.tvMessage = vi.findViewById(R.id.tvMessage);
            holder.tvMessage.setTypeface(custom_font);

            vi.setTag(holder);
        } else {
            holder = (ViewHolder) vi.getTag();
        }
        // The list view passes positions from 0 to getCount minus one, so each indexes the current
        // list directly.
        holder.tvMessage.setText(namearray.get(position));
        return vi;
    }

    public class ViewHolder {
        TextView tvMessage;
    }

}
