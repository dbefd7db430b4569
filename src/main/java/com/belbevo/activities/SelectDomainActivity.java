/*
 * Shows the domains saved by the school-code screen in a spinner and, once the user confirms,
 * makes the chosen one the active domain. onCreate reads the entered school code and rebuilds the
 * list from the CompleteDomainList JSON. setViewVisibility then shows the spinner and button and
 * fills the spinner with school names in list order, so a spinner position indexes
 * multipleDomainList directly. moveForward checks the chosen domain's visitor flag and asks for
 * confirmation before it stores the selection and loads school images.
 */
package com.belbevo.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbevo.database.DatabaseOperations;
import com.belbevo.domains.MultipleDomain;
import com.belbevo.domains.tables.Domain;
import com.belbevo.utils.AppUtil;
import com.belbevo.utils.LogUtils;
import com.belbevo.utils.PreferenceService;
import com.belbevo.utils.ServerData;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class SelectDomainActivity extends BaseActivity {

    @BindView(R.id.schoolLogo)
    ImageView schoolLogo;

    @BindView(R.id.textSelectDomain)
    TextView textSelectDomain;

    @BindView(R.id.spinnerDomains)
    Spinner spinnerDomains;

    @BindView(R.id.btnGo)
    Button btnGo;

    /**
     * Parallel to multipleDomainList: entry i is the school name of domain i.
     */
    private List<String> schoolNames = new ArrayList<>();

    private List<Domain> multipleDomainList;

    private ServerData serverData;
    private String currentSchoolCode;
    private MultipleDomain multipleDomain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_domain);
        ButterKnife.bind(this);

        serverData = ServerData.getInstance();

        // Decides later whether the school logo is shown.
        currentSchoolCode = PreferenceService.getInstance().getString(PreferenceService.EnteredSchoolCode);

        setView();
        setTypeface();
    }

    private void setTypeface() {
        Typeface sansNarrowTextFontsBold = AppUtil.getSansNarrowTextFontsBold(this);

        textSelectDomain.setTypeface(sansNarrowTextFontsBold);

    }

    private void setView() {
        multipleDomainList = new ArrayList<>();
        String multipleDomainListData = PreferenceService.getInstance().getString(PreferenceService.CompleteDomainList);

        // If the JSON is empty or absent, or the list has no domains, setViewVisibility is skipped
        // and the spinner gets no items.
        if (multipleDomainListData != null && !TextUtils.isEmpty(multipleDomainListData)) {
            multipleDomain = new Gson().fromJson(multipleDomainListData, MultipleDomain.class);
            if (multipleDomain != null && multipleDomain.getDomains() != null && multipleDomain.getDomains().size() > 0) {
                multipleDomainList.addAll(multipleDomain.getDomains());
                setViewVisibility();
                LogUtils.log_Error(SelectDomainActivity.class.getSimpleName(), "))))domain List Size: " + multipleDomain.getDomains().size());
            }
        }
    }


    @OnClick(R.id.btnGo)
    public void setBtnGo() {
        int selectedItemPosition = spinnerDomains.getSelectedItemPosition();
        moveForward(selectedItemPosition);
    }

    private void setViewVisibility() {
        spinnerDomains.setVisibility(View.VISIBLE);
        btnGo.setVisibility(View.VISIBLE);

        // With a stored school code the logo is hidden; with no stored code it is shown.
        if (currentSchoolCode != null) {
            schoolLogo.setVisibility(View.GONE);
        } else {
            schoolLogo.setVisibility(View.VISIBLE);
        }

        for (Domain multipleDomain : multipleDomainList) {
            schoolNames.add(multipleDomain.getSchool_detail().getSchool_name());
        }

        bindSpinner();

        textSelectDomain.setText(R.string.select_your_branch);
    }

    private void bindSpinner() {
        ArrayAdapter<CharSequence> charSequenceArrayAdapter = new ArrayAdapter(this, android.R.layout.test_list_item, schoolNames);
        spinnerDomains.setAdapter(charSequenceArrayAdapter);
    }


    public void moveForward(int position) {

        // The position comes from the spinner, which was filled from this same list, so both refer
        // to the same domain.
        Domain selectedDomain = multipleDomainList.get(position);
        String isVisitor = selectedDomain.getSchool_detail().getIs_visitor_app();

        // Only a detail whose is_visitor_app equals "1", ignoring case, goes on to confirmation.
        // Any other value, including null, shows the unauthorized dialog.
        if (isVisitor != null && isVisitor.equalsIgnoreCase("1")) {
            // The position is saved at once, before the user confirms.
            PreferenceService.getInstance().setString(PreferenceService.SelectedDomainPosition, String.valueOf(position));

            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);

            alertDialog.setTitle("Confirmation...!!!");

            alertDialog.setMessage("You have selected " + selectedDomain.getSchool_detail().getSchool_name() + "!! Are you sure you want to continue with this branch.");

            alertDialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    // On Yes, the domain is written with DELETE_ALL. Then the visitor flag "1",
                    // the serialised domain and its server URL are stored before images load.
                    DatabaseOperations.saveInDatabase(selectedDomain, AppUtil.DELETE_ALL);

                    PreferenceService.getInstance().setString(PreferenceService.is_visitor_app, "1");
                    PreferenceService.getInstance().setString(PreferenceService.SelectedDomain, new Gson().toJson(selectedDomain));
                    ServerData.getInstance().saveServerUrl(selectedDomain.getDomain());

                    // When getGroupIdNo returns 1 the typed school code is stored; otherwise the
                    // group id that ServerData returns for this activity is stored.
                    String schoolCodeOrGroupId = (ServerData.getGroupIdNo() == 1) ? currentSchoolCode : ServerData.getInstance().getGroupId(SelectDomainActivity.this);
                    PreferenceService.getInstance().setString(ServerData.SchoolCodeOrGroupId, schoolCodeOrGroupId);
                    getSchoolImages(true, false);
                }
            });

            alertDialog.setNegativeButton("No", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // No only closes the dialog; the saved position stays.
                    dialog.dismiss();
                }
            });

            alertDialog.show();
        } else {
            showUnAuthorizedUserDialog();
        }
    }
}
