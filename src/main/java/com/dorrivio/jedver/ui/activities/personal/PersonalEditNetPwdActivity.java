/*
 * Lets the user enter a new network key, confirm it in a bottom dialog against the key stored for
 * the current user, and then opens PersonalChangeNetPwdActivity. onCreate runs initData (loads the
 * User and builds the length message dialog), then initView (wires Next, Back and the background
 * taps), then initDialog (builds the shared confirm dialog). A hidden admin mode opens when the
 * background is tapped 8 times within 2 seconds. It reuses the same confirm dialog, with isAdmin
 * choosing which check the confirm button applies.
 */
package com.dorrivio.jedver.ui.activities.personal;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorrivio.jedver.R;
import com.dorrivio.jedver.application.JedverApplication;
import com.dorrivio.jedver.greendao.DaoSessionUtils;
import com.dorrivio.jedver.greendao.jedver.db.User;
import com.dorrivio.jedver.ui.customView.CustomTextView;
import com.dorrivio.jedver.ui.customView.MessageAlertDialog;
import com.dorrivio.jedver.ui.customView.PwdEditText;

public class PersonalEditNetPwdActivity extends AppCompatActivity{
    private Button mCancle;
    private Button mSure;
    private ImageView mBack;
    private ImageView mSuccess;
    private CustomTextView mTitle;
    private Button mNext;
    private PwdEditText netPwdEdit;
    private Dialog mDialog;
    private ConstraintLayout mDialogView;
    private ConstraintLayout mMain;
    /**
     * Tap-detector state for the hidden admin mode: isFirstClick marks that the next background
     * tap starts a new 2-second window, firstClickTime is that window's start, and count is the
     * number of taps inside it.
     */
    private boolean isFirstClick = true;
    private boolean isToIntent = true;
    /**
     * Chooses which check the dialog's confirm button applies: false compares the input with the
     * user's stored network key, true with the fixed admin key. Each flow sets it before opening
     * the dialog.
     */
    private boolean isAdmin = false;
    private boolean isChange = false;

    private CustomTextView mDialogTitle;
    private CustomTextView mDialogNetPwd;
    private ImageView mClearNetPwd;
    private EditText mDialogEdit;
    private CustomTextView mDialogNotify;
    private User user;
    /**
     * Time of the last accepted confirm; starting at zero lets the first valid confirm pass the
     * 2-second guard.
     */
    private long lastClickTime;
    private MessageAlertDialog dialog;
    private long firstClickTime;
    private int count;

    /**
     * Loads the current user's record by the id from the application's user util. It must run
     * before any Next tap or dialog confirm, since both read user.getNetPwd().
     */
    private void initData() {
        user = DaoSessionUtils.getDaoInstance().getUserDao().load(JedverApplication.getUserUtil().getUserId());
        setDialog();
    }

    /**
     * Builds the centered confirm dialog shared by the normal and admin flows. The initView
     * listeners only read its views when tapped, which is why onCreate can call this after
     * initView.
     */
    private void initDialog(){
        mDialog = new Dialog(this,R.style.RegisterBottomDialog);
        mDialogView = (ConstraintLayout) LayoutInflater.from(this).inflate(R.layout.net_pwd_dialog,null,false);
        mDialogTitle = mDialogView.findViewById(R.id.person_change_net_pwd_tv_title);
        mDialogNetPwd = mDialogView.findViewById(R.id.person_change_net_pwd_tv_net_pwd);
        mDialogEdit = mDialogView.findViewById(R.id.person_change_net_pwd_et_net_pwd);
        mClearNetPwd = mDialogView.findViewById(R.id.person_change_net_pwd_im_clear_net_pwd);
        mDialogNotify = mDialogView.findViewById(R.id.person_change_net_pwd_tv_notify);
        mCancle = mDialogView.findViewById(R.id.person_change_net_pwd_bt_cancle);
        mSure = mDialogView.findViewById(R.id.person_change_net_pwd_bt_sure);
        mDialog.setContentView(mDialogView);
        // Clearing the notice on dismiss means a reopened dialog doesn't show the previous error.
        mDialog.setOnDismissListener(dialog -> mDialogNotify.setText(""));
        mDialogNotify.setText("");
        mClearNetPwd.setOnClickListener(v -> {
            mDialogEdit.setText("");
        });
        mCancle.setOnClickListener(v -> {
            mDialog.dismiss();
        });
        mSure.setOnClickListener(v -> {
            // Normal flow checks in order: empty input, fewer than 8 characters, then not equal to
            // the stored key. Only the first failing check's message is shown.
            if (!isAdmin) {
                if (mDialogEdit.getText().toString().isEmpty()) {
                    mDialogNotify.setText(getString(R.string.str_person_network_key_cannot_be_empty));
                } else if (mDialogEdit.getText().toString().length() < 8) {
                    mDialogNotify.setText(getString(R.string.str_person_network_key_length));
                }
                else if(!mDialogEdit.getText().toString().equals(user.getNetPwd())){
                    mDialogNotify.setText(getString(R.string.str_person_network_key_error));
                }
                else if(System.currentTimeMillis()-lastClickTime>2000){
                    mDialog.dismiss();
                    lastClickTime=System.currentTimeMillis();
                    Intent intent=new Intent(PersonalEditNetPwdActivity.this,PersonalChangeNetPwdActivity.class);
                    intent.putExtra("isAdmin",isAdmin);
                    // Passes the new key typed on this screen, not the confirmation typed in the
                    // dialog. The result is set just before finishing.
                    intent.putExtra("netPwd",netPwdEdit.getText().toString());
                    setResult(Activity.RESULT_OK,intent);
                    PersonalEditNetPwdActivity.this.startActivity(intent);
                    finish();
                }
            } else {
                // Admin flow: the input must be non-empty, exactly 7 characters long and equal to
                // the fixed admin key. This branch passes only isAdmin to the next screen.
                if(mDialogEdit.getText().toString().isEmpty()){
                    mDialogNotify.setText(getString(R.string.str_person_admin_key_not_be_null));
                }
                else if(mDialogEdit.getText().toString().length()!=7){
                    mDialogNotify.setText(getString(R.string.str_person_admin_key_length_error));
                }
                else if(!mDialogEdit.getText().toString().equals("1314520")){
                    mDialogNotify.setText(getString(R.string.str_person_admin_key__error));
                }
                else if(System.currentTimeMillis()-lastClickTime>2000){
                    mDialog.dismiss();
                    lastClickTime=System.currentTimeMillis();
                    Intent intent=new Intent(PersonalEditNetPwdActivity.this,PersonalChangeNetPwdActivity.class);
                    intent.putExtra("isAdmin",isAdmin);
                    startActivity(intent);
                    finish();
                }
            }
        });
        // Centers the dialog at full screen width, with a height taken from the dimX_500px
        // dimension. Touches outside it don't close it.
        Window dialogWindow = mDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0; // 新位置X坐标
        lp.y = 0; // 新位置Y坐标
        lp.width = getResources().getDisplayMetrics().widthPixels; // 宽度
        mDialog.setCanceledOnTouchOutside(false);
        lp.height = getResources().getDimensionPixelOffset(R.dimen.dimX_500px); // 高度
        dialogWindow.setAttributes(lp);
    }

