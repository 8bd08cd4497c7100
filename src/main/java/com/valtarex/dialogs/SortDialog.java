/*
 * Shows a two-level sort picker as a popup anchored to a view, and reports the chosen sort as four
 * spinner indexes. The constructor turns the current pair of SortLevel entries into spinner
 * indexes. create() then inflates the layout, fills four spinners from fixed label lists and
 * preselects those indexes. It shows the result in a MenuDialog whose confirm row hands the
 * indexes to the listener with code 7000. The constructor must run before create(), and the
 * buttons rely on menu, which create() assigns.
 */
package com.valtarex.dialogs;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.valtarex.adapters.MenuDialog;
import com.valtarex.adapters.OnHandleClickListener;
import com.valtarex.adapters.SpinnerAdapter;
import com.valtarex.assettracking.R;
import com.valtarex.sync.SortLevel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SortDialog {
    /**
     * Assigned only in create(), and both button handlers dismiss it, so it is null until create()
     * has run.
     */
    public MenuDialog menu;
    Spinner spLevel1, spLevel2, spOrder1, spOrder2;
    public List<SortLevel> levels;
    /**
     * Spinner indexes computed by the constructor and preselected by create(): pos1 and pos2 for
     * the first level and its order, pos3 and pos4 for the second level and its order.
     */
    int pos1, pos2, pos3, pos4;
    boolean init = true;
    OnHandleClickListener mClickListener;


    /**
     * levels must hold at least three names, which are matched in order against each SortLevel's
     * Content, and levels1 must hold at least two entries. A first-level Content that matches none
     * of the names leaves pos1 at its default of 0.
     */
    public SortDialog(List<String> levels, List<SortLevel> levels1, OnHandleClickListener mClickListener) {
        this.levels = levels1;
        this.mClickListener = mClickListener;

        if (this.levels.get(0).Content.equals(levels.get(0))) {
            pos1 = 0;
        } else if (this.levels.get(0).Content.equals(levels.get(1))) {
            pos1 = 1;
        } else if (this.levels.get(0).Content.equals(levels.get(2))) {
            pos1 = 2;
        }
        // Only the exact string " ASC ", spaces included, maps to 0 (A->Z). Any other Order,
        // including "ASC" without spaces, maps to 1 (Z->A).
        pos2 = this.levels.get(0).Order.equals(" ASC ") ? 0 : 1;
        // The second spinner's list starts with an extra Select entry, so each name shifts up by
        // one. A Content equal to levels.get(2) gives pos3 = 3, "SELECT" gives 0, and no match
        // also leaves 0.
        if (this.levels.get(1).Content.equals("SELECT")) {
            pos3 = 0;
        } else if (this.levels.get(1).Content.equals(levels.get(0))) {
            pos3 = 1;
        } else if (this.levels.get(1).Content.equals(levels.get(1))) {
            pos3 = 2;
        } else if (this.levels.get(1).Content.equals(levels.get(2))) {
            pos3 = 3;
        }
        pos4 = this.levels.get(1).Order.equals(" ASC ") ? 0 : 1;

    }

    /**
     * context must be an Activity because it is cast to get the inflater; anchorView is passed on
     * to position the popup.
     */
    public void create(final Context context, View anchorView) {
        LayoutInflater layoutInflater = ((Activity) context).getLayoutInflater();
        View dialogView = layoutInflater.inflate(R.layout.dialog_sort, null);

        Typeface.createFromAsset(context.getAssets(), "fontawesome-webfont.ttf");


        spLevel1 = dialogView.findViewById(R.id.spLevel1);
        spOrder1 = dialogView.findViewById(R.id.spOrder1);
        spLevel2 = dialogView.findViewById(R.id.spLevel2);
        spOrder2 = dialogView.findViewById(R.id.spOrder2);

        // pos1 indexes this fixed label list directly, so the constructor's levels order must line
        // up with Category, Location, Description for the preselection to match the current sort.
        final SpinnerAdapter spLevel1Adapter = new SpinnerAdapter(context, android.R.layout.simple_spinner_item, Arrays.asList("Category", "Location", "Description"));
        // selected is what the confirm handler reports, so it is seeded here; a spinner the user
        // never touches then reports the constructor's index.
        spLevel1Adapter.selected = pos1;
        spLevel1.setAdapter(spLevel1Adapter);
        spLevel1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView,
                                       int position, long id) {
                // While the adapter's init flag is set, the callback only clears it and leaves
                // selected untouched. Each later callback records the chosen position.
                if (spLevel1Adapter.init) {
                    spLevel1Adapter.init = false;
                } else
                    spLevel1Adapter.selected = position;

            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });
        spLevel1.setSelection(pos1);

        final SpinnerAdapter spOrder1Adapter = new SpinnerAdapter(context, android.R.layout.simple_spinner_item, Arrays.asList("A->Z", "Z->A"));
        spOrder1Adapter.selected = pos2;
        spOrder1.setAdapter(spOrder1Adapter);
        spOrder1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView,
                                       int position, long id) {
                if (spOrder1Adapter.init) {
                    spOrder1Adapter.init = false;
                } else
                    spOrder1Adapter.selected = position;

            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });
        spOrder1.setSelection(pos2);

        // Index 0 is the Select entry, which lines up with pos3 = 0 for a "SELECT" second level.
        final SpinnerAdapter spLevel2Adapter = new SpinnerAdapter(context, android.R.layout.simple_spinner_item, Arrays.asList("Select", "Category", "Location", "Description"));
        spLevel2Adapter.selected = pos3;
        spLevel2.setAdapter(spLevel2Adapter);
        spLevel2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView,
                                       int position, long id) {
                if (spLevel2Adapter.init) {
                    spLevel2Adapter.init = false;
                } else
                    spLevel2Adapter.selected = position;

            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });
        spLevel2.setSelection(pos3);

        final SpinnerAdapter spOrder2Adapter = new SpinnerAdapter(context, android.R.layout.simple_spinner_item, Arrays.asList("A->Z", "Z->A"));
        spOrder2Adapter.selected = pos4;
        spOrder2.setAdapter(spOrder2Adapter);
        spOrder2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView,
                                       int position, long id) {
                if (spOrder2Adapter.init) {
                    spOrder2Adapter.init = false;
                } else
                    spOrder2Adapter.selected = position;

            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });
        spOrder2.setSelection(pos4);


        LinearLayout layoutSelected = dialogView.findViewById(R.id.layoutSort);
        layoutSelected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the four indexes as strings in the order level 1, order 1, level 2, order
                // 2. For example, Location A->Z with Select as the second level gives
                // ["1","0","0","0"]. The listener gets code 7000 before the popup closes.
                List<String> lvs = new ArrayList<>();
                lvs.add(String.valueOf(spLevel1Adapter.selected));
                lvs.add(String.valueOf(spOrder1Adapter.selected));
                lvs.add(String.valueOf(spLevel2Adapter.selected));
                lvs.add(String.valueOf(spOrder2Adapter.selected));
                mClickListener.handleItem(7000, lvs);
                menu.dismiss();
            }
        });
        LinearLayout layoutCancel = dialogView.findViewById(R.id.layoutCancel);
        layoutCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only closes the popup; the listener is not called.
                menu.dismiss();
            }
        });
        dialogView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // menu is assigned after the handlers that use it were registered, which works because
        // they can only fire once show() has displayed the popup.
        menu = new MenuDialog(context);
        menu.setLayout(dialogView)
                .setBackgroundColor(context.getResources().getColor(R.color.gray))
                .setLocationByAttachedView(anchorView)
                .setGravity(0)
                .setAnimationTranslationShow(0, 1000, -600f, 100f, -50f, 50f, 0f)
                .setAnimationAlphaShow(1000, 0.3f, 1.0f)
                .setAnimationTranslationDismiss(0, 500, -50f, 800f)
                .setAnimationAlphaDismiss(500, 1.0f, 0f)
                .setTouchOutsideDismiss(true)
                .setMatchParent(true)
                .setMarginLeftAndRight(24, 24).setOutsideColor(context.getResources().getColor(R.color.background_color_dimmed))
                .show();
    }
}
