/*
 * Lets the user choose an infrared device type from a three-column grid for the controller box
 * whose ADR_S equals the "adrS" intent extra, then either hands the choice back to the caller or
 * moves on to learning its codes. onCreate calls initData before initView and initListen, because
 * initData builds the adapter that initView attaches to the list and initListen gives a click
 * listener.
 */
package com.dorrivio.jedver.ui.activities.device.airConditionController;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.dorrivio.jedver.R;
import com.dorrivio.jedver.adapter.device.aircondition.OtherIrDeviceTypeListAdapter;
import com.dorrivio.jedver.base.BaseActivity;
import com.dorrivio.jedver.databinding.ActivityOtherIrControllerDeviceTypeBinding;
import com.dorrivio.jedver.greendao.DaoSessionUtils;
import com.dorrivio.jedver.greendao.jedver.db.ControllerBox;
import com.dorrivio.jedver.greendao.jedver.db.ControllerBoxDao;
import com.dorrivio.jedver.utils.model.AirConditionControllerUtil;

/**
 * 红外控制设备类型选择Activity
 */
public class OtherIrControllerDeviceTypeActivity extends BaseActivity {
    private ActivityOtherIrControllerDeviceTypeBinding binding;

    /**
     * 控制器实例化对象
     */
    private ControllerBox controllerBox;
    /**
     * 设备类型列表适配器
     */
    private OtherIrDeviceTypeListAdapter otherIrDeviceTypeListAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityOtherIrControllerDeviceTypeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initData();
        initView();
        initListen();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        String adrS = getIntent().getStringExtra("adrS");
        // The box is looked up once here and then read by every item click, both for LAMP_MIN and
        // for its address.
        controllerBox = DaoSessionUtils.getDaoInstance().getControllerBoxDao().queryBuilder()
                .where(ControllerBoxDao.Properties.ADR_S.eq(adrS)).build().unique();
        otherIrDeviceTypeListAdapter = new OtherIrDeviceTypeListAdapter(this
                , AirConditionControllerUtil.getDefaultIrDeviceTypeData(this));
    }

    /**
     * 初始化监听器件
     */
    private void initListen() {
        binding.headerLayout.commonHeadBtBack.setOnClickListener(view -> finish());
        otherIrDeviceTypeListAdapter.setOnRvItemClickListener((otherIrControllerDevice, view, position) -> {
            // A non-empty LAMP_MIN picks the first path: the chosen device goes back to the caller
            // as a RESULT_OK result and this screen closes. Otherwise the learn-code screen opens
            // with the device and the box address, and this screen stays open beneath it.
            if (controllerBox.getLAMP_MIN() != null && !controllerBox.getLAMP_MIN().isEmpty()) {
                Intent intent = new Intent();
                intent.putExtra("otherIrControllerDevice", otherIrControllerDevice);
                setResult(RESULT_OK, intent);
                finish();
            } else {
                Intent intent = new Intent(this, OtherIrControllerLearnCodeActivity.class);
                intent.putExtra("otherIrControllerDevice", otherIrControllerDevice);
                intent.putExtra("adrS", controllerBox.getADR_S());
                startActivity(intent);
            }
        });
    }

    /**
     * 初始化视图
     */
    private void initView() {
        // The header here shows only the back button and the title; the success text is hidden.
        binding.headerLayout.commonHeadTvSuccess.setVisibility(View.GONE);
        binding.headerLayout.commonHeadTvTitle.setText(getString(R.string.str_add_smart_remote_control));
        binding.otherIrControllerDeviceType.setLayoutManager(new GridLayoutManager(this, 3));
        binding.otherIrControllerDeviceType.setAdapter(otherIrDeviceTypeListAdapter);
    }
}
