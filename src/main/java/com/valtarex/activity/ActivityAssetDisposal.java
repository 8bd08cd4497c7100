/*
 * Hosts the asset-disposal flow, in which screens are stacked as fragments in one container,
 * starting with the scan screen. setFragment is public so later screens can be pushed with their
 * own title and help-icon link, and every pushed screen goes on the back stack. Back presses pop
 * that stack, restoring the disposal title and link, and finish the activity at the first screen.
 * Reader-connection checks are passed on to the scan fragment.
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
import com.valtarex.assettracking.databinding.ActivityAssetDisposalBinding;
import com.valtarex.assettracking.fragments.FrgDisposalScan;
import com.valtarex.components.Scanner;
import com.valtarex.models.WikiModel;

public class ActivityAssetDisposal extends AppCompatActivity  implements Scanner.TslConnectionChecker {

    private ActivityAssetDisposalBinding binding;
    private FragmentManager fragmentManager;
    private FrgDisposalScan frgDisposalScan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAssetDisposalBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        initFragmentManager();
        initFragment();
        setOnClickListener();
    }

    private void initFragment() {
        frgDisposalScan = FrgDisposalScan.newInstance();
        setFragment(
                frgDisposalScan,
                getString(R.string.asset_disposal_title),
                "https://wiki.example/wiki_workforce/mediawiki-1.34.1/index.php/Asset_mobile#_Asset_Disposal"
        );
    }

    /**
     * Each screen is added on top, not replaced, and is put on the back stack under its title, so
     * back returns to the one below.
     */
    public void setFragment(Fragment fragment, String title, String url) {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(com.karumi.dexter.R.id.container, fragment, title);
        fragmentTransaction.addToBackStack(title);
        fragmentTransaction.commit();
        binding.tvTitle.setText(title);
        setWikiIcon(url);
    }

    private void setOnClickListener() {
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The first screen is on the back stack too, so a count of 1 means only the scan screen is
        // left; popping it would leave an empty container, so the activity finishes.
        if(fragmentManager.getBackStackEntryCount() <= 1) {
            finish();
        } else {
            // Whatever screen is uncovered, the title and help link go back to the disposal ones
            // set by initFragment.
            binding.tvTitle.setText(getString(R.string.asset_disposal_title));
            setWikiIcon("https://wiki.example/wiki_workforce/mediawiki-1.34.1/index.php/Asset_mobile#_Asset_Disposal");
            super.onBackPressed();
        }
    }

    private void initFragmentManager() {
        fragmentManager = getSupportFragmentManager();
    }

    @Override
    public boolean isTslReaderConnected() {
        // Reports not connected until the scan fragment has been created.
        return null != frgDisposalScan && frgDisposalScan.isTslReaderConnected();
    }

    private void setWikiIcon(String url) {
        binding.wikiIcon.setWikiModel(new WikiModel(
                url,
                getString(R.string.dispose)
        ));
    }
}
