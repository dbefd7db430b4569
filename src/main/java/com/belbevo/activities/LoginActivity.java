/*
 * Shows the login screen. onCreate binds the views, applies fonts, reads the stored school images
 * and school code from preferences, styles the screen from that data, and attaches the password
 * touch listener, in that order. The login button validates both fields, shows a progress
 * indicator and calls apiForLogin with this activity as the listener, so the result comes back
 * through onSuccess, which opens MainActivity, or onFailure, which shows a toast for three known
 * failure strings. The change-code and change-branch links each open another screen and finish
 * this one.
 */
package com.belbevo.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.belbevo.domains.MultipleDomain;
import com.belbevo.domains.SchoolImages;
import com.belbevo.utils.AppUtil;
import com.belbevo.utils.ErrorMessages;
import com.belbevo.utils.Listeners;
import com.belbevo.utils.LogUtils;
import com.belbevo.utils.PreferenceService;
import com.belbevo.utils.ServerData;
import com.google.gson.Gson;

/**
 * class is use to show Login Screen
 */

public class LoginActivity extends BaseActivity implements Listeners.CommonListener {


    @BindView(R.id.tv_textName)
    TextView tv_textName;

    @BindView(R.id.tv_textPassword)
    TextView tv_textPassword;

    @BindView(R.id.et_userName)
    EditText et_userName;

    @BindView(R.id.et_userPassword)
    EditText et_userPassword;

    @BindView(R.id.btnLogin)
    Button btnLogin;

    @BindView(R.id.tvChangeBranch)
    TextView tvChangeBranch;

    @BindView(R.id.ivSchoolLogo)
    ImageView ivSchoolLogo;

    @BindView(R.id.tvChangeSchoolCode)
    TextView tvChangeSchoolCode;

    @BindView(R.id.llMain)
    LinearLayout llMain;

    /**
     * Whether this screen shows the password; the field starts masked, as the layout defines it.
     */
    private boolean isPasswordVisible = false;

    /**
     * Raw JSON of the school images, read in getData and parsed in setView; when it is null or
     * empty, the logo and background set by the layout are kept.
     */
    private String schoolImageData;
    private String schoolCode;

    @OnClick(R.id.tvChangeSchoolCode)
    void changeSchoolCode(){
        startActivity(new Intent(LoginActivity.this, SchoolCodeActivity.class));
        // Finishing drops this screen from the back stack, so it is not kept beneath the school
        // code screen.
        finish();
    }

    @OnClick(R.id.tvChangeBranch)
    void changeBranch(){
        startActivity(new Intent(LoginActivity.this, SelectDomainActivity.class));
        finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Binding must come before setTypeFace, setView and setListener, because every annotated
        // view field stays null until ButterKnife fills it; getData must also run before setView,
        // which reads the fields it sets.
        ButterKnife.bind(this);
        setTypeFace();
        getData();
        setView();
        setListener();
    }

    private void getData(){

        schoolImageData = PreferenceService.getInstance().getString(PreferenceService.SchoolImagesList);
        schoolCode = PreferenceService.getInstance().getString(ServerData.SchoolCodeOrGroupId);
    }

