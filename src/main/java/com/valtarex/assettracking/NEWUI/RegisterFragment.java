/*
 * Shows the register tab as a two-column grid of two tiles, add new assets and affix labels,
 * rendered by AdapterRvHomePage. The adapter receives this fragment along with the name
 * RegisterFragment. LoadAction is public and takes a request code and a target activity. It first
 * checks that the RFID reader type chosen in settings has a connected device. If not, it asks the
 * user whether to connect one; otherwise it starts the target activity for a result.
 */
package com.valtarex.assettracking.NEWUI;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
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

public class RegisterFragment extends Fragment{

    View rootView;
    LinearLayoutManager lLayout;
    private int READER_TYPE;
    RegisterFragment registerFragment;
    String fragment_name = "RegisterFragment";
    public RegisterFragment() {
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_register2, container, false);
        lLayout = new LinearLayoutManager(getActivity());
        GridLayoutManager gridLayout = new GridLayoutManager(getActivity(), 2);
        RecyclerView rView = rootView.findViewById(R.id.recycler_view);
        // Kept so this same instance can be handed to the adapter constructor below.
        registerFragment = this;
        rView.setLayoutManager(gridLayout);
        // This fragment fills the sixth argument slot, and the other fragment slots are left null.
        AdapterRvHomePage rcAdapter = new AdapterRvHomePage(getActivity(), getAllItemList(),fragment_name,null,null,registerFragment,null,null,null,null);
        rView.setAdapter(rcAdapter);
        return rootView;
    }
    private List<ItemObject> getAllItemList(){
        // Each tile has a title, a description, an image resource and false for its last flag. The
        // order of adds is the display order.
        List<ItemObject> allItems = new ArrayList<>();
        allItems.add(new ItemObject("Add New Assets", "Register New Assets.\n", R.drawable.add_new_assets_new,false));
        allItems.add(new ItemObject("Affix Labels", "Affix labels to registered Assets.\n", R.drawable.affix_labels_new,false));
        return allItems;
    }
    public static RegisterFragment newInstance() {
        RegisterFragment fragment = new RegisterFragment();
        return fragment;
    }
    public void LoadAction(int CODE_TYPE, Class tClass, String rfid_ring_tone_key) {
        // The RFIDReader setting is read as a string and parsed here. A non-numeric value throws
        // NumberFormatException, and this parse sits outside the try block further down.
        READER_TYPE = Integer.valueOf(DatabaseHelper.getInstance(getActivity()).getValue(DatabaseHelper.SettingKey.RFIDReader));
        // The prompt appears only for type 5000 with no RFBlasterDevice, or type 5001 with no
        // TSLDevice. Any other case goes straight to the target screen.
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
                            // Yes opens RFIDSetup with a true boolean extra under the caller's
                            // key, and the requested screen is not started.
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
                            // No still opens the target. CODE_TYPE is sent both as an extra and as
                            // the request code, so the result comes back to this fragment tagged
                            // with it.
                            Intent intent = new Intent(getActivity(), tClass);
                            intent.putExtra("CODE_TYPE", CODE_TYPE);
                            startActivityForResult(intent, CODE_TYPE);
                        }
                    })
                    .show();
        }else{

            // A failed launch is printed rather than thrown to the caller.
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
