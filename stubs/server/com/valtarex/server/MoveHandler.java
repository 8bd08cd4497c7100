// Server stand-in: check-out / check-in, transfers out and in, disposal, the project tree and their receipt pages (the real server can't be had here).
package com.valtarex.server;

import static com.valtarex.server.AssetHandler.num;
import static com.valtarex.server.AssetHandler.status;
import static com.valtarex.server.AssetHandler.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Works on the assets of data.assets (AssetHandler). Each save is kept as a record (data.checkOuts,
 * data.transfers, data.transferIns, data.disposals) with its ItemRowIds, which its receipt page shows. An asset
 * is checked out while its last record in data.checkOuts is a CheckOut, on its way while a Pending transfer
 * holds it; a disposed asset has Status 2. Request keys are read without case.
 */
public class MoveHandler implements StubServer.Handler {

    private static final int DISPOSED = 2;

    @Override
    public void register(StubServer s) {
        s.route("/api/CheckOut/LoadData", call -> call.json(loadData(s)));
        s.route("/api/CheckOutCheckIn/Process", call -> {
            JsonObject body = call.json().getAsJsonObject();
            boolean out = bool(body, "isCheckout", "checkout", "isCheckOut");
            JsonArray data = new JsonArray();
            for (Scan sc : scans(s, body)) data.add(checkInOutItem(s, sc, out));
            call.json(ok("OK", "data", data));
        });
        s.route("/api/CheckOutCheckIn/AssetsDetails", call -> {
            JsonArray data = new JsonArray();
            for (long id : ids(firstArray(call.json()))) {
                JsonObject a = AssetHandler.find(s, "AssetRowId", id), p = new JsonObject();
                if (a == null) continue;
                p.addProperty("ItemRowId", id);
                p.add("ItemAttributes", attributes(s, a));
                data.add(p);
            }
            call.json(ok("OK", "data", data));
        });
        s.route("/api/CheckOutCheckIn/CheckOut", call -> checkOut(s, call));
        s.route("/api/CheckOutCheckIn/CheckIn", call -> checkIn(s, call));
        s.route("/api/TransferOutIn/Process", call -> {
            JsonArray data = new JsonArray();
            for (Scan sc : scans(s, call.json().getAsJsonObject())) data.add(transferItem(s, sc));
            call.json(ok("OK", "data", data));
        });
        s.route("/api/TransferOutIn/TransferOut", call -> transferOut(s, call));
        s.route("/api/TransferIn/MobileTransferIn", call -> {
            String id = str(call.json(), "transferOutId");
            for (JsonElement t : LoginHandler.array(s, "transfers"))
                if (pending(t) && id != null && id.trim().equalsIgnoreCase(str(t, "transferOutId"))) {
                    call.json(transferModel(s, t.getAsJsonObject()));
                    return;
                }
            call.json(new JsonObject()); // no pending transfer-out with this id: transferOutRowId stays 0
        });
        s.route("/api/TransferOut/TransferOutSearch", call -> {
            long to = num(call.json(), "searchLocationRowId");
            JsonArray list = new JsonArray();
            for (JsonElement t : LoginHandler.array(s, "transfers"))
                if (pending(t) && num(t, "toLocationId") == to) list.add(transferModel(s, t.getAsJsonObject()));
            JsonObject a = ok("OK", "transferOutResult", list);
            a.addProperty("searchLocationRowId", to);
            a.addProperty("isFirstPart", true);
            a.addProperty("isLastPart", true);
            call.json(a);
        });
        s.route("/api/TransferOutIn/TransferIn", call -> transferIn(s, call));
        s.route("/api/Disposal/Process", call -> {
            JsonArray data = new JsonArray();
            for (Scan sc : scans(s, call.json().getAsJsonObject())) data.add(disposalItem(s, sc));
            call.json(ok("OK", "data", data));
        });
        s.route("/api/Disposal/QuickDisposal", call -> dispose(s, call));
        s.route("/api/OPM/GetAllSite", call -> {
            JsonArray sites = new JsonArray();
            for (JsonElement l : LoginHandler.array(s, "locations"))
                if (num(l, "ParentId") == 0) {
                    JsonObject o = new JsonObject();
                    o.add("RowId", l.getAsJsonObject().get("RowId"));
                    o.add("LocationName", l.getAsJsonObject().get("Name"));
                    sites.add(o);
                }
            call.json(ok("OK", "data", sites));
        });
        // the project tree of a site (header "site"): without rowId the nodes of that type at the top, else the children of rowId
        s.route("/api/OPM/GetProject", call -> {
            String site = call.header("site"), rowId = call.query("rowId"), type = call.query("type");
            JsonArray list = new JsonArray();
            for (JsonElement p : LoginHandler.array(s, "projects")) {
                boolean match = rowId == null ? String.valueOf(num(p, "siteId")).equals(site) && String.valueOf(type).equalsIgnoreCase(str(p, "type"))
                        : String.valueOf(num(p, "parentRowId")).equals(rowId);
                if (match) list.add(p);
            }
            call.json(list);
        });
        receipt(s, "/Pages/CheckOutCheckIn/checkoutReceipt.html", "checkOuts", "Check-out receipt");
        receipt(s, "/Pages/CheckOutCheckIn/checkinReceipt.html", "checkOuts", "Check-in receipt");
        receipt(s, "/Pages/Transfer/transferOutReceipt.html", "transfers", "Transfer-out receipt");
        receipt(s, "/Pages/Transfer/transferInReceipt.html", "transferIns", "Transfer-in receipt");
        receipt(s, "/Pages/Disposal/DisposalReceipt.html", "disposals", "Disposal receipt");
    }

