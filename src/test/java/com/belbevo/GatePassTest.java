/*
 * Tests the gate pass list. After sign-in it opens the list empty, then saves two AddedVisitor
 * rows through DatabaseOperations, reopens the list and checks the texts of both rows. A tap asks
 * for the storage permission; once that is granted, a tap starts a view intent for the family or
 * other pass URL with the saved id. The page at that URL is fetched with AddVisitorTest.get and
 * checked for names from the server's data.
 */
package com.belbevo;

import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.belbevo.activities.GatePassActivity;
import com.belbevo.activities.R;
import com.belbevo.database.DatabaseOperations;
import com.belbevo.domains.tables.AddedVisitor;
import com.belbevo.utils.PreferenceService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class GatePassTest extends AppHarness {

    @Test
    public void listsTheVisitorsAddedOnThisDeviceAndOpensTheirPasses() throws Exception {
        signIn();
        // Waits until the sign-in has stored OTHER_VISITOR_URL, the path the later pass URLs are
        // expected to use.
        waitUntil(() -> !TextUtils.isEmpty(PreferenceService.getInstance().getString("OTHER_VISITOR_URL")));
        // Built before any AddedVisitor row is saved, so its read finds nothing and shows the
        // no-data text.
        GatePassActivity empty = Robolectric.buildActivity(GatePassActivity.class).setup().get();
        waitUntil(() -> empty.findViewById(R.id.tv_noData).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, empty.findViewById(R.id.recyclerView).getVisibility());

        // Two visits of the seed, saved on this device as the add-visitor screen saves them.
        DatabaseOperations.saveInDatabase(added("110", "Vikram Singh", "Father", "9876500004"), "");
        DatabaseOperations.saveInDatabase(added("105", "Meena Sharma", "Other", "9811100001"), "");
        // The saves run in the background. The loop polls the row count with getData until both
        // are visible, and stops issuing queries once the count reaches 2.
        int[] saved = {0};
        waitUntil(() -> {
            if (saved[0] < 2) DatabaseOperations.getData(rows -> saved[0] = rows.size(), R.string.getAddedVisitor, "");
            return saved[0] == 2;
        });
        GatePassActivity passes = Robolectric.buildActivity(GatePassActivity.class).setup().get();
        RecyclerView list = passes.findViewById(R.id.recyclerView);
        // Two children means both rows were read by the list's own background task and bound.
        waitUntil(() -> list.getChildCount() == 2);
        assertEquals(View.GONE, passes.findViewById(R.id.tv_noData).getVisibility());
        assertTrue(visibleTexts(list).containsAll(Arrays.asList("Visitor Name: Vikram Singh",
                "Visitor Type: Father", "Visitor Mobile No: 9876500004", "Visitor Name: Meena Sharma", "Visitor Type: Other")));

        // Without the storage permission a tap asks for it and opens nothing.
        View otherPass = passOf(list, "Meena Sharma");
        // Without WRITE_EXTERNAL_STORAGE the tap shows the permission_info dialog and starts
        // nothing.
        otherPass.performClick();
        assertEquals(passes.getString(R.string.permission_info),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvTitle)).getText().toString());
        assertNull(shadowOf(app).getNextStartedActivity());

        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        otherPass.performClick();
        // The Other visitor type is expected on the other path and Father on the family path, each
        // with the saved pass id as id.
        String html = AddVisitorTest.get(openedUrl(server.baseUrl() + "mobapps/gatepass/other?id=105"));
        assertTrue(html.contains("Meena Sharma") && html.contains("City Books"));
        passOf(list, "Vikram Singh").performClick();
        html = AddVisitorTest.get(openedUrl(server.baseUrl() + "mobapps/gatepass/family?id=110"));
        assertTrue(html.contains("Vikram Singh") && html.contains("Kabir Singh") && html.contains("4821"));
    }

    /**
     * passId goes into setId, the value the pass URL later carries as id; the date field is filled
     * because the row has one, although the checked texts never include it.
     */
    private static AddedVisitor added(String passId, String name, String type, String mobile) {
        AddedVisitor visitor = new AddedVisitor();
        visitor.setId(passId);
        visitor.setName(name);
        visitor.setVisitorType(type);
        visitor.setMobile(mobile);
        visitor.setDate("15 Dec, 2026 10:00:00");
        return visitor;
    }

    /** The gate pass label of the row of the named visitor (rows come in the order the saves ended). */
    private static View passOf(RecyclerView list, String name) {
        // Only attached children are scanned; both rows are attached, as the wait for two children
        // showed.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (((TextView) row.findViewById(R.id.tv_name)).getText().toString().equals("Visitor Name: " + name))
                return row.findViewById(R.id.tv_gatepass);
        }
        throw new AssertionError(name + " is not listed");
    }

    /** The browser is asked to view the expected gate pass URL. */
    private String openedUrl(String expected) {
        // Idle once so any start posted by the click has run before the next started intent is
        // read.
        ShadowLooper.idleMainLooper();
        Intent view = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(expected, view.getDataString());
        // Returns the expected URL so the caller can fetch the page in the same expression.
        return expected;
    }
}
