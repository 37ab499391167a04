/*
 * Shows a map for a driver on an order. It tracks the device location every ten seconds, and when
 * the signed-in driver drives one of the cars quoted for the order, it pushes each fix to a cloud
 * map table and a trip endpoint and shows the passenger's recent position. onCreate reads the
 * order, quotation and passenger ids from the intent and the driver identity from the session.
 * checkDriverInQuotation then sets isOrderDriver and runs queryDriverRecord, which looks for an
 * existing table row and finally sets isQueryOver. Location callbacks from the map's location
 * layer drive uploadDriverLocation and searchPassenger, and uploads wait until both flags are
 * true.
 */
package www.lvchehui.com.carteam.modules.order.ondriving;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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
import com.google.gson.JsonParseException;

import java.util.ArrayList;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseActivity;
import www.lvchehui.com.carteam.bean.AmapIntentBean;
import www.lvchehui.com.carteam.bean.QuotationCarsGetListBean;
import www.lvchehui.com.carteam.bean.YunTuPostBean;
import www.lvchehui.com.carteam.bean.YunTuResponseBean;
import www.lvchehui.com.carteam.bean.YunTuResponseSelectorBean;
import www.lvchehui.com.carteam.bean.YunTuResponseSelectorDriverBean;
import www.lvchehui.com.carteam.helper.AmapDataApi;
import www.lvchehui.com.carteam.helper.UserSession;
import www.lvchehui.com.carteam.entity.QuotationCarsGetListEntity;
import www.lvchehui.com.carteam.http.HttpClient;
import www.lvchehui.com.carteam.http.ResponseCallback;
import www.lvchehui.com.carteam.http.ServerApi;
import www.lvchehui.com.carteam.tools.LogUtils;
import www.lvchehui.com.carteam.tools.NetworkUtils;
import www.lvchehui.com.carteam.tools.TimeUtils;
import www.lvchehui.com.carteam.view.CustomToolbar;
import www.lvchehui.com.carteam.view.MarkerInfoWindowAdapter;

