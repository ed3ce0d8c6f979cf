/*
 * Lets the user edit a display name, filtering input as it is typed, and returns the name to the
 * caller under the "name" extra with RESULT_OK. An empty name shows a dialog instead, and the
 * screen stays open.
 */
package com.dorrivio.jedver.ui.activities.personal;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.dorrivio.jedver.R;
import com.dorrivio.jedver.base.BaseActivity;
import com.dorrivio.jedver.ui.customView.CustomTextView;
import com.dorrivio.jedver.ui.customView.MessageAlertDialog;
import com.dorrivio.jedver.utils.ui.LengthFilter;
import com.dorrivio.jedver.utils.ui.SpaceFilter;

public class PersonalEidtNameActivity extends BaseActivity implements View.OnClickListener {
    private ImageView mBack;
    private ImageView mSuccess;
    private CustomTextView mTitle;
    private EditText mName;
    private ImageView mClearName;
    private MessageAlertDialog dialog;


    private void findView() {
        mBack = findViewById(R.id.common_head_bt_back);
        mTitle = findViewById(R.id.common_head_tv_title);
        mSuccess = findViewById(R.id.common_head_tv_success);
        mName = findViewById(R.id.person_edit_name_et_email);
        mClearName = findViewById(R.id.person_edit_name_im_clear_email);
    }

    private void initView() {
        dialog = MessageAlertDialog.createDialog(this, "");
        // Re-enables the confirm button whenever the dialog closes; this pairs with the button
        // being disabled at the start of the confirm tap.
        dialog.setOnDismissListener(dialog -> mSuccess.setEnabled(true));
        mTitle.setText(getString(R.string.str_person_modify_name));
        mBack.setOnClickListener(this);
        mSuccess.setOnClickListener(this);
        mClearName.setOnClickListener(this);
        // Both filters are applied, in array order, to every edit of the field.
        mName.setFilters(new InputFilter[]{new SpaceFilter(), new LengthFilter(this)});
    }

    /**
     * Called only on configuration changes, it re-reads the title and hint so they follow, for
     * example, a new locale.
     */
    private void initViewUI() {
        mTitle.setText(getString(R.string.str_person_modify_name));
        mName.setHint(getString(R.string.str_person_change_name));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_eidt_name);
        findView();
        initView();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.common_head_bt_back:
                finish();
                break;

            case R.id.common_head_tv_success:
                // Disabled to block repeated taps. The empty-name path enables it again, and the
                // success path finishes the screen.
                mSuccess.setEnabled(false);

                // Only the raw text is checked, so any non-empty text that got through the filters
                // is accepted.
                if (mName.getText().toString().isEmpty()) {
                    dialog.setsMessage(getString(R.string.str_person_name_not_be_null));
                    dialog.setCancel((dialog, which) -> dialog.dismiss())
                            .setSure((dialog, which) -> {
                                dialog.dismiss();
                            })
                            .show();
                    mSuccess.setEnabled(true);
                    break;
                } else {
                    Intent intent = new Intent();
                    // The caller reads this "name" extra when its request 5002 completes.
                    intent.putExtra("name", mName.getText().toString());
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;

            case R.id.person_edit_name_im_clear_email:
                mName.setText("");
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses a visible dialog so that its window does not outlive the activity.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        initViewUI();
    }
}
