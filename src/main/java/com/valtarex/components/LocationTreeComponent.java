/*
 * Shows a text field that, when tapped, opens a dialog listing locations as a collapsible,
 * searchable tree, and records the picked location's name and id. Each constructor starts
 * BuildTree. Its onPreExecute creates the dialog, wires the buttons and makes fresh name and id
 * sets while a wait dialog shows. doInBackground loads the locations and links each node under the
 * node whose code equals its parent id, and onPostExecute binds the tree to the adapter and hooks
 * up search and row clicks. A row click, the root button or setLocation replaces the sets'
 * contents with one entry, and hideDialogRunnable reports them to OnLocationSelected.
 */
package com.valtarex.components;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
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
import com.valtarex.db.inv_LocationRepository;
import com.valtarex.models.Dir;
import com.valtarex.models.DirectoryNodeBinder;
import com.valtarex.models.FileNodeBinder;
import com.valtarex.sync.inv_Location;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Stack;
import java.util.stream.Collectors;

import tellh.com.recyclertreeview_lib.TreeNode;

/**
 * This class is used to inflate a text view that, when tapped,
 * will display a location selecting popup, where you can pick a location from the tree,
 * the user can also type a query in the search box of the popup to search for a location by its name
 * <p>
 * This component is meant for enabling the user to select a location of an asset/item given a tree of
 * location.
 */
public class LocationTreeComponent extends androidx.appcompat.widget.AppCompatEditText implements View.OnClickListener {


    private DatabaseHelper dbHelper;
    private inv_LocationRepository locationRepo;
    /**
     * Filled by doInBackground; a row click searches it by id to map a tree node back to its name
     * and id.
     */
    private List<inv_Location> locationList = new ArrayList<inv_Location>();
    /**
     * Flat list of every node, with the placeholder root at index 0 followed by one node per
     * location; createTreeRecursive links them into a tree.
     */
    private List<TreeNode<Dir>> locationsTree = new ArrayList<>();
    /**
     * Top-level nodes given to the adapter; after a build it holds just the placeholder root.
     */
    private List<TreeNode<Dir>> nodes = new ArrayList<>();
    private String title = "Select a location";
    /**
     * Built once per tree build and reused: a selection only hides it, while the clear button
     * dismisses it.
     */
    private Dialog locationDialog;
    private SearchView searchView;
    private RecyclerView rv;
    private CustomTreeAdapter adapter;
    private View rootView;
    private TreeNode<Dir> node;
    private TreeNode<Dir> parentNode;
    private NestedScrollView scrollView;
    private Button btnClear;
    /**
     * Set by each OpenPopup call; a popup opened by a touch passes isShowRootLocation().
     */
    private boolean newLocationMode = false;
    /**
     * Selected names and ids; every writer clears both sets before adding, so each holds at most
     * one entry.
     */
    private Set<String> locationNames;
    private Set<String> locationIds;
    private DirectoryNodeBinder directoryNodeBinder;
    private TextView txtTitle;
    private Button btnRootLocation;
    private Handler checkBoxHandler;
    /**
     * Action codes of touch events since the last popup opened; onTouchEvent checks only the top
     * two.
     */
    Stack<Integer> touchEvents = new Stack<>();
    /**
     * Reads no attributes, so both flags stay false when the build reads them and both dialog
     * buttons start hidden.
     */
    public LocationTreeComponent(Context context) {
        super(context);
        mContext = context;
        BuildLocationTree();
    }

    /**
     * Every constructor starts the tree build, which creates the dialog and the name and id
     * sets that OpenPopup, setLocation and clear rely on. Only this one reads the attributes.
     */
    public LocationTreeComponent(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        mContext = context;
        // Index 0 and 1 are the attribute positions in the LocationTreeComponent styleable, and
        // both default to false.
        TypedArray a = context.getTheme().obtainStyledAttributes(attributeSet, R.styleable.LocationTreeComponent, 0, 0);
        try {
            mShowClear = a.getBoolean(0, false);
            mShowRootLocation = a.getBoolean(1, false);
        } finally {
            // The finally block returns the TypedArray even if a read throws.
            a.recycle();
        }
        // The flags are read before the build starts, because onPreExecute uses them to set the
        // button visibility.
        BuildLocationTree();
        setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        setText("Select");
    }

