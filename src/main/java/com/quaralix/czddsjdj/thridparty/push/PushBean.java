/*
 * Carries one pass-through push message and records its id in the local database, so a repeated
 * delivery can be detected. The message handler reads title as the message kind and content as a
 * nested JSON payload. It calls hasPushId before insertPushId.
 */
package com.quaralix.czddsjdj.thridparty.push;

import com.quaralix.czddsjdj.db.CityDatabase;
import com.quaralix.czddsjdj.db.entity.PushEntity;
import com.quaralix.czddsjdj.db.entity.PushEntityDao;
import com.zalnonix.http.ParamName;
import com.zalnonix.ui.bean.BaseBean;
import com.zalnonix.utils.LogUtils;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * 透传推送，司机获取得到的乘客订单信息等
 */

public class PushBean extends BaseBean {

    @ParamName("uniquelyId")
    private long uniquelyId;

    /**
     * An integer kind code, not text; the handler acts on the values 1 and 4.
     */
    @ParamName("title")
    private int title;

    @ParamName("pushType")
    private int pushType;

    @ParamName("content")
    private String content;

    public PushBean() {
    }

    public PushBean(long uniquelyId, int title, int pushType, String content) {
        this.uniquelyId = uniquelyId;
        this.title = title;
        this.pushType = pushType;
        this.content = content;
    }

    public long getUniquelyId() {
        return uniquelyId;
    }

    public void setUniquelyId(long uniquelyId) {
        this.uniquelyId = uniquelyId;
    }

    public int getTitle() {
        return title;
    }

    public void setTitle(int title) {
        this.title = title;
    }

    public int getPushType() {
        return pushType;
    }

    public void setPushType(int pushType) {
        this.pushType = pushType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public String toString() {
        return "PushBean{" +
                "uniquelyId=" + uniquelyId +
                ", title=" + title +
                ", pushType=" + pushType +
                ", content=" + content +
                '}';
    }

    /**
     * 保存Id
     */
    public void insertPushId() {
        // Insertion is serialised on the PushBean class lock, the same monitor that the static
        // synchronized hasPushId holds.
        synchronized (PushBean.class) {
            // Only the id, title and push type are stored; the content payload is not persisted.
            CityDatabase.getInstance().getDaoSession()
                    .getPushEntityDao().insert(
                    new PushEntity(getUniquelyId(), getTitle(), getPushType())
            );
        }
    }

    /**
     * 是否已存在
     */
    public static synchronized boolean hasPushId(long id) {
        synchronized (CityDatabase.class) {
            // Counts the stored rows with this uniquelyId. Any count above zero means the message
            // was already seen, so duplicate rows still give true.
            QueryBuilder<PushEntity> queryBuilder = CityDatabase.getInstance().getDaoSession()
                    .getPushEntityDao().queryBuilder();
            queryBuilder.where(PushEntityDao.Properties.UniquelyId.eq(id));
            long count = queryBuilder.buildCount().count();
            LogUtils.i(count);
            return count > 0 ? true : false;
        }
    }
}
