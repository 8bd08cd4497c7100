/*
 * Builds a full-screen filter dialog with a category spinner and a description field, and reports
 * the chosen filter as two strings through the listener with code 7003. The constructor stores the
 * starting values and opens the item repository. create() loads the category list from that
 * repository, preselects the starting values and wires the reset, cancel and filter controls.
 * Filter() and clearFilterFields() use views that create() assigns, so create() must run first.
 */
package com.valtarex.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.valtarex.adapters.OnHandleClickListener;
import com.valtarex.adapters.SpinnerAdapter;
import com.valtarex.adapters.Utils;
import com.valtarex.assettracking.R;
import com.valtarex.db.DatabaseHelper;
import com.valtarex.db.inv_InventoryLineItemRepository;
import com.valtarex.views.CustomButton;

import java.util.ArrayList;
import java.util.List;

public class VerifyPresenceFilterDialog {
    public Dialog dialog;
    boolean init = true, isFirst;
    private LinearLayout layoutFilter;
    private LinearLayout layoutCancel;
    private TextView tvReset;
    OnHandleClickListener mClickListener;
    SpinnerAdapter categoryAdapter;
    Context context;
    List<String> categories, descriptions, levels;
    public Spinner spCategory;
    CustomButton btnClearDesc;
    EditText txtDescription;
    DatabaseHelper dbHelper;
    inv_InventoryLineItemRepository itemRepo;


    /**
     * levels supplies the starting filter and needs at least two entries: index 0 is the category
     * to preselect and index 1 is the description text.
     */
    public VerifyPresenceFilterDialog(Context context, List<String> levels, OnHandleClickListener mClickListener) {

        this.context = context;
        this.isFirst = true;
        this.levels = levels;
        this.mClickListener = mClickListener;
        dbHelper = DatabaseHelper.getInstance(context);
        itemRepo = new inv_InventoryLineItemRepository(dbHelper);

    }


    public void create() {
        dialog = new Dialog(context, R.style.TransparentProgressDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setOnCancelListener(null);

        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.dialog_filter_verify_presence, null, true);

        categories = itemRepo.SelectField(10L, "ItemTypeName");
        descriptions = itemRepo.SelectField(10L, "ItemDescription");
        layoutCancel = view.findViewById(R.id.layoutCancel);
        layoutFilter = view.findViewById(R.id.layoutFilter);
        tvReset = view.findViewById(R.id.tvReset);

        spCategory = view.findViewById(R.id.spAssetType);
        categoryAdapter = new SpinnerAdapter(context, android.R.layout.simple_spinner_item, categories);
        // getPosition returns -1 when the stored category is not in the loaded list; both the
        // adapter seed and the spinner selection then fall back to position 0.
        int pos = categoryAdapter.getPosition(levels.get(0));
        categoryAdapter.selected = pos == -1 ? 0 : pos;
        spCategory.setAdapter(categoryAdapter);
        spCategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView,
                                       int position, long id) {
                // While the adapter's init flag is set, the callback only clears it. Later
                // callbacks store the chosen position in selected.
                if (categoryAdapter.init) {
                    categoryAdapter.init = false;
                } else
                    categoryAdapter.selected = position;

            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });
        btnClearDesc = view.findViewById(R.id.btnClearDesc);
        // The lambda reads txtDescription only when clicked, so it works even though the field is
        // assigned on the next line.
        btnClearDesc.setOnClickListener(v -> txtDescription.setText(""));
        txtDescription = (EditText) view.findViewById(R.id.txtDescription);
        spCategory.setSelection(pos == -1 ? 0 : pos);
        // The text is set before the watcher is attached, so this initial value does not go
        // through onTextChanged.
        txtDescription.setText(levels.get(1));
        txtDescription.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the clear button only while the field has text; emptying it, including
                // through that button, hides it again.
                if (txtDescription.length() > 0) {
                    btnClearDesc.setVisibility(View.VISIBLE);
                } else {

                    btnClearDesc.setVisibility(View.GONE);

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        tvReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> lvs = new ArrayList<>();
                // Reset clears both widgets and applies the result at once without closing the
                // dialog, so the listener receives ["", ""].
                spCategory.setSelection(0);
                txtDescription.setText("");
                Filter();

            }
        });
        layoutCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        layoutFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first, then reads the widgets and reports the filter.
                dialog.dismiss();
                Filter();
            }
        });

        dialog.setContentView(view);

        Utils.showFullScreen(dialog);

    }

    /**
     * Resets the same widgets as the reset link but does not call Filter(), so nothing is reported
     * to the listener.
     */
    public void clearFilterFields() {
        spCategory.setSelection(0);
        txtDescription.setText("");
    }

    public void Filter() {
        List<String> lvs = new ArrayList<>();
        // Spinner position 0 is reported as an empty category, and both values are trimmed. For
        // example, position 0 with the description "  pump " yields ["", "pump"].
        String fCategory = spCategory.getSelectedItemPosition() == 0 ? "" : spCategory.getSelectedItem().toString().trim();
        String fDescription = txtDescription.getText().toString().trim();

        lvs.add(fCategory);
        lvs.add(fDescription);
        mClickListener.handleItem(7003, lvs);
    }
}
