/*
 * Maps DistanceTimeLocationEntity objects to rows of the DISTANCE_TIME_LOCATION_ENTITY SQLite
 * table through greenDAO. Each row holds a nullable _id key plus nineteen columns: order codes and
 * number, distance, wait and total time, amount, and one location fix. createTable and dropTable
 * are static and set up or remove the table. greenDAO calls bindValues when writing and readKey or
 * readEntity when reading. All of these share one column order: the Properties ordinals, the
 * CREATE TABLE column list, the 1-based bind indexes and the 0-based cursor offsets must match, so
 * adding or moving a column means changing all four. After an insert, updateKeyAfterInsert copies
 * the new row id back into the entity.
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
 * 描述：DistanceTimeLocationEntity操作数据库
 * <p/>
 */
public class DistanceTimeLocationEntityDao extends AbstractDao<DistanceTimeLocationEntity, Long>
{

    /**
     * createTable, dropTable and greenDAO's own generated SQL all use this table name, so renaming
     * it without migrating existing databases leaves old rows in a table that nothing reads.
     */
    public static final String TABLENAME = "DISTANCE_TIME_LOCATION_ENTITY";

    /**
     * DistanceTimeLocationEntity里的属性
     */
    public static class Properties
    {
        /**
         * Each Property's first argument is its ordinal, which equals the cursor offset that
         * readEntity adds and is one less than the bind index; true marks _id as the primary key,
         * and the last argument is the column name used when queries are built from these
         * properties.
         */
        public final static Property EntityId = new Property(0, Long.class, "entityId", true, "_id");
        public final static Property OrderBigType = new Property(1, int.class, "orderBigType", false, "ORDER_BIG_TYPE");
        public final static Property OrderSmallType = new Property(2, int.class, "orderSmallType", false, "ORDER_SMALL_TYPE");
        public final static Property OrderStatus = new Property(3, int.class, "orderStatus", false, "ORDER_STATUS");
        public final static Property OrderNo = new Property(4, String.class, "orderNo", false, "ORDER_NO");
        /**
         * Long.TYPE is the primitive long class, so orderId, waitTime, totalTime and locationTime
         * can never be null and map to NOT NULL INTEGER columns.
         */
        public final static Property OrderId = new Property(5, Long.TYPE, "orderId", false, "ORDER_ID");
        public final static Property Distance = new Property(6, double.class, "distance", false, "DISTANCE");
        public final static Property WaitTime = new Property(7, Long.TYPE, "waitTime", false, "WAIT_TIME");
        public final static Property TotalTime = new Property(8, Long.TYPE, "totalTime", false, "TOTAL_TIME");
        public final static Property TotalAmount = new Property(9, double.class, "totalAmount", false, "TOTAL_AMOUNT");
        public final static Property Lat = new Property(10, double.class, "lat", false, "LAT");
        public final static Property Lng = new Property(11, double.class, "lng", false, "LNG");
        public final static Property Accuracy = new Property(12, float.class, "accuracy", false, "ACCURACY");
        public final static Property Altitude = new Property(13, double.class, "altitude", false, "ALTITUDE");
        public final static Property Bearing = new Property(14, float.class, "bearing", false, "BEARING");
        public final static Property Speed = new Property(15, float.class, "speed", false, "SPEED");
        public final static Property LocationTime = new Property(16, Long.TYPE, "locationTime", false, "LOCATION_TIME");
        public final static Property Provider = new Property(17, String.class, "provider", false, "PROVIDER");
        public final static Property GpsAccuracyStatus = new Property(18, int.class, "gpsAccuracyStatus", false, "GPS_ACCURACY_STATUS");
        public final static Property LocationType = new Property(19, int.class, "locationType", false, "LOCATION_TYPE");
    };

    //创建表
    public static void createTable(Database db, boolean ifNotExists)
    {
        // With ifNotExists true the statement begins CREATE TABLE IF NOT EXISTS
        // "DISTANCE_TIME_LOCATION_ENTITY" and does nothing if the table already exists; with
        // false, execSQL fails on an existing table.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        StringBuilder sb = new StringBuilder();
        sb.append("CREATE TABLE ").append(constraint).append("\"" + TABLENAME + "\" (");
        // Because _id is declared INTEGER PRIMARY KEY, it aliases SQLite's rowid, so an insert
        // with the key left unbound gets a fresh id, which updateKeyAfterInsert then stores.
        sb.append("\"_id\" INTEGER PRIMARY KEY ,");
        sb.append("\"ORDER_BIG_TYPE\" INTEGER NOT NULL ,");
        sb.append("\"ORDER_SMALL_TYPE\" INTEGER NOT NULL ,");
        sb.append("\"ORDER_STATUS\" INTEGER NOT NULL ,");
        // ORDER_NO and PROVIDER are the only nullable columns besides _id, matching the two String
        // fields that bindValues skips when null; every other column backs a primitive field and
        // is NOT NULL.
        sb.append("\"ORDER_NO\" TEXT,");
        sb.append("\"ORDER_ID\" INTEGER NOT NULL ,");
        sb.append("\"DISTANCE\" REAL NOT NULL ,");
        sb.append("\"WAIT_TIME\" INTEGER NOT NULL ,");
        sb.append("\"TOTAL_TIME\" INTEGER NOT NULL ,");
        sb.append("\"TOTAL_AMOUNT\" REAL NOT NULL ,");
        sb.append("\"LAT\" REAL NOT NULL ,");
        sb.append("\"LNG\" REAL NOT NULL ,");
        // accuracy, bearing and speed are float fields stored in REAL columns and read back with
        // getFloat, so they come back at float precision.
        sb.append("\"ACCURACY\" REAL NOT NULL ,");
        sb.append("\"ALTITUDE\" REAL NOT NULL ,");
        sb.append("\"BEARING\" REAL NOT NULL ,");
        sb.append("\"SPEED\" REAL NOT NULL ,");
        sb.append("\"LOCATION_TIME\" INTEGER NOT NULL ,");
        sb.append("\"PROVIDER\" TEXT,");
        sb.append("\"GPS_ACCURACY_STATUS\" INTEGER NOT NULL ,");
        sb.append("\"LOCATION_TYPE\" INTEGER NOT NULL );");
        db.execSQL(sb.toString());
    }

