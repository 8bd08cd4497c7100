/*
 * Shows an item's service schedule as name and value rows. Each row shows the service type name
 * followed by a colon and the next maintenance due. That is the next PM number formatted by Helper
 * when it is present, or otherwise the next PM date formatted through the shared DatabaseHelper.
 */
package com.valtarex.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.valtarex.assettracking.databinding.ItemCheckoutServiceBinding;
import com.valtarex.db.DatabaseHelper;
import com.valtarex.helper.Helper;
import com.valtarex.sync.ItemService;

import java.util.List;
import java.util.Locale;

public class AdapterRvCheckoutService extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<ItemService> list;
    /**
     * Used by Utils.parseDate when a service has no next PM number.
     */
    private DatabaseHelper dbHelper;
    private Context context;

    public AdapterRvCheckoutService(List<ItemService> list, Context context) {
        this.list = list;
        this.context = context;
        dbHelper = DatabaseHelper.getInstance(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ItemCheckoutServiceBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final ViewHolder holder = (ViewHolder) viewHolder;
        final ItemService item = list.get(position);

        // Locale.US fixes the formatting of the name label, for example "Oil Change:".
        holder.binding.tvName.setText(String.format(Locale.US, "%s:", item.getServiceTypeName()));
        // A next PM number takes priority, and the date is used only when the number is empty.
        if(!Helper.isNullOrEmpty(item.getNextPM())){
            holder.binding.tvValue.setText(Helper.removeExtraDecimalAddComma(item.getNextPM().doubleValue()));
        }else{
            holder.binding.tvValue.setText(Utils.parseDate(dbHelper, item.getNextPMDate()));
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        private ItemCheckoutServiceBinding binding;

        public ViewHolder(ItemCheckoutServiceBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
