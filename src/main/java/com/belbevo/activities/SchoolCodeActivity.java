/*
 * Lets the user enter a school code, looks it up over the network and routes by how many domains
 * come back. proceed stores the trimmed code and queries getMultiSchoolInfo. The response callback
 * either rejects the code, or saves the single domain and its server URL and then fetches school
 * images, or saves the full domain list and hands off to SelectDomainActivity. The progress
 * indicator shown before the call is hidden in both callback paths.
 */
package com.belbevo.activities;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbevo.database.DatabaseOperations;
import com.belbevo.domains.MultipleDomain;
import com.belbevo.domains.SchoolDetail;
import com.belbevo.domains.tables.Domain;
import com.belbevo.services.GlobalService;
import com.belbevo.utils.AppUtil;
import com.belbevo.utils.ErrorMessages;
import com.belbevo.utils.PreferenceService;
import com.belbevo.utils.ServerData;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SchoolCodeActivity extends BaseActivity {

    @BindView(R.id.tv_textSchoolCode)
    TextView tv_textSchoolCode;

    @BindView(R.id.etSchoolCode)
    EditText etSchoolCode;

    @BindView(R.id.btnProceed)
    Button btnProceed;
    /**
     * Read from the text field on each proceed; the callbacks use it when storing the school code.
     */
    private String currentSchoolCode;
    private MultipleDomain multipleDomain;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_code);
        ButterKnife.bind(this);
        setTypeFace();
    }

    /**
     * The bold narrow face goes on the label and button, and the regular one on the input field.
     */
    private void setTypeFace() {
        Typeface sansNarrowTextFontsBold = AppUtil.getSansNarrowTextFontsBold(this);
        Typeface sansNarrowTextFonts = AppUtil.getSansNarrowTextFonts(this);

        tv_textSchoolCode.setTypeface(sansNarrowTextFontsBold);
        etSchoolCode.setTypeface(sansNarrowTextFonts);
        btnProceed.setTypeface(sansNarrowTextFontsBold);
    }

    @OnClick(R.id.btnProceed)
    public void proceed() {
        currentSchoolCode = etSchoolCode.getText().toString().trim();
        // Saved before the emptiness check, so an empty entry is stored too; SelectDomainActivity
        // reads this value back.
        PreferenceService.getInstance().setString(PreferenceService.EnteredSchoolCode, currentSchoolCode);
        if (!TextUtils.isEmpty(currentSchoolCode)) {
            showProgress(this);
            currentSchoolCode = etSchoolCode.getText().toString().trim();

            Call<MultipleDomain> call = GlobalService.getInstance().getMultiSchoolInfo(currentSchoolCode, null, "1");
            Callback<MultipleDomain> callback = new Callback<MultipleDomain>() {
                @Override
                public void onResponse(@NonNull Call<MultipleDomain> call, @NonNull Response<MultipleDomain> response) {

                    hideProgress();

                    multipleDomain = response.body();

                    // A null body, which Retrofit gives for an error response, and a zero domain
                    // count are both treated as an unknown code.
                    if (multipleDomain == null || multipleDomain.getDomain_size() == 0) {
                        showToast(getString(R.string.invalid_code));
                        return;
                    }

                    // With exactly one domain, only a non-null school detail whose is_visitor_app
                    // equals "1", ignoring case, lets the user in. A null detail leaves the screen
                    // unchanged with no message.
                    if (multipleDomain.getDomain_size() == 1) {
                        Domain domains = multipleDomain.getDomains().get(0);
                        SchoolDetail schoolDetail = domains.getSchool_detail();
                        if (schoolDetail != null) {
                            String isVisitor = schoolDetail.getIs_visitor_app();
                            if (isVisitor != null && isVisitor.equalsIgnoreCase("1")) {
                                PreferenceService.getInstance().setString(PreferenceService.is_visitor_app, "0");
                                PreferenceService.getInstance().setString(PreferenceService.CompleteDomainList, new Gson().toJson(multipleDomain));
                                // getSchoolImages is called only after the domain is written with
                                // DELETE_ALL and the serialised domain, server URL and school code
                                // are stored.
                                DatabaseOperations.saveInDatabase(domains, AppUtil.DELETE_ALL);
                                PreferenceService.getInstance().setString(PreferenceService.SelectedDomain, new Gson().toJson(domains));
                                ServerData.getInstance().saveServerUrl(domains.getDomain());
                                PreferenceService.getInstance().setString(ServerData.SchoolCodeOrGroupId, currentSchoolCode);
                                getSchoolImages(true, false);
                            } else {
                                showUnAuthorizedUserDialog();
                            }
                        }
                    } else {
                        // With two or more domains, the stored school code is cleared and the
                        // whole list is serialised under CompleteDomainList for
                        // SelectDomainActivity to rebuild. finish removes this screen from the
                        // back stack.
                        PreferenceService.getInstance().setString(ServerData.SchoolCodeOrGroupId, null);
                        PreferenceService.getInstance().setString(PreferenceService.CompleteDomainList, new Gson().toJson(multipleDomain));
                        startActivity(new Intent(getBaseContext(), SelectDomainActivity.class));
                        finish();
                    }


                }

                @Override
                public void onFailure(@NonNull Call<MultipleDomain> call, @NonNull Throwable t) {
                    // A failure whose message equals "timeout", ignoring case, shows the time-out
                    // text; any other failure, including one with no message, shows the generic
                    // error.
                    showToast(getString(t.getMessage() != null && t.getMessage().equalsIgnoreCase("timeout") ? R.string.time_out : R.string.an_error_occurred));
                    hideProgress();
                }
            };

            // enqueue runs the request asynchronously, and Retrofit on Android delivers the
            // callbacks on the main thread, so they can update the UI.
            call.enqueue(callback);
        } else showToast(ErrorMessages.enterSchoolCode);
    }
}
