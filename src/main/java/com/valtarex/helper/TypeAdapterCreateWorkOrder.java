/*
 * Converts a CreateWorkOrder to and from a JSON object with capitalised keys, using Gson's
 * streaming JsonWriter and JsonReader. write() always emits seven core keys. It then adds each
 * optional key only when the Helper check reports the value as not null or empty, and it embeds
 * the two integer ID lists as raw JSON arrays. read() walks the object key by key and sets only
 * the fields whose keys it recognises, so key order does not matter and a missing key leaves the
 * field as the new CreateWorkOrder had it. Both methods rely on the same key spellings, so a
 * rename must be made in both.
 */
package com.valtarex.helper;

import com.valtarex.models.CreateWorkOrder;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

public class TypeAdapterCreateWorkOrder extends TypeAdapter<CreateWorkOrder> {
    /**
     * The value must be non-null, since getters are called on it without a check. Keys are written
     * in a fixed order: the seven core keys unconditionally, then the optional ones.
     */
    @Override
    public void write(JsonWriter out, CreateWorkOrder value) throws IOException {
        out.beginObject();
        Gson gson = new Gson();
        out.name("AssetServiceRowId").value(value.getAssetServiceRowId());
        out.name("IsManualWorkTime").value(value.isManualWorkTime());
        out.name("IsNonPM").value(value.isNonPm());
        out.name("ItemRowId").value(value.getItemRowId());
        out.name("Priority").value(value.getPriority());
        out.name("Title").value(value.getTitle());
        out.name("WorkOrderCategoryId").value(value.getWorkOrderCategoryId());
        // From here on, an optional field is left out entirely, not written as null, when
        // Helper.isNullOrEmpty or isNullOrEmptyIntegerList reports it empty.
        if (!Helper.isNullOrEmpty(value.getRowId())) {
            out.name("RowId").value(value.getRowId());
        }
        if (!Helper.isNullOrEmpty(value.getEstimatedHours())) {
            // The key is EstimatedHrs rather than the getter's name, and read() matches this same
            // spelling.
            out.name("EstimatedHrs").value(value.getEstimatedHours());
        }
        if (!Helper.isNullOrEmpty(value.getEstimatedCost())) {
            out.name("EstimatedCost").value(value.getEstimatedCost());
        }
        if (!Helper.isNullOrEmptyIntegerList(value.getTaskRowIds())) {
            // jsonValue inserts the already serialised text verbatim, so a list of 3 and 7 appears
            // as the array [3,7] and not as the quoted string that value() would produce.
            out.name("TaskRowIDs")
                    .jsonValue(gson.toJsonTree(value.getTaskRowIds(),
                            new TypeToken<List<Integer>>(){}.getType()).getAsJsonArray().toString());
        }
        if (!Helper.isNullOrEmptyIntegerList(value.getTechniciansRowIds())) {
            out.name("TechnicianRowIDs")
                    .jsonValue(gson.toJsonTree(value.getTechniciansRowIds(),
                            new TypeToken<List<Integer>>(){}.getType()).getAsJsonArray().toString());
        }
        if (!Helper.isNullOrEmpty(value.getScheduledDate())) {
            // The start date goes out under ScheduleDate while the finish date uses
            // ScheduledFinishDate, and read() expects exactly these two spellings.
            out.name("ScheduleDate").value(value.getScheduledDate());
        }
        if (!Helper.isNullOrEmpty(value.getScheduledFinishDate())) {
            out.name("ScheduledFinishDate").value(value.getScheduledFinishDate());
        }
        if (!Helper.isNullOrEmpty(value.getWorkDescription())) {
            out.name("WorkDescription").value(value.getWorkDescription());
        }
        if (!Helper.isNullOrEmpty(value.getAffectedPerson())) {
            out.name("AffectedPerson").value(value.getAffectedPerson());
        }
        if (!Helper.isNullOrEmpty(value.getPhone())) {
            out.name("Phone").value(value.getPhone());
        }
        if (!Helper.isNullOrEmpty(value.getEmail())) {
            out.name("Email").value(value.getEmail());
        }
        if (!Helper.isNullOrEmpty(value.getAddress())) {
            out.name("Address").value(value.getAddress());
        }
        out.endObject();
    }

