/*
 * Serves a ViewPager2 straight from a list of prebuilt fragments: the page count is the list size
 * and page i is the i-th fragment.
 */
package com.valtarex.adapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/**
 * Pager of the valid and invalid tabs of a validation screen: returns the given fragment instances in list order.
 */
public class AdapterVpCheckInOutValidation extends FragmentStateAdapter {

    /**
     * Kept by reference, so the caller's list decides both the tab order and the number of pages.
     */
    private List<Fragment> fragments;

    public AdapterVpCheckInOutValidation(@NonNull FragmentActivity fragmentActivity, List<Fragment> fragments) {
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
