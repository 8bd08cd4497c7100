/*
 * Shows asset images, each loaded through one ImageLoader either from its stored image data when
 * synced or from its local Uri path when not. Tapping an image opens a full-screen dialog with a
 * larger rendition, where unsynced images also get a remove button. Removal goes through a
 * confirmation dialog and then hands the image to the OnHandleImageListener; the adapter itself
 * does not take it out of its list on that path. The loader's Sync and REQUIRED_SIZE fields are
 * shared by the rows and the popup and are reassigned before display calls.
 */
package com.valtarex.adapters;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;

import com.valtarex.alertdialog.CustomAlertDialog;
import com.valtarex.assettracking.R;
import com.valtarex.image.ImageLoader;
import com.valtarex.sync.AssetImage;
import com.valtarex.sync.StockAvailability;

import java.util.List;

public class ImageNewAssetsAdapter extends ArrayAdapter<AssetImage> {
    private final Context context;
    List<AssetImage> Images;
    /**
     * One loader serves every row and the popup, so the Sync and REQUIRED_SIZE values assigned to
     * it stay in place for whichever display call comes next.
     */
    public ImageLoader imageLoader;
    final OnHandleImageListener mOnHandleImageListener;
    Typeface font;

    public ImageNewAssetsAdapter(Context context, int textViewResourceId, final OnHandleImageListener mOnHandleImageListener, List<AssetImage> Images) {
        super(context, textViewResourceId, Images);
        this.context = context;
        this.Images = Images;
        font = Typeface.createFromAsset(context.getAssets(), "fontawesome-webfont.ttf");
        this.mOnHandleImageListener = mOnHandleImageListener;
        imageLoader = new ImageLoader(context);

    }

    @Override
    public int getCount() {
        return Images.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void removeItem(StockAvailability stockavailability) {
        Images.remove(stockavailability);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Each call inflates a new row and ignores convertView, so the click listener below always
        // belongs to this position.
        View view = inflater.inflate(R.layout.item_image, parent, false);


        ImageView imgItem = view.findViewById(R.id.imgItem);


        if (Images.get(position) != null) {
            // Synced images are displayed from their stored image data, unsynced ones from the
            // path of their local Uri; the flag is written to the shared loader before each call.
            imageLoader.Sync = Images.get(position).isSynced();
            if (imageLoader.Sync) {
                imageLoader.DisplayImage(Images.get(position).getImageData(), imgItem);
            } else {
                imageLoader.DisplayImage(Images.get(position).getImageUri().getPath(), imgItem);
            }

        }

        view.setBackgroundResource(android.R.color.white);

        System.gc();

        imgItem.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View v) {

                // A titleless dialog in the device-default theme holds the enlarged image and the
                // remove button.
                final Dialog  mDialog = new Dialog(context, android.R.style.Theme_DeviceDefault);
                mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                final View dialogView = LayoutInflater.from(context).inflate(R.layout.popup_image_add_new, null);



                final ImageView imgImage = dialogView.findViewById(R.id.imgImage);
                final Button btnDelete = dialogView.findViewById(R.id.btnRemove);
                btnDelete.setTypeface(font);
                Utils.SpanButton(btnDelete);
                // On Yes the popup view runs the explode effect, the image at the position
                // captured when the row was built goes to the listener, and the popup closes; on
                // No both dialogs close and nothing is removed.
                btnDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        new CustomAlertDialog(context, 3)
                                .setTitleText("Confirm")
                                .setContentText("Are you sure you want to remove this image?")
                                .showCancelButton(true)
                                .setConfirmText("Yes")
                                .setConfirmClickListener(new CustomAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(CustomAlertDialog sDialog) {
                                        sDialog.dismissWithAnimation();

                                        Utils.explode(context, dialogView);
                                        mOnHandleImageListener.handleImage(Images.get(position));
                                        mDialog.dismiss();
                                    }
                                })
                                .setCancelText("No")
                                .setCancelClickListener(new CustomAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(CustomAlertDialog dialog) {
                                        dialog.cancel();
                                        mDialog.dismiss();
                                    }
                                })
                                .show();
                    }
                });

                // Only images not yet synced can be removed here; for synced ones the button keeps
                // its place in the layout but is hidden.
                btnDelete.setVisibility(Images.get(position).isSynced() ? View.INVISIBLE : View.VISIBLE);

                if (Images.get(position) != null) {

                    // The popup asks the loader for a larger decode size, and this value stays set
                    // on the shared loader for rows displayed afterwards.
                    int REQUIRED_SIZE = 200;
                    imageLoader.REQUIRED_SIZE = REQUIRED_SIZE;
                    imageLoader.Sync = Images.get(position).isSynced();
                    if (imageLoader.Sync) {
                        String lnk = Images.get(position).getImageData();

                        // A synced image whose stored data is a file link is shown from its local
                        // path instead of being rewritten as a remote request.
                        if (lnk.contains("file://")){
                            imageLoader.DisplayImage(Images.get(position).getImageUri().getPath(), imgImage);

                        } else {
                            // request the larger rendition, keeping the id parameter
                            String size = lnk.substring(0,lnk.toLowerCase().lastIndexOf("h"));
                            // Everything from the last "h", found case-insensitively, onward is
                            // cut off and replaced by h=1024: for data ending w=200&h=200&id=5 the
                            // prefix ends w=200& and this gives w=200&h=1024.
                            String fullSize = size + "h=1024";

                            // An id placed after the h parameter was cut off above, so the tail
                            // from the last &id= is appended, turning the example into
                            // w=200&h=1024&id=5; an id placed before h survives in the prefix and
                            // nothing is appended.
                            if (!fullSize.contains("id="))
                                fullSize += lnk.substring(lnk.lastIndexOf("&id="));
                            imageLoader.DisplayImage(fullSize, imgImage);

                        }
                    } else {
                        imageLoader.DisplayImage(Images.get(position).getImageUri().getPath(), imgImage);

                    }
                }

                // Cancelable, so the back key closes the popup without any removal.
                mDialog.setContentView(dialogView);
                mDialog.setCancelable(true);
                mDialog.show();

            }
        });

        return view;
    }
}
