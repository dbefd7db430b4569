/*
 * Lists student names and reports which row was tapped through a listener set after construction.
 * Each row shows the entry's student name, or N/A when the entry or its name is null. The
 * constructor does not set the listener, so setListener has to be called before any row is tapped.
 * A tap passes the row's current position and null.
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

import com.belbevo.activities.R;
import com.belbevo.domains.VisitorData;
import com.belbevo.utils.AppUtil;
import com.belbevo.utils.Listeners;

import java.util.List;

public class WardNameAdapter extends RecyclerView.Adapter<WardNameAdapter.MyViewHolder> {

    private List<VisitorData> multiStudentList;

    private Listeners.ItemClickListener listener;
    private Context context;

    public void setListener(Listeners.ItemClickListener listener) {
        this.listener = listener;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tvText;

        public MyViewHolder(View view) {
            super(view);
            tvText = view.findViewById(R.id.tvText);

            // Reads the context given to the constructor, since onCreateViewHolder here does not
            // replace it.
            Typeface sansNarrowTextFontsBold = AppUtil.getSansNarrowTextFontsBold((Activity) context);

            tvText.setTypeface(sansNarrowTextFontsBold);
        }
    }

    public WardNameAdapter(Context context, List<VisitorData> multiStudentList) {
        this.multiStudentList = multiStudentList;
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_textview_with_underline_only, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, int position) {
        // The entry is looked up by the holder's adapter position rather than the position
        // argument.
        VisitorData multiStudentData = this.multiStudentList.get(holder.getAdapterPosition());

        if (multiStudentData != null) {
            String studentname = multiStudentData.getStudentname();

            // A null name and a null entry both show N/A, so every row has some text.
            holder.tvText.setText(studentname!=null?studentname:"N/A");
        } else {
            holder.tvText.setText("N/A");
        }

        // The listener is set on each bind and reads the position when tapped, so a moved row
        // reports its current index.
        holder.tvText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onSelect(holder.getAdapterPosition(), null);
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.multiStudentList.size();
    }
}
