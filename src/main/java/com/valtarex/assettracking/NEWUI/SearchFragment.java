/*
 * Shows the search tab as a vertical list of five tiles rendered by AdapterRvHomePage: search or
 * edit, add, disposal, RFID search and affix labels. The adapter receives this fragment together
 * with the name SearchFragment. LoadAction opens a target activity for a result, using the request
 * code it is given. Before doing so, it checks that the RFID reader type stored in settings has a
 * connected device and, if not, offers to open RFIDSetup instead.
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

public class SearchFragment extends Fragment {

    View rootView;
    private int READER_TYPE;
    SearchFragment searchFragment;
    String fragment_name = "SearchFragment";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_search, container, false);
        // Kept so this same instance can be handed to the adapter constructor below.
        searchFragment = this;
        LinearLayoutManager lLayout = new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false);
        RecyclerView rView = rootView.findViewById(R.id.recycler_view);
        rView.setLayoutManager(lLayout);
        // This fragment fills the fifth argument slot, the one the register tab leaves null; every
        // other fragment slot is null.
        AdapterRvHomePage rcAdapter = new AdapterRvHomePage(getActivity(), getAllItemList(),fragment_name, null, searchFragment, null, null,null,null,null);
        rView.setAdapter(rcAdapter);
        return rootView;
    }
    private List<ItemObject> getAllItemList() {
        // The order of adds is the display order. Every tile passes false for its last flag.
        List<ItemObject> allItems = new ArrayList<>();
        allItems.add(new ItemObject("Asset Search / Edit", "View Asset details and edit.", R.drawable.asset_inquiry_new,false));
        allItems.add(new ItemObject("Add New Asset", "Register New Assets.", R.drawable.add_new_assets_new,false));
        allItems.add(new ItemObject("Asset Disposal", "Dispose Assets.", R.drawable.asset_disposal,false));
        allItems.add(new ItemObject("RFID Asset Search", "Search & locates Assets using RFID mobile reader. Initiated from the cloud or mobile application.", R.drawable.asset_search_new,false));
        allItems.add(new ItemObject("Affix Labels", "Affix labels to registered Assets.\n", R.drawable.affix_labels_new,false));
        return allItems;
    }
    public static SearchFragment newInstance() {
        SearchFragment fragment = new SearchFragment();
        return fragment;
    }
    public void LoadAction(int CODE_TYPE, Class tClass, String rfid_ring_tone_key) {
        // The RFIDReader setting is parsed as an integer outside any try block, so a non-numeric
        // stored value throws NumberFormatException from this method.
        READER_TYPE = Integer.valueOf(DatabaseHelper.getInstance(getActivity()).getValue(DatabaseHelper.SettingKey.RFIDReader));
        // The prompt appears only when type 5000 lacks RFBlasterDevice or type 5001 lacks
        // TSLDevice; every other value launches directly.
        if ((READER_TYPE == 5000 && sharedRespository.RFBlasterDevice == null) ||
                (READER_TYPE == 5001 && sharedRespository.TSLDevice == null)) {
            new CustomAlertDialog(getActivity(), 3)
                    .setTitleText("RFID Device Is Not Connected!")
                    .setContentText("Do you want to connect it?")
                    .showCancelButton(true)
                    .setConfirmText("Yes")
                    .setConfirmClickListener(new CustomAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(CustomAlertDialog sDialog) {
                            // Yes opens RFIDSetup with a true boolean under the caller's key, and
                            // the requested screen is not opened.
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
                            // No opens the target anyway, with CODE_TYPE both as an extra and as
                            // the request code, so this fragment receives the result under that
                            // code.
                            Intent intent = new Intent(getActivity(), tClass);
                            intent.putExtra("CODE_TYPE", CODE_TYPE);
                            startActivityForResult(intent, CODE_TYPE);
                        }
                    })
                    .show();
        }else{
            // Exceptions from building or starting the intent are printed and swallowed.
            try {
                Intent intent = new Intent(getActivity(), tClass);
                intent.putExtra("CODE_TYPE", CODE_TYPE);
                startActivityForResult(intent, CODE_TYPE);
            } catch (Exception err) {
                err.printStackTrace();
            }
        }
    }
}
