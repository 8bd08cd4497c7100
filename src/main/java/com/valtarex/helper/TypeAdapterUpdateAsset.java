/*
 * Serializes an Asset for an update request and deserializes one through a shared Gson. write()
 * sends a fixed set of identity, location and status keys on every call and embeds four detail
 * objects as raw JSON objects. It then adds each optional field only when Helper.isNullOrEmpty
 * lets it through; attributes are first converted by DataHelper. read() does not mirror these key
 * names: it hands the whole stream to the field's Gson and returns what that Gson maps for Asset.
 */
package com.valtarex.helper;

import com.valtarex.models.Asset;
import com.valtarex.models.AssetInsurance;
import com.valtarex.models.AttributeMocked;
import com.valtarex.models.CheckOutDetails;
import com.valtarex.models.ServiceDetails;
import com.valtarex.models.TransferDetails;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

public class TypeAdapterUpdateAsset extends TypeAdapter<Asset> {

    /**
     * One Gson serves both methods and every call; Gson instances are thread-safe, and this one
     * has no adapters registered on it.
     */
    private Gson gson = new Gson();

    @Override
    public void write(JsonWriter out, Asset asset) throws IOException {
        out.beginObject();

        // Keys down to TransferDetails are written on every call, without the emptiness checks
        // used further down.
        out.name("AssetId");
        out.value(asset.getAssetId());

        out.name("AssetRowId");
        out.value(asset.getAssetRowId());

        out.name("AssetType");
        out.value(asset.getAssetType());

        out.name("AssetTypeId");
        out.value(asset.getAssetTypeId());

        out.name("AssignedLocation");
        out.value(asset.getAssignedLocation());

        out.name("AssignedlocationRowId");
        out.value(asset.getAssignedLocationRowId());

        out.name("CurrentLocationRowId");
        out.value(asset.getCurrentLocationRowId());

        out.name("Description");
        out.value(asset.getDescription());

        out.name("AvailabilityId");
        out.value(asset.getAvailabilityId());

        out.name("HasSensor");
        out.value(asset.hasSensor());

        out.name("ItemRowId");
        out.value(asset.getItemRowId());

        out.name("Status");
        out.value(asset.getStatus());

        out.name("TotalCount");
        out.value(asset.getTotalCount());

        out.name("Lat");
        // value returns the same writer, so setSerializeNulls(true) runs after Lat's value is
        // already written. From then on this writer keeps null values with their names instead of
        // dropping them, which affects Lng onward.
        out.value(asset.getLatitude()).setSerializeNulls(true);

        out.name("Lng");
        out.value(asset.getLongitude()).setSerializeNulls(true);

        out.name("AssetInsurances");
        // Each detail object must serialize to a JSON object: a null getter result becomes
        // JsonNull, and getAsJsonObject throws IllegalStateException. The text is inserted
        // unquoted, so it nests as an object rather than a string.
        out.jsonValue(gson.toJsonTree(asset.getAssetInsurances(), new TypeToken<AssetInsurance>() {
        }.getType()).getAsJsonObject().toString());

        out.name("CheckOutDetails");
        out.jsonValue(gson.toJsonTree(asset.getCheckoutDetails(), new TypeToken<CheckOutDetails>() {
        }.getType()).getAsJsonObject().toString());

        out.name("ServiceDetails");
        out.jsonValue(gson.toJsonTree(asset.getServiceDetails(), new TypeToken<ServiceDetails>() {
        }.getType()).getAsJsonObject().toString());

        out.name("TransferDetails");
        out.jsonValue(gson.toJsonTree(asset.getTransferDetails(), new TypeToken<TransferDetails>() {
        }.getType()).getAsJsonObject().toString());

        // From here each field is optional and is written only when Helper.isNullOrEmpty returns
        // false, so unset fields are omitted rather than sent as null.
        if (!Helper.isNullOrEmpty(asset.getAvailabilityReasonId())) {
            out.name("AvailabilityReasonId");
            out.value(asset.getAvailabilityReasonId());
        }

        if (!Helper.isNullOrEmpty(asset.getMacAddress())) {
            out.name("MacAddress");
            out.value(asset.getMacAddress());
        }

        if (!Helper.isNullOrEmpty(asset.getExField1())) {
            out.name("ExField1");
            out.value(asset.getExField1());
        }

        if (!Helper.isNullOrEmpty(asset.getExField2())) {
            out.name("ExField2");
            out.value(asset.getExField2());
        }

        if (!Helper.isNullOrEmpty(asset.getExField3())) {
            out.name("ExField3");
            out.value(asset.getExField3());
        }

        if (!Helper.isNullOrEmpty(asset.getColor())) {
            out.name("Color");
            out.value(asset.getColor());
        }

        if (!Helper.isNullOrEmpty(asset.getRefId())) {
            out.name("RefId");
            out.value(asset.getRefId());
        }

        if (!Helper.isNullOrEmpty(asset.getModel())) {
            out.name("Model");
            out.value(asset.getModel());
        }

        if (!Helper.isNullOrEmpty(asset.getSerialNo())) {
            out.name("SerialNo");
            out.value(asset.getSerialNo());
        }

        if (!Helper.isNullOrEmpty(asset.getTagId())) {
            out.name("TagId");
            out.value(asset.getTagId());
        }

        if (!Helper.isNullOrEmpty(asset.getCategoryId())) {
            out.name("categoryId");
            out.value(asset.getCategoryId());
        }

        if (!Helper.isNullOrEmpty(asset.getUsefulTypeId())) {
            out.name("UsedfulTypeId");
            out.value(asset.getUsefulTypeId());
        }

        if (!Helper.isNullOrEmpty(asset.getUseful())) {
            out.name("Usedful");
            out.value(asset.getUseful());
        }

        if (!Helper.isNullOrEmpty(asset.getItemConditionId())) {
            out.name("itemConditionId");
            out.value(asset.getItemConditionId());
        }

        if (!Helper.isNullOrEmpty(asset.getManufacturer())) {
            out.name("Manufacturer");
            out.value(asset.getManufacturer());
        }

        if (!Helper.isNullOrEmpty(asset.getImagePathList())) {
            out.name("ImagePathList");
            JsonArray jsonAttribute = gson.toJsonTree(asset.getImagePathList(), new TypeToken<List<String>>() {
            }.getType()).getAsJsonArray();
            out.jsonValue(jsonAttribute.toString());
        }

        if (!Helper.isNullOrEmpty(asset.getAttributes())) {
            out.name("attributes");
            // Attributes go through DataHelper.attributesToMocked2 first, so the JSON array holds
            // AttributeMocked elements, not the asset's own attribute objects.
            List<AttributeMocked> attributes = DataHelper.attributesToMocked2(asset.getAttributes());
            JsonArray jsonAttribute = gson.toJsonTree(attributes, new TypeToken<List<AttributeMocked>>() {
            }.getType()).getAsJsonArray();
            out.jsonValue(jsonAttribute.toString());
        }

        out.endObject();
    }

    @Override
    public Asset read(JsonReader in) throws IOException {
        Type type = new TypeToken<Asset>() {
        }.getType();
        // Reads through the shared Gson with the Asset TypeToken, so the accepted key names are
        // those that Gson maps for Asset, which need not match the ones write() emits.
        return gson.fromJson(in, type);
    }
}
