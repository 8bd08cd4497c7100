/*
 * Writes a RequestSearchStockControl as a paged search object: skip, draw and take go out on every
 * call, then each filter only when Helper's emptiness checks let it through. Filter keys start
 * with a capital letter. read() returns null, so only serialization goes through this adapter.
 */
package com.valtarex.helper;

import com.valtarex.models.request.RequestSearchStockControl;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

public class TypeAdapterRequestSearchStockControl extends TypeAdapter<RequestSearchStockControl> {

    @Override
    public void write(JsonWriter out, RequestSearchStockControl stock) throws IOException {
        out.beginObject();
        Gson gson = new Gson();
        out.name("skip");
        // Paging values are written on every call with no emptiness check, unlike the filters that
        // follow.
        out.value(stock.getSkip());

        out.name("draw");
        out.value(stock.getDraw());

        out.name("take");
        out.value(stock.getTake());

        if (!Helper.isNullOrEmpty(stock.getSiteId())) {
            out.name("SiteId");
            out.value(stock.getSiteId());
        }

        if (!Helper.isNullOrEmpty(stock.getSkuId())) {
            out.name("SkuId");
            out.value(stock.getSkuId());
        }

        if (!Helper.isNullOrEmpty(stock.getSkuTypeId())) {
            out.name("SkuTypeId");
            out.value(stock.getSkuTypeId());
        }

        if (!Helper.isNullOrEmpty(stock.getAssetId())) {
            out.name("AssetId");
            out.value(stock.getAssetId());
        }

        if (!Helper.isNullOrEmpty(stock.getRefId())) {
            out.name("RefId");
            out.value(stock.getRefId());
        }

        // The category list is checked with the Integer-list helper and then spliced in unquoted,
        // so IDs 3 and 7 go out as CategoryIdList:[3,7], unlike the lower-case categoryIdList key
        // of the SKU search.
        if (!Helper.isNullOrEmptyIntegerList(stock.getCategoryIds())) {
            out.name("CategoryIdList");
            JsonArray jsonAttribute = gson.toJsonTree(stock.getCategoryIds(), new TypeToken<List<Integer>>() {
            }.getType()).getAsJsonArray();
            out.jsonValue(jsonAttribute.toString());
        }

        if (!Helper.isNullOrEmpty(stock.getManufPartNo())) {
            out.name("ManufPartNo");
            out.value(stock.getManufPartNo());
        }
        out.endObject();
    }

    @Override
    public RequestSearchStockControl read(JsonReader in) throws IOException {
        return null;
    }
}
