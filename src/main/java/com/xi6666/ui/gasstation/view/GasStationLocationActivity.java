/*
 * Shows a map centred on the user, places a marker for each nearby gas station and lets the user
 * open a station in an external navigation app. initData sets up the map, starts a single location
 * request and asks the presenter for stations around the stored city coordinate. The first
 * location fix moves the camera and only then registers the camera listener; after that, each pan
 * or zoom converts the new centre and reloads stations. Tapping a marker shows its name and brand
 * icon and records its coordinates for the navigation button.
 */
package com.xi6666.ui.gasstation.view;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.growingio.android.sdk.agent.VdsAgent;
import com.xi6666.R;
import com.xi6666.app.MvpActivity;
import com.xi6666.common.CityBean;
import com.xi6666.ui.gasstation.bean.GasStationBean;
import com.xi6666.ui.gasstation.contract.GasStationContract;
import com.xi6666.ui.gasstation.model.GasStationHolder;
import com.xi6666.ui.gasstation.model.GasStationModel;
import com.xi6666.ui.gasstation.presenter.GasStationPresenter;
import com.xi6666.utils.AppInstallChecker;
import com.xi6666.utils.PrefsUtils;
import com.xi6666.view.dialog.GasStationWaitDialogFactory;
import com.xi6666.view.dialog.QuanCunExplainDialog;

