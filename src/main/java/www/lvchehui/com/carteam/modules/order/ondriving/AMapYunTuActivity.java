/*
 * Shows a live map for one order: the current device's own position, the passenger's position, and
 * the positions of the order's other drivers, read from a remote data table through AmapDataApi.
 * onCreate reads an AmapIntentBean, builds one DriverTrack for each listed driver gid other than
 * the user's own, and then configures the map with this activity as its LocationSource. The
 * location client then reports a fix about every ten seconds to onLocationChanged. Each fix
 * re-queries the passenger and every track, and if the user is this order's driver, it also
 * creates or updates the driver's own record. Each response keeps or removes a marker by a
 * 20-second freshness test, and buildBounds reads the shared positions to fit the camera.
 */
package www.lvchehui.com.carteam.modules.order.ondriving;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.LatLngBounds;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseActivity;
import www.lvchehui.com.carteam.bean.AmapIntentBean;
import www.lvchehui.com.carteam.bean.YunTuPostBean;
import www.lvchehui.com.carteam.bean.YunTuResponseBean;
import www.lvchehui.com.carteam.bean.YunTuResponseSelectorBean;
import www.lvchehui.com.carteam.bean.YunTuResponseSelectorDriverBean;
import www.lvchehui.com.carteam.http.HttpClient;
import www.lvchehui.com.carteam.tools.LogUtils;
import www.lvchehui.com.carteam.tools.NetworkUtils;
import www.lvchehui.com.carteam.tools.TimeUtils;
import www.lvchehui.com.carteam.helper.AmapDataApi;
import www.lvchehui.com.carteam.view.CustomToolbar;
import www.lvchehui.com.carteam.view.MarkerInfoWindowAdapter;

