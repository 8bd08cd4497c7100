/*
 * Binds parts from a database cursor into swipeable list rows, each showing name, description,
 * type, minimum stock, quantity and cost with units, plus swipe actions to add quantity, edit or
 * delete. CursorAdapter calls newView to inflate a row and bindView to fill it. bindView reads the
 * part for the cursor's current row through partRepo and wires each action to mClickListener with
 * a numeric action code and a one-item list holding the part's RowId. A ViewBinderHelper keyed by
 * cursor position tracks swipe state, which the host can save and restore through saveStates and
 * restoreStates.
 */
package com.valtarex.adapters;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.TextView;

import com.valtarex.alertdialog.CustomAlertDialog;
import com.valtarex.assettracking.R;
import com.valtarex.db.DatabaseHelper;
import com.valtarex.db.ServicePartRepository;
import com.valtarex.swipe.SwipeRevealLayout;
import com.valtarex.swipe.ViewBinderHelper;
import com.valtarex.sync.ServicePart;

import java.util.ArrayList;
import java.util.List;

public class ServiceParts extends CursorAdapter {
    Context context;
    private final LayoutInflater mInflater;
    private final ViewBinderHelper binderHelper;
    ServicePartRepository partRepo;
    DatabaseHelper dbHelper;
    /**
     * Receives every row action: code 1 from the add-quantity control, 2 from edit, and 3 from a
     * confirmed delete.
     */
    OnHandleClickListener mClickListener;

    public ServiceParts(Context context, Cursor c, int flags, OnHandleClickListener mClickListener) {
        super(context, c, flags);
        this.context = context;
        this.mClickListener = mClickListener;

        binderHelper = new ViewBinderHelper();
        mInflater = LayoutInflater.from(context);
        dbHelper = DatabaseHelper.getInstance(context);
        partRepo = new ServicePartRepository(dbHelper);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        return mInflater.inflate(R.layout.datarow_list_sku, parent, false);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        View layoutView = view.findViewById(R.id.layoutView);
        final TextView lblColumn1 = view.findViewById(R.id.lblColumn1);
        final TextView lblColumn2 = view.findViewById(R.id.lblColumn2);
        final TextView lblColumn3 = view.findViewById(R.id.lblColumn3);
        final TextView lblColumn4 = view.findViewById(R.id.lblColumn4);
        final TextView lblColumn5 = view.findViewById(R.id.lblColumn5);
        final TextView lblColumn6 = view.findViewById(R.id.lblColumn6);
        final TextView lblColumn7 = view.findViewById(R.id.lblColumn7);
        final TextView lblColumn8 = view.findViewById(R.id.lblColumn8);
        final TextView lblColumn9 = view.findViewById(R.id.lblColumn9);
        final TextView lblColumn10 = view.findViewById(R.id.lblColumn10);
        final SwipeRevealLayout swipeLayout = view.findViewById(R.id.swipe_layout);

        final TextView lblAddQty = view.findViewById(R.id.lblAddQty);
        final TextView lblEdit = view.findViewById(R.id.lblEdit);
        final TextView lblDelete = view.findViewById(R.id.lblDelete);

        // The swipe layout is registered under the cursor position as a string, so its open or
        // closed state follows the position rather than the part.
        String position = String.valueOf(cursor.getPosition());
        if (position != null)
            binderHelper.bind(swipeLayout, position);

        // Every bound row starts closed, without animation, whatever state the reused view had
        // before.
        swipeLayout.close(false);

        // The part is final so the click listeners below can capture it and report its RowId.
        final ServicePart part = partRepo.Select(cursor);
        lblColumn1.setText(part.SKUName);
        lblColumn2.setText(part.Description);
        lblColumn3.setText(part.SkuTypeName);
        lblColumn4.setText(String.valueOf(part.MinStock));

        // Each column is set or cleared on every path because CursorAdapter reuses row views; the
        // minimum-stock unit appears only for MinStock above 0, so 0 or null leave it blank.
        if (part.MinStock != null) {
            if (part.MinStock > 0) {
                lblColumn10.setText(part.UoMName);
            } else {
                lblColumn10.setText("");
            }

        } else {
            lblColumn10.setText("");
        }

        lblColumn5.setText(String.valueOf(part.Qty));
        if (part.Qty != null){
            if (!part.Qty.equals("")) {
                lblColumn6.setText(part.UoMName);
            }else {
                lblColumn6.setText("");
            }
        }
        else {
            lblColumn6.setText("");
        }
        // With a cost, the currency and "Each" follow it; otherwise both labels are blanked while
        // lblColumn7 still shows String.valueOf of the cost.
        if(part.CostEach != null && !part.CostEach.equals("")) {
            lblColumn7.setText(String.valueOf(part.CostEach));
            lblColumn8.setText(part.Currency);
            lblColumn9.setText("Each");
        }else{
            lblColumn7.setText(String.valueOf(part.CostEach));
            lblColumn8.setText("");
            lblColumn9.setText("");
        }

        lblAddQty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<String> ids = new ArrayList<>();
                // RowId is sent as its decimal string, e.g. RowId 42 becomes "42".
                ids.add(String.valueOf(part.RowId.longValue()));
                mClickListener.handleItem(1, ids);
            }
        });

        lblEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<String> ids = new ArrayList<>();
                ids.add(String.valueOf(part.RowId.longValue()));
                mClickListener.handleItem(2, ids);
            }
        });

        lblDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Delete needs confirmation: only the Yes button dismisses the dialog and sends
                // code 3; No cancels it and sends nothing.
                final CustomAlertDialog pDialog = new CustomAlertDialog(ServiceParts.this.context, 3)
                        .setTitleText("Are you sure?")
                        .setContentText("Delete this SKU ?")
                        .showCancelButton(true)
                        .setConfirmText("Yes");
                pDialog.setConfirmClickListener(new CustomAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(CustomAlertDialog sDialog) {
                        sDialog.dismissWithAnimation();
                        List<String> ids = new ArrayList<>();
                        ids.add(String.valueOf(part.RowId.longValue()));
                        mClickListener.handleItem(3, ids);
                    }
                });
                pDialog.setCancelText("No");
                pDialog.setCancelClickListener(new CustomAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(CustomAlertDialog sDialog) {
                        sDialog.cancel();
                    }
                });
                pDialog.show();
            }
        });

        layoutView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    /**
     * The host must call this from its own state-saving callback for open swipe rows to survive
     * recreation; restoreStates reads the same Bundle back.
     */
    public void saveStates(Bundle outState) {
        binderHelper.saveStates(outState);
    }

    public void restoreStates(Bundle inState) {
        binderHelper.restoreStates(inState);
    }
}
