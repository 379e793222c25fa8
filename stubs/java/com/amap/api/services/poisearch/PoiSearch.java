/* Stand-in for AMap search: keyword search over the place data within the query's city, one page at a time
   (page numbers from 0; parts of places only when asked for); the result goes to the listener on the main looper with code 1000 (success). */
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.PlaceData;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

public class PoiSearch {

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String query;
        private final String city;
        private int pageSize = 20;
        private int pageNum;
        private boolean requireSubPois;

        /** The category is not kept: the place data has none. */
        public Query(String query, String ctgr, String city) {
            this.query = query;
            this.city = city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        /** Whether the places come with their parts (e.g. airport terminals). */
        public void requireSubPois(boolean requireSubPois) {
            this.requireSubPois = requireSubPois;
        }
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Query query;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        List<PoiItem> found = PlaceData.search(query.query, query.city, query.requireSubPois);
        int from = Math.max(0, query.pageNum) * query.pageSize;
        final ArrayList<PoiItem> page = new ArrayList<>();
        for (int i = from; i < found.size() && i < from + query.pageSize; i++) {
            page.add(found.get(i));
        }
        handler.post(() -> {
            if (listener != null) {
                listener.onPoiSearched(new PoiResult(page), 1000);
            }
        });
    }
}
