/*
 * Lets the user find sensor attachments by sensor ID, asset ID or both, list the matches, and
 * edit, delete, mark as default or add sensors for the listed asset. The screen has two steps,
 * tracked in step: 0 is the search form and 1 is the result list; back returns from step 1 to step
 * 0 and finishes the activity from step 0. Each server call runs in its own AsyncTask inner class:
 * it shows a blocking dialog, checks connectivity, calls WebService, turns sentinel replies into
 * status text, parses JSON with Gson, and reports on the UI thread in onPostExecute. The tasks
 * share activity fields: SearchSensor fills attachedSensors, an edit click sets currentSensor, and
 * LoadData fills sensorTypes. The edit flow runs edit click, then LoadData, then
 * openSensorEditDialog, then SaveSensor, then a fresh SearchSensor; adding goes through
 * BtmDlgAttachSensor and the view model.
 */
package com.valtarex.activity;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valtarex.adapters.AttachSensorParameterAdapter;
import com.valtarex.adapters.AttachedSensorAdapter;
import com.valtarex.adapters.KeyValueAdaptor;
import com.valtarex.adapters.SensorSearchSensorListAdapter;
import com.valtarex.adapters.Utils;
import com.valtarex.alertdialog.CustomAlertDialog;
import com.valtarex.assettracking.R;
import com.valtarex.assettracking.fragments.BtmDlgAttachSensor;
import com.valtarex.components.WikiIcon;
import com.valtarex.db.DatabaseHelper;
import com.valtarex.helper.Constants;
import com.valtarex.models.ApiResponse;
import com.valtarex.models.KeyValue;
import com.valtarex.models.WikiModel;
import com.valtarex.models.response.AssetSensorsResponse;
import com.valtarex.sync.AttachedSensorsResponse;
import com.valtarex.sync.GeneralServerResponse;
import com.valtarex.sync.RequestAttachSensor;
import com.valtarex.sync.SensorAttached;
import com.valtarex.sync.SensorConfig;
import com.valtarex.sync.SensorConfigData;
import com.valtarex.sync.SensorType;
import com.valtarex.sync.SensorTypeResponse;
import com.valtarex.sync.WebService;
import com.valtarex.viewmodel.VmSensorSearch;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ActivitySensorSearch extends AppCompatActivity {
    /**
     * Edit dialog built by openSensorEditDialog; SaveSensor dismisses it after a successful save,
     * so it must exist before any SaveSensor runs.
     */
    Dialog addSensorDialog;
    EditText txtAssetID, txtSensorID;
    LinearLayout searchLayout;
    LinearLayout sensorListLayout;
    /**
     * Results of the last successful search, written on SearchSensor's background thread and read
     * on the UI thread; the add button reads its first element, so adding needs a non-empty list.
     */
    List<SensorAttached> attachedSensors;
    RecyclerView lstSensors;
    DatabaseHelper dbHelper = DatabaseHelper.getInstance(this);
    /**
     * Server base URL and API key, both empty until Reset reads them from the settings store
     * during onCreate; SearchSensor and DeleteSensor build their URLs from serverURL.
     */
    String serverURL = "";
    String ApiKey = "";
    /**
     * 0 while the search form is visible, 1 while the result list is visible; onBackPressed
     * branches on it.
     */
    int step = 0;
    /**
     * Filled by LoadData and read by openSensorEditDialog; spinner position p maps to
     * sensorTypes.get(p - 1), because position 0 holds the "Select" placeholder.
     */
    List<SensorType> sensorTypes;
    /**
     * Attached sensor being edited, set in onEditButtonClick before LoadData starts; the edit
     * dialog and its save button read it.
     */
    SensorAttached currentSensor;
    private SensorSearchSensorListAdapter sensorAdapter;
    /**
     * Adapter position saved when a delete is confirmed and read by DeleteSensor.onPostExecute to
     * drop that row.
     */
    private int deletedSensorPosition;
    private LinearLayout layoutBack, layoutSearch;
    private ImageView ivBack;
    private LinearLayout layoutBackStep2, layoutAdd;
    private WikiIcon wikiIcon;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sensor_search);
        // Registers the observer for the add flow's result before any click can trigger
        // viewModel.repoAssetSensors.
        initViewModel();
        searchLayout = findViewById(R.id.searchLayout);
        sensorListLayout = findViewById(R.id.sensorListLayout);
        txtAssetID = findViewById(R.id.txtAssetID);
        txtSensorID = findViewById(R.id.txtSensorID);

        lstSensors = sensorListLayout.findViewById(R.id.lstSensors);

        layoutBack = findViewById(R.id.layoutBack);
        layoutSearch = findViewById(R.id.layoutSearch);
        ivBack = findViewById(R.id.ivBack);
        layoutBackStep2 = findViewById(R.id.layoutBackStep2);
        layoutAdd = findViewById(R.id.layoutAdd);
        wikiIcon = findViewById(R.id.wikiIcon);

        layoutBack.setOnClickListener(view -> onBackPressed());
        layoutBackStep2.setOnClickListener(view -> onBackPressed());
        // Takes the asset row id from the first search result, so it relies on attachedSensors
        // holding at least one item, which is true once the list step is shown.
        layoutAdd.setOnClickListener(view -> {
            final int assetRowId = (int) attachedSensors.get(0).getAsset().ItemRowId;

            final BtmDlgAttachSensor sensor = BtmDlgAttachSensor.newInstance();
            sensor.setAssetRowId(assetRowId);
            sensor.setType(0);
            sensor.setListener(new BtmDlgAttachSensor.OnSensorChangedListener() {
                @Override
                public void onSensorChanged() {
                    // Shows the loading dialog, then asks the view model for the asset's sensors
                    // (with the literal 2 as second argument); the observer in initViewModel
                    // dismisses the dialog when the response arrives.
                    showDlgLoading(true);
                    viewModel.repoAssetSensors(assetRowId, 2, ActivitySensorSearch.this);
                }
            });
            sensor.show(getSupportFragmentManager(), "ATTACH_SENSOR");

        });

        layoutSearch.setOnClickListener(view -> {
            // Search needs at least one of the two fields; the other may be empty and is still
            // sent as an empty query value.
            if (txtSensorID.getText().toString().isEmpty() && txtAssetID.getText().toString().isEmpty()) {
                Utils.showToast(ActivitySensorSearch.this, "Please enter some data to search!");
                return;
            }

            // Argument order sensor ID, then asset ID, matches values[0] and values[1] in
            // SearchSensor.doInBackground.
            new SearchSensor().execute(txtSensorID.getText().toString(), txtAssetID.getText().toString());
        });

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        setWikiIcon();
        // Runs last so the views are bound before it switches to the search step and loads the
        // server URL and API key.
        Reset();
    }

    /**
     * Binds the help icon to a wiki page titled with the sensor_search string.
     */
    private void setWikiIcon() {
        wikiIcon.setWikiModel(new WikiModel("https://wiki.example/wiki_workforce/mediawiki-1.34.1/index.php/Asset_Master_Mobile_User#Sensor_Search.2FEdit", getString(R.string.sensor_search)));
    }

    private VmSensorSearch viewModel;

    void initViewModel() {
        // ViewModelProviders.of(this) scopes the view model to this activity, so the observer
        // below lives with the activity's lifecycle.
        viewModel = ViewModelProviders.of(this).get(VmSensorSearch.class);

        viewModel.getResponseGetAttachedSensors().observe(this, new Observer<ApiResponse>() {
            @Override
            public void onChanged(ApiResponse apiResponse) {
                // Dismisses the loading dialog first, whatever the outcome.
                showDlgLoading(false);
                // Three outcomes: transport failure gives the generic server_error text, a
                // server-side failure shows the server's own message, and success shows a fixed
                // toast.
                if (apiResponse.isSuccessful()) {
                    AssetSensorsResponse response = (AssetSensorsResponse) apiResponse.getResponse();

                    if (response.isSuccessful()) {
                        Utils.showToast(ActivitySensorSearch.this, "Sensor added successfully");
                    } else {
                        Utils.showToast(ActivitySensorSearch.this, response.getMessage());
                    }
                } else {
                    Utils.showToast(ActivitySensorSearch.this, getString(R.string.server_error));
                }

            }
        });
    }

    /**
     * Each show builds a new CustomAlertDialog and replaces dlgLoading, so a hide only dismisses
     * the latest one; calls need to come in show/hide pairs.
     */
    private void showDlgLoading(boolean show) {
        if (show) {
            dlgLoading = new CustomAlertDialog(this, 5);
            dlgLoading.setTitleText(getString(R.string.connecting_to_server));
            dlgLoading.setContentText(getString(R.string.please_wait));
            dlgLoading.setCancelable(false);
            // A dialog built on the line above is not showing yet, so this check passes on every
            // show call.
            if (!dlgLoading.isShowing())
                dlgLoading.show();
        } else {
            if (dlgLoading != null && dlgLoading.isShowing())
                dlgLoading.dismiss();
        }
    }

    /**
     * Null until the first showDlgLoading(true); the hide branch checks for that.
     */
    private CustomAlertDialog dlgLoading;

    @Override
    public void onBackPressed() {
        // From the list step, back only swaps the layouts and resets step; the search fields keep
        // their text because Reset is not called.
        if (step == 0)
            finish();
        else {
            searchLayout.setVisibility(View.VISIBLE);
            sensorListLayout.setVisibility(View.GONE);
            step = 0;
        }
    }

    /**
     * Returns the screen to the search step, clears both search fields and reloads the server URL
     * and API key from settings.
     */
    private void Reset() {
        searchLayout.setVisibility(View.VISIBLE);
        sensorListLayout.setVisibility(View.GONE);

        //clean data
        step = 0;
        txtAssetID.setText("");
        txtSensorID.setText("");

        serverURL = dbHelper.getValue(DatabaseHelper.SettingKey.ServerURL);
        ApiKey = dbHelper.getValue(DatabaseHelper.SettingKey.APIKey);
    }

    /**
     * Builds the edit dialog for currentSensor: type, sensor ID and track-by are disabled, so only
     * the caption and the parameter values can change; it needs sensorTypes loaded, which LoadData
     * ensures before calling it.
     */
    private void openSensorEditDialog() {
        addSensorDialog = new Dialog(this, R.style.TransparentProgressDialog);
        addSensorDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        addSensorDialog.setCancelable(true);
        addSensorDialog.setOnCancelListener(null);
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.dialog_attach_sensor_add_constraint, null, true);

        TextView usageTrackingAlert = layout.findViewById(R.id.usageTrackingAlert);

        Spinner spSensorType = layout.findViewById(R.id.spSensorType);
        EditText txtSensorId = layout.findViewById(R.id.txtSensorId);
        EditText txtTrackBy = layout.findViewById(R.id.txtTrackBy);
        LinearLayout trackByLayout = layout.findViewById(R.id.trackByLayout);
        EditText txtSensorCaption = layout.findViewById(R.id.txtSensorCaption);
        ListView lstParameters = layout.findViewById(R.id.lstParameters);
        LinearLayout layoutCancel = layout.findViewById(R.id.layoutCancel);
        LinearLayout layoutSave = layout.findViewById(R.id.layoutSave);
        final TextView lblTitle = layout.findViewById(R.id.lblTitle);

        lblTitle.setText("Edit Sensor");
        spSensorType.setEnabled(false);
        spSensorType.setBackground(getDrawable(R.drawable.theme_spinner_disable));
        txtSensorId.setEnabled(false);
        txtSensorId.setBackground(getDrawable(R.drawable.theme_text_gray_disabled_box));
        txtTrackBy.setBackground(getDrawable(R.drawable.theme_text_gray_disabled_box));
        txtTrackBy.setEnabled(false);

        // Track-by row and usage-tracking alert show only when editing an existing sensor; the
        // alert shows only when that sensor is the default.
        trackByLayout.setVisibility(currentSensor == null ? View.GONE : View.VISIBLE);
        if (currentSensor == null) {
            usageTrackingAlert.setVisibility(View.GONE);
        } else {
            int visible = currentSensor.isDefault() ? View.VISIBLE : View.GONE;

            usageTrackingAlert.setVisibility(visible);
        }

        // Holder so the listeners below can swap the adapter
        final AttachSensorParameterAdapter[] parameterAdapter = new AttachSensorParameterAdapter[1];

        // Spinner entries are the placeholder with key 0, then one entry per sensor type in list
        // order; for types A (id 4) and B (id 7) with current type 7 the list is [Select, A, B]
        // and selectedIndex ends at 2.
        ArrayList<KeyValue> itemList = new ArrayList<KeyValue>();
        itemList.add(new KeyValue(0L, "Select"));
        int index = 0, selectedIndex = 0;

        for (SensorType st : sensorTypes) {
            index = index + 1;
            if (currentSensor != null && st.getSensorTypeId() == currentSensor.getSensorTypeId())
                selectedIndex = index;
            itemList.add(new KeyValue((long) st.getSensorTypeId(), st.getSensorTypeName()));
        }

        final KeyValueAdaptor sensorTypeAdapter = new KeyValueAdaptor(this, android.R.layout.simple_spinner_item, itemList);
        spSensorType.setAdapter(sensorTypeAdapter);
        spSensorType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                // Ignore the first callback fired when the spinner is set up
                if (sensorTypeAdapter.init) {
                    sensorTypeAdapter.init = false;
                    return;
                }

                // Records the selection on the adapter; position p refers to sensorTypes.get(p -
                // 1) since the placeholder takes position 0.
                sensorTypeAdapter.selected = position;
                final KeyValue tag = sensorTypeAdapter.getItem(position);
                final SensorType type = sensorTypes.get(position - 1);
                // Choosing the placeholder clears the tag, so save is refused, and shows an empty
                // parameter list.
                if (tag == null || tag.key == 0) {
                    spSensorType.setTag(null);
                    parameterAdapter[0] = new AttachSensorParameterAdapter(ActivitySensorSearch.this, 0, new ArrayList<>());
                } else {
                    // Stores the chosen type id as the spinner tag, which the save button reads as
                    // the type id.
                    spSensorType.setTag(sensorTypeAdapter.getItem(position).key);
                    List<SensorConfig> configs = type.getSensorConfigs();
                    for (SensorConfig config : configs) {
                        // Fills blank parameter values with the config's default, or "" when it
                        // has none, before showing them; this changes the SensorConfig objects
                        // held in sensorTypes.
                        if (config.getValue() == null || config.getValue().isEmpty()) {
                            config.setValue(config.getDefaultValue() == null ? "" : config.getDefaultValue());
                        }
                    }
                    parameterAdapter[0] = new AttachSensorParameterAdapter(ActivitySensorSearch.this, 0, configs);
                }
                lstParameters.setAdapter(parameterAdapter[0]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        if (currentSensor != null) {
            // Preselects the sensor's current type and sets the tag directly, so save has a type
            // id even though the listener skips its first callback.
            spSensorType.setSelection(selectedIndex);
            sensorTypeAdapter.notifyDataSetChanged();

            spSensorType.setTag(sensorTypeAdapter.getItem(selectedIndex).key);

            Gson gson = new GsonBuilder()
                    .registerTypeAdapter(Date.class, new Utils.JsonDateDeserializer())
                    .create();

            Type resultType = new TypeToken<SensorConfigData>() {
            }.getType();
            // Parses the sensor's stored JSON config with the same Date-aware Gson; its config
            // entries are matched to the type's configs by id against getRowId().
            SensorConfigData configData = gson.fromJson(currentSensor.getJsonConfig(), resultType);
            List<SensorConfig> cfgs = new ArrayList<>();
            // Requires the sensor's type id to be present in sensorTypes, since get() throws when
            // findFirst finds nothing.
            SensorType type = sensorTypes.stream().filter(x -> x.getSensorTypeId() == currentSensor.getSensorTypeId()).findFirst().get();
            // Fill in the values stored in the attached sensor's configuration
            for (SensorConfig cfg : type.getSensorConfigs()) {
                // Example: type configs with row ids 10 and 11 and stored config {id 11, value
                // "5"} give config 11 the value "5" while config 10 keeps its current value; both
                // are added in type order.
                if (configData.config.stream().anyMatch(x -> x.id.longValue() == cfg.getRowId())) {
                    cfg.setValue(configData.config.stream().filter(x -> x.id.longValue() == cfg.getRowId()).findFirst().get().value);
                }
                cfgs.add(cfg);
            }
            // This adapter's getConfig output becomes the JSON config sent by the save button.
            parameterAdapter[0] = new AttachSensorParameterAdapter(this, 0, cfgs);
            lstParameters.setAdapter(parameterAdapter[0]);

            txtSensorCaption.setText(currentSensor.getSensorCaption());
            txtSensorId.setText(currentSensor.getSensorId());
            // A missing working-counter name shows as an empty track-by field.
            if (currentSensor.getWorkingCounterTypeName() != null) {
                txtTrackBy.setText(currentSensor.getWorkingCounterTypeName());
            } else {
                txtTrackBy.setText("");
            }
        }

        layoutSave.setOnClickListener(view -> {
            // Validates in order, a selected type and then a non-blank sensor ID, and stops at the
            // first failure with a toast.
            if (spSensorType.getTag() == null) {
                Utils.showToast(ActivitySensorSearch.this, "Please select a sensor type");
                return;
            }
            if (txtSensorId.getText() == null || txtSensorId.getText().toString().trim().isEmpty()) {
                Utils.showToast(ActivitySensorSearch.this, "Please enter sensor ID");
                return;
            }
            // The argument order must match the indexes SaveSensor reads. Index 0 is the type id,
            // 1 the sensor id, 2 the config JSON, 3 the caption, 4 the sensor's RowId and 5 the
            // asset ItemRowId, which is sent as the attached id.
            new SaveSensor().execute(spSensorType.getTag().toString(),
                    txtSensorId.getText().toString(),
                    parameterAdapter[0].getConfig(txtSensorId.getText().toString()),
                    txtSensorCaption.getText() == null ? "" : txtSensorCaption.getText().toString(),
                    String.valueOf(currentSensor.getRowId()),
                    String.valueOf(currentSensor.getAsset().ItemRowId));
        });

        layoutCancel.setOnClickListener(view -> {
            // Cancel only dismisses the dialog; currentSensor and sensorTypes keep their values
            // for the next edit.
            if (addSensorDialog.isShowing())
                addSensorDialog.dismiss();
        });

        addSensorDialog.setContentView(layout);
        // The layout is set as content first, then Utils.showFullScreen displays the dialog.
        Utils.showFullScreen(addSensorDialog);
    }

    /**
     * Runs the search GET request, stores the matches in attachedSensors and, on success, switches
     * to the list step with a new adapter wired to the delete, edit and default actions.
     */
    public class SearchSensor extends AsyncTask<String, Integer, Void> {
        /**
         * Built when the task is constructed on the UI thread; an AsyncTask runs only once, so
         * every caller creates a new SearchSensor.
         */
        private final CustomAlertDialog dialog = new CustomAlertDialog(ActivitySensorSearch.this, 5);
        private String serverStatus;

        @Override
        protected void onPreExecute() {
            this.dialog.setTitleText("Search for sensors...");
            this.dialog.setContentText("Please wait");
            this.dialog.setCancelable(false);
            this.dialog.show();
        }

        @Override
        protected Void doInBackground(String... values) {
            try {
                ConnectivityManager cMgr = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
                NetworkInfo netInfo = cMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                NetworkInfo mNetwork = cMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

                // Counts as offline only when Wi-Fi is not connected and mobile data is missing or
                // unavailable.
                if ((!netInfo.isConnected()) && (mNetwork == null || !mNetwork.isAvailable())) {
                    this.serverStatus = getString(R.string.no_internet_connection);
                    return null;
                }

                this.serverStatus = "";

                // Both values are trimmed and URL-encoded, so " A 12" is sent as "A+12"; no API
                // key is set on this WebService.
                WebService ws = new WebService(ActivitySensorSearch.this, serverURL + "/api/SensorAttached/SearchSensorAttachedAsset?SensorId=" + URLEncoder.encode(values[0].trim(), "UTF-8") + "&AssetId=" + URLEncoder.encode(values[1].trim(), "UTF-8"));
                String response = ws.webInvoke("GET", "");

                // Sentinel replies are checked before parsing; here "{}" means no match, while the
                // other tasks treat "{}" as no server communication.
                if (response.contains("File or directory not found")) {
                    this.serverStatus = getString(R.string.no_server_communication);
                    return null;
                }
                if (response.equals("{}")) {
                    this.serverStatus = "No match was found";
                    return null;
                }
                if (response.equals("InvalidHHID")) {
                    this.serverStatus = getString(R.string.invalid_hhid);
                    return null;
                }
                if (response.equals("AccessDenied")) {
                    this.serverStatus = getString(R.string.access_denied);
                    return null;
                }

                Gson gson = new GsonBuilder()
                        .registerTypeAdapter(Date.class, new Utils.JsonDateDeserializer())
                        .create();

                Type resultType = new TypeToken<AttachedSensorsResponse>() {
                }.getType();
                // Gson uses Utils.JsonDateDeserializer for Date fields, the same setup as every
                // other task here.
                AttachedSensorsResponse responseDate = gson.fromJson(response, resultType);

                // attachedSensors is replaced only after a successful parse; any exception from
                // the connectivity lookup, request or parse leaves it as it was and sets
                // invalid_server_response.
                attachedSensors = responseDate.data;
                this.serverStatus = "OK";
            } catch (Exception ex) {
                this.serverStatus = getString(R.string.invalid_server_response);
                publishProgress(3);
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void param) {
            if (this.dialog.isShowing()) {
                this.dialog.dismissWithAnimation();
            }
            // Only the "OK" status builds the list; every other status is shown as a toast.
            if (this.serverStatus.equals("OK")) {
                // An empty result keeps the search step and shows a toast instead of an empty
                // list.
                if (attachedSensors.size() == 0) {
                    Utils.showToast(ActivitySensorSearch.this, "No data found!");
                    return;
                }

                searchLayout.setVisibility(View.GONE);
                sensorListLayout.setVisibility(View.VISIBLE);

                // Marks the list step so back returns to the search form.
                step = 1;
                sensorAdapter = new SensorSearchSensorListAdapter(ActivitySensorSearch.this, attachedSensors);
                sensorAdapter.onActionEvent = new AttachedSensorAdapter.SensorEvent() {
                    @Override
                    public void onDeleteButtonClick(SensorAttached sensor, int position) {
                        // Deletion needs confirmation; only "Yes" records the position and starts
                        // DeleteSensor, while "No" just cancels the dialog.
                        new CustomAlertDialog(ActivitySensorSearch.this, 3)
                                .setTitleText("Confirm")
                                .setContentText("Are you sure you want to delete?")
                                .showCancelButton(true)
                                .setConfirmText("Yes")
                                .setConfirmClickListener(sweetAlertDialog -> {
                                    sweetAlertDialog.dismissWithAnimation();
                                    deletedSensorPosition = position;
                                    new DeleteSensor().execute(sensor);
                                })
                                .setCancelText("No").setCancelClickListener(sweetAlertDialog -> sweetAlertDialog.cancel()
                        ).show();
                    }

                    @Override
                    public void onEditButtonClick(SensorAttached sensor, int position) {
                        // currentSensor must be set before LoadData, because openSensorEditDialog
                        // reads it once the sensor types arrive.
                        currentSensor = sensor;
                        new LoadData().execute(Long.valueOf(sensor.getAsset().ItemRowId));
                    }

                    @Override
                    public void onIsDefaultRadioChecked(SensorAttached sensor, int position) {
                        // Sends the default change at once without confirmation;
                        // SetDefaultSensorSensor searches again afterwards whatever the result.
                        new SetDefaultSensorSensor().execute(sensor);
                    }
                };
                // Layout manager and adapter are set again on every successful search, replacing
                // the previous result list.
                lstSensors.setLayoutManager(new LinearLayoutManager(ActivitySensorSearch.this));
                lstSensors.setAdapter(sensorAdapter);
                lstSensors.setHasFixedSize(true);
                sensorAdapter.notifyDataSetChanged();
            } else {
                Utils.showToast(ActivitySensorSearch.this, this.serverStatus);
            }
        }
    }

    /**
     * Fetches every sensor type with its configs and opens the edit dialog only when that
     * succeeds.
     */
    private class LoadData extends AsyncTask<Long, Integer, Void> {
        private final CustomAlertDialog dialog = new CustomAlertDialog(ActivitySensorSearch.this, 5);
        private String serverStatus;

        @Override
        protected void onPreExecute() {
            this.dialog.setTitleText("Loading Data....");
            this.dialog.setContentText("Please wait");
            this.dialog.setCancelable(false);
            this.dialog.show();
        }

        @Override
        protected Void doInBackground(Long... params) {
            ConnectivityManager cMgr = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
            NetworkInfo netInfo = cMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mNetwork = cMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

            if ((!netInfo.isConnected()) && (mNetwork == null || !mNetwork.isAvailable())) {
                this.serverStatus = getString(R.string.no_internet_connection);
                return null;
            }

            publishProgress(1);
            this.serverStatus = "";
            // Reads the server URL from settings on each run and sends the ApiKey field.
            WebService ws = new WebService(ActivitySensorSearch.this, dbHelper.getValue(DatabaseHelper.SettingKey.ServerURL) + "/api/Sensor/GetSensorType/");
            ws.ApiKey = ApiKey;
            String response = ws.webInvoke("GET", "");

            if (response.contains("File or directory not found")) {
                this.serverStatus = getString(R.string.no_server_communication);
                return null;
            }
            if (response.equals("{}")) {
                this.serverStatus = getString(R.string.no_server_communication);
                return null;
            }
            if (response.equals("InvalidHHID")) {
                this.serverStatus = getString(R.string.invalid_hhid);
                return null;
            }
            if (response.equals("AccessDenied")) {
                this.serverStatus = getString(R.string.access_denied);
                return null;
            }

            Gson gson = new GsonBuilder()
                    .registerTypeAdapter(Date.class, new Utils.JsonDateDeserializer())
                    .create();

            Type resultType = new TypeToken<SensorTypeResponse>() {
            }.getType();
            // sensorTypes is replaced only after a successful parse; a parse failure stops here
            // with invalid_server_response.
            try {
                SensorTypeResponse sensorResponse = gson.fromJson(response, resultType);
                sensorTypes = sensorResponse.getData();
            } catch (Exception ex) {
                this.serverStatus = getString(R.string.invalid_server_response);
                return null;
            }
            this.serverStatus = "OK";

            return null;
        }

        @Override
        protected void onPostExecute(Void param) {
            if (this.dialog.isShowing()) {
                this.dialog.dismissWithAnimation();
            }
            if (this.serverStatus.equals("OK")) {
                // The dialog opens only after sensorTypes is filled, since it builds the spinner
                // from that list.
                openSensorEditDialog();
            } else {
                Utils.showToast(ActivitySensorSearch.this, this.serverStatus);
            }
        }
    }

    /**
     * Sends the edited sensor to the update endpoint; its Boolean result is true only when the
     * reply parses with status 200, and onPostExecute uses it to decide whether to close the
     * dialog and refresh.
     */
    private class SaveSensor extends AsyncTask<String, Integer, Boolean> {
        private final CustomAlertDialog dialog = new CustomAlertDialog(ActivitySensorSearch.this, 5);
        String serverStatus;

        @Override
        protected void onPreExecute() {
            this.dialog.setTitleText("Saving sensor information");
            this.dialog.setContentText("Please wait...");
            this.dialog.setCancelable(false);
            this.dialog.show();
        }

        @Override
        protected Boolean doInBackground(String... params) {
            ConnectivityManager cMgr = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
            NetworkInfo netInfo = cMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mNetwork = cMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

            if ((!netInfo.isConnected()) && (mNetwork == null || !mNetwork.isAvailable())) {
                this.serverStatus = getString(R.string.no_internet_connection);
                return false;
            }

            this.serverStatus = "";
            WebService ws = new WebService(ActivitySensorSearch.this, dbHelper.getValue(DatabaseHelper.SettingKey.ServerURL) + "/api/SensorAttached/UpdateSensorAttachedAsset");
            ws.ApiKey = ApiKey;

            Gson gson = new GsonBuilder()
                    .registerTypeAdapter(Date.class, new Utils.JsonDateDeserializer())
                    .create();

            Type resultType = new TypeToken<AttachedSensorsResponse>() {
            }.getType();

            // Fields come from fixed argument indexes; indexes 0, 4 and 5 go through
            // Integer.parseInt and throw NumberFormatException on non-numeric text; the source is
            // always "Mobile".
            RequestAttachSensor request = new RequestAttachSensor();
            request.setJsonConfig(params[2]);
            request.setAttachedId(Integer.parseInt(params[5]));
            request.setSensorId(params[1]);
            request.setSensorCaption(params[3]);
            request.setRowId(Integer.parseInt(params[4]));
            request.setSensorTypeId(Integer.parseInt(params[0]));
            request.setSource("Mobile");

            // The request object is handed to webInvoke as the POST body.
            String response = ws.webInvoke("POST", request);

            if (response.contains("File or directory not found")) {
                this.serverStatus = getString(R.string.no_server_communication);
                return false;
            }
            if (response.equals("{}")) {
                this.serverStatus = getString(R.string.no_server_communication);
                return false;
            }
            if (response.equals("InvalidHHID")) {
                this.serverStatus = getString(R.string.invalid_hhid);
                return false;
            }
            if (response.equals("AccessDenied")) {
                this.serverStatus = getString(R.string.access_denied);
                return false;
            }

            resultType = new TypeToken<AttachedSensorsResponse>() {
            }.getType();
            try {
                AttachedSensorsResponse sensorResponse = gson.fromJson(response, resultType);
                // A parsed reply with any status other than 200 falls through to the "Internal
                // Server Error" text below.
                if (sensorResponse.status == 200) {
                    this.serverStatus = "OK";
                    return true;
                }
            } catch (Exception ex) {
                this.serverStatus = getString(R.string.invalid_server_response);
                return false;
            }

            this.serverStatus = "Internal Server Error";
            return false;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            if (this.dialog.isShowing()) {
                this.dialog.dismiss();
            }
            if (this.serverStatus.equals("OK")) {
                Utils.showToast(ActivitySensorSearch.this, "Sensor Edited Successfully.");
            } else {
                Utils.showToast(ActivitySensorSearch.this, this.serverStatus);
            }
            // On success, closes the edit dialog and repeats the search with the current field
            // texts so the list shows the saved values; on failure the dialog stays open for
            // another try.
            if (result) {
                addSensorDialog.dismiss();
                new SearchSensor().execute(txtSensorID.getText().toString(), txtAssetID.getText().toString());
            }
        }
    }

    /**
     * Marks a sensor as its asset's default through a POST, then always runs a new search so the
     * list matches the server.
     */
    private class SetDefaultSensorSensor extends AsyncTask<SensorAttached, Integer, Void> {
        private final CustomAlertDialog dialog = new CustomAlertDialog(ActivitySensorSearch.this, 5);
        String serverStatus;

        @Override
        protected void onPreExecute() {
            this.dialog.setTitleText("Set default sensor");
            this.dialog.setContentText("Please wait...");
            this.dialog.setCancelable(false);
            this.dialog.show();
        }

        @Override
        protected Void doInBackground(SensorAttached... params) {
            ConnectivityManager cMgr = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
            NetworkInfo netInfo = cMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mNetwork = cMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

            if ((!netInfo.isConnected()) && (mNetwork == null || !mNetwork.isAvailable())) {
                this.serverStatus = getString(R.string.no_internet_connection);
                return null;
            }

            this.serverStatus = "";
            // Reads the API key from settings on each run instead of using the ApiKey field.
            String token = dbHelper.getValue(DatabaseHelper.SettingKey.APIKey);
            WebService ws = new WebService(ActivitySensorSearch.this, dbHelper.getValue(DatabaseHelper.SettingKey.ServerURL) + "/api/SensorAttached/SetDefault/");
            ws.ApiKey = token;
            // Hand-built JSON with both values quoted as strings; RowId 15 and attached id 3 give
            // {"RowId":"15", "ItemRowId": "3"}.
            String response = ws.webInvoke("POST", "{" + '"' + "RowId" + '"' + ":" + '"' + params[0].getRowId() + '"' + ", " +
                    "" + '"' + "ItemRowId" + '"' + ": " + '"' + params[0].getAttachedId() + '"'
                    + "}");

            if (response.contains("File or directory not found")) {
                this.serverStatus = getString(R.string.no_server_communication);
                return null;
            }
            if (response.equals("{}")) {
                this.serverStatus = getString(R.string.no_server_communication);
                return null;
            }
            if (response.equals("InvalidHHID")) {
                this.serverStatus = getString(R.string.invalid_hhid);
                return null;
            }
            if (response.equals("AccessDenied")) {
                this.serverStatus = getString(R.string.access_denied);
                return null;
            }

            Gson gson = new GsonBuilder()
                    .registerTypeAdapter(Date.class, new Utils.JsonDateDeserializer())
                    .create();

            Type resultType = new TypeToken<GeneralServerResponse>() {
            }.getType();
            try {
                GeneralServerResponse generalResponse = gson.fromJson(response, resultType);
                // A non-200 status shows the server's own message.
                if (generalResponse.status == 200) {
                    this.serverStatus = "OK";
                } else {
                    this.serverStatus = generalResponse.message;
                }
            } catch (Exception ex) {
                this.serverStatus = getString(R.string.invalid_server_response);
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            if (this.dialog.isShowing()) {
                this.dialog.dismissWithAnimation();
            }
            if (this.serverStatus.equals("OK")) {
                Utils.showToast(ActivitySensorSearch.this, "Sensor marked as default Successfully.");
                // Both branches search again so the default radio buttons show the server's state
                // after success or failure.
                new SearchSensor().execute(txtSensorID.getText().toString(), txtAssetID.getText().toString());
            } else {
                Utils.showToast(ActivitySensorSearch.this, this.serverStatus);
                new SearchSensor().execute(txtSensorID.getText().toString(), txtAssetID.getText().toString());
            }
        }
    }

    /**
     * Deletes one sensor attachment by its RowId through a POST to the URL built from serverURL
     * with the ApiKey field.
     */
    private class DeleteSensor extends AsyncTask<SensorAttached, Integer, Void> {
        private final CustomAlertDialog dialog = new CustomAlertDialog(ActivitySensorSearch.this, 5);
        private String serverStatus;

        @Override
        protected void onPreExecute() {
            this.dialog.setTitleText("Deleting Sensor...");
            this.dialog.setContentText("Please wait");
            this.dialog.setCancelable(false);
            this.dialog.show();
        }

        @Override
        protected Void doInBackground(SensorAttached... params) {
            ConnectivityManager cMgr = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
            NetworkInfo netInfo = cMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mNetwork = cMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

            if ((!netInfo.isConnected()) && (mNetwork == null || !mNetwork.isAvailable())) {
                this.serverStatus = getString(R.string.no_internet_connection);
                return null;
            }

            this.serverStatus = "";

            WebService ws = new WebService(ActivitySensorSearch.this, serverURL + "/api/SensorAttached/DeleteSensorAttachedAsset/");
            ws.ApiKey = ApiKey;
            // Body carries only the quoted row id, e.g. {"RowId":"15"}.
            String response = ws.webInvoke("POST", "{" + '"' + "RowId" + '"' + ":" + '"' + params[0].getRowId() + '"' + "}");
            if (response.contains("File or directory not found")) {
                this.serverStatus = getString(R.string.no_server_communication);
                return null;
            }
            if (response.equals("{}")) {
                this.serverStatus = getString(R.string.no_server_communication);
                return null;
            }
            if (response.equals("InvalidHHID")) {
                this.serverStatus = getString(R.string.invalid_hhid);
                return null;
            }
            if (response.equals("AccessDenied")) {
                this.serverStatus = getString(R.string.access_denied);
                return null;
            }

            Gson gson = new GsonBuilder()
                    .registerTypeAdapter(Date.class, new Utils.JsonDateDeserializer())
                    .create();

            Type resultType = new TypeToken<GeneralServerResponse>() {
            }.getType();
            try {
                GeneralServerResponse generalResponse = gson.fromJson(response, resultType);
                if (generalResponse.status == 200) {
                    this.serverStatus = "OK";
                } else {
                    this.serverStatus = generalResponse.message;
                }
            } catch (Exception ex) {
                this.serverStatus = getString(R.string.invalid_server_response);
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            if (this.dialog.isShowing()) {
                this.dialog.dismissWithAnimation();
            }
            // On OK, starts a new search and removes the saved position from the current adapter;
            // the search runs asynchronously and, when it ends with OK, replaces sensorAdapter
            // with a new one.
            if (this.serverStatus.equals("OK")) {
                Utils.showToast(ActivitySensorSearch.this, "Sensor deleted Successfully.");
                new SearchSensor().execute(txtSensorID.getText().toString(), txtAssetID.getText().toString());
                sensorAdapter.remove(deletedSensorPosition);
            } else {
                Utils.showToast(ActivitySensorSearch.this, this.serverStatus);
            }
        }
    }
}
