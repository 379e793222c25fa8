package com.quaralix.czddsjdj.db.entity;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * SQLiteOpenHelper base of DaoMaster.OpenHelper: greenDAO's helper (Database wrappers,
 * onCreate/onUpgrade(Database...), getWritableDb) under the name DaoMaster imports.
 */
public abstract class DatabaseOpenHelper extends org.greenrobot.greendao.database.DatabaseOpenHelper {

    public DatabaseOpenHelper(Context context, String name, int version) {
        super(context, name, version);
    }

    public DatabaseOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }
}