    // ---- check-out / check-in

    private static JsonObject loadData(StubServer s) {
        JsonObject a = ok("OK", "checkOutReasons", LoginHandler.array(s, "checkOutReasons"));
        JsonArray users = new JsonArray(), vendors = new JsonArray(), gl = new JsonArray(), conditions = new JsonArray(), nodes = new JsonArray();
        for (JsonElement e : LoginHandler.array(s, "users"))
            users.add(pair("value", num(e, "UserRowId"), "text", str(e, "FirstName") + " " + str(e, "LastName")));
        for (JsonElement e : LoginHandler.array(s, "customers")) {
            JsonObject v = pair("rowId", num(e, "RowId"), "vendorName", str(e, "CustomerName"));
            v.addProperty("vendorId", "C" + num(e, "RowId"));
            vendors.add(v);
        }
        for (JsonElement e : LoginHandler.array(s, "glAccounts")) {
            JsonObject g = pair("rowId", num(e, "RowId"), "accountName", str(e, "GLAccountName"));
            g.addProperty("accountCode", str(e, "GLAccountCode"));
            gl.add(g);
        }
        for (JsonElement e : LoginHandler.array(s, "itemConditions"))
            conditions.add(pair("RowId", num(e, "itemConditionRowId"), "ConditionName", str(e, "itemConditionName")));
        for (JsonElement e : LoginHandler.array(s, "locations")) {
            JsonObject n = pair("id", num(e, "RowId"), "name", str(e, "Name"));
            n.addProperty("parentId", num(e, "ParentId"));
            n.addProperty("siteId", num(e, "SiteId"));
            nodes.add(n);
        }
        a.add("users", users);
        a.add("vendors", vendors);
        a.add("glAccounts", gl);
        a.add("conditionList", conditions);
        a.add("locations", ok("OK", "Location", nodes));
        a.add("canCheckOutToProject", s.data.get("canCheckOutToProject"));
        return a;
    }

    /** Why the asset can't be checked out (out) or in, or null when it can. */
    private static String checkInOutError(StubServer s, JsonObject a, boolean out) {
        if (a == null) return "Asset not found";
        if (num(a, "Status") == DISPOSED) return "Asset is disposed";
        if (out && checkedOut(s, a) != null) return "Asset is already checked out";
        if (!out && checkedOut(s, a) == null) return "Asset is not checked out";
        if (inTransit(s, a) != null) return "Asset is in transit";
        return null;
    }

    /** The check-out record that holds the asset now, or null. */
    private static JsonObject checkedOut(StubServer s, JsonObject a) {
        JsonObject last = null;
        for (JsonElement r : LoginHandler.array(s, "checkOuts"))
            if (ids(r.getAsJsonObject().getAsJsonArray("ItemRowIds")).contains(num(a, "AssetRowId"))) last = r.getAsJsonObject();
        return last != null && "CheckOut".equals(str(last, "Kind")) ? last : null;
    }

