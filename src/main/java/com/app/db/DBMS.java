/*
 * Singleton SQLite helper that keeps one shared writable connection in a static field. The first
 * getInstance call creates the helper and opens the database. Opening runs onCreate for a new
 * file, or onUpgrade when the stored version is below DATABASE_VERSION. Later calls return the
 * same instance and ignore their arguments. getNumberRows and close both work on that shared
 * connection.
 */
package com.app.db;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBMS extends SQLiteOpenHelper {
    private static final String TAG = "DBMS";
    private static Context context;
    private static SQLiteDatabase db;
    private static DBMS instance = null;
    /**
     * Raising this number makes the next open call onUpgrade.
     */
    private static final int DATABASE_VERSION = 10;

    @Override
    public void onCreate(SQLiteDatabase database) {
        // IF NOT EXISTS lets these statements run without error when the tables are already
        // present.
        database.execSQL("CREATE TABLE IF NOT EXISTS TblInsCollection  (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, BMWCollectionID INTEGER, driverId INTEGER, insId INTEGER, Latitude TEXT, Longitude TEXT, DateInMili TEXT, CollectionStatus  int, currentDate  DATE, currentTime  DATE, ResponseMessage  TEXT)");
        database.execSQL("CREATE TABLE IF NOT EXISTS TblCollectionDetail  (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, BMWCollectionID INTEGER, groupId INTEGER, barCode TEXT, weight TEXT, color TEXT)");
        database.execSQL("CREATE TABLE IF NOT EXISTS TblNoBMWCollection  (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, BMWCollection TEXT)");
        database.execSQL("CREATE TABLE IF NOT EXISTS TblHCF  (serialVersionUID TEXT, HCFID TEXT, HCFName TEXT, HCFNameInHindi TEXT, IC_HI TEXT, Search TEXT, HCFCode TEXT, BarcodeStatus TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int version_old, int current_version) {
        // An upgrade only drops TblInstitute and adds TblHCF; the other tables are left as they
        // are, whatever the old version number.
        database.execSQL("DROP TABLE IF EXISTS TblInstitute");
        database.execSQL("CREATE TABLE IF NOT EXISTS TblHCF  (serialVersionUID TEXT, HCFID TEXT, HCFName TEXT, HCFNameInHindi TEXT, IC_HI TEXT, Search TEXT, HCFCode TEXT, BarcodeStatus TEXT)");
    }

    private DBMS(Context context, String database) {
        super(context, database, null, DATABASE_VERSION);
        DBMS.context = context;
    }

    /**
     * Reads the column names from the header of a SELECT * cursor, so the table must exist or
     * rawQuery throws. It returns true when getColumnIndex gives 0 or more.
     */
    public boolean ColumnExist(SQLiteDatabase database, String tableName, String colName) {
        Cursor cursor = database.rawQuery("SELECT * FROM " + tableName, null);
        // checking whether the column exists in the table
        int index = cursor.getColumnIndex(colName);
        cursor.close();
        if (index < 0) {
            return false;
        } else return true;  // column exists in table
    }

    @Override
    public synchronized void close() {
        // Closes the shared connection but leaves instance set, so later getInstance calls return
        // the same helper.
        if (instance != null) {
            db.close();
        }
    }


    /**
     * Only the first call's context and database name are used; later arguments are ignored.
     */
    public static synchronized DBMS getInstance(Context context, String database) {
        if (instance == null) {
            instance = new DBMS(context, database);
            db = instance.getWritableDatabase();
        }
        return instance;
    }

    public int getNumberRows(String table_name) {
        // Refreshes the shared connection, which reopens it if close was called.
        db = getWritableDatabase();
        return (int) DatabaseUtils.queryNumEntries(db, table_name);
    }
}
