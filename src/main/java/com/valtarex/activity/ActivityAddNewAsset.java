/*
 * Registers assets: the details and attributes tabs are merged into one asset, validated and sent
 * through VmNewAsset alone or with copies, and the results are kept in a list the user can reopen.
 * Each asset sent carries a list index, which is how server responses are matched back to
 * sentAssets. When accepted assets have images, the upload observer sends them one at a time,
 * stepping two one-based counters, before handleResultAssets merges the results into
 * registeredAssets. For reader type 5001 a TSL RFID reader is set up whose messages reach both
 * tabs through a static WeakHandler.
 */
package com.valtarex.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.ellevio.lib.ATRfidManager;
import com.valtarex.adapters.AdapterVpAddNewAsset;
import com.valtarex.adapters.Utils;
import com.valtarex.alertdialog.CustomAlertDialog;
import com.valtarex.assettracking.R;
import com.valtarex.assettracking.RFIDSetup;
import com.valtarex.assettracking.fragments.BtmDlgRegisteredAssets;
import com.valtarex.assettracking.fragments.DlgAsk;
import com.valtarex.assettracking.fragments.DlgCopyAsset;
import com.valtarex.assettracking.fragments.FrgAddAssetAttributes;
import com.valtarex.assettracking.fragments.FrgAddAssetDetails;
import com.valtarex.components.Scanner;
import com.valtarex.components.WikiIcon;
import com.valtarex.db.DatabaseHelper;
import com.valtarex.helper.Constants;
import com.valtarex.helper.DataHelper;
import com.valtarex.helper.FileUtil;
import com.valtarex.helper.Helper;
import com.valtarex.models.ApiResponse;
import com.valtarex.models.HHAsset;
import com.valtarex.models.InventoryModel;
import com.valtarex.models.Sort;
import com.valtarex.models.TSLReader;
import com.valtarex.models.WikiModel;
import com.valtarex.models.request.RequestRegisterAsset;
import com.valtarex.models.response.ResponseUploadImage;
import com.valtarex.sync.AssetImage;
import com.valtarex.sync.AssetRegisterResponse;
import com.valtarex.sync.Attribute;
import com.valtarex.sync.RegisterError;
import com.valtarex.sync.ValidAsset;
import com.valtarex.sync.sharedRespository;
import com.valtarex.viewmodel.VmNewAsset;
import com.google.android.material.tabs.TabLayout;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.uk.tsl.rfid.WeakHandler;
import com.uk.tsl.rfid.asciiprotocol.AsciiCommander;
import com.uk.tsl.rfid.asciiprotocol.responders.LoggerResponder;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Serves as the click listener for the bottom buttons and the back icon. It is also the
 * registered-assets sheet callback for picking an asset and changing the sort, and the scanner's
 * source for the reader connection state.
 */
public class ActivityAddNewAsset extends AppCompatActivity implements View.OnClickListener, BtmDlgRegisteredAssets.AssetSelectedCallback, Scanner.TslConnectionChecker {

    //normal
    private static WeakHandler<ActivityAddNewAsset> genericModelHandler;
    private DatabaseHelper dbHelper;
    /**
     * Output power read from settings; it is applied to the reader each time displayReaderState
     * finds it connected.
     */
    private int powerLevel;
    /**
     * Reader type read from settings. Only the value 5001 makes initReader create or reuse a TSL
     * reader; otherwise tslReader and mModel stay null.
     */
    private int readerType;
    private InventoryModel mModel;
    private TSLReader tslReader;
    private boolean scanMode = true;
    /**
     * Next unused list index. Each new asset sent takes one and this is incremented, so server
     * responses can be matched back to sentAssets through their ListIndex. Example: the first save
     * sends index 0 and leaves this at 1.
     */
    private int listIndex = 0;
    /**
     * List index to reuse while useAssetListIndex is set. It holds either the single rejected
     * asset from handleResultAssets or the asset picked in the registered-assets sheet.
     */
    private int currentAssetListIndex = 0;
    /**
     * Asset id of the asset picked in the registered-assets sheet; showToastOnResponse uses it to
     * report an update instead of an addition.
     */
    private String thisAssetId = "";

    //view model
    private VmNewAsset viewModel;
    /**
     * One-based position of the image being uploaded within the current asset's image list.
     */
    private int assetImageUploadingCount = 1;
    /**
     * One-based position in tempValidAssets of the asset whose images are being uploaded.
     */
    private  int assetDoneCount = 1;
    /**
     * When true, the next save resends the form under currentAssetListIndex instead of taking a
     * new index.
     */
    private boolean useAssetListIndex = false;
    /**
     * Decides whether the save observer resets both counters to 1 after handling a response; the
     * branch that starts uploading at the second asset clears it so its starting position
     * survives.
     */
    private boolean reInitCounts = true;


    //views
    private LinearLayout layoutSave;
    private LinearLayout layoutCopy;
    private LinearLayout layoutNew;
    private TextView tvTotalRegistered;
    private TextView tvTotalFailed;
    private TabLayout tab_layout;
    private ViewPager pager;
    private RelativeLayout layoutRegistered;
    private TextView tvShowRegistered;
    private TextView tvError;
    private ImageView   ivBack;
    private Scanner     scanner;
    private WikiIcon    wikiIcon;
    //pager
    private AdapterVpAddNewAsset pagerAdapter;
    private FrgAddAssetDetails detailsTab;
    private FrgAddAssetAttributes attributesTab;
    private DlgCopyAsset dlgCopyAsset;
    private CustomAlertDialog dlgSave;
    private CustomAlertDialog dlgUploadImages;
    private Sort sort;
    //assets
    private HHAsset asset;

