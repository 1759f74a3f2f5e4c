/*
 * Shows a payment screen: the back icon closes it, and the pay button opens PayOkActivity and then
 * closes this screen, so going back from the confirmation skips the payment page.
 */
package com.solvebex.bamin.changtukepiao.Cdachezuche.DaChe;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.solvebex.bamin.changtukepiao.R;

public class PayActivity extends AppCompatActivity implements View.OnClickListener {
    private ImageView mIv_dache_back;
    private Button mBtn_dache_pay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay2);

        findViewID();
        setListener();
    }

    private void findViewID() {
        mIv_dache_back = (ImageView) findViewById(R.id.iv_dache_back);
        mBtn_dache_pay = (Button) findViewById(R.id.btn_dache_pay);
    }

    private void setListener() {
        mIv_dache_back.setOnClickListener(this);
        mBtn_dache_pay.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_dache_back:
                finish();
                break;
            case R.id.btn_dache_pay:
                // No payment data is passed; the confirmation screen starts with an empty Intent
                // apart from its class.
                startActivity(new Intent(this, PayOkActivity.class));
                finish();
                break;
        }

    }
}
