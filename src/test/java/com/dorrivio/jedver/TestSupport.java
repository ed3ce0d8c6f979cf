package com.dorrivio.jedver;

import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.clj.fastble.BleManager;
import com.dorrivio.jedver.application.JedverApplication;
import com.dorrivio.jedver.greendao.DaoSessionUtils;
import com.dorrivio.jedver.server.Server;
import com.dorrivio.jedver.ui.activities.loginreg.LoginActivity;
import com.dorrivio.jedver.ui.activities.main.MainAScenceAdjustBrightnessActivity;
import com.dorrivio.jedver.ui.activities.personal.PersonalMenuActivity;
import com.dorrivio.jedver.ui.activities.start.StartActivity;
import com.dorrivio.jedver.ui.customView.PolicyDialog;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the job tests: the server stand-in, waiting on the app's threads, logging in. */
public final class TestSupport {

    private TestSupport() {
    }

    /** The server stand-in, started once and emptied for each test. */
    public static Server server() {
        Server server = Server.start();
        server.reset();
        BleManager.WRITTEN.clear();
        return server;
    }

    /** Runs the main looper until the condition holds; the app does its requests on other threads. */
    public static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 3000; i++) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        fail("timed out");
    }

    /** The next screen the activity started, waiting for it. */
    public static Intent nextStarted(Activity activity) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Presses the view as a user can: only when it is shown and enabled. */
    public static void tap(View view) {
        assertTrue("not shown", view.isShown());
        assertTrue("not enabled", view.isEnabled());
        view.performClick();
    }

    /**
     * A finger on the screen where the view stands, at (x, y) inside it: the window hands the touch
     * to whatever view is there, as the system does.
     */
    public static void touchAt(View view, int action, float x, float y) {
        assertTrue("not shown", view.isShown());
        int[] at = new int[2];
        view.getLocationInWindow(at);
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, at[0] + x, at[1] + y, 0);
        view.getRootView().dispatchTouchEvent(event);
        event.recycle();
        ShadowLooper.idleMainLooper();
    }

    /** A finger pressed and lifted on the middle of the view. */
    public static void press(View view) {
        press(view, view.getWidth() / 2f, view.getHeight() / 2f);
    }

    /** A finger pressed and lifted at (x, y) inside the view. */
    public static void press(View view, float x, float y) {
        touchAt(view, MotionEvent.ACTION_DOWN, x, y);
        touchAt(view, MotionEvent.ACTION_UP, x, y);
    }

    /**
     * A finger drawn over the view from (x, fromY) to (x, toY) in small moves, held there a moment
     * and lifted, so a page it drags stops where the finger stops and doesn't fling on.
     */
    public static void drag(View view, float x, float fromY, float toY) {
        moveAcross(view, x, fromY, x, toY);
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        touchAt(view, MotionEvent.ACTION_MOVE, x, toY);
        touchAt(view, MotionEvent.ACTION_UP, x, toY);
    }

    /** A finger drawn across the view from (fromX, y) to (toX, y) and lifted; what it slid settles. */
    public static void slide(View view, float fromX, float toX, float y) {
        moveAcross(view, fromX, y, toX, y);
        touchAt(view, MotionEvent.ACTION_UP, toX, y);
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
    }

    /** A finger put down at (fromX, fromY) and moved to (toX, toY) in ten moves 16 ms apart. */
    private static void moveAcross(View view, float fromX, float fromY, float toX, float toY) {
        touchAt(view, MotionEvent.ACTION_DOWN, fromX, fromY);
        for (int i = 1; i <= 10; i++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            touchAt(view, MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * i / 10, fromY + (toY - fromY) * i / 10);
        }
    }

    /**
     * Scrolls with a finger, along the right edge of the list or page that holds the view, up or
     * down towards it, until the view stands wholly in the window.
     */
    public static void scrollTo(View view) {
        View page = (View) view.getParent();
        while (!page.canScrollVertically(1) && !page.canScrollVertically(-1)) page = (View) page.getParent();
        Rect shown = new Rect();
        int[] at = new int[2];
        for (int i = 0; i < 20 && !(view.getGlobalVisibleRect(shown) && shown.height() == view.getHeight()); i++) {
            view.getLocationInWindow(at);
            page.getGlobalVisibleRect(shown);
            boolean above = at[1] < shown.top;
            // as far as the view is out, and the touch slop that a page keeps before it moves
            float length = Math.min((above ? shown.top - at[1] : at[1] + view.getHeight() - shown.bottom) + 4
                    + 16 * view.getResources().getDisplayMetrics().density, shown.height() - 10);
            float from = above ? shown.top + 5 : shown.bottom - 5;
            drag(view.getRootView(), shown.right - 3, from, above ? from + length : from - length);
        }
        assertTrue("out of reach", view.getGlobalVisibleRect(shown) && shown.height() == view.getHeight());
    }

    /** Turns Bluetooth on and grants its permissions, as a user would for the BLE screens. */
    public static void bluetoothOn() {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT",
                "android.permission.BLUETOOTH_ADVERTISE", "android.permission.ACCESS_FINE_LOCATION");
    }

    /**
     * The phone's network comes up (or goes), as the system reports it to the application's network
     * callback; Robolectric itself never calls it, so the app would stay "not connected".
     */
    public static void network(boolean up) {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), capabilities);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(cm).getNetworkCallbacks()) {
            if (up) callback.onAvailable(cm.getActiveNetwork());
            else callback.onLost(cm.getActiveNetwork());
        }
    }

    /**
     * Registers the account with the server stand-in and logs in through LoginActivity, which opens
     * the account's database and syncs it. Returns the screen the login opened.
     */
    public static Intent login(String account, String password) {
        Server.start().register(account, password);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_et_account)).setText(account);
        ((EditText) login.findViewById(R.id.login_et_by_account_password)).setText(password);
        tap(login.findViewById(R.id.login_img_policy));
        tap(login.findViewById(R.id.login_bt_login));
        Intent next = nextStarted(login);
        assertNotNull(next);
        return next;
    }

    /**
     * The app started again after the login (its privacy policy accepted on the first start): once
     * the login has stored the account's user and rooms, StartActivity opens the main screen.
     */
    public static MainAScenceAdjustBrightnessActivity mainScreen() {
        waitFor(() -> DaoSessionUtils.getDaoInstance().getUserDao().load(JedverApplication.getUserUtil().getUserId()) != null
                && !DaoSessionUtils.getDaoInstance().getRoomDao().loadAll().isEmpty());
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        if (ShadowDialog.getLatestDialog() instanceof PolicyDialog && ShadowDialog.getLatestDialog().isShowing()) {
            tap(ShadowDialog.getLatestDialog().findViewById(R.id.policy_dialog_accept));
            nextStarted(start); // the login screen, which the user has passed already
            start = Robolectric.buildActivity(StartActivity.class).setup().get();
        }
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        Intent main = nextStarted(start);
        MainAScenceAdjustBrightnessActivity screen = Robolectric.buildActivity(MainAScenceAdjustBrightnessActivity.class, main).setup().get();
        // What it asked of the system on its own (to turn Bluetooth on when it is off) is left aside.
        while (shadowOf(screen).getNextStartedActivity() != null) ;
        return screen;
    }

    /** The main screen's person button, a new account's centre password 0000 and Confirm: the personal menu. */
    public static PersonalMenuActivity menu(Activity main) {
        tap(main.findViewById(R.id.person_main));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.main_center_pwd)).setText("0000");
        tap(dialog.findViewById(R.id.main_center_pwd_sure));
        return Robolectric.buildActivity(PersonalMenuActivity.class, nextStarted(main)).setup().get();
    }
}
