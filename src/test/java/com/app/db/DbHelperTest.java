/*
 * Tests DbHelper on a Robolectric SQLite database. The areas covered are collection groups in
 * TblInsCollection, bag rows in TblCollectionDetail, JSON texts in TblNoBMWCollection, and generic
 * reads and writes of beans, maps and ContentValues matched by column name. Every test starts from
 * empty tables. The private readers go through DatabaseManager or DbHelper, so they see the rows
 * the tests just wrote. The last two tests also reach DBMS directly: one checks the schema after
 * an upgrade, the other checks that counting still works once the database has been closed.
 */
package com.app.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.app.collection.CollectionDetailInfo;
import com.app.collection.HCFInfo;
import com.app.collection.InsCollectionInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DbHelperTest {

    /**
     * Runs before each test so that ids, counts and list sizes start from nothing.
     * TblNoBMWCollection is also cleared by name, so the count of 2 at the end of the barcode test
     * holds.
     */
    @Before
    public void emptyTables() {
        DbHelper.clearAllTable();
        DbHelper.clearTable("TblNoBMWCollection");
    }

    /**
     * Builds a TblCollectionDetail row as a map keyed by column name, always in group 4.
     */
    private static HashMap<String, Object> detail(String barCode, String weight, String color) {
        HashMap<String, Object> row = new HashMap<>();
        row.put("groupId", 4);
        row.put("barCode", barCode);
        row.put("weight", weight);
        row.put("color", color);
        return row;
    }

    /**
     * Builds a TblHCF bean whose name is derived from its id, for example "1" gives "Facility 1".
     * It sets serialVersionUID to "1" so the tests can see when reads fill that column and when
     * they skip it.
     */
    private static HCFInfo facility(String id, String hindiName) {
        HCFInfo info = new HCFInfo();
        info.serialVersionUID = "1";
        info.HCFID = id;
        info.HCFName = "Facility " + id;
        info.HCFNameInHindi = hindiName;
        return info;
    }

    /**
     * A bean as the compiler would keep one with its serial version: a static final field first.
     */
    public static class SerializableFacility implements java.io.Serializable {
        private static final long serialVersionUID = 1L;
        public String HCFID;
        public String HCFName;
    }

    /**
     * Reads the collection id of one group straight from the table, because InsCollectionInfo is
     * not used here to expose it. The cursor closes before the finally block releases the
     * database, and each openDatabase is paired with a closeDatabase. The group row is expected to
     * exist.
     */
    private static int collectionId(int group) {
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        try (Cursor cursor = db.rawQuery("select BMWCollectionID from TblInsCollection where id = " + group, null)) {
            cursor.moveToFirst();
            return cursor.getInt(0);
        } finally {
            DatabaseManager.getInstance().closeDatabase();
        }
    }

    /**
     * Finds a group by id in DbHelper's list, or returns null when no group has that id.
     */
    private static InsCollectionInfo storedGroup(int id) {
        for (InsCollectionInfo info : DbHelper.getHCFCollectionDetail()) {
            if (info.id == id) {
                return info;
            }
        }
        return null;
    }

    @Test
    public void aCollectionIsGroupedCountedAndListed() {
        // The arguments used across these tests are, in order: a value that separates groups (7
        // against 8), the facility as insId, the date, the time, longitude, latitude, the
        // collection id as text, and the status. The first call creates the group and returns its
        // id.
        int group = DbHelper.getGroupId("7", "101", "2026-03-02", "10:00", "72.5", "23.0", "", 0);
        DbHelper.saveCollectionDetail(group, "B100", "Red", "1.0");
        DbHelper.saveCollectionDetail(group, "Q3", "Yellow", "0.5");
        // The two bags saved into this group give a count of 2.
        assertEquals(2, DbHelper.getHCFCollectionCount(group));

        List<InsCollectionInfo> list = DbHelper.getHCFCollectionDetail();
        assertEquals(1, list.size());
        assertEquals(group, list.get(0).id);
        assertEquals(101, list.get(0).insId);
        assertEquals("2026-03-02", list.get(0).currentDate);
        assertEquals("23.0", list.get(0).Latitude);
        assertEquals("72.5", list.get(0).Longitude);
        // An empty response message comes back as "" rather than null.
        assertEquals("", list.get(0).ResponseMessage);
    }

    @Test
    public void groupsAreMatchedByStatusFacilityDriverAndDateAndUpdatedByTheirClause() {
        int group = DbHelper.getGroupId("7", "101", "2026-03-02", "10:00", "72.5", "23.0", "", 0);
        assertEquals(group, DbHelper.getGroupId("7", "101", "2026-03-02", "11:30", "72.5", "23.0", "55", 0));
        assertNotEquals(group, DbHelper.getGroupId("7", "101", "2026-03-03", "10:00", "72.5", "23.0", "", 0));
        assertNotEquals(group, DbHelper.getGroupId("7", "101", "2026-03-02", "10:00", "72.5", "23.0", "", 1));
        assertNotEquals(group, DbHelper.getGroupId("7", "102", "2026-03-02", "10:00", "72.5", "23.0", "", 0));
        // A new first value makes a new group, and this group stores 55 as its collection id.
        int other = DbHelper.getGroupId("8", "101", "2026-03-02", "10:00", "72.5", "23.0", "55", 0);
        assertNotEquals(group, other);

        assertEquals(0, collectionId(group));
        assertEquals(55, collectionId(other));

        // These update methods take a where clause without the word "where". They return true when
        // a row changed.
        assertEquals(true, DbHelper.updateResponseMessage("TblInsCollection", "id = " + group, "Not synced"));
        assertEquals(true, DbHelper.updateBMWCollectionID("TblInsCollection", "id = " + group, "77"));
        // No group has id 0, so nothing is updated and the result is false.
        assertEquals(false, DbHelper.updateResponseMessage("TblInsCollection", "id = 0", "Not synced"));
        assertEquals("Not synced", storedGroup(group).ResponseMessage);
        // Each update touches only the row matched by its clause, so the other group keeps "" and
        // 55.
        assertEquals("", storedGroup(other).ResponseMessage);
        assertEquals(77, collectionId(group));
        assertEquals(55, collectionId(other));
    }

    @Test
    public void aSavedBarcodeIsUpdatedButQuantitiesAndNoCollectionTextsFollowTheirOwnRules() throws Exception {
        // Saving the same barcode "B100" again returns the first row's id. That row moves to the
        // new group and takes the new colour and weight.
        int bag = DbHelper.saveCollectionDetail(3, "B100", "Red", "1.0");
        assertEquals(bag, DbHelper.saveCollectionDetail(4, "B100", "Blue", "1.4"));
        CollectionDetailInfo saved = DbHelper.getData("TblCollectionDetail", "where id = " + bag, CollectionDetailInfo.class);
        assertEquals(4, saved.groupId);
        assertEquals("Blue", saved.color);
        assertEquals("1.4", saved.weight);

        int firstQuantity = DbHelper.saveCollectionDetail(4, "Q3", "Yellow", "0.5");
        // Saving "Q3" twice inserts a second row with a new id instead of updating the first.
        assertNotEquals(firstQuantity, DbHelper.saveCollectionDetail(4, "Q3", "Yellow", "0.5"));
        // Group 4 now holds B100 and both Q3 rows, which makes 3. Group 3 holds none, because B100
        // moved to group 4.
        assertEquals(3, DbHelper.getHCFCollectionCount(4));
        assertEquals(0, DbHelper.getHCFCollectionCount(3));

        int noBmw = DbHelper.saveNoBMWCollection("{\"insId\":101}");
        // Identical JSON text returns the id of the row already stored. Different text adds a row,
        // which gives 2 rows in all.
        assertEquals(noBmw, DbHelper.saveNoBMWCollection("{\"insId\":101}"));
        assertNotEquals(noBmw, DbHelper.saveNoBMWCollection("{\"insId\":102}"));
        assertEquals(2, DbHelper.getRowCount("TblNoBMWCollection"));
    }

    @Test
    public void theCollectionListIsOrderedByDateUntilCleared() {
        // The two groups are inserted in the reverse of date order.
        DbHelper.getGroupId("7", "102", "2026-03-02", "10:00", "", "", "", 0);
        DbHelper.getGroupId("7", "101", "2026-01-15", "10:00", "", "", "", 2);
        List<InsCollectionInfo> list = DbHelper.getHCFCollectionDetail();
        assertEquals(2, list.size());
        // The list comes back by ascending date, so 2026-01-15 comes before 2026-03-02 whatever
        // the insert order. The group keeps its status of 2.
        assertEquals("2026-01-15", list.get(0).currentDate);
        assertEquals(101, list.get(0).insId);
        assertEquals(2, list.get(0).CollectionStatus);
        assertEquals("2026-03-02", list.get(1).currentDate);

        DbHelper.clearAllTable();
        assertEquals(0, DbHelper.getHCFCollectionDetail().size());
    }

    @Test
    public void beansMapsAndValuesAreStoredAndReadByColumnName() throws Exception {
        // The same table is written four ways: a bean, a list of beans, a list of maps, and a list
        // of ContentValues that holds only HCFID.
        DbHelper.insertData("TblHCF", facility("1", "एक"), null);
        DbHelper.insertDataListObject("TblHCF", Arrays.asList(facility("2", null)), null);
        HashMap<String, Object> third = new HashMap<>();
        third.put("HCFID", "3");
        third.put("HCFName", null);
        DbHelper.insertDataListMap("TblHCF", Arrays.asList(third), null);
        ContentValues fourth = new ContentValues();
        fourth.put("HCFID", "4");
        DbHelper.insertDataListContentValues("TblHCF", Arrays.asList(fourth), null);

        // The text after the table name is passed as a full clause with "where" and "order by".
        // The rows read are 1 and then 2.
        List<HCFInfo> all = DbHelper.getAllData("TblHCF", "where HCFID in ('1', '2') order by HCFID", HCFInfo.class);
        assertEquals(2, all.size());
        assertEquals("एक", all.get(0).HCFNameInHindi);
        assertNull(all.get(0).serialVersionUID);
        assertEquals("", all.get(1).HCFNameInHindi);
        assertEquals("Facility 2", all.get(1).HCFName);
        HCFInfo one = DbHelper.getData("TblHCF", "where HCFID = '1'", HCFInfo.class);
        assertEquals("1", one.serialVersionUID);
        assertEquals("Facility 1", one.HCFName);
        assertEquals("", DbHelper.getData("TblHCF", "where HCFID = '3'", HCFInfo.class).HCFName);
        assertNull(DbHelper.getData("TblHCF", "where HCFID = '4'", HCFInfo.class).HCFName);
        // Reading into a class that declares a static final long serialVersionUID still fills its
        // public fields from their columns.
        assertEquals("Facility 1", DbHelper.getData("TblHCF", "where HCFID = '1'", SerializableFacility.class).HCFName);
        // The test expects all four rows, one from each write method.
        assertEquals(4, DbHelper.getRowCount("TblHCF"));
    }

    @Test
    public void rowsAreUpdatedAndDeletedByTheirWhereText() throws Exception {
        DbHelper.insertData("TblCollectionDetail", detail("B1", "1.5", "Red"), null);
        DbHelper.insertData("TblCollectionDetail", detail("B2", "2.0", "Blue"), null);

        ContentValues weight = new ContentValues();
        weight.put("weight", "3.25");
        // A ContentValues update changes only the column it holds. A map update with an upper-case
        // "WHERE" also matches its row.
        assertEquals(true, DbHelper.updateData("TblCollectionDetail", "where barCode = 'B2'", weight));
        assertEquals(true, DbHelper.updateData("TblCollectionDetail", "WHERE barCode = 'B1'", detail("B1", "0.5", "White")));
        // No row has barCode B9, so the update returns false.
        assertEquals(false, DbHelper.updateData("TblCollectionDetail", "barCode = 'B9'", weight));
        CollectionDetailInfo moved = DbHelper.getData("TblCollectionDetail", "where barCode = 'B1'", CollectionDetailInfo.class);
        moved.groupId = 9;
        // A bean read with getData can be changed and written back with the same clause. Here it
        // moves B1 to group 9.
        assertEquals(true, DbHelper.updateData("TblCollectionDetail", "where barCode = 'B1'", moved));
        List<CollectionDetailInfo> rows = DbHelper.getAllData("TblCollectionDetail", "order by barCode", CollectionDetailInfo.class);
        // The ordered rows give B1 as White, 0.5 and group 9, and B2 with its new weight of 3.25.
        assertEquals(Arrays.asList("White", "0.5", 9, "3.25"), Arrays.asList(rows.get(0).color, rows.get(0).weight, rows.get(0).groupId, rows.get(1).weight));

        DbHelper.deleteRecord("TblCollectionDetail", "where barCode = 'B1'");
        List<String> left = new ArrayList<>();
        // A null clause reads every row, so only B2 is left after B1 is deleted.
        for (CollectionDetailInfo row : DbHelper.getAllData("TblCollectionDetail", null, CollectionDetailInfo.class)) {
            left.add(row.barCode);
        }
        assertEquals(Arrays.asList("B2"), left);
        DbHelper.clearTable("TblCollectionDetail");
        assertEquals(0, DbHelper.getRowCount("TblCollectionDetail"));
    }

    @Test
    public void theSchemaHasItsFourTablesAndAnUpgradeKeepsTheFacilities() throws Exception {
        // DBMS is reached directly with the application context and the database name.
        DBMS dbms = DBMS.getInstance(RuntimeEnvironment.getApplication(), "supervisor.db");
        DbHelper.insertData("TblHCF", facility("1", ""), null);
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        List<String> tables = new ArrayList<>();
        try {
            // TblInstitute exists only to show that onUpgrade from 9 to 10 removes it. Only the
            // Tbl tables remain afterwards, and the stored facility survives.
            db.execSQL("CREATE TABLE TblInstitute (id INTEGER)");
            dbms.onUpgrade(db, 9, 10);
            // Lists the tables whose names start with Tbl, sorted by name, to compare them with
            // the expected four.
            try (Cursor cursor = db.rawQuery("select name from sqlite_master where type = 'table' and name like 'Tbl%' order by name", null)) {
                while (cursor.moveToNext()) {
                    tables.add(cursor.getString(0));
                }
            }
        } finally {
            DatabaseManager.getInstance().closeDatabase();
        }
        assertEquals(Arrays.asList("TblCollectionDetail", "TblHCF", "TblInsCollection", "TblNoBMWCollection"), tables);
        assertEquals(1, DbHelper.getRowCount("TblHCF"));
    }

    @Test
    public void bothCountsWorkAfterOtherCallsOrTheHelperHaveClosedTheDatabase() throws Exception {
        DbHelper.insertData("TblCollectionDetail", detail("B1", "1.5", "Red"), null);
        assertEquals(1, DbHelper.getRowCount("TblCollectionDetail"));
        DBMS dbms = DBMS.getInstance(RuntimeEnvironment.getApplication(), "supervisor.db");
        assertEquals(1, dbms.getNumberRows("TblCollectionDetail"));
        dbms.close();
        assertEquals(1, DBMS.getInstance(RuntimeEnvironment.getApplication(), "supervisor.db").getNumberRows("TblCollectionDetail"));
        assertEquals(1, DbHelper.getRowCount("TblCollectionDetail"));
    }
}
