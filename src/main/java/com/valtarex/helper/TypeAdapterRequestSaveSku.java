/*
 * Converts a RequestSaveSku to and from JSON. write() always emits five scalar keys and an Images
 * array. It adds three optional scalars when Helper.isNullOrEmpty reports them set, and it embeds
 * five more lists (assets, categories, reference IDs, sites and suppliers) as raw JSON arrays
 * whenever they are non-null. read() restores only the eight scalar keys. Every list key, Images
 * included, falls to the default branch and is skipped, so lists are not restored by this adapter.
 */
package com.valtarex.helper;

import com.valtarex.models.RefId;
import com.valtarex.models.SiteDetail;
import com.valtarex.models.SkuAsset;
import com.valtarex.models.SkuCategory;
import com.valtarex.models.SkuImage;
import com.valtarex.models.Supplier;
import com.valtarex.models.request.RequestSaveSku;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

public class TypeAdapterRequestSaveSku extends TypeAdapter<RequestSaveSku> {
    @Override
    public void write(JsonWriter out, RequestSaveSku value) throws IOException {
        out.beginObject();
        // A plain Gson used only to serialise the nested lists with each element class's default
        // field mapping.
        Gson gson = new GsonBuilder().create();
        // The key is spelled SkuDetilsId, and read() matches that spelling, so the two must change
        // together.
        out.name("SkuDetilsId").value(value.getSkuDetailsId());
        out.name("SkuTypeId").value(value.getSkuTypeId());
        out.name("SkuTypeName").value(value.getSkuTypeName());
        out.name("UomId").value(value.getUomId());
        out.name("UomName").value(value.getUomName());
        // Unlike the later lists, Images has no null check, so getImages() must return a list. A
        // null would become JsonNull, and getAsJsonArray would then throw IllegalStateException.
        out.name("Images")
                .jsonValue(gson.toJsonTree(value.getImages(), new TypeToken<List<SkuImage>>(){}.getType()).getAsJsonArray().toString());
        if (!Helper.isNullOrEmpty(value.getSkuDetailsRowId())) {
            out.name("SkuDetailsRowId").value(value.getSkuDetailsRowId());
        }
        if (!Helper.isNullOrEmpty(value.getManufPartNo())) {
            out.name("ManufacturerPartNo").value(value.getManufPartNo());
        }
        if (!Helper.isNullOrEmpty(value.getDescription())) {
            out.name("Description").value(value.getDescription());
        }

        // These five lists are written whenever they are non-null, so an empty list is still sent
        // as [] instead of being omitted as empty scalars are.
        if (value.getAssets() != null) {
            out.name("Assets")
                    .jsonValue(gson.toJsonTree(value.getAssets(), new TypeToken<List<SkuAsset>>(){}.getType()).getAsJsonArray().toString());
        }

        if (value.getCategories() != null) {
            out.name("Categories")
                    .jsonValue(gson.toJsonTree(value.getCategories(), new TypeToken<List<SkuCategory>>(){}.getType()).getAsJsonArray().toString());
        }

        if (value.getRefIds() != null) {
            out.name("RefIds")
                    .jsonValue(gson.toJsonTree(value.getRefIds(), new TypeToken<List<RefId>>(){}.getType()).getAsJsonArray().toString());
        }

        if (value.getSites() != null) {
            out.name("Sites")
                    .jsonValue(gson.toJsonTree(value.getSites(), new TypeToken<List<SiteDetail>>(){}.getType()).getAsJsonArray().toString());
        }

        if (value.getSuppliers() != null) {
            out.name("Suppliers")
                    .jsonValue(gson.toJsonTree(value.getSuppliers(), new TypeToken<List<Supplier>>(){}.getType()).getAsJsonArray().toString());
        }
        out.endObject();
    }

    /**
     * Keys are read in any order. SkuTypeId, UomId and SkuDetailsRowId use nextInt, which accepts
     * a number or a numeric string and throws on a JSON null, while SkuDetilsId is read as a
     * string.
     */
    @Override
    public RequestSaveSku read(JsonReader in) throws IOException {
        RequestSaveSku saveSku = new RequestSaveSku();
        in.beginObject();
        while (in.hasNext()) {
            switch (in.nextName()) {
                case "SkuDetilsId" :
                    saveSku.setSkuDetailsId(in.nextString());
                    break;
                case "SkuTypeId" :
                    saveSku.setSkuTypeId(in.nextInt());
                    break;
                case "SkuTypeName" :
                    saveSku.setSkuTypeName(in.nextString());
                    break;
                case "UomId" :
                    saveSku.setUomId(in.nextInt());
                    break;
                case "UomName" :
                    saveSku.setUomName(in.nextString());
                    break;
                case "SkuDetailsRowId" :
                    saveSku.setSkuDetailsRowId(in.nextInt());
                    break;
                case "ManufacturerPartNo" :
                    saveSku.setManufPartNo(in.nextString());
                    break;
                case "Description" :
                    saveSku.setDescription(in.nextString());
                    break;
                // List keys produced by write(), such as Images or Suppliers, land here and are
                // skipped whole, nested contents included.
                default:
                    in.skipValue();
                    break;
            }
        }
        in.endObject();
        return saveSku;
    }
}