    /** The pending transfer-out that holds the asset, or null. */
    private static JsonObject inTransit(StubServer s, JsonObject a) {
        for (JsonElement t : LoginHandler.array(s, "transfers"))
            if (pending(t) && ids(t.getAsJsonObject().getAsJsonArray("ItemRowIds")).contains(num(a, "AssetRowId"))) return t.getAsJsonObject();
        return null;
    }

    private static JsonObject checkInOutItem(StubServer s, Scan sc, boolean out) {
        JsonObject o = base(s, sc), a = sc.asset;
        String error = checkInOutError(s, a, out);
        o.addProperty("IsValid", error == null);
        o.addProperty("InvalidMessage", error);
        if (a == null) return o;
        o.addProperty("RowId", num(a, "AssetRowId"));
        o.addProperty("ItemType", str(o, "AssetType"));
        o.addProperty("CurrentLocation", str(o, "CurrentLocationName"));
        o.addProperty("CurrentLocationId", num(a, "CurrentLocationRowId"));
        o.addProperty("ItemTypeId", num(a, "AssetTypeId"));
        o.addProperty("StatusId", num(a, "Status"));
        o.addProperty("ConditionId", num(a, "itemConditionId"));
        o.addProperty("CurrentReading", num(a, "CurrentReading"));
        JsonObject c = checkedOut(s, a);
        if (c != null) {
            o.addProperty("UserName", holder(s, c));
            o.addProperty("DueDate", str(c, "DueDate"));
            o.addProperty("CheckInCheckOutDate", str(c, "Date"));
            o.addProperty("IsPermanentCustodian", "2".equals(str(c, "CustodianType")));
        }
        return o;
    }

    /** The asset's attributes as CheckInOutAttribute: the type's definitions with the asset's values. */
    private static JsonArray attributes(StubServer s, JsonObject asset) {
        JsonArray out = new JsonArray();
        for (JsonElement d : LoginHandler.array(s, "itemTypeAttributes")) {
            if (num(d, "ItemTypeId") != num(asset, "AssetTypeId")) continue;
            JsonObject o = pair("id", num(d, "RowId"), "name", str(d, "AttributeName"));
            o.addProperty("description", str(d, "AttributeType"));
            o.addProperty("uomTypeName", str(d, "UomName"));
            o.addProperty("ItemTypeId", num(d, "ItemTypeId"));
            o.add("isEditable", d.getAsJsonObject().get("IsEditable"));
            JsonArray values = new JsonArray();
            if (d.getAsJsonObject().has("Values"))
                for (JsonElement v : d.getAsJsonObject().getAsJsonArray("Values")) values.add(pair("rowId", num(v, "RowId"), "value", str(v, "Value")));
            o.add("values", values);
            for (JsonElement v : arr(asset, "attributes"))
                if (num(v, "SpecificationRowId") == num(d, "RowId")) {
                    o.addProperty("value", str(v, "Value"));
                    o.addProperty("valueRowId", String.valueOf(num(v, "attributeValueRowId")));
                }
            out.add(o);
        }
        return out;
    }

    private static void checkOut(StubServer s, StubServer.Call call) throws IOException {
        JsonObject b = call.json().getAsJsonObject();
        int by = (int) num(b, "CheckOutBy");
        String error = empty(str(b, "ReasonRowId")) ? "Please select a reason"
                : by == 2 && row(s, "customers", "RowId", num(b, "VendorRowId")) == null ? "Please select a customer"
                : by != 2 && row(s, "users", "UserRowId", num(b, "CheckInPerson")) == null ? "Please select a custodian"
                : by != 2 && row(s, "locations", "RowId", num(b, "LocationRowId")) == null ? "Please select a location"
                : "1".equals(str(b, "CustodianType")) && empty(str(b, "DueDate")) ? "Please select a due date" : null;
        List<JsonObject> assets = new ArrayList<>();
        if (error == null) error = items(s, arr(b, "CheckOutItems"), true, assets);
        if (error != null) {
            call.json(status(400, error));
            return;
        }
        JsonObject rec = record(s, "checkOuts", "CheckOut", b, assets);
        if (by != 2) for (JsonObject a : assets) a.addProperty("CurrentLocationRowId", num(b, "LocationRowId"));
        call.json(answer(rec, "Assets checked out successfully", "checkoutRowId"));
    }

