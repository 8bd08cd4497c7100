/*
 * Converts synced server data and on-screen state into the shapes the asset-tracking screens,
 * pickers and request bodies need, and runs lookups over those shapes. Most methods walk a list
 * with an index loop and do one of three things: map each element to a SimpleItem or
 * SelectableItem, find one element by id, or build a request object. Several groups work as
 * chains. Registration results are joined, reordered by list index and counted. Service tasks and
 * their checklists are merged between two copies of a work order. Affix-label, check-out and
 * disposal items are grouped into categories by location, type, description and, for invalid
 * items, error text. No state is kept between calls; settings come from DatabaseHelper,
 * SharedPreferences or SharedPref on each call, and several methods change and return the objects
 * they were given rather than copies.
 */
package com.valtarex.helper;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.recyclerview.widget.SortedList;

import com.valtarex.adapters.Utils;
import com.valtarex.assettracking.DashboardActivity;
import com.valtarex.assettracking.R;
import com.valtarex.db.DatabaseHelper;
import com.valtarex.db.SharedPref;
import com.valtarex.models.AffixLabelAsset;
import com.valtarex.models.AffixLabelAssetCategorized;
import com.valtarex.models.Asset;
import com.valtarex.models.AssetService;
import com.valtarex.models.AssetServiceDetail;
import com.valtarex.models.AssetStatus;
import com.valtarex.models.AssetUpdateStatus;
import com.valtarex.models.Attachment;
import com.valtarex.models.AttributeMocked;
import com.valtarex.models.AttributeTabData;
import com.valtarex.models.AvailabilityReason;
import com.valtarex.models.CheckOutDetails;
import com.valtarex.models.DisposalItem;
import com.valtarex.models.DisposalItemInvalidCategory;
import com.valtarex.models.DisposalItemValidCategory;
import com.valtarex.models.FailureCode;
import com.valtarex.models.HHAsset;
import com.valtarex.models.ItemCheckInOutCategory;
import com.valtarex.models.MockedItemCheckInOut;
import com.valtarex.models.MockedItemCheckoutAttribute;
import com.valtarex.models.NotificationHistory;
import com.valtarex.models.RefId;
import com.valtarex.models.ResponseAsset;
import com.valtarex.models.SaveStatus;
import com.valtarex.models.ScanContent;
import com.valtarex.models.SearchSkuAssignee;
import com.valtarex.models.SelectableItem;
import com.valtarex.models.ServiceElement;
import com.valtarex.models.ServicePart;
import com.valtarex.models.ServiceTask;
import com.valtarex.models.ServiceTaskCheckList;
import com.valtarex.models.SimpleItem;
import com.valtarex.models.Site;
import com.valtarex.models.Sku;
import com.valtarex.models.SkuAsset;
import com.valtarex.models.SkuAssignee;
import com.valtarex.models.SkuCategory;
import com.valtarex.models.SkuImage;
import com.valtarex.models.Sort;
import com.valtarex.models.Supplier;
import com.valtarex.models.TaskAttachment;
import com.valtarex.models.TaskWorkTime;
import com.valtarex.models.Technician2;
import com.valtarex.models.TreeDir;
import com.valtarex.models.TreeItem;
import com.valtarex.models.Wo;
import com.valtarex.models.WoCategory;
import com.valtarex.models.WoFilter;
import com.valtarex.models.WorkOrder;
import com.valtarex.models.request.RequestRegisterAsset;
import com.valtarex.models.request.RequestSaveAffixLabel;
import com.valtarex.models.request.RequestServiceTask;
import com.valtarex.models.request.RequestSkuUsed;
import com.valtarex.models.request.RequestUpdateWarrantyEndDateAndSn;
import com.valtarex.models.response.ResponseGetAssetList;
import com.valtarex.models.response.ResponseUploadImage;
import com.valtarex.sync.AssetImage;
import com.valtarex.sync.Attribute;
import com.valtarex.sync.AttributeValue;
import com.valtarex.sync.Availability;
import com.valtarex.sync.CheckInOutAttribute;
import com.valtarex.sync.CheckOutReason;
import com.valtarex.sync.CheckoutAttributeValue;
import com.valtarex.sync.DisposalReason;
import com.valtarex.sync.GLAccount;
import com.valtarex.sync.GeneralDefaultData;
import com.valtarex.sync.ItemCheckInOut;
import com.valtarex.sync.ItemCondition;
import com.valtarex.sync.NewWarrantyType;
import com.valtarex.sync.RegisterError;
import com.valtarex.sync.RepairVendor;
import com.valtarex.sync.SensorAttached;
import com.valtarex.sync.SensorType;
import com.valtarex.sync.ServiceEventBy;
import com.valtarex.sync.TransferOutItem;
import com.valtarex.sync.User;
import com.valtarex.sync.ValidAsset;
import com.valtarex.sync.WorkOrderStatus;
import com.valtarex.sync.inv_ItemType;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

import tellh.com.recyclertreeview_lib.TreeNode;

/**
 * Every member is static and there are no fields, so each call depends only on its arguments and
 * on settings it reads during the call.
 */
public class DataHelper {
    /**
     * Builds the register request for a batch of handheld assets. The user row id setting is
     * parsed with Integer.parseInt, so a missing or non-numeric value throws
     * NumberFormatException. The capture date is the current time formatted by
     * Utils.fullFormatDateIso8601, and the register type is fixed at 2.
     */
    public static RequestRegisterAsset assetToRequest(List<HHAsset> assets, Context context) {
        RequestRegisterAsset request = new RequestRegisterAsset();
        DatabaseHelper db = DatabaseHelper.getInstance(context);
        request.setUserRowId(Integer.parseInt(db.getValue(DatabaseHelper.SettingKey.UserRowId)));
        // Only a null batch id takes the 0 fallback; any other stored value must parse as an int.
        if (db.getValue(DatabaseHelper.SettingKey.BatchID) == null)
            request.setBatchId(0);
        else request.setBatchId(Integer.parseInt(db.getValue(DatabaseHelper.SettingKey.BatchID)));
        request.setCapturedDate(Utils.fullFormatDateIso8601(new Date()));
        request.setRegisterType(2);
        request.setHhAssets(assets);
        return request;
    }

    /**
     * Returns a new one-element list holding a fresh AssetImage whose id is -102 and which has
     * nothing else set, so each caller gets its own list.
     */
    public static List<AssetImage> getDefaultImageList() {
        List<AssetImage> images = new ArrayList<>();
        AssetImage image = new AssetImage();
        image.setId(-102L);
        images.add(image);
        return images;
    }

    /**
     * Copies each Attribute into an AttributeMocked in input order, with the row id forced to 0.
     * The specification row id and value row id are narrowed by a plain cast, which keeps only the
     * low 32 bits of any value outside int range. A null input list throws.
     */
    public static List<AttributeMocked> attributesToMocked(List<Attribute> attributes) {
        List<AttributeMocked> mockedAttributes = new ArrayList<>();
        for (int i = 0; i < attributes.size(); i++) {
            AttributeMocked mocked = new AttributeMocked();
            mocked.setRowId(0);
            mocked.setSpecificationRowId((int) attributes.get(i).getRowId());
            mocked.setSpecificationValue(attributes.get(i).getSpecificationValue());
            mocked.setSpecificationValueRowId((int) attributes.get(i).getSpecificationValueRowId());
            mockedAttributes.add(mocked);
        }

        return mockedAttributes;
    }

    /**
     * Same mapping as attributesToMocked, except that the row id comes from each attribute's own
     * attribute row id instead of 0.
     */
    public static List<AttributeMocked> attributesToMocked2(List<Attribute> attributes) {
        List<AttributeMocked> mockedAttributes = new ArrayList<>();
        for (int i = 0; i < attributes.size(); i++) {
            AttributeMocked mocked = new AttributeMocked();
            mocked.setRowId((int) attributes.get(i).getAttributeRowId());
            mocked.setSpecificationRowId((int) attributes.get(i).getRowId());
            mocked.setSpecificationValue(attributes.get(i).getSpecificationValue());
            mocked.setSpecificationValueRowId((int) attributes.get(i).getSpecificationValueRowId());
            mockedAttributes.add(mocked);
        }

        return mockedAttributes;
    }

    /**
     * Puts every valid asset first and then every invalid one, each group in its input order;
     * sortByListIndex can later restore the order of the original submission. Both lists must be
     * non-null.
     */
    public static List<ResponseAsset> joinValidAndInvalidAssets(List<ValidAsset> validAssets, List<RegisterError> invalidAssets) {
        List<ResponseAsset> result = new ArrayList<>();
        for (int i = 0; i < validAssets.size(); i++) {
            result.add(getValidAssetResponse(validAssets.get(i)));
        }

        for (int i = 0; i < invalidAssets.size(); i++)
            result.add(getInvalidAssetResponse(invalidAssets.get(i)));

        return result;
    }

    /**
     * Ids 2 to 6 have their own messages. Every other id, including 1 and any unknown value, falls
     * to the default text "Duplicate Tag ID".
     */
    public static String getInvalidAssetMessage(int statusId) {
        switch (statusId) {
            case 2:
                return "Duplicate Barcode";
            case 3:
                return "Duplicate Mac Address";
            case 4:
                return "Duplicate Asset ID";
            case 5:
                return "Retired Tag ID";
            case 6:
                return "Duplicate Serial Number";
            default:
                return "Duplicate Tag ID";
        }
    }

    /**
     * Joins the messages for several status ids with newlines and no trailing newline. For [2, 4],
     * index 0 adds "Duplicate Barcode\n" and the last index adds "Duplicate Asset ID". A single id
     * gives just its message, and an empty list gives "".
     */
    public static String getInvalidAssetMessage(List<Integer> statusIds) {
        String status = "";
        for (int i = 0; i < statusIds.size(); i++)
            if (i == 0 && statusIds.size() == 1)
                status += getInvalidAssetMessage(statusIds.get(i));
            else if (i == 0) {
                status += getInvalidAssetMessage(statusIds.get(i)) + "\n";
            } else if (i == statusIds.size() - 1) {
                status += getInvalidAssetMessage(statusIds.get(i));
            } else status += getInvalidAssetMessage(statusIds.get(i)) + "\n";
        return status;
    }

    /**
     * Wraps an accepted asset with the three-argument ResponseAsset constructor, so no validation
     * errors are passed, only item row id, list index and asset id.
     */
    public static ResponseAsset getValidAssetResponse(ValidAsset validAsset) {
        Helper.logDebug("DataHelper", "inside getValidAssetResponse, asset id=" + validAsset.assetId);
        return new ResponseAsset(validAsset.ItemRowId, validAsset.ListIndex, validAsset.assetId);
    }

    /**
     * Math.toIntExact throws ArithmeticException when the long row id or list index is outside int
     * range, instead of truncating it.
     */
    public static ResponseAsset getInvalidAssetResponse(RegisterError invalidAsset) {
        int rowId = Math.toIntExact(invalidAsset.RowId);
        int listIndex = Math.toIntExact(invalidAsset.ListIndex);
        return new ResponseAsset(rowId, listIndex, invalidAsset.HHAssetID, invalidAsset.ValidationErrors);
    }

    /**
     * Rebuilds the list by asking for list index 0, then 1, and so on up to size - 1. For three
     * entries with indexes 2, 0 and 1, the result holds the index 0 entry, then the index 1 entry,
     * then the index 2 entry. The indexes must be exactly 0 to n - 1: a missing index gets the
     * placeholder from getAssetByListIndex, and when an index appears twice only the first match
     * is used. The cost is quadratic in the list size.
     */
    public static List<ResponseAsset> sortByListIndex(List<ResponseAsset> transaction) {
        List<ResponseAsset> sorted = new ArrayList<>();

        for (int i = 0; i < transaction.size(); i++) {
            sorted.add(getAssetByListIndex(transaction, i));
        }
        return sorted;
    }

    /**
     * Linear search for the first asset with the list index. A miss returns a new placeholder
     * ResponseAsset with zero row id, zero index and an empty id, never null.
     */
    public static ResponseAsset getAssetByListIndex(List<ResponseAsset> assets, int index) {
        for (int i = 0; i < assets.size(); i++)
            if (assets.get(i).getListIndex() == index)
                return assets.get(i);

        return new ResponseAsset(0, 0, "");
    }

    /**
     * Same search over HHAsset. A miss returns a fresh empty HHAsset, so a null check cannot
     * detect a miss.
     */
    public static HHAsset getRegisteredAssetByListIndex(List<HHAsset> assets, int index) {
        for (int i = 0; i < assets.size(); i++)
            if (assets.get(i).getListIndex() == index)
                return assets.get(i);

        return new HHAsset();
    }

    /**
     * Counts assets whose response has no validation errors, treating a null error list like an
     * empty one. getInvalidCount uses the exact opposite test, so for any list the two counts add
     * up to its size. Every asset's response asset must be non-null.
     */
    public static int getValidCount(List<HHAsset> assets) {
        int count = 0;
        for (int i = 0; i < assets.size(); i++) {
            if (assets.get(i).getResponseAsset().getValidationErrors() == null ||
                    assets.get(i).getResponseAsset().getValidationErrors().size() == 0)
                count += 1;
        }

        return count;
    }

    /**
     * Counts assets whose response has at least one validation error; a null error list counts as
     * valid here.
     */
    public static int getInvalidCount(List<HHAsset> assets) {
        int count = 0;
        for (int i = 0; i < assets.size(); i++) {
            if (assets.get(i).getResponseAsset().getValidationErrors() != null &&
                    assets.get(i).getResponseAsset().getValidationErrors().size() > 0)
                count += 1;
        }

        return count;
    }

    /**
     * Copies a server asset-list entry into a new HHAsset for local editing. Location id, MAC
     * address, manufacturer, model, ref id and serial number go through String.valueOf; for
     * reference values this turns a null into the four-letter text "null" rather than leaving it
     * null. The useful-life value is narrowed to int by cast.
     */
    public static HHAsset responseAssetToHHAsset(ResponseGetAssetList assetList) {
        HHAsset asset = new HHAsset();

        asset.setAvailabilityId(assetList.getAvailabilityId());
        asset.setCategoryId(assetList.getCategoryId());
        asset.setField1(assetList.getExField1());
        asset.setField2(assetList.getExField2());
        asset.setField3(assetList.getExField3());
        asset.setHhAssetId(assetList.getAssetId());
        asset.setHhAssetType(assetList.getAssetType());
        asset.setLocationId(String.valueOf(assetList.getAssignedLocationRowId()));
        asset.setMacAddress(String.valueOf(assetList.getMacAddress()));
        asset.setManufacturer(String.valueOf(assetList.getManufacturer()));
        asset.setModel(String.valueOf(assetList.getModel()));
        asset.setRefId(String.valueOf(assetList.getRefId()));
        asset.setSn(String.valueOf(assetList.getSerialNo()));
        asset.setUsedful((int) assetList.getUsedful());
        asset.setUsedfulTypeId(assetList.getUsedfulTypeId());
        asset.setColor(assetList.getColor());
        asset.setItemConditionId(assetList.getItemConditionId());
        asset.setImagePaths(assetList.getImagePathList());
        asset.setAttributes(assetList.getAttributes());
        asset.setLocationName(assetList.getCurrentLocationName());
        return asset;
    }

    /**
     * Joins the address and the path with one added slash and no trimming, so a trailing slash on
     * the address or a leading slash on the path produces a double slash. Locale.US keeps the
     * formatting independent of the device locale.
     */
    public static String getSyncedImagePath(String serverAddress, String relativePath) {
        return String.format(Locale.US, "%s/%s", serverAddress, relativePath);
    }

    /**
     * Same join, with the address read from the ServerURL setting on each call; a missing setting
     * is printed by String.format as "null".
     */
    public static String getSyncedImagePath(Context context, String relativePath) {
        DatabaseHelper db = DatabaseHelper.getInstance(context);
        return String.format(Locale.US, "%s/%s", db.getValue(DatabaseHelper.SettingKey.ServerURL), relativePath);
    }

    /**
     * Keeps only the images flagged synced, in their original order. The asset's image list must
     * be non-null here.
     */
    public static List<AssetImage> getSyncedImages(HHAsset asset) {
        List<AssetImage> images = new ArrayList<>();
        List<AssetImage> allImages = asset.getImages();
        for (int i = 0; i < allImages.size(); i++)
            if (allImages.get(i).isSynced())
                images.add(allImages.get(i));

        return images;
    }

    /**
     * Returns true at the first unsynced image. A null or empty image list means there is nothing
     * to upload, so it returns false.
     */
    public static boolean hasNotSyncedImage(HHAsset asset) {
        if (asset.getImages() == null || asset.getImages().size() == 0) return false;
        else {
            List<AssetImage> allImages = asset.getImages();
            for (int i = 0; i < allImages.size(); i++)
                if (!allImages.get(i).isSynced())
                    return true;

            return false;
        }
    }

    /**
     * List form of the same check, for callers that hold the images without an asset.
     */
    public static boolean hasNotSyncedImage(List<AssetImage> assetImages) {
        if (assetImages == null || assetImages.size() == 0) return false;
        else {
            for (int i = 0; i < assetImages.size(); i++)
                if (!assetImages.get(i).isSynced())
                    return true;

            return false;
        }
    }

    /**
     * Collects the asset's unsynced images in order. The asset's image list must be non-null; the
     * list overload below returns an empty list for null instead.
     */
    public static List<AssetImage> getNotSyncedImages(HHAsset asset) {
        List<AssetImage> images = new ArrayList<>();
        List<AssetImage> allImages = asset.getImages();
        for (int i = 0; i < allImages.size(); i++)
            if (!allImages.get(i).isSynced())
                images.add(allImages.get(i));

        return images;
    }

    /**
     * Null-tolerant form: a null list gives a new empty list.
     */
    public static List<AssetImage> getNotSyncedImages(List<AssetImage> assetImages) {
        List<AssetImage> images = new ArrayList<>();
        if (assetImages != null) {
            for (int i = 0; i < assetImages.size(); i++)
                if (!assetImages.get(i).isSynced())
                    images.add(assetImages.get(i));
        }

        return images;
    }

    /**
     * Picks images that have a local file path and marks each of them unsynced before returning
     * it. The flag is set on the same objects the input list holds, so the caller's images change
     * too. Images with only a server path are left out.
     */
    public static List<AssetImage> getImagesWithLocalPath(List<AssetImage> assetImages) {
        List<AssetImage> images = new ArrayList<>();
        if (assetImages != null) {
            for (int i = 0; i < assetImages.size(); i++)
                if (!Helper.isNullOrEmpty(assetImages.get(i).getLocalPath())) {
                    AssetImage image = assetImages.get(i);
                    image.setSynced(false);
                    images.add(image);
                }
        }

        return images;
    }

    /**
     * Returns the index of the first image whose local path equals the given one. A miss and an
     * empty or null list both return 0, which is the same value as a match at the first position.
     * Every image's local path must be non-null for the equals call.
     */
    public static int findAdapterPositionByLocalPath(List<AssetImage> assetImages, String localPath) {
        if (assetImages == null || assetImages.size() == 0)
            return 0;
        for (int i = 0; i < assetImages.size(); i++)
            if (assetImages.get(i).getLocalPath().equals(localPath))
                return i;

        return 0;
    }

    /**
     * The && stops on null or empty text before parsing. Text that is not a number throws
     * NumberFormatException instead of returning false.
     */
    public static boolean isSpecificationValueRowIdValid(String specificationValueRowIdText) {
        return !Helper.isNullOrEmpty(specificationValueRowIdText) &&
                !Helper.isNullOrEmpty(Integer.parseInt(specificationValueRowIdText));
    }

    /**
     * Only 0 and -1 are rejected; any other id, including other negative values, counts as valid.
     */
    public static boolean isSpecificationValueRowIdValid(int specificationValueRowId) {
        return specificationValueRowId != 0 && specificationValueRowId != -1;
    }

    /**
     * Builds the synced form of an uploaded image from the first entry of the upload response and
     * keeps the original local path, so findAdapterPositionByLocalPath can still find it. The
     * response must hold at least one image; any further entries are ignored.
     */
    public static AssetImage uploadImageResponseToAssetImage(ResponseUploadImage response, AssetImage image) {
        AssetImage result = new AssetImage();
        result.setSynced(true);
        result.setPath(response.getImages().get(0).getUrl());
        result.setRowId(response.getImages().get(0).getAttachmentRowId());
        result.setLocalPath(image.getLocalPath());
        return result;
    }

