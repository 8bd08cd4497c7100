/*
 * Displays read-only details of one ItemCheckInOut record: its id, type, description, current
 * location, tag id and an image. The item arrives through newInstance and is read in
 * onViewCreated, after onCreateView has inflated the layout into a transparent, title-less window.
 * onStart then sizes that window to 80% of the width. A named image is loaded with Picasso from
 * the path DataHelper.getSyncedImagePath builds; otherwise a gallery icon with 24dp padding is
 * shown. Tapping the back area dismisses the dialog.
 */
package com.valtarex.assettracking.fragments;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.valtarex.assettracking.R;
import com.valtarex.assettracking.databinding.DlgAssetDetailsBinding;
import com.valtarex.helper.DataHelper;
import com.valtarex.helper.Helper;
import com.valtarex.sync.ItemCheckInOut;
import com.squareup.picasso.Picasso;

public class DlgAssetDetails extends DialogFragment {
    private Context context;
    private DlgAssetDetailsBinding binding;
    /**
     * Set only through the one-argument constructor; a restored instance would have it null, which
     * is why onCreate dismisses on restore.
     */
    private ItemCheckInOut item;
    public static DlgAssetDetails newInstance(ItemCheckInOut item) {
        return new DlgAssetDetails(item);
    }
    public DlgAssetDetails() {
    }
    public DlgAssetDetails(ItemCheckInOut item) {
        this.item = item;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Re-created by the system: the item was not kept, so the dialog closes.
        if (savedInstanceState != null) dismiss();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        binding = DlgAssetDetailsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        if(getDialog() != null && getDialog().getWindow() != null) {
            // Integer math, multiply first: a width of 720 gives 720 * 80 / 100 = 576.
            getDialog().getWindow().setLayout(Helper.width(context) * 80 / 100, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        super.onStart();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setParameters();
        setOnClickListener();
    }

    private void setOnClickListener() {
        binding.layoutBack.setOnClickListener(view -> dismiss());
    }

    private void setParameters() {
        binding.tvAssetId.setText(item.getItemId());
        binding.tvCategory.setText(item.getItemType());
        binding.tvDescription.setText(item.getDescription());
        binding.tvLocation.setText(item.getCurrentLocation());
        binding.tvTagId.setText(item.getTagId());

        if(!Helper.isNullOrEmpty(item.getImage())) {
            // Picasso loads asynchronously, showing the gallery icon while loading and in place of
            // a failed load.
            Picasso.get()
                    .load(DataHelper.getSyncedImagePath(context, item.getImage()))
                    .error(R.drawable.ic_menu_gallery_light)
                    .placeholder(R.drawable.ic_menu_gallery_light)
                    .into(binding.ivImage);
        }
        else {
            binding.ivImage.setImageResource(R.drawable.ic_menu_gallery_light);
            // Padding is applied only in this branch, so a loaded photo fills the view while the
            // fallback icon is inset by 24dp converted to pixels on each side.
            int px = (int) Helper.convertDpToPixel(24, context);
            binding.ivImage.setPadding(px, px, px, px);
        }
    }
}