@ContentView(R.layout.activity_amapyuntu)
public class AMapYunTuActivity extends BaseActivity implements
        LocationSource, AMapLocationListener {
    @ViewInject(R.id.custom_toolbar)
    private CustomToolbar toolbar;
    @ViewInject(R.id.map_yuntu_view)
    private MapView mapView;// 地图View
    /**
     * Stays null until initMap runs, which is why zoomToBounds checks it before touching the
     * camera.
     */
    private AMap aMap;// 地图对象
    /**
     * Set by activate and cleared by deactivate; onLocationChanged only forwards a fix to the
     * map's location layer while this is non-null.
     */
    private LocationSource.OnLocationChangedListener locationListener;// 定位监听器
    private AMapLocationClient locationClient;
    private AMapLocationClientOption locationOption;// 定位参数
    @ViewInject(R.id.locate_button)
    ImageView locateButton;
    private MyLocationStyle myLocationStyle;
    /**
     * The last successful fix. It is null until the first one, and the locate button, buildBounds
     * and addLeaderMarker all depend on it having been set.
     */
    private LatLng currentLatLng; // 纬经度
    private UiSettings uiSettings;
    private Marker leaderMarker;
    /**
     * False until the first leader marker is placed; that first placement is the only one that
     * also fits the camera to all known positions.
     */
    private boolean leaderMarkerShown;

    @Event(R.id.locate_button)
    private void onClick(View v) {
        // Before the first successful fix there is nowhere to move to, so the click does nothing.
        if (currentLatLng != null) {
            // 设置当前地图显示为当前位置
            aMap.moveCamera(CameraUpdateFactory.changeLatLng(currentLatLng));
        }
    }

    /**
     * 位置矫正
     */
    private void zoomToBounds() {
        if (aMap == null) {
            return;
        }
        // The catch stops any failure while building the bounds, such as a location string that
        // will not parse in buildBounds, from escaping into the network callback that called this;
        // the camera simply stays put. The 50 is the edge padding in pixels.
        try {
            LatLngBounds bounds = buildBounds();
            aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 50));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void setupLocationStyle() {

        // 自定义系统定位蓝点
        myLocationStyle = new MyLocationStyle();
        // 自定义定位蓝点图标
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.
                fromResource(R.drawable.leader_marker));

        // With alpha 0 the accuracy circle is invisible, so only the order's driver sees it, drawn
        // with a visible stroke (alpha 180) and a very faint fill (alpha 10).
        int transParent = Color.argb(0, 3, 145, 255);
        int inertia = Color.argb(0, 0, 0, 180);
        // onCreate sets isThisOrderDriver before initMap, so the flag already holds its intent
        // value when the style is built here.
        if (isThisOrderDriver) {
            // 自定义精度范围的圆形边框颜色
            transParent = Color.argb(180, 3, 145, 255);
            // 自定义精度范围的圆形填充颜色
            inertia = Color.argb(10, 0, 0, 180);
        }
        // 自定义精度范围的圆形边框颜色
        myLocationStyle.strokeColor(transParent);
        myLocationStyle.strokeWidth(1);
        // 自定义精度范围的圆形边框填充颜色
        myLocationStyle.radiusFillColor(inertia);
        // 设置定位蓝点的Style
        aMap.setMyLocationStyle(myLocationStyle);
    }

    /**
     * 初始化AMap对象
     */
    private void initMap() {

        // Only the first call fetches and configures the map; later calls leave the existing
        // configuration alone.
        if (aMap == null) {
            aMap = mapView.getMap();
            configureMap();
        }
    }

    private void configureMap() {

        // The location source is set before setMyLocationEnabled(true), because enabling the
        // location layer is what makes the map call activate on this activity and start the
        // location client.
        uiSettings = aMap.getUiSettings();
        // 设置定位监听
        aMap.setLocationSource(this);
        // 设置默认定位按钮是否显示
        uiSettings.setMyLocationButtonEnabled(false);
        // The custom locate button only appears for the order's driver; the map's built-in button
        // is hidden just above.
        if (isThisOrderDriver) {
            locateButton.setVisibility(View.VISIBLE);
        } else {
            locateButton.setVisibility(View.GONE);
        }

        // 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        aMap.setMyLocationEnabled(true);

        // Runs after the location layer is enabled, and it picks its colours from
        // isThisOrderDriver.
        setupLocationStyle();

        // 缩放级别（zoom）：地图缩放级别范围为【4-20级】，
        // 值越大地图显示的比例尺越小，显示的内容越丰富
        aMap.moveCamera(CameraUpdateFactory.zoomTo(15f));

        // 设置比例尺控件
        uiSettings.setScaleControlsEnabled(true);
        // Zoom buttons are hidden, so zooming is left to gestures and to the camera fits.
        uiSettings.setZoomControlsEnabled(false);

        // 自定义infoWindow
        MarkerInfoWindowAdapter markerInfoWindowAdapter =
                new MarkerInfoWindowAdapter(this);
        aMap.setInfoWindowAdapter(markerInfoWindowAdapter);
    }

    @ViewInject(R.id.order_address_view)
    TextView addressView;
    /**
     * Holds the passenger label string while the passenger has no fresh position, and null once a
     * fresh position has been drawn.
     */
    private String passengerText;
    private String driverText;

    /**
     * Combines the two texts into one line and hides the view when both are null or empty. For
     * example, a passenger label with a null driverText shows just the label followed by four
     * spaces.
     */
    private void updateAddressText() {
        boolean noPass = TextUtils.isEmpty(passengerText);
        boolean noDrv = TextUtils.isEmpty(driverText);
        if (noPass && noDrv) {
            addressView.setVisibility(View.GONE);
            addressView.setText(null);
        } else {
            StringBuilder builder = new StringBuilder();
            if (!noPass) {
                builder.append(passengerText);
                // The four-space gap is only appended after passenger text, so driver text shown
                // alone has no leading gap.
                builder.append("    ");
            }
            if (!noDrv) {
                builder.append(driverText);
            }
            addressView.setVisibility(View.VISIBLE);
            addressView.setText(builder.toString());
        }
    }

    /**
     * 激活定位
     */
    @Override
    public void activate(LocationSource.OnLocationChangedListener listener) {
        // The listener is stored on every call, but a client is only created when none exists.
        // deactivate nulls the client, so the next activate builds a new one.
        locationListener = listener;
        if (locationClient == null) {
            locationClient = new AMapLocationClient(this);
            locationOption = new AMapLocationClientOption();
            // 设置定位监听
            locationClient.setLocationListener(this);
            // 设置为高精度定位模式
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // 设置定位参数
            locationOption.setInterval(10000L);
            // An interval of 10000 ms means onLocationChanged, and every server query it starts,
            // runs about every ten seconds.
            locationClient.setLocationOption(locationOption);
            // 此方法为每隔固定时间会发起一次定位请求，为了减少电量消耗或网络流量消耗，
            // 注意设置合适的定位时间的间隔（最小间隔支持为2000ms），并且在合适时间调用stopLocation()方法来取消定位请求
            // 在定位结束后，在合适的生命周期调用onDestroy()方法
            // 在单次定位情况下，定位无论成功与否，都无需调用stopLocation()方法移除请求，定位sdk内部会移除
            locationClient.startLocation();
        }
    }

    /**
     * 停止定位
     */
    @Override
    public void deactivate() {
        // The client is stopped before it is destroyed, and then dropped, so that a later activate
        // does not reuse a destroyed client.
        locationListener = null;
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        locationClient = null;
    }

    /**
     * Includes each other driver whose track holds a fresh record, then the device's own fix if
     * the user is the order's driver and a fix exists, then the passenger's last known position.
     */
    protected LatLngBounds buildBounds() {
        LatLngBounds.Builder builder = LatLngBounds.builder();

        for (DriverTrack track : driverTracks) {
            YunTuResponseSelectorBean.DatasBean bean = track.bean;
            // A null bean means that driver's last response was stale, empty or unreadable, so
            // that driver is left out of the fit.
            if (bean == null) continue;
            // _location 格式为 "经度,纬度"
            String[] location = bean._location.split(",");
            double longitude = Double.parseDouble(location[0]);
            double latitude = Double.parseDouble(location[1]);
            LatLng latLng = new LatLng(latitude, longitude);

            builder.include(new LatLng(latLng.latitude, latLng.longitude));
        }

        if (isThisOrderDriver) {
            if (currentLatLng != null) {
                builder.include(new LatLng(currentLatLng.latitude, currentLatLng.longitude));
            }
        }

        if (passengerLatLng != null) {
            builder.include(new LatLng(passengerLatLng.latitude,
                    passengerLatLng.longitude));
        }
        return builder.build();
    }

    /**
     * Per-driver polling state for one other driver on the order: its gid, the callback that
     * handles its queries, its map marker, and its latest fresh record.
     */
    private class DriverTrack {
        String gid;
        /**
         * One callback instance is made per track and reused on every poll, so each response
         * updates the right driver's bean and marker.
         */
        DriverStatusCallback statusCallback = new DriverStatusCallback();
        /**
         * Makes sure the camera is fitted only on the first fresh marker for this driver, not on
         * every refresh.
         */
        boolean boundsFitted;
        Marker marker;
        YunTuResponseSelectorBean.DatasBean bean;

        public DriverTrack(String gid) {
            this.gid = gid;
        }

        private class DriverStatusCallback implements HttpClient.ResponseCallback {
            @Override
            public void onResponse(String response) {
                LogUtils.logDebug("searchDriver查询==" + response);

                // A null response is treated like an empty result: the driver's bean and marker
                // are dropped.
                if (response == null) {
                    updateStatus(true);
                    return;
                }
                YunTuResponseSelectorBean selector;
                // Malformed JSON is caught and handled the same way as a missing response.
                try {
                    selector = new Gson().fromJson(response, YunTuResponseSelectorBean.class);
                } catch (JsonSyntaxException e) {
                    selector = null;
                }
                if (selector == null) {
                    updateStatus(true);
                    return;
                }

                boolean isMarkerRemovable = false;
                // Only the first returned record is used; any others are ignored.
                if (selector.count > 0) {
                    YunTuResponseSelectorBean.DatasBean datasBean = selector.datas.get(0);
                    String _updatetime = datasBean._updatetime;
                    long currTime = TimeUtils.getServerTimeSeconds();
                    long longUpdatetime = TimeUtils.parseDateTimeWithSeconds(_updatetime);
                    // The record counts as fresh within 20 seconds either way of server time. With
                    // server time 1000, an update at 985 gives 15 and is kept, while 975 gives 25
                    // and the marker is removed.
                    if (Math.abs(longUpdatetime - currTime) < 20L) {
                        // The bean is kept before the marker is drawn so bound fits include
                        // this driver.
                        bean = datasBean;
                        updateDriverMarker(datasBean);
                        isMarkerRemovable = false;
                    } else {
                        isMarkerRemovable = true;
                    }
                } else {
                    isMarkerRemovable = true;
                }
                updateStatus(isMarkerRemovable);
            }

            /**
             * On removal, this track's bean is cleared and its marker taken off the map. The loop
             * then checks every track, leaving driverText null if any driver still has a fresh
             * record and empty otherwise. The kept case sets it to null directly.
             */
            private void updateStatus(boolean isMarkerRemovable) {
                if (isMarkerRemovable) {
                    bean = null;
                    if (marker != null) {
                        marker.remove();
                    }

                    driverText = "";
                    for (DriverTrack track : driverTracks) {
                        if (track.bean != null) {
                            driverText = null;
                            break;
                        }
                    }
                    updateAddressText();

                } else {
                    driverText = null;
                    updateAddressText();
                }
            }
        }

        /**
         * Removes any previous marker first, so each track shows at most one marker. It then
         * builds the icon by rendering the leader info layout to a bitmap.
         */
        private void updateDriverMarker(YunTuResponseSelectorBean.DatasBean driver) {
            if (marker != null) {
                marker.remove();
            }

            // _location 格式为 "经度,纬度"
            String[] location = driver._location.split(",");
            double longitude = Double.parseDouble(location[0]);
            double latitude = Double.parseDouble(location[1]);
            LatLng latLng = new LatLng(latitude, longitude);

            String _name = driver._name;
            String number = driver.plate_number;

            MarkerOptions marker_leader = new MarkerOptions();
            marker_leader.position(latLng);
            // The layout is inflated with no parent and is never attached; viewToBitmap measures
            // and lays it out itself.
            View infoWindow_leader = getLayoutInflater().inflate(R.layout.custom_info_window_leader, null);
            TextView title_leader = (TextView) infoWindow_leader.findViewById(R.id.title);
            TextView snippet_leader = (TextView) infoWindow_leader.findViewById(R.id.snippet);
            // An empty plate number or name leaves the layout's own text in place.
            if (!TextUtils.isEmpty(number)) {
                snippet_leader.setText(number);
            }
            if (!TextUtils.isEmpty(_name)) {
                title_leader.setText(_name);
            }

            Bitmap bitmap_leader = viewToBitmap(infoWindow_leader);
            marker_leader.icon(BitmapDescriptorFactory.fromBitmap(bitmap_leader));

            // 设置锚点
            marker_leader.anchor(0.5f, 0.85f);

            // The anchor set just above places the map point 85% of the way down the image and
            // centred across it.
            marker = aMap.addMarker(marker_leader);

            // bean was assigned before this call, so the first fit for this driver already
            // includes its new position.
            if (!boundsFitted) {
                zoomToBounds();
                boundsFitted = true;
            }
        }
    }

    /**
     * False until checkDriverOrder's response arrives. It is then set whether or not a matching
     * record was found, and uploadDriverLocation is used directly from then on.
     */
    private boolean driverQueried;
    private boolean isThisOrderDriver;
    private String orderGid; // 订单gid
    private String driverRecordId;
    private String plateNumber;
    private String passengerGid; // 乘客用户gid
    private String quotationGid; // 订单报价gid
    private String driverName;
    private String driverPhone;
    private String driverGid; // 司机用户gid
    /**
     * Filled once in onCreate and never changed afterwards; the device's own driver gid is never
     * in it.
     */
    private ArrayList<DriverTrack> driverTracks = new ArrayList<>();

    /**
     * 查询其他司机的坐标点
     */
    public void refreshDriverIcons() {
        // Sends one query per track, each with that track's own callback; with an empty list
        // nothing is sent.
        for (DriverTrack track : driverTracks) {
            AmapDataApi.getInstance().queryDriverIcons(this, track.gid, orderGid, track.statusCallback);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The map view must get the saved state here, before initMap asks it for the map.
        mapView.onCreate(savedInstanceState);

        Intent intent = this.getIntent();
        if (intent != null) {
            // The extra key must match the one used by whichever screen starts this activity.
            AmapIntentBean amapIntentBean = (AmapIntentBean) intent.getSerializableExtra("amap_intent_key_amapintentbean");
            LogUtils.logDebug("地图接受:" + amapIntentBean.toString());
            passengerGid = amapIntentBean.passenger_gid; // 乘客用户gid
            quotationGid = amapIntentBean.quotation_gid; // 订单报价gid
            orderGid = amapIntentBean.order_gid; // 订单gid
            driverName = amapIntentBean.driver_name;
            driverPhone = amapIntentBean.driver_phone;
            plateNumber = amapIntentBean.plate_number; // 车牌
            driverGid = amapIntentBean.driver_gid; // 驾驶人gid
            isThisOrderDriver = amapIntentBean.isThisOrderDriver;

            // Every gid in the list except the user's own becomes a track, since the user's own
            // position is drawn as the leader marker instead. A gid that appears twice produces
            // two tracks.
            for (String gid : amapIntentBean.driver_gid_list) {
                if (!TextUtils.equals(gid, driverGid)) {
                    driverTracks.add(new DriverTrack(gid));
                }
            }

        }
        // initMap runs after the intent fields are read, because configureMap and
        // setupLocationStyle read isThisOrderDriver.
        initToolbar(toolbar, "地图");
        initMap();
    }

    /**
     * 销毁地图
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The location client is destroyed here too when deactivate has not already dropped it.
        mapView.onDestroy();
        // 销毁定位客户端，销毁后不可在使用，需要重新启动
        if (locationClient != null) {
            locationClient.onDestroy();
        }
    }

    /**
     * 定位成功后回调函数
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {

        // The passenger and driver queries below are sent on every callback, whether or not the
        // fix succeeded.
        LogUtils.logDebug("aMapLocation1:" + aMapLocation);
        // 请求乘客坐标点
        refreshPassenger();
        // 请求司机坐标点
        refreshDriverIcons();

        if (locationListener != null && aMapLocation != null) {
            if (aMapLocation != null
                    && aMapLocation.getErrorCode() == 0) {
                // Passing the fix to the map's listener is what moves the location dot.
                locationListener.onLocationChanged(aMapLocation);// 显示系统小蓝点
                // 设置 中 司机的坐标点
                currentLatLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());

                // Only the order's driver writes its position. The first fixes run the lookup, and
                // once it has answered each fix uploads directly. Because driverQueried is only
                // set in the response, a fix that arrives before then starts another lookup.
                if (isThisOrderDriver) {
                    if (driverQueried) {
                        uploadDriverLocation(aMapLocation);
                    } else {
                        checkDriverOrder(aMapLocation);
                    }

                    // The leader marker is redrawn at the new position on every successful fix.
                    addLeaderMarker(driverName, plateNumber);
                }

            } else {
                String errText = "定位失败" + aMapLocation.getErrorCode()
                        + ":" + aMapLocation.getErrorCode();
            }
        }
    }

    /**
     * 重写onPause、onResume函数
     */
    @Override
    protected void onPause() {
        super.onPause();
        // MapView requires each lifecycle call to be forwarded from the activity. The same holds
        // for onResume, onSaveInstanceState and onDestroy.
        mapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    private boolean passengerMarkerShown;
    /**
     * Set only from a fresh passenger response and never cleared, so buildBounds keeps including
     * the last known passenger position.
     */
    private LatLng passengerLatLng; // 乘客坐标
    private Marker passengerMarker;

    /**
     * 根据排单信息查询乘客的坐标点
     */
    public void refreshPassenger() {

        // Looks up the passenger's record for this order. The response then either redraws the
        // passenger marker or removes it and shows the passenger label instead.
        AmapDataApi.getInstance().queryOrderIcons(this, passengerGid, orderGid,
                new HttpClient.ResponseCallback() {
                    @Override
                    public void onResponse(String response) {

                        LogUtils.logDebug("searchPassenger查询==" + response);

                        boolean isMarkerRemovable = false;
                        YunTuResponseSelectorBean selector = new Gson().fromJson(response, YunTuResponseSelectorBean.class);
                        if (selector != null && selector.count > 0) {
                            YunTuResponseSelectorBean.DatasBean datasBean = selector.datas.get(0);
                            String order_gid = datasBean.order_gid;
                            // The first record must belong to this order before its position is
                            // used; otherwise it is handled like a missing record.
                            if (orderGid.equals(order_gid)) {
                                String _updatetime = datasBean._updatetime;
                                long currTime = TimeUtils.getServerTimeSeconds();
                                long longUpdatetime = TimeUtils.parseDateTimeWithSeconds(_updatetime);
                                // The same 20-second freshness window that the driver tracks use.
                                if (Math.abs(longUpdatetime - currTime) < 20L) {
                                    // _location 格式为 "经度,纬度"
                                    String[] location = datasBean._location.split(",");
                                    double longitude = Double.parseDouble(location[0]);
                                    double latitude = Double.parseDouble(location[1]);
                                    // Must be set before addPassengerMarker, which reads this
                                    // field for the marker position and, on the first call, for
                                    // the camera fit.
                                    passengerLatLng = new LatLng(latitude, longitude);

                                    String _name = datasBean.user_nickname; // 乘客昵称
                                    String phone = datasBean.user_phone; // 乘客手机号
                                    addPassengerMarker(_name, phone);
                                    isMarkerRemovable = false;
                                } else {
                                    isMarkerRemovable = true;
                                }
                            } else {
                                isMarkerRemovable = true;
                            }
                        } else {
                            isMarkerRemovable = true;
                        }

                        // Removing the marker leaves passengerMarker pointing at the removed
                        // marker; the next addPassengerMarker calls remove on it again before
                        // drawing.
                        if (isMarkerRemovable) {
                            if (passengerMarker != null) {
                                passengerMarker.remove();
                            }
                            passengerText = getString(R.string.location_passeger_label);
                        } else {
                            passengerText = null;
                        }
                        updateAddressText();
                    }
                });
    }

    /**
     * The first call fits the camera before any marker exists, with passengerLatLng already
     * included in the bounds. Each later call removes the previous marker so only one is shown.
     */
    public void addPassengerMarker(String title, String snippet) {
        if (passengerMarkerShown) {
            if (passengerMarker != null) {
                passengerMarker.remove();
            }
        } else {
            passengerMarkerShown = true;

            zoomToBounds();
        }

        MarkerOptions markerOption = new MarkerOptions();
        // 位置
        markerOption.position(passengerLatLng);
        // 标记图标所用的视图
        View infoWindow = getLayoutInflater().inflate(R.layout.custom_info_window_passenger, null);
        TextView textTitle = (TextView) infoWindow.findViewById(R.id.title);
        TextView textSnippet = (TextView) infoWindow.findViewById(R.id.snippet);

        if (!TextUtils.isEmpty(snippet)) {
            textSnippet.setText(snippet);
        }
        if (!TextUtils.isEmpty(title)) {
            textTitle.setText(title);
        }
        // The icon is a snapshot of the laid-out view, so changing the texts afterwards would not
        // change the marker.
        Bitmap bitmap = viewToBitmap(infoWindow);
        markerOption.icon(BitmapDescriptorFactory.fromBitmap(bitmap));

        // 设置锚点
        markerOption.anchor(0.5f, 0.85f);

        // 添加Marker
        passengerMarker = aMap.addMarker(markerOption);
        LogUtils.logDebug("marker_passenger");
    }

    /**
     * Works like addPassengerMarker but at currentLatLng. It is only called for the order's
     * driver, so the first camera fit includes the device's own position.
     */
    public void addLeaderMarker(String _name, String number) {
        if (leaderMarkerShown) {
            if (leaderMarker != null) {
                leaderMarker.remove();
            }
        } else {
            leaderMarkerShown = true;

            zoomToBounds();
        }

        MarkerOptions markerOption = new MarkerOptions();
        // 位置
        markerOption.position(currentLatLng);
        // 标记图标所用的视图
        View infoWindow = getLayoutInflater().inflate(R.layout.custom_info_window_leader, null);
        TextView textTitle = (TextView) infoWindow.findViewById(R.id.title);
        TextView textSnippet = (TextView) infoWindow.findViewById(R.id.snippet);

        if (!TextUtils.isEmpty(number)) {
            textSnippet.setText(number);
        }
        if (!TextUtils.isEmpty(_name)) {
            textTitle.setText(_name);
        }
        Bitmap bitmap = viewToBitmap(infoWindow);
        markerOption.icon(BitmapDescriptorFactory.fromBitmap(bitmap));

        // 设置锚点
        markerOption.anchor(0.5f, 0.85f);

        // 添加Marker
        leaderMarker = aMap.addMarker(markerOption);
        LogUtils.logDebug("marker_leader");
    }

    // 将View转换成Bitmap
    public Bitmap viewToBitmap(View view) {
        // Measuring with UNSPECIFIED lets the view take its natural size; without the measure and
        // layout calls, a freshly inflated view has zero size and nothing to draw.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        // The drawing cache is built from the size just laid out and returned as the marker image.
        view.buildDrawingCache();
        return view.getDrawingCache();
    }

    /**
     * 查询是否已经有记录
     */
    private void checkDriverOrder(AMapLocation location) {

        // Checks whether a record already exists for the user's own driver gid on this order. A
        // match stores its _id and uploads the fix as an update; otherwise nothing is uploaded
        // this round, and the next fix creates a record.
        AmapDataApi.getInstance().queryDriverIcons(this, driverGid, orderGid,
                new HttpClient.ResponseCallback() {
                    @Override
                    public void onResponse(String response) {

                        YunTuResponseSelectorDriverBean selector;
                        try {
                            selector = new Gson().fromJson(response, YunTuResponseSelectorDriverBean.class);
                        } catch (JsonSyntaxException e) {
                            selector = null;
                        }
                        if (selector != null && selector.count > 0) {
                            YunTuResponseSelectorDriverBean.DatasBean datasBean = selector.datas.get(0);
                            if (datasBean != null) {
                                String driver_gid = datasBean.driver_gid;
                                String order_gid = datasBean.order_gid;

                                // Both the driver gid and the order gid must match; a record for
                                // another order is ignored.
                                if (driverGid.equals(driver_gid) && orderGid.equals(order_gid)) {
                                    driverRecordId = datasBean._id;
                                    hasDriverRecord = true;
                                    uploadDriverLocation(location);
                                }
                            }
                        }
                        // Set even after a parse failure or no match, so later fixes go straight
                        // to uploadDriverLocation.
                        driverQueried = true;
                    }
                });
    }

    /**
     * Decides between updating and creating. It becomes true when the lookup finds a record or a
     * create call returns status 1.
     */
    private boolean hasDriverRecord;

    /**
     * 创建或修改数据
     */
    private void uploadDriverLocation(AMapLocation location) {
        // Packs the fix and the driver's order details into one record; _location uses the same
        // "longitude,latitude" order that the read paths split.
        YunTuPostBean bean = new YunTuPostBean();
        bean._name = driverName;
        bean._location = location.getLongitude() + "," + location.getLatitude(); // 经纬度
        bean._address = location.getAddress();

        bean.driver_gid = driverGid;
        bean.driver_name = driverName;
        bean.plate_number = plateNumber;
        bean.order_gid = orderGid;
        bean.driver_phone = driverPhone;

        // Without a network nothing is sent and nothing is queued; the next fix, about ten seconds
        // later, tries again.
        if (NetworkUtils.isNetworkAvailable(this)) {
            if (hasDriverRecord) {

                // An update needs the _id remembered from the lookup or from an earlier create.
                bean._id = driverRecordId;
                // 修改数据
                String json = new Gson().toJson(bean);
                AmapDataApi.getInstance().updateData(this, json,
                        new HttpClient.ResponseCallback() {
                            @Override
                            public void onResponse(String response) {
                                String msg = "" + response;
                            }
                        });

            } else {
                String json = new Gson().toJson(bean);
                // 创建数据
                AmapDataApi.getInstance().createData(this, json,
                        new HttpClient.ResponseCallback() {
                            @Override
                            public void onResponse(String response) {
                                YunTuResponseBean responseBean = new Gson().fromJson(response, YunTuResponseBean.class);
                                if (responseBean == null) {
                                    return;
                                }
                                // Status 1 stores the new record's _id, so later fixes update this
                                // record instead of creating another one.
                                if (responseBean.status == 1) {

                                    // 创建成功,新建数据_id
                                    driverRecordId = responseBean._id;

                                    hasDriverRecord = true;
                                } else {
                                    // 失败
                                    String info_msg = responseBean.info;
                                }
                            }
                        });
            }

            // 定位上传：订单gid/纬度/经度
            double latitude = location.getLatitude();
            // The trip endpoint gets the order gid, then latitude, then longitude as path
            // segments, which is the reverse of the _location order.
            double longitude = location.getLongitude();
            String urlPath = "http://api.tripservice.example/drivertrip/" + orderGid + "/"
                    + latitude + "/" + longitude;
            HttpClient.getInstance().get(this, urlPath, null);
        }
    }

}