    /**
     * Like the other picker mappers here, this returns an empty list for null input and otherwise
     * one SimpleItem per element in input order, pairing an id with display text.
     */
    public static List<SimpleItem> getWoCategoriesSimpleItems(List<WoCategory> categories) {
        List<SimpleItem> simpleItems = new ArrayList<>();
        if (categories == null) return simpleItems;
        for (int i = 0; i < categories.size(); i++)
            simpleItems.add(new SimpleItem(categories.get(i).getWoCategoryId(), categories.get(i).getWoCategoryName()));

        return simpleItems;
    }

    /**
     * Pairs each service element id with its name.
     */
    public static List<SimpleItem> getWoTypesSimpleItems(List<ServiceElement> types) {
        List<SimpleItem> simpleItems = new ArrayList<>();
        if (types == null) return simpleItems;
        for (int i = 0; i < types.size(); i++)
            simpleItems.add(new SimpleItem(types.get(i).getServiceElementId(), types.get(i).getServiceElementName()));

        return simpleItems;
    }

    /**
     * The sync User keeps its value as text, which is parsed to int; a value that is not a number
     * throws NumberFormatException.
     */
    public static List<SimpleItem> getWoTechniciansSimpleItems(List<User> users) {
        List<SimpleItem> simpleItems = new ArrayList<>();
        if (users == null) return simpleItems;
        for (int i = 0; i < users.size(); i++)
            simpleItems.add(new SimpleItem(Integer.parseInt(users.get(i).getValue()), users.get(i).getText()));

        return simpleItems;
    }

    /**
     * Same parsing as getWoTechniciansSimpleItems, but produces SelectableItems that all start
     * unselected.
     */
    public static List<SelectableItem> getWoTechniciansSelectableItems(List<User> users) {
        List<SelectableItem> selectableItems = new ArrayList<>();
        if (users == null) return selectableItems;
        for (int i = 0; i < users.size(); i++)
            selectableItems.add(new SelectableItem(Integer.parseInt(users.get(i).getValue()), users.get(i).getText(), false));

        return selectableItems;
    }

    /**
     * Fixed priority list; ids 1 to 3 match the texts getPriorityTextById returns.
     */
    public static List<SimpleItem> getWoPriorities() {
        List<SimpleItem> priorities = new ArrayList<>();
        priorities.add(new SimpleItem(1, "Low"));
        priorities.add(new SimpleItem(2, "Normal"));
        priorities.add(new SimpleItem(3, "High"));
        return priorities;
    }

    /**
     * Any id outside 1 to 3, including 0, gives an empty string.
     */
    public static String getPriorityTextById(int id) {
        switch (id) {
            case 1:
                return "Low";
            case 2:
                return "Normal";
            case 3:
                return "High";
        }

        return "";
    }

    /**
     * Builds the label for the filter button. Each non-empty filter field adds one to count and
     * overwrites text. With exactly one field set, the label names it, for example "Filtered by
     * Location". With two or more it gives the count, for example "Filtered by 3 fields". With
     * none it returns "Select Filter". Field order only decides which name would be kept, and that
     * name is shown only when count is 1.
     */
    public static String getFilteredText(WoFilter filter) {
        String text = "";
        int count = 0;

        if (!Helper.isNullOrEmpty(filter.getAssetId())) {
            count += 1;
            text = "Asset Id";
        }

        if (!Helper.isNullOrEmpty(filter.getTagId())) {
            count += 1;
            text = "Tag Id";
        }

        if (!Helper.isNullOrEmpty(filter.getWoId())) {
            count += 1;
            text = "WO Id";
        }

        if (!Helper.isNullOrEmpty(filter.getScheduleStart())) {
            count += 1;
            text = "Scheduled Start";
        }

        if (!Helper.isNullOrEmpty(filter.getScheduleEnd())) {
            count += 1;
            text = "Scheduled End";
        }

        if (!Helper.isNullOrEmpty(filter.getWoCategoryId())) {
            count += 1;
            text = "WO Category";
        }

        if (!Helper.isNullOrEmpty(filter.getWoTypeId())) {
            count += 1;
            text = "WO Type";
        }

        if (!Helper.isNullOrEmpty(filter.getTechnicianId())) {
            count += 1;
            text = "Technician";
        }

        if (!Helper.isNullOrEmpty(filter.getLocationId())) {
            count += 1;
            text = "Location";
        }

        if (!Helper.isNullOrEmpty(filter.getPriorityId())) {
            count += 1;
            text = "Priority";
        }

        if (count == 0) return "Select Filter";
        else if (count == 1) return "Filtered by " + text;
        else return "Filtered by " + count + " fields";
    }

    /**
     * Returns the name of the first element with the id, or an empty string; the list must be
     * non-null.
     */
    public static String getElementTextById(int id, List<ServiceElement> types) {
        for (int i = 0; i < types.size(); i++)
            if (types.get(i).getServiceElementId() == id)
                return types.get(i).getServiceElementName();

        return "";
    }

    /**
     * Returns the name of the first category with the id, or an empty string; the list must be
     * non-null.
     */
    public static String getCategoryTextById(int id, List<WoCategory> categories) {
        for (int i = 0; i < categories.size(); i++)
            if (categories.get(i).getWoCategoryId() == id)
                return categories.get(i).getWoCategoryName();

        return "";
    }

    /**
     * Ids are 1-based positions, so the first value gets id 1. getSensorValuePositionByName
     * returns positions in the same 1-based form, so an id and a looked-up position can be
     * compared directly.
     */
    public static List<SimpleItem> sensorValuesToSimpleItems(List<String> sensorValues) {
        List<SimpleItem> simpleItems = new ArrayList<>();
        if (sensorValues == null) return simpleItems;
        for (int i = 0; i < sensorValues.size(); i++)
            simpleItems.add(new SimpleItem(i + 1, sensorValues.get(i)));

        return simpleItems;
    }

    /**
     * The entry with row id -1 shows its name alone; every other account shows "code - name", for
     * example "4010 - Fuel". getDefaultGlAccount creates such a -1 entry named "Select" when
     * nothing matches. Math.toIntExact throws for row ids outside int range.
     */
    public static List<SimpleItem> glAccountsToSimpleItems(List<GLAccount> glAccounts) {
        List<SimpleItem> simpleItems = new ArrayList<>();
        if (glAccounts == null) return simpleItems;
        for (int i = 0; i < glAccounts.size(); i++)
            if (glAccounts.get(i).getRowId() != -1)
                simpleItems.add(new SimpleItem(Math.toIntExact(glAccounts.get(i).getRowId()), String.format(Locale.US, "%s - %s",
                        glAccounts.get(i).getAccountCode(), glAccounts.get(i).getAccountName())));
            else simpleItems.add(new SimpleItem(Math.toIntExact(glAccounts.get(i).getRowId()), glAccounts.get(i).getAccountName()));

        return simpleItems;
    }

    /**
     * The label is the account code alone for every entry, including row id -1.
     */
    public static List<SimpleItem> glAccountsToSimpleItemsWithoutCode(List<GLAccount> glAccounts) {
        List<SimpleItem> simpleItems = new ArrayList<>();
        if (glAccounts == null) return simpleItems;
        for (int i = 0; i < glAccounts.size(); i++)
            simpleItems.add(new SimpleItem(Math.toIntExact(glAccounts.get(i).getRowId()), glAccounts.get(i).getAccountCode()));

        return simpleItems;
    }

    /**
     * Pairs each site's row id, narrowed with Math.toIntExact, with its location name.
     */
    public static List<SimpleItem> sitesToSimpleItems(List<Site> sites) {
        List<SimpleItem> simpleItems = new ArrayList<>();
        if (sites == null) return simpleItems;
        for (int i = 0; i < sites.size(); i++)
            simpleItems.add(new SimpleItem(Math.toIntExact(sites.get(i).getRowId()), sites.get(i).getLocationName()));

        return simpleItems;
    }

    /**
     * A null list gives a new empty GLAccount. A miss on a non-null list returns the first
     * account, so that list must be non-empty or get(0) throws IndexOutOfBoundsException.
     */
    public static GLAccount getGlAccountById(List<GLAccount> accts, int id) {
        if (accts == null) return new GLAccount();

        for (int i = 0; i < accts.size(); i++)
            if (accts.get(i).getRowId() == id)
                return accts.get(i);

        return accts.get(0);
    }

    /**
     * Returns the account code, not its name, for the matching row id. A null list and a miss both
     * fall back to the localized select text.
     */
    public static String getGlAccountNameById(List<GLAccount> accts, int id, Context context) {
        if (accts == null) return context.getString(R.string.select);

        for (int i = 0; i < accts.size(); i++)
            if (accts.get(i).getRowId() == id)
                return accts.get(i).getAccountCode();

        return context.getString(R.string.select);
    }

    /**
     * The id text is parsed, with null or empty taken as 0; other text that is not a number
     * throws. The model User's value is compared with == against this int, unlike the sync User
     * whose value is text.
     */
    public static String getUserNameByRowId(List<com.valtarex.models.User> technicians, String _technicianId, Context c) {
        int technicianId = Helper.isNullOrEmpty(_technicianId) ? 0 : Integer.parseInt(_technicianId);

        if (technicians == null) return c.getString(R.string.select);

        for (int i = 0; i < technicians.size(); i++)
            if (technicians.get(i).getValue() == technicianId)
                return technicians.get(i).getText();

        return c.getString(R.string.select);
    }

    /**
     * Returns the name of the vendor with the row id, or the localized select text on a null list
     * or a miss.
     */
    public static String getVendorNameByRowId(List<RepairVendor> vendors, int vendorRowId, Context context) {
        if (vendors == null) return context.getString(R.string.select);

        for (int i = 0; i < vendors.size(); i++)
            if (vendors.get(i).getRowId() == vendorRowId)
                return vendors.get(i).getVendorName();

        return context.getString(R.string.select);
    }

    /**
     * Collects full names in technician order and hands them to Helper.listToString; a null list
     * gives an empty string.
     */
    public static String getTechniciansNamesString(List<Technician2> technicians) {
        if (technicians == null) return "";
        List<String> names = new ArrayList<>();
        for (int i = 0; i < technicians.size(); i++)
            names.add(technicians.get(i).getUserFullName());

        return Helper.listToString(names);
    }

    /**
     * Option ids 1 to 4 here, 5 and 6 in getWoWorkDoneOptions and 7 to 9 in getWoSaveWoOptions do
     * not overlap, so one id names one option across all three menus.
     */
    public static List<SimpleItem> getWoMoreInfoOptions() {
        List<SimpleItem> items = new ArrayList<>();
        items.add(new SimpleItem(1, "Work Order Description"));
        items.add(new SimpleItem(2, "Work Order Attachment"));
        items.add(new SimpleItem(3, "Service History"));
        items.add(new SimpleItem(4, "Outsource"));

        return items;
    }

    public static List<SimpleItem> getWoWorkDoneOptions() {
        List<SimpleItem> items = new ArrayList<>();
        items.add(new SimpleItem(5, "Work Done Comments"));
        items.add(new SimpleItem(6, "Add Signature"));

        return items;
    }

    public static List<SimpleItem> getWoSaveWoOptions() {
        List<SimpleItem> items = new ArrayList<>();
        items.add(new SimpleItem(7, "Work Order Completed"));
        items.add(new SimpleItem(8, "Change Status"));
        items.add(new SimpleItem(9, "Save Work Order"));

        return items;
    }

    /**
     * Parses each entry's text id, so a non-numeric id throws NumberFormatException and a null
     * list throws too. All items start unselected.
     */
    public static List<SelectableItem> generalDefaultDataToMultiSelectableItems(List<GeneralDefaultData> data) {
        List<SelectableItem> selectableItems = new ArrayList<>();
        for (int i = 0; i < data.size(); i++)
            selectableItems.add(new SelectableItem(Integer.parseInt(data.get(i).getId()), data.get(i).getValue(), false));

        return selectableItems;
    }

    /**
     * Case-insensitive match on asset id, with a part's null id treated as empty. The searched id
     * must be non-null, and an empty searched id matches any part that has no asset id.
     */
    public static boolean isAssetAlreadyAddedByAssetId(String assetId, List<ServicePart> assets) {
        if (assets == null) return false;
        for (int i = 0; i < assets.size(); i++) {
            String specificAssetId = assets.get(i).getAssetId() == null ? "" : assets.get(i).getAssetId();
            if (specificAssetId.toLowerCase().equals(assetId.toLowerCase()))
                return true;
        }

        return false;
    }

    /**
     * Same case-insensitive test on tag id; a part's null tag id is treated as empty and the
     * searched tag id must be non-null.
     */
    public static boolean isAssetAlreadyAddedByTagId(String tagId, List<ServicePart> assets) {
        if (assets == null) return false;
        for (int i = 0; i < assets.size(); i++) {
            String tgId = assets.get(i).getTagId() == null ? "" : assets.get(i).getTagId();
            if (tgId.toLowerCase().equals(tagId.toLowerCase()))
                return true;
        }

        return false;
    }

    /**
     * Same case-insensitive test on sku name, with the same null handling.
     */
    public static boolean isSkuAlreadyAdded(String skuName, List<ServicePart> skus) {
        if (skus == null) return false;
        for (int i = 0; i < skus.size(); i++) {
            String skuNa = skus.get(i).getSkuName() == null ? "" : skus.get(i).getSkuName();
            if (skuNa.toLowerCase().equals(skuName.toLowerCase()))
                return true;
        }

        return false;
    }

    /**
     * Merges the two part lists into a new list, first list first. The view type is set on the
     * original part objects, 2 for the first list and 1 for the second, so each part keeps a
     * marker of which list it came from and the caller's parts change as well.
     */
    public static List<ServicePart> joinServiceParts(List<ServicePart> firstList, List<ServicePart> secondList) {
        List<ServicePart> result = new ArrayList<>();

        if (firstList != null) {
            for (int i = 0; i < firstList.size(); i++) {
                ServicePart part = firstList.get(i);
                part.setViewType(2);
                result.add(part);
            }
        }

        if (secondList != null) {
            for (int j = 0; j < secondList.size(); j++) {
                ServicePart part = secondList.get(j);
                part.setViewType(1);
                result.add(part);
            }
        }

        return result;
    }

    /**
     * Searches every service's work orders for the row id and returns the first match, or a new
     * empty WorkOrder. A null service list is handled, but each service's own work-order list must
     * be non-null.
     */
    public static WorkOrder getWorkOrderFromAssetServices(int workOrderRowId, AssetServiceDetail detail) {
        if (detail.getAssetServices() == null) return new WorkOrder();
        for (int i = 0; i < detail.getAssetServices().size(); i++)
            for (int j = 0; j < detail.getAssetServices().get(i).getWorkOrders().size(); j++)
                if (detail.getAssetServices().get(i).getWorkOrders().get(j).getRowId() == workOrderRowId)
                    return detail.getAssetServices().get(i).getWorkOrders().get(j);

        return new WorkOrder();
    }

    /**
     * Same search as getWorkOrderFromAssetServices, but returns the service that owns the matching
     * work order, or a new empty AssetService.
     */
    public static AssetService getAssetServiceFromAssetServiceDetail(int workOrderRowId, AssetServiceDetail detail) {
        if (detail.getAssetServices() == null) return new AssetService();
        for (int i = 0; i < detail.getAssetServices().size(); i++)
            for (int j = 0; j < detail.getAssetServices().get(i).getWorkOrders().size(); j++)
                if (detail.getAssetServices().get(i).getWorkOrders().get(j).getRowId() == workOrderRowId)
                    return detail.getAssetServices().get(i);

        return new AssetService();
    }

    /**
     * Single-service form of the search; the service's work-order list must be non-null.
     */
    public static WorkOrder getWorkOrderFromAssetService(int workOrderRowId, AssetService assetService) {
        for (int j = 0; j < assetService.getWorkOrders().size(); j++)
            if (assetService.getWorkOrders().get(j).getRowId() == workOrderRowId)
                return assetService.getWorkOrders().get(j);

        return new WorkOrder();
    }

    /**
     * Gives the same result as getAssetServiceFromAssetServiceDetail: the owning service, or a new
     * empty one on a miss.
     */
    public static AssetService getAssetServiceFromAssetServices(int workOrderRowId, AssetServiceDetail detail) {
        AssetService assetService = new AssetService();
        if (detail.getAssetServices() == null) return assetService;
        for (int i = 0; i < detail.getAssetServices().size(); i++)
            for (int j = 0; j < detail.getAssetServices().get(i).getWorkOrders().size(); j++)
                if (detail.getAssetServices().get(i).getWorkOrders().get(j).getRowId() == workOrderRowId)
                    return detail.getAssetServices().get(i);

        return assetService;
    }

    /**
     * Flattens every service's work orders into one list, skipping services whose list is null.
     * Before adding them, it copies the service's element name and event-by name onto each work
     * order, so the work orders inside the detail are changed too.
     */
    public static List<WorkOrder> getAllWorkOrdersFromAssetServices(AssetServiceDetail detail) {
        List<AssetService> services = detail.getAssetServices();
        // join services
        List<WorkOrder> workOrders = new ArrayList<>();
        if (services == null) return workOrders;
        for (int i = 0; i < services.size(); i++) {
            List<WorkOrder> list = services.get(i).getWorkOrders();
            if (list == null) continue;
            for (int j = 0; j < list.size(); j++) {
                list.get(j).setServiceElementName(services.get(i).getServiceElementName());
                list.get(j).setServiceEventByName(services.get(i).getServiceEventByName());
            }

            workOrders.addAll(list);
        }

        return workOrders;
    }

    /**
     * Converts each work order with the same availability text, status text and asset id; the list
     * must be non-null.
     */
    public static List<Wo> workOrderListToWoList(List<WorkOrder> workOrders, String availabilityText, String serviceStatusText, String assetId) {
        List<Wo> wos = new ArrayList<>();
        for (WorkOrder workOrder : workOrders)
            wos.add(workOrderToWoForRv(workOrder, availabilityText, serviceStatusText, assetId));

        return wos;
    }

    /**
     * Builds the service-history rows: it flattens the detail's work orders and converts them
     * using the detail's availability name, status and item id.
     */
    public static List<Wo> handleServiceHistory(AssetServiceDetail assetServices) {
        // send WorkOrder objects to Wo object to recyclerView
        return DataHelper.workOrderListToWoList(getAllWorkOrdersFromAssetServices(assetServices),
                assetServices.getAvailabilityName(), assetServices.getStatus(), assetServices.getItemId());
    }

    /**
     * Maps a work order to a list row. The asset id is first set from the work order's row id and
     * then replaced by the passed asset id. The service status is first set from serviceStatusText
     * and later replaced by the work order's status name. In both cases the later value is what
     * remains. Priority text comes from getPriorityTextById, so a priority outside 1 to 3 shows as
     * an empty string.
     */
    public static Wo workOrderToWoForRv(WorkOrder workOrder, String availabilityText, String serviceStatusText, String assetId) {
        Wo wo = new Wo();
        wo.setCreatedDate(workOrder.getCreatedDate());
        wo.setAssetId(String.valueOf(workOrder.getRowId()));
        wo.setWorkOrderNo(workOrder.getWoNo());
        wo.setTechnicians(workOrder.getTechnicians());
        wo.setPriorityId(workOrder.getPriority());
        wo.setPriority(DataHelper.getPriorityTextById(wo.getPriorityId()));
        wo.setAvailabilityName(availabilityText);
        wo.setServiceStatus(serviceStatusText);
        wo.setAssetId(assetId);

        wo.setServiceStatusId(workOrder.getWorkOrderStatus());
        wo.setTitle(workOrder.getTitle());
        wo.setDescription(workOrder.getWorkDescription());
        wo.setCategoryRowId(workOrder.getWorkOrderCategoryId());
        wo.setWorkDescription(workOrder.getWorkDescription());
        wo.setWorkOrderCategoryName(workOrder.getWorkOrderCategoryName());
        wo.setCompletedDate(workOrder.getCompletedDate());
        wo.setScheduledDate(workOrder.getScheduledDate());
        wo.setScheduledFinishDate(workOrder.getScheduledFinishDate());
        wo.setImage(workOrder.getImage());
        wo.setServiceStatus(workOrder.getWorkOrderStatusName());
        wo.setServiceEventByName(workOrder.getServiceEventByName());
        wo.setServiceElementName(workOrder.getServiceElementName());
        return wo;
    }

