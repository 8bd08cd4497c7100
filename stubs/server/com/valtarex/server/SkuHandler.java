// Server stand-in: the SKU catalogue, stock by site, inventory audits and affix labels (the real server can't be had here).
package com.valtarex.server;

import static com.valtarex.server.AssetHandler.num;
import static com.valtarex.server.AssetHandler.status;
import static com.valtarex.server.AssetHandler.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

/**
 * State: data.skuTypes and data.skuUoms ({id, name}), the catalogue data.skus (keys as the app's SkuDetail, with
 * its Suppliers, Assets, Categories and RefIds), the stock data.siteSkus ({SiteSkuRowId, SkuRowId, SiteRowId, Qty,
 * CostEach, MinToStock, BinLocation}), the audits received (data.skuAudits) and the assets waiting for a label
 * (data.affixAssets, in data.assets' form; an imported one moves into data.assets). Sites are the top locations.
 * SKU photos are attachments (data.attachments, table SkuDetails) that WorkOrderHandler serves and removes.
 */
public class SkuHandler implements StubServer.Handler {

    private StubServer s;

    @Override
    public void register(StubServer server) {
        s = server;
        s.route("/api/GeneralDefaults/GetSKUType", c -> c.json(ok("data", arr("skuTypes"))));
        s.route("/api/GeneralDefaults/GetUOM", c -> c.json(ok("data", arr("skuUoms"))));
        s.route("/api/Location/GetSites", c -> {
            boolean all = c.json().getAsJsonObject().has("IgnoreRestricted") && c.json().getAsJsonObject().get("IgnoreRestricted").getAsBoolean();
            JsonArray list = new JsonArray();
            for (JsonObject site : sites()) if (all || mine(c, num(site, "RowId"))) list.add(site);
            c.json(ok("data", list));
        });
        s.route("/api/inventory/GetSKUSearch", c -> page(c, catalogue(c.json().getAsJsonObject())));
        s.route("/api/inventory/SiteInventory", c -> page(c, stock(c)));
        s.route("/api/inventory/UpsertSkuDetails", this::upsert);
        s.route("/api/inventory/SkuDetails", c -> {
            JsonObject sku = row("skus", "SkuDetailsRowId", num(c.json(), "SkuDetailsRowId"));
            c.json(sku == null ? status(404, "SKU not found") : ok("data", detail(sku)));
        });
        s.route("/api/inventory/DeleteSkuDetails", c -> {
            long id = num(c.json(), "SkuDetailsRowId");
            JsonObject sku = row("skus", "SkuDetailsRowId", id);
            if (sku == null) {
                c.json(status(404, "SKU not found"));
                return;
            }
            arr("skus").remove(sku);
            removeAll("siteSkus", e -> num(e, "SkuRowId") == id);
            removeAll("attachments", e -> num(e, "tableRowId") == id && "SkuDetails".equalsIgnoreCase(str(e, "tableName")));
            c.json(status(200, "SKU deleted successfully"));
        });
        s.route("/api/inventory/addSiteSkuQty", this::addQty);
        s.route("/api/inventory/EditSiteSku", c -> {
            JsonObject b = c.json().getAsJsonObject(), m = row("siteSkus", "SiteSkuRowId", num(b, "SiteSkuRowId"));
            if (m == null || !mine(c, num(m, "SiteRowId"))) {
                c.json(status(404, "SKU not found at this site"));
                return;
            }
            if (dbl(b, "Qty") < 0 || dbl(b, "CostEach") < 0) {
                c.json(status(400, "Quantity and cost can't be negative"));
                return;
            }
            m.addProperty("Qty", dbl(b, "Qty"));
            m.addProperty("CostEach", dbl(b, "CostEach"));
            m.addProperty("MinToStock", dbl(b, "MinToStock"));
            if (str(b, "BinLocation") != null) m.addProperty("BinLocation", str(b, "BinLocation"));
            c.json(status(200, "Site SKU updated successfully"));
        });
        s.route("/api/inventory/transferQty", this::transfer);
        s.route("/api/inventory/DeleteSiteSKU", c -> {
            JsonObject m = row("siteSkus", "SiteSkuRowId", num(c.json(), "SiteSkuRowId"));
            if (m == null || !mine(c, num(m, "SiteRowId"))) {
                c.json(status(404, "SKU not found at this site"));
                return;
            }
            arr("siteSkus").remove(m);
            c.json(status(200, "SKU removed from the site"));
        });
        s.route("/apiv2/Uploader/Attachement", this::upload);
        s.route("/api/Suggestion/Supplier", c -> suggest(c, "vendors", "vendorId", "vendorName"));
        s.route("/api/Suggestion/AssetId", c -> suggest(c, "assets", "AssetId", "Description"));
        s.route("/api/Suggestion/RefId", c -> suggest(c, "assets", "RefId", null));
        s.route("/api/Suggestion/CategoryAssetCount", c -> {
            long category = Long.parseLong(c.query("CategoryRowId"));
            int n = 0;
            for (JsonElement a : AssetHandler.assets(s)) if (under(num(a, "AssetTypeId"), category)) n++;
            JsonObject answer = new JsonObject();
            answer.add("Items", new JsonArray());
            answer.addProperty("TotalCount", n);
            c.json(answer);
        });
        // the inventory audit (SKUAudit): the whole catalogue, one site's stock, the counts found
        s.route("/api/SKUDetails/GetAllSku", c -> {
            JsonArray parts = new JsonArray();
            for (JsonElement e : arr("skus")) parts.add(part(e.getAsJsonObject(), null));
            c.json(ok("sku", parts));
        });
        s.route("/api/SKUDetails/GetSKUDetailsBySiteId", c -> {
            long site = Long.parseLong(c.query("siteRowId"));
            JsonArray parts = new JsonArray();
            for (JsonElement e : arr("siteSkus"))
                if (num(e, "SiteRowId") == site) parts.add(part(row("skus", "SkuDetailsRowId", num(e, "SkuRowId")), e.getAsJsonObject()));
            c.json(sites().stream().anyMatch(x -> num(x, "RowId") == site) ? ok("skuDetails", parts) : status(404, "Site not found"));
        });
        s.route("/api/SKUAudit/InsertSkuAudit", c -> {
            JsonObject b = c.json().getAsJsonObject();
            JsonArray details = b.has("AuditDetails") && b.get("AuditDetails").isJsonArray() ? b.getAsJsonArray("AuditDetails") : new JsonArray();
            String error = details.isEmpty() ? "Nothing counted" : null;
            for (JsonElement d : details)
                if (row("skus", "SkuDetailsRowId", num(d, "SKURowId")) == null) error = "Unknown SKU " + num(d, "SKURowId");
                else if (!mine(c, num(d, "SiteRowId"))) error = "Site " + num(d, "SiteRowId") + " is not yours";
            if (error == null) {
                b.addProperty("AuditedBy", c.user());
                arr("skuAudits").add(b);
            }
            c.json(error == null ? status(200, "Audit saved") : status(400, error));
        });
        s.route("/api/AffixLabels/Search", this::affixSearch);
        s.route("/api/AffixLabels/Import", this::affixImport);
    }

