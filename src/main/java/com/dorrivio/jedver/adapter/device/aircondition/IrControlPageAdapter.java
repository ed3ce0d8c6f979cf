package com.dorrivio.jedver.adapter.device.aircondition;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager2 pages of AirConditionControllerActivity, one fragment per IR device type, in the
 * order they are added (the tab titles follow the same order).
 */
public class IrControlPageAdapter extends FragmentStateAdapter {
    private final List<Fragment> fragmentList = new ArrayList<>();

    public IrControlPageAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    /**
     * Pages are added after the adapter is set on the pager, so each one is announced as inserted.
     */
    public void addFragment(Fragment fragment) {
        fragmentList.add(fragment);
        notifyItemInserted(fragmentList.size() - 1);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getItemCount() {
        return fragmentList.size();
    }
}
