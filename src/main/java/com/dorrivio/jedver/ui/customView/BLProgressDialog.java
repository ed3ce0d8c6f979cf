/*
 * Shows a centered, themed progress dialog from one layout with a progress bar, an optional
 * message line and a state icon. The only way to build one is the static createDialog factories,
 * because the constructors are private. show and dismiss check isShowing before acting, and show
 * clears the isFromUser flag that onBackPressed sets, so after dismissal a caller can tell whether
 * the back key closed it. setMessageDelayMiss and toastShow update the content, then dismiss after
 * 1 s or 1.5 s.
 */
package com.dorrivio.jedver.ui.customView;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dorrivio.jedver.R;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class BLProgressDialog extends Dialog {

    /**
     * True only when the back key was handled since the last show call; read it through
     * isFromUser.
     */
    private boolean isFromUser = false;

    private BLProgressDialog(Context context) {
        super(context);
    }

    private BLProgressDialog(Context context, int theme) {
        super(context, theme);
    }

    public static BLProgressDialog createDialog(Context context) {
        return createDialog(context, null);
    }

    public static BLProgressDialog createDialog(Context context, int msgId) {
        return createDialog(context, context.getString(msgId));
    }

    /**
     * The message view is made visible only for non-empty msg; for null or empty text its
     * visibility is left as the layout sets it.
     */
    public static BLProgressDialog createDialog(Context context, String msg) {
        BLProgressDialog dialog = new BLProgressDialog(context, R.style.CustomProgressDialog);
        dialog.setContentView(R.layout.view_bl_progress);
        dialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        dialog.setCanceledOnTouchOutside(false);

        if (!TextUtils.isEmpty(msg)) {
            TextView txt_msg = (CustomTextView) dialog.findViewById(R.id.message);
            txt_msg.setVisibility(View.VISIBLE);
            txt_msg.setText(msg);
        }
        return dialog;
    }

    @Override
    public void dismiss() {
        if (isShowing()) {
            super.dismiss();
        }
    }

    public boolean isFromUser() {
        return isFromUser;
    }

    @Override
    public void onBackPressed() {
        // The flag is set after the superclass has handled the back key, and Dialog cancels itself
        // there when it is cancelable.
        super.onBackPressed();
        isFromUser = true;
    }

    public void setFromUser(boolean fromUser) {
        isFromUser = fromUser;
    }

    public void setMessage(int msgId) {
        setMessage(getContext().getString(msgId));
    }

    public void setMessage(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            TextView txt_msg = (CustomTextView) findViewById(R.id.message);
            txt_msg.setVisibility(View.VISIBLE);
            txt_msg.setText(msg);
        }
    }

    /**
     * Shows a determinate progress from 0 to 100, e.g. an upload's percentage.
     */
    public void setProgress(int progress) {
        ProgressBar progressBar = findViewById(R.id.progress_bar);
        progressBar.setIndeterminate(false);
        progressBar.setProgress(progress);
    }

    public void setMessageDelayMiss(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            TextView txt_msg = (CustomTextView) findViewById(R.id.message);
            txt_msg.setVisibility(View.VISIBLE);
            txt_msg.setText(msg);
        }
        // The timer waits on the io scheduler and delivers dismiss on the main thread. The
        // subscription is not kept, so it still fires if the dialog was closed earlier; the
        // isShowing check in dismiss then does nothing.
        Observable.timer(1000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> BLProgressDialog.this.dismiss(), Throwable::printStackTrace);

    }

    @Override
    public void show() {
        isFromUser = false;
        if (!isShowing())
            super.show();
    }

    /**
     * Switches to a result display: the progress bar is removed, the given icon and text are
     * shown, and an outside touch may close the dialog before the 1.5 s auto-dismiss.
     */
    public void toastShow(String msg, int resId) {
        setCanceledOnTouchOutside(true);
        TextView txt_msg = (CustomTextView) findViewById(R.id.message);
        ImageView stateIcon = findViewById(R.id.state_icon);
        findViewById(R.id.progress_bar).setVisibility(View.GONE);
        stateIcon.setVisibility(View.VISIBLE);
        txt_msg.setVisibility(View.VISIBLE);
        txt_msg.setText(msg);
        stateIcon.setImageResource(resId);

        // A Handler built with no arguments binds to the calling thread's looper, so this must be
        // called on a thread that has one, such as the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                BLProgressDialog.this.dismiss();
            }
        }, 1500);
    }

}
