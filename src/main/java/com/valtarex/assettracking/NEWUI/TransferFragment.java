/*
 * Shows the transfer screen as a vertical list of two fixed cards, and starts the activity for a
 * chosen action. onCreateView passes the list from getAllItemList to an AdapterRvHomePage, along
 * with this fragment and its name. LoadAction first checks the configured reader type against its
 * matching connected-device field in sharedRespository. When that device field is null, a dialog
 * offers RFIDSetup before carrying on.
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

public class TransferFragment extends Fragment
{
    View rootView;
    TransferFragment transferFragment;
    /**
     * Passed to the adapter as the screen name, next to the fragment reference.
     */
    String fragment_name = "TransferFragment";
    List<ItemObject> cardViewValues;
    /**
     * Read again from settings on every LoadAction call, so a changed reader setting applies to
     * the next action.
     */
    private int READER_TYPE;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The last two arguments ensure LayoutParams are inflated
        // properly.
        rootView = inflater.inflate(
                R.layout.fragment_transfer2, container, false);

        LinearLayoutManager LL = new LinearLayoutManager(getActivity());
        LL.setOrientation(LinearLayoutManager.VERTICAL);
        LL.setReverseLayout(false);
        RecyclerView RV = rootView.findViewById(R.id.recycler_view);
        RV.setLayoutManager(LL);
        // Keeps a reference to this fragment so that the adapter below receives it.
        transferFragment = this;
        // Only the context, the list, the name and this fragment are supplied; the other adapter
        // arguments stay null on this screen.
        RV.setAdapter(new AdapterRvHomePage(getActivity(),getAllItemList(),fragment_name,null,null,null
                ,transferFragment,null,null, null));
        return rootView;
    }

    /**
     * Creates the fragment with no argument bundle, so it has no arguments to restore.
     */
    public static TransferFragment newInstance() {
        TransferFragment transferFragment = new TransferFragment();
        return transferFragment;
    }

    /**
     * The order added here is the order shown: Transfer Out first, then Transfer In.
     */
    private List<ItemObject> getAllItemList(){

        List<ItemObject> allItems = new ArrayList<ItemObject>();
        allItems.add(new ItemObject("Transfer Out", "Transfer-out Assets to another location.\n",R.drawable.transfer_out_new,false));
        allItems.add(new ItemObject("Transfer In", "Transfer-in Assets that have been Transferred-out.\n",R.drawable.transfer_in_new,false));

        return allItems;
    }

    public void LoadAction(int action, Class toClass, String extraString){
        // The setting is stored as text and is parsed to an int on each call.
        READER_TYPE = Integer.valueOf(DatabaseHelper.getInstance(getActivity()).getValue(DatabaseHelper.SettingKey.RFIDReader));

        // Only reader types 5000 and 5001 are checked. Any other type goes straight to the target
        // activity, as does a matching type whose device field is set.
        if((READER_TYPE == 5000 && sharedRespository.RFBlasterDevice == null) ||
                (READER_TYPE == 5001 && sharedRespository.TSLDevice == null)) {
            new CustomAlertDialog(getActivity(), 3)
                    .setTitleText("RFID Device Is Not Connected!")
                    .setContentText("Do you want to connect it?")
                    .showCancelButton(true)
                    .setConfirmText("Yes")
                    .setConfirmClickListener(new CustomAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(CustomAlertDialog sweetAlertDialog) {
                            Intent RIS = new Intent(getActivity(), RFIDSetup.class);
                            // The caller's extraString becomes the key of a true boolean extra on
                            // the setup intent.
                            RIS.putExtra(extraString, true);
                            // The dialog is closed before the setup screen starts.
                            sweetAlertDialog.cancel();
                            startActivity(RIS);
                        }
                    })
                    .setCancelText("No")
                    .setCancelClickListener(new CustomAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(CustomAlertDialog sDialog) {
                            sDialog.cancel();
                            // Declining still opens the target activity, the same way the
                            // connected path does.
                            Intent startActivity = new Intent(getActivity(), toClass);
                            startActivity.putExtra("CODE_TYPE", action);
                            // The action is also the request code, so the result comes back to
                            // this fragment tagged with the same value.
                            startActivityForResult(startActivity, action);
                        }
                    })
                    .show();
        }else{
            // Only the launch is inside the try. The settings read and the parse above run outside
            // it.
            try {
                Intent startActivity = new Intent(getActivity(), toClass);
                startActivity.putExtra("CODE_TYPE", action);
                startActivityForResult(startActivity, action);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

}