    /**
     * For reading unit id 3 the value is shown as whole units and minutes, not decimals. The
     * value is rounded to at most two fraction digits and that fraction of an hour gives the
     * minutes, always two digits. So 2.5 gives "2:30", 2.05 gives "2:03" and 2.999 gives "3:00".
     * Every other unit id falls through to the plain decimal branch.
     */
    public static String formatReadingValue(double readingValue, String readingUom, int readingUomId) {
        // if it's hour
        Helper.logDebug("DataHelper", "readingValue is " + readingValue + ",reading uom id is " + readingUomId);
        // A null or empty unit becomes empty text, so the result ends in a space rather than
        // "null".
        if (Helper.isNullOrEmpty(readingUom)) readingUom = "";
        if (readingUomId == 3) {
            // Values Helper.isNullOrEmpty reports as empty print as "0:0" with a single minute
            // digit, unlike the zero-padded minutes further down.
            if (Helper.isNullOrEmpty(readingValue)) {
                return String.format(Locale.US, "0:0 %s", readingUom);
            } else {
                // Whole values such as 4.0 skip the split and print through
                // Helper.removeExtraDecimal with no colon.
                if (readingValue == (int) readingValue)
                    return String.format(Locale.US, "%s %s", Helper.removeExtraDecimal(readingValue), readingUom);
                else {
                    // The "#" pattern with one to two fraction digits and US symbols rounds the
                    // value before splitting. A fraction that is rounded away, such as 2.999
                    // becoming "3.0", still leaves a "." in the text for the split below.
                    DecimalFormat format = new DecimalFormat("#", DecimalFormatSymbols.getInstance(Locale.US));
                    format.setMaximumFractionDigits(2);
                    format.setMinimumFractionDigits(1);
                    // Another trace of the split: 2.75 formats as "2.75", the fraction 0.75 of an
                    // hour rounds to 45 minutes, and the result is "2:45". A value such as 1.004
                    // rounds to "1.0", so its minutes come out as "00".
                    String formatted = format.format(readingValue);
                    // split[0] is the whole part and split[1] is the fraction digit text. Only
                    // split[0] is passed through addCommaToPrice. The minutes are that fraction of
                    // an hour, rounded, in two digits.
                    String[] split = formatted.split("\\.");
                    // Integer.parseInt on the whole part below limits this branch to values whose
                    // whole part fits an int.
                    Helper.logDebug("DataHelper", "before, 1 is " + split[0] + ",2 is " + split[1]);
                    // get two digit of 2
                    String two = String.format(Locale.US, "%02d", Math.round(Double.parseDouble("0." + split[1]) * 60));

                    Helper.logDebug("DataHelper", "after, 1 is " + split[0] + ",2 is " + two);
                    return String.format(Locale.US, "%s:%s %s", Helper.addCommaToPrice(Integer.parseInt(split[0])), two, readingUom);
                }
            }
        } else {
            // Any unit other than 3 prints as a plain decimal through
            // Helper.removeExtraDecimalAddComma and never gets a colon.
            return String.format(Locale.US, "%s %s", Helper.removeExtraDecimalAddComma(readingValue), readingUom);
        }
    }

    /**
     * When the decimal text is longer than two characters, only its first two are kept: 2024 gives
     * "20" and 123 gives "12". A minus sign counts as a character, so -5 stays "-5" and -123 gives
     * "-1".
     */
    public static String getTwoDigitStringFromInt(int value) {
        String other;
        if (String.valueOf(value).length() > 2) {
            try {
                other = String.valueOf(value).substring(0, 2);
            } catch (Exception e) {
                other = String.valueOf(value);
            }
        } else other = String.valueOf(value);

        return other;
    }

    /**
     * Returns the matching account. On a miss it returns a new placeholder with row id -1 and name
     * "Select", which glAccountsToSimpleItems shows by name alone. The list must be non-null.
     */
    public static GLAccount getDefaultGlAccount(List<GLAccount> accounts, int id) {
        for (int i = 0; i < accounts.size(); i++)
            if (accounts.get(i).getRowId() == id)
                return accounts.get(i);

        // if nothing selected
        GLAccount account = new GLAccount();
        account.setRowId(-1);
        account.setAccountName("Select");
        return account;
    }

    /**
     * Selected parts add used quantity times unit cost, while other parts add their stored cost as
     * it is. Example: selected parts of 3 x 4.5 and 1 x 10, plus one other part costing 7, give
     * 13.5 + 10 + 7 = 30.5. A null list adds nothing.
     */
    public static double getPartsCost(List<ServicePart> selectedParts, List<ServicePart> otherParts) {
        double sum = 0;
        if (selectedParts != null)
            for (int i = 0; i < selectedParts.size(); i++)
                sum += (selectedParts.get(i).getUsedQty() * selectedParts.get(i).getCostEach());

        if (otherParts != null)
            for (int i = 0; i < otherParts.size(); i++)
                sum += otherParts.get(i).getCost();

        return sum;
    }

    /**
     * Converts each entry's seconds to hours and multiplies by the hourly salary. Example: 5400
     * seconds is 90 minutes, or 1.5 hours, so at 20 per hour the entry adds 30. The division is
     * done in float before the product is widened to double. Entries whose time or salary
     * Helper.isNullOrEmpty reports as empty are skipped.
     */
    public static double getLaborCostFromTaskWorkTime(List<TaskWorkTime> times) {
        if (times == null) return 0;
        double sum = 0;
        for (TaskWorkTime time : times) {
            if (Helper.isNullOrEmpty(time.getTimeSpendInSecond()) ||
                    Helper.isNullOrEmpty(time.getUserSalaryPerHour()))
                // skip
                continue;

            float timeSpendInSecond = time.getTimeSpendInSecond();
            float min = timeSpendInSecond / 60;
            float hour = min / 60;
            double cost = hour * time.getUserSalaryPerHour(); // sal per hour
            sum += cost;
        }

        return sum;
    }

    /**
     * Sums seconds only, skipping entries whose time is reported empty; the total stays in
     * seconds, so 3600 and 1800 give 5400.
     */
    public static long getTotalTimeFromTaskWorkTime(List<TaskWorkTime> times) {
        if (times == null) return 0;
        long sum = 0;
        for (TaskWorkTime time : times) {
            if (Helper.isNullOrEmpty(time.getTimeSpendInSecond()))
                // skip
                continue;

            sum += time.getTimeSpendInSecond();
        }

        return sum;
    }

    /**
     * Pairs each task's task row id, not its row id, with its name.
     */
    public static List<SimpleItem> serviceTasksToSimpleItems(List<ServiceTask> tasks) {
        List<SimpleItem> simpleItems = new ArrayList<>();
        if (tasks == null) return simpleItems;
        for (int i = 0; i < tasks.size(); i++)
            simpleItems.add(new SimpleItem(tasks.get(i).getTaskRowId(), tasks.get(i).getServiceTaskName()));

        return simpleItems;
    }

    /**
     * Returns the index of the first task with the task row id. A miss or a null list returns 0,
     * the same as a match at the first position.
     */
    public static int getServiceTaskSelectedPositionByTaskRowId(List<ServiceTask> tasks, int taskRowId) {
        if (tasks == null) return 0;
        for (int i = 0; i < tasks.size(); i++)
            if (tasks.get(i).getTaskRowId() == taskRowId)
                return i;

        return 0;
    }

    /**
     * Compares by row id, not by task row id as hasThisTask does.
     */
    public static boolean alreadyInSelectedList(ServiceTask task, List<ServiceTask> selectedTasks) {
        if (selectedTasks == null || selectedTasks.size() == 0) return false;
        for (int i = 0; i < selectedTasks.size(); i++)
            if (task.getRowId() == selectedTasks.get(i).getRowId())
                return true;

        return false;
    }

    /**
     * The row id -1 entry shows only the vendor name; every other vendor shows "vendorId - name".
     * The list must be non-null.
     */
    public static List<SimpleItem> hhVendorsToSimpleItems(List<RepairVendor> vendors) {
        List<SimpleItem> simpleItems = new ArrayList<>();
        for (int i = 0; i < vendors.size(); i++)
            if (vendors.get(i).getRowId() == -1)
                simpleItems.add(new SimpleItem(vendors.get(i).getRowId(), vendors.get(i).getVendorName()));
            else
                simpleItems.add(new SimpleItem(vendors.get(i).getRowId(), String.format(Locale.US, "%s - %s", vendors.get(i).getVendorId(),
                        vendors.get(i).getVendorName())));

        return simpleItems;
    }

    /**
     * Every vendor shows its name alone, including row id -1; the list must be non-null.
     */
    public static List<SimpleItem> hhVendorsToSimpleItemsWithoutCheck(List<RepairVendor> vendors) {
        List<SimpleItem> simpleItems = new ArrayList<>();
        for (int i = 0; i < vendors.size(); i++)
            simpleItems.add(new SimpleItem(vendors.get(i).getRowId(), vendors.get(i).getVendorName()));

        return simpleItems;
    }

    /**
     * Uses the public WarrantyTypeId and WarrantyTypeName fields. The id is narrowed with
     * Math.toIntExact, which throws outside int range.
     */
    public static List<SimpleItem> warrantyTypesToSimpleItems(List<NewWarrantyType> types) {
        List<SimpleItem> simpleItems = new ArrayList<>();
        for (int i = 0; i < types.size(); i++)
            simpleItems.add(new SimpleItem(Math.toIntExact(types.get(i).WarrantyTypeId), types.get(i).WarrantyTypeName));

        return simpleItems;
    }

    /**
     * Only statuses that report isValid reach the list; the others are dropped.
     */
    public static List<SimpleItem> workOrderStatusesToSimpleItems(List<WorkOrderStatus> workOrderStatuses) {
        List<SimpleItem> simpleItems = new ArrayList<>();
        for (int i = 0; i < workOrderStatuses.size(); i++)
            if (workOrderStatuses.get(i).isValid())
                simpleItems.add(new SimpleItem(workOrderStatuses.get(i).getWorkOrderStatusId(), workOrderStatuses.get(i).getWorkOrderStatusName()));

        return simpleItems;
    }

    /**
     * Copies each selected item into a new SelectableItem and then reads the ids back, so the
     * result is the ids of the selected items in list order.
     */
    public static List<Integer> getFailureCodesSelectedIds(List<SelectableItem> selectableItems) {
        List<Integer> ids = new ArrayList<>();
        List<SelectableItem> selected = new ArrayList<>();
        for (int i = 0; i < selectableItems.size(); i++)
            if (selectableItems.get(i).isSelected())
                selected.add(new SelectableItem(selectableItems.get(i).getId(), selectableItems.get(i).getName()));

        for (int i = 0; i < selected.size(); i++)
            ids.add(selected.get(i).getId());

        return ids;
    }

    /**
     * Row ids of every failure code, in order; the list must be non-null.
     */
    public static List<Integer> getFailureCodesIds(List<FailureCode> failureCodes) {
        List<Integer> ids = new ArrayList<>();
        for (int i = 0; i < failureCodes.size(); i++)
            ids.add(failureCodes.get(i).getRowId());

        return ids;
    }

    /**
     * Item row ids of every part, in order; the list must be non-null.
     */
    public static List<Integer> getPartUsedIds(List<ServicePart> selectedParts) {
        List<Integer> ids = new ArrayList<>();
        for (int i = 0; i < selectedParts.size(); i++)
            ids.add(selectedParts.get(i).getItemRowId());

        return ids;
    }

    /**
     * One sku request per part, all tied to the same work order row id; the list must be non-null.
     */
    public static List<RequestSkuUsed> getSkuRequests(List<ServicePart> parts, int workOrderRowId) {
        List<RequestSkuUsed> requestSkuUseds = new ArrayList<>();

        for (int i = 0; i < parts.size(); i++)
            requestSkuUseds.add(getSkuRequest(parts.get(i), workOrderRowId));

        return requestSkuUseds;
    }

    /**
     * Copies only the used quantity and the sku-site mapping row id from the part, together with
     * the given work order row id.
     */
    public static RequestSkuUsed getSkuRequest(ServicePart part, int workOrderRowId) {
        RequestSkuUsed requestSkuUsed = new RequestSkuUsed();
        requestSkuUsed.setQuantity(part.getUsedQty());
        requestSkuUsed.setSkuSiteMappingRowId(part.getSkuSiteMappingRowId());
        requestSkuUsed.setWorkOrderRowId(workOrderRowId);
        return requestSkuUsed;
    }

    /**
     * Builds one request per task in order, each linked to the same asset service and work order.
     */
    public static List<RequestServiceTask> getRequestTasksHistory(List<ServiceTask> tasks, AssetService assetService, int workOrderRowId) {
        List<RequestServiceTask> requestServiceTasks = new ArrayList<>();

        for (int i = 0; i < tasks.size(); i++)
            requestServiceTasks.add(getRequestTaskHistory(tasks.get(i), assetService, i, workOrderRowId));

        return requestServiceTasks;
    }

    /**
     * Copies the task's name, checklists, ids and estimates, and links the request to the asset
     * service row id and the work order row id.
     */
    public static RequestServiceTask getRequestTaskHistory(ServiceTask task, AssetService assetService, int i, int workOrderRowId) {
        RequestServiceTask requestServiceTask = new RequestServiceTask();
        requestServiceTask.setServiceTaskName(task.getServiceTaskName());
        requestServiceTask.setServiceTaskCheckLists(task.getServiceTaskCheckLists());
        requestServiceTask.setTaskRowId(task.getTaskRowId());
        requestServiceTask.setEstimatedHours(task.getEstimatedHours());
        requestServiceTask.setEstimatedCosts(task.getEstimatedCosts());
        requestServiceTask.setRowId(task.getRowId());
        requestServiceTask.setAssetServiceRowId(assetService.getRowId());
        requestServiceTask.setWorkOrderRowId(workOrderRowId);
        return requestServiceTask;
    }

    /**
     * Merges two task lists for one work order. Every task in otherTasks is stamped with this work
     * order's row id and becomes the base of the result. Each task in tasks is then matched by
     * task row id. An unmatched task is added only when its own work order row id equals this work
     * order's. A matched task whose checklist finished flags differ has its checklists merged into
     * the base copy by joinCheckLists. Example: base A and B, plus tasks holding B with a changed
     * flag and C of this work order, give A, B with merged checklists, C. Both lists must be
     * non-null.
     */
    public static List<ServiceTask> joinServiceTasks(List<ServiceTask> tasks, List<ServiceTask> otherTasks, WorkOrder workOrder) {
        // Stamps otherTasks in place, so the caller's task objects also carry the work order row
        // id afterward.
        List<ServiceTask> filled = fillWorkOrderServiceTasks(otherTasks, workOrder);
        // The tasks list keeps each task's own work order row id, which the membership test below
        // depends on.
        List<ServiceTask> others = fillWorkOrderServiceTasksWithoutChangeWorkOrderRowId(tasks, workOrder);
        List<ServiceTask> result = new ArrayList<>();
        result.addAll(filled);

        for (int i = 0; i < others.size(); i++) {
            if (!hasThisTask(result, others.get(i))) {
                // new task, added only if it belongs to this work order
                if (others.get(i).getWorkOrderRowId() == workOrder.getRowId())
                    result.add(others.get(i));
            } else if (!areCheckListTheSame(others.get(i), getTaskByTaskRowId(result, others.get(i).getTaskRowId()))) {
                // same task with different checklists, merge them
                int position = getTaskPositionByTaskRowId(result, others.get(i).getTaskRowId());
                // The position lookup cannot miss here, because hasThisTask has just found a task
                // in result with the same task row id.
                result.get(position).setServiceTaskCheckLists(joinCheckLists(others.get(i).getServiceTaskCheckLists(),
                        result.get(position).getServiceTaskCheckLists()));
            }
        }

        return result;
    }

    /**
     * Sets every task's work order row id and, where the task row id is empty by
     * Helper.isNullOrEmpty, copies the row id into it so tasks can later be matched by task row
     * id. Changes the list in place and returns the same list, or null for null input.
     */
    public static List<ServiceTask> fillWorkOrderServiceTasks(List<ServiceTask> serviceTasks, WorkOrder workOrder) {
        if (serviceTasks != null)
            for (int i = 0; i < serviceTasks.size(); i++) {
                // sync to server its work order rowId
                serviceTasks.get(i).setWorkOrderRowId(workOrder.getRowId());
                if (Helper.isNullOrEmpty(serviceTasks.get(i).getTaskRowId()))
                    serviceTasks.get(i).setTaskRowId(serviceTasks.get(i).getRowId());
            }

        return serviceTasks;
    }

    /**
     * Fills empty task row ids from row ids like fillWorkOrderServiceTasks, but leaves each task's
     * work order row id untouched.
     */
    public static List<ServiceTask> fillWorkOrderServiceTasksWithoutChangeWorkOrderRowId(List<ServiceTask> serviceTasks, WorkOrder workOrder) {
        if (serviceTasks != null)
            for (int i = 0; i < serviceTasks.size(); i++)
                if (Helper.isNullOrEmpty(serviceTasks.get(i).getTaskRowId()))
                    serviceTasks.get(i).setTaskRowId(serviceTasks.get(i).getRowId());

        return serviceTasks;
    }

    // if return false it will be a new task, else old task
    private static boolean hasThisTask(List<ServiceTask> firstTasks, ServiceTask secondTask) {
        // first check
        if (firstTasks == null && secondTask == null) return true;
        // A null list with a non-null task, or the reverse, counts as a new task. Otherwise tasks
        // match on task row id alone, so two tasks with different row ids but the same task row id
        // are the same task here.
        if (firstTasks == null || secondTask == null) return false;

        for (int i = 0; i < firstTasks.size(); i++)
            if (firstTasks.get(i).getTaskRowId() == secondTask.getTaskRowId())
                return true;

        return false;
    }

    // check if first and second in sequence the same
    public static boolean areCheckListTheSame(ServiceTask first, ServiceTask second) {
        // Compares two tasks' checklists for the merge test in joinServiceTasks.
        if (first == null && second == null) return true;
        if (first == null || second == null) return false;
        if (first.getServiceTaskCheckLists() == null && second.getServiceTaskCheckLists() == null)
            return true;

        // if list of checklist at least one is null
        if (first.getServiceTaskCheckLists() == null || second.getServiceTaskCheckLists() == null)
            return false;

        // Checklists are compared position by position on their finished flags only. Two lists of
        // the same length with the same flags in the same order count as the same even if their
        // names differ, and a different length always counts as different.
        boolean result = first.getServiceTaskCheckLists().size() == second.getServiceTaskCheckLists().size();
        if (!result) return false;

        for (int i = 0; i < first.getServiceTaskCheckLists().size(); i++)
            // compare isFinished
            if (first.getServiceTaskCheckLists().get(i).isFinished() !=
                    second.getServiceTaskCheckLists().get(i).isFinished())
                return false;

        return true;
    }

    /**
     * Starts from a copy of currentList and inserts each checklist from firstList whose name is
     * absent, moving an insert index forward. It then copies finished flags from firstList onto
     * same-named entries. Example: current [b, c] and first [a, b, d] give [a, d, b, c], with b's
     * flag taken from first. The flags are set on the checklist objects themselves, so entries
     * shared with the caller's currentList change too. Both lists must be non-null, and names must
     * be non-null.
     */
    public static List<ServiceTaskCheckList> joinCheckLists(List<ServiceTaskCheckList> firstList, List<ServiceTaskCheckList> currentList) {
        List<ServiceTaskCheckList> result = new ArrayList<>(currentList);
        int insert = 0;
        for (int i = 0; i < firstList.size(); i++) {
            if (!hasThisCheckList(result, firstList.get(i))) {
                // missing checklists go to the top, in their original order
                result.add(insert, firstList.get(i));
                insert++;
            }
        }

        // update isFinished of checklists
        updateIsFinished(firstList, result);

        return result;
    }

