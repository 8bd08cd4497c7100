/*
 * Binds the views of the asset inquiry layout to typed fields, so callers reach each widget
 * without their own findViewById calls. Either inflate overload inflates the layout and hands its
 * root to bind. Bind looks up every required child by ID, casts it to the declared widget type,
 * and wraps one child in a nested PopupAffixSearchDetailsBinding. Only when all lookups succeed
 * does bind call the private constructor, which stores each reference in a final field, and
 * getRoot then returns the layout root. A missing child ends the process with a
 * NullPointerException naming the resource ID, so bind never returns a partly filled binding.
 */
package com.valtarex.assettracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtarex.adapters.HorizontalListView;
import com.valtarex.assettracking.R;
import com.valtarex.components.LocationTreeComponent;
import com.valtarex.views.CustomButton;

/**
 * Instances come only from bind, since the constructor is private. Every field is final, so the
 * set of views a binding refers to never changes after construction.
 */
public final class ActivityAssetInquiryBinding implements ViewBinding {
  /**
   * Private root of the inflated hierarchy, exposed through getRoot. It is the same object as
   * assetEnquiryMainLayout, because bind passes the cast root view for both.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is not a child lookup. Bind assigns the root view itself here, so this field and getRoot
   * return one and the same LinearLayout.
   */
  @NonNull
  public final LinearLayout assetEnquiryMainLayout;

  @NonNull
  public final Button btnAttachSensor;

  @NonNull
  public final Button btnClear;

  @NonNull
  public final Button btnFindTag;

  @NonNull
  public final Button btnNewImage;

  @NonNull
  public final Button btnOptions;

  @NonNull
  public final Button btnPrevious;

  @NonNull
  public final Button btnReaderState;

  /**
   * Declared as CustomButton rather than Button, so the layout element with this ID must inflate
   * to that class or a subclass. Otherwise the cast in bind fails with a ClassCastException.
   */
  @NonNull
  public final CustomButton btnScanTagId2;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final Button btnTagGPS;

  /**
   * An AutoCompleteTextView distinct from txtTagSerialNo, which is a plain EditText. The two have
   * separate IDs and are looked up independently.
   */
  @NonNull
  public final AutoCompleteTextView etSerialNo;

  @NonNull
  public final ImageView ivScanAssetId;

  @NonNull
  public final ImageView ivScanModel;

  @NonNull
  public final ImageView ivScanModelAttribute;

  @NonNull
  public final ImageView ivScanSerialNo;

  @NonNull
  public final ImageView ivScanSerialNo2;

  @NonNull
  public final ImageView ivScanTagId;

  @NonNull
  public final LinearLayout layoutActions;

  @NonNull
  public final LinearLayout layoutSave;

  @NonNull
  public final LinearLayout layoutTagAttributes;

  @NonNull
  public final TextView lblField1Name;

  @NonNull
  public final TextView lblField2Name;

  @NonNull
  public final TextView lblField3Name;

  @NonNull
  public final TextView lblSubTitle;

  @NonNull
  public final TextView lblTagCheckInDueDate;

  @NonNull
  public final TextView lblTagCheckOutDate;

  @NonNull
  public final TextView lblTagCheckOutTo;

  @NonNull
  public final TextView lblTagCustodian;

  @NonNull
  public final TextView lblTagExpiryDate;

  @NonNull
  public final TextView lblTagItemID;

  @NonNull
  public final TextView lblTagServicedDate;

  @NonNull
  public final TextView lblTagTransferredOutDate;

  @NonNull
  public final TextView lblTagTransferredTo;

  @NonNull
  public final TextView lblTagWarrantyEndDate;

  @NonNull
  public final TextView lblTitle;

  /**
   * Typed as HorizontalListView, so the cast in bind requires the layout to use that class for
   * this ID.
   */
  @NonNull
  public final HorizontalListView lstImages;

  @NonNull
  public final Spinner spAvailability;

  /**
   * Despite the sp prefix shared with the Spinner fields, this holds a LocationTreeComponent. Code
   * that treats it as a Spinner will not compile.
   */
  @NonNull
  public final LocationTreeComponent spLocation;

  @NonNull
  public final Spinner spTagCurrentStatus;

  @NonNull
  public final Spinner spTagItemAvailability;

