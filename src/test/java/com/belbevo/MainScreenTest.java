/*
 * Tests MainActivity after a real sign-in through the login screen. They cover the stored gate
 * pass paths, the welcome text and four visitor types, and the drawer with the user's name and
 * picture. Lookups by mobile number and visitor type open AddVisitorActivity with a ward or
 * visitor, and the tests also check the About dialog and the password dialog that guards three
 * floating buttons. The qualifier gives a 360 by 740 dp screen so every type row is laid out,
 * which chooseVisitorType needs because it taps item views. Most tests first wait for the progress
 * dialog to close.
 */
package com.belbevo;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.belbevo.activities.AddVisitorActivity;
import com.belbevo.activities.GatePassActivity;
import com.belbevo.activities.MainActivity;
import com.belbevo.activities.R;
import com.belbevo.activities.ReportActivity;
import com.belbevo.activities.VisitorOutActivity;
import com.belbevo.domains.VisitorData;
import com.belbevo.utils.PreferenceService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.URI;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen, the visitor lookup, About and the password dialog (jobs 5, 6, 13); a phone tall enough for all four types. */
@Config(qualifiers = "w360dp-h740dp")
public class MainScreenTest extends AppHarness {

    @Test
    public void mainScreenChecksLoginAndShowsWelcomeTypesAndDrawer() throws Exception {
        MainActivity main = signIn();
        // Waits for both the dialog to close and the family path to be stored, the two answers the
        // main screen fetches after sign-in.
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing() && PreferenceService.getInstance().getString("FAMILY_VISITOR_URL") != null);
        assertEquals("mobapps/gatepass/family", PreferenceService.getInstance().getString("FAMILY_VISITOR_URL"));
        assertEquals("mobapps/gatepass/other", PreferenceService.getInstance().getString("OTHER_VISITOR_URL"));
        List<String> texts = visibleTexts(main.findViewById(R.id.fragment_container));
        // The list is the failure message, so a failing run shows what was on screen.
        assertTrue(texts.toString(), texts.contains("Welcome to LFIS Visitor App"));
        assertTrue(texts.containsAll(Arrays.asList("Father", "Mother", "Guardian", "Other")));
        assertNotNull(main.findViewById(R.id.etMobile));

        // tvBack opens the navigation drawer.
        main.findViewById(R.id.tvBack).performClick();
        DrawerLayout drawer = main.findViewById(R.id.dl_main);
        // The bitmap matches the 360 by 740 configured size; isDrawerOpen turns true only once the
        // slide ends, so the decor view is drawn on every pass.
        Canvas screen = new Canvas(Bitmap.createBitmap(360, 740, Bitmap.Config.ARGB_8888));
        // The drawer slides in as frames are drawn.
        waitUntil(() -> {
            main.getWindow().getDecorView().draw(screen);
            return drawer.isDrawerOpen(GravityCompat.START);
        });
        assertTrue(visibleTexts(main.findViewById(R.id.nav_view)).contains("Ramesh Yadav"));
        assertNotNull(((ImageView) main.findViewById(R.id.img_profile)).getDrawable());

