/*
 * Turns an edit-text field into a category picker. Touching it opens a dialog with a searchable,
 * expandable tree of categories loaded from the database, and picking a node stores its name and
 * id and shows the name. The attribute-set constructor reads two flags and then starts a
 * background task in three steps: pre-execute builds the dialog, its buttons and the two selection
 * sets; the background step reads category rows and links them into a tree; post-execute binds
 * that tree to a filterable list. Results reach callers through the two public callback fields.
 */
package com.valtarex.components;

import android.app.Dialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valtarex.adapters.CustomTreeAdapter;
import com.valtarex.alertdialog.CustomAlertDialog;
import com.valtarex.assettracking.R;
import com.valtarex.db.DatabaseHelper;
import com.valtarex.db.HHCompanyStructureRepository;
import com.valtarex.db.ItemTypesRepository;
import com.valtarex.helper.Helper;
import com.valtarex.models.Dir;
import com.valtarex.models.DirectoryNodeBinder;
import com.valtarex.models.FileNodeBinder;
import com.valtarex.models.TreeItem;
import com.valtarex.sync.HHCompanyStructure;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Stack;
import java.util.stream.Collectors;

import tellh.com.recyclertreeview_lib.TreeNode;
import tellh.com.recyclertreeview_lib.TreeViewBinder;

public class CategoryTreeComponent extends androidx.appcompat.widget.AppCompatEditText implements View.OnClickListener {
    /**
     * Together with categoriesIds this holds the current selection. Each selection path clears
     * both sets and then adds one entry to each, so they hold at most one element. They are
     * created only in the build's pre-execute step.
     */
    private Set<String> categoriesNames;

    public Set<String> getCategoriesIds() {
        return categoriesIds;
    }

    private Set<String> categoriesIds;
    private TreeNode<Dir> node;
    private Dialog locationDialog;
    private Handler checkBoxHandler;
    /**
     * Flat list of every node from the last build, with the sentinel root at index 0. Children are
     * found by scanning this list.
     */
    private List<TreeNode<Dir>> categoriesTree = new ArrayList<>();
    /**
     * Receives each node whose parent code is -100, which includes the sentinel root. The tree
     * adapter is built over this list.
     */
    private List<TreeNode<Dir>> nodes = new ArrayList<>();
    private RecyclerView rv;
    private List<TreeItem> categoryList = new ArrayList<>();
    private DirectoryNodeBinder directoryNodeBinder;
    private DatabaseHelper dbHelper;
    private Context mContext;
    private SearchView searchView;
    private View rootView;
    private NestedScrollView scrollView;
    private Button btnClear;
    private boolean mShowClear;
    private boolean mShowRootCategory;
    private TextView txtTitle;
    private String title = "Select a category";
    /**
     * This flag and limitIds are read only when a build's background step runs. BuildCategoryTree
     * starts a fresh build that uses the current values.
     */
    private boolean useLimit;
    private List<Integer> limitIds;
    /**
     * Set on each OpenPopup. When true, picking a node leaves the field's text unchanged.
     */
    private boolean newCategoryMode = false;
    private Button btnRootLocation;
    public CategoryClearedEvent OnCategoryCleared;

    private TreeNode<Dir> parentNode;
    public CategorySelectedEvent OnCategorySelected;
    private ItemTypesRepository repository;

    public boolean isShowClear() {
        return mShowClear;
    }

    public boolean isShowRootCategory() {
        return mShowRootCategory;
    }

    /**
     * Sets the clear-button flag. The button's visibility follows it only when a build prepares
     * the dialog.
     */
    public void setShowText(boolean mShowClear) {
        this.mShowClear = mShowClear;
        this.invalidate();
        this.requestLayout();
    }

    /**
     * Read by OpenPopup on every opening and by each build when the root button is first set up.
     */
    public void setShowRootCategory(boolean mShowRootCategory) {
        this.mShowRootCategory = mShowRootCategory;
    }

