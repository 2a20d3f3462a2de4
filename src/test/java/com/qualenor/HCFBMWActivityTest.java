/*
 * Tests HCFBMWActivity after ServerVersion has synced the session's two facilities into TblHCF. A
 * facility is picked from the suggestion list or by scanning its code, and the get button then
 * lists that facility's collections for the chosen month and year with row and grand totals. Text
 * typed without picking a facility, a cleared field or an unknown scanned code must all give the
 * error toast instead of a request. The get and scan helpers idle the main looper or feed back a
 * result, so each step's effects are visible to the next assertion.
 */
package com.qualenor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import com.anandkheda.supervisor.R;
import com.app.db.DbHelper;
import com.app.rest.ServerVersion;
import com.google.android.gms.vision.barcode.Barcode;
import com.notbytes.barcode_reader.BarcodeReaderActivity;

import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HCFBMWActivityTest {

    /**
     * Facility 1 has two collections in March 2025 (index 7 and index 8) and one in April.
     * Facility 2 has one in March 2025. The month listing must pick only the chosen facility's
     * rows in the chosen month.
     */
    private static final String DATA = "{'sessions': [{'SupervisorLoginLogsID': '" + TestSupport.SESSION + "', 'HCFIDs': ['1', '2']}],"
            + " 'facilities': [{'HCFID': '1', 'HCFName': 'City Care', 'HCFCode': 'C1', 'Search': 'City Care C1 H1QR', 'IC_HI': 'IC1'},"
            + " {'HCFID': '2', 'HCFName': 'Sunrise Clinic', 'HCFCode': 'S2', 'Search': 'Sunrise Clinic S2 H2QR', 'IC_HI': 'IC2'}],"
            + " 'collections': [{'HCFID': '1', 'EntryDate': '2025-03-04T10:00:00', 'IndexNo': '7', 'Red_Qty': '2', 'Red_Weight': '1.5', 'Yellow_Qty': '3', 'Yellow_Weight': '0.25'},"
            + " {'HCFID': '1', 'EntryDate': '2025-03-20T10:00:00', 'IndexNo': '8', 'White_Qty': '1', 'White_Weight': '0.5', 'Blue_Qty': '0', 'Blue_Weight': '9'},"
            + " {'HCFID': '1', 'EntryDate': '2025-04-01T10:00:00', 'IndexNo': '9', 'Red_Qty': '5', 'Red_Weight': '5'},"
            + " {'HCFID': '2', 'EntryDate': '2025-03-05T10:00:00', 'IndexNo': '1', 'Red_Qty': '4', 'Red_Weight': '4'}],"
            + " 'versions': []}";

    private HCFBMWActivity activity;
    private AutoCompleteTextView field;

    @Before
    public void syncFacilitiesAndOpenTheScreen() throws Exception {
        TestSupport.serve(DATA);
        TestSupport.storeSession(TestSupport.SESSION);
        // The forced sync fills TblHCF. Setup waits for both rows so the suggestions and scans can
        // find them.
        Robolectric.buildIntentService(ServerVersion.class, new Intent().putExtra("Sync", true)).create().handleIntent();
        TestSupport.idleUntil(() -> DbHelper.getRowCount("TblHCF") == 2);
        activity = Robolectric.buildActivity(HCFBMWActivity.class).setup().get();
        field = activity.findViewById(R.id.et_hospital_name);
    }

    private void get() {
        activity.findViewById(R.id.btn_get_bmw).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Clicks the scan button and checks that BarcodeReaderActivity was started. It then feeds back
     * the given result code with a Barcode carrying the code, or with no intent when code is null.
     */
    private void scan(int resultCode, String code) {
        activity.findViewById(R.id.btn_QRScan).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult scanner = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(BarcodeReaderActivity.class.getName(), scanner.intent.getComponent().getClassName());
        Intent result = code == null ? null : new Intent().putExtra(BarcodeReaderActivity.KEY_CAPTURED_BARCODE, new Barcode(code));
        shadowOf(activity).receiveResult(scanner.intent, resultCode, result);
    }

    @Test
    public void listsAMonthsCollectionsOfAFacilityPickedFromTheSuggestions() throws Exception {
        Calendar now = Calendar.getInstance();
        // The month spinner opens at the current Calendar month index and the year spinner opens
        // at the current year.
        assertEquals(now.get(Calendar.MONTH), activity.spinner_month.getSelectedItemPosition());
        assertEquals(String.valueOf(now.get(Calendar.YEAR)), activity.spinner_year.getSelectedItem());

        field.requestFocus();
        field.setText("ci");
        // Only City Care's text contains "ci", even though it is written with a capital C, so
        // exactly one suggestion is left.
        TestSupport.idleUntil(() -> field.getAdapter().getCount() == 1);
        field.showDropDown();
        shadowOf(Looper.getMainLooper()).idle();
        field.setListSelection(0);
        field.performCompletion();
        // Picking a suggestion fills the field with the name followed by the code in brackets.
        assertEquals("City Care (C1)", field.getText().toString());

        activity.spinner_month.setSelection(2);
        // Month index 2 and this year index select March 2025, as the totals below show.
        activity.spinner_year.setSelection(now.get(Calendar.YEAR) - 2025);
        get();
        TestSupport.idleUntil(() -> activity.lay_data.getVisibility() == View.VISIBLE);
        // Quantities add up to 2 + 3 + 1 + 0 = 6. Weights add up to 1.5 + 0.25 + 0.5 = 2.250; the
        // Blue weight of 9 has a quantity of 0 and does not enter the total.
        assertEquals("6", activity.tv_grand_total_qty.getText().toString());
        assertEquals("2.250", activity.tv_weight_grand_total.getText().toString());
        RecyclerView rows = activity.findViewById(R.id.recycler_view);
        assertEquals(2, rows.getAdapter().getItemCount());
        View first = rows.getChildAt(0);
        // The row label is the facility name and IndexNo joined by a dash. Row 7 adds 2 + 3 = 5
        // for quantity and 1.5 + 0.25 = 1.750 for weight.
        assertEquals("City Care-7", ((TextView) first.findViewById(R.id.tv_index_no)).getText().toString());
        assertEquals("5", ((TextView) first.findViewById(R.id.tv_total_qty)).getText().toString());
        assertEquals("1.750", ((TextView) first.findViewById(R.id.tv_weight_total)).getText().toString());
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());

        // Index 4 selects May, a month with no collections, so the data layout is hidden and the
        // no_data toast shows.
        activity.spinner_month.setSelection(4);
        get();
        TestSupport.idleUntil(() -> activity.lay_data.getVisibility() == View.GONE);
        assertEquals(activity.getString(R.string.no_data), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void getWithoutAFacilityAsksNothing() {
        // Text typed without picking a suggestion does not count as a facility. The error toast
        // shows, and no dialog is ever created.
        field.setText("City Care");
        get();
        assertEquals(activity.getString(R.string.error_hospital), ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void aScannedCodePicksItsFacilityAndTheClearIconDropsIt() throws Exception {
        // A scanned code that appears in a facility's Search text picks that facility, here
        // Sunrise Clinic from H2QR.
        scan(Activity.RESULT_OK, "H2QR");
        assertEquals("Sunrise Clinic (S2)", field.getText().toString());
        get();
        // The test expects no data for Sunrise Clinic in the default month and year, since its
        // only collection is in March 2025.
        TestSupport.idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(activity.getString(R.string.no_data), ShadowToast.getTextOfLatestToast());

        long time = SystemClock.uptimeMillis();
        // Sends an ACTION_UP at the field's right edge, where the clear icon sits. This empties
        // the field and drops the picked facility.
        field.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, field.getRight() - 1, 1, 0));
        assertEquals("", field.getText().toString());
        get();
        assertEquals(activity.getString(R.string.error_hospital), ShadowToast.getTextOfLatestToast());

        scan(Activity.RESULT_OK, "H1QR");
        // An unknown code such as H9QR stays in the field as raw text and replaces the earlier
        // pick of H1QR, so get is refused.
        scan(Activity.RESULT_OK, "H9QR");
        assertEquals("H9QR", field.getText().toString());
        // Clearing the toasts ensures the error toast checked next comes from this get.
        ShadowToast.reset();
        get();
        assertEquals(activity.getString(R.string.error_hospital), ShadowToast.getTextOfLatestToast());

        scan(Activity.RESULT_CANCELED, null);
        // A cancelled scan shows this message, with its double space as it stands.
        assertEquals("error in  scanning", ShadowToast.getTextOfLatestToast());
    }
}
