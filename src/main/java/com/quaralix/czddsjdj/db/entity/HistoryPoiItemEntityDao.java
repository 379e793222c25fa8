/*
 * Maps HistoryPoiItemEntity objects to the HISTORY_POI_ITEM_ENTITY table for greenDAO: the _id
 * key, ten nullable text columns and two required REAL coordinates. Writes go through texts, which
 * lists the text fields in column order so that one loop binds them. Reads go through text, which
 * turns SQL NULL into null. Properties, createTable, texts, both bindValues and both readEntity
 * overloads all depend on one column order, so a change to that order must be made in every one of
 * them.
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
 * 描述：HistoryPoiItemEntity操作数据库(历史Poi表)
 * <p/>
 */
public class HistoryPoiItemEntityDao extends AbstractDao<HistoryPoiItemEntity, Long> {

    public static final String TABLENAME = "HISTORY_POI_ITEM_ENTITY";

    /**
     * HistoryPoiItemEntity里的属性，ordinal = 列序号 = 绑定序号 - 1 = 游标偏移
     */
    public static class Properties {
        /**
         * Ordinals 1 to 10 are the text columns that texts returns in this same order, and 11 and
         * 12 are the coordinates.
         */
        public final static Property EntityId = new Property(0, Long.class, "entityId", true, "_id");
        public final static Property PoiId = new Property(1, String.class, "poiId", false, "POI_ID");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property Snippet = new Property(3, String.class, "snippet", false, "SNIPPET");
        public final static Property AdCode = new Property(4, String.class, "adCode", false, "AD_CODE");
        public final static Property AdName = new Property(5, String.class, "adName", false, "AD_NAME");
        public final static Property CityCode = new Property(6, String.class, "cityCode", false, "CITY_CODE");
        public final static Property CityName = new Property(7, String.class, "cityName", false, "CITY_NAME");
        public final static Property ProvinceCode = new Property(8, String.class, "provinceCode", false, "PROVINCE_CODE");
        public final static Property ProvinceName = new Property(9, String.class, "provinceName", false, "PROVINCE_NAME");
        public final static Property Postcode = new Property(10, String.class, "postcode", false, "POSTCODE");
        public final static Property Latitude = new Property(11, double.class, "latitude", false, "LATITUDE");
        public final static Property Longitude = new Property(12, double.class, "longitude", false, "LONGITUDE");
    }

    public HistoryPoiItemEntityDao(DaoConfig config) {
        super(config);
    }

