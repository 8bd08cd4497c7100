// Server stand-in: the asset endpoints (search, update, register, images, attributes, sensors); the real server can't be had here.
package com.valtarex.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Assets live in data.assets, one object a record in the app's Asset keys (AssetRowId = ItemRowId, AssetId,
 * TagId, SerialNo, Model, Manufacturer, AssetTypeId, CurrentLocationRowId, AssignedlocationRowId, AvailabilityId,
 * attributes [{SpecificationRowId, attributeValueRowId, Value}], ImagePathList ...). Names (AssetType, locations,
 * availability) are filled from the reference data when answered. Request keys are read without case, as the
 * real back end binds them. Other areas may use {@link #assets}, {@link #find} and {@link #answer}.
 */
public class AssetHandler implements StubServer.Handler {

    /** Uploaded image files by name, served at IMAGE_PATH?file=name. */
    private final Map<String, byte[]> images = new ConcurrentHashMap<>();
    static final String IMAGE_PATH = "/Uploads/AssetImage";

    @Override
    public void register(StubServer s) {
        s.route("/api/AssetInquiry/Search", call -> search(s, call));
        s.route("/api/AssetInquiry/Update", call -> update(s, call));
        s.route("/api/AssetRegister/Register", call -> registerAssets(s, call));
        s.route("/apiv2/Uploader/UploadAssetImage", call -> upload(s, call));
        s.openRoute(IMAGE_PATH, call -> {
            byte[] b = call.query("file") == null ? null : images.get(call.query("file"));
            if (b == null) {
                call.send(404, "text/plain", "File or directory not found");
                return;
            }
            call.exchange.getResponseHeaders().set("Content-Type", "image/jpeg");
            call.exchange.sendResponseHeaders(200, b.length);
            call.exchange.getResponseBody().write(b);
        });
        s.route("/api/AssetMaster/IsAssetAuto", call -> {
            JsonObject a = new JsonObject();
            a.add("isAuto", s.data.get("assetAuto"));
            a.addProperty("status", 200);
            call.json(a);
        });
        s.route("/api/DescriptionBuilder/GetDescriptionBuilderMode", call -> {
            JsonObject a = status(200, "OK");
            a.addProperty("isSuccess", true);
            a.add("mode", s.data.get("descriptionBuilderMode"));
            call.json(a);
        });
        s.route("/api/AssetAttribute/GetItemTypeAttributes", call -> {
            long type = num(call.json(), "ItemTypeId", "ItemTypeRowId", "CategoryId", "Id");
            JsonArray list = new JsonArray();
            for (JsonElement e : LoginHandler.array(s, "itemTypeAttributes"))
                if (num(e, "ItemTypeId") == type) list.add(e);
            JsonObject a = new JsonObject();
            a.addProperty("StatusCode", 200);
            a.addProperty("Message", "OK");
            a.add("Attributes", list);
            call.json(a);
        });
        s.route("/api/AssetMaster/RetireTag", call -> {
            JsonObject asset = find(s, "AssetRowId", num(call.json(), "itemRowId"));
            if (asset == null || str(asset, "TagId") == null) {
                call.json(status(400, asset == null ? "Asset not found" : "Asset has no tag"));
                return;
            }
            LoginHandler.array(s, "retiredTags").add(asset.get("TagId"));
            asset.add("TagId", JsonNull.INSTANCE);
            call.json(status(200, "Tag retired successfully"));
        });
        s.route("/api/LocationSetup/save", call -> addLocation(s, call));
        s.route("/api/AssetTypes/Save", call -> addAssetType(s, call));
        s.route("/api/Sensor/GetSensorType", call -> {
            JsonObject a = status(200, "OK");
            a.add("data", LoginHandler.array(s, "sensorTypes"));
            call.json(a);
        });
        s.route("/api/SensorAttached/GetSensorAttachedByAssetRowId", call -> {
            long row = Long.parseLong(call.query("RowId"));
            JsonArray list = new JsonArray();
            for (JsonElement e : LoginHandler.array(s, "sensorAttached"))
                if (num(e, "AttachedId") == row && e.getAsJsonObject().get("IsActive").getAsBoolean()) list.add(e);
            JsonObject a = status(200, "OK");
            a.add("data", list);
            call.json(a);
        });
        s.route("/api/SensorAttached/SaveSensorAttachedAsset", call -> saveSensor(s, call, true));
        s.route("/api/SensorAttached/UpdateSensorAttachedAsset", call -> saveSensor(s, call, false));
        s.route("/api/SensorAttached/SetDefault", call -> {
            JsonElement body = call.json();
            JsonObject sensor = sensor(s, num(body, "RowId"));
            if (sensor == null) {
                call.json(status(404, "Sensor not found"));
                return;
            }
            for (JsonElement e : LoginHandler.array(s, "sensorAttached"))
                if (num(e, "AttachedId") == num(sensor, "AttachedId"))
                    e.getAsJsonObject().addProperty("IsDefault", e == sensor);
            call.json(status(200, "OK"));
        });
        s.route("/api/SensorAttached/DeleteSensorAttachedAsset", call -> {
            JsonObject sensor = sensor(s, num(call.json(), "RowId"));
            if (sensor == null) {
                call.json(status(404, "Sensor not found"));
                return;
            }
            sensor.addProperty("IsActive", false);
            sensor.addProperty("IsDefault", false);
            sensor.addProperty("UnAttachedDate", LocalDateTime.now().withNano(0).toString());
            call.json(status(200, "OK"));
        });
    }

    // ---- search and update

    private static final String[][] TEXT_CRITERIA = {
            {"AssetId", "AssetId"}, {"TagId", "TagId"}, {"SerialNo", "SerialNo", "SerialNumber", "SN"},
            {"Model", "Model"}, {"Manufacturer", "Brand", "Manufacturer"}, {"Description", "Description"},
            {"RefId", "RefId", "ReferenceId"}};

    private void search(StubServer s, StubServer.Call call) throws IOException {
        JsonElement body = call.json();
        long location = num(body, "LocationId", "LocationRowId");
        long type = num(body, "ItemTypeId", "ItemTypeRowId", "AssetTypeId");
        long availability = num(body, "AvailabilityId");
        JsonArray found = new JsonArray();
        for (JsonElement e : assets(s)) {
            JsonObject a = e.getAsJsonObject();
            boolean ok = true;
            for (String[] c : TEXT_CRITERIA) {
                String want = str(body, Arrays.copyOfRange(c, 1, c.length));
                String have = str(a, c[0]);
                if (want != null && !want.isEmpty()
                        && (have == null || !have.toLowerCase(Locale.ROOT).contains(want.toLowerCase(Locale.ROOT)))) ok = false;
            }
            if (location > 0 && !under(s, "locations", num(a, "CurrentLocationRowId"), location)
                    && !under(s, "locations", num(a, "AssignedlocationRowId"), location)) ok = false;
            if (type > 0 && !under(s, "assetTypes", num(a, "AssetTypeId"), type)) ok = false;
            if (availability > 0 && num(a, "AvailabilityId") != availability) ok = false;
            if (ok) found.add(answer(s, a));
        }
        JsonObject reply = status(200, found.size() + " assets found");
        reply.add("list", found);
        call.json(reply);
    }

    private void update(StubServer s, StubServer.Call call) throws IOException {
        JsonArray results = new JsonArray();
        for (JsonElement e : call.json().getAsJsonArray()) {
            JsonObject in = e.getAsJsonObject();
            JsonObject asset = find(s, "AssetRowId", num(in, "AssetRowId"));
            JsonArray statuses = new JsonArray();
            String error = asset == null ? "Asset not found" : null;
            if (error == null) error = duplicate(s, str(in, "TagId"), "TagId", asset, "Duplicate Tag ID");
            if (error == null) error = duplicate(s, str(in, "SerialNo"), "SerialNo", asset, "Duplicate Serial Number");
            if (error == null) error = duplicate(s, str(in, "MacAddress", "MACAddress"), "MacAddress", asset, "Duplicate Mac Address");
            if (error == null && str(in, "TagId") != null && retired(s, str(in, "TagId"))) error = "Retired Tag ID";
            if (error == null) {
                for (String k : new String[]{"Description", "AssetTypeId", "AssignedlocationRowId", "CurrentLocationRowId",
                        "AvailabilityId", "AvailabilityReasonId", "Status", "Lat", "Lng", "MacAddress", "ExField1", "ExField2",
                        "ExField3", "Color", "RefId", "Model", "SerialNo", "TagId", "categoryId", "UsedfulTypeId", "Usedful",
                        "itemConditionId", "Manufacturer"})
                    asset.add(k, get(in, k, k.equals("MacAddress") ? "MACAddress" : k) == null ? JsonNull.INSTANCE : get(in, k, k.equals("MacAddress") ? "MACAddress" : k));
                if (arr(in, "ImagePathList") != null) asset.add("ImagePathList", arr(in, "ImagePathList"));
                if (arr(in, "attributes") != null) asset.add("attributes", attributes(s, arr(in, "attributes")));
                statuses.add(code(200, "Asset updated successfully"));
            } else statuses.add(code(400, error));
            JsonObject r = new JsonObject();
            r.add("assetId", in.get("AssetId"));
            r.add("status", statuses);
            results.add(r);
        }
        JsonObject reply = status(200, "OK");
        reply.add("result", results);
        call.json(reply);
    }

    // ---- register

    private void registerAssets(StubServer s, StubServer.Call call) throws IOException {
        JsonElement body = call.json();
        JsonArray valid = new JsonArray(), invalid = new JsonArray();
        JsonArray rowIds = new JsonArray(), indexes = new JsonArray(), ids = new JsonArray();
        List<JsonObject> accepted = new ArrayList<>();
        JsonArray list = arr(body, "HHAssets");
        for (JsonElement e : list == null ? new JsonArray() : list) {
            JsonObject in = e.getAsJsonObject();
            int index = (int) num(in, "ListIndex");
            String assetId = str(in, "HHAssetId", "AssetId");
            // an asset registered before under this list index is saved again in place
            JsonObject old = assetId == null || assetId.isEmpty() ? null : find(s, "AssetId", assetId);
            List<Integer> errors = new ArrayList<>();
            if (assetId != null && !assetId.isEmpty() && (taken(accepted, "AssetId", assetId) || (old != null && !registeredBy(old, call))))
                errors.add(4);
            String tag = str(in, "EPC", "TagId");
            if (tag != null && !tag.isEmpty()) {
                if (retired(s, tag)) errors.add(5);
                else if (taken(accepted, "TagId", tag) || duplicate(s, tag, "TagId", old, "") != null) errors.add(1);
            }
            String mac = str(in, "MACAddress", "MacAddress");
            if (mac != null && !mac.isEmpty() && (taken(accepted, "MacAddress", mac) || duplicate(s, mac, "MacAddress", old, "") != null))
                errors.add(3);
            String sn = str(in, "SN", "SerialNo");
            if (sn != null && !sn.isEmpty() && (taken(accepted, "SerialNo", sn) || duplicate(s, sn, "SerialNo", old, "") != null))
                errors.add(6);
            if (!errors.isEmpty()) {
                JsonObject r = new JsonObject();
                r.addProperty("RowId", 0);
                r.addProperty("ListIndex", index);
                r.add("ValidationErrors", ints(errors));
                r.addProperty("HHAssetID", assetId);
                invalid.add(r);
                continue;
            }
            JsonObject asset = old != null ? old : new JsonObject();
            if (old == null) {
                int row = nextId(s, "AssetRowId");
                asset.addProperty("AssetRowId", row);
                asset.addProperty("ItemRowId", row);
                if (assetId == null || assetId.isEmpty()) assetId = String.format(Locale.US, "A%05d", row);
                asset.addProperty("AssetId", assetId);
                asset.addProperty("RegisteredBy", call.user());
                asset.add("ImagePathList", new JsonArray());
                assets(s).add(asset);
            }
            String description = str(in, "AssetDescription", "Description");
            if ((description == null || description.isEmpty()) && "Auto".equals(str(s.data, "descriptionBuilderMode")))
                description = String.join(" ", nonEmpty(str(in, "Manufacturer"), str(in, "Model"), typeName(s, num(in, "HHAssetType"))));
            asset.addProperty("Description", description);
            asset.add("TagId", tag == null || tag.isEmpty() ? JsonNull.INSTANCE : new JsonPrimitive(tag));
            asset.add("SerialNo", in.get("SN"));
            asset.add("MacAddress", in.get("MACAddress"));
            asset.add("Color", in.get("color"));
            asset.addProperty("AssetTypeId", num(in, "HHAssetType"));
            asset.addProperty("CurrentLocationRowId", num(in, "LocationId"));
            asset.addProperty("AssignedlocationRowId", num(in, "LocationId"));
            asset.addProperty("AvailabilityReasonId", num(in, "AvailabilityReasonId"));
            asset.addProperty("Status", num(in, "AssetStatus"));
            asset.addProperty("categoryId", num(in, "CategoryId"));
            asset.addProperty("Usedful", dbl(in, "Usedful"));
            asset.addProperty("Lat", dbl(in, "Latitude"));
            asset.addProperty("Lng", dbl(in, "Longitude"));
            for (String[] k : new String[][]{{"AvailabilityId", "AvailabilityId"}, {"itemConditionId", "itemConditionId"},
                    {"UsedfulTypeId", "UsedfulTypeId"}, {"RefId", "RefId"}, {"Model", "Model"},
                    {"Manufacturer", "Manufacturer"}, {"ExField1", "Field1"}, {"ExField2", "Field2"}, {"ExField3", "Field3"}})
                asset.add(k[0], in.has(k[1]) ? in.get(k[1]) : JsonNull.INSTANCE);
            JsonArray attributes = arr(in, "assetAttributes");
            asset.add("attributes", attributes == null ? new JsonArray() : attributes(s, attributes));
            accepted.add(asset);
            JsonObject r = new JsonObject();
            r.add("ItemRowId", asset.get("ItemRowId"));
            r.addProperty("ListIndex", index);
            r.addProperty("HHAssetID", assetId);
            r.addProperty("ItemDescription", description);
            valid.add(r);
            rowIds.add(asset.get("ItemRowId"));
            indexes.add(index);
            ids.add(assetId);
        }
        JsonObject reply = status(200, "OK");
        reply.add("validAssets", valid);
        reply.add("invalidAssets", invalid);
        JsonObject print = new JsonObject();
        print.addProperty("PrintJobId", 0);
        print.add("ItemRowIds", rowIds);
        print.add("ListIndexes", indexes);
        print.add("RegisteredAssetIds", ids);
        reply.add("printResponse", print);
        call.json(reply);
    }

    /** A record registered from a handheld by this user may be sent again (edit of a registered asset). */
    private static boolean registeredBy(JsonObject asset, StubServer.Call call) {
        return call.user() != null && call.user().equals(str(asset, "RegisteredBy"));
    }

    // ---- images

    private void upload(StubServer s, StubServer.Call call) throws IOException {
        Map<String, Part> parts = Part.parse(call);
        Part file = null;
        for (Part p : parts.values()) if (!p.filename.isEmpty()) file = p;
        Part row = parts.get("CurrentAssetRowId");
        JsonObject asset = row == null ? null : find(s, "AssetRowId", Long.parseLong(row.text().trim()));
        if (file == null || file.data.length == 0 || asset == null) {
            call.json(status(400, asset == null ? "Asset not found" : "No file"));
            return;
        }
        int id = nextImageId(s);
        String name = id + "_" + file.filename.replaceAll("[^A-Za-z0-9._-]", "_");
        images.put(name, file.data);
        String path = IMAGE_PATH.substring(1) + "?file=" + name;
        if (!asset.has("ImagePathList") || asset.get("ImagePathList").isJsonNull()) asset.add("ImagePathList", new JsonArray());
        asset.getAsJsonArray("ImagePathList").add(path);
        JsonObject image = new JsonObject();
        image.addProperty("Url", path);
        image.addProperty("AttachmentRowId", id);
        JsonArray list = new JsonArray();
        list.add(image);
        JsonObject reply = status(200, "OK");
        reply.add("images", list);
        call.json(reply);
    }

    private static synchronized int nextImageId(StubServer s) {
        int id = s.data.has("nextImageId") ? s.data.get("nextImageId").getAsInt() : 1;
        s.data.addProperty("nextImageId", id + 1);
        return id;
    }

    /** One part of a multipart/form-data body. */
    static class Part {
        String filename = "";
        byte[] data;

        String text() {
            return new String(data, StandardCharsets.UTF_8);
        }

        static Map<String, Part> parse(StubServer.Call call) throws IOException {
            Map<String, Part> parts = new ConcurrentHashMap<>();
            String type = call.header("Content-Type");
            int b = type == null ? -1 : type.indexOf("boundary=");
            if (b < 0) return parts;
            byte[] body = call.bytes();
            byte[] sep = ("--" + type.substring(b + 9).replace("\"", "").trim()).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, sep, 0);
            while (pos >= 0) {
                int start = pos + sep.length + 2;
                int next = indexOf(body, sep, start);
                if (next < 0 || start >= body.length) break;
                int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                Part p = new Part();
                p.data = Arrays.copyOfRange(body, headEnd + 4, next - 2);
                String name = between(head, "name=\"");
                String filename = between(head, "filename=\"");
                if (filename != null) p.filename = filename;
                if (name != null) parts.put(name, p);
                pos = next;
            }
            return parts;
        }

        private static String between(String head, String key) {
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("(?<![A-Za-z])" + key + "([^\"]*)\"").matcher(head);
            return m.find() ? m.group(1) : null;
        }

        private static int indexOf(byte[] a, byte[] b, int from) {
            outer:
            for (int i = from; i <= a.length - b.length; i++) {
                for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
                return i;
            }
            return -1;
        }
    }

    // ---- locations and categories added from the register screen

    private void addLocation(StubServer s, StubServer.Call call) throws IOException {
        JsonObject item = obj(call.json(), "requestItem");
        String name = item == null ? null : str(item, "name");
        long parent = item == null ? 0 : num(item, "parentId");
        JsonObject reply = new JsonObject();
        JsonArray locations = LoginHandler.array(s, "locations");
        if (name == null || name.trim().isEmpty() || sibling(locations, "Name", parent, name)) {
            reply.addProperty("state", 400);
            reply.addProperty("message", name == null || name.trim().isEmpty() ? "Name is required" : "A location with this name already exists here");
            call.json(reply);
            return;
        }
        int id = nextId(locations, "RowId");
        JsonObject parentRow = row(locations, "RowId", parent);
        JsonObject location = new JsonObject();
        location.addProperty("RowId", id);
        location.addProperty("Name", name.trim());
        location.addProperty("ParentId", parent);
        location.addProperty("SiteId", parentRow == null ? id : num(parentRow, "SiteId"));
        locations.add(location);
        reply.addProperty("state", 200);
        reply.addProperty("message", "Location saved");
        reply.addProperty("locationRowId", id);
        reply.addProperty("parentId", parent);
        call.json(reply);
    }

    private void addAssetType(StubServer s, StubServer.Call call) throws IOException {
        JsonObject type = obj(call.json(), "AssetType");
        String name = type == null ? null : str(type, "Name");
        long parent = type == null ? 0 : num(type, "ParentId");
        JsonArray types = LoginHandler.array(s, "assetTypes");
        if (name == null || name.trim().isEmpty() || sibling(types, "Name", parent, name)) {
            JsonObject reply = status(400, name == null || name.trim().isEmpty() ? "Name is required" : "A category with this name already exists here");
            call.json(reply);
            return;
        }
        int id = nextId(types, "RowId");
        JsonObject row = new JsonObject();
        row.addProperty("RowId", id);
        row.addProperty("Name", name.trim());
        row.addProperty("ParentId", parent);
        types.add(row);
        JsonObject reply = status(200, "Category saved");
        reply.addProperty("isNew", true);
        reply.addProperty("itemTypeRowId", id);
        reply.addProperty("itemTypeParentId", parent);
        JsonObject all = new JsonObject();
        all.add("ItemTypes", types);
        reply.add("itemTypes", all);
        call.json(reply);
    }

    private static boolean sibling(JsonArray rows, String nameKey, long parent, String name) {
        for (JsonElement e : rows)
            if (num(e, "ParentId") == parent && name.trim().equalsIgnoreCase(str(e.getAsJsonObject(), nameKey))) return true;
        return false;
    }

    // ---- sensors

    private void saveSensor(StubServer s, StubServer.Call call, boolean add) throws IOException {
        JsonElement body = call.json();
        JsonArray sensors = LoginHandler.array(s, "sensorAttached");
        JsonObject sensor = add ? new JsonObject() : sensor(s, num(body, "RowId"));
        long assetRow = add ? num(body, "AttachedId") : num(sensor, "AttachedId");
        String sensorId = add ? str(body, "SensorId") : str(sensor, "SensorId");
        JsonObject type = row(LoginHandler.array(s, "sensorTypes"), "sensorTypeId", add ? num(body, "SensorTypeId") : num(sensor, "SensorTypeId"));
        String error = sensor == null ? "Sensor not found" : find(s, "AssetRowId", assetRow) == null ? "Asset not found"
                : type == null ? "Sensor type is required" : sensorId == null || sensorId.trim().isEmpty() ? "Sensor ID is required" : null;
        if (error == null && add)
            for (JsonElement e : sensors)
                if (e.getAsJsonObject().get("IsActive").getAsBoolean() && sensorId.trim().equalsIgnoreCase(str(e.getAsJsonObject(), "SensorId")))
                    error = "This sensor is already attached to an asset";
        if (error != null) {
            call.json(status(400, error));
            return;
        }
        if (add) {
            boolean first = true;
            for (JsonElement e : sensors)
                if (num(e, "AttachedId") == assetRow && e.getAsJsonObject().get("IsActive").getAsBoolean()) first = false;
            sensor.addProperty("RowId", nextId(sensors, "RowId"));
            sensor.addProperty("AttachedId", assetRow);
            sensor.addProperty("SensorId", sensorId.trim());
            sensor.add("SensorTypeId", type.get("sensorTypeId"));
            sensor.add("SensorTypeName", type.get("sensorTypeName"));
            sensor.addProperty("IsActive", true);
            sensor.addProperty("IsDefault", first);
            sensor.addProperty("AttachedDate", LocalDateTime.now().withNano(0).toString());
            sensors.add(sensor);
        }
        sensor.add("SensorCaption", body.getAsJsonObject().get("SensorCaption"));
        sensor.add("JosnConfig", body.getAsJsonObject().get("JosnConfig"));
        sensor.add("Source", body.getAsJsonObject().get("Source"));
        call.json(status(200, add ? "Sensor attached" : "Sensor updated"));
    }

    private static JsonObject sensor(StubServer s, long rowId) {
        return row(LoginHandler.array(s, "sensorAttached"), "RowId", rowId);
    }

    // ---- shared helpers (also for other areas' handlers)

    public static JsonArray assets(StubServer s) {
        return LoginHandler.array(s, "assets");
    }

    /** The asset whose field (e.g. AssetRowId, AssetId, TagId) has this value (text: without case), or null. */
    public static JsonObject find(StubServer s, String field, Object value) {
        for (JsonElement e : assets(s)) {
            JsonElement v = e.getAsJsonObject().get(field);
            if (v == null || v.isJsonNull()) continue;
            if (value instanceof Number ? v.getAsLong() == ((Number) value).longValue() : v.getAsString().equalsIgnoreCase(String.valueOf(value)))
                return e.getAsJsonObject();
        }
        return null;
    }

    /** A copy of the record as the app reads it: names from the reference data, HasSensor from the attached sensors. */
    public static JsonObject answer(StubServer s, JsonObject asset) {
        JsonObject a = asset.deepCopy();
        a.remove("RegisteredBy");
        String type = typeName(s, num(a, "AssetTypeId"));
        if (type != null) a.addProperty("AssetType", type);
        String current = name(s, "locations", "RowId", "Name", num(a, "CurrentLocationRowId"));
        if (current != null) a.addProperty("CurrentLocationName", current);
        String assigned = name(s, "locations", "RowId", "Name", num(a, "AssignedlocationRowId"));
        if (assigned != null) a.addProperty("AssignedLocation", assigned);
        String availability = name(s, "availabilities", "AvailabilityId", "AvailabilityName", num(a, "AvailabilityId"));
        if (availability != null) a.addProperty("AvailabilityName", availability);
        for (String k : new String[]{"AssetInsurances", "CheckOutDetails", "ServiceDetails", "TransferDetails"})
            if (!a.has(k) || a.get(k).isJsonNull()) a.add(k, new JsonObject());
        // each stored value goes out with its attribute's definition, as the edit screen lists them
        JsonArray attributes = new JsonArray();
        if (a.has("attributes") && a.get("attributes").isJsonArray())
            for (JsonElement e : a.getAsJsonArray("attributes")) {
                JsonObject def = row(LoginHandler.array(s, "itemTypeAttributes"), "RowId", num(e, "SpecificationRowId"));
                JsonObject full = def == null ? new JsonObject() : def.deepCopy();
                for (Map.Entry<String, JsonElement> v : e.getAsJsonObject().entrySet()) full.add(v.getKey(), v.getValue());
                full.add("SpecificationValue", e.getAsJsonObject().get("Value"));
                full.add("SpecificationValueRowId", e.getAsJsonObject().get("attributeValueRowId"));
                attributes.add(full);
            }
        a.add("attributes", attributes);
        boolean sensor = false;
        for (JsonElement e : LoginHandler.array(s, "sensorAttached"))
            if (num(e, "AttachedId") == num(a, "AssetRowId") && e.getAsJsonObject().get("IsActive").getAsBoolean()) sensor = true;
        a.addProperty("HasSensor", sensor);
        return a;
    }

    private static String typeName(StubServer s, long id) {
        return name(s, "assetTypes", "RowId", "Name", id);
    }

    private static String name(StubServer s, String array, String idKey, String nameKey, long id) {
        JsonObject row = row(LoginHandler.array(s, array), idKey, id);
        return row == null ? null : str(row, nameKey);
    }

    /** True when id is top or one of its descendants in the tree data[array] (rows with ParentId). */
    static boolean under(StubServer s, String array, long id, long top) {
        Set<Long> seen = new HashSet<>();
        while (id > 0 && seen.add(id)) {
            if (id == top) return true;
            JsonObject row = row(LoginHandler.array(s, array), "RowId", id);
            id = row == null ? 0 : num(row, "ParentId");
        }
        return false;
    }

    /** Stored attribute values [{SpecificationRowId, attributeValueRowId, Value}] from the app's attribute list. */
    private static JsonArray attributes(StubServer s, JsonArray in) {
        JsonArray out = new JsonArray();
        for (JsonElement e : in) {
            // the register screen sends whole attributes (RowId = the category attribute), the edit screen their values
            long spec = e.getAsJsonObject().has("AttributeName") ? num(e, "RowId") : num(e, "SpecificationRowId");
            long valueRow = num(e, "SpecificationValueRowId");
            String value = str(e.getAsJsonObject(), "SpecificationValue");
            JsonObject def = row(LoginHandler.array(s, "itemTypeAttributes"), "RowId", spec);
            if (def != null && valueRow > 0 && def.has("Values"))
                for (JsonElement v : def.getAsJsonArray("Values"))
                    if (num(v, "RowId") == valueRow) value = str(v.getAsJsonObject(), "Value");
            JsonObject a = new JsonObject();
            a.addProperty("SpecificationRowId", spec);
            a.addProperty("attributeValueRowId", valueRow);
            a.addProperty("Value", value);
            out.add(a);
        }
        return out;
    }

    private static String duplicate(StubServer s, String value, String field, JsonObject self, String message) {
        if (value == null || value.trim().isEmpty()) return null;
        JsonObject other = find(s, field, value.trim());
        return other != null && other != self ? message : null;
    }

    private static boolean taken(List<JsonObject> assets, String field, String value) {
        for (JsonObject a : assets)
            if (value.equalsIgnoreCase(str(a, field))) return true;
        return false;
    }

    private static boolean retired(StubServer s, String tag) {
        for (JsonElement e : LoginHandler.array(s, "retiredTags"))
            if (e.getAsString().equalsIgnoreCase(tag)) return true;
        return false;
    }

    private static synchronized int nextId(StubServer s, String key) {
        return nextId(assets(s), key);
    }

    private static synchronized int nextId(JsonArray rows, String key) {
        long max = 0;
        for (JsonElement e : rows) max = Math.max(max, num(e, key));
        return (int) max + 1;
    }

    private static JsonObject row(JsonArray rows, String key, long id) {
        for (JsonElement e : rows)
            if (num(e, key) == id) return e.getAsJsonObject();
        return null;
    }

    static JsonObject status(int status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("message", message);
        return o;
    }

    private static JsonObject code(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        return o;
    }

    private static List<String> nonEmpty(String... values) {
        List<String> l = new ArrayList<>();
        for (String v : values) if (v != null && !v.isEmpty()) l.add(v);
        return l;
    }

    private static JsonArray ints(List<Integer> values) {
        JsonArray a = new JsonArray();
        values.forEach(a::add);
        return a;
    }

    /** The member of o with one of these names (without case), or null. */
    private static JsonElement get(JsonElement o, String... names) {
        if (o == null || !o.isJsonObject()) return null;
        for (String n : names)
            for (Map.Entry<String, JsonElement> e : o.getAsJsonObject().entrySet())
                if (e.getKey().equalsIgnoreCase(n) && !e.getValue().isJsonNull()) return e.getValue();
        return null;
    }

    static String str(JsonElement o, String... names) {
        JsonElement e = get(o, names);
        return e == null || !e.isJsonPrimitive() ? null : e.getAsString();
    }

    static long num(JsonElement o, String... names) {
        JsonElement e = get(o, names);
        try {
            return e == null || !e.isJsonPrimitive() ? 0 : (long) e.getAsDouble();
        } catch (NumberFormatException x) {
            return 0;
        }
    }

    private static Double dbl(JsonElement o, String name) {
        JsonElement e = get(o, name);
        return e == null ? null : e.getAsDouble();
    }

    private static JsonObject obj(JsonElement o, String name) {
        JsonElement e = get(o, name);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    private static JsonArray arr(JsonElement o, String name) {
        JsonElement e = get(o, name);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : null;
    }
}
