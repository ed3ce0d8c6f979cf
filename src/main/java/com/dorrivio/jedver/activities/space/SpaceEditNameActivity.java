/*
 * Inflates the space name-editing layout and registers as a click listener, but its click handler
 * does nothing, so no view reacts here.
 */
package com.dorrivio.jedver.activities.space;

import android.os.Bundle;
import android.view.View;

import com.dorrivio.jedver.R;
import com.dorrivio.jedver.base.BaseActivity;

public class SpaceEditNameActivity extends BaseActivity implements View.OnClickListener {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_space_edit_name);
    }

    @Override
    public void onClick(View view) {
    }
}