    /**
     * For each entry of secondList, every same-named entry of firstList sets its finished flag, so
     * if firstList holds a name twice the last one wins. Names in secondList must be non-null for
     * the equals call.
     */
    private static void updateIsFinished(List<ServiceTaskCheckList> firstList, List<ServiceTaskCheckList> secondList) {
        for (int i = 0; i < secondList.size(); i++)
            for (int j = 0; j < firstList.size(); j++) {
                // get according check name
                if (secondList.get(i).getCheckListName().equals(firstList.get(j).getCheckListName()))
                    secondList.get(i).setFinished(firstList.get(j).isFinished());
            }
    }


    // does not check fo isFinished, check from updateIsFinished
    private static boolean hasThisCheckList(List<ServiceTaskCheckList> firstList, ServiceTaskCheckList secondList) {
        // first check
        if (firstList == null && secondList == null) return true;
        // A null list or a null checklist counts as present, so joinCheckLists inserts nothing in
        // those cases.
        if (firstList == null) return true;
        if (secondList == null) return true;

        for (int i = 0; i < firstList.size(); i++)
            if (firstList.get(i).getCheckListName().equals(secondList.getCheckListName()))
                return true;

        return false;
    }

    /**
     * Returns true when any entry in the list has the same finished flag as the given checklist,
     * whatever its name. Null arguments count as the same.
     */
    private static boolean areIsFinishedTheSame(List<ServiceTaskCheckList> firstList, ServiceTaskCheckList secondList) {
        // first check
        if (firstList == null && secondList == null) return true;
        if (firstList == null) return true;
        if (secondList == null) return true;

        for (int i = 0; i < firstList.size(); i++)
            if (firstList.get(i).isFinished() == secondList.isFinished())
                return true;

        return false;
    }

    /**
     * A miss or a null list returns a new empty ServiceTask, not null.
     */
    public static ServiceTask getTaskByTaskRowId(List<ServiceTask> tasks, int taskRowId) {
        if (tasks == null) return new ServiceTask();

        for (int i = 0; i < tasks.size(); i++)
            if (tasks.get(i).getTaskRowId() == taskRowId)
                return tasks.get(i);

        return new ServiceTask();
    }

    /**
     * A miss or a null list returns 0, which cannot be told apart from a match at the first
     * position.
     */
    public static int getTaskPositionByTaskRowId(List<ServiceTask> tasks, int taskRowId) {
        if (tasks == null) return 0;

        for (int i = 0; i < tasks.size(); i++)
            if (tasks.get(i).getTaskRowId() == taskRowId)
                return i;

        return 0;
    }

    /**
     * Exact, case-sensitive name match; every stored name must be non-null.
     */
    public static boolean hasCurrentCheckListThisName(List<ServiceTaskCheckList> currentCheckList, String localCheckListName) {
        if (currentCheckList == null || currentCheckList.size() == 0) return false;
        for (int i = 0; i < currentCheckList.size(); i++)
            // if it's the same, return true
            if (currentCheckList.get(i).getCheckListName().equals(localCheckListName))
                return true;

        return false;
    }

    /**
     * One request per sku, all tied to the given work order; the list must be non-null.
     */
    public static List<RequestSkuUsed> skusToRequests(List<ServicePart> skuUseds, WorkOrder workOrder) {
        List<RequestSkuUsed> requestSkuUseds = new ArrayList<>();
        for (int i = 0; i < skuUseds.size(); i++)
            requestSkuUseds.add(skuToRequest(skuUseds.get(i), workOrder));

        return requestSkuUseds;
    }

    /**
     * Produces the same fields as getSkuRequest, taking the row id from the work order object.
     */
    public static RequestSkuUsed skuToRequest(ServicePart skuUsed, WorkOrder workOrder) {
        RequestSkuUsed requestSkuUsed = new RequestSkuUsed();
        requestSkuUsed.setWorkOrderRowId(workOrder.getRowId());
        requestSkuUsed.setSkuSiteMappingRowId(skuUsed.getSkuSiteMappingRowId());
        requestSkuUsed.setQuantity(skuUsed.getUsedQty());
        return requestSkuUsed;
    }

    /**
     * Item row ids of the parts, the same result getPartUsedIds gives.
     */
    public static List<Integer> partsToRequest(List<ServicePart> parts) {
        List<Integer> ids = new ArrayList<>();
        for (int i = 0; i < parts.size(); i++)
            ids.add(parts.get(i).getItemRowId());

        return ids;
    }

    /**
     * Keeps a list of changed field names without duplicates: with removeOrAdd true the name is
     * added once, and with false its first occurrence is removed. A null list is replaced by a new
     * one, so callers must use the returned list; a non-null list is changed in place.
     */
    public static List<String> handleChangedProperty(List<String> changedProperties, String fieldName, boolean removeOrAdd) {
        List<String> result = changedProperties;
        if (result == null) result = new ArrayList<>();
        if (removeOrAdd) {
            // add if not before, otherwise do nothing
            if (!result.contains(fieldName))
                result.add(fieldName);
        } else {
            // remove takes the int index from getChangedPropertyIndex, so the remove(int) form is
            // used, not remove by object. contains has already shown the name is present, so that
            // index is a real match and not the 0 fallback.
            if (result.contains(fieldName))
                // remove it
                result.remove(getChangedPropertyIndex(result, fieldName));
        }

        return result;
    }

    /**
     * Returns the first index whose name equals fieldName, or 0 when there is none.
     */
    private static int getChangedPropertyIndex(List<String> changed, String fieldName) {
        if (changed != null)
            for (int i = 0; i < changed.size(); i++)
                if (changed.get(i).equals(fieldName))
                    return i;

        return 0;
    }

    /**
     * Two nulls mean unchanged, and exactly one null means changed. Dates are compared after both
     * pass through Utils.parseDate; other values go straight to Helper.areTwoStringsTheSame.
     */
    public static boolean isPropertyChanged(String serverValue, String localValue, boolean date, DatabaseHelper db) {
        boolean result = false;
        if (serverValue == null && localValue == null) return result;
        if (serverValue == null || localValue == null) return true;
        // if the values are dates, compare them parsed
        if (date) {
            String a = Utils.parseDate(db, serverValue);
            String b = Utils.parseDate(db, localValue);
            return !Helper.areTwoStringsTheSame(a, b);
        } else return !Helper.areTwoStringsTheSame(serverValue, localValue);
    }

    /**
     * Row ids of the tasks, in order; null gives an empty list.
     */
    public static List<Integer> getTaskIds(List<ServiceTask> serviceTasks) {
        List<Integer> ids = new ArrayList<>();

        if (serviceTasks == null) return ids;

        for (int i = 0; i < serviceTasks.size(); i++)
            ids.add(serviceTasks.get(i).getRowId());

        return ids;
    }

    /**
     * Ids of all items, selected or not, in order; null gives an empty list.
     */
    public static List<Integer> getSelectableItemsIds(List<SelectableItem> selectableItems) {
        List<Integer> ids = new ArrayList<>();

        if (selectableItems == null) return ids;

        for (int i = 0; i < selectableItems.size(); i++)
            ids.add(selectableItems.get(i).getId());

        return ids;
    }

    /**
     * Sums estimated hours over all tasks; a null or empty list gives 0.
     */
    public static double getEstimatedHours(List<ServiceTask> serviceTasks) {
        if (serviceTasks == null) return 0;

        double sumEstimatedHours = 0;
        for (int i = 0; i < serviceTasks.size(); i++)
            sumEstimatedHours += serviceTasks.get(i).getEstimatedHours();

        return sumEstimatedHours;
    }

    /**
     * Sums estimated costs over all tasks; a null or empty list gives 0.
     */
    public static double getEstimatedCosts(List<ServiceTask> serviceTasks) {
        if (serviceTasks == null) return 0;

        double sumEstimatedCosts = 0;
        for (int i = 0; i < serviceTasks.size(); i++)
            sumEstimatedCosts += serviceTasks.get(i).getEstimatedCosts();

        return sumEstimatedCosts;
    }

    /**
     * Exact, case-sensitive asset id match, and a null or empty id is never found. Every
     * registered asset's id must be non-null for the equals call.
     */
    public static boolean isThisAssetAlreadyRegistered(List<ValidAsset> validAssets, String assetId) {
        if (validAssets == null || Helper.isNullOrEmpty(assetId)) return false;

        for (int i = 0; i < validAssets.size(); i++)
            if (validAssets.get(i).assetId.equals(assetId))
                return true;

        return false;
    }

    /**
     * Checks only for file type id 3; a null list gives false.
     */
    public static boolean hasAnyTextAttachment(List<Attachment> attachments) {
        if (attachments == null) return false;
        for (int i = 0; i < attachments.size(); i++)
            if (attachments.get(i).getFileTypeId() == 3)
                return true;

        return false;
    }

    /**
     * Reads the public RowId and Caption fields; a row id outside int range makes Math.toIntExact
     * throw.
     */
    public static List<SimpleItem> usefulLifeTypesSimpleItems(List<ServiceEventBy> serviceEventBys) {
        List<SimpleItem> simpleItems = new ArrayList<>();
        if (serviceEventBys == null) return simpleItems;
        for (int i = 0; i < serviceEventBys.size(); i++)
            simpleItems.add(new SimpleItem(Math.toIntExact(serviceEventBys.get(i).RowId), serviceEventBys.get(i).Caption));

        return simpleItems;
    }

    /**
     * Pairs each status row id, narrowed with Math.toIntExact, with its name.
     */
    public static List<SimpleItem> assetStatusesSimpleItems(List<AssetStatus> statuses) {
        List<SimpleItem> simpleItems = new ArrayList<>();
        if (statuses == null) return simpleItems;
        for (int i = 0; i < statuses.size(); i++)
            simpleItems.add(new SimpleItem(Math.toIntExact(statuses.get(i).getRowId()), statuses.get(i).getName()));

        return simpleItems;
    }

    /**
     * A work order whose status equals either the completed id or the closed id is never editable.
     * Otherwise the decision falls to isUserWorkOrderTechnician.
     */
    public static boolean isEligibleForEdit(DatabaseHelper db, WorkOrder wo,
                                            int statusCompletedId, int statusClosedId) {
        Helper.logDebug("DataHelper", "workOrder status id is " + wo.getWorkOrderStatus() + ", completed status id is " + statusCompletedId);
        if (wo.getWorkOrderStatus() == statusCompletedId || wo.getWorkOrderStatus() == statusClosedId)
            return false;

        return isUserWorkOrderTechnician(db, wo.getTechnicians());
    }

    /**
     * Compares the current user row id setting, as text, with each technician's user row id turned
     * into text. If the setting is missing, the comparison is against null and never matches. An
     * empty or null technician list gives false.
     */
    public static boolean isUserWorkOrderTechnician(DatabaseHelper db, List<Technician2> technicians) {
        // check if the current user is one of the technicians
        String currentUserId = db.getValue(DatabaseHelper.SettingKey.UserRowId);
        if (technicians == null || technicians.size() == 0) return false;
        for (int i = 0; i < technicians.size(); i++)
            if (String.valueOf(technicians.get(i).getUserRowId()).equals(currentUserId))
                return true;

        return false;
    }

    /**
     * Both conditions must hold: the user is one of the technicians and the status equals the
     * passed recorded id.
     */
    public static boolean isEligibleForStart(DatabaseHelper db, WorkOrder wo, int recordedId) {
        // check if it's work order technician
        return isUserWorkOrderTechnician(db, wo.getTechnicians()) && wo.getWorkOrderStatus() == recordedId;
    }

    /**
     * Returns the same selected objects, not copies, in list order.
     */
    public static List<SelectableItem> getSelectedItems(List<SelectableItem> items) {
        List<SelectableItem> selected = new ArrayList<>();
        if (items == null) return selected;
        for (int i = 0; i < items.size(); i++)
            if (items.get(i).isSelected())
                selected.add(items.get(i));

        return selected;
    }

    /**
     * Availability ids are stored as text and parsed, so a non-numeric id throws
     * NumberFormatException.
     */
    public static List<SimpleItem> availabilitiesToSimpleItems(List<Availability> availabilities) {
        List<SimpleItem> simpleItems = new ArrayList<>();
        if (availabilities == null) return simpleItems;
        for (int i = 0; i < availabilities.size(); i++)
            simpleItems.add(new SimpleItem(Integer.parseInt(availabilities.get(i).AvailabilityId), availabilities.get(i).AvailabilityName));

        return simpleItems;
    }

    /**
     * The sensor type id is narrowed to int by a plain cast.
     */
    public static List<SimpleItem> sensorTypesToSimpleItems(List<SensorType> sensorTypes) {
        List<SimpleItem> simpleItems = new ArrayList<>();
        if (sensorTypes == null) return simpleItems;
        for (int i = 0; i < sensorTypes.size(); i++)
            simpleItems.add(new SimpleItem((int) sensorTypes.get(i).getSensorTypeId(), sensorTypes.get(i).getSensorTypeName()));

        return simpleItems;
    }

    /**
     * Pairs each availability reason id with its name.
     */
    public static List<SimpleItem> availabilityReasonsToSimpleItems(List<AvailabilityReason> reasons) {
        List<SimpleItem> simpleItems = new ArrayList<>();
        if (reasons == null) return simpleItems;
        for (int i = 0; i < reasons.size(); i++) {
            simpleItems.add(new SimpleItem(reasons.get(i).getAvailabilityReasonId(), reasons.get(i).getAvailabilityReasonName()));
        }

        return simpleItems;
    }

    /**
     * The condition row id is narrowed with Math.toIntExact, which throws outside int range.
     */
    public static List<SimpleItem> conditionsToSimpleItems(List<ItemCondition> conditions) {
        List<SimpleItem> simpleItems = new ArrayList<>();
        if (conditions == null) return simpleItems;
        for (int i = 0; i < conditions.size(); i++) {
            simpleItems.add(new SimpleItem(Math.toIntExact(conditions.get(i).getItemConditionRowId()), conditions.get(i).getItemConditionName()));
        }

        return simpleItems;
    }

    /**
     * Pairs each disposal reason id, narrowed with Math.toIntExact, with its text.
     */
    public static List<SimpleItem> disposalReasonsToSimpleItems(List<DisposalReason> reasons) {
        List<SimpleItem> simpleItems = new ArrayList<>();
        if (reasons == null) return simpleItems;
        for (int i = 0; i < reasons.size(); i++) {
            simpleItems.add(new SimpleItem(Math.toIntExact(reasons.get(i).getId()), reasons.get(i).getDisposalReason()));
        }

        return simpleItems;
    }

    /**
     * Segment ids are text and parsed, so a non-numeric id throws.
     */
    public static List<SimpleItem> segmentsToSimpleItems(List<GeneralDefaultData> generalDefaultData) {
        List<SimpleItem> simpleItems = new ArrayList<>();
        if (generalDefaultData == null) return simpleItems;
        for (int i = 0; i < generalDefaultData.size(); i++) {
            simpleItems.add(new SimpleItem(Integer.parseInt(generalDefaultData.get(i).getId()), generalDefaultData.get(i).getValue()));
        }

        return simpleItems;
    }

    /**
     * Uses the public RowId field, narrowed by cast, and the public Value field.
     */
    public static List<SimpleItem> attributesToSimpleItems(List<AttributeValue> attributes) {
        List<SimpleItem> simpleItems = new ArrayList<>();
        if (attributes == null) return simpleItems;
        for (int i = 0; i < attributes.size(); i++) {
            simpleItems.add(new SimpleItem((int) attributes.get(i).RowId, attributes.get(i).Value));
        }

        return simpleItems;
    }

    /**
     * Pairs each check-out attribute value's row id with its value.
     */
    public static List<SimpleItem> checkoutAttributesToSimpleItems(List<CheckoutAttributeValue> attributes) {
        List<SimpleItem> simpleItems = new ArrayList<>();
        if (attributes == null) return simpleItems;
        for (int i = 0; i < attributes.size(); i++) {
            simpleItems.add(new SimpleItem(attributes.get(i).getRowId(), attributes.get(i).getValue()));
        }

        return simpleItems;
    }

    /**
     * Text-id form: a null or empty id, or a null list, gives the localized select text. Otherwise
     * the id is parsed, so non-numeric text throws.
     */
    public static String getConditionNameByRowId(String _itemConditionRowId, List<ItemCondition> conditions, Context c) {
        if (conditions == null || Helper.isNullOrEmpty(_itemConditionRowId))
            return c.getString(R.string.select);

        int selectedConditionRowId = Integer.parseInt(_itemConditionRowId);

        for (int i = 0; i < conditions.size(); i++)
            if (conditions.get(i).getItemConditionRowId() == selectedConditionRowId)
                return conditions.get(i).getItemConditionName();

        return c.getString(R.string.select);
    }

    /**
     * Int-id form of the same lookup; the id is tested with Helper.isNullOrEmpty before the
     * search.
     */
    public static String getConditionNameByRowId(int conditionRowId, List<ItemCondition> itemConditions, Context c) {
        Helper.logDebug("DataHelper", "all conds are " + itemConditions);
        Helper.logDebug("DataHelper", "this cond row id is " + conditionRowId);
        if (itemConditions == null || Helper.isNullOrEmpty(conditionRowId))
            return c.getString(R.string.select);

        int selectedConditionRowId = conditionRowId;

        for (int i = 0; i < itemConditions.size(); i++)
            if (itemConditions.get(i).getItemConditionRowId() == selectedConditionRowId)
                return itemConditions.get(i).getItemConditionName();

        return c.getString(R.string.select);
    }

    /**
     * Each availability's text id is parsed during the search, so one non-numeric id throws even
     * when a later entry would match.
     */
    public static String getAvailabilityNameByRowId(int availabilityRowId, List<Availability> availabilities, Context c) {
        if (availabilities == null) return c.getString(R.string.select);

        for (int i = 0; i < availabilities.size(); i++)
            if (Integer.parseInt(availabilities.get(i).AvailabilityId) == availabilityRowId)
                return availabilities.get(i).AvailabilityName;

        return c.getString(R.string.select);
    }

    /**
     * Returns the name of the status with the row id, or the localized select text on a null list
     * or a miss.
     */
    public static String getStatusNameByRowId(int statusRowId, List<AssetStatus> assetStatuses, Context c) {
        if (assetStatuses == null) return c.getString(R.string.select);

        for (int i = 0; i < assetStatuses.size(); i++)
            if (assetStatuses.get(i).getRowId() == statusRowId)
                return assetStatuses.get(i).getName();

        return c.getString(R.string.select);
    }

    /**
     * An id Helper.isNullOrEmpty reports as empty, or a null list, gives the select text without
     * searching.
     */
    public static String getAvailabilityReasonNameByRowId(int availabilityReason, List<AvailabilityReason> availabilityReasons, Context c) {
        if (Helper.isNullOrEmpty(availabilityReason)
                || availabilityReasons == null) return c.getString(R.string.select);

        for (int i = 0; i < availabilityReasons.size(); i++)
            if (availabilityReasons.get(i).getAvailabilityReasonId() == availabilityReason)
                return availabilityReasons.get(i).getAvailabilityReasonName();

        return c.getString(R.string.select);
    }

    /**
     * Segment ids are parsed one by one during the search, so a non-numeric id throws.
     */
    public static String getSegmentNameByRowId(int segment, List<GeneralDefaultData> segments, Context c) {
        if (segments == null || Helper.isNullOrEmpty(segment)) return c.getString(R.string.select);

        for (int i = 0; i < segments.size(); i++)
            if (Integer.parseInt(segments.get(i).getId()) == segment)
                return segments.get(i).getValue();

        return c.getString(R.string.select);
    }

    /**
     * Text-id form: the id is parsed after the empty check, so non-numeric text throws.
     */
    public static String getUsefulLifeTypeNameByRowId(String _usefulLifeTypeRowId, List<ServiceEventBy> serviceEventBys, Context c) {
        if (serviceEventBys == null || Helper.isNullOrEmpty(_usefulLifeTypeRowId)) return c.getString(R.string.select);

        int usefulLifeTypeRowId = Integer.parseInt(_usefulLifeTypeRowId);

        for (int i = 0; i < serviceEventBys.size(); i++)
            if (serviceEventBys.get(i).RowId == usefulLifeTypeRowId)
                return serviceEventBys.get(i).Caption;

        return c.getString(R.string.select);
    }