    /**
     * Every asset sent to the server, in send order. A resend of a list index adds another entry,
     * and getSentAssetByListIndex returns the last one.
     */
    private List<HHAsset> sentAssets;
    /**
     * Results shown in the registered-assets sheet; handleResultAssets removes the entry for a
     * list index before adding the fresh one.
     */
    private List<HHAsset> registeredAssets;
    /**
     * Latest accepted assets from the server, kept while the image upload chain runs so each
     * uploaded image can be attached to the matching accepted asset.
     */
    private List<ValidAsset> tempValidAssets;
    private List<RegisterError> tempInvalidAssets;

    /**
     * Read when the camera request returns, and set back to null once the crop has been started.
     */
    public Uri cameraUri;
    /**
     * When true, checkInput lets an empty asset id pass, and handleResultAssets then takes the id
     * from the server response.
     */
    private boolean assetAuto;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_new_asset);

        // The steps depend on one another. initViews must run before anything touches views.
        // setPrerequisites reads readerType and builds genericModelHandler, and initReader needs
        // both. bindUiElementsEvent creates the two tab fragments that the scanner and reader
        // callbacks call into.
        initAsset();
        initViews();
        initViewModel();
        setPrerequisites();
        initReader();
        bindUiElementsEvent();
        setTotalRegistered();
        setScanner();
        setWikiIcon();
    }

    private void setWikiIcon() {
        wikiIcon.setWikiModel(new WikiModel("https://wiki.example/wiki_workforce/mediawiki-1.34.1/index.php/Asset_mobile#Add_New_Assets", getString(R.string.add_new_assets)));
    }

    /**
     * Hooks up the scanner view: its RFID button opens RFIDSetup, its camera button starts a
     * barcode scan from the details tab, and its RFID icon reflects the current connection.
     */
    private void setScanner() {
        scanner.setScannerTypeSwitchListener(this);
        scanner.setScannerCallback(new Scanner.ScannerCallback() {
            @Override
            public void scannerTypeSwitchChangedListener(boolean isAsciiScanner) {

            }

            @Override
            public void onScanRfidClicked() {
                Intent intent = new Intent(ActivityAddNewAsset.this, RFIDSetup.class);
                startActivity(intent);
            }

            @Override
            public void onScanCameraClicked() {
                detailsTab.scanAssetId();
            }
        });
        setIvRfidByConnectivity();
    }

    private void setIvRfidByConnectivity() {
        scanner.setIvRfidByConnectivity(isTslReaderConnected());
    }

    @Override
    protected void onResume() {
        // mModel exists only for reader type 5001. The inventory model is enabled only while the
        // reader is connected, and the icon is refreshed because the connection may have changed
        // while another screen was shown.
        if (mModel != null)
            mModel.setEnabled(isTslReaderConnected());
        setIvRfidByConnectivity();
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private void initReader() {
        // Any other reader type leaves tslReader null, so isTslReaderConnected reports false and
        // displayReaderState sets an empty title.
        if (this.readerType == 5001) {
            AsciiCommander activeCommander = null;
            if (sharedRespository.TSLDevice != null) {
                AsciiCommander commander = sharedRespository.TSLDevice.getCommander();
                try {
                    // throws when there is no commander, so the shared device is only reused when it has one
                    commander.isConnected();
                    activeCommander = commander;
                } catch (Exception e) {
                }
            }

            // With no usable shared device a new reader is built; otherwise the shared one is
            // reused and moved to this activity as its context.
            if (activeCommander == null) {
                tslReader = new TSLReader(this, false);
            } else {
                tslReader = sharedRespository.TSLDevice;
                tslReader.changeContext(this);
            }

            AsciiCommander commander = tslReader.getCommander();
            // A logger and the synchronous responder are added to the commander on every setup,
            // including when the reader is reused.
            commander.addResponder(new LoggerResponder());
            commander.addSynchronousResponder();

            // The inventory model is a shared singleton. It is pointed at this reader's commander
            // and at the handler built in setPrerequisites, so its messages reach notifyHandler.
            mModel = InventoryModel.getInstance();

            mModel.setCommander(tslReader.getCommander());
            mModel.setHandler(genericModelHandler);
        }
    }

    /**
     * Creates the lists used by the save, upload and result steps; this must run before
     * setTotalRegistered reads registeredAssets.
     */
    private void initAsset() {
        tempValidAssets = new ArrayList<>();
        tempInvalidAssets = new ArrayList<>();
        registeredAssets = new ArrayList<>();
        sentAssets = new ArrayList<>();
        asset = new HHAsset();
    }

    private void initViewModel() {

        viewModel = ViewModelProviders.of(this).get(VmNewAsset.class);

        // Save response: on success the accepted and rejected lists are copied, then either the
        // image upload chain is started or the results are applied at once.
        viewModel.getResponseSave().observe(this, new Observer<ApiResponse>() {
            @Override
            public void onChanged(ApiResponse apiResponse) {
                //save done
                if (Helper.isResponseSuccessful(apiResponse.getResponseCode())) {
                    AssetRegisterResponse response = (AssetRegisterResponse) apiResponse.getResponse();

                    if (Helper.isResponseSuccessful(response.status)) {
                        //status= success
                        tempValidAssets.clear();
                        tempValidAssets.addAll(response.validAssets);
                        tempInvalidAssets.clear();
                        tempInvalidAssets.addAll(response.invalidAssets);
                        // First branch: the form asset has images not yet on the server and
                        // several assets were accepted (the asset plus copies). Uploading starts
                        // with the first image of the asset at assetDoneCount.
                        if (DataHelper.getNotSyncedImages(asset).size() > 0 && tempValidAssets.size() > 1) {
                            reInitCounts = true;
                            showDlgUploadImages( response.validAssets.size()>1, assetDoneCount,assetImageUploadingCount, DataHelper.getNotSyncedImages(asset).size());
                            viewModel.repoUploadAssetImage(DataHelper.getNotSyncedImages(asset).get(assetImageUploadingCount - 1).getLocalPath(), response.validAssets.get(assetDoneCount-1).ItemRowId, ActivityAddNewAsset.this, 4);
                        } else if (asset.getImages().size() > 0 && tempValidAssets.size() > 1) {
                            reInitCounts = false;
                            assetDoneCount = 2;
                            showDlgUploadImages( response.validAssets.size()>1, assetDoneCount,assetImageUploadingCount, asset.getImages().size());
                            viewModel.repoUploadAssetImage(asset.getImages().get(assetImageUploadingCount - 1).getLocalPath(), response.validAssets.get(assetDoneCount-1).ItemRowId, ActivityAddNewAsset.this, 4);
                        } else if (DataHelper.hasNotSyncedImage(asset) && response.validAssets.size() > 0) {
                            reInitCounts = true;
                            showDlgUploadImages( response.validAssets.size()>1, assetDoneCount,assetImageUploadingCount, DataHelper.getNotSyncedImages(asset).size());
                            viewModel.repoUploadAssetImage(DataHelper.getNotSyncedImages(asset).get(assetImageUploadingCount - 1).getLocalPath(), response.validAssets.get(assetDoneCount-1).ItemRowId, ActivityAddNewAsset.this, 4);
                        } else {
                            reInitCounts = true;
                            handleResultAssets();
                            showToastOnResponse(response);
                        }
                    } else {
                        //status!= success
                        reInitCounts = true;
                        Utils.showToast(ActivityAddNewAsset.this, getString(R.string.server_error));
                    }
                } else {
                    reInitCounts = true;
                    Utils.showToast(ActivityAddNewAsset.this, getString(R.string.server_error));
                }
                // The save dialog closes whatever the outcome; if an upload chain started, the
                // upload dialog takes its place.
                if (dlgSave != null && dlgSave.isShowing())
                    dlgSave.dismiss();
                // Except after the second branch, both counters go back to 1, and the upload
                // observer then advances them from asset 1, image 1.
                if (reInitCounts ) {
                    reInitCounts();

                }
            }
        });
        // Upload response: each success attaches the returned image to the current accepted asset,
        // then uploads the next image, moves to the next accepted asset, or finishes. Trace with
        // the asset plus one copy and two new images: asset 1 image 1, asset 1 image 2, then the
        // counter moves to asset 2 image 1 and asset 2 image 2, and the next response finishes the
        // chain.
        viewModel.getResponseUploadImage().observe(this, new Observer<ApiResponse>() {
            @Override
            public void onChanged(ApiResponse apiResponse) {
                if (Helper.isResponseSuccessful(apiResponse.getResponseCode())) {
                    ResponseUploadImage response = (ResponseUploadImage) apiResponse.getResponse();
                    if (Helper.isResponseSuccessful(response.getStatus())) {

                        if (tempValidAssets.get(assetDoneCount - 1).images == null)
                            tempValidAssets.get(assetDoneCount - 1).images = new ArrayList<>();
                        // The image list is chosen as when the upload started. The asset whose
                        // ListIndex matches the form asset uses only its unsynced images, and any
                        // copy uses all of the form asset's images. The local image at the current
                        // position is paired with the server response.
                        tempValidAssets.get(assetDoneCount - 1).images.add(DataHelper.uploadImageResponseToAssetImage(response, (tempValidAssets.get(assetDoneCount - 1).ListIndex == asset.getListIndex() ? DataHelper.getNotSyncedImages(asset) : asset.getImages()).get(assetImageUploadingCount - 1)));

                        Helper.logDebug("ActivityAddNewAsset","assetImageUploadingCount="+assetImageUploadingCount+",assetDoneCount"+assetDoneCount);
                        Helper.logDebug("ActivityAddNewAsset","asset images size="+asset.getImages().size()+",not synced asset images size"+DataHelper.getNotSyncedImages(asset).size());

                        // More images are left for the form asset, so the image counter advances
                        // and the next image is uploaded.
                        if (tempValidAssets.get(assetDoneCount - 1).ListIndex == asset.getListIndex() && DataHelper.getNotSyncedImages(asset).size() > assetImageUploadingCount) {
                            assetImageUploadingCount++;
                            showDlgUploadImages( tempValidAssets.size()>1, assetDoneCount,assetImageUploadingCount, DataHelper.getNotSyncedImages(asset).size());
                            viewModel.repoUploadAssetImage(DataHelper.getNotSyncedImages(asset).get(assetImageUploadingCount - 1).getLocalPath(), tempValidAssets.get(assetDoneCount - 1).ItemRowId, ActivityAddNewAsset.this, 4);

                        } else if (tempValidAssets.get(assetDoneCount - 1).ListIndex != asset.getListIndex() && asset.getImages().size() > assetImageUploadingCount) {
                            assetImageUploadingCount++;
                            showDlgUploadImages( tempValidAssets.size()>1, assetDoneCount,assetImageUploadingCount, asset.getImages().size());
                            viewModel.repoUploadAssetImage(asset.getImages().get(assetImageUploadingCount - 1).getLocalPath(), tempValidAssets.get(assetDoneCount - 1).ItemRowId, ActivityAddNewAsset.this, 4);
                            Helper.logDebug("ActivityAddNewAsset","inside handle upload image asset.images.size()> assetImageUploadingCount, done count is "+assetDoneCount+" image uploading count is "+assetImageUploadingCount);
                        } else if (tempValidAssets.size() > assetDoneCount) {
                            assetDoneCount++;
                            assetImageUploadingCount = 1;
                            Helper.logDebug("ActivityAddNewAsset","inside handle upload image acceptedAssets.size()>assetDoneCount, done count is "+assetDoneCount+" image uploading count is "+assetImageUploadingCount+" accepted assets size="+tempValidAssets.size());
                            List<AssetImage> images;
                            if (tempValidAssets.get(assetDoneCount - 1).ListIndex == asset.getListIndex()) {
                                images = DataHelper.getNotSyncedImages(asset);
                            } else {
                                images = asset.getImages();
                            }
                            showDlgUploadImages( true, assetDoneCount,assetImageUploadingCount, images.size());
                            viewModel.repoUploadAssetImage(images.get(assetImageUploadingCount - 1).getLocalPath(), tempValidAssets.get(assetDoneCount - 1).ItemRowId, ActivityAddNewAsset.this, 4);

                        } else {
                            showToastOnResponse(tempValidAssets, tempInvalidAssets);
                            handleResultAssets();
                            if (dlgUploadImages != null && dlgUploadImages.isShowing())
                                dlgUploadImages.dismiss();
                            if (tempInvalidAssets.size() == 0)
                                clearAsset();
                            else {
                                reInitCounts();
                                tempValidAssets.clear();
                                tempInvalidAssets.clear();
                            }
                            Helper.logDebug("ActivityAddNewAsset","inside handle upload image acceptedAssets.size()==assetDoneCount, done count is "+assetDoneCount+" image uploading count is "+assetImageUploadingCount);
                        }
                    } else {
                        if (dlgUploadImages != null && dlgUploadImages.isShowing())
                            dlgUploadImages.dismiss();
                        Utils.showToast(ActivityAddNewAsset.this, getString(R.string.uploading_image_failed));
                        handleResultAssets();
                        reInitCounts();
                        tempValidAssets.clear();
                        tempInvalidAssets.clear();
                    }
                } else {
                    if (dlgUploadImages != null && dlgUploadImages.isShowing())
                        dlgUploadImages.dismiss();
                    Utils.showToast(ActivityAddNewAsset.this, getString(R.string.uploading_image_failed));
                    handleResultAssets();
                    reInitCounts();
                    tempValidAssets.clear();
                    tempInvalidAssets.clear();
                }
            }
        });
    }

    /**
     * Applies the toast rules below to the two lists of a save response.
     */
    private void showToastOnResponse(AssetRegisterResponse response) {
        showToastOnResponse(response.validAssets, response.invalidAssets);
    }

    /**
     * Toast rules. One valid and none invalid shows "updated" only when thisAssetId is among the
     * valid assets. A single invalid asset alone shows no toast (the form shows its error).
     */
    private void showToastOnResponse(List<ValidAsset> validAssets, List<RegisterError> invalidAssets) {
        if (validAssets.size() > 1 && invalidAssets.size() == 0)
            Utils.showToast(ActivityAddNewAsset.this, getString(R.string.assets_added_successfully));
        else if (validAssets.size() == 1 && invalidAssets.size() == 0) {
            if (!Helper.isNullOrEmpty(thisAssetId) && DataHelper.isThisAssetAlreadyRegistered(validAssets,thisAssetId))
                Utils.showToast(ActivityAddNewAsset.this, getString(R.string.asset_updated_successfully));
            else
                Utils.showToast(ActivityAddNewAsset.this, getString(R.string.asset_added_successfully));
        }
        else if (validAssets.size() == 0 && invalidAssets.size() > 1)
            Utils.showToast(ActivityAddNewAsset.this, String.format(Locale.US,"%s",getString(R.string.assets_not_registered)));
        else if (validAssets.size() > 0 && invalidAssets.size() > 0)
            Utils.showToast(ActivityAddNewAsset.this, String.format(Locale.US, "Asset registered :%d, asset not registered:%d", validAssets.size(),invalidAssets.size()));

    }

    /**
     * Resets the form and the save state: both tabs are emptied, the counters and response lists
     * are reset, and the next save takes a fresh list index. thisAssetId is left unchanged.
     */
    public void clearAsset() {
        detailsTab.clearInput();
        attributesTab.clearInput();
        reInitCounts();
        tempValidAssets.clear();
        tempInvalidAssets.clear();
        useAssetListIndex = false;
        detailsTab.scrollToTop();
    }

    private void reInitCounts() {
        assetDoneCount = 1;
        assetImageUploadingCount = 1;
    }


    /**
     * Settings are read only once, while dbHelper is still null. parseInt throws if a stored
     * reader type or power level is not a number, and parseBoolean gives false for anything but
     * "true".
     */
    private void setPrerequisites() {
        sort = DataHelper.getDefaultSortNotSelected();
        if (dbHelper == null) {
            dbHelper = DatabaseHelper.getInstance(this);
            scanMode = Boolean.parseBoolean(dbHelper.getValue(DatabaseHelper.SettingKey.ScanMode));
            readerType = Integer.parseInt(dbHelper.getValue(DatabaseHelper.SettingKey.RFIDReader));
            powerLevel = Integer.parseInt(dbHelper.getValue(DatabaseHelper.SettingKey.PowerLevel));
        }
        // Builds the static handler that initReader hands to the inventory model, so this must
        // come before initReader.
        initModelHandler();
    }

    //model handler
    private void initModelHandler() {
        // Every message is forwarded with its what and obj to notifyHandler of the instance that
        // built this handler.
        genericModelHandler = new WeakHandler<ActivityAddNewAsset>(this) {
            @Override
            public void handleMessage(Message msg, ActivityAddNewAsset fragSettings) {
                ActivityAddNewAsset.this.notifyHandler(msg.what, msg.obj);
            }

        };
    }

    /**
     * what 3 carries a status string and refreshes the reader title. what 2 carries a reader
     * message ("BC:" barcode, tag EPC, "Battery:" level), passed to both tabs. A wrong payload type
     * is caught and logged.
     */
    void notifyHandler(int what, Object obj) {
        try {
            switch (what) {
                case 3:
                    Utils.showToast(this, ((String) obj));
                    // After a status message, the title and, when the reader is connected, its
                    // power setting are refreshed.
                    displayReaderState();
                    break;
                case 2:
                    String barcode = (String) obj;
                    detailsTab.onHandlerNotified(barcode);
                    attributesTab.onHandlerNotified(barcode);

                    break;
            }
        } catch (Exception e) {
            Helper.logDebug("ActivityAddNewAsset", "inside exception, e is " + e.getMessage());
        }
    }

    /**
     * Must follow initViews, since it needs the tab layout, the pager and the buttons.
     */
    private void bindUiElementsEvent() {
        setOnClickListeners();
        tab_layout.addOnTabSelectedListener(active_selected_tab_changed);
        bindFragmentsUiElements();
    }

    private void setOnClickListeners() {
        layoutSave.setOnClickListener(this);
        layoutCopy.setOnClickListener(this);
        layoutNew.setOnClickListener(this);
        tvShowRegistered.setOnClickListener(this);
        ivBack.setOnClickListener(this);
    }

    /**
     * The tabs are created here and kept in fields; the order they are added in makes Details page
     * 0 and Attributes page 1. The page listener moves the tab indicator when the user swipes, and
     * active_selected_tab_changed moves the pager when a tab is tapped.
     */
    private void bindFragmentsUiElements() {
        pagerAdapter = new AdapterVpAddNewAsset(getSupportFragmentManager());

        detailsTab = FrgAddAssetDetails.newInstance();
        attributesTab = FrgAddAssetAttributes.newInstance();

        pagerAdapter.addFrag(detailsTab, "Details");
        pagerAdapter.addFrag(attributesTab, "Attributes");
        pager.setAdapter(pagerAdapter);
        pager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tab_layout));
    }


    private void initViews() {
        layoutSave = findViewById(R.id.layoutSave);
        layoutCopy = findViewById(R.id.layoutCopy);
        layoutNew = findViewById(R.id.layoutNew);
        tab_layout = findViewById(R.id.tab_layout);
        tvTotalRegistered = findViewById(R.id.tvTotalRegistered);
        tvTotalFailed = findViewById(R.id.tvTotalFailed);
        pager = findViewById(R.id.pager);
        layoutRegistered = findViewById(R.id.layoutRegistered);
        tvShowRegistered = findViewById(R.id.tvShowRegistered);
        tvError = findViewById(R.id.tvError);
        ivBack = findViewById(R.id.ivBack);
        scanner = findViewById(R.id.scanner);
        wikiIcon = findViewById(R.id.wikiIcon);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;
            case R.id.layoutSave:
                //check input
                asset = DataHelper.joinDetailsAndAttributesTabsData(detailsTab.getAsset(), attributesTab.getData());
                if (checkInput()) {
                    //save
                    List<HHAsset> assets = new ArrayList<>();
                    // Resending a rejected or selected asset reuses its list index, so the
                    // response replaces its earlier entry in registeredAssets; otherwise a fresh
                    // index is used. Example: with listIndex at 3 the asset is sent as 3 and
                    // listIndex becomes 4.
                    if (useAssetListIndex) {
                        asset.setListIndex(currentAssetListIndex);
                        assets.add(asset);
                    } else {
                        asset.setListIndex(listIndex);
                        assets.add(asset);
                        listIndex++;
                    }

                    showDlgSave();
                    viewModel.repoSave(DataHelper.assetToRequest(assets, this), this, 4);
                    Helper.logDebug("ActivityAddNewAsset", "real list index is "+listIndex+" asset list index="+assets.get(0).getListIndex());
                    // Kept so that handleResultAssets can find the sent asset again by the list
                    // index in the response.
                    sentAssets.addAll(assets);
                    Helper.logDebug("ActivityAddNewAsset", "onSave,all assets size=" + registeredAssets.size());
                }
                break;
            case R.id.layoutCopy:
                asset = DataHelper.joinDetailsAndAttributesTabsData(detailsTab.getAsset(), attributesTab.getData());
                if (checkInput()) {
                    dlgCopyAsset = DlgCopyAsset.newInstance(new DlgCopyAsset.OnCopyListener() {
                        @Override
                        public void onCopy(int noOfTimes, boolean useList, List<String> list) {

                            // When resending, the original keeps whatever list index the merged
                            // asset carries; otherwise it takes a fresh one.
                            if (useAssetListIndex)
                                asset.setListIndex(asset.getListIndex());
                            else {
                                asset.setListIndex(listIndex);
                                listIndex++;
                            }

                            List<HHAsset> assets = new ArrayList<>();
                            assets.add(asset);
                            // The original is followed by noOfTimes clones, each with a new list
                            // index. A clone takes the i-th tag id when useList is set and the
                            // list has one, and an empty tag id otherwise. Example: listIndex 3,
                            // noOfTimes 2, list holding one tag: the original is 3, the clones are
                            // 4 and 5 (the second without a tag), and listIndex ends at 6.
                            for (int i = 0; i < noOfTimes; i++)
                                if (useList && list.size() > i)
                                    assets.add(cloneAsset(list.get(i)));
                                else
                                    assets.add(cloneAsset(""));

                            showDlgSave();
                            RequestRegisterAsset registerAsset = DataHelper.assetToRequest(assets, ActivityAddNewAsset.this);
                            viewModel.repoSave(registerAsset, ActivityAddNewAsset.this, 4);
                            sentAssets.addAll(assets);
                        }
                    });
                    // The dialog is given the original's tag id before it is shown.
                    dlgCopyAsset.setOriginalTagId(asset.getEpc());
                    dlgCopyAsset.show(getSupportFragmentManager(), "COPY");

                }
                break;
            case R.id.layoutNew:
                // Clearing asks for confirmation first, and only accepting calls clearAsset.
                DlgAsk.newInstance(getString(R.string.confirm), getString(R.string.Sure_to_clear_all_fields), getString(R.string.clear), getString(R.string.cancel), new DlgAsk.OnResponseListener() {
                    @Override
                    public void onAccept() {
                        clearAsset();
                    }
                }).show(getSupportFragmentManager(), "DELETE");
                break;
            case R.id.tvShowRegistered:
                // The sheet reports back through onAssetSelected and onSortChanged.
                BtmDlgRegisteredAssets.newInstance(registeredAssets, sort, this).show(getSupportFragmentManager(), "REGISTERED");
                break;

        }
    }

    /**
     * Hides the whole section until there is a result; the accepted and failed counts each show
     * only when above zero.
     */
    private void setTotalRegistered() {
        if (registeredAssets.size() == 0) {
            layoutRegistered.setVisibility(View.GONE);
        } else {
            layoutRegistered.setVisibility(View.VISIBLE);
            if (DataHelper.getValidCount(registeredAssets) > 0) {
                tvTotalRegistered.setVisibility(View.VISIBLE);
                tvTotalRegistered.setText(String.format(Locale.US, "Total Registered Assets : %d", DataHelper.getValidCount(registeredAssets)));
            } else {
                tvTotalRegistered.setVisibility(View.GONE);
            }

            if (DataHelper.getInvalidCount(registeredAssets) > 0) {
                tvTotalFailed.setVisibility(View.VISIBLE);
                tvTotalFailed.setText(String.format(Locale.US, "Asset with Errors : %d", DataHelper.getInvalidCount(registeredAssets)));
            } else {
                tvTotalFailed.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Checks run in order, and the first failure shows its message and stops. Any availability id
     * other than 1 needs a reason. A useful life value and its type must be both given or both
     * empty: a value without a type fails the last check, and a type without a value fails the one
     * before it.
     */
    private boolean checkInput() {
        if (!assetAuto && Helper.isNullOrEmpty(asset.getHhAssetId())) {
            Utils.showToast(this, getString(R.string.please_enter_asset_id));
            return false;
        } else if (asset.getLocationId() == null || asset.getLocationId().isEmpty()) {
            Utils.showToast(this, getString(R.string.please_enter_asset_location));
            return false;
        } else if (asset.getHhAssetType() == null || asset.getHhAssetType().isEmpty()) {
            Utils.showToast(this, getString(R.string.please_enter_asset_category));
            return false;
        } else if (asset.getAvailabilityId() != Integer.parseInt("1") && Helper.isNullOrEmpty(asset.getAvailabilityReasonId())) {
            Utils.showToast(this, getString(R.string.please_enter_ops_reason));
            return false;
        } else if (!Helper.isNullOrEmpty(asset.getUsedfulTypeId()) && Helper.isNullOrEmpty(asset.getUsedful())) {
            Utils.showToast(this, getString(R.string.please_enter_useful_life));
            return false;
        } else if (Helper.isNullOrEmpty(asset.getUsedfulTypeId()) && !Helper.isNullOrEmpty(asset.getUsedful())) {
            Utils.showToast(this, getString(R.string.please_enter_useful_life_type));
            return false;
        } else
            return true;
    }


    /**
     * A new blocking dialog is made on each save and kept in dlgSave so that the save observer can
     * dismiss it.
     */
    private void showDlgSave() {
        dlgSave = new CustomAlertDialog(this, 5);
        dlgSave.setTitleText("Connecting to Server...");
        dlgSave.setContentText("Saving asset");
        dlgSave.setCancelable(false);
        dlgSave.show();
    }

    /**
     * One dialog is reused for the whole upload chain, and only its text changes per image.
     * Example: isMultiple with count 2, imageCount 1 and imageTotal 3 shows "asset 2 image 1/3",
     * and a single asset shows "1/3". The title is set and the dialog shown only when it is not
     * already visible.
     */
    private void showDlgUploadImages( boolean isMultiple, int count, int imageCount, int imageTotal) {
        if (dlgUploadImages == null) {
           dlgUploadImages = new CustomAlertDialog(this, 5);
        }
        if (isMultiple)
            dlgUploadImages.setContentText(String.format(Locale.US,"asset %d image %d/%d",count,imageCount, imageTotal));
        else
            dlgUploadImages.setContentText(String.format(Locale.US,"%d/%d",imageCount, imageTotal));
        if (!dlgUploadImages.isShowing()){
            dlgUploadImages.setTitleText(getString(R.string.uploading_asset_images));
            dlgUploadImages.setCancelable(false);
            dlgUploadImages.show();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Helper.logDebug("ActivityAddNewAsset", "inside on activity result,request code is " + requestCode);
        switch (requestCode) {
            // Codes 10 and 20 connect the TSL reader from the returned intent and differ only in
            // the flag passed to connectToDevice; neither does anything unless the result is OK.
            case 10:
                if (resultCode == RESULT_OK) {
                    tslReader.connectToDevice(data, true);
                }
                break;
            case 20:
                if (resultCode == RESULT_OK) {
                    tslReader.connectToDevice(data, false);
                }
                break;
            case 30:
                // When the request to enable Bluetooth returns
                if (resultCode != RESULT_OK) {
                    // User did not enable Bluetooth or an error occurred
                    tslReader.bluetoothNotAvailableError("Bluetooth was not enabled\nApplication Quitting...");
                }
                break;
            // Codes 1 to 3 are passed to ATRfidManager on success, and 2 and 3 also show a
            // connecting toast.
            case 1:
            case 2:
            case 3:
                if (resultCode == RESULT_OK) {
                    ATRfidManager.onActivityResult(requestCode, resultCode, data);
                    if ((requestCode == 2) || (requestCode == 3)) {
                        if (resultCode == RESULT_OK) {
                            Toast.makeText(this, "Connecting...", Toast.LENGTH_LONG).show();
                        }
                    }
                }
                break;
            // A picked gallery image is cropped first: UCrop writes to a new jpg file and returns
            // under the cropped request code.
            case Constants.REQUEST_CODE_ADD_IMAGE_GALLERY:
                if (resultCode == RESULT_OK && data != null) {
                    Helper.logDebug("ActivityAddNewAsset", "inside on activity result if");
                    Uri selectedImageUri = data.getData();
                    File file = null;
                    try {
                        file = Helper.saveImageFile(".jpg", this);

                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    UCrop.of(selectedImageUri, Uri.fromFile(file))
                            .start(this, Constants.REQUEST_CODE_ADD_IMAGE_CROPPED);
                }
                break;
            case Constants.REQUEST_CODE_ADD_IMAGE_CROPPED:
                // The cropped file becomes an unsynced AssetImage with its local path, which the
                // upload chain later reads through getLocalPath.
                if (resultCode == RESULT_OK && data != null) {
                    final Uri resultUri = UCrop.getOutput(data);
                    AssetImage assetImage = new AssetImage();
                    assetImage.setImageUri(resultUri);
                    assetImage.setImageData(assetImage.getImageUri().toString());
                    assetImage.setSynced(false);
                    try {
                        assetImage.setLocalPath(FileUtil.from(this, resultUri).getAbsolutePath());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    detailsTab.addImage(assetImage);

                }
                break;

            case Constants.REQUEST_CODE_SCAN_MODEL:
            case Constants.REQUEST_CODE_SCAN_TAG_ID:
            case Constants.REQUEST_CODE_SCAN_SN:
            case Constants.REQUEST_CODE_SCAN_ASSET_ID:
                // All four scan codes share the parsing. The request code is passed on so the
                // details tab knows which field the scan fills. A null content, as when the scan
                // is cancelled, is ignored.
                if (resultCode == RESULT_OK) {
                    IntentResult result = IntentIntegrator.parseActivityResult(resultCode, data);
                    if (result != null) {
                        String contents = result.getContents();
                        if (contents != null) {
                            detailsTab.setScanResult(contents, requestCode);
                        }
                    } else {
                        Utils.showToast(this, "No scan data received!");
                    }
                }
                break;
            case Constants.REQUEST_CODE_ADD_IMAGE_CAMERA:
                // The camera photo is cropped into a new file like a gallery pick, and cameraUri
                // is cleared so a later result cannot reuse it.
                if (resultCode == RESULT_OK && cameraUri!=null) {

                    File file2 = null;
                    try {
                        file2 = Helper.saveImageFile(".jpg", this);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    Uri imageStoreUri2 = Uri.fromFile(file2);
                    UCrop.of(cameraUri, imageStoreUri2)
                            .start(this, Constants.REQUEST_CODE_ADD_IMAGE_CROPPED);
                    cameraUri = null;
                }

                // The details tab scrolls to the bottom half a second later, whatever the result.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        detailsTab.scrollToBottom();
                    }
                }, 500);
                break;

        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Tapping a tab moves the pager; the reverse direction is handled by the page listener added
     * in bindFragmentsUiElements.
     */
    private TabLayout.OnTabSelectedListener active_selected_tab_changed = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            pager.setCurrentItem(tab.getPosition());
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

    public void updateAttributes(List<Attribute> data) {
        attributesTab.updateAttributes(data);
    }

    public void setAssetAuto(boolean assetAuto) {
        this.assetAuto = assetAuto;
    }

    /**
     * Builds the title from the commander and, when connected, applies powerLevel and pushes the
     * configuration. A connected reader is stored in the shared repository, where initReader of a
     * later instance can reuse it.
     */
    private void displayReaderState() {
        boolean bConnected = false;
        String title = "";
        if (readerType == 5001) {
            title = "Reader: ";
            if (tslReader.getCommander().isConnected()) {
                title += tslReader.getCommander().getConnectedDeviceName();
            } else {
                title += "Disconnected";
            }
            bConnected = tslReader.getCommander().isConnected();
            if (bConnected) {
                mModel.getCommand().setOutputPower(powerLevel);
                mModel.updateConfiguration();
            }
        }
        setTitle(title);
        if (bConnected) {
            sharedRespository.TSLDevice = tslReader;
        }
    }

    /**
     * Copies the form asset, falling back to an empty asset if cloning is not supported. Each
     * clone takes the next list index.
     */
    private HHAsset cloneAsset(String epc) {
        HHAsset cloneAsset;
        try {
            cloneAsset = asset.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            cloneAsset = new HHAsset();
        }

        cloneAsset.setListIndex(listIndex);
        cloneAsset.setEpc(epc);
        listIndex++;

        return cloneAsset;
    }

    /**
     * Linear search of registeredAssets by list index.
     */
    private boolean alreadyInRegisteredAssets(int listIndex) {
        for (int i = 0; i < registeredAssets.size(); i++)
            if (registeredAssets.get(i).getListIndex() == listIndex)
                return true;
        return false;
    }

    /**
     * Removes matching entries so that a fresh result can take their place.
     */
    private void removeAssetByListIndex(int listIndex) {
        for (int i = 0; i < registeredAssets.size(); i++)
            if (registeredAssets.get(i).getListIndex() == listIndex)
                registeredAssets.remove(i);
    }

    /**
     * Merges the latest response into registeredAssets. Each accepted or rejected entry replaces
     * any earlier entry with its list index, and is built from the sent asset with that index, or
     * from an empty asset when none was sent under it.
     */
    private void handleResultAssets() {
        for (int i = 0; i < tempValidAssets.size(); i++) {

            if (alreadyInRegisteredAssets(tempValidAssets.get(i).ListIndex)) {
                removeAssetByListIndex(tempValidAssets.get(i).ListIndex);
            }

            HHAsset savedAsset = getSentAssetByListIndex(tempValidAssets.get(i).ListIndex);
            savedAsset.setResponseAsset(DataHelper.getValidAssetResponse(tempValidAssets.get(i)));

            // Uploaded images replace the saved asset's unsynced ones: its synced images are kept
            // and the new ones appended, or the uploaded list is used as it is.
            if (tempValidAssets.get(i).images != null && tempValidAssets.get(i).images.size() != 0) {
                if (savedAsset.getImages() != null && savedAsset.getImages().size() != 0) {
                    savedAsset.setImages(DataHelper.getSyncedImages(savedAsset));
                    savedAsset.getImages().addAll(tempValidAssets.get(i).images);
                } else
                    savedAsset.setImages(tempValidAssets.get(i).images);
            }

            // A non-empty description from the server overrides the local one, and an empty asset
            // id, as with an automatic id, is filled from the response.
            if (!Helper.isNullOrEmpty(tempValidAssets.get(i).description)) {
                savedAsset.setDescription(tempValidAssets.get(i).description);
            }

            if (Helper.isNullOrEmpty(savedAsset.getHhAssetId())) {
                savedAsset.setHhAssetId(DataHelper.getValidAssetResponse(tempValidAssets.get(i)).getAssetId());
            }

            registeredAssets.add(savedAsset);
        }

        for (int i = 0; i < tempInvalidAssets.size(); i++) {

            if (alreadyInRegisteredAssets(Math.toIntExact(tempInvalidAssets.get(i).ListIndex))) {
                removeAssetByListIndex(Math.toIntExact(tempInvalidAssets.get(i).ListIndex));
            }
            HHAsset savedAsset = getSentAssetByListIndex(Math.toIntExact(tempInvalidAssets.get(i).ListIndex));
            savedAsset.setResponseAsset(DataHelper.getInvalidAssetResponse(tempInvalidAssets.get(i)));
            // A rejected asset always takes its asset id from the error response.
            savedAsset.setHhAssetId(DataHelper.getInvalidAssetResponse(tempInvalidAssets.get(i)).getAssetId());
            registeredAssets.add(savedAsset);
        }

        // Exactly one rejection loads that asset back into the details tab and marks its list
        // index for reuse, so the next save resends it. Any other outcome clears the form, which
        // also empties both response lists, so the error check below then hides the message.
        if (tempInvalidAssets.size() == 1) {
            detailsTab.setParameters(DataHelper.getRegisteredAssetByListIndex(registeredAssets,Math.toIntExact( tempInvalidAssets.get(0).ListIndex)));
            detailsTab.scrollToTop();
            useAssetListIndex = true;
            currentAssetListIndex = Math.toIntExact(tempInvalidAssets.get(0).ListIndex);
        }

        else
           clearAsset();
        setTotalRegistered();

        // The error text shows only when the first rejection has the same asset id as the form
        // asset.
        if (tempInvalidAssets.size() > 0 && Helper.areTwoStringsTheSame(asset.getHhAssetId(), tempInvalidAssets.get(0).HHAssetID)) {
            setTvError(tempInvalidAssets.size(),DataHelper.getInvalidAssetMessage(tempInvalidAssets.get(0).ValidationErrors));
            Helper.logDebug("ActivityAddNewAsset", "inside tv error shown");
        }
        else {
            setTvError(0, "");
            Helper.logDebug("ActivityAddNewAsset", "inside tv error hidden");
        }

    }

    /**
     * A count of 0 hides the error view, and any other count shows it with the message.
     */
    public void setTvError(int count, String msg) {
        int visibility = count == 0 ? View.GONE : View.VISIBLE;
        tvError.setVisibility(visibility);
        tvError.setText(msg);
    }

    /**
     * Returns the last sent asset with this list index, which is the most recent send, or a new
     * empty asset when none matches.
     */
    public HHAsset getSentAssetByListIndex(int listIndex) {
        HHAsset asset = new HHAsset();
        for (int i = 0; i < sentAssets.size(); i++) {
            if (sentAssets.get(i).getListIndex() == listIndex) {
                asset = sentAssets.get(i);
            }
        }
        return asset;
    }

    private void setParameters(HHAsset asset) {
        attributesTab.setParameters(DataHelper.assetToAttributeTabData(asset));
        detailsTab.setParameters(asset);
    }

    /**
     * Loads a registered asset into both tabs for editing. The next save reuses its list index,
     * and a one-asset success is reported as an update.
     */
    @Override
    public void onAssetSelected(HHAsset asset) {
        useAssetListIndex = true;
        currentAssetListIndex = asset.getListIndex();
        setParameters(asset);
        thisAssetId = asset.getHhAssetId();
    }

    @Override
    public void onSortChanged(Sort sort) {
        this.sort = sort;
    }

    public List<HHAsset> getRegisteredAssets() {
        return registeredAssets;
    }

    /**
     * False when no reader was set up, as for reader types other than 5001.
     */
    @Override
    public boolean isTslReaderConnected() {
        return tslReader != null && tslReader.isConnected();
    }
}
