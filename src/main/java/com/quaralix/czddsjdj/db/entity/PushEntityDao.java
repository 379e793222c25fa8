/*
 * Maps PushEntity objects to rows of the PUSH_ENTITY table through greenDAO. Each row holds a
 * nullable _id key and three NOT NULL integer columns: uniquelyId, title and pushType. Static
 * createTable and dropTable manage the table, bindValues writes fields by index, and readKey and
 * readEntity read them back at matching offsets. updateKeyAfterInsert copies the new row id into
 * the entity. The Properties ordinals, the column list, the bind indexes and the cursor offsets
 * must stay in the same order.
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
 * 描述：PushEntity操作数据库
 * <p/>
 */
public class PushEntityDao extends AbstractDao<PushEntity, Long>
{

    /**
     * All generated SQL uses this table name, so renaming it orphans the rows in existing
     * databases.
     */
    public static final String TABLENAME = "PUSH_ENTITY";

    /**
     *PushEntity 属性类
     */
    public static class Properties
    {
        /**
         * Each ordinal is the cursor offset and one less than the bind index; only _id is flagged
         * as the primary key.
         */
        public final static Property EntityId = new Property(0, Long.class, "entityId", true, "_id");
        public final static Property UniquelyId = new Property(1, Long.TYPE, "uniquelyId", false, "UNIQUELY_ID");
        public final static Property Title = new Property(2, int.class, "title", false, "TITLE");
        public final static Property PushType = new Property(3, int.class, "pushType", false, "PUSH_TYPE");
    };

    //创建表
    public static void createTable(Database db, boolean ifNotExists)
    {
        // With ifNotExists true an existing table is left as is; with false, execSQL fails if the
        // table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        StringBuilder sb = new StringBuilder();
        sb.append("CREATE TABLE ").append(constraint).append("\"" + TABLENAME + "\" (");
        sb.append("\"_id\" INTEGER PRIMARY KEY ,");
        sb.append("\"UNIQUELY_ID\" INTEGER NOT NULL ,");
        sb.append("\"TITLE\" INTEGER NOT NULL ,");
        sb.append("\"PUSH_TYPE\" INTEGER NOT NULL );");
        db.execSQL(sb.toString());
    }

    //删除表
    public static void dropTable(Database db, boolean ifExists)
    {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"" + TABLENAME + "\"";
        db.execSQL(sql);
    }

    public PushEntityDao(DaoConfig config)
    {
        super(config);
    }

    public PushEntityDao(DaoConfig config, DaoSession daoSession)
    {
        super(config, daoSession);
    }

    /**
     * 将PushEntity对象的值绑定到语句
     * @param stmt DatabaseStatement对象
     * @param entity PushEntity对象
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, PushEntity entity)
    {
        // Clearing first means a null key leaves index 1 as NULL instead of keeping the previous
        // entity's id on a reused statement, so SQLite assigns a fresh id on insert.
        stmt.clearBindings();

        Long EntityId = entity.getEntityId();
        if (null != EntityId)
        {
            stmt.bindLong(1, EntityId);
        }
        // Bind indexes are ordinals plus one: uniquelyId goes to 2 and pushType to 4.
        stmt.bindLong(2, entity.getUniquelyId());
        stmt.bindLong(3, entity.getTitle());
        stmt.bindLong(4, entity.getPushType());
    }

    /**
     * This overload for the raw Android statement must bind the same indexes as the
     * DatabaseStatement overload.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, PushEntity entity)
    {
        stmt.clearBindings();

        Long EntityId = entity.getEntityId();
        if (null != EntityId)
        {
            stmt.bindLong(1, EntityId);
        }
        stmt.bindLong(2, entity.getUniquelyId());
        stmt.bindLong(3, entity.getTitle());
        stmt.bindLong(4, entity.getPushType());
    }

    @Override
    public Long readKey(Cursor cursor, int offset)
    {
        // Reads _id at the start of this entity's columns; NULL gives null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * 获取PushEntity对象的实体
     *
     * @param cursor Cursor 游标
     * @param offset int 偏移量
     * @return PushEntity对象
     */
    @Override
    public PushEntity readEntity(Cursor cursor, int offset)
    {
        // Reads offset plus each ordinal, so with offset 2 the key comes from column 2 and
        // pushType from column 5.
        PushEntity entity = new PushEntity( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // EntityId
                cursor.getLong(offset + 1), // UniquelyId
                cursor.getInt(offset + 2), // Title
                cursor.getInt(offset + 3) // PushType
        );
        return entity;
    }

    /**
     * 从游标读取数据到PushEntity对象
     *
     * @param cursor Cursor 游标
     * @param entity PushEntity对象
     */
    @Override
    public void readEntity(Cursor cursor, PushEntity entity, int offset)
    {
        // Overwrites every field of an existing object, the key included.
        entity.setEntityId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUniquelyId(cursor.getLong(offset + 1));
        entity.setTitle(cursor.getInt(offset + 2));
        entity.setPushType(cursor.getInt(offset + 3));
    }

    /**
     *
     * @param entity PushEntity对象
     * @param rowId Row ID
     * @return PushEntity对象的id
     */
    @Override
    protected final Long updateKeyAfterInsert(PushEntity entity, long rowId)
    {
        // Stores the inserted row's id, after which hasKey returns true.
        entity.setEntityId(rowId);
        return rowId;
    }

    //获取PushEntity对象的id
    @Override
    public Long getKey(PushEntity entity)
    {
        // A null entity yields a null key instead of an exception.
        if (entity != null) return entity.getEntityId();
        else return null;
    }

    //判断是否有PushEntity对象的id
    @Override
    public boolean hasKey(PushEntity entity)
    {
        // True only once entityId has been set, either by the caller or after an insert.
        return entity.getEntityId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable()
    {
        // Declares that entities can be modified after construction, as the setter-based
        // readEntity does.
        return true;
    }
}
