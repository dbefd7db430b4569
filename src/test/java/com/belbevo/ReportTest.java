/*
 * Opens ReportActivity after signing in and recording one extra visit, then checks its two tables
 * against the seven-day summary report fetched from the server directly. The report JSON is
 * rebuilt into the cell texts the screen should show, the date table and the count table, and
 * compared with the visible texts. Today's row and its counts are then pinned to exact values, and
 * each date row's background colour is checked in order.
 */
package com.belbevo;

import android.graphics.drawable.ColorDrawable;
import android.widget.TableLayout;
import android.widget.TableRow;

import com.belbevo.activities.R;
import com.belbevo.activities.ReportActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;

public class ReportTest extends AppHarness {

    @Test
    public void reportShowsSevenColouredDatesWithTheStandInsCountsTodayIncludingANewVisitor() throws Exception {
        signIn();
        // Recorded as a Mother visit, so today's Mother count becomes 1.
        VisitorOutTest.addVisit(server.baseUrl(), "Sunita Kumar", "Mother", "9876500002");
        ReportActivity report = Robolectric.buildActivity(ReportActivity.class).setup().get();
        TableLayout dates = report.findViewById(R.id.tlColumns);
        TableLayout counts = report.findViewById(R.id.tlRow);
        // Eight rows: the Date header plus seven days.
        waitUntil(() -> dates.getChildCount() == 8);

        // What the stand-in recorded, drawn as the screen draws it: dates down the side, the
        // categories and each day's counts from right to left.
        JSONObject answer = new JSONObject(VisitorOutTest.read(
                new URL(server.baseUrl() + "mobapps/MobileVisitorSummaryReport?daycount=7").openStream()));
        List<String> expectedDates = new ArrayList<>(Arrays.asList("Date"));
        // The counts table starts with the category names as its header row, so they come first,
        // reversed like each day's counts.
        List<String> expectedCounts = reversed(answer.getJSONArray("category_array"));
        JSONArray days = answer.getJSONArray("visitor_array");
        for (int i = 0; i < days.length(); i++) {
            expectedDates.add(days.getJSONObject(i).getString("name"));
            expectedCounts.addAll(reversed(days.getJSONObject(i).getJSONArray("data")));
        }
        assertEquals(expectedDates, visibleTexts(dates));
        assertEquals(expectedCounts, visibleTexts(counts));

        // Today first; Father 110, Other 109 and the Mother just added: Total, Other, Guardian, Mother, Father.
        assertEquals(new SimpleDateFormat("dd-MM-yyyy").format(new Date()), expectedDates.get(1));
        // Five headers then today's counts: Total 3 is Other 1 + Guardian 0 + Mother 1 + Father 1.
        assertEquals(Arrays.asList("Total", "Other", "Guardian", "Mother", "Father", "3", "1", "0", "1", "1"),
                expectedCounts.subList(0, 10));

        int[] colours = {R.color.dark_blue, R.color.coral_blue, R.color.center_blue, R.color.light_green,
                R.color.colorPrimaryBlur, R.color.black, R.color.light_red};
        // Row 0 is the Date header, so date i sits at child i + 1 and takes colour i.
        for (int i = 0; i < 7; i++) {
            TableRow row = (TableRow) dates.getChildAt(i + 1);
            // The colour is read from the first cell's background, which must be a ColorDrawable.
            assertEquals(report.getColor(colours[i]), ((ColorDrawable) row.getChildAt(0).getBackground()).getColor());
        }
    }

    /**
     * Walks from the last index down to 0; an empty array gives an empty list.
     */
    private static List<String> reversed(JSONArray array) throws Exception {
        List<String> list = new ArrayList<>();
        for (int i = array.length() - 1; i >= 0; i--) list.add(array.getString(i));
        return list;
    }
}
