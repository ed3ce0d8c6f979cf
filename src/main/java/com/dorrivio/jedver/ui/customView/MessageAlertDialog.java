/*
 * Builds a centered confirm dialog with a message and two buttons from the sure_center_dialog
 * layout. createDialog sets the layout, finds the views and routes clicks on both buttons to the
 * static onClick. onClick then calls the sure or cancel DialogClick registered through setSure or
 * setCancel. The chainable text and visibility setters look views up by id, so they need the
 * layout from createDialog first. A click never dismisses the dialog by itself; only a listener
 * can.
 */
package com.dorrivio.jedver.ui.customView;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorrivio.jedver.R;

/**
 * Centered confirm dialog. The views and listeners belong to each instance; the default texts
 * are static and shared by every instance.
 */
public class MessageAlertDialog extends Dialog {

    /**
     * Set by createDialog and used by onClick to disable a button while its listener runs.
     */
    private Button mCancel, mSure;
    /**
     * Static, so any value here applies to every dialog createDialog builds. Null or empty leaves
     * the layout's own text.
     */
    private static String sMessage, sCancel, sSure;
    private DialogClick cancelListener, sureListener;

    public MessageAlertDialog(@NonNull Context context) {
        super(context);
    }

    public MessageAlertDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public MessageAlertDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public static MessageAlertDialog createDialog(Context context, String message) {
        final MessageAlertDialog messageAlertDialog = new MessageAlertDialog(context, R.style.MessageAlertDialog);
        // The content must be set before the findViewById calls below, which search this layout.
        messageAlertDialog.setContentView(R.layout.sure_center_dialog);
        //设置dialog居中显示
        Window window = messageAlertDialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.CENTER;

        // Taps outside the window do not cancel the dialog.
        messageAlertDialog.setCanceledOnTouchOutside(false);
        CustomTextView mMessage = messageAlertDialog.findViewById(R.id.sure_center_dialog_tv_title);
        Button mCancel = messageAlertDialog.mCancel = messageAlertDialog.findViewById(R.id.sure_center_dialog_bt_cancel);
        Button mSure = messageAlertDialog.mSure = messageAlertDialog.findViewById(R.id.sure_center_dialog_bt_sure);
        // A null or empty message keeps the layout's own title text.
        if (!TextUtils.isEmpty(message)) {
            mMessage.setText(message);
        }
        if (!TextUtils.isEmpty(sSure)) {
            mSure.setText(sSure);
        }
        if (!TextUtils.isEmpty(sCancel)) {
            mCancel.setText(sCancel);
        }
        // Both buttons share one handler, which tells them apart by view id.
        mSure.setOnClickListener(view -> onClick(messageAlertDialog, view));
        mCancel.setOnClickListener(view -> onClick(messageAlertDialog, view));
        return messageAlertDialog;
    }

    public static void onClick(MessageAlertDialog dialog, View view) {
        switch (view.getId()) {
            case R.id.sure_center_dialog_bt_sure:
                if (dialog.sureListener != null) {
                    // The button is disabled only while the listener runs synchronously. It is
                    // re-enabled afterwards, even if the listener dismissed the dialog.
                    dialog.mSure.setEnabled(false);
                    dialog.sureListener.onClick(dialog, view);
                    dialog.mSure.setEnabled(true);
                }
                break;

            case R.id.sure_center_dialog_bt_cancel:
                // With no listener set, a tap does nothing and the dialog stays open.
                if (dialog.cancelListener != null) {
                    dialog.mCancel.setEnabled(false);
                    dialog.cancelListener.onClick(dialog, view);
                    dialog.mCancel.setEnabled(true);
                }
                break;

            default:
                break;
        }
    }

    /**
     * 设置是否都不显示
     *
     * @return MessageAlertDialog
     */
    public MessageAlertDialog isOnlyShowMessage(boolean isOnlyShowMessage) {
        // These are looked up on this instance, not taken from the fields.
        Button mCancel = findViewById(R.id.sure_center_dialog_bt_cancel);
        Button mSure = findViewById(R.id.sure_center_dialog_bt_sure);
        if (isOnlyShowMessage) {
            // Uses GONE rather than INVISIBLE, so the hidden buttons take no layout space.
            mCancel.setVisibility(View.GONE);
            mSure.setVisibility(View.GONE);
        } else {
            mCancel.setVisibility(View.VISIBLE);
            mSure.setVisibility(View.VISIBLE);
        }
        return this;
    }

    /**
     * 设置“取消”监听函数
     *
     * @return MessageAlertDialog
     */
    public MessageAlertDialog setCancel(DialogClick listener) {
        // This writes an instance field, so the listener applies only to this MessageAlertDialog.
        this.cancelListener = listener;
        return this;
    }

    /**
     * 设置“sure”监听函数
     *
     * @return MessageAlertDialog
     */
    public MessageAlertDialog setSure(DialogClick listener) {
        this.sureListener = listener;
        return this;
    }

    /**
     * 设置“取消”按钮文字
     *
     * @return MessageAlertDialog
     */
    public MessageAlertDialog setsCancel(String text) {
        // Null or empty text is ignored, and the current label stays.
        if (!TextUtils.isEmpty(text)) {
            Button mCancel = findViewById(R.id.sure_center_dialog_bt_cancel);
            mCancel.setText(text);
        }
        return this;
    }

    /**
     * 设置“msg” 内容
     *
     * @return MessageAlertDialog
     */
    public MessageAlertDialog setsMessage(String text) {
        if (!TextUtils.isEmpty(text)) {
            CustomTextView title = findViewById(R.id.sure_center_dialog_tv_title);
            title.setText(text);
        }
        return this;
    }

    /**
     * 设置“sure”按钮文字
     *
     * @return MessageAlertDialog
     */
    public MessageAlertDialog setsSure(String text) {
        if (!TextUtils.isEmpty(text)) {
            Button mSure = findViewById(R.id.sure_center_dialog_bt_sure);
            mSure.setText(text);
        }
        return this;
    }

    /**
     * Callback for either button; the view argument tells which button was tapped.
     */
    public interface DialogClick {
        void onClick(MessageAlertDialog dialog, View view);
    }
}
