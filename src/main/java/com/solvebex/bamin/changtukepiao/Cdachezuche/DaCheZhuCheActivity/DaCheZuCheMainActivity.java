/*
 * Main taxi and rental screen: its button opens the taxi screen. When it is started with back key
 * 13, which the paid screen sends, it also opens the order details on top.
 */
package com.solvebex.bamin.changtukepiao.Cdachezuche.DaCheZhuCheActivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import com.solvebex.bamin.changtukepiao.Cdachezuche.DaChe.DaCheActivity;
import com.solvebex.bamin.changtukepiao.Cdachezuche.DaChe.DaCheOrderDetailsActivity;
import com.solvebex.bamin.changtukepiao.R;

/**
 * 打车租车主界面
 */
public class DaCheZuCheMainActivity extends AppCompatActivity implements View.OnClickListener {

    private Button mBtn_dache_zuche_main_dache;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_da_che_zu_che_main);
        findViewID();
        setListener();
        // Runs after the views are wired, so this screen is fully set up beneath any details
        // screen it opens.
        getIntentValue();
    }

    /**
     * 支付成功后返回（13）时，打开该行程的订单详情
     */
    private void getIntentValue() {
        // This is -1 when the extra is absent, as on a normal launch, so nothing extra opens.
        int backKey = getIntent().getIntExtra("ji_guo_zu_che_back_key", -1);
        if (backKey == 13) {
            startActivity(new Intent(this, DaCheOrderDetailsActivity.class));
        }
    }

    private void findViewID() {
        mBtn_dache_zuche_main_dache = (Button) findViewById(R.id.btn_dache_zuche_main_dache);
    }

    private void setListener() {
        mBtn_dache_zuche_main_dache.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_dache_zuche_main_dache:
                // Opens the taxi screen over this one without finishing it.
                startActivity(new Intent(this, DaCheActivity.class));
                break;
        }
    }
}
