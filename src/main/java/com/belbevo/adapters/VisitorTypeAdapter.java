/*
 * Shows visitor types as colored cells with the full title and its first letter, taking each
 * cell's background from a fixed color list in turn. It holds the caller's list of GridData and
 * reads titles only at bind time. onCreateViewHolder replaces the stored context with the parent's
 * before each ViewHolder reads it to load the bold font for both texts.
 */
package com.belbevo.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.activities.R;
import com.belbevo.domains.GridData;
import com.belbevo.utils.AppUtil;

import java.util.ArrayList;

public class VisitorTypeAdapter extends RecyclerView.Adapter<VisitorTypeAdapter.ViewHolder> {

    private Context context;
    private ArrayList<GridData> data = new ArrayList<>();
    /**
     * Row i takes its background from entry i, from the start again after the last. Entries 0 and
     * 5 share a color, and so do entries 1 and 4.
     */
    private String[] colorcodeArr = new String[]{
            "#407ec9",
            "#ff585d",
            "#41b6e6",
            "#ffb81c",
            "#ff585d",
            "#407ec9"
    };

    public VisitorTypeAdapter(Context context, ArrayList<GridData> visitorTypes) {
        this.context = context;
        this.data = visitorTypes;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Set before the holder is created because the ViewHolder constructor casts this field to
        // load its font.
        context = parent.getContext();

        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_person_type, parent, false);
        ButterKnife.bind(this, v);

        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        String visitorType = data.get(position).getTitle();
        // A null or empty title becomes an empty string, so both texts end up blank and substring
        // is never called on an empty value.
        visitorType = !TextUtils.isEmpty(visitorType) ? visitorType : "";

        holder.tvVisitorType.setText(visitorType);
        // Example: the title Guest shows G in the single-letter view.
        holder.tvSingle.setText(!TextUtils.isEmpty(visitorType) ? visitorType.substring(0,1) : "");
        // Colors cycle by position. With six entries, row 7 uses entry 7 % 6 = 1 and row 6 wraps
        // back to entry 0.
        holder.rl_visitorType.setBackgroundColor(Color.parseColor(colorcodeArr[holder.getAdapterPosition() % colorcodeArr.length]));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private int color;

        @BindView(R.id.tvVisitorType)
        TextView tvVisitorType;

        @BindView(R.id.tvSingle)
        TextView tvSingle;

        @BindView(R.id.rl_visitorType)
        RelativeLayout rl_visitorType;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // The same bold font goes on both texts once per holder, and recycled holders keep it.
            Typeface typeface = AppUtil.getSansNarrowTextFontsBold((Activity) context);

            tvVisitorType.setTypeface(typeface);
            tvSingle.setTypeface(typeface);
        }
    }
}
