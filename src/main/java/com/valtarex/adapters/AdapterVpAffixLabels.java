/*
 * Gives a ViewPager2 its pages from a list of FrgAffixLabels built by the caller, returning the
 * fragment at each position as it is and exposing the same list through getFragments.
 */
package com.valtarex.adapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.valtarex.assettracking.fragments.FrgAffixLabels;

import java.util.List;

public class AdapterVpAffixLabels extends FragmentStateAdapter {

    private List<FrgAffixLabels> fragments;

    public AdapterVpAffixLabels(@NonNull FragmentActivity fragmentActivity, List<FrgAffixLabels> fragments) {
        super(fragmentActivity);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

    public List<FrgAffixLabels> getFragments() {
        return fragments;
    }

    /**
     * The pager always reports two pages, so the list passed in needs at least two fragments.
     */
    @Override
    public int getItemCount() {
        return 2;
    }
}
