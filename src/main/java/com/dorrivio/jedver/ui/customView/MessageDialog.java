/*
 * Builds the same centered message-and-two-buttons dialog from sure_center_dialog, but keeps no
 * button fields. createDialog sets the layout, fills in the message and any static default labels,
 * and sends clicks on both buttons to the static onClick. onClick forwards each click to that
 * dialog's sure or cancel DialogClick. The chainable setters find their views by id on every call,
 * so they work only after createDialog has set the content. Listeners are called directly, and the
 * button is not disabled around them.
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
 * Centered confirm dialog. Its default button texts are static and shared by all instances; its
 * listeners belong to each dialog.
 */
public class MessageDialog extends Dialog {

    /**
     * Shared defaults for every MessageDialog. Null or empty means the layout's own text stays.
     */
    private static String sMessage, sCancel, sSure;
    private DialogClick cancelListener, sureListener;

    public MessageDialog(@NonNull Context context) {
        super(context);
    }

    public MessageDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public MessageDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public static MessageDialog createDialog(Context context, String message) {
        final MessageDialog messageDialog = new MessageDialog(context, R.style.MessageAlertDialog);
        // Must run before the findViewById calls, which return views from this layout.
        messageDialog.setContentView(R.layout.sure_center_dialog);
        //设置dialog居中显示
        Window window = messageDialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.CENTER;

        // A tap outside the window does not cancel the dialog.
        messageDialog.setCanceledOnTouchOutside(false);
        CustomTextView mMessage = messageDialog.findViewById(R.id.sure_center_dialog_tv_title);
        Button mCancel = messageDialog.findViewById(R.id.sure_center_dialog_bt_cancel);
        Button mSure = messageDialog.findViewById(R.id.sure_center_dialog_bt_sure);
        if (!TextUtils.isEmpty(message))
            mMessage.setText(message);
        if (!TextUtils.isEmpty(sSure))
            mSure.setText(sSure);
        if (!TextUtils.isEmpty(sCancel))
            mCancel.setText(sCancel);
        // One handler serves both buttons and tells them apart by id.
        mSure.setOnClickListener(view -> onClick(messageDialog, view));
        mCancel.setOnClickListener(view -> onClick(messageDialog, view));
        return messageDialog;
    }

    public static void onClick(MessageDialog dialog, View view) {
        switch (view.getId()) {
            case R.id.sure_center_dialog_bt_sure:
                // If no listener is set, the tap is ignored and nothing dismisses the dialog.
                if (dialog.sureListener != null) {
                    dialog.sureListener.onClick(dialog, view);
                }
                break;
            case R.id.sure_center_dialog_bt_cancel:
                if (dialog.cancelListener != null) {
                    dialog.cancelListener.onClick(dialog, view);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 设置是否都不显示
     *
     * @return MessageDialog
     */
    public MessageDialog isOnlyShowMessage(boolean isOnlyShowMessage) {
        // Looked up on this instance.
        Button mCancel = findViewById(R.id.sure_center_dialog_bt_cancel);
        Button mSure = findViewById(R.id.sure_center_dialog_bt_sure);
        if (isOnlyShowMessage) {
            // GONE frees the buttons' layout space; passing false makes both visible again.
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
     * @return MessageDialog
     */
    public MessageDialog setCancel(DialogClick listener) {
        // This is stored on this dialog only.
        this.cancelListener = listener;
        return this;
    }

    /**
     * 设置“sure”监听函数
     *
     * @return MessageDialog
     */
    public MessageDialog setSure(DialogClick listener) {
        this.sureListener = listener;
        return this;
    }

    /**
     * 设置“取消”按钮文字
     *
     * @return MessageDialog
     */
    public MessageDialog setsCancel(String text) {
        // Null or empty text is skipped, and the current label stays.
        if (!TextUtils.isEmpty(text)) {
            Button mCancel = findViewById(R.id.sure_center_dialog_bt_cancel);
            mCancel.setText(text);
        }
        return this;
    }

    /**
     * 设置“msg” 内容
     *
     * @return MessageDialog
     */
    public MessageDialog setsMessage(String text) {
        if (!TextUtils.isEmpty(text)) {
            CustomTextView title = findViewById(R.id.sure_center_dialog_tv_title);
            title.setText(text);
        }
        return this;
    }

    /**
     * 设置“sure”按钮文字
     *
     * @return MessageDialog
     */
    public MessageDialog setsSure(String text) {
        if (!TextUtils.isEmpty(text)) {
            Button mSure = findViewById(R.id.sure_center_dialog_bt_sure);
            mSure.setText(text);
        }
        return this;
    }

    /**
     * Receives the dialog and the tapped button, so one listener can serve both buttons.
     */
    public interface DialogClick {
        void onClick(MessageDialog dialog, View view);
    }
}
