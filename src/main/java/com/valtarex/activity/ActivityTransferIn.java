/*
 * Runs the transfer-in flow as stacked fragments: a search screen added in onCreate, and a
 * transfer screen that navigateToTransferInFragment creates and pushes on top. Each push sets the
 * toolbar title and points the wiki icon at its own help page through view binding. The reader
 * connection check and the back rule both depend on how far the flow has progressed.
 */
package com.valtarex.activity;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.valtarex.assettracking.R;
import com.valtarex.assettracking.databinding.ActivityTransferInBinding;
import com.valtarex.assettracking.fragments.FrgSearchTransferIn;
import com.valtarex.assettracking.fragments.FrgTransferIn;
import com.valtarex.components.Scanner;
import com.valtarex.models.WikiModel;

public class ActivityTransferIn extends AppCompatActivity implements Scanner.TslConnectionChecker {

    private FragmentManager fragmentManager;
    private FrgSearchTransferIn frgSearchTransferIn;
    private FrgTransferIn frgTransferIn;
    /**
     * View binding for the activity layout, giving direct access to the back arrow, title and wiki
     * icon.
     */
    private ActivityTransferInBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTransferInBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        initFragmentManager();
        initSearchFragment();
        setSearchFragment(getString(R.string.transfer_in));
        setBackIconOnClickListener();
    }

    private void setBackIconOnClickListener() {
        binding.ivBack.setOnClickListener(view -> onBackPressed());
    }


    private void initFragmentManager() {
        fragmentManager = getSupportFragmentManager();
    }

    private void initSearchFragment() {
        frgSearchTransferIn = FrgSearchTransferIn.newInstance();
    }

    public void initTransferFragment() {
        frgTransferIn = FrgTransferIn.newInstance();
    }

    public void setSearchFragment(String title) {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.container, frgSearchTransferIn, title);
        fragmentTransaction.addToBackStack(title);
        fragmentTransaction.commit();
        binding.tvTitle.setText(title);
        setWikiIcon("https://wiki.example/wiki_workforce/mediawiki-1.34.1/index.php/Asset_Transfer_mobile#Transfer-In");
    }

    public void setTransferFragment(String title) {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.container, frgTransferIn, title);
        fragmentTransaction.addToBackStack(title);
        fragmentTransaction.commit();
        binding.tvTitle.setText(title);
        setWikiIcon("https://wiki.example/wiki_workforce/mediawiki-1.34.1/index.php/Asset_Transfer_mobile#How_To_Perform_Transfer-In_function_with_the_Mobile_Device");
    }

    @Override
    public boolean isTslReaderConnected() {
        // False until the transfer screen has been created, so only that screen's reader state is
        // reported.
        return frgTransferIn != null && frgTransferIn.isTslReaderConnected();
    }

    /**
     * Creates a fresh transfer fragment on each call and adds it over the current screens; the
     * field then refers to the newest one.
     */
    public void navigateToTransferInFragment() {
        initTransferFragment();
        setTransferFragment(getString(R.string.transfer_in));
    }

    @Override
    public void onBackPressed() {
        // With a threshold of two, back finishes the activity from the search screen alone or with
        // one transfer screen on top (count 2); popping happens only from a third stacked screen.
        if (fragmentManager.getBackStackEntryCount() > 2) {
            super.onBackPressed();
        } else {
            finish();
        }
    }

    private void setWikiIcon(String url) {
        // The label is always the transfer-in string, whichever page the URL targets.
        binding.wikiIcon.setWikiModel(new WikiModel(url, getString(R.string.transfer_in_)));
    }
}
