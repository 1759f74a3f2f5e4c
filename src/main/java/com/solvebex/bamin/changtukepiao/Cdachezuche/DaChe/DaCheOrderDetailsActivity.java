/*
 * Shows an order detail screen with two actions: the back icon closes it, and the complaint text
 * opens ComplaintActivity and closes this screen, so leaving the complaint screen does not return
 * to the details.
 */
package com.solvebex.bamin.changtukepiao.Cdachezuche.DaChe;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvebex.bamin.changtukepiao.R;

public class DaCheOrderDetailsActivity extends AppCompatActivity implements View.OnClickListener {

    private TextView mTv_dache_order_detail_complaint;
    private ImageView mIv_dache_back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_da_che_order_details);

        findViewID();
        setListener();
    }

    private void findViewID() {
        mTv_dache_order_detail_complaint = (TextView) findViewById(R.id.tv_dache_order_detail_complaint);
        mIv_dache_back = (ImageView) findViewById(R.id.iv_dache_back);
    }

    private void setListener() {
        mTv_dache_order_detail_complaint.setOnClickListener(this);
        mIv_dache_back.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {

        Intent intent = new Intent();

        switch (v.getId()) {

            case R.id.iv_dache_back:
                finish();
                break;
            case R.id.tv_dache_order_detail_complaint:
                intent.setClass(this, ComplaintActivity.class);
                startActivity(intent);
                // Closing here drops the details screen from the back stack once the complaint
                // screen is open.
                finish();
                break;
        }
    }
}