    /**
     * Fields are set as their keys arrive. nextInt and nextDouble accept a number or a numeric
     * string but throw on a JSON null, so a null Priority fails instead of keeping the default.
     */
    @Override
    public CreateWorkOrder read(JsonReader in) throws IOException {
        CreateWorkOrder createWorkOrder = new CreateWorkOrder();
        in.beginObject();
        // This Gson instance is used only to bind the array forms of the two ID lists.
        Gson gson = new GsonBuilder().create();
        while (in.hasNext()) {
            switch (in.nextName()) {
                case "AssetServiceRowId" :
                    createWorkOrder.setAssetServiceRowId(in.nextInt());
                    break;
                case "IsManualWorkTime" :
                    createWorkOrder.setIsManualWorkTime(in.nextBoolean());
                    break;
                case "IsNonPM" :
                    createWorkOrder.setNonPm(in.nextBoolean());
                    break;
                case "ItemRowId" :
                    createWorkOrder.setItemRowId(in.nextInt());
                    break;
                case "Priority" :
                    createWorkOrder.setPriority(in.nextInt());
                    break;
                case "Title" :
                    createWorkOrder.setTitle(in.nextString());
                    break;
                case "WorkOrderCategoryId" :
                    createWorkOrder.setWorkOrderCategoryId(in.nextInt());
                    break;
                case "RowId" :
                    createWorkOrder.setRowId(in.nextInt());
                    break;
                case "EstimatedHrs" :
                    createWorkOrder.setEstimatedHours(in.nextDouble());
                    break;
                case "EstimatedCost" :
                    createWorkOrder.setEstimatedCost(in.nextDouble());
                    break;
                case "TaskRowIDs":
                    // The list arrives as a raw JSON array, as write() produces, or as a single
                    // string token that Helper.stringToIntList turns into integers.
                    if (in.peek() == JsonToken.BEGIN_ARRAY) {
                        // fromJson consumes the whole array from the same reader and leaves it
                        // positioned at the next key, so the loop can continue normally.
                        createWorkOrder.setTaskRowIds(gson.fromJson(in, new TypeToken<List<Integer>>() {
                        }.getType()));
                    } else {
                        createWorkOrder.setTaskRowIds(Helper.stringToIntList(in.nextString()));
                    }
                    break;
                case "TechnicianRowIDs":
                    if (in.peek() == JsonToken.BEGIN_ARRAY) {
                        createWorkOrder.setTechniciansRowIds(gson.fromJson(in, new TypeToken<List<Integer>>() {
                        }.getType()));
                    } else {
                        createWorkOrder.setTechniciansRowIds(Helper.stringToIntList(in.nextString()));
                    }
                    break;
                case  "ScheduleDate":
                    createWorkOrder.setScheduledDate(in.nextString());
                    break;
                case "ScheduledFinishDate":
                    createWorkOrder.setScheduledFinishDate(in.nextString());
                    break;
                case "WorkDescription" :
                    createWorkOrder.setWorkDescription(in.nextString());
                    break;
                case "AffectedPerson" :
                    createWorkOrder.setAffectedPerson(in.nextString());
                    break;
                case "Phone" :
                    createWorkOrder.setPhone(in.nextString());
                    break;
                case "Email" :
                    createWorkOrder.setEmail(in.nextString());
                    break;
                case "Address" :
                    createWorkOrder.setAddress(in.nextString());
                    break;
                default:
                    // Unknown keys are skipped along with their whole value, nested objects
                    // included, so extra fields from the sender do not break parsing.
                    in.skipValue();
                    break;
            }
        }
        in.endObject();
        return createWorkOrder;
    }

}
