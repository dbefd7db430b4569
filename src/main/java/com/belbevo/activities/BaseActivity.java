/*
 * Shared base for screens: toolbar setup, one reusable progress dialog, connectivity checks with a
 * no-internet prompt, and the network flows for startup images and gate-keeper login. Login takes
 * two Retrofit calls: checkUserType validates credentials and user type, and only a gate-keeper
 * result leads to gateKeeperLogin, which stores employee details in preferences and the database
 * before telling the caller's listener. Outcomes reach the caller through
 * Listeners.CommonListener, with fixed codes for invalid user, failed authentication or empty
 * body. Most state lives in PreferenceService, which the unauthorized-user dialog clears before
 * ending the process.
 */
package com.belbevo.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.belbevo.database.DatabaseOperations;
import com.belbevo.domains.LoginData;
import com.belbevo.domains.SchoolImages;
import com.belbevo.domains.UserType;
import com.belbevo.services.LoginService;
import com.belbevo.services.SchoolService;
import com.belbevo.utils.AppUtil;
import com.belbevo.utils.Listeners;
import com.belbevo.utils.LogUtils;
import com.belbevo.utils.PreferenceService;
import com.belbevo.utils.ServerData;
import com.belbevo.utils.infoClass;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.UUID;

import org.joda.time.LocalDateTime;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@SuppressLint("Registered")
public class BaseActivity extends AppCompatActivity {

    /**
     * FROM_LOGIN and FROM_MAIN are not read in this class; the three strings are the failure codes
     * that apiForLogin passes to CommonListener.onFailure.
     */
    public static int FROM_LOGIN = 0;
    public static int FROM_MAIN = 1;
    public static String INVALID_USER = "INVALID_USER";
    public static String AUTHENTICATION_FAILED = "AUTHENTICATION_FAILED";
    public static String RESULT_NULL = "RESULT_NULL";
    /**
     * Nullable because not every layout has a toolbar; initialize skips all setup when it is
     * absent.
     */
    @Nullable
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * alertDialog and builder are rebuilt each time checkForInternet shows its prompt;
     * isDialogVisible turns true once that prompt has been shown, and nothing in this class sets
     * it back.
     */
    protected AlertDialog alertDialog;
    protected AlertDialog.Builder builder;
    protected Boolean isDialogVisible = false;
    /**
     * One shared dialog, created lazily by showProgress and set back to null by hideProgress so
     * the next call builds a fresh one.
     */
    private ProgressDialog progressDialog;

    @Nullable
    public Toolbar getToolbar() {
        return toolbar;
    }

