/*
 * Lets the user choose or type a room name and sends back the caller's name list with that name
 * appended. A static list of nine default names feeds a vertical RecyclerView, and tapping a row
 * copies its name into the input field. On confirm, an empty or already listed name shows a dialog
 * whose buttons re-enable confirm. Any other name is appended to the list from the "roomNameList"
 * launch extra and returned with RESULT_OK. In onCreate the list is filled before the views and
 * adapter are built over it, and the dialog is created last.
 */
package com.dorrivio.jedver.activities.guide;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivio.jedver.R;
import com.dorrivio.jedver.activities.guide.adapter.DefalutRoomAdapter;
import com.dorrivio.jedver.base.BaseActivity;
import com.dorrivio.jedver.ui.customView.CustomTextView;
import com.dorrivio.jedver.ui.customView.MessageAlertDialog;
import com.dorrivio.jedver.utils.LengthFilter;
import com.dorrivio.jedver.utils.SpaceFilter;

import java.util.ArrayList;
import java.util.List;

public class GuideAddSpaceActivity extends BaseActivity implements View.OnClickListener {

    private ImageView mBack;
    private ImageView mSuccess;
    private CustomTextView mTitle;
    private RecyclerView mRvRoomList;
    /**
     * Static, so every instance shares it; initData clears and refills this same object rather
     * than replacing it, so the list handed to the adapter is the one that gets refilled.
     */
    private static List<String> mList = new ArrayList<>();
    private DefalutRoomAdapter mAdapter;

    private ImageView mClearRoom;
    private EditText mRoomName;

    private Intent intent;
    private ArrayList<String> roomNameList;
    private MessageAlertDialog dialog;

    private long lastClick;


    /**
     * 初始化View
     */
    @SuppressWarnings("all")
    private void findView() {
        mBack = findViewById(R.id.common_head_bt_back);
        mBack.setOnClickListener(this);
        mSuccess = findViewById(R.id.common_head_tv_success);
        mSuccess.setOnClickListener(this);
        mRvRoomList = findViewById(R.id.rv_guide_addRoomList);
        mTitle = findViewById(R.id.common_head_tv_title);

        mRoomName = findViewById(R.id.et_guide_addRoomName);
        // Android applies input filters in array order, so typed text passes SpaceFilter first and
        // LengthFilter second.
        mRoomName.setFilters(new InputFilter[]{new SpaceFilter(), new LengthFilter(this)});

        mClearRoom = findViewById(R.id.im_guide_cleanRoomName);
        mClearRoom.setOnClickListener(this);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // Clearing first keeps a repeated call, such as from initViewUI after a configuration
        // change, from appending a second set of nine names.
        if (!mList.isEmpty()) {
            mList.clear();
        }
        // Names are resolved with getString at each fill, so a refill after a configuration change
        // picks up the strings for the current resources.
        mList.add(getString(R.string.living_room));
        mList.add(getString(R.string.master_bedroom));
        mList.add(getString(R.string.second_bedroom));
        mList.add(getString(R.string.restaurant));
        mList.add(getString(R.string.kitchen));
        mList.add(getString(R.string.balcony));
        mList.add(getString(R.string.studio));
        mList.add(getString(R.string.children_room));
        mList.add(getString(R.string.toilet));
    }

    /**
     * 初始化空间列表View
     */
    private void initView() {
        // The click callback reaches the field and list through the static accessors below;
        // long-click is left empty, so it does nothing.
        mAdapter = new DefalutRoomAdapter(mList, this, new DefalutRoomAdapter.onItemClickListen() {
            @Override
            public void onItemClick(int position) {
                // The position indexes the shared default list, so tapping the third row puts the
                // second-bedroom name into the field and replaces any typed text.
                getRoomName(GuideAddSpaceActivity.this).setText((CharSequence) getRoomList().get(position));
            }

            @Override
            public void onItemLongClick(int position) {

            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRvRoomList.setLayoutManager(manager);
        mRvRoomList.setAdapter(mAdapter);
    }

    /**
     * 初始化资源
     */
    private void initViewUI() {
        // Reapplies the title and hint, then refills the default list and tells the adapter to
        // redraw it.
        mTitle.setText(getResources().getText(R.string.add_room));

        mRoomName.setHint(getString(R.string.str_room_please_input_room_name));

        initData();
        mAdapter.notifyDataSetChanged();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.common_head_bt_back:
                finish();
                break;
            case R.id.common_head_tv_success:
                String roomName = mRoomName.getText().toString();
                // Confirm is disabled before validation and only the dialog buttons turn it back
                // on; on success the activity finishes, so repeated taps cannot append a name
                // twice.
                mSuccess.setEnabled(false);
                // Both tests hold only for a zero-length name, so any name with at least one
                // character goes on to the duplicate check.
                if ("".equals(roomName) && roomName.isEmpty()) {
                    dialog.setsMessage(getString(R.string.msg_room_name_cannot_be_empty));
                    dialog.show();
                } else {
                    // contains compares with String.equals, so the match is exact and
                    // case-sensitive; "Kitchen" and "kitchen" count as different names.
                    if (roomNameList.contains(roomName)) {
                        dialog.setsMessage(getString(R.string.msg_room_name_exists));
                        dialog.show();
                    } else {
                        // The new name goes on the end of the list received from the launch extra,
                        // and the whole list is returned under the same key for the caller to
                        // replace its own.
                        roomNameList.add(roomName);
                        intent = new Intent();
                        intent.putStringArrayListExtra("roomNameList", roomNameList);
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }
                }

                break;
            case R.id.im_guide_cleanRoomName:
                // The clear icon only empties the field; the default list is left as it is.
                mRoomName.setText("");
                break;
            default:
        }
    }

    /**
     * 当系统资源发生改变重新加载资源
     *
     * @param newConfig :
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        initViewUI();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_add_space);

        // Read before anything else because the confirm branch checks and extends this list.
        roomNameList = getIntent().getStringArrayListExtra("roomNameList");
        initData();
        findView();
        initView();

        // The dialog is created once with an empty message; each failing confirm sets its own
        // message before showing it.
        dialog = MessageAlertDialog.createDialog(this, "");
        // Cancel and Sure both do the same thing: close the dialog and re-enable confirm so
        // another name can be tried.
        dialog.setCancel((dialog, viewId) -> {
            dialog.dismiss();
            mSuccess.setEnabled(true);
        });
        dialog.setSure((dialog, viewId) -> {
            dialog.dismiss();
            mSuccess.setEnabled(true);
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // A dialog still showing is dismissed so that its window does not outlive the destroyed
        // activity.
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    /**
     * A static accessor that lets the adapter click callback reach this instance's input field.
     */
    public static EditText getRoomName(GuideAddSpaceActivity guideAddSpaceActivity) {
        return guideAddSpaceActivity.mRoomName;
    }

    /**
     * Returns the shared static list as a raw List, which is why the click callback casts each
     * item to CharSequence.
     */
    public static List getRoomList() {
        return mList;
    }
}