    /**
     * Int-id form; the search compares against the public RowId field.
     */
    public static String getUsefulLifeTypeNameByRowId(int usefulLifeTypeRowId, List<ServiceEventBy> serviceEventBys, Context c) {
        if (serviceEventBys == null || Helper.isNullOrEmpty(usefulLifeTypeRowId)) return c.getString(R.string.select);

        int _usefulLifeTypeRowId = usefulLifeTypeRowId;

        for (int i = 0; i < serviceEventBys.size(); i++)
            if (serviceEventBys.get(i).RowId == _usefulLifeTypeRowId)
                return serviceEventBys.get(i).Caption;

        return c.getString(R.string.select);
    }

    /**
     * A null or empty reason id is taken as 0 and then searched like any other id, so a reason
     * with row id 0 would be returned for it.
     */
    public static String getCheckOutReasonNameByRowId(String _checkOutReasonRowId, List<CheckOutReason> reasons, Context c) {
        if (reasons == null) return c.getString(R.string.select);

        int checkOutReasonRowId = Helper.isNullOrEmpty(_checkOutReasonRowId) ? 0 :
                Integer.parseInt(_checkOutReasonRowId);

        for (int i = 0; i < reasons.size(); i++)
            if (reasons.get(i).getRowId() == checkOutReasonRowId)
                return reasons.get(i).getCheckOutReasonName();

        return c.getString(R.string.select);
    }

    /**
     * Location 0 is treated as no selection and returns the select text without searching.
     */
    public static String getLocationNameByRowId(int locationRowId, List<TreeItem> treeItems, Context c) {
        if (treeItems == null || locationRowId == 0) return c.getString(R.string.select);

        for (int i = 0; i < treeItems.size(); i++)
            if (treeItems.get(i).getId() == locationRowId)
                return treeItems.get(i).getName();

        return c.getString(R.string.select);
    }

    /**
     * Copies the three extra fields, the MAC address and the attributes from the asset into a new
     * tab data object.
     */
    public static AttributeTabData assetToAttributeTabData(HHAsset asset) {
        AttributeTabData result = new AttributeTabData();
        result.setField1(asset.getField1());
        result.setField2(asset.getField2());
        result.setField3(asset.getField3());
        result.setMacAddress(asset.getMacAddress());
        result.setAttributes(asset.getAttributes());
        return result;
    }

    /**
     * Writes the tab data back into the given asset and returns it. result is the same object, so
     * the caller's asset is changed in place.
     */
    public static HHAsset joinDetailsAndAttributesTabsData(HHAsset asset, AttributeTabData data) {
        HHAsset result = asset;
        result.setField1(data.getField1());
        result.setField2(data.getField2());
        result.setField3(data.getField3());
        result.setMacAddress(data.getMacAddress());
        result.setAttributes(data.getAttributes());
        return result;
    }

    /**
     * Counts items whose selected flag is set; null gives 0.
     */
    public static int getSelectedCount(List<SelectableItem> items) {
        if (items == null) return 0;

        int count = 0;
        for (int i = 0; i < items.size(); i++)
            if (items.get(i).isSelected())
                count += 1;

        return count;
    }

    /**
     * Returns the first selected item, or a new SelectableItem when none is selected or the list
     * is null.
     */
    public static SelectableItem getSelectedItem(List<SelectableItem> items) {
        if (items == null) return new SelectableItem();

        for (int i = 0; i < items.size(); i++)
            if (items.get(i).isSelected())
                return items.get(i);

        return new SelectableItem();
    }

    /**
     * Equal sizes plus every selected id being found in ids counts as the same set, whatever the
     * order. Duplicates are not counted, so [1, 1, 2] and [1, 2, 2] also count as the same.
     */
    public static boolean areTwoIntegerListTheSame(List<Integer> ids, List<Integer> selectedIds) {
        if (ids == null && selectedIds == null) return true;
        if (ids == null || selectedIds == null) return false;
        if (ids.size() != selectedIds.size()) return false;

        for (int i = 0; i < selectedIds.size(); i++)
            if (!ids.contains(selectedIds.get(i)))
                return false;

        return true;
    }

    /**
     * Index of the item with the id in the full list. A miss returns 0, the same as a match at the
     * first position.
     */
    public static int findFilteredListItemInTotalList(List<SelectableItem> items, int selectedListItemId) {
        if (items == null) return 0;
        for (int i = 0; i < items.size(); i++)
            if (items.get(i).getId() == selectedListItemId)
                return i;

        return 0;
    }

    /**
     * True when the request's warranty end date or serial number differs from the stored detail by
     * exact string equality. Both stored values must be non-null, since equals is called on them.
     */
    public static boolean isWarrantyEndDateOrSnUpdated(AssetServiceDetail assetDetails, RequestUpdateWarrantyEndDateAndSn
            requestUpdateWarrantyEndDateAndSn) {

        // compare
        if (!assetDetails.getWarrantyEndDate().equals(requestUpdateWarrantyEndDateAndSn.getWarrantyEndDate()))
            return true;

        if (!assetDetails.getSerialNo().equals(requestUpdateWarrantyEndDateAndSn.getSn()))
            return true;
        return false;
    }

    /**
     * Index of the attachment with the row id; a miss, a null list or an empty list returns 0.
     */
    public static int findAttachmentPositionByRowId(List<Attachment> attachments, int attachmentRowId) {
        if (attachments == null || attachments.size() == 0) return 0;
        for (int i = 0; i < attachments.size(); i++)
            if (attachments.get(i).getRowId() == attachmentRowId)
                return i;

        return 0;
    }

    /**
     * Only type id 1 passes.
     */
    public static boolean isDate(int typeId) {
        return typeId == 1;
    }

    /**
     * Only type id 3 passes, the same id formatReadingValue prints as hours and minutes.
     */
    public static boolean isHours(int typeId) {
        return typeId == 3;
    }

    /**
     * Only service event row id 5 counts; getSystemAssetServices and getNotSystemAssetServices
     * split lists with this test.
     */
    public static boolean isSystem(int serviceEventRowId) {
        switch (serviceEventRowId) {
            case 5:
                return true;

            default:
                return false;
        }
    }

    /**
     * True if a service with the given row id exists; a null or empty list gives false.
     */
    public static boolean hasNextService(List<AssetService> assetServices, int nextServiceRowId) {
        if (assetServices == null || assetServices.size() == 0) return false;
        for (int i = 0; i < assetServices.size(); i++) if (assetServices.get(i).getRowId() == nextServiceRowId) return true;

        return false;
    }

    /**
     * Returns the service with the row id, or a new empty AssetService on a miss or an empty list.
     */
    public static AssetService getNextService(List<AssetService> assetServices, int nextServiceRowId) {
        if (assetServices == null || assetServices.size() == 0) return new AssetService();
        for (int i = 0; i < assetServices.size(); i++) if (assetServices.get(i).getRowId() == nextServiceRowId) return assetServices.get(i);
        return new AssetService();
    }

    /**
     * Copies a RecyclerView SortedList into a new ArrayList in its current sorted order. Later
     * adds or removes on the SortedList do not change the copy, though the element objects are
     * shared. The copy methods that follow work the same way for their own row types.
     */
    public static List<HHAsset> assetSortedListToAsyncList(SortedList<HHAsset> assets) {
        List<HHAsset> assetList = new ArrayList<>();
        if (assets == null || assets.size() == 0) return assetList;
        for (int i = 0; i < assets.size(); i++)
            assetList.add(assets.get(i));

        return assetList;
    }

    /**
     * Copies the asset enquiry rows in their current sorted order; null or empty gives a new empty
     * list.
     */
    public static List<Asset> assetEnquirySortedListToAsyncList(SortedList<Asset> assets) {
        List<Asset> assetEnquiries = new ArrayList<>();
        if (assets == null || assets.size() == 0) return assetEnquiries;

        for (int i = 0; i < assets.size(); i++)
            assetEnquiries.add(assets.get(i));

        return assetEnquiries;
    }

    /**
     * Copies the categorized affix-label rows in their current sorted order.
     */
    public static List<AffixLabelAssetCategorized> affixLabelSortedListToAsyncList(SortedList<AffixLabelAssetCategorized> affixLabelAssets) {
        List<AffixLabelAssetCategorized> affixLabelAssetList = new ArrayList<>();
        if (affixLabelAssets == null || affixLabelAssets.size() == 0) return affixLabelAssetList;
        for (int i = 0; i < affixLabelAssets.size(); i++)
            affixLabelAssetList.add(affixLabelAssets.get(i));

        return affixLabelAssetList;
    }
    
    /**
     * Copies the work order rows in their current sorted order.
     */
    public static List<Wo> workOrderSortedListToAsyncList(SortedList<Wo> workOrders) {
        List<Wo> wos = new ArrayList<>();
        if (workOrders == null || workOrders.size() == 0) return wos;

        for (int i = 0; i < workOrders.size(); i++)
            wos.add(workOrders.get(i));

        return wos;
    }

    /**
     * Copies the check-out rows, logging the size before and after the copy.
     */
    public static List<ItemCheckInOut> assetCheckoutSortedListToAsyncList(SortedList<ItemCheckInOut> affixLabelAssets) {
        List<ItemCheckInOut> affixLabelAssetList = new ArrayList<>();
        if (affixLabelAssets == null || affixLabelAssets.size() == 0) return affixLabelAssetList;
        Helper.logDebug("DataHelper", "inside sort to async, sort size is " + affixLabelAssets.size());
        for (int i = 0; i < affixLabelAssets.size(); i++)
            affixLabelAssetList.add(affixLabelAssets.get(i));

        Helper.logDebug("DataHelper", "inside sort to async, async size is " + affixLabelAssetList.size());

        return affixLabelAssetList;
    }

    /**
     * Copies the invalid check-out category rows in their current order.
     */
    public static List<ItemCheckInOutCategory> assetInvalidCheckoutSortedListToAsyncList(SortedList<ItemCheckInOutCategory> affixLabelAssets) {
        List<ItemCheckInOutCategory> affixLabelAssetList = new ArrayList<>();
        if (affixLabelAssets == null || affixLabelAssets.size() == 0) return affixLabelAssetList;
        Helper.logDebug("DataHelper", "inside sort to async, sort size is " + affixLabelAssets.size());
        for (int i = 0; i < affixLabelAssets.size(); i++)
            affixLabelAssetList.add(affixLabelAssets.get(i));

        Helper.logDebug("DataHelper", "inside sort to async, async size is " + affixLabelAssetList.size());

        return affixLabelAssetList;
    }

    /**
     * Copies the valid disposal category rows in their current order.
     */
    public static List<DisposalItemValidCategory> assetValidDisposalSortedListToAsyncList(SortedList<DisposalItemValidCategory> affixLabelAssets) {
        List<DisposalItemValidCategory> affixLabelAssetList = new ArrayList<>();
        if (affixLabelAssets == null || affixLabelAssets.size() == 0) return affixLabelAssetList;
        Helper.logDebug("DataHelper", "inside sort to async, sort size is " + affixLabelAssets.size());
        for (int i = 0; i < affixLabelAssets.size(); i++)
            affixLabelAssetList.add(affixLabelAssets.get(i));

        Helper.logDebug("DataHelper", "inside sort to async, async size is " + affixLabelAssetList.size());

        return affixLabelAssetList;
    }

    /**
     * Copies the invalid disposal category rows in their current order.
     */
    public static List<DisposalItemInvalidCategory> assetInvalidDisposalSortedListToAsyncList(SortedList<DisposalItemInvalidCategory> affixLabelAssets) {
        List<DisposalItemInvalidCategory> affixLabelAssetList = new ArrayList<>();
        if (affixLabelAssets == null || affixLabelAssets.size() == 0) return affixLabelAssetList;
        Helper.logDebug("DataHelper", "inside sort to async, sort size is " + affixLabelAssets.size());
        for (int i = 0; i < affixLabelAssets.size(); i++)
            affixLabelAssetList.add(affixLabelAssets.get(i));

        Helper.logDebug("DataHelper", "inside sort to async, async size is " + affixLabelAssetList.size());

        return affixLabelAssetList;
    }

    /**
     * Keeps services whose event-by row id passes isSystem, in their original order; null or empty
     * gives an empty list.
     */
    public static List<AssetService> getSystemAssetServices(List<AssetService> assetServices) {
        List<AssetService> systemServices = new ArrayList<>();
        if (assetServices != null && assetServices.size() > 0)
            for (int i = 0; i < assetServices.size(); i++)
                // get system service
                if (isSystem(assetServices.get(i).getServiceEventByRowId()))
                    systemServices.add(assetServices.get(i));

        return systemServices;
    }

    /**
     * Keeps the complement of getSystemAssetServices, in their original order.
     */
    public static List<AssetService> getNotSystemAssetServices(List<AssetService> assetServices) {
        List<AssetService> notSystemServices = new ArrayList<>();
        if (assetServices != null && assetServices.size() > 0)
            for (int i = 0; i < assetServices.size(); i++)
                // get non-system service
                if (!isSystem(assetServices.get(i).getServiceEventByRowId()))
                    notSystemServices.add(assetServices.get(i));

        return notSystemServices;
    }

    /**
     * Returns the name of the type with the id, or the localized select text.
     */
    public static String getSkuTypeNameByTypeId(List<SimpleItem> skuTypes, int selectedTypeId, Context c) {
        if (skuTypes == null) return c.getString(R.string.select);
        for (int i = 0; i < skuTypes.size(); i++)
            // return a correspondent name to rowId
            if (skuTypes.get(i).getId() == selectedTypeId)
                return skuTypes.get(i).getName();

        return c.getString(R.string.select);
    }

    // give root trees
    public static List<TreeItem> getRootTrees(List<TreeItem> trees) {
        List<TreeItem> rootTrees = new ArrayList<>();
        if (trees == null) return rootTrees;

        // root's parentId = 0
        for (int i = 0; i < trees.size(); i++)
            if (trees.get(i).getParentId() == 0)
                // root
                rootTrees.add(trees.get(i));

        return rootTrees;
    }

    // give a correspondent child to parentId
    public static List<TreeItem> getChildTree(List<TreeItem> trees, int parentId) {
        // Returns direct children only; deeper levels need another call with each child's id.
        List<TreeItem> childTrees = new ArrayList<>();
        if (trees == null) return childTrees;

        for (int i = 0; i < trees.size(); i++)
            if (trees.get(i).getParentId() == parentId)
                childTrees.add(trees.get(i));

        return childTrees;
    }

    /**
     * A miss or a null list returns a new empty TreeItem, not null.
     */
    public static TreeItem getTreeById(List<TreeItem> trees, int id) {
        if (trees != null)
            for (int i = 0; i < trees.size(); i++)
                if (trees.get(i).getId() == id)
                    return trees.get(i);

        // nothing found
        return new TreeItem();
    }

    /**
     * Parses each item type's text id and casts its parent id to int; a non-numeric id throws.
     * Items whose parent id is 0 become roots for getRootTrees.
     */
    public static List<TreeItem> itemTypesToTreeItem(List<inv_ItemType> itemTypes) {
        List<TreeItem> treeItems = new ArrayList<>();
        if (itemTypes == null) return treeItems;
        for (int i = 0; i < itemTypes.size(); i++)
            treeItems.add(new TreeItem(Integer.parseInt(itemTypes.get(i).itemTypeID),
                    (int) itemTypes.get(i).parentID, itemTypes.get(i).itemTypeName));

        return treeItems;
    }

    /**
     * True if any item names parentId as its parent; null gives false.
     */
    public static boolean hasChild(List<TreeItem> trees, int parentId) {
        if (trees == null) return false;
        for (int i = 0; i < trees.size(); i++)
            // this is it's parent
            if (trees.get(i).getParentId() == parentId)
                return true;

        return false;
    }

    /**
     * True if an item with the id is already in the list.
     */
    public static boolean alreadyHasThisTree(List<TreeItem> rootTrees, int id) {
        if (rootTrees != null)
            for (int i = 0; i < rootTrees.size(); i++)
                if (rootTrees.get(i).getId() == id)
                    return true;

        return false;
    }

    /**
     * Index of the item with the id; a miss or null returns 0.
     */
    public static int getTreeItemPosition(List<TreeItem> treeItems, int id) {
        if (treeItems != null)
            for (int i = 0; i < treeItems.size(); i++)
                if (treeItems.get(i).getId() == id)
                    return i;

        return 0;
    }

    /**
     * True if the tree id is among the selected trees; null gives false.
     */
    public static boolean isTreeAlreadySelected(List<TreeItem> selectedTrees, int treeId) {
        if (selectedTrees != null)
            for (int i = 0; i < selectedTrees.size(); i++)
                if (selectedTrees.get(i).getId() == treeId)
                    return true;
        // not found
        return false;
    }

    /**
     * Finds the nodes whose content has the given parent id and returns true if any of them is
     * selected. Only direct children are checked, and the list must be non-null.
     */
    public static boolean isAnyChildSelected(List<TreeNode<TreeDir>> total, int parentId) {
        // get data from parent child
        List<TreeNode<TreeDir>> childData = new ArrayList<>();

        for (int i = 0; i < total.size(); i++)
            if (total.get(i).getContent().getParentId() == parentId)
                childData.add(total.get(i));

        // check if anyone has selected → return true
        for (int i = 0; i < childData.size(); i++)
            if (childData.get(i).getContent().isSelected())
                return true;

        return false;
    }

    /**
     * Ids of the selected trees in order; null gives an empty list.
     */
    public static List<Integer> selectedTreesToIds(List<TreeItem> selectedTrees) {
        List<Integer> ids = new ArrayList<>();
        if (selectedTrees != null)
            for (int i = 0; i < selectedTrees.size(); i++)
                ids.add(selectedTrees.get(i).getId());

        return ids;
    }

    /**
     * Wraps each asset as an assignee with view type 2. Suppliers use 1, ref-id groups 3 and
     * categories 4, and each reverse method below copies the same fields back without the view
     * type.
     */
    public static List<SkuAssignee> assetsToSkuAssignee(List<SkuAsset> assets) {
        List<SkuAssignee> skuAssignees = new ArrayList<>();
        if (assets == null) return skuAssignees;

        for (int i = 0; i < assets.size(); i++) {
            SkuAssignee assignee = new SkuAssignee();
            assignee.setViewType(2);
            assignee.setAssetId(assets.get(i).getAssetId());
            assignee.setRefId(assets.get(i).getRefId());
            assignee.setCategoryName(assets.get(i).getCategoryName());
            assignee.setDescription(assets.get(i).getDescription());
            assignee.setItemRowId(assets.get(i).getItemRowId());
            assignee.setCategoryRowId(assets.get(i).getCategoryRowId());
            skuAssignees.add(assignee);
        }

        return skuAssignees;
    }

    /**
     * Copies the asset fields back out of each assignee.
     */
    public static List<SkuAsset> skuAssigneeToAssets(List<SkuAssignee> assignees) {
        List<SkuAsset> assetAssignees = new ArrayList<>();
        if (assignees == null) return assetAssignees;
        for (int i = 0; i < assignees.size(); i++) {
            SkuAsset skuAsset = new SkuAsset();
            skuAsset.setAssetId(assignees.get(i).getAssetId());
            skuAsset.setRefId(assignees.get(i).getRefId());
            skuAsset.setCategoryName(assignees.get(i).getCategoryName());
            skuAsset.setDescription(assignees.get(i).getDescription());
            skuAsset.setItemRowId(assignees.get(i).getItemRowId());
            skuAsset.setCategoryRowId(assignees.get(i).getCategoryRowId());
            assetAssignees.add(skuAsset);
        }

        return assetAssignees;
    }

