/*
 * Runs the ServerVersion intent service against data served by TestSupport and captures the
 * facility lists it posts on the default EventBus. The test instance subscribes before each test
 * and unsubscribes after it, so every list the service posts lands in posted in order. The tests
 * cover three cases: a forced sync that replaces TblHCF with the session's facilities, a run
 * without the Sync extra that uses stored facilities when there are any, and an unknown session
 * that shows the expiry message, records it in the login preferences and leaves stored facilities
 * in place.
 */
package com.app.rest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.app.collection.HCFInfo;
import com.app.db.DbHelper;
import com.app.helper.LoginPreferences;
import com.qualenor.TestSupport;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ServerVersionTest {

    /**
     * The session lists facilities 1 and 2. Facility 3 is served but not assigned to it, and a
     * sync should drop it.
     */
    private static final String DATA = "{'sessions': [{'SupervisorLoginLogsID': '" + TestSupport.SESSION + "', 'HCFIDs': ['1', '2']}],"
            + " 'facilities': [{'HCFID': '1', 'HCFName': 'City Care', 'HCFCode': 'C1', 'Search': 'H1QR'}, {'HCFID': '2', 'HCFName': 'Sunrise', 'HCFCode': 'S2', 'Search': 'H2QR'},"
            + " {'HCFID': '3', 'HCFName': 'Not assigned', 'HCFCode': 'N3'}], 'collections': [], 'versions': []}";

    /**
     * Holds every list delivered to onFacilities, in delivery order. It is per instance, and the
     * instance is registered only between listen and stopListening.
     */
    private final List<List<HCFInfo>> posted = new ArrayList<>();

    @Subscribe
    public void onFacilities(List<HCFInfo> facilities) {
        posted.add(facilities);
    }

    @Before
    public void listen() throws Exception {
        TestSupport.serve(DATA);
        TestSupport.storeSession(TestSupport.SESSION);
        DbHelper.clearTable("TblHCF");
        EventBus.getDefault().register(this);
    }

    @After
    public void stopListening() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Stores one facility with id 9 and the given name, so each test can tell whether the stored
     * row was kept or replaced.
     */
    private static void storeFacility(String name) throws Exception {
        HCFInfo facility = new HCFInfo();
        facility.HCFID = "9";
        facility.HCFName = name;
        DbHelper.insertDataListObject("TblHCF", Collections.singletonList(facility), null);
    }

    /**
     * Creates the service and hands it the intent. Results that arrive later are awaited with
     * TestSupport.idleUntil.
     */
    private static void sync(Intent intent) {
        Robolectric.buildIntentService(ServerVersion.class, intent).create().handleIntent();
    }

    private List<String> postedNames() {
        List<String> names = new ArrayList<>();
        // Formats the most recent list as "Name (Code) Search". Facility 1 gives "City Care (C1)
        // H1QR".
        for (HCFInfo facility : posted.get(posted.size() - 1)) {
            names.add(facility.HCFName + " (" + facility.HCFCode + ") " + facility.Search);
        }
        return names;
    }

    @Test
    public void aSyncReplacesTheFacilitiesWithTheSessionsAndPostsThem() throws Exception {
        storeFacility("Stale");
        sync(new Intent().putExtra("Sync", true));
        TestSupport.idleUntil(() -> !posted.isEmpty());

        assertEquals(java.util.Arrays.asList("City Care (C1) H1QR", "Sunrise (S2) H2QR"), postedNames());
        // The stale row is gone and only the two session facilities are left.
        assertEquals(2, DbHelper.getRowCount("TblHCF"));
    }

    @Test
    public void withoutSyncTheServiceIsAskedOnlyWhenNoFacilityIsStored() throws Exception {
        storeFacility("Stored");
        sync(new Intent());
        // With a facility stored and no Sync extra, the list is already posted when handleIntent
        // returns, and the table is left as it was.
        assertEquals(1, posted.size());
        assertEquals("Stored", posted.get(0).get(0).HCFName);
        assertEquals(1, DbHelper.getRowCount("TblHCF"));

        DbHelper.clearTable("TblHCF");
        sync(new Intent());
        // With the table empty, the service fetches the session's facilities and posts a second
        // list of 2.
        TestSupport.idleUntil(() -> posted.size() == 2);
        assertEquals(2, posted.get(1).size());
    }

    @Test
    public void anExpiredSessionShowsTheMessageAndIsRememberedAndKeepsTheStoredFacilities() throws Exception {
        storeFacility("Stored");
        TestSupport.storeSession("an-unknown-session");
        sync(new Intent().putExtra("Sync", true));
        TestSupport.idleUntil(() -> !posted.isEmpty());

        String message = "Your login has expired. Please log in again.";
        assertEquals(message, ShadowToast.getTextOfLatestToast());
        SharedPreferences login = RuntimeEnvironment.getApplication().getSharedPreferences(LoginPreferences.PREFERENCES_NAME, Context.MODE_PRIVATE);
        // The expiry is stored as a flag and as the message under the login preference keys.
        assertTrue(login.getBoolean(LoginPreferences.KEY_IS_LOGIN_EXPIRED, false));
        assertEquals(message, login.getString(LoginPreferences.KEY_RESPONSE_MESSAGE, null));
        assertEquals("Stored", posted.get(0).get(0).HCFName);
        assertEquals(1, DbHelper.getRowCount("TblHCF"));
    }
}
