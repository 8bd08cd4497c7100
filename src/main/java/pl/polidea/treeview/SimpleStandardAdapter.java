/*
 * Renders each tree node as a row whose text, checkbox tag, checkbox visibility and checked state
 * all come from parallel lists indexed by the node's tree id. The Set passed in decides which rows
 * start checked. Clicking a visible checkbox stores that checkbox in sharedRespository.view and
 * cancels pwDialog, handing the chosen node to whoever reads that field. Tapping a row that has
 * children goes to the base adapter. Tapping a row with no children clicks its checkbox instead,
 * so leaf rows and checkboxes reach the same handler.
 */
package pl.polidea.treeview;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valtarex.assettracking.R;
import com.valtarex.sync.sharedRespository;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Set;

public class SimpleStandardAdapter extends AbstractTreeViewAdapter<Long> {

    /**
     * Holds values parsed from ListIds entries, not tree ids. For example, tree id 3 with
     * ListIds.get(3) equal to "42" shows checked only if this set contains 42L.
     */
    private final Set<Long> selected;
    private final CompoundButton.OnCheckedChangeListener onCheckedChange = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
        }
    };
    ArrayList<String> ListData;
    ArrayList<String> ListIds;
    ArrayList<Boolean> ListShow;
    AlertDialog pwDialog;

    public SimpleStandardAdapter(final Activity activity, AlertDialog pwDialog, final Set<Long> selected,
            final TreeStateManager<Long> treeStateManager, final int numberOfLevels, ArrayList<String> listIds, ArrayList<String> listData
    ) {
        super(activity, treeStateManager, numberOfLevels);
        this.selected = selected;
        ListData = listData;
        ListIds = listIds;
        this.pwDialog = pwDialog;
    }

    private void changeSelected(final boolean isChecked, final Long id) {
        if (isChecked) {
            selected.add(id);
        } else {
            selected.remove(id);
        }
    }

    /**
     * Optional: if it is never called, ListShow stays null and every checkbox is visible. If it is
     * called, the list needs an entry at every tree id that gets rendered.
     */
    public void init(ArrayList<Boolean> listShow) {
        ListShow = listShow;

    }

    private String getDescription(final long id) {
        final Integer[] hierarchy = getManager().getHierarchyDescription(id);
        return "Node " + id + Arrays.asList(hierarchy);
    }


    @Override
    public View getNewChildView(final TreeNodeInfo<Long> treeNodeInfo) {
        final LinearLayout viewLayout = (LinearLayout) getActivity().getLayoutInflater()
                .inflate(R.layout.tree_view_item, null);
        return updateView(viewLayout, treeNodeInfo);
    }

    @Override
    public LinearLayout updateView(final View view, final TreeNodeInfo<Long> treeNodeInfo) {
        final LinearLayout viewLayout = (LinearLayout) view;
        final TextView descriptionView = viewLayout.findViewById(R.id.tree_view_item_description);
        final TextView levelView = viewLayout.findViewById(R.id.tree_view_item_level);
        NodeInfo nodeInfo = new NodeInfo();
        // The tree id is used directly as a list index, so ids must run from 0 to size minus 1 in
        // ListData, ListIds and ListShow alike.
        descriptionView.setText(ListData.get(Integer.valueOf(treeNodeInfo.getId().intValue())));
        levelView.setText("");
        final CheckBox box = viewLayout.findViewById(R.id.tree_view_item_checkbox);

        nodeInfo.id = ListIds.get(Integer.valueOf(treeNodeInfo.getId().intValue()));
        nodeInfo.name = ListData.get(Integer.valueOf(treeNodeInfo.getId().intValue()));
        box.setTag(nodeInfo);
        if (ListShow != null) {
            if (ListShow.get(Integer.valueOf(treeNodeInfo.getId().intValue()))) {
                box.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE still reserves the checkbox's space, so row text stays aligned with
                // rows that show one.
                box.setVisibility(View.INVISIBLE);
            }
        } else {
            box.setVisibility(View.VISIBLE);
        }

        // Long.parseLong throws NumberFormatException if the ListIds entry is not a whole number.
        if (selected.contains(Long.parseLong(nodeInfo.id))) {
            box.setChecked(true);
        } else {
            box.setChecked(false);
        }
        box.setOnCheckedChangeListener(onCheckedChange);

        // Set again on every update because recycled row views would otherwise keep the click
        // listener bound to an older row.
        box.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // A hidden checkbox can still be clicked through handleItemClick; this check keeps
                // such clicks from closing the dialog.
                if (box.isShown()) {
                    sharedRespository.view = v;
                    pwDialog.cancel();
                }

            }
        });

        return viewLayout;
    }

    @Override
    public void handleItemClick(final View view, final Object id) {
        final Long longId = (Long) id;
        final TreeNodeInfo<?> info = getManager().getNodeInfo(longId);
        if (info.isWithChildren()) {
            super.handleItemClick(view, id);
        } else {
            final ViewGroup vg = (ViewGroup) view;
            final CheckBox cb = vg.findViewById(R.id.tree_view_item_checkbox);
            cb.performClick();
        }
    }

    @Override
    public long getItemId(final int position) {
        return getTreeId(position);
    }

    /**
     * Stored as the checkbox tag, so code that reads sharedRespository.view can get the node's id
     * and name from getTag.
     */
    public class NodeInfo {
        public String name;
        public String id;
    }

}
