/*
 * Writes a RequestCheckIn as a JSON object with four scalar keys and a CheckInItems array. The
 * items are first converted by DataHelper.mockItemsCheckout into MockedItemCheckInOut entries and
 * then embedded as raw JSON. Reading hands the whole object to a shared Gson instance.
 */
package com.valtarex.helper;

import com.valtarex.models.MockedItemCheckInOut;
import com.valtarex.models.request.RequestCheckIn;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

public class TypeAdapterRequestCheckIn extends TypeAdapter<RequestCheckIn> {
    /**
     * Created once per adapter and reused by both write() and read().
     */
    private Gson gson = new Gson();

    @Override
    public void write(JsonWriter out, RequestCheckIn value) throws IOException {
        out.beginObject();
        out.name("Comment").value(value.getComment());
        out.name("ReadingSource").value(value.getReadingSource());
        out.name("PrintReceipt").value(value.isPrintReceipt());
        out.name("LocationRowId").value(value.getLocationRowId());
        // The converted list is what gets serialised, so the JSON carries MockedItemCheckInOut
        // fields rather than those of the original item type.
        List<MockedItemCheckInOut> mockedItems = DataHelper.mockItemsCheckout(value.getCheckInItems());
        out.name("CheckInItems")
                .jsonValue(gson.toJsonTree(mockedItems, new TypeToken<List<MockedItemCheckInOut>>(){}.getType()).getAsJsonArray().toString());
        out.endObject();
    }

    @Override
    public RequestCheckIn read(JsonReader in) throws IOException {
        return gson.fromJson(in, new TypeToken<RequestCheckIn>(){}.getType());
    }
}
