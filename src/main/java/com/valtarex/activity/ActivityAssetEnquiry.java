/*
 * Hosts the asset search screen and the fragments opened from it in one container, keeping a title
 * bar in step with the fragment stack. It also drives an RFID reader when the stored reader
 * setting is 5001. Settings are read once in setPrerequisites, which then builds the message
 * handler and calls initReader. initReader reuses or creates the reader and points the shared
 * InventoryModel at this activity's handler. Reader messages reach notifyHandler, which forwards
 * scanned codes to the search fragment and refreshes the reader state. A connected reader is
 * published to sharedRespository so other screens can pick it up.
 */
package com.valtarex.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.valtarex.adapters.OnZebraEventListener;
import com.valtarex.adapters.Utils;
import com.valtarex.assettracking.R;
import com.valtarex.assettracking.databinding.ActivityAssetEnquiryBinding;
import com.valtarex.assettracking.fragments.FrgAssetSensors;
import com.valtarex.assettracking.fragments.FrgAssetSearch;
import com.valtarex.assettracking.fragments.FrgAssetSearchResult;
import com.valtarex.assettracking.fragments.FrgShowAssetEnquiry;
import com.valtarex.assettracking.fragments.FrgShowAssetEnquiryMore;
import com.valtarex.components.Scanner;
import com.valtarex.db.DatabaseHelper;
import com.valtarex.helper.Helper;
import com.valtarex.models.InventoryModel;
import com.valtarex.models.TSLReader;
import com.valtarex.models.WikiModel;
import com.valtarex.sync.sharedRespository;
import com.uk.tsl.rfid.WeakHandler;
import com.uk.tsl.rfid.asciiprotocol.AsciiCommander;
import com.uk.tsl.rfid.asciiprotocol.responders.LoggerResponder;

public class ActivityAssetEnquiry extends AppCompatActivity implements View.OnClickListener, Scanner.TslConnectionChecker {
    private ActivityAssetEnquiryBinding binding;
    private FragmentManager fragmentManager;
    /**
     * Kept so that scan results from notifyHandler can go straight to the search fragment.
     */
    private FrgAssetSearch frgAssetSearch;
    private String previousTitle;
    private TSLReader tslReader;
    /**
     * Defaults to true but is overwritten from the ScanMode setting in setPrerequisites.
     */
    private boolean scanMode = true;
    private DatabaseHelper dbHelper;
    private int readerType, powerLevel;

