/*
 * Maps DistanceTimeEntity to the SQLite table DISTANCE_TIME_ENTITY through greenDAO, one column
 * per field, keyed by an INTEGER PRIMARY KEY _id that SQLite fills when the entity has no id. The
 * Properties ordinals, the column order in createTable, the cursor offsets in readEntity and the
 * bind indices (ordinal plus one) all follow the same order, so a field added or moved must change
 * in all four. Writes go through bindValues and reads through readEntity. After an insert,
 * updateKeyAfterInsert puts the new row id into the entity.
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
 * Long key type matches entityId, so a null key means the entity is not stored yet.
 */
public class DistanceTimeEntityDao extends AbstractDao<DistanceTimeEntity, Long> {

    /**
     * Must match the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "DISTANCE_TIME_ENTITY";

    /**
     * Properties of entity DistanceTimeEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and primary-key flag set, stored in column _id; the queries in
         * DistanceTimeEntity filter on this, orderId and orderBigType.
         */
        public final static Property entityId = new Property(0, Long.class, "entityId", true, "_id");

        public final static Property orderBigType = new Property(1, int.class, "orderBigType", false, "ORDER_BIG_TYPE");
        public final static Property orderSmallType = new Property(2, int.class, "orderSmallType", false, "ORDER_SMALL_TYPE");
        public final static Property orderStatus = new Property(3, int.class, "orderStatus", false, "ORDER_STATUS");
        /**
         * The only nullable column, TEXT without NOT NULL, so the binding and reading code skip it
         * when it is null.
         */
        public final static Property orderNo = new Property(4, String.class, "orderNo", false, "ORDER_NO");
        public final static Property orderId = new Property(5, int.class, "orderId", false, "ORDER_ID");

        /**
         * Stored as REAL and holds metres, as built by DistanceTimeEntity.insert.
         */
        public final static Property distance = new Property(6, double.class, "distance", false, "DISTANCE");
        public final static Property currentDistance = new Property(7, double.class, "currentDistance", false, "CURRENT_DISTANCE");
        public final static Property waitTime = new Property(8, long.class, "waitTime", false, "WAIT_TIME");
        public final static Property currentWaitTime = new Property(9, long.class, "currentWaitTime", false, "CURRENT_WAIT_TIME");
        public final static Property totalTime = new Property(10, long.class, "totalTime", false, "TOTAL_TIME");
        public final static Property totalAmount = new Property(11, double.class, "totalAmount", false, "TOTAL_AMOUNT");