  @NonNull
  public final Spinner spTagItemAvailabilityReason;

  @NonNull
  public final Spinner spTagItemCondition;

  @NonNull
  public final Spinner spTagItemSegment;

  @NonNull
  public final Spinner spTagUsefulType;

  @NonNull
  public final LinearLayout tabAttributes;

  @NonNull
  public final LinearLayout tabDetails;

  @NonNull
  public final TabHost tabHost;

  @NonNull
  public final LinearLayout tabPMCustodian;

  /**
   * Found by the platform ID android.R.id.tabcontent, not an app ID. TabHost also expects its
   * content frame under that platform ID, so renaming it in the layout would break both bind and
   * the tab host.
   */
  @NonNull
  public final FrameLayout tabcontent;

  /**
   * Likewise found by android.R.id.tabs, the platform ID TabHost expects for its TabWidget.
   */
  @NonNull
  public final TabWidget tabs;

  /**
   * The txt and txtTag families are separate views with separate IDs, such as txtBrand and
   * txtTagBrand or txtModel and txtTagModel. Each needs its own lookup, and none is an alias of
   * another.
   */
  @NonNull
  public final EditText txtAssetID;

  @NonNull
  public final AutoCompleteTextView txtBrand;

  @NonNull
  public final EditText txtCategory;

  @NonNull
  public final AutoCompleteTextView txtColor;

  @NonNull
  public final EditText txtDescription;

  @NonNull
  public final AutoCompleteTextView txtModel;

  @NonNull
  public final EditText txtReferenceID;

  /**
   * Though prefixed txt, this and txtTagCurrentLocation are LocationTreeComponent instances, not
   * EditText fields, so text-field methods cannot be called on them through these references.
   */
  @NonNull
  public final LocationTreeComponent txtTagAssignedLocation;

  @NonNull
  public final AutoCompleteTextView txtTagBrand;

  @NonNull
  public final EditText txtTagCategory;

  @NonNull
  public final AutoCompleteTextView txtTagColor;

  @NonNull
  public final LocationTreeComponent txtTagCurrentLocation;

  @NonNull
  public final EditText txtTagDescription;

  @NonNull
  public final EditText txtTagERPDescription;

  @NonNull
  public final EditText txtTagField1;

  @NonNull
  public final EditText txtTagField2;

  @NonNull
  public final EditText txtTagField3;

  @NonNull
  public final EditText txtTagId;

  @NonNull
  public final EditText txtTagMACAddress;

  @NonNull
  public final AutoCompleteTextView txtTagModel;

  @NonNull
  public final EditText txtTagReferenceID;

  @NonNull
  public final EditText txtTagSerialNo;

  @NonNull
  public final EditText txtTagTagId;

  @NonNull
  public final EditText txtTagUsefulLife;

  /**
   * Holds a nested binding rather than a View. Bind finds the child with this ID and passes it to
   * PopupAffixSearchDetailsBinding.bind, so the included layout's own views are reached through
   * this object.
   */
  @NonNull
  public final PopupAffixSearchDetailsBinding viewInquirySearchResult;

  /**
   * Looked up only after the nested search-result binding has been created, as is viewSearch
   * below.
   */
  @NonNull
  public final LinearLayout viewMain;

  @NonNull
  public final LinearLayout viewSearch;

