/*
 * Shows a visitor report as two tables. tlColumns holds a left column of row labels, a "Date" cell
 * followed by one name per visitor entry. tlRow holds a header row of categories, then one row of
 * counts per entry. onCreate sizes the cells, styles the text, requests the report from
 * ReportService, reads an asset text file into response, and draws the tables with addHeader. A
 * successful request replaces categoryList and visitorList and calls addHeader again, which
 * appends rows without removing earlier ones.
 */
package com.belbevo.activities;

import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.content.res.ResourcesCompat;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbevo.R;
import com.belbevo.services.ReportService;
import com.belbevo.services.models.ReportModel;
import com.belbevo.utils.AppUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReportActivity extends BaseActivity {
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.tvBack)
    TextView tvBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.tlColumns)
    TableLayout tlColumns;
    @BindView(R.id.tlRow)
    TableLayout tlRow;
    @BindView(R.id.llTables)
    LinearLayout llTables;
    @BindView(R.id.tv_noData)
    TextView tv_noData;
    private String response;
    /**
     * Both lists start empty in setViews and are replaced by the lists from the report response.
     * addHeader reads both.
     */
    private List<String> categoryList;
    private List<ReportModel.ReportData> visitorList;
    /**
     * Cell size in pixels, set in setViews and used for the LayoutParams of every table cell.
     */
    private int tableRowItemWidth, tableRowItemHeight;
    private JSONArray dateArray;

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);
        /********************Binding views******************/
        ButterKnife.bind(this);
        // setViews must run first: it creates the two lists and cell sizes that addHeader reads,
        // and addHeader would fail on null lists.
        setViews();
        setTypeface();
        getReportData();
        try {
            // Reads the asset line by line and appends the platform line separator after each
            // line, so the text ends with one. The finally block closes the reader even if a read
            // fails. Any IOException, including a missing asset, is ignored and leaves response
            // null.
            BufferedReader reader = new BufferedReader(new InputStreamReader(getAssets().open("filename.txt")));
            try {
                StringBuilder builder = new StringBuilder();
                String line = reader.readLine();
                while (line != null) {
                    builder.append(line).append(System.lineSeparator());
                    line = reader.readLine();
                }
                response = builder.toString();

            } finally {
                reader.close();
            }
        } catch (IOException ignored) {
        }
        // The request callback comes later on the main thread, so here the lists are still the
        // empty ones from setViews. This pass adds only an empty header row to tlRow.
        addHeader();

    }

    /*****************Calling Visitor Report API*************/
    private void getReportData() {
        // Without a connection only the noInternet toast shows and no request is made.
        if (isConnected()) {
            showProgress(this, getString(R.string.gettingData));
            ReportService.getInstance().
                    getVisitorReport("7").
                    enqueue(new Callback<ReportModel>() {
                        @Override
                        public void onResponse(@NonNull Call<ReportModel> call, @NonNull Response<ReportModel> response) {
                            hideProgress();
                            // Retrofit gives a null body for an unsuccessful HTTP response, which
                            // lands in the no-data toast below.
                            ReportModel responseModel = response.body();
                            if (responseModel != null) {
                                // Both arrays must be present. If either is null, the old lists
                                // stay and only a toast appears.
                                if (responseModel.getCategory_array() != null && responseModel.getVisitor_array() != null) {
                                    categoryList = responseModel.getCategory_array();
                                    visitorList = responseModel.getVisitor_array();
                                    // Draws the fetched data, appending to whatever the earlier
                                    // pass already added.
                                    addHeader();

                                } else {
                                    showToast(getString(R.string.no_data_available));
                                }

                            } else {
                                showToast(getString(R.string.no_data_available));
                            }

                        }

                        @Override
                        public void onFailure(@NonNull Call<ReportModel> call, @NonNull Throwable t) {
                            hideProgress();
                            showError(t, ReportActivity.this);

                        }
                    });

        } else {
            showToast(getString(R.string.noInternet));
        }
    }

    /*************Setting up screen content*******/
    private void setViews() {
        tableRowItemWidth = (int) (AppUtil.isTablet(this) ? getResources().getDimension(R.dimen.dp_200) : getResources().getDimension(R.dimen.dp_150));
        tableRowItemHeight = (int) (AppUtil.isTablet(this) ? getResources().getDimension(R.dimen.dp_100) : getResources().getDimension(R.dimen.dp_50));
        // The branch below sets the final sizes from dimension resources read as pixels and
        // truncated by the int cast. A tablet gets dp_200 by dp_100 in either orientation, and a
        // phone gets dp_150 by dp_50 in landscape and dp_60 by dp_36 in portrait.
        if (AppUtil.isTablet(this)) {
            tableRowItemWidth = (int) (getResources().getDimension(AppUtil.getScreenOrientation(this) == Configuration.ORIENTATION_LANDSCAPE ? R.dimen.dp_200 : R.dimen.dp_200));
            tableRowItemHeight = (int) (getResources().getDimension(AppUtil.getScreenOrientation(this) == Configuration.ORIENTATION_LANDSCAPE ? R.dimen.dp_100 : R.dimen.dp_100));
        } else {
            tableRowItemWidth = (int) (AppUtil.getScreenOrientation(this) == Configuration.ORIENTATION_LANDSCAPE ? getResources().getDimension(R.dimen.dp_150) : getResources().getDimension(R.dimen.dp_60));
            tableRowItemHeight = (int) (AppUtil.getScreenOrientation(this) == Configuration.ORIENTATION_LANDSCAPE ? getResources().getDimension(R.dimen.dp_50) : getResources().getDimension(R.dimen.dp_36));
        }

        // Empty lists let addHeader run safely before any data arrives.
        categoryList = new ArrayList<>();
        visitorList = new ArrayList<>();
        tvTitle.setText(getString(R.string.title_report));
        // Only the back control shows in the title bar. onBackClick handles its click and finishes
        // the activity.
        tvCancel.setVisibility(View.INVISIBLE);
        tvBack.setVisibility(View.VISIBLE);
        llTables.setVisibility(View.VISIBLE);
        tv_noData.setVisibility(View.GONE);
    }

    /*****************Setting up Typefaces******************/
    private void setTypeface() {
        AppUtil.textFontsBold(tv_noData, this);
        AppUtil.textFontsBold(tvTitle, this);
        tvBack.setTypeface(AppUtil.getBoldType(this));
    }

    /******************Setting back button over click*********/
    @OnClick(R.id.tvBack)
    void onBackClick() {
        finish();
    }

    /***************Setting up Table Header View with all the data****************/
    void addHeader() {
        int whiteColor = ResourcesCompat.getColor(getResources(), R.color.white, null);
        int greyColor = ResourcesCompat.getColor(getResources(), R.color.text_gray, null);
        int primaryColor = ResourcesCompat.getColor(getResources(), R.color.colorPrimary, null);
        int blackColor = ResourcesCompat.getColor(getResources(), R.color.black, null);
        int lightRed = ResourcesCompat.getColor(getResources(), R.color.light_red, null);
        // Six background colours for visitor label rows, used by position.
        List<Integer> colorList = new ArrayList<>();
        colorList.add(ResourcesCompat.getColor(getResources(), R.color.dark_blue, null));
        colorList.add(ResourcesCompat.getColor(getResources(), R.color.coral_blue, null));
        colorList.add(ResourcesCompat.getColor(getResources(), R.color.center_blue, null));
        colorList.add(ResourcesCompat.getColor(getResources(), R.color.light_green, null));
        colorList.add(ResourcesCompat.getColor(getResources(), R.color.colorPrimaryBlur, null));
        colorList.add(ResourcesCompat.getColor(getResources(), R.color.black, null));
        TableRow tableHeaderRow = new TableRow(getApplicationContext());
        TableRow tableDataRow = new TableRow(getApplicationContext());
        // Every cell gets the computed width and height plus a dp_2 margin on all four sides.
        TableRow.LayoutParams lp = new TableRow.LayoutParams(tableRowItemWidth, tableRowItemHeight);
        lp.setMargins((int) (getResources().getDimension(R.dimen.dp_2)), (int) (getResources().getDimension(R.dimen.dp_2)), (int) (getResources().getDimension(R.dimen.dp_2)), (int) (getResources().getDimension(R.dimen.dp_2)));
        // The "Date" corner cell goes into tableDataRow, which is attached to tlColumns only at i
        // == 0 of the visitor loop. With no visitor entries, the Date cell is never shown.
        TableRow row = new TableRow(getApplicationContext());
        row.addView(AppUtil.prepareView(this, "Date", lightRed, whiteColor), lp);
        tableDataRow.addView(row);
        // Categories are added in reverse, so [A, B, C] shows as columns C, B, A.
        for (int i = categoryList.size() - 1; i >= 0; i--) {
            String value = categoryList.get(i);
            lp = new TableRow.LayoutParams(tableRowItemWidth, tableRowItemHeight);
            lp.setMargins((int) (getResources().getDimension(R.dimen.dp_2)), (int) (getResources().getDimension(R.dimen.dp_2)), (int) (getResources().getDimension(R.dimen.dp_2)), (int) (getResources().getDimension(R.dimen.dp_2)));
            TableRow tableRow1 = new TableRow(getApplicationContext());
            tableRow1.addView(AppUtil.prepareView(this, value, greyColor, whiteColor), lp);
            tableHeaderRow.addView(tableRow1);
        }
        // The header row is appended on every call, even when there are no categories.
        tlRow.addView(tableHeaderRow, new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));


        if (visitorList.size() > 0) {
            // Runs size + 1 times. i == 0 attaches the Date row, and each later i handles entry i
            // - 1, so label row n lines up with count row n. For example, 3 entries give 4 rows in
            // tlColumns (Date plus 3 names) and 3 count rows under the header in tlRow.
            for (int i = 0; i <= visitorList.size(); i++) {
                List<String> visitorCountArray = new ArrayList<>();

                String dateTitle = "";
                if (i != 0) {
                    visitorCountArray = visitorList.get(i - 1).getData();
                    dateTitle = visitorList.get(i - 1).getName();
                    TableRow tableRow = new TableRow(this);
                    TextView textView;
                    // fall back to light red once the color list runs out
                    if (i - 1 < colorList.size()) {
                        textView = AppUtil.prepareView(this, dateTitle, colorList.get(i - 1), whiteColor);
                    } else {
                        textView = AppUtil.prepareView(this, dateTitle, lightRed, whiteColor);
                    }
                    textView.setGravity(Gravity.CENTER);
                    // lp is the last LayoutParams built above. Every cell shares the same size and
                    // margins, which keeps labels and counts aligned.
                    tableRow.addView(textView, lp);
                    tlColumns.addView(tableRow, new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));

                    TableRow tableDataHeaderRow = new TableRow(this);
                    // Counts are reversed like the header, so each stays under its own category.
                    // Counts [1, 2, 3] for categories [A, B, C] show as 3, 2, 1 under C, B, A.
                    for (int j = visitorCountArray.size() - 1; j >= 0; j--) {

                        tableDataHeaderRow.setGravity(Gravity.CENTER_VERTICAL);
                        // The two colour arguments are swapped compared with the category header
                        // cells.
                        tableDataHeaderRow.addView(AppUtil.prepareView(this, visitorCountArray.get(j), whiteColor, greyColor), lp);
                    }
                    tlRow.addView(tableDataHeaderRow, new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
                } else {
                    tlColumns.addView(tableDataRow, new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));

                }


            }


        }
    }


}
