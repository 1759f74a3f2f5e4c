/*
 * Shows the cancellation-confirmed screen. Its back icon and its button both return to
 * DaCheActivity with FLAG_ACTIVITY_CLEAR_TOP, and then this screen finishes itself.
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
 * 取消订单，提交后，成功的界面
 */
public class CancelSucceedActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Views bound in findViewID; setListener needs them bound first.
     */
    private ImageView mIv_dache_cancel_back;
    private Button mBtn_dache_cancle_succeed_to_back;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancel_succeed);
        findViewID();
        setListener();
    }

    private void findViewID() {
        mIv_dache_cancel_back = (ImageView) findViewById(R.id.iv_dache_cancel_back);
        mBtn_dache_cancle_succeed_to_back = (Button) findViewById(R.id.btn_dache_cancle_succeed_to_back);
    }

    private void setListener() {
        mIv_dache_cancel_back.setOnClickListener(this);
        mBtn_dache_cancle_succeed_to_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()){
            case R.id.iv_dache_cancel_back:
                // 释放当前activity之上的所有activity
                intent.setClass(this, DaCheActivity.class);
                // With the flag, DaCheActivity, if already in the task, is brought back with
                // everything above it closed, including CancelOrderActivity, which stayed open
                // under this screen.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                this.finish();
                break;
            // Same navigation as the back icon, so both ways out of this screen end on
            // DaCheActivity.
            case R.id.btn_dache_cancle_succeed_to_back:
                intent.setClass(this, DaCheActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                this.finish();
                break;
        }
    }
}
