/*
 * Gives typed access to the work order card built from item_work_order: six icons, six
 * LinearLayout containers and fourteen text views, all under a CardView root. inflate builds the
 * card and hands it to bind, which also serves cards inflated elsewhere. bind resolves every child
 * beneath the root by ID, in a fixed order, and throws NullPointerException naming the first ID it
 * cannot find. The root is cast to CardView only after all child lookups succeed. The resolved
 * views then go to the private constructor, which stores them in final fields, so a binding always
 * points at the views of the tree it was built from.
 */
package com.valtarex.assettracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtarex.assettracking.R;

/**
 * Holds 26 child views plus the root card. Every field is final and required, so callers can use
 * any of them without a null check.
 */
public final class ItemWorkOrderBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    /**
     * The six ImageView fields are declared first and also resolved first in bind.
     */
    @NonNull
    public final ImageView ivCalendar;

    @NonNull
    public final ImageView ivImage;

    @NonNull
    public final ImageView ivInfo;

    @NonNull
    public final ImageView ivPriority;

    @NonNull
    public final ImageView ivStatus;

    @NonNull
    public final ImageView ivTechnicians;

    /**
     * Unlike the layout fields in ItemTechnicianBinding and ItemTreeBinding, which alias their
     * root, this layout is a child LinearLayout that bind finds by its own ID.
     */
    @NonNull
    public final LinearLayout layout;

    /**
     * Each LinearLayout field is required, and its ID must sit on a LinearLayout. The lookup's
     * result is assigned to a LinearLayout variable, so a view of another type under that ID fails
     * with ClassCastException rather than a missing-ID message.
     */
    @NonNull
    public final LinearLayout layoutCompletionDate;

    @NonNull
    public final LinearLayout layoutLocation;

    @NonNull
    public final LinearLayout layoutPriority;

    @NonNull
    public final LinearLayout layoutScheduled;

    @NonNull
    public final LinearLayout layoutTitle;

    /**
     * The fourteen TextView fields follow in alphabetical order, and bind resolves them in the
     * same order.
     */
    @NonNull
    public final TextView tvAssetId;

    @NonNull
    public final TextView tvCategory;

    @NonNull
    public final TextView tvCompletionDate;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvLocation;

    @NonNull
    public final TextView tvOpsStatus;

    @NonNull
    public final TextView tvPriority;

    @NonNull
    public final TextView tvScheduledFinish;

    @NonNull
    public final TextView tvScheduledStart;

    @NonNull
    public final TextView tvStatus;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvType;

    @NonNull
    public final TextView tvWoNo;

    /**
     * The parameters mirror the field order. Many share a type, so swapping two arguments of the
     * same type in the call from bind would still compile but wire the wrong views.
     */
    private ItemWorkOrderBinding(@NonNull CardView rootView, @NonNull ImageView ivCalendar,
            @NonNull ImageView ivImage, @NonNull ImageView ivInfo, @NonNull ImageView ivPriority,
            @NonNull ImageView ivStatus, @NonNull ImageView ivTechnicians, @NonNull LinearLayout layout,
            @NonNull LinearLayout layoutCompletionDate, @NonNull LinearLayout layoutLocation,
            @NonNull LinearLayout layoutPriority, @NonNull LinearLayout layoutScheduled,
            @NonNull LinearLayout layoutTitle, @NonNull TextView tvAssetId, @NonNull TextView tvCategory,
            @NonNull TextView tvCompletionDate, @NonNull TextView tvDate, @NonNull TextView tvDescription,
            @NonNull TextView tvLocation, @NonNull TextView tvOpsStatus, @NonNull TextView tvPriority,
            @NonNull TextView tvScheduledFinish, @NonNull TextView tvScheduledStart, @NonNull TextView tvStatus,
            @NonNull TextView tvTitle, @NonNull TextView tvType, @NonNull TextView tvWoNo) {
        this.rootView = rootView;
        this.ivCalendar = ivCalendar;
        this.ivImage = ivImage;
        this.ivInfo = ivInfo;
        this.ivPriority = ivPriority;
        this.ivStatus = ivStatus;
        this.ivTechnicians = ivTechnicians;
        this.layout = layout;
        this.layoutCompletionDate = layoutCompletionDate;
        this.layoutLocation = layoutLocation;
        this.layoutPriority = layoutPriority;
        this.layoutScheduled = layoutScheduled;
        this.layoutTitle = layoutTitle;
        this.tvAssetId = tvAssetId;
        this.tvCategory = tvCategory;
        this.tvCompletionDate = tvCompletionDate;
        this.tvDate = tvDate;
        this.tvDescription = tvDescription;
        this.tvLocation = tvLocation;
        this.tvOpsStatus = tvOpsStatus;
        this.tvPriority = tvPriority;
        this.tvScheduledFinish = tvScheduledFinish;
        this.tvScheduledStart = tvScheduledStart;
        this.tvStatus = tvStatus;
        this.tvTitle = tvTitle;
        this.tvType = tvType;
        this.tvWoNo = tvWoNo;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        // Returns the CardView that bind received, so it is the same view the inflater created or
        // the caller supplied.
        return rootView;
    }

    @NonNull
    public static ItemWorkOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWorkOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent is passed with attach false so the inflater builds layout params that fit parent;
        // the addView below does the attaching. attachToParent true with a null parent throws
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.item_work_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWorkOrderBinding bind(@NonNull View rootView) {
        // Lookups go from icons to containers to text views, and the first miss throws. For
        // example, if ivInfo and tvTitle are both absent, the message names only ivInfo, and
        // tvTitle is reported only after ivInfo is restored.
        ImageView ivCalendar = ViewBindings.findChildViewById(rootView, R.id.ivCalendar);
        if (ivCalendar == null) {
            String missingId = rootView.getResources().getResourceName(R.id.ivCalendar);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        ImageView ivImage = ViewBindings.findChildViewById(rootView, R.id.ivImage);
        if (ivImage == null) {
            String missingId = rootView.getResources().getResourceName(R.id.ivImage);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        ImageView ivInfo = ViewBindings.findChildViewById(rootView, R.id.ivInfo);
        if (ivInfo == null) {
            String missingId = rootView.getResources().getResourceName(R.id.ivInfo);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        ImageView ivPriority = ViewBindings.findChildViewById(rootView, R.id.ivPriority);
        if (ivPriority == null) {
            String missingId = rootView.getResources().getResourceName(R.id.ivPriority);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        ImageView ivStatus = ViewBindings.findChildViewById(rootView, R.id.ivStatus);
        if (ivStatus == null) {
            String missingId = rootView.getResources().getResourceName(R.id.ivStatus);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        ImageView ivTechnicians = ViewBindings.findChildViewById(rootView, R.id.ivTechnicians);
        if (ivTechnicians == null) {
            String missingId = rootView.getResources().getResourceName(R.id.ivTechnicians);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Found by ID beneath the root, so this is a separate LinearLayout from the CardView root.
        LinearLayout layout = ViewBindings.findChildViewById(rootView, R.id.layout);
        if (layout == null) {
            String missingId = rootView.getResources().getResourceName(R.id.layout);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Requires this ID to exist even if callers leave the container empty; bind has no
        // optional views.
        LinearLayout layoutCompletionDate = ViewBindings.findChildViewById(rootView, R.id.layoutCompletionDate);
        if (layoutCompletionDate == null) {
            String missingId = rootView.getResources().getResourceName(R.id.layoutCompletionDate);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        LinearLayout layoutLocation = ViewBindings.findChildViewById(rootView, R.id.layoutLocation);
        if (layoutLocation == null) {
            String missingId = rootView.getResources().getResourceName(R.id.layoutLocation);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        LinearLayout layoutPriority = ViewBindings.findChildViewById(rootView, R.id.layoutPriority);
        if (layoutPriority == null) {
            String missingId = rootView.getResources().getResourceName(R.id.layoutPriority);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        LinearLayout layoutScheduled = ViewBindings.findChildViewById(rootView, R.id.layoutScheduled);
        if (layoutScheduled == null) {
            String missingId = rootView.getResources().getResourceName(R.id.layoutScheduled);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, R.id.layoutTitle);
        if (layoutTitle == null) {
            String missingId = rootView.getResources().getResourceName(R.id.layoutTitle);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The text view lookups use the same pattern: each one resolves beneath the root and is
        // checked against null before the next starts.
        TextView tvAssetId = ViewBindings.findChildViewById(rootView, R.id.tvAssetId);
        if (tvAssetId == null) {
            String missingId = rootView.getResources().getResourceName(R.id.tvAssetId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        TextView tvCategory = ViewBindings.findChildViewById(rootView, R.id.tvCategory);
        if (tvCategory == null) {
            String missingId = rootView.getResources().getResourceName(R.id.tvCategory);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        TextView tvCompletionDate = ViewBindings.findChildViewById(rootView, R.id.tvCompletionDate);
        if (tvCompletionDate == null) {
            String missingId = rootView.getResources().getResourceName(R.id.tvCompletionDate);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        TextView tvDate = ViewBindings.findChildViewById(rootView, R.id.tvDate);
        if (tvDate == null) {
            String missingId = rootView.getResources().getResourceName(R.id.tvDate);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        TextView tvDescription = ViewBindings.findChildViewById(rootView, R.id.tvDescription);
        if (tvDescription == null) {
            String missingId = rootView.getResources().getResourceName(R.id.tvDescription);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        TextView tvLocation = ViewBindings.findChildViewById(rootView, R.id.tvLocation);
        if (tvLocation == null) {
            String missingId = rootView.getResources().getResourceName(R.id.tvLocation);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        TextView tvOpsStatus = ViewBindings.findChildViewById(rootView, R.id.tvOpsStatus);
        if (tvOpsStatus == null) {
            String missingId = rootView.getResources().getResourceName(R.id.tvOpsStatus);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        TextView tvPriority = ViewBindings.findChildViewById(rootView, R.id.tvPriority);
        if (tvPriority == null) {
            String missingId = rootView.getResources().getResourceName(R.id.tvPriority);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        TextView tvScheduledFinish = ViewBindings.findChildViewById(rootView, R.id.tvScheduledFinish);
        if (tvScheduledFinish == null) {
            String missingId = rootView.getResources().getResourceName(R.id.tvScheduledFinish);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        TextView tvScheduledStart = ViewBindings.findChildViewById(rootView, R.id.tvScheduledStart);
        if (tvScheduledStart == null) {
            String missingId = rootView.getResources().getResourceName(R.id.tvScheduledStart);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        TextView tvStatus = ViewBindings.findChildViewById(rootView, R.id.tvStatus);
        if (tvStatus == null) {
            String missingId = rootView.getResources().getResourceName(R.id.tvStatus);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
        if (tvTitle == null) {
            String missingId = rootView.getResources().getResourceName(R.id.tvTitle);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        TextView tvType = ViewBindings.findChildViewById(rootView, R.id.tvType);
        if (tvType == null) {
            String missingId = rootView.getResources().getResourceName(R.id.tvType);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // tvWoNo is the last required lookup; once it passes, all 26 children are known to be
        // non-null.
        TextView tvWoNo = ViewBindings.findChildViewById(rootView, R.id.tvWoNo);
        if (tvWoNo == null) {
            String missingId = rootView.getResources().getResourceName(R.id.tvWoNo);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root is cast to CardView only here, after every lookup has passed. A root of another
        // type therefore surfaces as ClassCastException instead of a missing-ID error.
        return new ItemWorkOrderBinding((CardView) rootView, ivCalendar, ivImage, ivInfo, ivPriority, ivStatus,
                ivTechnicians, layout, layoutCompletionDate, layoutLocation, layoutPriority, layoutScheduled,
                layoutTitle, tvAssetId, tvCategory, tvCompletionDate, tvDate, tvDescription, tvLocation, tvOpsStatus,
                tvPriority, tvScheduledFinish, tvScheduledStart, tvStatus, tvTitle, tvType, tvWoNo);
    }
}
