/*
 * Lets a signed-in user replace their password. onSubmit reads the three fields, runs validate and
 * then validateCurrentPass, asks for confirmation and, if online, calls executeChangePasswordApi.
 * The server reply decides the outcome: on success the new password is saved in PreferenceService,
 * and after a short delay AppUtil.signOutFromServer is called with this activity as its listener,
 * whose onSuccess then logs the user out. The show-password checkbox flips one flag that switches
 * all three fields between masked and plain text.
 */
package com.belbevo.activities;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbevo.services.ChangePasswordService;
import com.belbevo.utils.AppUtil;
import com.belbevo.utils.Listeners;
import com.belbevo.utils.PreferenceService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** ChangePasswordActivity is used to change password from server.
 */

public class ChangePasswordActivity extends BaseActivity implements Listeners.CommonListener {

    /**
     * Tracks whether the three password fields currently show plain text; it starts false and
     * flips on every touch release of cb_show_password.
     */
    private boolean isPasswordVisible = false;
    @BindView(R.id.tvBack)
    TextView tvBack;
    @BindView(R.id.tv_currentPass)
    TextView tv_currentPass;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tv_NewPassword)
    TextView tv_NewPassword;
    @BindView(R.id.tv_ConfirmPassword)
    TextView tv_ConfirmPassword;
    @BindView(R.id.et_current_password)
    EditText et_current_password;
    @BindView(R.id.et_new_password)
    EditText et_new_password;
    @BindView(R.id.et_confirm_password)
    EditText et_confirm_password;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;
    @BindView(R.id.cb_show_password)
    CheckBox cb_show_password;


    /**
     * Snapshots of the field text, taken on each Submit; the network callback later reads newPass
     * from here when the reply arrives.
     */
    private String currentPass, newPass, confirmPass;


    @OnClick(R.id.tvBack)
    void onBack() {
        finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        ButterKnife.bind(this);

        // These all touch the bound fields, so they must run after ButterKnife.bind.
        setView();
        setTypeFace();
        setListener();
    }

    /**
     * setView initialize all views
     */

    private void setView() {

        tvBack.setVisibility(View.VISIBLE);
        tvTitle.setText(getResources().getString(R.string.title_changePass));

    }


    /**
     * setTypeFace set font to all views
     */

    private void setTypeFace() {

        Typeface fontBold = AppUtil.getSansNarrowTextFontsBold(this);
        Typeface font = AppUtil.getSansNarrowTextFonts(this);
        Typeface fontS = AppUtil.getBoldType(this);

        tvBack.setTypeface(fontS);
        tv_currentPass.setTypeface(fontBold);
        tv_NewPassword.setTypeface(fontBold);
        tv_ConfirmPassword.setTypeface(fontBold);
        tvTitle.setTypeface(fontBold);

        et_current_password.setTypeface(font);
        et_new_password.setTypeface(font);
        et_confirm_password.setTypeface(font);
        cb_show_password.setTypeface(font);
        btnSubmit.setTypeface(fontBold);

    }

    /**
     * setListener acts as setTouchListener for eye view(show and hide password)
     */

    @SuppressLint("ClickableViewAccessibility")
    private void setListener() {

        // Acts only on ACTION_UP, so one tap toggles once. Returning false leaves the event
        // unconsumed, so the checkbox still handles it and changes its own checked state.
        cb_show_password.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:

                        // Going from visible to hidden sets the flag false and masks the
                        // characters with PasswordTransformationMethod. Otherwise the flag goes
                        // true and HideReturnsTransformationMethod shows them.
                        if (isPasswordVisible) {
                            isPasswordVisible = false;
                            et_current_password.setInputType(InputType.TYPE_CLASS_TEXT);
                            et_current_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                            et_new_password.setInputType(InputType.TYPE_CLASS_TEXT);
                            et_new_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                            et_confirm_password.setInputType(InputType.TYPE_CLASS_TEXT);
                            et_confirm_password.setTransformationMethod(PasswordTransformationMethod.getInstance());

                        } else {
                            isPasswordVisible = true;
                            et_current_password.setInputType(InputType.TYPE_CLASS_TEXT
                                    | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                            et_current_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                            et_new_password.setInputType(InputType.TYPE_CLASS_TEXT
                                    | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                            et_new_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                            et_confirm_password.setInputType(InputType.TYPE_CLASS_TEXT
                                    | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                            et_confirm_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                        }

                        // Fonts are applied again because changing an EditText's input type can
                        // replace its typeface.
                        setTypeFace();
                        return false;
                }
                return false;
            }
        });


    }


    @OnClick(R.id.btnSubmit)
    public void onSubmit() {

        currentPass = et_current_password.getText().toString();
        newPass = et_new_password.getText().toString();
        confirmPass = et_confirm_password.getText().toString();


        // The && short-circuits, so the stored-password check runs only after all fields are
        // filled and confirmPass equals newPass. Each check shows its own toast and stops at the
        // first failure.
        if (validate() && validateCurrentPass()) {

            // ask for confirmation before changing the password
            String message = getString(R.string.do_you_want_to_change_pass);
            AppUtil.showAlertDialog(this, new Listeners.DialogListener() {
                @Override
                public void onOkClick(DialogInterface dialog) {
                    // Connectivity is checked when OK is pressed, not when Submit is pressed. When
                    // offline it only shows a toast, and the dialog still closes.
                    if (isConnected())
                        executeChangePasswordApi();
                    else
                        showToast(getString(R.string.noInternet));
                    dialog.dismiss();
                }

                @Override
                public void onCancelClick(DialogInterface dialog) {
                    dialog.dismiss();
                }
            },
                    message,true);
        }
    }


    /**
     * Compares the typed current password with the value saved under PreferenceService.UserPass,
     * so this check is local and needs no network. It then rejects a new password equal to the
     * current one: current "abc1" with new "abc1" fails.
     */
    private boolean validateCurrentPass() {
        if (!PreferenceService.getInstance().getString(PreferenceService.UserPass).equals(currentPass)) {
            showToast("Current password is incorrect.");
            return false;
        }
        if (currentPass.equals(newPass)) {
            showToast("New password should not be same as new password");
            return false;
        }
        return true;

    }

    /**
     * validate()
     *
     * @return validate views
     */
    private boolean validate() {

        // Checks run in field order and return at the first problem, so only one toast shows. For
        // example, empty current and new fields report only the current one. The confirm match
        // uses equals, so it is exact and case-sensitive.
        if (TextUtils.isEmpty(currentPass)) {
            showToast("Please enter current password.");
            return false;
        } else if (TextUtils.isEmpty(newPass)) {
            showToast("Please enter new password.");
            return false;
        } else if (TextUtils.isEmpty(confirmPass)) {
            showToast("Please enter confirm password.");
            return false;
        } else if (!confirmPass.equals(newPass)) {
            showToast("Confirm password should be similar as new password.");
            return false;
        }
        return true;

    }

    private void executeChangePasswordApi() {

        showProgress(this, getString(R.string.changing_password));
        // The user id saved in preferences is sent with both passwords. enqueue runs the request
        // asynchronously, and the callbacks below hide the progress.
        String userId = PreferenceService.getInstance().getString(PreferenceService.UserId);
            if (userId!=null)
            {
                ChangePasswordService.getSecondInstance().changePassword(currentPass,newPass,userId).enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
                        hideProgress();
                        String res = response.body();
                        if (res != null) {
                            // Success is recognised only by this exact reply text, ignoring case.
                            // Any other non-null body is shown to the user as the message.
                            if (res.equalsIgnoreCase("Password has been changed"))
                            {
                                // Saving newPass here keeps the local check in validateCurrentPass
                                // in step with the server for the next change.
                                PreferenceService.getInstance().setString(PreferenceService.UserPass, newPass);
                                showToast(getString(R.string.password_change_successfully));
                                // Sign-out is posted to run 200 ms later rather than at once. This
                                // activity is passed as the CommonListener, so completion comes
                                // back through onSuccess.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        AppUtil.signOutFromServer(ChangePasswordActivity.this, ChangePasswordActivity.this);
                                    }
                                },200);
                            }
                            else
                                showToast(res);
                        }
                        else
                            showToast(getString(R.string.an_error_occurred));
                    }

                    @Override
                    public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                        hideProgress();
                        // A throwable whose message equals "timeout" in any case maps to the
                        // time-out text; a null or any other message maps to the generic error.
                        showToast(getString(t.getMessage() != null && t.getMessage().equalsIgnoreCase("timeout") ? R.string.time_out : R.string.an_error_occurred));
                    }
                });
            }
            else
                showToast("No user found.");

    }

    /**
     * Called back once AppUtil.signOutFromServer completes; it ignores data and extra and ends the
     * flow with a local AppUtil.logout.
     */
    @Override
    public void onSuccess(Object data, Object extra) {
        AppUtil.logout(this);
    }

    @Override
    public void onFailure(Object data) {

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
}
