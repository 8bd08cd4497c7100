/*
 * Builds the two pages of a ViewPager2 on demand. Position 0 gets a details fragment wired to the
 * error listener and to the fromFrg value, and position 1 gets an attributes fragment. Each
 * fragment created is appended to the list that getFragments returns, so callers can reach the
 * live pages.
 */
package com.valtarex.adapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.valtarex.assettracking.fragments.FrgShowAffixLabelAttributes;
import com.valtarex.assettracking.fragments.FrgShowAffixLabelDetails;

import java.util.ArrayList;
import java.util.List;

public class AdapterVpShowAffixLabel extends FragmentStateAdapter {

    /**
     * Entries appear in the order the pager asks for pages, not by position, and one is added on
     * every createFragment call.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private int fromFrg;
    private FrgShowAffixLabelDetails.OnTvErrorChangedListener errorChangedListener;

    public AdapterVpShowAffixLabel(@NonNull FragmentActivity fragmentActivity, int fromFrg,
                                   FrgShowAffixLabelDetails.OnTvErrorChangedListener errorChangedListener) {
        super(fragmentActivity);
        this.fromFrg = fromFrg;
        this.errorChangedListener = errorChangedListener;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Because getItemCount returns 2, the pager only asks for positions 0 and 1, so the final
        // return null is not reached.
        if(position == 0) {
            FrgShowAffixLabelDetails fragment = FrgShowAffixLabelDetails.newInstance();
            fragment.setErrorChangedListener(errorChangedListener);
            fragment.setFromFrg(fromFrg);
            fragments.add(fragment);

            return fragment;
        }
        else if(position == 1) {
            FrgShowAffixLabelAttributes fragment = FrgShowAffixLabelAttributes.newInstance();
            fragments.add(fragment);

            return fragment;
        }

        return null;
    }

    public List<Fragment> getFragments() {
        return fragments;
    }

    @Override
    public int getItemCount() {
        return 2;
    }
}
