/*
 * Serialises a RequestAddLocation as a small JSON object with name, parentId and, when
 * Helper.isNullOrEmpty reports it set, locationTypeId. Reading falls back to Gson's reflective
 * binding.
 */
package com.valtarex.helper;

import com.valtarex.models.request.RequestAddLocation;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class TypeAdapterRequestAddLocation extends TypeAdapter<RequestAddLocation> {

    @Override
    public void write(JsonWriter out, RequestAddLocation value) throws IOException {
        out.beginObject();
        out.name("name").value(value.getName());
        out.name("parentId").value(value.getParentId());
        if (!Helper.isNullOrEmpty(value.getLocationTypeId())) {
            out.name("locationTypeId").value(value.getLocationTypeId());
        }
        out.endObject();
    }

    @Override
    public RequestAddLocation read(JsonReader in) throws IOException {
        // A new Gson is built on each call, and it binds the object by field names rather than by
        // the keys chosen in write().
        Gson gson = new Gson();
        return gson.fromJson(in, new TypeToken<RequestAddLocation>(){}.getType());
    }
}
