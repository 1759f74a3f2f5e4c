/*
 * Runs the screen for booking a car in advance. onCreate reads the city, start address and start
 * coordinates from the launching Intent, binds the views, attaches listeners and then, in initUI,
 * fills in the start field and a default time, which also sets mGetDate. Every tap goes through
 * one onClick switch. The time row opens a bottom date-time picker whose listener checks the pick
 * against mGetDate. The start and end rows open ChooseDestinationActivit for a result under codes
 * 6 and 7, and onActivityResult copies the returned address and coordinates into the matching
 * fields.
 */
package com.solvebex.bamin.changtukepiao.Cdachezuche.DaChe;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.solvebex.administrator.shane_library.shane.utils.TextViewUtils;
import com.solvebex.bamin.changtukepiao.R;
import com.github.jjobes.slidedatetimepicker.SlideDateTimeListener;
import com.github.jjobes.slidedatetimepicker.SlideDateTimePicker;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 预约叫车
 */
public class AppointmentActivity extends AppCompatActivity implements View.OnClickListener {
    private ImageView mIv_dache_appointment_back;
    private TextView mTv_call_car_self;
    private TextView mTv_call_car_other_people;
    private TextView mTv_dache_appointment_time;
    private LinearLayout mLl_dache_appointment_time;
    private TextView mTv_dache_type_shushi;
    private TextView mTv_dache_type_qizhuoshangwu;
    private TextView mTv_dache_type_haohua;
    private TextView mTv_dache_appointment_start;
    private TextView mTv_dache_appointment_end;
    private LinearLayout mLl_dache_appointment_start;
    private LinearLayout mLl_dache_appointment_end;
    private Button mBtn_appointment_confrie;
    // 保存当前获取的时间，毫秒值
    private long mGetCurrTimeMillis;
    /**
     * Reference time for the one-hour check in slideDateTimeListener; it is null until initUI
     * calls getCurrentTimeMillisForGetCarTimeToString.
     */
    private Date mGetDate;
    /**
     * The pattern gives year-month-day, then the weekday abbreviated in the default locale, then
     * hour:minute on a 24-hour clock. The same instance formats both the default time and every
     * accepted pick, so both read alike.
     */
    SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd EE HH:mm");
    // 由底部弹出的日期选择器
    private SlideDateTimeListener slideDateTimeListener = new SlideDateTimeListener() {
        // Only dates from one hour after mGetDate on are accepted. mGetDate is set solely in
        // getCurrentTimeMillisForGetCarTimeToString, so this listener relies on initUI having run
        // first.
        @Override
        public void onDateTimeSet(Date date) {
            // 获取叫车时间，时间戳
            Date earliestDate = new Date(mGetDate.getTime()+3600*1000);
            // Date.before is strict, so a pick exactly 3,600,000 ms after mGetDate is accepted.
            // Anything earlier only shows the toast and leaves the time already on screen
            // unchanged.
            if(date.before(earliestDate)){
                Toast.makeText(AppointmentActivity.this,"预约至少提前一小时",Toast.LENGTH_SHORT).show();

            }else{
                // The accepted Date is not kept in any field, so this text is the only place the
                // chosen time is recorded.
                mTv_dache_appointment_time.setText(mSimpleDateFormat.format(date));

            }

        }
    };
    private String mCityName;
    /**
     * Start coordinates come from the Intent, with -1 when an extra is absent, and are replaced by
     * a result for request code 6.
     */
    private double mAppointmentLatitude;
    private double mAppointmentLongitude;
    /**
     * Destination coordinates stay at 0 until a result for request code 7 arrives. A result that
     * lacks the extras sets them to -1.
     */
    private double mDestinationLatitude;
    private double mDestinationLongitude;
    /**
     * Start address from the "loc" extra, shown in the start field by initUI.
     */
    private String mStartLoc;
    /**
     * 叫车形式，0：自己用车，1：给别人叫车
     */
    private int mCallModel;
    /**
     * 所选择车的类型 0 ：舒适车，1：七座商务车，2：豪华车
     */
    private int mChooseCarType = -1;

    /**
     * The order matters. Extras are read before initUI displays mStartLoc. Views are bound before
     * setListener and initUI use them. initUI sets mGetDate, which the picker listener reads
     * later.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appointment);
        getIntentValue();
        findViewID();
        setListener();
        initUI();
    }

    /**
     * 获取intent值
     */
    private void getIntentValue() {
        Intent intent = getIntent();
        mCityName = intent.getStringExtra("cityName");
        mStartLoc = intent.getStringExtra("loc");
        // -1 is the fallback when the caller supplies no coordinate.
        mAppointmentLatitude = intent.getDoubleExtra("appointmentLatitude",-1);
        mAppointmentLongitude = intent.getDoubleExtra("appointmentLongitude",-1);
    }