    public CategoryTreeComponent(Context context) {
        super(context);
        mContext = context;
    }

    /**
     * The only constructor that reads XML attributes and builds the dialog. The other two leave
     * the dialog, the repository and the selection sets unset.
     */
    public CategoryTreeComponent(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        mContext = context;
//      set from xml layout
        TypedArray a = context.getTheme().obtainStyledAttributes(attributeSet, R.styleable.CategoryTreeComponent,0,0);
        try {
            // The two flags are read by index, both defaulting to false. The TypedArray is
            // recycled in the finally block even if a read throws.
            mShowClear = a.getBoolean(0, false);
            mShowRootCategory = a.getBoolean(1, false);
        } finally {
            a.recycle();
        }
        // AsyncTask.execute runs onPreExecute synchronously on the calling thread. The dialog and
        // the selection sets therefore exist when this constructor returns, although the tree is
        // filled in later.
        BuildCategoryTree();

        this.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        setText("Select");

    }

    public CategoryTreeComponent(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        mContext = context;
    }

    public void BuildCategoryTree() {
        new BuildTree().execute();
    }

    /**
     * Action codes pushed since the popup last opened. The stack is cleared only when a popup
     * opens.
     */
    Stack<Integer> touchEvents = new Stack<>();

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        if (!this.isEnabled()) {
            return super.onTouchEvent(event);
        }
        touchEvents.push(event.getAction());
        // With a single event there is no pair to compare.
        if (touchEvents.size() < 2)
            return super.onTouchEvent(event);
        // open the popup when an up follows a down or a move
        if (touchEvents.get(touchEvents.size() - 1) == MotionEvent.ACTION_UP) {
            // Only the last two actions matter. DOWN, UP opens the popup, and so does DOWN, MOVE,
            // MOVE, UP, because its last pair is MOVE, UP.
            if (touchEvents.get(touchEvents.size() - 2) == MotionEvent.ACTION_DOWN) {
                OpenPopup(isShowRootCategory(), title);
                touchEvents.clear();
            } else if (touchEvents.get(touchEvents.size() - 2) == MotionEvent.ACTION_MOVE) {
                OpenPopup(isShowRootCategory(), title);
                touchEvents.clear();
            }
        }

