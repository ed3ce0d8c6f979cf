/*
 * Shows the photo editing layout; its click handler does nothing.
 */
package com.dorrivio.jedver.ui.activities.personal;

import android.os.Bundle;
import android.view.View;

import com.dorrivio.jedver.R;
import com.dorrivio.jedver.base.BaseActivity;

public class PersonalEditPhtoActivity extends BaseActivity implements View.OnClickListener{

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_edit_phto);
    }

    @Override
    public void onClick(View v) {

    }

}
