/*
 * Shows a multi-choice picker over a list of KeyValue items, where each item's val is the label
 * shown and its obj holds a Boolean checked flag. Ticking a row flips obj on the caller's own
 * KeyValue objects. Save then passes the items whose flag is true to the callback's
 * onItemsSelected. Because the flags live on the shared objects, ticks made before Cancel stay on
 * them.
 */
package com.valtarex.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.valtarex.assettracking.R;
import com.valtarex.models.KeyValue;

import java.util.ArrayList;
import java.util.stream.Collectors;

public class SelectDialog extends DialogFragment {

    private Boolean isMultiSelect = false;
    private ArrayList<KeyValue> items;
    private SelectDialogCallBack callBack;

    public SelectDialog() {
    }

    /**
     * The list is kept by reference, not copied. Every item's obj must be a non-null Boolean, or
     * the casts below throw.
     */
    public SelectDialog(ArrayList<KeyValue> items, Boolean isMultiSelect, SelectDialogCallBack callBack) {
        this.items = items;
        this.isMultiSelect = isMultiSelect;
        this.callBack = callBack;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Re-created by the system: the items and the callback were not kept, so the dialog closes.
        if (savedInstanceState != null) dismiss();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.selectAlertDialog);
        builder.setTitle("Select Failure Code");

        // Both arrays are filled from the current obj flags, so items already flagged true show as
        // checked when the dialog opens.
        String[] options = new String[items.size()];
        boolean[] checked = new boolean[items.size()];
        for (int i = 0; i < items.size(); i++) {
            options[i] = items.get(i).val;
            checked[i] = (boolean) items.get(i).obj;
        }

        // The flag is flipped instead of being set from isChecked; the two agree as long as obj
        // started equal to the checked array built above.
        builder.setMultiChoiceItems(options, checked, new DialogInterface.OnMultiChoiceClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                items.get(which).obj = !(boolean) items.get(which).obj;
            }
        });

        builder.setCancelable(true);
        builder.setPositiveButton("Save", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                // Keeps list order, and an empty list is still passed on when nothing is ticked.
                // AlertDialog closes itself after a positive button click, so no dismiss is needed
                // here.
                ArrayList<KeyValue> selectedItems = items.stream()
                        .filter(x -> (boolean) x.obj)
                        .collect(Collectors.toCollection(ArrayList::new));
                callBack.onItemsSelected(selectedItems);
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dismiss();
            }
        });

        return builder.create();
    }

    public interface SelectDialogCallBack {
        void onItemSelected(KeyValue obj);

        void onItemsSelected(ArrayList<KeyValue> items);
    }
}
