/*
 * Collects a reason for cancelling. Four reason rows act as a single-choice toggle tracked in
 * mCurrPosition, where 0 means none and 1 to 4 name a row, and a free-text field can give a reason
 * as well. setChooseImgShow and the text watcher both set the cancel button's enabled state and
 * background, so whichever ran last decides how the button looks. The isOrder extra only changes
 * the title. The button opens CancelSucceedActivity.
 */
package com.solvebex.bamin.changtukepiao.Cdachezuche.DaChe;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvebex.bamin.changtukepiao.R;

/**
 * 订单取消界面：
 */
public class CancelOrderActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView mIv_dache_cancel_back;
    private LinearLayout mLl_dache_cancel_type1;
    private LinearLayout mLl_dache_cancel_type2;
    private LinearLayout mLl_dache_cancel_type3;
    private LinearLayout mLl_dache_cancel_type4;
    private ImageView mIv_dache_cancel_type1;
    private ImageView mIv_dache_cancel_type2;
    private ImageView mIv_dache_cancel_type3;
    private ImageView mIv_dache_cancel_type4;
    private Button mBtn_dache_cancel;
    /**
     * 若未安排行程，标题显示为 取消行程，
     * 若已安排，则显示取消叫车
     */
    private boolean mIsOrder;
    /**
     * Title view whose text initUI may replace, depending on mIsOrder.
     */
    private TextView mTv_dache_cancel_calling_title;
    // 当前选择项
    private int mCurrPosition;
    /**
     * Free-text reason field; its text watcher is attached in initUI.
     */
    private EditText mEt_dache_cancel_order_other_reason;

    /**
     * getIntentValue must run before initUI reads mIsOrder, and findViewID before setListener and
     * initUI use the bound views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancel_order);
        getIntentValue();
        findViewID();
        setListener();
        initUI();
    }

    /**
     * 获取intent参数，
     */
    private void getIntentValue() {
        Intent intent = getIntent();
        // A missing extra counts as false, so the cancel-trip title appears unless the caller
        // passes true.
        mIsOrder = intent.getBooleanExtra("isOrder",false);
    }

    /**
     * 得到当前控件
     */
    private void findViewID() {
        mIv_dache_cancel_back = (ImageView) findViewById(R.id.iv_dache_cancel_back);
        mLl_dache_cancel_type1 = (LinearLayout) findViewById(R.id.ll_dache_cancel_type1);
        mLl_dache_cancel_type2 = (LinearLayout) findViewById(R.id.ll_dache_cancel_type2);
        mLl_dache_cancel_type3 = (LinearLayout) findViewById(R.id.ll_dache_cancel_type3);
        mLl_dache_cancel_type4 = (LinearLayout) findViewById(R.id.ll_dache_cancel_type4);
        mIv_dache_cancel_type1 = (ImageView) findViewById(R.id.iv_dache_cancel_type1);
        mIv_dache_cancel_type2 = (ImageView) findViewById(R.id.iv_dache_cancel_type2);
        mIv_dache_cancel_type3 = (ImageView) findViewById(R.id.iv_dache_cancel_type3);
        mIv_dache_cancel_type4 = (ImageView) findViewById(R.id.iv_dache_cancel_type4);
        mBtn_dache_cancel = (Button) findViewById(R.id.btn_dache_cancel);
        mEt_dache_cancel_order_other_reason = (EditText) findViewById(R.id.et_dache_cancel_order_other_reason);
        mTv_dache_cancel_calling_title = (TextView) findViewById(R.id.tv_dache_cancel_calling_title);
    }

    /**
     * 设置监听事件
     */
    private void setListener() {
        mIv_dache_cancel_back.setOnClickListener(this);
        mLl_dache_cancel_type1.setOnClickListener(this);
        mLl_dache_cancel_type2.setOnClickListener(this);
        mLl_dache_cancel_type3.setOnClickListener(this);
        mLl_dache_cancel_type4.setOnClickListener(this);
        mBtn_dache_cancel.setOnClickListener(this);
    }

    /**
     * 界面初始化
     */
    private void initUI() {
        // 如果没有安排行程，则标题为 取消行程
        if (!mIsOrder){
            // When mIsOrder is true, the title keeps whatever text the layout gives it.
            mTv_dache_cancel_calling_title.setText("取消行程");
        }
        mEt_dache_cancel_order_other_reason.addTextChangedListener(new TextWatcher() {
            // Only onTextChanged does any work. The other two callbacks are required by
            // TextWatcher and left empty.
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any non-empty text enables the button. For example, typing one character with no
                // row chosen enables it. Deleting back to empty disables it again only while
                // mCurrPosition is 0.
                if(!"".equals(s.toString())){
                    mBtn_dache_cancel.setEnabled(true);
                    mBtn_dache_cancel.setBackgroundResource(R.drawable.dachezuche_button_selector_normal);
                }else{
                    if(mCurrPosition != 0){
                        // 如果字符串为""时，判断是否已经选择取消原因，如果已经选择了，则可以点击取消按钮
                        mBtn_dache_cancel.setEnabled(true);
                        mBtn_dache_cancel.setBackgroundResource(R.drawable.dachezuche_button_selector_normal);
                    }else {
                        // 反之就不可点击取消按钮
                        mBtn_dache_cancel.setEnabled(false);
                        mBtn_dache_cancel.setBackgroundResource(R.drawable.dachezuche_button_selector_unclick);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 点击监听事件 的实现
     * @param v
     */
    @Override
    public void onClick(View v) {
        // The four reason rows pass their own id to setChooseImgShow, which does the toggling and
        // the image updates.
        switch (v.getId()) {
            case R.id.iv_dache_cancel_back:
                this.finish();
                break;
            case R.id.ll_dache_cancel_type1:
                setChooseImgShow(R.id.ll_dache_cancel_type1);
                break;
            case R.id.ll_dache_cancel_type2:
                setChooseImgShow(R.id.ll_dache_cancel_type2);
                break;
            case R.id.ll_dache_cancel_type3:
                setChooseImgShow(R.id.ll_dache_cancel_type3);
                break;
            case R.id.ll_dache_cancel_type4:
                setChooseImgShow(R.id.ll_dache_cancel_type4);
                break;
            case R.id.btn_dache_cancel:
                // This screen is not finished here, so it stays on the back stack beneath the
                // success screen.
                startActivity(new Intent(this, CancelSucceedActivity.class));
                break;
        }
    }

    // 选择取消原因
    private void setChooseImgShow(int viewID) {
        // These lines run before the switch for every id, so a first pick always enables the
        // button. The else branches below undo the enabling when the current row is tapped again.
        mBtn_dache_cancel.setEnabled(true);
        mBtn_dache_cancel.setBackgroundResource(R.drawable.dachezuche_button_selector_normal);
        // Relabels the button on every row tap, including a tap that deselects.
        mBtn_dache_cancel.setText("确认取消");
        // Every case follows one pattern. Tapping a row that is not current makes it current and
        // shows only its check image. Tapping the current row again resets mCurrPosition to 0,
        // hides all four images and disables the button.
        switch (viewID){
            case R.id.ll_dache_cancel_type1:
                // 如果选择项相同，则置为0，如果当前不相同，则使其相同
                if (mCurrPosition != 1){
                    mCurrPosition = 1;
                    mIv_dache_cancel_type1.setVisibility(View.VISIBLE);
                    mIv_dache_cancel_type2.setVisibility(View.GONE);
                    mIv_dache_cancel_type3.setVisibility(View.GONE);
                    mIv_dache_cancel_type4.setVisibility(View.GONE);
                }else {
                    mCurrPosition = 0;
                    mBtn_dache_cancel.setEnabled(false);
                    mBtn_dache_cancel.setBackgroundResource(R.drawable.dachezuche_button_selector_unclick);
                    mIv_dache_cancel_type1.setVisibility(View.GONE);
                    mIv_dache_cancel_type2.setVisibility(View.GONE);
                    mIv_dache_cancel_type3.setVisibility(View.GONE);
                    mIv_dache_cancel_type4.setVisibility(View.GONE);
                }
                break;
            case R.id.ll_dache_cancel_type2:
                // Trace for row 2 tapped twice: the first tap sets mCurrPosition to 2 and shows
                // only image 2. The second sets it to 0, hides image 2 and disables the button.
                if (mCurrPosition != 2){
                    mCurrPosition = 2;
                    mIv_dache_cancel_type1.setVisibility(View.GONE);
                    mIv_dache_cancel_type2.setVisibility(View.VISIBLE);
                    mIv_dache_cancel_type3.setVisibility(View.GONE);
                    mIv_dache_cancel_type4.setVisibility(View.GONE);
                }else {
                    mCurrPosition = 0;
                    mBtn_dache_cancel.setEnabled(false);
                    mBtn_dache_cancel.setBackgroundResource(R.drawable.dachezuche_button_selector_unclick);
                    mIv_dache_cancel_type1.setVisibility(View.GONE);
                    mIv_dache_cancel_type2.setVisibility(View.GONE);
                    mIv_dache_cancel_type3.setVisibility(View.GONE);
                    mIv_dache_cancel_type4.setVisibility(View.GONE);
                }
                break;
            case R.id.ll_dache_cancel_type3:
                if (mCurrPosition != 3){
                    mCurrPosition = 3;
                    // Enables the button a second time, repeating the lines before the switch, so
                    // this case ends in the same state as the other rows' select branches.
                    mBtn_dache_cancel.setEnabled(true);
                    mBtn_dache_cancel.setBackgroundResource(R.drawable.dachezuche_button_selector_normal);
                    mIv_dache_cancel_type1.setVisibility(View.GONE);
                    mIv_dache_cancel_type2.setVisibility(View.GONE);
                    mIv_dache_cancel_type3.setVisibility(View.VISIBLE);
                    mIv_dache_cancel_type4.setVisibility(View.GONE);

                }else {
                    mCurrPosition = 0;
                    mBtn_dache_cancel.setEnabled(false);
                    mBtn_dache_cancel.setBackgroundResource(R.drawable.dachezuche_button_selector_unclick);
                    mIv_dache_cancel_type1.setVisibility(View.GONE);
                    mIv_dache_cancel_type2.setVisibility(View.GONE);
                    mIv_dache_cancel_type3.setVisibility(View.GONE);
                    mIv_dache_cancel_type4.setVisibility(View.GONE);
                }
                break;
            case R.id.ll_dache_cancel_type4:
                // onClick passes only the four row ids, so no other id reaches the switch. An
                // unknown id would still run the enabling lines above.
                if (mCurrPosition != 4){
                    mCurrPosition = 4;
                    mIv_dache_cancel_type1.setVisibility(View.GONE);
                    mIv_dache_cancel_type2.setVisibility(View.GONE);
                    mIv_dache_cancel_type3.setVisibility(View.GONE);
                    mIv_dache_cancel_type4.setVisibility(View.VISIBLE);
                }else {
                    mCurrPosition = 0;
                    mBtn_dache_cancel.setEnabled(false);
                    mBtn_dache_cancel.setBackgroundResource(R.drawable.dachezuche_button_selector_unclick);
                    mIv_dache_cancel_type1.setVisibility(View.GONE);
                    mIv_dache_cancel_type2.setVisibility(View.GONE);
                    mIv_dache_cancel_type3.setVisibility(View.GONE);
                    mIv_dache_cancel_type4.setVisibility(View.GONE);
                }
                break;
        }
    }

}
