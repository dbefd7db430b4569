/*
 * Lists current visitors from the server so a visit can be marked complete, with an OTP box that
 * narrows the list. visitorDataList is what the adapter shows. backUpList keeps the last full
 * server list, and filterData rebuilds the shown list from it. Tapping a visitor runs onSelect,
 * then a confirmation dialog, then apiForGettingOut, which reloads the list through
 * apiForVisitorList after a successful reply. Pull-to-refresh also reloads it.
 */
package com.belbevo.activities;

import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbevo.adapters.VisitorOutAdapter;
import com.belbevo.services.VisitorService;
import com.belbevo.services.models.VisitorModel;
import com.belbevo.utils.AppUtil;
import com.belbevo.utils.Listeners;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class VisitorOutActivity extends BaseActivity implements Listeners.ItemClickListener {

    @BindView(R.id.tvTitle) TextView tvTitle;
    @BindView(R.id.tvCancel) TextView tvCancel;
    @BindView(R.id.tvBack) TextView tvBack;
    @BindView(R.id.recyclerView) RecyclerView recyclerView;

    @BindView(R.id.tv_noData) TextView tv_noData;
    @BindView(R.id.btnSubmit) Button btnSubmit;
    @BindView(R.id.etOtp) EditText etOtp;

    /**
     * Contents shown by the adapter. filterData and the list callback clear it and refill it in
     * place.
     */
    private List<VisitorModel.VisitorData> visitorDataList;
    /**
     * Full list from the latest successful fetch. Filtering reads from it and never changes it.
     */
    private List<VisitorModel.VisitorData> backUpList;
    private VisitorOutAdapter visitorOutAdapter;
    @BindView(R.id.srl_swipeToRefresh)
    SwipeRefreshLayout srl_swipeToRefresh;

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visitor_out);
        ButterKnife.bind(this);
        setViews();
        setTypeface();
        // setAdapter must run before apiForVisitorList, because the response callback fills the
        // lists that setAdapter creates.
        setAdapter();
        apiForVisitorList();
        setListener();
    }

    private void setListener(){
        srl_swipeToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                apiForVisitorList();
            }
        });
    }
    private void setAdapter() {
        visitorDataList = new ArrayList<>();
        backUpList = new ArrayList<>();
        // The adapter is built with visitorDataList. Each later change to that list is followed by
        // notifyDataSetChanged.
        visitorOutAdapter = new VisitorOutAdapter(this, visitorDataList);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this,
                DividerItemDecoration.VERTICAL);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.addItemDecoration(dividerItemDecoration);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(visitorOutAdapter);
    }

    private void setViews() {
        tvTitle.setText(getString(R.string.title_visitor_out));
        tvCancel.setVisibility(View.INVISIBLE);
        tvBack.setVisibility(View.VISIBLE);
    }

    private void setTypeface() {
        AppUtil.textFontsBold(tv_noData, this);
        AppUtil.textFontsBold(tvTitle,this);
        AppUtil.textFontsBold(btnSubmit,this);
        AppUtil.textFontsBold(etOtp,this);

        tvBack.setTypeface(AppUtil.getBoldType(this));
    }

    @OnClick(R.id.tvBack)
    void onBackClick() {
        finish();
    }

    @Override
    public void onSelect(Object o, Object o1) {
        String message;
        final VisitorModel.VisitorData selectedData = (VisitorModel.VisitorData) o;
        message = "Do you want to complete the visit of " + selectedData.getName().toUpperCase() + "?";
        AppUtil.showAlertDialog(this, new Listeners.DialogListener() {
            @Override
            public void onOkClick(DialogInterface dialog) {
                // The dialog is dismissed before apiForGettingOut shows its own progress dialog.
                dialog.dismiss();
                apiForGettingOut(selectedData);
            }

            @Override
            public void onCancelClick(DialogInterface dialog) {
                dialog.dismiss();
            }
        }, message, true, getString(R.string.yes), getString(R.string.no));
    }

    @OnClick(R.id.btnSubmit)
    void onSubmit(){
        // The OTP is trimmed, so input of only spaces counts as empty and shows the full list.
        String otp=etOtp.getText().toString().trim();

        filterData(otp);
        // The adapter gets the same OTP as the filter, and the list callback resets it to "".
        visitorOutAdapter.setEnteredOtp(otp);
    }
    /**
     * Matching uses String.equals, so it is exact and case-sensitive. For example, if two visitors
     * both have OTP "4821", entering "4821" shows only the earlier one in backUpList. If nothing
     * matches, the no-data text shows and the list is hidden.
     */
    private void filterData(String otp){
        visitorDataList.clear();
        if(otp.length()>0){
            // Only the first visitor with the entered OTP is shown
            for (VisitorModel.VisitorData visitorModel : backUpList) {
                if (visitorModel.getOtp().equals(otp)) {
                    visitorDataList.add(visitorModel);
                    break;
                }
            }
            tv_noData.setVisibility(visitorDataList.size() > 0 ? View.GONE : View.VISIBLE);
            recyclerView.setVisibility((visitorDataList.size() > 0) ? View.VISIBLE : View.GONE);
            visitorOutAdapter.notifyDataSetChanged();
        }
        else {
            visitorDataList.addAll(backUpList);
            tv_noData.setVisibility(visitorDataList.size() > 0 ? View.GONE : View.VISIBLE);
            recyclerView.setVisibility((visitorDataList.size() > 0) ? View.VISIBLE : View.GONE);
            visitorOutAdapter.notifyDataSetChanged();
        }


    }

    @Override
    public void onUnSelect(Object o, Object o1) {

    }

    // API To get Visitor's List
        private void apiForVisitorList() {
                // Both callbacks hide this progress and stop the swipe-refresh spinner, so neither
                // stays visible after any outcome.
                showProgress(this, getString(R.string.gettingData));
                Call<VisitorModel> call = VisitorService.getInstance().getTotalVisitorData();
                call.enqueue(new retrofit2.Callback<VisitorModel>() {
                    @Override
                    public void onResponse(@NonNull Call<VisitorModel> call, @NonNull Response<VisitorModel> response) {
                        hideProgress();
                        srl_swipeToRefresh.setRefreshing(false);
                        VisitorModel visitorModel = response.body();

                        // A null body or a missing visitor array leaves the shown list unchanged
                        // and only shows an error toast.
                        if (visitorModel != null && visitorModel.getVisitor_array() != null) {
                            visitorDataList.clear();
                            backUpList.clear();
                            visitorDataList.addAll(visitorModel.getVisitor_array());
                            backUpList.addAll(visitorModel.getVisitor_array());
                            // A fresh list clears the OTP field and the adapter's OTP, so every
                            // visitor shows unfiltered.
                            etOtp.setText("");
                            visitorOutAdapter.setEnteredOtp("");

                            tv_noData.setVisibility(visitorDataList.size() > 0 ? View.GONE : View.VISIBLE);
                            recyclerView.setVisibility((visitorDataList.size() > 0) ? View.VISIBLE : View.GONE);
                            visitorOutAdapter.notifyDataSetChanged();
                        } else {
                            showToast(getString(R.string.an_error_occurred));
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<VisitorModel> call, @NonNull Throwable t) {
                        hideProgress();
                        srl_swipeToRefresh.setRefreshing(false);
                        showToast((t.getMessage() != null && t.getMessage().equalsIgnoreCase("timeout")) ? getString(R.string.time_out) : getString(R.string.an_error_occurred));
                    }
                });
            }

    /**
     * Sends the visitor's id, type and the current time in the pattern day-month-year then 24-hour
     * hours and minutes.
     */
    private void apiForGettingOut(VisitorModel.VisitorData visitorData) {
        showProgress(this, getString(R.string.proccessing));

        String user_id = visitorData.getId();
        String user_type = visitorData.getType();
        String out_time = AppUtil.getCurrentDate("dd-MM-yyyy HH:mm");

        Call<String> call = VisitorService.getSecondInstance().updateVisitorOutTime(user_id, user_type, out_time);
        call.enqueue(new retrofit2.Callback<String>() {
            @Override
            public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
                hideProgress();
                String res = response.body();

                // Only the reply text "Successfully", ignoring case, counts as success. Any other
                // text or a null body shows the error toast, and the list is not reloaded.
                if (res != null && res.equalsIgnoreCase("Successfully")) {
                    showToast(getString(R.string.visit_completed));
                    // The list is reloaded so that the completed visitor's current server state is
                    // shown.
                    apiForVisitorList();
                } else {
                    showToast(getString(R.string.an_error_occurred));
                }
            }

            @Override
            public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                hideProgress();
                showToast((t.getMessage() != null && t.getMessage().equalsIgnoreCase("timeout")) ? getString(R.string.time_out) : getString(R.string.an_error_occurred));
            }
        });
    }
}
