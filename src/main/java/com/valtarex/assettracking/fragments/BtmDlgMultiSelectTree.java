/*
 * Shows a bottom sheet in which the user ticks any number of entries in a category or location
 * hierarchy, then either keeps or discards those ticks. When the view is created it asks VmTree to
 * load the flat list for the current type. The matching LiveData observer hands that list to
 * fillData, which wraps each entry in a tree node, flags the preselected ones, links children to
 * parents by parent id under a placeholder root, and builds the adapter. Checkbox changes edit
 * selectedItems directly. If the sheet is closed without saving, the listener instead receives a
 * cloned snapshot taken in the constructor.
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
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.valtarex.adapters.AdapterRvMultiSelectTree;
import com.valtarex.assettracking.R;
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
import java.util.function.Predicate;
import java.util.stream.Collectors;

import tellh.com.recyclertreeview_lib.TreeNode;

public class BtmDlgMultiSelectTree extends BottomSheetDialogFragment implements View.OnClickListener {
    private TextView tvTitle;
    private LinearLayout layoutSave, layoutBack;
    private RecyclerView rvItems;
    private EditText etSearch;
    private ProgressBar progressBar;

    /**
     * The type chooses which repository call is made, the title text and the placeholder root's
     * label.
     */
    public static final int TYPE_ITEM_TYPE = 1;
    public static final int TYPE_LOCATION = 2;

    private Context context;
    private int type;
    private VmTree viewModel;

    private AdapterRvMultiSelectTree adapterRvMultiSelectTree;
    /**
     * selectedItems holds the very list the caller passed in, so ticks change the caller's list as
     * they happen. allItems holds the latest loaded flat list. notChangedSelectedItems holds
     * clones of the selection as it was when the sheet opened.
     */
    private List<TreeItem> selectedItems, allItems, notChangedSelectedItems;
    /**
     * Root nodes given to the adapter; createTreeRecursive appends to this list and nothing here
     * clears it.
     */
    private List<TreeNode<TreeDir>> nodes;
    /**
     * Set only by the Save and Back buttons; onDismiss reads it to pick which list to report.
     */
    private boolean saveChanges;

    private OnTreeListener listener;

    private TreeDirectoryNodeBinder nodeBinder;

    /**
     * Takes either type constant despite the parameter name. Each preselected item is cloned so
     * that later ticks cannot alter the snapshot. An item whose clone throws is only logged, and
     * it is left out of the snapshot.
     */
    public BtmDlgMultiSelectTree(int typeLocation, List<TreeItem> selectedItems, OnTreeListener listener) {
        this.saveChanges = false;
        this.nodes = new ArrayList<>();
        this.type = typeLocation;
        this.listener = listener;
        this.notChangedSelectedItems = new ArrayList<>();

        // A null selection becomes an empty list, so both the live list and the snapshot start
        // empty.
        if (selectedItems == null) {
            this.selectedItems = new ArrayList<>();
        } else {
            this.selectedItems = selectedItems;

            for (int i = 0; i < selectedItems.size(); i++) {
                try {
                    notChangedSelectedItems.add(selectedItems.get(i).clone());
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
            }
        }


        this.allItems = new ArrayList<>();
    }

    /**
     * Leaves type at 0 and the listener null unless setType is called; with type 0 no data is
     * requested and onDismiss reports nothing.
     */
    public BtmDlgMultiSelectTree() {
        this.saveChanges = false;
        this.nodes = new ArrayList<>();
        this.selectedItems = new ArrayList<>();
        this.notChangedSelectedItems = new ArrayList<>();
        this.allItems = new ArrayList<>();
    }


    public static BtmDlgMultiSelectTree newInstance(int typeLocation, List<TreeItem> selectedItems, OnTreeListener listener) {
        return new BtmDlgMultiSelectTree(typeLocation, selectedItems, listener);
    }

    public static BtmDlgMultiSelectTree newInstance() {
        return new BtmDlgMultiSelectTree();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.btm_dlg_multi_select_tree, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // initViews must run first because the later steps use the bound views. The observers are
        // registered before the load is started.
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        initViewModel();
        setTypeParameters();
        setOnClickListeners();
        setTextWatcher();

        showProgressBar(true);

        // For any type other than the two constants, nothing is requested and the progress bar
        // stays visible.
        switch (type) {
            case TYPE_ITEM_TYPE:
                viewModel.repoItemTypes(context);
                break;

            case TYPE_LOCATION:
                viewModel.repoLocations(context);
                break;
        }
    }

    /**
     * Each text change passes the whole current text to the adapter's filter. Before the first
     * load the adapter is still null, so typing has no effect.
     */
    private void setTextWatcher() {
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (adapterRvMultiSelectTree != null)
                    adapterRvMultiSelectTree.getFilter().filter(s);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Both observers are registered whatever the type and are tied to the view's lifecycle.
     * Whichever one fires hides the progress bar and rebuilds the tree from the list it delivers.
     */
    private void initViewModel() {
        viewModel = ViewModelProviders.of(this).get(VmTree.class);
        viewModel.getItemTypes().observe(getViewLifecycleOwner(), new Observer<List<TreeItem>>() {
            @Override
            public void onChanged(List<TreeItem> treeItems) {
                showProgressBar(false);
                Helper.logDebug("BtmDlgMultiSelectTree", "types are " + treeItems.toString());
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

    /**
     * Builds the tree. Example: items A (id 5, parent 0) and B (id 7, parent 5) give the list
     * [placeholder(0, -100), A, B]. Recursion from the placeholder attaches A, then A attaches B,
     * and the placeholder becomes the only root. An entry whose parent id is neither 0 nor any
     * loaded id is never attached, so it is not shown.
     */
    private void fillData(List<TreeItem> items) {
        Helper.logDebug("BtmDlgMultiSelectTree", "all items are " + items.toString());
        List<TreeNode<TreeDir>> list = new ArrayList<>();
        allItems.clear();
        allItems.addAll(items);

        // Placeholder root (id 0, parent -100) that collects items with parent id 0
        if (type == 1) {
            list.add(0, new TreeNode<>(new TreeDir("No Category Found", 0, -100)));
        } else if (type == 2) {
            list.add(0, new TreeNode<>(new TreeDir("No Location Found", 0, -100)));
        }

        for (TreeItem item : items) {
            list.add(new TreeNode(new TreeDir(item.getName(), item.getId(), item.getParentId())));
        }

        // Must run before the tree is built so that the selected flags sit on the same node
        // objects the adapter will render.
        list = setSelectedItems(list);
        // Index 0 is the placeholder only when type is 1 or 2; otherwise the walk starts from the
        // first loaded item.
        createTreeRecursive(list.get(0), list);
        setRv();
        // Called after setRv because it acts on the adapter that setRv has just created.
        adapterRvMultiSelectTree.collapseAll2();
    }

    private void setTypeParameters() {
        switch (type) {
            case TYPE_ITEM_TYPE:
                tvTitle.setText(context.getString(R.string.category));
                break;

            case TYPE_LOCATION:
                tvTitle.setText(context.getString(R.string.location));
                break;
        }
    }

    /**
     * The bind-complete hook wires each rendered row's checkbox to selectedItems. The entry behind
     * a row is found in allItems by the node's id.
     */
    private void setRv() {
        nodeBinder = new TreeDirectoryNodeBinder(this);
        nodeBinder.bindViewCompleteEvent = new TreeDirectoryNodeBinder.OnBindViewCompletedEvent() {
            @Override
            public void OnBindViewCompleted(TreeNode node, TreeDirectoryNodeBinder.MultiTreeViewHolder holder) {
                TreeDir dir = (TreeDir) node.getContent();
                TreeItem item = DataHelper.getTreeById(allItems, dir.getId());

                holder.getCheckBox().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            // The id check keeps at most one entry per id in selectedItems,
                            // however often the checkbox fires.
                            if (!DataHelper.alreadyHasThisTree(selectedItems, item.getId())) {
                                selectedItems.add(item);
                            }
                        } else {
                            if (DataHelper.alreadyHasThisTree(selectedItems, item.getId())) {
                                // Removal goes by the position that has the same id, not by object
                                // identity, so a clone or an equal copy is also found.
                                selectedItems.remove(DataHelper.getTreeItemPosition(selectedItems, item.getId()));
                            }
                        }
                    }
                });
            }
        };


        // The adapter receives the roots collected in nodes, together with a child binder and the
        // directory binder above.
        adapterRvMultiSelectTree = new AdapterRvMultiSelectTree(nodes, Arrays.asList(new ChildNodeBinder(),
                nodeBinder), context);
        adapterRvMultiSelectTree.setOnTreeNodeListener(new AdapterRvMultiSelectTree.OnTreeNodeListener() {
            @Override
            public boolean onClick(TreeNode node, RecyclerView.ViewHolder holder) {
                Helper.logDebug("BtmDlgMultiSelectTree", "inside on click, isLeaf? " + node.isLeaf());
                // Only nodes with children change their arrow; the target state is the opposite of
                // the node's current expand flag.
                if (!node.isLeaf()) {
                    onToggle(!node.isExpand(), holder);
                }

                return false;
            }

            @Override
            public void onToggle(boolean isExpand, RecyclerView.ViewHolder holder) {
                TreeDirectoryNodeBinder.MultiTreeViewHolder nodeViewHolder = (TreeDirectoryNodeBinder.MultiTreeViewHolder) holder;

                // A row whose name equals this fixed label keeps its arrow icon unchanged. Every
                // other row shows a minus icon when expanded and a plus icon when collapsed.
                if (!nodeViewHolder.getTvName().getText().toString().equals("Examplecorp")) {
                    ImageView ivArrow = nodeViewHolder.getIvTree();
                    if (isExpand)
                        ivArrow.setImageResource(R.drawable.ic_tree_minus);
                    else
                        ivArrow.setImageResource(R.drawable.ic_tree_plus);
                }

                Helper.logDebug("BtmDlgMultiSelectTree", "inside on toggle");
            }

            @Override
            public void onCheckedChanged(int id, boolean isChecked) {
                // Mirrors a tick onto the selected flag of the matching entry in allItems; the
                // size check skips positions past the end of the list.
                int pos = DataHelper.getTreeItemPosition(allItems, id);

                if (allItems.size() > pos) {
                    allItems.get(pos).setSelected(isChecked);
                }
            }
        });


        // LinearLayoutManagerWrapper lays the rows out vertically, top to bottom.
        rvItems.setLayoutManager(new LinearLayoutManagerWrapper(context, RecyclerView.VERTICAL, false));
        rvItems.setAdapter(adapterRvMultiSelectTree);
        Helper.recyclerViewDivider(rvItems, context);


        Helper.logDebug("BtmDlgMultiSelectTree", "root items are " + allItems.toString());
    }

    /**
     * Depth-first build. It collects every node whose parent id equals this node's id and sorts
     * them with TreeComparator. Each child's own subtree is completed before the child is
     * attached. Every call scans all nodes, so the cost grows with the square of the item count.
     * Only a node whose parent id is -100 is added to the roots.
     */
    private void createTreeRecursive(final TreeNode<TreeDir> currentNode, List<TreeNode<TreeDir>> allNodes) {
        List<TreeNode<TreeDir>> list = allNodes.stream().filter(new Predicate<TreeNode<TreeDir>>() {
            @Override
            public boolean test(TreeNode<TreeDir> node) {
                return node.getContent().getParentId() == currentNode.getContent().getId();
            }
        }).collect(Collectors.toList());

        list.sort(new TreeComparator());

        for (TreeNode<TreeDir> n : list) {
            createTreeRecursive(n, allNodes);
            currentNode.addChild(n);
        }

        if (currentNode.getContent().getParentId() == -100) {
            nodes.add(currentNode);
        }
    }

    /**
     * Sets the selected flag on each node whose id matches any selected item's id, comparing every
     * pair. Flags already set are never cleared, and the same list is returned.
     */
    private List<TreeNode<TreeDir>> setSelectedItems(List<TreeNode<TreeDir>> nodes) {
        for (int i = 0; i < selectedItems.size(); i++) {
            for (int a = 0; a < nodes.size(); a++) {
                if (selectedItems.get(i).getId() == nodes.get(a).getContent().getId())
                    nodes.get(a).getContent().setSelected(true);
            }
        }

        return nodes;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The style is set before super.onCreate so that it applies when the dialog is built.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.BottomSheet_Transparent);
        super.onCreate(savedInstanceState);
        // Re-created by the system: the type, the selection and the listener were not kept, so the sheet closes.
        if (savedInstanceState != null) dismiss();
    }

    private void initViews(View view) {
        tvTitle = view.findViewById(R.id.tvTitle);
        layoutSave = view.findViewById(R.id.layoutSave);
        layoutBack = view.findViewById(R.id.layoutBack);
        rvItems = view.findViewById(R.id.rvItems);
        etSearch = view.findViewById(R.id.etSearch);
        progressBar = view.findViewById(R.id.progressBar);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // When shown, the sheet is expanded to full height by Helper.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dlg) {
                BottomSheetDialog d = (BottomSheetDialog) dlg;
                Helper.bottomSheetFullHeight(d, context);
            }
        });

        return dialog;
    }


    /**
     * Takes effect only if called before onViewCreated, where type is read to choose the title and
     * the load.
     */
    public void setType(int type) {
        this.type = type;
    }

    private void setOnClickListeners() {
        layoutBack.setOnClickListener(this);
        layoutSave.setOnClickListener(this);
    }


    /**
     * Both buttons close the sheet; the flag set just before dismiss decides what onDismiss
     * reports.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layoutBack:
                saveChanges = false;
                dismiss();
                break;

            case R.id.layoutSave:
                saveChanges = true;
                dismiss();
                break;
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Save reports the live selectedItems. Back reports the opening snapshot, although ticks
        // have already changed a list the caller passed in. The report is made before
        // super.onDismiss.
        if (listener == null) {
            // A recreated sheet has no listener to report to.
        } else if (saveChanges)
            listener.onTreeSaved(selectedItems);
        else
            listener.onTreeSaved(notChangedSelectedItems);

        super.onDismiss(dialog);
    }

    private void showProgressBar(boolean show) {
        if (show)
            progressBar.setVisibility(View.VISIBLE);
        else
            progressBar.setVisibility(View.GONE);
    }



    /**
     * Receives the final selection once, when the sheet closes.
     */
    public interface OnTreeListener {
        void onTreeSaved(List<TreeItem> items);
    }

    /**
     * Returns the live list rather than a copy.
     */
    public List<TreeItem> getSelectedItems() {
        return selectedItems;
    }
}
