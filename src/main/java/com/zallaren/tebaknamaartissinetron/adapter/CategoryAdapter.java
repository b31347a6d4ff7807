/*
 * Builds a list row for each Category from row_category, whose root view is itself the TextView
 * that shows the category's name.
 */
package com.zallaren.tebaknamaartissinetron.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zallaren.tebaknamaartissinetron.R;
import com.zallaren.tebaknamaartissinetron.model.Category;

import java.util.List;

/**
 * One row per category, showing its name.
 */
public class CategoryAdapter extends ArrayAdapter<Category> {

    public CategoryAdapter(Context context, List<Category> categories) {
        super(context, R.layout.row_category, categories);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is and only its text is replaced; the cast below needs
        // the layout's root to be a TextView, or it throws ClassCastException.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.row_category, parent, false);
        }
        ((TextView) convertView).setText(getItem(position).name);
        return convertView;
    }
}
