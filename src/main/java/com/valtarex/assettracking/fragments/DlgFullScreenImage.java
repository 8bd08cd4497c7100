/*
 * Shows one asset image, zoomable, in a dialog sized to 85% of the screen width and 80% of its
 * height, with a back button and an optional delete button. The title, image and delete listener
 * are set by the three-argument constructor, and the host context is stored in onAttach.
 * onViewCreated then binds the views, loads the picture with Picasso and decides whether delete is
 * offered. A synced image is loaded from a URL built from the stored server setting, and an
 * unsynced one from its local file. Delete asks for confirmation through a child DlgAsk; on accept
 * the listener does the deletion and this dialog closes.
 */
package com.valtarex.assettracking.fragments;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.valtarex.activity.ActivitySkuSetup;
import com.valtarex.assettracking.R;
import com.valtarex.db.DatabaseHelper;
import com.valtarex.helper.DataHelper;
import com.valtarex.helper.Helper;
import com.valtarex.sync.AssetImage;
import com.jsibbold.zoomage.ZoomageView;
import com.squareup.picasso.Picasso;

import java.io.File;

public class DlgFullScreenImage extends DialogFragment implements View.OnClickListener {
    private LinearLayout layoutBack;
    private LinearLayout layoutDelete;
    private String title;
    private AssetImage assetImage;
    private TextView tvTitle;
    private ZoomageView ivImage;
    private Context context;
    private DatabaseHelper dbHelper;
    public OnDeleteClickListener listener;
    private View divider;

    public DlgFullScreenImage() {
    }

    /**
     * The only constructor that fills title, assetImage and listener; the no-argument one leaves
     * them null, so every later step depends on the dialog having been built through newInstance.
     */
    public DlgFullScreenImage(String title, AssetImage image, OnDeleteClickListener listener) {
        this.title = title;
        this.assetImage = image;
        this.listener = listener;
        this.dbHelper = new DatabaseHelper(context);
    }

    public static DlgFullScreenImage newInstance(String title, AssetImage image, OnDeleteClickListener listener) {
        return new DlgFullScreenImage(title,image, listener);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Kept for onStart, which sizes the window from the screen size, and for setParameters,
        // which checks the type of the host activity.
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Re-created by the system: the image and the listener were not kept, so the dialog closes.
        if (savedInstanceState != null) dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if (getDialog() != null) {
            if (getDialog().getWindow() != null) {
                // A colour value of 0 is fully transparent, so only the inflated layout's own
                // background is drawn around the image.
                getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
                getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            }}
        View view = inflater.inflate(R.layout.dlg_full_screen_image,container,false);
        return view;
    }

    /**
     * Implemented by the host to remove the shown image once the user confirms.
     */
    public interface OnDeleteClickListener {
        void onDelete();
    }

    @Override
    public void onStart() {
        if (getDialog() != null) {
            if (getDialog().getWindow() != null) {
                // Multiplication comes before the integer division, so a 1080 by 1920 screen gives
                // 1080*85/100 = 918 wide and 1920*80/100 = 1536 high.
                getDialog().getWindow().setLayout((Helper.width(context) * 85 / 100),
                        (Helper.height(context) * 80 / 100));
            }}
        // The size is applied before super.onStart, which is where DialogFragment shows the
        // dialog.
        super.onStart();

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews must run first because the other three steps read the view fields it fills.
        initViews(view);
        setImage();
        setParameters();
        setOnClickListener();
    }

    private void setParameters() {
        tvTitle.setText(title);
        // Delete is offered for any image not yet synced, or for any image when the host is
        // ActivitySkuSetup; otherwise the button and its divider are removed from the layout.
        if (!assetImage.isSynced() || context instanceof ActivitySkuSetup) {
            layoutDelete.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);
        }else {
            layoutDelete.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        }
    }

    private void setOnClickListener() {
        layoutBack.setOnClickListener(this);
        layoutDelete.setOnClickListener(this);
    }

    private void initViews(View view) {
        tvTitle = view.findViewById(R.id.tvTitle);
        ivImage = view.findViewById(R.id.ivImage);
        layoutBack = view.findViewById(R.id.layoutBack);
        layoutDelete = view.findViewById(R.id.layoutDelete);
        divider = view.findViewById(R.id.divider);
    }

    private void setImage() {
        if (assetImage.isSynced()) {
            // A synced image is fetched from the server address stored under the ServerURL
            // setting, combined with the image's path; while it loads or if it fails, the gallery
            // icon is shown.
            Picasso.get()
                    .load(DataHelper.getSyncedImagePath(dbHelper.getValue(DatabaseHelper.SettingKey.ServerURL),
                            assetImage.getPath()))
                    .placeholder(R.drawable.ic_menu_gallery)
                    .error(R.drawable.ic_menu_gallery)
                    .into(ivImage);
        }else {
            // An unsynced image exists only on the device, so it is read from its local file path.
            Picasso.get()
                    .load(new File(assetImage.getLocalPath()))
                    .placeholder(R.drawable.ic_menu_gallery)
                    .error(R.drawable.ic_menu_gallery)
                    .into(ivImage);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.layoutBack:
                dismiss();
                break;
            case R.id.layoutDelete:
                // Nothing is deleted until the user accepts; cancelling leaves this dialog open,
                // since only onAccept is handled.
                DlgAsk.newInstance(getString(R.string.confirm), getString(R.string.are_you_sure_to_delete_asset_image),
                        getString(R.string.delete), getString(R.string.cancel), new DlgAsk.OnResponseListener() {
                            @Override
                            public void onAccept() {
                                // This dialog removes nothing itself; the listener must drop the
                                // image, and the dialog closes right after it returns.
                                listener.onDelete();
                                dismiss();
                            }
                        }).show(getChildFragmentManager(), "DELETE");
                break;
        }
    }
}