    private static void checkIn(StubServer s, StubServer.Call call) throws IOException {
        JsonObject b = call.json().getAsJsonObject();
        List<JsonObject> assets = new ArrayList<>();
        String error = row(s, "locations", "RowId", num(b, "LocationRowId")) == null ? "Please select a location"
                : items(s, arr(b, "CheckInItems"), false, assets);
        if (error != null) {
            call.json(status(400, error));
            return;
        }
        JsonObject rec = record(s, "checkOuts", "CheckIn", b, assets);
        for (JsonObject a : assets) a.addProperty("CurrentLocationRowId", num(b, "LocationRowId"));
        call.json(answer(rec, "Assets checked in successfully", "checkinRowId"));
    }

    /** Checks the items of a check-out/in and applies their condition, status and attribute values; the assets go to into. */
    private static String items(StubServer s, JsonArray items, boolean out, List<JsonObject> into) {
        if (items.size() == 0) return "There is no valid asset";
        for (JsonElement i : items) {
            JsonObject a = AssetHandler.find(s, "AssetRowId", num(i, "ItemRowId"));
            String error = checkInOutError(s, a, out);
            if (error != null) return error + ": " + (a == null ? num(i, "ItemRowId") : str(a, "AssetId"));
            into.add(a);
        }
        for (int n = 0; n < items.size(); n++) {
            JsonElement i = items.get(n);
            JsonObject a = into.get(n);
            if (num(i, "ConditionId") > 0) a.addProperty("itemConditionId", num(i, "ConditionId"));
            if (num(i, "StatusId") > 0) a.addProperty("Status", num(i, "StatusId"));
            if (num(i, "CurrentReading") > 0) a.addProperty("CurrentReading", num(i, "CurrentReading"));
            for (JsonElement v : arr(i, "AttributesValue")) {
                JsonObject stored = null;
                if (!a.has("attributes")) a.add("attributes", new JsonArray());
                for (JsonElement e : a.getAsJsonArray("attributes"))
                    if (num(e, "SpecificationRowId") == num(v, "typeId")) stored = e.getAsJsonObject();
                if (stored == null) a.getAsJsonArray("attributes").add(stored = pair("SpecificationRowId", num(v, "typeId"), "Value", null));
                stored.addProperty("Value", str(v, "value"));
                stored.addProperty("attributeValueRowId", num(v, "valueRowId"));
            }
        }
        return null;
    }

    // ---- transfers

    private static String transferError(StubServer s, JsonObject a) {
        if (a == null) return "Asset not found";
        if (num(a, "Status") == DISPOSED) return "Asset is disposed";
        if (checkedOut(s, a) != null) return "Asset is checked out";
        if (inTransit(s, a) != null) return "Asset is already in transit";
        return null;
    }

    private static JsonObject transferItem(StubServer s, Scan sc) {
        JsonObject o = base(s, sc);
        String error = transferError(s, sc.asset);
        o.addProperty("IsValid", error == null);
        o.addProperty("InvalidMessage", error);
        if (sc.asset == null) return o;
        o.addProperty("itemRowId", num(sc.asset, "AssetRowId"));
        o.addProperty("StatusId", num(sc.asset, "Status"));
        o.addProperty("Category", str(o, "AssetType"));
        return o;
    }

    private static void transferOut(StubServer s, StubServer.Call call) throws IOException {
        JsonObject b = call.json().getAsJsonObject();
        long from = num(b, "LocationFromRowId"), to = num(b, "LocationToRowId");
        String error = row(s, "locations", "RowId", to) == null ? "Please select the location to transfer to"
                : from == to ? "The locations to transfer from and to are the same"
                : row(s, "transferReasons", "rowId", num(b, "ReasonRowId")) == null ? "Please select a reason" : null;
        List<JsonObject> assets = new ArrayList<>();
        if (error == null) error = assets(s, arr(b, "ItemRowIDs"), MoveHandler::transferError, assets);
        if (error != null) {
            call.json(status(400, error));
            return;
        }
        JsonObject rec = record(s, "transfers", "TransferOut", b, assets);
        rec.addProperty("transferOutRowId", num(rec, "RowId"));
        rec.addProperty("transferOutId", String.format(Locale.ROOT, "TRF-%04d", num(rec, "RowId")));
        rec.addProperty("fromLocationId", from);
        rec.addProperty("toLocationId", to);
        rec.addProperty("Status", "Pending");
        JsonObject a = status(200, "Transferred out as " + str(rec, "transferOutId"));
        a.addProperty("TransferOutRowId", num(rec, "RowId"));
        call.json(a);
    }