    public LocationSelectedEvent getOnLocationSelected() {
        return OnLocationSelected;
    }

    public void setOnLocationSelected(LocationSelectedEvent onLocationSelected) {
        this.OnLocationSelected = onLocationSelected;
    }

    private Context mContext;
    public LocationSelectedEvent OnLocationSelected;
    private boolean mShowClear;
    private boolean mShowRootLocation;
    public LocationClearedEvent OnLocationCleared;

    public boolean isShowClear() {
        return mShowClear;
    }

    public boolean isShowRootLocation() {
        return mShowRootLocation;
    }

    /**
     * Only changes the flag; btnClear's visibility is read from it just once, in onPreExecute.
     */
    public void setShowText(boolean showClear) {
        this.mShowClear = showClear;
        this.invalidate();
        this.requestLayout();
    }

    /**
     * OpenPopup rereads this flag each time the dialog opens.
     */
    public void setShowRootLocation(boolean mShowRootLocation) {
        this.mShowRootLocation = mShowRootLocation;
    }


    /**
     * AsyncTask runs onPreExecute at once on the calling thread, so the dialog and the sets exist
     * when this returns, while the tree is filled in later.
     */
    public void BuildLocationTree() {
        new BuildTree().execute();
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When disabled, touches go straight to the base class and no popup opens.
        if (!isEnabled())
            return super.onTouchEvent(event);
        // The stack is cleared only when a popup opens, so it keeps growing until a DOWN-UP or
        // MOVE-UP pair ends a gesture.
        touchEvents.push(event.getAction());
        if (touchEvents.size() >= 2) {
            // Example: a tap pushes DOWN then UP, so the top pair matches here; a drag pushes
            // DOWN, MOVE, MOVE, UP, so the branch below matches.
            if (touchEvents.get(touchEvents.size() - 1) == MotionEvent.ACTION_UP && touchEvents.get(touchEvents.size() - 2) == MotionEvent.ACTION_DOWN) {
                OpenPopup(isShowRootLocation(), title);
                touchEvents.clear();
            } else if (touchEvents.get(touchEvents.size() - 1) == MotionEvent.ACTION_UP && touchEvents.get(touchEvents.size() - 2) == MotionEvent.ACTION_MOVE) {
                OpenPopup(isShowRootLocation(), title);
                touchEvents.clear();
            }
        }

        // The base EditText still handles every event, whether or not a popup opened.
        return super.onTouchEvent(event);
    }

    public Set<String> getLocationNames() {
        return locationNames;
    }

    public Set<String> getLocationIds() {
        return locationIds;
    }

    /**
     * Returns the single stored name; with nothing selected the iterator is empty and next throws
     * NoSuchElementException.
     */
    public String getLocationName() {
        return locationNames.iterator().next();
    }

    /**
     * Same as getLocationName but for the id; after the root button it is "0".
     */
    public String getLocationId() {
        return locationIds.iterator().next();
    }

    /**
     * Reads no attributes, so both flags stay false.
     */
    public LocationTreeComponent(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        mContext = context;
        BuildLocationTree();
    }

    // Implementation of the create tree algorithm using recursion
    private class BuildTree extends AsyncTask<Void, Integer, Void> {

        /**
         * Built with mContext when the task is created, which is why each constructor sets
         * mContext before starting the build.
         */
        private final CustomAlertDialog dialog = new CustomAlertDialog(mContext, 5);

