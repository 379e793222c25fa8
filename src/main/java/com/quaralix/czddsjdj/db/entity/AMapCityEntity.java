/*
 * Holds one administrative region row (province, city or district) and the static lookups over the
 * table that stores these rows. All static lookups except the parent lookup go through getAll,
 * which builds a greenDAO query on the CityDatabase session and sorts it by name. getAll adds a
 * name substring filter, an exact adcode filter and a level filter, each only when its argument is
 * non-empty. getCityAMapCityEntity climbs from a district to the row named by its parent code. The
 * class also feeds an indexed list through IndexableEntity, which reads and writes the name field.
 */
package com.quaralix.czddsjdj.db.entity;

import android.text.TextUtils;

import com.blankj.utilcode.util.EmptyUtils;
import com.quaralix.czddsjdj.db.CityDatabase;
import com.zalnonix.utils.LogUtils;
import com.zalnonix.utils.PinyinUtils;

import java.io.Serializable;
import java.util.List;

import me.yokeyword.indexablerv.IndexableEntity;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * 高德地图行政区域信息表
 */
public class AMapCityEntity implements Serializable, IndexableEntity {
    private static final long serialVersionUID = -190734710746841476L;
    private Long entityId;
    /**
     * Plain int set by the constructors, separate from entityId.
     */
    private int id;//id
    private String name;//行政区域名称
    private String firstPY;//首字母
    private String adcode;//adCode
    private String citycode;//cityCode
    /**
     * Lookups below match this field against the exact lowercase strings "province", "city" and
     * "district".
     */
    private String level;//级别:province city district
    /**
     * Holds the adcode of the enclosing region; getCityAMapCityEntity and
     * getAMapCityEntitiesByParent match it against other rows' adcode.
     */
    private String parent;//父级

    /**
     * 获取具体的行政区域对象
     *
     * @param adcode 行政区域的adCode
     * @param level  区域级别，可以为province,city,district，其他值(如all)不按级别筛选
     */
    public static AMapCityEntity getAMapCityEntity(String adcode, String level) {
        // getAll sorts by name ascending, so if several rows share an adcode the one with the
        // smallest name wins; a null or empty result gives null.
        List<AMapCityEntity> aMapCityEntities = getAll(null, adcode, level, true);
        return EmptyUtils.isNotEmpty(aMapCityEntities) ? aMapCityEntities.get(0) : null;
    }

    /**
     * 获取城市的对象，根据传递过来的adCode，找出城市对象信息。
     * 比如，传入的adCode为北京区域的adCode，那么返回的就是北京城市的行政区域对象
     */
    public static AMapCityEntity getCityAMapCityEntity(String adcode) {
        // "all" is not one of the three levels getAll recognises, so no level filter is applied
        // and any row with this adcode can match.
        AMapCityEntity aMapCityEntity = getAMapCityEntity(adcode, "all");
        if (aMapCityEntity != null) {
            // Case labels are exact and lowercase; a row whose level matches none of them falls
            // through to return null.
            switch (aMapCityEntity.getLevel()) {
                case "province":
                case "city":
                    return aMapCityEntity;
                case "district":
                    // Example: a district row with parent "X" leads to a second lookup for the row
                    // whose adcode is "X", returned whatever its own level is; only one step up is
                    // taken.
                    return getAMapCityEntity(aMapCityEntity.getParent(), "all");
            }
        }
        return null;
    }

    /**
     * 获取对应的行政区域类型的列表数据
     *
     * @param level 省份/城市/区域
     */
    public static List<AMapCityEntity> getAMapCityEntities(String level) {
        return getAll(null, null, level, true);
    }

    /**
     * 根据城市名字获取信息
     */
    public static List<AMapCityEntity> getAMapCityEntitiesByName(String cityName, String level) {
        return getAll(cityName, null, level, true);
    }

    /**
     * 根据上级获取信息
     */
    public static List<AMapCityEntity> getAMapCityEntitiesByParent(String parent) {
        // Stays null when parent is empty, so callers must handle null as well as an empty list.
        List<AMapCityEntity> aMapCityEntities = null;
        if (!TextUtils.isEmpty(parent)) {
            QueryBuilder<AMapCityEntity> aMapCityEntityQueryBuilder = CityDatabase.getInstance().getDaoSession().getAMapCityEntityDao().queryBuilder();
            // Unlike getAll, no ordering is added here, so rows come back in the database's own
            // order.
            aMapCityEntityQueryBuilder.where(AMapCityEntityDao.Properties.Parent.eq(parent));
            aMapCityEntities = aMapCityEntityQueryBuilder.list();
        }
        return aMapCityEntities;
    }

