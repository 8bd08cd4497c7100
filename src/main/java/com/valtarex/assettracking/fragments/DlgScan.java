/*
 * Shows a dialog that collects up to a requested number of unique tag IDs. The IDs come from ZXing
 * barcode scans, from text typed or pushed into the barcode field, and from whichever RFID reader
 * the stored settings select. On view creation the settings are read, and the chosen reader is
 * borrowed from the shared repository or built new. Its handler or event listener is swapped for
 * this dialog's, and onDismiss swaps it back. Every candidate ID passes through addTag, which
 * rejects IDs that are already registered, equal to the original tag ID, or already listed, and
 * stops at the quantity. Saving hands the count and the list to the OnScanResultListener.
 */
package com.valtarex.assettracking.fragments;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.valtarex.activity.ActivityAddNewAsset;
import com.valtarex.adapters.AdapterRvScannedTag;
import com.valtarex.adapters.OnHandleClickListener;
import com.valtarex.adapters.OnZebraEventListener;
import com.valtarex.adapters.Utils;
import com.valtarex.alertdialog.CustomAlertDialog;
import com.valtarex.assettracking.Application;
import com.valtarex.assettracking.R;
import com.valtarex.assettracking.RFIDSetup;
import com.valtarex.db.DatabaseHelper;
import com.valtarex.db.ItemRegisterRepository;
import com.valtarex.dialogs.SettingsDialog;
import com.valtarex.helper.Helper;
import com.valtarex.models.InventoryModel;
import com.valtarex.models.RFBlaster;
import com.valtarex.models.TSLReader;
import com.valtarex.models.ZebraReader;
import com.valtarex.sync.sharedRespository;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.uk.tsl.rfid.WeakHandler;
import com.uk.tsl.rfid.asciiprotocol.AsciiCommander;
import com.uk.tsl.rfid.asciiprotocol.responders.LoggerResponder;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Acts as its own click listener for the five controls wired in setOnClickListeners. Quantity and
 * listener live only in fields set by the two-argument constructor, so an instance built with the
 * no-argument constructor has quantity 0 and no listener.
 */
public class DlgScan extends DialogFragment implements View.OnClickListener {
    private TextView lblCount;
    private LinearLayout layoutBarcode;
    private EditText etBarcode;
    private RecyclerView rvTagIds;
    private LinearLayout layoutCopy;
    private LinearLayout layoutClearAll;
    private ImageView ivScan;
    private ImageView ivReaderState;
    private ImageView ivOptions;

    private Context context;

    private AdapterRvScannedTag adapterScanner;

    /**
     * Target number of tags: addTag stops adding once the adapter holds this many, and checkInput
     * compares against it before saving. A confirmed partial save lowers it to the scanned count.
     */
    private int quantity;

    /**
     * Tag ID the caller marks as off limits through setOriginalTagId, and addTag refuses a scan
     * equal to it. While it is null, equals never matches because the scanned string is not null.
     */
    private String originalTagId;
    private ItemRegisterRepository registerRepo;
    private OnScanResultListener listener;
    private DatabaseHelper dbHelper;

    /**
     * Read from settings in setPrerequisites; displayReaderState passes its negation to the
     * reader's ChangeMode.
     */
    private boolean scanMode = true;
    private int powerLevel;
    /**
     * Reader selector from settings: 5000, 5001 and 5002 pick the RFBlaster, TSL and Zebra
     * branches in initReader, displayReaderState, onDismiss and the settings dialog. With any
     * other value no reader is set up and the state icon shows OFF.
     */
    private int readerType;
    private RFBlaster mReader = null;
    private TSLReader tslReader;
    private InventoryModel mModel;
    private ZebraReader zebraReader;

    /**
     * Both forward reader events to notifyHandler: the weak handler on the RFBlaster and TSL
     * paths, the event listener on the Zebra path.
     */
    private WeakHandler<DlgScan> genericModelHandler;
    private OnZebraEventListener zebraEventListener;
    // the host screen's, put back on dismiss
    private Handler previousHandler;
    private OnZebraEventListener previousListener;

    public DlgScan() {
    }

    /**
     * The only constructor that sets quantity and listener; newInstance delegates to it.
     */
    public DlgScan(int quantity, OnScanResultListener listener) {
        this.quantity = quantity;
        this.listener = listener;
    }