    //删除表
    public static void dropTable(Database db, boolean ifExists)
    {
        // With ifExists false, execSQL fails when the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"" + TABLENAME + "\"";
        db.execSQL(sql);
    }

    public DistanceTimeLocationEntityDao(DaoConfig config)
    {
        super(config);
    }

    public DistanceTimeLocationEntityDao(DaoConfig config, DaoSession daoSession)
    {
        super(config, daoSession);
    }

    /**
     * 将DistanceTimeLocationEntity对象的值绑定到语句
     *
     * @param stmt DatabaseStatement对象
     * @param entity DistanceTimeLocationEntity对象
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, DistanceTimeLocationEntity entity)
    {
        // greenDAO reuses compiled statements, so clearing comes first: a null orderNo or provider
        // skips its bind, and without the clear the previous entity's value would be written in
        // its place; after clearing, a skipped index is bound as NULL.
        stmt.clearBindings();

        // A null key leaves index 1 unbound, so on insert SQLite assigns the id.
        Long EntityId = entity.getEntityId();
        if (null != EntityId)
        {
            stmt.bindLong(1, EntityId);
        }
        // Each bind index is the Property ordinal plus one, so ordinal 4 (OrderNo) goes to index 5
        // and ordinal 19 (LocationType) goes to index 20.
        stmt.bindLong(2, entity.getOrderBigType());
        stmt.bindLong(3, entity.getOrderSmallType());
        stmt.bindLong(4, entity.getOrderStatus());

        String OrderNo = entity.getOrderNo();
        if (null != OrderNo)
        {
            stmt.bindString(5, OrderNo);
        }
        stmt.bindLong(6, entity.getOrderId());
        stmt.bindDouble(7, entity.getDistance());
        stmt.bindLong(8, entity.getWaitTime());
        stmt.bindLong(9, entity.getTotalTime());
        stmt.bindDouble(10, entity.getTotalAmount());
        stmt.bindDouble(11, entity.getLat());
        stmt.bindDouble(12, entity.getLng());
        // The float getters for accuracy, bearing and speed widen to double for bindDouble.
        stmt.bindDouble(13, entity.getAccuracy());
        stmt.bindDouble(14, entity.getAltitude());
        stmt.bindDouble(15, entity.getBearing());
        stmt.bindDouble(16, entity.getSpeed());
        stmt.bindLong(17, entity.getLocationTime());

        String Provider = entity.getProvider();
        if (null != Provider)
        {
            stmt.bindString(18, Provider);
        }
        stmt.bindLong(19, entity.getGpsAccuracyStatus());
        stmt.bindLong(20, entity.getLocationType());
    }

    /**
     * This overload binds exactly as the DatabaseStatement overload does, but for the raw Android
     * statement; both must list identical indexes, or rows written through one path will differ
     * from rows written through the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DistanceTimeLocationEntity entity)
    {
        stmt.clearBindings();

        Long EntityId = entity.getEntityId();
        if (null != EntityId)
        {
            stmt.bindLong(1, EntityId);
        }
        stmt.bindLong(2, entity.getOrderBigType());
        stmt.bindLong(3, entity.getOrderSmallType());
        stmt.bindLong(4, entity.getOrderStatus());

        String OrderNo = entity.getOrderNo();
        if (null != OrderNo)
        {
            stmt.bindString(5, OrderNo);
        }
        stmt.bindLong(6, entity.getOrderId());
        stmt.bindDouble(7, entity.getDistance());
        stmt.bindLong(8, entity.getWaitTime());
        stmt.bindLong(9, entity.getTotalTime());
        stmt.bindDouble(10, entity.getTotalAmount());
        stmt.bindDouble(11, entity.getLat());
        stmt.bindDouble(12, entity.getLng());
        stmt.bindDouble(13, entity.getAccuracy());
        stmt.bindDouble(14, entity.getAltitude());
        stmt.bindDouble(15, entity.getBearing());
        stmt.bindDouble(16, entity.getSpeed());
        stmt.bindLong(17, entity.getLocationTime());

        String Provider = entity.getProvider();
        if (null != Provider)
        {
            stmt.bindString(18, Provider);
        }
        stmt.bindLong(19, entity.getGpsAccuracyStatus());
        stmt.bindLong(20, entity.getLocationType());
    }

    @Override
    public Long readKey(Cursor cursor, int offset)
    {
        // The key is the first column of the entity's block in the cursor, so offset points at
        // _id; a NULL _id reads as null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * 获取DistanceTimeLocationEntity对象的实体
     *
     * @param cursor Cursor 游标
     * @param offset int 偏移量
     * @return DistanceTimeLocationEntity对象
     */
    @Override
    public DistanceTimeLocationEntity readEntity(Cursor cursor, int offset)
    {
        // Each value is read at offset plus its ordinal: with offset 3, as when three other
        // columns come first in a joined query, orderNo is read from cursor column 7 and
        // locationType from column 22. Only the nullable columns are checked with isNull; NOT NULL
        // columns are read directly.
        DistanceTimeLocationEntity entity = new DistanceTimeLocationEntity( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // EntityId
                cursor.getInt(offset + 1), // OrderBigType
                cursor.getInt(offset + 2), // OrderSmallType
                cursor.getInt(offset + 3), // OrderStatus
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // OrderNo
                cursor.getLong(offset + 5), // OrderId
                cursor.getDouble(offset + 6), // Distance
                cursor.getLong(offset + 7), // WaitTime
                cursor.getLong(offset + 8), // TotalTime
                cursor.getDouble(offset + 9), // TotalAmount
                cursor.getDouble(offset + 10), // Lat
                cursor.getDouble(offset + 11), // Lng
                cursor.getFloat(offset + 12), // Accuracy
                cursor.getDouble(offset + 13), // Altitude
                cursor.getFloat(offset + 14), // Bearing
                cursor.getFloat(offset + 15), // Speed
                cursor.getLong(offset + 16), // LocationTime
                cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // Provider
                cursor.getInt(offset + 18), // GpsAccuracyStatus
                cursor.getInt(offset + 19) // LocationType
        );
        return entity;
    }

