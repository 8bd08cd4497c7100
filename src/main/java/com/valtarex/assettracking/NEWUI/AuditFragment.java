/*
 * Builds the audit menu and starts the audit screen the user picks. onCreateView fills a vertical
 * RecyclerView with four fixed cards from getAllItemList and hands them to AdapterRvHomePage, with
 * this fragment in the adapter's fourth argument. LoadAction runs when an action is chosen. It
 * reads the configured RFID reader type from DatabaseHelper and checks whether the matching device
 * in sharedRespository is connected. It then either starts the target activity for a result right
 * away or first asks whether to open RFIDSetup.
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

public class AuditFragment extends Fragment {

    /**
     * Set to this in onCreateView before the adapter is built, so the adapter receives a non-null
     * reference in its fourth argument.
     */
    AuditFragment auditFragment;
    View rootView;
    String fragment_name = "AuditFragment";
    LinearLayoutManager lLayout;
    List<ItemObject> cardViewValues;
    /**
     * Refreshed from stored settings on every LoadAction call rather than once per fragment, so a
     * reader change in settings takes effect on the next tap.
     */
    private int READER_TYPE;

    public AuditFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        rootView = inflater.inflate(R.layout.fragment_audit2, container, false);
        this.auditFragment = this;
        lLayout = new LinearLayoutManager(getActivity());
        // Vertical and not reversed, so the cards appear top to bottom in the order getAllItemList
        // adds them.
        LinearLayoutManager ll = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        RecyclerView rView = rootView.findViewById(R.id.recycler_view);
        rView.setLayoutManager(ll);

        // The item list is rebuilt each time the view is created. Only the fragment_name and
        // fragment-reference slots are filled; the six trailing slots are null.
        rView.setAdapter(new AdapterRvHomePage(getActivity(), getAllItemList(), fragment_name, this.auditFragment, null, null, null, null, null, null));
        return rootView;
    }

    /**
     * Returns the cards in display order. The catch only logs, so on a failure the caller gets
     * whatever items were added before it.
     */
    private List<ItemObject> getAllItemList() {
        List<ItemObject> allItems = null;
        try {
            allItems = new ArrayList<ItemObject>();
            // The last constructor argument is false for the two entries whose text says they
            // start from the cloud application and true for the two that start from the mobile
            // application.
            allItems.add(new ItemObject("Asset Count", "Confirms the presence of Assets within the facility. Initiated from the cloud application", R.drawable.asset_count_new, false));
            allItems.add(new ItemObject("Asset Audit", "Confirms the presence of Assets in each location. Initiated from the cloud application", R.drawable.asset_audit_new, false));
            allItems.add(new ItemObject("Express Audit", "Confirms the presence of Assets within the facility. Initiated from the mobile application", R.drawable.express_audit_new, true));
            allItems.add(new ItemObject("Verify Presence", "Verifies the presence of assets within a location. Initiated from the mobile application.", R.drawable.verify_presence_new, true));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return allItems;
    }

    /**
     * action is used both as the "CODE_TYPE" extra and as the request code, so onActivityResult
     * sees the same number. extraString is the key of a boolean extra set to true on the RFIDSetup
     * intent.
     */
    public void LoadAction(final int action, final Class toClass, final String extraString) {
        // This runs outside the try, so a stored value that is null or not numeric makes
        // Integer.valueOf throw NumberFormatException to the caller.
        READER_TYPE = Integer.valueOf(DatabaseHelper.getInstance(getActivity()).getValue(DatabaseHelper.SettingKey.RFIDReader));

        // 5000: RF blaster reader, 5001: TSL reader
        if (READER_TYPE == 5000 && sharedRespository.RFBlasterDevice == null
                || READER_TYPE == 5001 && sharedRespository.TSLDevice == null) {

            // Because && binds tighter than ||, the dialog appears only when the configured
            // reader's own device is null. For example, with READER_TYPE 5001, a set TSLDevice and
            // a null RFBlasterDevice, there is no dialog. Any other reader code also skips the
            // dialog.
            CustomAlertDialog warningDialog = new CustomAlertDialog(getActivity(), 3);
            warningDialog
                    .setTitleText("RFID Device Is Not Connected!")
                    .setContentText("Do you want to connect it?")
                    .showCancelButton(true)
                    .setConfirmText("Yes")
                    .setConfirmClickListener(new CustomAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(CustomAlertDialog sDialog) {
                            // On "Yes" only RFIDSetup is opened, with a plain startActivity; the
                            // chosen target activity is not started on this path.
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
                            // On "No" the target still opens, exactly as on the direct path below,
                            // just without a connected reader.
                            Intent intent = new Intent(getActivity(), toClass);
                            intent.putExtra("CODE_TYPE", action);
                            startActivityForResult(intent, action);
                        }
                    })
                    .show();

            // Returning here stops the direct launch below from starting alongside the open
            // dialog; only the "No" button starts the target in this case.
            return;
        }
        // Launch failures, such as the class not being declared as an activity, are only logged.
        try {
            Intent intent = new Intent(getActivity(), toClass);
            intent.putExtra("CODE_TYPE", action);
            startActivityForResult(intent, action);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static AuditFragment newInstance() {
        AuditFragment auditFragment = new AuditFragment();
        return auditFragment;
    }
}
