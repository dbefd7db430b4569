/*
 * Exercises the drawer's logout and change-password flows of MainActivity under Robolectric, using
 * the server, database and helpers inherited from AppHarness. Each test signs in, then
 * drawerItemWithPassword opens a drawer item and passes its password dialog, after which
 * confirmLogout reaches the confirmation dialog or openChangePassword reaches
 * ChangePasswordActivity. waitForSplashAndEmptyDatabase is the shared check that a sign-out
 * emptied the user, teacher and purpose tables and started SplashActivity. It pops that started
 * intent, so later getNextStartedActivity calls only see starts that come after it. Preferences
 * are both seeded and checked through the PreferenceService singleton.
 */
package com.belbevo;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.design.widget.NavigationView;
import android.support.v7.app.AlertDialog;
import android.telephony.TelephonyManager;
import android.widget.EditText;

import com.belbevo.activities.ChangePasswordActivity;
import com.belbevo.activities.LoginActivity;
import com.belbevo.activities.MainActivity;
import com.belbevo.activities.R;
import com.belbevo.activities.SplashActivity;
import com.belbevo.utils.PreferenceService;
import com.belbevo.utils.ServerData;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Change password and log out from the drawer (jobs 11, 12). */
public class PasswordAndLogoutTest extends AppHarness {
    /**
     * Looked up on every call instead of kept in a field, so each assertion reads whatever
     * instance getInstance returns at that moment.
     */
    private static PreferenceService prefs() {
        return PreferenceService.getInstance();
    }

    @Test
    public void logoutSignsOutAndClearsAllButTokenAndVersion() throws Exception {
        // signedInWithData stores a push token and version code 7 first, the two preferences that
        // logout is expected to keep.
        MainActivity main = signedInWithData();
        AlertDialog confirm = confirmLogout(main);
        // Cancel is tried first: it must close the dialog, keep IsLoggedIn true and start no
        // activity.
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Runs whatever the click posted to the main looper before the dialog and preferences are
        // checked.
        ShadowLooper.idleMainLooper();
        assertFalse(confirm.isShowing());
        assertTrue(prefs().getBoolean("IsLoggedIn"));
        assertNull(shadowOf(app).getNextStartedActivity());

        // A new confirmation is needed because the first one was dismissed, so the drawer's
        // password dialog is passed again.
        confirmLogout(main).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Blocks until the tables are empty and pops the SplashActivity start, so it cannot be
        // counted twice.
        waitForSplashAndEmptyDatabase();
        assertFalse(prefs().getBoolean("IsLoggedIn"));
        assertNull(prefs().getString("username"));
        // Even the server URL is cleared, while the token and version code 7 set before sign-in
        // survive.
        assertNull(prefs().getString(ServerData.ServerUrl));
        assertEquals("push-token", prefs().getString("FirebaseToken"));
        assertEquals(7, prefs().getInt(PreferenceService.PrevVersionCode));
    }