    /**
     * Suppliers get view type 1 along with their id, name, row id and count.
     */
    public static List<SkuAssignee> suppliersToSkuAssignee(List<Supplier> suppliers) {
        List<SkuAssignee> assignees = new ArrayList<>();
        if (suppliers == null) return assignees;

        for (int i = 0; i < suppliers.size(); i++) {
            SkuAssignee assignee = new SkuAssignee();
            assignee.setViewType(1);
            assignee.setSupplierId(suppliers.get(i).getSupplierId());
            assignee.setSupplierName(suppliers.get(i).getSupplierName());
            assignee.setSupplierRowId(suppliers.get(i).getSupplierRowId());
            assignee.setCount(suppliers.get(i).getCount());
            assignees.add(assignee);
        }

        return assignees;
    }

    /**
     * Copies supplier id, name, row id and count back out.
     */
    public static List<Supplier> skuAssigneeToSuppliers(List<SkuAssignee> assignees) {
        List<Supplier> suppliers = new ArrayList<>();
        if (assignees == null) return suppliers;
        for (int i = 0; i < assignees.size(); i++) {
            Supplier supplier = new Supplier();
            supplier.setSupplierId(assignees.get(i).getSupplierId());
            supplier.setSupplierName(assignees.get(i).getSupplierName());
            supplier.setSupplierRowId(assignees.get(i).getSupplierRowId());
            supplier.setCount(assignees.get(i).getCount());
            suppliers.add(supplier);
        }

        return suppliers;
    }

    /**
     * Ref-id groups get view type 3 along with the ref id and its count.
     */
    public static List<SkuAssignee> groupIdsToSkuAssignee(List<RefId> refIds) {
        List<SkuAssignee> assignees = new ArrayList<>();
        if (refIds == null) return assignees;

        for (int i = 0; i < refIds.size(); i++) {
            SkuAssignee assignee = new SkuAssignee();
            assignee.setViewType(3);
            assignee.setRefId(refIds.get(i).getRefId());
            assignee.setCount(refIds.get(i).getCount());
            assignees.add(assignee);
        }

        return assignees;
    }

    /**
     * Copies ref id and count back out.
     */
    public static List<RefId> skuAssigneeToGroupIds(List<SkuAssignee> assignees) {
        List<RefId> refIds = new ArrayList<>();
        if (assignees == null) return refIds;

        for (int i = 0; i < assignees.size(); i++) {
            RefId refId = new RefId();
            refId.setRefId(assignees.get(i).getRefId());
            refId.setCount(assignees.get(i).getCount());
            refIds.add(refId);
        }

        return refIds;
    }

    /**
     * Categories get view type 4 along with their name, row id and count.
     */
    public static List<SkuAssignee> categoriesToSkuAssignee(List<SkuCategory> categories) {
        List<SkuAssignee> assignees = new ArrayList<>();
        if (categories == null) return assignees;

        for (int i = 0; i < categories.size(); i++) {
            SkuAssignee assignee = new SkuAssignee();
            assignee.setViewType(4);
            assignee.setCategoryName(categories.get(i).getCategoryName());
            assignee.setCategoryRowId(categories.get(i).getCategoryRowId());
            assignee.setCount(categories.get(i).getCount());
            assignees.add(assignee);
        }

        return assignees;
    }

    /**
     * Copies category name, row id and count back out.
     */
    public static List<SkuCategory> skuAssigneeToCategories(List<SkuAssignee> assignees) {
        List<SkuCategory> categories = new ArrayList<>();
        if (assignees == null) return categories;
        for (int i = 0; i < assignees.size(); i++) {
            SkuCategory category = new SkuCategory();
            category.setCategoryName(assignees.get(i).getCategoryName());
            category.setCategoryRowId(assignees.get(i).getCategoryRowId());
            category.setCount(assignees.get(i).getCount());
            categories.add(category);
        }

        return categories;
    }

    /**
     * Returns the search result's extra data object itself, with its view type set when viewType
     * is 1, 2 or 3; any other view type leaves it as it was. The new SkuAssignee made at the start
     * is replaced, so the caller gets the shared object.
     */
    public static SkuAssignee searchSkuAssigneeToSkuAssignee(SearchSkuAssignee searchSkuAssignee, int viewType) {
        SkuAssignee skuAssignee = new SkuAssignee();

        SkuAssignee extraData = searchSkuAssignee.getExtraData();
        switch (viewType) {
            case 1:
                extraData.setViewType(1);
            break;
            case 2:
                extraData.setViewType(2);
            break;
            case 3:
                extraData.setViewType(3);
            break;
        }

        skuAssignee = extraData;
        return skuAssignee;
    }

    /**
     * Finds the loading row by its sku row id. A miss or null returns 0, the same as a match at
     * the top.
     */
    public static int findLoadingItemPosition(List<Sku> skus) {
        if (skus == null) return 0;
        for (int i = 0; i < skus.size(); i++)
            if (skus.get(i).getSkuRowId() == Constants.VIEW_TYPE_ID_LOADING)
                return i;

        return 0;
    }

    /**
     * True if the list holds the loading row.
     */
    public static boolean hasLoadingItem(List<Sku> skus) {
        if (skus == null) return false;
        for (int i = 0; i < skus.size(); i++)
            if (skus.get(i).getSkuRowId() == Constants.VIEW_TYPE_ID_LOADING)
                return true;

        return false;
    }

    /**
     * Returns the site's location name, or the localized select text on a null list or a miss.
     */
    public static String getSiteNameById(List<Site> sites, int siteId, Context c) {
        if (sites != null)
            for (int i = 0; i < sites.size(); i++)
                if (sites.get(i).getRowId() == siteId)
                    return sites.get(i).getLocationName();

        return c.getString(R.string.select);
    }

    /**
     * Reads the currency from the private "UserDefaults" preferences, falling back to "AED" when
     * the key is absent.
     */
    public static String getCurrency(Context c) {
        // get Settings from shared pref
        SharedPreferences sharedPreferences = c.getSharedPreferences("UserDefaults", Context.MODE_PRIVATE);
        return sharedPreferences.getString("currencyType", "AED");
    }

    /**
     * Groups affix-label assets into categories keyed by location id, asset type id and
     * description, with a null or empty description counting as empty. A matching category gets
     * the asset appended; otherwise a new category takes the asset's location and type names and
     * its image paths. The given result list is extended in place and returned, so more assets can
     * be added to existing groups. Example: assets at location 5, type 2, with descriptions
     * "Desk", "Desk" and "" give two categories holding two assets and one.
     */
    public static List<AffixLabelAssetCategorized> categorizeAffixLabelAssets(List<AffixLabelAssetCategorized> result, List<AffixLabelAsset> assets) {
        if (result == null) result = new ArrayList<>();
        if (assets == null) return result;
        for (int i = 0; i < assets.size(); i++) {
            AffixLabelAsset asset = assets.get(i);
            String description = "";
            if (!Helper.isNullOrEmpty(asset.getDescription()))
                description = asset.getDescription();

            // The key is tested once here and looked up again for the position.
            // getCategorizedPosition uses the same key, so the index found is the matching
            // category.
            if (hasAlreadyThisCategory(result, asset.getLocationId(), (int) asset.getAssetTypeId(), description)) {
                // add to the existing category
                result.get(getCategorizedPosition(result,
                        asset.getLocationId(), (int) asset.getAssetTypeId(), description)).getAssets().add(asset);
            } else {
                // create category and add
                AffixLabelAssetCategorized category = new AffixLabelAssetCategorized();
                category.setLocationId(asset.getLocationId());
                category.setDesc(description);
                category.setItemTypeId((int) asset.getAssetTypeId());
                category.setLocationName(asset.getLocation());
                category.setItemTypeName(asset.getAssetType());

                // if it's empty, add image
                if (category.getImagePathList() == null || category.getImagePathList().isEmpty()) {
                    // Only when the category has no image paths does it take this asset's list;
                    // assets added to the group later do not change its images.
                    category.setImagePathList(asset.getImagePathList());
                }

                if (category.getAssets() == null) category.setAssets(new ArrayList<>());
                category.getAssets().add(asset);
                result.add(category);
            }
        }

        return result;
    }

    /**
     * Same grouping as the two-argument overload, but always starts from a new empty list.
     */
    public static List<AffixLabelAssetCategorized> categorizeAffixLabelAssets(List<AffixLabelAsset> assets) {
        List<AffixLabelAssetCategorized> result = new ArrayList<>();
        if (assets == null) return result;
        for (int i = 0; i < assets.size(); i++) {
            AffixLabelAsset asset = assets.get(i);
            String description = "";
            if (!Helper.isNullOrEmpty(asset.getDescription()))
                description = asset.getDescription();

            if (hasAlreadyThisCategory(result, asset.getLocationId(), (int) asset.getAssetTypeId(), description)) {
                // add to the existing category
                result.get(getCategorizedPosition(result,
                        asset.getLocationId(), (int) asset.getAssetTypeId(), description)).getAssets().add(asset);
            } else {
                // create category and add
                AffixLabelAssetCategorized category = new AffixLabelAssetCategorized();
                category.setLocationId(asset.getLocationId());
                category.setDesc(description);
                category.setItemTypeId((int) asset.getAssetTypeId());
                category.setLocationName(asset.getLocation());
                category.setItemTypeName(asset.getAssetType());

                // if it's empty, add image
                if (category.getImagePathList() == null || category.getImagePathList().isEmpty()) {
                    category.setImagePathList(asset.getImagePathList());
                }

                if (category.getAssets() == null) category.setAssets(new ArrayList<>());
                category.getAssets().add(asset);
                result.add(category);
            }
        }

        return result;
    }

    /**
     * Key test shared with getCategorizedPosition: location id, item type id and description, with
     * a null or empty stored description treated as empty.
     */
    public static boolean hasAlreadyThisCategory(List<AffixLabelAssetCategorized> categories, int locationId, int typeId, String description) {
        if (categories == null) return false;
        for (int i = 0; i < categories.size(); i++) {
            String desc = "";
            if (!Helper.isNullOrEmpty(categories.get(i).getDesc()))
                desc = categories.get(i).getDesc();

            if (categories.get(i).getLocationId() == locationId
                    && categories.get(i).getItemTypeId() == typeId
                    && desc.equals(description))
                return true;

        }

        return false;
    }

    /**
     * Returns the index of the matching category. A miss returns 0, so callers test
     * hasAlreadyThisCategory first.
     */
    public static int getCategorizedPosition(List<AffixLabelAssetCategorized> categories, int locationId, int typeId, String description) {
        if (categories == null || categories.size() <= 0) return 0;
        for (int i = 0; i < categories.size(); i++) {
            String desc = "";
            if (!Helper.isNullOrEmpty(categories.get(i).getDesc()))
                desc = categories.get(i).getDesc();

            if (categories.get(i).getLocationId() == locationId
                    && categories.get(i).getItemTypeId() == typeId
                    && desc.equals(description))
                return i;

        }

        return 0;
    }

    /**
     * Distinct item type ids in first-seen order, for example types 2, 5, 2 give [2, 5].
     */
    public static List<Integer> getCategoryLimitedIds(List<AffixLabelAssetCategorized> affixLabelAssetCategorizedList) {
        List<Integer> result = new ArrayList<>();
        if (affixLabelAssetCategorizedList == null) return result;
        for (int i = 0; i < affixLabelAssetCategorizedList.size(); i++)
            if (!result.contains(affixLabelAssetCategorizedList.get(i).getItemTypeId()))
                result.add(affixLabelAssetCategorizedList.get(i).getItemTypeId());

        return result;
    }

    /**
     * Each path becomes an image already marked synced, with that path as its server path.
     */
    public static List<AssetImage> imagePathListToAssetImages(List<String> imagePaths) {
        List<AssetImage> images = new ArrayList<>();
        if (imagePaths == null) return images;

        for (int i = 0; i < imagePaths.size(); i++) {
            AssetImage image = new AssetImage();
            image.setSynced(true);
            image.setPath(imagePaths.get(i));
            images.add(image);
        }

        return images;
    }

    /**
     * Reverse of imagePathListToAssetImages for synced images; the list must be non-null, since
     * toString is called on it for logging.
     */
    public static List<String> assetImagesToImagePathList(List<AssetImage> images) {
        List<String> imagePaths = new ArrayList<>();
        Helper.logDebug("DataHelper", "images are " + images.toString());
        for (int i = 0; i < images.size(); i++)
            // only synced images have a server path
            if (images.get(i).isSynced())
                imagePaths.add(images.get(i).getPath());

        return imagePaths;
    }

    /**
     * A null or empty status list counts as success, and so does any list holding a status with id
     * 1, even alongside other statuses.
     */
    public static boolean isSaveStatusSuccessful(List<SaveStatus> statuses) {
        if (statuses == null || statuses.size() <= 0) return true;
        for (int i = 0; i < statuses.size(); i++)
            if (statuses.get(i).getId() == 1)
                return true;

        return false;
    }

    /**
     * Keeps assets whose status list fails isSaveStatusSuccessful.
     */
    public static List<AffixLabelAsset> getAssetsWithErrors(List<AffixLabelAsset> affixLabelAssets) {
        List<AffixLabelAsset> assets = new ArrayList<>();
        if (affixLabelAssets == null) return assets;
        for (int i = 0; i < affixLabelAssets.size(); i++) {
            // if it has any error
            if (!isSaveStatusSuccessful(affixLabelAssets.get(i).getStatusList()))
                assets.add(affixLabelAssets.get(i));
        }

        return assets;
    }

    /**
     * True if at least one asset has a tag id entered.
     */
    public static boolean hasAnyEnteredTagId(List<AffixLabelAsset> assets) {
        if (assets == null) return false;
        for (int i = 0; i < assets.size(); i++)
            if (!Helper.isNullOrEmpty(assets.get(i).getTagId()))
                return true;

        return false;
    }

    /**
     * Keeps assets with a tag id entered. getValidAssetsIndexes returns their positions in the
     * same input list, so the two results line up entry by entry.
     */
    public static List<AffixLabelAsset> getValidAssetsToSaveAffix(List<AffixLabelAsset> affixAssets) {
        List<AffixLabelAsset> validTagIdAssets = new ArrayList<>();
        if (affixAssets == null) return validTagIdAssets;

        for (int i = 0; i < affixAssets.size(); i++)
            if (!Helper.isNullOrEmpty(affixAssets.get(i).getTagId()))
                validTagIdAssets.add(affixAssets.get(i));

        return validTagIdAssets;
    }

    /**
     * Positions of the assets with a tag id, in the same order getValidAssetsToSaveAffix keeps
     * them.
     */
    public static List<Integer> getValidAssetsIndexes(List<AffixLabelAsset> affixAssets) {
        List<Integer> validTagIdAssetIndexes = new ArrayList<>();
        if (affixAssets == null) return validTagIdAssetIndexes;

        for (int i = 0; i < affixAssets.size(); i++)
            if (!Helper.isNullOrEmpty(affixAssets.get(i).getTagId()))
                validTagIdAssetIndexes.add(i);

        return validTagIdAssetIndexes;
    }

    /**
     * Keeps assets whose own position is absent from the index list. i is boxed to Integer, so
     * contains tests membership of the value, not a position in the index list. The index list
     * must be non-null.
     */
    public static List<AffixLabelAsset> getNotSavedAssets(List<AffixLabelAsset> validTagIdAssets, List<Integer> validTagIdAssetsIndexes) {
        List<AffixLabelAsset> notSaved = new ArrayList<>();
        if (validTagIdAssets == null) return notSaved;
        for (int i = 0; i < validTagIdAssets.size(); i++)
            if (!validTagIdAssetsIndexes.contains(i))
                notSaved.add(validTagIdAssets.get(i));

        return notSaved;
    }

    /**
     * Status texts joined by newlines with none at the end; the single-line variant uses ", ".
     * Example: ["Tag exists", "Bad location"] gives "Tag exists\nBad location". A null list gives
     * "".
     */
    public static String getAssetSaveErrorMultiLine(List<SaveStatus> statuses) {
        String errorMessage = "";

        if (statuses == null) return errorMessage;

        for (int i = 0; i < statuses.size(); i++)
            if (i == statuses.size() - 1)
                errorMessage += statuses.get(i).getStatusText();
            else errorMessage += statuses.get(i).getStatusText() + "\n";

        return errorMessage;
    }

    /**
     * Same join with ", " between texts, for example "Tag exists, Bad location".
     */
    public static String getAssetSaveErrorSingleLine(List<SaveStatus> statuses) {
        String errorMessage = "";

        if (statuses == null) return errorMessage;

        for (int i = 0; i < statuses.size(); i++)
            if (i == statuses.size() - 1)
                errorMessage += statuses.get(i).getStatusText();
            else errorMessage += statuses.get(i).getStatusText() + ", ";

        return errorMessage;
    }

    /**
     * savedIndexes must line up with validAssets by position, as getValidAssetsIndexes provides.
     * For each successful asset at position i, savedIndexes.get(i) is taken, which maps it back to
     * its position in the full list.
     */
    public static List<Integer> successSavedAssetsIndexes(List<AffixLabelAsset> validAssets, List<Integer> savedIndexes) {
        List<Integer> finalSavedIndexes = new ArrayList<>();
        if (validAssets == null) return finalSavedIndexes;
        for (int i = 0; i < validAssets.size(); i++) {
            // if saved successfully
            if (isSaveStatusSuccessful(validAssets.get(i).getStatusList()))
                finalSavedIndexes.add(savedIndexes.get(i));
        }

        return finalSavedIndexes;
    }

    /**
     * One save request per asset in order; null gives an empty list.
     */
    public static List<RequestSaveAffixLabel> affixLabelsToRequest(List<AffixLabelAsset> assets) {
        List<RequestSaveAffixLabel> requestSaveAffixLabels = new ArrayList<>();
        if (assets == null) return requestSaveAffixLabels;
        for (int i = 0; i < assets.size(); i++)
            requestSaveAffixLabels.add(affixLabelToRequest(assets.get(i)));

        return requestSaveAffixLabels;
    }

    /**
     * Copies the asset's fields into a save request. The useful value and the asset type id are
     * narrowed to int by cast, and the ex fields map to field1 to field3.
     */
    public static RequestSaveAffixLabel affixLabelToRequest(AffixLabelAsset affixLabelAsset) {
        RequestSaveAffixLabel request = new RequestSaveAffixLabel();
        request.setAssetId(affixLabelAsset.getAssetId());
        request.setAssetType(affixLabelAsset.getAssetType());
        request.setAssetTypeId((int) affixLabelAsset.getAssetTypeId());
        request.setAttributes(affixLabelAsset.getAttributes());
        request.setAvailabilityId(affixLabelAsset.getAvailabilityId());
        request.setAvailabilityReasonId(affixLabelAsset.getAvailabilityReasonId());
        request.setCategoryId(affixLabelAsset.getCategoryId());
        request.setColor(affixLabelAsset.getColor());
        request.setDescription(affixLabelAsset.getDescription());
        request.setField1(affixLabelAsset.getExField1());
        request.setField2(affixLabelAsset.getExField2());
        request.setField3(affixLabelAsset.getExField3());
        request.setImagePathList(affixLabelAsset.getImagePathList());
        request.setItemConditionId(affixLabelAsset.getItemConditionId());
        request.setItemRowId(affixLabelAsset.getItemRowId());
        request.setLatitude(affixLabelAsset.getLatitude());
        request.setLongitude(affixLabelAsset.getLongitude());
        request.setLocation(affixLabelAsset.getLocation());
        request.setLocationId(affixLabelAsset.getLocationId());
        request.setMacAddress(affixLabelAsset.getMacAddress());
        request.setManufacturer(affixLabelAsset.getManufacturer());
        request.setModel(affixLabelAsset.getModel());
        request.setTagId(affixLabelAsset.getTagId());
        request.setSerialNo(affixLabelAsset.getSerialNo());
        request.setStatus(affixLabelAsset.getStatus());
        request.setUseful((int) affixLabelAsset.getUsedful());
        request.setUsefulTypeId(affixLabelAsset.getUsedfulTypeId());
        request.setRefId(affixLabelAsset.getRefId());

        return request;
    }

