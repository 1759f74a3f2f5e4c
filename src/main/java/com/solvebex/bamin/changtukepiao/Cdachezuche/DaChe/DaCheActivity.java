/*
 * Runs a car-hailing map screen in which a fixed pin over the map picks the start point by reverse
 * geocoding the map center, while a location client updates the user's position every 5 seconds.
 * Two picker screens, opened with request codes 6 and 7, can replace the start point or set the
 * destination. After a destination is set, choosing a car type prices the trip from the
 * straight-line distance and requests a driving route that is drawn on the map. Shared fields
 * connect these steps: mStLatLng and mEndLatLng feed the route search, the latitude and longitude
 * doubles feed the price, and isChangeEnd and isChooseLocation stop later map moves or location
 * fixes from overwriting the start.
 */
package com.solvebex.bamin.changtukepiao.Cdachezuche.DaChe;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.solvebex.administrator.shane_library.shane.utils.TextViewUtils;
import com.solvebex.bamin.changtukepiao.Cdachezuche.utill_dachezuche.DrivingRouteOverlay;
import com.solvebex.bamin.changtukepiao.R;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.baidu.mapapi.utils.DistanceUtil;

import java.util.List;

public class DaCheActivity extends AppCompatActivity implements View.OnClickListener, OnGetGeoCoderResultListener {

    private ImageView mIv_dache_back;
    private MapView mMapView;
    private TextView mTv_dache_location;
    private TextView mTv_dache_destination;
    private RelativeLayout mRl_choose_destination;
    private RelativeLayout mRl_choose_location;
    private LinearLayout mLl_dache_choose_car_type;
    private TextView mTv_dache_type_shushi;
    private TextView mTv_dache_type_qizhuoshangwu;
    private TextView mTv_dache_type_haohua;
    private Button mBtn_dache_call_car;
    private TextView mTv_dache_price;
    private TextView mTv_btn_appointment;

    //百度地图
    private BaiduMap mBaiduMap;
    //定位
    private LocationClient mLocClient;
    private MyLocationListener myListener = new MyLocationListener();
    /**
     * Only the first location fix recenters the map and writes the start address; later fixes only
     * move the location dot and update the coordinates and city.
     */
    private boolean isFirstLoc = true;

    /**
     * Selected car type: -1 means none, and 0, 1 and 2 pick the 8, 12 and 20 per-km rates in
     * CalculatePrice.
     */
    private int mChooseCarType = -1;
    private ImageView mIv_dache_msg;
    private ImageView mIv_map_poi;
    /**
     * Created on the first finished map move, then reused for every later reverse geocode;
     * destroyed in onDestroy.
     */
    private GeoCoder mGeoCoder;
    private GeoCoder mSearch;
    /**
     * City from the latest location fix, sent as "cityName" to the pickers and the appointment
     * screen; null until the first fix arrives.
     */
    private String mLocationCity;
    //这是地图中心点或选择的出发地的值，不是定位的值
    private LatLng mStLatLng;
    /**
     * Set only when the destination picker returns, and used as the route search end; null before
     * that.
     */
    private LatLng mEndLatLng;
    //防止重复请求Listener
    private boolean isChangeEnd;
    //选择了出发地后，定位不再覆盖出发地的经纬度
    private boolean isChooseLocation;

    //定位的经纬度和目的地的经纬度
    private double mDestinationLatitude;
    /**
     * These four doubles stay 0 until set, and they become -1 if a picker result lacks the
     * coordinate extra; CalculatePrice measures between the two pairs.
     */
    private double mDestinationLongitude;
    private double mLocLatitude;
    private double mLocLongitude;
    /**
     * Captured from the first location fix or the chosen start point and passed on to the appointment
     * screen.
     */
    private String mLocAddrStr;

    //RoutePlan
    private int nodeIndex = -1; // 节点索引,供浏览节点时使用
    /**
     * First route line of the last successful driving search.
     */
    private RouteLine route = null;

