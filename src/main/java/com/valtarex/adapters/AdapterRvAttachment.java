/*
 * Lists attachments with file name, type and modified date, plus a button and a delete icon that
 * hand actions to an AttachmentCallback. The button reads Open or Download from the item's
 * downloaded flag and calls onOpen or onDownload. Both receive the holder's position at click
 * time. Delete first shows a DlgAsk confirmation and calls onDelete with the row id only when the
 * user accepts. The host then updates rows through updateItem, remove or setData, which change the
 * held list in place.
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.valtarex.assettracking.R;
import com.valtarex.assettracking.fragments.DlgAsk;
import com.valtarex.db.DatabaseHelper;
import com.valtarex.models.Attachment;

import java.util.List;

public class AdapterRvAttachment extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference and changed in place by setData, updateItem and remove.
     */
    private List<Attachment> list;
    private Context context;
    private AttachmentCallback attachmentCallback;
    private DatabaseHelper dbHelper;

    /**
     * Context must be an AppCompatActivity, because the delete handler casts it to show the
     * dialog.
     */
    public AdapterRvAttachment(List<Attachment> list, Context context, AttachmentCallback callback) {
        this.list = list;
        this.context = context;
        this.attachmentCallback = callback;
        dbHelper = DatabaseHelper.getInstance(context);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvFileName, tvFileType, tvDate;
        private Button btnDownload;
        private ImageView ivDelete;

        public ViewHolder(View v) {
            super(v);
            tvFileName = v.findViewById(R.id.tvFileName);
            tvFileType = v.findViewById(R.id.tvFileType);
            tvDate = v.findViewById(R.id.tvDate);
            btnDownload = v.findViewById(R.id.btnDownload);
            ivDelete = v.findViewById(R.id.ivDelete);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_task_attachment, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder iholder, final int position) {
        final ViewHolder holder = (ViewHolder) iholder;
        final Attachment item = list.get(position);
        holder.tvFileName.setText(item.getFileName());
        holder.tvFileType.setText(item.getFileTypeName());
        // The modified date is formatted by Utils.parseDate, which receives the database helper.
        holder.tvDate.setText(Utils.parseDate(dbHelper, item.getModifiedDate()));

        if (item.isAlreadyDownloaded()) {
            holder.btnDownload.setText(context.getString(R.string.open));
        } else {
            holder.btnDownload.setText(context.getString(R.string.download));
        }

        holder.btnDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks the flag of the item captured at bind time when the button is clicked.
                if (item.isAlreadyDownloaded())
                    attachmentCallback.onOpen(item, holder.getAdapterPosition());
                else
                    attachmentCallback.onDownload(item, holder.getAdapterPosition());
            }
        });
        holder.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DlgAsk dlgAsk = DlgAsk.newInstance(context.getString(R.string.remove), context.getString(R.string.do_you_want_to_delete_attachment),
                        context.getString(R.string.delete), context.getString(R.string.cancel), new DlgAsk.OnResponseListener() {
                            @Override
                            public void onAccept() {
                                // The position is read when the user accepts, not when the dialog
                                // opened.
                                attachmentCallback.onDelete(item.getRowId(),holder.getAdapterPosition());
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

    public List<Attachment> getData() {
        return list;
    }

    /**
     * Positions at or past the end return a new empty Attachment instead of throwing, for example
     * pos 3 on a list of three.
     */
    public Attachment getItem(int pos) {
        if (list.size() > pos) {
            return list.get(pos);
        }
        return new Attachment();
    }

    /**
     * The item is replaced at once, but notifyItemChanged is posted to the main looper and runs
     * 400 ms later.
     */
    public void updateItem(final int pos, Attachment attachment) {
        list.set(pos, attachment);
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                notifyItemChanged(pos);
            }
        }, 400);
    }

    /**
     * notifyItemRemoved lets RecyclerView animate the removal and shift later rows down by one
     * position.
     */
    public void remove(int positon) {
        list.remove(positon);
        notifyItemRemoved(positon);
    }

    /**
     * Passing the adapter's own list, such as the one from getData, would empty it on clear before
     * addAll copies from it.
     */
    public void setData(List<Attachment> list) {
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Host performs delete, download and open, and updates this adapter's rows afterwards.
     */
    public interface AttachmentCallback {
        void onDelete(int rowId, int position);

        void onDownload(Attachment attachment, int position);

        void onOpen(Attachment attachment, int position);
    }
}
