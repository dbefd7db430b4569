/*
 * Runs the app's home screen. On create it binds the drawer views, applies fonts to the drawer
 * header and menu items, places HomeFragment in the container, and fills the header with the name
 * and profile image kept in PreferenceService. It then shows a progress indicator and starts a
 * login check with the stored user name and password. Drawer picks go through
 * onNavigationItemSelected: change password and logout both open a password-confirmation dialog,
 * and about opens an info popup. Results come back through onSuccess and onFailure, which this
 * activity implements as the Listeners.CommonListener it passes to the login and sign-out calls.
 */
package com.belbevo.activities;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.belbevo.R;
import com.belbevo.fragment.HomeFragment;
import com.belbevo.utils.AppUtil;
import com.belbevo.utils.CircularImageView;
import com.belbevo.utils.Listeners;
import com.belbevo.utils.PreferenceService;
import com.belbevo.utils.ServerData;

public class MainActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener, Listeners.CommonListener {
    /*****
     * Constants
     *****/
    public static String LOGGING_OUT = "LOGGING_OUT";
    public static String VERIFYING_USER = "VERIFYING_USER";
    /************
     * View initialization using Butterknife
     **********/
    @BindView(R.id.nav_view)
    NavigationView nav_view;
    @BindView(R.id.dl_main)
    DrawerLayout dl_main;
    /************Global Refrences used to change values************/
    TextView tvName;
    CircularImageView img_profile;

    /**********
     * Calling method to update Navigation Drawer Item view on Resume
     *****/
    @Override
    public void onResume() {
        super.onResume();
        // Clears any drawer highlight each time the screen comes back, for example on return from
        // ChangePasswordActivity or after a dialog.
        refreshDrawerItem();
    }

