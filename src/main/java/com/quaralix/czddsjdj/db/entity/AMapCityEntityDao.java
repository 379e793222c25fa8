/*
 * Maps AMapCityEntity objects to and from the AMAP_CITY_ENTITY table for greenDAO. createTable and
 * dropTable manage the schema. AbstractDao calls bindValues when writing, readKey and readEntity
 * when loading a cursor row, and updateKeyAfterInsert to copy the generated row id back. The
 * Properties ordinals fix the column order, and every method here indexes columns by that same
 * order, so adding or moving a column means changing all of them together.
 */
package com.quaralix.czddsjdj.db.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * <p/>
 * 描述：AMapCityEntity操作数据库(行政区域表)
 * <p/>
 */
public class AMapCityEntityDao extends AbstractDao<AMapCityEntity, Long> {

    /**
     * Quoted in every SQL string built in this class.
     */
    public static final String TABLENAME = "AMAP_CITY_ENTITY";

    /**
     * AMapCityEntity里的属性，ordinal = 列序号 = 绑定序号 - 1 = 游标偏移
     */
    public static class Properties {
        /**
         * EntityId is the only property flagged as primary key and maps to _id. Id below is an
         * ordinary column.
         */
        public final static Property EntityId = new Property(0, Long.class, "entityId", true, "_id");
        public final static Property Id = new Property(1, int.class, "id", false, "ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property FirstPY = new Property(3, String.class, "firstPY", false, "FIRST_PY");
        public final static Property Adcode = new Property(4, String.class, "adcode", false, "ADCODE");
        public final static Property Citycode = new Property(5, String.class, "citycode", false, "CITYCODE");
        public final static Property Level = new Property(6, String.class, "level", false, "LEVEL");
        public final static Property Parent = new Property(7, String.class, "parent", false, "PARENT");
    }

    public AMapCityEntityDao(DaoConfig config) {
        super(config);
    }

    public AMapCityEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    //创建表
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, creating over an existing table is a no-op instead of an error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        StringBuilder sb = new StringBuilder();
        sb.append("CREATE TABLE ").append(constraint).append("\"" + TABLENAME + "\" (");
        // An INTEGER PRIMARY KEY aliases the SQLite rowid, so an insert that leaves _id unbound
        // gets a fresh id.
        sb.append("\"_id\" INTEGER PRIMARY KEY ,");
        // NOT NULL matches the primitive int, which readEntity reads without a null check.
        sb.append("\"ID\" INTEGER NOT NULL ,");
        sb.append("\"NAME\" TEXT,");
        sb.append("\"FIRST_PY\" TEXT,");
        sb.append("\"ADCODE\" TEXT,");
        sb.append("\"CITYCODE\" TEXT,");
        sb.append("\"LEVEL\" TEXT,");
        sb.append("\"PARENT\" TEXT);");
        db.execSQL(sb.toString());
    }

    //删除表
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"" + TABLENAME + "\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AMapCityEntity entity) {
        // After clearing, every field skipped below binds as NULL rather than as any earlier
        // value.
        stmt.clearBindings();

        Long entityId = entity.getEntityId();
        // A null entityId leaves _id unbound, so SQLite assigns it.
        if (entityId != null) stmt.bindLong(1, entityId);
        // Id is always bound, since an int can't be null.
        stmt.bindLong(2, entity.getId());
        String name = entity.getName();
        if (name != null) stmt.bindString(3, name);
        String firstPY = entity.getFirstPY();
        if (firstPY != null) stmt.bindString(4, firstPY);
        String adcode = entity.getAdcode();
        if (adcode != null) stmt.bindString(5, adcode);
        String citycode = entity.getCitycode();
        if (citycode != null) stmt.bindString(6, citycode);
        String level = entity.getLevel();
        if (level != null) stmt.bindString(7, level);
        String parent = entity.getParent();
        if (parent != null) stmt.bindString(8, parent);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AMapCityEntity entity) {
        // Same bindings as the DatabaseStatement overload.
        stmt.clearBindings();

        Long entityId = entity.getEntityId();
        if (entityId != null) stmt.bindLong(1, entityId);
        stmt.bindLong(2, entity.getId());
        String name = entity.getName();
        if (name != null) stmt.bindString(3, name);
        String firstPY = entity.getFirstPY();
        if (firstPY != null) stmt.bindString(4, firstPY);
        String adcode = entity.getAdcode();
        if (adcode != null) stmt.bindString(5, adcode);
        String citycode = entity.getCitycode();
        if (citycode != null) stmt.bindString(6, citycode);
        String level = entity.getLevel();
        if (level != null) stmt.bindString(7, level);
        String parent = entity.getParent();
        if (parent != null) stmt.bindString(8, parent);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, and column 0 is the key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public AMapCityEntity readEntity(Cursor cursor, int offset) {
        // Builds a new entity from eight consecutive columns. Every text column maps SQL NULL to
        // null, while Id uses getInt directly.
        return new AMapCityEntity(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // EntityId
                cursor.getInt(offset + 1), // Id
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // Name
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // FirstPY
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // Adcode
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // Citycode
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // Level
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // Parent
        );
    }

    @Override
    public void readEntity(Cursor cursor, AMapCityEntity entity, int offset) {
        // Overwrites every field of an existing instance, the key included, from the same columns
        // the other readEntity uses.
        entity.setEntityId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.getInt(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFirstPY(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAdcode(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCitycode(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setLevel(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setParent(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
    }

    @Override
    protected final Long updateKeyAfterInsert(AMapCityEntity entity, long rowId) {
        // Copies the SQLite rowid into the entity, so after an insert hasKey is true for it.
        entity.setEntityId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(AMapCityEntity entity) {
        // Null-safe, unlike hasKey, which dereferences entity.
        if (entity != null) return entity.getEntityId();
        else return null;
    }

    @Override
    public boolean hasKey(AMapCityEntity entity) {
        return entity.getEntityId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
