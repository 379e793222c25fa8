/*
 * Reads and writes CurrentOrderEntity rows in CURRENT_ORDER_ENTITY for greenDAO: the _id key plus
 * two int columns. bindValues fills an insert or update statement, and readKey and readEntity
 * decode a cursor row starting at a given offset. updateKeyAfterInsert stores the generated key
 * back in the entity.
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
 * 描述：CurrentOrderEntity操作数据库
 * <p/>
 */
public class CurrentOrderEntityDao extends AbstractDao<CurrentOrderEntity, Long> {

    public static final String TABLENAME = "CURRENT_ORDER_ENTITY";

    /**
     * CurrentOrderEntity里的属性，ordinal = 列序号 = 绑定序号 - 1 = 游标偏移
     */
    public static class Properties {
        public final static Property EntityId = new Property(0, Long.class, "entityId", true, "_id");
        public final static Property OrderId = new Property(1, int.class, "orderId", false, "ORDER_ID");
        public final static Property OrderBigType = new Property(2, int.class, "orderBigType", false, "ORDER_BIG_TYPE");
    }

    public CurrentOrderEntityDao(DaoConfig config) {
        super(config);
    }

    public CurrentOrderEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    //创建表
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Both order columns are NOT NULL because the entity holds them as primitive ints. _id, as
        // INTEGER PRIMARY KEY, is generated when left unbound.
        db.execSQL("CREATE TABLE " + constraint + "\"" + TABLENAME + "\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," +
                "\"ORDER_ID\" INTEGER NOT NULL ," +
                "\"ORDER_BIG_TYPE\" INTEGER NOT NULL );");
    }

    //删除表
    public static void dropTable(Database db, boolean ifExists) {
        // Without ifExists, dropping a missing table makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"" + TABLENAME + "\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CurrentOrderEntity entity) {
        // Clearing first makes an unbound _id go in as NULL, which SQLite replaces with a new row
        // id.
        stmt.clearBindings();
        Long entityId = entity.getEntityId();
        if (entityId != null) stmt.bindLong(1, entityId);
        // The ints widen to long for bindLong, and getInt narrows them back on read.
        stmt.bindLong(2, entity.getOrderId());
        stmt.bindLong(3, entity.getOrderBigType());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CurrentOrderEntity entity) {
        // Same three bindings as the DatabaseStatement overload.
        stmt.clearBindings();
        Long entityId = entity.getEntityId();
        if (entityId != null) stmt.bindLong(1, entityId);
        stmt.bindLong(2, entity.getOrderId());
        stmt.bindLong(3, entity.getOrderBigType());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public CurrentOrderEntity readEntity(Cursor cursor, int offset) {
        // Only the key needs a null check, since both order columns are declared NOT NULL.
        return new CurrentOrderEntity(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // EntityId
                cursor.getInt(offset + 1), // OrderId
                cursor.getInt(offset + 2) // OrderBigType
        );
    }

    @Override
    public void readEntity(Cursor cursor, CurrentOrderEntity entity, int offset) {
        // Refills an existing instance from the same three columns, the key included.
        entity.setEntityId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setOrderId(cursor.getInt(offset + 1));
        entity.setOrderBigType(cursor.getInt(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(CurrentOrderEntity entity, long rowId) {
        // After this, hasKey returns true and getKey returns rowId.
        entity.setEntityId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CurrentOrderEntity entity) {
        if (entity != null) return entity.getEntityId();
        else return null;
    }

    @Override
    public boolean hasKey(CurrentOrderEntity entity) {
        // A null entity throws here, while getKey returns null for it.
        return entity.getEntityId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
