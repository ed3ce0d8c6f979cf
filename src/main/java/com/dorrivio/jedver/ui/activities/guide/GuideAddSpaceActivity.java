/*
 * Lets the user type or pick a room name and returns the caller's name list with that name added.
 * The list arrives in the "roomNameList" extra. A static list of localized default names feeds the
 * RecyclerView, and tapping a default copies it into the name field. The header confirm button
 * checks three things in order: the space limit, an empty name and a duplicate. A failure shows
 * one shared message dialog. On success the button appends the name, returns the list under the
 * same key with RESULT_OK and finishes.
 */
package com.dorrivio.jedver.ui.activities.guide;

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
import com.dorrivio.jedver.adapter.guide.DefalutRoomAdapter;
import com.dorrivio.jedver.base.BaseActivity;
import com.dorrivio.jedver.config.device.Contains;
import com.dorrivio.jedver.ui.customView.CustomTextView;
import com.dorrivio.jedver.ui.customView.MessageAlertDialog;
import com.dorrivio.jedver.utils.ui.LengthFilter;
import com.dorrivio.jedver.utils.ui.SpaceFilter;

import java.util.ArrayList;
import java.util.List;

public class GuideAddSpaceActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Names the caller already has. The new name is appended to this same list, which is then sent
     * back.
     */
    private ArrayList<String> roomNameList;

    /**
     * One dialog serves all three validation messages, and its text is replaced before each show.
     */
    private MessageAlertDialog dialog;
    private Intent intent;

    private RecyclerView mRvRoomList;
    private CustomTextView mTitle;
    private ImageView mBack;
    private ImageView mSuccess;
    private EditText mRoomName;
    private ImageView mClearRoom;
    /**
     * Static, so every instance shares it. initData clears it before refilling, so each fill
     * leaves exactly nine names.
     */
    private static List<String> mList = new ArrayList<>();
    private DefalutRoomAdapter mAdapter;
    private long lastClick;

    public static List getDefaultRoomList() {
        return mList;
    }

    /**
     * Static accessor used by the anonymous item-click listener to reach the name field.
     */
    public static EditText getRoomNameEdit(GuideAddSpaceActivity activity) {
        return activity.mRoomName;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_add_space);
        roomNameList = getIntent().getStringArrayListExtra("roomNameList");
        // initData must run before initView, which builds the adapter from mList. findView must
        // also run before initView, which uses the RecyclerView.
        initData();
        findView();
        initView();
        // Created with an empty message that onClick replaces. Both buttons re-enable the confirm
        // button, which onClick disables before it checks.
        dialog = MessageAlertDialog.createDialog(this, "");
        dialog.setCancel((dialog, v) -> {
            dialog.dismiss();
            mSuccess.setEnabled(true);
        }).setSure((dialog, v) -> {
            dialog.dismiss();
            mSuccess.setEnabled(true);
        });
    }


    private void findView() {
        mBack = this.findViewById(R.id.common_head_bt_back);
        mSuccess = this.findViewById(R.id.common_head_tv_success);
        mRvRoomList = this.findViewById(R.id.rv_guide_addRoomList);
        mTitle = this.findViewById(R.id.common_head_tv_title);
        mRoomName = this.findViewById(R.id.et_guide_addRoomName);
        mRoomName.setFilters(new InputFilter[]{new SpaceFilter(), new LengthFilter(GuideAddSpaceActivity.this)});
        mClearRoom = this.findViewById(R.id.im_guide_cleanRoomName);
        mClearRoom.setOnClickListener(this);
        mBack.setOnClickListener(this);
        mSuccess.setOnClickListener(this);

    }

    private void initData() {
        // mList can still hold names from an earlier instance or an earlier fill, because it is
        // static.
        if (!mList.isEmpty()) {
            mList.clear();
        }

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

    private void initView() {
        mAdapter = new DefalutRoomAdapter(mList, this, new DefalutRoomAdapter.onItemClickListen() {
            @Override
            public void onItemClick(int position) {
                // position indexes mList, so the tapped row's name fills the field. The user still
                // confirms with the header button.
                GuideAddSpaceActivity.getRoomNameEdit(GuideAddSpaceActivity.this).setText((CharSequence) GuideAddSpaceActivity.getDefaultRoomList().get(position));
            }

            @Override
            public void onItemLongClick(int position) {

            }
        });
        mRvRoomList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRvRoomList.setAdapter(mAdapter);
    }


    /**
     * Reloads the title, hint and default names from resources and redraws the list. It runs only
     * after a configuration change, not from onCreate.
     */
    private void initViewUI() {
        mTitle.setText(getResources().getText(R.string.add_room));
        mRoomName.setHint(getString(R.string.str_room_please_input_room_name));
        initData();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.common_head_bt_back) {
            finish();
        } else if (id == R.id.common_head_tv_success) {
            String roomName = mRoomName.getText().toString();
            // Disabled at once. The limit path re-enables it directly, while the empty and
            // duplicate paths leave that to the dialog buttons.
            mSuccess.setEnabled(false);
            // The size is checked before adding, so a list already at the limit is refused. With a
            // limit of N, a list of N-1 names passes and ends at N.
            if (roomNameList.size() >= Contains.MAX_SPACE_COUNT) {
                dialog.setsMessage(getString(R.string.str_room_The_number_of_spaces_exceeds_the_maximum_limit)).show();
                mSuccess.setEnabled(true);
                return;
            }
            if ("".equals(roomName) && roomName.isEmpty()) {
                dialog.setsMessage(getString(R.string.msg_room_name_cannot_be_empty));
                dialog.show();
                return;
            }
            // List.contains compares with String.equals, so the match is exact and case-sensitive.
            if (roomNameList.contains(roomName)) {
                dialog.setsMessage(getString(R.string.msg_room_name_exists));
                dialog.show();
                return;
            }
            roomNameList.add(roomName);
            intent = new Intent();
            // GuideSelectSpaceActivity reads this key back in onActivityResult.
            intent.putStringArrayListExtra("roomNameList", roomNameList);
            setResult(RESULT_OK, intent);
            finish();

        } else if (id == R.id.im_guide_cleanRoomName) {
            mRoomName.setText("");
        }
    }


    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Android calls this only for the changes the activity declares it handles and recreates
        // the activity for any other change. Texts and defaults are rebuilt here in the new
        // configuration.
        initViewUI();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses a dialog that is still showing so it does not stay attached to the destroyed
        // window.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
