/*
 * Shows an asset's three extra fields, its MAC address and its attribute list for editing, and
 * returns the edited values to the caller. setAsset copies an incoming asset into a private
 * instance and picks its attributes in one of three ways: it merges them with the item-type
 * definitions when the first one has no name, deep-copies them when it does, or uses the item-type
 * defaults when there are none. setParameters pushes that copy into the views and adapter, both at
 * view creation and after each setAsset, and does nothing until both exist, so either call order
 * works. Adapter edits replace attributes in the copy, a camera scan fills the MAC field, and
 * getAsset reads the text fields plus the copy's attributes.
 */
package com.valtarex.assettracking.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.valtarex.adapters.AdapterRvAffixAttributes;
import com.valtarex.adapters.Utils;
import com.valtarex.assettracking.R;
import com.valtarex.db.DatabaseHelper;
import com.valtarex.helper.DataHelper;
import com.valtarex.helper.Helper;
import com.valtarex.helper.PermissionHelper;
import com.valtarex.models.AffixLabelAsset;
import com.valtarex.models.AttributeTabData;
import com.valtarex.models.SimpleItem;
import com.valtarex.sync.Attribute;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import java.util.ArrayList;
import java.util.List;

public class FrgShowAffixLabelAttributes extends Fragment {


    private Context context;
    private BtmDlgShowAffixLabel parent;

    private EditText txtField1, txtField2, txtField3, txtMacAddress;
    private RecyclerView rvAttributes;
    private ImageView ivScanMacAddress;
    private List<Attribute> finalAttributes;
    private List<Attribute> itemTypeAttributes;
    /**
     * Private copy filled by setAsset and edited by the adapter listener; it stays null until
     * setAsset is first called.
     */
    private AffixLabelAsset asset;
    private AdapterRvAffixAttributes adapterAttributes;
    private int currentListIndex;
    private DatabaseHelper dbHelper;

    public static FrgShowAffixLabelAttributes newInstance() {
        return new FrgShowAffixLabelAttributes();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frg_show_affix_label_attributes, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Views are bound first because every later step uses them; setParameters runs last so
        // that an asset set before the view existed is shown.
        initViews(view);
        setPrerequisites();
        setOnClickListener();
        setRvAttributes();
        setParameters();
    }

    private void setPrerequisites() {
        dbHelper = DatabaseHelper.getInstance(context);
        finalAttributes = new ArrayList<>();
    }

