/*
 * Converts a RequestSaveWorkOrder to and from JSON through Gson's streaming API. write() emits a
 * fixed block of keys on every call and then adds each optional scalar only when
 * Helper.isNullOrEmpty rejects it. It splices each list in as raw JSON produced by a per-call
 * Gson. read() walks the object key by key in any order and fills a fresh model through its
 * setters. It accepts list fields either as arrays or as strings and skips keys it has no case
 * for, so key spellings in the two methods must be kept in step for a value to survive a write
 * followed by a read.
 */
package com.valtarex.helper;

import com.valtarex.models.request.RequestSaveWorkOrder;
import com.valtarex.models.request.RequestServiceTask;
import com.valtarex.models.request.RequestSkuUsed;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

public class TypeAdapterRequestSaveWorkOrder extends TypeAdapter<RequestSaveWorkOrder> {

    @Override
    public void write(JsonWriter out, RequestSaveWorkOrder requestSaveWorkOrder) throws IOException {
        out.beginObject();
        // A new Gson with default settings and no adapters registered on it is built on each call;
        // it only turns the list fields into trees, while scalar values go straight to the writer.
        Gson gson = new GsonBuilder().create();

        // Keys from here to WorkOrderStatusId are written without the emptiness check that guards
        // the optional fields further down.
        out.name("AssetSerialNo");
        out.value(requestSaveWorkOrder.getAssetSerialNo());

        out.name("AssetWarrantyEndDate");
        out.value(requestSaveWorkOrder.getAssetWarrantyEndDate());

        // The same getAssetWarrantyEndDate value is written a second time under this key, so both
        // keys carry one value.
        out.name("WarrantyEndDate");
        out.value(requestSaveWorkOrder.getAssetWarrantyEndDate());

        out.name("ChangedProperties");
        // toJsonTree followed by getAsJsonArray needs a non-null list: a null becomes JsonNull and
        // getAsJsonArray throws IllegalStateException. jsonValue inserts the text unquoted, so a
        // list holding Status and Notes is sent as the array ["Status","Notes"], not as a string.
        JsonArray jsonChangePorperties = gson.toJsonTree(requestSaveWorkOrder.getChangedProperties(), new TypeToken<List<String>>() {
        }.getType()).getAsJsonArray();
        out.jsonValue(jsonChangePorperties.toString());

        out.name("FailureCodeRowIds");
        // Integer lists follow the same pattern; an empty list is sent as [] rather than omitted.
        JsonArray jsonFailureCodeRowIds = gson.toJsonTree(requestSaveWorkOrder.getFailureCodeRowIds(), new TypeToken<List<Integer>>() {
        }.getType()).getAsJsonArray();
        out.jsonValue(jsonFailureCodeRowIds.toString());

        out.name("FailureCodeRowIdsInit");
        JsonArray jsonFailureCodeRowIdsInit = gson.toJsonTree(requestSaveWorkOrder.getFailureCodeRowIdsInit(), new TypeToken<List<Integer>>() {
        }.getType()).getAsJsonArray();
        out.jsonValue(jsonFailureCodeRowIdsInit.toString());

        out.name("IsManualWorkTime");
        out.value(requestSaveWorkOrder.isManualWorkTime());

        out.name("ReadingSource");
        out.value(requestSaveWorkOrder.getReadingSource());

        out.name("RowId");
        out.value(requestSaveWorkOrder.getRowId());

        out.name("ServiceElementTaskHistories");
        // Each RequestServiceTask element is mapped by the plain Gson's own rules for that class,
        // not by code in this adapter.
        JsonArray jsonServiceElementTask = gson.toJsonTree(requestSaveWorkOrder.getServiceElementTaskHistories(), new TypeToken<List<RequestServiceTask>>() {
        }.getType()).getAsJsonArray();
        out.jsonValue(jsonServiceElementTask.toString());

        out.name("ServiceElementTaskHistoriesInit");
        JsonArray jsonServiceElementTaskInit = gson.toJsonTree(requestSaveWorkOrder.getServiceElementTaskHistoriesInit(), new TypeToken<List<RequestServiceTask>>() {
        }.getType()).getAsJsonArray();
        out.jsonValue(jsonServiceElementTaskInit.toString());

        out.name("SkuPartsUsed");
        JsonArray jsonSkuPartUsed = gson.toJsonTree(requestSaveWorkOrder.getSkuPartUsed(), new TypeToken<List<RequestSkuUsed>>() {
        }.getType()).getAsJsonArray();
        out.jsonValue(jsonSkuPartUsed.toString());

        out.name("SkuPartsUsedInit");
        JsonArray jsonSkuPartUsedInit = gson.toJsonTree(requestSaveWorkOrder.getSkuPartUsedInit(), new TypeToken<List<RequestSkuUsed>>() {
        }.getType()).getAsJsonArray();
        out.jsonValue(jsonSkuPartUsedInit.toString());

        out.name("TaskRowIDs");
        JsonArray jsonTaskRowIDs = gson.toJsonTree(requestSaveWorkOrder.getTaskRowIds(), new TypeToken<List<Integer>>() {
        }.getType()).getAsJsonArray();
        out.jsonValue(jsonTaskRowIDs.toString());

        out.name("WorkOrderStatusId");
        out.value(requestSaveWorkOrder.getWorkOrderStatusId());

        // Optional fields from here on are written only when Helper.isNullOrEmpty returns false,
        // so an absent key, not a null, marks a missing value; read() then leaves that field at
        // whatever the model's constructor set.
        if (!Helper.isNullOrEmpty(requestSaveWorkOrder.getGlAccountRowId())) {
            out.name("GLAccountRowId");
            out.value(requestSaveWorkOrder.getGlAccountRowId());
        }

        if (!Helper.isNullOrEmpty(requestSaveWorkOrder.getCompletedDate())) {
            out.name("CompletedDate");
            out.value(requestSaveWorkOrder.getCompletedDate());
        }

        if (!Helper.isNullOrEmpty(requestSaveWorkOrder.getFreightCost())) {
            out.name("FreightCost");
            out.value(requestSaveWorkOrder.getFreightCost());
        }

        if (!Helper.isNullOrEmpty(requestSaveWorkOrder.getTax())) {
            out.name("Tax");
            out.value(requestSaveWorkOrder.getTax());
        }

        if (!Helper.isNullOrEmpty(requestSaveWorkOrder.getLaborCost())) {
            out.name("LaborCost");
            out.value(requestSaveWorkOrder.getLaborCost());
        }

        if (!Helper.isNullOrEmpty(requestSaveWorkOrder.getVendorRowId())) {
            out.name("VendorRowId");
            out.value(requestSaveWorkOrder.getVendorRowId());
        }

        if (!Helper.isNullOrEmpty(requestSaveWorkOrder.getVendorRmano())) {
            out.name("VendorRMANo");
            out.value(requestSaveWorkOrder.getVendorRmano());
        }

        if (!Helper.isNullOrEmpty(requestSaveWorkOrder.getWarrantyTypeId())) {
            out.name("WarrantyTypeId");
            out.value(requestSaveWorkOrder.getWarrantyTypeId());
        }

        if (!Helper.isNullOrEmpty(requestSaveWorkOrder.getShipDate())) {
            out.name("ShipDate");
            out.value(requestSaveWorkOrder.getShipDate());
        }

        if (!Helper.isNullOrEmpty(requestSaveWorkOrder.getShipVia())) {
            out.name("ShipVia");
            out.value(requestSaveWorkOrder.getShipVia());
        }

        // These two lists use toJson directly instead of toJsonTree, so no array check runs: a
        // null list is written as the JSON literal null, and any other value as whatever Gson
        // produces for it.
        out.name("PartsUsedItemRowIDs");
        out.jsonValue(gson.toJson(requestSaveWorkOrder.getPartUsedItemRowIds()));
        out.name("PartsUsedItemRowIDsInit");
        out.jsonValue(gson.toJson(requestSaveWorkOrder.getPartUsedItemRowIdsInit()));

        if (!Helper.isNullOrEmpty(requestSaveWorkOrder.getTrackingNo())) {
            out.name("TrackingNo");
            out.value(requestSaveWorkOrder.getTrackingNo());
        }

        if (!Helper.isNullOrEmpty(requestSaveWorkOrder.getReturnDueDate())) {
            out.name("ReturnDueDate");
            out.value(requestSaveWorkOrder.getReturnDueDate());
        }

        if (!Helper.isNullOrEmpty(requestSaveWorkOrder.getCurrentReading())) {
            out.name("CurrentReading");
            out.value(requestSaveWorkOrder.getCurrentReading());
        }

        if (!Helper.isNullOrEmpty(requestSaveWorkOrder.getUsefulLifeTypeId())) {
            out.name("UsefulLifeTypeId");
            out.value(requestSaveWorkOrder.getUsefulLifeTypeId());
        }

        if (!Helper.isNullOrEmpty(requestSaveWorkOrder.getUsefulLife())) {
            out.name("UsefulLife");
            out.value(requestSaveWorkOrder.getUsefulLife());
        }

        if (!Helper.isNullOrEmpty(requestSaveWorkOrder.getWorkDescription())) {
            out.name("WorkDescription");
            out.value(requestSaveWorkOrder.getWorkDescription());
        }
        // Every name above is paired with exactly one value, even in the conditional blocks, which
        // JsonWriter requires before the object can be closed.
        out.endObject();
    }

