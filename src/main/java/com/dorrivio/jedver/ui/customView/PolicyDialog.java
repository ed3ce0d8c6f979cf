/*
 * Shows a centered policy dialog whose body text is whatever ReadTxtUtil.initAssets returns for
 * privacy.txt. createDialog sets the layout and stores the close icon, accept button, reject text
 * and content view in fields. It wires accept and reject to the static onClick, which calls the
 * matching DialogClick. The close icon dismisses the dialog directly, without calling any
 * listener. setAgreed and setCancelVisible switch between two button arrangements through those
 * fields, so createDialog must run first.
 */
package com.dorrivio.jedver.ui.customView;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorrivio.jedver.R;
import com.dorrivio.jedver.utils.ReadTxtUtil;

/**
 * Centered policy dialog. Each instance holds its own views and listeners.
 */
public class PolicyDialog extends Dialog {

    /**
     * Filled in by createDialog. A PolicyDialog built with a constructor alone leaves these null.
     */
    private Button btAccept;
    private CustomTextView ctvPolicyContent, ctvReject;
    private ImageView ivCancel;
    private DialogClick acceptListener, rejectListener;

    public PolicyDialog(@NonNull Context context) {
        super(context);
    }

    public PolicyDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public PolicyDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public static PolicyDialog createDialog(Context context) {
        final PolicyDialog policyDialog = new PolicyDialog(context, R.style.MessageAlertDialog);
        policyDialog.setContentView(R.layout.policy_dialog_layout);
        //设置dialog居中显示
        Window window = policyDialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.CENTER;
        // Taps outside the window do not cancel the dialog.
        policyDialog.setCanceledOnTouchOutside(false);
        policyDialog.ivCancel = policyDialog.findViewById(R.id.policy_dialog_dismiss);
        policyDialog.btAccept = policyDialog.findViewById(R.id.policy_dialog_accept);
        policyDialog.ctvReject = policyDialog.findViewById(R.id.policy_dialog_reject);
        policyDialog.ctvPolicyContent = policyDialog.findViewById(R.id.login_tv_policy_content);
        // The asset text is loaded once, when the dialog is built, not each time it is shown.
        policyDialog.ctvPolicyContent.setText(ReadTxtUtil.initAssets("privacy.txt", context));

        policyDialog.btAccept.setOnClickListener(view -> onClick(policyDialog, view));
        policyDialog.ctvReject.setOnClickListener(view -> onClick(policyDialog, view));

        // Closes the dialog without calling either listener. The isShowing check skips dismiss
        // when the dialog is already hidden.
        policyDialog.ivCancel.setOnClickListener(v -> {
            if (policyDialog.isShowing()) policyDialog.dismiss();
        });
        return policyDialog;
    }

    public static void onClick(PolicyDialog dialog, View view) {
        switch (view.getId()) {
            case R.id.policy_dialog_reject:
                // With no listener set, a tap does nothing and the dialog stays open.
                if (dialog.rejectListener != null) {
                    dialog.rejectListener.onClick(dialog, view);
                }
                break;
            case R.id.policy_dialog_accept:
                if (dialog.acceptListener != null) {
                    dialog.acceptListener.onClick(dialog, view);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 设置“拒绝”监听函数
     *
     * @return PolicyDialog
     */
    public PolicyDialog setReject(DialogClick listener) {
        // Instance field, so each PolicyDialog keeps its own listener.
        this.rejectListener = listener;
        return this;
    }

    /**
     * 设置“accept”监听函数
     *
     * @return PolicyDialog
     */
    public PolicyDialog setAccept(DialogClick listener) {
        this.acceptListener = listener;
        return this;
    }

    /**
     * 设置已经同意时的样式
     */
    public PolicyDialog setAgreed() {
        // INVISIBLE hides the close icon but keeps its space, so the layout does not shift.
        ivCancel.setVisibility(View.INVISIBLE);
        ctvReject.setVisibility(View.VISIBLE);
        btAccept.setVisibility(View.VISIBLE);
        // Resets the accept label from the string resource.
        btAccept.setText(R.string.accept);
        return this;
    }

    /**
     * 设置显示取消按钮
     *
     * @return PolicyDialog
     */
    public PolicyDialog setCancelVisible() {
        ivCancel.setVisibility(View.VISIBLE);
        // GONE removes both buttons from the layout, leaving the close icon as the remaining
        // control.
        ctvReject.setVisibility(View.GONE);
        btAccept.setVisibility(View.GONE);
        return this;
    }

    /**
     * Shared by accept and reject; the view's id tells which was tapped.
     */
    public interface DialogClick {
        void onClick(PolicyDialog dialog, View view);
    }
}
