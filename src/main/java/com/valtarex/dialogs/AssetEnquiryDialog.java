/*
 * Runs a full-screen asset enquiry screen with two views: a search form and a tabbed details
 * editor. A search posts one of three criteria to the server in the background. A single match
 * switches to the details view, filled by BindListBoxes and then Rebind, while several matches
 * open a list dialog that reports the choice to the OnHandleClickListener. Save posts the edited
 * fields back and then uploads any images not yet marked synced. The location and category fields
 * open tree pickers, built in the background into three parallel lists that onClickCheckBox later
 * reads through selectedControl. Reader and options actions go to the host as string commands
 * through handleItem.
 */
package com.valtarex.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.valtarex.adapters.AssetList;
import com.valtarex.adapters.AttributeList;
import com.valtarex.adapters.GPSTracker;
import com.valtarex.adapters.HorizontalListView;
import com.valtarex.adapters.ImageNewAssetsAdapter;
import com.valtarex.adapters.ItemConditionAdapter;
import com.valtarex.adapters.ItemStatusAdapter;
import com.valtarex.adapters.OnHandleClickListener;
import com.valtarex.adapters.OnHandleImageListener;
import com.valtarex.adapters.Utils;
import com.valtarex.alertdialog.CustomAlertDialog;
import com.valtarex.assettracking.R;
import com.valtarex.db.DatabaseHelper;
import com.valtarex.db.HHItemStatusRepository;
import com.valtarex.db.ItemConditionRepository;
import com.valtarex.db.ItemRegisterRepository;
import com.valtarex.db.SpecificationRepository;
import com.valtarex.db.UserRepository;
import com.valtarex.db.inv_LocationRepository;
import com.valtarex.helper.Constants;
import com.valtarex.image.ImageLoader;
import com.valtarex.sync.AffixLabelsSearch;
import com.valtarex.sync.AssetImage;
import com.valtarex.sync.AssetInquiry;
import com.valtarex.sync.AssetInquiryResponse;
import com.valtarex.sync.AssetInquiryUpdate;
import com.valtarex.sync.AssetServiceResponse;
import com.valtarex.sync.Attribute;
import com.valtarex.sync.HHItemStatus;
import com.valtarex.sync.Inv_ImportCapturedAssetAttributes;
import com.valtarex.sync.ItemCondition;
import com.valtarex.sync.User;
import com.valtarex.sync.WebService;
import com.valtarex.sync.inv_ItemType;
import com.valtarex.sync.inv_Location;
import com.valtarex.sync.sharedRespository;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Queue;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import pl.polidea.treeview.InMemoryTreeStateManager;
import pl.polidea.treeview.SimpleStandardAdapter;
import pl.polidea.treeview.TreeBuilder;
import pl.polidea.treeview.TreeStateManager;
import pl.polidea.treeview.TreeViewList;

/**
 * Acts as the click listener for every button wired in create and as the touch listener for the
 * three picker fields, so one instance owns all the widget state below and routes events by view
 * id.
 */
