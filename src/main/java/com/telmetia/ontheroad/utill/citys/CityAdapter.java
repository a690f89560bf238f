/*
 * Binds ContactItemInterface items to rows of the given layout, showing each item's display name
 * and, above the first item of each initial letter, a header taken from getItemForIndex. Headers
 * are hidden in search mode. Items must already be in index order, since a header appears wherever
 * the letter differs from the row before, so unsorted data would repeat letters.
 */
package com.telmetia.ontheroad.utill.citys;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.telmetia.ontheroad.R;

import java.util.List;

/**
 * 城市列表的适配器。位置与列表下标一致；
 * 拼音首字母变化处显示分组标题（搜索时不显示）。
 */
public class CityAdapter extends ArrayAdapter<ContactItemInterface> {

    private final int resource;
    private boolean inSearchMode = false;

    public CityAdapter(Context context, int resource, List<ContactItemInterface> items) {
        super(context, resource, items);
        this.resource = resource;
    }

    public void setInSearchMode(boolean inSearchMode) {
        this.inSearchMode = inSearchMode;
    }

    /**
     * Null or blank index text falls into "#"; otherwise its first character is upper-cased, so
     * "beijing" gives "B".
     */
    private String sectionOf(int position) {
        String index = getItem(position).getItemForIndex();
        if (index == null || index.trim().length() == 0) {
            return "#";
        }
        return index.trim().substring(0, 1).toUpperCase();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        if (row == null) {
            row = LayoutInflater.from(getContext()).inflate(resource, parent, false);
        }
        TextView section = (TextView) row.findViewById(R.id.sectionTextView);
        TextView name = (TextView) row.findViewById(R.id.cityName);
        String letter = sectionOf(position);
        // For "anshan", "beijing", "baoding", positions 0 and 1 get headers and position 2 does
        // not.
        boolean first = position == 0 || !letter.equals(sectionOf(position - 1));
        if (!inSearchMode && first) {
            section.setText(letter);
            section.setVisibility(View.VISIBLE);
        } else {
            // A recycled row may still show a header, so it is hidden explicitly.
            section.setVisibility(View.GONE);
        }
        name.setText(getItem(position).getDisplayInfo());
        return row;
    }
}