    /**
     * 初始化UI值
     */
    private void initUI() {
        // Besides returning the text, this call sets mGetCurrTimeMillis and mGetDate, which gives
        // the picker listener its reference time.
        mTv_dache_appointment_time.setText(getCurrentTimeMillisForGetCarTimeToString());
        // A null "loc" extra leaves the start field empty.
        mTv_dache_appointment_start.setText(mStartLoc);
    }

    /**
     * 获得ID
     */
    private void findViewID() {
        mIv_dache_appointment_back = (ImageView) findViewById(R.id.iv_dache_appointment_back);
        mTv_call_car_self = (TextView) findViewById(R.id.tv_call_car_self);
        mTv_call_car_other_people = (TextView) findViewById(R.id.tv_call_car_other_people);
        mTv_dache_appointment_time = (TextView) findViewById(R.id.tv_dache_appointment_time);
        mLl_dache_appointment_time = (LinearLayout) findViewById(R.id.ll_dache_appointment_time);
        mTv_dache_type_shushi = (TextView) findViewById(R.id.tv_dache_type_shushi);
        mTv_dache_type_qizhuoshangwu = (TextView) findViewById(R.id.tv_dache_type_qizhuoshangwu);
        mTv_dache_type_haohua = (TextView) findViewById(R.id.tv_dache_type_haohua);
        mTv_dache_appointment_start = (TextView) findViewById(R.id.tv_dache_appointment_start);
        mTv_dache_appointment_end = (TextView) findViewById(R.id.tv_dache_appointment_end);
        mLl_dache_appointment_start = (LinearLayout) findViewById(R.id.ll_dache_appointment_start);
        mLl_dache_appointment_end = (LinearLayout) findViewById(R.id.ll_dache_appointment_end);
        mBtn_appointment_confrie = (Button) findViewById(R.id.btn_appointment_confrie);
    }

    /**
     * 设置监听事件
     */
    private void setListener() {
        mIv_dache_appointment_back.setOnClickListener(this);
        mTv_call_car_self.setOnClickListener(this);
        mTv_call_car_other_people.setOnClickListener(this);
        mLl_dache_appointment_time.setOnClickListener(this);
        mTv_dache_type_shushi.setOnClickListener(this);
        mTv_dache_type_qizhuoshangwu.setOnClickListener(this);
        mTv_dache_type_haohua.setOnClickListener(this);
        mLl_dache_appointment_start.setOnClickListener(this);
        mLl_dache_appointment_end.setOnClickListener(this);
        mBtn_appointment_confrie.setOnClickListener(this);
    }