    private void setView(){
        if(schoolImageData!=null && !TextUtils.isEmpty(schoolImageData)) {
            Gson gson = new Gson();
            SchoolImages images = gson.fromJson(schoolImageData, SchoolImages.class);
            String login_logo_image = images.getLogin_logo_image();
            String login_bg_image = images.getLogin_bg_image();
            // A null or empty logo URL falls back to the bundled login_logo mipmap.
            if (login_logo_image != null && !login_logo_image.isEmpty()) {
                Glide.with(this).load(login_logo_image).into(ivSchoolLogo);
            } else {
                ivSchoolLogo.setImageDrawable(getResources().getDrawable(R.mipmap.login_logo));
            }
            if (login_bg_image != null && !login_bg_image.isEmpty()) {
                // The background loads asynchronously into a SimpleTarget; when the URL is
                // missing, the layout's own background stays.
                Glide.with(this)
                        .load(login_bg_image)
                        .into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                // setBackground exists only from API 16, so on older devices the
                                // image is loaded but never shown.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                                    llMain.setBackground(resource);
                                }
                            }
                        });
            }
        }

        // The link shows only when the group id equals "demo" ignoring case, so "DEMO" shows it
        // and "demo1" hides it.
        tvChangeSchoolCode.setVisibility(ServerData.getInstance().getGroupId(this).equalsIgnoreCase("demo") ?
                View.VISIBLE :View.GONE);

        String domainArrayData = PreferenceService.getInstance().getString(PreferenceService.CompleteDomainList);
        // With no stored domain list, the branch link keeps whatever visibility the layout gives
        // it.
        if(domainArrayData!=null && !TextUtils.isEmpty(domainArrayData)){
            Gson gson = new Gson();
            MultipleDomain domain = gson.fromJson(domainArrayData, MultipleDomain.class);
            // One domain hides the link; two or more show it.
            if(domain.getDomains().size() > 1){
                tvChangeBranch.setVisibility(View.VISIBLE);
            }
            else{
                tvChangeBranch.setVisibility(View.GONE);
            }
            LogUtils.log_Error(LoginActivity.class.getSimpleName(),"))))domain List Size: "+domain.getDomains().size());
        }
    }

    /**
     * Applies the bold font to labels, button and links and the normal font to both inputs; it
     * runs again after each password toggle.
     */
    private void setTypeFace() {
        Typeface typeFaceBold = AppUtil.getSansNarrowTextFontsBold(this);
        Typeface typeFaceNormal = AppUtil.getSansNarrowTextFonts(this);
        et_userName.setTypeface(typeFaceNormal);
        et_userPassword.setTypeface(typeFaceNormal);
        tv_textName.setTypeface(typeFaceBold);
        tv_textPassword.setTypeface(typeFaceBold);
        btnLogin.setTypeface(typeFaceBold);
        tvChangeBranch.setTypeface(typeFaceBold);
        tvChangeSchoolCode.setTypeface(typeFaceBold);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setListener() {
        et_userPassword.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // The touch counts only inside the right-hand drawable; for example, a
                    // 600-pixel-wide field with a 48-pixel icon accepts x from 552 upward.
                    if (event.getX() >= (et_userPassword.getWidth() - et_userPassword.getCompoundDrawables()[2].getBounds().width())) {

                        // When the flag is true, this branch clears it, shows the hide_pass icon
                        // and masks the text; otherwise it sets the flag, shows the show_pass icon
                        // and reveals the text.
                        if (isPasswordVisible) {
                            isPasswordVisible = false;
                            et_userPassword.setInputType(InputType.TYPE_CLASS_TEXT);
                            et_userPassword.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.hide_pass, 0);
                            et_userPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        } else {
                            isPasswordVisible = true;
                            et_userPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                            et_userPassword.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.show_pass, 0);
                            et_userPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                        }

                        // Moves the cursor to the end of the text, since changing the input type
                        // and transformation can move it.
                        int length = et_userPassword.getText() != null ? et_userPassword.length() : 0;
                        et_userPassword.setSelection(length);
                        // Fonts are reapplied because changing the input type can replace the
                        // field's typeface.
                        setTypeFace();
                        // Returning false lets the EditText still handle the touch itself, for
                        // focus and cursor placement.
                        return false;
                    }
                }
                return false;
            }
        });
    }

    /**
     * The untrimmed text is sent, although validate checks only trimmed values.
     */
    @OnClick(R.id.btnLogin)
    public void Login() {
        if (validate()) {
            String name = et_userName.getText().toString();
            String password = et_userPassword.getText().toString();
            showProgress(LoginActivity.this, getString(R.string.logging_in));
            apiForLogin(name, password, this);
        }

    }

    /**
     * Fails on the first empty field, the name before the password, so a name made only of spaces
     * is rejected with the user name message.
     */
    private boolean validate() {
        String name = et_userName.getText().toString().trim();
        String password = et_userPassword.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            showToast(ErrorMessages.enterUserName);
            return false;
        }

        if (TextUtils.isEmpty(password)) {
            showToast(ErrorMessages.enterPassword);
            return false;
        }

        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onSuccess(Object result, Object type) {
        hideProgress();
        startActivity(new Intent(LoginActivity.this, MainActivity.class));
        finish();
    }

    @Override
    public void onFailure(Object failure) {
        hideProgress();
        // The failure must be a String; null, or a string matching none of the three constants,
        // clears the progress without any toast.
        String data = (String) failure;
        if (data != null) {
            if (data.equalsIgnoreCase(AUTHENTICATION_FAILED)) {
                showToast(getString(R.string.authentication_failed));
            } else if (data.equalsIgnoreCase(INVALID_USER)) {
                showToast(getString(R.string.invalid_user));
            } else if (data.equalsIgnoreCase(RESULT_NULL)) {
                showToast(getString(R.string.resultNull));
            }
        }
    }
}
