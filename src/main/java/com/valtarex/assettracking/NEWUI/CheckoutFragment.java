/*
 * Builds the check-out/check-in menu and starts the chosen screen. onCreateView fills a vertical
 * RecyclerView with two cards and passes this fragment to AdapterRvHomePage in the eighth
 * argument, leaving the other fragment slots null. LoadAction checks the stored RFID reader type
 * against the connected device in sharedRespository. If that device is missing it asks whether to
 * open RFIDSetup; otherwise, or on "No", it starts the target activity for a result, using the
 * action as both the request code and the "CODE_TYPE" extra.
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

public class CheckoutFragment extends Fragment {

    /**
     * Assigned in onCreateView before the adapter is created, so the adapter gets a non-null
     * reference in its eighth argument.
     */
    CheckoutFragment checkoutFragment;
    View rootView;
    /**
     * Refreshed from settings on every LoadAction call, so reader changes apply on the next tap.
     */
    private int READER_TYPE;
    String fragment_name = "CheckoutFragment";

    public CheckoutFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        rootView = inflater.inflate(R.layout.fragment_checkout2, container, false);
        this.checkoutFragment = this;
        LinearLayoutManager ll = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        RecyclerView rView = rootView.findViewById(R.id.recycler_view);
        rView.setLayoutManager(ll);
        // fragment_name identifies which menu the shared AdapterRvHomePage is serving.
        rView.setAdapter(new AdapterRvHomePage(getActivity(), getAllItemList(), fragment_name, null , null, null, null, this.checkoutFragment, null, null));
        return rootView;
    }

    public static CheckoutFragment newInstance() {
        CheckoutFragment checkoutFragment = new CheckoutFragment();
        return checkoutFragment;
    }

    private List<ItemObject> getAllItemList() {

        // Card order here is display order: check-out first, check-in second.
        List<ItemObject> allItems = new ArrayList<ItemObject>();
        allItems.add(new ItemObject("Check Out", "Check-Out Assets to an employee, Role or Customer.", R.drawable.check_out_new, false));
        allItems.add(new ItemObject("Check In", "Check-In Assets that have been checked-out.\n", R.drawable.check_in_new, false));
        return allItems;
    }


    /**
     * action doubles as the request code and the "CODE_TYPE" extra. extraString names the boolean
     * extra set to true when RFIDSetup is opened.
     */
    public void LoadAction(final int action , final Class toClass, final String extraString) {
        // Outside the try: a null or non-numeric stored value throws NumberFormatException to the
        // caller.
        READER_TYPE = Integer.valueOf(DatabaseHelper.getInstance(getActivity()).getValue(DatabaseHelper.SettingKey.RFIDReader));
        // 5000: RF blaster reader, 5001: TSL reader
        if (READER_TYPE == 5000 && sharedRespository.RFBlasterDevice == null
                || READER_TYPE == 5001 && sharedRespository.TSLDevice == null) {

            // && binds tighter than ||, so only a missing device of the configured type triggers
            // this prompt. Reader codes other than the two listed go straight to the launch below.
            CustomAlertDialog warningDialog =  new CustomAlertDialog(getActivity(), 3);
            warningDialog
                    .setTitleText("RFID Device Is Not Connected!")
                    .setContentText("Do you want to connect it?")
                    .showCancelButton(true)
                    .setConfirmText("Yes")
                    .setConfirmClickListener(new CustomAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(CustomAlertDialog sDialog) {
                            // "Yes" opens only RFIDSetup, not for a result; the target screen is
                            // not started.
                            Intent i = new Intent(getActivity(), RFIDSetup.class);
                            i.putExtra(extraString, true);
                            sDialog.cancel();
                            startActivity(i);
                        }
                    })
                    .setCancelText("No")
                    .setCancelClickListener(new CustomAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(CustomAlertDialog sDialog) {
                            sDialog.cancel();
                            // "No" continues to the target screen anyway, without a connected
                            // reader.
                            Intent intent = new Intent(getActivity(), toClass);
                            intent.putExtra("CODE_TYPE", action);
                            startActivityForResult(intent,action);
                        }
                    })
                    .show();

            // Stops the direct launch so the target is not opened while the dialog is still
            // waiting for an answer.
            return;
        }
        try {
            Intent intent = new Intent(getActivity(), toClass);
            intent.putExtra("CODE_TYPE", action);
            startActivityForResult(intent,action);
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }
}
