/*
 * Shows a list of added visitors as gate-pass rows in a RecyclerView and reports taps on a row's
 * gate-pass view to the hosting context. The constructor casts its context to
 * Listeners.SelectListener, so that context must implement it. onCreateViewHolder then replaces
 * the stored context with the parent's, and the ViewHolder reads that field to load its typefaces.
 * The adapter holds the caller's list itself, so changes to it show only after the caller notifies
 * the adapter.
 */
package com.belbevo.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.activities.R;
import com.belbevo.domains.tables.AddedVisitor;
import com.belbevo.utils.AppUtil;
import com.belbevo.utils.Listeners;

import java.util.List;

public class GatePassAdapter extends RecyclerView.Adapter<GatePassAdapter.ViewHolder> {

    private final List<AddedVisitor> visitorList;
    private final Listeners.SelectListener listener;
    private Context context;

    public GatePassAdapter(Context context, List<AddedVisitor> items) {
        this.context = context;
        visitorList = items;
        // The cast throws ClassCastException at construction if the context does not implement
        // SelectListener.
        listener = (Listeners.SelectListener) context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // This is set before the holder is built because the ViewHolder constructor reads this
        // field for its typefaces.
        context = parent.getContext();

        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_gatepass, parent, false);
        ButterKnife.bind(this, v);

        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        final AddedVisitor visitorModel = visitorList.get(holder.getAdapterPosition());

        // A null entry leaves a recycled row's texts and click listener as an earlier binding left
        // them.
        if (visitorModel != null) {
            String date = visitorModel.getDate();

            String name = visitorModel.getName();
            String visitorType = visitorModel.getVisitorType();
            String mobile = visitorModel.getMobile();

            // Each text is the stored value after a fixed label. A null value shows as the word
            // null after the label, since string concatenation writes null that way.
            date = "Date: " + date;
            name = "Visitor Name: " + name;
            mobile = "Visitor Mobile No: " + mobile;
            visitorType = "Visitor Type: " + visitorType;

            holder.tv_date.setText(date);
            holder.tv_name.setText(name);
            holder.tv_type.setText(visitorType);
            holder.tv_mobile.setText(mobile);

            // The listener is set again on every bind and reads the position at tap time, so a row
            // that has moved reports its current index, not the one it was bound with.
            holder.tv_gatepass.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItemSelect(holder.getAdapterPosition());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return visitorList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView tv_name;

        @BindView(R.id.tv_type)
        TextView tv_type;

        @BindView(R.id.tv_date)
        TextView tv_date;

        @BindView(R.id.tv_gatepass)
        TextView tv_gatepass;

        @BindView(R.id.tv_mobile)
        TextView tv_mobile;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Fonts are set once when the holder is created, and rebinding a recycled holder keeps
            // them. The gate-pass view is bold and the other four are plain.
            Typeface typeface_bold = AppUtil.getSansNarrowTextFontsBold((Activity) context);
            Typeface typeface_plain = AppUtil.getSansNarrowTextFonts((Activity) context);

            tv_gatepass.setTypeface(typeface_bold);
            tv_name.setTypeface(typeface_plain);
            tv_type.setTypeface(typeface_plain);
            tv_date.setTypeface(typeface_plain);
            tv_mobile.setTypeface(typeface_plain);
        }
    }
}