    /**
     * Edits are applied to asset's list at the adapter position, which lines up because
     * setParameters hands that same list to the adapter.
     */
    public void setRvAttributes() {
        adapterAttributes = new AdapterRvAffixAttributes(dbHelper, context);
        adapterAttributes.setListener(new AdapterRvAffixAttributes.OnAttributeChangedListener() {
            @Override
            public void onAttributeChanged(SimpleItem obj, int position) {
                Attribute currentAttribute = new Attribute();
                try {
                    currentAttribute = ((Attribute) asset.getAttributes().get(position)).clone();
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
                currentAttribute.setSpecificationValue(obj.getName());
                currentAttribute.setSpecificationValueRowId(obj.getId());
                currentAttribute.setEditable(true);
                try {
                    asset.getAttributes().set(position, currentAttribute.clone());
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
            }
        });
        rvAttributes.setAdapter(adapterAttributes);
    }

    private void setOnClickListener() {
        ivScanMacAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passing this fragment makes the scan result return to onActivityResult here.
                PermissionHelper.checkCameraPermissionAndScan(context, FrgShowAffixLabelAttributes.this);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        analyzeScanResult(requestCode, resultCode, data);
    }

    /**
     * Only RESULT_OK with data is examined. IntentIntegrator returns null for a request code that
     * is not its own, which shows the toast, and null contents are ignored.
     */
    private void analyzeScanResult(int requestCode, int resultCode, Intent data) {
        if (data != null && resultCode == Activity.RESULT_OK) {
            IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
            if (scanResult != null) {
                String result = scanResult.getContents();
                if (result != null)
                    Helper.setScanResult(txtMacAddress, result);
            } else
                Utils.showToast(context, context.getString(R.string.no_scan_data_received));
        }
    }

    private void initViews(View view) {
        ivScanMacAddress = view.findViewById(R.id.ivScanMacAddress);
        txtField1 = view.findViewById(R.id.txtField1);
        txtField2 = view.findViewById(R.id.txtField2);
        txtField3 = view.findViewById(R.id.txtField3);
        txtMacAddress = view.findViewById(R.id.txtMacAddress);
        rvAttributes = view.findViewById(R.id.rvAttributes);
    }


    //Local methods

    public void setAsset(AffixLabelAsset asset) {
        // The instance is created once and reused, so later calls overwrite its fields.
        if(this.asset==null){
            this.asset=new AffixLabelAsset();
        }
        // A null argument leaves the current values unchanged and skips the view refresh.
        if (asset != null) {
            this.asset.setExField1(asset.getExField1());
            this.asset.setExField2(asset.getExField2());
            this.asset.setExField3(asset.getExField3());
            this.asset.setMacAddress(asset.getMacAddress());
            // An unnamed first attribute is taken to mean the list holds only ids, so it is merged
            // with the item-type definitions; setItemTypeAttributes must have been called first.
            if (asset.getAttributes() != null && asset.getAttributes().size() > 0 &&Helper.isNullOrEmpty(((Attribute) asset.getAttributes().get(0)).getAttributeName())) {
                joinAttributes(asset);
            } else if (asset.getAttributes() != null && asset.getAttributes().size() > 0 && !Helper.isNullOrEmpty(((Attribute) asset.getAttributes().get(0)).getAttributeName())) {
                this.asset.setAttributes(Helper.cloneAttributeList(asset.getAttributes()));
            } else {
                this.asset.setAttributes(Helper.cloneAttributeList(itemTypeAttributes));
            }


            // Has no effect until the view and adapter exist; onViewCreated repeats the call.
            setParameters();
        }
    }

    /**
     * while getting item data from server if Attributes are not there then Attribute have contain only attributeRowId and not data so have to get data from itemList
     */
    private void joinAttributes(AffixLabelAsset asset) {

        // Starts from a copy of every item-type attribute, so definitions with no matching asset
        // attribute stay as defaults.
        List<Attribute> newAttributeList = new ArrayList<>(Helper.cloneAttributeList(itemTypeAttributes));
        for (int i = 0; i < itemTypeAttributes.size(); i++) {
            for (int j = 0; j < asset.getAttributes().size(); j++) {
                // Matches the item-type rowId to the asset's specificationRowId. Example: item
                // types 5 and 7, with the asset holding 7, gives 5 as a default and 7 filled with
                // the asset's value.
                if (itemTypeAttributes.get(i).getRowId() == ((Attribute) asset.getAttributes().get(j)).getSpecificationRowId()) {
                    Attribute newAttribute = new Attribute();
                    newAttribute.setRowId(itemTypeAttributes.get(i).getRowId());
                    newAttribute.setEditable(itemTypeAttributes.get(i).isEditable());
                    newAttribute.setAttributeName(itemTypeAttributes.get(i).getAttributeName());
                    newAttribute.setAttributeType(itemTypeAttributes.get(i).getAttributeType());
                    newAttribute.setUomId(itemTypeAttributes.get(i).getUomId());
                    newAttribute.setUomName(itemTypeAttributes.get(i).getUomName());
                    newAttribute.setValues(itemTypeAttributes.get(i).getValues());
                    newAttribute.setSpecificationRowId(((Attribute) asset.getAttributes().get(j)).getSpecificationRowId());
                    newAttribute.setSpecificationValue(((Attribute) asset.getAttributes().get(j)).getSpecificationValue());
                    newAttribute.setSpecificationValueRowId(((Attribute) asset.getAttributes().get(j)).getSpecificationValueRowId());


                    // An entry found for this id is swapped at the same position, keeping
                    // item-type order; otherwise the merged attribute is appended.
                    if (DataHelper.alreadyHasThisAttribute(newAttributeList, (int) ((Attribute) asset.getAttributes().get(j)).getSpecificationRowId()))   //Use already filledAttribute
                    {
                        int position = DataHelper.getThisAttributePosition(newAttributeList, (int) ((Attribute) asset.getAttributes().get(j)).getSpecificationRowId());
                        newAttributeList.remove(position);
                        newAttributeList.add(position, newAttribute);
                    } else {
                        newAttributeList.add(newAttribute);
                    }
                }
            }
            // Stored after each outer pass as a fresh clone, so the last pass leaves the fully
            // merged list.
            this.asset.setAttributes(Helper.cloneAttributeList(newAttributeList));
        }
    }

    public void setParameters() {
        if (asset != null && adapterAttributes != null) {
            txtField1.setText(asset.getExField1());
            txtField2.setText(asset.getExField2());
            txtField3.setText(asset.getExField3());
            txtMacAddress.setText(asset.getMacAddress());
            // An empty or null attribute list clears the adapter rather than keeping rows from an
            // earlier asset.
            if (asset.getAttributes() != null && asset.getAttributes().size() > 0)
                adapterAttributes.setData(asset.getAttributes());
            else
                adapterAttributes.clear();
        }
    }

    /**
     * Needs the view created and setAsset called earlier, since it reads the text fields and
     * this.asset; the text comes from the fields, so typed edits are included.
     */
    public AttributeTabData getAsset() {
        AttributeTabData asset = new AttributeTabData();
        asset.setField1(txtField1.getText().toString());
        asset.setField2(txtField2.getText().toString());
        asset.setField3(txtField3.getText().toString());
        asset.setMacAddress(txtMacAddress.getText().toString());
        asset.setAttributes(this.asset.getAttributes());
        return asset;
    }


    public void setItemTypeAttributes(List<Attribute> itemTypeAttributes) {
        // Kept as the given reference; setAsset reads it for merging and for defaults.
        this.itemTypeAttributes = itemTypeAttributes;
    }

    public void setCurrentListIndex(int currentListIndex) {
        this.currentListIndex = currentListIndex;
    }

    public void setParent(BtmDlgShowAffixLabel parent) {
        this.parent = parent;
    }
}
