/*
 * Writes a RequestSearchSku as a paged search object: skip, draw and take are sent on every call,
 * while each filter is added only when its emptiness check lets it through. The category list goes
 * in as a raw JSON array. read() returns null, so the adapter only serializes.
 */
package com.valtarex.helper;

import com.valtarex.models.request.RequestSearchSku;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

public class TypeAdapterRequestSearchSku extends TypeAdapter<RequestSearchSku> {

    @Override
    public void write(JsonWriter out, RequestSearchSku requestSearchSku) throws IOException {
        out.beginObject();
        // A plain Gson made per call, used only to turn the category list into a JSON tree.
        Gson gson = new Gson();
        out.name("skip");
        out.value(requestSearchSku.getSkip());

        out.name("draw");
        out.value(requestSearchSku.getDraw());

        out.name("take");
        out.value(requestSearchSku.getTake());

        if (!Helper.isNullOrEmpty(requestSearchSku.getSkuId())) {
            out.name("skuId");
            out.value(requestSearchSku.getSkuId());
        }

        if (!Helper.isNullOrEmpty(requestSearchSku.getSkuTypeId())) {
            out.name("SkuTypeId");
            out.value(requestSearchSku.getSkuTypeId());
        }

        if (!Helper.isNullOrEmpty(requestSearchSku.getAssetId())) {
            out.name("assetId");
            out.value(requestSearchSku.getAssetId());
        }

        if (!Helper.isNullOrEmpty(requestSearchSku.getRefId())) {
            out.name("refId");
            out.value(requestSearchSku.getRefId());
        }

        // Only a list that passes Helper.isNullOrEmptyIntegerList reaches toJsonTree; a list
        // holding 3 and 7 is then sent unquoted as categoryIdList:[3,7].
        if (!Helper.isNullOrEmptyIntegerList(requestSearchSku.getCategoryIds())) {
            out.name("categoryIdList");
            JsonArray jsonAttribute = gson.toJsonTree(requestSearchSku.getCategoryIds(), new TypeToken<List<Integer>>() {
            }.getType()).getAsJsonArray();
            out.jsonValue(jsonAttribute.toString());
        }
        out.endObject();
    }

    @Override
    public RequestSearchSku read(JsonReader in) throws IOException {
        return null;
    }
}