    public HistoryPoiItemEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    //创建表
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, creating the table again is a no-op.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        StringBuilder sb = new StringBuilder();
        sb.append("CREATE TABLE ").append(constraint).append("\"" + TABLENAME + "\" (");
        sb.append("\"_id\" INTEGER PRIMARY KEY ,");
        sb.append("\"POI_ID\" TEXT,");
        sb.append("\"TITLE\" TEXT,");
        sb.append("\"SNIPPET\" TEXT,");
        sb.append("\"AD_CODE\" TEXT,");
        sb.append("\"AD_NAME\" TEXT,");
        sb.append("\"CITY_CODE\" TEXT,");
        sb.append("\"CITY_NAME\" TEXT,");
        sb.append("\"PROVINCE_CODE\" TEXT,");
        sb.append("\"PROVINCE_NAME\" TEXT,");
        sb.append("\"POSTCODE\" TEXT,");
        // NOT NULL matches the primitive doubles, so readEntity uses getDouble without a null
        // check.
        sb.append("\"LATITUDE\" REAL NOT NULL ,");
        sb.append("\"LONGITUDE\" REAL NOT NULL );");
        db.execSQL(sb.toString());
    }

    //删除表
    public static void dropTable(Database db, boolean ifExists) {
        // Without ifExists, dropping a missing table makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"" + TABLENAME + "\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HistoryPoiItemEntity entity) {
        // Clearing first means each null text and a null key bind as NULL rather than as any
        // earlier value.
        stmt.clearBindings();
        Long entityId = entity.getEntityId();
        // An unbound _id lets SQLite assign the row id that updateKeyAfterInsert copies back.
        if (entityId != null) stmt.bindLong(1, entityId);
        String[] texts = texts(entity);
        // The bind index is the array index plus two: texts[0], the poiId, goes to 2 and texts[9],
        // the postcode, goes to 11, which leaves 12 and 13 for the coordinates.
        for (int i = 0; i < texts.length; i++) {
            if (texts[i] != null) stmt.bindString(i + 2, texts[i]);
        }
        // These indices follow the ten text bindings, so adding a text field shifts both of them.
        stmt.bindDouble(12, entity.getLatitude());
        stmt.bindDouble(13, entity.getLongitude());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, HistoryPoiItemEntity entity) {
        // Same bindings as the DatabaseStatement overload.
        stmt.clearBindings();
        Long entityId = entity.getEntityId();
        if (entityId != null) stmt.bindLong(1, entityId);
        String[] texts = texts(entity);
        for (int i = 0; i < texts.length; i++) {
            if (texts[i] != null) stmt.bindString(i + 2, texts[i]);
        }
        stmt.bindDouble(12, entity.getLatitude());
        stmt.bindDouble(13, entity.getLongitude());
    }

    /**
     * The TEXT columns 1..10 in column order.
     */
    private static String[] texts(HistoryPoiItemEntity entity) {
        // Position i must equal Properties ordinal i + 1. An eleventh entry would bind to 12,
        // where latitude then overwrites it.
        return new String[]{entity.getPoiId(), entity.getTitle(), entity.getSnippet(), entity.getAdCode(),
                entity.getAdName(), entity.getCityCode(), entity.getCityName(), entity.getProvinceCode(),
                entity.getProvinceName(), entity.getPostcode()};
    }

    /**
     * Reads one text column, mapping SQL NULL to null instead of calling getString on it.
     */
    private static String text(Cursor cursor, int index) {
        return cursor.isNull(index) ? null : cursor.getString(index);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin, and the key is the first of them.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public HistoryPoiItemEntity readEntity(Cursor cursor, int offset) {
        // Cursor offsets 1 to 10 mirror bind indices 2 to 11, so offset + k reads the column
        // written at bind index k + 1.
        return new HistoryPoiItemEntity(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // EntityId
                text(cursor, offset + 1), // PoiId
                text(cursor, offset + 2), // Title
                text(cursor, offset + 3), // Snippet
                text(cursor, offset + 4), // AdCode
                text(cursor, offset + 5), // AdName
                text(cursor, offset + 6), // CityCode
                text(cursor, offset + 7), // CityName
                text(cursor, offset + 8), // ProvinceCode
                text(cursor, offset + 9), // ProvinceName
                text(cursor, offset + 10), // Postcode
                cursor.getDouble(offset + 11), // Latitude
                cursor.getDouble(offset + 12) // Longitude
        );
    }

    @Override
    public void readEntity(Cursor cursor, HistoryPoiItemEntity entity, int offset) {
        // Refreshes every field of an existing instance, the key included, from the same thirteen
        // columns.
        entity.setEntityId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPoiId(text(cursor, offset + 1));
        entity.setTitle(text(cursor, offset + 2));
        entity.setSnippet(text(cursor, offset + 3));
        entity.setAdCode(text(cursor, offset + 4));
        entity.setAdName(text(cursor, offset + 5));
        entity.setCityCode(text(cursor, offset + 6));
        entity.setCityName(text(cursor, offset + 7));
        entity.setProvinceCode(text(cursor, offset + 8));
        entity.setProvinceName(text(cursor, offset + 9));
        entity.setPostcode(text(cursor, offset + 10));
        entity.setLatitude(cursor.getDouble(offset + 11));
        entity.setLongitude(cursor.getDouble(offset + 12));
    }

    @Override
    protected final Long updateKeyAfterInsert(HistoryPoiItemEntity entity, long rowId) {
        // Storing rowId gives the entity the key that getKey and hasKey then report.
        entity.setEntityId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(HistoryPoiItemEntity entity) {
        // Null-safe, while hasKey dereferences entity and throws on null.
        if (entity != null) return entity.getEntityId();
        else return null;
    }

    @Override
    public boolean hasKey(HistoryPoiItemEntity entity) {
        return entity.getEntityId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