    /**
     * Does nothing when the layout has no toolbar. The title styling treats the toolbar's first
     * child as its title and changes the font only when that child is a TextView.
     */
    protected void initialize() {
        if (toolbar == null)
            return;

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            View title = toolbar.getChildAt(0);
            if (title instanceof TextView) {
                TextView titleText = (TextView) title;
                titleText.setTypeface(AppUtil.getSansNarrowTextFontsBold(this));
            }
        }
    }

    protected void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    protected void showError(Throwable t, Context context) {
        // The context is cast to Activity; when that activity is already finishing nothing
        // happens, so the dialog is left alone on a closing screen. Errors are only logged, never
        // shown to the user.
        if (!((Activity) context).isFinishing()) {
            hideProgress();
            if (t != null) {
                LogUtils.log_Info("", "ERROR: " + t.toString());
            }
        }
    }

    protected void showProgress(Context context) {
        if (context == null)
            return;

        // The dialog is built once and reused: a call while it already exists just shows it again
        // with whatever message it was created with.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context);
            progressDialog.setCancelable(false);
            progressDialog.setMessage("Loading...Please wait!!!");
        }
        progressDialog.show();
    }

    protected void showProgress(Context context, String msg) {
        if (context == null)
            return;

        // msg takes effect only when a new dialog is created; if one already exists, for example
        // still showing from an earlier call, it is reshown with its old text.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage(msg);
            progressDialog.setCancelable(false);
        }
        progressDialog.show();
    }

    protected void hideProgress() {
        // Only a dialog that is showing is dismissed and released; one that exists but is hidden
        // stays in the field and is reused by the next showProgress.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses any dialog still on screen so it is not left attached to a destroyed window.
        hideProgress();
    }

    protected boolean isConnected() {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        if (connectivityManager == null)
            return false;

        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // Connecting counts as connected, so this is true while a network is still coming up; a
        // missing ConnectivityManager or no active network gives false.
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }

    /**
     * Stricter than isConnected: also needs isConnectedFast, and tells the user why it returned
     * false, with one toast for a slow link and another for no network.
     */
    public boolean internetConnectionTest() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        if (connectivityManager == null) {
            return false;
        }

        NetworkInfo networkInfo = connectivityManager
                .getActiveNetworkInfo();

        if ((networkInfo != null) && (networkInfo.isConnectedOrConnecting())) {
            if (isConnectedFast()) {

                return true;
            } else {

                showToast(getString(R.string.slow_connection));
            }
        } else {
            showToast(getString(R.string.noInternet));
        }
        return false;
    }

    protected void checkForInternet() {

        // First branch: offline and the prompt not yet shown.
        if (!isConnected() && !isDialogVisible) {
            // Nothing is done while the prompt is already on screen, so a second dialog is never
            // stacked on it.
            if (alertDialog != null && alertDialog.isShowing()) {
            } else {
                builder = new AlertDialog.Builder(this);
                alertDialog = builder.create();
                builder.setTitle(R.string.noInternet);
                builder.setMessage(R.string.enableInternet);
                // OK opens the system settings screen so the user can turn on a network, then
                // closes the prompt.
                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_SETTINGS);
                        startActivity(intent);
                        alertDialog.dismiss();

                    }
                });
                alertDialog = builder.create();
                // Not cancelable, so back or an outside tap cannot dismiss it; only OK closes it.
                alertDialog.setCancelable(false);
                if (!alertDialog.isShowing())
                    alertDialog.show();

                isDialogVisible = true;
                // Connectivity is checked again right after showing; if the link is back, the
                // activity restarts itself with its original intent.
                if (isConnected()) {
                    finish();
                    startActivity(getIntent());
                }
            }
        } else if (!isConnected()) {
            // minutes elapsed since the stored "Snackbar" time of day
            int elapsedMinutes = (int) (LocalDateTime.now().getMillisOfDay() - LocalDateTime.parse(PreferenceService.getInstance().
                    getString(PreferenceService.Snackbar)).getMillisOfDay()) / 60 / 1000;
            // Reached when offline and the prompt has already been shown: the toast repeats only
            // after at least 15 minutes since the stored time. Example: stored 10:00 is 36,000,000
            // ms of day, now 10:20 is 37,200,000; the difference 1,200,000 divided by 60 and by
            // 1000 gives 20, so the toast shows. The stored string must parse as a LocalDateTime.
            if (elapsedMinutes >= 15) {
                showToast(getString(R.string.noInternet));
            }
        }

    }

    @RequiresApi(api = Build.VERSION_CODES.CUPCAKE)
    public boolean isConnectedFast() {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        if (connectivityManager == null)
            return false;

        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

        // isConnected is checked before networkInfo's type and subtype are read, so the speed
        // check runs only with an active network; the verdict itself comes from
        // AppUtil.checkConnectionSpeed.
        return isConnected() && AppUtil.checkConnectionSpeed(this, networkInfo.getType(), networkInfo.getSubtype());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in initialize just closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Fetches school images for the platform named by R.string.android. A non-empty body is cached
     * as JSON in preferences, then this screen is replaced by MainActivity when toShowNextActivity
     * is true, otherwise by LoginActivity. An empty body shows a toast and stays here; a network
     * failure only hides the progress and logs.
     */
    protected void getSchoolImages(boolean isToShowProgressDialog, boolean toShowNextActivity) {
        if (isToShowProgressDialog) showProgress(this);

        SchoolService.getInstance().getSchoolImages(getString(R.string.android)).enqueue(new Callback<SchoolImages>() {
            @Override
            public void onResponse(@NonNull Call<SchoolImages> call,
                                   @NonNull Response<SchoolImages> response) {
                hideProgress();
                SchoolImages schoolImages = response.body();
                if (schoolImages != null) {
                    PreferenceService.getInstance().setString(PreferenceService.SchoolImagesList, new Gson().toJson(schoolImages));
                    Intent i;
                    if (toShowNextActivity) {
                        i = new Intent(getBaseContext(), MainActivity.class);
                        startActivity(i);
                    } else {
                        i = new Intent(getBaseContext(), LoginActivity.class);
                        startActivity(i);
                    }
                    // finish after startActivity so the next screen takes this one's place in the
                    // back stack.
                    finish();
                } else {
                    showToast(getString(R.string.resultNull));
                }
            }

            @Override
            public void onFailure(Call<SchoolImages> call, Throwable t) {
                showError(t, BaseActivity.this);
            }
        });
    }

    /**
     * When offline it only shows a toast and never calls the listener. The credentials are written
     * to preferences before the request, whatever its outcome.
     */
    public void apiForLogin(String userName, String password, Listeners.CommonListener commonListener) {
        if (isConnected()) {
            PreferenceService.getInstance().setString(PreferenceService.UserName, userName);
            PreferenceService.getInstance().setString(PreferenceService.UserPass, password);
            final HashMap<String, Object> map = new HashMap<>();
            map.put(infoClass.USER_NAME, userName);
            map.put(infoClass.PASSWORD, password);

            LoginService.getInstance().checkUserType(map).enqueue(new Callback<UserType>() {

                @SuppressLint("HardwareIds")
                @Override
                public void onResponse(@NonNull Call<UserType> call,
                                       @NonNull Response<UserType> response) {

                    UserType userType = response.body();

                    String token = PreferenceService.getInstance().getString(PreferenceService.FirebaseToken);
                    if (userType != null) {
                        // getValid is compared to R.string.success ignoring case; any other value
                        // counts as failed authentication.
                        if (userType.getValid().equalsIgnoreCase(getString(R.string.success))) {
                            // A second map is built for the real login, adding the push token, or
                            // an empty string when none is stored, plus device details.
                            final HashMap<String, Object> map = new HashMap<>();
                            map.put(infoClass.USER_NAME, userName);
                            map.put(infoClass.PASSWORD, password);
                            map.put(infoClass.REGID, token == null ? "" : token);
                            // A new random UUID is sent on every call, so the device id differs
                            // between logins.
                            map.put("deviceid", UUID.randomUUID().toString());
                            map.put("androidOSVersion", AppUtil.getOSVersionNo());
                            map.put("manufacturerName", AppUtil.getDeviceManufacturerName());
                            map.put("appversioncode", AppUtil.getVersionName(getBaseContext()));
                            map.put("deviceModelName", AppUtil.getDevicemodelName().trim());
                            map.put("os", "android");


                            // The type is saved before it is tested, so a non-gate-keeper type
                            // stays stored even though the caller gets INVALID_USER.
                            PreferenceService.getInstance().setString(PreferenceService.UserType, userType.getUser_type().getType());
                            if (PreferenceService.getInstance().getString(PreferenceService.UserType).equalsIgnoreCase(AppUtil.GATE_KEEPER)) {
                                gateKeeperLogin(map, commonListener);
                            } else {
                                if (commonListener != null)
                                    commonListener.onFailure(INVALID_USER);
                            }

                        } else {
                            if (commonListener != null)
                                commonListener.onFailure(AUTHENTICATION_FAILED);
                        }
                    } else {
                        if (commonListener != null)
                            commonListener.onFailure(RESULT_NULL);
                    }
                }

                @Override
                public void onFailure(@NonNull Call<UserType> call,
                                      @NonNull Throwable t) {
                    showError(t, BaseActivity.this);
                    // A message equal to timeout, ignoring case, gets the time-out text; any other
                    // failure, including one with no message, gets the generic text. The listener
                    // receives null, unlike the coded failures from onResponse.
                    showToast(getString(t.getMessage() != null && t.getMessage().equalsIgnoreCase("timeout") ? R.string.time_out : R.string.an_error_occurred));
                    if (commonListener != null)
                        commonListener.onFailure(null);
                }
            });
        } else {
            showToast(getString(R.string.noInternet));
        }
    }

    public void gateKeeperLogin(HashMap<String, Object> map, Listeners.CommonListener commonListener) {
        // apiForLogin shows no progress of its own, so this dialog covers only the second request.
        showProgress(BaseActivity.this, getString(R.string.getting_data));
        LoginService.getInstance().gateKeeperLogin(map).enqueue(new Callback<LoginData>() {
            @Override
            public void onResponse(@NonNull Call<LoginData> call, @NonNull Response<LoginData> response) {
                hideProgress();
                LoginData loginData = response.body();
                if (loginData != null) {
                    // The logged-in flag, ids, name, image and database copy are all saved before
                    // the listener hears of success, so it can read them straight away.
                    PreferenceService.getInstance().setBoolean(PreferenceService.IsLoggedIn, true);
                    PreferenceService.getInstance().setString(PreferenceService.UserId, String.valueOf(loginData.getEmployeeinformation().getUserid()));
                    PreferenceService.getInstance().setInt(PreferenceService.EmployeeId, loginData.getEmployeeinformation().getEmployeeid());

                    PreferenceService.getInstance().setString(PreferenceService.Name, loginData.getEmployeeinformation().getEmployeename());
                    PreferenceService.getInstance().setString(PreferenceService.profile_image, loginData.getEmployeeinformation().getEmployeeimage());

                    DatabaseOperations.saveDataOnLogin(loginData);

                    if (commonListener != null)
                        commonListener.onSuccess(null, null);
                } else {
                    if (commonListener != null)
                        commonListener.onFailure(null);
                }
            }

            @Override
            public void onFailure(@NonNull Call<LoginData> call, @NonNull Throwable t) {
                hideProgress();
                showError(t, BaseActivity.this);
                showToast(getString(t.getMessage() != null && t.getMessage().equalsIgnoreCase("timeout") ? R.string.time_out : R.string.an_error_occurred));
                if (commonListener != null)
                    commonListener.onFailure(null);
            }
        });
    }

    /**
     * Both buttons clear the logged-in flag, user id, school code or group id and cached images,
     * then end the whole process, with exit status 1 for OK and 0 for cancel.
     */
    public void showUnAuthorizedUserDialog() {
        AppUtil.showAlertDialog(BaseActivity.this, new Listeners.DialogListener() {
            @Override
            public void onOkClick(DialogInterface dialog) {
                PreferenceService.getInstance().setBoolean(PreferenceService.IsLoggedIn, false);
                PreferenceService.getInstance().setString(PreferenceService.UserId, null);
                PreferenceService.getInstance().setString(ServerData.SchoolCodeOrGroupId, null);
                PreferenceService.getInstance().setString(PreferenceService.SchoolImagesList, null);
                dialog.dismiss();
                // System.exit ends the process outright rather than finishing activities, so the
                // next launch starts over and reads the cleared preferences.
                System.exit(1);
            }

            @Override
            public void onCancelClick(DialogInterface dialog) {
                PreferenceService.getInstance().setBoolean(PreferenceService.IsLoggedIn, false);
                PreferenceService.getInstance().setString(PreferenceService.UserId, null);
                PreferenceService.getInstance().setString(ServerData.SchoolCodeOrGroupId, null);
                PreferenceService.getInstance().setString(PreferenceService.SchoolImagesList, null);
                dialog.dismiss();
                System.exit(0);
            }
        }, getString(R.string.visitor_not_allowed_popup), false);
    }
}