        // The home screen made anew, as when it comes back from the back stack, shows each type once.
        Fragment home = main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // Detaching and attaching with commitNow tears down and rebuilds the fragment's view
        // synchronously; a count of 4 shows the types were not added again.
        main.getSupportFragmentManager().beginTransaction().detach(home).commitNow();
        main.getSupportFragmentManager().beginTransaction().attach(home).commitNow();
        assertEquals(4, ((RecyclerView) main.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void answersThatComeAfterTheMainScreenHasGoneAreStillShown() throws Exception {
        signIn();
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing() && PreferenceService.getInstance().getString("FAMILY_VISITOR_URL") != null);
        // The port is read before stopping so the silent socket can take it.
        int port = URI.create(server.baseUrl()).getPort();
        server.stop();
        ShadowToast.reset();
        // A server that takes the calls and does not answer them before the user leaves.
        try (ServerSocket silent = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"))) {
            // Closing the socket after destroy makes the pending calls fail only after the screen
            // has gone.
            Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy();
        }
        // The login check and the gate pass addresses both fail then, each with its message.
        waitUntil(() -> ShadowToast.shownToastCount() >= 2);
        assertEquals(app.getString(R.string.an_error_occurred), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loginCheckWithAChangedPasswordSaysAuthenticationFailed() throws Exception {
        signIn();
        // A stored userPass that no longer matches makes the new MainActivity's login check fail.
        PreferenceService.getInstance().setString("userPass", "old-pass");
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(() -> again.getString(R.string.authentication_failed).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void lookupOfAParentWithOneWardOpensTheFormWithThatWard() throws Exception {
        MainActivity main = signIn();
        // Position 0 is the Father type, and this number has a single ward, so the form opens
        // without a ward dialog.
        lookUp(main, "9876500004", 0);
        AddVisitorActivity form = waitForActivity(AddVisitorActivity.class);
        assertWard(form.getIntent(), "Father", "Kabir Singh", "S3");
    }

    @Test
    public void lookupBranches() throws Exception {
        MainActivity main = signIn();
        // Five digits fail a local check: the toast is there at once, so nothing is awaited and
        // nothing starts.
        lookUp(main, "98765", 0);
        assertEquals(main.getString(R.string.validMobile), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());

        // An unregistered number needs the server's answer, so its toast is awaited.
        lookUp(main, "9876500009", 1);
        waitUntil(() -> main.getString(R.string.mobileNotRegister).equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(app).getNextStartedActivity());

        // A number with two wards opens a dialog listing both; tapping the text of child 1 picks
        // the second ward, S2.
        lookUp(main, "9876500001", 0);
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.wardRecyclerView) != null);
        RecyclerView wards = ShadowDialog.getLatestDialog().findViewById(R.id.wardRecyclerView);
        waitUntil(() -> wards.getChildCount() == 2);
        assertTrue(visibleTexts(wards.getRootView()).containsAll(Arrays.asList("Select Ward", "Aarav Kumar", "Diya Kumar")));
        wards.getChildAt(1).findViewById(R.id.tvText).performClick();
        assertWard(waitForActivity(AddVisitorActivity.class).getIntent(), "Father", "Diya Kumar", "S2");

        // Position 3 is Other; the intent carries the visitor's own record rather than a ward.
        lookUp(main, "9811100001", 3);
        Intent other = waitForActivity(AddVisitorActivity.class).getIntent();
        assertEquals("Other", other.getStringExtra("selected_usertype"));
        assertEquals("Meena Sharma", ((VisitorData) other.getParcelableExtra("VisitorDataList")).getName());
    }

    @Test
    public void aboutShowsTheVersionAndCancelCloses() throws Exception {
        MainActivity main = signIn();
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_about_us, 0);
        AlertDialog about = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(about.isShowing());
        assertEquals("Version : 1.0", ((TextView) about.findViewById(R.id.tvVersion)).getText().toString());
        about.findViewById(R.id.tvCancel).performClick();
        assertFalse(about.isShowing());
    }

    @Test
    public void fabButtonsAskForThePasswordBeforeOpeningTheirScreens() throws Exception {
        MainActivity main = signIn();
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        ViewGroup menu = main.findViewById(R.id.fab_menu);
        menu.getChildAt(menu.getChildCount() - 1).performClick();
        int[] fabs = {R.id.fab_view_print_pass, R.id.fab_visitor_out, R.id.fab_report};
        Class<?>[] screens = {GatePassActivity.class, VisitorOutActivity.class, ReportActivity.class};
        // Each button goes through three submits. An empty password toasts enter_pass; a wrong one
        // toasts passwordIncorrect and starts nothing; the sign-in password closes the dialog and
        // starts the screen at the same index in screens.
        for (int i = 0; i < fabs.length; i++) {
            main.findViewById(fabs[i]).performClick();
            // Idle so the password dialog is shown before it is fetched.
            ShadowLooper.idleMainLooper();
            Dialog dialog = ShadowDialog.getLatestDialog();
            EditText password = dialog.findViewById(R.id.et_password);
            dialog.findViewById(R.id.btnSubmit).performClick();
            assertEquals(main.getString(R.string.enter_pass), ShadowToast.getTextOfLatestToast());
            password.setText("wrong");
            dialog.findViewById(R.id.btnSubmit).performClick();
            assertEquals(main.getString(R.string.passwordIncorrect), ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(app).getNextStartedActivity());
            password.setText("gate1pass");
            dialog.findViewById(R.id.btnSubmit).performClick();
            assertFalse(dialog.isShowing());
            assertEquals(screens[i].getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        }
    }

    /** Waits for the progress dialog to close, then types the mobile number and taps the visitor type. */
    private void lookUp(MainActivity main, String mobile, int type) throws Exception {
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        chooseVisitorType(main, mobile, type);
    }

    /**
     * selected_usertype is the tapped type, and the VisitorDataList parcelable carries the chosen
     * ward's name and profile id.
     */
    private static void assertWard(Intent form, String type, String ward, String studentId) {
        assertEquals(type, form.getStringExtra("selected_usertype"));
        VisitorData data = form.getParcelableExtra("VisitorDataList");
        assertEquals(ward, data.getStudentname());
        assertEquals(studentId, data.getStudentprofileid());
    }
}
