/*
 * Shows the sensor function layout. No click handling or data loading happens here yet: onClick is
 * empty and no listeners are registered.
 */
package com.dorrivio.jedver.activities.device;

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

    @Override
    public void onClick(View v) {

    }
}
