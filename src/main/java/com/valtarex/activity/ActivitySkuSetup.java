/*
 * Shows the SKU setup screen in a single fragment container, with a fixed toolbar title and
 * help-wiki link. onCreate binds the views, creates the fragment manager and root fragment, and
 * adds that fragment. It then wires the back arrow and the wiki icon. Further screens are added on
 * top through setFragment. The back arrow, the system back button and the search dialog's
 * BackListener callback all go through onBackPressed.
 */
package com.valtarex.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.valtarex.assettracking.R;
import com.valtarex.assettracking.fragments.BtmDlgSkuSearch;
import com.valtarex.assettracking.fragments.FrgSkuSetup;
import com.valtarex.components.WikiIcon;
import com.valtarex.models.WikiModel;

public class ActivitySkuSetup extends AppCompatActivity implements BtmDlgSkuSearch.BackListener {

    private FragmentManager fragmentManager;
    private TextView tvTitle;
    private ImageView ivBack;
    private FrgSkuSetup frgSkuSetup;
    private WikiIcon wikiIcon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sku_setup);
        initViews();
        initFragment();
        setFragment(frgSkuSetup, getString(R.string.sku_setup_edit));
        setOnClickListener();
        setWikiIcon();
    }

    private void setWikiIcon() {
        wikiIcon.setWikiModel(new WikiModel("https://wiki.example/wiki_workforce/mediawiki-1.34.1/index.php/Inventory_mobile#SKU_Setup",
                getString(R.string.sku_setup)));
    }

    private void setOnClickListener() {
        ivBack.setOnClickListener(v -> onBackPressed());
    }

    private void initFragment() {
        fragmentManager = getSupportFragmentManager();
        // newInstance receives this activity, which also implements BtmDlgSkuSearch.BackListener.
        frgSkuSetup = FrgSkuSetup.newInstance(this);
    }

    private void initViews() {
        tvTitle = findViewById(R.id.tvTitle);
        ivBack = findViewById(R.id.ivBack);
        wikiIcon = findViewById(R.id.wikiIcon);
    }

    public void setFragment(Fragment fragment, String title) {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Screens are added over each other rather than replaced; the title serves as both tag and
        // back stack name.
        fragmentTransaction.add(R.id.container, fragment, title);
        fragmentTransaction.addToBackStack(title);
        fragmentTransaction.commit();
        tvTitle.setText(title);
    }

    @Override
    public void onBackPressed() {
        // Pops only while a screen sits above the root; with one entry left the activity finishes,
        // so the container is never left empty.
        if (fragmentManager.getBackStackEntryCount() > 1) {
            super.onBackPressed();
        } else {
            finish();
        }
    }

    @Override
    public void onFragmentBack() {
        onBackPressed();
    }
}
