/*
 * Lets the user pick service tasks from a list in a bottom sheet and reports the choice to a
 * TaskAssignedListener when the sheet closes. The lists and the listener come in through the
 * constructor. When the view is created, the current selection is cloned item by item into a
 * snapshot, and then both lists go to AdapterRvAssignTask. Save sets a flag before dismissing, so
 * onDismiss reports the adapter's selection; any other way of closing reports the snapshot.
 */
package com.valtarex.assettracking.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.valtarex.adapters.AdapterRvAssignTask;
import com.valtarex.assettracking.R;
import com.valtarex.helper.Helper;
import com.valtarex.models.ServiceTask;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class BtmDlgAssignTask extends BottomSheetDialogFragment implements View.OnClickListener {

    private AdapterRvAssignTask adapterAssignTask;
    private Context context;
    private LinearLayout layoutBack, layoutSave;
    private TaskAssignedListener listener;
    private RecyclerView rv;
    /**
     * This stays false unless Save is tapped, so Back, a swipe or a tap outside the sheet all
     * count as cancel.
     */
    private boolean saveChanges = false;
    private List<ServiceTask> allServiceTasks;
    private List<ServiceTask> selectedServiceTasks;
    /**
     * These copies are taken before the adapter receives selectedServiceTasks, so cancel can
     * return the selection as it was when the sheet opened, even if the adapter changes the list
     * it was given.
     */
    private List<ServiceTask> notChangedSelectedServiceTasks;

    public BtmDlgAssignTask() {
    }

    /**
     * Only this constructor supplies data; the empty one leaves the lists and the listener null.
     */
    public BtmDlgAssignTask(List<ServiceTask> allServiceTask, List<ServiceTask> selectedServiceTask,
                             TaskAssignedListener listener) {
        this.listener = listener;
        this.allServiceTasks = allServiceTask;
        this.selectedServiceTasks = selectedServiceTask;
    }

    public static BtmDlgAssignTask newInstance(List<ServiceTask> allServiceTask,
                                               List<ServiceTask> selectedServiceTask,
                                               TaskAssignedListener listener) {
        return new BtmDlgAssignTask(allServiceTask, selectedServiceTask, listener);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        setStyle(STYLE_NORMAL, R.style.BottomSheet_Transparent);
        super.onCreate(savedInstanceState);
        // Re-created by the system: the lists and the listener were not kept, so the sheet closes.
        if (savedInstanceState != null) dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.btm_dlg_assign_task, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        // The snapshot is taken before setRv hands selectedServiceTasks to the adapter, so no
        // adapter change can reach it first.
        setNotChangedSelectedTasks();
        setOnClickListeners();
        setRv();
    }

    private void setNotChangedSelectedTasks() {
        notChangedSelectedServiceTasks = new ArrayList<>();
        for (int i = 0; i < selectedServiceTasks.size(); i++) {
            try {
                // A task whose clone throws is left out of the snapshot; the stack trace is
                // printed and the loop goes on. For example, if one of three selected tasks fails
                // to clone, cancel reports only two.
                notChangedSelectedServiceTasks.add((ServiceTask) selectedServiceTasks.get(i).clone());
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            } 
        }
    }

    private void setRv() {
        Helper.logDebug("BtmDlgAssignTask", "all=" + allServiceTasks.toString());
        Helper.logDebug("BtmDlgAssignTask", "selected=" + selectedServiceTasks.toString());

        // The adapter gets the caller's own selectedServiceTasks list, not a copy, and
        // getSelectedData is read back from the adapter on Save.
        adapterAssignTask = new AdapterRvAssignTask(allServiceTasks, selectedServiceTasks);
        rv.setAdapter(adapterAssignTask);
    }

    private void initViews(View view) {
        layoutBack = view.findViewById(R.id.layoutBack);
        layoutSave = view.findViewById(R.id.layoutSave);
        rv = view.findViewById(R.id.rv);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override public void onShow(DialogInterface dialog) {
                Helper.bottomSheetFullHeight((BottomSheetDialog) dialog, context);
            }
        });
        return dialog;
    }

    private void setOnClickListeners() {
        layoutSave.setOnClickListener(this);
        layoutBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layoutSave:
                saveChanges = true;
                dismiss();
                break;
            case R.id.layoutBack:
                saveChanges = false;
                dismiss();
                break;
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // onDismiss runs for every way the sheet closes, so the listener hears about each close,
        // and it gets the edited selection only after Save.
        if(saveChanges)
            listener.onSaved(adapterAssignTask.getSelectedData());
        else {
            listener.onSaved(notChangedSelectedServiceTasks);
        }

        super.onDismiss(dialog);
    }

    public interface TaskAssignedListener {
        void onSaved(List<ServiceTask> selectedServiceTasks);
    }
}