        public final static Property lat = new Property(12, double.class, "lat", false, "LAT");
        public final static Property lng = new Property(13, double.class, "lng", false, "LNG");
        public final static Property lastLocationTime = new Property(14, long.class, "lastLocationTime", false, "LAST_LOCATION_TIME");

    }

    public DistanceTimeEntityDao(DaoConfig config) {
        super(config);
    }

    public DistanceTimeEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS turns a repeat call on an existing table into a no-op instead of an error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"DISTANCE_TIME_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: entityId
                "\"ORDER_BIG_TYPE\" INTEGER NOT NULL ," + // 1: orderBigType
                "\"ORDER_SMALL_TYPE\" INTEGER NOT NULL ," + // 2: orderSmallType
                "\"ORDER_STATUS\" INTEGER NOT NULL ," + // 3: orderStatus
                "\"ORDER_NO\" TEXT," + // 4: orderNo
                "\"ORDER_ID\" INTEGER NOT NULL ," + // 5: orderId
                "\"DISTANCE\" REAL NOT NULL ," + // 6: distance
                "\"CURRENT_DISTANCE\" REAL NOT NULL ," + // 7: currentDistance
                "\"WAIT_TIME\" INTEGER NOT NULL ," + // 8: waitTime
                "\"CURRENT_WAIT_TIME\" INTEGER NOT NULL ," + // 9: currentWaitTime
                "\"TOTAL_TIME\" INTEGER NOT NULL ," + // 10: totalTime
                "\"TOTAL_AMOUNT\" REAL NOT NULL ," + // 11: totalAmount
                "\"LAT\" REAL NOT NULL ," + // 12: lat
                "\"LNG\" REAL NOT NULL ," + // 13: lng
                "\"LAST_LOCATION_TIME\" INTEGER NOT NULL );"); // 14: lastLocationTime
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists, dropping a table that is not there does not fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DISTANCE_TIME_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DistanceTimeEntity entity) {
        // Clears earlier values first, because an unbound parameter is NULL; otherwise a skipped
        // id or order number could keep a value from the statement's last use.
        stmt.clearBindings();

        Long entityId = entity.getEntityId();
        // With no id the _id parameter stays NULL, and SQLite assigns the next row id.
        if (entityId != null) {
            stmt.bindLong(1, entityId);
        }
        // Each bind index is the property ordinal plus one, since SQLite parameters start at 1.
        stmt.bindLong(2, entity.getOrderBigType());
        stmt.bindLong(3, entity.getOrderSmallType());
        stmt.bindLong(4, entity.getOrderStatus());

        String orderNo = entity.getOrderNo();
        if (orderNo != null) {
            stmt.bindString(5, orderNo);
        }

        stmt.bindLong(6, entity.getOrderId());
        stmt.bindDouble(7, entity.getDistance());
        stmt.bindDouble(8, entity.getCurrentDistance());
        stmt.bindLong(9, entity.getWaitTime());
        stmt.bindLong(10, entity.getCurrentWaitTime());
        stmt.bindLong(11, entity.getTotalTime());
        stmt.bindDouble(12, entity.getTotalAmount());
        stmt.bindDouble(13, entity.getLat());
        stmt.bindDouble(14, entity.getLng());
        stmt.bindLong(15, entity.getLastLocationTime());
    }

    /**
     * Same bindings for the platform SQLiteStatement; keep it in step with the method above.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DistanceTimeEntity entity) {
        stmt.clearBindings();

        Long entityId = entity.getEntityId();
        if (entityId != null) {
            stmt.bindLong(1, entityId);
        }
        stmt.bindLong(2, entity.getOrderBigType());
        stmt.bindLong(3, entity.getOrderSmallType());
        stmt.bindLong(4, entity.getOrderStatus());

        String orderNo = entity.getOrderNo();
        if (orderNo != null) {
            stmt.bindString(5, orderNo);
        }

        stmt.bindLong(6, entity.getOrderId());
        stmt.bindDouble(7, entity.getDistance());
        stmt.bindDouble(8, entity.getCurrentDistance());
        stmt.bindLong(9, entity.getWaitTime());
        stmt.bindLong(10, entity.getCurrentWaitTime());
        stmt.bindLong(11, entity.getTotalTime());
        stmt.bindDouble(12, entity.getTotalAmount());
        stmt.bindDouble(13, entity.getLat());
        stmt.bindDouble(14, entity.getLng());
        stmt.bindLong(15, entity.getLastLocationTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Key sits at column offset + 0; a NULL column reads as a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public DistanceTimeEntity readEntity(Cursor cursor, int offset) {
        // Each column is read at offset plus its ordinal and passed straight to the full
        // constructor, so none of the raise-only setters are involved.
        DistanceTimeEntity entity = new DistanceTimeEntity( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // entityId
                cursor.getInt(offset + 1), // orderBigType
                cursor.getInt(offset + 2), // orderSmallType
                cursor.getInt(offset + 3), // orderStatus
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // orderNo
                cursor.getInt(offset + 5), // orderId
                cursor.getDouble(offset + 6), // distance
                cursor.getDouble(offset + 7), // currentDistance
                cursor.getLong(offset + 8), // waitTime
                cursor.getLong(offset + 9), // currentWaitTime
                cursor.getLong(offset + 10), // totalTime
                cursor.getDouble(offset + 11), // totalAmount
                cursor.getDouble(offset + 12), // lat
                cursor.getDouble(offset + 13), // lng
                cursor.getLong(offset + 14) // lastLocationTime
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DistanceTimeEntity entity, int offset) {
        // Refills an existing entity. distance, waitTime, totalTime and totalAmount go through
        // raise-only setters, so a row value lower than the one the entity already holds is not
        // taken.
        entity.setEntityId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setOrderBigType(cursor.getInt(offset + 1));
        entity.setOrderSmallType(cursor.getInt(offset + 2));
        entity.setOrderStatus(cursor.getInt(offset + 3));
        entity.setOrderNo(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setOrderId(cursor.getInt(offset + 5));
        entity.setDistance(cursor.getDouble(offset + 6));
        entity.setCurrentDistance(cursor.getDouble(offset + 7));
        entity.setWaitTime(cursor.getLong(offset + 8));
        entity.setCurrentWaitTime(cursor.getLong(offset + 9));
        entity.setTotalTime(cursor.getLong(offset + 10));
        entity.setTotalAmount(cursor.getDouble(offset + 11));
        entity.setLat(cursor.getDouble(offset + 12));
        entity.setLng(cursor.getDouble(offset + 13));
        entity.setLastLocationTime(cursor.getLong(offset + 14));
    }

    @Override
    protected final Long updateKeyAfterInsert(DistanceTimeEntity entity, long rowId) {
        // Puts the SQLite row id into the entity, so a later insertOrReplace on it targets the
        // same row.
        entity.setEntityId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DistanceTimeEntity entity) {
        // A null entity yields a null key.
        if (entity != null) {
            return entity.getEntityId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DistanceTimeEntity entity) {
        // True once the entity was inserted or loaded, because both set entityId.
        return entity.getEntityId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
