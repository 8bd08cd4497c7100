/*
 * Shows a full-height bottom sheet where the user picks a category or a location from a tree. Once
 * the view exists, it asks VmTree for a flat list of TreeItems. That list is narrowed by a
 * category parent id, or by the user's sites, when the limit is on. The LiveData observers link
 * the items by parent id under one synthetic root and hand the roots to AdapterRvTree. Typing
 * filters that adapter; tapping a node looks its TreeItem up again, reports it through
 * OnTreeListener with the type and add-mode flag, and closes the sheet. setAddMode and
 * setLimitedCategoryParentId are read only during view setup, so they must be called before the
 * sheet is shown.
 */
package com.valtarex.assettracking.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.valtarex.adapters.AdapterRvTree;
import com.valtarex.assettracking.R;
import com.valtarex.assettracking.databinding.BtmDlgTreeBinding;
import com.valtarex.db.SharedPref;
import com.valtarex.helper.ChildNodeBinder;
import com.valtarex.helper.DataHelper;
import com.valtarex.helper.Helper;
import com.valtarex.helper.LinearLayoutManagerWrapper;
import com.valtarex.helper.TreeComparator;
import com.valtarex.models.TreeDir;
import com.valtarex.models.TreeDirectoryNodeBinder;
import com.valtarex.models.TreeItem;
import com.valtarex.viewmodel.VmTree;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import tellh.com.recyclertreeview_lib.TreeNode;
import tellh.com.recyclertreeview_lib.TreeViewBinder;

public class BtmDlgTree extends BottomSheetDialogFragment {

    /**
     * Values for type; they pick the title, the repository call and the label of the synthetic
     * root.
     */
    public static final int TYPE_ITEM_TYPE = 1, TYPE_LOCATION = 2;
    private int type, limitedCategoryParentId;
    private BtmDlgTreeBinding binding;
    private Context context;
    private AdapterRvTree adapter;
    private VmTree viewModel;
    /**
     * Flat copy of the last list delivered by the view model; clicks map a node back to its
     * TreeItem by id through it.
     */
    private List<TreeItem> allItems;
    private OnTreeListener onTreeListener;
    /**
     * Root nodes collected by createTreeRecursive; the adapter is built directly over this list.
     */
    private List<TreeNode<TreeDir>> nodes = new ArrayList<>();
    private TreeDirectoryNodeBinder nodeBinder;
    private boolean addMode, useLimit;
    private List<Integer> limitedSiteIds;

    /**
     * Used by the framework when it re-creates the sheet; type, listener and allItems stay unset
     * in that case.
     */
    public BtmDlgTree() {
    }

    public BtmDlgTree(int type, OnTreeListener onTreeListener) {
        this.type = type;
        this.onTreeListener = onTreeListener;
        allItems = new ArrayList<>();
        useLimit = false;
    }

    public BtmDlgTree(int type, boolean useLimit, OnTreeListener onTreeListener) {
        this.type = type;
        this.useLimit = useLimit;
        this.onTreeListener = onTreeListener;
        allItems = new ArrayList<>();
    }

    public static BtmDlgTree newInstance(int type, OnTreeListener onTreeListener) {
        return new BtmDlgTree(type, onTreeListener);
    }

    public static BtmDlgTree newInstance(int type, boolean useLimit, OnTreeListener onTreeListener) {
        return new BtmDlgTree(type, useLimit, onTreeListener);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = BtmDlgTreeBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: the observers exist before repoData starts a load, and limitedSiteIds is
        // filled before repoData passes it to repoLocations.
        initViewModel();
        setTypeParameters();
        setTextWatcher();
        setOnClickListener();
        configureAddMode();
        setLimitedSiteIds();
        repoData();
    }

    private void repoData() {
        showProgressBar(true);
        if (type == TYPE_ITEM_TYPE) {
            // The item-type load is narrowed only when useLimit is set and Helper.isNullOrEmpty
            // does not reject the stored parent id; otherwise every item type is requested.
            if (useLimit && !Helper.isNullOrEmpty(limitedCategoryParentId)) {
                Helper.logDebug("BtmDlgTree", "limited parent id is " + limitedCategoryParentId);
                viewModel.repoItemTypes(limitedCategoryParentId, context);
            } else
                viewModel.repoItemTypes(context);
        } else if (type == TYPE_LOCATION) {
            // Admins get every location; other users get only their site ids, and only when
            // useLimit is set.
            if (!SharedPref.isAdmin(context) && useLimit)
                viewModel.repoLocations(limitedSiteIds, context);
            else
                viewModel.repoLocations(context);
        }
    }

