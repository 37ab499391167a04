package www.lvchehui.com.carteam.helper;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

import www.lvchehui.com.carteam.http.HttpClient;

/**
 * AMap cloud map (Yuntu) data REST calls for live positions: drivers' records in one table,
 * passengers' in another. Key and table ids come from the manifest meta-data
 * com.amap.api.v2.apikey, yuntu_driver_table_id and yuntu_passenger_table_id.
 */
public class AmapDataApi {

    private static final String BASE_URL = "https://yuntuapi.amap.com/datamanage/data/";
    private static AmapDataApi instance;

    public static synchronized AmapDataApi getInstance() {
        if (instance == null) {
            instance = new AmapDataApi();
        }
        return instance;
    }

    private static String meta(Context context, String name) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle data = info.metaData;
            Object value = data == null ? null : data.get(name);
            return value == null ? "" : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    private void list(Context context, String table, String filter, HttpClient.ResponseCallback callback) {
        String url = BASE_URL + "list?key=" + meta(context, "com.amap.api.v2.apikey")
                + "&tableid=" + meta(context, table) + "&filter=" + filter;
        HttpClient.getInstance().get(context, url, callback);
    }

    private void write(Context context, String action, String json, HttpClient.ResponseCallback callback) {
        Map<String, String> form = new HashMap<>();
        form.put("key", meta(context, "com.amap.api.v2.apikey"));
        form.put("tableid", meta(context, "yuntu_driver_table_id"));
        form.put("loctype", "1");
        form.put("data", json);
        HttpClient.getInstance().post(context, BASE_URL + action, form, callback);
    }

    public void queryDriverIcons(Context context, String driverGid, String orderGid, HttpClient.ResponseCallback callback) {
        list(context, "yuntu_driver_table_id", "driver_gid:" + driverGid + "+order_gid:" + orderGid, callback);
    }

    /**
     * Looks the passenger up by user gid only; the caller checks the record's order gid itself.
     */
    public void queryOrderIcons(Context context, String passengerGid, String orderGid, HttpClient.ResponseCallback callback) {
        list(context, "yuntu_passenger_table_id", "user_gid:" + passengerGid, callback);
    }

    /**
     * json is a YunTuPostBean; its _id picks the record to change.
     */
    public void updateData(Context context, String json, HttpClient.ResponseCallback callback) {
        write(context, "update", json, callback);
    }

    public void createData(Context context, String json, HttpClient.ResponseCallback callback) {
        write(context, "create", json, callback);
    }
}
