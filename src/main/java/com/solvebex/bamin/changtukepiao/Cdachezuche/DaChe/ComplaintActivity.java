/*
 * Shows a fixed list of complaint reasons in a ListView, lets the user mark one of them, and
 * offers a text field plus a submit button. onCreate fills the reason list first, then looks up
 * the views, wires the click handlers and finally attaches the adapter, so the list is complete
 * when the adapter is installed. The selection lives in one shared index that the adapter reads on
 * every redraw, and tapping a row stores its position and asks the list to redraw. Submitting
 * opens the confirmation screen and closes this one, while the back icon just closes it.
 */
package com.solvebex.bamin.changtukepiao.Cdachezuche.DaChe;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.solvebex.bamin.changtukepiao.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 差评界面
 */
public class ComplaintActivity extends AppCompatActivity implements View.OnClickListener {
    private ImageView mIv_dache_back;   //返回
    private ListView mLv_dache_complaint;   //差评listview
    private EditText mEt_dache_complaint_send_msg;  //差评内容
    private Button mBtn_dache_complaint;    //提交差评
    private List<String> mComplaintStrListData = new ArrayList<>();
    private ComplaintAdapater mComplaintAdapater;
    /**
     * -1 matches no row, so nothing is highlighted until the first tap; each tap overwrites it, so
     * at most one row is highlighted at a time.
     */
    private int CurrPosition = -1;  //记住当前点击的item

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complaint);
        initComplaintStrListData();
        findViewID();
        setListener();
        // initUI must run after findViewID, because it uses the ListView field that findViewID
        // assigns; calling it earlier would dereference a null field.
        initUI();

    }


    /**
     * 初始化选项Listview的数据
     */
    private void initComplaintStrListData() {
        // Insertion order sets the row order and thus the positions stored in CurrPosition; these
        // ten entries give positions 0 to 9.
        mComplaintStrListData.add("司机原因导致行程取消");
        mComplaintStrListData.add("服务态度恶劣");
        mComplaintStrListData.add("未坐车产生费用");
        mComplaintStrListData.add("额外收取不合理费用");
        mComplaintStrListData.add("路不熟多产生费用");
        mComplaintStrListData.add("提前计费");
        mComplaintStrListData.add("未及时结束计费");
        mComplaintStrListData.add("司机绕路");
        mComplaintStrListData.add("司机迟到");
        mComplaintStrListData.add("司机爽约或搭载");
    }

    private void initUI() {
        mComplaintAdapater = new ComplaintAdapater();
        mLv_dache_complaint.setAdapter(mComplaintAdapater);
        mLv_dache_complaint.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Redrawing the whole list is what moves the highlight: the previously chosen row
                // is rebuilt without it and the tapped row gets the colour and icon.
                CurrPosition = position;
                //通知数据发生改变
                mComplaintAdapater.notifyDataSetChanged();
            }
        });
    }

    class ComplaintAdapater extends BaseAdapter {

        @Override
        public int getCount() {
            return mComplaintStrListData.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A fresh row is inflated on each call, so its text colour and icon start from the
            // layout's defaults and only the selected row is changed below.
            View layout = getLayoutInflater().inflate(R.layout.layout_dache_complaint_list_item, null);
            TextView tv_complaint_title = (TextView) layout.findViewById(R.id.tv_complaint_title);
            ImageView iv_complaint_selet_img = (ImageView) layout.findViewById(R.id.iv_complaint_sele_img);
            if (mComplaintStrListData != null && mComplaintStrListData.size() > 0) {
                tv_complaint_title.setText(mComplaintStrListData.get(position));
            }
            if (CurrPosition == position) {
                tv_complaint_title.setTextColor(getResources().getColor(R.color.solvebex_basic_color));
                iv_complaint_selet_img.setVisibility(View.VISIBLE);
            }
            return layout;
        }
    }


    private void findViewID() {
        mIv_dache_back = (ImageView) findViewById(R.id.iv_dache_back);
        mLv_dache_complaint = (ListView) findViewById(R.id.lv_dache_complaint);
        mEt_dache_complaint_send_msg = (EditText) findViewById(R.id.et_dache_complaint_send_msg);
        mBtn_dache_complaint = (Button) findViewById(R.id.btn_dache_complaint);
    }

    private void setListener() {
        mIv_dache_back.setOnClickListener(this);
        mBtn_dache_complaint.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_dache_back:
                finish();
                break;
            case R.id.btn_dache_complaint:
                // finish() after starting the confirmation screen removes this screen, so going
                // back from the confirmation does not return here.
                Intent intent = new Intent(this,ComplaintOkActivity.class);
                startActivity(intent);
                finish();
                break;
        }
    }


}
