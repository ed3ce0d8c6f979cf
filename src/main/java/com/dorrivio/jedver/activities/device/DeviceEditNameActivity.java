/*
 * Edits a device name. Input passes through SpaceFilter and is cut to 10 characters, and the
 * confirm view stays enabled only while the field is non-empty. Confirming returns the text as the
 * "deviceName" extra with RESULT_OK. findView must run before initView, which sets filters and
 * text on the views it finds.
 */
package com.dorrivio.jedver.activities.device;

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
import com.dorrivio.jedver.utils.SpaceFilter;

/**
 * 修改名称
 */
public class DeviceEditNameActivity extends BaseActivity implements View.OnClickListener {

    private ImageView mBack;
    private CustomTextView mTitle;
    private ImageView mSuccess;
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

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        // Only the base handling runs, so the name field and title keep their current content.
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.common_head_bt_back:
                finish();
                break;
            case R.id.common_head_tv_success:
                Intent intent = new Intent();
                // The entered text is returned as is, after the input filters have already been
                // applied while typing.
                intent.putExtra("deviceName", mDeviceName.getText().toString());
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.device_edit_im_clear_device_name:
                // Clearing the field fires the watcher below, which disables confirm again.
                mDeviceName.setText("");
                break;
        }

    }

    private void findView() {
        mBack = findViewById(R.id.common_head_bt_back);
        mSuccess = findViewById(R.id.common_head_tv_success);
        mTitle = findViewById(R.id.common_head_tv_title);
        // Confirm starts disabled because the field starts empty. The watcher enables it once text
        // appears.
        mSuccess.setEnabled(false);

        mDeviceName = findViewById(R.id.device_edit_et_device_name);
        mClearName = findViewById(R.id.device_edit_im_clear_device_name);
        mClearName.setOnClickListener(this);
        mDeviceName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Runs after every edit, including programmatic setText calls, so the enabled state
            // always matches whether the field is empty.
            @Override
            public void afterTextChanged(Editable s) {
                if (mDeviceName.getText().toString().isEmpty()) {
                    mSuccess.setEnabled(false);
                } else {
                    mSuccess.setEnabled(true);
                }
            }
        });
    }

    private void initView() {
        // The filters run in array order. LengthFilter(10) drops whatever would push the text past
        // 10 characters.
        mDeviceName.setFilters(new InputFilter[]{new SpaceFilter(), new InputFilter.LengthFilter(10)});
        mDeviceName.setHint(getString(R.string.str_device_please_input_name));
        mTitle.setText(getString(R.string.str_device_name));
    }

    private void initData() {

    }
}