    private static boolean pending(JsonElement t) {
        return "Pending".equals(str(t, "Status"));
    }

    /** A pending transfer as the app's TransferOutModel, its items pending (status 0). */
    private static JsonObject transferModel(StubServer s, JsonObject t) {
        JsonObject m = new JsonObject();
        for (String k : new String[]{"transferOutRowId", "transferOutId", "fromLocationId", "toLocationId"}) m.add(k, t.get(k));
        m.add("capturedDate", t.get("Date"));
        m.addProperty("isPermenantTransfer", true);
        m.addProperty("totalExpected", t.getAsJsonArray("ItemRowIds").size());
        JsonArray items = new JsonArray();
        for (long id : ids(t.getAsJsonArray("ItemRowIds"))) {
            JsonObject a = AssetHandler.answer(s, AssetHandler.find(s, "AssetRowId", id));
            JsonObject i = pair("itemRowId", id, "itemId", str(a, "AssetId"));
            i.addProperty("transferOutItemRowId", num(t, "RowId") * 1000 + id);
            i.addProperty("transferOutRowId", num(t, "RowId"));
            i.addProperty("tagId", str(a, "TagId"));
            i.addProperty("description", str(a, "Description"));
            i.addProperty("manufacturer", str(a, "Manufacturer"));
            i.addProperty("itemTypeName", str(a, "AssetType"));
            i.addProperty("locationName", str(a, "CurrentLocationName"));
            i.addProperty("qty", 1.0);
            i.addProperty("status", 0);
            items.add(i);
        }
        m.add("transferOutItems", items);
        return m;
    }

    private static void transferIn(StubServer s, StubServer.Call call) throws IOException {
        JsonObject b = call.json().getAsJsonObject();
        JsonObject t = row(s, "transfers", "transferOutRowId", num(b, "transferOutRowId"));
        List<Long> found = ids(arr(b, "itemRowIds"));
        String error = t == null || !pending(t) ? "There is no pending transfer-out with this id"
                : found.isEmpty() ? "No asset of the transfer was found" : null;
        if (error == null)
            for (long id : found)
                if (!ids(t.getAsJsonArray("ItemRowIds")).contains(id)) error = "Asset " + id + " is not in this transfer";
        if (error != null) {
            call.json(status(400, error));
            return;
        }
        JsonObject rec = record(s, "transferIns", "TransferIn", b, new ArrayList<>());
        rec.add("ItemRowIds", arr(b, "itemRowIds"));
        t.addProperty("Status", "TransferredIn"); // what did not arrive stays where it was
        t.addProperty("TransferInRowId", num(rec, "RowId"));
        for (long id : found) AssetHandler.find(s, "AssetRowId", id).add("CurrentLocationRowId", t.get("toLocationId"));
        JsonObject a = status(200, "Transfer in finished successfully");
        a.addProperty("transferInRowId", String.valueOf(num(rec, "RowId")));
        call.json(a);
    }

    // ---- disposal

    private static String disposalError(StubServer s, JsonObject a) {
        if (a == null) return "Asset not found";
        if (num(a, "Status") == DISPOSED) return "Asset is already disposed";
        if (checkedOut(s, a) != null) return "Asset is checked out";
        if (inTransit(s, a) != null) return "Asset is in transit";
        return null;
    }

    private static JsonObject disposalItem(StubServer s, Scan sc) {
        JsonObject o = base(s, sc), a = sc.asset;
        String error = disposalError(s, a);
        o.addProperty("IsValid", error == null);
        o.addProperty("InvalidMessage", error);
        o.addProperty("SearchedBy", sc.value);
        if (a == null) return o;
        o.addProperty("Category", str(o, "AssetType"));
        o.addProperty("CategoryRowId", num(a, "AssetTypeId"));
        o.addProperty("StatusId", num(a, "Status"));
        o.addProperty("StatusName", str(row(s, "statuses", "statusRowId", num(a, "Status")), "statusName"));
        o.addProperty("AssignedLocationRowId", num(a, "AssignedlocationRowId"));
        o.addProperty("AssignedLocationName", str(o, "AssignedLocation"));
        o.addProperty("HasKit", !kit(s, num(a, "AssetRowId")).isEmpty());
        return o;
    }

