/*
 * Screen for typing a device name and returning it as the "deviceName" result extra. findView
 * binds the views, starts the done button disabled and adds a text watcher that enables the button
 * only while the field has text. initView then sets the input filters, the hint and the title.
 * Done returns the text with RESULT_OK, the clear icon empties the field, and back finishes
 * without a result.
 */
package com.dorrivio.jedver.ui.activities.device;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.dorrivio.jedver.R;
import com.dorrivio.jedver.base.BaseActivity;
import com.dorrivio.jedver.ui.customView.CustomTextView;
import com.dorrivio.jedver.utils.ui.SpaceFilter;

/**
 * 编辑设备名
 */
public class DeviceEditNameActivity extends BaseActivity implements View.OnClickListener {
    private ImageView mBack,mSuccess;
    private CustomTextView mTitle;
    private EditText mDeviceName;
    private ImageView mClearName;
    private String deviceType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_edit_name);
        initData();
        findView();
        initView();
        
    }
    /**
     * 绑定控件
     */
    private void findView() {
        mBack=findViewById(R.id.common_head_bt_back);
        mSuccess=findViewById(R.id.common_head_tv_success);
        mTitle=findViewById(R.id.common_head_tv_title);
        // Done starts disabled because the field starts empty; only the text watcher below turns
        // it on.
        mSuccess.setEnabled(false);
        mDeviceName=findViewById(R.id.device_edit_et_device_name);
        mClearName=findViewById(R.id.device_edit_im_clear_device_name);
        mClearName.setOnClickListener(this);
        mBack.setOnClickListener(this);
        mSuccess.setOnClickListener(this);

        mDeviceName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This runs after every edit, including the setText("") from the clear icon, so
                // clearing the field disables done again.
                if (mDeviceName.getText().toString().isEmpty()) {
                    mSuccess.setEnabled(false);
                } else {
                    mSuccess.setEnabled(true);
                }
            }
        });
    }

    private void initData() {
    }

    /**
     * 初始化界面声明
     */
    private void initView() {
        // The filters run on each input change; LengthFilter(10) cuts anything longer down to 10
        // characters.
        mDeviceName.setFilters(new InputFilter[]{new SpaceFilter(),new InputFilter.LengthFilter(10)});
        mDeviceName.setHint(this.getString(R.string.str_device_please_input_name));
        mTitle.setText(this.getString(R.string.str_device_name));
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.common_head_bt_back:
                finish();
                break;
            case R.id.common_head_tv_success:
                Intent intent = new Intent();
                // The text returned here is never empty, because done is enabled only while the
                // field has text.
                intent.putExtra("deviceName",mDeviceName.getText().toString());
                setResult(Activity.RESULT_OK,intent);
                finish();
                break;
            case R.id.device_edit_im_clear_device_name:
                // Emptying the field triggers afterTextChanged, which disables done.
                mDeviceName.setText("");
                break;
        }
    }

    /**
     * 方向改变触发此方法
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
}
