/*
 * Activity that sets activity_device_sensor_set_function as its content view in onCreate and does
 * nothing more; it implements a click handler whose body is empty.
 */
package com.dorrivio.jedver.ui.activities.device;

import android.os.Bundle;
import android.view.View;

import com.dorrivio.jedver.R;
import com.dorrivio.jedver.base.BaseActivity;

public class DeviceSensorSetFunctionActivity extends BaseActivity implements View.OnClickListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_sensor_set_function);
    }
    /**
     * 点击事件
     *
     * @param v view
     */
    @Override
    public void onClick(View v) {
    }
}
