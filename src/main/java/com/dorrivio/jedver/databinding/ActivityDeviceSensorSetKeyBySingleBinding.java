/*
 * Turns one inflated screen layout into an object whose final fields hold its required child
 * views, each with its view type. The two inflate methods build the view tree from
 * R.layout.activity_device_sensor_set_key_by_single and pass its root to bind. bind looks up every
 * child by id, wraps the nested header view in its own CommonHeaderBinding, and only then calls
 * the private constructor. A caller gets either a binding with every field set or a
 * NullPointerException that names the first id not found. getRoot hands back the top ScrollView so
 * the caller can install the whole tree.
 */
package com.dorrivio.jedver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrivio.jedver.R;
import com.dorrivio.jedver.ui.customView.CustomTextView;

/**
 * Instances come only from bind, directly or through inflate, so every field is set exactly once
 * and never changes after construction.
 */
public final class ActivityDeviceSensorSetKeyBySingleBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot; bind casts the view it receives to ScrollView, so
     * the layout's top element must be a ScrollView.
     */
    @NonNull
    private final ScrollView rootView;

    /**
     * Every public field below is found by bind through the id that matches its name and is typed
     * as the class that bind casts the lookup to.
     */
    @NonNull
    public final RecyclerView deviceManageRvDeviceList;

    /**
     * This field and the next four EditText fields are separate text inputs; bind requires all
     * five to exist before any binding is made.
     */
    @NonNull
    public final EditText deviceSettingEtLightPreset;

    @NonNull
    public final EditText deviceSettingEtSetKeyName;

    @NonNull
    public final EditText deviceSettingEtSetOfftime;

    @NonNull
    public final EditText deviceSettingEtSetOntime;

    @NonNull
    public final EditText deviceSettingEtSetTime;

    /**
     * The five ImageView fields are looked up on their own ids; bind checks only that each one
     * exists, not where it sits in the tree.
     */
    @NonNull
    public final ImageView deviceSettingImClearKeyName;

    @NonNull
    public final ImageView deviceSettingImClearLightPreset;

    @NonNull
    public final ImageView deviceSettingImClearOfftime;

    @NonNull
    public final ImageView deviceSettingImClearOntime;

    @NonNull
    public final ImageView deviceSettingImClearTime;

    /**
     * Typed as RelativeLayout, as bind finds it, so code that needs its children must look them up
     * inside it or use the sibling fields.
     */
    @NonNull
    public final RelativeLayout deviceSettingRlSetKeyName;

    @NonNull
    public final CustomTextView deviceSettingTvLightPreset;

    @NonNull
    public final CustomTextView deviceSettingTvSetKeyName;

    /**
     * Despite the Tv in its name, this is a RelativeLayout, matching the type bind assigns for the
     * device_setting_tv_set_light_preset id; treat it as a container, not a text view.
     */
    @NonNull
    public final RelativeLayout deviceSettingTvSetLightPreset;

    @NonNull
    public final CustomTextView deviceSettingTvSetOfftime;

    @NonNull
    public final CustomTextView deviceSettingTvSetOntime;

    @NonNull
    public final CustomTextView deviceSettingTvSetTime;

    /**
     * Holds a nested binding rather than a View: bind wraps the view found by R.id.headerLayout
     * with CommonHeaderBinding.bind, so the header's own children are reached through this object
     * and its getRoot.
     */
    @NonNull
    public final CommonHeaderBinding headerLayout;

    @NonNull
    public final ConstraintLayout personChangeNewPwdClTopLayout;

    /**
     * The three RadioButton fields and the RadioGroup are checked one by one in bind; the code
     * does not check that the buttons sit inside that group.
     */
    @NonNull
    public final RadioButton selectBHD;

    @NonNull
    public final RadioButton selectCW;

    @NonNull
    public final RadioGroup selectFunction;

    @NonNull
    public final RadioButton selectLight;

    /**
     * The three CheckBox fields and the LinearLayout after them are all required; a layout lacking
     * any of them makes bind throw.
     */
    @NonNull
    public final CheckBox selectRelayKey0;

    @NonNull
    public final CheckBox selectRelayKey1;

    @NonNull
    public final CheckBox selectRelayKey2;

    @NonNull
    public final LinearLayout selectRelayKeyLl;

    /**
     * Private so the only way in is bind, which calls this only after every lookup has returned a
     * non-null view; the arguments arrive in the same order as the fields are declared.
     */
    private ActivityDeviceSensorSetKeyBySingleBinding(@NonNull ScrollView rootView,
            @NonNull RecyclerView deviceManageRvDeviceList,
            @NonNull EditText deviceSettingEtLightPreset,
            @NonNull EditText deviceSettingEtSetKeyName,
            @NonNull EditText deviceSettingEtSetOfftime,
            @NonNull EditText deviceSettingEtSetOntime, @NonNull EditText deviceSettingEtSetTime,
            @NonNull ImageView deviceSettingImClearKeyName,
            @NonNull ImageView deviceSettingImClearLightPreset,
            @NonNull ImageView deviceSettingImClearOfftime,
            @NonNull ImageView deviceSettingImClearOntime,
            @NonNull ImageView deviceSettingImClearTime,
            @NonNull RelativeLayout deviceSettingRlSetKeyName,
            @NonNull CustomTextView deviceSettingTvLightPreset,
            @NonNull CustomTextView deviceSettingTvSetKeyName,
            @NonNull RelativeLayout deviceSettingTvSetLightPreset,
            @NonNull CustomTextView deviceSettingTvSetOfftime,
            @NonNull CustomTextView deviceSettingTvSetOntime,
            @NonNull CustomTextView deviceSettingTvSetTime, @NonNull CommonHeaderBinding headerLayout,
            @NonNull ConstraintLayout personChangeNewPwdClTopLayout,
            @NonNull RadioButton selectBHD, @NonNull RadioButton selectCW,
            @NonNull RadioGroup selectFunction, @NonNull RadioButton selectLight,
            @NonNull CheckBox selectRelayKey0, @NonNull CheckBox selectRelayKey1,
            @NonNull CheckBox selectRelayKey2, @NonNull LinearLayout selectRelayKeyLl) {
        this.rootView = rootView;
        this.deviceManageRvDeviceList = deviceManageRvDeviceList;
        this.deviceSettingEtLightPreset = deviceSettingEtLightPreset;
        this.deviceSettingEtSetKeyName = deviceSettingEtSetKeyName;
        this.deviceSettingEtSetOfftime = deviceSettingEtSetOfftime;
        this.deviceSettingEtSetOntime = deviceSettingEtSetOntime;
        this.deviceSettingEtSetTime = deviceSettingEtSetTime;
        this.deviceSettingImClearKeyName = deviceSettingImClearKeyName;
        this.deviceSettingImClearLightPreset = deviceSettingImClearLightPreset;
        this.deviceSettingImClearOfftime = deviceSettingImClearOfftime;
        this.deviceSettingImClearOntime = deviceSettingImClearOntime;
        this.deviceSettingImClearTime = deviceSettingImClearTime;
        this.deviceSettingRlSetKeyName = deviceSettingRlSetKeyName;
        this.deviceSettingTvLightPreset = deviceSettingTvLightPreset;
        this.deviceSettingTvSetKeyName = deviceSettingTvSetKeyName;
        this.deviceSettingTvSetLightPreset = deviceSettingTvSetLightPreset;
        this.deviceSettingTvSetOfftime = deviceSettingTvSetOfftime;
        this.deviceSettingTvSetOntime = deviceSettingTvSetOntime;
        this.deviceSettingTvSetTime = deviceSettingTvSetTime;
        this.headerLayout = headerLayout;
        this.personChangeNewPwdClTopLayout = personChangeNewPwdClTopLayout;
        this.selectBHD = selectBHD;
        this.selectCW = selectCW;
        this.selectFunction = selectFunction;
        this.selectLight = selectLight;
        this.selectRelayKey0 = selectRelayKey0;
        this.selectRelayKey1 = selectRelayKey1;
        this.selectRelayKey2 = selectRelayKey2;
        this.selectRelayKeyLl = selectRelayKeyLl;
    }

    /**
     * Returns the ScrollView given to bind, the same object the caller passes to setContentView or
     * adds to a parent.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root is neither attached nor sized against a container;
     * the root's layout_* attributes have no parent to resolve them against.
     */
    @NonNull
    public static ActivityDeviceSensorSetKeyBySingleBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Shared inflate path: the layout is always inflated detached, then added by hand only when
     * attachToParent is true.
     */
    @NonNull
    public static ActivityDeviceSensorSetKeyBySingleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here makes LayoutInflater return the inflated root itself; with true it
        // would return parent, and bind would then search the wrong view.
        View root = inflater.inflate(R.layout.activity_device_sensor_set_key_by_single, parent, false);
        // With attachToParent true the parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after any addView, so a missing id fails after the view has already
        // joined the parent.
        return bind(root);
    }

    /**
     * Works on any view tree, so a view inflated elsewhere can be bound too, as long as its root
     * is a ScrollView and it holds all the ids below.
     */
    @NonNull
    public static ActivityDeviceSensorSetKeyBySingleBinding bind(@NonNull View rootView) {
        // Set before each lookup, so when a lookup fails it still holds the id that failed and the
        // error message below can name it.
        int id;
        // Labeled block: any missing view jumps past the return to the throw at the end; the
        // return inside is reached only when every lookup succeeds.
        missingId: {
            // Lookups run in field order, so when several ids are missing, the error names the
            // first one in this order, here the RecyclerView.
            id = R.id.device_manage_rv_deviceList;
            // findChildViewById searches the children of rootView and returns null if nothing
            // matches, which triggers the break instead of an exception here.
            RecyclerView deviceManageRvDeviceList = ViewBindings.findChildViewById(rootView, id);
            if (deviceManageRvDeviceList == null) {
                break missingId;
            }

            id = R.id.device_setting_et_light_preset;
            EditText deviceSettingEtLightPreset = ViewBindings.findChildViewById(rootView, id);
            if (deviceSettingEtLightPreset == null) {
                break missingId;
            }

            id = R.id.device_setting_et_set_key_name;
            EditText deviceSettingEtSetKeyName = ViewBindings.findChildViewById(rootView, id);
            if (deviceSettingEtSetKeyName == null) {
                break missingId;
            }

            id = R.id.device_setting_et_set_offtime;
            EditText deviceSettingEtSetOfftime = ViewBindings.findChildViewById(rootView, id);
            if (deviceSettingEtSetOfftime == null) {
                break missingId;
            }

            id = R.id.device_setting_et_set_ontime;
            EditText deviceSettingEtSetOntime = ViewBindings.findChildViewById(rootView, id);
            if (deviceSettingEtSetOntime == null) {
                break missingId;
            }

            id = R.id.device_setting_et_set_time;
            EditText deviceSettingEtSetTime = ViewBindings.findChildViewById(rootView, id);
            if (deviceSettingEtSetTime == null) {
                break missingId;
            }

            id = R.id.device_setting_im_clear_key_name;
            ImageView deviceSettingImClearKeyName = ViewBindings.findChildViewById(rootView, id);
            if (deviceSettingImClearKeyName == null) {
                break missingId;
            }

            id = R.id.device_setting_im_clear_light_preset;
            ImageView deviceSettingImClearLightPreset = ViewBindings.findChildViewById(rootView, id);
            if (deviceSettingImClearLightPreset == null) {
                break missingId;
            }

            id = R.id.device_setting_im_clear_offtime;
            ImageView deviceSettingImClearOfftime = ViewBindings.findChildViewById(rootView, id);
            if (deviceSettingImClearOfftime == null) {
                break missingId;
            }

            id = R.id.device_setting_im_clear_ontime;
            ImageView deviceSettingImClearOntime = ViewBindings.findChildViewById(rootView, id);
            if (deviceSettingImClearOntime == null) {
                break missingId;
            }

            id = R.id.device_setting_im_clear_time;
            ImageView deviceSettingImClearTime = ViewBindings.findChildViewById(rootView, id);
            if (deviceSettingImClearTime == null) {
                break missingId;
            }

            id = R.id.device_setting_rl_set_key_name;
            RelativeLayout deviceSettingRlSetKeyName = ViewBindings.findChildViewById(rootView, id);
            if (deviceSettingRlSetKeyName == null) {
                break missingId;
            }

            id = R.id.device_setting_tv_light_preset;
            CustomTextView deviceSettingTvLightPreset = ViewBindings.findChildViewById(rootView, id);
            if (deviceSettingTvLightPreset == null) {
                break missingId;
            }

            id = R.id.device_setting_tv_set_key_name;
            CustomTextView deviceSettingTvSetKeyName = ViewBindings.findChildViewById(rootView, id);
            if (deviceSettingTvSetKeyName == null) {
                break missingId;
            }

            id = R.id.device_setting_tv_set_light_preset;
            RelativeLayout deviceSettingTvSetLightPreset = ViewBindings.findChildViewById(rootView, id);
            if (deviceSettingTvSetLightPreset == null) {
                break missingId;
            }

            id = R.id.device_setting_tv_set_offtime;
            CustomTextView deviceSettingTvSetOfftime = ViewBindings.findChildViewById(rootView, id);
            if (deviceSettingTvSetOfftime == null) {
                break missingId;
            }

            id = R.id.device_setting_tv_set_ontime;
            CustomTextView deviceSettingTvSetOntime = ViewBindings.findChildViewById(rootView, id);
            if (deviceSettingTvSetOntime == null) {
                break missingId;
            }

            id = R.id.device_setting_tv_set_time;
            CustomTextView deviceSettingTvSetTime = ViewBindings.findChildViewById(rootView, id);
            if (deviceSettingTvSetTime == null) {
                break missingId;
            }

            // The header is fetched as a plain View because only its children matter; its own
            // class is not needed for wrapping.
            id = R.id.headerLayout;
            View headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }
            // CommonHeaderBinding.bind runs its own checks on the header's children, so a fault
            // inside the header surfaces from that call before the lookups that follow.
            CommonHeaderBinding binding_headerLayout = CommonHeaderBinding.bind(headerLayout);

            // Lookups continue after the header; all later ids must still resolve for a binding to
            // be made.
            id = R.id.person_change_new_pwd_cl_top_layout;
            ConstraintLayout personChangeNewPwdClTopLayout = ViewBindings.findChildViewById(rootView, id);
            if (personChangeNewPwdClTopLayout == null) {
                break missingId;
            }

            id = R.id.select_BHD;
            RadioButton selectBHD = ViewBindings.findChildViewById(rootView, id);
            if (selectBHD == null) {
                break missingId;
            }

            id = R.id.select_CW;
            RadioButton selectCW = ViewBindings.findChildViewById(rootView, id);
            if (selectCW == null) {
                break missingId;
            }

            id = R.id.select_function;
            RadioGroup selectFunction = ViewBindings.findChildViewById(rootView, id);
            if (selectFunction == null) {
                break missingId;
            }

            id = R.id.select_light;
            RadioButton selectLight = ViewBindings.findChildViewById(rootView, id);
            if (selectLight == null) {
                break missingId;
            }

            id = R.id.select_relay_key_0;
            CheckBox selectRelayKey0 = ViewBindings.findChildViewById(rootView, id);
            if (selectRelayKey0 == null) {
                break missingId;
            }

            id = R.id.select_relay_key_1;
            CheckBox selectRelayKey1 = ViewBindings.findChildViewById(rootView, id);
            if (selectRelayKey1 == null) {
                break missingId;
            }

            id = R.id.select_relay_key_2;
            CheckBox selectRelayKey2 = ViewBindings.findChildViewById(rootView, id);
            if (selectRelayKey2 == null) {
                break missingId;
            }

            // Last required view; once it is found, every local holds a non-null view and the
            // constructor can run.
            id = R.id.select_relay_key_ll;
            LinearLayout selectRelayKeyLl = ViewBindings.findChildViewById(rootView, id);
            if (selectRelayKeyLl == null) {
                break missingId;
            }

            // The ScrollView cast comes only after all lookups succeed, so a tree with every id
            // but a different root type fails here with a ClassCastException, not a
            // NullPointerException.
            return new ActivityDeviceSensorSetKeyBySingleBinding((ScrollView) rootView,
                    deviceManageRvDeviceList, deviceSettingEtLightPreset, deviceSettingEtSetKeyName,
                    deviceSettingEtSetOfftime, deviceSettingEtSetOntime, deviceSettingEtSetTime,
                    deviceSettingImClearKeyName, deviceSettingImClearLightPreset,
                    deviceSettingImClearOfftime, deviceSettingImClearOntime,
                    deviceSettingImClearTime, deviceSettingRlSetKeyName, deviceSettingTvLightPreset,
                    deviceSettingTvSetKeyName, deviceSettingTvSetLightPreset,
                    deviceSettingTvSetOfftime, deviceSettingTvSetOntime, deviceSettingTvSetTime,
                    binding_headerLayout, personChangeNewPwdClTopLayout, selectBHD, selectCW,
                    selectFunction, selectLight, selectRelayKey0, selectRelayKey1,
                    selectRelayKey2, selectRelayKeyLl);
        }
        // Converts the saved int id into its resource name so the message shows a readable id
        // instead of a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown rather than returning null, so callers always receive a fully populated binding
        // or an exception naming the absent view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
