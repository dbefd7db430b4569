/*
 * Lists checked-in visitors and can narrow the list to those whose OTP matches text the user
 * entered. setEnteredOtp stores the text and rebinds all rows. onBindViewHolder then hides each
 * row whose OTP differs, and an empty entry shows every row. Taps on a row go back to the
 * constructor's context, which must implement Listeners.ItemClickListener, together with the
 * visitor entry at that position. The list belongs to the caller, and the item count stays its
 * full size even while rows are hidden.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.activities.R;
import com.belbevo.services.models.VisitorModel;
import com.belbevo.utils.AppUtil;
import com.belbevo.utils.Listeners;

import java.util.List;

public class VisitorOutAdapter extends RecyclerView.Adapter<VisitorOutAdapter.ViewHolder> {

    private Listeners.ItemClickListener listener;
    private Context context;
    private List<VisitorModel.VisitorData> visitorDataList;
    /**
     * Starts empty so that, before any entry, no row is filtered out.
     */
    private String enteredOtp = "";

    public VisitorOutAdapter(Context context, List<VisitorModel.VisitorData> visitorDataList) {
        this.context = context;
        this.visitorDataList = visitorDataList;
        listener = (Listeners.ItemClickListener) context;
    }

    public void setEnteredOtp(String enteredOtp) {
        this.enteredOtp = enteredOtp;

        // Every row is rebound because any of them may switch between shown and hidden.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The ViewHolder constructor reads this field for its fonts, so it is set before the
        // holder is built.
        context = parent.getContext();

        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_visitor_out, parent, false);
        ButterKnife.bind(this, v);

        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        final VisitorModel.VisitorData visitorData = visitorDataList.get(holder.getAdapterPosition());

        if (visitorData != null) {
            String name = visitorData.getName();
            String mobile = visitorData.getMobileno();
            String type = visitorData.getType();
            String inTime = visitorData.getIntime();
            String otp = visitorData.getOtp();

            // A null field shows as the word null after its label.
            name = "Name: " + name;
            mobile = "Mobile No: " + mobile;
            type = "Type: " + type;
            inTime = "In Time: " +inTime;

            holder.tv_name.setText(name);
            holder.tv_mobile.setText(mobile);
            holder.tv_type.setText(type);
            holder.tv_date.setText(inTime);

            // Filtering hides rows instead of removing them, so positions and getItemCount still
            // cover the whole list. Example: with entry 4821, a row whose OTP is 4821 stays
            // visible and one with 1937 becomes GONE; with an empty entry both show.
            holder.ll_main.setVisibility((enteredOtp.length() > 0 && !otp.equals(enteredOtp))?View.GONE : View.VISIBLE);

            holder.ll_main.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The item is looked up again at tap time, so the tap reports the current
                    // entry at that position, with null as the second argument. A row whose
                    // position is not known until the list lays out again reports nothing.
                    if (holder.getAdapterPosition() != RecyclerView.NO_POSITION)
                        listener.onSelect(visitorDataList.get(holder.getAdapterPosition()), null);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return visitorDataList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private int color;

        @BindView(R.id.tv_name)
        TextView tv_name;

        @BindView(R.id.tv_type)
        TextView tv_type;

        @BindView(R.id.tv_date)
        TextView tv_date;

        @BindView(R.id.tv_mobile)
        TextView tv_mobile;

        @BindView(R.id.ll_main)
        LinearLayout ll_main;


        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Fonts are set once per holder, so rebinding a recycled holder keeps them.
            Typeface typeface_bold = AppUtil.getSansNarrowTextFontsBold((Activity) context);
            Typeface typeface_plain = AppUtil.getSansNarrowTextFonts((Activity) context);

            tv_name.setTypeface(typeface_plain);
            tv_type.setTypeface(typeface_plain);
            tv_date.setTypeface(typeface_plain);
            tv_mobile.setTypeface(typeface_plain);
        }
    }
}
