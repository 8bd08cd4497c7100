/*
 * Maps ViewPager2 pages onto a caller-built fragment list, so position i returns the i-th fragment
 * and there are as many pages as entries.
 */
package com.valtarex.adapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/**
 * One page per given fragment (Details, Attributes, More), hosted in the activity's fragment
 * manager.
 */
public class AdapterVpShowAssetEnquiry extends FragmentStateAdapter {

    /**
     * Not copied; entries added or removed later reach the pager only after it is notified.
     */
    private List<Fragment> fragments;

    public AdapterVpShowAssetEnquiry(@NonNull FragmentActivity fragmentActivity, List<Fragment> fragments) {
        super(fragmentActivity);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
