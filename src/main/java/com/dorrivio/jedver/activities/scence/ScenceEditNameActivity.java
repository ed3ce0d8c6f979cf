/*
 * Lets the user type a new scene name and returns it to the calling screen as the "sceneName"
 * result extra. The name is returned only when it is non-empty and matches none of the names
 * stored for the room given by the "roomId" extra. onCreate inflates the layout, reads roomId,
 * binds the views through findView and builds one dialog that both error cases reuse.
 * onConfigurationChanged calls initView, which needs the views that findView has already bound.
 */
package com.dorrivio.jedver.activities.scence;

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
import com.dorrivio.jedver.utils.LengthFilter;
import com.dorrivio.jedver.utils.SpaceFilter;

import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

import java.util.List;

public class ScenceEditNameActivity extends BaseActivity implements View.OnClickListener {
    private ImageView mBack;
    private CustomTextView mTitle;
    /**
     * One dialog is created per activity; each error path replaces its message and button handlers
     * before showing it.
     */
    private MessageAlertDialog dialog;
    private EditText mEditName;
    private ImageView mClearName;
    /**
     * This is the room whose scenes are checked for a duplicate name; it is 0 when the caller sent
     * no "roomId" extra.
     */
    private long roomId;
    private ImageView mSuccess;

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reloads the title, hint and input filters from resources so they match the new
        // configuration; this needs the views from findView, so it must not run before onCreate.
        initView();
    }

    private void findView() {
        mBack = (ImageView) findViewById(R.id.common_head_bt_back);
        mBack.setOnClickListener(this);
        mSuccess = (ImageView) findViewById(R.id.common_head_tv_success);
        mSuccess.setOnClickListener(this);
        mTitle = (CustomTextView) findViewById(R.id.common_head_tv_title);
        mTitle.setText(getString(R.string.str_scene_reset_name));

        mEditName = (EditText) findViewById(R.id.scene_detail_et_sceneName);
        // setFilters replaces the whole filter array, and the filters run in array order on each
        // edit; what each filter accepts is decided inside those classes.
        mEditName.setFilters(new InputFilter[]{new SpaceFilter(), new LengthFilter(this)});
        mClearName = (ImageView) findViewById(R.id.scene_detail_im_clear_scene_name);
        mClearName.setOnClickListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scence_edit_name);

        // 房间id
        roomId = getIntent().getLongExtra("roomId", 0);

        findView();

        // The empty message is a placeholder; onClick sets the real text before every show.
        dialog = MessageAlertDialog.createDialog(this, "");
    }

    private void initView() {
        mTitle.setText(getString(R.string.str_scene_reset_name));
        mEditName.setHint(getString(R.string.str_scene_please_input_scene_name));
        mEditName.setFilters(new InputFilter[]{new SpaceFilter(), new LengthFilter(this)});
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.common_head_bt_back:
                finish();
                break;
            case R.id.common_head_tv_success:
                // 点击保存按钮，判断下输入框中输入的名字是否合法
                String editText = mEditName.getText().toString();
                // Both tests are the same empty-string check; on empty input both dialog buttons
                // only dismiss it, and the screen stays open.
                if ("".equals(editText) || editText.isEmpty()) { // 为空的时候
                    dialog.setsMessage(getString(R.string.str_scene_name_not_be_null))
                            .setCancel((dialog1, which) -> dialog1.dismiss())
                            .setSure((dialog1, which) -> dialog1.dismiss())
                            .show();
                } else {
                    // Loads into memory every Scene whose RoomId equals roomId, so only names
                    // within this room count as duplicates.
                    QueryBuilder<Scene> sceneQueryBuilder = DaoSessionUtils.getDaoInstance().getSceneDao().queryBuilder();
                    WhereCondition whereCondition = SceneDao.Properties.RoomId.eq(roomId);
                    Query<Scene> build = sceneQueryBuilder.where(whereCondition).build();
                    List<Scene> sceneList = build.list();

                    // 判断下输入的名字和之前的场景名字是否一样
                    boolean isSameName = false;
                    for (Scene scene : sceneList) {
                        // The comparison is exact and case-sensitive: for example "Home" and
                        // "home" are treated as different names.
                        if (editText.equals(scene.getSceneName())) { // 有1个重名名字跳出for循环。
                            isSameName = true;
                            break;
                        }
                    }

                    if (isSameName) {
                        dialog.setsMessage(getString(R.string.str_scene_the_same_name_notice))
                                .setSure((dialog1, which) -> {
                                    // Either button re-enables the save button and then closes the
                                    // dialog, so the user can edit the name and try again.
                                    mSuccess.setEnabled(true);
                                    dialog1.dismiss();
                                }).setCancel((dialog1, which) -> {
                            mSuccess.setEnabled(true);
                            dialog1.dismiss();
                        }).show();
                    } else {
                        // 成功跳转到上一个页面
                        Intent intent = new Intent();
                        // setResult must come before finish for the caller to receive RESULT_OK
                        // and the name; the database is not written here.
                        intent.putExtra("sceneName", editText);
                        setResult(RESULT_OK, intent);
                        finish();
                    }

                }
                break;
            case R.id.scene_detail_im_clear_scene_name:
                // 清空该编辑框
                mEditName.setText("");
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing a still-showing dialog when the activity is destroyed prevents a
        // leaked-window error.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

}
