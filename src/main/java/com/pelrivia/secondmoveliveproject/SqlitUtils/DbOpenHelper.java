package com.pelrivia.secondmoveliveproject.SqlitUtils;

import android.content.Context;

import com.pelrivia.secondmoveliveproject.SqlitUtils.sqlitbean.DaoMaster;

import org.greenrobot.greendao.database.Database;

/**
 * Opens the user database; on a schema change the tables are made anew (the session is re-fetched at login).
 */
public class DbOpenHelper extends DaoMaster.OpenHelper {
    public DbOpenHelper(Context context, String name) {
        super(context, name);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        DaoMaster.dropAllTables(db, true);
        onCreate(db);
    }
}
