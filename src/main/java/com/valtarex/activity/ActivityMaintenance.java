/*
 * Hosts the maintenance screens as fragments stacked in one container, and keeps the toolbar title
 * and help-wiki link in step with the screen on top. onCreate binds the views, fragment manager
 * and view model. handleIntent then picks the first screen: the work order view when launched with
 * a work order row id, otherwise the maintenance root. Every screen goes through setFragment,
 * which pushes it on the back stack and records the latest work order title. onBackPressed and
 * removeFragment read that title back when screens are popped.
 */
package com.valtarex.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import com.valtarex.assettracking.R;
import com.valtarex.assettracking.fragments.FrgAddSignature;
import com.valtarex.assettracking.fragments.FrgMaintenance;
import com.valtarex.assettracking.fragments.FrgNewWorkOrder;
import com.valtarex.assettracking.fragments.FrgShowWorkOrder;
import com.valtarex.assettracking.fragments.FrgWorkOrderCompletion;
import com.valtarex.assettracking.fragments.FrgWorkOrders;
import com.valtarex.components.Scanner;
import com.valtarex.components.WikiIcon;
import com.valtarex.models.Attachment;
import com.valtarex.models.WikiModel;
import com.valtarex.viewmodel.VmShowWo;

import java.util.List;
import java.util.Locale;