        @Override
        protected void onPreExecute() {
            // Runs on the UI thread before the background load, so every view lookup and listener
            // setup happens here; the sets are created new on each build, dropping any earlier
            // selection.
            dbHelper = DatabaseHelper.getInstance(mContext);
            locationRepo = new inv_LocationRepository(dbHelper);
            locationDialog = new Dialog(mContext);
            locationDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            locationDialog.setContentView(R.layout.dialog_location);
            // Dialog.hide does not fire this listener, so a selection through hideDialogRunnable
            // does not call onDismissed, but the clear button's dismiss does.
            locationDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    if (OnLocationSelected != null)
                        OnLocationSelected.onDismissed();
                }
            });
            searchView = locationDialog.findViewById(R.id.search_location);
            rootView = locationDialog.findViewById(R.id.root_view);
            scrollView = locationDialog.findViewById(R.id.scrollView);
            btnClear = locationDialog.findViewById(R.id.btnClear);
            txtTitle = locationDialog.findViewById(R.id.txtTitle);
            btnRootLocation = locationDialog.findViewById(R.id.btnRootLocation);
            // The tag holds the last click time, and clicks within 500 ms of it are ignored, e.g.
            // clicks at 1000 and 1300 ms differ by 300, so the second returns. On the first click
            // the tag is null, unboxing throws, and the catch stores the time and lets the click
            // go on.
            btnRootLocation.setOnClickListener(v -> {
                try {
                    long last = (long) btnRootLocation.getTag();
                    if (System.currentTimeMillis() - last < 500) {
                        return;
                    }
                } catch (Exception ex) {
                    btnRootLocation.setTag(System.currentTimeMillis());
                }
                btnRootLocation.setTag(System.currentTimeMillis());
                // Name "" and id "0" stand for the placeholder root, whose dir code is 0. Earlier
                // entries are cleared first so only the root remains selected.
                locationNames.clear();
                locationIds.clear();
                locationNames.add("");
                locationIds.add("0");
                // hideDialogRunnable runs 20 ms later on this thread's looper; unlike a row click,
                // this path leaves the field's text unchanged.
                new Handler().postDelayed(hideDialogRunnable, 20);
            });
            btnRootLocation.setText(R.string.create_at_the_root);
            if (isShowRootLocation()) {
                btnRootLocation.setVisibility(View.VISIBLE);
            } else {
                btnRootLocation.setVisibility(View.GONE);
            }
            if(isShowClear()){
                btnClear.setVisibility(View.VISIBLE);

            }else{
                btnClear.setVisibility(View.GONE);

            }
            // The order is: clear the selection, then dismiss, which calls onDismissed, then
            // notify OnLocationCleared.
            btnClear.setOnClickListener(view1 -> {
                clear();
                locationDialog.dismiss();
                if (OnLocationCleared != null) {
                    OnLocationCleared.OnLocationCleared();

                }
            });
            locationNames = new HashSet<>();
            locationIds = new HashSet<>();
            nodes = new ArrayList<>();

            rv = locationDialog.findViewById(R.id.locations);
            // MAX_VALUE lets the SearchView take the full width its layout allows.
            searchView.setMaxWidth(Integer.MAX_VALUE);
            dialog.setTitleText("Building Location Tree");
            dialog.setContentText("Please wait");
            dialog.setCancelable(false);
            dialog.show();


        }

        @Override
        protected Void doInBackground(Void... voids) {
            //build tree
            locationList = locationRepo.SelectAllOrderByName();
            locationsTree.clear();
            // Locations whose parent id is 0 become this node's children; its parent code -100 is
            // what createTreeRecursive checks before putting it into nodes.
            locationsTree.add(new TreeNode<Dir>(new Dir("No Location Found", 0, -100)));
            for (inv_Location l : locationList) {
                // Ids are stored as strings; Integer.valueOf throws NumberFormatException on a
                // non-numeric id or parent id.
                int id = Integer.valueOf(l.locationId);
                int parentId = Integer.valueOf(l.locationParentId);
                String realPath = l.locationName;
                locationsTree.add(new TreeNode<Dir>(new Dir(realPath, id, parentId)));
            }

            // Only locations reachable through parent links from the root get attached; a location
            // whose parent id matches no code stays out of the tree.
            createTreeRecursive(locationsTree.get(0), locationsTree);

            return null;
        }

        /**
         * Each call scans the full list for nodes whose parent code equals this node's code, so n
         * locations cost about n squared comparisons. Children are sorted, built depth first, then
         * attached. Example: root code 0, A (5, parent 0), B (7, parent 5): the root gets A and A
         * gets B.
         */
        private void createTreeRecursive(TreeNode<Dir> treeNode, List<TreeNode<Dir>> allNodes) {

            // Find the children of current Node
            List<TreeNode<Dir>> children = allNodes.stream()
                    .filter(n -> n.getContent().getParentDirCode() == treeNode.getContent().getDirCode())
                    .collect(Collectors.toList());
            children.sort(new TreeNodeComparator());
            for (TreeNode<Dir> child : children) {
                createTreeRecursive(child, allNodes);
                treeNode.addChild(child);
            }

            // Only the root node is added to the top-level node list
            if (treeNode.getContent().getParentDirCode() == -100) {
                nodes.add(treeNode);
            }
        }

        /**
         * Compares lowercase names, so "apple" sorts before "Banana", which plain compareTo would
         * put first.
         */
        private class TreeNodeComparator implements Comparator<TreeNode<Dir>> {
            @Override
            public int compare(TreeNode<Dir> a, TreeNode<Dir> b) {
                return a.getContent().getDirName().toLowerCase().compareTo(b.getContent().getDirName().toLowerCase());
            }
        }

        private TreeNode<Dir> findNode(TreeNode<Dir> currentNode, TreeNode<Dir> node) {
            TreeNode<Dir> foundNode = null;
            if (currentNode.getContent().getDirName().equals(node.getContent().getDirName())) {
                foundNode = currentNode;
            } else {
                if (currentNode.getChildList() != null) {
                    for (TreeNode<Dir> childNode : currentNode.getChildList()) {
                        foundNode = findNode(childNode, node);
                        if (foundNode != null) break;
                    }
                }
            }
            return foundNode;
        }

        /**
         * Hides the dialog so it can be shown again by OpenPopup, then passes new lists copied
         * from the sets, so later changes to the sets do not reach the listener's lists.
         */
        private Runnable hideDialogRunnable = new Runnable() {
            @Override
            public void run() {
                locationDialog.hide();
                if (OnLocationSelected != null)
                    OnLocationSelected.OnLocationSelected(new ArrayList<>(locationNames), new ArrayList<>(locationIds));
            }
        };

        @Override
        protected void onPostExecute(Void aVoid) {
            // Runs on the UI thread after the load; the empty query starts the tree unfiltered,
            // and focus goes to the root view instead of the search box.
            searchView.setQuery("", false);
            rootView.requestFocus();

            rv.setLayoutManager(new LinearLayoutManager(getContext()));

            rv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            directoryNodeBinder = new DirectoryNodeBinder();

            // Each directory row's name view gets the selection listener when it is bound.
            directoryNodeBinder.bindViewCompleteEvent = new DirectoryNodeBinder.OnBindViewCompletedEvent() {
                @Override
                public void OnBindViewCompleted(TreeNode item, DirectoryNodeBinder.ViewHolder viewHolder) {
                    viewHolder.getTvName().setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Dir content = (Dir) item.getContent();
                            // The location is looked up by its id. If nothing matches,
                            // the click does nothing and the dialog stays open.
                            inv_Location location = null;
                            for (inv_Location l : locationList) {
                                if (Integer.parseInt(l.locationId) == content.getDirCode()) {
                                    location = l;
                                    break;
                                }
                            }
                            if (location == null) {
                                return;
                            }
                            locationNames.clear();
                            locationIds.clear();
                            // In new-location mode the field keeps its current text while the sets
                            // still change.
                            if (!newLocationMode) {
                                setText(location.locationName);
                            }
                            locationNames.add(location.locationName);
                            locationIds.add(location.locationId);
                            new Handler().postDelayed(hideDialogRunnable, 20);
                        }
                    });
                }
            };
            // Only directoryNodeBinder has the selection listener attached here.
            adapter = new CustomTreeAdapter(
                    nodes, Arrays.asList(new FileNodeBinder(), directoryNodeBinder));
            rv.setAdapter(adapter);
            // Both submit and each text change run the adapter's filter on the text; returning
            // false keeps the SearchView's default handling.
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    adapter.getFilter().filter(query);
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    adapter.getFilter().filter(newText);
                    return false;
                }
            });

            adapter.setOnTreeNodeListener(new CustomTreeAdapter.OnTreeNodeListener() {
                @Override
                public boolean onClick(TreeNode treeNode, RecyclerView.ViewHolder viewHolder) {
                    return false;
                }

                @Override
                public void onToggle(boolean b, RecyclerView.ViewHolder viewHolder) {
                    DirectoryNodeBinder.ViewHolder vh = (DirectoryNodeBinder.ViewHolder) viewHolder;
                    if (!vh.getTvName().getText().toString().equals("Dominate")) {
                        // rotationBy adds to the arrow's current angle, so expanding and then
                        // collapsing brings it back to where it started.
                        vh.getIvArrow().animate().rotationBy(b ? 90 : -90).start();

                    }

                }
            });
            // Dismisses the wait dialog only if it is still showing.
            if (dialog.isShowing()) {
                dialog.dismissWithAnimation();
            }

        }
    }

    public interface LocationSelectedEvent {
        void OnLocationSelected(List<String> locationNames, List<String> locationIds);
        void onDismissed();
    }

    public interface LocationClearedEvent {
        void OnLocationCleared();
    }

    /**
     * A null or empty id is ignored. Earlier entries are cleared, so only this location remains.
     */
    public void setLocation(String locationName, String locationId) {
        if (locationId == null||locationId.isEmpty()) {
            return;
        }
        locationNames.clear();
        locationIds.clear();
        locationNames.add(locationName);
        locationIds.add(locationId);
        setText(locationName);

    }

    /**
     * The id is stored even when the repository returns a null or empty name; in that case the
     * field shows "Select".
     */
    public void setLocation(Long locationId) {
        if (locationId == null) {
            return;
        }
        String locationName = locationRepo.GetLocationName(locationId);
        locationNames.clear();
        locationIds.clear();
        locationNames.add(locationName);
        locationIds.add(locationId.toString());
        if (locationName == null || locationName.length() == 0) {
            setText("Select");
        } else {
            setText(locationName);
        }
    }

    /**
     * Used by the clear button; afterwards getLocationName and getLocationId throw until a new
     * selection is made.
     */
    public void clear() {
        locationIds.clear();
        locationNames.clear();
        setText("Select");
    }

    public void OpenPopup(boolean newLocationMode, String titleText) {
        this.newLocationMode = newLocationMode;
        locationDialog.show();
        // The root button shows when either the flag or newLocationMode is true, and only then is
        // the scroll reset to the top.
        if (isShowRootLocation() || newLocationMode) {
            btnRootLocation.setVisibility(View.VISIBLE);
            scrollView.scrollTo(0, 0);
        } else {
            btnRootLocation.setVisibility(View.GONE);
        }
        // An empty title keeps whatever title text was set before.
        if (!titleText.isEmpty()) {
            txtTitle.setText(titleText);
        }
        searchView.setQuery("", true);
        searchView.clearFocus();
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }


    /**
     * Does nothing; the popup opens from onTouchEvent instead.
     */
    @Override
    public void onClick(View view) {
    }


}
