/*
 * Shows Notification records as RecyclerView rows with title, body, event number, a formatted
 * event date and an icon picked from the notification's histories, and opens ActivityMaintenance
 * for the tapped row. The adapter keeps the caller's list object itself, so setData refills that
 * same list in place and then rebinds every row. Click handlers read the list again at click time
 * through the holder's current adapter position.
 */
package com.valtarex.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valtarex.activity.ActivityMaintenance;
import com.valtarex.assettracking.R;
import com.valtarex.assettracking.databinding.ItemNotificationBinding;
import com.valtarex.db.DatabaseHelper;
import com.valtarex.helper.DataHelper;
import com.valtarex.helper.Helper;
import com.valtarex.models.Notification;

import java.util.List;

public class AdapterRvNotification extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<Notification> list;
    /**
     * Obtained once in the constructor and passed to Utils.parseDateWithTime each time a row's
     * date is formatted.
     */
    private DatabaseHelper dbHelper;

    public AdapterRvNotification(List<Notification> list, Context context) {
        this.list = list;
        this.context = context;
        dbHelper = DatabaseHelper.getInstance(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is given for layout params but attachToParent is false, because RecyclerView
        // adds the row view itself.
        ItemNotificationBinding binding = ItemNotificationBinding.inflate(LayoutInflater.from(context), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;

        Notification notify = list.get(position);
        holder.binding.tvBody.setText(notify.getBody());
        holder.binding.tvTitle.setText(notify.getTitle());
        holder.binding.tvWoNo.setText(notify.getEventNo());
        // A missing or empty date clears the text explicitly, since a recycled holder may still
        // show the previous row's date.
        if (!Helper.isNullOrEmpty(notify.getEventDate())) {
            holder.binding.tvDate.setText(Utils.parseDateWithTime(dbHelper, notify.getEventDate()));
        } else {
            holder.binding.tvDate.setText("");
        }
        // A result of -1 hides the icon; type 1 picks the alert drawable, 3 the work-order
        // drawable, and any other value keeps the info drawable set as the default, e.g. type 2
        // falls through the switch and shows notify_info.
        int type = DataHelper.getNotificationTypeFromHistory(notify.getHistories());

        if (type != -1) {
            int res = R.drawable.notify_info;
            switch (type) {
                case 1:
                    res = R.drawable.notify_alert;
                    break;
                case 3:
                    res = R.drawable.notify_workorder;
                    break;
            }

            // Visibility is restored on every bind that shows an icon, because a recycled holder
            // may have been set to GONE by an earlier row.
            holder.binding.ivIcon.setVisibility(View.VISIBLE);
            holder.binding.ivIcon.setImageResource(res);
        } else {
            holder.binding.ivIcon.setVisibility(View.GONE);
        }


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reading the item by getAdapterPosition at click time keeps the opened
                // notification in step with the row's current position rather than the one
                // captured when it was bound.
                Notification notification = list.get(holder.getAdapterPosition());
                Intent intent = new Intent(context, ActivityMaintenance.class);
                intent.putExtra("AssetRowId", notification.getAssetRowId());
                intent.putExtra("WorkOrderRowId", notification.getEventRowId());
                intent.putExtra("WorkOderNo", notification.getEventNo());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Clears and refills the list object passed to the constructor, so the caller's list changes
     * too; the argument must be a different list object, since clear runs before addAll.
     */
    public void setData(List<Notification> list) {
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Keeps the generated binding so onBindViewHolder reaches the row's views without
     * findViewById.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ItemNotificationBinding binding;

        public ViewHolder(ItemNotificationBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
