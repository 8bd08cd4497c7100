/*
 * Gives a ViewPager2 its pages from a list of FrgDisposalValidation fragments built by the caller,
 * returning the one at each position and handing the same list back through getFragments.
 */
package com.valtarex.adapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.valtarex.assettracking.fragments.FrgDisposalValidation;

import java.util.List;

public class AdapterVpDisposalValidation extends FragmentStateAdapter {

    private List<FrgDisposalValidation> fragments;

    public AdapterVpDisposalValidation(@NonNull FragmentActivity fragmentActivity, List<FrgDisposalValidation> fragments) {
        super(fragmentActivity);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

    public List<FrgDisposalValidation> getFragments() {
        return fragments;
    }

    /**
     * The page count is fixed at two, so the list passed in must hold at least two fragments.
     */
    @Override
    public int getItemCount() {
        return 2;
    }
}
