/* Stand-in for AMap search: the small place table behind the search stand-ins (Java resource places.tsv:
   id, parent id, part name, name, address, lat, lon, city, city code, adcode, district). */
package com.amap.api.services.core;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.poisearch.SubPoiItem;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public final class PlaceData {

    private static final class Place {
        final String[] columns;

        Place(String[] columns) {
            this.columns = columns;
        }

        String id() {
            return columns[0];
        }

        String parentId() {
            return columns[1];
        }

        String name() {
            return columns[3];
        }

        String address() {
            return columns[4];
        }

        LatLonPoint point() {
            return new LatLonPoint(Double.parseDouble(columns[5]), Double.parseDouble(columns[6]));
        }

        String city() {
            return columns[7];
        }

        String cityCode() {
            return columns[8];
        }

        String adCode() {
            return columns[9];
        }

        String district() {
            return columns[10];
        }

        String subName() {
            return columns[2];
        }
    }

    private static List<Place> places;

    private PlaceData() {
    }

    /**
     * Places (not parts) whose name or address holds the keyword (all for an empty one) in the city, with
     * their parts or without.
     */
    public static List<PoiItem> search(String keyword, String city, boolean withParts) {
        // A match is a case-insensitive substring test on name or address over a local table,
        // returned in table order. AMap's keyword search is answered by its online service and
        // ranked there.
        String key = keyword == null ? "" : keyword.trim().toLowerCase(Locale.ROOT);
        List<PoiItem> result = new ArrayList<>();
        for (Place place : places()) {
            if (place.parentId().isEmpty() && inCity(place, city)
                    && (place.name().toLowerCase(Locale.ROOT).contains(key)
                    || place.address().toLowerCase(Locale.ROOT).contains(key))) {
                PoiItem item = toPoiItem(place);
                if (!withParts) {
                    item.setSubPois(new ArrayList<>());
                }
                result.add(item);
            }
        }
        return result;
    }

    /** Places and parts within radius metres of the point, nearest first, with distance and direction. */
    public static List<PoiItem> nearby(double latitude, double longitude, double radius) {
        List<PoiItem> result = new ArrayList<>();
        for (Place place : places()) {
            PoiItem item = toPoiItem(place);
            LatLonPoint point = item.getLatLonPoint();
            // Distance here is the straight line between the two points. Only places in the local
            // table are found, where AMap searches its online data around the point.
            float metres = AMapUtils.calculateLineDistance(new LatLng(latitude, longitude),
                    new LatLng(point.getLatitude(), point.getLongitude()));
            if (metres <= radius) {
                item.setDistance(Math.round(metres), direction(latitude, longitude, point));
                result.add(item);
            }
        }
        Collections.sort(result, (a, b) -> Integer.compare(a.getDistance(), b.getDistance()));
        return result;
    }

    /** The nearest place or part within maxMetres, or null. */
    public static PoiItem nearest(double latitude, double longitude, double maxMetres) {
        List<PoiItem> near = nearby(latitude, longitude, maxMetres);
        return near.isEmpty() ? null : near.get(0);
    }

    /** Every place (parts included), to group by city and district. */
    public static List<PoiItem> all() {
        List<PoiItem> result = new ArrayList<>();
        for (Place place : places()) {
            result.add(toPoiItem(place));
        }
        return result;
    }

    /**
     * A city is given by name ("杭州市" or "杭州"), city code ("0571") or any adcode inside it ("330100",
     * "330106"); null or empty means everywhere.
     */
    private static boolean inCity(Place place, String city) {
        return city == null || city.isEmpty()
                || city.equals(place.city()) || (city + "市").equals(place.city()) || city.equals(place.cityCode())
                || (city.length() == 6 && city.substring(0, 4).equals(place.adCode().substring(0, 4)));
    }

    private static PoiItem toPoiItem(Place place) {
        PoiItem item = new PoiItem(place.id(), place.point(), place.name(), place.address());
        item.setPlace(place.adCode(), place.district(), place.city(), place.cityCode());
        List<SubPoiItem> subs = new ArrayList<>();
        for (Place part : places()) {
            if (part.parentId().equals(place.id())) {
                subs.add(new SubPoiItem(part.id(), part.point(), part.name(), part.address(), part.subName()));
            }
        }
        item.setSubPois(subs);
        return item;
    }

    private static String direction(double latitude, double longitude, LatLonPoint to) {
        double dy = to.getLatitude() - latitude;
        double dx = (to.getLongitude() - longitude) * Math.cos(Math.toRadians(latitude));
        if (dx == 0 && dy == 0) {
            return "";
        }
        double degrees = (Math.toDegrees(Math.atan2(dx, dy)) + 360) % 360;
        String[] names = {"北", "东北", "东", "东南", "南", "西南", "西", "西北"};
        return names[(int) Math.round(degrees / 45) % 8];
    }

    /**
     * A missing or unreadable places.tsv throws IllegalStateException from any search, instead of
     * coming back as an AMap error code.
     */
    private static synchronized List<Place> places() {
        if (places == null) {
            List<Place> loaded = new ArrayList<>();
            InputStream in = PlaceData.class.getResourceAsStream("places.tsv");
            if (in == null) {
                throw new IllegalStateException("places.tsv is not on the class path");
            }
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    if (!line.isEmpty() && !line.startsWith("#")) {
                        loaded.add(new Place(line.split("\t", -1)));
                    }
                }
            } catch (IOException e) {
                throw new IllegalStateException("cannot read places.tsv", e);
            }
            places = loaded;
        }
        return places;
    }
}
