/*
 * Shows a list of AssetInquiry objects in a RecyclerView, as plain rows or image tiles depending
 * on the ViewMode fixed at construction. Each bind fills the row from the item at that position. A
 * tap reports the position to the caller's OnHandleClickListener, and the caller decides what to
 * open.
 */
package com.valtarex.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valtarex.assettracking.R;
import com.valtarex.image.ImageLoader;
import com.valtarex.sync.AssetInquiry;

import java.util.ArrayList;
import java.util.List;

public class AssetList extends RecyclerView.Adapter<AssetList.ViewHolder> {

    Context context;
    /**
     * Held by reference, not copied, so changes the caller makes to this list show once the
     * adapter is notified.
     */
    private List<AssetInquiry> Items;
    ImageLoader imageLoader;
    ViewMode viewMode;
    OnHandleClickListener mItemClickListener;

    public AssetList(Context context, List<AssetInquiry> items, OnHandleClickListener itemClickListener,  ViewMode viewMode){
        this.context = context;
        this.Items = items;
        this.mItemClickListener = itemClickListener;
        this.imageLoader = new ImageLoader(this.context);
        this.viewMode = viewMode;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = null;

        // Both layouts must contain imgImage, lblColumn1, lblColumn2, lblColumn3 and lblCount,
        // because the ViewHolder looks all of them up and the bind uses each one.
        if (viewMode == ViewMode.List)
            view = inflater.inflate(R.layout.datarow_pending, parent, false);
        else
            view = inflater.inflate(R.layout.datarow_inquiry_image_view, parent, false);

        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {

        //bind data, then add an onclick
        String ImageFullPath = "";
        // Only the first path in ImagePathList is shown. A null or empty list makes no image
        // request.
        if (Items.get(position).ImagePathList != null && Items.get(position).ImagePathList.size() > 0) {
            ImageFullPath = Items.get(position).ImagePathList.get(0);
            imageLoader.DisplayImage(ImageFullPath, viewHolder.imgImage);
        }

        viewHolder.lblColumn1.setText(String.format("%1$s (%2$s)", Items.get(position).AssetId, Items.get(position).AssetType));
        // The second column and the count label are cleared on every bind, so a recycled holder
        // shows neither.
        viewHolder.lblColumn2.setText("");

        viewHolder.lblCount.setVisibility(View.GONE);

        viewHolder.lblColumn3.setText(Items.get(position).Description);

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                List<String> parameters = new ArrayList<>();
                // The position captured at bind time travels as a string, e.g. the third item
                // sends "2".
                parameters.add(String.valueOf(position));
                // A null listener makes the tap do nothing. Otherwise the code 7004 is passed
                // along with the position.
                if (mItemClickListener != null)
                    mItemClickListener.handleItem(7004, parameters);

            }
        });

    }

    @Override
    public int getItemCount() {
        return Items.size();
    }

    public enum ViewMode {
        List,
        Image
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView imgImage;
        public TextView lblColumn1, lblColumn2, lblColumn3, lblCount;

        public ViewHolder(View view) {
            super((view));
            imgImage = view.findViewById(R.id.imgImage);
            lblColumn1 = view.findViewById(R.id.lblColumn1);
            lblColumn2 = view.findViewById(R.id.lblColumn2);
            lblColumn3 = view.findViewById(R.id.lblColumn3);
            lblCount = view.findViewById(R.id.lblCount);
        }
    }



}