        // Every event still reaches the base edit text, whether or not the popup opened.
        return super.onTouchEvent(event);

    }

    public Set<String> getCategoriesNames() {
        return categoriesNames;
    }

    /**
     * Returns the one stored name. On an empty set iterator().next() throws
     * NoSuchElementException, and the same holds for getCategoryId.
     */
    public String getCategoryName() {
        return categoriesNames.iterator().next();
    }

    public String getCategoryId() {
        return categoriesIds.iterator().next();
    }

    /**
     * Selects without a database lookup. A null or empty id leaves the selection and the text
     * unchanged.
     */
    public void setCategory(String name, String id) {
        if (id != null && !id.isEmpty()) {
            categoriesNames.clear();
            categoriesIds.clear();
            categoriesNames.add(name);
            categoriesIds.add(id);
            this.setText(name);
        }
    }

    /**
     * Looks the name up by id. Math.toIntExact throws ArithmeticException for ids outside the int
     * range, and an unknown id leaves everything unchanged.
     */
    public void setCategory(Long id) {
        if (id == null)
            return;
        TreeItem item = repository.selectById(Math.toIntExact(id));
        if (item == null)
            return;
        String name = item.getName();
        categoriesNames.clear();
        categoriesIds.clear();
        categoriesNames.add(name);
        categoriesIds.add(id.toString());
        // A found row with an empty name still becomes the selection, but the field shows
        // "Select".
        if (name == null || name.length() == 0) {
            this.setText("Select");
        } else {
            this.setText(name);
        }
    }

    /**
     * Empties the selection without calling OnCategoryCleared; only the clear button's handler
     * calls it.
     */
    public void clear() {
        this.categoriesIds.clear();
        this.categoriesNames.clear();
        this.setText("Select");
    }

    /**
     * Touch passes isShowRootCategory() as newCategoryMode, so from touch the root button and the
     * text-keeping mode follow the same flag.
     */
    public void OpenPopup(boolean newCategoryMode, String titleText) {
        this.newCategoryMode = newCategoryMode;
        this.locationDialog.show();
        if (isShowRootCategory() || newCategoryMode) {
            this.btnRootLocation.setVisibility(VISIBLE);
            this.scrollView.scrollTo(0, 0);
        } else {
            this.btnRootLocation.setVisibility(GONE);
        }

        // An empty title keeps whatever the dialog showed last.
        if (!titleText.isEmpty()) this.txtTitle.setText(titleText);
        // Submitting an empty query runs both query listeners with "", resetting the tree filter
        // left from the previous opening.
        this.searchView.setQuery("", true);
        this.searchView.clearFocus();
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return this.title;
    }

    public void setUseLimit(boolean useLimit) {
        this.useLimit = useLimit;
    }

    public void setLimitIds(List<Integer> ids) {
        this.limitIds = ids;
    }

    @Override
    public void onClick(View view) {

    }

    public interface CategoryClearedEvent {
        void OnCategoryCleared();
    }

    /**
     * The second list receives the stored ids. onDismissed fires from the dialog's dismiss
     * listener; a selection only hides the dialog, so it does not fire.
     */
    public interface CategorySelectedEvent {
        void OnCategorySelected(List<String> names, List<String> parents);

        void onDismissed();
    }

    /**
     * Each run replaces the dialog, the repository and the selection sets. Rebuilding therefore
     * drops the current selection and any button flags applied earlier.
     */
    private class BuildTree extends AsyncTask<Void, Integer, Void> {
        private final CustomAlertDialog dialog = new CustomAlertDialog(mContext, 5);

        @Override
        protected void onPreExecute() {

            dbHelper = DatabaseHelper.getInstance(mContext);
            repository = new ItemTypesRepository(dbHelper);
            Helper.logDebug("CategoryTreeComponent", "all asset types:" + repository.selectAll());
            locationDialog = new Dialog(mContext);


            locationDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            locationDialog.setContentView(R.layout.dialog_location);
            locationDialog.setOnDismissListener(dialog -> {
                if (OnCategorySelected != null) OnCategorySelected.onDismissed();
            });

            searchView = locationDialog.findViewById(R.id.search_location);
            rootView = locationDialog.findViewById(R.id.root_view);
            scrollView = locationDialog.findViewById(R.id.scrollView);

            btnClear = locationDialog.findViewById(R.id.btnClear);
            txtTitle = locationDialog.findViewById(R.id.txtTitle);

            btnRootLocation = locationDialog.findViewById(R.id.btnRootLocation);
            DatabaseHelper db = DatabaseHelper.getInstance(mContext);
            HHCompanyStructureRepository companyRepo = new HHCompanyStructureRepository(db);

            // get(0) requires at least one company structure row, otherwise it throws
            // IndexOutOfBoundsException.
            HHCompanyStructure structure = companyRepo.SelectAll().get(0);
            btnRootLocation.setText("Create at the root");
            if (isShowRootCategory()) {
                btnRootLocation.setVisibility(VISIBLE);
            } else {
                btnRootLocation.setVisibility(GONE);
            }
            btnRootLocation.setOnClickListener(new View.OnClickListener() {
                                                   @Override
                                                   public void onClick(View v) {
                                                       try {
                                                           // The tag holds the time of the last accepted tap.
                                                           // On the first tap the tag is null and the cast
                                                           // throws, so the catch stores a time and the tap
                                                           // proceeds. A second tap 300 ms later returns early
                                                           // because 300 < 500.
                                                           long timestamp = (long) btnRootLocation.getTag();
                                                           if ((System.currentTimeMillis() - timestamp) < 500) {
                                                               return;
                                                           }
                                                       } catch (Exception e) {
                                                           btnRootLocation.setTag(System.currentTimeMillis());
                                                       }
                                                       btnRootLocation.setTag(System.currentTimeMillis());
                                                       categoriesNames.clear();
                                                       categoriesIds.clear();
                                                       categoriesNames.add("");
                                                       // Id "0" is the code of the sentinel root, so this
                                                       // selects the root level with an empty name. The
                                                       // sets are cleared first.
                                                       categoriesIds.add("0");

                                                       // After 20 ms hideDialogRunnable hides the dialog
                                                       // and reports the selection.
                                                       new Handler().postDelayed(hideDialogRunnable, 20);
                                                   }
                                               }
            );
            if (isShowClear()) {
                btnClear.setVisibility(VISIBLE);
            } else {
                btnClear.setVisibility(GONE);
            }
            // The selection is emptied before the dialog closes, so the dismiss callback and then
            // OnCategoryCleared see it empty.
            btnClear.setOnClickListener(v -> {
                clear();
                locationDialog.dismiss();
                if (OnCategoryCleared != null) OnCategoryCleared.OnCategoryCleared();
            });

            categoriesNames = new HashSet<>();
            categoriesIds = new HashSet<>();
            nodes = new ArrayList<>();
            rv = locationDialog.findViewById(R.id.locations);

            // Without a maximum width the search view stays narrow.
            searchView.setMaxWidth(Integer.MAX_VALUE);

            dialog.setTitleText("Building Category Tree");
            dialog.setContentText("Please wait");
            dialog.setCancelable(false);
            dialog.show();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            Helper.logDebug("CategoryTreeComponent", "inside do in background");
            // limitIds is passed to the repository as is when limiting is on.
            if (!useLimit)
                categoryList = repository.selectAll();
            else
                categoryList = repository.selectLimited(limitIds);
            categoriesTree.clear();
            // Sentinel root with code 0 and parent -100. Rows whose parent id is 0 become its
            // children.
            categoriesTree.add(new TreeNode<Dir>(new Dir("No Category Found", 0, -100)));
            for (TreeItem item : categoryList) {
                int id = Integer.valueOf(item.getId());
                int parent = item.getParentId();
                String name = item.getName();
                categoriesTree.add(new TreeNode<Dir>(new Dir(name, id, parent)));
            }
            // Only nodes reachable from the sentinel through parent codes get attached; rows whose
            // parent code matches no node stay out of the tree.
            createTreeRecursive(categoriesTree.get(0), categoriesTree);
            return null;
        }

        /**
         * Orders siblings by lower-cased name, so "apple" sorts before "Banana".
         */
        private class TreeNodeComparator implements Comparator<TreeNode<Dir>> {
            @Override
            public int compare(TreeNode<Dir> n1, TreeNode<Dir> n2) {
                return n1.getContent().getDirName().toLowerCase().compareTo(n2.getContent().getDirName().toLowerCase());
            }
        }

        /**
         * Depth-first search that returns the first node whose name equals the target's name.
         * Codes are not compared, so duplicate names resolve to the earliest match in traversal
         * order.
         */
        private TreeNode<Dir> findNode(TreeNode<Dir> node, TreeNode<Dir> targetKey) {
            if (node.getContent().getDirName().equals(targetKey.getContent().getDirName())) {
                return node;
            } else if (node.getChildList() != null) {
                for (TreeNode<Dir> childNode : node.getChildList()) {
                    TreeNode<Dir> keyNode = findNode(childNode, targetKey);
                    if (keyNode != null) {
                        return keyNode;
                    }
                }
            }
            return null;
        }

        private void createTreeRecursive(TreeNode<Dir> root, List<TreeNode<Dir>> allNodes) {

            // Scans the whole list for each node, so a build costs time quadratic in the number of
            // categories.
            List<TreeNode<Dir>> children = allNodes.stream().filter(e -> e.getContent().getParentDirCode() == root.getContent().getDirCode()).collect(Collectors.toList());

            children.sort(new TreeNodeComparator());
            for (TreeNode<Dir> child : children) {
                // Each child's subtree is built before the child is attached to its parent.
                createTreeRecursive(child, allNodes);
                root.addChild(child);
            }
            if (root.getContent().getParentDirCode() == -100)
                nodes.add(root);
        }


        private Runnable hideDialogRunnable = new Runnable() {
            @Override
            public void run() {

                // Hides rather than dismisses, which keeps the dialog for the next opening and
                // skips onDismissed. The sets are copied into new lists for the callback.
                locationDialog.hide();
                if (OnCategorySelected != null) {
                    OnCategorySelected.OnCategorySelected(new ArrayList<>(categoriesNames), new ArrayList<>(categoriesIds));
                }
            }
        };


        /**
         * Runs on the UI thread after the tree is built, so view and adapter setup happen here.
         */
        @Override
        protected void onPostExecute(Void unused) {
            searchView.setQuery("", false);
            rootView.requestFocus();
            rv.setLayoutManager(new LinearLayoutManager(getContext()));
            rv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            directoryNodeBinder = new DirectoryNodeBinder();
            directoryNodeBinder.bindViewCompleteEvent = new DirectoryNodeBinder.OnBindViewCompletedEvent() {
                @Override
                public void OnBindViewCompleted(TreeNode node, DirectoryNodeBinder.ViewHolder viewHolder) {
                    // The listener sits on the name label, so tapping the name selects a node and
                    // a tap elsewhere in the row does not.
                    viewHolder.getTvName().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Dir content = (Dir) node.getContent();
                            // The sentinel has code 0, so tapping it selects nothing unless a row
                            // with id 0 exists.
                            TreeItem item = repository.selectById(content.getDirCode());
                            if (item == null) {
                                return;
                            }
                            categoriesNames.clear();
                            categoriesIds.clear();
                            Helper.logDebug("CategoryTreeComponent", "new category mode?"+newCategoryMode);
                            // In new-category mode the chosen category is only reported and
                            // stored, not shown in the field.
                            if (!newCategoryMode) {
                                setText(item.getName());
                            }

                            categoriesNames.add(item.getName());
                            categoriesIds.add(String.valueOf(item.getId()));
                            new Handler().postDelayed(hideDialogRunnable, 20);
                        }
                    });
                }
            };
            final CustomTreeAdapter adapter = new CustomTreeAdapter(nodes, Arrays.asList(new TreeViewBinder[]{new FileNodeBinder(), directoryNodeBinder}));
            rv.setAdapter(adapter);

            SearchView.OnQueryTextListener queryTextListener = new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String newText) {
                    // Submit and change both filter the adapter. Returning false leaves
                    // SearchView's own handling in place.
                    adapter.getFilter().filter(newText);
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    adapter.getFilter().filter(newText);
                    return false;
                }
            };
            searchView.setOnQueryTextListener(queryTextListener);
            adapter.setOnTreeNodeListener(new CustomTreeAdapter.OnTreeNodeListener() {
                @Override
                public boolean onClick(TreeNode node, RecyclerView.ViewHolder holder) {
                    return false;
                }

                @Override
                public void onToggle(boolean isExpand, RecyclerView.ViewHolder holder) {
                    DirectoryNodeBinder.ViewHolder dirViewHolder = (DirectoryNodeBinder.ViewHolder) holder;
                    String name = dirViewHolder.getTvName().getText().toString();
                    // Rows whose label is exactly "Dominate" keep their arrow still; every other
                    // row turns its arrow by 90 degrees on expand and -90 on collapse.
                    if (!name.equals("Dominate")) {
                        ImageView ivArrow = dirViewHolder.getIvArrow();
                        int rotateDegree = isExpand ? 90 : -90;
                        ivArrow.animate().rotationBy(rotateDegree)
                                .start();
                    }
                }
            });
            // Closes the progress dialog opened in onPreExecute once the tree is bound.
            if (dialog.isShowing()) dialog.dismissWithAnimation();
        }


    }


}
