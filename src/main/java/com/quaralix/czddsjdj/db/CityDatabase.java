/*
 * Keeps one lazily created greenDAO session over the app database, and fills its city table from a
 * bundled tab-separated asset only while that table has no rows.
 */
package com.quaralix.czddsjdj.db;

import android.content.Context;

import com.quaralix.czddsjdj.app.DrApp;
import com.quaralix.czddsjdj.db.entity.AMapCityEntity;
import com.quaralix.czddsjdj.db.entity.AMapCityEntityDao;
import com.quaralix.czddsjdj.db.entity.DaoMaster;
import com.quaralix.czddsjdj.db.entity.DaoSession;
import com.zalnonix.utils.LogUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's one local database (cities, orders, distance/time, traces, pushes). Opened on first
 * use with the Application from DrApp; the city table is filled from the asset CITY_ASSET.
 */
public class CityDatabase {

    private static final String DB_NAME = "driver.db";
    /**
     * Tab separated: adcode, name, level (province/city/district), parent adcode, citycode.
     * Lines starting with # are comments.
     */
    private static final String CITY_ASSET = "amap_city.tsv";

    private static volatile CityDatabase instance;

    private final Context context;
    private final DaoSession daoSession;

    private CityDatabase(Context context) {
        this.context = context.getApplicationContext();
        // getWritableDb opens the database file here, so the first getInstance call does disk
        // work.
        DaoMaster.OpenHelper helper = new DaoMaster.OpenHelper(this.context, DB_NAME) {};
        daoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    public static CityDatabase getInstance() {
        // The volatile field lets later calls skip the lock, and the inner null check stops two
        // threads from each building an instance.
        if (instance == null) {
            synchronized (CityDatabase.class) {
                if (instance == null) instance = new CityDatabase(DrApp.getInstance());
            }
        }
        return instance;
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    /**
     * 行政区域表为空时，从assets中的城市数据文件导入
     */
    public synchronized void initAMapCityEntityIfNeeded() {
        AMapCityEntityDao dao = daoSession.getAMapCityEntityDao();
        // Any existing row skips the import, and the method lock stops two callers from both
        // inserting.
        if (dao.count() > 0) return;
        List<AMapCityEntity> entities = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(context.getAssets().open(CITY_ASSET), "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.trim().isEmpty() || line.startsWith("#")) continue;
                // The -1 limit keeps trailing empty fields, so a row with an empty citycode still
                // gives five entries.
                String[] cols = line.split("\t", -1);
                String adcode = cols[0];
                // cols[4], which is the asset's citycode, is passed before level and parent, and
                // the adcode is both parsed as the int id and kept as text. A short row or a
                // non-numeric adcode throws out of this method, since only IOException is caught.
                entities.add(new AMapCityEntity(Integer.parseInt(adcode), cols[1], null, adcode,
                        cols[4], cols[2], cols[3]));
            }
        } catch (IOException e) {
            LogUtils.i("initAMapCityEntityIfNeeded:" + e.getMessage());
            // The partly read list is dropped, so the table stays empty and a later call tries the
            // import again.
            return;
        }
        dao.insertInTx(entities);
        LogUtils.i("initAMapCityEntityIfNeeded:" + entities.size());
    }
}
