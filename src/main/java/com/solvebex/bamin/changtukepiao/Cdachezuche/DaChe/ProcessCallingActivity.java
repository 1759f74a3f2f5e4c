/*
 * Map screen that plays out a ride in three timed stages while showing the user's position on a
 * Baidu map. onCreate binds the views, sets up the map and the location client, then posts the
 * first delayed step. Each step posts the next one 3 seconds later: pickup wait, then ride in
 * progress, then PayActivity opens and this screen finishes. The isOrder flag changes between
 * stages and is passed to the cancel screen. onDestroy stops the map, the location updates and any
 * step still waiting.
 */
package com.solvebex.bamin.changtukepiao.Cdachezuche.DaChe;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvebex.bamin.changtukepiao.R;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;

public class ProcessCallingActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView mIv_dache_back;
    private TextView mTv_dache_cancel_calling, mTv_dache_title, mTv_dache_process_calling_driver_msg;

    private LinearLayout mLayout_process_calling_driver_get;

    private boolean isFirstLoc = true;//用来判断是不是第一次定位，当是第一次定位，就把定位后的点居中到地图
    private double mLocLatitude, mLocLongitude;
    private BitmapDescriptor mCurrentMarker;
    /**
     * Stays true until the first timed step runs. It is then sent to CancelOrderActivity, so that
     * screen can tell whether the driver stage has been reached.
     */
    private boolean isOrder = true;

    private MapView mMapView;
    private BaiduMap mBaiduMap;
    private LocationClient mLocClient;
    private MyLocationListener mMyLocationListener;
    /**
     * Created at field initialisation on the main thread, so it posts to the main looper. All
     * three timed steps go through this handler, which lets one removeCallbacksAndMessages(null)
     * in onDestroy cancel whichever is pending.
     */
    private Handler mHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_process_calling);
        findViewID();
        setListener();
        initUI();
        waitForDriverResponse();
    }


    /**
     * First stage, running about 3 s after onCreate. It switches the title and cancel text, hides
     * the back icon, shows the driver panel and chains the next stage.
     */
    private void waitForDriverResponse() {
        // Posting through the main-thread handler runs the callback on the UI thread, so the views
        // can be changed directly; onDestroy removes the callbacks still waiting.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mTv_dache_title.setText("等待接驾");
                mTv_dache_cancel_calling.setText("取消行程");
                mIv_dache_back.setVisibility(View.INVISIBLE);

                mLayout_process_calling_driver_get.setVisibility(View.VISIBLE);
                isOrder = false;
                waitForRideGoing();
            }
        }, 3000);
    }

    /**
     * Second stage, about 6 s after onCreate. Because the cancel text is made INVISIBLE it can no
     * longer be tapped, so the trip cannot be cancelled once it is under way.
     */
    private void waitForRideGoing() {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mTv_dache_title.setText("行程中");
                mTv_dache_cancel_calling.setVisibility(View.INVISIBLE);
                mIv_dache_back.setVisibility(View.INVISIBLE);

                mTv_dache_process_calling_driver_msg.setText("您已经在路上");
                waitForPay();
            }
        }, 3000);
    }

    /**
     * Last stage, about 9 s after onCreate. Finishing here means back from PayActivity does not
     * return to this screen.
     */
    private void waitForPay() {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(ProcessCallingActivity.this, PayActivity.class));
                ProcessCallingActivity.this.finish();
            }
        }, 3000);
    }

    /**
     * This must run before initUI, because initBaseMap calls mMapView.getMap().
     */
    private void findViewID() {
        mMapView = (MapView) findViewById(R.id.map_view);

        mIv_dache_back = (ImageView) findViewById(R.id.iv_dache_back);
        mTv_dache_cancel_calling = (TextView) findViewById(R.id.tv_dache_cancel_calling);
        mTv_dache_title = (TextView) findViewById(R.id.tv_dache_title);
        mLayout_process_calling_driver_get = (LinearLayout) findViewById(R.id.layout_process_calling_driver_get);
        mTv_dache_process_calling_driver_msg = (TextView) findViewById(R.id.tv_dache_process_calling_driver_msg);
    }

    private void setListener() {
        mIv_dache_back.setOnClickListener(this);
        mTv_dache_cancel_calling.setOnClickListener(this);
    }

    private void initUI() {
        initBaiDuMap();
    }

    private void initBaiDuMap() {
        initBaseMap();
        initLoc();
    }

    public void initBaseMap() {
        //获得地图
        mBaiduMap = mMapView.getMap();
        //普通地图，还有卫星地图、夜间模式等
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        //设置地图缩放等级
        MapStatusUpdate msu = MapStatusUpdateFactory.zoomTo(19);
        // Zoom 19 is set before any fix arrives. The first fix later recentres the map with
        // newLatLng, which keeps this zoom.
        mBaiduMap.setMapStatus(msu);
        //去掉图标上的缩放按钮
        mMapView.showZoomControls(false);
    }


    //初始化定位信息
    //前提获得权限，已经开启定位，开启GPS功能
    private void initLoc() {
        //定位点在地图上显示的图标
        mCurrentMarker = BitmapDescriptorFactory.fromResource(R.mipmap.b_poi);

        // NORMAL mode does not follow the user, so the listener recentres the map by hand just
        // once. The true argument turns on direction display with the custom marker.
        MyLocationConfiguration configuration = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, mCurrentMarker);
        //修改为自定义定位图标
        mBaiduMap.setMyLocationConfigeration(configuration);
        mBaiduMap.setMyLocationEnabled(true);

        //创建定位客户端
        mLocClient = new LocationClient(this);
        //注册监听器
        mMyLocationListener = new MyLocationListener();
        // The listener is registered before start(), so it receives every result the client
        // delivers.
        mLocClient.registerLocationListener(mMyLocationListener);
        //配置客户端
        LocationClientOption mOption = new LocationClientOption();
        //这里可以设置我们的定位方式
        mOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        //打开GPS
        mOption.setOpenGps(true);
        //坐标类型
        mOption
                .setCoorType("bd09ll");
        //每隔5s发起一次位置请求
        mOption.setScanSpan(5000);
        //设置需要地址信息
        mOption.setIsNeedAddress(true);
        //设置打开GPS
        mOption.setOpenGps(true);
        //设置Locationnotify
        mOption.setLocationNotify(true);
        //设置获取位置描述
        mOption.setIsNeedLocationDescribe(true);
        //设置获取poi
        mOption.setIsNeedLocationPoiList(true);
        //设置不忽略进程结束，进程退出时停止定位服务
        mOption.setIgnoreKillProcess(false);
        //设置不忽略缓存异常
        mOption.SetIgnoreCacheException(false);
        //设置是否EnavleSimulateGps位置结果
        mOption.setEnableSimulateGps(false);
        //设置配置好的配置
        mLocClient.setLocOption(mOption);
        // From here the client requests a location every 5000 ms and delivers each result to
        // MyLocationListener until onDestroy calls stop().
        mLocClient.start();
    }


    @Override
    public void onClick(View v) {
        // Only the cancel branch uses this intent.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.iv_dache_back:
                finish();
                break;
            case R.id.tv_dache_cancel_calling:
                intent.setClass(ProcessCallingActivity.this, CancelOrderActivity.class);
                // The value is true before the first stage and false after it.
                intent.putExtra("isOrder", isOrder);
                // This screen is not finished here, so its pending timed steps keep running while
                // the cancel screen is shown.
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onPause() {
        // The Baidu MapView needs the activity lifecycle passed on to it, so onPause and onResume
        // forward the calls.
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
        // activity 销毁时同时销毁地图控件
        mMapView.onDestroy();
        //活动销毁时，停止定位
        mLocClient.stop();
        // 关闭定位图层
        mBaiduMap.setMyLocationEnabled(false);
        // 停止还未执行的叫车步骤
        mHandler.removeCallbacksAndMessages(null);

        // Clearing the field makes a late location callback fail the null check in
        // onReceiveLocation, so it skips touching the destroyed map.
        mMapView = null;
        super.onDestroy();
    }

    // 定位点所在的监听 定位点显示
    private class MyLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // A null result or a destroyed map makes the callback do nothing.
            if (bdLocation != null && mMapView != null) {
                MyLocationData data = new MyLocationData.Builder().accuracy(bdLocation.getRadius()).latitude(bdLocation.getLatitude()).longitude(bdLocation.getLongitude()).build();
                mBaiduMap.setMyLocationData(data);
                //得到经纬度
                mLocLatitude = bdLocation.getLatitude();
                mLocLongitude = bdLocation.getLongitude();
                //让第一次打开时，直接移动操作定位后的坐标点到地图中心
                if (isFirstLoc) {
                    LatLng latLng = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
                    MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLng(latLng);
                    mBaiduMap.animateMapStatus(mapStatusUpdate);
                    isFirstLoc = false;
                }
            }
        }
    }
}
