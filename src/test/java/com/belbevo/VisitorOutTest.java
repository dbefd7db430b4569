/*
 * Drives the visitor-out screen under Robolectric against a local HTTP server. Each test signs in,
 * builds VisitorOutActivity and waits for its first rows. It then acts through the views and
 * checks both the screen and the server's own answers. Visits are added straight through the
 * server's UpdateVisitorData route. The helpers read rows only while the RecyclerView is visible
 * and answer whichever AlertDialog opened last.
 */
package com.belbevo;

import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belbevo.activities.R;
import com.belbevo.activities.VisitorOutActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class VisitorOutTest extends AppHarness {

    /** Records a visit on the stand-in as another gate device would; returns its answer. */
    static String addVisit(String baseUrl, String name, String type, String mobile) throws Exception {
        // Only the name is URL-encoded, so type and mobile must be plain ASCII with no &, = or
        // spaces. The body goes out as a url-encoded form, and the reply is returned as UTF-8
        // text.
        HttpURLConnection c = (HttpURLConnection) new URL(baseUrl + "mobapps/UpdateVisitorData").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(("name=" + URLEncoder.encode(name, "UTF-8") + "&user_type=" + type + "&mobileno=" + mobile)
                    .getBytes(StandardCharsets.UTF_8));
        }
        return read(c.getInputStream());
    }

    static byte[] readBytes(InputStream in) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        // read on a non-empty buffer waits for at least one byte or gives -1, so the > 0 test ends
        // the loop only at the end of the stream.
        for (int n; (n = in.read(buffer)) > 0; ) bytes.write(buffer, 0, n);
        // Closes the stream it is handed, so callers pass streams they have finished with.
        in.close();
        return bytes.toByteArray();
    }

    static String read(InputStream in) throws Exception {
        return new String(readBytes(in), StandardCharsets.UTF_8);
    }

    private String todayOnServer() throws Exception {
        // Raw JSON of the server's today list, checked by substring. SchoolServer writes otp
        // values as JSON strings, which is why the tests look for the quoted "4821".
        return read(new URL(server.baseUrl() + "mobile/TodayVisitorData").openStream());
    }

    private VisitorOutActivity open() throws Exception {
        signIn();
        VisitorOutActivity activity = Robolectric.buildActivity(VisitorOutActivity.class).setup().get();
        // Every test starts only once at least one row shows, so the row reads and taps below
        // never see an empty, unloaded list.
        waitUntil(() -> rowTexts(activity).size() > 0);
        return activity;
    }

    /** Texts of the visitor rows that show, top to bottom. */
    private static List<String> rowTexts(VisitorOutActivity activity) {
        View list = activity.findViewById(R.id.recyclerView);
        // A hidden list counts as no rows, even if it still holds child views from an earlier
        // load.
        return list.getVisibility() == View.VISIBLE ? visibleTexts(list) : new ArrayList<>();
    }

    private static boolean noData(VisitorOutActivity activity) {
        return activity.findViewById(R.id.tv_noData).getVisibility() == View.VISIBLE;
    }

    private static void tapRow(VisitorOutActivity activity, int index) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // getChildAt counts laid-out child views, not adapter positions, so index 0 is the topmost
        // row shown. An index past the last child gives null, and clicking it throws a
        // NullPointerException.
        list.getChildAt(index).performClick();
    }

    private static void answer(int button) {
        // The cast fails unless the latest dialog is a support AlertDialog. The button argument is
        // one of the DialogInterface.BUTTON_* constants.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(button).performClick();
    }

    @Test
    public void markingTodaysVisitorOutSendsTheOutTimeAndRemovesTheRow() throws Exception {
        VisitorOutActivity activity = open();
        List<String> rows = rowTexts(activity);
        assertTrue(rows.toString(), rows.contains("Name: Vikram Singh"));
        assertTrue(rows.toString(), rows.contains("Mobile No: 9876500004"));
        // Index 3 is the fourth shown text, counted across rows from the top. The date is matched
        // as any digits so the check holds on any day, and only the time is fixed.
        assertTrue(rows.toString(), rows.get(3).matches("In Time: \\d\\d-\\d\\d-\\d{4} 00:10"));
        assertFalse("visit 109 is already out", rows.contains("Name: Ravi Courier"));

        tapRow(activity, 0);
        TextView question = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("Do you want to complete the visit of VIKRAM SINGH?", question.getText().toString());
        // Cancelling must change nothing. The rows must equal those read before, and the server
        // must still list OTP 4821.
        answer(DialogInterface.BUTTON_NEGATIVE);
        waitUntil(() -> true);
        assertEquals(rows, rowTexts(activity));
        assertTrue(todayOnServer().contains("\"4821\""));

        tapRow(activity, 0);
        answer(DialogInterface.BUTTON_POSITIVE);
        // Waiting for the no-data view, rather than for one row to vanish, also proves the
        // confirmed visit was the only row left.
        waitUntil(() -> noData(activity));
        assertEquals(activity.getString(R.string.visit_completed), ShadowToast.getTextOfLatestToast());
        assertTrue(rowTexts(activity).isEmpty());
        assertFalse(todayOnServer().contains("\"4821\""));
        String pass = read(new URL(server.baseUrl() + "mobapps/gatepass/family?id=110").openStream());
        String today = new SimpleDateFormat("dd-MM-yyyy").format(new Date());
        // The space after today's date makes the cell start with the whole date followed by a
        // time, as SchoolServer's dd-MM-yyyy HH:mm pattern writes an out time.
        assertTrue(pass, pass.contains("<th>Out time</th><td>" + today + " "));
    }

    @Test
    public void swipingDownReloadsTheList() throws Exception {
        VisitorOutActivity activity = open();
        // The visit is added after the screen loaded, so it can only show up through the reload.
        addVisit(server.baseUrl(), "Meena Sharma", "Other", "9811100001");
        SwipeRefreshLayout swipe = activity.findViewById(R.id.srl_swipeToRefresh);
        // mListener is SwipeRefreshLayout's private listener field. setRefreshing(true) never
        // calls the listener, so the test invokes onRefresh itself, as a swipe would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // The spinner is turned on first, so the final isRefreshing check proves the screen itself
        // turned it off after reloading.
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        waitUntil(() -> rowTexts(activity).contains("Name: Meena Sharma"));
        assertTrue(rowTexts(activity).contains("Name: Vikram Singh"));
        assertFalse(swipe.isRefreshing());
    }

    @Test
    public void otpFilterKeepsTheMatchShowsNoDataForAnUnknownOtpAndEmptyRestores() throws Exception {
        // Added before the screen opens, so it is part of the first load.
        addVisit(server.baseUrl(), "Meena Sharma", "Other", "9811100001");
        VisitorOutActivity activity = open();
        waitUntil(() -> rowTexts(activity).contains("Name: Meena Sharma"));
        EditText otp = activity.findViewById(R.id.etOtp);

        // SchoolServer's newOtp skips OTPs held by today's visits that are still in, so the new
        // visit's random OTP cannot also be 4821. That makes this filter's result fixed: Vikram
        // Singh stays and Meena Sharma goes.
        otp.setText("4821");
        activity.findViewById(R.id.btnSubmit).performClick();
        // A tap before the list lays out again finds no row to ask about.
        Dialog shown = ShadowDialog.getLatestDialog();
        tapRow(activity, 0);
        assertSame(shown, ShadowDialog.getLatestDialog());
        waitUntil(() -> !rowTexts(activity).contains("Name: Meena Sharma"));
        assertTrue(rowTexts(activity).contains("Name: Vikram Singh"));
        assertFalse(noData(activity));

        // SchoolServer's newOtp only makes 1000 + nextInt(9000), that is 1000 to 9999, so 0000
        // never matches a visit it created.
        otp.setText("0000");
        activity.findViewById(R.id.btnSubmit).performClick();
        waitUntil(() -> noData(activity));
        assertTrue(rowTexts(activity).isEmpty());

        // An empty OTP must bring back the whole list, not filter for an empty match.
        otp.setText("");
        activity.findViewById(R.id.btnSubmit).performClick();
        waitUntil(() -> rowTexts(activity).contains("Name: Meena Sharma") && rowTexts(activity).contains("Name: Vikram Singh"));
        assertFalse(noData(activity));
    }
}
