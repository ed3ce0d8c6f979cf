/*
 * Fetches a list of air-conditioner brands from a remote service, shows it in a searchable list
 * and lets the user pick one. initData looks up the controller box named by the adrS extra and
 * starts the request; the response is parsed on a background executor into mBrandList. A
 * main-thread handler then pushes that list into the adapter and switches between the list and an
 * error notice with a refresh button. Picking a brand either returns it to the caller or opens the
 * code-selection screen, depending on the box's LAMP_MAX value.
 */
package com.dorrivio.jedver.ui.activities.device.airConditionController;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.dorrivio.jedver.R;
import com.dorrivio.jedver.adapter.device.aircondition.IRBrandListAdapter;
import com.dorrivio.jedver.adapter.device.aircondition.OtherIrDeviceTypeListAdapter;
import com.dorrivio.jedver.application.JedverApplication;
import com.dorrivio.jedver.base.BaseActivity;
import com.dorrivio.jedver.databinding.ActivityAirConditionBrandBinding;
import com.dorrivio.jedver.greendao.DaoSessionUtils;
import com.dorrivio.jedver.greendao.jedver.db.ControllerBox;
import com.dorrivio.jedver.greendao.jedver.db.ControllerBoxDao;
import com.dorrivio.jedver.greendao.jedver.db.vo.AirConditionBrand;
import com.dorrivio.jedver.greendao.jedver.db.vo.AirConditionJsonElement;
import com.dorrivio.jedver.greendao.jedver.db.vo.OtherIrControllerDevice;
import com.dorrivio.jedver.greendao.jedver.db.vo.UrlBody;
import com.dorrivio.jedver.net.OtaNetHelper;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class AirConditionBrandTypeActivity extends BaseActivity {
    private ActivityAirConditionBrandBinding binding;
    private LinearLayoutManager linearLayoutManager;
    public List<OtherIrControllerDevice> mDefaultDeviceType = new ArrayList<>();
    public List<OtherIrControllerDevice> deviceType = new ArrayList<>();
    private OtherIrDeviceTypeListAdapter deviceTypeListAdapter;
    private Handler mHandler;
    private int setType = 0;
    private List<AirConditionBrand> mBrandList = new ArrayList<>();
    private IRBrandListAdapter brandListAdapter;

    private ControllerBox controllerBox;
    private int lastVisibleItem;
    private int totalItemCount;
    private int visibleThreshold = 5;
    private boolean isLoading = false;
    private int currentItemsCount = 30;

    /**
     * With no network connection nothing is sent, no handler message follows and the refresh
     * button keeps its current state.
     */
    private void getBrandData() {
        if (isConnectNetWork()) {
            UrlBody urlBody = new UrlBody();
            urlBody.setUrl("https://sdkapi.kookong.com/m/brands?deviceType=5&secret=YOUR_KOOKONG_SECRET");
            // Subscription and observation both run on the shared task executor, so parsing and
            // the writes to mBrandList happen off the main thread; views are touched only later
            // through mHandler.
            OtaNetHelper.getInstance().getApiService().getAirConditionBrand(urlBody)
                    .observeOn(Schedulers.from(JedverApplication.FULL_TASK_EXECUTOR))
                    .subscribeOn(Schedulers.from(JedverApplication.FULL_TASK_EXECUTOR))
                    .subscribe(jsonElement -> {
                        // A response array whose last element is an object whose brand list holds
                        // two entries replaces mBrandList with those two brands; any other shape
                        // leaves mBrandList as it was.
                        if (jsonElement.isJsonArray()) {
                            JsonArray arr = jsonElement.getAsJsonArray();
                            List<JsonElement> jsonElements = arr.asList();
                            if (!jsonElements.isEmpty()) {
                                // the brand list is carried by the last element of the response array
                                JsonElement element = jsonElements.get(jsonElements.size() - 1);
                                if (element.isJsonObject()) {
                                    AirConditionJsonElement jsonElement1 = new Gson().fromJson(element, AirConditionJsonElement.class);
                                    JsonElement brandList = jsonElement1.getBrandList();
                                    if (brandList.isJsonArray()) {
                                        List<JsonElement> list = brandList.getAsJsonArray().asList();
                                        // Cleared only once a brand array is found, so a malformed
                                        // reply keeps the previously loaded brands.
                                        mBrandList.clear();
                                        for (JsonElement element1 : list) {
                                            mBrandList.add(new Gson().fromJson(element1, AirConditionBrand.class));
                                        }
                                    }
                                }
                            }
                        }
                        // Sent after success and after an error alike, so the handler re-enables
                        // refresh and redraws from whatever mBrandList holds.
                        mHandler.sendEmptyMessage(1);
                    }, throwable -> {
                        throwable.printStackTrace();
                        mHandler.sendEmptyMessage(1);
                    });
        }
    }

    /**
     * An empty list, after a failed or empty load, shows the error notice and refresh button in
     * its place; INVISIBLE keeps each hidden view's layout space.
     */
    private void initBrandListView() {
        if (!mBrandList.isEmpty()) {
            binding.airConditionControllerBrandClNotice.setVisibility(View.INVISIBLE);
            binding.airConditionControllerBrandRvBrandType.setVisibility(View.VISIBLE);
        } else {
            binding.airConditionControllerBrandClNotice.setVisibility(View.VISIBLE);
            binding.airConditionControllerBrandRvBrandType.setVisibility(View.INVISIBLE);
        }
    }

    private void initBrandListen() {
        binding.headerLayout.commonHeadBtBack.setOnClickListener(v -> finish());
        binding.airConditionControllerBrandTvRefresh.setOnClickListener(v -> {
            if (isConnectNetWork()) {
                // Stays disabled until the handler's message 1 arrives, so repeated taps cannot
                // start overlapping requests.
                binding.airConditionControllerBrandTvRefresh.setEnabled(false);
                getBrandData();
            }
        });
        brandListAdapter.setOnRvItemClickListener((object, itemView, position) -> {
            // A box with a non-empty LAMP_MAX value gets the chosen brand back as this screen's
            // result; otherwise the code-selection screen opens with the brand and the box
            // address, and this screen stays on the back stack.
            if (controllerBox.getLAMP_MAX() != null && !controllerBox.getLAMP_MAX().isEmpty()) {
                Intent intent = new Intent();
                intent.putExtra("airConditionBrand", object);
                setResult(RESULT_OK, intent);
                finish();
            } else {
                Intent intent = new Intent(AirConditionBrandTypeActivity.this, AirConditionSelectCodeActivity.class);
                intent.putExtra("airConditionBrand", object);
                intent.putExtra("adrS", controllerBox.getADR_S());
                startActivity(intent);
            }
        });
        binding.airConditionControllerBrandEtBrandSearch.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Each edit passes the whole current text to the adapter's filter, so
                        // filtering uses the full query rather than only the changed characters.
                        brandListAdapter.getFilter().filter(s.toString());
                    }
                }


        );
    }

    private void initBrandView() {
        binding.headerLayout.commonHeadTvTitle.setText(getString(R.string.air_condition_brand_type));
        binding.airConditionControllerBrandTvNotice.setText(getString(R.string.str_data_loading_error));
        binding.airConditionControllerBrandTvRefresh.setText(R.string.str_device_setting_refresh);
        binding.headerLayout.commonHeadTvSuccess.setVisibility(View.GONE);
        binding.airConditionControllerBrandRvBrandType.setLayoutManager(new LinearLayoutManager(this));
        binding.airConditionControllerBrandRvBrandType.setAdapter(brandListAdapter);
        // Runs before any response, so the screen first shows the error notice until message 1
        // brings brands.
        initBrandListView();
    }

    private void initData() {
        String adrS = getIntent().getStringExtra("adrS");
        // The box's LAMP_MAX and ADR_S values drive the brand-click branch.
        controllerBox = DaoSessionUtils.getDaoInstance().getControllerBoxDao().queryBuilder().where(ControllerBoxDao.Properties.ADR_S.eq(adrS)).build().unique();
        brandListAdapter = new IRBrandListAdapter(this);
        getBrandData();
    }

    private void initView() {
        linearLayoutManager = new LinearLayoutManager(this);
        initBrandView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAirConditionBrandBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initData();
        initHandle();
        initView();
        initListen();
    }

    private void initHandle() {
        // Bound to the main looper so the adapter and views are updated on the UI thread even
        // though results arrive on the executor; message 1 is the only one acted on.
        mHandler = new Handler(getMainLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                if (msg.what == 1) {
                    brandListAdapter.initData(mBrandList);
                    initBrandListView();
                    binding.airConditionControllerBrandTvRefresh.setEnabled(true);
                }
            }
        };
    }

    private void initListen() {
        initBrandListen();
    }
}