    /**
     * 从游标读取数据到DistanceTimeLocationEntity对象
     *
     * @param cursor Cursor 游标
     * @param entity DistanceTimeLocationEntity对象
     */
    @Override
    public void readEntity(Cursor cursor, DistanceTimeLocationEntity entity, int offset)
    {
        // Refreshes an existing object in place using the same offsets as the constructing
        // overload, overwriting every field, including the key.
        entity.setEntityId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setOrderBigType(cursor.getInt(offset + 1));
        entity.setOrderSmallType(cursor.getInt(offset + 2));
        entity.setOrderStatus(cursor.getInt(offset + 3));
        entity.setOrderNo(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setOrderId(cursor.getLong(offset + 5));
        entity.setDistance(cursor.getDouble(offset + 6));
        entity.setWaitTime(cursor.getLong(offset + 7));
        entity.setTotalTime(cursor.getLong(offset + 8));
        entity.setTotalAmount(cursor.getDouble(offset + 9));
        entity.setLat(cursor.getDouble(offset + 10));
        entity.setLng(cursor.getDouble(offset + 11));
        entity.setAccuracy(cursor.getFloat(offset + 12));
        entity.setAltitude(cursor.getDouble(offset + 13));
        entity.setBearing(cursor.getFloat(offset + 14));
        entity.setSpeed(cursor.getFloat(offset + 15));
        entity.setLocationTime(cursor.getLong(offset + 16));
        entity.setProvider(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setGpsAccuracyStatus(cursor.getInt(offset + 18));
        entity.setLocationType(cursor.getInt(offset + 19));
    }

    /**
     *
     * @param entity DistanceTimeLocationEntity对象
     * @param rowId Row ID
     * @return DistanceTimeLocationEntity对象的id
     */
    @Override
    protected final Long updateKeyAfterInsert(DistanceTimeLocationEntity entity, long rowId)
    {
        // rowId is the id SQLite returned for the insert; storing it makes hasKey true, so later
        // update or delete calls can find the row.
        entity.setEntityId(rowId);
        return rowId;
    }

    //获取DistanceTimeLocationEntity对象的id
    @Override
    public Long getKey(DistanceTimeLocationEntity entity)
    {
        // A null entity yields a null key instead of an exception.
        if (entity != null) return entity.getEntityId();
        else return null;
    }

    //判断是否有DistanceTimeLocationEntity对象的id
    @Override
    public boolean hasKey(DistanceTimeLocationEntity entity)
    {
        // An entity counts as stored only once its key has been set, either by the caller or by
        // updateKeyAfterInsert.
        return entity.getEntityId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable()
    {
        // Returning true declares that these entities can be modified after construction through
        // their setters, which is what the three-argument readEntity does.
        return true;
    }
}
