/*
 * Tests routing from the splash and school code screens. The next screen depends on saved
 * preferences and on the group data that the SchoolServer returns. The tests check which screen
 * starts, plus the preferences, stored domain rows and school images left behind. serveAsTheGroup
 * restarts the server with another seed group moved onto the group code the app asks for, so one
 * seed serves the no-branch, no-visitor and single-branch cases. Both waitForStart and
 * waitForActivity consume the started intents they pass over.
 */
package com.belbevo;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import com.belbevo.activities.LoginActivity;
import com.belbevo.activities.MainActivity;
import com.belbevo.activities.R;
import com.belbevo.activities.SchoolCodeActivity;
import com.belbevo.activities.SelectDomainActivity;
import com.belbevo.activities.SplashActivity;
import com.belbevo.domains.SchoolImages;
import com.belbevo.domains.tables.Domain;
import com.belbevo.utils.PreferenceService;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LaunchRoutingTest extends AppHarness {
    private PreferenceService prefs;

    @Before
    public void preferences() {
        prefs = PreferenceService.getInstance();
    }

    @Test
    public void freshInstallChoosesABranchAndReachesTheLoginScreen() throws Exception {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The package's launcher intent starts the splash just as the home screen would.
        Robolectric.buildActivity(SplashActivity.class, launch).setup();
        SelectDomainActivity select = waitForActivity(SelectDomainActivity.class);
        Spinner spinner = select.findViewById(R.id.spinnerDomains);
        // Two branches are expected for the app's group, with their names at positions 0 and 1 in
        // order.
        assertEquals(2, spinner.getCount());
        assertEquals("LFIS Main Branch", spinner.getItemAtPosition(0));
        assertEquals("LFIS City Branch", spinner.getItemAtPosition(1));

        spinner.setSelection(1);
        select.findViewById(R.id.btnGo).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        // Negative keeps the user on the screen: no finish and no new activity.
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Waits until the dialog has closed before checking that nothing else happened.
        waitUntil(() -> !confirm.isShowing());
        assertFalse(select.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());

        select.findViewById(R.id.btnGo).performClick();
        // Positive confirms the branch at position 1, after which the login screen starts.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        LoginActivity login = waitForActivity(LoginActivity.class);
        assertEquals(server.baseUrl(), prefs.getString("ServerUrl"));
        assertEquals("lfis", prefs.getString("SchoolCodeOrGroupId"));
        assertEquals("LFIS City Branch", new Gson().fromJson(prefs.getString("SelectedDomain"), Domain.class).getSchool_detail().getSchool_name());
        // The domains table then holds the chosen branch, id 2, as its first row.
        assertEquals(2, ((Domain) rows(R.string.getDomains).get(0)).getId());
        SchoolImages images = new Gson().fromJson(prefs.getString(PreferenceService.SchoolImagesList), SchoolImages.class);
        assertEquals(server.baseUrl() + "mobile/images/login_logo.png", images.getLogin_logo_image());
        ImageView logo = login.findViewById(R.id.ivSchoolLogo);
        // Glide replaces the layout's own logo with the one at that address.
        Drawable.ConstantState own = login.getResources().getDrawable(R.mipmap.login_logo).getConstantState();
        waitUntil(() -> logo.getDrawable() != null && logo.getDrawable().getConstantState() != own);

        // A stored answer without a domain list leaves nothing to choose.
        prefs.setString("CompleteDomainList", "{}");
        SelectDomainActivity none = Robolectric.buildActivity(SelectDomainActivity.class).setup().get();
        assertEquals(View.GONE, none.findViewById(R.id.btnGo).getVisibility());
    }

    @Test
    public void splashWithNoBranchANonVisitorSchoolOrOneBranch() throws Exception {
        // With the none group under the app's code, the splash answers with the noData toast.
        serveAsTheGroup("none");
        Robolectric.buildActivity(SplashActivity.class).setup();
        waitUntil(() -> app.getString(R.string.noData).equals(ShadowToast.getTextOfLatestToast()));

        serveAsTheGroup("nvs");
        Robolectric.buildActivity(SplashActivity.class).setup();
        // The not-allowed dialog shows, and the group code stays unsaved.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(app.getString(R.string.visitor_not_allowed_popup)));
        assertNull(prefs.getString("SchoolCodeOrGroupId"));

        serveAsTheGroup("gvs");
        Robolectric.buildActivity(SplashActivity.class).setup();
        // A single branch skips branch selection: the splash goes straight to login and stores the
        // group, the chosen domain (id 3) and the school images.
        waitForStart(LoginActivity.class);
        assertEquals("lfis", prefs.getString("SchoolCodeOrGroupId"));
        assertEquals("Green Valley School", new Gson().fromJson(prefs.getString("SelectedDomain"), Domain.class).getSchool_detail().getSchool_name());
        assertEquals(3, ((Domain) rows(R.string.getDomains).get(0)).getId());
        assertTrue(prefs.getString(PreferenceService.SchoolImagesList).contains("login_logo.png"));
    }

    @Test
    public void savedCodeOpensLoginAndSavedLoginOpensMain() throws Exception {
        // A saved code with no login sends the splash to the login screen.
        prefs.setString("SchoolCodeOrGroupId", "lfis");
        Robolectric.buildActivity(SplashActivity.class).setup();
        waitForStart(LoginActivity.class);

        signIn();
        // rows waits until the User row exists, so the splash below can find it.
        rows(R.string.getUser);
        // The splash's read of the User row finishes before its one-second delay, as on a phone.
        ShadowPausedAsyncTask.overrideExecutor(task -> {
            Thread thread = new Thread(task);
            thread.start();
            try { thread.join(); } catch (InterruptedException e) { throw new IllegalStateException(e); }
        });
        Robolectric.buildActivity(SplashActivity.class).setup();
        waitForStart(MainActivity.class);
    }

    @Test
    public void savedLoginWithoutAUserRowRefillsTheDomainData() throws Exception {
        // Logged-in preferences with branch position 1, but no User row in the database.
        prefs.setBoolean("IsLoggedIn", true);
        prefs.setString("UserId", "501");
        prefs.setString("Name", "Ramesh Yadav");
        prefs.setString("SchoolCodeOrGroupId", "lfis");
        prefs.setString(PreferenceService.SelectedDomainPosition, "1");
        Robolectric.buildActivity(SplashActivity.class).setup();
        waitForStart(MainActivity.class);
        // This path clears Name and stores SchoolName for position 1, the branch with id 2, and
        // the ServerUrl from the refreshed data.
        assertNull(prefs.getString("Name"));
        assertEquals("LFIS City Branch", prefs.getString("SchoolName"));
        assertEquals(2, ((Domain) rows(R.string.getDomains).get(0)).getId());
        assertEquals(server.baseUrl(), prefs.getString("ServerUrl"));

        // With no branch position saved, the login is dropped and the branch is chosen again.
        prefs.setString(PreferenceService.SelectedDomainPosition, null);
        Robolectric.buildActivity(SplashActivity.class).setup();
        waitForStart(SelectDomainActivity.class);
        assertFalse(prefs.getBoolean("IsLoggedIn"));
        assertNull(prefs.getString("UserId"));

        // So it is when the saved position is past the end of the list that comes back.
        prefs.setBoolean("IsLoggedIn", true);
        prefs.setString("UserId", "501");
        prefs.setString("SchoolCodeOrGroupId", "lfis");
        // With two branches the valid positions are 0 and 1, so 2 is out of range and ends like a
        // missing position.
        prefs.setString(PreferenceService.SelectedDomainPosition, "2");
        Robolectric.buildActivity(SplashActivity.class).setup();
        waitForStart(SelectDomainActivity.class);
        assertFalse(prefs.getBoolean("IsLoggedIn"));
    }

    @Test
    public void schoolCodeScreenLooksUpTheCode() throws Exception {
        // A blank code is rejected before any request: a toast and no progress dialog.
        enterCode(" ");
        assertEquals("Please Enter School Code", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        // An unknown code needs the server's answer, so the toast is awaited.
        enterCode("nope");
        waitUntil(() -> app.getString(R.string.invalid_code).equals(ShadowToast.getTextOfLatestToast()));

        enterCode("nvs");
        waitUntil(() -> visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(app.getString(R.string.visitor_not_allowed_popup)));

        // A code with several branches goes to branch selection and is kept only as
        // EnteredSchoolCode; SchoolCodeOrGroupId is not set yet.
        enterCode("lfis");
        waitForStart(SelectDomainActivity.class);
        assertEquals("lfis", prefs.getString("EnteredSchoolCode"));
        assertNull(prefs.getString("SchoolCodeOrGroupId"));

        // A single-branch code goes straight to login with the code, server URL, domain row (id 3)
        // and images stored.
        enterCode("gvs");
        waitForStart(LoginActivity.class);
        assertEquals("gvs", prefs.getString("SchoolCodeOrGroupId"));
        assertEquals(server.baseUrl(), prefs.getString("ServerUrl"));
        assertEquals(3, ((Domain) rows(R.string.getDomains).get(0)).getId());
        assertTrue(prefs.getString(PreferenceService.SchoolImagesList).contains("login_logo.png"));
    }

    private void enterCode(String code) {
        SchoolCodeActivity screen = Robolectric.buildActivity(SchoolCodeActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.etSchoolCode)).setText(code);
        screen.findViewById(R.id.btnProceed).performClick();
        // Runs the posted work so the click's immediate effects, such as the blank-code toast, can
        // be checked at once.
        shadowOf(screen.getMainLooper()).idle();
    }

    /** Restarts the stand-in with a seed in which the given seed group is the app's group, lfis. */
    private void serveAsTheGroup(String group) throws Exception {
        // First moves the app's own group away, then renames the wanted group onto it; in the
        // reverse order the second replace would move both groups. The regex allows spaces around
        // the colon.
        restartServer(seed -> seed
                .replaceAll("\"group\"\\s*:\\s*\"lfis\"", "\"group\": \"moved\"")
                .replaceAll("\"group\"\\s*:\\s*\"" + group + "\"", "\"group\": \"lfis\""));
    }

    private void waitForStart(Class<?> type) throws Exception {
        // Each pass consumes one started intent, so an earlier start of another class is dropped
        // on the way; the activity is not built.
        waitUntil(() -> {
            Intent next = shadowOf(app).getNextStartedActivity();
            return next != null && next.getComponent().getClassName().equals(type.getName());
        });
    }
}
