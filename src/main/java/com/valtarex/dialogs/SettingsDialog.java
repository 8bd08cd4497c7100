/*
 * Shows a drop-down settings panel for an RFID reader with a power slider, a battery indicator and
 * a scan mode toggle, and keeps the edited values in the public fields Powerlevel and SCAN_MODE. A
 * caller builds it with a starting level, a scan mode and a click listener. It then calls an init
 * method to pick the reader and set READER_TYPE (the last such call wins), and finally calls
 * create with an Activity context and an anchor view. create reads the saved power level from the
 * settings store, fits the slider to the reader's power range and shows the panel in a MenuDialog.
 * The slider position is an offset from the reader's minimum, so power equals minimum plus
 * progress.
 */
package com.valtarex.dialogs;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.ellevio.lib.rfid.exception.ATRfidReaderException;
import com.valtarex.adapters.MenuDialog;
import com.valtarex.adapters.OnHandleClickListener;
import com.valtarex.adapters.Utils;
import com.valtarex.assettracking.Application;
import com.valtarex.assettracking.R;
import com.valtarex.db.DatabaseHelper;
import com.valtarex.models.InventoryModel;
import com.valtarex.models.RFBlaster;
import com.valtarex.models.TSLReader;
import com.valtarex.models.ZebraReader;
import com.uk.tsl.rfid.asciiprotocol.DeviceProperties;

import java.util.ArrayList;
import java.util.List;

// Reader types: 5000 = RFBlaster, 5001 = TSL, 5002 = Zebra
public class SettingsDialog {

    /**
     * Receives the Save notification, so it must be non-null before Save is pressed.
     */
    OnHandleClickListener mClickListener;

    /**
     * Powerlevel holds the absolute level, not the slider progress. READER_TYPE stays 0 until an
     * init method runs, and while it is 0 none of the reader branches match.
     */
    public int Powerlevel, READER_TYPE;

    public boolean SCAN_MODE;

    boolean init = true;

    ZebraReader zebraReader;
    TSLReader tslReader;
    RFBlaster mReader;
    InventoryModel mModel;
    TextView lblBattery, lblPowerValue;
    Typeface font;
    SeekBar sbPower;

    LinearLayout layoutBattery;

    int ColorRed, ColorOrange, ColorYellow, ColorGreen;

    DatabaseHelper dbHelper;
    public MenuDialog menu;

    /**
     * Turns slider progress into absolute power by adding the active reader's minimum; for
     * example, a minimum of 100 with progress 170 gives a level of 270.
     */
    private SeekBar.OnSeekBarChangeListener mPowerSeekBarListener = new SeekBar.OnSeekBarChangeListener() {

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // On touch release, 5000 and 5001 recompute the level only while that reader reports
            // connected. While it is disconnected, the value from the last onProgressChanged stays
            // in place.
            if (READER_TYPE == 5000) {
                if (mReader.IsConnected) {
                    updatePowerSetting(mReader.mPowerRange.getMin() + seekBar.getProgress());
                }
            } else if (READER_TYPE == 5001) {
                if (mModel.isReaderOn) {
                    updatePowerSetting(tslReader.getCommander().getDeviceProperties().getMinimumCarrierPower() + seekBar.getProgress());
                }
            } else if (READER_TYPE == 5002) {
                // For 5002, onProgressChanged stores the absolute level in Powerlevel.
                zebraReader.updatePowerSetting(Powerlevel);
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Android also calls this when code calls setProgress and the value changes, so the
            // label follows the positions set in create. Unlike onStopTrackingTouch, it does not
            // check whether the reader is connected.
            if (READER_TYPE == 5000) {
                updatePowerSetting(mReader.mPowerRange.getMin() + progress);
            } else if (READER_TYPE == 5001) {
                updatePowerSetting(tslReader.getCommander().getDeviceProperties().getMinimumCarrierPower() + progress);
            } else if (READER_TYPE == 5002) {
                updatePowerSetting(zebraReader.minPowerLevel + progress);
            }
        }
    };


    /**
     * toggle becomes SCAN_MODE. powerLevel is clamped by setPowerBarLimits during create and is
     * then replaced by the stored PowerLevel setting.
     */
    public SettingsDialog(int powerLevel, boolean toggle, OnHandleClickListener clickListener) {
        this.Powerlevel = powerLevel;
        this.SCAN_MODE = toggle;
        this.mClickListener = clickListener;
    }

    public void initRFBlaster(RFBlaster reader) {
        this.mReader = reader;
        READER_TYPE = 5000;
    }

    public void initTSLReader(TSLReader reader, InventoryModel model) {
        this.tslReader = reader;
        this.mModel = model;
        READER_TYPE = 5001;
    }
    public void initZebraReader(ZebraReader reader) {
        this.zebraReader = reader;
        READER_TYPE = 5002;
    }

