package com.quaralix.czddsjdj.db.entity;

import com.quaralix.czddsjdj.order.bean.TakeOrderBean;
import com.quaralix.czddsjdj.order.bean.TakeOrderBeanDao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * Gives one session access to a DAO for each of the eight entity types, each built on its own copy
 * of the config that DaoMaster registered. The constructor clones each config, sets its identity
 * scope, builds the DAO on this session and registers it by entity class. Generic session calls
 * can then find the right DAO from an entity's class. clear() empties every identity cache, so
 * objects loaded before it are no longer returned by later loads.
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Each config is a clone owned by this session, so its identity cache is not shared with other
     * sessions made from the same DaoMaster.
     */
    private final DaoConfig aMapCityEntityDaoConfig;
    private final DaoConfig currentOrderEntityDaoConfig;
    private final DaoConfig distanceTimeEntityDaoConfig;
    private final DaoConfig distanceTimeLocationEntityDaoConfig;
    private final DaoConfig historyPoiItemEntityDaoConfig;
    private final DaoConfig orderTraceEntityDaoConfig;
    private final DaoConfig pushEntityDaoConfig;
    private final DaoConfig takeOrderBeanDaoConfig;

    private final AMapCityEntityDao aMapCityEntityDao;
    private final CurrentOrderEntityDao currentOrderEntityDao;
    private final DistanceTimeEntityDao distanceTimeEntityDao;
    private final DistanceTimeLocationEntityDao distanceTimeLocationEntityDao;
    private final HistoryPoiItemEntityDao historyPoiItemEntityDao;
    private final OrderTraceEntityDao orderTraceEntityDao;
    private final PushEntityDao pushEntityDao;
    private final TakeOrderBeanDao takeOrderBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning before initIdentityScope keeps this session's cache apart from the master's map;
        // get returns null for a DAO class DaoMaster did not register, and clone on it then throws
        // NullPointerException.
        aMapCityEntityDaoConfig = daoConfigMap.get(AMapCityEntityDao.class).clone();
        // The scope type decides caching: Session keeps one object per key for the session's
        // lifetime, while None builds a new object on each load.
        aMapCityEntityDaoConfig.initIdentityScope(type);

        currentOrderEntityDaoConfig = daoConfigMap.get(CurrentOrderEntityDao.class).clone();
        currentOrderEntityDaoConfig.initIdentityScope(type);

        distanceTimeEntityDaoConfig = daoConfigMap.get(DistanceTimeEntityDao.class).clone();
        distanceTimeEntityDaoConfig.initIdentityScope(type);

        distanceTimeLocationEntityDaoConfig = daoConfigMap.get(DistanceTimeLocationEntityDao.class).clone();
        distanceTimeLocationEntityDaoConfig.initIdentityScope(type);

        historyPoiItemEntityDaoConfig = daoConfigMap.get(HistoryPoiItemEntityDao.class).clone();
        historyPoiItemEntityDaoConfig.initIdentityScope(type);

        orderTraceEntityDaoConfig = daoConfigMap.get(OrderTraceEntityDao.class).clone();
        orderTraceEntityDaoConfig.initIdentityScope(type);

        pushEntityDaoConfig = daoConfigMap.get(PushEntityDao.class).clone();
        pushEntityDaoConfig.initIdentityScope(type);

        takeOrderBeanDaoConfig = daoConfigMap.get(TakeOrderBeanDao.class).clone();
        takeOrderBeanDaoConfig.initIdentityScope(type);

        // DAOs are built only after their config scopes are set, since each DAO is constructed
        // from that config.
        aMapCityEntityDao = new AMapCityEntityDao(aMapCityEntityDaoConfig, this);
        currentOrderEntityDao = new CurrentOrderEntityDao(currentOrderEntityDaoConfig, this);
        distanceTimeEntityDao = new DistanceTimeEntityDao(distanceTimeEntityDaoConfig, this);
        distanceTimeLocationEntityDao = new DistanceTimeLocationEntityDao(distanceTimeLocationEntityDaoConfig, this);
        historyPoiItemEntityDao = new HistoryPoiItemEntityDao(historyPoiItemEntityDaoConfig, this);
        orderTraceEntityDao = new OrderTraceEntityDao(orderTraceEntityDaoConfig, this);
        pushEntityDao = new PushEntityDao(pushEntityDaoConfig, this);
        takeOrderBeanDao = new TakeOrderBeanDao(takeOrderBeanDaoConfig, this);

        // Maps each entity class to its DAO so AbstractDaoSession's generic methods, such as
        // insert or delete of an entity, can find the right DAO.
        registerDao(AMapCityEntity.class, aMapCityEntityDao);
        registerDao(CurrentOrderEntity.class, currentOrderEntityDao);
        registerDao(DistanceTimeEntity.class, distanceTimeEntityDao);
        registerDao(DistanceTimeLocationEntity.class, distanceTimeLocationEntityDao);
        registerDao(HistoryPoiItemEntity.class, historyPoiItemEntityDao);
        registerDao(OrderTraceEntity.class, orderTraceEntityDao);
        registerDao(PushEntity.class, pushEntityDao);
        registerDao(TakeOrderBean.class, takeOrderBeanDao);

    }
    
    /**
     * Clears the caches of all eight configs; objects already handed out stay in memory, but later
     * queries build fresh objects from the database.
     */
    public void clear() {
        aMapCityEntityDaoConfig.clearIdentityScope();
        currentOrderEntityDaoConfig.clearIdentityScope();
        distanceTimeEntityDaoConfig.clearIdentityScope();
        distanceTimeLocationEntityDaoConfig.clearIdentityScope();
        historyPoiItemEntityDaoConfig.clearIdentityScope();
        orderTraceEntityDaoConfig.clearIdentityScope();
        pushEntityDaoConfig.clearIdentityScope();
        takeOrderBeanDaoConfig.clearIdentityScope();
    }

    /**
     * Each getter returns the same DAO instance, created in the constructor, for the life of this
     * session.
     */
    public AMapCityEntityDao getAMapCityEntityDao() {
        return aMapCityEntityDao;
    }

    public CurrentOrderEntityDao getCurrentOrderEntityDao() {
        return currentOrderEntityDao;
    }

    public DistanceTimeEntityDao getDistanceTimeEntityDao() {
        return distanceTimeEntityDao;
    }

    public DistanceTimeLocationEntityDao getDistanceTimeLocationEntityDao() {
        return distanceTimeLocationEntityDao;
    }

    public HistoryPoiItemEntityDao getHistoryPoiItemEntityDao() {
        return historyPoiItemEntityDao;
    }

    public OrderTraceEntityDao getOrderTraceEntityDao() {
        return orderTraceEntityDao;
    }

    public PushEntityDao getPushEntityDao() {
        return pushEntityDao;
    }

    public TakeOrderBeanDao getTakeOrderBeanDao() {
        return takeOrderBeanDao;
    }

}