  private ActivityAssetInquiryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout assetEnquiryMainLayout, @NonNull Button btnAttachSensor,
      @NonNull Button btnClear, @NonNull Button btnFindTag, @NonNull Button btnNewImage,
      @NonNull Button btnOptions, @NonNull Button btnPrevious, @NonNull Button btnReaderState,
      @NonNull CustomButton btnScanTagId2, @NonNull Button btnSearch, @NonNull Button btnTagGPS,
      @NonNull AutoCompleteTextView etSerialNo, @NonNull ImageView ivScanAssetId,
      @NonNull ImageView ivScanModel, @NonNull ImageView ivScanModelAttribute,
      @NonNull ImageView ivScanSerialNo, @NonNull ImageView ivScanSerialNo2,
      @NonNull ImageView ivScanTagId, @NonNull LinearLayout layoutActions,
      @NonNull LinearLayout layoutSave, @NonNull LinearLayout layoutTagAttributes,
      @NonNull TextView lblField1Name, @NonNull TextView lblField2Name,
      @NonNull TextView lblField3Name, @NonNull TextView lblSubTitle,
      @NonNull TextView lblTagCheckInDueDate, @NonNull TextView lblTagCheckOutDate,
      @NonNull TextView lblTagCheckOutTo, @NonNull TextView lblTagCustodian,
      @NonNull TextView lblTagExpiryDate, @NonNull TextView lblTagItemID,
      @NonNull TextView lblTagServicedDate, @NonNull TextView lblTagTransferredOutDate,
      @NonNull TextView lblTagTransferredTo, @NonNull TextView lblTagWarrantyEndDate,
      @NonNull TextView lblTitle, @NonNull HorizontalListView lstImages,
      @NonNull Spinner spAvailability, @NonNull LocationTreeComponent spLocation,
      @NonNull Spinner spTagCurrentStatus, @NonNull Spinner spTagItemAvailability,
      @NonNull Spinner spTagItemAvailabilityReason, @NonNull Spinner spTagItemCondition,
      @NonNull Spinner spTagItemSegment, @NonNull Spinner spTagUsefulType,
      @NonNull LinearLayout tabAttributes, @NonNull LinearLayout tabDetails, @NonNull TabHost tabHost,
      @NonNull LinearLayout tabPMCustodian, @NonNull FrameLayout tabcontent, @NonNull TabWidget tabs,
      @NonNull EditText txtAssetID, @NonNull AutoCompleteTextView txtBrand,
      @NonNull EditText txtCategory, @NonNull AutoCompleteTextView txtColor,
      @NonNull EditText txtDescription, @NonNull AutoCompleteTextView txtModel,
      @NonNull EditText txtReferenceID, @NonNull LocationTreeComponent txtTagAssignedLocation,
      @NonNull AutoCompleteTextView txtTagBrand, @NonNull EditText txtTagCategory,
      @NonNull AutoCompleteTextView txtTagColor, @NonNull LocationTreeComponent txtTagCurrentLocation,
      @NonNull EditText txtTagDescription, @NonNull EditText txtTagERPDescription,
      @NonNull EditText txtTagField1, @NonNull EditText txtTagField2, @NonNull EditText txtTagField3,
      @NonNull EditText txtTagId, @NonNull EditText txtTagMACAddress,
      @NonNull AutoCompleteTextView txtTagModel, @NonNull EditText txtTagReferenceID,
      @NonNull EditText txtTagSerialNo, @NonNull EditText txtTagTagId,
      @NonNull EditText txtTagUsefulLife,
      @NonNull PopupAffixSearchDetailsBinding viewInquirySearchResult,
      @NonNull LinearLayout viewMain, @NonNull LinearLayout viewSearch) {
    // Each parameter is copied once into its same-named final field. Neighbouring parameters often
    // share a type, as in the runs of TextView, Spinner and EditText. A swapped pair here, or in
    // the call from bind, would still compile and silently wire the wrong widget to a field.
    this.rootView = rootView;
    this.assetEnquiryMainLayout = assetEnquiryMainLayout;
    this.btnAttachSensor = btnAttachSensor;
    this.btnClear = btnClear;
    this.btnFindTag = btnFindTag;
    this.btnNewImage = btnNewImage;
    this.btnOptions = btnOptions;
    this.btnPrevious = btnPrevious;
    this.btnReaderState = btnReaderState;
    this.btnScanTagId2 = btnScanTagId2;
    this.btnSearch = btnSearch;
    this.btnTagGPS = btnTagGPS;
    this.etSerialNo = etSerialNo;
    this.ivScanAssetId = ivScanAssetId;
    this.ivScanModel = ivScanModel;
    this.ivScanModelAttribute = ivScanModelAttribute;
    this.ivScanSerialNo = ivScanSerialNo;
    this.ivScanSerialNo2 = ivScanSerialNo2;
    this.ivScanTagId = ivScanTagId;
    this.layoutActions = layoutActions;
    this.layoutSave = layoutSave;
    this.layoutTagAttributes = layoutTagAttributes;
    this.lblField1Name = lblField1Name;
    this.lblField2Name = lblField2Name;
    this.lblField3Name = lblField3Name;
    this.lblSubTitle = lblSubTitle;
    this.lblTagCheckInDueDate = lblTagCheckInDueDate;
    this.lblTagCheckOutDate = lblTagCheckOutDate;
    this.lblTagCheckOutTo = lblTagCheckOutTo;
    this.lblTagCustodian = lblTagCustodian;
    this.lblTagExpiryDate = lblTagExpiryDate;
    this.lblTagItemID = lblTagItemID;
    this.lblTagServicedDate = lblTagServicedDate;
    this.lblTagTransferredOutDate = lblTagTransferredOutDate;
    this.lblTagTransferredTo = lblTagTransferredTo;
    this.lblTagWarrantyEndDate = lblTagWarrantyEndDate;
    this.lblTitle = lblTitle;
    this.lstImages = lstImages;
    this.spAvailability = spAvailability;
    this.spLocation = spLocation;
    this.spTagCurrentStatus = spTagCurrentStatus;
    this.spTagItemAvailability = spTagItemAvailability;
    this.spTagItemAvailabilityReason = spTagItemAvailabilityReason;
    this.spTagItemCondition = spTagItemCondition;
    this.spTagItemSegment = spTagItemSegment;
    this.spTagUsefulType = spTagUsefulType;
    this.tabAttributes = tabAttributes;
    this.tabDetails = tabDetails;
    this.tabHost = tabHost;
    this.tabPMCustodian = tabPMCustodian;
    this.tabcontent = tabcontent;
    this.tabs = tabs;
    this.txtAssetID = txtAssetID;
    this.txtBrand = txtBrand;
    this.txtCategory = txtCategory;
    this.txtColor = txtColor;
    this.txtDescription = txtDescription;
    this.txtModel = txtModel;
    this.txtReferenceID = txtReferenceID;
    this.txtTagAssignedLocation = txtTagAssignedLocation;
    this.txtTagBrand = txtTagBrand;
    this.txtTagCategory = txtTagCategory;
    this.txtTagColor = txtTagColor;
    this.txtTagCurrentLocation = txtTagCurrentLocation;
    this.txtTagDescription = txtTagDescription;
    this.txtTagERPDescription = txtTagERPDescription;
    this.txtTagField1 = txtTagField1;
    this.txtTagField2 = txtTagField2;
    this.txtTagField3 = txtTagField3;
    this.txtTagId = txtTagId;
    this.txtTagMACAddress = txtTagMACAddress;
    this.txtTagModel = txtTagModel;
    this.txtTagReferenceID = txtTagReferenceID;
    this.txtTagSerialNo = txtTagSerialNo;
    this.txtTagTagId = txtTagTagId;
    this.txtTagUsefulLife = txtTagUsefulLife;
    this.viewInquirySearchResult = viewInquirySearchResult;
    this.viewMain = viewMain;
    this.viewSearch = viewSearch;
  }

  /**
   * The covariant LinearLayout return type narrows the View declared by ViewBinding. This is sound
   * because bind has already cast the root to LinearLayout before building the object.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAssetInquiryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is inflated with no parent to resolve its layout
    // parameters and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the body dereferences it
   * directly to add the root.
   */
  @NonNull
  public static ActivityAssetInquiryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when the caller asked for attachment. With
    // attachToRoot true, LayoutInflater.inflate returns the parent instead of the inflated root,
    // and bind would then search the wrong view. Passing parent still lets the root's layout
    // parameters be generated for that parent.
    View root = inflater.inflate(R.layout.activity_asset_inquiry, parent, false);
    if (attachToParent) {
      // Attachment is done by hand before bind runs, so the root of the returned binding already
      // sits inside the parent's hierarchy.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already inflated view of this layout, not only one from the inflate methods. The
   * view must be a LinearLayout and hold every child listed below, or the call throws.
   */
  @NonNull
  public static ActivityAssetInquiryBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first one missing is reported by its ID.
    int id;
    // The labelled block gives failures a single exit. Each null lookup breaks out of it, skipping
    // the return at its end and landing on the exception code after the block, with id still
    // holding the ID that failed.
    missingId: {
      // The root is used directly rather than searched for. If it is not a LinearLayout, this cast
      // throws ClassCastException before any child lookup.
      LinearLayout assetEnquiryMainLayout = (LinearLayout) rootView;

      // Every lookup assigns id first and then searches. That order is what lets the error path
      // name the failing view; dropping one assignment would make a failure there report the
      // previous ID instead.
      id = R.id.btnAttachSensor;
      // ViewBindings.findChildViewById searches the children of rootView, not rootView itself. Its
      // generic result is cast to the declared widget type on assignment, so a layout element of
      // the wrong class fails with ClassCastException rather than reaching the missing-ID path.
      Button btnAttachSensor = ViewBindings.findChildViewById(rootView, id);
      if (btnAttachSensor == null) {
        break missingId;
      }

      id = R.id.btnClear;
      Button btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btnFindTag;
      Button btnFindTag = ViewBindings.findChildViewById(rootView, id);
      if (btnFindTag == null) {
        break missingId;
      }

      id = R.id.btnNewImage;
      Button btnNewImage = ViewBindings.findChildViewById(rootView, id);
      if (btnNewImage == null) {
        break missingId;
      }

      id = R.id.btnOptions;
      Button btnOptions = ViewBindings.findChildViewById(rootView, id);
      if (btnOptions == null) {
        break missingId;
      }

      id = R.id.btnPrevious;
      Button btnPrevious = ViewBindings.findChildViewById(rootView, id);
      if (btnPrevious == null) {
        break missingId;
      }

      id = R.id.btnReaderState;
      Button btnReaderState = ViewBindings.findChildViewById(rootView, id);
      if (btnReaderState == null) {
        break missingId;
      }

      id = R.id.btnScanTagId2;
      CustomButton btnScanTagId2 = ViewBindings.findChildViewById(rootView, id);
      if (btnScanTagId2 == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      Button btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.btnTagGPS;
      Button btnTagGPS = ViewBindings.findChildViewById(rootView, id);
      if (btnTagGPS == null) {
        break missingId;
      }

      // The blocks run in the sequence of the field names. When several children are missing, only
      // the first in this sequence is reported. For example, with both btnClear and txtModel
      // absent the message names btnClear, and txtModel shows up only once btnClear exists.
      id = R.id.etSerialNo;
      AutoCompleteTextView etSerialNo = ViewBindings.findChildViewById(rootView, id);
      if (etSerialNo == null) {
        break missingId;
      }

      id = R.id.ivScanAssetId;
      ImageView ivScanAssetId = ViewBindings.findChildViewById(rootView, id);
      if (ivScanAssetId == null) {
        break missingId;
      }

      id = R.id.ivScanModel;
      ImageView ivScanModel = ViewBindings.findChildViewById(rootView, id);
      if (ivScanModel == null) {
        break missingId;
      }

      id = R.id.ivScanModelAttribute;
      ImageView ivScanModelAttribute = ViewBindings.findChildViewById(rootView, id);
      if (ivScanModelAttribute == null) {
        break missingId;
      }

      id = R.id.ivScanSerialNo;
      ImageView ivScanSerialNo = ViewBindings.findChildViewById(rootView, id);
      if (ivScanSerialNo == null) {
        break missingId;
      }

      id = R.id.ivScanSerialNo2;
      ImageView ivScanSerialNo2 = ViewBindings.findChildViewById(rootView, id);
      if (ivScanSerialNo2 == null) {
        break missingId;
      }

      id = R.id.ivScanTagId;
      ImageView ivScanTagId = ViewBindings.findChildViewById(rootView, id);
      if (ivScanTagId == null) {
        break missingId;
      }

      id = R.id.layoutActions;
      LinearLayout layoutActions = ViewBindings.findChildViewById(rootView, id);
      if (layoutActions == null) {
        break missingId;
      }

      id = R.id.layoutSave;
      LinearLayout layoutSave = ViewBindings.findChildViewById(rootView, id);
      if (layoutSave == null) {
        break missingId;
      }

      id = R.id.layoutTagAttributes;
      LinearLayout layoutTagAttributes = ViewBindings.findChildViewById(rootView, id);
      if (layoutTagAttributes == null) {
        break missingId;
      }

      id = R.id.lblField1Name;
      TextView lblField1Name = ViewBindings.findChildViewById(rootView, id);
      if (lblField1Name == null) {
        break missingId;
      }

      id = R.id.lblField2Name;
      TextView lblField2Name = ViewBindings.findChildViewById(rootView, id);
      if (lblField2Name == null) {
        break missingId;
      }

      id = R.id.lblField3Name;
      TextView lblField3Name = ViewBindings.findChildViewById(rootView, id);
      if (lblField3Name == null) {
        break missingId;
      }

      id = R.id.lblSubTitle;
      TextView lblSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblSubTitle == null) {
        break missingId;
      }

      id = R.id.lblTagCheckInDueDate;
      TextView lblTagCheckInDueDate = ViewBindings.findChildViewById(rootView, id);
      if (lblTagCheckInDueDate == null) {
        break missingId;
      }

      id = R.id.lblTagCheckOutDate;
      TextView lblTagCheckOutDate = ViewBindings.findChildViewById(rootView, id);
      if (lblTagCheckOutDate == null) {
        break missingId;
      }

      id = R.id.lblTagCheckOutTo;
      TextView lblTagCheckOutTo = ViewBindings.findChildViewById(rootView, id);
      if (lblTagCheckOutTo == null) {
        break missingId;
      }

      id = R.id.lblTagCustodian;
      TextView lblTagCustodian = ViewBindings.findChildViewById(rootView, id);
      if (lblTagCustodian == null) {
        break missingId;
      }

      id = R.id.lblTagExpiryDate;
      TextView lblTagExpiryDate = ViewBindings.findChildViewById(rootView, id);
      if (lblTagExpiryDate == null) {
        break missingId;
      }

      id = R.id.lblTagItemID;
      TextView lblTagItemID = ViewBindings.findChildViewById(rootView, id);
      if (lblTagItemID == null) {
        break missingId;
      }

      id = R.id.lblTagServicedDate;
      TextView lblTagServicedDate = ViewBindings.findChildViewById(rootView, id);
      if (lblTagServicedDate == null) {
        break missingId;
      }

      id = R.id.lblTagTransferredOutDate;
      TextView lblTagTransferredOutDate = ViewBindings.findChildViewById(rootView, id);
      if (lblTagTransferredOutDate == null) {
        break missingId;
      }

      id = R.id.lblTagTransferredTo;
      TextView lblTagTransferredTo = ViewBindings.findChildViewById(rootView, id);
      if (lblTagTransferredTo == null) {
        break missingId;
      }

      id = R.id.lblTagWarrantyEndDate;
      TextView lblTagWarrantyEndDate = ViewBindings.findChildViewById(rootView, id);
      if (lblTagWarrantyEndDate == null) {
        break missingId;
      }

      id = R.id.lblTitle;
      TextView lblTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblTitle == null) {
        break missingId;
      }

      id = R.id.lstImages;
      HorizontalListView lstImages = ViewBindings.findChildViewById(rootView, id);
      if (lstImages == null) {
        break missingId;
      }

      id = R.id.spAvailability;
      Spinner spAvailability = ViewBindings.findChildViewById(rootView, id);
      if (spAvailability == null) {
        break missingId;
      }

      id = R.id.spLocation;
      // The same ID-to-type rule covers the app's own component classes. This lookup succeeds only
      // if the view with ID spLocation is a LocationTreeComponent.
      LocationTreeComponent spLocation = ViewBindings.findChildViewById(rootView, id);
      if (spLocation == null) {
        break missingId;
      }

      id = R.id.spTagCurrentStatus;
      Spinner spTagCurrentStatus = ViewBindings.findChildViewById(rootView, id);
      if (spTagCurrentStatus == null) {
        break missingId;
      }

      id = R.id.spTagItemAvailability;
      Spinner spTagItemAvailability = ViewBindings.findChildViewById(rootView, id);
      if (spTagItemAvailability == null) {
        break missingId;
      }

      id = R.id.spTagItemAvailabilityReason;
      Spinner spTagItemAvailabilityReason = ViewBindings.findChildViewById(rootView, id);
      if (spTagItemAvailabilityReason == null) {
        break missingId;
      }

      id = R.id.spTagItemCondition;
      Spinner spTagItemCondition = ViewBindings.findChildViewById(rootView, id);
      if (spTagItemCondition == null) {
        break missingId;
      }

      id = R.id.spTagItemSegment;
      Spinner spTagItemSegment = ViewBindings.findChildViewById(rootView, id);
      if (spTagItemSegment == null) {
        break missingId;
      }

      id = R.id.spTagUsefulType;
      Spinner spTagUsefulType = ViewBindings.findChildViewById(rootView, id);
      if (spTagUsefulType == null) {
        break missingId;
      }

      id = R.id.tabAttributes;
      LinearLayout tabAttributes = ViewBindings.findChildViewById(rootView, id);
      if (tabAttributes == null) {
        break missingId;
      }

      id = R.id.tabDetails;
      LinearLayout tabDetails = ViewBindings.findChildViewById(rootView, id);
      if (tabDetails == null) {
        break missingId;
      }

      id = R.id.tabHost;
      TabHost tabHost = ViewBindings.findChildViewById(rootView, id);
      if (tabHost == null) {
        break missingId;
      }

      id = R.id.tabPMCustodian;
      LinearLayout tabPMCustodian = ViewBindings.findChildViewById(rootView, id);
      if (tabPMCustodian == null) {
        break missingId;
      }

      // Platform IDs come from android.R rather than the app's R. On failure, getResourceName
      // resolves them in the android package, giving a name such as android:id/tabcontent.
      id = android.R.id.tabcontent;
      FrameLayout tabcontent = ViewBindings.findChildViewById(rootView, id);
      if (tabcontent == null) {
        break missingId;
      }

      id = android.R.id.tabs;
      TabWidget tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.txtAssetID;
      EditText txtAssetID = ViewBindings.findChildViewById(rootView, id);
      if (txtAssetID == null) {
        break missingId;
      }

      id = R.id.txtBrand;
      AutoCompleteTextView txtBrand = ViewBindings.findChildViewById(rootView, id);
      if (txtBrand == null) {
        break missingId;
      }

      id = R.id.txtCategory;
      EditText txtCategory = ViewBindings.findChildViewById(rootView, id);
      if (txtCategory == null) {
        break missingId;
      }

      id = R.id.txtColor;
      AutoCompleteTextView txtColor = ViewBindings.findChildViewById(rootView, id);
      if (txtColor == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      EditText txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txtModel;
      AutoCompleteTextView txtModel = ViewBindings.findChildViewById(rootView, id);
      if (txtModel == null) {
        break missingId;
      }

      id = R.id.txtReferenceID;
      EditText txtReferenceID = ViewBindings.findChildViewById(rootView, id);
      if (txtReferenceID == null) {
        break missingId;
      }

      id = R.id.txtTagAssignedLocation;
      LocationTreeComponent txtTagAssignedLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtTagAssignedLocation == null) {
        break missingId;
      }

      id = R.id.txtTagBrand;
      AutoCompleteTextView txtTagBrand = ViewBindings.findChildViewById(rootView, id);
      if (txtTagBrand == null) {
        break missingId;
      }

      id = R.id.txtTagCategory;
      EditText txtTagCategory = ViewBindings.findChildViewById(rootView, id);
      if (txtTagCategory == null) {
        break missingId;
      }

      id = R.id.txtTagColor;
      AutoCompleteTextView txtTagColor = ViewBindings.findChildViewById(rootView, id);
      if (txtTagColor == null) {
        break missingId;
      }

      id = R.id.txtTagCurrentLocation;
      LocationTreeComponent txtTagCurrentLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtTagCurrentLocation == null) {
        break missingId;
      }

      id = R.id.txtTagDescription;
      EditText txtTagDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtTagDescription == null) {
        break missingId;
      }

      id = R.id.txtTagERPDescription;
      EditText txtTagERPDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtTagERPDescription == null) {
        break missingId;
      }

      id = R.id.txtTagField1;
      EditText txtTagField1 = ViewBindings.findChildViewById(rootView, id);
      if (txtTagField1 == null) {
        break missingId;
      }

      id = R.id.txtTagField2;
      EditText txtTagField2 = ViewBindings.findChildViewById(rootView, id);
      if (txtTagField2 == null) {
        break missingId;
      }

      id = R.id.txtTagField3;
      EditText txtTagField3 = ViewBindings.findChildViewById(rootView, id);
      if (txtTagField3 == null) {
        break missingId;
      }

      id = R.id.txtTagId;
      EditText txtTagId = ViewBindings.findChildViewById(rootView, id);
      if (txtTagId == null) {
        break missingId;
      }

      id = R.id.txtTagMACAddress;
      EditText txtTagMACAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtTagMACAddress == null) {
        break missingId;
      }

      id = R.id.txtTagModel;
      AutoCompleteTextView txtTagModel = ViewBindings.findChildViewById(rootView, id);
      if (txtTagModel == null) {
        break missingId;
      }

      id = R.id.txtTagReferenceID;
      EditText txtTagReferenceID = ViewBindings.findChildViewById(rootView, id);
      if (txtTagReferenceID == null) {
        break missingId;
      }

      id = R.id.txtTagSerialNo;
      EditText txtTagSerialNo = ViewBindings.findChildViewById(rootView, id);
      if (txtTagSerialNo == null) {
        break missingId;
      }

      id = R.id.txtTagTagId;
      EditText txtTagTagId = ViewBindings.findChildViewById(rootView, id);
      if (txtTagTagId == null) {
        break missingId;
      }

      id = R.id.txtTagUsefulLife;
      EditText txtTagUsefulLife = ViewBindings.findChildViewById(rootView, id);
      if (txtTagUsefulLife == null) {
        break missingId;
      }

      id = R.id.viewInquirySearchResult;
      // Fetched as a plain View, because the nested binding does its own casting of the included
      // parts. A null here still takes the normal missing-ID path with this ID.
      View viewInquirySearchResult = ViewBindings.findChildViewById(rootView, id);
      if (viewInquirySearchResult == null) {
        break missingId;
      }
      // The nested binding's own lookups run at this point, against the included view. Its result,
      // not the view, is what the constructor receives.
      PopupAffixSearchDetailsBinding binding_viewInquirySearchResult = PopupAffixSearchDetailsBinding.bind(viewInquirySearchResult);

      // id is overwritten again here, so any failure from this point on names viewMain or
      // viewSearch rather than the nested view.
      id = R.id.viewMain;
      LinearLayout viewMain = ViewBindings.findChildViewById(rootView, id);
      if (viewMain == null) {
        break missingId;
      }

      id = R.id.viewSearch;
      LinearLayout viewSearch = ViewBindings.findChildViewById(rootView, id);
      if (viewSearch == null) {
        break missingId;
      }

      // Reached only when no lookup broke out, so every argument is non-null. rootView is cast
      // again because the earlier cast was stored only under the name assetEnquiryMainLayout.
      return new ActivityAssetInquiryBinding((LinearLayout) rootView, assetEnquiryMainLayout,
          btnAttachSensor, btnClear, btnFindTag, btnNewImage, btnOptions, btnPrevious,
          btnReaderState, btnScanTagId2, btnSearch, btnTagGPS, etSerialNo, ivScanAssetId,
          ivScanModel, ivScanModelAttribute, ivScanSerialNo, ivScanSerialNo2, ivScanTagId,
          layoutActions, layoutSave, layoutTagAttributes, lblField1Name, lblField2Name, lblField3Name,
          lblSubTitle, lblTagCheckInDueDate, lblTagCheckOutDate, lblTagCheckOutTo, lblTagCustodian,
          lblTagExpiryDate, lblTagItemID, lblTagServicedDate, lblTagTransferredOutDate,
          lblTagTransferredTo, lblTagWarrantyEndDate, lblTitle, lstImages, spAvailability,
          spLocation, spTagCurrentStatus, spTagItemAvailability, spTagItemAvailabilityReason,
          spTagItemCondition, spTagItemSegment, spTagUsefulType, tabAttributes, tabDetails, tabHost,
          tabPMCustodian, tabcontent, tabs, txtAssetID, txtBrand, txtCategory, txtColor,
          txtDescription, txtModel, txtReferenceID, txtTagAssignedLocation, txtTagBrand,
          txtTagCategory, txtTagColor, txtTagCurrentLocation, txtTagDescription,
          txtTagERPDescription, txtTagField1, txtTagField2, txtTagField3, txtTagId, txtTagMACAddress,
          txtTagModel, txtTagReferenceID, txtTagSerialNo, txtTagTagId, txtTagUsefulLife,
          binding_viewInquirySearchResult, viewMain, viewSearch);
    }
    // id still holds the value assigned just before the failed lookup, for example R.id.btnClear
    // when btnClear is missing. getResourceName turns it into a package:type/entry string, here
    // one ending in id/btnClear.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, while a view of the wrong type fails
    // earlier with ClassCastException at its cast. Concat appends the resource name to the fixed
    // message prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
