/*
 * Shows an asset's images as square tiles, with one extra "add" tile, and reports taps back
 * through OnImagesCallback. getItemViewType tells the two apart by id: an entry whose id equals
 * Constants.VIEW_TYPE_ID_IMAGE_ADD gets the add layout, and every other entry gets an image tile.
 * Synced images are loaded from the server URL read in the constructor, unsynced ones from their
 * local file. setDefault and removeOldListAddNewList reset the list to
 * DataHelper.getDefaultImageList(). getPureData and hasData both treat the entry at index 0 as
 * something other than real image data.
 */
package com.valtarex.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valtarex.assettracking.R;
import com.valtarex.assettracking.fragments.DlgFullScreenImage;
import com.valtarex.db.DatabaseHelper;
import com.valtarex.helper.Constants;
import com.valtarex.helper.DataHelper;
import com.valtarex.helper.Helper;
import com.valtarex.sync.AssetImage;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AdapterRvImage extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<AssetImage> list;
    private Context context;
    private OnImagesCallback callback;
    private String baseUrl;
    private int resizeTarget;
    private FragmentManager fragmentManager;
    private boolean useLighterBackground;

    public AdapterRvImage(List<AssetImage> list, Context context, OnImagesCallback callback) {
        this.list = list;
        this.context = context;
        this.callback = callback;
        // The server URL is read once, so a URL changed while this adapter lives is not used for
        // synced images.
        this.baseUrl = DatabaseHelper.getInstance(context).getValue(DatabaseHelper.SettingKey.ServerURL);
        // Picasso decodes every thumbnail to 80dp square in pixels, which keeps bitmaps small;
        // centerCrop then fills the square without distortion.
        this.resizeTarget = (int) Helper.convertDpToPixel(80, context);
        // The constructor requires the context to be an AppCompatActivity, because the full-screen
        // dialog is shown through its fragment manager.
        fragmentManager = ((AppCompatActivity) context).getSupportFragmentManager();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == Constants.VIEW_TYPE_IMAGE) {
            View v = LayoutInflater.from(context).inflate(R.layout.item_show_image, parent , false);
            return new ViewHolder(v);
        } else {
            // The flag is read only when a holder is created, so it must be set before the list
            // first lays out; add tiles that already exist keep their layout.
            if (useLighterBackground) {
                View v = LayoutInflater.from(context).inflate(R.layout.item_add_image_lighter_bg, parent, false);
                return new ViewHolderAdd(v);
            } else {
                View v = LayoutInflater.from(context).inflate(R.layout.item_add_image, parent, false);
                return new ViewHolderAdd(v);
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == Constants.VIEW_TYPE_IMAGE) {
            final ViewHolder imageHolder = (ViewHolder) holder;
            AssetImage image = list.get(position);

            // A synced image is fetched from the URL built from baseUrl and its stored path;
            // otherwise it is read from the file on the device.
            if (image.isSynced()) {
                Picasso.get().load(DataHelper.getSyncedImagePath(baseUrl, image.getPath()))
                        .resize(resizeTarget, resizeTarget)
                        .centerCrop()
                        .into(imageHolder.imageView);
            } else {
                Helper.logDebug("AdapterRvImage", "image local path is " + image.getLocalPath());

                Picasso.get().load(new File(image.getLocalPath()))
                        .resize(resizeTarget, resizeTarget)
                        .centerCrop()
                        .into(imageHolder.imageView);
            }


            imageHolder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The image is looked up by the holder's current position at tap time, so the
                    // dialog shows the right entry even after items were added or removed since
                    // binding.
                    DlgFullScreenImage.newInstance("Asset Image", list.get(imageHolder.getAdapterPosition()),
                            new DlgFullScreenImage.OnDeleteClickListener() {
                                @Override
                                public void onDelete() {
                                    // The adapter does not remove anything itself; it passes the
                                    // entry and its position to the callback, which decides
                                    // whether to call deleteItem.
                                    callback.onDeleteImage(list.get(imageHolder.getAdapterPosition()), imageHolder.getAdapterPosition());
                                }
                            })
                            .show(fragmentManager, "IMAGE");

                }
            });

            // Width and height are both a third of Helper.width(context), so every tile is square;
            // if that returns 1080, each tile is 360 by 360 pixels.
            imageHolder.root.getLayoutParams().width = Helper.width(context) / 3;
            imageHolder.root.getLayoutParams().height = Helper.width(context) / 3;
        } else {
            ViewHolderAdd viewholderAdd = (ViewHolderAdd) holder;
            viewholderAdd.root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callback.onAddImage();
                }
            });
            viewholderAdd.root.getLayoutParams().width = Helper.width(context) / 3;
            viewholderAdd.root.getLayoutParams().height = Helper.width(context) / 3;
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // the "add image" placeholder item carries id -102
        if (list.get(position).getId() == Constants.VIEW_TYPE_ID_IMAGE_ADD) {
            return Constants.VIEW_TYPE_IMAGE_ADD;
        }
        return Constants.VIEW_TYPE_IMAGE ;
    }

    /**
     * The position must be valid for the list; notifyItemRemoved lets the other tiles animate into
     * place instead of a full rebind.
     */
    public void deleteItem(int position) {
        list.remove(position);
        notifyItemRemoved(position);
    }

    public void add(AssetImage image) {
        // Appends at the end, so the new image is notified at index size-1, after everything
        // already in the list.
        list.add(list.size(), image);
        notifyItemInserted(list.size() - 1);
    }

    /**
     * Works on a copy, so the adapter's list is untouched. It drops the entry at index 0, and an
     * empty list makes remove(0) throw.
     */
    public List<AssetImage> getPureData() {
        List<AssetImage> images = new ArrayList<>(list);
        images.remove(0);
        return images;
    }

    /**
     * Switching the path to the server copy and marking it synced makes the rebind triggered here
     * load the image from the URL instead of the local file.
     */
    public void updateUploadedItem(int position, String newPath) {
        list.get(position).setPath(newPath);
        list.get(position).setSynced(true);
        notifyItemChanged(position);
    }

    /**
     * Returns the live list, not a copy; changes made through it reach the adapter without any
     * notify call.
     */
    public List<AssetImage> getAllData() {
        return list;
    }

    public void setDefault() {
        list.clear();
        list.addAll(DataHelper.getDefaultImageList());
        notifyDataSetChanged();
    }

    /**
     * Appends without first restoring the default entries, unlike removeOldListAddNewList, which
     * clears, re-adds the defaults and then appends.
     */
    public void addList(List<AssetImage> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public void removeOldListAddNewList(List<AssetImage> list) {
        this.list.clear();
        this.list.addAll(DataHelper.getDefaultImageList());
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public boolean hasData() {
        // True only when there is more than the first entry; a list holding just the default entry
        // counts as having no data.
        return list.size() > 1;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView imageView;
        private CardView root;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            imageView = itemView.findViewById(R.id.ivImage);
            root = itemView.findViewById(R.id.root);
        }
    }

    public class ViewHolderAdd extends RecyclerView.ViewHolder {

        private LinearLayout root;

        public ViewHolderAdd(@NonNull View itemView) {
            super(itemView);


            root = itemView.findViewById(R.id.root);
        }
    }

    public interface OnImagesCallback {
        void onAddImage();

        void onDeleteImage(AssetImage image, int position);
    }

    /**
     * Affects only add tiles created after the call, since onCreateViewHolder is where the layout
     * is chosen.
     */
    public void setUseLighterBackground(boolean useLighterBackground) {
        this.useLighterBackground = useLighterBackground;
    }
}