    /**
     * 获取所有的城市
     *
     * @param cityName  城市名称
     * @param adCode    adCode
     * @param level     类别
     * @param orderTrue 排序(升序排序)
     */
    public static List<AMapCityEntity> getAll(String cityName, String adCode, String level, boolean orderTrue) {

        LogUtils.i("cityName:" + cityName + "adcode:" + adCode + "level:" + level + "orderAsc:" + orderTrue);
        QueryBuilder<AMapCityEntity> aMapCityEntityQueryBuilder = CityDatabase.getInstance().getDaoSession().getAMapCityEntityDao().queryBuilder();
        if (!TextUtils.isEmpty(cityName)) {
            // Wrapping in % on both sides matches the text anywhere in the name, so a
            // one-character search returns every name containing that character.
            aMapCityEntityQueryBuilder.where(AMapCityEntityDao.Properties.Name.like("%" + cityName + "%"));
        }
        if (!TextUtils.isEmpty(adCode)) {
            aMapCityEntityQueryBuilder.where(AMapCityEntityDao.Properties.Adcode.eq(adCode));
        }
        // Any other level value, such as "all", null or empty, leaves the query unfiltered by
        // level.
        if (!TextUtils.isEmpty(level) && ("province".equalsIgnoreCase(level) ||
                "city".equalsIgnoreCase(level) || "district".equalsIgnoreCase(level))) {
            aMapCityEntityQueryBuilder.where(AMapCityEntityDao.Properties.Level.eq(level));
        }
        if (orderTrue) {
            aMapCityEntityQueryBuilder.orderAsc(AMapCityEntityDao.Properties.Name);
        } else {
            aMapCityEntityQueryBuilder.orderDesc(AMapCityEntityDao.Properties.Name);
        }
        List<AMapCityEntity> list = aMapCityEntityQueryBuilder.list();
        // Rows are logged one by one only for results of 1 to 9 rows, which keeps large result
        // sets out of the log.
        if (EmptyUtils.isNotEmpty(list) && list.size() < 10) {
            for (int i = 0; i < list.size(); i++) {
                LogUtils.i(list.get(i).toString());
            }
        }
        return list;
    }

    /**
     * Leaves entityId null; the second constructor sets it for rows that carry their stored key.
     */
    public AMapCityEntity(int id, String name, String firstPY, String adcode, String citycode, String level, String parent) {
        this.id = id;
        this.name = name;
        this.firstPY = firstPY;
        this.adcode = adcode;
        this.citycode = citycode;
        this.level = level;
        this.parent = parent;
    }

    public AMapCityEntity(Long entityId, int id, String name,
            String firstPY, String adcode, String citycode,
            String level, String parent) {
        this.entityId = entityId;
        this.id = id;
        this.name = name;
        this.firstPY = firstPY;
        this.adcode = adcode;
        this.citycode = citycode;
        this.level = level;
        this.parent = parent;
    }

    public AMapCityEntity() {
    }

    public Long getEntityId() {
        return entityId;
    }

    public void setEntityId(Long entityId) {
        this.entityId = entityId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFirstPY() {
        // Derives the letter from name on every call and ignores the stored firstPY, so values
        // given to setFirstPY or setFieldPinyinIndexBy are never returned here, though toString
        // still prints them.
        return PinyinUtils.getPinyinFirstLetter(name);
    }

    public void setFirstPY(String firstPY) {
        this.firstPY = firstPY;
    }

    public String getAdcode() {
        return adcode;
    }

    public void setAdcode(String adcode) {
        this.adcode = adcode;
    }

    public String getCitycode() {
        return citycode;
    }

    public void setCitycode(String citycode) {
        this.citycode = citycode;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getParent() {
        return parent;
    }

    public void setParent(String parent) {
        this.parent = parent;
    }

    @Override
    public String toString() {
        return "AMapCityEntity{" +
                "entityId=" + entityId +
                ", id=" + id +
                ", name='" + name + '\'' +
                ", firstPY='" + firstPY + '\'' +
                ", adcode='" + adcode + '\'' +
                ", citycode='" + citycode + '\'' +
                ", level='" + level + '\'' +
                ", parent='" + parent + '\'' +
                '}';
    }

    @Override
    public String getFieldIndexBy() {
        // The index library sorts by name; setFieldIndexBy below overwrites name itself.
        return name;
    }

    @Override
    public void setFieldIndexBy(String s) {
        name = s;
    }

    @Override
    public void setFieldPinyinIndexBy(String s) {
        firstPY = s;
    }
}
