/*
 * Confirmation screen shown after a complaint is submitted; the back icon and the return button
 * both only close it, and since the complaint screen has already finished itself, the user lands
 * on the screen that preceded it.
 */
package com.solvebex.bamin.changtukepiao.Cdachezuche.DaChe;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.solvebex.bamin.changtukepiao.R;

/**
 * 提交成功界面
 */
public class ComplaintOkActivity extends AppCompatActivity implements View.OnClickListener {
    private ImageView mIv_dache_back;   //返回
    private Button mBtn_complaint_ok_return;    //返回

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complaint_ok);
        findViewID();
        setListener();
    }


    private void findViewID() {
        mIv_dache_back = (ImageView) findViewById(R.id.iv_dache_back);
        mBtn_complaint_ok_return = (Button) findViewById(R.id.btn_complaint_ok_return);
    }

    private void setListener() {
        mIv_dache_back.setOnClickListener(this);
        mBtn_complaint_ok_return.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Both handled ids lead to finish(); any other view id falls through the switch and does
        // nothing.
        switch (v.getId()) {
            case R.id.iv_dache_back:
                finish();
                break;
            case R.id.btn_complaint_ok_return:
                finish();
                break;
        }
    }
}
