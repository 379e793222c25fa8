/*
 * Plain data holder for one row of PUSH_ENTITY as read and written by PushEntityDao: a nullable
 * row key, a long uniquelyId and two int codes, title and pushType.
 */
package com.quaralix.czddsjdj.db.entity;

import com.zalnonix.ui.bean.BaseBean;

public class PushEntity extends BaseBean
{
    /**
     * Stays null until an insert, when PushEntityDao writes the SQLite row id here.
     */
    private Long entityId;

    private long uniquelyId;
    private int title; // 标题
    private int pushType; // 推送type

    /**
     * Leaves entityId null, so inserting this object lets SQLite assign the key.
     */
    public PushEntity(long uniquelyId, int title, int pushType)
    {
        this.uniquelyId = uniquelyId;
        this.title = title;
        this.pushType = pushType;
    }

    /**
     * PushEntityDao.readEntity calls this constructor with values in column order.
     */
    public PushEntity(Long entityId, long uniquelyId, int title, int pushType)
    {
        this.entityId = entityId;
        this.uniquelyId = uniquelyId;
        this.title = title;
        this.pushType = pushType;
    }

    public PushEntity()
    {

    }

    public Long getEntityId()
    {
        return entityId;
    }

    public void setEntityId(Long entityId)
    {
        this.entityId = entityId;
    }

    public long getUniquelyId()
    {
        return uniquelyId;
    }

    public void setUniquelyId(long uniquelyId)
    {
        this.uniquelyId = uniquelyId;
    }

    public int getTitle()
    {
        return title;
    }

    public void setTitle(int title)
    {
        this.title = title;
    }

    public int getPushType()
    {
        return pushType;
    }

    public void setPushType(int pushType)
    {
        this.pushType = pushType;
    }

    @Override
    public String toString()
    {
        return "PushEntity{" +
                "entityId=" + entityId +
                ", uniquelyId=" + uniquelyId +
                ", title=" + title +
                ", pushType=" + pushType +
                '}';
    }
}
