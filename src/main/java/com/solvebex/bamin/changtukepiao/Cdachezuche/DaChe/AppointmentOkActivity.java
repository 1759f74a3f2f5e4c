/*
 * Shows the booking-confirmed screen. onCreate binds its back icon and return button, and both
 * taps go through one onClick that returns to DaCheActivity.
 */
package com.solvebex.bamin.changtukepiao.Cdachezuche.DaChe;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.solvebex.bamin.changtukepiao.R;

/**
 * 预约成功界面
 */
public class AppointmentOkActivity extends AppCompatActivity implements View.OnClickListener {
    private ImageView mIv_dache_back;
    private Button mBtn_appointment_ok_return;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appointment_ok);
        findViewID();
        setListener();
    }

    /**
     * 获取控件ID
     */
    private void findViewID() {
        mIv_dache_back = (ImageView) findViewById(R.id.iv_dache_back);
        mBtn_appointment_ok_return = (Button) findViewById(R.id.btn_appointment_ok_return);
    }

    /**
     * 设置监听事件
     */
    private void setListener() {
        mIv_dache_back.setOnClickListener(this);
        mBtn_appointment_ok_return.setOnClickListener(this);
    }

    /**
     * 监听事件的触发
     * @param v
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()){
            case R.id.iv_dache_back:
                // If DaCheActivity is already in the task, FLAG_ACTIVITY_CLEAR_TOP closes every
                // activity above it rather than stacking another copy on top. finish() then
                // removes this screen.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.setClass(this, DaCheActivity.class);
                startActivity(intent);
                this.finish();
                break;
            // Repeats the back icon's navigation, so both ways out land on the same screen.
            case R.id.btn_appointment_ok_return:
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.setClass(this, DaCheActivity.class);
                startActivity(intent);
                this.finish();
                break;
        }
    }
}
