/*
 * Shows a splash image for one second, then picks the next screen from the saved login and school
 * settings. onCreate loads preferences and asks the local database for a user row in getData,
 * draws the saved school splash image in setViews, and posts manageNavigation after
 * DISPLAY_DURATION. fetchFromLocalDatabase sets isDataExistInDB, which manageNavigation reads to
 * choose between opening MainActivity directly and reloading domain data from the server. The two
 * server paths, getDomainList and refilingDomainData, store the chosen domain in preferences and
 * the database before calling getSchoolImages. They can instead open a domain picker, or clear the
 * login keys and run getData and manageNavigation again.
 */
package com.belbevo.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.belbevo.database.DatabaseOperations;
import com.belbevo.domains.MultipleDomain;
import com.belbevo.domains.SchoolDetail;
import com.belbevo.domains.SchoolImages;
import com.belbevo.domains.tables.Domain;
import com.belbevo.domains.tables.User;
import com.belbevo.services.GlobalService;
import com.belbevo.utils.AppUtil;
import com.belbevo.utils.LogUtils;
import com.belbevo.utils.PreferenceService;
import com.belbevo.utils.ServerData;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class SplashActivity extends BaseActivity implements DatabaseOperations.LocalDatabase {

    /**
     * Delay in milliseconds passed to Handler.postDelayed, so 1000 keeps the splash on screen for
     * one second.
     */
    private static int DISPLAY_DURATION = 1000;
    @BindView(R.id.ivSplash)
    ImageView ivSplash;
    private ServerData serverData;
    /**
     * All three are read from PreferenceService by getData and are read again each time getData
     * runs.
     */
    private String userId, schoolCodeOrGroupId,schoolImageData;
    /**
     * isDataExistInDB starts false and only fetchFromLocalDatabase sets it to true. If no User row
     * has been reported when manageNavigation runs, a logged-in user goes through
     * refilingDomainData instead of MainActivity.
     */
    private boolean isLoggedIn,isDataExistInDB=false;
    /**
     * Kept as a field so onDestroy can remove the delayed navigation it posted.
     */
    Handler handler;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        ButterKnife.bind(this);
        // getData must come before setViews, because setViews reads the schoolImageData that
        // getData loads.
        getData();
        setViews();

        handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                manageNavigation();
            }
        }, DISPLAY_DURATION);
    }

    @Override
    protected void onDestroy() {
        // A user who leaves within DISPLAY_DURATION is not sent on to the next screen.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * With no saved image JSON the view keeps its layout image. With JSON whose big splash path is
     * empty, it shows R.mipmap.splash. Otherwise Glide loads the remote image.
     */
    private void setViews() {
        if (schoolImageData != null && !TextUtils.isEmpty(schoolImageData)) {
            Gson gson=new Gson();
            SchoolImages schoolImages=gson.fromJson(schoolImageData,SchoolImages.class);
            String path=schoolImages.getSplash_big_image();
            // The stored path goes through AppUtil.getDefaultImageUrl to build the address Glide
            // loads into ivSplash.
            if(path!=null && !TextUtils.isEmpty(path))
                Glide.with(SplashActivity.this).load(AppUtil.getDefaultImageUrl(SplashActivity.this,path)).into(ivSplash);
            else
                ivSplash.setImageResource(R.mipmap.splash);
        }
    }

    /**
     * refilingDomainData also calls this after it clears login keys, so the manageNavigation call
     * that follows sees the cleared values.
     */
    private void getData() {
        serverData = ServerData.getInstance();
        isLoggedIn = PreferenceService.getInstance().getBoolean(PreferenceService.IsLoggedIn);
        userId = PreferenceService.getInstance().getString(PreferenceService.UserId);
        schoolCodeOrGroupId = PreferenceService.getInstance().getString(ServerData.SchoolCodeOrGroupId);
        schoolImageData=PreferenceService.getInstance().getString(PreferenceService.SchoolImagesList);


        // The result comes back through fetchFromLocalDatabase, because this activity implements
        // DatabaseOperations.LocalDatabase.
        DatabaseOperations.getData(this,R.string.getUser,"");
    }

    /**
     * Decision order: logged in with a user id and a stored user goes to MainActivity. Logged in
     * with a user id but no stored user reloads domain data. Logged in with an empty user id does
     * nothing. Logged out with a saved school code or group id goes to LoginActivity. Otherwise
     * getGroupIdNo decides between SchoolCodeActivity and getDomainList.
     */
    public void manageNavigation() {
        if (isLoggedIn) {
            if (!TextUtils.isEmpty(userId)) {
                if(isDataExistInDB) {
                    startActivity(new Intent(getBaseContext(), MainActivity.class));
                    // finish removes the splash from the back stack, so pressing Back from the
                    // next screen does not return here.
                    finish();
                }
                else
                  refilingDomainData();
            }
        } else {
            if (schoolCodeOrGroupId != null && !TextUtils.isEmpty(schoolCodeOrGroupId)) {
                startActivity(new Intent(getBaseContext(), LoginActivity.class));
                finish();
            } else {
                // When getGroupIdNo returns 1 the user types a school code. Any other value
                // fetches the domain list for the group id held by ServerData.
                if (ServerData.getGroupIdNo() == 1) {
                    startActivity(new Intent(getBaseContext(), SchoolCodeActivity.class));
                    finish();
                } else {
                    getDomainList();
                }
            }
        }
    }

    /**
     * The request passes null as the first argument and the group id as the second. The outcome
     * depends on the reported domain count. Zero shows a toast. One is accepted only when its
     * school's is_visitor_app equals "1" in any case. More than one opens SelectDomainActivity.
     */
    private void getDomainList() {
        Call<MultipleDomain> domainCall = GlobalService.getInstance().getMultiSchoolInfo(null, ServerData.getInstance().getGroupId(this), "1");
        domainCall.enqueue(new retrofit2.Callback<MultipleDomain>() {
            @Override
            public void onResponse(Call<MultipleDomain> call, Response<MultipleDomain> response) {
                MultipleDomain domainData = response.body();

                if (domainData != null) {
                    // The branch uses getDomain_size, the count reported by the server, not the
                    // size of the returned list.
                    if (domainData.getDomain_size() == 0) {
                        showToast(getString(R.string.noData));

                    } else if (domainData.getDomain_size() == 1) {
                        Domain details=domainData.getDomains().get(0);
                        // A single domain without school details leaves the user on the splash
                        // screen with no message.
                        if(details.getSchool_detail()!=null){
                            String is_visitor_app = details.getSchool_detail().getIs_visitor_app();
                            if (is_visitor_app != null && is_visitor_app.equalsIgnoreCase("1")) {
                                PreferenceService.getInstance().setString(PreferenceService.is_visitor_app, "0");
                                DatabaseOperations.saveInDatabase(details,AppUtil.DELETE_ALL);
                                PreferenceService.getInstance().setString(PreferenceService.CompleteDomainList, new Gson().toJson(domainData));
                                PreferenceService.getInstance().setString(PreferenceService.SelectedDomain, new Gson().toJson(details));

                                // The domain becomes the stored server URL. The group id is saved
                                // as SchoolCodeOrGroupId, so a later logged-out launch takes the
                                // LoginActivity branch of manageNavigation.
                                ServerData.getInstance().saveServerUrl(details.getDomain());
                                PreferenceService.getInstance().setString(ServerData.SchoolCodeOrGroupId, ServerData.getInstance().getGroupId(SplashActivity.this));
                                getSchoolImages(true,false);
                            } else {
                                showUnAuthorizedUserDialog();
                            }
                        }
                    } else {
                        // SchoolCodeOrGroupId is cleared so a later launch does not skip to
                        // LoginActivity before a domain is picked. The full list is stored as JSON
                        // under CompleteDomainList before SelectDomainActivity opens.
                        PreferenceService.getInstance().setString(ServerData.SchoolCodeOrGroupId, null);
                        PreferenceService.getInstance().setString(PreferenceService.CompleteDomainList, new Gson().toJson(domainData));
                        startActivity(new Intent(getBaseContext(), SelectDomainActivity.class));
                        finish();
                    }
                } else {
                    // Retrofit gives a null body for an unsuccessful HTTP status as well as for an
                    // empty reply, and both cases end here.
                    showToast(getString(R.string.resultNull));
                }
            }

            @Override
            public void onFailure(@NonNull Call<MultipleDomain> call, @NonNull Throwable t) {

                showError(t, SplashActivity.this);
                // Only a message equal to "timeout", ignoring case, gets the time-out text. Any
                // other message, or none, gets the generic error.
                showToast((t.getMessage() != null && t.getMessage().equalsIgnoreCase("timeout")) ? getString(R.string.time_out) : getString(R.string.an_error_occurred));
            }
        });
    }
    /**
     * Runs for a logged-in user with no stored user row. With a saved school code or group id it
     * refetches the domains and restores the selected one. Without one it clears the login keys
     * and sends the user through navigation again as logged out.
     */
    private void refilingDomainData(){
        if (schoolCodeOrGroupId != null && schoolCodeOrGroupId.length() > 0) {
                // Name and profile image are cleared before the request starts, so they stay
                // cleared even when the request fails.
                PreferenceService.getInstance().setString(PreferenceService.Name, null);
                PreferenceService.getInstance().setString(PreferenceService.profile_image, null);
                Call<MultipleDomain> domainCall;
                // The saved value is sent as the first argument when getGroupIdNo returns 1 and as
                // the second argument otherwise, matching how it was entered.
                if (ServerData.getGroupIdNo() == 1) {
                    domainCall = GlobalService.getInstance().getMultiSchoolInfo(schoolCodeOrGroupId, null, "1");
                } else {
                    domainCall = GlobalService.getInstance().getMultiSchoolInfo(null, schoolCodeOrGroupId, "1");
                }
                domainCall.enqueue(new retrofit2.Callback<MultipleDomain>() {
                    @Override
                    public void onResponse(@NonNull Call<MultipleDomain> call, @NonNull Response<MultipleDomain> response) {
                        MultipleDomain domainData = response.body();
                        if (domainData != null) {
                            if (domainData.getDomain_size() == 0) {
                                showToast(getString(R.string.noData));

                            } else if (domainData.getDomain_size() == 1) {
                                Domain details=domainData.getDomains().get(0);
                                if(details.getSchool_detail()!=null) {
                                    String is_visitor_app = details.getSchool_detail().getIs_visitor_app();
                                    if (is_visitor_app != null && is_visitor_app.equalsIgnoreCase("1")) {
                                        PreferenceService.getInstance().setString(PreferenceService.is_visitor_app, "0");
                                        PreferenceService.getInstance().setString(PreferenceService.CompleteDomainList, new Gson().toJson(domainData));
                                        DatabaseOperations.saveInDatabase(details,AppUtil.DELETE_ALL);
                                        PreferenceService.getInstance().setString(PreferenceService.SelectedDomain, new Gson().toJson(details));

                                        serverData.saveServerUrl(details.getDomain());
                                        // Unlike getDomainList, this path also stores the school
                                        // name from the returned details.
                                        PreferenceService.getInstance().setString(PreferenceService.SchoolName, details.getSchool_detail().getSchool_name());
                                        getSchoolImages(false,true);
                                    } else {
                                        showUnAuthorizedUserDialog();
                                    }
                                }
                            } else {

                                // With several domains, the saved SelectedDomainPosition chooses
                                // one again, so the user is not sent to SelectDomainActivity.
                                PreferenceService.getInstance().setString(PreferenceService.CompleteDomainList, new Gson().toJson(domainData));
                                List<Domain> domainList = new ArrayList<>();

                                if (domainData.getDomains() != null && domainData.getDomains().size() > 0) {
                                    domainList.addAll(domainData.getDomains());
                                }
                                LogUtils.log_Error(SplashActivity.class.getSimpleName(),")))) Refilled domain List Size: "+domainData.getDomains().size());
                                // The saved position is parsed as an index into the refreshed
                                // list. For example, "2" picks the third domain. A position past
                                // the end of the list, or a domain without its school detail,
                                // counts as no saved position.
                                String position = PreferenceService.getInstance().getString(PreferenceService.SelectedDomainPosition);
                                if (position != null && Integer.parseInt(position) < domainList.size()
                                        && domainList.get(Integer.parseInt(position)).getSchool_detail() != null) {

                                    Domain details = domainList.get(Integer.parseInt(position));
                                    DatabaseOperations.saveInDatabase(details,AppUtil.DELETE_ALL);
                                    String is_visitor_app = details.getSchool_detail().getIs_visitor_app();
                                    // Here the server's flag is stored unchanged, and null is
                                    // stored as "0".
                                    PreferenceService.getInstance().setString(PreferenceService.is_visitor_app, is_visitor_app == null ? "0" : is_visitor_app);
                                    PreferenceService.getInstance().setString(PreferenceService.SelectedDomain, new Gson().toJson(details));

                                    ServerData.getInstance().saveServerUrl(details.getDomain());
                                    PreferenceService.getInstance().setString(PreferenceService.SchoolName, details.getSchool_detail().getSchool_name());
                                    getSchoolImages(true,true);
                                } else {
                                    // With no usable saved position, the code resets the same keys
                                    // as the branch for a missing school code or group id, then
                                    // navigates as a logged-out user.
                                    PreferenceService.getInstance().setBoolean(PreferenceService.IsLoggedIn, false);
                                    PreferenceService.getInstance().setString(PreferenceService.UserId, null);
                                    PreferenceService.getInstance().setString(ServerData.SchoolCodeOrGroupId, null);
                                    PreferenceService.getInstance().setString(PreferenceService.SchoolImagesList,null);
                                    // getData reloads the fields from the values just cleared,
                                    // before manageNavigation reads them.
                                    getData();
                                    manageNavigation();
                                }
                            }
                        } else {
                            showToast(getString(R.string.resultNull));
                        }
                    }

                    @Override
                    public void onFailure(Call<MultipleDomain> call, Throwable t) {
                        showError(t, SplashActivity.this);
                        showToast((t.getMessage() != null && t.getMessage().equalsIgnoreCase("timeout")) ? getString(R.string.time_out) : getString(R.string.an_error_occurred));
                    }
                });

        } else {

                PreferenceService.getInstance().setBoolean(PreferenceService.IsLoggedIn, false);
                PreferenceService.getInstance().setString(PreferenceService.UserId, null);
                PreferenceService.getInstance().setString(ServerData.SchoolCodeOrGroupId, null);
                PreferenceService.getInstance().setString(PreferenceService.SchoolImagesList,null);
                getData();
                manageNavigation();
        }
    }

    @Override
    public void fetchFromLocalDatabase(List<?> response) {
        // Only the first element is checked, and it must be exactly User, since getClass equality
        // rejects subclasses.
        if(response!=null && response.size()>0 && response.get(0).getClass()==User.class)
            isDataExistInDB=true;
    }

}