    /*****************
     * Dynamically change Navigation Drawer Item view
     *************/
    private void refreshDrawerItem() {
        // Guards against a null nav_view, then unchecks every menu item. Every entry opens a
        // dialog or another activity and leaves the content unchanged, so none should stay marked
        // as current.
        if (nav_view != null) {
            for (int i = 0, count = nav_view.getMenu().size(); i < count; i++) {
                nav_view.getMenu().getItem(i).setChecked(false);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        /******Binding views*****/
        ButterKnife.bind(this);
        initialize();
        // Must come before getData, which writes into the tvName and img_profile this call
        // assigns.
        manageNavigationTextTypeface();
        // false keeps this first transaction off the back stack, so there is nothing to pop back
        // to.
        addFragment(HomeFragment.getInstance(), false);

        getData();
        /**************
         * Initializing Navigation View
         *********/
        nav_view.setNavigationItemSelectedListener(this);
        /**************************************************
         * Getting Details of the user from shared Pref
         * ********************/
        String userName = PreferenceService.getInstance().getString(PreferenceService.UserName);
        String userPass = PreferenceService.getInstance().getString(PreferenceService.UserPass);


        // The progress shown here is hidden by both onSuccess and onFailure. This activity is
        // passed as the third argument of apiForLogin.
        showProgress(this, getString(R.string.verifying_user));
        apiForLogin(userName, userPass, this);
    }

    /*********************
     * Setting Typeface to Navigation Drawer Texts
     *****************/
    private void manageNavigationTextTypeface() {
        /********Changing header********/
        View headerLayout = nav_view.getHeaderView(0);
        // The header is the NavigationView's first header view (index 0). Both references are kept
        // in fields for getData.
        tvName = headerLayout.findViewById(R.id.tvName);
        img_profile = headerLayout.findViewById(R.id.img_profile);
        tvName.setTypeface(AppUtil.getSansNarrowTextFonts(this));
        /******Changing items******/
        MenuItem nav_changePass = nav_view.getMenu().findItem(R.id.nav_changePass);
        MenuItem nav_ourApps = nav_view.getMenu().findItem(R.id.nav_about_us);
        MenuItem nav_logout = nav_view.getMenu().findItem(R.id.nav_logout);
        // The same font file goes to each of the three menu items looked up above.
        AppUtil.applyFontToMenuItem(this, nav_changePass, "PT_Sans-Narrow-Web-Bold.ttf");
        AppUtil.applyFontToMenuItem(this, nav_ourApps, "PT_Sans-Narrow-Web-Bold.ttf");
        AppUtil.applyFontToMenuItem(this, nav_logout, "PT_Sans-Narrow-Web-Bold.ttf");
    }

    /*****************
     * Setting Data like name and profile image in Navigation drawer (Left side menu)
     *************/
    private void getData() {
        String firstNameLoggedInUser = PreferenceService.getInstance().getString(PreferenceService.Name);
        String profileImage = PreferenceService.getInstance().getString(PreferenceService.profile_image);

        {
            // TextUtils.isEmpty is true for null and for "", so a missing name shows as blank text
            // and never as "null".
            tvName.setText(TextUtils.isEmpty(firstNameLoggedInUser) ? "" : firstNameLoggedInUser);
            if (null != profileImage && !profileImage.isEmpty())
                Glide.with(this).
                        load(profileImage).
                        into(img_profile);
            // A null or empty image value ends in the blank_user drawable. Any other value is
            // loaded by Glide with blank_user as the placeholder shown until the image arrives.
            if (null != profileImage) {
                if (TextUtils.isEmpty(profileImage)) {
                    img_profile.setImageResource(R.drawable.blank_user);
                } else {
                    RequestOptions options = new RequestOptions();
                    options.placeholder(ResourcesCompat.getDrawable(getResources(), R.drawable.blank_user, null));
                    Glide.with(this).setDefaultRequestOptions(options).load(profileImage).into(img_profile);
                }

            } else {
                img_profile.setImageResource(R.drawable.blank_user);
            }
        }


    }

    /**************************
     * Adding fragment to container.
     **********************/
    public void addFragment(Fragment fragment, boolean addToStack) {
        // Walks the back stack from the bottom and pops one entry for each HomeFragment found at
        // that index, stopping at the first fragment of another type. popBackStack only queues the
        // pop, so the count read by the loop does not drop while it runs.
        for (int i = 0; i < getSupportFragmentManager().getBackStackEntryCount(); i++) {
            if (getSupportFragmentManager().getFragments().get(i) instanceof HomeFragment) {
                getSupportFragmentManager().popBackStack();
            } else {
                break;
            }

        }
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // replace removes whatever fragment currently sits in fragment_container.
        fragmentTransaction.replace(R.id.fragment_container, fragment);
        // With addToStack true, the back button can undo this replace.
        if (addToStack)
            fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    /*****************
     * Calling drawer move from outside activity
     *******************/
    public void handleDrawerMove() {
        // Toggles the start-side drawer: an open drawer closes and a closed one opens.
        if (dl_main.isDrawerOpen(GravityCompat.START)) {

            dl_main.closeDrawer(GravityCompat.START);
        } else {
            dl_main.openDrawer(GravityCompat.START);
        }
    }

    /*************
     * Method to open about us Dialog as Popup.
     **********/
    private void openAboutDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_about, null);
        AlertDialog dialog = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT).create();
        dialog.setView(view);
        // Not cancelable, so only a click on tvCancel, tvMySchool or tvWebSite closes the popup.
        dialog.setCancelable(false);
        TextView tvCancel = view.findViewById(R.id.tvCancel);
        TextView tvAbout = view.findViewById(R.id.tvAbout);
        TextView tvVersion = view.findViewById(R.id.tvVersion);
        TextView tvMySchool = view.findViewById(R.id.tvMySchool);
        TextView tvSite = view.findViewById(R.id.tvSite);
        TextView tvWebSite = view.findViewById(R.id.tvWebSite);
        ImageView ivIcon = view.findViewById(R.id.iv_icon);
        tvCancel.setTypeface(AppUtil.getBoldType(this));
        tvAbout.setTypeface(AppUtil.getSansNarrowTextFontsBold(this));
        tvVersion.setTypeface(AppUtil.getSansNarrowTextFonts(this));
        tvMySchool.setTypeface(AppUtil.getSansNarrowTextFonts(this));
        tvSite.setTypeface(AppUtil.getSansNarrowTextFonts(this));
        tvWebSite.setTypeface(AppUtil.getSansNarrowTextFonts(this));
        // Starts empty. If the package lookup fails, the version line reads "Version : " with
        // nothing after it.
        String versionName = "";
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionName = pInfo.versionName;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String versionText = "Version : " + versionName;
        ivIcon.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.mipmap.desktop_icon, null));
        tvVersion.setText(versionText);
        tvWebSite.setText("www.schoolportal.example");

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unchecks the about item before closing, so the drawer shows no selection
                // afterwards.
                refreshDrawerItem();
                dialog.dismiss();
            }
        });
        tvMySchool.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text already in tvMySchool is parsed as is, with no scheme added, unlike
                // tvWebSite below.
                Uri webpage = Uri.parse(tvMySchool.getText().toString().trim());
                Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
                startActivity(intent);
                dialog.dismiss();
            }
        });
        tvWebSite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri webpage = Uri.parse("http://" + tvWebSite.getText().toString().trim());
                Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
                startActivity(intent);

                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Back always ends this activity, because finish() runs after the default handling.
        finish();
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();
        // Change password and logout share showAlertDialog. The resource string passed in is what
        // the submit handler later compares to choose the action.
        switch (id) {
            case R.id.nav_changePass:
                showAlertDialog(getString(R.string.title_changePass));
                break;
            case R.id.nav_about_us:
                openAboutDialog();
                break;
            case R.id.nav_logout:
                showAlertDialog(getString(R.string.logout));
                break;
        }
        if (null != dl_main) {
            // Runs for every pick, including ids the switch does not handle.
            dl_main.closeDrawer(Gravity.START);
        }
        // Returning true lets the item show as selected. refreshDrawerItem clears that mark on
        // resume and when the about popup is cancelled.
        return true;
    }

    /**
     * @param value(change password or logout)
     */
    private void showAlertDialog(final String value) {
        final Dialog authorizationDialog = new Dialog(this);
        authorizationDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        authorizationDialog.setCancelable(false);
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_authorization, null);
        authorizationDialog.setContentView(view);
        // Makes the dialog full width with height fitted to its content.
        authorizationDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Read once, when the dialog opens. The entered text must match it exactly.
        final String password = PreferenceService.getInstance().getString(PreferenceService.UserPass);
        TextView tvHeader = authorizationDialog.findViewById(R.id.tvHeader);
        TextView tvAlertMessage = authorizationDialog.findViewById(R.id.tvAlertMessage);
        Button btnSubmit = authorizationDialog.findViewById(R.id.btnSubmit);
        Button btnCancel = authorizationDialog.findViewById(R.id.btnCancel);
        final EditText et_password = authorizationDialog.findViewById(R.id.et_password);
        AppUtil.textFontsBold(tvHeader, this);
        AppUtil.textFonts(tvAlertMessage, this);
        AppUtil.textFonts(btnSubmit, this);
        AppUtil.textFonts(btnCancel, this);
        AppUtil.textFonts(et_password, this);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty entry gives the enter_pass toast and an exact match runs the action.
                // Anything else gives passwordIncorrect and leaves the dialog open. The entry is
                // not trimmed, so stored "abc" against entered "abc " counts as incorrect.
                if (et_password.getText().toString().isEmpty()) {
                    showToast(getString(R.string.enter_pass));
                } else if (et_password.getText().toString().equals(password)) {
                    // For change password, ChangePasswordActivity opens and the dialog closes.
                    if (value.equalsIgnoreCase(getString(R.string.title_changePass))) {
                        Intent intent = new Intent(MainActivity.this, ChangePasswordActivity.class);
                        startActivity(intent);
                        authorizationDialog.dismiss();
                    }

                    // For logout, the password dialog closes first, then a confirmation dialog
                    // appears. OK sends the sign-out request with this activity as the listener
                    // argument, and cancel only closes the confirmation.
                    if (value.equalsIgnoreCase(getString(R.string.logout))) {
                        authorizationDialog.dismiss();
                        AppUtil.showAlertDialog(MainActivity.this, new Listeners.DialogListener() {
                                    @Override
                                    public void onOkClick(DialogInterface dialog) {
                                        dialog.dismiss();
                                        AppUtil.signOutFromServer(MainActivity.this, MainActivity.this);
                                    }

                                    @Override
                                    public void onCancelClick(DialogInterface dialog) {
                                        dialog.dismiss();
                                    }
                                }, getString(R.string.logout_message),
                                true);

                    }

                } else {

                    showToast(getString(R.string.passwordIncorrect));
                }


            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes without any action. The password field is discarded with the dialog.
                authorizationDialog.dismiss();
            }
        });
        authorizationDialog.show();
    }

    /********
     * Success listener
     * ***************/
    @Override
    public void onSuccess(Object object, Object o1) {
        hideProgress();
        // The first argument is cast to String, so a non-String key would throw
        // ClassCastException. A null key only hides the progress.
        String responseKey = (String) object;
        if (responseKey != null) {
            // Only LOGGING_OUT triggers an action here; other keys just end the progress
            // indicator.
            if (responseKey.equalsIgnoreCase(LOGGING_OUT)) {
                AppUtil.logout(this);
            }
        }
    }

    /***************
     * Failure listener
     * **************/
    @Override
    public void onFailure(Object object) {
        hideProgress();
        // Maps three known keys to feedback. Any other key only hides the progress.
        String responseKey = (String) object;
        if (responseKey != null) {
            if (responseKey.equalsIgnoreCase(AUTHENTICATION_FAILED)) {
                showToast(getString(R.string.authentication_failed));
            } else if (responseKey.equalsIgnoreCase(INVALID_USER)) {
                // INVALID_USER shows the authentication_failed message. Its OK button clears the
                // stored login, then opens SplashActivity and finishes this one.
                AppUtil.showAlertDialog(this, new Listeners.DialogListener() {
                    @Override
                    public void onOkClick(DialogInterface dialog) {
                        dialog.dismiss();
                        // Sets the logged-in flag to false and nulls the user id, school code or
                        // group id, and school image list before the splash screen starts.
                        PreferenceService.getInstance().setBoolean(PreferenceService.IsLoggedIn, false); // is user logged in
                        PreferenceService.getInstance().setString(PreferenceService.UserId, null);
                        PreferenceService.getInstance().setString(ServerData.SchoolCodeOrGroupId, null);
                        PreferenceService.getInstance().setString(PreferenceService.SchoolImagesList, null);
                        Intent intent = new Intent(MainActivity.this, SplashActivity.class);
                        // setFlags replaces any existing flags, and the two addFlags calls then
                        // add the clear flags on top of it.
                        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void onCancelClick(DialogInterface dialog) {
                        dialog.dismiss();
                    }
                }, getString(R.string.authentication_failed),false);
            }
            else if (responseKey.equalsIgnoreCase(RESULT_NULL)) {
                showToast(getString(R.string.resultNull));
            }
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
}
