/*
 * Screen shown once payment is done, whose back icon and return button both lead to
 * DaCheZuCheMainActivity. onCreate inflates the layout, looks up the two views and registers this
 * activity as their click listener. onClick handles both ids the same way: it starts the main
 * activity with an int extra and then closes this screen.
 */
package com.solvebex.bamin.changtukepiao.Cdachezuche.DaChe;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.solvebex.bamin.changtukepiao.Cdachezuche.DaCheZhuCheActivity.DaCheZuCheMainActivity;
import com.solvebex.bamin.changtukepiao.R;

public class PayOkActivity extends AppCompatActivity implements View.OnClickListener{

    private ImageView mIv_dache_back;
    private Button mBtn_pay_ok_return;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_ok);
        findViewID();
        setListener();
    }


    private void findViewID() {
        mIv_dache_back = (ImageView) findViewById(R.id.iv_dache_back);
        mBtn_pay_ok_return = (Button) findViewById(R.id.btn_pay_ok_return);
    }

    private void setListener() {
        mIv_dache_back.setOnClickListener(this);
        mBtn_pay_ok_return.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.iv_dache_back:
                // With CLEAR_TOP, if DaCheZuCheMainActivity is already in the task, every activity
                // above it is removed, so pressing back there does not return to the payment
                // screens.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // The receiving activity reads this key, and both branches send the same value,
                // 13.
                intent.putExtra("ji_guo_zu_che_back_key", 13);
                intent.setClass(this, DaCheZuCheMainActivity.class);
                startActivity(intent);
                // Closing this screen as well keeps it off the back stack even when the main
                // activity was not already in the task.
                finish();
                break;
            case R.id.btn_pay_ok_return:
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("ji_guo_zu_che_back_key", 13);
                intent.setClass(this, DaCheZuCheMainActivity.class);
                startActivity(intent);
                finish();
                break;
            default:
                break;
        }
    }
}
