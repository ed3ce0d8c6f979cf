package com.dorrivio.jedver.base;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.dorrivio.jedver.application.JedverApplication;
import com.dorrivio.jedver.ui.activities.loginreg.LoginActivity;
import com.dorrivio.jedver.utils.common.SPUtil;

/**
 * Superclass of the screens. Each screen is kept in ActivityCollector from onCreate to onDestroy.
 * Offers the Bluetooth, permission and network checks the screens share, and the main-thread
 * handler through which TokenInterceptor reports an invalid login (message 4097).
 */
public class BaseActivity extends AppCompatActivity {

    /** Sent by TokenInterceptor when the server answers that the login is no longer valid. */
    public static final int MSG_LOGIN_INVALID = 4097;
    private static final int REQUEST_ENABLE_BLUETOOTH = 100;
    private static final int REQUEST_BLE_PERMISSION = 101;
    private static final int REQUEST_ALBUM_PERMISSION = 102;

    /** The phone's Bluetooth adapter, set in onCreate; the screens pass it to the broadcast helpers. */
    protected BluetoothAdapter mBluetoothAdapter;
    private Handler mainHandle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCollector.getInstance().addActivity(this);
        mBluetoothAdapter = getBluetoothAdapter();
        mainHandle = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                if (msg.what == MSG_LOGIN_INVALID) {
                    // The stored token is dropped and the login screen opened; LoginActivity
                    // finishes every other screen.
                    SPUtil.put(BaseActivity.this, "token", "");
                    JedverApplication.setToken("");
                    startActivity(new Intent(BaseActivity.this, LoginActivity.class));
                }
            }
        };
    }

    @Override
    protected void onDestroy() {
        ActivityCollector.getInstance().removeActivity(this);
        super.onDestroy();
    }

    public Handler getMainHandle() {
        return mainHandle;
    }

    public static boolean isConnectNetWork() {
        return JedverApplication.isConnectNetWork();
    }

    public BluetoothAdapter getBluetoothAdapter() {
        BluetoothManager manager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        return manager == null ? null : manager.getAdapter();
    }

    /**
     * True when the Bluetooth permissions are granted; otherwise asks for them and returns false.
     */
    public boolean requestBLEPermission() {
        String[] permissions = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                ? new String[]{Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT}
                : new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
        return requestPermissionsIfNeeded(permissions, REQUEST_BLE_PERMISSION);
    }

    /**
     * True when the permission to read pictures is granted; otherwise asks for it and returns false.
     */
    public boolean requestAlbumPermission() {
        String permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
        return requestPermissionsIfNeeded(new String[]{permission}, REQUEST_ALBUM_PERMISSION);
    }

    private boolean requestPermissionsIfNeeded(String[] permissions, int requestCode) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, permissions, requestCode);
                return false;
            }
        }
        return true;
    }

    /**
     * Called when a screen opens: asks for what Bluetooth needs (permissions, switching it on).
     */
    public void checkBLE() {
        openBLE();
    }

    /**
     * True when Bluetooth can be used now. Otherwise asks for the permissions or for Bluetooth to be
     * switched on (request code 100) and returns false.
     */
    public boolean openBLE() {
        if (!requestBLEPermission()) {
            return false;
        }
        BluetoothAdapter adapter = getBluetoothAdapter();
        if (adapter == null) {
            return false;
        }
        if (!adapter.isEnabled()) {
            startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), REQUEST_ENABLE_BLUETOOTH);
            return false;
        }
        return true;
    }

    public void showMsg(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
