/*
 * Runs the check-out flow in one container. The "check out to" fragment is shown first, and the
 * scan fragment is added on top only when setFrgCheckoutScan runs. Fragment references are
 * recovered from the fragment manager after recreation, and the title bar follows the back stack
 * entry names. Reader connection checks go to the scan fragment.
 */
package com.valtarex.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.valtarex.assettracking.R;
import com.valtarex.assettracking.databinding.ActivityCheckOutBinding;
import com.valtarex.assettracking.fragments.FrgCheckoutScan;
import com.valtarex.assettracking.fragments.FrgCheckoutTo;
import com.valtarex.components.Scanner;
import com.valtarex.models.WikiModel;

public class ActivityCheckOut extends AppCompatActivity implements Scanner.TslConnectionChecker {
    private ActivityCheckOutBinding binding;
    private FragmentManager fragmentManager;
    private FrgCheckoutScan frgCheckoutScan;
    private FrgCheckoutTo frgCheckoutTo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCheckOutBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        initFragmentManager();
        // initFragment itself handles recreation: on first creation getFragments is empty, so both
        // fragments are created new.
        initFragment();
        setOnClickListener();
        setWikiIcon();
    }

    private void setWikiIcon() {
        WikiModel wikiModel = new WikiModel("https://wiki.example/wiki_workforce/mediawiki-1.34.1/index.php/Check-Out_Check-In_mobile#Check-Out", getString(R.string.check_out));
        binding.wikiIcon.setWikiModel(wikiModel);
    }

    private void initFragment() {
        // Picks up any fragments the manager restored, so they are reused rather than duplicated.
        for (Fragment fragment : fragmentManager.getFragments()) {
            if (fragment instanceof FrgCheckoutTo) frgCheckoutTo = (FrgCheckoutTo) fragment;
            else if (fragment instanceof FrgCheckoutScan) frgCheckoutScan = (FrgCheckoutScan) fragment;
        }
        // The scan fragment is created here, or taken from restored state, but only added by
        // setFrgCheckoutScan. So it is never null after onCreate, even before it is shown.
        if (frgCheckoutScan == null) frgCheckoutScan = FrgCheckoutScan.newInstance();
        if (frgCheckoutTo == null) {
            frgCheckoutTo = FrgCheckoutTo.newInstance();
            // Only the "check out to" fragment is added at start. Its title string is also its
            // back stack name.
            setFragment(
                    frgCheckoutTo,
                    getString(R.string.check_out)
            );
        } else if (fragmentManager.getBackStackEntryCount() > 0) {
            // When restored, the title comes from the top back stack entry, which holds the title
            // of the screen last shown.
            binding.tvTitle.setText(fragmentManager.getBackStackEntryAt(fragmentManager.getBackStackEntryCount() - 1).getName());
        }
    }

    private void initFragmentManager() {
        fragmentManager = getSupportFragmentManager();
    }

    public void setFragment(Fragment fragment, String tag) {
        FragmentTransaction fragmentTransaction = this.fragmentManager.beginTransaction();
        fragmentTransaction.add(com.karumi.dexter.R.id.container, fragment, tag);
        fragmentTransaction.addToBackStack(tag);
        fragmentTransaction.commit();
        binding.tvTitle.setText(tag);
    }

    public void setFrgCheckoutScan(String tag) {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Adds the one prepared scan instance. This must not run while that instance is already
        // added, because FragmentManager rejects adding the same fragment twice.
        fragmentTransaction.add(com.karumi.dexter.R.id.container, frgCheckoutScan, tag);
        fragmentTransaction.addToBackStack(tag);
        fragmentTransaction.commit();
        binding.tvTitle.setText(tag);
    }

    private void setOnClickListener() {
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // With one entry or fewer the activity finishes instead of emptying the container.
        // Otherwise the title goes back to the check-out title before the pop.
        if (fragmentManager.getBackStackEntryCount() <= 1)
            finish();
        else {
            binding.tvTitle.setText(getString(R.string.check_out));
            super.onBackPressed();
        }
    }

    @Override
    public boolean isTslReaderConnected() {
        // Delegates to the scan fragment even before it is shown, since initFragment always
        // creates it.
        return frgCheckoutScan != null && frgCheckoutScan.isTslReaderConnected();
    }
}