    @Override
    public RequestSaveWorkOrder read(JsonReader in) throws IOException {
        // Setters fill this object as keys arrive; a field whose key never appears keeps whatever
        // the constructor gave it.
        RequestSaveWorkOrder requestSaveWorkOrder = new RequestSaveWorkOrder();
        in.beginObject();
        // Used only for list fields; like the one in write(), it has no adapters registered, so
        // nested element types are read by its default rules.
        Gson gson = new GsonBuilder().create();

        // Members may come in any order and each key is handled on its own; a repeated key calls
        // its setter again, so the last occurrence wins.
        while (in.hasNext()) {
            String name = in.nextName();
            switch (name) {
                case "AssetSerialNo":
                    requestSaveWorkOrder.setAssetSerialNo(in.nextString());
                    break;
                case "AssetWarrantyEndDate":
                    requestSaveWorkOrder.setAssetWarrantyEndDate(in.nextString());
                    break;
                // List fields may arrive as a raw JSON array, as write() produces, or as a JSON
                // string holding the list text.
                case "ChangedProperties":
                    // peek decides the form without consuming anything: an array is read whole by
                    // Gson, and anything else must be a string.
                    if (in.peek() == JsonToken.BEGIN_ARRAY) {
                        requestSaveWorkOrder.setChangedProperties(gson.fromJson(in, new TypeToken<List<String>>() {
                        }.getType()));
                    } else {
                        // Helper.stringToList turns the text into the list; the accepted text
                        // format is defined there, not here.
                        requestSaveWorkOrder.setChangedProperties(Helper.stringToList(in.nextString()));
                    }
                    break;
                case "FailureCodeRowIds":
                    if (in.peek() == JsonToken.BEGIN_ARRAY) {
                        requestSaveWorkOrder.setFailureCodeRowIds(gson.fromJson(in, new TypeToken<List<Integer>>() {
                        }.getType()));
                    } else {
                        requestSaveWorkOrder.setFailureCodeRowIds(Helper.stringToIntList(in.nextString()));
                    }
                    break;

                case "FailureCodeRowIdsInit":
                    if (in.peek() == JsonToken.BEGIN_ARRAY) {
                        requestSaveWorkOrder.setFailureCodeRowIdsInit(gson.fromJson(in, new TypeToken<List<Integer>>() {
                        }.getType()));
                    } else {
                        requestSaveWorkOrder.setFailureCodeRowIdsInit(Helper.stringToIntList(in.nextString()));
                    }
                    break;
                case "IsManualWorkTime":
                    // nextBoolean accepts only JSON true or false; a quoted "true" or a null here
                    // throws IllegalStateException.
                    requestSaveWorkOrder.setManualWorkTime(in.nextBoolean());
                    break;

                case "ReadingSource":
                    requestSaveWorkOrder.setReadingSource(in.nextString());
                    break;

                case "RowId":
                    // nextInt takes a JSON number or a numeric string such as "42", but a
                    // fractional value like 4.5 throws NumberFormatException.
                    requestSaveWorkOrder.setRowId(in.nextInt());
                    break;

                case "ServiceElementTaskHistories":
                    // The TypeToken captures the full generic type List<RequestServiceTask>, which
                    // Gson needs to build element objects instead of generic maps.
                    Type serviceElementTaskHistories = new TypeToken<List<RequestServiceTask>>() {
                    }.getType();
                    // A string value is parsed a second time, as JSON, into the typed list.
                    List<RequestServiceTask> servicedElementHistories = readListValue(in, gson, serviceElementTaskHistories);
                    requestSaveWorkOrder.setServiceElementTaskHistories(servicedElementHistories);
                    break;

                case "ServiceElementTaskHistoriesInit":
                    Type serviceElementTaskHistoriesInit = new TypeToken<List<RequestServiceTask>>() {
                    }.getType();
                    List<RequestServiceTask> servicedElementHistoriesInit = readListValue(in, gson, serviceElementTaskHistoriesInit);
                    requestSaveWorkOrder.setServiceElementTaskHistoriesInit(servicedElementHistoriesInit);
                    break;

                case "SkuPartsUsed":

                    Type skuPartUsedType = new TypeToken<List<RequestSkuUsed>>() {
                    }.getType();
                    List<RequestSkuUsed> skuPartUsedList = readListValue(in, gson, skuPartUsedType);
                    requestSaveWorkOrder.setSkuPartUsed(skuPartUsedList);
                    break;

                case "SkuPartsUsedInit":

                    Type skuPartUsedInitType = new TypeToken<List<RequestSkuUsed>>() {
                    }.getType();
                    List<RequestSkuUsed> skuPartUsedInitList = readListValue(in, gson, skuPartUsedInitType);
                    requestSaveWorkOrder.setSkuPartUsedInit(skuPartUsedInitList);
                    break;

                case "TaskRowIDs":
                    if (in.peek() == JsonToken.BEGIN_ARRAY) {
                        requestSaveWorkOrder.setTaskRowIds(gson.fromJson(in, new TypeToken<List<Integer>>() {
                        }.getType()));
                    } else {
                        requestSaveWorkOrder.setTaskRowIds(Helper.stringToIntList(in.nextString()));
                    }
                    break;

                case "WorkOrderStatusId":
                    requestSaveWorkOrder.setWorkOrderStatusId(in.nextInt());
                    break;

                case "GLAccountRowId":
                    requestSaveWorkOrder.setGlAccountRowId(in.nextInt());
                    break;

                case "CompletedDate":
                    requestSaveWorkOrder.setCompletedDate(in.nextString());
                    break;

                case "FreightCost":
                    // nextDouble accepts 12.5 and the string "12.5" alike, so cost values may
                    // arrive in either form.
                    requestSaveWorkOrder.setFreightCost(in.nextDouble());
                    break;

                case "Tax":
                    requestSaveWorkOrder.setTax(in.nextDouble());
                    break;

                case "LaborCost":
                    requestSaveWorkOrder.setLaborCost(in.nextDouble());
                    break;

                case "VendorRowId":
                    requestSaveWorkOrder.setVendorRowId(in.nextInt());
                    break;

                case "VendorRMANo":
                    requestSaveWorkOrder.setVendorRmano(in.nextString());
                    break;

                case "WarrantyTypeId":
                    requestSaveWorkOrder.setWarrantyTypeId(in.nextInt());
                    break;

                case "ShipDate":
                    requestSaveWorkOrder.setShipDate(in.nextString());
                    break;

                case "ShipVia":
                    requestSaveWorkOrder.setShipVia(in.nextString());
                    break;

                case "TrackingNo":
                    requestSaveWorkOrder.setTrackingNo(in.nextString());
                    break;

                case "ReturnDueDate":
                    requestSaveWorkOrder.setReturnDueDate(in.nextString());
                    break;

                case "CurrentReading":
                    requestSaveWorkOrder.setCurrentReading(in.nextDouble());
                    break;

                case "UsefulLifeTypeId":
                    requestSaveWorkOrder.setUsefulLifeTypeId(in.nextInt());
                    break;

                case "UsefulLife":
                    requestSaveWorkOrder.setUsefulLife(in.nextInt());
                    break;

                case "WorkDescription":
                    requestSaveWorkOrder.setWorkDescription(in.nextString());
                    break;

                // Keys that write() emits but no case names, WarrantyEndDate and both
                // PartsUsedItemRowIDs keys, also land here, so those values are dropped on
                // reading.
                default:
                    // Unknown field: consume its value so the reader stays in step
                    in.skipValue();
                    break;
            }
        }
        // endObject succeeds only once the loop has consumed every member; a case that left its
        // value unread would make it throw.
        in.endObject();

        return requestSaveWorkOrder;
    }

    /**
     * Reads one list-valued member in either form. For an array, Gson consumes the whole array
     * from the stream. Otherwise the value is taken as a string and parsed as a separate JSON
     * document, so the string "[]" yields an empty list. T is inferred from the caller's variable,
     * so the Type passed in must match it, or a ClassCastException appears later when its elements
     * are used.
     */
    private static <T> T readListValue(JsonReader in, Gson gson, Type type) throws IOException {
        if (in.peek() == JsonToken.BEGIN_ARRAY) {
            return gson.fromJson(in, type);
        }
        return gson.fromJson(in.nextString(), type);
    }
}
