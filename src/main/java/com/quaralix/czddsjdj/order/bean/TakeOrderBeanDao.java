/*
 * Maps TakeOrderBean objects to rows of the SQLite table TAKE_ORDER_BEAN through greenDAO's
 * AbstractDao, keyed by a nullable Long stored in the _id column. createTable and dropTable manage
 * the schema, bindValues writes all 55 fields of an entity into a prepared statement, and readKey
 * and the two readEntity methods pull them back out of a cursor. The Properties list, the CREATE
 * TABLE column list, the bind positions and the cursor offsets share one order: the column at
 * Properties index n is bound at position n+1 and read at offset+n. After an insert,
 * updateKeyAfterInsert puts the generated row id on the entity, so later updates, deletes and
 * refreshes can find the row by key.
 */
package com.quaralix.czddsjdj.order.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.quaralix.czddsjdj.db.entity.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * 接的单
 */
public class TakeOrderBeanDao extends AbstractDao<TakeOrderBean, Long> {

    /**
     * Table name greenDAO uses for this DAO; createTable and dropTable repeat it as a quoted
     * literal, so a rename has to change all three places.
     */
    public static final String TABLENAME = "TAKE_ORDER_BEAN";

    /**
     * Properties of entity TakeOrderBean.<br/>
     * 可以使用表名.列名的方式来获得列名
     */
    public static class Properties {
        /**
         * Index 0 and the only primary key, held as a boxed Long so a new entity can carry null
         * until SQLite assigns a row id; the Java field is entityId while the column is _id.
         */
        public final static Property entityId = new Property(0, Long.class, "entityId", true, "_id");
        public final static Property PayTime = new Property(1, long.class, "payTime", false, "PAY_TIME");
        public final static Property Setouttime = new Property(2, long.class, "setouttime", false, "SETOUTTIME");
        public final static Property CreateTime = new Property(3, long.class, "createTime", false, "CREATE_TIME");
        public final static Property Status = new Property(4, int.class, "status", false, "STATUS");
        /**
         * Maps the bean's id field to the ordinary ID column, which is separate from the _id
         * primary key; queries on this value go through CCOrderId, not entityId.
         */
        public final static Property CCOrderId = new Property(5, int.class, "id", false, "ID");
        public final static Property ServiceType = new Property(6, int.class, "serviceType", false, "SERVICE_TYPE");
        public final static Property Type = new Property(7, int.class, "type", false, "TYPE");
        public final static Property Coupon = new Property(8, int.class, "coupon", false, "COUPON");
        public final static Property People = new Property(9, int.class, "people", false, "PEOPLE");
        public final static Property TimeOut = new Property(10, int.class, "timeOut", false, "TIME_OUT");
        public final static Property AppointFlag = new Property(11, int.class, "appointFlag", false, "APPOINT_FLAG");
        public final static Property PayChannel = new Property(12, int.class, "payChannel", false, "PAY_CHANNEL");
        public final static Property PayStatus = new Property(13, int.class, "payStatus", false, "PAY_STATUS");
        public final static Property DriverId = new Property(14, int.class, "driver", false, "DRIVER");
        public final static Property MemberId = new Property(15, int.class, "member", false, "MEMBER");
        public final static Property CompanyId = new Property(16, int.class, "company", false, "COMPANY");
        /**
         * Indices 17 to 19 are booleans kept in INTEGER columns as 1 or 0; bindValues writes that
         * encoding and readEntity turns it back into a boolean.
         */
        public final static Property SetOutFlag = new Property(17, boolean.class, "setOutFlag", false, "SET_OUT_FLAG");
        public final static Property PdFlag = new Property(18, boolean.class, "pdFlag", false, "PD_FLAG");
        public final static Property AddFlag = new Property(19, boolean.class, "addFlag", false, "ADD_FLAG");
        public final static Property WaitTime = new Property(20, long.class, "waitTime", false, "WAIT_TIME");
        public final static Property ConsumeTime = new Property(21, long.class, "consumeTime", false, "CONSUME_TIME");
        public final static Property MaxWaitTime = new Property(22, double.class, "maxWaitTime", false, "MAX_WAIT_TIME");
        public final static Property WaitTimeBefore = new Property(23, long.class, "waitTimeBefore", false, "WAIT_TIME_BEFORE");
        public final static Property Distance = new Property(24, double.class, "distance", false, "DISTANCE");
        public final static Property RealDistance = new Property(25, double.class, "realDistance", false, "REAL_DISTANCE");
        public final static Property RealPay = new Property(26, double.class, "realPay", false, "REAL_PAY");
        public final static Property DistanceAmount = new Property(27, double.class, "distanceAmount", false, "DISTANCE_AMOUNT");
        public final static Property YhAmount = new Property(28, double.class, "yhAmount", false, "YH_AMOUNT");
        public final static Property Amount = new Property(29, double.class, "amount", false, "AMOUNT");
        public final static Property WaitAmount = new Property(30, double.class, "waitAmount", false, "WAIT_AMOUNT");
        public final static Property TimeOutAmount = new Property(31, double.class, "timeOutAmount", false, "TIME_OUT_AMOUNT");
        public final static Property AddAmount = new Property(32, double.class, "addAmount", false, "ADD_AMOUNT");
        public final static Property YgAmount = new Property(33, double.class, "ygAmount", false, "YG_AMOUNT");
        public final static Property BaseAmount = new Property(34, double.class, "baseAmount", false, "BASE_AMOUNT");
        public final static Property RemoteFee = new Property(35, double.class, "remoteFee", false, "REMOTE_FEE");
        public final static Property RoadToll = new Property(36, double.class, "roadToll", false, "ROAD_TOLL");
        public final static Property OtherCharges = new Property(37, double.class, "otherCharges", false, "OTHER_CHARGES");
        /**
         * Indices 38 to 49 are Strings, the only columns created without NOT NULL, so each of them
         * may be stored and read back as null.
         */
        public final static Property No = new Property(38, String.class, "no", false, "NO");
        public final static Property Phone = new Property(39, String.class, "phone", false, "PHONE");
        public final static Property ReservationAddress = new Property(40, String.class, "reservationAddress", false, "RESERVATION_ADDRESS");
        public final static Property StartAddressDetail = new Property(41, String.class, "startAddressDetail", false, "START_ADDRESS_DETAIL");
        public final static Property Destination = new Property(42, String.class, "destination", false, "DESTINATION");
        public final static Property EndAddressDetail = new Property(43, String.class, "endAddressDetail", false, "END_ADDRESS_DETAIL");
        public final static Property Message = new Property(44, String.class, "message", false, "MESSAGE");
        public final static Property Remark = new Property(45, String.class, "remark", false, "REMARK");
        public final static Property AdminRemark = new Property(46, String.class, "adminRemark", false, "ADMIN_REMARK");
        public final static Property CancelReason = new Property(47, String.class, "cancelReason", false, "CANCEL_REASON");
        public final static Property HeadPic = new Property(48, String.class, "headPic", false, "HEAD_PIC");
        public final static Property DriverPic = new Property(49, String.class, "driverPic", false, "DRIVER_PIC");
        /**
         * The coordinate columns come after the text columns. Inserting any new column before the
         * end would shift every later index, bind position and cursor offset in this class and in
         * the bean's constructor order.
         */
        public final static Property StartLatitude = new Property(50, double.class, "startLatitude", false, "START_LATITUDE");
        public final static Property StartLongitude = new Property(51, double.class, "startLongitude", false, "START_LONGITUDE");
        public final static Property EndLatitude = new Property(52, double.class, "endLatitude", false, "END_LATITUDE");
        public final static Property EndLongitude = new Property(53, double.class, "endLongitude", false, "END_LONGITUDE");
        /**
         * Last column: Properties index 54, bind position 55, cursor offset + 54.
         */
        public final static Property PointNum = new Property(54, int.class, "pointNum", false, "POINT_NUM");
    }