    private void setLimitedSiteIds() {
        // Read for every type, though only the location path uses it.
        limitedSiteIds = SharedPref.getSites(context);
        Helper.logDebug("BtmDlgTree", "inside get site limited id, " + limitedSiteIds);
    }

    private void configureAddMode() {
        // addMode is applied only here, once per view creation.
        binding.btnRoot.setVisibility(addMode ? View.VISIBLE : View.GONE);
    }

    private void setOnClickListener() {
        binding.layoutBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        binding.btnRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports a blank TreeItem with addMode passed as true; configureAddMode makes
                // this button visible only in add mode.
                onTreeListener.onTreeSelected(new TreeItem(0, 0, ""), type, true);
                dismiss();
            }
        });
    }

    private void initViewModel() {
        viewModel = ViewModelProviders.of(this).get(VmTree.class);
        // Both lists are observed whatever the type; each delivery hides the spinner and rebuilds
        // the tree from the list it carries.
        viewModel.getItemTypes().observe(getViewLifecycleOwner(), new Observer<List<TreeItem>>() {
            @Override
            public void onChanged(List<TreeItem> treeItems) {
                showProgressBar(false);
                fillData(treeItems);
            }
        });
        viewModel.getLocations().observe(getViewLifecycleOwner(), new Observer<List<TreeItem>>() {
            @Override
            public void onChanged(List<TreeItem> treeItems) {
                showProgressBar(false);
                fillData(treeItems);
            }
        });
    }

    private void setTypeParameters() {
        if (type == TYPE_ITEM_TYPE) {
            binding.tvTitle.setText(context.getString(R.string.category));
        } else if (type == TYPE_LOCATION) {
            binding.tvTitle.setText(context.getString(R.string.location));
        }
    }

    private void setTextWatcher() {
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Before the first list arrives the adapter is null, so typed text is ignored.
                if (adapter != null) adapter.getFilter().filter(editable.toString());
            }
        });
    }

    private void fillData(List<TreeItem> treeItems) {
        List<TreeNode<TreeDir>> treeNodes = new ArrayList<>();
        allItems.clear();
        allItems.addAll(treeItems);
        // parentId becomes the id of the synthetic root. It is 0 by default; under a limit it is
        // taken from the first item, so the root adopts the limited subtree. For example, limited
        // items [A id 8 parent 3, B id 9 parent 8] give a root id of 3, with A under the root and
        // B under A.
        int parentId = 0;
        if (type == TYPE_LOCATION) {
            if (!SharedPref.isAdmin(context) && useLimit) {
                if (treeItems != null && treeItems.size() > 0) {
                    parentId = treeItems.get(0).getParentId();
                }
            }
        } else if (type == TYPE_ITEM_TYPE) {
            if (useLimit && !Helper.isNullOrEmpty(limitedCategoryParentId)) {
                if (treeItems != null && treeItems.size() > 0) parentId = treeItems.get(0).getParentId();
            }
        }
        // The synthetic root gets parent id -100, so createTreeRecursive adds it to nodes.
        if (type == TYPE_ITEM_TYPE) {
            treeNodes.add(new TreeNode<>(new TreeDir("No Category Found", parentId, -100)));
        } else if (type == TYPE_LOCATION) {
            treeNodes.add(new TreeNode<>(new TreeDir("No Location Found", parentId, -100)));
        }
        for (TreeItem treeItem : treeItems) {
            treeNodes.add(new TreeNode<>(new TreeDir(treeItem.getName(), treeItem.getId(), treeItem.getParentId())));
        }
        // Items whose parent chain does not lead to the root's id are never attached and do not
        // appear.
        createTreeRecursive(treeNodes.get(0), treeNodes);
        setRv();
        adapter.collapseAll2();
    }

    private void setRv() {
        nodeBinder = new TreeDirectoryNodeBinder(this);
        nodeBinder.bindViewCompleteEvent = new TreeDirectoryNodeBinder.OnBindViewCompletedEvent() {
            @Override
            public void OnBindViewCompleted(TreeNode node, TreeDirectoryNodeBinder.MultiTreeViewHolder multiTreeViewHolder) {
                TreeDir treeDir = (TreeDir) node.getContent();
                DataHelper.getTreeById(allItems, treeDir.getId());
            }
        };
        // Two binders are registered: ChildNodeBinder and the directory binder created above.
        adapter = new AdapterRvTree(nodes, Arrays.asList(new TreeViewBinder[]{new ChildNodeBinder(), nodeBinder}), context);
        adapter.setOnTreeNodeListener(new AdapterRvTree.OnTreeNodeListener() {
            @Override
            public boolean onClick(TreeNode node, RecyclerView.ViewHolder holder) {
                TreeDir treeDir = (TreeDir) node.getContent();
                // The clicked node's id is looked up in allItems, so the listener receives the
                // original TreeItem rather than the TreeDir.
                TreeItem treeItem = DataHelper.getTreeById(allItems, treeDir.getId());
                onTreeListener.onTreeSelected(treeItem, type, addMode);
                dismiss();
                return false;
            }

            @Override
            public void onToggle(boolean isExpand, RecyclerView.ViewHolder holder) {
                TreeDirectoryNodeBinder.MultiTreeViewHolder multiTreeViewHolder = (TreeDirectoryNodeBinder.MultiTreeViewHolder) holder;
                // The plus/minus icon follows expand and collapse, except on a row whose name text
                // is exactly "Dominate".
                if (!multiTreeViewHolder.getTvName().getText().toString().equals("Dominate")) {
                    ImageView ivTree = multiTreeViewHolder.getIvTree();
                    if (isExpand)
                        ivTree.setImageResource(R.drawable.ic_tree_minus);
                    else
                        ivTree.setImageResource(R.drawable.ic_tree_plus);
                }
            }
        });
        binding.rvItems.setLayoutManager(new LinearLayoutManagerWrapper(context, RecyclerView.VERTICAL, false));
        binding.rvItems.setAdapter(adapter);
        Helper.recyclerViewDivider(binding.rvItems, context);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                // Once shown, the sheet is stretched to full height by Helper.
                Helper.bottomSheetFullHeight((BottomSheetDialog) dialogInterface, context);
            }
        });
        return dialog;
    }

    // Attaches every node whose parent id matches the current node's id; nodes with parent id -100 are roots
    private void createTreeRecursive(TreeNode<TreeDir> currentNode, List<TreeNode<TreeDir>> items) {
        // Children are found by scanning the whole list on every call; parent links must not loop
        // back to an ancestor, or the recursion never ends.
        List<TreeNode> children = items
                .stream()
                .filter(item -> item.getContent().getParentId() == currentNode.getContent().getId())
                .collect(Collectors.toList());
        // Siblings are ordered by TreeComparator, and each child's own subtree is built before the
        // child joins its parent.
        children.sort(new TreeComparator());
        for (TreeNode child : children) {
            createTreeRecursive(child, items);
            currentNode.addChild(child);
        }
        if (currentNode.getContent().getParentId() == -100) nodes.add(currentNode);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // setStyle has to run before the dialog is created; calling it here, ahead of
        // super.onCreate, guarantees that.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheet_Transparent);
        super.onCreate(savedInstanceState);
        // Re-created by the system: the type and the listener were not kept, so the sheet closes.
        if (savedInstanceState != null) dismiss();
    }

    /**
     * Read once in onViewCreated and passed with every node selection, so it must be set before
     * the sheet is shown.
     */
    public void setAddMode(boolean addMode) {
        this.addMode = addMode;
    }

    private void showProgressBar(boolean show) {
        binding.progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Used by repoData and fillData only when useLimit is true; set it before showing the sheet.
     */
    public void setLimitedCategoryParentId(int limitedCategoryParentId) {
        this.limitedCategoryParentId = limitedCategoryParentId;
    }


    /**
     * Receives the chosen TreeItem along with the sheet's type and add-mode flag.
     */
    public interface OnTreeListener {
        void onTreeSelected(TreeItem treeItem, int type, boolean addMode);
    }


}
