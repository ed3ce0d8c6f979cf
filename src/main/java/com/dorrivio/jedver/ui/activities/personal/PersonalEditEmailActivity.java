/*
 * Shows the email-editing layout and nothing more; it implements click handling, but onClick is
 * empty and no view is wired to it.
 */
package com.dorrivio.jedver.ui.activities.personal;

import android.os.Bundle;
import android.view.View;

import com.dorrivio.jedver.R;
import com.dorrivio.jedver.base.BaseActivity;

public class PersonalEditEmailActivity extends BaseActivity implements View.OnClickListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_edit_email);
    }

    @Override
    public void onClick(View v) {

    }
}