    /** Adds what the inventory audit reads from /api/SKUDetails/GetSkuMasterDetail (served by WorkOrderHandler). */
    public static void masterDetail(StubServer server, JsonObject answer) {
        SkuHandler h = new SkuHandler();
        h.s = server;
        for (String[] k : new String[][]{{"SkuTypes", "skuTypes"}, {"Uom", "skuUoms"}}) {
            JsonArray list = new JsonArray();
            for (JsonElement e : h.arr(k[1])) {
                JsonObject o = new JsonObject();
                o.add("RowId", e.getAsJsonObject().get("id"));
                o.add("Name", e.getAsJsonObject().get("name"));
                list.add(o);
            }
            answer.add(k[0], list);
        }
        JsonArray sites = new JsonArray();
        h.sites().forEach(sites::add);
        answer.add("Site", sites);
    }

    // ---- catalogue

    private List<JsonObject> catalogue(JsonObject b) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : arr("skus")) {
            JsonObject k = e.getAsJsonObject();
            if (has(str(b, "skuId")) && !contains(str(k, "SkuDetilsId"), str(b, "skuId"))) continue;
            if (num(b, "SkuTypeId") > 0 && num(b, "SkuTypeId") != num(k, "SkuTypeId")) continue;
            if (has(str(b, "ManufPartNo")) && !contains(str(k, "ManufacturerPartNo"), str(b, "ManufPartNo"))) continue;
            if (has(str(b, "assetId")) && !inList(k, "Assets", "AssetId", str(b, "assetId"))) continue;
            if (has(str(b, "refId")) && !inList(k, "RefIds", "refId", str(b, "refId"))) continue;
            JsonArray categories = b.has("categoryIdList") && b.get("categoryIdList").isJsonArray() ? b.getAsJsonArray("categoryIdList") : null;
            if (categories != null && !categories.isEmpty() && !inCategories(k, categories)) continue;
            found.add(skuRow(k));
        }
        return found;
    }

    private void upsert(StubServer.Call c) throws IOException {
        JsonObject b = c.json().getAsJsonObject();
        String id = str(b, "SkuDetilsId");
        if (!has(id) || num(b, "SkuTypeId") <= 0 || num(b, "UomId") <= 0) {
            c.json(status(400, "SKU ID, SKU type and unit of measure are required"));
            return;
        }
        long rowId = num(b, "SkuDetailsRowId");
        JsonObject sku = rowId > 0 ? row("skus", "SkuDetailsRowId", rowId) : null;
        if (rowId > 0 && sku == null) {
            c.json(status(404, "SKU not found"));
            return;
        }
        for (JsonElement e : arr("skus"))
            if (e != sku && id.trim().equalsIgnoreCase(str(e, "SkuDetilsId"))) {
                c.json(status(400, "SKU ID " + id + " already exists"));
                return;
            }
        if (sku == null) {
            sku = new JsonObject();
            sku.addProperty("SkuDetailsRowId", nextId("skus", "SkuDetailsRowId"));
            for (String list : new String[]{"Suppliers", "Assets", "Categories", "RefIds"}) sku.add(list, new JsonArray());
            arr("skus").add(sku);
        }
        sku.addProperty("SkuDetilsId", id.trim());
        sku.addProperty("SkuTypeId", num(b, "SkuTypeId"));
        sku.addProperty("UomId", num(b, "UomId"));
        sku.addProperty("Description", str(b, "Description"));
        sku.addProperty("ManufacturerPartNo", str(b, "ManufacturerPartNo"));
        for (String list : new String[]{"Suppliers", "Assets", "Categories", "RefIds"})
            if (b.has(list) && b.get(list).isJsonArray()) sku.add(list, b.get(list));
        JsonObject data = new JsonObject();
        data.add("skuRowId", sku.get("SkuDetailsRowId"));
        c.json(ok("data", data));
    }

    /** The SKU as the app's SkuDetail: names added, its sites from the stock, its photos from the attachments. */
    private JsonObject detail(JsonObject sku) {
        JsonObject d = sku.deepCopy();
        d.addProperty("SkuTypeName", name("skuTypes", num(sku, "SkuTypeId")));
        d.addProperty("UomName", name("skuUoms", num(sku, "UomId")));
        JsonArray sites = new JsonArray();
        for (JsonElement e : arr("siteSkus"))
            if (num(e, "SkuRowId") == num(sku, "SkuDetailsRowId")) {
                JsonObject m = e.getAsJsonObject(), o = new JsonObject();
                o.add("CostEach", m.get("CostEach"));
                o.add("MinToStock", m.get("MinToStock"));
                o.add("Qty", m.get("Qty"));
                o.addProperty("SiteLocationName", siteName(num(m, "SiteRowId")));
                o.add("SiteLocationRowId", m.get("SiteRowId"));
                o.add("SiteMappingRowId", m.get("SiteSkuRowId"));
                sites.add(o);
                if (!d.has("BinLocation")) d.add("BinLocation", m.get("BinLocation"));
            }
        d.add("Sites", sites);
        JsonArray images = new JsonArray();
        for (JsonElement e : arr("attachments"))
            if (num(e, "tableRowId") == num(sku, "SkuDetailsRowId") && "SkuDetails".equalsIgnoreCase(str(e, "tableName"))) {
                JsonObject i = new JsonObject();
                i.add("imageRowId", e.getAsJsonObject().get("rowId"));
                i.addProperty("url", "apiv2/Uploader/Download?rowId=" + num(e, "rowId"));
                images.add(i);
            }
        d.add("Images", images);
        return d;
    }

    /** Multipart: file, TableName and RowId; kept as an attachment that /apiv2/Uploader/Download serves. */
    private void upload(StubServer.Call c) throws IOException {
        Map<String, AssetHandler.Part> parts = AssetHandler.Part.parse(c);
        AssetHandler.Part file = null;
        for (AssetHandler.Part p : parts.values()) if (!p.filename.isEmpty()) file = p;
        String table = parts.containsKey("TableName") ? parts.get("TableName").text().trim() : null;
        long rowId = parts.containsKey("RowId") ? Long.parseLong(parts.get("RowId").text().trim()) : 0;
        if (file == null || file.data.length == 0 || !"SkuDetails".equalsIgnoreCase(table) || row("skus", "SkuDetailsRowId", rowId) == null) {
            c.json(status(400, file == null || file.data.length == 0 ? "No file" : "SKU not found"));
            return;
        }
        JsonObject a = new JsonObject();
        a.addProperty("rowId", nextId("attachments", "rowId"));
        a.addProperty("tableName", table);
        a.addProperty("tableRowId", rowId);
        a.addProperty("fileName", file.filename);
        a.addProperty("extension", file.filename.contains(".") ? file.filename.substring(file.filename.lastIndexOf('.')) : "");
        a.addProperty("FileTypeId", 2);
        a.addProperty("FileTypeName", "Image");
        a.addProperty("rowDescription", file.filename);
        a.addProperty("Content", Base64.getEncoder().encodeToString(file.data));
        arr("attachments").add(a);
        JsonObject url = new JsonObject();
        url.add("AttachmentRowId", a.get("rowId"));
        url.addProperty("Url", "apiv2/Uploader/Download?rowId=" + num(a, "rowId"));
        JsonArray urls = new JsonArray();
        urls.add(url);
        c.json(ok("urls", urls));
    }

    /** Type-ahead: the distinct values of field that contain ?content=, each with the extra data the app keeps. */
    private void suggest(StubServer.Call c, String seedKey, String field, String textField) throws IOException {
        String content = c.query("content") == null ? "" : c.query("content");
        JsonArray items = new JsonArray();
        List<String> seen = new ArrayList<>();
        for (JsonElement e : arr(seedKey)) {
            JsonObject r = e.getAsJsonObject();
            String value = str(r, field);
            if (!has(value) || seen.contains(value.toLowerCase(Locale.ROOT))
                    || !(contains(value, content) || textField != null && contains(str(r, textField), content))) continue;
            seen.add(value.toLowerCase(Locale.ROOT));
            JsonObject extra = new JsonObject(), item = new JsonObject();
            if (seedKey.equals("vendors")) {
                extra.add("SupplierRowId", r.get("rowId"));
                extra.addProperty("SupplierId", value);
                extra.add("SupplierName", r.get(textField));
                item.addProperty("id", String.valueOf(num(r, "rowId")));
                item.addProperty("text", value + " - " + str(r, textField));
            } else if (textField != null) {
                extra.add("ItemRowId", r.get("ItemRowId"));
                extra.addProperty("AssetId", value);
                extra.add("Description", r.get("Description"));
                extra.add("RefId", r.get("RefId"));
                extra.add("CategoryRowId", r.get("AssetTypeId"));
                extra.addProperty("CategoryName", name("assetTypes", num(r, "AssetTypeId")));
                item.addProperty("id", String.valueOf(num(r, "ItemRowId")));
                item.addProperty("text", value + " - " + str(r, textField));
            } else {
                int n = 0;
                for (JsonElement a : arr(seedKey)) if (value.equalsIgnoreCase(str(a, field))) n++;
                extra.addProperty("RefId", value);
                extra.addProperty("Count", n);
                item.addProperty("id", value);
                item.addProperty("text", value);
            }
            item.add("extraData", extra);
            items.add(item);
        }
        JsonObject answer = new JsonObject();
        answer.add("Items", items);
        answer.addProperty("TotalCount", items.size());
        c.json(answer);
    }

    // ---- stock by site

    private List<JsonObject> stock(StubServer.Call c) throws IOException {
        JsonObject b = c.json().getAsJsonObject();
        JsonObject filter = b.deepCopy();
        filter.add("categoryIdList", b.get("CategoryIdList"));
        List<String> skus = new ArrayList<>();
        for (JsonObject k : catalogue(filter)) skus.add(k.get("SkuRowId").getAsString());
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : arr("siteSkus")) {
            JsonObject m = e.getAsJsonObject();
            if (num(b, "SiteId") > 0 && num(b, "SiteId") != num(m, "SiteRowId")) continue;
            if (!mine(c, num(m, "SiteRowId")) || !skus.contains(String.valueOf(num(m, "SkuRowId")))) continue;
            JsonObject r = skuRow(row("skus", "SkuDetailsRowId", num(m, "SkuRowId")));
            r.add("SiteLocationRowId", m.get("SiteRowId"));
            r.addProperty("SiteLocationName", siteName(num(m, "SiteRowId")));
            r.add("SkuSiteMappingRowId", m.get("SiteSkuRowId"));
            r.add("CostEach", m.get("CostEach"));
            r.add("MinStock", m.get("MinToStock"));
            r.add("Qty", m.get("Qty"));
            r.addProperty("ShortQty", Math.max(0, dbl(m, "MinToStock") - dbl(m, "Qty")));
            r.add("BinLocation", m.get("BinLocation"));
            found.add(r);
        }
        return found;
    }

    private void addQty(StubServer.Call c) throws IOException {
        JsonObject b = c.json().getAsJsonObject();
        long site = num(b, "SiteRowId"), sku = num(b, "SkuRowId");
        if (row("skus", "SkuDetailsRowId", sku) == null || siteName(site) == null || !mine(c, site)) {
            c.json(status(404, "SKU or site not found"));
            return;
        }
        if (dbl(b, "Qty") <= 0 || dbl(b, "CostEach") < 0) {
            c.json(status(400, "Quantity must be above 0"));
            return;
        }
        JsonObject m = null;
        for (JsonElement e : arr("siteSkus")) if (num(e, "SiteRowId") == site && num(e, "SkuRowId") == sku) m = e.getAsJsonObject();
        if (m == null) {
            m = new JsonObject();
            m.addProperty("SiteSkuRowId", nextId("siteSkus", "SiteSkuRowId"));
            m.addProperty("SkuRowId", sku);
            m.addProperty("SiteRowId", site);
            m.addProperty("Qty", 0);
            arr("siteSkus").add(m);
        }
        m.addProperty("Qty", dbl(m, "Qty") + dbl(b, "Qty"));
        m.addProperty("CostEach", dbl(b, "CostEach"));
        m.addProperty("MinToStock", dbl(b, "MinToStock"));
        if (has(str(b, "BinLocation"))) m.addProperty("BinLocation", str(b, "BinLocation"));
        c.json(status(200, "Quantity added successfully"));
    }

    private void transfer(StubServer.Call c) throws IOException {
        JsonObject b = c.json().getAsJsonObject(), from = row("siteSkus", "SiteSkuRowId", num(b, "SiteMappingRowId"));
        long to = num(b, "ToSiteRowId");
        double qty = dbl(b, "QtyToTransfer");
        String error = from == null || !mine(c, num(from, "SiteRowId")) ? "SKU not found at this site"
                : siteName(to) == null ? "Site not found"
                : to == num(from, "SiteRowId") ? "Can't transfer to the same site"
                : qty <= 0 ? "Quantity must be above 0"
                : qty > dbl(from, "Qty") ? "Only " + dbl(from, "Qty") + " on hand" : null;
        if (error != null) {
            c.json(status(400, error));
            return;
        }
        JsonObject target = null;
        for (JsonElement e : arr("siteSkus"))
            if (num(e, "SiteRowId") == to && num(e, "SkuRowId") == num(from, "SkuRowId")) target = e.getAsJsonObject();
        if (target == null) {
            target = new JsonObject();
            target.addProperty("SiteSkuRowId", nextId("siteSkus", "SiteSkuRowId"));
            target.add("SkuRowId", from.get("SkuRowId"));
            target.addProperty("SiteRowId", to);
            target.addProperty("Qty", 0);
            target.add("CostEach", from.get("CostEach"));
            target.addProperty("MinToStock", 0);
            target.addProperty("BinLocation", "");
            arr("siteSkus").add(target);
        }
        from.addProperty("Qty", dbl(from, "Qty") - qty);
        target.addProperty("Qty", dbl(target, "Qty") + qty);
        c.json(status(200, "Quantity transferred successfully"));
    }

    // ---- affix labels

    /** The assets with no tag that match the criteria: those of data.assets, then those waiting in data.affixAssets. */
    private void affixSearch(StubServer.Call c) throws IOException {
        JsonObject b = c.json().getAsJsonObject();
        JsonArray list = new JsonArray();
        for (String key : new String[]{"assets", "affixAssets"})
            for (JsonElement e : arr(key)) {
                JsonObject a = e.getAsJsonObject();
                if (has(str(a, "TagId"))) continue;
                if (has(str(b, "assetId")) && !contains(str(a, "AssetId"), str(b, "assetId"))) continue;
                if (has(str(b, "referenceId")) && !contains(str(a, "RefId"), str(b, "referenceId"))) continue;
                if (has(str(b, "description")) && !contains(str(a, "Description"), str(b, "description"))) continue;
                if (has(str(b, "brand")) && !contains(str(a, "Manufacturer"), str(b, "brand"))) continue;
                if (has(str(b, "model")) && !contains(str(a, "Model"), str(b, "model"))) continue;
                if (has(str(b, "serialNumber")) && !contains(str(a, "SerialNo"), str(b, "serialNumber"))) continue;
                if (num(b, "AvailabilityId") > 0 && num(b, "AvailabilityId") != num(a, "AvailabilityId")) continue;
                if (num(b, "itemTypeId") > 0 && !under(num(a, "AssetTypeId"), num(b, "itemTypeId"))) continue;
                if (num(b, "locationId") > 0 && !underLocation(num(a, "CurrentLocationRowId"), num(b, "locationId"))) continue;
                list.add(affix(a));
            }
        JsonObject answer = ok("list", list);
        answer.add("ExtraFields", new JsonArray());
        c.json(answer);
    }

    /** Gives each asset its tag and details; each answer carries StatusList (id 1 imported, 2 refused). */
    private void affixImport(StubServer.Call c) throws IOException {
        JsonArray result = new JsonArray();
        for (JsonElement e : c.json().getAsJsonArray()) {
            JsonObject in = e.getAsJsonObject();
            long row = num(in, "ItemRowId");
            JsonObject asset = AssetHandler.find(s, "ItemRowId", row), waiting = row("affixAssets", "ItemRowId", row);
            JsonObject target = asset != null ? asset : waiting;
            String tag = str(in, "TagId"), error = null;
            if (target == null) error = "Asset not found";
            else if (!has(tag)) error = "Tag ID is required";
            else if (num(in, "AvailabilityId") > 1 && num(in, "AvailabilityReasonId") <= 0) error = "A reason is required for this OPS status";
            else {
                for (String key : new String[]{"assets", "affixAssets"})
                    for (JsonElement o : arr(key))
                        if (o != target && tag.equalsIgnoreCase(str(o, "TagId"))) error = "Tag ID " + tag + " is already used by " + str(o, "AssetId");
                for (JsonElement t : arr("retiredTags")) if (t.getAsString().equalsIgnoreCase(tag)) error = "Tag ID " + tag + " is retired";
            }
            JsonObject answer;
            if (error == null) {
                copy(in, target, "TagId", "Description", "RefId", "SerialNo", "Model", "Manufacturer", "Color", "AssetTypeId", "AvailabilityId",
                        "AvailabilityReasonId", "itemConditionId", "CategoryId", "Usedful", "UsedfulTypeId", "MacAddress", "ExField1", "ExField2", "ExField3");
                if (num(in, "LocationId") > 0) {
                    target.add("CurrentLocationRowId", in.get("LocationId"));
                    target.add("AssignedlocationRowId", in.get("LocationId"));
                }
                if (in.has("latitude") && !in.get("latitude").isJsonNull()) target.add("Lat", in.get("latitude"));
                if (in.has("longitude") && !in.get("longitude").isJsonNull()) target.add("Lng", in.get("longitude"));
                if (in.has("attributes") && in.get("attributes").isJsonArray()) target.add("attributes", attributes(in.getAsJsonArray("attributes")));
                if (target == waiting) {
                    arr("affixAssets").remove(waiting);
                    AssetHandler.assets(s).add(waiting);
                }
                answer = affix(target);
            } else answer = target == null ? in.deepCopy() : affix(target);
            JsonObject st = new JsonObject();
            st.addProperty("id", error == null ? 1 : 2);
            st.addProperty("statusText", error == null ? "Imported" : error);
            JsonArray statuses = new JsonArray();
            statuses.add(st);
            answer.add("StatusList", statuses);
            answer.addProperty("ImportStatus", error == null ? 1 : 2);
            answer.addProperty("ImportStatusText", st.get("statusText").getAsString());
            if (error != null && has(tag)) answer.addProperty("TagId", tag);
            result.add(answer);
        }
        c.json(ok("result", result));
    }

    /** An asset record as the app's AffixLabelAsset. */
    private JsonObject affix(JsonObject a) {
        JsonObject o = AssetHandler.answer(s, a);
        o.add("locationId", a.get("CurrentLocationRowId"));
        o.add("Location", o.get("CurrentLocationName"));
        o.add("latitude", a.get("Lat"));
        o.add("longitude", a.get("Lng"));
        return o;
    }

    /** Attribute values as data.assets keeps them, from the app's attributes. */
    private static JsonArray attributes(JsonArray in) {
        JsonArray out = new JsonArray();
        for (JsonElement e : in) {
            JsonObject a = new JsonObject();
            a.addProperty("SpecificationRowId", e.getAsJsonObject().has("AttributeName") ? num(e, "RowId") : num(e, "SpecificationRowId"));
            a.addProperty("attributeValueRowId", Math.max(num(e, "SpecificationValueRowId"), num(e, "attributeValueRowId")));
            a.addProperty("Value", has(str(e, "SpecificationValue")) ? str(e, "SpecificationValue") : str(e, "Value"));
            out.add(a);
        }
        return out;
    }

    // ---- shapes and lookups

    /** A catalogue SKU as the app's Sku row. */
    private JsonObject skuRow(JsonObject k) {
        JsonObject r = new JsonObject();
        r.add("SkuRowId", k.get("SkuDetailsRowId"));
        r.add("SkuId", k.get("SkuDetilsId"));
        r.add("SkuDescription", k.get("Description"));
        r.add("ManufacturerPartNo", k.get("ManufacturerPartNo"));
        r.add("SkuTypeId", k.get("SkuTypeId"));
        r.addProperty("SkyTypeName", name("skuTypes", num(k, "SkuTypeId")));
        r.add("UomId", k.get("UomId"));
        r.addProperty("UomName", name("skuUoms", num(k, "UomId")));
        r.addProperty("UomFriendlyName", name("skuUoms", num(k, "UomId")));
        List<String> vendors = new ArrayList<>();
        if (k.has("Suppliers")) for (JsonElement v : k.getAsJsonArray("Suppliers")) vendors.add(str(v, "supplierName"));
        r.addProperty("Vendors", String.join(", ", vendors));
        return r;
    }

    /** A SKU as the audit's ServicePart: the catalogue row, or one site's stock of it (m). */
    private JsonObject part(JsonObject k, JsonObject m) {
        JsonObject p = new JsonObject();
        p.add("RowId", m == null ? k.get("SkuDetailsRowId") : m.get("SiteSkuRowId"));
        p.add("SKURowId", k.get("SkuDetailsRowId"));
        p.add("SKUName", k.get("SkuDetilsId"));
        p.add("Description", k.get("Description"));
        p.add("SkuType", k.get("SkuTypeId"));
        p.addProperty("SkuTypeName", name("skuTypes", num(k, "SkuTypeId")));
        p.add("UoM", k.get("UomId"));
        p.addProperty("UoMName", name("skuUoms", num(k, "UomId")));
        p.add("Currency", s.data.get("currencyType"));
        if (m != null) {
            p.add("Site", m.get("SiteRowId"));
            p.addProperty("SiteName", siteName(num(m, "SiteRowId")));
            p.add("SkuSiteRowId", m.get("SiteSkuRowId"));
            p.add("Qty", m.get("Qty"));
            p.add("MinStock", m.get("MinToStock"));
            p.add("CostEach", m.get("CostEach"));
        }
        return p;
    }

    /** One page (skip, take) of rows, with the total that matched. */
    private static void page(StubServer.Call c, List<JsonObject> rows) throws IOException {
        JsonObject b = c.json().getAsJsonObject();
        int skip = (int) num(b, "skip"), take = num(b, "take") > 0 ? (int) num(b, "take") : rows.size();
        JsonArray data = new JsonArray();
        for (int i = skip; i < Math.min(rows.size(), skip + take); i++) {
            rows.get(i).addProperty("RowsCount", rows.size());
            data.add(rows.get(i));
        }
        JsonObject answer = ok("data", data);
        answer.add("draw", b.get("draw"));
        answer.addProperty("recordsTotal", rows.size());
        answer.addProperty("recordsFiltered", rows.size());
        c.json(answer);
    }

    /** The sites: the top locations, as {RowId, LocationName}. */
    private List<JsonObject> sites() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement l : arr("locations"))
            if (num(l, "ParentId") == 0) {
                JsonObject o = new JsonObject();
                o.add("RowId", l.getAsJsonObject().get("RowId"));
                o.add("LocationName", l.getAsJsonObject().get("Name"));
                list.add(o);
            }
        return list;
    }

    private String siteName(long id) {
        for (JsonObject site : sites()) if (num(site, "RowId") == id) return str(site, "LocationName");
        return null;
    }

    /** A restricted user works on the sites of his record only. */
    private static boolean mine(StubServer.Call c, long site) {
        JsonObject u = c.userRecord();
        if (u == null || !u.has("IsRestricted") || !u.get("IsRestricted").getAsBoolean()) return true;
        for (JsonElement e : u.getAsJsonArray("Sites")) if (e.getAsLong() == site) return true;
        return false;
    }

    private boolean inCategories(JsonObject sku, JsonArray categories) {
        if (sku.has("Categories"))
            for (JsonElement c : sku.getAsJsonArray("Categories"))
                for (JsonElement want : categories) if (under(num(c, "CategoryRowId"), want.getAsLong())) return true;
        return false;
    }

    private static boolean inList(JsonObject sku, String list, String field, String value) {
        if (sku.has(list)) for (JsonElement e : sku.getAsJsonArray(list)) if (value.trim().equalsIgnoreCase(str(e, field))) return true;
        return false;
    }

    /** True when the asset type id is top or below it. */
    private boolean under(long id, long top) {
        return below("assetTypes", id, top);
    }

    private boolean underLocation(long id, long top) {
        return below("locations", id, top);
    }

    private boolean below(String tree, long id, long top) {
        for (int depth = 0; id > 0 && depth < 50; depth++) {
            if (id == top) return true;
            JsonObject r = row(tree, "RowId", id);
            id = r == null ? 0 : num(r, "ParentId");
        }
        return false;
    }

    private String name(String list, long id) {
        JsonObject r = row(list, list.startsWith("sku") ? "id" : "RowId", id);
        return r == null ? null : str(r, list.startsWith("sku") ? "name" : "Name");
    }

    private JsonArray arr(String key) {
        return LoginHandler.array(s, key);
    }

    private JsonObject row(String list, String key, long id) {
        for (JsonElement e : arr(list)) if (num(e, key) == id) return e.getAsJsonObject();
        return null;
    }

    private synchronized long nextId(String list, String key) {
        long max = 0;
        for (JsonElement e : arr(list)) max = Math.max(max, num(e, key));
        return max + 1;
    }

    private void removeAll(String list, Predicate<JsonElement> which) {
        JsonArray a = arr(list);
        for (int i = a.size() - 1; i >= 0; i--) if (which.test(a.get(i))) a.remove(i);
    }

    /** Copies the keys given, each under the name (case) the target already uses for it. */
    private static void copy(JsonObject from, JsonObject to, String... keys) {
        for (String k : keys) {
            if (!from.has(k) || from.get(k).isJsonNull()) continue;
            String name = k;
            for (String t : new ArrayList<>(to.keySet())) if (t.equalsIgnoreCase(k)) to.remove(name = t);
            to.add(name, from.get(k));
        }
    }

    private static double dbl(JsonObject o, String key) {
        String v = str(o, key);
        try {
            return v == null ? 0 : Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static boolean has(String v) {
        return v != null && !v.trim().isEmpty();
    }

    private static boolean contains(String value, String part) {
        return value != null && value.toLowerCase(Locale.ROOT).contains(part.trim().toLowerCase(Locale.ROOT));
    }

    private static JsonObject ok(String field, JsonElement value) {
        JsonObject o = status(200, "OK");
        o.add(field, value);
        return o;
    }
}
