/*
 * Builds the home screen: a school greeting, a two-column grid of four visitor types, and
 * password-gated entry points to gate passes, visitor checkout and reports. Setup runs in a fixed
 * order inside onCreateView, and a background request saves two visitor URLs to preferences.
 * Tapping a grid item with a 10-character mobile number fetches visitor data for that type. It
 * then opens AddVisitorActivity directly or, when several students match, shows a chooser dialog
 * first. The fields mobileNo, userType, gridData and multi_student_list carry state from the grid
 * tap, through the network callback, to the chooser.
 */
package com.belbevo.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.belbevo.RecyclerTouchListener;
import com.belbevo.activities.AddVisitorActivity;
import com.belbevo.activities.GatePassActivity;
import com.belbevo.activities.MainActivity;
import com.belbevo.activities.R;
import com.belbevo.activities.ReportActivity;
import com.belbevo.activities.VisitorOutActivity;
import com.belbevo.adapters.VisitorTypeAdapter;
import com.belbevo.adapters.WardNameAdapter;
import com.belbevo.domains.GridData;
import com.belbevo.domains.GridShowData;
import com.belbevo.domains.VisitorData;
import com.belbevo.services.VisitorService;
import com.belbevo.utils.AppUtil;
import com.belbevo.utils.Listeners;
import com.belbevo.utils.PreferenceService;
import com.belbevo.utils.ServerData;
import com.belbevo.utils.fab.FloatingActionButton;
import com.belbevo.utils.fab.FloatingActionMenu;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeFragment extends BaseFragment implements AppBarLayout.OnOffsetChangedListener, Listeners.CommonListener {
    @BindView(R.id.ivSchoolLogo)
    ImageView ivSchoolLogo;
    @BindView(R.id.tvSchoolName)
    TextView tvSchoolName;
    @BindView(R.id.tvVisitorAppBy)
    TextView tvVisitorAppBy;
    @BindView(R.id.etMobile)
    EditText etMobile;
    @BindView(R.id.tvBack)
    TextView tvBack;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_noData)
    TextView tv_noData;
    @Nullable
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @Nullable
    @BindView(R.id.tvReport)
    TextView tvReport;
    @Nullable
    @BindView(R.id.tvViewPrintPass)
    TextView tvViewPrintPass;
    @Nullable
    @BindView(R.id.tvVisitorOut)
    TextView tvVisitorOut;
    @Nullable
    @BindView(R.id.fab_menu)
    FloatingActionMenu fab_menu;
    @Nullable
    @BindView(R.id.fab_view_print_pass)
    FloatingActionButton fab_view_print_pass;
    @Nullable
    @BindView(R.id.fab_visitor_out)
    FloatingActionButton fab_visitor_out;
    @Nullable
    @BindView(R.id.fab_report)
    FloatingActionButton fab_report;
    @Nullable
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @Nullable
    @BindView(R.id.app_bar)
    AppBarLayout app_bar;
    /**
     * Built in setAdapter over gridData, so it shows whatever setGridData put in that list.
     */
    private VisitorTypeAdapter adapter;
    /**
     * Set in onAttach and used for every intent, dialog and resource lookup; the code casts it to
     * Activity and MainActivity, so the host must be a MainActivity.
     */
    private Context context;
    private String schoolImageData;
    /**
     * Filled by setView and read later by setTypeface, so setView has to run first.
     */
    private int orientation;

    /**
     * @return a new HomeFragment.
     */
    public static HomeFragment getInstance() {
        return new HomeFragment();
    }

    /**
     * The three view_ methods are only reached after the password in showAlertDialog matches.
     */
    private void view_print_gate_pass() {
        Intent intent = new Intent(context, GatePassActivity.class);
        startActivity(intent);
    }

    private void view_visitor_out() {
        Intent intent = new Intent(context, VisitorOutActivity.class);
        startActivity(intent);
    }

    private void view_report() {
        Intent intent = new Intent(context, ReportActivity.class);
        startActivity(intent);
    }

    @Optional
    @OnClick(R.id.tvViewPrintPass)
    void viewPrintGatePass() {
        showAlertDialog(getString(R.string.view_print_pass));
    }

    @Optional
    @OnClick(R.id.fab_view_print_pass)
    void getPass() {
        showAlertDialog(getString(R.string.view_print_pass));
    }

    @Optional
    @OnClick(R.id.tvVisitorOut)
    void viewVisitorOut() {
        showAlertDialog(getString(R.string.visitor_out));
    }

    @Optional
    @OnClick(R.id.fab_visitor_out)
    void getVisitorOut() {
        showAlertDialog(getString(R.string.visitor_out));
    }

    @Optional
    @OnClick(R.id.tvReport)
    void viewReport() {
        showAlertDialog(getString(R.string.report));
    }

    @Optional
    @OnClick(R.id.fab_report)
    void getReport() {
        showAlertDialog(getString(R.string.report));
    }

    /**
     * The keyboard is hidden before the drawer moves, so it does not stay over the opened drawer.
     */
    @OnClick(R.id.tvBack)
    void onBackPress() {
        AppUtil.hideKeyboardFrom(context, etMobile);
        ((MainActivity) context).handleDrawerMove();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for later calls, including network callbacks that run after this method.
        this.context = context;
    }

    @Override
    public void onPause() {
        super.onPause();

        // fab_menu is only present in some layouts; closing it with animation means the menu is
        // folded when the screen returns.
        if (fab_menu != null)
            fab_menu.close(true);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //Inflate view with butterknife
        View rootView = inflater.inflate(R.layout.fragment_home, container, false);
        // Binding must come before any of the steps below, since each of them touches bound views.
        ButterKnife.bind(this, rootView);
        // setView fills orientation, which setTypeface reads, so those two keep this order.
        // setGridData fills the list that setAdapter hands to the adapter. setListener may come
        // earlier because it reads gridData only when an item is tapped.
        getData();
        setView();
        setTypeface();
        setListener();
        setGridData();
        setAdapter();
        // Runs without a progress dialog; its result is only stored in preferences and is not
        // shown on this screen.
        apiForVisitorCount();
        return rootView;
    }

    private void getData() {
        PreferenceService preferenceService = PreferenceService.getInstance();
        // Read from preferences each time the view is built.
        schoolImageData = preferenceService.getString(PreferenceService.SchoolImagesList);
    }

    private void setView() {
        // Drives the layout-specific branches here and in setTypeface.
        orientation = AppUtil.getScreenOrientation((Activity) context);

        if (app_bar != null)
            app_bar.addOnOffsetChangedListener(this);

        if (tvTitle != null)
            tvTitle.setText(R.string.visitor_App);

        tvBack.setText(getString(R.string.icon_menu));

        String str = getString(R.string.welcome_to) + " " + ServerData.getInstance().getSchoolName();
        // The line break puts the value from ServerData on its own line under the label.
        String strVisitor = getString(R.string.visitor_app_by) + " " + "\n" + ServerData.getInstance().getVisitorAppBy();
        Spannable spannable = new SpannableString(strVisitor);
        // The span starts just past the first "by" and runs to the end. With a label ending in
        // "by", it covers the space, the line break and the name, so the name is drawn at twice
        // the size of the label.
        spannable.setSpan(new RelativeSizeSpan(2f), strVisitor.indexOf("by") + 2, strVisitor.length(), 0);

        tvSchoolName.setText(str);
        tvVisitorAppBy.setText(spannable);

        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Only the landscape branch pads the menu icon; the other branch assumes the floating
            // menu is present.
            tvBack.setPadding((int) getResources().getDimension(R.dimen.dp_10), 0, 0, 0);
        } else {
            fab_menu.setIconAnimated(false);
        }
    }

    /**
     * Show authorization dialog.
     *
     * @param value the value
     */
    private void showAlertDialog(final String value) {
        //Initialize dialog and set layout
        final Dialog authorizationDialog = new Dialog(context);
        // Not cancelable, so only Submit with the right password, or Cancel, closes it.
        authorizationDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        authorizationDialog.setCancelable(false);
        authorizationDialog.setContentView(((LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_authorization, null));
        authorizationDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Read once when the dialog is built, so a password saved while the dialog is open is not
        // seen until the next dialog.
        final String password = PreferenceService.getInstance().getString(PreferenceService.UserPass);

        //Initialize
        TextView tvTitle = authorizationDialog.findViewById(R.id.tvHeader);
        TextView tvMessage = authorizationDialog.findViewById(R.id.tvAlertMessage);
        Button btnSubmit = authorizationDialog.findViewById(R.id.btnSubmit);
        Button btnCancel = authorizationDialog.findViewById(R.id.btnCancel);
        final EditText et_password = authorizationDialog.findViewById(R.id.et_password);
        AppUtil.textFontsBold(tvTitle, (Activity) context);
        AppUtil.textFonts(tvMessage, (Activity) context);
        AppUtil.textFonts(btnSubmit, (Activity) context);
        AppUtil.textFonts(btnCancel, (Activity) context);
        AppUtil.textFonts(et_password, (Activity) context);

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Check information and do action
                if (et_password.getText().toString().isEmpty()) {
                    showToast(getString(R.string.enter_pass));
                } else {
                    // Exact, case-sensitive match with the stored value; on a mismatch the dialog
                    // stays open and a toast is shown.
                    if (et_password.getText().toString().equals(password)) {

                        // value is compared case-insensitively against the same strings the click
                        // handlers passed, so exactly one of these three branches fires.
                        if (value.equalsIgnoreCase(getString(R.string.view_print_pass))) {
                            authorizationDialog.dismiss();
                            view_print_gate_pass();
                        }

                        if (value.equalsIgnoreCase(getString(R.string.visitor_out))) {
                            authorizationDialog.dismiss();
                            view_visitor_out();
                        }

                        if (value.equalsIgnoreCase(getString(R.string.report))) {
                            authorizationDialog.dismiss();
                            view_report();
                        }
                    } else
                        showToast(getString(R.string.passwordIncorrect));
                }
            }
        });

        //Dismiss dialog when press cancel
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                authorizationDialog.dismiss();
            }
        });

        //Show dialog
        authorizationDialog.show();
    }

    private void apiForVisitorCount() {
        // Uses the second VisitorService instance and expects a raw JSON string body.
        VisitorService.getSecondInstance().getVisitorCountData().enqueue(new Callback<String>() {
            @Override
            public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
                String info = response.body();

                // An empty or missing body gives a toast. A body that is not valid JSON only
                // prints a stack trace and leaves the stored URLs as they were.
                if (info != null && !TextUtils.isEmpty(info)) {
                    try {
                        JSONObject jsonObject = new JSONObject(info);

                        // Each key is optional and saved independently, so a reply with only one
                        // of them updates only that preference. Other keys are ignored.
                        if (jsonObject.has("other_visitor_url")) {
                            info = (String) jsonObject.get("other_visitor_url");
                            PreferenceService.getInstance().setString(PreferenceService.OTHER_VISITOR_URL, info);
                        }
                        if (jsonObject.has("family_visitor_url")) {
                            info = (String) jsonObject.get("family_visitor_url");
                            PreferenceService.getInstance().setString(PreferenceService.FAMILY_VISITOR_URL, info);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else
                    AppUtil.showToast(context, context.getString(R.string.an_error_occurred));
            }

            @Override
            public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                // Read through the activity, since this fragment may be detached by the time the
                // answer comes.
                String message = context.getString(t.getMessage() != null && t.getMessage().equalsIgnoreCase("timeout") ?
                        R.string.time_out : R.string.an_error_occurred);

                AppUtil.showToast(context, message);
            }
        });
    }

    /**
     * The list from GridShowData must hold at least four entries; only the first four appear on
     * the home grid, in that order.
     */
    private void setGridData() {
        ArrayList<GridData> data = GridShowData.getStudentGridArr(context);

        // The view can be made again for the same fragment, so the list is filled from empty.
        gridData.clear();
        // Adding the four items one by one keeps the grid order fixed as positions 0 to 3, which
        // the tap handler maps back by index.
        gridData.add(data.get(0));
        gridData.add(data.get(1));
        gridData.add(data.get(2));
        gridData.add(data.get(3));
    }

    private void setAdapter() {
        // The no-data label is always hidden here, because the grid is built from the fixed local
        // list and not from a request.
        tv_noData.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        adapter = new VisitorTypeAdapter(context, gridData);
        // Two columns, so the four visitor types form a 2 by 2 grid.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        recyclerView.setAdapter(adapter);
    }

    private void setListener() {
        //Handle clicks on visitor type items of @recyclerView
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(context, recyclerView, new HomeFragment.ClickListener() {
            @Override
            public void onClick(View view, final int position) {
                // Saved in the field before the request starts. For example, a padded entry of 12
                // characters with two spaces trims to 10 and passes, while 9 digits shows the
                // validMobile toast.
                mobileNo = etMobile.getText().toString().trim();
                if (!mobileNo.isEmpty() && mobileNo.length() == 10) {
                    // userType must be set here before getVisitorData, because the ward chooser
                    // reads this field rather than a parameter.
                    userType = gridData.get(position).getTitle();
                    getVisitorData(userType, mobileNo);
                } else {
                    showToast(getString(R.string.validMobile));
                }
            }

            @Override
            public void onLongClick(View view, int position) {
            }
        }));
    }


    /**
     * Both fields hold the last valid tap and are overwritten on each new one.
     */
    String mobileNo = "";
    String userType = "";



    /**
     * GET FAMILY DATA FROM API
     *
     * @param value user type
     */
    private void getVisitorData(final String value, String mobileNo) {
        // Without a connection, nothing is requested and only a toast is shown.
        if (isConnected(context)) {
            //show progress bar
            showProgress(context, getString(R.string.gettingData));

            // The progress dialog is hidden first in both callbacks, so it closes whether the call
            // succeeds or fails.
            VisitorService.getInstance().getVisitorInfo(value, mobileNo).enqueue(new Callback<VisitorData>() {
                @Override
                public void onResponse(@NonNull Call<VisitorData> call, @NonNull Response<VisitorData> response) {
                    //Hide progress dialog and check response
                    hideProgress();
                    VisitorData myData = response.body();

                    if (myData != null) {

                        // Stored in the field; the decision below depends on how many students
                        // came back.
                        multi_student_list = myData.getMulti_student_array();

                        //Go to next activity
                        if (value.equalsIgnoreCase(AppUtil.OTHER)) {
                            Intent intent = new Intent(context, AddVisitorActivity.class);
                            intent.putExtra(AppUtil.SELECTED_USER_TYPE, value);
                            intent.putExtra(AddVisitorActivity.VisitorDataList, myData);
                            startActivity(intent);
                        } else {
                            // For the other types: no students means the number is not registered.
                            // One student is accepted only if it has a non-empty profile id. Two
                            // or more students open the chooser, for example a number shared by
                            // siblings.
                            if (multi_student_list.size()==0) {
                                showToast(getString(R.string.mobileNotRegister));

                            } else if (multi_student_list.size()==1){
                                if(multi_student_list.get(0).getStudentprofileid() == null || multi_student_list.get(0).getStudentprofileid().isEmpty())
                                    showToast(getString(R.string.mobileNotRegister));
                                else{
                                    Intent intent = new Intent(context, AddVisitorActivity.class);
                                    intent.putExtra(AppUtil.SELECTED_USER_TYPE, value);
                                    intent.putExtra(AddVisitorActivity.VisitorDataList, myData);
                                    startActivity(intent);
                                }

                            }else {
                                // Each entry of the list, not the whole response, is what the
                                // chooser later passes on.
                                showStatusChooserDialog(multi_student_list);
                            }
                        }
                    } else {
                        showToast(getString(R.string.an_error_occurred));
                    }
                }

                @Override
                public void onFailure(@NonNull Call<VisitorData> call, @NonNull Throwable t) {
                    hideProgress();
                    showError(t);
                }
            });

        } else {
            showToast(getString(R.string.noInternet));
        }
    }


    /**
     * Shows the matching students; picking one opens AddVisitorActivity with that entry and the
     * type saved in userType.
     */
    public void showStatusChooserDialog(final List<VisitorData> list) {
        //Create view
        View chooseView = LayoutInflater.from(context).inflate(R.layout.dialog_status_chooser, null);
        LinearLayout.LayoutParams lParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        final Dialog chooseDialog = new Dialog(context);
        chooseDialog.setContentView(chooseView, lParam);

        // Intiate views
        TextView tvBack = chooseView.findViewById(R.id.tvBack);
        TextView tvTitle = chooseView.findViewById(R.id.tvTitle);
        TextView tvCancel = chooseView.findViewById(R.id.tvCancel);
        // Only the back text closes this dialog, since cancel is hidden and outside touches and
        // the back key are disabled below.
        tvCancel.setVisibility(View.GONE);
        tvBack.setVisibility(View.VISIBLE);
        RecyclerView wardRecyclerView = chooseView.findViewById(R.id.wardRecyclerView);
        tvTitle.setText(R.string.select_ward);
        tvBack.setTypeface(AppUtil.getBoldType(context));
        tvTitle.setTypeface(AppUtil.getBoldType(context));
        wardRecyclerView.setLayoutManager(new LinearLayoutManager(context));

        // Add Adapter
        WardNameAdapter wardNameAdapter = new WardNameAdapter(context, list);
        wardNameAdapter.setListener(new Listeners.ItemClickListener() {
            @Override
            public void onSelect(Object module, Object object) {
                // The adapter reports the tapped row index through module, which indexes straight
                // into the list given to the dialog.
                int position = (int) module;

                VisitorData data = list.get(position);
                if (data != null) {
                    Intent intent = new Intent(context, AddVisitorActivity.class);
                    intent.putExtra(AppUtil.SELECTED_USER_TYPE, userType);
                    intent.putExtra(AddVisitorActivity.VisitorDataList, data);
                    startActivity(intent);
                    // The dialog is closed only after the activity starts, and only when the
                    // selected entry is not null.
                    chooseDialog.cancel();
                }

            }

            @Override
            public void onUnSelect(Object module, Object object) {
            }
        });

        // Onclick event on tvBack textView
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseDialog.cancel();
            }
        });

        // Set Adapter
        chooseDialog.setCancelable(false);
        chooseDialog.setCanceledOnTouchOutside(false);
        // The adapter is attached just before show, after the listener is set, so no tap can
        // arrive without a handler.
        wardRecyclerView.setAdapter(wardNameAdapter);
        chooseDialog.show();
    }

    private void setTypeface() {
        // The narrow bold and normal faces are used for header and body text; tvBack gets its own
        // bold type.
        Typeface boldType = AppUtil.getSansNarrowTextFontsBold((Activity) context);
        Typeface normalType = AppUtil.getSansNarrowTextFonts((Activity) context);

        tvBack.setTypeface(AppUtil.getBoldType(context));
        tvSchoolName.setTypeface(normalType);
        tvVisitorAppBy.setTypeface(normalType);
        etMobile.setTypeface(normalType);

        if (tvTitle != null)
            tvTitle.setTypeface(boldType);

        // The three menu text views are styled only in landscape, which is where those text views
        // are used.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            tvReport.setTypeface(normalType);
            tvViewPrintPass.setTypeface(normalType);
            tvVisitorOut.setTypeface(normalType);
        }
    }

    /**
     * Resizes the school logo and sets the toolbar colour when the app bar is fully collapsed or expanded.
     *
     * @param appBarLayout  {@link AppBarLayout}.
     * @param verticalOffet offset.
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffet) {
        // Checked on every offset change, and it only affects the top margin used when collapsed.
        boolean isTablet = AppUtil.isTablet((Activity) context);

        // Fully collapsed means the absolute offset equals the total scroll range. The logo
        // shrinks to 45dp with a top margin of 50dp on tablets or 40dp otherwise. If the range is
        // 0, an offset of 0 also lands here, not in the expanded branch.
        if (Math.abs(verticalOffet) == appBarLayout.getTotalScrollRange()) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen.dp_45),
                    (int) getResources().getDimension(R.dimen.dp_45));
            params.setMargins(0, (int) getResources().getDimension(isTablet ? R.dimen.dp_50 : R.dimen.dp_40), 0, 0);
            ivSchoolLogo.setLayoutParams(params);

            if (toolbar != null) {
                toolbar.setBackgroundColor(ResourcesCompat.getColor(context.getResources(), R.color.colorPrimary, null));
            }

        } else if (verticalOffet == 0) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen.dp_70),
                    (int) getResources().getDimension(R.dimen.dp_70));
            params.setMargins(0, 0, 0, 0);
            ivSchoolLogo.setLayoutParams(params);

            if (toolbar != null) {
                toolbar.setBackgroundColor(ResourcesCompat.getColor(context.getResources(), R.color.colorPrimary, null));
            }
        }
    }

    /**
     * Both CommonListener callbacks are left empty.
     */
    @Override
    public void onSuccess(Object model, Object extra) {
    }

    @Override
    public void onFailure(Object module) {

    }

    /**
     * set click listener to recyclerview
     */
    public interface ClickListener {
        /**
         * position is the adapter position of the tapped grid cell; the home grid's tap handler
         * uses it to index gridData.
         */
        void onClick(View view, int position);

        void onLongClick(View view, int position);
    }

    /**
     * Shared by setGridData, the adapter and the tap handler; it is cleared on each view build, so
     * a rebuilt view does not repeat items.
     */
    ArrayList<GridData> gridData = new ArrayList<>();
    /**
     * Replaced by each visitor lookup and read only inside that lookup's callback.
     */
    private ArrayList<VisitorData> multi_student_list = new ArrayList<>();
}
