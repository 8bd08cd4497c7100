/*
 * Gson TypeAdapter that writes an HHAsset as the asset-registration request body, field by field
 * under fixed key names. Eight keys are written unconditionally; the rest go through the
 * writeIfSet overloads, which drop empty strings and ids of 0 or below. The attribute list is
 * embedded as raw JSON made by a separate plain Gson. Reading is delegated to that same Gson.
 */
package com.valtarex.helper;

import com.valtarex.models.HHAsset;
import com.valtarex.sync.Attribute;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

/**
 * Serialises an HHAsset for POST /api/AssetRegister/Register. The keys are HHAsset's own JSON
 * names. Identity, place, category, availability and status are always written; the other values
 * only when set. Local-only data (images, names for the screen, the last server answer) is not
 * sent. Reading goes to a plain Gson.
 */
public class TypeAdapterAssetRegister extends TypeAdapter<HHAsset> {

    /**
     * A plain Gson without this adapter registered, so serialising the attributes or reading an
     * asset does not call back into this class.
     */
    private Gson gson = new Gson();

    @Override
    public void write(JsonWriter out, HHAsset asset) throws IOException {
        out.beginObject();
        out.name("HHAssetId").value(asset.getHhAssetId());
        out.name("ListIndex").value(asset.getListIndex());
        out.name("EPC").value(asset.getEpc());
        out.name("AssetDescription").value(asset.getDescription());
        out.name("LocationId").value(asset.getLocationId());
        out.name("CategoryId").value(asset.getCategoryId());
        out.name("AvailabilityId").value(asset.getAvailabilityId());
        out.name("AssetStatus").value(asset.getStatus());

        writeIfSet(out, "RefId", asset.getRefId());
        writeIfSet(out, "SN", asset.getSn());
        writeIfSet(out, "Model", asset.getModel());
        writeIfSet(out, "Manufacturer", asset.getManufacturer());
        writeIfSet(out, "color", asset.getColor());
        writeIfSet(out, "Field1", asset.getField1());
        writeIfSet(out, "Field2", asset.getField2());
        writeIfSet(out, "Field3", asset.getField3());
        writeIfSet(out, "MACAddress", asset.getMacAddress());
        writeIfSet(out, "HHAssetType", asset.getHhAssetType());
        writeIfSet(out, "AvailabilityReasonId", asset.getAvailabilityReasonId());
        writeIfSet(out, "itemConditionId", asset.getItemConditionId());
        // The spelling "Usedful" is the key on the wire.
        writeIfSet(out, "Usedful", asset.getUsedful());
        writeIfSet(out, "UsedfulTypeId", asset.getUsedfulTypeId());
        // The coordinates go as a pair: if either one is null, neither is written.
        if (asset.getLatitude() != null && asset.getLongitude() != null) {
            out.name("Latitude").value(asset.getLatitude());
            out.name("Longitude").value(asset.getLongitude());
        }
        if (!Helper.isNullOrEmpty(asset.getAttributes())) {
            out.name("assetAttributes");
            // jsonValue inserts the already-built JSON array as it is; the TypeToken keeps the
            // element type List<Attribute> for Gson.
            out.jsonValue(gson.toJson(asset.getAttributes(), new TypeToken<List<Attribute>>() {
            }.getType()));
        }
        out.endObject();
    }

    private static void writeIfSet(JsonWriter out, String name, String value) throws IOException {
        // A value that Helper.isNullOrEmpty reports as empty leaves the key out entirely rather
        // than writing an empty value.
        if (!Helper.isNullOrEmpty(value)) out.name(name).value(value);
    }

    private static void writeIfSet(JsonWriter out, String name, int value) throws IOException {
        // Ids of 0 or below are taken as unset, so an AvailabilityReasonId of 0 is not sent at
        // all.
        if (value > 0) out.name(name).value(value);
    }

    @Override
    public HHAsset read(JsonReader in) throws IOException {
        return gson.fromJson(in, HHAsset.class);
    }
}
