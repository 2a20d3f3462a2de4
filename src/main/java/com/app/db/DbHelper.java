/*
 * Static helpers over a SQLite database obtained from DatabaseManager; methods call openDatabase
 * before their work and closeDatabase after it. Generic helpers map beans by reflection: declared
 * field names serve as column names, and values go into ContentValues, with Double and Integer
 * kept numeric and other values stored as text. Query helpers append a caller-supplied clause to
 * "select * from" and fill fresh instances column by column. The collection helpers find or insert
 * rows in TblInsCollection, TblCollectionDetail and TblNoBMWCollection and return their ids.
 */
package com.app.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.app.collection.InsCollectionInfo;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DbHelper {


    /**
     * Passing null for both the where clause and its arguments makes SQLiteDatabase.delete remove
     * every row of the table.
     */
    public static void clearTable(String tbl) {
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        db.delete(tbl, null, null);
        DatabaseManager.getInstance().closeDatabase();
    }

    /**
     * DatabaseUtils.queryNumEntries runs a count over the whole table, and the result is returned
     * as a long.
     */
    public static long getRowCount(String tableName) {
        long id = 0;
        SQLiteDatabase database = DatabaseManager.getInstance().openDatabase();
        id = DatabaseUtils.queryNumEntries(database, tableName);
        DatabaseManager.getInstance().closeDatabase();
        return id;
    }

    /**
     * The where argument reaches SQLiteDatabase.insert as its nullColumnHack parameter, which
     * names a column to set to NULL when values is empty. It is not a filter. The returned row id
     * is narrowed to int, and insert reports -1 when it fails.
     */
    public static int insert(final String tableName, ContentValues values,
                             final String where) {
        int id = 0;
        String WHERE = where;
        // The regex removes only a leading "where" keyword. For example, " WHERE id=3" becomes "
        // id=3". A string such as "x=1 somewhere" passes the contains check but is left unchanged,
        // because the pattern is anchored at the start and ends at a word boundary.
        if (WHERE != null && WHERE.toLowerCase().contains("where")) {
            WHERE = WHERE.replaceFirst("(?i)^\\s*where\\b", "");
        }
        SQLiteDatabase database = DatabaseManager.getInstance().openDatabase();
        id = (int) database.insert(tableName, WHERE, values);
        DatabaseManager.getInstance().closeDatabase();
        return id;
    }

    /**
     * Double and Integer values keep their numeric type, and null becomes an empty string. Any
     * other value is cast to String, so a Long or Boolean value throws ClassCastException out of
     * this method.
     */
    public static int insertData(final String tableName, final HashMap<String, Object> associate, final String where) throws Exception {
        ContentValues values = new ContentValues();
        for (Map.Entry<String, Object> m : associate.entrySet()) {
            if (m.getValue() instanceof Double) {
                values.put(m.getKey(), (Double) m.getValue());
            } else if (m.getValue() instanceof Integer) {
                values.put(m.getKey(), (Integer) m.getValue());
            } else {
                values.put(m.getKey(), m.getValue() == null ? "" : (String) m.getValue());
            }
        }
        return insert(tableName, values, where);
    }

    /**
     * Only fields declared on the bean's own runtime class are read; superclass fields are not. A
     * field that field.get cannot access throws IllegalAccessException, which is printed, and that
     * field is simply absent from the inserted row.
     */
    public static <T> int insertData(final String tableName, T bean, String where) throws Exception {
        HashMap<String, Object> assoc = new HashMap<String, Object>();
        for (Field field : bean.getClass().getDeclaredFields()) {
            try {
                if (!field.isSynthetic()) {
                    assoc.put(field.getName(), field.get(bean));
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return insertData(tableName, assoc, where);
    }

    /**
     * One database open serves the whole list, and every bean is inserted in turn. Unlike
     * insertData, values that are neither Double nor Integer go through String.valueOf, so types
     * such as Long become text instead of failing. The where string is passed unchanged as
     * nullColumnHack, and insert results are not checked.
     */
    public static <T> void insertDataListObject(final String tableName, List<T> list, final String where) throws Exception {
        SQLiteDatabase database = DatabaseManager.getInstance().openDatabase();
        for (T bean : list) {
            HashMap<String, Object> assoc = new HashMap<String, Object>();
            for (Field field : bean.getClass().getDeclaredFields()) {
                try {
                    if (!field.isSynthetic()) {
                        assoc.put(field.getName(), field.get(bean));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            ContentValues values = new ContentValues();
            for (Map.Entry<String, Object> m : assoc.entrySet()) {
                if (m.getValue() instanceof Double) {
                    values.put(m.getKey(), (Double) m.getValue());
                } else if (m.getValue() instanceof Integer) {
                    values.put(m.getKey(), (Integer) m.getValue());
                } else {
                    values.put(m.getKey(), m.getValue() == null ? "" : String.valueOf(m.getValue()));
                }
            }
            database.insert(tableName, where, values);
        }
        DatabaseManager.getInstance().closeDatabase();
    }

    /**
     * Each map in the list becomes one row over a single open database. The conversion matches
     * insertData for maps, so non-numeric, non-null values must already be Strings.
     */
    public static <T> void insertDataListMap(final String tableName, List<HashMap<String, Object>> list, final String where) throws Exception {
        SQLiteDatabase database = DatabaseManager.getInstance().openDatabase();
        for (HashMap<String, Object> map : list) {
            ContentValues values = new ContentValues();
            for (Map.Entry<String, Object> m : map.entrySet()) {
                if (m.getValue() instanceof Double) {
                    values.put(m.getKey(), (Double) m.getValue());
                } else if (m.getValue() instanceof Integer) {
                    values.put(m.getKey(), (Integer) m.getValue());
                } else {
                    values.put(m.getKey(), m.getValue() == null ? "" : (String) m.getValue());
                }
            }
            database.insert(tableName, where, values);
        }
        DatabaseManager.getInstance().closeDatabase();
    }

    public static <T> void insertDataListContentValues(final String tableName, final List<ContentValues> associate, String where) throws Exception {
        // The leading keyword is stripped once, before the loop, because the same string is reused
        // for every insert call.
        if (where != null && where.toLowerCase().contains("where")) {
            where = where.replaceFirst("(?i)^\\s*where\\b", "");
        }
        SQLiteDatabase database = DatabaseManager.getInstance().openDatabase();
        for (ContentValues values : associate) {
            database.insert(tableName, where, values);
        }
        DatabaseManager.getInstance().closeDatabase();
    }

    /**
     * The clause is appended verbatim after a space, so it must carry its own keyword. For
     * example, table "T" with "where id=3" runs "select * from T where id=3", and null returns
     * every row. Each row is mapped onto a new instance built with the no-argument constructor.
     */
    public static <T> List<T> getAllData(String tableNames, String where, Class<T> bean) throws Exception {
        SQLiteDatabase database = DatabaseManager.getInstance().openDatabase();
        List<T> data = new ArrayList<T>();
        Cursor cursor = null;
        try {
            final String query = "select * from " + tableNames;
            cursor = database.rawQuery(where == null ? query : query + " " + where, null);
            if (cursor.moveToFirst()) {
                do {
                    T b = bean.newInstance();
                    for (Field field : b.getClass().getDeclaredFields()) {
                        // The $change and serialVersionUID names and synthetic fields are skipped
                        // because they have no matching column. Every other declared field must
                        // have a column of the same name in the result set.
                        if (!field.getName().equalsIgnoreCase("$change") && !field.getName().equalsIgnoreCase("serialVersionUID") && !field.isSynthetic()) {

                            // isAssignableFrom(int.class) is true only for a primitive int field,
                            // and likewise for double. Every other field type, including Integer
                            // and Double, receives cursor.getString.
                            if (field.getType().isAssignableFrom(int.class)) {
                                field.set(b, cursor.getInt(cursor.getColumnIndex(field.getName())));
                            } else if (field.getType().isAssignableFrom(double.class)) {
                                field.set(b, cursor.getDouble(cursor.getColumnIndex(field.getName())));
                            } else {
                                field.set(b, cursor.getString(cursor.getColumnIndex(field.getName())));
                            }
                        }
                    }
                    data.add(b);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        DatabaseManager.getInstance().closeDatabase();
        return data;
    }

    /**
     * Only the first result row is mapped, and static fields are skipped. The instance is created
     * before the query, so when no row matches, the caller gets an object whose fields keep their
     * defaults instead of null.
     */
    public static <T> T getData(String tableNames, String where, Class<T> bean) throws Exception {
        SQLiteDatabase database = DatabaseManager.getInstance().openDatabase();
        Cursor cursor = null;
        T b = bean.newInstance();
        try {
            final String query = "select * from " + tableNames;
            cursor = database.rawQuery(where == null ? query : query + " " + where, null);
            if (cursor.moveToFirst()) {
                do {
                    for (Field field : b.getClass().getDeclaredFields()) {
                        if (!field.isSynthetic() && !Modifier.isStatic(field.getModifiers())) {
                            if (field.getType().isAssignableFrom(int.class)) {
                                field.set(b, cursor.getInt(cursor.getColumnIndex(field.getName())));
                            } else if (field.getType().isAssignableFrom(double.class)) {
                                field.set(b, cursor.getDouble(cursor.getColumnIndex(field.getName())));
                            } else {
                                field.set(b, cursor.getString(cursor.getColumnIndex(field.getName())));
                            }
                        }
                    }
                } while (false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        DatabaseManager.getInstance().closeDatabase();
        return b;
    }

    /**
     * The clause with its keyword stripped becomes delete's whereClause. A null where deletes
     * every row in the table.
     */
    public static void deleteRecord(final String tableName, final String where) {
        String WHERE = where;
        if (WHERE != null && WHERE.toLowerCase().contains("where")) {
            WHERE = WHERE.replaceFirst("(?i)^\\s*where\\b", "");
        }
        SQLiteDatabase database = DatabaseManager.getInstance().openDatabase();
        database.delete(tableName, WHERE, null);
        DatabaseManager.getInstance().closeDatabase();
    }

    /**
     * The keyword is stripped as in deleteRecord. The result is true when update reports at least
     * one changed row.
     */
    public static boolean updateData(String tableName, String where, final ContentValues associate) {
        String WHERE = where;
        if (WHERE != null && WHERE.toLowerCase().contains("where")) {
            WHERE = WHERE.replaceFirst("(?i)^\\s*where\\b", "");
        }
        int i = 0;
        SQLiteDatabase database = DatabaseManager.getInstance().openDatabase();
        i = database.update(tableName, associate, WHERE, null);
        DatabaseManager.getInstance().closeDatabase();
        return i > 0;
    }

    /**
     * The where string goes to update without keyword stripping, so it must be a bare condition
     * such as "id=5".
     */
    public static boolean updateBMWCollectionID(String tableName, String where, final String collectionID) {
        int i = 0;
        SQLiteDatabase database = DatabaseManager.getInstance().openDatabase();
        ContentValues values = new ContentValues();
        values.put("BMWCollectionID", collectionID);
        i = database.update(tableName, values, where, null);
        DatabaseManager.getInstance().closeDatabase();
        return i > 0;
    }

    /**
     * This matches updateBMWCollectionID but writes the ResponseMessage column. Again, the where
     * string must not begin with "where".
     */
    public static boolean updateResponseMessage(String tableName, String where, final String msg) {
        int i = 0;
        SQLiteDatabase database = DatabaseManager.getInstance().openDatabase();
        ContentValues values = new ContentValues();
        values.put("ResponseMessage", msg);
        i = database.update(tableName, values, where, null);
        DatabaseManager.getInstance().closeDatabase();
        return i > 0;
    }

    /**
     * Map values are converted with the same rules as insertData for maps, then passed to the
     * ContentValues overload of updateData.
     */
    public static boolean updateData(final String tableName, String where, final HashMap<String, Object> associate) {
        ContentValues values = new ContentValues();
        for (Map.Entry<String, Object> m : associate.entrySet()) {
            if (m.getValue() instanceof Double) {
                values.put(m.getKey(), (Double) m.getValue());
            } else if (m.getValue() instanceof Integer) {
                values.put(m.getKey(), (Integer) m.getValue());
            } else {
                values.put(m.getKey(), m.getValue() == null ? "" : (String) m.getValue());
            }
        }
        return updateData(tableName, where, values);
    }

    /**
     * Every readable declared field is written, so every column named after a field is overwritten
     * with the bean's value, including the id field when the bean has one.
     */
    public static <T> boolean updateData(String tableName, String where, T bean) {
        HashMap<String, Object> assoc = new HashMap<String, Object>();
        for (Field field : bean.getClass().getDeclaredFields()) {
            try {
                if (!field.isSynthetic()) {
                    assoc.put(field.getName(), field.get(bean));
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return updateData(tableName, where, assoc);
    }

    /**
     * Returns the id of the collection group matching the given status, institution, driver and date,
     * inserting a new group row when none exists. Returns -1 on failure.
     */
    public static int getGroupId(String driverId, String insId, String currentDate, String currentTime,
                                 String longitude, String latitude, String bmwCollectionId, int collectionStatus) {
        int groupId = -1;
        try {
            SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
            // A group is identified by four values together: status, institution, driver and date.
            // All four are bound as string arguments.
            Cursor cur = db.rawQuery("select id from TblInsCollection where CollectionStatus = ? and  insId = ? and  driverId = ? and currentDate = ?",
                    new String[]{String.valueOf(collectionStatus), String.valueOf(insId), String.valueOf(driverId),
                            String.valueOf(currentDate)});
            if (cur != null && cur.getCount() > 0) {
                // If several rows match, the first one returned supplies the id.
                cur.moveToNext();
                groupId = cur.getInt(cur.getColumnIndex("id"));
            } else {
                ContentValues cv = new ContentValues();
                cv.put("insId", insId);
                // An empty bmwCollectionId is stored as "0". A null one throws
                // NullPointerException here; that is caught below, and the method returns -1.
                cv.put("BMWCollectionID", bmwCollectionId.equals("") ? "0" : bmwCollectionId);
                cv.put("driverId", driverId);
                cv.put("currentDate", currentDate);
                cv.put("currentTime", currentTime);
                cv.put("ResponseMessage", "");
                cv.put("CollectionStatus", collectionStatus);
                cv.put("Longitude", longitude);
                cv.put("Latitude", latitude);
                // DateInMili records the insertion time as epoch milliseconds in text form.
                cv.put("DateInMili", "" + System.currentTimeMillis());
                // insertOrThrow returns the new row id. It throws instead of returning -1, so a
                // failed insert leaves groupId at -1 through the catch block.
                groupId = (int) db.insertOrThrow("TblInsCollection", null, cv);
            }
            cur.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DatabaseManager.getInstance().closeDatabase();
        }
        return groupId;
    }

    /**
     * This method upserts one detail row keyed by barcode and returns its id, or -1 on failure. On
     * both the update and insert paths, BMWCollectionID is reset to "0".
     */
    public static int saveCollectionDetail(int groupId, String barCode, String color, String weight) {
        int id = -1;
        try {
            ContentValues cv = new ContentValues();
            cv.put("groupId", groupId);
            cv.put("barCode", barCode);
            cv.put("BMWCollectionID", "0");
            cv.put("weight", weight);
            cv.put("color", color);
            SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
            Cursor cur = db.rawQuery("select id from TblCollectionDetail where barCode = ?", new String[]{String.valueOf(barCode)});
            // A barcode that starts with "Q" is always inserted as a new row, even if it already
            // exists. For example, an existing "A12" updates its row, while an existing "Q12"
            // gains a second row.
            if (cur.getCount() > 0 && !barCode.startsWith("Q")) {
                cur.moveToNext();
                id = cur.getInt(cur.getColumnIndex("id"));
                // The update targets the row found above, so groupId, weight and color are
                // replaced in place.
                db.update("TblCollectionDetail", cv, "id='" + id + "'", null);
            } else {
                id = (int) db.insertOrThrow("TblCollectionDetail", null, cv);
            }
            cur.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DatabaseManager.getInstance().closeDatabase();
        }
        return id;
    }

    /**
     * This method finds or inserts a row with the given BMWCollection value and returns its id.
     * The update branch rewrites the same value, so the existing row's id is returned.
     */
    public static int saveNoBMWCollection(String bmwCollection) {
        int id = -1;
        try {
            ContentValues cv = new ContentValues();
            cv.put("BMWCollection", bmwCollection);
            SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
            Cursor cur = db.rawQuery("select id from TblNoBMWCollection where BMWCollection = ?", new String[]{String.valueOf(bmwCollection)});
            if (cur.getCount() > 0) {
                cur.moveToNext();
                id = cur.getInt(cur.getColumnIndex("id"));
                db.update("TblNoBMWCollection", cv, "id='" + id + "'", null);
            } else {
                id = (int) db.insertOrThrow("TblNoBMWCollection", null, cv);
            }
            cur.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DatabaseManager.getInstance().closeDatabase();
        }
        return id;
    }

    public static List<InsCollectionInfo> getHCFCollectionDetail() {
        List<InsCollectionInfo> list = new ArrayList<>();
        try {
            SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
            // SQLite's date() returns NULL for text it cannot parse as a date, and NULLs sort
            // first in ascending order. Rows with an unparseable currentDate therefore come first.
            Cursor cur = db.rawQuery("select * from TblInsCollection ORDER BY date(currentDate)", null);
            if (cur.moveToFirst()) {
                do {
                    InsCollectionInfo info = new InsCollectionInfo(false);
                    // Only the listed columns are copied onto each InsCollectionInfo. driverId,
                    // currentTime and BMWCollectionID are not read.
                    info.id = cur.getInt(cur.getColumnIndex("id"));
                    info.insId = cur.getInt(cur.getColumnIndex("insId"));
                    info.currentDate = cur.getString(cur.getColumnIndex("currentDate"));
                    info.CollectionStatus = cur.getInt(cur.getColumnIndex("CollectionStatus"));
                    info.ResponseMessage = cur.getString(cur.getColumnIndex("ResponseMessage"));
                    info.DateInMili = cur.getString(cur.getColumnIndex("DateInMili"));
                    info.Latitude = cur.getString(cur.getColumnIndex("Latitude"));
                    info.Longitude = cur.getString(cur.getColumnIndex("Longitude"));
                    list.add(info);
                } while (cur.moveToNext());
            }
            cur.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DatabaseManager.getInstance().closeDatabase();
        }
        return list;
    }


    /**
     * The count comes from the number of rows the id query returns for the group. A group with no
     * detail rows gives 0.
     */
    public static int getHCFCollectionCount(int groupId) {
        int i = 0;
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        Cursor cur = db.rawQuery("select id from TblCollectionDetail where groupId=" + groupId, null);
        i = cur.getCount();
        cur.close();
        DatabaseManager.getInstance().closeDatabase();
        return i;
    }

    /**
     * Detail rows, group rows and TblHCF rows are cleared in one open database session.
     * TblNoBMWCollection is left untouched.
     */
    public static void clearAllTable() {
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        db.delete("TblCollectionDetail", null, null);
        db.delete("TblInsCollection", null, null);
        db.delete("TblHCF", null, null);
        DatabaseManager.getInstance().closeDatabase();
    }
}
