/*
 * List adapter over SKUUpdate.SiteDetails entries that shows each site's name, minimum stock,
 * quantity with unit and cost, with a swipe-revealed delete label per row. getView reuses rows
 * through a ViewHolder kept in the view tag, binds each swipe layout to its position through
 * ViewBinderHelper, and looks up the site name in the SKU site repository by SiteRowId. Deleting
 * takes two steps: a confirmed delete reports code 3 with the position as a string, and removeItem
 * accepts an index in that same string form to drop the entry from the list.
 */
package com.valtarex.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.valtarex.alertdialog.CustomAlertDialog;
import com.valtarex.assettracking.R;
import com.valtarex.db.DatabaseHelper;
import com.valtarex.db.SkuSiteRepository;
import com.valtarex.swipe.SwipeRevealLayout;
import com.valtarex.swipe.ViewBinderHelper;
import com.valtarex.sync.SKUUpdate;

import java.util.ArrayList;
import java.util.List;

public class NewSiteAdapter extends ArrayAdapter<SKUUpdate.SiteDetails> {

    private final Context context;
    private final ViewBinderHelper binderHelper;
    private final LayoutInflater mInflater;
    private List<SKUUpdate.SiteDetails> sites;
    DatabaseHelper dbHelper;
    SkuSiteRepository siteRepo;
    OnHandleClickListener mClickListener;

    /**
     * One unit name shared by every row, shown beside a quantity only when the row has one.
     */
    String UoMName = "";

    // View lookup cache
    static class ViewHolder {
        public TextView SiteName;
        public TextView MinStock;
        public TextView Qty;
        public TextView UoM;
        public TextView Cost;
        public TextView Currency;
        public TextView Each;
        public TextView lblDelete;
        public SwipeRevealLayout swipeLayout;
    }

    /**
     * The list is kept as sites and also handed to the base ArrayAdapter, which holds the same
     * list, so removeItem changes the data both read.
     */
    public NewSiteAdapter(Context context, int textViewResourceId, List<SKUUpdate.SiteDetails> objects, String UoMName, OnHandleClickListener mClickListener) {
        super(context, textViewResourceId, objects);
        this.context = context;
        this.sites = objects;
        this.UoMName = UoMName;
        this.mClickListener = mClickListener;
        binderHelper = new ViewBinderHelper();
        mInflater = LayoutInflater.from(context);
        dbHelper = DatabaseHelper.getInstance(context);
        siteRepo = new SkuSiteRepository(dbHelper);
    }

    @Override
    public int getCount() {
        return sites.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * index must parse as an int inside the list's range, e.g. "2" drops the third site and shifts
     * later entries down by one; the method only edits the list.
     */
    public void removeItem(String index) {
        sites.remove(Integer.parseInt(index));
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        View v = convertView;
        if(v == null) {
            v = mInflater.inflate(R.layout.datarow_sku_new_site, parent, false);
            ViewHolder holder = new ViewHolder();
            holder.SiteName = v.findViewById(R.id.lblColumn1);
            holder.MinStock = v.findViewById(R.id.lblColumn2);
            holder.Qty = v.findViewById(R.id.lblColumn3);
            holder.UoM = v.findViewById(R.id.lblColumn4);
            holder.Cost = v.findViewById(R.id.lblColumn5);
            holder.Currency = v.findViewById(R.id.lblColumn6);
            holder.Each = v.findViewById(R.id.lblColumn7);
            holder.swipeLayout = v.findViewById(R.id.swipe_layout);
            holder.lblDelete = v.findViewById(R.id.lblDelete);
            v.setTag(holder);
        }
        final ViewHolder holder = (ViewHolder) v.getTag();

        String tag = String.valueOf(position);
        if(tag != null) {
            // The swipe layout is registered with the helper under the position string as its key.
            binderHelper.bind(holder.swipeLayout, tag);
        }

        // One repository query per bind turns SiteRowId into the displayed location name.
        String siteName = siteRepo.SelectByRowId(String.valueOf(sites.get(position).SiteRowId)).LocationName;
        holder.SiteName.setText(siteName);
        // Every field is set or blanked on each bind, because a recycled row would otherwise keep
        // the previous site's text.
        holder.MinStock.setText(sites.get(position).MinStock == null ? "" : String.valueOf(sites.get(position).MinStock));
        if(sites.get(position).Qty != null) holder.Qty.setText(String.valueOf(sites.get(position).Qty));
        else holder.Qty.setText("");
        if(sites.get(position).Qty != null && !sites.get(position).Qty.equals("")) holder.UoM.setText(UoMName);
        else holder.UoM.setText("");
        // Cost, the "$" sign and "Each" appear together or not at all, e.g. CostEach 4.5 shows
        // 4.5, $ and Each, and a null cost blanks all three.
        if(sites.get(position).CostEach != null && !sites.get(position).CostEach.equals("")) {
            holder.Cost.setText(String.valueOf(sites.get(position).CostEach));
            holder.Currency.setText("$");
            holder.Each.setText("Each");
        } else {
            holder.Cost.setText("");
            holder.Currency.setText("");
            holder.Each.setText("");
        }

        // The listener is replaced on every bind so the position it captures matches the row now
        // shown.
        holder.lblDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new CustomAlertDialog(context, 3)
                        .setTitleText("Are you sure?")
                        .setContentText("Delete this entry?")
                        .showCancelButton(true)
                        .setConfirmText("Yes")
                        .setConfirmClickListener(new CustomAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(CustomAlertDialog sDialog) {
                                sDialog.dismissWithAnimation();
                                List<String> list = new ArrayList<>();
                                list.add(String.valueOf(position));
                                // The handler only reports code 3 with the position; it removes
                                // nothing from the list itself.
                                mClickListener.handleItem(3, list);
                            }
                        })
                        .setCancelText("No")
                        .setCancelClickListener(new CustomAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(CustomAlertDialog sDialog) {
                                sDialog.cancel();
                            }
                        })
                        .show();
            }
        });

        return v;
    }
}
