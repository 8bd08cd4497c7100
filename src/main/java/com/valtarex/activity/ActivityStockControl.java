/*
 * Hosts the inventory control screen. onCreate binds the toolbar views, wires the back arrow,
 * creates the root fragment and adds it as the first back stack entry, then sets a fixed help-wiki
 * link. setFragment lets later screens be added on top with their own titles. Back either pops the
 * top screen or, at the root, closes the activity.
 */
package com.valtarex.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.valtarex.assettracking.R;
import com.valtarex.assettracking.fragments.FrgStockControl;
import com.valtarex.components.WikiIcon;
import com.valtarex.models.WikiModel;

public class ActivityStockControl extends AppCompatActivity {
    private FragmentManager fragmentManager;
    private TextView tvTitle;
    private ImageView ivBack;
    private FrgStockControl frgStockControl;
    private WikiIcon wikiIcon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock_control);
        initViews();
        setOnClickListener();
        // Must run before setFragment, which needs both the fragment manager and the root
        // fragment.
        initFragment();
        setFragment(frgStockControl, getString(R.string.inventory_control));
        setWikiIcon();
    }

    private void setWikiIcon() {
        wikiIcon.setWikiModel(new WikiModel("https://wiki.example/wiki_workforce/mediawiki-1.34.1/index.php/Inventory_mobile#Inventory_Control",
                getString(R.string.inventory_control)));
    }

    private void initFragment() {
        fragmentManager = getSupportFragmentManager();
        frgStockControl = FrgStockControl.newInstance();
    }

    private void initViews() {
        tvTitle = findViewById(R.id.tvTitle);
        ivBack = findViewById(R.id.ivBack);
        wikiIcon = findViewById(R.id.wikiIcon);
    }

    private void setOnClickListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    public void setFragment(Fragment fragment, String title) {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // add keeps the screens beneath in the container; the title serves as tag and back stack
        // name and is shown in the toolbar.
        fragmentTransaction.add(R.id.container, fragment, title);
        fragmentTransaction.addToBackStack(title);
        fragmentTransaction.commit();
        tvTitle.setText(title);
    }

    @Override
    public void onBackPressed() {
        // With the root plus one pushed screen (count 2), back pops to the root; at count 1 the
        // activity finishes instead of emptying the container.
        if (fragmentManager.getBackStackEntryCount() > 1) {
            super.onBackPressed();
        } else {
            finish();
        }
    }
}