    /**
     * Kept so the previous route can be removed before a new search draws another one over it.
     */
    private DrivingRouteOverlay routeOverlay;
    private RoutePlanSearch mRoutePlanSearch;
    /**
     * False, so both overlay marker getters return null instead of the icon_st and icon_en
     * bitmaps.
     */
    private boolean useDefaultIcon = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_da_che);

        // Views must be found before setListener and initUI run, because both of them use these
        // fields.
        findViewID();
        setListener();

        initUI();

    }

    private void findViewID() {
        mIv_dache_back = (ImageView) findViewById(R.id.iv_dache_back);
        mMapView = (MapView) findViewById(R.id.map_view);
        mTv_dache_location = (TextView) findViewById(R.id.tv_dache_location);
        mTv_dache_destination = (TextView) findViewById(R.id.tv_dache_destination);
        mRl_choose_destination = (RelativeLayout) findViewById(R.id.rl_choose_destination);
        mRl_choose_location = (RelativeLayout) findViewById(R.id.rl_choose_location);
        mLl_dache_choose_car_type = (LinearLayout) findViewById(R.id.ll_dache_choose_car_type);
        mTv_dache_type_shushi = (TextView) findViewById(R.id.tv_dache_type_shushi);
        mTv_dache_type_qizhuoshangwu = (TextView) findViewById(R.id.tv_dache_type_qizhuoshangwu);
        mTv_dache_type_haohua = (TextView) findViewById(R.id.tv_dache_type_haohua);
        mBtn_dache_call_car = (Button) findViewById(R.id.btn_dache_call_car);
        mTv_dache_price = (TextView) findViewById(R.id.tv_dache_price);
        mTv_btn_appointment = (TextView) findViewById(R.id.tv_btn_appointment);
        mIv_dache_msg = (ImageView) findViewById(R.id.iv_dache_msg);
        mIv_map_poi = (ImageView) findViewById(R.id.iv_map_poi);
    }

    private void setListener() {
        mRl_choose_destination.setOnClickListener(this);
        mRl_choose_location.setOnClickListener(this);
        mTv_dache_type_shushi.setOnClickListener(this);
        mTv_dache_type_qizhuoshangwu.setOnClickListener(this);
        mTv_dache_type_haohua.setOnClickListener(this);
        mTv_btn_appointment.setOnClickListener(this);
        mBtn_dache_call_car.setOnClickListener(this);
        mIv_dache_msg.setOnClickListener(this);
        mIv_dache_back.setOnClickListener(this);
    }

    private void initUI() {
        initLocationImage();
        initBaseMap();
        /*
        * 开启定位
        * */
        initLoc();
    }

    /**
     * 把地图中间的定位图标大头针指向正中心
     */
    private void initLocationImage() {
        // Measuring with unspecified specs gives the pin its natural size before layout; moving it
        // up by half that height puts its lower end on the map center, for example a 48 px pin
        // moves 24 px.
        mIv_map_poi.measure(0, 0);
        mIv_map_poi.setY(-(mIv_map_poi.getMeasuredHeight() / 2));
    }

    /**
     * 初始化地图，设置地图类型和固定地图缩放级别
     */
    public void initBaseMap() {
        mBaiduMap = mMapView.getMap();
        //设置地图类型
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);

        //固定地图缩放级别
        MapStatusUpdate msu = MapStatusUpdateFactory.zoomTo(19);
        // Zoom level 19 is set once here; the zoom buttons are hidden on the next lines.
        mBaiduMap.setMapStatus(msu);

        mMapView.showZoomControls(false);

        setMapStatusChangeListener();
    }

    /**
     * 处理地图状态的改变
     */
    private void setMapStatusChangeListener() {
        mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                // Once a car type has been chosen, isChangeEnd stays true, so dragging the map no
                // longer re-geocodes or moves the start point.
                if (!isChangeEnd) {
                    updateMapState(mapStatus);
                }
            }
        });
    }

    /**
     * 处理中心点坐标，获取到相应的Geo信息
     *
     * @param status
     */
    private void updateMapState(MapStatus status) {
        //sdk中获取的经纬度
        LatLng cenpt = status.target;
        //通过坐标反地域编码
        if (mGeoCoder == null) {
            mGeoCoder = GeoCoder.newInstance();
            mGeoCoder.setOnGetGeoCodeResultListener(this);
        }
        // The request is asynchronous; its result arrives in onGetReverseGeoCodeResult on this
        // activity.
        mGeoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(cenpt));

    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
        if (reverseGeoCodeResult != null && reverseGeoCodeResult.getPoiList() != null) {
            List<PoiInfo> poiList = reverseGeoCodeResult.getPoiList();
            if (poiList.size() > 0) {
                // The label shows the first nearby POI as "name(address)"; if the list is empty,
                // the old label remains.
                mTv_dache_location.setText(poiList.get(0).name + "(" + poiList.get(0).address + ")");
            }
            // The start point becomes the geocoded center even when there are no POIs, and it
            // replaces any start chosen in the picker.
            mStLatLng = reverseGeoCodeResult.getLocation();
        }
    }

    /**
     * 初始化定位获取定位信息
     */
    private void initLoc() {
        // NORMAL mode does not make the map follow the user; true shows direction, and null keeps
        // the SDK's default location icon.
        MyLocationConfiguration config = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, null);//设置定位图标
        mBaiduMap.setMyLocationConfigeration(config);

        // 开启定位图层
        mBaiduMap.setMyLocationEnabled(true);
        // 定位初始化
        mLocClient = new LocationClient(this);
        mLocClient.registerLocationListener(myListener);
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setOpenGps(true); // 打开gps
        // bd09ll coordinates match the map and DistanceUtil, so fixes, picker results and prices
        // share one coordinate system.
        option.setCoorType("bd09ll"); // 设置坐标类型
        // One fix every 5000 ms; each one overwrites mLocLatitude and mLocLongitude until the user
        // chooses a start.
        option.setScanSpan(5000);

        // An address is requested because the first fix's getAddrStr is shown as the start and
        // sent to the appointment screen.
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        option.setLocationNotify(true);
        option.setIsNeedLocationDescribe(true);
        option.setIsNeedLocationPoiList(true);
        option.setIgnoreKillProcess(false);
        option.SetIgnoreCacheException(false);
        option.setEnableSimulateGps(false);
        mLocClient.setLocOption(option);
        // Fixes are then delivered to myListener until onDestroy stops the client.
        mLocClient.start();

    }

    @Override
    public void onClick(View v) {
        // One Intent is shared across the cases; each case that navigates sets its own target
        // class.
        Intent intent = new Intent();
        switch (v.getId()) {

            case R.id.tv_dache_type_shushi:
                setCarTypeImage(R.id.tv_dache_type_shushi);
                break;

            case R.id.tv_dache_type_qizhuoshangwu:
                setCarTypeImage(R.id.tv_dache_type_qizhuoshangwu);
                break;

            case R.id.tv_dache_type_haohua:
                setCarTypeImage(R.id.tv_dache_type_haohua);
                break;

            case R.id.iv_dache_back:
                finish();
                break;

            case R.id.tv_btn_appointment:
                intent.setClass(this, AppointmentActivity.class);
                intent.putExtra("cityName", mLocationCity);
                intent.putExtra("loc", mLocAddrStr);
                // Sends the current location fix, or the start picked in the picker, because
                // request 6 overwrites these same fields.
                intent.putExtra("appointmentLatitude", mLocLatitude);
                intent.putExtra("appointmentLongitude", mLocLongitude);

                startActivity(intent);
                break;

            case R.id.iv_dache_msg:
                intent.setClass(this, DaCheOrderDetailsActivity.class);
                startActivity(intent);
                break;

            case R.id.btn_dache_call_car:
                intent.setClass(this, ProcessCallingActivity.class);
                startActivity(intent);
                // This screen closes after the call starts, so pressing back from the calling
                // screen does not return here.
                finish();
                break;
            case R.id.rl_choose_location:
                // The start is chosen with the destination picker screen; request code 6 tells
                // onActivityResult to treat the result as the start.
                intent.setClass(this, ChooseDestinationActivit.class);
                intent.putExtra("cityName", mLocationCity);
                startActivityForResult(intent, 6);
                break;
            case R.id.rl_choose_destination:
                // The -1 reaches the default case, which clears the car type highlight, hides the
                // type bar and call button, and shows "~~~" as the price.
                setCarTypeImage(-1);
                //因为要重新获取 结束经纬度，因还原回原始状态。
                mTv_dache_destination.setText("请输入目的地");
                intent.setClass(this, ChooseDestinationActivit.class);
                intent.putExtra("cityName", mLocationCity);
                startActivityForResult(intent, 7);
                break;

        }

    }

    /**
     * Each car-type case highlights one icon and greys the other two, records the type, shows the
     * call button, prices the trip, redraws the route, hides the center pin and freezes the start
     * point; any other id resets everything to no selection.
     */
    public void setCarTypeImage(int vID) {

        switch (vID) {
            case R.id.tv_dache_type_shushi:
                TextViewUtils.setTextDrawable(this, R.mipmap.dache_shushihui_selector, mTv_dache_type_shushi);
                TextViewUtils.setTextDrawable(this, R.mipmap.dache_qizuoihui_nor, mTv_dache_type_qizhuoshangwu);
                TextViewUtils.setTextDrawable(this, R.mipmap.dache_haohuahui_nor, mTv_dache_type_haohua);
                //调整样式选择为舒适
                mChooseCarType = 0;
                mBtn_dache_call_car.setVisibility(View.VISIBLE);
                CalculatePrice(new LatLng(mLocLatitude, mLocLongitude), new LatLng(mDestinationLatitude, mDestinationLongitude), mChooseCarType);
                // Both branches request a route; the only difference is that an existing overlay
                // is removed first so routes do not pile up.
                if (routeOverlay != null) {
                    routeOverlay.removeFromMap();//清除overlay
                    RoutePlanSearchBaiDuMap();//重新请求
                } else {
                    RoutePlanSearchBaiDuMap();
                }
                //切换时隐藏大头针
                mIv_map_poi.setVisibility(View.GONE);
                // Stops later map moves from re-geocoding, so the start point used for the route
                // stays fixed.
                isChangeEnd = true;
                break;

            case R.id.tv_dache_type_qizhuoshangwu:
                TextViewUtils.setTextDrawable(this, R.mipmap.dache_shushihui_nor, mTv_dache_type_shushi);
                TextViewUtils.setTextDrawable(this, R.mipmap.dache_qizuohuang_selector, mTv_dache_type_qizhuoshangwu);
                TextViewUtils.setTextDrawable(this, R.mipmap.dache_haohuahui_nor, mTv_dache_type_haohua);

                mChooseCarType = 1;
                mBtn_dache_call_car.setVisibility(View.VISIBLE);
                CalculatePrice(new LatLng(mLocLatitude, mLocLongitude), new LatLng(mDestinationLatitude, mDestinationLongitude), mChooseCarType);
                if (routeOverlay != null) {
                    routeOverlay.removeFromMap();//清除overlay
                    RoutePlanSearchBaiDuMap();//重新请求
                } else {
                    RoutePlanSearchBaiDuMap();
                }
                //切换时隐藏大头针
                mIv_map_poi.setVisibility(View.GONE);
                isChangeEnd = true;
                break;

            case R.id.tv_dache_type_haohua:
                TextViewUtils.setTextDrawable(this, R.mipmap.dache_shushihui_nor, mTv_dache_type_shushi);
                TextViewUtils.setTextDrawable(this, R.mipmap.dache_qizuoihui_nor, mTv_dache_type_qizhuoshangwu);
                TextViewUtils.setTextDrawable(this, R.mipmap.dache_haohuahuang_selector, mTv_dache_type_haohua);

                mChooseCarType = 2;
                mBtn_dache_call_car.setVisibility(View.VISIBLE);
                CalculatePrice(new LatLng(mLocLatitude, mLocLongitude), new LatLng(mDestinationLatitude, mDestinationLongitude), mChooseCarType);
                if (routeOverlay != null) {
                    routeOverlay.removeFromMap();//清除overlay
                    RoutePlanSearchBaiDuMap();//重新请求
                } else {
                    RoutePlanSearchBaiDuMap();
                }
                //切换时隐藏大头针
                mIv_map_poi.setVisibility(View.GONE);
                isChangeEnd = true;
                break;

            default:
                TextViewUtils.setTextDrawable(this, R.mipmap.dache_shushihui_nor, mTv_dache_type_shushi);
                TextViewUtils.setTextDrawable(this, R.mipmap.dache_qizuoihui_nor, mTv_dache_type_qizhuoshangwu);
                TextViewUtils.setTextDrawable(this, R.mipmap.dache_haohuahui_nor, mTv_dache_type_haohua);
                mChooseCarType = -1;
                mLl_dache_choose_car_type.setVisibility(View.GONE);
                mBtn_dache_call_car.setVisibility(View.INVISIBLE);
                CalculatePrice(new LatLng(mLocLatitude, mLocLongitude), new LatLng(mDestinationLatitude, mDestinationLongitude), mChooseCarType);
                break;
        }

    }

    /**
     * @param requestCode 6 选择出发地，7 选择目的地
     * @param resultCode  只处理 3
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results with resultCode 3 and non-null data are handled; anything else leaves the
        // start and destination unchanged.
        super.onActivityResult(requestCode, resultCode, data);

        if (data != null && resultCode == 3) {
            switch (requestCode) {

                case 6:
                    String locationAddr = data.getStringExtra("addr");
                    // The picker returns "destinationLatitude"/"destinationLongitude" for both
                    // requests; here they become the start, and a missing extra gives -1.
                    mLocLatitude = data.getDoubleExtra("destinationLatitude", -1);
                    mLocLongitude = data.getDoubleExtra("destinationLongitude", -1);
                    mStLatLng = new LatLng(mLocLatitude, mLocLongitude);
                    mLocAddrStr = locationAddr;
                    // From now on, location fixes no longer overwrite mLocLatitude and
                    // mLocLongitude.
                    isChooseLocation = true;
                    mTv_dache_location.setText(locationAddr);
                    break;
                case 7:
                    String addr = data.getStringExtra("addr");
                    mDestinationLatitude = data.getDoubleExtra("destinationLatitude", -1);
                    mDestinationLongitude = data.getDoubleExtra("destinationLongitude", -1);
                    mEndLatLng = new LatLng(mDestinationLatitude, mDestinationLongitude);
                    mTv_dache_destination.setText(addr);
                    // Shows the car type bar so that a type, and with it a price and route, can be
                    // picked for this destination.
                    mLl_dache_choose_car_type.setVisibility(View.VISIBLE);
                    break;

            }
        }

    }

    /*计费方式*/
    public void CalculatePrice(LatLng point1, LatLng point2, int carType) {

        // Straight-line distance in meters, not the driving route length.
        double distance = DistanceUtil.getDistance(point1, point2);
        switch (carType) {
            case 0:
                // The distance is rounded up to whole kilometers, so 2350 m gives ceil(2.35) = 3.0
                // and the text "3.0km*8元 = 24.0", shown with decimals because Math.ceil returns a
                // double.
                mTv_dache_price.setText((Math.ceil(distance / 1000)) + "km*8元 = " + ((Math.ceil(distance / 1000)) * 8));
                break;
            case 1:
                mTv_dache_price.setText((Math.ceil(distance / 1000)) + "km*12元 = " + ((Math.ceil(distance / 1000)) * 12));
                break;
            case 2:
                mTv_dache_price.setText((Math.ceil(distance / 1000)) + "km*20元 = " + ((Math.ceil(distance / 1000)) * 20));
                break;
            default:
                // Any type other than 0, 1 or 2, including -1, shows a placeholder instead of a
                // price.
                mTv_dache_price.setText("~~~");
                break;
        }
    }


    private class MyLocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // Fixes arriving after onDestroy has set mMapView to null are ignored.
            if (location == null || mMapView == null) {
                return;
            }
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    .latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            // The location dot follows every fix, even after the user has chosen a start point.
            mBaiduMap.setMyLocationData(locData);
            if (!isChooseLocation) {
                mLocLatitude = location.getLatitude();
                mLocLongitude = location.getLongitude();
            }
            // The city is refreshed on every fix, so the pickers receive the latest one.
            mLocationCity = location.getCity();

            if (isFirstLoc) {
                LatLng ll = new LatLng(location.getLatitude(),
                        location.getLongitude());
                MapStatusUpdate msu = MapStatusUpdateFactory.newLatLng(ll);
                // Moving the map also ends in onMapStatusChangeFinish, so the reverse geocode may
                // later replace the address text written below with a POI label.
                mBaiduMap.animateMapStatus(msu);
                isFirstLoc = false;
                mLocAddrStr = location.getAddrStr();
                mTv_dache_location.setText(mLocAddrStr);
            }
        }

    }

    @Override
    protected void onPause() {
        // The MapView needs the activity's pause and resume calls.
        mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mMapView.onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        mMapView.onDestroy();
        // Stops the periodic fixes; mMapView is then set to null, which makes the location
        // listener return early.
        mLocClient.stop();
        if (mGeoCoder != null) {
            mGeoCoder.destroy();
        }
        if (mRoutePlanSearch != null) {
            mRoutePlanSearch.destroy();
        }
        // 关闭定位图层
        mBaiduMap.setMyLocationEnabled(false);
        mMapView = null;
        super.onDestroy();
    }

    /**
     * Creates the search object once, replaces its listener on every call, and starts a driving
     * search from mStLatLng to mEndLatLng.
     */
    private void RoutePlanSearchBaiDuMap() {
        // 初始化搜索模块，注册事件监听
        if (mRoutePlanSearch == null) {
            mRoutePlanSearch = RoutePlanSearch.newInstance();
        }

        OnGetRoutePlanResultListener listener = new OnGetRoutePlanResultListener() {
            @Override
            public void onGetWalkingRouteResult(WalkingRouteResult walkingRouteResult) {

            }

            @Override
            public void onGetTransitRouteResult(TransitRouteResult transitRouteResult) {

            }

            @Override
            public void onGetDrivingRouteResult(DrivingRouteResult drivingRouteResult) {

                // A null result or any error code shows a toast, and nothing is drawn.
                if (drivingRouteResult == null || drivingRouteResult.error != SearchResult.ERRORNO.NO_ERROR) {
                    Toast.makeText(DaCheActivity.this, "抱歉，路径规则失败", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (drivingRouteResult.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
                    return;
                }
                if (drivingRouteResult.error == SearchResult.ERRORNO.NO_ERROR) {
                    nodeIndex = -1;
                    // Only the first returned route line is used and drawn.
                    route = drivingRouteResult.getRouteLines().get(0);
                    routeOverlay = new MyDrivingRouteOverlay(mBaiduMap);
                    // The new overlay also becomes the map's marker click listener, replacing the
                    // previous one.
                    mBaiduMap.setOnMarkerClickListener(routeOverlay);
                    routeOverlay.setData(drivingRouteResult.getRouteLines().get(0));
                    routeOverlay.addToMap();
                    // Zooms the map to fit the whole route; the isChangeEnd flag set earlier stops
                    // this move from changing the start point.
                    routeOverlay.zoomToSpan();
                }


            }
        };

        mRoutePlanSearch.setOnGetRoutePlanResultListener(listener);
        // The start is either the last geocoded map center or the chosen start; the end is the
        // picked destination.
        PlanNode stNode = PlanNode.withLocation(mStLatLng);
        PlanNode enNode = PlanNode.withLocation(mEndLatLng);

        mRoutePlanSearch.drivingSearch((new DrivingRoutePlanOption())
                .from(stNode)
                .to(enNode));

    }

    private class MyDrivingRouteOverlay extends DrivingRouteOverlay {

        public MyDrivingRouteOverlay(BaiduMap baiduMap) {
            super(baiduMap);
        }

        @Override
        public BitmapDescriptor getStartMarker() {
            // While useDefaultIcon is false, both getters return null.
            if (useDefaultIcon) {
                return BitmapDescriptorFactory.fromResource(R.mipmap.icon_st);
            }
            return null;
        }

        @Override
        public BitmapDescriptor getTerminalMarker() {
            if (useDefaultIcon) {
                return BitmapDescriptorFactory.fromResource(R.mipmap.icon_en);
            }
            return null;
        }
    }
}
