/*
 * Bottom sheet that lets the user walk a site's project tree one level at a time and pick a
 * project. Opening a level pushes the current parent, path text and header title onto three
 * stacks, then asks VmProject for that level's children. The observed response stacks a new
 * FrgProject on the child back stack. The previous arrow pops all three stacks together with the
 * back stack, so each stack holds one entry per level above the root. setSite must be called
 * before the view is created, because the root request reads the site's row id.
 */
package com.valtarex.assettracking.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.valtarex.adapters.AdapterRvProject;
import com.valtarex.adapters.Utils;
import com.valtarex.alertdialog.CustomAlertDialog;
import com.valtarex.assettracking.R;
import com.valtarex.assettracking.databinding.BtmDlgProjectBinding;
import com.valtarex.helper.Helper;
import com.valtarex.models.ApiResponse;
import com.valtarex.models.Project;
import com.valtarex.models.Site;
import com.valtarex.viewmodel.VmProject;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public class BtmDlgProject extends BottomSheetDialogFragment implements View.OnClickListener {

    /**
     * Receives the chosen project; it is called without a null check, so it must be set before a
     * project can be picked.
     */
    private OnProjectSelectedListener projectSelectedListener;
    /**
     * Title for the next level's fragment and header; it stays null for the root load, where the
     * header shows the site instead.
     */
    private String newTitle;
    private BtmDlgProjectBinding binding;
    private VmProject viewModel;
    private Context context;
    /**
     * Breadcrumb text with the deepest name first, joined by FULL_PATH_ARROW; it is null until the
     * first level is opened.
     */
    private String fullPath;
    private String previousFullPath;
    /**
     * These three stacks are pushed together in onShowChilds and popped together in onClick, using
     * push and pop on the list head.
     */
    private final LinkedList<String> fullPathHistory = new LinkedList<>();
    private final LinkedList<String> titleHistory = new LinkedList<>();
    private final LinkedList<Project> parentHistory = new LinkedList<>();
    /**
     * True while the root list is shown; it decides the header text, the path format and whether
     * ivPrevious is visible.
     */
    private boolean firstRoot = true;
    private Site site;
    private AdapterRvProject.OnShowChildListener listener;
    private CustomAlertDialog dlgLoading;
    /**
     * Project whose children are currently listed; null at the root.
     */
    private Project parentProject;
    private String parentName;

    public static final String FULL_PATH_ARROW = ">";

    public static BtmDlgProject newInstance() {
        return new BtmDlgProject();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = BtmDlgProjectBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The observer must be registered before the first request so the response reaches it, and
        // the listener it hands to each FrgProject is built before any response can arrive.
        initViewModel();
        setOnClickListeners();
        initListener();
        showDlgLoading(true);
        // Root load: type "Project" with no parent row id.
        viewModel.repoProjects(site.getRowId(), "Project", null, context);
    }

    private void initListener() {
        listener = new AdapterRvProject.OnShowChildListener() {
            @Override
            public void onShowChilds(Project p) {
                // Save the current parent so the previous arrow can restore it.
                parentHistory.push(parentProject);
                parentProject = p;
                // Each level keeps the path from before it was opened, so going back restores
                // the path of the level returned to.
                fullPathHistory.push(fullPath);
                // On the first descent firstRoot is still true here, so opening "A" sets the path
                // to just "A"; opening "B" one level deeper then gives "B > A".
                addToFullPath(p.getName());
                firstRoot = false;
                // The header still shows the level being left, so that text is saved for going
                // back.
                titleHistory.push(binding.tvTitle.getText().toString());
                newTitle = p.getName();
                showDlgLoading(true);
                viewModel.repoProjects(site.getRowId(), p.getType(), p.getRowId(), context);
            }

            @Override
            public void onProjectSelected(Project p) {
                // The chosen name goes in front: picking "C" under path "B > A" reports "C > B >
                // A", while a pick at the root reports just the name.
                addToFullPath(p.getName());
                projectSelectedListener.onProjectSelected(p, fullPath, parentProject);
                dismiss();
            }

        };
    }

    private void initViewModel() {
        viewModel = ViewModelProviders.of(this).get(VmProject.class);
        viewModel.getResponseGetProjects().observe(getViewLifecycleOwner(), (Observer<ApiResponse>) response -> {
            showDlgLoading(false);
            if (response.isSuccessful()) {
                List<Project> data = (List<Project>) response.getResponse();
                // Each successful load stacks a fresh list fragment rather than updating the one
                // already shown.
                FrgProject frgProject = FrgProject.newInstance();
                frgProject.setProjects(data);
                frgProject.setListener(listener);
                setFragment(frgProject, newTitle);
                if (!firstRoot)
                    binding.ivPrevious.setVisibility(View.VISIBLE);
            } else {
                Utils.showToast(context, getString(R.string.server_error));
            }
        });
    }

    private void setFragment(Fragment fragment, String title) {
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // add, not replace: earlier levels stay in the container under the new one and reappear
        // when the back stack is popped.
        ft.add(R.id.container, fragment, title);
        ft.addToBackStack(title);
        ft.commit();
        // At the root the header shows the site's location name instead of the title, which is
        // null there.
        if (firstRoot)
            binding.tvTitle.setText(String.format(Locale.US, "Site: %s", site.getLocationName()));
        else
            binding.tvTitle.setText(title);
    }

    public void setSite(Site site) {
        this.site = site;
    }

    /**
     * Each show builds a new dialog and keeps only the latest one in dlgLoading; hiding dismisses
     * that one.
     */
    private void showDlgLoading(boolean show) {
        if (show) {
            dlgLoading = new CustomAlertDialog(context, 5);
            dlgLoading.setTitleText(getString(R.string.connecting_to_server));
            dlgLoading.setContentText(getString(R.string.please_wait));
            dlgLoading.setCancelable(false);
            if (!dlgLoading.isShowing()) {
                dlgLoading.show();
            }
        } else {
            if (dlgLoading != null)
                dlgLoading.dismiss();
        }
    }

    private void setOnClickListeners() {
        binding.ivPrevious.setOnClickListener(this);
        binding.layoutBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ivPrevious) {
            // One entry means only the root list is present, so there is nothing to go back to.
            // Two means the return is to the root: firstRoot is set before removeFromFullPath, so
            // the path becomes empty instead of the null pushed on the first descent.
            int counts = getChildFragmentManager().getBackStackEntryCount();
            if (counts != 1) {
                if (counts == 2) {
                    firstRoot = true;
                    binding.ivPrevious.setVisibility(View.GONE);
                }
                removeFromFullPath();
                parentProject = parentHistory.pop();
                binding.tvTitle.setText(titleHistory.pop());
                getChildFragmentManager().popBackStack();
            }
        } else if (id == R.id.layoutBack) {
            dismiss();
        }
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        Helper.setBottomSheetNotDraggable(dialog, R.layout.btm_dlg_show_affix_label);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        int currentStyle = R.style.BottomSheet_Transparent;
        setStyle(DialogFragment.STYLE_NORMAL, currentStyle);
        super.onCreate(savedInstanceState);
        // Re-created by the system: the site and the listener were not kept, so the sheet closes.
        if (savedInstanceState != null) dismiss();
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog sheetDialog = super.onCreateDialog(savedInstanceState);
        sheetDialog.setOnShowListener(dialog -> {
            Helper.bottomSheetFullHeight((BottomSheetDialog) dialog, context);
        });
        return sheetDialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Closes a pending loading dialog so it does not stay on screen after the sheet.
        showDlgLoading(false);
        super.onDismiss(dialog);
    }

    // Below the root level the new name is put in front of the existing path
    private void addToFullPath(String p) {
        if (firstRoot)
            fullPath = p;
        else
            fullPath = String.format(Locale.US, "%s %s %s", p, FULL_PATH_ARROW, fullPath);
    }

    private void removeFromFullPath() {
        // The root clears the path. Deeper levels restore the path saved for that level.
        previousFullPath = fullPathHistory.pop();
        if (firstRoot)
            fullPath = "";
        else
            fullPath = previousFullPath;
    }

    public void setProjectSelectedListener(OnProjectSelectedListener projectSelectedListener) {
        this.projectSelectedListener = projectSelectedListener;
    }

    public interface OnProjectSelectedListener {
        /**
         * fullPath starts with the selected name; parent is null when the pick is made at the
         * root.
         */
        void onProjectSelected(Project p, String fullPath, Project parent);
    }
}
