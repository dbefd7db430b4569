/*
 * Drives LoginActivity under Robolectric after openTheLoginScreen seeds the preferences that a
 * branch choice would leave. The tests cover a full sign-in that stores the profile and fills the
 * user, teacher and purpose tables, the single database instance with a failed write's toast,
 * rejections made before and after contacting the server, the eye icon toggling password
 * visibility, and the links to the branch and school-code screens. type fills both fields, clicks
 * login and idles the looper; nextStarted idles again and pops the next started intent, so each
 * start is seen once.
 */
package com.belbevo;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.belbevo.activities.LoginActivity;
import com.belbevo.activities.MainActivity;
import com.belbevo.activities.R;
import com.belbevo.activities.SchoolCodeActivity;
import com.belbevo.activities.SelectDomainActivity;
import com.belbevo.database.AppDatabase;
import com.belbevo.database.DatabaseOperations;
import com.belbevo.domains.VisitorPurpose;
import com.belbevo.domains.tables.TeacherDetails;
import com.belbevo.domains.tables.User;
import com.belbevo.utils.PreferenceService;
import com.belbevo.utils.ServerData;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SignInTest extends AppHarness {
    /**
     * Both fields are set afresh for every test by openTheLoginScreen.
     */
    private PreferenceService prefs;
    private LoginActivity login;

    /** The login screen as the branch choice leaves it: the lfis branch's server and both branches. */
    @Before
    public void openTheLoginScreen() {
        prefs = PreferenceService.getInstance();
        prefs.setString(ServerData.ServerUrl, server.baseUrl());
        prefs.setString(ServerData.SchoolCodeOrGroupId, "lfis");
        // A domain list with two entries, next to the lfis group code and the harness server's
        // URL.
        prefs.setString("CompleteDomainList", "{\"domain_size\":2,\"domains\":[{\"id\":1},{\"id\":2}]}");
        // setup takes the activity through create, start and resume, so its views are ready to
        // use.
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @Test
    public void gateKeeperSignsInAndTheSchoolDataIsSaved() throws Exception {
        type("lfgate1", "gate1pass");
        // The click shows a ProgressDialog at once; it must be closed by the time MainActivity has
        // been started.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof ProgressDialog && progress.isShowing());
        waitUntil(() -> MainActivity.class.getName().equals(nextStarted()));
        assertFalse(progress.isShowing());
        assertTrue(prefs.getBoolean("IsLoggedIn"));
        // The same id is stored twice, as the string UserId and the int EmployeeId.
        assertEquals("501", prefs.getString("UserId"));
        assertEquals(501, prefs.getInt("EmployeeId"));
        assertEquals("Ramesh Yadav", prefs.getString("Name"));
        assertEquals("lfgate1", prefs.getString("username"));
        assertEquals("gate1pass", prefs.getString("userPass"));

        assertEquals("501", ((User) rows(R.string.getUser).get(0)).getUserid());
        List<String> names = new ArrayList<>();
        // Teachers and purposes are compared as ordered lists, so saved row order matters.
        for (Object teacher : rows(R.string.getTeachers)) names.add(((TeacherDetails) teacher).getName());
        assertEquals(Arrays.asList("Anita Desai", "Bimal Roy", "Chitra Iyer", "Deepak Mehta"), names);
        names.clear();
        for (Object purpose : rows(R.string.getVisitorPurpose)) names.add(((VisitorPurpose) purpose).getName());
        assertEquals(Arrays.asList("Meet Teacher", "Fee Payment", "Pick Up Ward", "Delivery"), names);
    }

    @Test
    public void oneDatabaseServesEveryCallAndAFailedWriteShowsItsMessage() throws Exception {
        // Repeated getDatabase calls with the same context return one instance.
        assertSame(AppDatabase.getDatabase(app), AppDatabase.getDatabase(app));
        // A list whose rows are not all of its first row's kind fails as it is written.
        DatabaseOperations.saveListInDatabase(Arrays.asList(new TeacherDetails(), new VisitorPurpose()), "");
        // The failure reaches the user as a toast carrying the ClassCastException message, awaited
        // by polling.
        waitUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("cannot be cast"));
    }

    @Test
    public void emptyFieldsWrongPasswordAndOtherUsersAreTurnedAway() throws Exception {
        // A name of only a space counts as empty, so the name is checked after trimming.
        type(" ", "gate1pass");
        assertEquals("Please enter user name", ShadowToast.getTextOfLatestToast());
        type("lfgate1", "");
        assertEquals("Please enter password", ShadowToast.getTextOfLatestToast());
        // Both were rejected before any dialog opened, so neither reached the server.
        assertNull(ShadowDialog.getLatestDialog());

        // A wrong password fails on the server; a different account is refused with the
        // invalid-user toast.
        type("lfgate1", "wrong");
        waitUntil(() -> login.getString(R.string.authentication_failed).equals(ShadowToast.getTextOfLatestToast()));
        type("priya", "teachpass");
        waitUntil(() -> login.getString(R.string.invalid_user).equals(ShadowToast.getTextOfLatestToast()));
        // After both failures the progress dialog is closed, nothing started and IsLoggedIn stays
        // false.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(nextStarted());
        assertFalse(prefs.getBoolean("IsLoggedIn"));
    }

    @Test
    public void eyeIconShowsAndHidesThePassword() {
        EditText password = login.findViewById(R.id.et_userPassword);
        password.setText("gate1pass");
        // The field starts masked and each tap on the eye toggles between masked and plain.
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        tapTheEye(password);
        assertTrue(password.getTransformationMethod() instanceof HideReturnsTransformationMethod);
        tapTheEye(password);
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
    }

    @Test
    public void linksOpenTheBranchAndSchoolCodeScreens() {
        // With the current group id the branch link is shown and the school-code link is gone.
        assertEquals(View.VISIBLE, login.findViewById(R.id.tvChangeBranch).getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.tvChangeSchoolCode).getVisibility());
        login.findViewById(R.id.tvChangeBranch).performClick();
        assertEquals(SelectDomainActivity.class.getName(), nextStarted());

        // The school-code link is for the demo group's build only.
        int group = ServerData.getGroupIdNo();
        ReflectionHelpers.setStaticField(ServerData.class, "GROUP_ID_NO", 1);
        try {
            LoginActivity demo = Robolectric.buildActivity(LoginActivity.class).setup().get();
            assertEquals(View.VISIBLE, demo.findViewById(R.id.tvChangeSchoolCode).getVisibility());
            demo.findViewById(R.id.tvChangeSchoolCode).performClick();
            assertEquals(SchoolCodeActivity.class.getName(), nextStarted());
        } finally {
            ReflectionHelpers.setStaticField(ServerData.class, "GROUP_ID_NO", group);
        }
    }

    /**
     * Sets both fields, clicks login and idles the looper so the click's posted work has run
     * before the caller asserts.
     */
    private void type(String name, String password) {
        ((EditText) login.findViewById(R.id.et_userName)).setText(name);
        ((EditText) login.findViewById(R.id.et_userPassword)).setText(password);
        login.findViewById(R.id.btnLogin).performClick();
        shadowOf(login.getMainLooper()).idle();
    }

    private static void tapTheEye(EditText password) {
        long now = SystemClock.uptimeMillis();
        // One ACTION_UP with no ACTION_DOWN, one pixel inside the right edge at half height, where
        // a right-hand drawable would sit.
        password.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, password.getRight() - 1, password.getHeight() / 2f, 0));
    }

    private String nextStarted() {
        // Also lets ButterKnife's debouncer take clicks again: its flag is static, shared by later tests.
        shadowOf(Looper.getMainLooper()).idle();
        // Popping the intent means each start is reported once; null when nothing was started.
        Intent next = shadowOf(app).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }
}
