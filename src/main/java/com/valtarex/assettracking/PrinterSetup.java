/*
 * Lets the user choose which stored printer is used for labels, for transfers and for check-outs,
 * saving each choice as a database setting whenever its spinner selection changes. The
 * ACTIVITY_TYPE extra decides which of the three printer rows are shown. Printers come from the
 * local HHPrinterSetupRepository. The refresh button runs DefaultPrinters, and its callback with
 * request code 3001 rereads the repository and rebuilds the spinners through LoadPrinters, which
 * also restores each saved choice through SetPrinterSelection.
 */
package com.valtarex.assettracking;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.valtarex.adapters.DefaultPrinters;
import com.valtarex.adapters.ExceptionHandler;
import com.valtarex.adapters.OnHandleClickListener;
import com.valtarex.adapters.PrinterAdapter;
import com.valtarex.adapters.Utils;
import com.valtarex.db.DatabaseHelper;
import com.valtarex.db.HHPrinterSetupRepository;
import com.valtarex.sync.HHPrinterSetup;

import java.util.List;

public class PrinterSetup extends Activity implements View.OnClickListener {

	Button btnRefresh;
	Spinner spTrfOutInPrinter;
	Spinner spLabelPrinter;
	Spinner spCheckOutInPrinter;

	int ACTIVITY_TYPE;
	PrinterAdapter labelpAdapter;
	PrinterAdapter transferpAdapter;
	PrinterAdapter checkoutpAdapter;
	List<HHPrinterSetup> printers;

