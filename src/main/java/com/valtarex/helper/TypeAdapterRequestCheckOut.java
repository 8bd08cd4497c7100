/*
 * Writes a RequestCheckOut as a JSON object. It always emits ten scalar keys and a CheckOutItems
 * array built from DataHelper.mockItemsCheckout. Two optional IDs are added only when
 * Helper.isNullOrEmpty reports them set. Reading is delegated to a shared Gson instance.
 */
package com.valtarex.helper;

import com.valtarex.models.MockedItemCheckInOut;
import com.valtarex.sync.RequestCheckOut;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

public class TypeAdapterRequestCheckOut extends TypeAdapter<RequestCheckOut> {
    /**
     * Created once per adapter and shared by write() and read().
     */
    private Gson gson = new Gson();

    @Override
    public void write(JsonWriter out, RequestCheckOut value) throws IOException {
        out.beginObject();
        out.name("CheckInPerson").value(value.getCheckInPerson());
        out.name("CheckOutBy").value(value.getCheckOutBy());
        out.name("Comment").value(value.getComment());
        out.name("CustodianType").value(value.getCustodianType());
        out.name("DueDate").value(value.getDueDate());
        out.name("UserRFID").value(value.getUserRfid());
        out.name("VendorRowId").value(value.getVendorRowId());
        out.name("ReadingSource").value(value.getReadingSource());
        out.name("PrintReceipt").value(value.isPrintReceipt());
        out.name("ReasonRowId").value(value.getReasonRowId());
        List<MockedItemCheckInOut> mockedItems = DataHelper.mockItemsCheckout(value.getCheckOutItems());
        // Logs the unconverted item list. getCheckOutItems() must be non-null here, because
        // toString() is called on it directly.
        Helper.logDebug("TypeAdapterRequestCheckOut", value.getCheckOutItems().toString());
        // jsonValue inserts the serialised array as raw JSON, so CheckOutItems is a real array and
        // not a quoted string.
        out.name("CheckOutItems")
                .jsonValue(gson.toJsonTree(mockedItems, new TypeToken<List<MockedItemCheckInOut>>(){}.getType()).getAsJsonArray().toString());
        // LocationRowId and GLAccountRowId come after the items and are omitted entirely when
        // reported empty.
        if (!Helper.isNullOrEmpty(value.getLocationRowId())) {
            out.name("LocationRowId").value(value.getLocationRowId());
        }
        if (!Helper.isNullOrEmpty(value.getGLAccountRowId())) {
            out.name("GLAccountRowId").value(value.getGLAccountRowId());
        }
        out.endObject();
    }

    @Override
    public RequestCheckOut read(JsonReader in) throws IOException {
        return gson.fromJson(in,  new TypeToken<RequestCheckOut>() {}.getType());
    }
}
