// Stands in for LitePal (org.litepal.tablemanager.Connector): opens the app's SQLite database,
// "novel.db", for the context given to LitePal.initialize. DataSupport creates each entity's
// table when the entity class is used and the table is missing.
package org.litepal.tablemanager;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.litepal.LitePal;

public class Connector {

    private static final String DATABASE_NAME = "novel.db";

    private static final int DATABASE_VERSION = 1;

    private static SQLiteOpenHelper helper;

    private static Context helperContext;

    public static synchronized SQLiteDatabase getDatabase() {
        Context context = LitePal.getContext();
        if (helper == null || helperContext != context) {
            helperContext = context;
            helper = new SQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
        }
        return helper.getWritableDatabase();
    }
}