    /**
     * context must be an Activity, because it is cast to one to get the layout inflater. create
     * must come after an init call, since each branch uses the reader that call set.
     */
    public void create(Context context, View anchorView) {

        ColorRed = context.getResources().getColor(R.color.error_stroke_color);
        ColorOrange = context.getResources().getColor(R.color.labelhighlight);
        ColorYellow = context.getResources().getColor(R.color.yellow);
        ColorGreen = context.getResources().getColor(R.color.greenyellow);

        dbHelper = DatabaseHelper.getInstance(context);

        LayoutInflater inflater = ((Activity) context).getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_settings, null);

        font = Typeface.createFromAsset(context.getAssets(), "fontawesome-webfont.ttf");

        LinearLayout layoutClose = view.findViewById(R.id.layoutCancel);
        layoutClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menu.dismiss();
            }

        });
        // Save only sends notice; the new level and scan mode stay in Powerlevel and SCAN_MODE,
        // and the list passed on holds a single empty string.
        LinearLayout layoutClose1 = view.findViewById(R.id.layoutSave);
        layoutClose1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menu.dismiss();
                List<String> str = new ArrayList<>();
                str.add("");
                mClickListener.handleItem(1031, str);
            }

        });

        LinearLayout layoutPower = view.findViewById(R.id.layoutPowerLevel);
        lblBattery = view.findViewById(R.id.lblBattery);
        lblPowerValue = view.findViewById(R.id.lblPowerLevel);

        sbPower = view.findViewById(R.id.sbPower);
        sbPower.setOnSeekBarChangeListener(mPowerSeekBarListener);

        layoutBattery = view.findViewById(R.id.layoutBattery);

        // A failed battery read is only logged, and the panel still opens.
        if(READER_TYPE == 5000) {

            try {
                if (mReader.IsConnected) {
                    int battery = mReader.getReader().getBatteryStatus();
                    checkBattery(battery);
                }
            } catch (ATRfidReaderException e) {
                e.printStackTrace();
            }


            // The range is fetched from the reader again just before setPowerBarLimits, so the
            // slider uses the reader's current limits.
            mReader.mPowerRange = mReader.getReader().getPowerGainRange();
            setPowerBarLimits();

            // setPowerBarLimits clamped the constructor's level, while this stored value bypasses
            // that clamp and SeekBar itself pins progress into 0..max. For example, a range of
            // 100..300 with a stored 270 gives max 200 and progress 170. The setting must parse as
            // an int, or Integer.valueOf throws NumberFormatException.
            Powerlevel = Integer.valueOf(dbHelper.getValue(DatabaseHelper.SettingKey.PowerLevel));
            sbPower.setProgress(Powerlevel - mReader.mPowerRange.getMin());

        }else if(READER_TYPE == 5001){

            // The TSL and Zebra branches only ask their model or reader object for a reading, and
            // unlike the 5000 branch they do not call checkBattery here.
            if (tslReader.getCommander().isConnected()) {
                mModel.GetBatteryStatus();
            }

            setPowerBarLimits();
            Powerlevel = Integer.valueOf(dbHelper.getValue(DatabaseHelper.SettingKey.PowerLevel));

            sbPower.setProgress(Powerlevel - tslReader.getCommander().getDeviceProperties().getMinimumCarrierPower());

        }else if(READER_TYPE == 5002){
            // Checks the connection on the shared Application.mConnectedReader, not on
            // zebraReader.
            if (Application.mConnectedReader!= null && Application.mConnectedReader.isConnected()) {
                zebraReader.GetBatteryStatus();
            }
            setPowerBarLimits();
            Powerlevel = Integer.valueOf(dbHelper.getValue(DatabaseHelper.SettingKey.PowerLevel));
            sbPower.setProgress(Powerlevel - zebraReader.minPowerLevel);
        }


        ToggleButton tgBtnScanMode = view.findViewById(R.id.tgBtnScanMode);


        tgBtnScanMode.setChecked(SCAN_MODE);
        // The toggle only updates SCAN_MODE. It does not change whether the power row is visible;
        // that is set once below from the starting value.
        tgBtnScanMode.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                SCAN_MODE = tgBtnScanMode.isChecked();
            }
        });
        // The power controls appear only if scan mode was on when the panel opened.
        layoutPower.setVisibility(SCAN_MODE ? View.VISIBLE : View.GONE);


        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        menu = new MenuDialog(context);
        // A touch outside the panel also dismisses it, and like Cancel this sends nothing to the
        // listener.
        menu.setLayout(view)
                .setBackgroundColor(context.getResources().getColor(R.color.gray))
                .setLocationByAttachedView(anchorView)
                .setGravity(Gravity.CENTER_HORIZONTAL)
                .setAnimationTranslationShow(0, 1000, -600, 100, -50, 50, 0)
                .setAnimationAlphaShow(1000, 0.3f, 1.0f)
                .setAnimationTranslationDismiss(0, 500, -50, 800)
                .setAnimationAlphaDismiss(500, 1.0f, 0.0f)
                .setTouchOutsideDismiss(true)
                .setMatchParent(true)
                .setMarginLeftAndRight(24, 24)
                .setOutsideColor(context.getResources().getColor(R.color.background_color_dimmed))
                .show();

    }

    /**
     * Sets the slider max to max minus min, clamps Powerlevel into [min, max], and then positions
     * the slider. For example, a range of 100..300 with Powerlevel 350 gives max 200, Powerlevel
     * 300 and progress 200. The TSL branch reads the range from the commander's DeviceProperties
     * on every call.
     */
    private void setPowerBarLimits() {
        if (READER_TYPE == 5000) {

            sbPower.setMax(mReader.mPowerRange.getMax() - mReader.mPowerRange.getMin());

            if (Powerlevel > mReader.mPowerRange.getMax()) {
                Powerlevel = mReader.mPowerRange.getMax();
            } else if (Powerlevel < mReader.mPowerRange.getMin()) {
                Powerlevel = mReader.mPowerRange.getMin();
            }

            sbPower.setProgress(Powerlevel - mReader.mPowerRange.getMin());

        }else if(READER_TYPE == 5001) {

            DeviceProperties dp = tslReader.getCommander().getDeviceProperties();

            sbPower.setMax(dp.getMaximumCarrierPower() - dp.getMinimumCarrierPower());

            if (Powerlevel > dp.getMaximumCarrierPower()) {
                Powerlevel = dp.getMaximumCarrierPower();
            } else if (Powerlevel < dp.getMinimumCarrierPower()) {
                Powerlevel = dp.getMinimumCarrierPower();
            }

            sbPower.setProgress(Powerlevel - dp.getMinimumCarrierPower());

        }else if(READER_TYPE == 5002){

            sbPower.setMax(zebraReader.maxPowerLevel - zebraReader.minPowerLevel);

            if (Powerlevel > zebraReader.maxPowerLevel) {
                Powerlevel = zebraReader.maxPowerLevel;
            } else if (Powerlevel < zebraReader.minPowerLevel) {
                Powerlevel = zebraReader.minPowerLevel;
            }

            sbPower.setProgress(Powerlevel - zebraReader.minPowerLevel);

        }
    }

    /**
     * Makes the battery row visible and maps a reading to icon levels 0 to 4, colored red, red,
     * orange, yellow and green. For 5000 the argument is ignored and the reader is queried again.
     * For 5002 a 0 to 100 value is divided by 21, so 84 gives 4 and 83 gives 3. For other types
     * the value is halved and capped at 4, so 7 gives 3 and 10 gives 4.
     */
    public void checkBattery(int zebraPercentBattery) {

        layoutBattery.setVisibility(View.VISIBLE);
        int lvl = 0;
        try {
            if(READER_TYPE == 5000)
                lvl = mReader.getReader().getBatteryStatus();
            else if(READER_TYPE == 5002)
                lvl =  zebraPercentBattery / 21;
            else {
                lvl =  zebraPercentBattery / 2;
                if(lvl >= 5)
                    lvl = 4;
            }
        } catch (ATRfidReaderException e) {
        }

        // lvl stays 0 when the 5000 read throws, so that case shows the empty red icon. Any level
        // outside 0 to 4 matches no case and leaves the icon unchanged.
        switch (lvl) {
            case 0:
                lblBattery.setText(R.string.icon_battery0);
                lblBattery.setTypeface(font);
                Utils.SpanTextView(lblBattery);
                lblBattery.setRotation(-180);
                lblBattery.setTextColor(ColorRed);
                break;

            case 1:
                lblBattery.setText(R.string.icon_battery1);
                lblBattery.setTypeface(font);
                Utils.SpanTextView(lblBattery);
                lblBattery.setRotation(-180);
                lblBattery.setTextColor(ColorRed);
                break;

            case 2:
                lblBattery.setText(R.string.icon_battery2);
                lblBattery.setTypeface(font);
                Utils.SpanTextView(lblBattery);
                lblBattery.setRotation(-180);
                lblBattery.setTextColor(ColorOrange);
                break;

            case 3:
                lblBattery.setText(R.string.icon_battery3);
                lblBattery.setTypeface(font);
                Utils.SpanTextView(lblBattery);
                lblBattery.setRotation(-180);
                lblBattery.setTextColor(ColorYellow);
                break;

            case 4:
                lblBattery.setText(R.string.icon_battery4);
                lblBattery.setTypeface(font);
                Utils.SpanTextView(lblBattery);
                lblBattery.setRotation(-180);
                lblBattery.setTextColor(ColorGreen);
                break;
        }
    }


    /**
     * Stores the absolute level and updates the label. 5000 and 5002 show the level divided by ten
     * with integer division, so 275 shows "27 dBm", while 5001 shows it unchanged. When
     * READER_TYPE is 0, only the field changes.
     */
    private void updatePowerSetting(int progress) {
        Powerlevel = progress;
        if (READER_TYPE == 5000) {
            lblPowerValue.setText(Powerlevel / 10 + " dBm");
        }else if(READER_TYPE == 5001){
            lblPowerValue.setText(Powerlevel + " dBm");
        }else if(READER_TYPE == 5002){
            lblPowerValue.setText(Powerlevel/10 + " dBm");
        }
    }

}
