package com.app.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.ContentValues;

import com.app.collection.CollectionDetailInfo;
import com.app.collection.InsCollectionInfo;

import java.util.HashMap;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DbHelperTest {

    @Before
    public void emptyTables() {
        DbHelper.clearAllTable();
        DbHelper.clearTable("TblNoBMWCollection");
    }

    private static HashMap<String, Object> detail(String barCode, String weight, String color) {
        HashMap<String, Object> row = new HashMap<>();
        row.put("groupId", 4);
        row.put("barCode", barCode);
        row.put("weight", weight);
        row.put("color", color);
        return row;
    }

    @Test
    public void rowsAreInsertedReadUpdatedAndDeleted() throws Exception {
        DbHelper.insertData("TblCollectionDetail", detail("B1", "1.5", "Red"), null);
        DbHelper.insertData("TblCollectionDetail", detail("B2", "2.0", "Blue"), null);
        assertEquals(2, DbHelper.getRowCount("TblCollectionDetail"));

        List<CollectionDetailInfo> red = DbHelper.getAllData("TblCollectionDetail", "where color = 'Red'", CollectionDetailInfo.class);
        assertEquals(1, red.size());
        assertEquals("B1", red.get(0).barCode);
        assertEquals(4, red.get(0).groupId);

        ContentValues weight = new ContentValues();
        weight.put("weight", "3.25");
        assertEquals(true, DbHelper.updateData("TblCollectionDetail", "where barCode = 'B2'", weight));
        assertEquals("3.25", DbHelper.getData("TblCollectionDetail", "where barCode = 'B2'", CollectionDetailInfo.class).weight);

        DbHelper.deleteRecord("TblCollectionDetail", "where barCode = 'B1'");
        List<CollectionDetailInfo> left = DbHelper.getAllData("TblCollectionDetail", null, CollectionDetailInfo.class);
        assertEquals(1, left.size());
        assertEquals("B2", left.get(0).barCode);
    }

    @Test
    public void collectionsAreGroupedByStatusFacilityDriverAndDate() {
        int group = DbHelper.getGroupId("7", "101", "2026-03-02", "10:00", "72.5", "23.0", "", 0);
        assertEquals(group, DbHelper.getGroupId("7", "101", "2026-03-02", "11:30", "72.5", "23.0", "55", 0));
        assertNotEquals(group, DbHelper.getGroupId("7", "101", "2026-03-03", "10:00", "72.5", "23.0", "", 0));
        assertNotEquals(group, DbHelper.getGroupId("7", "101", "2026-03-02", "10:00", "72.5", "23.0", "", 1));

        int bag = DbHelper.saveCollectionDetail(group, "B100", "Red", "1.0");
        assertEquals(bag, DbHelper.saveCollectionDetail(group, "B100", "Red", "1.4"));
        int firstQuantity = DbHelper.saveCollectionDetail(group, "Q3", "Yellow", "0.5");
        assertNotEquals(firstQuantity, DbHelper.saveCollectionDetail(group, "Q3", "Yellow", "0.5"));
        assertEquals(3, DbHelper.getHCFCollectionCount(group));

        int noBmw = DbHelper.saveNoBMWCollection("{\"insId\":101}");
        assertEquals(noBmw, DbHelper.saveNoBMWCollection("{\"insId\":101}"));
        assertEquals(1, DbHelper.getRowCount("TblNoBMWCollection"));
    }

    @Test
    public void theCollectionListIsOrderedByDateUntilCleared() {
        DbHelper.getGroupId("7", "102", "2026-03-02", "10:00", "", "", "", 0);
        DbHelper.getGroupId("7", "101", "2026-01-15", "10:00", "", "", "", 2);
        List<InsCollectionInfo> list = DbHelper.getHCFCollectionDetail();
        assertEquals(2, list.size());
        assertEquals("2026-01-15", list.get(0).currentDate);
        assertEquals(101, list.get(0).insId);
        assertEquals(2, list.get(0).CollectionStatus);
        assertEquals("2026-03-02", list.get(1).currentDate);

        DbHelper.clearAllTable();
        assertEquals(0, DbHelper.getHCFCollectionDetail().size());
    }
}