@ContentView(R.layout.amap_location_graduation)
public class AMapYunTuDriverActivity extends BaseActivity implements
        LocationSource, AMapLocationListener {

    @ViewInject(R.id.toolbar)
    private CustomToolbar toolbar;
    @ViewInject(R.id.mapView)
    private MapView mapView;
    private AMap aMap;

    /**
     * Recenters the camera on the last successful fix, keeping the zoom; before the first good fix
     * currentLatLng is null and the tap does nothing.
     */
    @Event(value = R.id.ivLocation)
    private void onClick(View view) {
        if (currentLatLng != null) {
            aMap.moveCamera(CameraUpdateFactory.changeLatLng(currentLatLng));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //在activity执行onCreate时执行mMapView.onCreate(savedInstanceState)，实现地图生命周期管理
        mapView.onCreate(savedInstanceState);
        // The order, quotation and passenger ids copied here are read later by every server query,
        // upload and passenger search.
        Intent intent = getIntent();
        if (intent != null) {
            AmapIntentBean intentBean = (AmapIntentBean) intent.getSerializableExtra("amap_intent_key_amapintentbean");
            LogUtils.logDebug("地图接受:" + intentBean.toString());
            passenger_gid = intentBean.passenger_gid;
            quotation_gid = intentBean.quotation_gid;
            orderGid = intentBean.order_gid;
        }

        // driverGid is the key compared against both the quotation's cars and the cloud table
        // rows, so it must be read before checkDriverInQuotation runs.
        driverGid = UserSession.getDriversGid();
        driversName = UserSession.getTrueName();
        driverPhone = UserSession.getUserName();

        setToolbarTitle(toolbar, "地图");
        // init registers the location source, so fixes can arrive before the quotation check
        // returns; uploadDriverLocation drops those fixes until isQueryOver and isOrderDriver are
        // both true.
        init();
        checkDriverInQuotation();
    }


    private String quotation_gid;
    private String orderGid;
    private String passenger_gid;
    private String driverGid;
    /**
     * Id of this driver's row in the cloud table, filled either by queryDriverRecord or by a
     * successful create; hasTripRecord decides whether an upload updates this row or creates a new
     * one.
     */
    private String tripId;
    private boolean hasTripRecord;
    private String driversName;
    private String driverPhone;
    private String plateNumber;
    private LatLng passengerLatLng;

    /**
     * 司机是否是订单司机
     * 查询司机是否是订单司机
     */
    private boolean isOrderDriver;

    /**
     * Only the first page of up to 20 cars is checked, and the driver counts as the order driver
     * only if his gid matches a car's drivers_gid there. On errCode -1 or no match, isOrderDriver
     * stays false, queryDriverRecord never runs and isQueryOver stays false, so no upload or
     * passenger search ever happens.
     */
    private void checkDriverInQuotation() {
        ServerApi.getInstance().getQuotationCarsList(quotation_gid, 1, 20,
                new ResponseCallback<QuotationCarsGetListBean>() {
            @Override
            public void onSuccess(QuotationCarsGetListBean result) {
                super.onSuccess(result);
                if (result.errCode == -1) {
                    return;
                }
                ArrayList<QuotationCarsGetListEntity> resData = result.resData;
                for (int i = 0; i < resData.size(); i++) {
                    String carDriversGid = resData.get(i).drivers_gid;
                    // TextUtils.equals accepts null on either side; the first matching car wins
                    // and supplies the plate number sent with every later upload.
                    if (TextUtils.equals(driverGid, carDriversGid)) {
                        LogUtils.logDebug(driverGid + "==isOrderDriver==" + carDriversGid);
                        plateNumber = resData.get(i).plate_number;
                        isOrderDriver = true;
                        queryDriverRecord();
                        return;
                    }
                }
            }
        });

    }

    /**
     * 查询司机结束，司机标点结束
     */
    private boolean isQueryOver;


    /**
     * Looks up the table row for this driver and order. Only the first returned row is examined,
     * and it is adopted only when both its driver_gid and order_gid equal the local ids exactly;
     * otherwise hasTripRecord stays false and the first upload creates a row.
     */
    private void queryDriverRecord() {
        if (!isOrderDriver) {
            return;
        }
        //再次查询Driver_gid表中记录
        AmapDataApi.getInstance().queryDriverIcons(this, driverGid, orderGid, new HttpClient.ResponseCallback() {
            @Override
            public void onResponse(String response) {
                if (response != null) {
                    //请求成功
                    Gson gson = new Gson();
                    YunTuResponseSelectorDriverBean bean;
                    try {
                        // A malformed body is treated like an empty result rather than letting
                        // JsonParseException escape the callback.
                        bean = gson.fromJson(response, YunTuResponseSelectorDriverBean.class);
                    } catch (JsonParseException e) {
                        bean = null;
                    }
                    if (bean != null) {
                        if (bean.count > 0) {
                            YunTuResponseSelectorDriverBean.DatasBean datasBean = bean.datas.get(0);
                            if (datasBean != null) {
                                String driver_gid = datasBean.driver_gid;
                                String order_gid = datasBean.order_gid;
                                if (driverGid.equals(driver_gid) && orderGid.equals(order_gid)) {
                                    //记录
                                    tripId = datasBean._id;
                                    hasTripRecord = true;
                                }
                            }
                        }
                    }
                }
                // Set whatever the outcome (null response, parse failure, zero count or mismatched
                // ids), so uploads always start once the lookup has answered.
                isQueryOver = true;
            }
        });
    }

    /**
     * hideMessage and showMessage toggle the warning banner that searchPassenger drives after each
     * query.
     */
    private void hideMessage() {
        messageView.setVisibility(View.GONE);
        messageView.setText(null);
    }

    protected void showMessage(String msg) {
        messageView.setVisibility(View.VISIBLE);
        messageView.setText(msg);
    }

    @ViewInject(R.id.messageView)
    TextView messageView;

    /**
     * The null check keeps setUpMap from running more than once for this activity's map.
     */
    private void init() {
        if (aMap == null) {
            aMap = mapView.getMap();
            setUpMap();
        }
    }

    private UiSettings mUiSettings;

    /**
     * Setting this activity as location source and enabling the my-location layer makes the map
     * call activate, which starts the location client. Hiding the built-in button leaves
     * recentering to the ivLocation handler. The adapter set at the end renders the info window
     * opened on the passenger marker.
     */
    private void setUpMap() {
        mUiSettings = aMap.getUiSettings();
        aMap.setLocationSource(this);// 设置定位监听
        mUiSettings.setMyLocationButtonEnabled(false);
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位
        // 自定义系统定位蓝点
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // 自定义定位蓝点图标
        myLocationStyle.myLocationIcon(
                BitmapDescriptorFactory.fromResource(R.mipmap.gps_point));
        // 自定义精度范围的圆形边框颜色
        myLocationStyle.strokeColor(Color.argb(180, 3, 145, 255));
        //自定义精度范围的圆形边框宽度
        myLocationStyle.strokeWidth(1);
        // 设置圆形的填充颜色
        myLocationStyle.radiusFillColor(Color.argb(10, 0, 0, 180));
        // 将自定义的 myLocationStyle 对象添加到地图上
        aMap.setMyLocationStyle(myLocationStyle);
        // Fixes the starting zoom at level 15; later recentering uses changeLatLng, which keeps
        // whatever zoom the user has.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(15f));

        //显示比例尺
        mUiSettings.setScaleControlsEnabled(true);
        MarkerInfoWindowAdapter markerInfoWindowAdapter = new MarkerInfoWindowAdapter(this);
        aMap.setInfoWindowAdapter(markerInfoWindowAdapter);
    }

    private OnLocationChangedListener listener;
    private AMapLocationClient mLocationClient;
    private AMapLocationClientOption mLocationOption;

    /**
     * Stores the map's listener so fixes can feed the blue dot, and builds the client only when
     * none exists. It then starts high-accuracy fixes every 10 000 ms, which is the pace at which
     * uploads and passenger searches repeat.
     */
    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        listener = onLocationChangedListener;
        if (mLocationClient == null) {
            mLocationClient = new AMapLocationClient(this);
            mLocationOption = new AMapLocationClientOption();
            //设置定位监听
            mLocationClient.setLocationListener(this);
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位间隔,单位毫秒
            mLocationOption.setInterval(10 * 1000);
            //设置定位参数
            mLocationClient.setLocationOption(mLocationOption);
            // 开始按固定间隔定位
            mLocationClient.startLocation();
        }

    }

    /**
     * Stops and destroys the client and nulls it, so a later activate builds a fresh one instead
     * of reusing a destroyed client.
     */
    @Override
    public void deactivate() {
        listener = null;
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        mLocationClient = null;
    }

    private LatLng currentLatLng;

    /**
     * Only a fix with error code 0 that arrives while the map listener is set moves the blue dot,
     * is uploaded and becomes currentLatLng. The upload runs before currentLatLng is replaced.
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        LogUtils.logDebug("aMapLocation1:" + aMapLocation);
        if (listener != null && aMapLocation != null) {
            if (aMapLocation != null
                    && aMapLocation.getErrorCode() == 0) {
                listener.onLocationChanged(aMapLocation);// 显示系统小蓝点
                uploadDriverLocation(aMapLocation);
                currentLatLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
            } else {
                String errText = "定位失败" + aMapLocation.getErrorCode() + ":" + aMapLocation.getErrorCode();
            }
        }
        // The passenger lookup runs on every callback for an order driver, even when the fix
        // failed, so it repeats about every ten seconds.
        if (isOrderDriver) {
            //显示乘客
            searchPassenger();
        }
    }

    //查询乘客
    public void searchPassenger() {
        LogUtils.logDebug("searchPassenger==passenger_users_gid==" + passenger_gid + "mOrder_gid==" + orderGid);
        // Finds the passenger's row for this order. The first row is used only if its order_gid
        // matches, and the passenger is shown only when _updatetime is within 20 s of the server
        // clock in either direction. For example, with server time 1000 s and update time 985 s
        // the gap is 15000 ms, so the marker shows; at 975 s the gap is 25000 ms and the passenger
        // counts as stale.
        AmapDataApi.getInstance().queryOrderIcons(this, passenger_gid, orderGid, new HttpClient.ResponseCallback() {
            @Override
            public void onResponse(String response) {
                LogUtils.logDebug("searchPassenger查询==" + response);
                boolean isOverTime = true;
                if (response != null) {
                    Gson gosn = new Gson();
                    YunTuResponseSelectorBean tuResponseBean = gosn.fromJson(response, YunTuResponseSelectorBean.class);
                    if (tuResponseBean != null) {
                        if (tuResponseBean.count > 0) {
                            YunTuResponseSelectorBean.DatasBean datasBean = tuResponseBean.datas.get(0);
                            String order_gid = datasBean.order_gid;
                            if (orderGid.equals(order_gid)) {
                                //是同一个订单记录，判断时间
                                String time = datasBean._updatetime;
                                // Both times are converted from seconds to milliseconds before the
                                // difference is taken, so the 20 * 1000 threshold is in
                                // milliseconds.
                                long nowMillis = TimeUtils.getServerTimeSeconds() * 1000;
                                long updateMillis = TimeUtils.parseDateTimeWithSeconds(time) * 1000;
                                long abs = Math.abs(updateMillis - nowMillis);
                                if (abs < 20 * 1000) {
                                    //显示乘客
                                    isOverTime = false;
                                    String[] location = datasBean._location.split(",");
                                    double latitude = Double.parseDouble(location[0]);
                                    double longitude = Double.parseDouble(location[1]);
                                    passengerLatLng = new LatLng(longitude, latitude);
                                    String name = datasBean.user_nickname;
                                    String phone = datasBean.user_phone;
                                    showPassengerMarker(name, phone);
                                }
                                LogUtils.logDebug("searchPassenger查询==" + "isOverTime==" + "+ isOverTime abs==" + abs + "time==" + nowMillis + "l==" + updateMillis);
                            }
                        }
                    }
                }
                // A missing, unmatched or stale row removes the current marker and shows the
                // warning; a fresh one hides it. So the banner reflects only the latest query.
                if (isOverTime) {
                    if (passengerMarker != null) {
                        passengerMarker.remove();
                    }
                    showMessage(getString(R.string.amap_location_warning));
                } else {
                    hideMessage();
                }
            }
        });

    }

    // 以下方法重写用于后台切换时保持绘制图状态
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The map view is destroyed with the activity, and the location client too, so fixes stop
        // arriving after the screen is gone.
        mapView.onDestroy();
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    // 上传司机位置到云图数据表和行程接口
    private void uploadDriverLocation(AMapLocation locaiton) {
        // Fixes arriving before the driver lookup has answered are skipped, so a row is never
        // created before an existing one could be found.
        if (!isQueryOver) {
            //再次查询没结束，重新定位查询数据库
            return;
        }
        if (!isOrderDriver)
            return;
        // The bean carries the driver's name, phone and plate (from the matched quotation car)
        // together with the order id, which is what the table row stores.
        YunTuPostBean bean = new YunTuPostBean();
        bean._name = driversName;
        bean._location = locaiton.getLongitude() + "," + locaiton.getLatitude() + "0";
        bean._address = locaiton.getAddress();
        bean.driver_gid = driverGid;
        bean.driver_name = driversName;
        bean.driver_phone = driverPhone;
        bean.plate_number = plateNumber;
        bean.order_gid = orderGid;
        //存到服务器的高德数据表
        boolean isNetworkAvailable = NetworkUtils.isNetworkAvailable(this);
        // With no network the fix is dropped entirely, including the trip request below, rather
        // than queued.
        if (!isNetworkAvailable) {
            return;
        }
        // With a known row id the row is updated in place; otherwise a create is sent. A create
        // whose status is 1 stores the returned _id, so the following fixes switch to updates.
        if (hasTripRecord) {
            bean._id = tripId;
            Gson gson = new Gson();
            String json = gson.toJson(bean);
            AmapDataApi.getInstance().updateData(this, json, new HttpClient.ResponseCallback() {
                @Override
                public void onResponse(String response) {
                    String updateResponse = "" + response;
                }
            });
        } else {
            Gson gson = new Gson();
            String json = gson.toJson(bean);
            AmapDataApi.getInstance().createData(this, json, new HttpClient.ResponseCallback() {
                @Override
                public void onResponse(String response) {
                    Gson responseGson = new Gson();
                    YunTuResponseBean responseBean;
                    try {
                        responseBean = responseGson.fromJson(response, YunTuResponseBean.class);
                    } catch (JsonParseException e) {
                        return;
                    }
                    if (responseBean == null) {
                        return;
                    }
                    if (responseBean.status == 1) {
                        tripId = responseBean._id;
                        hasTripRecord = true;
                    } else {
                        String errorInfo = responseBean.info;
                    }
                }
            });
        }
        // Independently of the table write, each fix is also sent to the trip endpoint with the
        // order id, latitude and longitude in the path; the null callback means its response is
        // not examined.
        final double latitude = locaiton.getLatitude();
        double longitude = locaiton.getLongitude();
        String url = "https://api.fleet-service.example/drivertrip/" + orderGid + "/" + latitude + "/" + longitude;
        HttpClient.getInstance().request(this, url, null);
    }

    private Marker passengerMarker;
    private boolean isFirstShow;

    /**
     * The first call needs both the passenger's and the driver's position, and fits the camera to
     * them once; after that, each call removes the previous marker and adds a new one without
     * moving the camera. The title and snippet are built with "" + so a null name or phone shows
     * as the text null.
     */
    public void showPassengerMarker(String name, String phone) {
        if (isFirstShow) {
            if (passengerMarker != null) {
                passengerMarker.remove();
            }
        } else {
            if (passengerLatLng == null || currentLatLng == null) {
                return;
            }
            isFirstShow = true;
            fitCameraToBounds();
        }
        MarkerOptions markerOption = new MarkerOptions();
        markerOption.position(passengerLatLng);
        markerOption.title("" + name).snippet("" + phone);
        // 乘客标记图标
        Bitmap bitmap = BitmapFactory.decodeResource(
                getResources(), R.mipmap.click_mercator);
        markerOption.icon(BitmapDescriptorFactory.fromBitmap(bitmap));
        Marker addMarker = aMap.addMarker(markerOption);
        // Opening the info window right away keeps the passenger's name and phone visible through
        // the custom adapter set in setUpMap.
        addMarker.showInfoWindow();
        passengerMarker = addMarker;
        LogUtils.logDebug("marker_passenger");
    }


    /**
     * 对地图进行适配
     */
    private void fitCameraToBounds() {
        if (aMap == null) {
            return;
        }
        try {
            LatLngBounds bounds = computeBounds();
            aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 50));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the smallest box containing the driver's and passenger's points; both fields must be
     * non-null, which showPassengerMarker checks before the first fit.
     */
    protected LatLngBounds computeBounds() {
        LatLngBounds.Builder b = LatLngBounds.builder();
        b.include(new LatLng(currentLatLng.latitude, currentLatLng.longitude));
        b.include(new LatLng(passengerLatLng.latitude, passengerLatLng.longitude));
        return b.build();
    }


}
