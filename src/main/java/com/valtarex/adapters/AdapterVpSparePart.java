/*
 * Gives a ViewPager2 hosted inside a fragment one page per spare part. Each position gets a new
 * FrgSparePart holding the part at that index, and the page count follows the size of the list.
 */
package com.valtarex.adapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.valtarex.assettracking.fragments.FrgSparePart;
import com.valtarex.models.SparePart;

import java.util.ArrayList;
import java.util.List;

public class AdapterVpSparePart extends FragmentStateAdapter {

    private List<Fragment> fragments;
    /**
     * Kept by reference, so getItemCount reflects later changes to the caller's list.
     */
    private List<SparePart> spareParts;

    public AdapterVpSparePart(@NonNull Fragment fragment, List<SparePart> spareParts) {
        super(fragment);
        this.spareParts = spareParts;
        this.fragments = new ArrayList<>();
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // A new fragment is built on each call, so the pager, not this adapter, keeps track of the
        // live pages.
        FrgSparePart fragment = FrgSparePart.newInstance();
        fragment.setSparePart(spareParts.get(position));

        return fragment;
    }

    @Override
    public int getItemCount() {
        return spareParts.size();
    }
}
