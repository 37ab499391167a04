/*
 * The file is read lazily on first access into one Stored holder that every query reads;
 * saveProvinces edits that same holder and rewrites the whole file. Queries walk the provinces,
 * flattening them into cities or counties when needed, with linear scans and no index. Loading and
 * saving share the instance lock, so they do not interleave.
 */
package www.lvchehui.com.carteam.helper;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import cn.qqtheme.framework.entity.Province;
import io.realm.RealmList;
import www.lvchehui.com.carteam.app.App;
import www.lvchehui.com.carteam.bean.ProvincesCitiesCountiesBean;
import www.lvchehui.com.carteam.entity.CityEntity;
import www.lvchehui.com.carteam.entity.CountyEntity;
import www.lvchehui.com.carteam.entity.ProvinceEntity;
import www.lvchehui.com.carteam.request.AreaParams;

/**
 * The province/city/county tree from the API, kept in memory and in the JSON file FILE_NAME in
 * the app's files dir (no Realm is opened). Each save replaces the stored provinces that carry
 * the same isAbroad flag; the domestic list (isAbroad false) is the one that ages out.
 */
public class AreaDataManager {

    private static final String FILE_NAME = "provinces_cities_counties.json";
    /**
     * Seven days: 7 × 24 × 60 × 60 × 1000 = 604,800,000 ms.
     */
    private static final long UPDATE_INTERVAL_MILLIS = 7L * 24 * 60 * 60 * 1000;
    /**
     * Matched by substring against a province's citys name in isHmt.
     */
    private static final String[] HMT_NAMES = {"香港", "澳门", "台湾"};
    private static AreaDataManager instance;
    /**
     * Null until the first provinces() call; after that never null, because a failed load becomes
     * an empty Stored.
     */
    private Stored stored;

    private static class Stored {
        /**
         * Wall-clock millis of the last domestic save; abroad saves leave it as it is.
         */
        long domesticSavedAt;
        List<ProvinceEntity> provinces = new ArrayList<>();
    }

    public static synchronized AreaDataManager getInstance() {
        if (instance == null) {
            instance = new AreaDataManager();
        }
        return instance;
    }

    private File file() {
        return new File(App.getContext().getFilesDir(), FILE_NAME);
    }

    private synchronized List<ProvinceEntity> provinces() {
        if (stored == null) {
            // A missing, unreadable or malformed file lands in the catch; Gson returns null for an
            // empty file, and both cases end in an empty Stored below.
            try (Reader reader = new InputStreamReader(new FileInputStream(file()), "UTF-8")) {
                stored = new Gson().fromJson(reader, Stored.class);
            } catch (Exception e) {
                stored = null;
            }
            // A parsed file can still have provinces null, so that case is replaced too and
            // callers can always iterate the list.
            if (stored == null || stored.provinces == null) {
                stored = new Stored();
            }
        }
        return stored.provinces;
    }