    /**
     * 点击监听事件的实现
     * @param v
     */
    @Override
    public void onClick(View v) {
        // One Intent is made per tap. Only the branches that open another screen fill it in.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.iv_dache_appointment_back:
                this.finish();
                break;
            case R.id.tv_call_car_self:
                setCallCarTab(R.id.tv_call_car_self);
                break;
            case R.id.tv_call_car_other_people:
                setCallCarTab(R.id.tv_call_car_other_people);
                break;
            case R.id.ll_dache_appointment_time:
                // 设置日期时间
                Date date = new Date(System.currentTimeMillis()+3600);
                // The picker only suggests a starting value. The one-hour rule is enforced when a
                // value comes back through slideDateTimeListener.
                new SlideDateTimePicker.Builder(getSupportFragmentManager())
                        .setListener(slideDateTimeListener)
                        .setInitialDate(date)
                        .setIs24HourTime(true)
                        .build()
                        .show();
                break;
            case R.id.ll_dache_appointment_start:
                // Start and end open the same chooser with the same city. Only the request code, 6
                // for start and 7 for end, tells onActivityResult which field the answer belongs
                // to.
                intent.setClass(this, ChooseDestinationActivit.class);
                intent.putExtra("cityName",mCityName);
                startActivityForResult(intent,6);
                break;
            case R.id.ll_dache_appointment_end:
                intent.setClass(this, ChooseDestinationActivit.class);
                intent.putExtra("cityName",mCityName);
                startActivityForResult(intent,7);
                break;
            case R.id.tv_dache_type_shushi:
                setCarTypeImage(R.id.tv_dache_type_shushi);
                break;
            case R.id.tv_dache_type_qizhuoshangwu:
                setCarTypeImage(R.id.tv_dache_type_qizhuoshangwu);
                break;
            case R.id.tv_dache_type_haohua:
                setCarTypeImage(R.id.tv_dache_type_haohua);
                break;
            case R.id.btn_appointment_confrie:
                // finish() removes the booking screen, so it is not left under the confirmation
                // screen.
                intent.setClass(this, AppointmentOkActivity.class);
                startActivity(intent);
                this.finish();
                break;
            default:
                break;
        }
    }

    /**
     * 获取时间 格式：yyyy-MM-dd 星期 HH:mm
     * @return
     */
    public String getCurrentTimeMillisForGetCarTimeToString() {
        mGetCurrTimeMillis = System.currentTimeMillis()+3600;
        // Calling this method again moves the one-hour reference forward, because the listener
        // always reads the latest mGetDate.
        mGetDate = new Date(mGetCurrTimeMillis);
        // DateFormat.format accepts a Number as milliseconds, so formatting the long gives the
        // same text as formatting mGetDate.
        return mSimpleDateFormat.format(mGetCurrTimeMillis);
    }

    /**
     * 设置显示叫车tab
     */
    public void setCallCarTab(int vID) {
        // Only the two tab ids are handled. Any other id changes nothing, and mCallModel keeps its
        // previous value, which is 0 before any tap.
        switch (vID){
            case R.id.tv_call_car_self:
                mTv_call_car_self.setBackgroundResource(R.drawable.dache_linear_left_gray_bg);
                mTv_call_car_other_people.setBackgroundResource(R.drawable.dache_linear_right_white_bg);
                mCallModel = 0;
                break;
            case R.id.tv_call_car_other_people:
                mTv_call_car_self.setBackgroundResource(R.drawable.dache_linear_left_white_bg);
                mTv_call_car_other_people.setBackgroundResource(R.drawable.dache_linear_right_gray_bg);
                mCallModel = 1;
                break;
        }
    }

    /**
     * 选择车
     */
    public void setCarTypeImage(int vID){
        // Each case resets all three icons, so at most one shows its selector image. For example,
        // tapping the luxury view sets the other two to their plain images and mChooseCarType to
        // 2. The default branch clears the choice back to -1.
        switch (vID){
            case R.id.tv_dache_type_shushi:
                TextViewUtils.setTextDrawable(this, R.mipmap.dache_shushihui_selector,mTv_dache_type_shushi);
                TextViewUtils.setTextDrawable(this, R.mipmap.dache_qizuoihui_nor,mTv_dache_type_qizhuoshangwu);
                TextViewUtils.setTextDrawable(this, R.mipmap.dache_haohuahui_nor,mTv_dache_type_haohua);
                mChooseCarType = 0;
                break;
            case R.id.tv_dache_type_qizhuoshangwu:
                TextViewUtils.setTextDrawable(this, R.mipmap.dache_shushihui_nor,mTv_dache_type_shushi);
                TextViewUtils.setTextDrawable(this, R.mipmap.dache_qizuohuang_selector,mTv_dache_type_qizhuoshangwu);
                TextViewUtils.setTextDrawable(this, R.mipmap.dache_haohuahui_nor,mTv_dache_type_haohua);
                mChooseCarType = 1;
                break;
            case R.id.tv_dache_type_haohua:
                TextViewUtils.setTextDrawable(this, R.mipmap.dache_shushihui_nor,mTv_dache_type_shushi);
                TextViewUtils.setTextDrawable(this, R.mipmap.dache_qizuoihui_nor,mTv_dache_type_qizhuoshangwu);
                TextViewUtils.setTextDrawable(this, R.mipmap.dache_haohuahuang_selector,mTv_dache_type_haohua);
                mChooseCarType = 2;
                break;
            default:
                TextViewUtils.setTextDrawable(this, R.mipmap.dache_shushihui_nor,mTv_dache_type_shushi);
                TextViewUtils.setTextDrawable(this, R.mipmap.dache_qizuoihui_nor,mTv_dache_type_qizhuoshangwu);
                TextViewUtils.setTextDrawable(this, R.mipmap.dache_haohuahui_nor,mTv_dache_type_haohua);
                mChooseCarType = -1;
                break;
        }
    }

    /**
     * 得到选择地址的反馈
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a non-null result Intent with resultCode 3 is used. A chooser closed any other way
        // leaves every field as it was. Request codes other than 6 and 7 fall through the switch
        // without effect.
        if (data != null && resultCode  == 3) {
            String locationAddr;
            switch (requestCode){
                case 6:
                    locationAddr = data.getStringExtra("addr");
                    // The chooser returns coordinates under the destination keys for both request
                    // codes. For code 6 they are stored as the start point.
                    mAppointmentLatitude = data.getDoubleExtra("destinationLatitude",-1);
                    mAppointmentLongitude = data.getDoubleExtra("destinationLongitude",-1);
                    mTv_dache_appointment_start.setText(locationAddr);
                    break;
                case 7:
                    String destinationAddr = data.getStringExtra("addr");
                    mDestinationLatitude = data.getDoubleExtra("destinationLatitude",-1);
                    mDestinationLongitude = data.getDoubleExtra("destinationLongitude",-1);
                    // A missing "addr" extra leaves the end field blank.
                    mTv_dache_appointment_end.setText(destinationAddr);
                    break;
            }
        }
    }
}
