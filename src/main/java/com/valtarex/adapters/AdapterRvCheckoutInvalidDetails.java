/*
 * Shows check-in/out items in a list with a name, an optional second line, an image and an
 * optional delete control, all laid out according to a mode number given at construction. Mode 1
 * shows the current location as the second line, and any other mode shows the description. Only
 * mode 3 shows the delete control. Deleting asks for confirmation, removes the row from the
 * caller's list and then passes the item, converted to a DisposalItem, to an optional
 * OnDeleteListener.
 */
package com.valtarex.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.valtarex.assettracking.R;
import com.valtarex.assettracking.databinding.ItemCheckoutInvalidDetailsBinding;
import com.valtarex.assettracking.fragments.DlgAsk;
import com.valtarex.helper.DataHelper;
import com.valtarex.helper.Helper;
import com.valtarex.models.DisposalItem;
import com.valtarex.sync.ItemCheckInOut;
import com.squareup.picasso.Picasso;

import java.util.List;

public class AdapterRvCheckoutInvalidDetails extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private List<ItemCheckInOut> list;
    private Context context;
    /**
     * Display mode chosen by the caller. 1 and 3 have specific effects in onBindViewHolder, and
     * every other value behaves like the default.
     */
    private int type;
    private OnDeleteListener listener;

    public AdapterRvCheckoutInvalidDetails(List<ItemCheckInOut> list, int type, Context context) {
        this.list = list;
        this.context = context;
        this.type = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ItemCheckoutInvalidDetailsBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final ViewHolder holder = (ViewHolder) viewHolder;
        final ItemCheckInOut item = list.get(position);
        // The item id is shown when present, otherwise the tag id.
        holder.binding.tvName.setText(!Helper.isNullOrEmpty(item.getItemId()) ? item.getItemId() : item.getTagId());

       // The same tvLocation view shows the current location or the description depending on the
       // mode, and it is hidden when the chosen text is empty.
       if(type == 1){
           if(!Helper.isNullOrEmpty(item.getCurrentLocation())){
               holder.binding.tvLocation.setVisibility(View.VISIBLE);
               holder.binding.tvLocation.setText(item.getCurrentLocation());
           }else{
               holder.binding.tvLocation.setVisibility(View.GONE);
           }
       }else{
           if(!Helper.isNullOrEmpty(item.getDescription())){
               holder.binding.tvLocation.setVisibility(View.VISIBLE);
               holder.binding.tvLocation.setText(item.getDescription());
           }else{
               holder.binding.tvLocation.setVisibility(View.GONE);
           }
       }

       // Only mode 3 shows the delete area, but the click handler below is attached in every mode.
       if(type == 3){
           holder.binding.layoutDelete.setVisibility(View.VISIBLE);
       }else{
           holder.binding.layoutDelete.setVisibility(View.GONE);
       }

        // Picasso loads the synced image path and shows the gallery icon while loading and on
        // error. Items without an image get the icon directly.
        if(!Helper.isNullOrEmpty(item.getImage())){
            String imagePath = DataHelper.getSyncedImagePath(context, item.getImage());
            Picasso.get().load(imagePath)
                    .error(R.drawable.ic_menu_gallery)
                    .placeholder(R.drawable.ic_menu_gallery)
                    .into(holder.binding.ivImage);
        }else{
            holder.binding.ivImage.setImageResource(R.drawable.ic_menu_gallery);
        }

        holder.binding.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DlgAsk dlgAsk = DlgAsk.newInstance(context.getString(R.string.confirm),
                        context.getString(R.string.are_you_sure_you_want_to_delete),
                        context.getString(R.string.delete), context.getString(R.string.cancel),
                        new DlgAsk.OnResponseListener() {
                            @Override
                            public void onAccept() {
                                // The position is read when the dialog is accepted, so it reflects
                                // earlier removals rather than the position at bind time.
                                deleteItem(holder.getAdapterPosition());
                                if(listener != null){
                                    // Converts the item captured at bind time, and this happens
                                    // after its row has already been removed from the list.
                                    DisposalItem disposalItem = DataHelper.checkInOutItemToDisposalItem(item);
                                    listener.onDelete(disposalItem);
                                }
                            }
                        });
                dlgAsk.show(((AppCompatActivity) context).getSupportFragmentManager(), "DELETE");
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Removes from the shared list and then notifies so RecyclerView animates out just that row.
     */
    private void deleteItem(int adapterPosition) {
        list.remove(adapterPosition);
        notifyItemRemoved(adapterPosition);
    }

    /**
     * Optional. When it is not set, rows are still deleted but nobody is told.
     */
    public void setListener(OnDeleteListener listener) {
        this.listener = listener;
    }

    public interface OnDeleteListener{
        void onDelete(DisposalItem item);
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        private ItemCheckoutInvalidDetailsBinding binding;

        public ViewHolder(ItemCheckoutInvalidDetailsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