    private OnZebraEventListener zebraEventListener;
    private WeakHandler<ActivityAssetEnquiry> genericModelHandler;
    private InventoryModel mModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAssetEnquiryBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        // The fragment manager must exist before setFragment, and the reader setup must be done
        // before any reader message can arrive.
        initFragmentManager();
        setPrerequisites();
        setOnClickListeners();
        setFragment(
                frgAssetSearch = FrgAssetSearch.newInstance(),
                getString(R.string.asset_search)
        );
        setWikiIcon();
    }

    private void setOnClickListeners() {
        binding.ivBack.setOnClickListener(this);
    }

    private void initFragmentManager() {
        fragmentManager = getSupportFragmentManager();
    }

    public void setFragment(Fragment fragment, String tag) {
        FragmentTransaction fragmentTransaction = this.fragmentManager.beginTransaction();
        // Uses add rather than replace, so earlier fragments stay in the container under the new
        // one. The tag doubles as the back stack entry name and the title text.
        fragmentTransaction.add(com.karumi.dexter.R.id.container, fragment, tag);
        fragmentTransaction.addToBackStack(tag);
        fragmentTransaction.commit();
        binding.tvTitle.setText(tag);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack: {
                onBackPressed();
                break;
            }
        }
    }

    @Override
    protected void onResume() {
        // mModel only exists when a TSL reader is configured
        if (mModel != null) {
            // With no reader configured, mModel stays null and only the reader-state refresh runs.
            mModel.setEnabled(isTslReaderConnected());
        }
        displayReaderState();
        super.onResume();
    }

    private void setWikiIcon() {
        WikiModel wikiModel = new WikiModel("https://wiki.example/wiki_workforce/mediawiki-1.34.1/index.php/Asset_mobile#Asset_Search.2FEdit", getString(R.string.asset_search_edit));
        binding.wikiIcon.setWikiModel(wikiModel);
    }

    @Override
    public void onBackPressed() {
        // Finishes instead of popping the last entry, so the search fragment is never removed to
        // leave an empty container.
        if (fragmentManager.getBackStackEntryCount() <= 1) finish();
        else {
            // The last fragment in the list is the one about to be popped, and setTitle maps it to
            // the title of the screen underneath.
            Fragment frg = fragmentManager.getFragments().get(fragmentManager.getFragments().size() - 1);
            if (frg instanceof FrgShowAssetEnquiryMore) {
                // For the "more" screen, the title is instead taken from the fragment three
                // positions below it in the list.
                frg = fragmentManager.getFragments().get(fragmentManager.getFragments().size() - 4);
            }
            setTitle(frg);
            super.onBackPressed();
        }
    }

    private void setTitle(Fragment frg) {
        if (frg instanceof FrgAssetSearchResult) {
            previousTitle = getResources().getString(R.string.search_asset);
        } else if (frg instanceof FrgShowAssetEnquiry) {
            FrgShowAssetEnquiry frgShowAssetEnquiry = (FrgShowAssetEnquiry) frg;
            setPreviousTitleByFrgShowAssetEnquiry(frgShowAssetEnquiry);
        } else if (frg instanceof FrgAssetSensors) {
            previousTitle = getString(R.string.asset);
        }
        // A fragment type not matched above keeps whatever title was stored last.
        binding.tvTitle.setText(previousTitle);
    }

    private void setPreviousTitleByFrgShowAssetEnquiry(FrgShowAssetEnquiry frgShowAssetEnquiry) {
        // Only origins 1 and 2 are mapped; any other value leaves previousTitle unchanged.
        if (frgShowAssetEnquiry.getFromFrg() == 1)
            previousTitle = getString(R.string.asset_search);
        else if (frgShowAssetEnquiry.getFromFrg() == 2)
            previousTitle = getString(R.string.select_one_asset_for_details);
    }

    private void setPrerequisites() {
        // The null check means the settings are read only once per activity instance. parseInt
        // throws NumberFormatException if a stored reader or power value is not numeric.
        // parseBoolean yields false for anything other than "true".
        if (dbHelper == null) {
            dbHelper = DatabaseHelper.getInstance(this);
            scanMode = Boolean.parseBoolean(dbHelper.getValue(DatabaseHelper.SettingKey.ScanMode));
            readerType = Integer.parseInt(dbHelper.getValue(DatabaseHelper.SettingKey.RFIDReader));
            powerLevel = Integer.parseInt(dbHelper.getValue(DatabaseHelper.SettingKey.PowerLevel));
        }

        // Created before initReader, because initReader hands this handler to the InventoryModel.
        // The context argument is ignored, and only what and obj are passed on.
        genericModelHandler = new WeakHandler<ActivityAssetEnquiry>(this) {
            @Override
            public void handleMessage(Message msg, ActivityAssetEnquiry context) {
               notifyHandler(msg.what, msg.obj);
            }
        };
        initReader();


    }

    /**
     * Process messages from the InventoryModel and display results in the UI
     */
    private void notifyHandler(int what, Object obj) {
        // Any exception, such as a ClassCastException or a NullPointerException from a null obj,
        // is logged and swallowed. Message codes other than 2 and 3 are ignored.
        try {
            switch (what) {
                case 2: {
                        String message = (String) obj;
                    if (frgAssetSearch != null) {
                        // Barcode messages arrive prefixed with "BC:"
                            if (message.startsWith("BC:")) {
                                // Strips the three-character prefix, so "BC:12345" reaches the
                                // fragment as "12345". Any other message containing a colon is
                                // dropped.
                                frgAssetSearch.onScannerMessageReceived(message.substring(3));
                            } else if (!message.contains(":")) {
                                // a tag read (an EPC, without a prefix)
                                frgAssetSearch.onScannerMessageReceived(message);
                            }
                    }
                } break;

                case 3: {
                    String result = (String) obj;
                    // Shows the text sent with the message, then re-reads the connection so the
                    // output power is reapplied.
                    Utils.showToast(ActivityAssetEnquiry.this, result);
                    displayReaderState();
                } break;
            }
        } catch (Exception e) {
            Helper.logDebug("ActivityAssetEnquiry", "inside exception, e is " + (e.getMessage()));
        }
    }

    private void displayReaderState() {
        boolean deviceConnectivityChanged = false;
        // Does nothing for any other reader type. For this type, initReader has already set
        // tslReader and mModel, which the code below relies on.
        if (readerType == 5001) {
            if (tslReader.getCommander().isConnected()) {
                tslReader.getCommander().getConnectedDeviceName();
            }

            deviceConnectivityChanged = tslReader.getCommander().isConnected();
            if (deviceConnectivityChanged) {
                // Each time the reader is found connected, the stored power level is pushed to the
                // model and the configuration is sent again.
                mModel.getCommand().setOutputPower(powerLevel);
                mModel.updateConfiguration();
            }
        }
        if (deviceConnectivityChanged) {
            // Only a connected reader is shared, so a later screen's initReader can reuse it.
            sharedRespository.TSLDevice = tslReader;
        }
    }


    /**
     * Initialise reader connection
     */
    private void initReader() {
        if( readerType == 5001) {
            AsciiCommander tmpCommander = null;
            // tmpCommander stays null if nothing is shared, if the shared reader has no commander,
            // or if the probe throws. A commander that is merely disconnected is still reused.
            if (sharedRespository.TSLDevice != null){
                tmpCommander = sharedRespository.TSLDevice.getCommander();
                try {
                    // Probe the shared commander; discard it if it fails
                    if  ((tmpCommander != null) && tmpCommander.isConnected()) {
                    }
                }
                catch (Exception ex) {
                    tmpCommander = null;
                }
            }
            if (tmpCommander == null) {
                tslReader = new TSLReader(this,false);
            }
            else {
                tslReader = sharedRespository.TSLDevice;
                // A reused reader is moved onto this activity as its context.
                tslReader.changeContext(this);
            }

            AsciiCommander commander = tslReader.getCommander();
            commander.addResponder(new LoggerResponder());
            commander.addSynchronousResponder();

            // InventoryModel is shared through getInstance, so giving it this commander and
            // handler routes its messages to this activity.
            mModel = InventoryModel.getInstance();
            mModel.setCommander(tslReader.getCommander());
            mModel.setHandler(genericModelHandler);


        }
    }

    @Override
    public boolean isTslReaderConnected() {
        // Returns false whenever no reader was created, which covers every reader type other than
        // 5001.
        return (tslReader != null && tslReader.isConnected());
    }

    private final BroadcastReceiver mCommanderMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Shows the intent's "reason_key" text, refreshes the reader state, and on a live
            // connection resets the device before reapplying the configuration.
            Toast.makeText(context, intent.getStringExtra("reason_key"), Toast.LENGTH_SHORT).show();
            displayReaderState();
            if (isTslReaderConnected()) {
                mModel.resetDevice();
                mModel.updateConfiguration();
            }
        }
    };
}