    /** The assets of the kit whose main asset is itemRowId (data.assetKits {main: [members]}). */
    private static List<Long> kit(StubServer s, long itemRowId) {
        return ids(s.data.getAsJsonObject("assetKits").getAsJsonArray(String.valueOf(itemRowId)));
    }

    private static void dispose(StubServer s, StubServer.Call call) throws IOException {
        JsonObject b = call.json().getAsJsonObject();
        List<JsonObject> assets = new ArrayList<>();
        String error = row(s, "disposalReasons", "id", num(b, "DisposalReasonRowId")) == null ? "Please select a disposal reason"
                : assets(s, arr(b, "ItemRowIDs"), MoveHandler::disposalError, assets);
        if (error != null) {
            call.json(status(400, error));
            return;
        }
        if (bool(b, "IsDisposKit"))
            for (JsonObject a : new ArrayList<>(assets))
                for (long id : kit(s, num(a, "AssetRowId"))) {
                    JsonObject member = AssetHandler.find(s, "AssetRowId", id);
                    if (disposalError(s, member) == null && !assets.contains(member)) assets.add(member);
                }
        JsonObject rec = record(s, "disposals", "Disposal", b, assets);
        for (JsonObject a : assets) a.addProperty("Status", DISPOSED);
        JsonObject a = answer(rec, assets.size() + " assets disposed", "disposalRowId");
        a.addProperty("done", true);
        call.json(a);
    }

    // ---- receipts

    /** The printable page of a saved record (rowId), as the app opens it in the browser. */
    private static void receipt(StubServer s, String path, String records, String title) {
        s.route(path, call -> {
            JsonObject rec = row(s, records, "RowId", Long.parseLong(call.query("rowId") == null ? "0" : call.query("rowId")));
            if (rec == null) {
                call.send(404, "text/plain", "File or directory not found");
                return;
            }
            StringBuilder h = new StringBuilder("<html><body><h1>" + title + " " + num(rec, "RowId") + "</h1><p>" + str(rec, "Date") + "</p><ul>");
            for (long id : ids(rec.getAsJsonArray("ItemRowIds"))) {
                JsonObject a = AssetHandler.find(s, "AssetRowId", id);
                h.append("<li>").append(str(a, "AssetId")).append(" ").append(str(a, "Description")).append("</li>");
            }
            call.send(200, "text/html; charset=utf-8", h.append("</ul></body></html>").toString());
        });
    }

    // ---- helpers

    /** One scanned value: a tag id or an asset id, and the asset it names (or null). */
    private static class Scan {
        final String value;
        final boolean tag;
        final JsonObject asset;

        Scan(String value, boolean tag, JsonObject asset) {
            this.value = value;
            this.tag = tag;
            this.asset = asset;
        }
    }

    /** The body's tagIds and itemIds, each with its asset; a value scanned twice counts once. */
    private static List<Scan> scans(StubServer s, JsonObject body) {
        List<Scan> list = new ArrayList<>();
        List<JsonObject> seen = new ArrayList<>();
        for (String key : new String[]{"tagIds", "itemIds"})
            for (JsonElement e : arr(body, key)) {
                String v = e.getAsString().trim();
                JsonObject a = AssetHandler.find(s, key.equals("tagIds") ? "TagId" : "AssetId", v);
                if (a != null && seen.contains(a)) continue;
                if (a != null) seen.add(a);
                list.add(new Scan(v, key.equals("tagIds"), a));
            }
        return list;
    }

    /** The keys every validation row shares (asset id, tag, description, location, image); an unknown scan keeps its value. */
    private static JsonObject base(StubServer s, Scan sc) {
        JsonObject o = new JsonObject();
        if (sc.asset == null) {
            o.addProperty(sc.tag ? "TagId" : "ItemId", sc.value);
            o.addProperty("Description", "");
            o.addProperty("Image", "");
            return o;
        }
        JsonObject a = AssetHandler.answer(s, sc.asset);
        o.addProperty("ItemRowId", num(a, "AssetRowId"));
        o.addProperty("ItemId", str(a, "AssetId"));
        o.addProperty("TagId", str(a, "TagId"));
        o.addProperty("RefId", str(a, "RefId"));
        o.addProperty("SerialNo", str(a, "SerialNo"));
        o.addProperty("Description", str(a, "Description"));
        o.addProperty("AssetType", str(a, "AssetType"));
        o.addProperty("CurrentLocationRowId", num(a, "CurrentLocationRowId"));
        o.addProperty("CurrentLocationName", str(a, "CurrentLocationName"));
        o.addProperty("AssignedLocation", str(a, "AssignedLocation"));
        JsonArray images = arr(a, "ImagePathList");
        o.addProperty("Image", images.size() > 0 ? images.get(0).getAsString() : "");
        return o;
    }

