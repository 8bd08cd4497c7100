/*
 * Writes a RequestSearchAffixLabel as a JSON object holding only the filters that
 * Helper.isNullOrEmpty does not reject, so an unset filter is omitted rather than sent as null.
 * Key names mix capitalisation, and some differ from the getters; getRefId, for example, goes out
 * as referenceId. read() returns null.
 */
package com.valtarex.helper;

import com.valtarex.models.request.RequestSearchAffixLabel;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class TypeAdapterRequestSearchAffixLabel extends TypeAdapter<RequestSearchAffixLabel> {

    @Override
    public void write(JsonWriter out, RequestSearchAffixLabel helper) throws IOException {
        out.beginObject();
        // Each block writes its name and value together or not at all, which keeps the writer's
        // name-then-value sequence valid whatever filters are set; with none set, the result is
        // {}.
        if (!Helper.isNullOrEmpty(helper.getAvailabilityId())) {
            out.name("AvailabilityId");
            out.value(helper.getAvailabilityId());
        }
        if (!Helper.isNullOrEmpty(helper.getAssetId())) {
            out.name("assetId");
            out.value(helper.getAssetId());
        }
        if (!Helper.isNullOrEmpty(helper.getBrand())) {
            out.name("brand");
            out.value(helper.getBrand());
        }
        if (!Helper.isNullOrEmpty(helper.getDescription())) {
            out.name("description");
            out.value(helper.getDescription());
        }
        if (!Helper.isNullOrEmpty(helper.getItemTypeId())) {
            out.name("itemTypeId");
            out.value(helper.getItemTypeId());
        }
        if (!Helper.isNullOrEmpty(helper.getLocationId())) {
            out.name("locationId");
            out.value(helper.getLocationId());
        }
        if (!Helper.isNullOrEmpty(helper.getModel())) {
            out.name("model");
            out.value(helper.getModel());
        }
        if (!Helper.isNullOrEmpty(helper.getRefId())) {
            out.name("referenceId");
            out.value(helper.getRefId());
        }
        if (!Helper.isNullOrEmpty(helper.getSerialNo())) {
            out.name("serialNumber");
            out.value(helper.getSerialNo());
        }
        out.endObject();
    }

    @Override
    public RequestSearchAffixLabel read(JsonReader in) throws IOException {
        // Returns null without touching the reader, so deserializing this type through the adapter
        // yields null.
        return null;
    }
}
