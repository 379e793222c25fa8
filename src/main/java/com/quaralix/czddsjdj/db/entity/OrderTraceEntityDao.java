/*
 * Maps OrderTraceEntity objects to rows of ORDER_TRACE_ENTITY through greenDAO. Each row holds a
 * nullable _id key, an order id and two type codes, wait time, distance, a TRACE_ARRAY text column
 * and a creation time. It follows the same flow as the other DAOs in this package: static
 * createTable and dropTable, bindValues for writes, and readKey and readEntity for reads. The
 * Properties ordinals, the column list, the bind indexes and the cursor offsets must stay in the
 * same order.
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
 * 描述：OrderTraceEntity操作数据库
 * <p/>
 */
public class OrderTraceEntityDao extends AbstractDao<OrderTraceEntity, Long> {

    /**
     * This is the table name used in all generated SQL; changing it orphans the rows in existing
     * databases.
     */
    public static final String TABLENAME = "ORDER_TRACE_ENTITY";

    /**
     * Properties of entity OrderTraceEntity.
     */
    public static class Properties {
        /**
         * Each ordinal is the cursor offset used by readEntity and is one less than the bind
         * index; _id is the only primary-key property.
         */
        public final static Property EntityId = new Property(0, Long.class, "entityId", true, "_id");
        /**
         * orderId is an int here, bound through bindLong and read back with getInt.
         */
        public final static Property OrderId = new Property(1, int.class, "orderId", false, "ORDER_ID");
        public final static Property OrderBigType = new Property(2, int.class, "orderBigType", false, "ORDER_BIG_TYPE");
        public final static Property OrderSmallType = new Property(3, int.class, "orderSmallType", false, "ORDER_SMALL_TYPE");
        public final static Property WaitTime = new Property(4, Long.TYPE, "waitTime", false, "WAIT_TIME");
        public final static Property Distance = new Property(5, double.class, "distance", false, "DISTANCE");
        public final static Property TraceArray = new Property(6, String.class, "traceArray", false, "TRACE_ARRAY");
        public final static Property CreateMillis = new Property(7, Long.TYPE, "createMillis", false, "CREATE_MILLIS");
    }


    public OrderTraceEntityDao(DaoConfig config) {
        super(config);
    }

    public OrderTraceEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true an existing table is left alone; with false, execSQL fails if the
        // table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        StringBuilder sb = new StringBuilder();
        sb.append("CREATE TABLE ").append(constraint).append("\"" + TABLENAME + "\" (");
        // INTEGER PRIMARY KEY aliases the rowid, so inserting with _id unbound gets an id assigned
        // by SQLite.
        sb.append("\"_id\" INTEGER PRIMARY KEY ,");
        sb.append("\"ORDER_ID\" INTEGER NOT NULL ,");
        sb.append("\"ORDER_BIG_TYPE\" INTEGER NOT NULL ,");
        sb.append("\"ORDER_SMALL_TYPE\" INTEGER NOT NULL ,");
        sb.append("\"WAIT_TIME\" INTEGER NOT NULL ,");
        sb.append("\"DISTANCE\" REAL NOT NULL ,");
        // TRACE_ARRAY is the only nullable column besides _id, matching the one String field that
        // bindValues skips when it is null.
        sb.append("\"TRACE_ARRAY\" TEXT,");
        sb.append("\"CREATE_MILLIS\" INTEGER NOT NULL );");
        db.execSQL(sb.toString());
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"" + TABLENAME + "\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OrderTraceEntity entity) {
        // The clear stops a reused statement from keeping the last entity's traceArray when the
        // current one is null; a cleared index is bound as NULL.
        stmt.clearBindings();

        // Index 1 is left unbound for a null key so that SQLite assigns the id on insert.
        Long EntityId = entity.getEntityId();
        if (null != EntityId) {
            stmt.bindLong(1, EntityId);
        }
        stmt.bindLong(2, entity.getOrderId());
        stmt.bindLong(3, entity.getOrderBigType());
        stmt.bindLong(4, entity.getOrderSmallType());
        stmt.bindLong(5, entity.getWaitTime());
        stmt.bindDouble(6, entity.getDistance());

        String TraceArray = entity.getTraceArray();
        if (null != TraceArray) {
            stmt.bindString(7, TraceArray);
        }
        stmt.bindLong(8, entity.getCreateMillis());
    }

    /**
     * This overload for the raw Android statement must use the same indexes as the
     * DatabaseStatement overload above.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, OrderTraceEntity entity) {
        stmt.clearBindings();

        Long EntityId = entity.getEntityId();
        if (null != EntityId) {
            stmt.bindLong(1, EntityId);
        }
        stmt.bindLong(2, entity.getOrderId());
        stmt.bindLong(3, entity.getOrderBigType());
        stmt.bindLong(4, entity.getOrderSmallType());
        stmt.bindLong(5, entity.getWaitTime());
        stmt.bindDouble(6, entity.getDistance());

        String TraceArray = entity.getTraceArray();
        if (null != TraceArray) {
            stmt.bindString(7, TraceArray);
        }
        stmt.bindLong(8, entity.getCreateMillis());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads _id at the start of this entity's columns; NULL gives null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public OrderTraceEntity readEntity(Cursor cursor, int offset) {
        // Each value is read at offset plus its ordinal, so with offset 0 traceArray comes from
        // column 6 and createMillis from column 7.
        OrderTraceEntity entity = new OrderTraceEntity( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // EntityId
                cursor.getInt(offset + 1), // OrderId
                cursor.getInt(offset + 2), // OrderBigType
                cursor.getInt(offset + 3), // OrderSmallType
                cursor.getLong(offset + 4), // WaitTime
                cursor.getDouble(offset + 5), // Distance
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // TraceArray
                cursor.getLong(offset + 7) // CreateMillis
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, OrderTraceEntity entity, int offset) {
        // Overwrites every field of an existing object, the key included, using the same offsets.
        entity.setEntityId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setOrderId(cursor.getInt(offset + 1));
        entity.setOrderBigType(cursor.getInt(offset + 2));
        entity.setOrderSmallType(cursor.getInt(offset + 3));
        entity.setWaitTime(cursor.getLong(offset + 4));
        entity.setDistance(cursor.getDouble(offset + 5));
        entity.setTraceArray(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCreateMillis(cursor.getLong(offset + 7));
    }

    @Override
    protected final Long updateKeyAfterInsert(OrderTraceEntity entity, long rowId) {
        // Stores the row id SQLite returned for the insert, after which hasKey reports true.
        entity.setEntityId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(OrderTraceEntity entity) {
        // A null entity gives a null key rather than an exception.
        if (entity != null) {
            return entity.getEntityId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(OrderTraceEntity entity) {
        // True only once the id has been set, either by the caller or after an insert.
        return entity.getEntityId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Declares that entities can be changed after construction, as the setter-based readEntity
        // does.
        return true;
    }

}