    public TakeOrderBeanDao(DaoConfig config) {
        super(config);
    }

    /**
     * Constructor taking the DaoSession as well as the config, which passes that session on to
     * AbstractDao.
     */
    public TakeOrderBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * 创建表
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS, so running it
        // against a database that already has the table does nothing instead of raising an SQL
        // error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Columns are listed in Properties order. Primitive Java fields get NOT NULL, longs, ints
        // and booleans become INTEGER, doubles become REAL, and the twelve String fields are
        // nullable TEXT. _id is INTEGER PRIMARY KEY, which in SQLite aliases the rowid, so an
        // insert that leaves it NULL gets the next id.
        db.execSQL("CREATE TABLE " + constraint + "\"TAKE_ORDER_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," +
                "\"PAY_TIME\" INTEGER NOT NULL ," +
                "\"SETOUTTIME\" INTEGER NOT NULL ," +
                "\"CREATE_TIME\" INTEGER NOT NULL ," +
                "\"STATUS\" INTEGER NOT NULL ," +
                "\"ID\" INTEGER NOT NULL ," +
                "\"SERVICE_TYPE\" INTEGER NOT NULL ," +
                "\"TYPE\" INTEGER NOT NULL ," +
                "\"COUPON\" INTEGER NOT NULL ," +
                "\"PEOPLE\" INTEGER NOT NULL ," +
                "\"TIME_OUT\" INTEGER NOT NULL ," +
                "\"APPOINT_FLAG\" INTEGER NOT NULL ," +
                "\"PAY_CHANNEL\" INTEGER NOT NULL ," +
                "\"PAY_STATUS\" INTEGER NOT NULL ," +
                "\"DRIVER\" INTEGER NOT NULL ," +
                "\"MEMBER\" INTEGER NOT NULL ," +
                "\"COMPANY\" INTEGER NOT NULL ," +
                "\"SET_OUT_FLAG\" INTEGER NOT NULL ," +
                "\"PD_FLAG\" INTEGER NOT NULL ," +
                "\"ADD_FLAG\" INTEGER NOT NULL ," +
                "\"WAIT_TIME\" INTEGER NOT NULL ," +
                "\"CONSUME_TIME\" INTEGER NOT NULL ," +
                "\"MAX_WAIT_TIME\" REAL NOT NULL ," +
                "\"WAIT_TIME_BEFORE\" INTEGER NOT NULL ," +
                "\"DISTANCE\" REAL NOT NULL ," +
                "\"REAL_DISTANCE\" REAL NOT NULL ," +
                "\"REAL_PAY\" REAL NOT NULL ," +
                "\"DISTANCE_AMOUNT\" REAL NOT NULL ," +
                "\"YH_AMOUNT\" REAL NOT NULL ," +
                "\"AMOUNT\" REAL NOT NULL ," +
                "\"WAIT_AMOUNT\" REAL NOT NULL ," +
                "\"TIME_OUT_AMOUNT\" REAL NOT NULL ," +
                "\"ADD_AMOUNT\" REAL NOT NULL ," +
                "\"YG_AMOUNT\" REAL NOT NULL ," +
                "\"BASE_AMOUNT\" REAL NOT NULL ," +
                "\"REMOTE_FEE\" REAL NOT NULL ," +
                "\"ROAD_TOLL\" REAL NOT NULL ," +
                "\"OTHER_CHARGES\" REAL NOT NULL ," +
                "\"NO\" TEXT," +
                "\"PHONE\" TEXT," +
                "\"RESERVATION_ADDRESS\" TEXT," +
                "\"START_ADDRESS_DETAIL\" TEXT," +
                "\"DESTINATION\" TEXT," +
                "\"END_ADDRESS_DETAIL\" TEXT," +
                "\"MESSAGE\" TEXT," +
                "\"REMARK\" TEXT," +
                "\"ADMIN_REMARK\" TEXT," +
                "\"CANCEL_REASON\" TEXT," +
                "\"HEAD_PIC\" TEXT," +
                "\"DRIVER_PIC\" TEXT," +
                "\"START_LATITUDE\" REAL NOT NULL ," +
                "\"START_LONGITUDE\" REAL NOT NULL ," +
                "\"END_LATITUDE\" REAL NOT NULL ," +
                "\"END_LONGITUDE\" REAL NOT NULL ," +
                "\"POINT_NUM\" INTEGER NOT NULL );");
    }

    /**
     * 删除表
     */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists true adds IF EXISTS so dropping a table that was never created succeeds; with
        // false a missing table makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TAKE_ORDER_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * Fills the greenDAO statement for one entity; positions are 1-based, so Properties index n
     * goes to position n+1. The SQLiteStatement overload below does the same for Android's own
     * statement type, and the two must bind identically.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, TakeOrderBean entity) {
        // Statements are reused from one entity to the next, so clearing first is what makes every
        // skipped bind below mean NULL; without it a null field would keep the value bound for the
        // previous entity.
        stmt.clearBindings();

        // The key is bound only when set. For a new entity it stays NULL, SQLite generates the id,
        // and updateKeyAfterInsert writes it back; a set key is inserted as given.
        Long entityId = entity.getEntityId();
        if (entityId != null) {
            stmt.bindLong(1, entityId);
        }
        // Primitive fields from here to position 38 are bound unconditionally, since their columns
        // are NOT NULL and a primitive has no null case.
        stmt.bindLong(2, entity.getPayTime());
        stmt.bindLong(3, entity.getSetouttime());
        stmt.bindLong(4, entity.getCreateTime());
        stmt.bindLong(5, entity.getStatus());
        // Position 6 holds the bean's id, the ID column, not the primary key bound at position 1.
        stmt.bindLong(6, entity.getId());
        stmt.bindLong(7, entity.getServiceType());
        stmt.bindLong(8, entity.getType());
        stmt.bindLong(9, entity.getCoupon());
        stmt.bindLong(10, entity.getPeople());
        stmt.bindLong(11, entity.getTimeOut());
        stmt.bindLong(12, entity.getAppointFlag());
        stmt.bindLong(13, entity.getPayChannel());
        stmt.bindLong(14, entity.getPayStatus());
        stmt.bindLong(15, entity.getDriver());
        stmt.bindLong(16, entity.getMember());
        stmt.bindLong(17, entity.getCompany());
        // true is stored as 1 and false as 0, the encoding readEntity expects when it checks for a
        // nonzero value.
        stmt.bindLong(18, entity.getSetOutFlag() ? 1L : 0L);
        stmt.bindLong(19, entity.getPdFlag() ? 1L : 0L);
        stmt.bindLong(20, entity.getAddFlag() ? 1L : 0L);
        stmt.bindLong(21, entity.getWaitTime());
        stmt.bindLong(22, entity.getConsumeTime());
        // maxWaitTime is a double sitting between two long columns, so each bind call has to
        // follow its own column's Java type, not that of its neighbours.
        stmt.bindDouble(23, entity.getMaxWaitTime());
        stmt.bindLong(24, entity.getWaitTimeBefore());
        stmt.bindDouble(25, entity.getDistance());
        stmt.bindDouble(26, entity.getRealDistance());
        stmt.bindDouble(27, entity.getRealPay());
        stmt.bindDouble(28, entity.getDistanceAmount());
        stmt.bindDouble(29, entity.getYhAmount());
        stmt.bindDouble(30, entity.getAmount());
        stmt.bindDouble(31, entity.getWaitAmount());
        stmt.bindDouble(32, entity.getTimeOutAmount());
        stmt.bindDouble(33, entity.getAddAmount());
        stmt.bindDouble(34, entity.getYgAmount());
        stmt.bindDouble(35, entity.getBaseAmount());
        stmt.bindDouble(36, entity.getRemoteFee());
        stmt.bindDouble(37, entity.getRoadToll());
        stmt.bindDouble(38, entity.getOtherCharges());

        // Each String is bound only when non-null; a null leaves the cleared slot NULL, which the
        // nullable TEXT column accepts. An empty string is bound as it is and comes back empty,
        // not null.
        String no = entity.getNo();
        if (no != null) {
            stmt.bindString(39, no);
        }

        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(40, phone);
        }

        String reservationAddress = entity.getReservationAddress();
        if (reservationAddress != null) {
            stmt.bindString(41, reservationAddress);
        }

        String startAddressDetail = entity.getStartAddressDetail();
        if (startAddressDetail != null) {
            stmt.bindString(42, startAddressDetail);
        }

        String destination = entity.getDestination();
        if (destination != null) {
            stmt.bindString(43, destination);
        }

        String endAddressDetail = entity.getEndAddressDetail();
        if (endAddressDetail != null) {
            stmt.bindString(44, endAddressDetail);
        }

        String message = entity.getMessage();
        if (message != null) {
            stmt.bindString(45, message);
        }

        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(46, remark);
        }

        String adminRemark = entity.getAdminRemark();
        if (adminRemark != null) {
            stmt.bindString(47, adminRemark);
        }

        String cancelReason = entity.getCancelReason();
        if (cancelReason != null) {
            stmt.bindString(48, cancelReason);
        }

        String headPic = entity.getHeadPic();
        if (headPic != null) {
            stmt.bindString(49, headPic);
        }

        String driverPic = entity.getDriverPic();
        if (driverPic != null) {
            stmt.bindString(50, driverPic);
        }
        // Coordinates are primitive doubles with NOT NULL columns, so whatever value the bean
        // returns, including 0.0, is stored as a number and never as NULL.
        stmt.bindDouble(51, entity.getStartLatitude());
        stmt.bindDouble(52, entity.getStartLongitude());
        stmt.bindDouble(53, entity.getEndLatitude());
        stmt.bindDouble(54, entity.getEndLongitude());
        // Last slot, 55, matching the number of columns in createTable.
        stmt.bindLong(55, entity.getPointNum());
    }

    /**
     * Same binding for Android's SQLiteStatement; any column change has to be made in both
     * overloads, in createTable and in both readEntity methods.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TakeOrderBean entity) {
        // Cleared for the same reason as in the other overload: skipped binds for null values must
        // leave NULL behind.
        stmt.clearBindings();

        // A null key stays unbound here as well, so SQLite picks the row id.
        Long entityId = entity.getEntityId();
        if (entityId != null) {
            stmt.bindLong(1, entityId);
        }
        stmt.bindLong(2, entity.getPayTime());
        stmt.bindLong(3, entity.getSetouttime());
        stmt.bindLong(4, entity.getCreateTime());
        stmt.bindLong(5, entity.getStatus());
        stmt.bindLong(6, entity.getId());
        stmt.bindLong(7, entity.getServiceType());
        stmt.bindLong(8, entity.getType());
        stmt.bindLong(9, entity.getCoupon());
        stmt.bindLong(10, entity.getPeople());
        stmt.bindLong(11, entity.getTimeOut());
        stmt.bindLong(12, entity.getAppointFlag());
        stmt.bindLong(13, entity.getPayChannel());
        stmt.bindLong(14, entity.getPayStatus());
        stmt.bindLong(15, entity.getDriver());
        stmt.bindLong(16, entity.getMember());
        stmt.bindLong(17, entity.getCompany());
        // Booleans are written as 1 or 0, the same encoding as the other overload.
        stmt.bindLong(18, entity.getSetOutFlag() ? 1L : 0L);
        stmt.bindLong(19, entity.getPdFlag() ? 1L : 0L);
        stmt.bindLong(20, entity.getAddFlag() ? 1L : 0L);
        stmt.bindLong(21, entity.getWaitTime());
        stmt.bindLong(22, entity.getConsumeTime());
        stmt.bindDouble(23, entity.getMaxWaitTime());
        stmt.bindLong(24, entity.getWaitTimeBefore());
        stmt.bindDouble(25, entity.getDistance());
        stmt.bindDouble(26, entity.getRealDistance());
        stmt.bindDouble(27, entity.getRealPay());
        stmt.bindDouble(28, entity.getDistanceAmount());
        stmt.bindDouble(29, entity.getYhAmount());
        stmt.bindDouble(30, entity.getAmount());
        stmt.bindDouble(31, entity.getWaitAmount());
        stmt.bindDouble(32, entity.getTimeOutAmount());
        stmt.bindDouble(33, entity.getAddAmount());
        stmt.bindDouble(34, entity.getYgAmount());
        stmt.bindDouble(35, entity.getBaseAmount());
        stmt.bindDouble(36, entity.getRemoteFee());
        stmt.bindDouble(37, entity.getRoadToll());
        stmt.bindDouble(38, entity.getOtherCharges());

        // The nullable Strings at positions 39 to 50 follow the same skip-on-null rule as in the
        // other overload.
        String no = entity.getNo();
        if (no != null) {
            stmt.bindString(39, no);
        }

        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(40, phone);
        }

        String reservationAddress = entity.getReservationAddress();
        if (reservationAddress != null) {
            stmt.bindString(41, reservationAddress);
        }

        String startAddressDetail = entity.getStartAddressDetail();
        if (startAddressDetail != null) {
            stmt.bindString(42, startAddressDetail);
        }

        String destination = entity.getDestination();
        if (destination != null) {
            stmt.bindString(43, destination);
        }

        String endAddressDetail = entity.getEndAddressDetail();
        if (endAddressDetail != null) {
            stmt.bindString(44, endAddressDetail);
        }

        String message = entity.getMessage();
        if (message != null) {
            stmt.bindString(45, message);
        }

        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(46, remark);
        }

        String adminRemark = entity.getAdminRemark();
        if (adminRemark != null) {
            stmt.bindString(47, adminRemark);
        }

        String cancelReason = entity.getCancelReason();
        if (cancelReason != null) {
            stmt.bindString(48, cancelReason);
        }

        String headPic = entity.getHeadPic();
        if (headPic != null) {
            stmt.bindString(49, headPic);
        }

        String driverPic = entity.getDriverPic();
        if (driverPic != null) {
            stmt.bindString(50, driverPic);
        }
        // Coordinates and pointNum close the row at positions 51 to 55, with no null handling
        // because their columns are NOT NULL.
        stmt.bindDouble(51, entity.getStartLatitude());
        stmt.bindDouble(52, entity.getStartLongitude());
        stmt.bindDouble(53, entity.getEndLatitude());
        stmt.bindDouble(54, entity.getEndLongitude());
        stmt.bindLong(55, entity.getPointNum());
    }

    /**
     * Reads only the key column at offset + 0 and turns SQL NULL into a null Long, which getLong
     * alone cannot express.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public TakeOrderBean readEntity(Cursor cursor, int offset) {
        // Builds a new entity from one row through the all-fields constructor, whose argument
        // order must match the column order exactly. Booleans are read as getShort(...) != 0.
        // offset lets greenDAO read this entity from a cursor whose row holds other columns first:
        // with offset 10 the no column is read at index 48.
        TakeOrderBean entity = new TakeOrderBean(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // entityId
                cursor.getLong(offset + 1), // payTime
                cursor.getLong(offset + 2), // setouttime
                cursor.getLong(offset + 3), // createTime
                cursor.getInt(offset + 4), // status
                cursor.getInt(offset + 5), // id
                cursor.getInt(offset + 6), // serviceType
                cursor.getInt(offset + 7), // type
                cursor.getInt(offset + 8), // coupon
                cursor.getInt(offset + 9), // people
                cursor.getInt(offset + 10), // timeOut
                cursor.getInt(offset + 11), // appointFlag
                cursor.getInt(offset + 12), // payChannel
                cursor.getInt(offset + 13), // payStatus
                cursor.getInt(offset + 14), // driver
                cursor.getInt(offset + 15), // member
                cursor.getInt(offset + 16), // company
                cursor.getShort(offset + 17) != 0, // SetOutFlag
                cursor.getShort(offset + 18) != 0, // PdFlag
                cursor.getShort(offset + 19) != 0, // AddFlag
                cursor.getLong(offset + 20), // waitTime
                cursor.getLong(offset + 21), // consumeTime
                cursor.getDouble(offset + 22), // maxWaitTime
                cursor.getLong(offset + 23), // waitTimeBefore
                cursor.getDouble(offset + 24), // distance
                cursor.getDouble(offset + 25), // realDistance
                cursor.getDouble(offset + 26), // realPay
                cursor.getDouble(offset + 27), // distanceAmount
                cursor.getDouble(offset + 28), // yhAmount
                cursor.getDouble(offset + 29), // amount
                cursor.getDouble(offset + 30), // waitAmount
                cursor.getDouble(offset + 31), // timeOutAmount
                cursor.getDouble(offset + 32), // addAmount
                cursor.getDouble(offset + 33), // ygAmount
                cursor.getDouble(offset + 34), // baseAmount
                cursor.getDouble(offset + 35), // remoteFee
                cursor.getDouble(offset + 36), // roadToll
                cursor.getDouble(offset + 37), // otherCharges
                cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38), // no
                cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39), // phone
                cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40), // reservationAddress
                cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41), // startAddressDetail
                cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42), // destination
                cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43), // endAddressDetail
                cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44), // message
                cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45), // remark
                cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46), // adminRemark
                cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47), // cancelReason
                cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48), // headPic
                cursor.isNull(offset + 49) ? null : cursor.getString(offset + 49), // driverPic
                cursor.getDouble(offset + 50), // startLatitude
                cursor.getDouble(offset + 51), // startLongitude
                cursor.getDouble(offset + 52), // endLatitude
                cursor.getDouble(offset + 53), // endLongitude
                cursor.getInt(offset + 54) // pointNum
        );
        // The new object already carries the row's key, so hasKey on it is true whenever _id was
        // not NULL.
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, TakeOrderBean entity, int offset) {
        // Overwrites every field of an existing entity in place instead of creating one, so
        // references other code holds stay valid; the key is set first, with SQL NULL becoming a
        // null Long as in the constructor path.
        entity.setEntityId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPayTime(cursor.getLong(offset + 1));
        entity.setSetouttime(cursor.getLong(offset + 2));
        entity.setCreateTime(cursor.getLong(offset + 3));
        entity.setStatus(cursor.getInt(offset + 4));
        entity.setId(cursor.getInt(offset + 5));
        entity.setServiceType(cursor.getInt(offset + 6));
        entity.setType(cursor.getInt(offset + 7));
        entity.setCoupon(cursor.getInt(offset + 8));
        entity.setPeople(cursor.getInt(offset + 9));
        entity.setTimeOut(cursor.getInt(offset + 10));
        entity.setAppointFlag(cursor.getInt(offset + 11));
        entity.setPayChannel(cursor.getInt(offset + 12));
        entity.setPayStatus(cursor.getInt(offset + 13));
        entity.setDriver(cursor.getInt(offset + 14));
        entity.setMember(cursor.getInt(offset + 15));
        entity.setCompany(cursor.getInt(offset + 16));
        // getShort != 0 reverses the 1/0 encoding; any nonzero stored value, such as 2 written by
        // other SQL, reads as true.
        entity.setSetOutFlag(cursor.getShort(offset + 17) != 0);
        entity.setPdFlag(cursor.getShort(offset + 18) != 0);
        entity.setAddFlag(cursor.getShort(offset + 19) != 0);
        entity.setWaitTime(cursor.getLong(offset + 20));
        entity.setConsumeTime(cursor.getLong(offset + 21));
        entity.setMaxWaitTime(cursor.getDouble(offset + 22));
        entity.setWaitTimeBefore(cursor.getLong(offset + 23));
        entity.setDistance(cursor.getDouble(offset + 24));
        entity.setRealDistance(cursor.getDouble(offset + 25));
        entity.setRealPay(cursor.getDouble(offset + 26));
        entity.setDistanceAmount(cursor.getDouble(offset + 27));
        entity.setYhAmount(cursor.getDouble(offset + 28));
        entity.setAmount(cursor.getDouble(offset + 29));
        entity.setWaitAmount(cursor.getDouble(offset + 30));
        entity.setTimeOutAmount(cursor.getDouble(offset + 31));
        entity.setAddAmount(cursor.getDouble(offset + 32));
        entity.setYgAmount(cursor.getDouble(offset + 33));
        entity.setBaseAmount(cursor.getDouble(offset + 34));
        entity.setRemoteFee(cursor.getDouble(offset + 35));
        entity.setRoadToll(cursor.getDouble(offset + 36));
        entity.setOtherCharges(cursor.getDouble(offset + 37));
        // These reads check isNull because the TEXT columns allow NULL, so the setters receive
        // null and not a string.
        entity.setNo(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
        entity.setPhone(cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39));
        entity.setReservationAddress(cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40));
        entity.setStartAddressDetail(cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41));
        entity.setDestination(cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42));
        entity.setEndAddressDetail(cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43));
        entity.setMessage(cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44));
        entity.setRemark(cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45));
        entity.setAdminRemark(cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46));
        entity.setCancelReason(cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47));
        entity.setHeadPic(cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48));
        entity.setDriverPic(cursor.isNull(offset + 49) ? null : cursor.getString(offset + 49));
        // The numeric columns are NOT NULL, so they are read without isNull checks.
        entity.setStartLatitude(cursor.getDouble(offset + 50));
        entity.setStartLongitude(cursor.getDouble(offset + 51));
        entity.setEndLatitude(cursor.getDouble(offset + 52));
        entity.setEndLongitude(cursor.getDouble(offset + 53));
        // Final column at offset + 54, matching the constructor's last argument.
        entity.setPointNum(cursor.getInt(offset + 54));
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final Long updateKeyAfterInsert(TakeOrderBean entity, long rowId) {
        // Receives SQLite's rowid after an insert; since _id is INTEGER PRIMARY KEY it equals the
        // key. For example, an insert returning 42 sets entityId to 42 and hands 42 back to
        // greenDAO as the key.
        entity.setEntityId(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(TakeOrderBean entity) {
        // A null entity yields a null key instead of an exception; otherwise the result is
        // entityId, which is itself null before the first insert.
        if (entity != null) {
            return entity.getEntityId();
        } else {
            return null;
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public boolean hasKey(TakeOrderBean entity) {
        // The entity is dereferenced without a check, so callers must pass a non-null one; the
        // result is false while entityId is still null, as for an object built before its first
        // insert.
        return entity.getEntityId() != null;
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that entity objects may be changed after creation,
        // which is what lets it write keys back through updateKeyAfterInsert and refill fields
        // through the in-place readEntity.
        return true;
    }

}