    public synchronized void saveProvinces(ProvincesCitiesCountiesBean bean) {
        // A null bean or a null or empty resData returns early, leaving memory and file unchanged.
        RealmList<?> list = bean == null ? null : bean.realmGet$resData();
        if (list == null || list.isEmpty()) {
            return;
        }
        // The whole batch is filed under the first province's flag; for example, an abroad batch
        // removes the stored abroad provinces and keeps the domestic ones.
        boolean abroad = ((ProvinceEntity) list.get(0)).realmGet$isAbroad();
        List<ProvinceEntity> provinces = provinces();
        // Iterator.remove drops entries during the walk without a ConcurrentModificationException.
        for (Iterator<ProvinceEntity> it = provinces.iterator(); it.hasNext(); ) {
            if (it.next().realmGet$isAbroad() == abroad) {
                it.remove();
            }
        }
        for (Object province : list) {
            provinces.add((ProvinceEntity) province);
        }
        // Only a domestic save restarts the seven-day clock.
        if (!abroad) {
            stored.domesticSavedAt = System.currentTimeMillis();
        }
        // A write failure is only logged while memory keeps the new list, so the file can lag
        // behind memory until the next successful save.
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file()), "UTF-8")) {
            new Gson().toJson(stored, writer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public synchronized boolean isProvincesNeedUpdate() {
        for (ProvinceEntity province : provinces()) {
            if (!province.realmGet$isAbroad()) {
                // The first domestic province found decides: the data is stale once more than
                // seven days have passed since domesticSavedAt. With no domestic province stored,
                // the loop ends and true is returned, as on a first run with no file.
                return System.currentTimeMillis() - stored.domesticSavedAt > UPDATE_INTERVAL_MILLIS;
            }
        }
        return true;
    }

    public synchronized ArrayList<Province> getAbroadProvinces(boolean bigCity) {
        ArrayList<Province> result = new ArrayList<>();
        for (ProvinceEntity province : provinces()) {
            if (province.realmGet$isAbroad()) {
                result.add(province.genProvince(bigCity));
            }
        }
        return result;
    }

    /**
     * The domestic provinces, without Hong Kong, Macau and Taiwan unless includeHmtArea. With a
     * province in params, only that province.
     */
    public synchronized ArrayList<Province> getProvinces(boolean includeHmtArea, AreaParams params) {
        ArrayList<Province> result = new ArrayList<>();
        for (ProvinceEntity province : provinces()) {
            // Abroad provinces are always skipped here; the Hong Kong, Macau and Taiwan check
            // looks at the province's citys name.
            if (province.realmGet$isAbroad() || (!includeHmtArea && isHmt(province.realmGet$citys()))) {
                continue;
            }
            // With a province id in params, every province whose id differs is skipped.
            if (params != null && params.isProvinceNoEmpty() && !params.getProvinceId().equals(province.realmGet$id())) {
                continue;
            }
            result.add(province.genProvince(false));
        }
        return result;
    }

    private static boolean isHmt(String name) {
        for (String hmt : HMT_NAMES) {
            if (name != null && name.contains(hmt)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds a new flat list on each call, so every city lookup costs a full pass over all
     * provinces.
     */
    private synchronized List<CityEntity> cities() {
        List<CityEntity> cities = new ArrayList<>();
        for (ProvinceEntity province : provinces()) {
            if (province.cities != null) {
                cities.addAll(province.cities);
            }
        }
        return cities;
    }

    private CityEntity findCity(String cityId) {
        for (CityEntity city : cities()) {
            // The first match wins if ids repeat; a null cityId matches nothing.
            if (city != null && city.id != null && city.id.equals(cityId)) {
                return city;
            }
        }
        return null;
    }

    /**
     * The name of the city with this id, or null.
     */
    public String getCityNameById(String cityId) {
        CityEntity city = findCity(cityId);
        return city == null ? null : city.citys;
    }

    /**
     * The county of the given city whose postcode (AMap adcode) matches, or null.
     */
    public CountyEntity getCountyByPostcode(String cityId, String postcode) {
        CityEntity city = findCity(cityId);
        if (city == null || city.counties == null || postcode == null) {
            return null;
        }
        // Compares postcodes exactly; county names are not consulted.
        for (CountyEntity county : city.counties) {
            if (county != null && postcode.equals(county.postcode)) {
                return county;
            }
        }
        return null;
    }

    /**
     * The first stored province, city or county (by type) whose public String field equals value.
     */
    public <T> T findFirstByField(Class<T> type, String field, String value) {
        // A type other than the three entity classes leaves rows empty and so returns null; a null
        // value also returns null.
        List<Object> rows = new ArrayList<>();
        if (type == ProvinceEntity.class) {
            rows.addAll(provinces());
        } else if (type == CityEntity.class) {
            rows.addAll(cities());
        } else if (type == CountyEntity.class) {
            for (CityEntity city : cities()) {
                if (city != null && city.counties != null) {
                    rows.addAll(city.counties);
                }
            }
        }
        try {
            for (Object row : rows) {
                // getField sees only public fields, inherited ones included; an unknown field name
                // throws NoSuchFieldException, which is logged, and the method returns null.
                if (row != null && value != null && value.equals(type.getField(field).get(row))) {
                    return type.cast(row);
                }
            }
        } catch (ReflectiveOperationException e) {
            e.printStackTrace();
        }
        return null;
    }
}
