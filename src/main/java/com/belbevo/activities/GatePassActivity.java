/*
 * Lists the visitors saved in the local database and opens a selected visitor's gate pass.
 * setViews asks DatabaseOperations for the added-visitor rows, and the result arrives through
 * fetchFromLocalDatabase. That method fills the list shared with GatePassAdapter and switches
 * between the list and the no-data text. Selecting a row calls onItemSelect with its position;
 * once storage permission is held, it builds the pass URL from the visitor's id and type and opens
 * it with an ACTION_VIEW intent.
 */
package com.belbevo.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbevo.adapters.GatePassAdapter;
import com.belbevo.database.DatabaseOperations;
import com.belbevo.domains.tables.AddedVisitor;
import com.belbevo.utils.AppUtil;
import com.belbevo.utils.DownloadFileTask;
import com.belbevo.utils.Listeners;
import com.belbevo.utils.PreferenceService;
import com.belbevo.utils.ServerData;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity is responsible for showing added visitor's gate pass data
 */

public class GatePassActivity extends BaseActivity implements Listeners.SelectListener, DatabaseOperations.LocalDatabase{


    @BindView(R.id.wv_paas)
    WebView wv_paas;
    @BindView(R.id.tvBack)
    TextView   tvBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_noData)
    TextView tv_noData;
    /**
     * Created in setAdapter and handed to GatePassAdapter as the same object. It is cleared and
     * refilled in place, so the adapter sees new rows after notifyDataSetChanged.
     */
    private List<AddedVisitor> addedVisitorList;
    private GatePassAdapter passAdapter;
    private DownloadFileTask downloadFileAsync;
    private String baseUrl, userType;
    private String  otherVisitorUrl,familyVisitorUrl;

    @OnClick(R.id.tvBack)
    void onBackClick() {
        finish();
    }


    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gatepass);
        ButterKnife.bind(this);
        getData();
        setViews();
        setTypeface();
        setAdapter();

    }


    /**
     * getData
     * method helps to get serverUrl for accessing related visitor's gate pass
     */
    private void getData() {
        baseUrl = ServerData.getInstance().getServerUrl();

    }

    /**
     * setAdapter
     * method helps to set added visitor's list
     */

    private void setAdapter() {
        addedVisitorList = new ArrayList<>();
        passAdapter = new GatePassAdapter(this, addedVisitorList);
        RecyclerView.ItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerView.addItemDecoration(dividerItemDecoration);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(passAdapter);

    }


    /**
     * setViews
     * method helps set views information
     */
    private void setViews() {
        tvTitle.setText(getString(R.string.title_gate_pass));
        tvCancel.setVisibility(View.INVISIBLE);
        tvBack.setVisibility(View.VISIBLE);
        otherVisitorUrl= PreferenceService.getInstance().getString(PreferenceService.OTHER_VISITOR_URL);
        familyVisitorUrl=PreferenceService.getInstance().getString(PreferenceService.FAMILY_VISITOR_URL);
        // Runs the query named by the getAddedVisitor string resource with an empty argument; its
        // rows come back through fetchFromLocalDatabase.
        DatabaseOperations.getData(this, R.string.getAddedVisitor,"");
    }


    /**
     * setTypeFace
     * helps to set font for views
     */

    private void setTypeface() {
        AppUtil.textFontsBold(tv_noData,this);
        AppUtil.textFontsBold(tvTitle,this);
        tvBack.setTypeface(AppUtil.getBoldType(this));
    }




    @Override
    public void onItemSelect(Object item) {
        // The adapter reports the row position as a boxed integer, which is unboxed here and used
        // to index addedVisitorList.
        int position = (int) item;
        // When this check returns false, nothing opens on this tap.
        if(AppUtil.checkAndGetStoragePermissions(this))
        {
            AddedVisitor visitor = addedVisitorList.get(position);
            if(visitor!=null)
            {
                String url = AppUtil.getGatePassCompleteUrl(visitor.getId(),visitor.getVisitorType());
                // ACTION_VIEW leaves it to whichever installed app handles the URL to show the
                // pass.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                startActivity(intent);
            }
        }
    }

    @Override
    public void onItemDeselectClick(Object item) {

    }


    @Override
    public void fetchFromLocalDatabase(List<?> list) {
        // Every local query uses this callback, so the class of the first element marks an
        // AddedVisitor result. For example, three AddedVisitor rows replace the list and show the
        // recycler, while an empty list falls to the else branch and shows the no-data text.
        if(list.size()>0 && list.get(0).getClass()==AddedVisitor.class)
        {
            addedVisitorList.clear();
            addedVisitorList.addAll((ArrayList<AddedVisitor>)list);
            tv_noData.setVisibility(addedVisitorList.size()>0?View.GONE:View.GONE);
            recyclerView.setVisibility(addedVisitorList.size()>0?View.VISIBLE:View.GONE);
            passAdapter.notifyDataSetChanged();
        }
        else
        {
            tv_noData.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }

    }
}
