// Server stand-in: the audit endpoints (batches, audit uploads, express audit, relocation, checklists, fixed readers, sensor search); the real server can't be had here.
package com.valtarex.server;

import static com.valtarex.server.AssetHandler.find;
import static com.valtarex.server.AssetHandler.num;
import static com.valtarex.server.AssetHandler.status;
import static com.valtarex.server.AssetHandler.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.time.LocalDateTime;
import java.util.Locale;

/**
 * Audit batches live in data.auditBatches: {BatchRowId, BatchId, Type (0 audit, 1 RFID search, 2 misplaced
 * search, 4 count), Name, Description, ScheduledDate, Status Open/Completed/Cancelled, Locations [location
 * RowIds], Assets [AssetRowIds]}. A batch's locations and items get ids BatchId*1000 + location / asset row,
 * so two downloaded batches never share a local id. An uploaded audit is kept in the batch (Results, Unknown)
 * and closes it; an express audit is kept in data.expressAudits; relocation moves assets in data.assets.
 * Fixed readers live in data.fixedReaders in the app's ReaderData shape.
 */
public class AuditHandler implements StubServer.Handler {

    @Override
    public void register(StubServer s) {
        s.route("/api/Batch/MobileGetInventoryLineListOnly", c -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : LoginHandler.array(s, "auditBatches")) {
                JsonObject b = e.getAsJsonObject();
                if (num(b, "Type") != num(c.json(), "Action") || !"Open".equals(str(b, "Status"))) continue;
                JsonObject o = new JsonObject();
                o.add("batchRowId", b.get("BatchRowId"));
                o.add("batchId", b.get("BatchId"));
                o.add("batchDescription", b.get("Description"));
                o.addProperty("assetQuantity", b.getAsJsonArray("Assets").size());
                o.add("scheduledDate", b.get("ScheduledDate"));
                list.add(o);
            }
            c.json(list);
        });
        s.route("/api/Batch/MobileGetInventory", c -> {
            JsonObject b = batch(s, num(c.json(), "AssignedId"));
            if (b == null) {
                c.send(200, "text/plain", "");
                return;
            }
            JsonObject o = new JsonObject();
            o.add("batchRowId", b.get("BatchRowId"));
            o.add("batchId", b.get("BatchId"));
            o.add("assignedId", b.get("BatchId"));
            o.add("inventoryLineId", b.get("BatchId"));
            o.add("handHeldSearchId", b.get("Name"));
            o.add("batchDescription", b.get("Description"));
            o.add("scheduledDate", b.get("ScheduledDate"));
            o.add("type", b.get("Type"));
            o.addProperty("status", 1);
            o.addProperty("totalExpected", b.getAsJsonArray("Assets").size());
            o.addProperty("locationRangeText", "");
            c.json(o);
        });
        s.route("/api/Batch/MobileGetInventoryLocations", c -> {
            JsonObject b = batch(s, num(c.json(), "BatchId", "AssignedId"));
            JsonArray list = new JsonArray();
            for (JsonElement l : b == null ? new JsonArray() : b.getAsJsonArray("Locations")) {
                long id = num(b, "BatchId") * 1000 + l.getAsLong(), expected = 0;
                for (JsonElement a : b.getAsJsonArray("Assets"))
                    if (home(s, a.getAsLong()) == l.getAsLong()) expected++;
                JsonObject o = new JsonObject();
                o.addProperty("inventoryLineLocationId", id);
                o.add("inventoryLineId", b.get("BatchId"));
                o.addProperty("locationId", locationName(s, l.getAsLong()));
                o.addProperty("locationBarCode", String.valueOf(l.getAsLong()));
                o.addProperty("status", 0);
                o.addProperty("totalExpected", expected);
                list.add(o);
            }
            c.json(list);
        });
        s.route("/api/Batch/MobileGetInventoryItems", c -> {
            JsonElement body = c.json();
            JsonObject b = batch(s, num(body, "BatchId", "AssignedId"));
            JsonArray list = new JsonArray();
            JsonArray assets = b == null ? new JsonArray() : b.getAsJsonArray("Assets");
            long start = num(body, "StartIndex"), size = num(body, "PageSize") > 0 ? num(body, "PageSize") : assets.size();
            for (long i = start; i < Math.min(assets.size(), start + size); i++) {
                JsonObject a = find(s, "AssetRowId", assets.get((int) i).getAsLong());
                if (a == null) continue;
                JsonObject o = item(s, a, num(b, "BatchId") * 1000 + num(a, "AssetRowId"), 0);
                o.addProperty("inventoryLineLocationId", num(b, "BatchId") * 1000 + home(s, num(a, "AssetRowId")));
                o.addProperty("locationId", locationName(s, home(s, num(a, "AssetRowId"))));
                o.addProperty("capturedPCS", 0.0);
                list.add(o);
            }
            c.json(list);
        });
        s.route("/api/Batch/Cancel", c -> {
            JsonElement body = c.json();
            JsonObject b = batch(s, num(body, "BatchId"));
            if (b != null && "Open".equals(str(b, "Status"))) b.addProperty("Status", "Cancelled");
            JsonObject o = b == null ? status(404, "Batch not found") : status(200, "Batch cancelled");
            o.add("BatchId", body.getAsJsonObject().get("BatchId"));
            o.add("MobileId", body.getAsJsonObject().get("MobileId"));
            c.json(o);
        });
        s.route("/api/Audit/MobileAudit", c -> audit(s, c));
        s.route("/api/Audit/Express", c -> express(s, c));
        s.route("/api/AssetInquiry/RelocateAssets", c -> {
            JsonArray result = new JsonArray();
            int moved = 0;
            for (JsonElement e : c.json().getAsJsonArray()) {
                JsonObject r = e.getAsJsonObject().deepCopy(), a = find(s, "AssetRowId", num(r, "LocationOnhandQtyRowId"));
                long to = num(r, "NewLocationRowId");
                boolean ok = a != null && locationName(s, to) != null;
                if (ok) {
                    a.addProperty("CurrentLocationRowId", to);
                    a.addProperty("AssignedlocationRowId", to);
                    moved++;
                }
                r.addProperty("Relocated", ok);
                result.add(r);
            }
            JsonObject o = new JsonObject();
            o.addProperty("statusCode", moved == result.size() ? 200 : 400);
            o.addProperty("message", moved == result.size() ? "OK" : (result.size() - moved) + " assets could not be relocated");
            o.add("result", result);
            c.json(o);
        });
        s.route("/api/Location/MobileGetCheckListItemCount", c -> c.json(new JsonPrimitive(checkList(s, num(c.json(), "locationRowId")).size())));
        s.route("/api/Location/MobileGetCheckListItems", c -> {
            JsonElement body = c.json();
            JsonArray all = checkList(s, num(body, "locationRowId")), page = new JsonArray();
            long start = num(body, "StartIndex"), size = num(body, "PageSize") > 0 ? num(body, "PageSize") : all.size();
            for (long i = start; i < Math.min(all.size(), start + size); i++) page.add(all.get((int) i));
            c.json(page);
        });
        s.route("/api/Location/Get", c -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : LoginHandler.array(s, "locations")) {
                JsonObject o = new JsonObject();
                o.add("id", e.getAsJsonObject().get("RowId"));
                o.add("name", e.getAsJsonObject().get("Name"));
                o.add("parentid", e.getAsJsonObject().get("ParentId"));
                list.add(o);
            }
            c.json(list);
        });
        s.route("/api/DeviceSetup/GetAllFixedReader", c -> {
            JsonObject o = status(200, "OK");
            o.add("AllFixedReaders", LoginHandler.array(s, "fixedReaders"));
            c.json(o);
        });
        s.route("/api/DeviceSetup/GetReaderById", c -> {
            JsonObject r = reader(s, num(c.json(), "RowId"));
            JsonObject o = r == null ? status(404, "Reader not found") : status(200, "OK");
            o.add("reader", r);
            c.json(o);
        });
        s.route("/api/DeviceSetup/SaveReader", c -> {
            JsonElement body = c.json();
            JsonObject r = reader(s, num(body, "RowId"));
            if (r == null) {
                c.json(status(404, null));
                return;
            }
            JsonArray ports = new JsonArray();
            for (JsonElement e : body.getAsJsonObject().getAsJsonArray("PortZone")) {
                JsonObject p = e.getAsJsonObject();
                if (num(p, "LocationRowId") <= 0) continue; // a port without a location watches nothing
                if (locationName(s, num(p, "LocationRowId")) == null || num(p, "PortNo") < 1
                        || num(p, "PortNo") > num(r.getAsJsonObject("ModelDTO"), "AntennaPorts")) {
                    c.json(status(400, "Port " + num(p, "PortNo") + " has no valid location"));
                    return;
                }
                p.addProperty("Location", locationName(s, num(p, "LocationRowId")));
                ports.add(p);
            }
            r.add("PortZone", ports);
            c.json(status(200, "Reader " + str(r, "FixedReaderName") + " saved"));
        });
        s.route("/api/SensorAttached/SearchSensorAttachedAsset", c -> {
            String sensorId = c.query("SensorId"), assetId = c.query("AssetId");
            JsonArray list = new JsonArray();
            for (JsonElement e : LoginHandler.array(s, "sensorAttached")) {
                JsonObject sensor = e.getAsJsonObject();
                JsonObject a = find(s, "AssetRowId", num(sensor, "AttachedId"));
                if (a == null || !sensor.get("IsActive").getAsBoolean() || !like(str(sensor, "SensorId"), sensorId)
                        || !like(str(a, "AssetId"), assetId)) continue;
                JsonObject o = sensor.deepCopy(), dto = new JsonObject();
                dto.add("ItemRowId", a.get("AssetRowId"));
                dto.add("RefId", a.get("RefId"));
                dto.add("ItemTypeRowId", a.get("AssetTypeId"));
                dto.add("ItemTypeName", AssetHandler.answer(s, a).get("AssetType"));
                dto.add("ItemId", a.get("AssetId"));
                dto.add("ItemDescription", a.get("Description"));
                dto.add("AssignLocationRowId", a.get("AssignedlocationRowId"));
                dto.addProperty("AssignLocationName", locationName(s, num(a, "AssignedlocationRowId")));
                o.add("Asset", dto);
                list.add(o);
            }
            if (list.size() == 0) {
                c.json(new JsonObject()); // the app reads "{}" as no match
                return;
            }
            JsonObject o = status(200, "OK");
            o.add("data", list);
            c.json(o);
        });
    }

    /** One page of an uploaded audit: section 1 carries the batch's items, section 2 (always last) the captures that matched no item. */
    private static void audit(StubServer s, StubServer.Call c) throws IOException {
        JsonObject body = c.json().getAsJsonObject();
        JsonObject b = batch(s, num(body, "assignedId"));
        if (b == null || !"Open".equals(str(b, "Status"))) {
            c.json(new JsonPrimitive(b == null ? "Batch not found" : "Batch is " + str(b, "Status")));
            return;
        }
        if (!b.has("Results")) b.add("Results", new JsonObject());
        if (!b.has("Unknown")) b.add("Unknown", new JsonArray());
        JsonObject results = b.getAsJsonObject("Results");
        if (num(body, "Section") == 1 && body.get("Items") instanceof JsonArray)
            for (JsonElement e : body.getAsJsonArray("Items")) {
                long flags = num(e, "itemStatus");
                results.addProperty(str(e, "itemId"), (flags & 16) != 0 ? "Misplaced" : (flags & 1) != 0 ? "Found"
                        : "true".equals(str(body, "PendingAsMisplaces")) ? "Misplaced" : "Pending");
                if ((flags & 1) != 0) {
                    JsonObject a = find(s, "AssetId", str(e, "itemId"));
                    if (a != null) a.addProperty("LastAuditDate", LocalDateTime.now().withNano(0).toString());
                }
            }
        if (num(body, "Section") == 2) {
            for (JsonElement e : body.get("MissedItems") instanceof JsonArray ? body.getAsJsonArray("MissedItems") : new JsonArray()) {
                String epc = str(e, "EPC");
                JsonObject a = epc == null ? null : find(s, "TagId", epc);
                if (a != null && results.has(str(a, "AssetId"))) results.addProperty(str(a, "AssetId"), "Misplaced");
                else if (epc != null && !b.getAsJsonArray("Unknown").contains(new JsonPrimitive(epc))) b.getAsJsonArray("Unknown").add(epc);
            }
            if (num(body, "StartIndex") + num(body, "PageSize") >= num(body, "totalMissUnKnown")) {
                b.addProperty("Status", "Completed");
                b.addProperty("CompletedBy", c.user());
                b.addProperty("CompletedDate", LocalDateTime.now().withNano(0).toString());
            }
        }
        c.json(new JsonPrimitive("OK"));
    }

    /** An express audit: each captured tag is matched to an asset; found where captured, misplaced if registered elsewhere, else unknown. */
    private static void express(StubServer s, StubServer.Call c) throws IOException {
        JsonObject body = c.json().getAsJsonObject();
        JsonArray items = new JsonArray();
        JsonObject record = new JsonObject();
        int found = 0, misplaced = 0, unknown = 0;
        for (JsonElement e : body.getAsJsonArray("MissedItems")) {
            String epc = str(e, "EPC");
            long at = num(e, "MovedToLocationId");
            JsonObject a = epc == null ? null : find(s, "TagId", epc), o;
            int next = LoginHandler.array(s, "expressAudits").size() * 1000 + items.size() + 1;
            if (a == null) {
                o = new JsonObject();
                o.addProperty("itemStatus", 1024);
                o.addProperty("inventoryLineItemId", next);
                unknown++;
            } else {
                boolean here = num(a, "CurrentLocationRowId") == at;
                o = item(s, a, next, here ? 1 : 16);
                o.addProperty("locationRowId", num(a, "CurrentLocationRowId"));
                o.addProperty("locationId", locationName(s, num(a, "CurrentLocationRowId")));
                if (here) found++;
                else misplaced++;
            }
            o.addProperty("epc", epc);
            items.add(o);
        }
        record.addProperty("RowId", LoginHandler.array(s, "expressAudits").size() + 1);
        record.addProperty("Date", LocalDateTime.now().withNano(0).toString());
        record.addProperty("User", c.user());
        record.add("Description", body.get("handheldSearchDescription"));
        record.addProperty("Found", found);
        record.addProperty("Misplaced", misplaced);
        record.addProperty("Unknown", unknown);
        LoginHandler.array(s, "expressAudits").add(record);
        JsonObject line = new JsonObject();
        line.add("items", items);
        JsonObject o = status(200, "OK");
        o.add("inventoryLine", line);
        c.json(o);
    }

    /** The assets now at a location or the locations under it, as the checklist rows the app reads (location key "rowId-name"). */
    private static JsonArray checkList(StubServer s, long location) {
        JsonArray list = new JsonArray();
        for (JsonElement e : AssetHandler.assets(s)) {
            JsonObject a = e.getAsJsonObject();
            long at = num(a, "CurrentLocationRowId");
            if (!AssetHandler.under(s, "locations", at, location)) continue;
            JsonObject o = new JsonObject();
            o.add("itemRegistrationId", a.get("AssetRowId"));
            o.addProperty("locationId", at + "-" + locationName(s, at));
            o.add("memepcCode", a.get("TagId"));
            o.add("itemId", a.get("AssetId"));
            o.add("description", a.get("Description"));
            o.add("itemTypeName", AssetHandler.answer(s, a).get("AssetType"));
            o.addProperty("uoM", "");
            o.addProperty("pCS", 1.0);
            o.add("locationOnhandQtyRowId", a.get("AssetRowId"));
            o.addProperty("scanStatus", 0);
            o.add("imagePath", image(a));
            list.add(o);
        }
        return list;
    }

    /** An asset as an inventory line item of the app. */
    private static JsonObject item(StubServer s, JsonObject a, long id, int status) {
        JsonObject o = new JsonObject();
        o.addProperty("inventoryLineItemId", id);
        o.add("itemRowId", a.get("AssetRowId"));
        o.add("locationOnHandRowId", a.get("AssetRowId"));
        o.add("itemId", a.get("AssetId"));
        o.add("epc", a.get("TagId"));
        o.add("itemDescription", a.get("Description"));
        o.add("itemTypeName", AssetHandler.answer(s, a).get("AssetType"));
        o.add("assignedLocationId", a.get("AssignedlocationRowId"));
        o.addProperty("itemStatus", status);
        o.addProperty("inventoryLineItemStatus", 0);
        o.addProperty("qty", 1);
        o.addProperty("expectedPCS", 1.0);
        o.addProperty("capturedPCS", status == 0 ? 0.0 : 1.0);
        o.addProperty("isBulk", false);
        o.add("imagePath", image(a));
        return o;
    }

    private static JsonElement image(JsonObject a) {
        JsonElement images = a.get("ImagePathList");
        return images != null && images.isJsonArray() && images.getAsJsonArray().size() > 0 ? images.getAsJsonArray().get(0) : null;
    }

    /** Where the asset belongs: its assigned location (its current one when it has none). */
    private static long home(StubServer s, long assetRowId) {
        JsonObject a = find(s, "AssetRowId", assetRowId);
        return a == null ? 0 : num(a, "AssignedlocationRowId") > 0 ? num(a, "AssignedlocationRowId") : num(a, "CurrentLocationRowId");
    }

    private static boolean like(String have, String want) {
        return want == null || want.trim().isEmpty() || (have != null && have.toLowerCase(Locale.ROOT).contains(want.trim().toLowerCase(Locale.ROOT)));
    }

    private static JsonObject batch(StubServer s, long batchId) {
        return row(LoginHandler.array(s, "auditBatches"), "BatchId", batchId);
    }

    private static JsonObject reader(StubServer s, long rowId) {
        return row(LoginHandler.array(s, "fixedReaders"), "RowId", rowId);
    }

    private static String locationName(StubServer s, long rowId) {
        JsonObject l = row(LoginHandler.array(s, "locations"), "RowId", rowId);
        return l == null ? null : str(l, "Name");
    }

    private static JsonObject row(JsonArray rows, String key, long id) {
        for (JsonElement e : rows)
            if (num(e, key) == id) return e.getAsJsonObject();
        return null;
    }
}
