/*
 * Lists a task's attachments with file name, type and modified date, plus one button that reads
 * "open" for downloaded files and "download" otherwise. A tap goes to the matching
 * AttachmentCallback method with the row's current position. updateItem replaces one entry in the
 * list and redraws that row after a short delay. The list is held by reference, so changes made to
 * it elsewhere show on the next bind.
 */
package com.valtarex.adapters;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valtarex.assettracking.R;
import com.valtarex.db.DatabaseHelper;
import com.valtarex.helper.Helper;
import com.valtarex.models.TaskAttachment;

import java.util.List;

public class AdapterRvTaskAttachment extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<TaskAttachment> list;
    private AttachmentCallback attachmentCallback;
    private DatabaseHelper dbHelper;

    public AdapterRvTaskAttachment(List<TaskAttachment> list, Context context, AttachmentCallback attachmentCallback) {
        this.list = list;
        this.attachmentCallback = attachmentCallback;
        this.context = context;
        // Shared database helper, used here only to format the modified date.
        dbHelper = DatabaseHelper.getInstance(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_task_attachment, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder1, int position) {
        final ViewHolder holder = (ViewHolder) holder1;
        final TaskAttachment ta = list.get(position);
        holder.tvFileName.setText(ta.getFileName());
        holder.tvFileType.setText(ta.getFileTypeName());
        holder.tvDate.setText(Utils.parseDate(dbHelper, ta.getModifiedDate()));
        if (ta.isAlreadyDownloaded()) {
            holder.btnDownload.setText(context.getString(R.string.open));
        } else {
            holder.btnDownload.setText(context.getString(R.string.download));
        }
        holder.btnDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks the flag of the attachment bound to this row. getAdapterPosition gives
                // the row's current index even if rows have moved since binding.
                if (ta.isAlreadyDownloaded()){
                    attachmentCallback.onOpen(ta, holder.getAdapterPosition());
                } else {
                    attachmentCallback.onDownload(ta, holder.getAdapterPosition());
                }
            }
        });
        // The delete icon is hidden on every row of this list.
        holder.ivDelete.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public TaskAttachment getItem(int position) {
        // A position past the end yields a blank TaskAttachment instead of throwing; for example,
        // position 3 in a two-item list.
        if (list.size() > position)
            return list.get(position);
        else
            return new TaskAttachment();
    }

    public List<TaskAttachment> getData() {
        return list;
    }

    public void updateItem(final int position, TaskAttachment ta) {
        Helper.logDebug("AdapterRvTaskAttachment", "inside update item, date is " + ta.getModifiedDate());
        list.set(position, ta);
        // The list is written at once on the calling thread, but the redraw is posted to the main
        // thread 400 ms later, so this method can be called from a background thread.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                notifyItemChanged(position);
            }
        }, 400);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvFileName, tvFileType, tvDate;
        private Button btnDownload;
        private ImageView ivDelete;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvFileName = itemView.findViewById(R.id.tvFileName);
            tvFileType = itemView.findViewById(R.id.tvFileType);
            tvDate = itemView.findViewById(R.id.tvDate);
            btnDownload = itemView.findViewById(R.id.btnDownload);
            ivDelete = itemView.findViewById(R.id.ivDelete);
        }
    }

    public interface AttachmentCallback {
        void onDownload(TaskAttachment ta, int position);
        void onOpen(TaskAttachment ta, int position);
    }
}
