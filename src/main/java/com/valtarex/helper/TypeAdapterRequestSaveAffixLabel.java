/*
 * Writes a RequestSaveAffixLabel as a JSON object. Twelve keys are always written, and fourteen
 * optional scalar keys follow only when Helper.isNullOrEmpty reports a value. The image paths and
 * the attributes are embedded as raw JSON arrays only when their lists are non-empty, and the
 * attributes pass through DataHelper.attributesToMocked before serialising.
 */
package com.valtarex.helper;

import com.valtarex.models.AttributeMocked;
import com.valtarex.models.request.RequestSaveAffixLabel;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

public class TypeAdapterRequestSaveAffixLabel extends TypeAdapter<RequestSaveAffixLabel>{

    @Override
    public void write(JsonWriter out, RequestSaveAffixLabel value) throws IOException {
        out.beginObject();
        // Used only to turn the image path list and the attribute list into JSON text.
        Gson gson = new Gson();
        out.name("AvailabilityId").value(value.getAvailabilityId());
        out.name("Status").value(value.getStatus());
        out.name("AssetId").value(value.getAssetId());
        out.name("AssetTypeId").value(value.getAssetTypeId());
        out.name("AssetType").value(value.getAssetType());
        out.name("Description").value(value.getDescription());
        out.name("ItemRowId").value(value.getItemRowId());
        out.name("LocationId").value(value.getLocationId());
        out.name("Location").value(value.getLocation());
        // The latitude and longitude keys are lower camel case, as is itemConditionId further
        // down, unlike the capitalised keys around them.
        out.name("latitude").value(value.getLatitude()).setSerializeNulls(true);
        out.name("longitude").value(value.getLongitude()).setSerializeNulls(true);
        out.name("TagId").value(value.getTagId());
        if (!Helper.isNullOrEmpty(value.getCategoryId())) {
            out.name("CategoryId").value(value.getCategoryId());
        }
        if (!Helper.isNullOrEmpty(value.getAvailabilityReasonId())) {
            out.name("AvailabilityReasonId").value(value.getAvailabilityReasonId());
        }
        if (!Helper.isNullOrEmpty(value.getField1())) {
            // The model's field1 to field3 are written under the keys ExField1 to ExField3.
            out.name("ExField1").value(value.getField1());
        }
        if (!Helper.isNullOrEmpty(value.getField2())) {
            out.name("ExField2").value(value.getField2());
        }

        if (!Helper.isNullOrEmpty(value.getField3())) {
            out.name("ExField3").value(value.getField3());
        }

        if (!Helper.isNullOrEmpty(value.getItemConditionId())) {
            out.name("itemConditionId").value(value.getItemConditionId());
        }

        if (!Helper.isNullOrEmpty(value.getMacAddress())) {
            out.name("MacAddress").value(value.getMacAddress());
        }

        if (!Helper.isNullOrEmpty(value.getManufacturer())) {
            out.name("Manufacturer").value(value.getManufacturer());
        }

        if (!Helper.isNullOrEmpty(value.getModel())) {
            out.name("Model").value(value.getModel());
        }

        if (!Helper.isNullOrEmpty(value.getRefId())) {
            out.name("RefId").value(value.getRefId());
        }

        if (!Helper.isNullOrEmpty(value.getSerialNo())) {
            out.name("SerialNo").value(value.getSerialNo());
        }

        if (!Helper.isNullOrEmpty(value.getUseful())) {
            // The useful value and its type go out under the keys Usedful and UsedfulTypeId, which
            // differ from the getter names; the key text is what appears in the JSON.
            out.name("Usedful").value(value.getUseful());
        }

        if (!Helper.isNullOrEmpty(value.getUsefulTypeId())) {
            out.name("UsedfulTypeId").value(value.getUsefulTypeId());
        }

        if (!Helper.isNullOrEmpty(value.getColor())) {
            out.name("Color").value(value.getColor());
        }

        // The list is written only when Helper.isNullOrEmptyStringList reports it non-empty, for
        // example a list holding a.jpg becomes the raw array ["a.jpg"]. Otherwise the key is left
        // out and the list is only logged.
        if (!Helper.isNullOrEmptyStringList(value.getImagePathList())) {
            Helper.logDebug("TypeAdapterRequestSaveAffixLabel",
                    "image path list is " + value.getImagePathList().toString());
            out.name("ImagePathList")
                    .jsonValue(gson.toJsonTree(value.getImagePathList(), new TypeToken<List<String>>(){}.getType()).getAsJsonArray().toString());
        } else {
            Helper.logDebug("TypeAdapterRequestSaveAffixLabel",
                    "else, image path list is " + value.getImagePathList());
        }

        // Attributes need a non-null list with at least one entry. Each entry is mapped to
        // AttributeMocked by DataHelper.attributesToMocked, and the mapped list is what gets
        // serialised.
        if (value.getAttributes() != null && value.getAttributes().size() > 0) {
            out.name("attributes")
                    .jsonValue(gson.toJsonTree(DataHelper.attributesToMocked(value.getAttributes()), new TypeToken<List<AttributeMocked>>(){}.getType()).getAsJsonArray().toString());
        }
        out.endObject();
    }

    @Override
    public RequestSaveAffixLabel read(JsonReader in) throws IOException {
        return new RequestSaveAffixLabel();
    }

}