    @Test
    public void slowConnectionKeepsTheUserSignedIn() throws Exception {
        MainActivity main = signedInWithData();
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // An EDGE mobile connection reported as connected; the test expects logout to be refused
        // with the slow-internet toast.
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_EDGE, true, NetworkInfo.State.CONNECTED));
        confirmLogout(main).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Polled rather than asserted at once, because the toast is not expected straight after
        // the click.
        waitUntil(() -> main.getString(R.string.slow_internet_or_no_internet_alert).equals(ShadowToast.getTextOfLatestToast()));
        // Nothing was cleared: still signed in, password kept, the user row still present and no
        // screen started.
        assertTrue(prefs().getBoolean("IsLoggedIn"));
        assertEquals("gate1pass", prefs().getString("userPass"));
        assertEquals(1, currentRows(R.string.getUser).size());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void changePasswordSignsOutAndTheNewPasswordIsNeeded() throws Exception {
        // The drawer's password dialog is passed with the correct password, then the test waits
        // for ChangePasswordActivity to start.
        ChangePasswordActivity change = openChangePassword(signedInWithData());
        // A valid request: correct current password, a different new one and a matching
        // confirmation.
        submit(change, "gate1pass", "newpass1", "newpass1");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> change.getString(R.string.password_change_successfully).equals(ShadowToast.getTextOfLatestToast()));
        // A successful change ends like a logout, with tables emptied and SplashActivity started;
        // the stored password is gone but the push token stays.
        waitForSplashAndEmptyDatabase();
        assertNull(prefs().getString("userPass"));
        assertEquals("push-token", prefs().getString("FirebaseToken"));

        // Signing in again shows the server now holds the new password: the old one fails
        // authentication and the new one reaches MainActivity.
        LoginActivity login = login("gate1pass");
        waitUntil(() -> login.getString(R.string.authentication_failed).equals(ShadowToast.getTextOfLatestToast()));
        login("newpass1");
        waitForActivity(MainActivity.class);
    }

    @Test
    public void changePasswordValidationSendsNothing() throws Exception {
        // Plain signIn is enough here because no case is expected to reach the server.
        ChangePasswordActivity change = openChangePassword(signIn());
        // Each row is current, new and confirm text plus the expected toast: each empty field, a
        // mismatch, a case-only mismatch, a wrong current password and a new password equal to the
        // current one.
        String[][] cases = {
                {"", "newpass1", "newpass1", "Please enter current password."},
                {"gate1pass", "", "newpass1", "Please enter new password."},
                {"gate1pass", "newpass1", "", "Please enter confirm password."},
                {"gate1pass", "newpass1", "newpass2", "Confirm password should be similar as new password."},
                {"gate1pass", "newpass1", "NEWPASS1", "Confirm password should be similar as new password."},
                {"wrongpass", "newpass1", "newpass1", "Current password is incorrect."},
                {"gate1pass", "gate1pass", "gate1pass", "New password should not be same as new password"}};
        // The drawer's password dialog stays the latest dialog through every case, so no case got
        // as far as opening a confirmation dialog.
        Dialog passwordDialog = ShadowDialog.getLatestDialog();
        for (String[] c : cases) {
            submit(change, c[0], c[1], c[2]);
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
            assertTrue(passwordDialog == ShadowDialog.getLatestDialog());
        }
        // After all seven rejected attempts the stored password is unchanged.
        assertEquals("gate1pass", prefs().getString("userPass"));
    }

    /** Signs in, with a push token and a previous version code kept, and waits for the saved user and teachers. */
    private MainActivity signedInWithData() throws Exception {
        // Seeded before signIn so the logout tests can check that exactly these two keys survive.
        prefs().setString("FirebaseToken", "push-token");
        prefs().setInt(PreferenceService.PrevVersionCode, 7);
        MainActivity main = signIn();
        // Waits for one user row, four teacher rows and the latest dialog (the sign-in progress)
        // to close, so later steps do not race the sign-in's saves.
        waitUntil(() -> currentRows(R.string.getUser).size() == 1 && currentRows(R.string.getTeachers).size() == 4
                && !ShadowDialog.getLatestDialog().isShowing());
        return main;
    }

    /** Drawer item, then the password dialog with the right password. */
    private Dialog drawerItemWithPassword(MainActivity main, int item) {
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        // The item is expected to raise a password dialog; the correct password is typed and
        // submitted, and the dialog closing shows it was accepted.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_password)).setText("gate1pass");
        dialog.findViewById(R.id.btnSubmit).performClick();
        assertFalse(dialog.isShowing());
        return dialog;
    }

    private AlertDialog confirmLogout(MainActivity main) {
        drawerItemWithPassword(main, R.id.nav_logout);
        // After the gate the newest dialog must be the logout confirmation, which the message
        // check below confirms.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.logout_message), ((android.widget.TextView) confirm.findViewById(android.R.id.message)).getText().toString());
        return confirm;
    }

    private ChangePasswordActivity openChangePassword(MainActivity main) throws Exception {
        drawerItemWithPassword(main, R.id.nav_changePass);
        return waitForActivity(ChangePasswordActivity.class);
    }

    private static void submit(ChangePasswordActivity change, String current, String next, String confirm) {
        ((EditText) change.findViewById(R.id.et_current_password)).setText(current);
        ((EditText) change.findViewById(R.id.et_new_password)).setText(next);
        ((EditText) change.findViewById(R.id.et_confirm_password)).setText(confirm);
        change.findViewById(R.id.btnSubmit).performClick();
        ShadowLooper.idleMainLooper(); // ButterKnife takes the next click only after this
    }

    /**
     * Polls until all three tables are empty, since the sign-out clears them off the test thread.
     */
    private void waitForSplashAndEmptyDatabase() throws Exception {
        waitUntil(() -> currentRows(R.string.getUser).isEmpty() && currentRows(R.string.getTeachers).isEmpty()
                && currentRows(R.string.getVisitorPurpose).isEmpty());
        // Pops the started intent, so it must be the SplashActivity start and not an older one.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), started.getComponent().getClassName());
    }
}
