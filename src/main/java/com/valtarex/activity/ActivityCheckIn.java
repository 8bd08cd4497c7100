/*
 * Hosts the check-in scan fragment in one container, with a title bar that follows the back stack
 * entry names. After recreation it takes the existing fragment back from the fragment manager
 * instead of adding a second one. Reader connection checks are delegated to that fragment.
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
import com.valtarex.assettracking.databinding.ActivityCheckInBinding;
import com.valtarex.assettracking.fragments.FrgCheckInScan;
import com.valtarex.components.Scanner;
import com.valtarex.models.WikiModel;

public class ActivityCheckIn extends AppCompatActivity implements Scanner.TslConnectionChecker {
    private ActivityCheckInBinding binding;
    private FragmentManager fragmentManager;
    private FrgCheckInScan frgCheckInScan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCheckInBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        initFragmentManager();
        // Checks the saved state so a recreated activity does not add a duplicate scan fragment on
        // top of the restored one.
        if (savedInstanceState == null)
            initFragment();
        else
            restoreFragment();
        setOnClickListener();
        setWikiIcon();
    }

    private void setWikiIcon() {
        WikiModel wikiModel = new WikiModel("https://wiki.example/wiki_workforce/mediawiki-1.34.1/index.php/Check-Out_Check-In_mobile#Check-In",
                getString(R.string.check_in));
        binding.wikiIcon.setWikiModel(wikiModel);
    }

    private void initFragment() {
        setFragment(
                frgCheckInScan = FrgCheckInScan.newInstance(),
                getString(R.string.check_in)
        );
    }

    private void restoreFragment() {
        // The fragment manager has already restored the stack; only the field and the title are
        // taken back from it.
        for (Fragment fragment : fragmentManager.getFragments()) {
            if (fragment instanceof FrgCheckInScan) {
                frgCheckInScan = (FrgCheckInScan) fragment;
                break;
            }
        }
        int count = fragmentManager.getBackStackEntryCount();
        // Restores the title from the top back stack entry name, since setFragment uses the title
        // as that name. With an empty stack it falls back to the check-in title.
        binding.tvTitle.setText(count > 0
                ? fragmentManager.getBackStackEntryAt(count - 1).getName()
                : getString(R.string.check_in));
    }

    public void setFragment(Fragment fragment, String tag) {
        FragmentTransaction fragmentTransaction = this.fragmentManager.beginTransaction();
        // Adds the fragment on top of the container and records the tag as both the back stack
        // name and the visible title.
        fragmentTransaction.add(com.karumi.dexter.R.id.container, fragment, tag);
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
        // With one entry or fewer the activity finishes, so the container is never left empty.
        // Otherwise the title is always reset to the check-in title, whichever entry becomes
        // visible.
        if (fragmentManager.getBackStackEntryCount() <= 1)
            finish();
        else {
            binding.tvTitle.setText(getString(R.string.check_in));
            super.onBackPressed();
        }
    }

    private void initFragmentManager() {
        fragmentManager = getSupportFragmentManager();
    }

    @Override
    public boolean isTslReaderConnected() {
        // Reports false until the scan fragment has been created or restored.
        return frgCheckInScan != null && frgCheckInScan.isTslReaderConnected();
    }
}