public class ActivityMaintenance extends AppCompatActivity implements View.OnClickListener, Scanner.TslConnectionChecker {
    private FragmentManager fragmentManager;
    private LinearLayout layoutToolbar;
    private TextView tvTitle;
    /**
     * previousShowWorkOrderTitle is the title of the last work order screen added; previousTitle
     * starts as the maintenance string and is overwritten by setTitle on back.
     */
    private String previousShowWorkOrderTitle, previousTitle;
    private ImageView ivBack;
    private List<Attachment> attachments;
    /**
     * Set by handleIntent; when true, back always finishes the activity instead of popping
     * fragments.
     */
    private boolean isFromNotifications = false;
    private VmShowWo viewModel;
    private WikiIcon wikiIcon;
    private FrgMaintenance frgMaintenance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maintenance);
        // Order matters: views and the fragment manager must exist before handleIntent commits a
        // fragment and sets tvTitle, and previousTitle must be loaded because the maintenance root
        // uses it as its title.
        initViews();
        initViewModel();
        initFragmentManager();
        setOnClickListeners();
        initPreviousTitle();
        handleIntent();
    }

    /**
     * A work order row id among the extras means an opening from a notification. Missing int keys read as 0.
     */
    private void handleIntent() {
        if (getIntent().hasExtra("WorkOrderRowId")) {
            isFromNotifications = true;
            navigateToShowWorkOrder(getIntent().getIntExtra("AssetRowId", 0),
                    getIntent().getIntExtra("WorkOrderRowId", 0),
                    getIntent().getStringExtra("WorkOderNo"));
        } else {
            isFromNotifications = false;
            navigateToFrgMaintenance();
        }
    }

    private void navigateToFrgMaintenance() {
        // The field keeps the root fragment so isTslReaderConnected can reach its nested
        // new-work-order fragment; it stays null on the notification path.
        setFragment(frgMaintenance = FrgMaintenance.newInstance(), previousTitle
                , "https://wiki.example/wiki_workforce/mediawiki-1.34.1/index.php/Maintenance_mobile");
    }

    private void navigateToShowWorkOrder(int assetRowId, int workOrderRowId, String WorkOrderNo) {

        FrgShowWorkOrder frgShowWorkOrder = FrgShowWorkOrder.newInstance();

        frgShowWorkOrder.setAssetRowId(assetRowId);
        frgShowWorkOrder.setWorkOrderRowId(workOrderRowId);

        // For work order number 1042 the title is "WO No. 1042"; a missing extra formats as "WO
        // No. null".
        setFragment(frgShowWorkOrder, String.format(Locale.US, "WO No. %s", WorkOrderNo)
                , "https://wiki.example/wiki_workforce/mediawiki-1.34.1/index.php/Maintenance_mobile#Maintenance_Status_shows_the_following:");
    }

    private void initViewModel() {
        // Activity-scoped: repeated requests with this activity as owner return the same view
        // model, which survives configuration changes.
        viewModel = ViewModelProviders.of(this).get(VmShowWo.class);
    }

    private void initPreviousTitle() {
        previousTitle = getResources().getString(R.string.maintenance);
    }

    private void initFragmentManager() {
        fragmentManager = getSupportFragmentManager();
    }

    private void initViews() {
        ivBack = findViewById(R.id.ivBack);
        tvTitle = findViewById(R.id.tvTitle);
        layoutToolbar = findViewById(R.id.layoutToolbar);
        wikiIcon = findViewById(R.id.wikiIcon);
    }

    private void setWikiIcon(String url, String title) {
        wikiIcon.setWikiModel(new WikiModel(url, title));
    }

    private void setOnClickListeners() {
        ivBack.setOnClickListener(this);
    }

    public void showToolbar(boolean isShow) {
        layoutToolbar.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    public void setFragment(Fragment fragment, String title) {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // add, not replace, so lower screens stay in the container under the new one; the title
        // doubles as fragment tag and back stack entry name.
        fragmentTransaction.add(R.id.container, fragment, title);
        fragmentTransaction.addToBackStack(title);
        fragmentTransaction.commit();
        tvTitle.setText(title);
        // Remembered so removeFragment and setTitle can put the work order heading back after a
        // screen opened over it closes.
        if (fragment instanceof FrgShowWorkOrder) previousShowWorkOrderTitle = title;
    }

    public void setFragment(Fragment fragment, String title, String wiki) {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.container, fragment, title);
        fragmentTransaction.addToBackStack(title);
        fragmentTransaction.commit();
        tvTitle.setText(title);
        if (fragment instanceof FrgShowWorkOrder) previousShowWorkOrderTitle = title;
        setWikiIcon(wiki, title);
    }

    /**
     * Pops the back stack entry that added the fragment (the top one). The title falls back to the
     * last work order title, whatever screen was below.
     */
    public void removeFragment(Fragment fragment) {
        fragmentManager.popBackStack();
        tvTitle.setText(previousShowWorkOrderTitle);
    }

    @Override
    public void onBackPressed() {
        if (isFromNotifications) {
            finish();
        } else if (fragmentManager.getBackStackEntryCount() > 1) {
            // The size check keeps get(count - 1) in range. With one fragment per entry in add
            // order, for example root, work orders and work order view at count 3, index 2 is the
            // top screen about to be popped. setTitle and setWikiByFragment map its type to the
            // heading and wiki page of the screen beneath.
            if (fragmentManager.getFragments().size() > fragmentManager.getBackStackEntryCount() - 1) {
                // Restore title and wiki link for the fragment that becomes visible again
                Fragment fragmentAfterRemove = fragmentManager.getFragments().get(fragmentManager.getBackStackEntryCount() - 1);
                setTitle(fragmentAfterRemove);
                setWikiByFragment(fragmentAfterRemove);
                showToolbar(true);
            }
            super.onBackPressed();
        } else {
            // One remaining entry is the first screen, so the activity finishes rather than
            // popping it and leaving an empty container.
            finish();
        }
    }

    /**
     * Maps the fragment type to the heading shown after back: the work order view gives the work
     * orders heading, and the work orders list gives maintenance. The signature and completion
     * screens give the last work order title. Other types keep the previous heading.
     */
    private void setTitle(Fragment fragment) {
        if (fragment instanceof FrgShowWorkOrder) {
            previousTitle = getResources().getString(R.string.work_orders);
        } else if (fragment instanceof FrgWorkOrders) {
            previousTitle = getResources().getString(R.string.maintenance);
        } else if (fragment instanceof FrgAddSignature) {
            previousTitle = previousShowWorkOrderTitle;
        } else if (fragment instanceof FrgWorkOrderCompletion) {
            previousTitle = previousShowWorkOrderTitle;
        }
        tvTitle.setText(previousTitle);
    }

    private void setWikiByFragment(Fragment fragment) {
        if (fragment instanceof FrgShowWorkOrder) {
            setWikiIcon("https://wiki.example/wiki_workforce/mediawiki-1.34.1/index.php/Maintenance_mobile#How_to_Process_the_Work_order_using_the_Mobile_Device.3F"
                    , getString(R.string.work_orders));
        } else if (fragment instanceof FrgWorkOrders) {
            setWikiIcon("https://wiki.example/wiki_workforce/mediawiki-1.34.1/index.php/Maintenance_mobile"
                    , getString(R.string.maintenance));
        } else if (fragment instanceof FrgNewWorkOrder) {
            setWikiIcon("https://wiki.example/wiki_workforce/mediawiki-1.34.1/index.php/Maintenance_mobile"
                    , getString(R.string.maintenance));
        }
    }

    /**
     * Plain reference holder, null until setAttachments is called.
     */
    public List<Attachment> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<Attachment> attachments) {
        this.attachments = attachments;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The toolbar arrow follows the same notification and back stack rules as the system back
        // button.
        if (id == R.id.ivBack) {
            onBackPressed();
        }
    }

    @Override
    public boolean isTslReaderConnected() {
        // False when the root maintenance fragment or its nested new-work-order fragment has not
        // been created, as on the notification path.
        return frgMaintenance != null && frgMaintenance.frgNewWorkOrder != null && frgMaintenance.frgNewWorkOrder.isTslReaderConnected();
    }
}
