/*
 * Lets the user enter a new scene name and returns it to the caller when no other scene in the
 * same room already uses it. The room comes from the roomId extra, read in onCreate. Confirming
 * queries that room's scenes from the local database and compares their names exactly. A unique
 * non-empty name goes back as the sceneName extra with RESULT_OK, while an empty or duplicate name
 * shows a message in the single shared dialog instead.
 */
package com.dorrivio.jedver.ui.activities.scence;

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
import com.dorrivio.jedver.greendao.DaoSessionUtils;
import com.dorrivio.jedver.greendao.jedver.db.Scene;
import com.dorrivio.jedver.greendao.jedver.db.SceneDao;
import com.dorrivio.jedver.ui.customView.CustomTextView;
import com.dorrivio.jedver.ui.customView.MessageAlertDialog;
import com.dorrivio.jedver.utils.ui.LengthFilter;
import com.dorrivio.jedver.utils.ui.SpaceFilter;

/**
 * 修改场景名称
 */
public class ScenceEditNameActivity extends BaseActivity implements View.OnClickListener {

    private ImageView mBack;
    private ImageView mSuccess;
    private CustomTextView mTitle;
    private EditText mEditName;
    private ImageView mClearName;

    /**
     * Defaults to 0 when the extra is missing; the duplicate check then looks at scenes stored
     * with room id 0.
     */
    private long roomId;

    private MessageAlertDialog dialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scence_edit_name);
        roomId=getIntent().getLongExtra("roomId",0);
        findView();
        // One dialog is reused for both the empty-name and the same-name messages, and onDestroy
        // dismisses it if it is still open.
        dialog = MessageAlertDialog.createDialog(this, "");

    }

    private void findView() {
        mBack = findViewById(R.id.common_head_bt_back);
        mBack.setOnClickListener(this);
        mSuccess = findViewById(R.id.common_head_tv_success);
        mSuccess.setOnClickListener(this);
        mTitle = findViewById(R.id.common_head_tv_title);
        mTitle.setText(getString(R.string.str_scene_reset_name));
        mEditName = findViewById(R.id.scene_detail_et_sceneName);
        // The space and length filters run in array order on every edit of the name field.
        mEditName.setFilters(new InputFilter[]{new SpaceFilter(), new LengthFilter(this)});
        mClearName = findViewById(R.id.scene_detail_im_clear_scene_name);
        mClearName.setOnClickListener(this);
    }

    /**
     * Called on configuration changes to reapply the title, hint and filters.
     */
    private void initView() {
        mTitle.setText(getString(R.string.str_scene_reset_name));
        mEditName.setHint(getString(R.string.str_scene_please_input_scene_name));
        mEditName.setFilters(new InputFilter[]{new SpaceFilter(), new LengthFilter(this)});
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing an open dialog here keeps it from outliving the activity window.
        if(dialog!=null&&dialog.isShowing()){
            dialog.dismiss();
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        initView();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.common_head_bt_back:
                finish();
                break;
            case R.id.common_head_tv_success:
                String sceneName = mEditName.getText().toString();
                // Both checks reject only the empty string; the text is not trimmed here.
                if (!"".equals(sceneName) && !sceneName.isEmpty()) {
                    boolean isSameName = false;
                    SceneDao sceneDao = DaoSessionUtils.getDaoInstance().getSceneDao();
                    // Compares case-sensitively with String.equals and stops at the first match,
                    // so "Home" and "home" count as different names.
                    for (Scene scene : sceneDao.queryBuilder()
                            .where(SceneDao.Properties.RoomId.eq(roomId)).build().list()) {
                        if (sceneName.equals(scene.getSceneName())) {
                            isSameName = true;
                            break;
                        }
                    }
                    if (isSameName) {
                        // Both buttons re-enable the confirm button before closing the dialog, and
                        // the early return keeps the activity open.
                        dialog.setsMessage(getString(R.string.str_scene_the_same_name_notice))
                                .setSure((dialog, view) -> {
                                    mSuccess.setEnabled(true);
                                    dialog.dismiss();
                                })
                                .setCancel((dialog, view) -> {
                                    mSuccess.setEnabled(true);
                                    dialog.dismiss();
                                })
                                .show();
                        return;
                    }
                    // The name goes back in the result intent; nothing is saved to the database
                    // here.
                    Intent intent = new Intent();
                    intent.putExtra("sceneName", sceneName);
                    setResult(RESULT_OK, intent);
                    this.finish();
                } else {
                    dialog.setsMessage(getString(R.string.str_scene_name_not_be_null))
                            .setCancel((dialog, view) -> dialog.dismiss())
                            .setSure((dialog, view) -> dialog.dismiss())
                            .show();
                }
                break;
            case R.id.scene_detail_im_clear_scene_name:
                // Clearing only empties the field; the name still has to be confirmed.
                mEditName.setText("");
                break;
            default:
                break;
        }
    }
}
