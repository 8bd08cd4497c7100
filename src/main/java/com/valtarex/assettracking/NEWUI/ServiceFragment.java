/*
 * Shows a tab of three inventory tiles in a vertical list rendered by AdapterRvHomePage, passing
 * the name AuditFragment rather than this class's name. Tile titles and descriptions come mostly
 * from string resources. LoadAction checks that the RFID reader type chosen in settings has a
 * connected device. If it does, LoadAction starts the target activity for a result; if not, it
 * offers to open RFIDSetup first.
 */
package com.valtarex.assettracking.NEWUI;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valtarex.adapters.AdapterRvHomePage;
import com.valtarex.alertdialog.CustomAlertDialog;
import com.valtarex.assettracking.R;
import com.valtarex.assettracking.RFIDSetup;
import com.valtarex.db.DatabaseHelper;
import com.valtarex.sync.sharedRespository;

import java.util.ArrayList;
import java.util.List;

public class ServiceFragment extends Fragment {

    View rootView;
    List<ItemObject> cardViewValues;
    ServiceFragment serviceFragment;
    private int READER_TYPE;
    String fragment_name = "AuditFragment";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_audit2, container, false);
        // Kept so this same instance can be handed to the adapter constructor below.
        serviceFragment = this;
        LinearLayoutManager linearLayout = new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false);
        RecyclerView rView = rootView.findViewById(R.id.recycler_view);
        rView.setLayoutManager(linearLayout);

        // This fragment fills the ninth argument slot; the other fragment slots are null.
        AdapterRvHomePage rcAdapter = new AdapterRvHomePage(getActivity(), getAllItemList(), fragment_name, null, null, null, null,null,serviceFragment,null);

        rView.setAdapter(rcAdapter);
        return rootView;
    }
    private List<ItemObject> getAllItemList() {
        // getString needs the fragment attached to a context. If a lookup fails, the catch returns
        // the list holding only the items added before the failure.
        List<ItemObject> allItems = null;
            try {
                allItems = new ArrayList<>();
                allItems.add(new ItemObject(getString(R.string.sku_setup_edit), getString(R.string.sku_setup_description), R.drawable.spare_parts_inventory_new,false));

                allItems.add(new ItemObject(getString(R.string.inventory_control), getString(R.string.stock_control_description), R.drawable.spare_parts_audit_new,false));

                // This title is a literal string; the other titles come from resources.
                allItems.add(new ItemObject("Inventory Audit", getString(R.string.audit_the_inventory_for_each_site), R.drawable.asset_count_new,false));
            }catch (Exception ex){
                ex.printStackTrace();
            }

        return allItems;
    }


    public void LoadAction(int CODE_TYPE, Class tClass, String rfid_ring_tone_key) {
        // The RFIDReader setting is parsed outside a try block, so a non-numeric value makes this
        // method throw NumberFormatException.
        READER_TYPE = Integer.valueOf(DatabaseHelper.getInstance(getActivity()).getValue(DatabaseHelper.SettingKey.RFIDReader));
        // The dialog shows only for type 5000 without RFBlasterDevice or type 5001 without
        // TSLDevice; any other combination launches directly.
        if ((READER_TYPE == 5000 && sharedRespository.RFBlasterDevice == null) ||
                (READER_TYPE == 5001 && sharedRespository.TSLDevice == null)){
            new CustomAlertDialog(getActivity(), 3)
                    .setTitleText("RFID Device Is Not Connected!")
                    .setContentText("Do you want to connect it?")
                    .showCancelButton(true)
                    .setConfirmText("Yes")
                    .setConfirmClickListener(new CustomAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(CustomAlertDialog sDialog) {
                            // Yes starts RFIDSetup with a true boolean extra under the caller's
                            // key, and the target screen is not opened.
                            Intent intent = new Intent(getActivity(), RFIDSetup.class);
                            intent.putExtra(rfid_ring_tone_key, true);
                            sDialog.cancel();
                            startActivity(intent);
                        }
                    })
                    .setCancelText("No")
                    .setCancelClickListener(new CustomAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(CustomAlertDialog cDialog) {
                            cDialog.cancel();
                            // No opens the target regardless, with CODE_TYPE as both extra and
                            // request code, so the result returns to this fragment under that
                            // code.
                            Intent intent = new Intent(getActivity(), tClass);
                            intent.putExtra("CODE_TYPE", CODE_TYPE);
                            startActivityForResult(intent, CODE_TYPE);
                        }
                    })
                    .show();
        }else{
            // Exceptions from launching are printed and swallowed.
            try {
                Intent intent = new Intent(getActivity(), tClass);
                intent.putExtra("CODE_TYPE", CODE_TYPE);
                startActivityForResult(intent, CODE_TYPE);
            }catch(Exception err){
                err.printStackTrace();
            }

        }
    }
    public static ServiceFragment newInstance() {
        ServiceFragment fragment = new ServiceFragment();
        return fragment;
    }

}