    /**
     * Position of the asset within the category, matched by item row id. It returns -1 when the
     * category or its asset list is null or empty, or when nothing matches.
     */
    public static int getAssetIndexInCategory(AffixLabelAssetCategorized lastCategorized, AffixLabelAsset affixLabelAsset) {
        if (lastCategorized == null || lastCategorized.getAssets() == null || lastCategorized.getAssets().size() == 0)
            return -1;
        List<AffixLabelAsset> assets = lastCategorized.getAssets();
        Helper.logDebug("DataHelper", "inside get Asset index in category, assets are " + assets.toString());
        Helper.logDebug("DataHelper", "inside get Asset index in category, asset row id is " + affixLabelAsset.getItemRowId());
        for (int i = 0; i < assets.size(); i++)
            if (assets.get(i).getItemRowId() == affixLabelAsset.getItemRowId())
                return i;

        return -1;
    }

    /**
     * Matches a category by item type, location and description, with null or empty descriptions
     * treated as empty. A miss returns -1, and the list must be non-null.
     */
    public static int getCategoryPositionByCategory(List<AffixLabelAssetCategorized> affixLabelAssetCategorizedList, AffixLabelAssetCategorized affixLabelAssetCategorized) {
        for (int i = 0; i < affixLabelAssetCategorizedList.size(); i++) {
            String affixAssetDesc = "";
            if (!Helper.isNullOrEmpty(affixLabelAssetCategorizedList.get(i).getDesc()))
                affixAssetDesc = affixLabelAssetCategorizedList.get(i).getDesc();

            String desc = "";
            if (!Helper.isNullOrEmpty(affixLabelAssetCategorized.getDesc()))
                desc = affixLabelAssetCategorized.getDesc();

            if (affixLabelAssetCategorizedList.get(i).getItemTypeId() == affixLabelAssetCategorized.getItemTypeId() &&
                    affixLabelAssetCategorizedList.get(i).getLocationId() == affixLabelAssetCategorized.getLocationId() &&
                    affixAssetDesc.equals(desc))
                return i;
        }

        return -1;
    }

    /**
     * Any asset holding at least one local image means there is still something to upload.
     */
    public static boolean hasAnyNotSyncedImage(List<AffixLabelAsset> assets) {
        if (assets == null || assets.size() == 0) return false;
        for (int i = 0; i < assets.size(); i++)
            if (assets.get(i).getLocalImages() != null && assets.get(i).getLocalImages().size() > 0)
                return true;

        return false;
    }

    /**
     * Keeps assets with at least one local image; the list must be non-null.
     */
    public static List<AffixLabelAsset> getAssetsWithLocalImages(List<AffixLabelAsset> saveAssets) {
        List<AffixLabelAsset> assetsWithLocalImages = new ArrayList<>();
        for (int i = 0; i < saveAssets.size(); i++)
            if (saveAssets.get(i).getLocalImages() != null && saveAssets.get(i).getLocalImages().size() > 0)
                assetsWithLocalImages.add(saveAssets.get(i));

        return assetsWithLocalImages;
    }

    /**
     * True while the asset has more local images than have been uploaded so far. Example: 3 local
     * images with currentUploadSize 2 gives true, and with 3 gives false.
     */
    public static boolean hasStillImagesToUpload(AffixLabelAsset asset, int currentUploadSize) {
        return asset.getLocalImages() != null && asset.getLocalImages().size() > 0 &&
                asset.getLocalImages().size() > currentUploadSize;
    }

    /**
     * Returns the stored local image list of the asset with the same item row id. A miss or a null
     * list returns a new empty list.
     */
    public static List<AssetImage> getLocalImages(List<AffixLabelAsset> affixLabelAssets, AffixLabelAsset asset) {
        if (affixLabelAssets == null) return new ArrayList<>();
        for (int i = 0; i < affixLabelAssets.size(); i++)
            if (affixLabelAssets.get(i).getItemRowId() == asset.getItemRowId())
                return affixLabelAssets.get(i).getLocalImages();

        return new ArrayList<>();
    }

    /**
     * True if an attribute with the row id is present.
     */
    public static boolean alreadyHasThisAttribute(List<Attribute> attributes, int attributeRowId) {
        if (attributes == null) return false;
        for (int i = 0; i < attributes.size(); i++)
            if (attributes.get(i).getRowId() == attributeRowId)
                return true;

        return false;
    }

    /**
     * Index of the attribute with the row id, or -1.
     */
    public static int getThisAttributePosition(List<Attribute> attributes, int attributeRowId) {
        if (attributes == null) return -1;
        for (int i = 0; i < attributes.size(); i++)
            if (attributes.get(i).getRowId() == attributeRowId)
                return i;

        return -1;
    }

    /**
     * Sums the asset counts of all categories. Every category's asset list must be non-null here,
     * unlike getAssetsFromCategories, which skips null lists.
     */
    public static int getAssetsSizeFromCategories(List<AffixLabelAssetCategorized> list) {
        if (list == null) return 0;
        int assetsSize = 0;
        for (int i = 0; i < list.size(); i++)
            assetsSize += list.get(i).getAssets().size();

        return assetsSize;
    }

    /**
     * Concatenates every category's assets in category order, skipping null lists.
     */
    public static List<AffixLabelAsset> getAssetsFromCategories(List<AffixLabelAssetCategorized> categories) {
        List<AffixLabelAsset> assets = new ArrayList<>();

        if (categories == null) return assets;

        for (int i = 0; i < categories.size(); i++) {
            if (categories.get(i).getAssets() == null) continue;

            assets.addAll(categories.get(i).getAssets());
        }

        return assets;
    }

    /**
     * Removes from the list every asset in the category's group and keeps the others in order. An
     * asset is dropped only when its type id, location id and description, with null or empty
     * treated as empty, all match. The list is cleared and refilled, so the caller's reference
     * stays valid.
     */
    public static void removeAssetsByCategory(List<AffixLabelAsset> affixLabelAssets, AffixLabelAssetCategorized affixLabelAssetCategorized) {
        List<AffixLabelAsset> tempAffixLabelAssets = new ArrayList<>();
        if (affixLabelAssets == null) return;
        for (int i = 0; i < affixLabelAssets.size(); i++) {
            String affixAssetDesc = "";
            if (!Helper.isNullOrEmpty(affixLabelAssets.get(i).getDescription()))
                affixAssetDesc = affixLabelAssets.get(i).getDescription();

            String desc = "";
            if (!Helper.isNullOrEmpty(affixLabelAssetCategorized.getDesc()))
                desc = affixLabelAssetCategorized.getDesc();

            if (affixLabelAssets.get(i).getAssetTypeId() != affixLabelAssetCategorized.getItemTypeId() ||
                    affixLabelAssets.get(i).getLocationId() != affixLabelAssetCategorized.getLocationId() ||
                    !affixAssetDesc.equals(desc))
                tempAffixLabelAssets.add(affixLabelAssets.get(i));
        }

        // clear up affixes
        affixLabelAssets.clear();

        affixLabelAssets.addAll(tempAffixLabelAssets);
    }

    /**
     * Counts assets whose joined status text is neither empty nor "ok" in any letter case.
     * Example: statuses ["OK"] become "ok" after lower-casing and are not counted, while ["OK",
     * "Duplicate"] join to "OK\nDuplicate" and are counted.
     */
    public static int getErrorCount(List<AffixLabelAsset> validAssets) {
        if (validAssets == null) return 0;
        int errorCount = 0;
        for (int i = 0; i < validAssets.size(); i++) {
            String assetSaveErrorMultiLine = getAssetSaveErrorMultiLine(validAssets.get(i).getStatusList());
            if (!assetSaveErrorMultiLine.toLowerCase().equals("ok") && !assetSaveErrorMultiLine.isEmpty())
                errorCount += 1;
        }

        return errorCount;
    }

    /**
     * Index of the first asset that fails the same test getErrorCount uses, or -1.
     */
    public static int getErrorAssetPosition(List<AffixLabelAsset> affixLabelAssets) {
        if (affixLabelAssets == null) return -1;
        for (int i = 0; i < affixLabelAssets.size(); i++) {
            String assetSaveErrorMultiLine = getAssetSaveErrorMultiLine(affixLabelAssets.get(i).getStatusList());
            if (!assetSaveErrorMultiLine.toLowerCase().equals("ok") && !assetSaveErrorMultiLine.isEmpty())
                return i;
        }
        return -1;
    }

    /**
     * Maps "sent", "return" and "warranty" to their titles; any other type falls back to the
     * sent-date title. A null type throws NullPointerException from the string switch.
     */
    public static String getDlgDateTitleByType(String type, Context c) {
        switch (type) {
            case "sent":
                return c.getString(R.string.sent_date);

            case "return":
                return c.getString(R.string.return_due_date);

            case "warranty":
                return c.getString(R.string.wo_warranty_end_date);
        }

        return c.getString(R.string.sent_date);
    }

    /**
     * Compares counts only, with a null list counting as 0.
     */
    public static boolean areTechnicianCountTheSame(
            List<Technician2> currentTechnicians,
            List<Technician2> remoteTechnicians) {
        int currentSize = currentTechnicians == null ? 0 : currentTechnicians.size();
        int remoteSize = remoteTechnicians == null ? 0 : remoteTechnicians.size();

        return currentSize == remoteSize;
    }

    /**
     * Same members in any order, checked with containsAll in both directions. Matching relies on
     * Technician2 equality, which is reference equality unless that class overrides equals.
     */
    public static boolean areTechniciansTheSame(List<Technician2> currentTechnicians, List<Technician2> remoteTechnicians) {
        if (currentTechnicians == null && remoteTechnicians == null) return true;
        if (currentTechnicians == null || remoteTechnicians == null) return false;
        if (currentTechnicians.size() != remoteTechnicians.size()) return false;

        if (!currentTechnicians.containsAll(remoteTechnicians) || !remoteTechnicians.containsAll(currentTechnicians))
            return false;

        return true;
    }

    // today at 00:01
    public static long getMinLimitWorkOrderTime() {
        // Returns today's date in the device time zone with the time set to one minute past
        // midnight, in milliseconds.
        GregorianCalendar todayDate = new GregorianCalendar();
        todayDate.setTime(new Date());
        todayDate.set(Calendar.MILLISECOND, 0);
        todayDate.set(Calendar.SECOND, 0);
        todayDate.set(Calendar.MINUTE, 1);
        // HOUR is set before HOUR_OF_DAY. The later HOUR_OF_DAY value of 0 is the one the calendar
        // uses, so the time resolves to 00:01.
        todayDate.set(Calendar.HOUR, 0);
        todayDate.set(Calendar.HOUR_OF_DAY, 0);
        return todayDate.getTimeInMillis();
    }

    /**
     * Copies row id and file type every time, and each text field only when it is not empty, so
     * missing fields keep the attachment's defaults.
     */
    public static Attachment taskAttachmentToAttachment(TaskAttachment temp) {
        Attachment attachment = new Attachment();
        attachment.setRowId(temp.getRowId());
        attachment.setFileTypeId(temp.getFileTypeId());
        if (!Helper.isNullOrEmpty(temp.getModifiedDate()))
            attachment.setModifiedDate(temp.getModifiedDate());
        if (!Helper.isNullOrEmpty(temp.getFileTypeName()))
            attachment.setFileTypeName(temp.getFileTypeName());
        if (!Helper.isNullOrEmpty(temp.getExtension()))
            attachment.setExtension(temp.getExtension());
        if (!Helper.isNullOrEmpty(temp.getFileName()))
            attachment.setFileName(temp.getFileName());
        if (!Helper.isNullOrEmpty(temp.getLocalPath()))
            attachment.setLocalPath(temp.getLocalPath());

        return attachment;
    }

    /**
     * Default sort: category first, no second sort type, and both orders A to Z.
     */
    public static Sort getDefaultSort() {
        return new Sort(Constants.SORT_TYPE_CATEGORY, Constants.SORT_TYPE_NOT_SELECTED, Constants.SORT_ORDER_A_Z, Constants.SORT_ORDER_A_Z);
    }

    /**
     * Same as getDefaultSort but with no first sort type either.
     */
    public static Sort getDefaultSortNotSelected() {
        return new Sort(Constants.SORT_TYPE_NOT_SELECTED, Constants.SORT_TYPE_NOT_SELECTED, Constants.SORT_ORDER_A_Z, Constants.SORT_ORDER_A_Z);
    }

    /**
     * Sets the view type on every asset in place and returns the same list; null comes back as
     * null.
     */
    public static List<Asset> setViewTypeToAllAssets(List<Asset> assets, int viewType) {
        if (assets == null) return assets;
        for (int i = 0; i < assets.size(); i++)
            assets.get(i).setViewType(viewType);

        return assets;
    }

    /**
     * Picks the label from the first id that is set, checked in the order person, vendor, project,
     * so a person id takes priority over the others. None set gives an empty string.
     */
    public static String getCheckoutToName(CheckOutDetails checkOutDetails, Context c) {
        if (checkOutDetails == null) return "";
        if (!Helper.isNullOrEmpty(checkOutDetails.getPersonEmployeeRowId()))
            return c.getString(R.string.user__);
        else if (!Helper.isNullOrEmpty(checkOutDetails.getVendorRowId()))
            return c.getString(R.string.customer__);
        else if (!Helper.isNullOrEmpty(checkOutDetails.getProjectDetailsRowId()))
            return c.getString(R.string.project__);

        return "";
    }

    /**
     * Success only when exactly one status comes back and its code equals Constants.RESPONSE_OK;
     * an empty list or several statuses count as failure.
     */
    public static boolean isUpdateAssetStatusSuccessful(List<AssetUpdateStatus> assetUpdateStatuses) {
        if (assetUpdateStatuses == null) return false;
        if (assetUpdateStatuses.size() != 1) return false;

        return assetUpdateStatuses.get(0).getCode() == Constants.RESPONSE_OK;
    }

    /**
     * Joins the status messages with newlines and no trailing newline, the same pattern as
     * getInvalidAssetMessage.
     */
    public static String getUpdateAssetStatusErrorMessage(List<AssetUpdateStatus> assetUpdateStatuses) {
        String message = "";
        if (assetUpdateStatuses == null) return message;

        for (int i = 0; i < assetUpdateStatuses.size(); i++) {
            if (i == 0 && assetUpdateStatuses.size() == 1)
                message += assetUpdateStatuses.get(i).getMessage();
            else if (i == 0) message += assetUpdateStatuses.get(i).getMessage() + "\n";
            else if (i == assetUpdateStatuses.size() - 1)
                message += assetUpdateStatuses.get(i).getMessage();
            else message += assetUpdateStatuses.get(i).getMessage() + "\n";
        }

        return message;
    }

    /**
     * Fills each category attribute with the value from the asset attribute whose specification
     * row id equals its row id, and returns the category attributes in order. The category objects
     * themselves are changed. When several asset attributes match, the last one wins; unmatched
     * category attributes keep their values. Both lists must be non-null.
     */
    public static List<Attribute> joinAttributes(List<Attribute> categoryAttributes,
                                                 List<Attribute> assetAttributes) {
        List<Attribute> result = new ArrayList<>();

        // join two list
        for (int i = 0; i < categoryAttributes.size(); i++) {
            Attribute category = categoryAttributes.get(i);
            for (int j = 0; j < assetAttributes.size(); j++) {
                Attribute asset = assetAttributes.get(j);
                if (category.getRowId() == asset.getSpecificationRowId()) {
                    Helper.logDebug("DataHelper", "same row id, " + category.getRowId());
                    category.setSpecificationValueRowId(asset.getAttributeValueRowId());
                    category.setSpecificationValue(asset.getValue());
                }
            }

            // add this category attribute
            result.add(category);
        }

        Helper.logDebug("DataHelper", "attributes are " + result.toString());
        return result;
    }

    /**
     * Index of the asset with the item row id, or -1.
     */
    public static int getAssetPosition(List<Asset> assets, int assetRowId) {
        if (assets != null)
            for (int i = 0; i < assets.size(); i++)
                if (assets.get(i).getItemRowId() == assetRowId)
                    return i;

        return -1;
    }

    /**
     * Index of the sensor type with the id, or -1 for a miss or null.
     */
    public static int getSensorPositionById(List<SensorType> sensorTypes, int sensorTypeId) {
        if (sensorTypes == null) return -1;
        for (int i = 0; i < sensorTypes.size(); i++)
            if (sensorTypes.get(i).getSensorTypeId() == sensorTypeId)
                return i;

        return -1;
    }

    /**
     * 1-based position that matches the ids from sensorValuesToSimpleItems; 0 means not found.
     */
    public static int getSensorValuePositionByName(List<String> sensorValues, String sensorValueString) {
        if (sensorValues != null)
            for (int i = 0; i < sensorValues.size(); i++)
                if (Helper.areTwoStringsTheSame(sensorValues.get(i), sensorValueString))
                    return (i + 1);

        return 0;
    }

    /**
     * Index of the first attached sensor flagged as default, or -1.
     */
    public static int getDefaultSensorPosition(List<SensorAttached> sensorsAttached) {
        if (sensorsAttached == null) return -1;
        for (int i = 0; i < sensorsAttached.size(); i++)
            if (sensorsAttached.get(i).isDefault())
                return i;

        return -1;
    }

    /**
     * True if any item's name equals the localized select text.
     */
    public static boolean haveSimpleItemsSelectItem(List<SimpleItem> simpleItems, Context c) {
        if (simpleItems == null) return false;

        String selectString = c.getString(R.string.select);

        for (int i = 0; i < simpleItems.size(); i++)
            if (Helper.areTwoStringsTheSame(simpleItems.get(i).getName(), selectString))
                return true;

        return false;
    }

    /**
     * Keeps only sensor types reporting isActive, in order.
     */
    public static List<SensorType> getActiveSensorTypes(List<SensorType> sensorTypesTotal) {
        List<SensorType> sensorTypes = new ArrayList<>();

        if (sensorTypesTotal == null) return sensorTypes;

        for (int i = 0; i < sensorTypesTotal.size(); i++)
            if (sensorTypesTotal.get(i).isActive())
                sensorTypes.add(sensorTypesTotal.get(i));

        return sensorTypes;
    }

    /**
     * Keeps items whose public IsValid field is true.
     */
    public static List<TransferOutItem> getValidTransferOutItems(List<TransferOutItem> transferOutItemList) {
        List<TransferOutItem> result = new ArrayList<>();

        if (transferOutItemList == null) return result;

        for (int i = 0; i < transferOutItemList.size(); i++)
            if (transferOutItemList.get(i).IsValid)
                result.add(transferOutItemList.get(i));

        return result;
    }

    /**
     * Starts DashboardActivity with the URL and title passed as the "dashboard-url" and
     * "dashboard-title" extras.
     */
    public static void intentToWebView(String url, String title, Context c) {
        Intent intent = new Intent(c, DashboardActivity.class);
        intent.putExtra("dashboard-url", url);
        intent.putExtra("dashboard-title", title);
        c.startActivity(intent);
    }

    /**
     * Admin and global users get the same list object back. For other users, each site is kept
     * only when siteIds.contains reports its row id as present; in that branch the site list must
     * be non-null.
     */
    public static List<Site> getLimitedSites(List<Site> sites, Context c) {
        List<Site> limitedSites = new ArrayList<>();

        if (SharedPref.isAdmin(c) || SharedPref.isGlobal(c)) return sites;

        List<Integer> siteIds = SharedPref.getSites(c);

        for (int i = 0; i < sites.size(); i++)
            if (siteIds.contains(sites.get(i).getRowId()))
                limitedSites.add(sites.get(i));

        return limitedSites;
    }

    /**
     * Ids of the trees in order; the list must be non-null.
     */
    public static List<Integer> getTreeItemIds(List<TreeItem> selectedTrees) {
        List<Integer> ids = new ArrayList<>();
        for (int i = 0; i < selectedTrees.size(); i++)
            ids.add(selectedTrees.get(i).getId());

        return ids;
    }

    /**
     * Uses the model User, whose value is already numeric, so nothing is parsed.
     */
    public static List<SimpleItem> usersToSimpleItems(List<com.valtarex.models.User> users) {
        List<SimpleItem> simpleItems = new ArrayList<>();
        if (users == null) return simpleItems;
        for (int i = 0; i < users.size(); i++)
            simpleItems.add(new SimpleItem(users.get(i).getValue(), users.get(i).getText()));

        return simpleItems;
    }

