/*
 * Supplies spinner rows from either a string array or a string list, and draws the closed spinner
 * and every drop-down row with the same layout and font. The constructor that ran decides the
 * source. getView reads the array when it is set and falls back to the list otherwise, while the
 * base ArrayAdapter holds the same items and answers getCount. Each inflated row keeps a
 * ViewHolder in its tag, so a recycled row skips the view lookup and font setup.
 */
package com.belbevo.adapters;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.belbevo.activities.R;
import com.belbevo.utils.AppUtil;

import java.util.List;

public class CustomSpinnerAdapter extends ArrayAdapter<String> {

    LayoutInflater layoutInflater;
    private String[] data;
    private Activity context;
    private List<String> list;

    /**
     * Only the array is stored here, so list stays null and getView reads from data.
     */
    public CustomSpinnerAdapter(Activity context, String[] data) {
        super(context, R.layout.item_custom_spinner, data);
        this.context=context;
        this.data=data;
        layoutInflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Only the list is stored here, so data stays null, which is what steers getView to the list.
     */
    public CustomSpinnerAdapter(Activity context, List<String> list) {
        super(context, R.layout.item_custom_spinner, list);
        this.context=context;
        this.list=list;
        layoutInflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
        // Reusing getView gives drop-down rows the same layout, holder and font as the selected
        // view.
        return getView(position, convertView, parent);
    }

    @Override
    public int getCount() {
        return super.getCount();
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means no recycled row is offered, so a new one is inflated and its
        // holder is stored as the tag. A recycled row returns the holder stored earlier.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_custom_spinner, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        String text = "";
        if (data!=null) {
            text = data[position];
        } else {
            text = list.get(position);
        }

        holder.tv_text.setText(text);
        return convertView;
    }

    public class ViewHolder {

        View view;
        TextView tv_text;

        public ViewHolder(View view) {
            this.view = view;
            tv_text = view.findViewById(R.id.tv_text);
            // The font is applied once per holder, so recycled rows keep it without repeating
            // this.
            AppUtil.textFonts(tv_text, context);
        }
    }
}