    interface Check {
        String error(StubServer s, JsonObject asset);
    }

    /** The assets of these row ids into into, or the first error (none given, one can't be moved). */
    private static String assets(StubServer s, JsonArray rowIds, Check check, List<JsonObject> into) {
        if (rowIds.size() == 0) return "There is no valid asset";
        for (long id : ids(rowIds)) {
            JsonObject a = AssetHandler.find(s, "AssetRowId", id);
            String error = check.error(s, a);
            if (error != null) return error + ": " + (a == null ? id : str(a, "AssetId"));
            if (!into.contains(a)) into.add(a);
        }
        return null;
    }

    /** Stores a saved job in data[records] with the next RowId, the time and the item row ids; returns it. */
    private static synchronized JsonObject record(StubServer s, String records, String kind, JsonObject body, List<JsonObject> assets) {
        JsonArray rows = LoginHandler.array(s, records);
        long max = 0;
        for (JsonElement e : rows) max = Math.max(max, num(e, "RowId"));
        JsonObject rec = body.deepCopy();
        rec.addProperty("RowId", max + 1);
        rec.addProperty("Kind", kind);
        rec.addProperty("Date", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS")));
        JsonArray ids = new JsonArray();
        for (JsonObject a : assets) ids.add(num(a, "AssetRowId"));
        rec.add("ItemRowIds", ids);
        rows.add(rec);
        return rec;
    }

    private static JsonObject answer(JsonObject rec, String message, String idKey) {
        JsonObject a = ok(message, "data", new JsonArray());
        a.addProperty(idKey, num(rec, "RowId"));
        return a;
    }

    private static String holder(StubServer s, JsonObject checkOut) {
        if (num(checkOut, "CheckOutBy") == 2) return str(row(s, "customers", "RowId", num(checkOut, "VendorRowId")), "CustomerName");
        JsonObject u = row(s, "users", "UserRowId", num(checkOut, "CheckInPerson"));
        return u == null ? null : str(u, "FirstName") + " " + str(u, "LastName");
    }

    private static JsonObject row(StubServer s, String array, String key, long id) {
        for (JsonElement e : LoginHandler.array(s, array))
            if (num(e, key) == id) return e.getAsJsonObject();
        return null;
    }

    private static JsonObject ok(String message, String field, JsonElement value) {
        JsonObject o = status(200, message);
        o.add(field, value);
        return o;
    }

    private static JsonObject pair(String k1, long v1, String k2, String v2) {
        JsonObject o = new JsonObject();
        o.addProperty(k1, v1);
        o.addProperty(k2, v2);
        return o;
    }

    private static boolean empty(String v) {
        return v == null || v.isEmpty() || v.equals("0") || v.equals("-1");
    }

    private static boolean bool(JsonObject o, String... names) {
        for (String n : names)
            for (Map.Entry<String, JsonElement> e : o.entrySet())
                if (e.getKey().equalsIgnoreCase(n) && e.getValue().isJsonPrimitive()) return e.getValue().getAsBoolean();
        return false;
    }

    private static JsonArray arr(JsonElement o, String name) {
        if (o != null && o.isJsonObject())
            for (Map.Entry<String, JsonElement> e : o.getAsJsonObject().entrySet())
                if (e.getKey().equalsIgnoreCase(name) && e.getValue().isJsonArray()) return e.getValue().getAsJsonArray();
        return new JsonArray();
    }

    /** The body itself when it is an array, else its first array member (the item row ids of AssetsDetails). */
    private static JsonArray firstArray(JsonElement body) {
        if (body.isJsonArray()) return body.getAsJsonArray();
        for (Map.Entry<String, JsonElement> e : body.getAsJsonObject().entrySet())
            if (e.getValue().isJsonArray()) return e.getValue().getAsJsonArray();
        return new JsonArray();
    }

    private static List<Long> ids(JsonArray a) {
        List<Long> l = new ArrayList<>();
        if (a != null) for (JsonElement e : a) if (!e.isJsonNull()) l.add(e.getAsLong());
        return l;
    }
}