    /**
     * Pairs each reason's row id with its name.
     */
    public static List<SimpleItem> checkOutReasonsToSimpleItems(List<CheckOutReason> checkOutReasons) {
        List<SimpleItem> simpleItems = new ArrayList<>();
        if (checkOutReasons == null) return simpleItems;
        for (int i = 0; i < checkOutReasons.size(); i++)
            simpleItems.add(new SimpleItem(checkOutReasons.get(i).getRowId(), checkOutReasons.get(i).getCheckOutReasonName()));

        return simpleItems;
    }

    /**
     * Groups invalid check-out items by location, item type, description and error message, so the
     * same kind of item failing for two reasons lands in two groups. A new group takes the item's
     * type and location names, its error and its image.
     */
    public static List<ItemCheckInOutCategory> categorizeCheckOutInvalidItems(List<ItemCheckInOut> items) {
        List<ItemCheckInOutCategory> result = new ArrayList<>();
        if (items == null) return result;
        for (int i = 0; i < items.size(); i++) {
            ItemCheckInOut item = items.get(i);
            String description = "";
            if (!Helper.isNullOrEmpty(item.getDescription()))
                description = item.getDescription();

            String error = "";
            if (!Helper.isNullOrEmpty(item.getInvalidMessage()))
                error = item.getInvalidMessage();

            if (hasAlreadyThisCategory(result, item.getCurrentLocationId(), item.getItemTypeId(), description, item.getInvalidMessage())) {
                // add to the existing category
                result.get(getCategorizedPosition(result,
                        item.getCurrentLocationId(), item.getItemTypeId(), description, error)).getAssets().add(item);
            } else {
                // create category and add
                ItemCheckInOutCategory category = new ItemCheckInOutCategory();
                category.setDescription(description);
                category.setCategoryId(item.getItemTypeId());
                category.setCategoryName(item.getItemType());
                category.setLocationId(item.getCurrentLocationId());
                category.setLocationName(item.getCurrentLocation());
                category.setError(item.getInvalidMessage());
                category.setImage(item.getImage());

                if (category.getAssets() == null) category.setAssets(new ArrayList<>());
                category.getAssets().add(item);
                result.add(category);
            }
        }

        return result;
    }

    /**
     * Check-out overload of the category test; descriptions and errors are compared through
     * Helper.areTwoStringsTheSame.
     */
    public static boolean hasAlreadyThisCategory(List<ItemCheckInOutCategory> categories, int locationId, int typeId, String description, String error) {
        if (categories != null)
            for (int i = 0; i < categories.size(); i++)
                if (categories.get(i).getLocationId() == locationId
                        && categories.get(i).getCategoryId() == typeId
                        && Helper.areTwoStringsTheSame(categories.get(i).getDescription(), description)
                        && Helper.areTwoStringsTheSame(categories.get(i).getError(), error))
                    return true;

        return false;
    }

    /**
     * Same four-part key test for invalid disposal categories.
     */
    public static boolean hasAlreadyThisDisposalInvalidCategory(List<DisposalItemInvalidCategory> categories, int locationId, int typeId, String description, String error) {
        if (categories != null)
            for (int i = 0; i < categories.size(); i++)
                if (categories.get(i).getLocationId() == locationId
                        && categories.get(i).getCategoryId() == typeId
                        && Helper.areTwoStringsTheSame(categories.get(i).getDescription(), description)
                        && Helper.areTwoStringsTheSame(categories.get(i).getError(), error))
                    return true;

        return false;
    }

    /**
     * Three-part key test for valid disposal categories, without the error.
     */
    public static boolean hasAlreadyThisDisposalValidCategory(List<DisposalItemValidCategory> categories, int locationId, int typeId, String description) {
        if (categories != null)
            for (int i = 0; i < categories.size(); i++)
                if (categories.get(i).getLocationId() == locationId
                        && categories.get(i).getCategoryId() == typeId
                        && Helper.areTwoStringsTheSame(categories.get(i).getDescription(), description))
                    return true;

        return false;
    }

    /**
     * Stored descriptions that are null or empty compare as empty; a miss returns 0.
     */
    public static int getCategorizedPosition(List<ItemCheckInOutCategory> categories, int locationId, int typeId, String description, String error) {
        if (categories == null || categories.size() <= 0) return 0;
        for (int i = 0; i < categories.size(); i++) {
            String desc = "";
            if (!Helper.isNullOrEmpty(categories.get(i).getDescription()))
                desc = categories.get(i).getDescription();

            if (categories.get(i).getLocationId() == locationId
                    && categories.get(i).getCategoryId() == typeId
                    && desc.equals(description)
                    && Helper.areTwoStringsTheSame(categories.get(i).getError(), error))
                return i;

        }

        return 0;
    }

    /**
     * Disposal form of the same position search; a miss returns 0.
     */
    public static int getCategorizedDisposalInvalidPosition(List<DisposalItemInvalidCategory> categories, int locationId, int typeId, String description, String error) {
        if (categories == null || categories.size() <= 0) return 0;
        for (int i = 0; i < categories.size(); i++) {
            String desc = "";
            if (!Helper.isNullOrEmpty(categories.get(i).getDescription()))
                desc = categories.get(i).getDescription();

            if (categories.get(i).getLocationId() == locationId
                    && categories.get(i).getCategoryId() == typeId
                    && desc.equals(description)
                    && Helper.areTwoStringsTheSame(categories.get(i).getError(), error))
                return i;

        }

        return 0;
    }

    /**
     * Position search for valid disposal categories, without the error; a miss returns 0.
     */
    public static int getCategorizedDisposalValidPosition(List<DisposalItemValidCategory> categories, int locationId, int typeId, String description) {
        if (categories == null || categories.size() <= 0) return 0;
        for (int i = 0; i < categories.size(); i++) {
            String desc = "";
            if (!Helper.isNullOrEmpty(categories.get(i).getDescription()))
                desc = categories.get(i).getDescription();

            if (categories.get(i).getLocationId() == locationId
                    && categories.get(i).getCategoryId() == typeId
                    && desc.equals(description))
                return i;

        }

        return 0;
    }

    /**
     * Returns the contents of scans with type 1; getScannedTagIds takes type 2.
     */
    public static List<String> getScannedAssetIds(List<ScanContent> scanContents) {
        List<String> ids = new ArrayList<>();
        if (scanContents == null) return ids;
        for (int i = 0; i < scanContents.size(); i++)
            if (scanContents.get(i).getType() == 1)
                ids.add(scanContents.get(i).getContent());

        return ids;
    }

    /**
     * Returns the contents of scans with type 2.
     */
    public static List<String> getScannedTagIds(List<ScanContent> scanContents) {
        List<String> ids = new ArrayList<>();
        if (scanContents == null) return ids;
        for (int i = 0; i < scanContents.size(); i++)
            if (scanContents.get(i).getType() == 2)
                ids.add(scanContents.get(i).getContent());

        return ids;
    }

    /**
     * Exact item id match; every item's id must be non-null.
     */
    public static int getAssetPositionByAssetId(List<ItemCheckInOut> assets, String assetId) {
        if (assets != null)
            for (int i = 0; i < assets.size(); i++)
                if (assets.get(i).getItemId().equals(assetId))
                    return i;

        return -1;
    }

    // return positive position
    public static int getScannedContentPosition(List<ScanContent> totalScanContents, String assetId, String tagId) {
        if (totalScanContents != null)
            for (int i = 0; i < totalScanContents.size(); i++) {
                if (totalScanContents.get(i).getType() == 1)
                    if (totalScanContents.get(i).getContent().equals(assetId))
                        return i;

                if (totalScanContents.get(i).getType() == 2)
                    if (totalScanContents.get(i).getContent().equals(tagId))
                        return i;
            }

        return -1;
    }

    /**
     * Index of the item with the row id, or -1.
     */
    public static int getCheckoutItemPositionByRowId(List<ItemCheckInOut> checkInOuts, int rowId) {
        if (checkInOuts == null) return -1;
        for (int i = 0; i < checkInOuts.size(); i++)
            if (checkInOuts.get(i).getItemRowId() == rowId)
                return i;

        return -1;
    }

    /**
     * One mocked item per check-out item; null gives an empty list.
     */
    public static List<MockedItemCheckInOut> mockItemsCheckout(List<ItemCheckInOut> checkInOuts) {
        List<MockedItemCheckInOut> result = new ArrayList<>();

        if (checkInOuts == null) return result;

        for (int i = 0; i < checkInOuts.size(); i++)
            result.add(mockItemCheckout(checkInOuts.get(i)));

        return result;
    }

    /**
     * Builds the check-out payload for one item. The condition id goes through its text form to
     * become a Double, so 4 becomes 4.0, while a zero condition id and a zero reading become null.
     */
    public static MockedItemCheckInOut mockItemCheckout(ItemCheckInOut checkInOut) {
        MockedItemCheckInOut result = new MockedItemCheckInOut();

        if (checkInOut == null) return result;

        result.setStatusId(checkInOut.getStatusId());
        result.setItemRowId(checkInOut.getItemRowId());
        // if it's equal to zero, send null, otherwise, send value
        result.setConditionId(checkInOut.getConditionId() == 0 ? null : Double.parseDouble(String.valueOf(checkInOut.getConditionId())));
        result.setCurrentReading(checkInOut.getCurrentReading() == 0 ? null : checkInOut.getCurrentReading());
        result.setAttributes(mockItemCheckoutAttributes(checkInOut.getAttributes()));

        return result;
    }

    /**
     * One mocked attribute per attribute; null gives an empty list.
     */
    public static List<MockedItemCheckoutAttribute> mockItemCheckoutAttributes(List<CheckInOutAttribute> attributes) {
        List<MockedItemCheckoutAttribute> mockedItemCheckouts = new ArrayList<>();
        if (attributes == null) return mockedItemCheckouts;

        for (int i = 0; i < attributes.size(); i++)
            mockedItemCheckouts.add(mockItemCheckoutAttribute(attributes.get(i)));

        return mockedItemCheckouts;
    }

    /**
     * Copies the attribute's id into type id, along with its value and value row id; a null
     * attribute gives an empty mocked attribute.
     */
    public static MockedItemCheckoutAttribute mockItemCheckoutAttribute(CheckInOutAttribute checkInOutAttribute) {
        MockedItemCheckoutAttribute result = new MockedItemCheckoutAttribute();

        if (checkInOutAttribute == null) return result;

        result.setTypeId(checkInOutAttribute.getId());
        result.setValue(checkInOutAttribute.getValue());
        result.setValueRowId(checkInOutAttribute.getValueRowId());

        return result;
    }

    /**
     * The sku image's url becomes the path, and its own path becomes the local path, as empty text
     * when missing. Images are marked synced only when isSynced is true; otherwise the flag keeps
     * its default.
     */
    public static List<AssetImage> skuImagesToAssetImages(List<SkuImage> images, boolean isSynced) {
        List<AssetImage> assetImages = new ArrayList<>();
        if (images == null) return assetImages;

        for (int i = 0; i < images.size(); i++) {
            AssetImage assetImage = new AssetImage();
            assetImage.setPath(images.get(i).getUrl());
            assetImage.setRowId(images.get(i).getImageRowId());
            assetImage.setLocalPath(Helper.isNullOrEmpty(images.get(i).getPath()) ? "" : images.get(i).getPath());
            if (isSynced)
                assetImage.setSynced(true);

            assetImages.add(assetImage);
        }

        return assetImages;
    }

    /**
     * Relative thumbnail URL with a fixed height of 200. For example, 42 gives
     * "apiv2/Download/GetThumbnail?id=42&h=200", and getSyncedImagePath can prefix it with a
     * server address.
     */
    public static String getSyncedSkuImageUrlByRowId(int mImageRowId) {
        return String.format(Locale.US, "apiv2/Download/GetThumbnail?id=%d&h=200", mImageRowId);
    }

    /**
     * Groups invalid disposal items by current location, category, description and error text, in
     * the same way as categorizeCheckOutInvalidItems.
     */
    public static List<DisposalItemInvalidCategory> categorizeDisposalInvalidItems(List<DisposalItem> items) {
        List<DisposalItemInvalidCategory> result = new ArrayList<>();
        if (items == null) return result;
        for (int i = 0; i < items.size(); i++) {
            DisposalItem item = items.get(i);
            String description = "";
            if (!Helper.isNullOrEmpty(item.getDescription()))
                description = item.getDescription();

            String error = "";
            if (!Helper.isNullOrEmpty(item.getInvalidMessage()))
                error = item.getInvalidMessage();

            if (hasAlreadyThisDisposalInvalidCategory(result, item.getCurrentLocationRowId(), item.getCategoryRowId(), description, item.getInvalidMessage())) {
                // add to the existing category
                result.get(getCategorizedDisposalInvalidPosition(result,
                        item.getCurrentLocationRowId(), item.getCategoryRowId(), description, error)).getItems().add(item);
            } else {
                // create category and add
                DisposalItemInvalidCategory category = new DisposalItemInvalidCategory();
                category.setDescription(description);
                category.setCategoryId(item.getCategoryRowId());
                category.setCategoryName(item.getCategory());
                category.setLocationId(item.getCurrentLocationRowId());
                category.setLocationName(item.getCurrentLocationName());
                category.setError(item.getInvalidMessage());

                if (category.getItems() == null) category.setItems(new ArrayList<>());
                category.getItems().add(item);
                result.add(category);
            }
        }

        return result;
    }

    /**
     * Groups valid disposal items by location, category and description. Whenever an item joins a
     * group, hasKit is recomputed from all of that group's items, so the flag is true once any
     * member has a kit.
     */
    public static List<DisposalItemValidCategory> categorizeDisposalValidItems(List<DisposalItem> items) {
        List<DisposalItemValidCategory> result = new ArrayList<>();
        if (items == null) return result;
        for (int i = 0; i < items.size(); i++) {
            DisposalItem item = items.get(i);
            String description = "";
            if (!Helper.isNullOrEmpty(item.getDescription()))
                description = item.getDescription();

            if (hasAlreadyThisDisposalValidCategory(result, item.getCurrentLocationRowId(), item.getCategoryRowId(), description)) {
                int position = getCategorizedDisposalValidPosition(result,
                        item.getCurrentLocationRowId(), item.getCategoryRowId(), description);
                // add to the existing category
                result.get(position).getItems().add(item);
                // Recomputing over the whole group keeps the flag correct no matter where in the
                // group the kit item appears.
                result.get(position).setHasKit(hasDisposalAssetsAnyKit(result.get(position).getItems()));
            } else {
                // create category and add
                DisposalItemValidCategory category = new DisposalItemValidCategory();
                category.setDescription(description);
                category.setCategoryId(item.getCategoryRowId());
                category.setCategoryName(item.getCategory());
                category.setLocationId(item.getCurrentLocationRowId());
                category.setLocationName(item.getCurrentLocationName());
                category.setImage(item.getImage());

                if (category.getItems() == null) category.setItems(new ArrayList<>());
                category.getItems().add(item);
                category.setHasKit(hasDisposalAssetsAnyKit(category.getItems()));
                result.add(category);
            }
        }

        return result;
    }

    /**
     * One check-out item per disposal item; null gives an empty list.
     */
    public static List<ItemCheckInOut> disposalItemsToCheckInOutItems(List<DisposalItem> items) {
        List<ItemCheckInOut> result = new ArrayList<>();
        if (items == null) return result;
        for (int i = 0; i < items.size(); i++) {
            result.add(disposalItemToCheckInOutItem(items.get(i)));
        }

        return result;
    }

    /**
     * Copies the fields both types share. Tag id and image are copied only when not empty, and
     * item id, location, type and description become empty text when missing.
     * checkInOutItemToDisposalItem copies the same fields back.
     */
    public static ItemCheckInOut disposalItemToCheckInOutItem(DisposalItem disposalItem) {
        ItemCheckInOut checkInOut = new ItemCheckInOut();

        if (disposalItem == null) return checkInOut;
        else {
            if (!Helper.isNullOrEmpty(disposalItem.getTagId()))
                checkInOut.setTagId(disposalItem.getTagId());
            if (!Helper.isNullOrEmpty(disposalItem.getImage()))
                checkInOut.setImage(disposalItem.getImage());

            checkInOut.setItemId(Helper.isNullOrEmpty(disposalItem.getItemId()) ? "" : disposalItem.getItemId());
            checkInOut.setCurrentLocation(Helper.isNullOrEmpty(disposalItem.getCurrentLocationName()) ? "" : disposalItem.getCurrentLocationName());
            checkInOut.setItemType(Helper.isNullOrEmpty(disposalItem.getCategory()) ? "" : disposalItem.getCategory());
            checkInOut.setDescription(!Helper.isNullOrEmpty(disposalItem.getDescription()) ? disposalItem.getDescription() : "");

            checkInOut.setItemTypeId(disposalItem.getCategoryRowId());
            checkInOut.setCurrentLocationId(disposalItem.getCurrentLocationRowId());

            return checkInOut;
        }
    }

    /**
     * Reverse of disposalItemToCheckInOutItem, with the same empty-text defaults.
     */
    public static DisposalItem checkInOutItemToDisposalItem(ItemCheckInOut checkInOut) {
        DisposalItem disposalItem = new DisposalItem();

        if (checkInOut == null) return disposalItem;
        else {
            if (!Helper.isNullOrEmpty(checkInOut.getTagId()))
                disposalItem.setTagId(checkInOut.getTagId());
            if (!Helper.isNullOrEmpty(checkInOut.getImage()))
                disposalItem.setImage(checkInOut.getImage());

            disposalItem.setItemId(Helper.isNullOrEmpty(checkInOut.getItemId()) ? "" : checkInOut.getItemId());
            disposalItem.setCurrentLocationName(Helper.isNullOrEmpty(checkInOut.getCurrentLocation()) ? "" : checkInOut.getCurrentLocation());
            disposalItem.setCategory(Helper.isNullOrEmpty(checkInOut.getItemType()) ? "" : checkInOut.getItemType());
            disposalItem.setDescription(!Helper.isNullOrEmpty(checkInOut.getDescription()) ? checkInOut.getDescription() : "");

            disposalItem.setCategoryRowId(checkInOut.getItemTypeId());
            disposalItem.setCurrentLocationRowId(checkInOut.getCurrentLocationId());

            return disposalItem;
        }
    }

    /**
     * Exact item id match, or -1; every item's id must be non-null.
     */
    public static int getDisposalItemPositionByAssetId(List<DisposalItem> disposalItems, String assetId) {
        if (disposalItems != null)
            for (int i = 0; i < disposalItems.size(); i++)
                if (disposalItems.get(i).getItemId().equals(assetId))
                    return i;

        return -1;
    }

    /**
     * Position of the first disposal item in the category's group, matched by category, location
     * and description, or -1.
     */
    public static int getDisposalValidPositionByCategory(List<DisposalItem> disposalItems, DisposalItemValidCategory category) {
        if (disposalItems != null)
            for (int i = 0; i < disposalItems.size(); i++)
                if (disposalItems.get(i).getCategoryRowId() == category.getCategoryId() &&
                        disposalItems.get(i).getCurrentLocationRowId() == category.getLocationId() &&
                        Helper.areTwoStringsTheSame(disposalItems.get(i).getDescription(), category.getDescription()))
                    return i;

        return -1;
    }

    /**
     * True if any item has a kit; the list must be non-null.
     */
    public static boolean hasDisposalAssetsAnyKit(List<DisposalItem> items) {
        for (int i = 0; i < items.size(); i++)
            if (items.get(i).hasKit())
                return true;

        return false;
    }

    /**
     * Item row ids of the disposal items in order.
     */
    public static List<Integer> getDisposalItemRowIds(List<DisposalItem> items) {
        List<Integer> rowIds = new ArrayList<>();
        if (items == null) return rowIds;

        for (int i = 0; i < items.size(); i++)
            rowIds.add(items.get(i).getItemRowId());

        return rowIds;
    }

    /**
     * Looks for the history entry keyed "typeId" and parses its value as the notification type,
     * returning -1 when it is absent or the list is null. A non-numeric value throws, and every
     * key must be non-null.
     */
    public static int getNotificationTypeFromHistory(List<NotificationHistory>history) {
        int notificationType = -1;
        if (history == null) return notificationType;
        for (int i = 0; i < history.size(); i++)
            if (history.get(i).getKeyName().equals("typeId"))
                return Integer.parseInt(history.get(i).getValueData());

        return notificationType;
    }
}