    private void initView(){
        mBack=findViewById(R.id.common_head_bt_back);
        mTitle=findViewById(R.id.common_head_tv_title);
        mSuccess=findViewById(R.id.common_head_tv_success);
        mSuccess.setVisibility(View.INVISIBLE);
        netPwdEdit=findViewById(R.id.person_edit_net_pwd_et_net_pwd);
        mNext=findViewById(R.id.person_edit_net_pwd_bt_next);
        mMain=findViewById(R.id.person_edit_net_pwd_bg);
        mTitle.setText(getString(R.string.str_person_modify_network_key));
        //点击下一步
        mNext.setOnClickListener(view -> {
            // An entry shorter than the length the PwdEditText reports shows the length message
            // dialog instead of continuing.
            if(netPwdEdit.getText().toString().length()<netPwdEdit.getTextLength()){
                if(!dialog.isShowing()){
                    dialog.show();
                }
            }
            else{
                // An unchanged key ends the screen without asking for confirmation; otherwise the
                // dialog opens in normal mode.
                if(netPwdEdit.getText().toString().equals(user.getNetPwd())){
                    finish();
                }
                else{
                    isAdmin = false;
                    if(!mDialog.isShowing()) {
                        mDialogTitle.setText(getString(R.string.str_person_confirm_network_key));
                        mDialogNetPwd.setText(getString(R.string.str_person_network_key));
                        mDialog.show();
                    }
                }
            }
        });

        //点击返回
        mBack.setOnClickListener(view -> {
            // On back, RESULT_OK is reported only when isChange is set.
            if(isChange){
                setResult(Activity.RESULT_OK);
            }
            finish();
        });

        //查找是否连续点击8次   查找管理员模式
        this.mMain.setOnClickListener(view -> {
            // Trace: tap 1 starts the window with count 1. Taps 6 and 7 toast 2 and 1 remaining
            // taps. Tap 8, if within 2000 ms of tap 1, switches to admin mode, resets the counter
            // and opens the dialog.
            if(isFirstClick){
                firstClickTime=System.currentTimeMillis();
                isFirstClick=false;
            }
            if(System.currentTimeMillis()-firstClickTime<=2000){
                if(++count>5&&count<8) {
                    Toast toast = Toast.makeText(PersonalEditNetPwdActivity.this, getString(R.string.str_person_to_be_admin_moudle, 8-count), Toast.LENGTH_SHORT);
                    toast.show();
                    // Cancels the toast after 500 ms so consecutive countdown toasts don't linger.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            toast.cancel();
                        }
                    }, 500);
                }
                else if(count>=8){
                    isAdmin=true;
                    isFirstClick=true;
                    count=0;
                    if(!mDialog.isShowing()){
                        mDialogTitle.setText(getString(R.string.str_person_confirm_admin_key_error));
                        mDialogNetPwd.setText(getString(R.string.str_person_admin_key));
                        mDialog.show();
                    }
                }
            }
            else{
                // A tap after the 2-second window only resets the counter and isn't counted
                // itself, so the next tap starts a new window.
                isFirstClick=true;
                count=0;
            }
        });
    }

    /**
     * Reapplies the texts from resources and rebuilds the length message dialog so it uses the
     * current configuration.
     */
    private void initViewUI() {
        mTitle.setText(getString(R.string.str_person_modify_network_key));
        mNext.setText(getString(R.string.next));
        setDialog();
    }

    private void setDialog(){
        dialog = MessageAlertDialog
                .createDialog(this,getString(R.string.str_person_network_key_length))
                .setCancel(((dialog, view) -> {
                    dialog.dismiss();
                }))
                .setSure(((dialog, view) -> {
                    dialog.dismiss();
                }));
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        initViewUI();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_edit_net_pwd);
        initData();
        initView();
        initDialog();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses the message dialog so it isn't left attached to the destroyed activity's
        // window.
        if(dialog!=null&&dialog.isShowing()){
            dialog.dismiss();
        }
    }
}
