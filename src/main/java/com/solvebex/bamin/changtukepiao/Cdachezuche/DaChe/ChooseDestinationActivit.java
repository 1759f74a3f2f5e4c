/*
 * Lets the user type a place, geocodes it within the city passed in the cityName extra, and
 * returns the address and coordinates it finds to the caller. The confirm click starts an
 * asynchronous geocode on the GeoCoder made in onCreate. The answer arrives in onGetGeoCodeResult,
 * which either shows a toast and stays open or sets result code 3 and finishes. The GeoCoder lives
 * from onCreate until onDestroy.
 */
package com.solvebex.bamin.changtukepiao.Cdachezuche.DaChe;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.solvebex.bamin.changtukepiao.R;

/**
 * 选择出发地、目的地：在所给城市中查找输入的地点，以 resultCode 3 返回 addr 和经纬度
 */
public class ChooseDestinationActivit extends AppCompatActivity implements View.OnClickListener, OnGetGeoCoderResultListener {

    private ImageView mIv_choose_destination_back;
    private EditText mEt_choose_destination;
    private TextView mTv_choose_destination_confirm;
    private String mCityName;
    private GeoCoder mGeoCoder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_destination);
        mCityName = getIntent().getStringExtra("cityName");
        findViewID();
        setListener();
        // This activity is registered as the listener, so geocode answers come back to
        // onGetGeoCodeResult below.
        mGeoCoder = GeoCoder.newInstance();
        mGeoCoder.setOnGetGeoCodeResultListener(this);
    }

    private void findViewID() {
        mIv_choose_destination_back = (ImageView) findViewById(R.id.iv_choose_destination_back);
        mEt_choose_destination = (EditText) findViewById(R.id.et_choose_destination);
        mTv_choose_destination_confirm = (TextView) findViewById(R.id.tv_choose_destination_confirm);
    }

    private void setListener() {
        mIv_choose_destination_back.setOnClickListener(this);
        mTv_choose_destination_confirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_choose_destination_back:
                finish();
                break;
            case R.id.tv_choose_destination_confirm:
                // Only the city and the typed text are sent, and nothing is returned here; the
                // answer comes back through the listener.
                mGeoCoder.geocode(new GeoCodeOption().city(mCityName).address(mEt_choose_destination.getText().toString()));
                break;
        }
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
        // On a missing result or any error code no result is set and the screen stays open, so the
        // user can edit the text and try again.
        if (geoCodeResult == null || geoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
            Toast.makeText(this, "抱歉，未找到该地点", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent data = new Intent();
        data.putExtra("addr", geoCodeResult.getAddress());
        data.putExtra("destinationLatitude", geoCodeResult.getLocation().latitude);
        data.putExtra("destinationLongitude", geoCodeResult.getLocation().longitude);
        // Callers act only on result code 3 with data; the three extras carry the address,
        // latitude and longitude.
        setResult(3, data);
        finish();
    }

    /**
     * Reverse geocoding is never requested here, so this callback has nothing to do.
     */
    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
    }

    @Override
    protected void onDestroy() {
        mGeoCoder.destroy();
        super.onDestroy();
    }
}
