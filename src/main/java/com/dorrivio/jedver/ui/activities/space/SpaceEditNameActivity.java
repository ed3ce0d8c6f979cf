/*
 * Placeholder screen for a room name edit: it only sets the activity_space_edit_name layout, and
 * its click handler does nothing.
 */
package com.dorrivio.jedver.ui.activities.space;

import android.os.Bundle;
import android.view.View;

import com.dorrivio.jedver.R;
import com.dorrivio.jedver.base.BaseActivity;

public class SpaceEditNameActivity extends BaseActivity implements View.OnClickListener{
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_space_edit_name);
  }

  @Override
  public void onClick(View v) {

  }
}