import java.net.URISyntaxException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class GasStationLocationActivity extends MvpActivity<GasStationPresenter, GasStationModel> implements AMapLocationListener,
        AMap.OnCameraChangeListener, LocationSource, GasStationContract.View2 {
    @BindView(R.id.txt_what_quan)
    TextView mTxtWhatQuan;
    @BindView(R.id.rl_alert)
    RelativeLayout mRlAlert;
    @BindView(R.id.map)
    MapView mMapView;
    @BindView(R.id.txt_alert_close)
    TextView mTxtAlertClose;
    @BindView(R.id.txt_name)
    TextView mTxtName;
    @BindView(R.id.txt_navigation)
    TextView mTxtNavigation;
    @BindView(R.id.rl_station_name)
    LinearLayout mRlName;
    @BindView(R.id.iv_station_type)
    ImageView mIvStationType;
    private AMap aMap;
    private MyLocationStyle locationStyle;
    private Dialog loadingDialog;
    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = null;
    private OnLocationChangedListener locationListener = null;
    /**
     * True until the first successful fix; guards the one-time camera move and camera listener
     * registration.
     */
    private boolean firstLocate = true;
    private QuanCunExplainDialog explainDialog;
    /**
     * Replaced on every showStation call. Marker periods index into this list, so it must match
     * the markers currently on the map.
     */
    private List<GasStationBean.DataBean> stations;
    /**
     * Markers from the last load, kept so the next load can remove them before drawing new ones.
     */
    private List<Marker> stationMarkers = new ArrayList<>();
    /**
     * Destination for the navigation button, taken from the last tapped station; unset until a
     * marker is tapped, which the button checks.
     */
    private String destLng,destLat;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // MapView needs its lifecycle calls forwarded by hand. This call relies on mMapView
        // already being bound when super.onCreate returns.
        mMapView.onCreate(savedInstanceState);
    }

    /**
     * Marker click handler. The marker period is the station's index in stations, which
     * showStation keeps in step by removing old markers before a new list arrives. Returning true
     * tells the map the click has been handled.
     */
    private boolean showStationInfo(Marker marker) {
        mTxtName.setText(stations.get(marker.getPeriod()).getName());
        marker.showInfoWindow();
        mRlName.setVisibility(View.VISIBLE);
        String s = stations.get(marker.getPeriod()).getPosition();
        // Position is "lng,lat", so v[0] is longitude and v[1] latitude; a value without a comma
        // makes v[1] throw.
        String[] v = s.split(",");
        this.destLng = v[0];
        this.destLat = v[1];
        // Uses the same type codes as the marker icons in showStation. A null type throws
        // NullPointerException in a String switch.
        switch (stations.get(marker.getPeriod()).getType()) {
            case "1":
                mIvStationType.setImageResource(R.drawable.ic_oil_station_shihua);
                break;
            case "2":
                mIvStationType.setImageResource(R.drawable.ic_oil_station_shiyou);
                break;
            default:
                mIvStationType.setImageResource(R.drawable.ic_oil_station_else);
                break;
        }
        return true;
    }

    @OnClick({R.id.txt_what_quan, R.id.txt_alert_close, R.id.iv_map_plus,
            R.id.iv_map_reduce, R.id.txt_navigation})
    public void viewOnclick(View view) {
        switch (view.getId()) {
            case R.id.txt_what_quan: {
                explainDialog.showDialog();
            }
            break;
            case R.id.txt_alert_close: {
                mRlAlert.setVisibility(View.GONE);
            }
            break;
            case R.id.iv_map_plus: {
                aMap.animateCamera(CameraUpdateFactory.zoomIn());
            }
            break;
            case R.id.iv_map_reduce: {
                aMap.animateCamera(CameraUpdateFactory.zoomOut());
            }
            break;
            // Navigation needs a tapped station; otherwise only a toast is shown.
            case R.id.txt_navigation: {
                //导航
                if (!TextUtils.isEmpty(destLng) && !TextUtils.isEmpty(destLat)) {
                    // Builds a navigation URI for the AMap app with the destination latitude and
                    // longitude and pins the intent to that app's package. It is started only if
                    // that package is installed; otherwise Baidu Map is tried.
                    Intent intent = new Intent(
                            "android.intent.action.VIEW",
                            android.net.Uri.parse("androidamap://navi?sourceApplication=税源地图&lat="+destLat+"&lon="+destLng+"&dev=0&style=2"));
                    intent.setPackage("com.autonavi.minimap");
                    if (AppInstallChecker.isInstalled(this, "com.autonavi.minimap")) {
                        startActivity(intent);
                    } else {
                        navigateWithBaiduMap();
                    }
                } else {
                    showToast("终点坐标不明确，请确认");
                }


            }
            break;
        }
    }

    /**
     * Creates a new client on each call and asks for a single high-accuracy fix with address data,
     * refusing mock locations. The result is delivered to onLocationChanged.
     */
    private void startLocation() {
        //初始化定位
        locationClient = new AMapLocationClient(getApplicationContext());
//设置定位回调监听
        locationClient.setLocationListener(this);
        //初始化AMapLocationClientOption对象
        locationOption = new AMapLocationClientOption();
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        locationOption.setNeedAddress(true);//设置是否返回地址信息
        locationOption.setOnceLocation(true);//设置是否只定位一次
        locationOption.setWifiActiveScan(true);//设置是否强制刷新WIFI
        //设置是否允许模拟位置
        locationOption.setMockEnable(false);
        //设置定位间隔，单位毫秒
        locationOption.setInterval(2000);
        //给定位客户端对象设置定位参数
        locationClient.setLocationOption(locationOption);
        //启动定位
        locationClient.startLocation();
    }

    /**
     * Fallback navigation. Intent.getIntent parses the intent: URI into an Intent for Baidu Map,
     * with the destination given as "lat,lng". If Baidu Map is not installed either, the user gets
     * a toast and is sent to the store page for the AMap app.
     */
    private void navigateWithBaiduMap() {
        Intent intent = null;
        try {
            intent = Intent.getIntent("intent://map/navi?location=" + destLat+ "," + destLng + "&type=TIME" +
                    "&src=thirdapp.navi.hndist.sydt#Intent;" +
                    "scheme=bdapp;package=com.baidu.BaiduMap;end");
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
        if (AppInstallChecker.isInstalled(this, "com.baidu.BaiduMap")) {
            startActivity(intent);
        } else {
            showToast("没有安装高德/百度地图客户端");
            Uri uri = Uri.parse("market://details?id=com.autonavi.minimap");
            Intent i = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(i);
        }
    }

    @Override
    public void onLoginSuccess() {
        finish();
    }

    /**
     * Draws one marker per station, with its icon chosen by type, its title from the name, its
     * period set to the list index j and its snippet from the address. Addresses longer than 15
     * characters are split at 15, so a 20-character address shows 15 characters, a newline, then
     * the last 5.
     */
    @Override
    public void showStation(GasStationBean stationBean) {
        // Markers from the previous load are removed first. Each marker's period is its index in
        // this list.
        for (Marker old : stationMarkers) old.remove();
        stationMarkers.clear();
        stations = stationBean.getData();
        LatLng latLng;
        Marker marker;
        for (int j = 0; j < stations.size(); j++) {
            String s = stations.get(j).getPosition();
            String[] v = s.split(",");
            // LatLng takes latitude first, hence v[1] before v[0].
            latLng = new LatLng(Double.parseDouble(v[1]), Double.parseDouble(v[0]));
            marker = aMap.addMarker(new MarkerOptions()
                    .position(latLng));
            stationMarkers.add(marker);
            switch (stations.get(j).getType()) {
                case "1":
                    marker.setIcon(BitmapDescriptorFactory.
                            fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.ic_location_shihua)));
                    break;
                case "2":
                    marker.setIcon(BitmapDescriptorFactory.
                            fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.ic_location_shiyou)));
                    break;
                default:
                    marker.setIcon(BitmapDescriptorFactory.
                            fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.ic_location_else)));
                    break;
            }
            marker.setPeriod(j);
            marker.setTitle(stations.get(j).getName());
            marker.setObject(new GasStationHolder());
            if (stations.get(j).getAddress().length() > 15)
                marker.setSnippet(stations.get(j).getAddress().substring(0, 15) + "\n" + stations.get(j).getAddress().substring(15, stations.get(j).getAddress().length()));
            else
                marker.setSnippet(stations.get(j).getAddress());

        }
    }

    /**
     * A show creates the dialog once and keeps it. A hide dismisses the dialog and clears the
     * field only when the dialog is showing. A hide that comes before the dialog appears therefore
     * leaves it in place, and the next show reuses it.
     */
    @Override
    public void showLoading(boolean show) {
        Log.d("Loading", "show--->" + show);
        if (show) {
            if (loadingDialog == null) {
                loadingDialog = new GasStationWaitDialogFactory().createWaitDialog(this);
            }
        } else {
            if (loadingDialog != null) {
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                    loadingDialog = null;
                }
            }
        }
    }

    /**
     * Called by the map because my-location is enabled. The first fix needs this listener to draw
     * the location dot, and deactivate clears it.
     */
    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        this.locationListener = onLocationChangedListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_gas_station_location;
    }

    /**
     * Not an error path: receives the joined summary text from loadSummary and puts it into the
     * explanation dialog. That dialog exists only when the preference flag was true.
     */
    @Override
    public void showError(String str) {
        explainDialog.setContent(str);
    }

    @Override
    public String getTitleText() {
        return "附近的油站";
    }

    /**
     * SDKInitializer prepares the Baidu SDK that the coordinate converter in onCameraChangeFinish
     * uses. The explanation banner, dialog and summary load are set up only while the
     * showQuanCunDialog preference is true, which is its default.
     */
    @Override
    public void initData() {
        SDKInitializer.initialize(getApplicationContext());

        TextPaint textPaint = mTxtWhatQuan.getPaint();
        textPaint.setAntiAlias(true);//抗锯齿
        textPaint.setFlags(Paint.UNDERLINE_TEXT_FLAG);

        aMap = mMapView.getMap();
        aMap.getUiSettings().setMyLocationButtonEnabled(true);
        aMap.setLocationSource(this);// 设置定位监听
        aMap.setMyLocationEnabled(true);
        locationStyle = new MyLocationStyle();
        aMap.setMyLocationStyle(locationStyle);
        aMap.getUiSettings().setZoomControlsEnabled(false);

        startLocation();

        aMap.setOnMarkerClickListener(marker -> showStationInfo(marker));
        // Loads stations around the stored city centre at once, before any location fix arrives.
        presenter.loadStations(CityBean.getLng(), CityBean.getLat());

        boolean show = PrefsUtils.getBooleanOrDefault(this, "showQuanCunDialog", true);
        if (show) {
            mRlAlert.setVisibility(View.VISIBLE);
            explainDialog = new QuanCunExplainDialog(this);
            presenter.loadSummary();
        }
    }

    @Override
    public void deactivate() {
        locationListener = null;
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    /**
     * Runs after each pan or zoom, once the first fix has registered this listener. It reloads
     * stations around the converted centre and passes longitude first, as loadStations expects.
     */
    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        double lat = cameraPosition.target.latitude;
        double lng = cameraPosition.target.longitude;
        Log.d("Location", "latitude-->" + lat);
        Log.d("Location", "Longitude-->" + lng);
        CoordinateConverter converter = new CoordinateConverter();
        // Converts the camera centre from the map's GCJ-02 (COMMON) coordinates into Baidu
        // coordinates before querying.
        converter.from(CoordinateConverter.CoordType.COMMON);
        converter.coord(new com.baidu.mapapi.model.LatLng(lat, lng));
        com.baidu.mapapi.model.LatLng desLatLng = converter.convert();
        presenter.loadStations(desLatLng.longitude + "", desLatLng.latitude + "");
    }

    /**
     * Stops and destroys the location client if one was started, then forwards destruction to the
     * map view.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        mMapView.onDestroy();
    }

    /**
     * Only error code 0 counts as a fix; any other code shows a long toast. On the first fix the
     * camera zooms to level 13 and centres on the user, and the location dot is drawn. The
     * activity then starts listening for camera changes, which drive all later station reloads.
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        VdsAgent.onLocationChanged(this, aMapLocation);
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                //定位成功
                aMapLocation.getLocationType();//获取当前定位结果来源
                aMapLocation.getLatitude();//获取纬度
                aMapLocation.getLongitude();//获取经度
                aMapLocation.getAccuracy();//获取精度信息
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = new Date(aMapLocation.getTime());

                df.format(date);//定位时间
                aMapLocation.getAddress();//地址，如果option中设置isNeedAddress为false，则没有此结果
                aMapLocation.getCountry();//国家信息
                aMapLocation.getProvince();//省信息
                aMapLocation.getCity();//城市信息
                aMapLocation.getDistrict();//城区信息
                aMapLocation.getStreet();//街道信息
                aMapLocation.getStreetNum();//街道门牌号信息
                aMapLocation.getCityCode();//城市编码
                aMapLocation.getAdCode();//地区编码
                // 如果不设置标志位，此时再拖动地图时，它会不断将地图移动到当前的位置
                if (firstLocate) {
                    aMap.moveCamera(CameraUpdateFactory.zoomTo(13));
                    aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(aMapLocation.getLatitude(),
                            aMapLocation.getLongitude())));
                    locationListener.onLocationChanged(aMapLocation);// 显示系统小蓝点
                    firstLocate = false;
                    MarkerOptions locationMarkerOptions = new MarkerOptions()
                            .position(new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude()));
                    aMap.setOnCameraChangeListener(this);
                }

            } else {
                Toast toast = Toast.makeText(getApplicationContext(), "定位失败", Toast.LENGTH_LONG);
                if (!(toast instanceof Toast)) {
                    toast.show();
                } else {
                    VdsAgent.showToast(toast);
                }

            }
        }
    }

    /**
     * MapView must receive pause, resume, save-state and destroy along with the activity.
     */
    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }
}