public class AssetEnquiryDialog

        implements View.OnClickListener, View.OnTouchListener {
    /**
     * dialog is the full-screen window built in create; ShowFoundItem later swaps its content.
     * detailsDialog exists only while several search matches are listed.
     */
    public Dialog dialog, detailsDialog;
    /**
     * Written only by SetView, which also switches which of viewSearch and viewMain is visible, so
     * the two always agree.
     */
    public int _state = 0;//0 - search asset, 1 - edit inquired asset
    LinearLayout viewMain, viewSearch;
    /**
     * Passed to every SimpleStandardAdapter built by the tree tasks, so the same set object is
     * reused across pickers.
     */
    private final Set<Long> selected = new HashSet<Long>();
    /**
     * Replaced with a fresh in-memory manager each time a location or category tree is built.
     */
    private TreeStateManager<Long> manager = null;
    private TreeViewList treeView;
    private SimpleStandardAdapter simpleAdapter;
    private Uri mCropImageUri;
    /**
     * ListData, ListIds and tempList are parallel lists: index i holds the display name, the id
     * and the depth (as a string) of the i-th node in depth-first order. The tree builder uses i
     * itself as the node id, which is how the adapter maps a tree node back to its name and id.
     */
    ArrayList<String> ListData;
    ArrayList<String> ListIds;
    ArrayList<String> tempList;
    /**
     * Set in onTouch before a picker task starts and read in onClickCheckBox to decide which field
     * receives the chosen node.
     */
    int selectedControl = 0;//0 - nothing, 2 - Assigned Location, 3 - Current Location, 4 - Category
    /**
     * Holds the tree picker dialog shown by the last tree task; onClickCheckBox dismisses it once
     * a node is applied.
     */
    AlertDialog pwDialog;
    HorizontalListView lstImages;
    ImageNewAssetsAdapter imageAdapter;
    /**
     * Images shown under the details. Rebind replaces both this list and its adapter,
     * mImageListener removes entries from it, and Upload sends only the entries whose synced flag
     * is false.
     */
    List<AssetImage> imageList;
    Button btnReaderState, btnOptions, btnTagGPS, btnSearch, btnNewImage, btnSave, btnFindTag, btnPrevious;
    public EditText txtAssetID, txtReferenceID;
    EditText txtTagCurrentLocation, txtTagAssignedLocation, txtTagCategory, txtTagDescription, txtTagERPDescription, txtTagField1, txtTagField2, txtTagField3;
    public TextView lblProgressValue;
    TextView lblCalDueDate;
    public ProgressBar pgProgress;
    Context c;
    DatabaseHelper dbHelper;
    TextView lblTagAssetID;
    public EditText txtTagId, txtTagTagId;
    EditText txtTagReferenceID;
    EditText txtTagSerialNo, txtTagMACAddress;
    Spinner spTagItemCondition;
    AutoCompleteTextView txtTagBrand, txtTagModel, txtTagColor;
    ItemConditionAdapter itemConditionAdapter;
    TextView lblTagCustodian, lblTagTransferredOutDate, lblTagTransferredTo, lblTagServicedDate, lblTagExpiryDate, lblTagWarrantyEndDate, lblTagCheckOutDate, lblTagCheckInDueDate, lblTagPMDueDate;
    TabHost tabHost;
    LinearLayout layoutTagAttributes;
    /**
     * Last response whose status was RESPONSE_OK. It is assigned on the background thread by
     * Download or Upload and read afterwards on the UI thread in onPostExecute.
     */
    AssetInquiryResponse asset;
    /**
     * Record currently shown in the details view. The GPS button writes coordinates into it, and
     * Upload reads its row ids, status and coordinates.
     */
    AssetInquiry currentAsset;
    OnHandleClickListener mClickListener;
    inv_LocationRepository locRepo;
    SpecificationRepository specRepo;
    UserRepository userRepo;
    ItemRegisterRepository registerRepo;
    /**
     * Day/month/year pattern used for every date label in Rebind except the calibration date,
     * which goes through Utils.parseDate instead.
     */
    SimpleDateFormat simpleDateFormat;
    HHItemStatusRepository itemStatusRepo;
    ItemConditionRepository itemConditonRepo;
    ItemStatusAdapter itemStatusAdapter;
    AttributeList attributeList;
    SettingsDialog settings;
    int READER_TYPE;
    int PowerLevel;
    /**
     * Only builds repositories that share the single DatabaseHelper instance and reads settings;
     * no view exists yet, so create must run before any method that touches widgets.
     */
    public AssetEnquiryDialog(Context c, OnHandleClickListener clickListener) {
        this.c = c;
        dbHelper = DatabaseHelper.getInstance(c);
        mClickListener = clickListener;
        locRepo = new inv_LocationRepository(dbHelper);
        specRepo = new SpecificationRepository(dbHelper);
        userRepo = new UserRepository(dbHelper);
        registerRepo = new ItemRegisterRepository(dbHelper);
        simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
        itemStatusRepo = new HHItemStatusRepository(dbHelper);
        itemConditonRepo = new ItemConditionRepository(dbHelper);
        // Integer.valueOf throws if the stored reader setting is missing or not a whole number, so
        // that setting must be stored before this object is constructed.
        READER_TYPE = Integer.valueOf(dbHelper.getValue(DatabaseHelper.SettingKey.RFIDReader));
    }

    /**
     * Inflates the enquiry layout, looks up every widget, wires listeners and shows the dialog.
     * The search and details methods all assume this has already run on the same instance.
     */
    public void create(Context c) {
        dialog = new Dialog(c, android.R.style.Theme_DeviceDefault);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = LayoutInflater.from(c);
        View dialogview = inflater.inflate(R.layout.activity_asset_inquiry, null);
        // The icon font is applied to every button so that their text can show glyphs from that
        // font.
        Typeface font = Typeface.createFromAsset(c.getAssets(), "fontawesome-webfont.ttf");
        viewSearch = dialogview.findViewById(R.id.viewSearch);
        viewMain = dialogview.findViewById(R.id.viewMain);
        btnReaderState = dialogview.findViewById(R.id.btnReaderState);
        btnReaderState.setOnClickListener(this);
        btnReaderState.setTypeface(font);
        // The tag starts as OFF to match the white, inactive look; displayReaderState keeps tag
        // and colour in step afterwards.
        btnReaderState.setTag("OFF");
        btnOptions = dialogview.findViewById(R.id.btnOptions);
        btnOptions.setOnClickListener(this);
        btnOptions.setTypeface(font);
        btnTagGPS = dialogview.findViewById(R.id.btnTagGPS);
        btnTagGPS.setOnClickListener(this);
        btnTagGPS.setTypeface(font);
        btnSearch = dialogview.findViewById(R.id.btnSearch);
        btnSearch.setOnClickListener(this);
        btnSearch.setTypeface(font);
        btnNewImage = dialogview.findViewById(R.id.btnNewImage);
        btnNewImage.setOnClickListener(this);
        btnNewImage.setTypeface(font);
        btnSave = dialogview.findViewById(R.id.btnSave);
        btnSave.setOnClickListener(this);
        btnSave.setTypeface(font);
        btnFindTag = dialogview.findViewById(R.id.btnFindTag);
        btnFindTag.setOnClickListener(this);
        btnFindTag.setTypeface(font);
        btnPrevious = dialogview.findViewById(R.id.btnPrevious);
        btnPrevious.setOnClickListener(this);
        btnPrevious.setTypeface(font);
        Utils.SpanButton(btnReaderState);
        Utils.SpanButton(btnOptions);
        Utils.SpanButton(btnNewImage);
        Utils.SpanButton(btnSave);
        Utils.SpanButton(btnFindTag);
        Utils.SpanButton(btnPrevious);
        txtAssetID = dialogview.findViewById(R.id.txtAssetID);
        txtReferenceID = dialogview.findViewById(R.id.txtReferenceID);
        txtTagId = dialogview.findViewById(R.id.txtTagId);
        // Must follow the three lookups above, because each watcher clears the other two fields
        // and would fail on a null field.
        AddTextWatchers();
        tabHost = dialogview.findViewById(R.id.tabHost);
        // TabHost.setup is required before tabs are added when the host is found by id rather than
        // supplied by a TabActivity.
        tabHost.setup();
        TabHost.TabSpec spec = tabHost.newTabSpec("Details");
        spec.setIndicator("Details");
        spec.setContent(R.id.tabDetails);
        TabHost.TabSpec specAttribute = tabHost.newTabSpec("Attributes");
        specAttribute.setIndicator("Attributes");
        specAttribute.setContent(R.id.tabAttributes);
        TabHost.TabSpec specPMCustodian = tabHost.newTabSpec("PM/Custodian");
        specPMCustodian.setIndicator("PM/Custodian");
        specPMCustodian.setContent(R.id.tabPMCustodian);
        tabHost.addTab(spec);
        tabHost.addTab(specAttribute);
        tabHost.addTab(specPMCustodian);
        // Gives every tab indicator the unselected background and lets its title wrap and fill the
        // tab height, centred.
        for (int i = 0; i < tabHost.getTabWidget().getChildCount(); i++) {
            tabHost.getTabWidget().getChildAt(i).setBackground(c.getResources().getDrawable(R.drawable.tab_not_selected));
            final View view = tabHost.getTabWidget().getChildTabViewAt(i);
            if (view != null) {
                final View tv = view.findViewById(android.R.id.title);
                if (tv instanceof TextView) {
                    ((TextView) tv).setGravity(Gravity.CENTER);
                    ((TextView) tv).setSingleLine(false);
                    tv.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
                    tv.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
                }
            }
        }
        // The first tab is highlighted by hand because the change listener below fires only on
        // later switches.
        tabHost.getTabWidget().setCurrentTab(0);
        tabHost.getTabWidget().getChildAt(0).setBackground(c.getResources().getDrawable(R.drawable.tab_selected));
        // On every switch, all tabs are reset to unselected and then only the current one gets the
        // selected background, so exactly one tab is highlighted.
        tabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(String arg0) {
                for (int i = 0; i < tabHost.getTabWidget().getChildCount(); i++) {
                    tabHost.getTabWidget().getChildAt(i).setBackground(c.getResources().getDrawable(R.drawable.tab_not_selected));
                }
                tabHost.getTabWidget().getChildAt(tabHost.getCurrentTab()).setBackground(c.getResources().getDrawable(R.drawable.tab_selected));
            }
        });
        lblTagAssetID = dialogview.findViewById(R.id.lblTagItemID);
        txtTagReferenceID = dialogview.findViewById(R.id.txtTagReferenceID);
        txtTagTagId = dialogview.findViewById(R.id.txtTagTagId);
        txtTagAssignedLocation = dialogview.findViewById(R.id.txtTagAssignedLocation);
        // These fields are driven through onTouch, which opens a tree picker and consumes the
        // touch, instead of being edited as plain text.
        txtTagAssignedLocation.setOnTouchListener(this);
        txtTagCurrentLocation = dialogview.findViewById(R.id.txtTagCurrentLocation);
        txtTagCurrentLocation.setOnTouchListener(this);
        txtTagCategory = dialogview.findViewById(R.id.txtTagCategory);
        txtTagCategory.setOnTouchListener(this);
        txtTagDescription = dialogview.findViewById(R.id.txtTagDescription);
        txtTagERPDescription = dialogview.findViewById(R.id.txtTagERPDescription);
        spTagItemCondition = dialogview.findViewById(R.id.spTagItemCondition);
        txtTagBrand = dialogview.findViewById(R.id.txtTagBrand);
        txtTagModel = dialogview.findViewById(R.id.txtTagModel);
        txtTagColor = dialogview.findViewById(R.id.txtTagColor);
        txtTagField1 = dialogview.findViewById(R.id.txtTagField1);
        txtTagField2 = dialogview.findViewById(R.id.txtTagField2);
        txtTagField3 = dialogview.findViewById(R.id.txtTagField3);
        txtTagSerialNo = dialogview.findViewById(R.id.txtTagSerialNo);
        txtTagMACAddress = dialogview.findViewById(R.id.txtTagMACAddress);
        lblTagServicedDate = dialogview.findViewById(R.id.lblTagServicedDate);
        lblTagPMDueDate = dialogview.findViewById(R.id.lblTagPMDueDate);
        lblCalDueDate = dialogview.findViewById(R.id.lblCalDueDate);
        lblTagWarrantyEndDate = dialogview.findViewById(R.id.lblTagWarrantyEndDate);
        lblTagExpiryDate = dialogview.findViewById(R.id.lblTagExpiryDate);
        lblTagCheckOutDate = dialogview.findViewById(R.id.lblTagCheckOutDate);
        lblTagCheckInDueDate = dialogview.findViewById(R.id.lblTagCheckInDueDate);
        lblTagCustodian = dialogview.findViewById(R.id.lblTagCustodian);
        lblTagTransferredOutDate = dialogview.findViewById(R.id.lblTagTransferredOutDate);
        lblTagTransferredTo = dialogview.findViewById(R.id.lblTagTransferredTo);
        lstImages = dialogview.findViewById(R.id.lstImages);
        layoutTagAttributes = dialogview.findViewById(R.id.layoutTagAttributes);
        // Starts with an empty list; Rebind builds a new list and adapter for each asset shown.
        imageList = new ArrayList<>();
        imageAdapter = new ImageNewAssetsAdapter(c, R.layout.item_image, mImageListener, imageList);
        lstImages.setAdapter(imageAdapter);
        dialog.setContentView(dialogview);
        // Cancelable, so the back key closes the whole enquiry screen.
        dialog.setCancelable(true);
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        // The clicked view is stored in the shared repository before the host is asked to handle
        // Options, so the host can use it as the anchor.
        if (v.getId() == R.id.btnOptions) {
            sharedRespository.view = v;
            List<String> data = new ArrayList<>();
            data.add("Options");
            mClickListener.handleItem(7004, data);
        } else if (v.getId() == R.id.btnTagGPS) {
            if (currentAsset == null)
                return;
            GPSTracker gpsTracker = new GPSTracker(c);
            // Continues when at least one of the fine or coarse location permissions is granted;
            // only when both are missing does the user get the hint.
            if (ActivityCompat.checkSelfPermission(c.getApplicationContext(), android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(c.getApplicationContext(), android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                Utils.showToast(c.getApplicationContext(), "Please enable Location or active Location access");
            } else {
                if (gpsTracker.canGetLocation()) {
                    double latitude = gpsTracker.getLatitude();
                    double longitude = gpsTracker.getLongitude();
                    // A reading of exactly 0,0 is treated as no fix: the button goes back to white
                    // and the asset keeps its previous coordinates.
                    if (latitude == 0.00 && longitude == 0.00) {
                        btnTagGPS.setTextColor(c.getResources().getColor(com.salario.drawview.R.color.white));
                        Utils.showToast(c.getApplicationContext(), "Please try again!");
                    } else {
                        // Stored as strings; Upload turns them back into doubles with
                        // Double.valueOf, and the button turns green-yellow to show that a fix was
                        // taken.
                        currentAsset.latitude = String.valueOf(latitude);
                        currentAsset.longitude = String.valueOf(longitude);
                        btnTagGPS.setTextColor(c.getResources().getColor(R.color.greenyellow));
                        Toast.makeText(c.getApplicationContext(), "Your Location is - \nLat: "
                                + latitude + "\nLong: " + longitude, Toast.LENGTH_LONG).show();
                    }
                } else {
                    // can't get location
                    // GPS or Network is not enabled
                    // Ask user to enable GPS/network in settings
                    gpsTracker.showSettingsAlert();
                }
            }
        } else if (v.getId() == R.id.btnSearch) {
            // At least one criterion must be non-blank after trimming. Because the text watchers
            // clear the other two fields, normally only one criterion reaches Download.
            if (txtAssetID.getText().toString().trim().equals("") &&
                    txtReferenceID.getText().toString().trim().equals("") &&
                    txtTagId.getText().toString().trim().equals(""))
                Utils.showToast(c, "Please enter a search criteria");
            else {
                new Download().execute();
            }
        } else if (v.getId() == R.id.btnReaderState) {
            List<String> data = new ArrayList<>();
            data.add("ReaderState");
            mClickListener.handleItem(7004, data);
        } else if (v.getId() == R.id.btnNewImage) {
        } else if (v.getId() == R.id.btnSave) {
            // Sends the current details to the server; the request is built inside Upload from
            // widget values and currentAsset.
            new Upload().execute();
        } else if (v.getId() == R.id.btnFindTag) {
        } else if (v.getId() == R.id.btnPrevious) {
            // Clearing the fields fires their watchers with empty text, which clear nothing else,
            // and SetView(false) returns to the search form.
            txtAssetID.setText("");
            txtReferenceID.setText("");
            txtTagId.setText("");
            SetView(false);
        }
    }

    /**
     * Checked by ShowFoundItem so a second found-item popup is not built while one is still
     * showing.
     */
    public Dialog searchDialog;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only ACTION_DOWN starts a tree build, so one tap builds one picker. Returning true for
        // every event consumes it, so the field's own touch handling never runs.
        int action = event.getAction();
        if (v.getId() == R.id.txtTagAssignedLocation) {
            if (action == MotionEvent.ACTION_DOWN) {
                selectedControl = 2;
                new BuildLocationTree().execute();
            }
        } else if (v.getId() == R.id.txtTagCurrentLocation) {
            if (action == MotionEvent.ACTION_DOWN) {
                selectedControl = 3;
                new BuildLocationTree().execute();
            }
        } else if (v.getId() == R.id.txtTagCategory) {
            if (action == MotionEvent.ACTION_DOWN) {
                selectedControl = 4;
                new BuildAssetTypeTree().execute();
            }
        }
        return true;
    }

    /**
     * Shows the reader state with a colour and mirrors it in the tag as the strings ON and OFF.
     */
    public void displayReaderState(boolean state) {
        if (state) {
            btnReaderState.setTextColor(c.getResources().getColor(R.color.bluetooth_active));
            btnReaderState.setTag("ON");
        } else {
            btnReaderState.setTextColor(c.getResources().getColor(com.salario.drawview.R.color.white));
            btnReaderState.setTag("OFF");
        }
    }

    /**
     * true shows the details editor and hides the search form; false does the opposite.
     */
    void SetView(boolean mode) {
        _state = mode ? 1 : 0;
        viewSearch.setVisibility(mode ? View.GONE : View.VISIBLE);
        viewMain.setVisibility(mode ? View.VISIBLE : View.GONE);
    }

    /**
     * Rebuilds the item-condition spinner from the repository each time. It must run before
     * Rebind, which looks up positions through itemConditionAdapter; Download calls them in that
     * order.
     */
    void BindListBoxes() {
        List<ItemCondition> listItemCondition = new ArrayList<>(itemConditonRepo.SelectAll());
        itemConditionAdapter = new ItemConditionAdapter(c, android.R.layout.simple_spinner_item, listItemCondition);
        spTagItemCondition.setAdapter(itemConditionAdapter);
        spTagItemCondition.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // While the adapter's init flag is set, the callback only clears it. Later
                // callbacks record the position and put the condition row id in the spinner tag,
                // which Upload reads as ItemConditionId.
                if (itemConditionAdapter.init) {
                    itemConditionAdapter.init = false;
                } else {
                    itemConditionAdapter.selected = position;
                    ItemCondition obj = itemConditionAdapter.getItem(position);
                    spTagItemCondition.setTag(obj.itemConditionRowId);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        List<HHItemStatus> listStatus = new ArrayList<>(itemStatusRepo.SelectAll());
        itemStatusAdapter = new ItemStatusAdapter(c, android.R.layout.simple_spinner_item, listStatus);
    }

    /**
     * Debounces each search field by 2 seconds. Once typing stops, embedded newlines are removed
     * and, if text remains, the other two fields are cleared. For example, entering A12 followed
     * by a newline in the asset field leaves "A12" there and empties the reference and tag fields.
     */
    public void AddTextWatchers() {
        txtAssetID.addTextChangedListener(new TextWatcher() {
            private Timer timer = new Timer();

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Cancels the pending timer on every keystroke, so only the last edit within 2
                // seconds runs the cleanup.
                if (timer != null)
                    timer.cancel();
            }

            public void afterTextChanged(final Editable s) {

                // A new Timer is needed each time, because java.util.Timer cannot schedule tasks
                // after it has been cancelled.
                timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        ((Activity) c).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                String val = txtAssetID.getText().toString().replace("\n", "");
                                if (!val.isEmpty()) {
                                    // Clearing the other fields fires their own watchers too, but
                                    // those see empty text and clear nothing, so the three fields
                                    // do not keep wiping each other.
                                    txtReferenceID.setText("");
                                    txtTagId.setText("");
                                }
                                txtAssetID.setText(val);
                                // setText puts the cursor at the start, so it is moved back to the
                                // end for further typing.
                                txtAssetID.setSelection(txtAssetID.getText().length());
                                // setText above re-entered this watcher and scheduled a fresh
                                // timer. Cancelling it here and setting the field to null stops
                                // the cleanup from repeating every 2 seconds.
                                timer.cancel();
                                timer = null;
                            }
                        });
                    }
                }, 2000L);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });
        // Same debounce as the asset field, but strips and keeps the reference id and clears the
        // asset and tag fields.
        txtReferenceID.addTextChangedListener(new TextWatcher() {
            private Timer timer = new Timer();

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (timer != null)
                    timer.cancel();
            }

            public void afterTextChanged(final Editable s) {

                timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        ((Activity) c).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                String val = txtReferenceID.getText().toString().replace("\n", "");
                                if (!val.isEmpty()) {
                                    txtAssetID.setText("");
                                    txtTagId.setText("");
                                }
                                txtReferenceID.setText(val);
                                txtReferenceID.setSelection(txtReferenceID.getText().length());
                                timer.cancel();
                                // Stops the timer scheduled by the re-entrant setText above, as in
                                // the asset id watcher.
                                timer = null;
                            }
                        });
                    }
                }, 2000L);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });
        // Same debounce again for the tag id, clearing the asset and reference fields when a tag
        // id remains.
        txtTagId.addTextChangedListener(new TextWatcher() {
            private Timer timer = new Timer();

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (timer != null)
                    timer.cancel();
            }

            public void afterTextChanged(final Editable s) {
                timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        ((Activity) c).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                String val = txtTagId.getText().toString().replace("\n", "");
                                if (!val.isEmpty()) {
                                    txtAssetID.setText("");
                                    txtReferenceID.setText("");
                                }
                                txtTagId.setText(val);
                                txtTagId.setSelection(txtTagId.getText().length());
                                timer.cancel();
                                // Ends the self-triggered timer so the tag field is cleaned only
                                // once per edit.
                                timer = null;
                            }
                        });
                    }
                }, 2000L);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });
    }

    /**
     * Copies one enquiry record into every details widget, and a null record gives a blank one.
     * Picker fields and the condition spinner get row ids as tags next to their display text,
     * because Upload reads ids from those tags and not from the text.
     */
    public void Rebind(AssetInquiry asset) {
        if (asset == null) {
            asset = new AssetInquiry();
        }
        currentAsset = asset;
        lblTagAssetID.setText(asset.AssetId);
        txtTagReferenceID.setText(asset.RefId);
        txtTagTagId.setText(asset.TagId);
        txtTagAssignedLocation.setText(locRepo.SelectByLocationId(String.valueOf(asset.AssignedlocationRowId)).locationName);
        // The tag holds the numeric row id, and Upload parses getTag().toString() with
        // Long.valueOf.
        txtTagAssignedLocation.setTag(asset.AssignedlocationRowId);
        txtTagCurrentLocation.setText(locRepo.SelectByLocationId(String.valueOf(asset.CurrentLocationRowId)).locationName);
        txtTagCurrentLocation.setTag(asset.CurrentLocationRowId);
        txtTagCategory.setText(asset.AssetType);
        txtTagCategory.setTag(asset.AssetTypeId);
        txtTagDescription.setText(asset.Description);
        txtTagERPDescription.setText(asset.RefDedcription);
        // A null or -1 condition id means none: the spinner shows its first entry and the tag is
        // cleared, so no condition id is kept.
        if (asset.itemConditionId == null || asset.itemConditionId == -1) {
            spTagItemCondition.setSelection(0);
            spTagItemCondition.setTag(null);
        } else {
            // The adapter finds the position of the matching condition id string. Setting selected
            // as well keeps the adapter's notion of the choice in line with the spinner.
            int index = itemConditionAdapter.getItemPosition(String.valueOf(asset.itemConditionId));
            itemConditionAdapter.selected = index;
            spTagItemCondition.setSelection(index);
            spTagItemCondition.setTag(asset.itemConditionId);
        }
        txtTagBrand.setText(asset.Manufacturer);
        txtTagModel.setText(asset.Model);
        txtTagColor.setText(asset.Color);
        txtTagField1.setText(asset.ExField1);
        txtTagField2.setText(asset.ExField2);
        txtTagField3.setText(asset.ExField3);
        txtTagSerialNo.setText(asset.SerialNo);
        txtTagMACAddress.setText(asset.MacAddress);
        // Each optional sub-record that is missing blanks its labels, so values from a previously
        // shown asset do not stay on screen.
        if (asset.ServiceDetails != null) {
            lblTagPMDueDate.setText(asset.ServiceDetails.PMDueDate == null ? "" : simpleDateFormat.format(asset.ServiceDetails.PMDueDate));
            lblTagServicedDate.setText(asset.ServiceDetails.LastServicedDate == null ? "" : simpleDateFormat.format(asset.ServiceDetails.LastServicedDate));
        } else {
            lblTagPMDueDate.setText("");
            lblTagServicedDate.setText("");
        }
        if (asset.AssetInsurances != null) {
            lblTagExpiryDate.setText(asset.AssetInsurances.ExpirationDate == null ? "" : simpleDateFormat.format(asset.AssetInsurances.ExpirationDate));
        } else {
            lblTagExpiryDate.setText("");
        }
        // The calibration date is formatted through Utils.parseDate with settings from the
        // database, not through simpleDateFormat.
        if (asset.CalDueDate != null) {
            lblCalDueDate.setText(asset.CalDueDate == null ? "" : Utils.parseDate(dbHelper, asset.CalDueDate));
        } else {
            lblCalDueDate.setText("");
        }
        lblTagWarrantyEndDate.setText(asset.WarrentyEndDate == null ? "" : simpleDateFormat.format(asset.WarrentyEndDate));
        if (asset.CheckOutDetails != null) {
            lblTagCheckOutDate.setText(asset.CheckOutDetails.CheckOutDate == null ? "" : simpleDateFormat.format(asset.CheckOutDetails.CheckOutDate));
            lblTagCheckInDueDate.setText(asset.CheckOutDetails.CheckInDueDate == null ? "" : simpleDateFormat.format(asset.CheckOutDetails.CheckInDueDate));
            // The custodian name comes from the local user table by employee row id; an empty text
            // from the user record leaves the label blank.
            if (asset.CheckOutDetails.PersonEmployeeRowId != null) {
                User tmp = userRepo.SelectByRowID(String.valueOf(asset.CheckOutDetails.PersonEmployeeRowId));
                String name = "";
                if (tmp.getText() != null) {
                    name = name + tmp.getText();
                }
                lblTagCustodian.setText(name);
            } else {
                lblTagCustodian.setText("");
            }
        } else {
            lblTagCheckOutDate.setText("");
            lblTagCheckInDueDate.setText("");
            lblTagCustodian.setText("");

        }
        if (asset.TransferDetails != null) {
            lblTagTransferredOutDate.setText(asset.TransferDetails.TransferredOutDate == null ? "" : simpleDateFormat.format(asset.TransferDetails.TransferredOutDate));
            String loc = "";
            // The transfer target's name is looked up in the local location table, and a null
            // target id leaves the label empty.
            if (asset.TransferDetails.TansferToLocationRowId != null) {
                loc = locRepo.SelectByLocationId(String.valueOf(asset.TransferDetails.TansferToLocationRowId)).locationName;
            }
            lblTagTransferredTo.setText(loc);
        } else {
            lblTagTransferredOutDate.setText("");
            lblTagTransferredTo.setText("");
        }
        // Server-side images are marked as synced, so Upload skips them and sends only images
        // added afterwards.
        imageList = new ArrayList<>();
        for (String path : asset.ImagePathList) {
            AssetImage obj = new AssetImage();
            obj.setSynced(true);
            obj.setAssetId(asset.AssetId);
            obj.setImageData(path);
            imageList.add(obj);
        }
        imageAdapter = new ImageNewAssetsAdapter(c, R.layout.item_image, mImageListener, imageList);
        lstImages.setAdapter(imageAdapter);
        lstImages.setVisibility(View.GONE);
        lstImages.setVisibility(View.VISIBLE);
        // Builds one attribute row for every attribute defined for the asset's type. Each row
        // starts with an empty value and takes the asset's stored value when a row id matches; the
        // break keeps the first match.
        List<Attribute> global = registerRepo.getAttributeByItemTypeId(String.valueOf(asset.AssetTypeId));
        List<Inv_ImportCapturedAssetAttributes> attributesList = new ArrayList<>();
        for (Attribute item : global) {
            Inv_ImportCapturedAssetAttributes obj = new Inv_ImportCapturedAssetAttributes();
            obj.SpecificationId = String.valueOf(asset.ItemRowId);
            obj.SpecificationTypeId = 13L;
            obj.SpecificationRowId = item.RowId;
            obj.SpecificationLabel = item.AttributeName;
            obj.SpecificationValueRowId = null;
            obj.SpecificationValue = "";
            for (Attribute attr : asset.attributes) {
                if (obj.SpecificationRowId == attr.SpecificationRowId) {
                    obj.SpecificationValueRowId = attr.specificationValueRowId;
                    obj.SpecificationValue = attr.specificationValue;
                    break;
                }
            }
            attributesList.add(obj);
        }
        // Deleting and then inserting replaces any stored specification rows of type 13 for this
        // item. Reading them back gives AttributeList the rows as stored.
        specRepo.DeleteSpecifications(String.valueOf(asset.ItemRowId), 13);
        specRepo.InsertSpecifications(attributesList, 13);
        List<Inv_ImportCapturedAssetAttributes> attributes = specRepo.GetSpecificationBySpecId(String.valueOf(asset.ItemRowId), 13);

        // AttributeList gets the type's attribute definitions and the stored values;
        // refreshAttributeList then draws them.
        attributeList = new AttributeList(c, global, String.valueOf(asset.AssetTypeId));
        attributeList.setAttributes(attributes);
        refreshAttributeList();
    }
    /**
     * Draws every attribute row into a plain LinearLayout instead of a scrolling list, so all rows
     * are inflated at once. The layout is emptied first so rows from an earlier asset do not pile
     * up.
     */
    private void refreshAttributeList() {
        layoutTagAttributes.removeAllViews();
        for (int i = 0; i < attributeList.getCount(); i++) {
            View v = attributeList.getView(i, null, layoutTagAttributes);
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            layoutTagAttributes.addView(v, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        layoutTagAttributes.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Shows a found-item layout for one asset and asks the host to start the reader for its tag
     * id. Cancelling searchDialog or pressing Found sends StopReader to the host.
     */
    private void ShowFoundItem(AssetInquiry details) {
        // Returns early while a found-item popup is already showing, so the reader is not started
        // twice.
        if (searchDialog != null && searchDialog.isShowing()) {
            return;
        }
        searchDialog = new Dialog(c);
        searchDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        searchDialog.setCancelable(true);
        searchDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface arg0) {
                List<String> data = new ArrayList<>();
                data.add("StopReader");
                mClickListener.handleItem(7004, data);
            }
        });
        LayoutInflater inflater = LayoutInflater.from(c);
        View dialogview = inflater.inflate(R.layout.popup_item_found, null);
        Button btnFound = dialogview.findViewById(R.id.btnFound);
        btnFound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> data = new ArrayList<>();
                data.add("StopReader");
                mClickListener.handleItem(7004, data);
                searchDialog.dismiss();
            }
        });
        TextView lblItemID = dialogview.findViewById(R.id.lblItemID);
        TextView lblSize = dialogview.findViewById(R.id.lblSize);
        TextView lblItemDescription = dialogview.findViewById(R.id.lblItemDescription);
        TextView lblTagID = dialogview.findViewById(R.id.lblTagID);
        ImageView imgItem = dialogview.findViewById(R.id.imgItem);
        // These public progress widgets are rebound to this layout's views on every call; the
        // value label starts hidden.
        lblProgressValue = dialogview.findViewById(R.id.lblProgressValue);
        lblProgressValue.setVisibility(View.INVISIBLE);
        pgProgress = dialogview.findViewById(R.id.pgProgress);
        lblItemID.setText(details.AssetId);
        lblSize.setText(details.AssetType == null ? "" : details.AssetType);
        lblItemDescription.setText(details.Description);
        lblTagID.setText(details.TagId);
        // Only the first image path is shown, loaded from the stored server URL joined with a
        // slash, at a required size of 200.
        if (details.ImagePathList != null && details.ImagePathList.size() > 0) {
            ImageLoader imageLoader = new ImageLoader(c);
            imageLoader.REQUIRED_SIZE = 200;
            imageLoader.DisplayImage(dbHelper.getValue(DatabaseHelper.SettingKey.ServerURL) + "/" + details.ImagePathList.get(0), imgItem);
        }
        // The found-item layout replaces the content of the main dialog, which is then shown full
        // screen.
        dialog.setContentView(dialogview);
        Utils.showFullScreen(dialog);
        // The RSSI history is replaced with an empty queue, so readings from an earlier search are
        // not carried over.
        RSSIes = new ArrayDeque<>();
        List<String> data = new ArrayList<>();
        data.add("StartReader");
        data.add(details.TagId);
        mClickListener.handleItem(7004, data);
    }

    /**
     * Applies the picked tree node to the field chosen by selectedControl: the node name becomes
     * the text and the node id the tag. A null view returns at once without dismissing the picker;
     * any other selectedControl value only dismisses it.
     */
    public void onClickCheckBox(View view) {
        if (view == null)
            return;
        SimpleStandardAdapter.NodeInfo node = (SimpleStandardAdapter.NodeInfo) view.getTag();
        pwDialog.dismiss();
        switch (selectedControl) {
            case 2:
                txtTagAssignedLocation.setText(node.name);
                txtTagAssignedLocation.setTag(node.id);
                break;
            case 3:
                txtTagCurrentLocation.setText(node.name);
                txtTagCurrentLocation.setTag(node.id);
                break;
            case 4:
                txtTagCategory.setText(node.name);
                txtTagCategory.setTag(node.id);
                break;
        }
    }

    /**
     * Depth-first walk that appends each child before its own children, at depth level + 1. For
     * example, a root type at depth 0 whose child has a child yields depths 0, 1, 2 in that order.
     * The parent links must form a tree, because the recursion follows them without tracking
     * visited ids.
     */
    public void PopulateAssetTypeTree(String parentID, int level) {
        List<inv_ItemType> list = registerRepo.getAssetTypeByParentID(parentID);
        int lvl = level + 1;
        for (inv_ItemType current : list) {
            tempList.add(String.valueOf(lvl));
            ListIds.add(current.itemTypeID);
            ListData.add(current.itemTypeName);
            PopulateAssetTypeTree(current.itemTypeID, lvl);
        }
    }

    /**
     * Same depth-first walk for locations, filling the same three shared lists in the same order.
     */
    public void PopulateLocationTree(String parentID, int level) {
        List<inv_Location> list = locRepo.SelectByLocationParentId(String.valueOf(parentID));
        int lvl = level + 1;
        for (inv_Location current : list) {
            tempList.add(String.valueOf(lvl));
            ListIds.add(current.locationId);
            ListData.add(current.locationName);
            PopulateLocationTree(current.locationId, lvl);
        }
    }

    /**
     * Builds the category picker. The lists are filled off the UI thread, and the tree and dialog
     * are built in onPostExecute. Cancelling the picker applies whatever view is held in
     * sharedRespository.view.
     */
    private class BuildAssetTypeTree extends AsyncTask<Void, Integer, Void> implements DialogInterface.OnCancelListener {
        private final CustomAlertDialog dialog = new CustomAlertDialog(c, 5);
        @Override
        protected void onPreExecute() {
            dialog.setTitleText("Loading...");
            dialog.setContentText("Asset Types");
            dialog.setCancelable(false);
            dialog.show();
        }
        @Override
        public void onProgressUpdate(Integer... value) {

        }

        /**
         * doInBackground clears sharedRespository.view at the start, so a cancel with nothing
         * picked reaches onClickCheckBox with null and changes no field.
         */
        @Override
        public void onCancel(DialogInterface dialog) {
            onClickCheckBox(sharedRespository.view);
        }

        @Override
        protected void onPostExecute(Void result) {
            // Adds one node per entry of tempList, with the list index as node id and the stored
            // depth as level. For example, depths 0, 1, 1, 0 give nodes 0 to 3 with maxLevel 1, so
            // the adapter is told there are 2 levels.
            manager = new InMemoryTreeStateManager<>();
            int maxLevel = 0;
            final TreeBuilder<Long> treeBuilder = new TreeBuilder<>(manager);
            int idx = 0;
            for (String level : tempList) {
                treeBuilder.sequentiallyAddNextNode((long) idx, Integer.valueOf(level));
                if (Integer.valueOf(level) > maxLevel) {
                    maxLevel = Integer.valueOf(level);
                }
                idx++;
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(c);
            LayoutInflater inflater = LayoutInflater.from(c);
            View dialogview = inflater.inflate(R.layout.tree_view, null, false);
            treeView = dialogview.findViewById(R.id.mainTreeView);
            builder.setView(dialogview);
            builder.create();
            builder.setOnCancelListener(this);
            // show creates and displays the picker; keeping the returned dialog lets
            // onClickCheckBox dismiss it later.
            pwDialog = builder.show();
            simpleAdapter = new SimpleStandardAdapter((Activity) c, pwDialog, selected, manager, maxLevel + 1, ListIds, ListData);
            treeView.setAdapter(simpleAdapter);
            treeView.setCollapsible(true);
            // Collapsing from the null root folds every branch, so the picker opens showing only
            // the top-level entries.
            manager.collapseChildren(null);
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }

        @Override
        protected Void doInBackground(Void... params) {
            // The three lists are replaced rather than cleared, so the tree built in onPostExecute
            // sees only this run's nodes.
            sharedRespository.view = null;
            ListIds = new ArrayList<>();
            ListData = new ArrayList<>();
            tempList = new ArrayList<>();
            // Top-level types are those whose parent is 0. If none exist, the parent id is taken
            // from column index 2 of the first row of all types; an empty table keeps 0 and gives
            // an empty tree.
            String id = "0";
            if (registerRepo.getAssetTypeByParentID("0").size() == 0) {
                Cursor cur = registerRepo.getAllAssetTypes();
                if (cur.getCount() != 0) {
                    id = cur.moveToFirst() ? cur.getString(2) : "0";
                }
                cur.close();
            }
            List<inv_ItemType> list = registerRepo.getAssetTypeByParentID(id);
            for (inv_ItemType current : list) {
                tempList.add(String.valueOf(0));
                ListIds.add(current.itemTypeID);
                ListData.add(current.itemTypeName);
                PopulateAssetTypeTree(current.itemTypeID, 0);
            }
            System.gc();
            return null;
        }


    }

    /**
     * Saves the details editor: one AssetInquiryUpdate is built from the widgets and currentAsset
     * and posted as a one-element list. Any failure is turned into a message in serverStatus,
     * which onPostExecute shows.
     */
    private class Upload extends AsyncTask<Void, Integer, Void> {
        private final CustomAlertDialog dialog = new CustomAlertDialog(c, 5);

        @Override
        protected void onPreExecute() {
            dialog.setTitleText("Loading");
            dialog.setContentText("Saving details\nPlease wait...");
            dialog.setCancelable(false);
            dialog.show();
        }

        @Override
        protected void onPostExecute(Void result) {
            // A successful save shows no message; every other outcome shows the text left in
            // serverStatus.
            if (!serverStatus.equals("OK")) {
                Utils.showToast(c, serverStatus);
            }
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }

        @Override
        protected Void doInBackground(Void... args) {
            try {
                ConnectivityManager connManager = (ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo mWifi = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                NetworkInfo mMobile = connManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                // Goes on when Wi-Fi is connected or a mobile network is reported as available.
                // Any exception in this block, including a missing network info, ends in the catch
                // with the generic connection message.
                if (mWifi.isConnected() || (mMobile != null && mMobile.isAvailable())) {
                    // Switches the progress dialog to its saving text through onProgressUpdate on
                    // the UI thread.
                    publishProgress(1);
                    serverStatus = "";
                    WebService task = new WebService(c, dbHelper.getValue(DatabaseHelper.SettingKey.ServerURL) + "/api/AssetInquiry/Update/");
                    List<AssetInquiryUpdate> list = new ArrayList<>();
                    AssetInquiryUpdate obj = new AssetInquiryUpdate();
                    obj.AssetRowId = currentAsset.AssetRowId;
                    obj.RefId = txtTagReferenceID.getText().toString();
                    obj.TagId = txtTagTagId.getText().toString();
                    // These parses need each picker field and the condition spinner to hold a tag;
                    // a null or non-numeric tag throws and ends in the catch message.
                    obj.AssignedLocationRowId = Long.valueOf(txtTagAssignedLocation.getTag().toString());
                    obj.CurrentLocationRowId = Long.valueOf(txtTagCurrentLocation.getTag().toString());
                    obj.AssetTypeId = Long.valueOf(txtTagCategory.getTag().toString());
                    obj.Description = txtTagDescription.getText().toString();
                    obj.RefDedcription = txtTagERPDescription.getText().toString();
                    obj.Status = currentAsset.Status;
                    obj.ItemConditionId = Long.valueOf(spTagItemCondition.getTag().toString());
                    obj.Manufacturer = txtTagBrand.getText().toString();
                    obj.Model = txtTagModel.getText().toString();
                    obj.Color = txtTagColor.getText().toString();
                    obj.ExField1 = txtTagField1.getText().toString();
                    obj.ExField2 = txtTagField2.getText().toString();
                    obj.ExField3 = txtTagField3.getText().toString();
                    obj.SerialNo = txtTagSerialNo.getText().toString();
                    obj.MACAddress = txtTagMACAddress.getText().toString();
                    // The coordinates are parsed from the strings the GPS button stored on
                    // currentAsset.
                    obj.Lat = Double.valueOf(currentAsset.latitude);
                    obj.Lng = Double.valueOf(currentAsset.longitude);
                    obj.Attributes = attributeList.getAttributes();
                    list.add(obj);
                    // Replies containing the not-found text, or exactly equal to {} or
                    // InvalidHHID, count as failures before any JSON parsing.
                    String result = task.webInvoke("POST", list);
                    if (result.contains("File or directory not found")) {
                        serverStatus = "Unable to connect to the remote server";
                        return null;
                    }
                    if (result.equals("{}")) {
                        serverStatus = "Unable to connect to the remote server";
                        return null;
                    }
                    if (result.equals("InvalidHHID")) {
                        serverStatus = c.getString(R.string.invalid_hhid);
                        return null;
                    }
                    // Dates in the reply are read with the app's own deserializer registered for
                    // Date.
                    Gson gson = new GsonBuilder().registerTypeAdapter(Date.class, new Utils.JsonDateDeserializer()).create();
                    java.lang.reflect.Type collectionType = new TypeToken<AssetInquiryResponse>() {
                    }.getType();
                    AssetInquiryResponse response = gson.fromJson(result, collectionType);
                    if (response != null) {
                        // On RESPONSE_OK the reply is stored, and then each unsynced image is
                        // uploaded against the item row id. A failed image upload is only logged
                        // and does not change the OK status.
                        if (response.status == Constants.RESPONSE_OK) {
                            asset = response;
                            serverStatus = "OK";
                            WebService uploader = new WebService(c, dbHelper.getValue(DatabaseHelper.SettingKey.ServerURL) + "/apiv2/Uploader/UploadAssetImage");
                            for (AssetImage img : imageList) {
                                if (!img.isSynced()) {
                                    String status = uploader.uploadFile(String.valueOf(currentAsset.ItemRowId), img.getImageUri());
                                    if (!status.equals("OK")) {
                                        Log.e("Upload file Ex ", "Exception : " + status);
                                    }
                                }
                            }
                        } else {
                            // A non-OK reply passes the server's message through to the toast.
                            serverStatus = response.message;
                            return null;
                        }
                    } else {
                        serverStatus = "Unable to connect to the remote server";
                    }
                } else {
                    serverStatus = "No connectivity with the server";
                }
            } catch (Exception ex) {
                serverStatus = "Unable to connect to the server!\nPlease try again.";
            }
            return null;
        }

        @Override
        public void onProgressUpdate(Integer... status) {
            if (status[0] == 1) {
                dialog.setTitleText("Saving");
                dialog.setContentText("Please wait...");
            }
        }
    }

    /**
     * Result text shared by Upload and Download. Every path through their doInBackground assigns
     * it, and onPostExecute treats exactly OK as success.
     */
    String serverStatus;

    /**
     * Runs the search. The background step posts the criteria and stores the reply, and
     * onPostExecute decides between the details view, a choice list and an error.
     */
    private class Download extends AsyncTask<Void, Integer, Void> {
        private final CustomAlertDialog dialog = new CustomAlertDialog(c, 5);

        @Override
        protected void onPreExecute() {
            dialog.setTitleText("Loading");
            dialog.setContentText("Connecting to Server\nPlease wait...");
            dialog.setCancelable(false);
            dialog.show();
        }

        @Override
        protected void onPostExecute(Void result) {
            // On success, a null list does nothing and an empty list leaves the search form as it
            // is with no message. One match opens the details view, and several matches open a
            // choice list.
            if (serverStatus.equals("OK")) {
                if (asset.list != null) {
                    if (asset.list.size() == 1) {
                        // SetView and BindListBoxes must come before Rebind, which uses the
                        // spinner adapter that BindListBoxes creates.
                        SetView(true);
                        BindListBoxes();
                        Rebind(asset.list.get(0));
                    } else if (asset.list.size() > 1) {
                        detailsDialog = new Dialog(c);
                        detailsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        detailsDialog.setCancelable(true);
                        detailsDialog.setOnCancelListener(null);
                        LayoutInflater inflater = (LayoutInflater) c.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
                        View view = inflater.inflate(R.layout.popup_list_add_new, null, true);
                        TextView lblTitle = view.findViewById(R.id.lblTitle);
                        TextView lblCount = view.findViewById(R.id.lblCount);
                        RecyclerView lstDetails = view.findViewById(R.id.lstDetails);
                        lblTitle.setText("Select one Asset for details");
                        lblCount.setText(String.valueOf(asset.list.size()));
                        // The list adapter gets the host's click listener, so choosing one of
                        // several matches is handled by the host and not here.
                        AssetList assetList = new AssetList(c, asset.list, mClickListener, AssetList.ViewMode.List);
                        lstDetails.setAdapter(assetList);
                        detailsDialog.setContentView(view);
                        Utils.showFullScreen(detailsDialog);
                    }
                }
            } else {
                // Any failure returns to the search form and shows the reason.
                SetView(false);
                Utils.showToast(c, serverStatus);
            }
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }

        @Override
        protected Void doInBackground(Void... args) {
            try {
                ConnectivityManager connManager = (ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo mWifi = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                NetworkInfo mMobile = connManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                if (mWifi.isConnected() || (mMobile != null && mMobile.isAvailable())) {
                    publishProgress(1);
                    serverStatus = "";
                    WebService task = new WebService(c, dbHelper.getValue(DatabaseHelper.SettingKey.ServerURL) + "/api/AssetInquiry/Search");
                    AffixLabelsSearch search = new AffixLabelsSearch();
                    // Blank criteria are sent as null instead of empty strings, and non-blank ones
                    // are trimmed.
                    search.assetId = txtAssetID.getText().toString().trim().equals("") ? null : txtAssetID.getText().toString().trim();
                    search.referenceId = txtReferenceID.getText().toString().trim().equals("") ? null : txtReferenceID.getText().toString().trim();
                    search.TagId = txtTagId.getText().toString().trim().equals("") ? null : txtTagId.getText().toString().trim();
                    // The handheld id setting is parsed as an integer, and a non-numeric value
                    // throws into the catch message.
                    search.MobileId = Integer.valueOf(dbHelper.getValue(DatabaseHelper.SettingKey.HHID));
                    String result = task.webInvoke("POST", search);
                    if (result.contains("File or directory not found")) {
                        serverStatus = "Unable to connect to the remote server";
                        return null;
                    }
                    if (result.equals("{}")) {
                        serverStatus = "Unable to connect to the remote server";
                        return null;
                    }
                    // An InvalidHHID reply is shown using the app's own invalid-handheld string.
                    if (result.equals("InvalidHHID")) {
                        serverStatus = c.getString(R.string.invalid_hhid);
                        return null;
                    }
                    Gson gson = new GsonBuilder().registerTypeAdapter(Date.class, new Utils.JsonDateDeserializer()).create();
                    java.lang.reflect.Type collectionType = new TypeToken<AssetInquiryResponse>() {
                    }.getType();
                    AssetInquiryResponse response = gson.fromJson(result, collectionType);
                    if (response != null) {
                        if (response.status == Constants.RESPONSE_OK) {
                            asset = response;
                            serverStatus = "OK";
                        } else {
                            serverStatus = response.message;
                        }
                    } else {
                        serverStatus = "Unable to connect to the remote server";
                    }
                    // Runs after any parsed reply, successful or not, and clears every stored
                    // specification of type 13. The early returns above skip it.
                    specRepo.clearAllSpecifications(13);
                } else {
                    serverStatus = "No connectivity with the server";
                }
            } catch (Exception ex) {
                serverStatus = "Unable to connect to the server!\nPlease try again.";
            }
            return null;
        }

        @Override
        public void onProgressUpdate(Integer... status) {
            if (status[0] == 1) {
                dialog.setTitleText("Connected");
                dialog.setContentText("Searching for asset...");
            }
        }
    }

    /**
     * Builds the location picker the same way as BuildAssetTypeTree, serving both the assigned and
     * current location fields through selectedControl.
     */
    private class BuildLocationTree extends AsyncTask<Void, Integer, Void> implements DialogInterface.OnCancelListener {
        private final CustomAlertDialog dialog = new CustomAlertDialog(c, 5);

        @Override
        protected void onPreExecute() {
            dialog.setTitleText("Loading...");
            dialog.setContentText("Locations");
            dialog.setCancelable(false);
            dialog.show();
        }

        @Override
        public void onProgressUpdate(Integer... value) {

        }

        @Override
        public void onCancel(DialogInterface dialog) {
            // As in the category picker, the view held in sharedRespository.view is applied on
            // cancel, and a null view changes nothing.
            onClickCheckBox(sharedRespository.view);
        }

        @Override
        protected void onPostExecute(Void result) {
            // Node ids are the indexes into the shared lists, and the deepest level plus one is
            // passed to the adapter as the number of levels.
            manager = new InMemoryTreeStateManager<>();
            int maxLevel = 0;
            final TreeBuilder<Long> treeBuilder = new TreeBuilder<>(manager);
            int idx = 0;
            for (String level : tempList) {
                treeBuilder.sequentiallyAddNextNode((long) idx, Integer.valueOf(level));
                if (Integer.valueOf(level) > maxLevel) {
                    maxLevel = Integer.valueOf(level);
                }
                idx++;
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(c);
            LayoutInflater inflater = LayoutInflater.from(c);
            View dialogview = inflater.inflate(R.layout.tree_view, null, false);
            treeView = dialogview.findViewById(R.id.mainTreeView);
            builder.setView(dialogview);
            builder.create();
            builder.setOnCancelListener(this);
            pwDialog = builder.show();
            simpleAdapter = new SimpleStandardAdapter((Activity) c, pwDialog, selected, manager, maxLevel + 1, ListIds, ListData);
            treeView.setAdapter(simpleAdapter);
            treeView.setCollapsible(true);
            manager.collapseChildren(null);
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }

        @Override
        protected Void doInBackground(Void... params) {
            sharedRespository.view = null;
            ListIds = new ArrayList<>();
            ListData = new ArrayList<>();
            tempList = new ArrayList<>();
            String id = "0";
            // Top-level locations are those with parent 0. Failing that, the first location's
            // parent id is used as the root, so its siblings become the top entries.
            if (locRepo.SelectByLocationParentId("0").size() == 0) {
                List<inv_Location> list = locRepo.SelectAll();
                if (list.size() != 0) {
                    id = list.get(0).locationParentId;
                }
            }
            List<inv_Location> list = locRepo.SelectByLocationParentId(String.valueOf(id));
            for (inv_Location current : list) {
                tempList.add(String.valueOf(0));
                ListIds.add(current.locationId);
                ListData.add(current.locationName);
                PopulateLocationTree(current.locationId, 0);
            }
            System.gc();
            return null;
        }

    }
    /**
     * RSSIes is replaced with an empty queue each time ShowFoundItem opens.
     */
    Queue<Float> RSSIes = new ArrayDeque<>();float MaxRSSI = 55.0f,MinRSSI=25.0f;
    /**
     * Removing an image from imageList also removes it from the next save, because Upload iterates
     * that list; the adapter is then told to redraw.
     */
    OnHandleImageListener mImageListener = new OnHandleImageListener() {
        @Override
        public void handleImage(AssetImage image) {
            imageList.remove(image);
            imageAdapter.notifyDataSetChanged();
        }
    };
    /**
     * Adds 100 to the truncated reading and maps 10-point bands to a strength: [55,75) gives 100,
     * [45,55) 80, [35,45) 60, [25,35) 40, [15,25) 20, and anything else 0. For example, -38.6
     * truncates to -38, giving 62 and 100; -60 gives 40 and 60; -20 gives 80, which is above the
     * top band, so 0.
     */
    public int GetRSSI(float rssi) {
        int value = (int) rssi + 100;
        if (value < 75 && value >= 55) {
            return 100;
        } else if (value < 55 && value >= 45) {
            return 80;
        } else if (value < 45 && value >= 35) {
            return 60;
        } else if (value < 35 && value >= 25) {
            return 40;
        } else if (value < 25 && value >= 15) {
            return 20;
        } else {
            return 0;
        }
    }
}
