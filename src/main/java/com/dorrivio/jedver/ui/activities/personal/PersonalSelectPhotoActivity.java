/*
 * Shows the photo-selection layout; it implements View.OnClickListener with an empty onClick, so
 * any click routed to it has no effect.
 */
package com.dorrivio.jedver.ui.activities.personal;

import android.os.Bundle;
import android.view.View;

import com.dorrivio.jedver.R;
import com.dorrivio.jedver.base.BaseActivity;

public class PersonalSelectPhotoActivity extends BaseActivity implements View.OnClickListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_select_photo);
    }

    @Override
    public void onClick(View view) {

    }
}
