/*
 * Launches the app's launcher activity, which is expected to be a DashboardActivity, against
 * served session data and checks the four counts it shows. Only facilities 1 to 3 belong to the
 * stored session, so facility 4's collection and amount must not be counted. The first test needs
 * no launch, because the application start alone is expected to open the database and start
 * ServerVersion and then IntentServiceForUpdate. An unknown session should show the expiry message
 * and leave every count at 0.
 */
package com.qualenor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.anandkheda.supervisor.R;
import com.app.appupdate.IntentServiceForUpdate;
import com.app.rest.ServerVersion;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DashboardActivityTest {

    /**
     * The stored session holds facilities 1 to 3, and facility 4 belongs to another session.
     * Facility 1 is the only session facility whose collection is dated 'TODAY'. Facility 2's
     * collection is older, and facility 3 has none.
     */
    private static final String DATA = "{'sessions': [{'SupervisorLoginLogsID': '" + TestSupport.SESSION + "', 'HCFIDs': ['1', '2', '3']},"
            + " {'SupervisorLoginLogsID': 'another', 'HCFIDs': ['4']}],"
            + " 'facilities': [{'HCFID': '1', 'HCFName': 'A', 'AmountPending': 100.5}, {'HCFID': '2', 'HCFName': 'B', 'AmountPending': 0},"
            + " {'HCFID': '3', 'HCFName': 'C', 'AmountPending': 20}, {'HCFID': '4', 'HCFName': 'D', 'AmountPending': 7}],"
            + " 'collections': [{'HCFID': '1', 'EntryDate': 'TODAY'}, {'HCFID': '2', 'EntryDate': '2020-01-01'}, {'HCFID': '4', 'EntryDate': 'TODAY'}],"
            + " 'versions': []}";

    /**
     * Resolves the launcher intent through the package manager and builds whatever class it names.
     * The cast fails if that class is not a DashboardActivity.
     */
    private DashboardActivity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return (DashboardActivity) Robolectric.buildActivity(Class.forName(launcher.getComponent().getClassName()).asSubclass(DashboardActivity.class), launcher).setup().get();
    }

    @Test
    public void theStartOpensTheDatabaseAndStartsTheSyncAndTheUpdateCheck() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof SupervisorApplication);
        // The two services must start in this order: ServerVersion first, then
        // IntentServiceForUpdate.
        assertEquals(ServerVersion.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals(IntentServiceForUpdate.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        // DbHelper throws until the start has set up its database.
        com.app.db.DbHelper.getRowCount("TblHCF");
    }

    @Test
    public void showsTheFourCountsOfTheSupervisorsFacilities() throws Exception {
        TestSupport.serve(DATA);
        TestSupport.storeSession(TestSupport.SESSION);
        final DashboardActivity activity = launch();
        assertEquals("Dashboard", activity.toolbar.getTitle().toString());

        final TextView pendingAmount = activity.findViewById(R.id.tv_pending_amt);
        // Waits until the amount leaves its initial "0", which shows the counts have loaded.
        TestSupport.idleUntil(() -> !pendingAmount.getText().toString().equals("0"));
        assertEquals("1", ((TextView) activity.findViewById(R.id.tv_collected_today)).getText().toString());
        // Facilities 2 and 3 were not collected today, which gives 2.
        assertEquals("2", ((TextView) activity.findViewById(R.id.tv_not_collected)).getText().toString());
        assertEquals("2", ((TextView) activity.findViewById(R.id.tv_pending_pay)).getText().toString());
        // Facilities 1 and 3 have amounts above 0, which gives 2 pending. Their amounts add up to
        // 100.5 + 20 = 120.5, while facility 2 adds 0 and facility 4 is outside the session.
        assertEquals("120.5", pendingAmount.getText().toString());
        // The latest dialog must have been dismissed once loading ended.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        shadowOf(activity).clickMenuItem(android.R.id.home);
        // The toolbar's home item closes the screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anUnknownSessionShowsTheServicesMessageAndKeepsTheCounts() throws Exception {
        TestSupport.serve(DATA);
        TestSupport.storeSession("an-unknown-session");
        DashboardActivity activity = launch();

        TestSupport.idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Your login has expired. Please log in again.", ShadowToast.getTextOfLatestToast());
        // The counts keep the initial "0" they had before any data arrived.
        assertEquals("0", ((TextView) activity.findViewById(R.id.tv_collected_today)).getText().toString());
        assertEquals("0", ((TextView) activity.findViewById(R.id.tv_pending_amt)).getText().toString());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