    public static DlgScan newInstance(int quantity, OnScanResultListener listener) {
        return new DlgScan(quantity, listener);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Re-created by the system: the quantity and the listener were not kept, so the dialog closes.
        if (savedInstanceState != null) dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The window is made transparent and title-less so the layout's own background shows.
        // requestFeature has to run before the dialog's content is set, which is why this happens
        // here rather than later.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        return inflater.inflate(R.layout.dlg_scan, container, false);
    }

    /**
     * Hands the reader back to the screen beneath, whose handler or listener initReader replaced.
     */
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (readerType == 5000) mReader.setHandler(previousHandler);
        else if (readerType == 5001) mModel.setHandler(previousHandler);
        else if (readerType == 5002) Application.mEventListener = previousListener;
    }

    @Override
    public void onStart() {
        if (getDialog() != null && getDialog().getWindow() != null) {
            // Width is 85% of Helper.width(context), truncated by integer division; for example,
            // 1080 gives 1080 * 85 / 100 = 918.
            getDialog().getWindow().setLayout(Helper.width(context) * 85 / 100,
                    WindowManager.LayoutParams.WRAP_CONTENT);
        }
        super.onStart();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters. initViews comes first because displayReaderState, reached from
        // initReader, colours ivReaderState. setPrerequisites must precede initReader because it
        // loads readerType and builds the handler and listener that initReader installs.
        // setTagIdsAdapter must precede setCountText, which reads the adapter's count.
        initViews(view);
        setPrerequisites();
        initReader();
        setTagIdsAdapter();
        setOnClickListeners();
        setCountText();
        setEtBarcodeTextWatcher();
    }

    private void setPrerequisites() {
        // Settings are loaded only once per instance, guarded by dbHelper, while the handler and
        // listener are rebuilt on every call. Integer.parseInt throws NumberFormatException if a
        // stored reader or power value is not numeric.
        if (dbHelper == null) {
            dbHelper = DatabaseHelper.getInstance(context);
            registerRepo = new ItemRegisterRepository(dbHelper);

            scanMode = Boolean.parseBoolean(dbHelper.getValue(DatabaseHelper.SettingKey.ScanMode));
            readerType = Integer.parseInt(dbHelper.getValue(DatabaseHelper.SettingKey.RFIDReader));
            powerLevel = Integer.parseInt(dbHelper.getValue(DatabaseHelper.SettingKey.PowerLevel));
        }
        // WeakHandler delivers each message together with this dialog; handleMessage ignores the
        // dlg argument and calls notifyHandler directly.
        this.genericModelHandler = new WeakHandler<DlgScan>(this) {
            @Override
            public void handleMessage(Message msg, DlgScan dlg) {
                notifyHandler(msg.what, msg.obj);
            }
        };
        zebraEventListener = new OnZebraEventListener() {
            @Override
            public void handleMessage(int what, String message) {
                notifyHandler(what, message);
            }
        };
    }

    private void initReader() {
        if (readerType == 5000) {           // RFBlaster reader
            // Reuses the RFBlaster cached in sharedRespository, recreating its underlying reader,
            // or builds a new one. displayReaderState writes it back to the repository once
            // connected.
            mReader = sharedRespository.RFBlasterDevice;
            if (mReader == null)
                mReader = new RFBlaster(context);
            else
                mReader.createReader();

            // The old handler is saved before being replaced so that onDismiss can restore it.
            previousHandler = mReader.getHandler();
            mReader.setHandler(genericModelHandler);
            mReader.mPowerRange = mReader.getReader().getPowerGainRange();

            displayReaderState();
        } else if (readerType == 5001) {    // TSL reader
            // Establish the connection
            AsciiCommander commander = null;
            // A cached TSL commander is kept only if isConnected() returns without throwing; its
            // boolean result is not checked here. Otherwise a new TSLReader is built, and a reused
            // one is given this dialog's context.
            if (sharedRespository.TSLDevice != null) {
                commander = sharedRespository.TSLDevice.getCommander();
                try {
                    commander.isConnected();
                } catch (Exception ex) {
                    commander = null;
                }
            }

            if (commander == null) {
                tslReader = new TSLReader(context, false);
            } else {
                tslReader = sharedRespository.TSLDevice;
                tslReader.changeContext(context);
            }
            commander = tslReader.getCommander();

            // Adds a LoggerResponder and the synchronous responder to whichever commander is now
            // in use.
            commander.addResponder(new LoggerResponder());
            commander.addSynchronousResponder();

            // InventoryModel is a shared instance, so its previous handler is saved before this
            // dialog's commander and handler are set on it.
            mModel = InventoryModel.getInstance();
            previousHandler = mModel.getHandler();
            mModel.setCommander(tslReader.getCommander());
            mModel.setHandler(genericModelHandler);
            displayReaderState();
        } else if (readerType == 5002) {    // Zebra reader
            // The Zebra path always builds a new ZebraReader and takes over the global
            // Application.mEventListener, keeping the previous one for onDismiss.
            zebraReader = new ZebraReader(context);
            previousListener = Application.mEventListener;
            Application.mEventListener = zebraEventListener;
            displayReaderState();
        }
    }

    /**
     * Only message code 3 has a visible effect: its payload is shown as a toast and the reader
     * state is refreshed. Any exception, such as a ClassCastException when the payload is not a
     * String, is caught and logged.
     */
    void notifyHandler(int what, Object obj) {
        try {
            switch (what) {
                // Notify the user of messages from the commander
                case 3:
                    Utils.showToast(context, (String) obj);
                    displayReaderState();
                    break;

                case 2:
                    String message = (String) obj;
                    break;

                default:

                    break;
            }
        } catch (Exception e) {
            Helper.logDebug("ActivityAddNewAsset", "inside exception, e is " + e.getMessage());
        }
    }

    /**
     * Pushes the stored power level and inverted scanMode to whichever reader initReader set up,
     * if it is connected.
     */
    private void displayReaderState() {
        boolean isTagButtonEnabled = false, response = false;

        // In both branches isTagButtonEnabled ends up equal to IsConnected, so response reflects
        // the connection. Setup calls are made only when connected, and an exception from them is
        // printed without changing the icon state.
        if (readerType == 5000) {
            // mReader is the reader initReader set up, whose handler onDismiss hands back.
            mReader.setHandler(genericModelHandler);
            mReader.mPowerRange = mReader.getReader().getPowerGainRange();

            if (!mReader.IsConnected)
                isTagButtonEnabled = false;
            else {
                String mAddress = mReader.getReader().getAddress();

                isTagButtonEnabled = mReader.IsConnected;

            }
            if (mReader.IsConnected)
                try {
                    mReader.getReader().setUseKeyAction(true);
                    mReader.getReader().setContinuousMode(true);
                    mReader.setPowerGain(powerLevel);
                    mReader.ChangeMode(scanMode == false);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            response = isTagButtonEnabled;
        } else if (readerType == 5001) {
            String mBluetoothAddress = "";

            // For TSL, power is applied through the model's command and pushed with
            // updateConfiguration; scanMode is not sent on this path.
            if (tslReader.getCommander().isConnected()) {
                mBluetoothAddress = tslReader.getCommander().getConnectedDeviceName();
            }
            response = tslReader.getCommander().isConnected();
            if (response) {
                mModel.getCommand().setOutputPower(powerLevel);
                mModel.updateConfiguration();
            }

        } else if (readerType == 5002) {
            // For Zebra, the connection is read from Application.mConnectedReader, but power and
            // mode are sent to zebraReader whether it is connected or not.
            isTagButtonEnabled = Application.mConnectedReader != null && Application.mConnectedReader.isConnected();

            response = isTagButtonEnabled;
            zebraReader.updatePowerSetting(powerLevel);
            zebraReader.ChangeMode(scanMode == false);
        }
        // On success both reader fields are written to the repository, including whichever one
        // this path left null. The icon's tag records "ON" or "OFF" alongside its colour.
        if (response) {
            sharedRespository.RFBlasterDevice = mReader;
            sharedRespository.TSLDevice = tslReader;
            ivReaderState.setColorFilter(ContextCompat.getColor(context, R.color.bluetooth_active));
            ivReaderState.setTag("ON");
        } else {
            ivReaderState.setColorFilter(ContextCompat.getColor(context, R.color.white));
            ivReaderState.setTag("OFF");
        }
    }

    /**
     * Debounces the barcode field. Each edit cancels the pending timer, and non-empty text
     * schedules a new one. 2000 ms after the last change, the text minus newlines goes to addTag
     * and the field is cleared.
     */
    private void setEtBarcodeTextWatcher() {
        etBarcode.addTextChangedListener(new TextWatcher() {
            private Timer timer = new Timer();

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (timer != null)
                    timer.cancel();
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(final Editable s) {
                if (!s.toString().isEmpty()) {
                    timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            ((ActivityAddNewAsset) context).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    String scannedString = etBarcode.getText().toString().replace("\n", "");
                                    addTag(scannedString, false);
                                    // Clearing the field fires afterTextChanged with empty text,
                                    // which schedules nothing, so the cycle ends here.
                                    etBarcode.setText("");
                                    timer.cancel();
                                }
                            });

                        }
                    }, 2000);
                }
            }
        });
    }

    private void setCountText() {
        // For example, 2 scanned of 5 requested shows "2 of 5"; Locale.US fixes the digit format.
        lblCount.setText(String.format(Locale.US, "%d of %d", adapterScanner.getItemCount(), quantity));
    }

    private void setOnClickListeners() {
        layoutCopy.setOnClickListener(this);
        layoutClearAll.setOnClickListener(this);
        ivScan.setOnClickListener(this);
        ivReaderState.setOnClickListener(this);
        ivOptions.setOnClickListener(this);
    }

    private void initViews(View view) {
        lblCount = view.findViewById(R.id.lblCount);
        layoutBarcode = view.findViewById(R.id.layoutBarcode);
        etBarcode = view.findViewById(R.id.txtBarcode);
        rvTagIds = view.findViewById(R.id.rvTagIds);
        layoutCopy = view.findViewById(R.id.layoutCopy);
        layoutClearAll = view.findViewById(R.id.layoutClearAll);
        ivScan = view.findViewById(R.id.ivScan);
        ivReaderState = view.findViewById(R.id.ivReaderState);
        ivOptions = view.findViewById(R.id.ivOptions);
    }

    private void showHideBarcode() {
    }

    /**
     * Returns true only when the count has reached quantity. With nothing scanned it toasts and
     * blocks. With a partial list it opens DlgConfirmScanCancellation and returns false, leaving
     * the outcome to that dialog's callback.
     */
    private boolean checkInput() {
        if (adapterScanner.getItemCount() == 0) {
            Utils.showToast(context, getString(R.string.no_tag_id_scanned));
            return false;
        } else if (adapterScanner.getItemCount() < quantity) {
            // show remaining tags dialog
            DlgConfirmScanCancellation.newInstance(quantity, adapterScanner.getItemCount(), new DlgConfirmScanCancellation.ScanCancellationResultListener() {
                @Override
                public void onScanCancellationResult(int selection) {
                    switch (selection) {
                        case 1:    // cancel dialog
                            dismiss();
                            break;
                        // A confirmed partial save reports the scanned count rather than the
                        // requested one; for example, 3 of 5 scanned calls onSave(3, list).
                        case 2:    // save
                            dismiss();
                            quantity = adapterScanner.getItemCount();
                            listener.onSave(quantity, adapterScanner.getData());
                            break;
                        default:
                    }
                }
            }).show(getChildFragmentManager(), "CONFIRM_CANCELLATION");
            return false;
        } else {
            return true;
        }
    }

    private void setTagIdsAdapter() {
        // After a removal, the label is rebuilt from a format string stored in lblCount's tag. It
        // uses the new size and the third space-separated word of the current text, which
        // setCountText makes the quantity.
        adapterScanner = new AdapterRvScannedTag(new ArrayList<>(), new AdapterRvScannedTag.TagRemoveListener() {
            @Override
            public void onRemove() {
                String[] split = lblCount.getText().toString().split(" ");
                lblCount.setText(String.format(lblCount.getTag().toString(), String.valueOf(adapterScanner.getData().size()), split[2]));
            }
        });
        rvTagIds.setAdapter(adapterScanner);
        Helper.recyclerViewDividerOnDark(rvTagIds, context);
    }

    @Override
    public void onClick(View v) {
        // Copy saves only when checkInput passes, and it dismisses before notifying the listener.
        switch (v.getId()) {
            case R.id.layoutCopy:
                if (checkInput()) {
                    dismiss();
                    listener.onSave(quantity, adapterScanner.getData());
                }

                break;
            case R.id.layoutClearAll:
                if (adapterScanner.getData().size() != 0) {
                    new CustomAlertDialog(context, 3)
                            .setTitleText("Confirm")
                            .setContentText("Clear all scanned tags?")
                            .showCancelButton(true)
                            .setConfirmText("Yes")
                            .setConfirmClickListener(new CustomAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(CustomAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.dismissWithAnimation();
                                    adapterScanner.clear();
                                    // Same rebuild as after a single removal, with the count fixed
                                    // at "0" and the quantity taken from the third word of the
                                    // label.
                                    String[] split = lblCount.getText().toString().split(" ");
                                    lblCount.setText(String.format(lblCount.getTag().toString(), "0", split[2]));
                                    Utils.showToast(context, getString(R.string.scanned_tags_cleared_successfully));
                                }
                            })
                            .setCancelText("No")
                            .setCancelClickListener(new CustomAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(CustomAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.cancel();
                                }
                            })
                            .show();
                } else
                    Utils.showToast(context, getString(R.string.no_tag_scanned));

                break;
            case R.id.ivScan:
                // A barcode scan starts only while fewer than quantity tags are held.
                // forSupportFragment routes the result back to this fragment's onActivityResult.
                if (quantity > adapterScanner.getItemCount()) {
                    IntentIntegrator integrator = IntentIntegrator.forSupportFragment(this);
                    integrator.initiateScan();
                } else
                    Utils.showToast(context, getString(R.string.all_needed_tags_are_scanned));
                break;
            case R.id.ivReaderState:
                // The settings dialog receives the current power and mode plus the reader matching
                // readerType; its click callback only logs.
                SettingsDialog dialog = new SettingsDialog(powerLevel, scanMode, new OnHandleClickListener() {
                    @Override
                    public void handleItem(int viewId, List<String> tags) {
                        Helper.logDebug("ActivityAddNewAsset", "inside settings dialog handle click listener," +
                                "request code is " + viewId + " params is " + tags.toString());
                    }
                });

                if (readerType == 5000) {
                    dialog.initRFBlaster(mReader);
                } else if (readerType == 5001) {
                    dialog.initTSLReader(tslReader, mModel);
                } else if (readerType == 5002) {
                    dialog.initZebraReader(zebraReader);
                }
                dialog.create(context, v);
                break;
            case R.id.ivOptions:
                startActivity(new Intent(context, RFIDSetup.class));
                break;
            default:

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        Helper.logDebug("DlgScan", "inside on activity result,is data null?" + (intent == null));

        // After each barcode result, scanning restarts automatically while tags are still short of
        // quantity, so several tags are read in one loop. A null intent ends the loop.
        if (intent != null) {
            IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
            if (scanResult != null && scanResult.getContents() != null) {
                addTag(scanResult.getContents(), true);
            }
            if ((quantity - adapterScanner.getItemCount() > 0))
                IntentIntegrator.forSupportFragment(this).initiateScan();
        }
    }

    /**
     * Checks run in order: already registered in the repository, equal to originalTagId, quantity
     * reached, already in this list. Only a tag passing all four is added and the label refreshed.
     * The barcode-field path passes showToastOnSuccess as false, the camera path as true.
     */
    private void addTag(String scannedString, boolean showToastOnSuccess) {
        if (registerRepo.isTagIDPresent(scannedString))
            Utils.showToast(context, "Duplicate Tag ID\nPlease scan a different tag");
        else if (scannedString.equals(originalTagId))
            Utils.showToast(context, "Duplicate Tag ID");
        else if (adapterScanner.getItemCount() != quantity) {
            if (!adapterScanner.getData().contains(scannedString)) {
                adapterScanner.add(scannedString);
                setCountText();
                if (showToastOnSuccess)
                    Utils.showToast(context, "Tag scanned Successfully");
            } else
                Utils.showToast(context, "This tag already scanned\nPlease scan a different tag");

        } else
            Utils.showToast(context, getString(R.string.all_needed_tags_are_scanned));
    }

    /**
     * Receives the final count and the adapter's list once the user saves.
     */
    public interface OnScanResultListener {
        void onSave(int quantity, List<String> data);
    }

    /**
     * Non-empty text is put into the barcode field, so it goes through the same 2000 ms debounce
     * and addTag as typed input.
     */
    public void setScanResult(String extraString) {
        if (!Helper.isNullOrEmpty(extraString))
            etBarcode.setText(extraString);
        else
            Utils.showToast(context, "No scan data received!");
    }

    /**
     * Should be set before scans arrive, since addTag compares only against the value held at that
     * moment.
     */
    public void setOriginalTagId(String originalTagId) {
        this.originalTagId = originalTagId;
    }
}
