/*
 * Shows a work order's cost breakdown and lets the user edit additional labour, freight and tax
 * and pick a GL account, recomputing the total on each change. The owner drives it through
 * setWorkOrder, setLaborCost, setEditable and addPartCost/removePartCost. Each of these writes to
 * the views, so they must be called after onViewCreated. Text watchers keep the cost fields in
 * step with the typed text, and updateTotalPrice sums them. getRequestData copies the edited
 * values into a save request and marks each one that differs from the loaded work order as
 * changed.
 */
package com.valtarex.assettracking.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.valtarex.assettracking.R;
import com.valtarex.db.DatabaseHelper;
import com.valtarex.db.GLAccountRepository;
import com.valtarex.helper.DataHelper;
import com.valtarex.helper.Helper;
import com.valtarex.helper.NumberTextWatcherForThousand;
import com.valtarex.models.SimpleItem;
import com.valtarex.models.WorkOrder;
import com.valtarex.models.request.RequestSaveWorkOrder;
import com.valtarex.sync.GLAccount;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class FrgShowWorkOrderCosts extends Fragment {

    /**
     * Marks the case where no account code is chosen; getRequestData never flags GLAccountRowId as
     * changed while this value is selected.
     */
    public static final int NO_GL_ACCOUNT_ROW_ID = -5;
    private Context context;
    private DatabaseHelper dbHelper;
    private WorkOrder workOrder;
    /**
     * laborCost is display-only and comes from setLaborCost. additionalLaborCost is the editable
     * amount and maps to the work order's own labour cost. partCost is a running total changed by
     * setWorkOrder and by addPartCost/removePartCost.
     */
    private double laborCost, estimatedCost, freightCost, tax, additionalLaborCost, partCost;
    private int selectedGLAccountRowId = NO_GL_ACCOUNT_ROW_ID;
    private boolean editable;
    private GLAccountRepository glAccountRepo;
    private EditText etPartsCost, etAdditionalLaborCost, etFreightCost, etTax;
    private TextView tvLaborCost, tvLaborCostUnit, tvEstimatedCost, tvEstimatedCostUnit,
            tvAdditionalLaborCostUnit, tvPartsCostUnit, tvFreightCostUnit, tvTaxUnit,
            tvTotalCost, tvTotalCostUnit, tvGlAccountName;
    private RelativeLayout layoutGlAccountCode;


    public static FrgShowWorkOrderCosts newInstance() {
        return new FrgShowWorkOrderCosts();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frg_show_work_order_costs, container, false);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only partCost is saved, because the other amounts are reloaded from the work order by
        // setParameters.
        outState.putDouble("PartsCost", partCost);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        if (savedInstanceState != null) {
            // Restored after the views exist but before setParameters, so that updatePartCost
            // shows the restored amount.
            partCost = savedInstanceState.getDouble("PartsCost", 0);
        }
        setPrerequisites();
        // The watchers are attached before setParameters, so its setText calls also reach them.
        setTextWatchers();
        setCurrency();
        setParameters();
        setOnClickListener();
    }

    private void setCurrency() {
        SharedPreferences preferences = context.getSharedPreferences("UserDefaults", Context.MODE_PRIVATE);
        // The currency label comes from the "currencyType" preference and falls back to "AED" when
        // it is unset. The same label is put on every amount.
        String currencyType = preferences.getString("currencyType", "AED");
        tvEstimatedCostUnit.setText(currencyType);
        tvLaborCostUnit.setText(currencyType);
        tvTotalCostUnit.setText(currencyType);
        tvTaxUnit.setText(currencyType);
        tvFreightCostUnit.setText(currencyType);
        tvPartsCostUnit.setText(currencyType);
        tvAdditionalLaborCostUnit.setText(currencyType);
    }

    private void setPrerequisites() {
        dbHelper = DatabaseHelper.getInstance(context);
        glAccountRepo = new GLAccountRepository(dbHelper);
    }

    private void initViews(View view) {
        tvLaborCost = view.findViewById(R.id.tvLaborCost);
        tvLaborCostUnit = view.findViewById(R.id.tvLaborCostUnit);
        tvEstimatedCost = view.findViewById(R.id.tvEstimatedCost);
        tvEstimatedCostUnit = view.findViewById(R.id.tvEstimatedCostUnit);
        tvAdditionalLaborCostUnit = view.findViewById(R.id.tvAdditionalLaborCostUnit);
        tvPartsCostUnit = view.findViewById(R.id.tvPartsCostUnit);
        tvFreightCostUnit = view.findViewById(R.id.tvFreightCostUnit);
        tvTaxUnit = view.findViewById(R.id.tvTaxUnit);
        tvTotalCost = view.findViewById(R.id.tvTotalCost);
        tvTotalCostUnit = view.findViewById(R.id.tvTotalCostUnit);
        tvGlAccountName = view.findViewById(R.id.tvGlAccountName);
        etAdditionalLaborCost = view.findViewById(R.id.etAdditionalLaborCost);
        etFreightCost = view.findViewById(R.id.etFreightCost);
        etTax = view.findViewById(R.id.etTax);
        etPartsCost = view.findViewById(R.id.etPartsCost);
        layoutGlAccountCode = view.findViewById(R.id.layoutGlAccountCode);
    }

    private void setParameters() {
        if (workOrder != null) {
            estimatedCost = workOrder.getEstimatedCost();
            freightCost = workOrder.getFreightCost();
            // The work order's labour cost fills the editable additional-labour field, not the
            // read-only labour line.
            additionalLaborCost = workOrder.getLaborCost();
            tax = workOrder.getTax();
            tvEstimatedCost.setText(Helper.removeExtraDecimalAddComma(estimatedCost));
            etAdditionalLaborCost.setText(Helper.removeExtraDecimal(additionalLaborCost));
            etFreightCost.setText(Helper.removeExtraDecimal(freightCost));
            etTax.setText(Helper.removeExtraDecimal(tax));
            // Shows 0 until setLaborCost supplies a value.
            tvLaborCost.setText(Helper.removeExtraDecimalAddComma(laborCost));
            setGlAccount();
            updatePartCost();
            updateTotalPrice();
        }
    }

    /**
     * Covers only the three editable amounts and the GL picker. The parts field is left as the
     * layout defines it.
     */
    private void setEditEnabled() {
        etAdditionalLaborCost.setEnabled(editable);
        etFreightCost.setEnabled(editable);
        etTax.setEnabled(editable);
        layoutGlAccountCode.setEnabled(editable);
        tvGlAccountName.setEnabled(editable);
    }

    /**
     * Nothing changes when no default account is found. An account without a code shows the
     * "select" text and stores the no-account sentinel. Math.toIntExact throws if a row id does
     * not fit in an int.
     */
    private void setGlAccount() {
        List<GLAccount> accountList = glAccountRepo.SelectAll();
        GLAccount selectedAccount = DataHelper.getDefaultGlAccount(accountList, workOrder.getGlAccountRowId());
        if (selectedAccount != null) {
            if (!Helper.isNullOrEmpty(selectedAccount.getAccountCode())) {
                tvGlAccountName.setText(String.format(Locale.US, "%s - %s",
                        selectedAccount.getAccountCode(),
                        selectedAccount.getAccountName()));
                selectedGLAccountRowId = Math.toIntExact(selectedAccount.getRowId());
            } else {
                tvGlAccountName.setText(context.getString(R.string.select));
                selectedGLAccountRowId = Math.toIntExact(NO_GL_ACCOUNT_ROW_ID);
            }
        }
    }

    private void setTextWatchers() {
        // The total uses partCost, not this field's text, so editing the parts field by hand only
        // reruns the sum with the stored amount.
        etPartsCost.addTextChangedListener(new NumberTextWatcherForThousand(etPartsCost, new NumberTextWatcherForThousand.AfterTextChangedListener() {
            @Override
            public void afterTextChanged(String text) {
                updateTotalPrice();
            }
        }));
        etAdditionalLaborCost.addTextChangedListener(new NumberTextWatcherForThousand(etAdditionalLaborCost, new NumberTextWatcherForThousand.AfterTextChangedListener() {
            @Override
            public void afterTextChanged(String text) {
                // Empty text counts as 0. For example, typing "150" sets additionalLaborCost to
                // 150.0 and refreshes the total.
                if (text != null && text.length() > 0)
                    additionalLaborCost = Double.parseDouble(text);
                else additionalLaborCost = 0;
                updateTotalPrice();

            }
        }));
        etFreightCost.addTextChangedListener(new NumberTextWatcherForThousand(etFreightCost, new NumberTextWatcherForThousand.AfterTextChangedListener() {
            @Override
            public void afterTextChanged(String text) {
                if (text != null && text.length() > 0)
                    freightCost = Double.parseDouble(text);
                else freightCost = 0;
                updateTotalPrice();
            }
        }));
        etTax.addTextChangedListener(new NumberTextWatcherForThousand(etTax, new NumberTextWatcherForThousand.AfterTextChangedListener() {
            @Override
            public void afterTextChanged(String text) {
                if (text != null && text.length() > 0)
                    tax = Double.parseDouble(text);
                else tax = 0;
                updateTotalPrice();
            }
        }));
    }

    private void setOnClickListener() {
        layoutGlAccountCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showGLAccounts();
            }
        });
    }

    /**
     * A "Select" entry with row id -1 is put ahead of all stored accounts, so choosing it stores
     * -1 as the selected id. The current selection is passed so the dialog can start on it.
     */
    private void showGLAccounts() {
        List<GLAccount> list = new ArrayList<>();
        GLAccount dummySelect = new GLAccount();
        dummySelect.setRowId(-1);
        dummySelect.setAccountName("Select");
        list.add(dummySelect);
        list.addAll(glAccountRepo.SelectAll());
        // Queries the repository a second time only to log the account list.
        Helper.logDebug("FrgShowWorkOrderCosts", "db gl accounts are=" + glAccountRepo.SelectAll().toString());
        BtmDlgSelect dlgSelect = BtmDlgSelect.newInstance(getString(R.string.gl_account_code), this.selectedGLAccountRowId,
                0, DataHelper.glAccountsToSimpleItems(list), new BtmDlgSelect.OnItemSelectedListener() {
                    @Override
                    public void onItemSelect(SimpleItem item, int position) {
                        selectedGLAccountRowId = item.getId();
                        tvGlAccountName.setText(item.getName());
                    }
                });
        dlgSelect.show(getChildFragmentManager(), "GL_ACCOUNT");
    }

    /**
     * Adds the estimated cost to the actual amounts. For example, labour 100, additional 50,
     * freight 20, tax 5, estimated 200 and parts 25 give a total of 400.
     */
    void updateTotalPrice() {
        double totalCost = laborCost + additionalLaborCost +
                freightCost + tax + estimatedCost + partCost;
        tvTotalCost.setText(Helper.removeExtraDecimalAddComma(totalCost));
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * Always copies freight, tax, labour and GL id into the request. Each value is marked changed
     * by exact double comparison with the loaded work order, which must be set. The GL id is
     * marked only when it differs and is not the sentinel.
     */
    public RequestSaveWorkOrder getRequestData(RequestSaveWorkOrder request) {
        request.setFreightCost(freightCost);
        request.setTax(tax);
        request.setLaborCost(additionalLaborCost);
        request.setGlAccountRowId(selectedGLAccountRowId);
        request.setChangedProperties(DataHelper.handleChangedProperty(
                request.getChangedProperties(), "FreightCost", freightCost != workOrder.getFreightCost()));
        request.setChangedProperties(DataHelper.handleChangedProperty(
                request.getChangedProperties(), "Tax", tax != workOrder.getTax()));
        request.setChangedProperties(DataHelper.handleChangedProperty(
                request.getChangedProperties(), "LaborCost", additionalLaborCost != workOrder.getLaborCost()));
        request.setChangedProperties(DataHelper.handleChangedProperty(
                request.getChangedProperties(), "GLAccountRowId", selectedGLAccountRowId != workOrder.getGlAccountRowId() && selectedGLAccountRowId != NO_GL_ACCOUNT_ROW_ID));
        return request;
    }

    /**
     * Recomputes partCost from the SKU and part usage details, which discards earlier add/remove
     * adjustments, and then refreshes every view.
     */
    public void setWorkOrder(WorkOrder workOrder) {
        this.workOrder = workOrder;
        partCost = DataHelper.getPartsCost(workOrder.getSkuUsedDetails(), workOrder.getPartUsedDetails());
        setParameters();
    }

    /**
     * Adjusts the running total and rewrites the parts field, so the parts watcher refreshes the
     * total. For example, 30 plus 12.5 shows 42.5.
     */
    public void addPartCost(double partCost) {
        this.partCost += partCost;
        updatePartCost();
    }

    public void removePartCost(double partCost) {
        this.partCost -= partCost;
        updatePartCost();
    }

    private void updatePartCost() {
        Helper.logDebug("FrgShowWorkOrderCosts", "inside update part cost,et part cost is not null,value is " + this.partCost);
        etPartsCost.setText(Helper.removeExtraDecimal(partCost));
    }

    /**
     * Reruns setParameters, which reloads freight, tax and additional labour from the work order
     * and replaces any unsaved edits.
     */
    public void setLaborCost(double laborCost) {
        this.laborCost = laborCost;
        setParameters();
    }

    /**
     * Applies at once to the editable views, so the view must already exist.
     */
    public void setEditable(boolean editable) {
        this.editable = editable;
        setEditEnabled();
    }


}
