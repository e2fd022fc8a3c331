/*
 * Keeps activation names in a single-column SQLite table and opens the database for writing as
 * soon as the helper is built. SimpanData adds a name and LihatData returns a cursor over every
 * row.
 */
package fenteza.bayu.tugas3;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {

    private SQLiteDatabase db;

    public static final String DATABASE_NAME = "DB_Login";
    public static final String TABLE_NAME = "TB_Login";
    public static final String COL_1 = "Username";

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, 1);
        db = this.getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The name is the primary key, so saving a name that is already stored makes insert fail
        // and return -1, and SimpanData ignores that result.
        String CREATE_TABLE = "create table " + TABLE_NAME + " (" + COL_1 + " STRING PRIMARY KEY)";
        db.execSQL(CREATE_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Runs only when the version passed to super rises above 1. It drops every stored name, so
        // users must activate again afterwards.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);
    }

    public void SimpanData(String Username) {
        ContentValues values = new ContentValues();
        values.put(COL_1, Username);
        db.insert(TABLE_NAME, null, values);
    }

    public Cursor LihatData() {
        SQLiteDatabase db = this.getWritableDatabase();
        // The caller receives the open cursor and is responsible for it.
        return db.rawQuery("Select * from " + TABLE_NAME, null);
    }
}
