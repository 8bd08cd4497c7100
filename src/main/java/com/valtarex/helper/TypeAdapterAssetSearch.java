/*
 * Gson TypeAdapter that turns the search criteria into the request body, writing each key only
 * when its value is set, so the server sees just the criteria in use. Three keys are written
 * inline with Helper.isNullOrEmpty and the rest through writeIfSet, to the same effect. The key
 * order is fixed by the write method, and the adapter only serialises.
 */
package com.valtarex.helper;

import com.valtarex.models.request.RequestSearchAsset;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Write-only adapter for the asset search criteria (POST /api/AssetInquiry/Search). Every key is
 * optional and written only when set, with the names of the affix-label search (getRefId and
 * getSerialNo go out as referenceId and serialNumber); with nothing set the output is {}.
 * locationName and itemTypeName stay on the screen.
 */
public class TypeAdapterAssetSearch extends TypeAdapter<RequestSearchAsset> {

    @Override
    public void write(JsonWriter out, RequestSearchAsset criteria) throws IOException {
        out.beginObject();
        if (!Helper.isNullOrEmpty(criteria.getAvailabilityId()))
            out.name("AvailabilityId").value(criteria.getAvailabilityId());
        writeIfSet(out, "assetId", criteria.getAssetId());
        writeIfSet(out, "tagId", criteria.getTagId());
        writeIfSet(out, "brand", criteria.getBrand());
        writeIfSet(out, "description", criteria.getDescription());
        if (!Helper.isNullOrEmpty(criteria.getItemTypeId()))
            out.name("itemTypeId").value(criteria.getItemTypeId());
        if (!Helper.isNullOrEmpty(criteria.getLocationId()))
            out.name("locationId").value(criteria.getLocationId());
        writeIfSet(out, "model", criteria.getModel());
        writeIfSet(out, "referenceId", criteria.getRefId());
        writeIfSet(out, "serialNumber", criteria.getSerialNo());
        out.endObject();
    }

    private static void writeIfSet(JsonWriter out, String name, String value) throws IOException {
        // Same rule as the inline checks above: a value that Helper.isNullOrEmpty rejects leaves
        // its key out.
        if (!Helper.isNullOrEmpty(value)) out.name(name).value(value);
    }

    /**
     * Always returns null without consuming any token from the reader.
     */
    @Override
    public RequestSearchAsset read(JsonReader in) throws IOException {
        return null;
    }
}