	DatabaseHelper dbHelper = DatabaseHelper.getInstance(PrinterSetup.this);
	HHPrinterSetupRepository printerRepo = new HHPrinterSetupRepository(dbHelper);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_printer_setup);
		ExceptionHandler.Set(PrinterSetup.this);

		// The caller must supply this extra; its value picks the visible rows below.
		ACTIVITY_TYPE = getIntent().getExtras().getInt("ACTIVITY_TYPE");

		LinearLayout layoutLabelPrinter = findViewById(R.id.layoutLabelPrinter);
		LinearLayout layoutTrfOutInPrinter = findViewById(R.id.layoutTrfOutInPrinter);
		LinearLayout layoutCheckOutInPrinter = findViewById(R.id.layoutCheckOutInPrinter);

		// 1032 shows the transfer and check-out rows and leaves the label row as the layout sets
		// it; 1034, 1017 and 1021 show only the label, transfer and check-out row respectively;
		// any other value keeps the layout's visibilities.
		if (ACTIVITY_TYPE == 1032) {
			layoutTrfOutInPrinter.setVisibility(View.VISIBLE);
			layoutCheckOutInPrinter.setVisibility(View.VISIBLE);
		} else if (ACTIVITY_TYPE == 1034) {
			layoutLabelPrinter.setVisibility(View.VISIBLE);
			layoutTrfOutInPrinter.setVisibility(View.GONE);
			layoutCheckOutInPrinter.setVisibility(View.GONE);
		} else if (ACTIVITY_TYPE == 1017) {
			layoutLabelPrinter.setVisibility(View.GONE);
			layoutTrfOutInPrinter.setVisibility(View.VISIBLE);
			layoutCheckOutInPrinter.setVisibility(View.GONE);
		} else if (ACTIVITY_TYPE == 1021) {
			layoutLabelPrinter.setVisibility(View.GONE);
			layoutTrfOutInPrinter.setVisibility(View.GONE);
			layoutCheckOutInPrinter.setVisibility(View.VISIBLE);
		}

		btnRefresh = findViewById(R.id.btnRefresh);
		btnRefresh.setOnClickListener(this);

		spLabelPrinter = findViewById(R.id.spLabelPrinter);
		spTrfOutInPrinter = findViewById(R.id.spTrfOutInPrinter);
		spCheckOutInPrinter = findViewById(R.id.spCheckOutInPrinter);

		// Loaded once here; a refresh replaces this list in dClickListener.
		printers = printerRepo.SelectAll();
		LoadPrinters();

	}

	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.btnRefresh) {
			// 3001 is the request code that dClickListener checks for.
			new DefaultPrinters(PrinterSetup.this,3001, dClickListener).execute();
		}

	}

	OnHandleClickListener dClickListener = new OnHandleClickListener() {
		@Override
		public void handleItem(int pRequestCode, List<String> selectedValue) {
			if (pRequestCode == 3001) {
				printers = printerRepo.SelectAll();
				// With no printers, LoadPrinters is skipped and the spinners keep their previous
				// adapters.
				if (printers.size() == 0) {
					Utils.showToast(PrinterSetup.this,"No printers found.");
				} else {
					Utils.showToast(PrinterSetup.this,"Printers updated successfully.");
					LoadPrinters();
				}
			}
		}
	};

	public void LoadPrinters() {
		// Returning early leaves the spinners and saved settings unchanged.
		if (printers.size() == 0)
			return;
		// Each spinner gets its own adapter over the same list, so a position means the same
		// printer in all three.
		labelpAdapter = new PrinterAdapter(PrinterSetup.this,android.R.layout.simple_spinner_item, printers);
		spLabelPrinter.setAdapter(labelpAdapter);
		spLabelPrinter.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,int arg2,long arg3) {
				if(printers.size() >= 1){
					String printerID = labelpAdapter.getItem(spLabelPrinter.getSelectedItemPosition()).printerId;
					// Saved immediately on every selection, with no separate save step.
					dbHelper.setValue(DatabaseHelper.SettingKey.LabelPrinterId, printerID);
				}
			}
			@Override
			public void onNothingSelected(AdapterView<?> arg0) {}
		});

		transferpAdapter = new PrinterAdapter(PrinterSetup.this,android.R.layout.simple_spinner_item, printers);
		spTrfOutInPrinter.setAdapter(transferpAdapter);
		spTrfOutInPrinter.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,int arg2,long arg3) {
				if(printers.size() >= 1){
					String printerID = transferpAdapter.getItem(spTrfOutInPrinter.getSelectedItemPosition()).printerId;
					dbHelper.setValue(DatabaseHelper.SettingKey.TransferPrinterId, printerID);
				}
			}
			@Override
			public void onNothingSelected(AdapterView<?> arg0) {}
		});

		checkoutpAdapter = new PrinterAdapter(PrinterSetup.this,android.R.layout.simple_spinner_item, printers);
		spCheckOutInPrinter.setAdapter(checkoutpAdapter);
		spCheckOutInPrinter.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,int arg2,long arg3) {
				if(printers.size() >= 1){
					String printerID = checkoutpAdapter.getItem(spCheckOutInPrinter.getSelectedItemPosition()).printerId;
					dbHelper.setValue(DatabaseHelper.SettingKey.CheckOutPrinterId, printerID);
				}
			}
			@Override
			public void onNothingSelected(AdapterView<?> arg0) {}
		});

		// Saved ids are restored only after all three listeners are attached.
		String LabelPrinterID = dbHelper.getValue(DatabaseHelper.SettingKey.LabelPrinterId);
		String TrfOutInPrinterID = dbHelper.getValue(DatabaseHelper.SettingKey.TransferPrinterId);
		String CheckoutPrinterID = dbHelper.getValue(DatabaseHelper.SettingKey.CheckOutPrinterId);

		SetPrinterSelection(spLabelPrinter, LabelPrinterID, labelpAdapter);
		SetPrinterSelection(spTrfOutInPrinter, TrfOutInPrinterID,transferpAdapter);
		SetPrinterSelection(spCheckOutInPrinter, CheckoutPrinterID,checkoutpAdapter);
	}

	/**
	 * Does nothing for a null or empty id; otherwise looks the printer up by id and selects the
	 * first entry in printers with the same printerId.
	 */
	public void SetPrinterSelection(Spinner spinner, String printerID,PrinterAdapter pAdapter) {
		if (printerID == null || printerID.equals(""))
			return;
		HHPrinterSetup temp = printerRepo.SelectByPrinterID(printerID);

		for (HHPrinterSetup printer : printers) {
			if (printer.printerId.equals(temp.printerId)) {
				// The adapter's own selected field records the position as well as the spinner.
				pAdapter.selected = pAdapter.getPosition(printer);
				spinner.setSelection(pAdapter.selected);
				break;
			}
		}
	}
}
