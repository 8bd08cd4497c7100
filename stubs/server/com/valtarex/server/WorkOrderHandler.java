// Server stand-in: the service / work-order endpoints (the real server can't be had here).
package com.valtarex.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Base64;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Work orders live inside the service assets of the seed (woAssets[].AssetServices[].WorkOrders[]), in the
 * shape the app's WorkOrder parses; the dashboard, the lists, starting, saving, completing, creating, parts,
 * work time and attachments all read and change that state. Status ids: 1 Not Started, 2 In Progress,
 * 3 Completed (names from workOrderStatuses when seeded).
 */
public class WorkOrderHandler implements StubServer.Handler {

    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);
    static final int NOT_STARTED = 1, IN_PROGRESS = 2, COMPLETED = 3;
    private StubServer server;

    @Override
    public void register(StubServer s) {
        server = s;
        s.route("/api/AssetService/GetServiceElements", c -> c.json(ok("data", arr("woElements"))));
        s.route("/api/GeneralDefaults/GetWorkOrderCategories", c -> c.json(ok("data", arr("woCategories"))));
        s.route("/api/ServiceTask/GetTasks", c -> c.json(ok("data", arr("woTasks"))));
        s.route("/api/AssetService/GetWorkOrderLiteCount", c -> c.json(ok("data", counts(c))));
        s.route("/api/AssetService/GetWorkOrderLite", this::lite);
        s.route("/api/AssetService/AssetServiceDetailsLite", c -> {
            JsonObject asset = assetByRowId(num(c.json().getAsJsonObject(), "itemRowId"));
            c.json(asset == null ? fail(404, "Asset not found") : ok("data", asset));
        });
        s.route("/api/AssetService/GetWorkOrderTaskWorkTime", c -> {
            JsonArray times = new JsonArray();
            for (JsonElement e : arr("woWorkTimes"))
                if (num(e.getAsJsonObject(), "WorkOrderRowId") == Integer.parseInt(c.query("WorkOrderRowId"))) times.add(e);
            c.json(ok("data", times));
        });
        s.route("/api/AssetService/SetWorkOrderTaskWorkTime", c -> {
            JsonObject b = c.json().getAsJsonObject(), user = c.userRecord();
            if (findWo(num(b, "WorkOrderRowId")) == null) {
                c.json(fail(404, "Work order not found"));
                return;
            }
            JsonObject t = new JsonObject();
            t.addProperty("RowId", nextId("woWorkTimes", "RowId"));
            t.add("WorkOrderRowId", b.get("WorkOrderRowId"));
            t.addProperty("TaskRowId", num(b, "TaskRowId"));
            t.add("TimeSpendInSecond", b.get("TimeSpendInSecond"));
            t.add("IsManual", b.get("IsManual"));
            t.addProperty("ActionDate", now());
            t.addProperty("UserFullName", fullName(user));
            t.add("UserSalaryPerHrs", user.has("SalaryPerHour") ? user.get("SalaryPerHour") : JsonNull.INSTANCE);
            arr("woWorkTimes").add(t);
            c.json(ok(null, null));
        });
        s.route("/api/AssetService/SetWorkOrderStatus", c -> {
            JsonObject b = c.json().getAsJsonObject(), wo = findWo(num(b, "workOrderRowId"));
            if (wo == null) {
                c.json(fail(404, "Work order not found"));
                return;
            }
            setStatus(wo, num(b, "workOrderStatusId"));
            c.json(ok(null, null));
        });
        s.route("/api/AssetService/SaveWorkOrderDetailsLite", this::save);
        s.route("/api/ServiceTask/GetServiceTaskAttachments", c -> {
            JsonArray list = new JsonArray();
            int task = num(c.json().getAsJsonObject(), "serviceTaskRowId");
            for (JsonElement e : arr("woTaskAttachments"))
                if (num(e.getAsJsonObject(), "ServiceTaskRowId") == task) list.add(e);
            c.json(ok("data", list));
        });
        s.route("/api/SKUDetails/GetSkuMasterDetail", c -> {
            JsonObject a = ok("data", arr("woSites"));
            SkuHandler.masterDetail(s, a); // the inventory audit (SKUAudit) reads SkuTypes, Site and Uom of the same answer
            c.json(a);
        });
        s.route("/api/SKUDetails/GetDetailsBySKUAndSite", c -> {
            JsonArray found = new JsonArray();
            String name = c.query("skuName");
            for (JsonElement e : arr("woSkus")) {
                JsonObject k = e.getAsJsonObject();
                if (String.valueOf(num(k, "SiteRowId")).equals(c.query("siteRowId")) && name != null && name.equalsIgnoreCase(str(k, "SKUName")))
                    found.add(k.deepCopy());
            }
            c.json(found.isEmpty() ? fail(404, "No SKU " + name + " at this site") : ok("data", found));
        });
        s.route("/api/AssetService/ProcessItem", c -> {
            JsonObject b = c.json().getAsJsonObject(), part = null;
            for (JsonObject a : assets())
                if (same(str(b, "TagID"), str(a, "TagId")) || same(str(b, "ItemId"), str(a, "ItemId"))) part = a;
            if (part == null) c.json(fail(404, "Asset not found"));
            else if (num(part, "ItemRowId") == num(b, "itemRowId")) c.json(fail(400, "An asset can't be a part of itself"));
            else c.json(ok("data", partOf(part)));
        });
        s.route("/api/AssetMaster/GetItemAssignedSKU", c -> {
            JsonArray list = new JsonArray();
            int item = num(c.json().getAsJsonObject(), "itemRowId");
            for (JsonElement e : arr("woSpareParts")) {
                JsonObject p = e.getAsJsonObject().deepCopy();
                if (num(p, "ItemRowId") != item) continue;
                JsonObject sku = skuByMapping(num(p, "SKUSiteMappingRowId"));
                if (sku != null) for (String k : new String[]{"SKUName", "SiteName", "Description", "SkuTypeName", "UoMName", "CostEach", "Qty"}) p.add(k, sku.get(k));
                p.addProperty("ShortQty", Math.max(0, dbl(p, "MinStock") - dbl(p, "Qty")));
                list.add(p);
            }
            c.json(ok("data", list));
        });
        s.route("/api/ServiceRequests/Search", c -> {
            JsonObject b = c.json().getAsJsonObject();
            for (JsonObject a : assets())
                if (same(any(b, "assetId", "AssetId", "ItemId"), str(a, "ItemId")) || same(any(b, "tagId", "TagId", "TagID"), str(a, "TagId"))
                        || same(any(b, "serialNo", "SerialNo", "SN"), str(a, "SerialNo"))) {
                    c.json(ok("data", a));
                    return;
                }
            c.json(ok("data", JsonNull.INSTANCE)); // no match: the app says so
        });
        s.route("/api/AssetMaster/UpdateWarrantyEndDateAndSN", c -> {
            JsonObject b = c.json().getAsJsonObject(), a = assetByRowId(num(b, "itemRowId"));
            if (a == null) {
                c.json(fail(404, "Asset not found"));
                return;
            }
            if (b.has("sn")) a.add("SerialNo", b.get("sn"));
            if (b.has("WarrantyEndDate")) a.add("WarrantyEndDate", b.get("WarrantyEndDate"));
            c.json(ok(null, null));
        });
        s.route("/api/ServiceRequests/SaveWorkOrderDetails", this::create);
        s.route("/api/Attachment/GetAllWithFileType", c -> {
            JsonObject b = c.json().getAsJsonObject();
            c.json(ok("data", attachments(num(b, "itemRowId"), str(b, "tableName"))));
        });
        s.route("/api/Attachment/GetAttachmentListRowIdAndTableNames", c -> {
            JsonObject b = c.json().getAsJsonObject();
            JsonArray list = new JsonArray();
            for (JsonElement e : attachments(num(b, "itemRowId"), str(b, "tableName"))) {
                JsonObject o = new JsonObject();
                o.add("RowId", e.getAsJsonObject().get("rowId"));
                o.addProperty("ImageUrl", "apiv2/Uploader/Download?rowId=" + num(e.getAsJsonObject(), "rowId"));
                list.add(o);
            }
            c.json(list);
        });
        s.route("/apiv2/Uploader/UploadAssetAttachement", this::upload);
        s.route("/apiv2/Uploader/Download", c -> {
            JsonObject a = attachment(Integer.parseInt(c.query("rowId")));
            if (a == null) {
                c.send(404, "text/plain", "Attachment not found");
                return;
            }
            byte[] b = Base64.getDecoder().decode(str(a, "Content"));
            c.exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
            c.exchange.sendResponseHeaders(200, b.length == 0 ? -1 : b.length);
            if (b.length > 0) c.exchange.getResponseBody().write(b);
        });
        s.route("/api/attachment/removepicture", c -> {
            JsonObject a = attachment(Integer.parseInt(c.query("rowId")));
            if (a != null) arr("attachments").remove(a);
            c.send(a == null ? 404 : 200, "text/plain", a == null ? "Attachment not found" : "Removed");
        });
    }

    // ---- dashboard and lists

    private JsonObject counts(StubServer.Call c) {
        int[] n = new int[8];
        for (JsonObject wo : workOrders())
            for (int g = -1; g <= 6; g++) if (inGroup(wo, g, c)) n[g + 1]++;
        JsonObject d = new JsonObject();
        String[] keys = {"TotalCount", "TotalMineCount", "NotStartCount", "InProcessCount", "CompletedCount", "HighPriorityCount", "DueTodayCount", "PastDueCount"};
        for (int i = 0; i < keys.length; i++) d.addProperty(keys[i], n[i]);
        return d;
    }

    /** Group -1 all, 0 mine, 1 not started, 2 in progress, 3 completed, 4 high priority, 5 due today, 6 past due. */
    private boolean inGroup(JsonObject wo, int group, StubServer.Call c) {
        int status = num(wo, "WorkOrderStatus");
        boolean open = status != COMPLETED;
        String finish = str(wo, "ScheduledFinishDate");
        ZoneId zone = zone(c);
        LocalDateTime due = finish == null ? null : LocalDateTime.parse(finish.substring(0, 19)).atZone(ZoneId.of("UTC")).withZoneSameInstant(zone).toLocalDateTime();
        switch (group) {
            case -1: return true;
            case 0: return isTechnician(wo, num(c.userRecord(), "UserRowId"));
            case 1: case 2: case 3: return status == group;
            case 4: return open && num(wo, "Priority") == 3;
            case 5: return open && due != null && due.toLocalDate().equals(LocalDate.now(zone));
            default: return open && due != null && due.toLocalDate().isBefore(LocalDate.now(zone));
        }
    }

    private void lite(StubServer.Call c) throws IOException {
        JsonElement g = c.json().getAsJsonObject().get("groupType");
        int group = g == null || g.isJsonNull() ? -1 : g.getAsInt();
        JsonArray list = new JsonArray();
        for (JsonObject a : assets())
            for (JsonElement se : a.getAsJsonArray("AssetServices")) {
                JsonObject service = se.getAsJsonObject();
                for (JsonElement we : service.getAsJsonArray("WorkOrders")) {
                    JsonObject wo = we.getAsJsonObject();
                    if (inGroup(wo, group, c)) list.add(lite(a, service, wo));
                }
            }
        c.json(ok("data", list));
    }

    private JsonObject lite(JsonObject a, JsonObject service, JsonObject wo) {
        JsonObject o = new JsonObject();
        o.add("WorkOrderRowId", wo.get("RowId"));
        for (String k : new String[]{"WONo", "Title", "WorkDescription", "ScheduleDate", "ScheduledFinishDate", "Technicians", "WorkOrderCategoryId",
                "WorkOrderCategoryName", "EstimatedCost", "EstimatedHrs", "CompletedDate", "Image"}) o.add(k, wo.get(k));
        o.add("CreatedDate", wo.get("CreateDate"));
        o.add("Description", wo.get("WorkDescription"));
        o.add("ServiceStatusId", wo.get("WorkOrderStatus"));
        o.add("ServiceStatus", wo.get("WorkOrderStatusName"));
        o.add("PriorityId", wo.get("Priority"));
        o.addProperty("Priority", new String[]{"", "Low", "Normal", "High"}[Math.max(0, Math.min(3, num(wo, "Priority")))]);
        for (String k : new String[]{"ItemRowId", "TagId", "Category", "AvailabilityId", "AvailabilityName", "AvailabilityDownHrs", "CurrentLocationRowId", "AssignedLocationRowId"}) o.add(k, a.get(k));
        o.add("AssetID", a.get("ItemId"));
        o.add("CategoryName", a.get("Category"));
        for (String k : new String[]{"ServiceElementId", "ServiceElementName", "ServiceEventByName", "NextServiceDueDate"}) o.add(k, service.get(k));
        o.add("ServiceEventById", service.get("ServiceEventByRowId"));
        return o;
    }

    // ---- status, save, complete

    private void setStatus(JsonObject wo, int status) {
        wo.addProperty("WorkOrderStatus", status);
        wo.addProperty("WorkOrderStatusName", statusName(status));
        if (status == IN_PROGRESS && !wo.has("InProcessDate") || status == IN_PROGRESS && wo.get("InProcessDate").isJsonNull())
            wo.addProperty("InProcessDate", now());
        wo.addProperty("ModifiedDate", now());
    }

    private void save(StubServer.Call c) throws IOException {
        JsonObject b = c.json().getAsJsonObject(), wo = findWo(num(b, "RowId"));
        if (wo == null) {
            c.json(fail(404, "Work order not found"));
            return;
        }
        JsonObject asset = assetOf(wo), service = serviceOf(wo);
        Set<String> changed = new HashSet<>();
        if (b.has("ChangedProperties")) for (JsonElement e : b.getAsJsonArray("ChangedProperties")) changed.add(e.getAsString());
        if (b.has("AssetSerialNo")) asset.add("SerialNo", b.get("AssetSerialNo"));
        if (b.has("AssetWarrantyEndDate") && !b.get("AssetWarrantyEndDate").isJsonNull()) asset.add("WarrantyEndDate", b.get("AssetWarrantyEndDate"));
        // scalars: a sent value is stored; a changed property that is not sent was cleared
        String[][] scalars = {{"FreightCost"}, {"Tax"}, {"LaborCost"}, {"GLAccountRowId"}, {"VendorRowId"}, {"VendorRMANo"}, {"WarrantyTypeId"},
                {"ShipDate"}, {"ShipVia"}, {"TrackingNo"}, {"ReturnDueDate"}, {"WorkDescription"}, {"CompletedDate"}, {"UsefulLife"}, {"UsefulLifeTypeId"}};
        for (String[] k : scalars) {
            if (b.has(k[0])) wo.add(k[0], b.get(k[0]));
            else if (changed.contains(k[0])) wo.add(k[0], JsonNull.INSTANCE);
        }
        wo.add("WarrantyEndDate", asset.get("WarrantyEndDate"));
        wo.addProperty("VendorName", name("vendors", "RowId", num(wo, "VendorRowId"), "VendorName"));
        wo.addProperty("WarrantyTypeName", name("warrantyTypes", "WarrantyTypeId", num(wo, "WarrantyTypeId"), "WarrantyTypeName"));
        wo.addProperty("GLAccountName", name("glAccounts", "RowId", num(wo, "GLAccountRowId"), "GLAccountName"));
        if (b.has("FailureCodeRowIds")) {
            JsonArray codes = new JsonArray();
            for (JsonElement id : b.getAsJsonArray("FailureCodeRowIds"))
                for (JsonElement f : failureCodes())
                    if (id.getAsString().equals(str(f.getAsJsonObject(), "id"))) {
                        JsonObject code = new JsonObject();
                        code.addProperty("rowId", id.getAsInt());
                        code.add("name", f.getAsJsonObject().get("value"));
                        codes.add(code);
                    }
            wo.add("FailureCodes", codes);
        }
        if (b.has("ServiceElementTaskHistories")) saveTasks(wo, service, b.getAsJsonArray("ServiceElementTaskHistories"));
        if (b.has("SkuPartsUsed")) saveSkus(wo, b.getAsJsonArray("SkuPartsUsed"));
        if (b.has("PartsUsedItemRowIDs") && b.get("PartsUsedItemRowIDs").isJsonArray()) {
            JsonArray parts = new JsonArray();
            for (JsonElement id : b.getAsJsonArray("PartsUsedItemRowIDs")) {
                JsonObject part = assetByRowId(id.getAsInt());
                if (part != null) parts.add(partOf(part));
            }
            wo.add("PartsUsedDetail", parts);
        }
        double partsCost = 0;
        for (JsonElement p : wo.getAsJsonArray("SKUUsedDetail")) partsCost += dbl(p.getAsJsonObject(), "CostEach") * dbl(p.getAsJsonObject(), "UsedQty");
        for (JsonElement p : wo.getAsJsonArray("PartsUsedDetail")) partsCost += dbl(p.getAsJsonObject(), "Cost");
        wo.addProperty("PartsCost", partsCost);
        if (b.has("IsManualWorkTime")) wo.add("IsManualWorkTime", b.get("IsManualWorkTime"));
        int status = num(b, "WorkOrderStatusId");
        if (status != 0 && status != num(wo, "WorkOrderStatus")) setStatus(wo, status);
        if (status == COMPLETED) {
            if (!b.has("CompletedDate")) wo.addProperty("CompletedDate", now());
            if (b.has("CurrentReading")) {
                asset.add("ReadingValue", b.get("CurrentReading"));
                wo.addProperty("CompletedReading", b.get("CurrentReading").getAsString());
            }
            service.add("LastServicedDate", wo.get("CompletedDate"));
        }
        wo.addProperty("ModifiedDate", now());
        JsonObject answer = ok(null, null);
        answer.add("data", wo.get("RowId"));
        c.json(answer);
    }

    /** The work order's tasks (with their checklists) replace its earlier ones in the service's task history. */
    private void saveTasks(JsonObject wo, JsonObject service, JsonArray tasks) {
        JsonArray history = service.getAsJsonArray("ServiceTasksHistory"), mine = new JsonArray();
        Set<Integer> others = new HashSet<>(); // row ids held by other work orders' tasks and checklist items
        for (int i = history.size() - 1; i >= 0; i--) {
            JsonObject h = history.get(i).getAsJsonObject();
            if (num(h, "WorkOrderRowId") == num(wo, "RowId")) {
                history.remove(i);
                continue;
            }
            others.add(num(h, "RowId"));
            if (h.has("ServiceTaskCheckList") && h.get("ServiceTaskCheckList").isJsonArray())
                for (JsonElement cl : h.getAsJsonArray("ServiceTaskCheckList")) others.add(num(cl.getAsJsonObject(), "RowId"));
        }
        int next = nextTaskRowId();
        for (JsonElement e : tasks) {
            JsonObject t = e.getAsJsonObject().deepCopy();
            t.add("WorkOrderRowId", wo.get("RowId"));
            t.add("AssetServiceRowId", service.get("RowId"));
            if (num(t, "RowId") == 0 || others.contains(num(t, "RowId"))) t.addProperty("RowId", next++);
            if (t.has("ServiceTaskCheckList") && t.get("ServiceTaskCheckList").isJsonArray())
                for (JsonElement ce : t.getAsJsonArray("ServiceTaskCheckList")) {
                    JsonObject cl = ce.getAsJsonObject();
                    if (num(cl, "RowId") == 0 || others.contains(num(cl, "RowId"))) cl.addProperty("RowId", next++);
                    cl.add("ServiceTaskRowId", t.get("RowId"));
                }
            else t.add("ServiceTaskCheckList", new JsonArray());
            history.add(t);
            mine.add(t.deepCopy());
        }
        wo.add("WorkOrderTasks", mine);
    }

    private int nextTaskRowId() {
        int max = 1000;
        for (JsonObject a : assets())
            for (JsonElement se : a.getAsJsonArray("AssetServices"))
                for (JsonElement t : se.getAsJsonObject().getAsJsonArray("ServiceTasksHistory")) {
                    max = Math.max(max, num(t.getAsJsonObject(), "RowId"));
                    JsonElement cls = t.getAsJsonObject().get("ServiceTaskCheckList");
                    if (cls != null && cls.isJsonArray()) for (JsonElement cl : cls.getAsJsonArray()) max = Math.max(max, num(cl.getAsJsonObject(), "RowId"));
                }
        return max + 1;
    }

    /** The SKUs used: the site's on-hand quantity goes down (or back up) by the change in quantity used. */
    private void saveSkus(JsonObject wo, JsonArray used) {
        Map<Integer, Double> before = new LinkedHashMap<>(), after = new LinkedHashMap<>();
        for (JsonElement p : wo.getAsJsonArray("SKUUsedDetail")) before.merge(num(p.getAsJsonObject(), "SKUSiteMappingRowId"), dbl(p.getAsJsonObject(), "UsedQty"), Double::sum);
        for (JsonElement p : used) after.merge(num(p.getAsJsonObject(), "SKUSiteMappingRowId"), dbl(p.getAsJsonObject(), "Quantity"), Double::sum);
        Set<Integer> all = new HashSet<>(before.keySet());
        all.addAll(after.keySet());
        JsonArray details = new JsonArray();
        for (int id : all) {
            JsonObject sku = skuByMapping(id);
            if (sku == null) continue;
            sku.addProperty("Qty", dbl(sku, "Qty") - after.getOrDefault(id, 0.0) + before.getOrDefault(id, 0.0));
            if (!after.containsKey(id)) continue;
            JsonObject d = sku.deepCopy();
            d.addProperty("UsedQty", after.get(id));
            details.add(d);
        }
        wo.add("SKUUsedDetail", details);
    }

    // ---- create / update from the new-work-order screen

    private void create(StubServer.Call c) throws IOException {
        JsonObject r = c.json().getAsJsonObject().getAsJsonObject("request").getAsJsonObject("WorkOrder");
        JsonObject asset = assetByRowId(num(r, "ItemRowId"));
        if (asset == null) {
            c.json(fail(404, "Asset not found"));
            return;
        }
        JsonObject wo = num(r, "RowId") == 0 ? null : findWo(num(r, "RowId"));
        if (num(r, "RowId") != 0 && wo == null) {
            c.json(fail(404, "Work order not found"));
            return;
        }
        if (wo == null) {
            JsonObject service = num(r, "IsNonPM") == 1 || r.has("IsNonPM") && r.get("IsNonPM").getAsBoolean()
                    ? systemService(asset, num(r, "AssetServiceRowId")) : serviceByRowId(asset, num(r, "AssetServiceRowId"));
            if (service == null) {
                c.json(fail(400, "Work order type not found"));
                return;
            }
            int id = 0;
            for (JsonObject w : workOrders()) id = Math.max(id, num(w, "RowId"));
            wo = emptyWo(id + 1);
            wo.add("ReportedByUserRowId", c.userRecord().get("UserRowId"));
            wo.addProperty("ReportedByUserFullName", fullName(c.userRecord()));
            wo.addProperty("WoType", num(r, "AssetServiceRowId") == 0 ? "" : str(service, "ServiceElementName"));
            service.getAsJsonArray("WorkOrders").add(wo);
        }
        for (String k : new String[]{"Title", "Priority", "WorkOrderCategoryId", "EstimatedHrs", "EstimatedCost", "ScheduleDate", "ScheduledFinishDate",
                "WorkDescription", "AffectedPerson", "Phone", "Email", "Address", "IsManualWorkTime"})
            if (r.has(k)) wo.add(k, r.get(k));
        wo.addProperty("WorkOrderCategoryName", name("woCategories", "WorkOrderCategoryId", num(wo, "WorkOrderCategoryId"), "WorkOrderCategoryName"));
        if (r.has("TechnicianRowIDs")) {
            JsonArray techs = new JsonArray();
            for (JsonElement id : r.getAsJsonArray("TechnicianRowIDs"))
                for (JsonElement u : server.data.getAsJsonArray("users"))
                    if (num(u.getAsJsonObject(), "UserRowId") == id.getAsInt()) {
                        JsonObject t = new JsonObject();
                        t.add("UserRowId", u.getAsJsonObject().get("UserRowId"));
                        t.addProperty("UserFullName", fullName(u.getAsJsonObject()));
                        techs.add(t);
                    }
            wo.add("Technicians", techs);
        }
        if (r.has("TaskRowIDs")) {
            JsonArray tasks = new JsonArray();
            for (JsonElement id : r.getAsJsonArray("TaskRowIDs"))
                for (JsonElement t : arr("woTasks"))
                    if (num(t.getAsJsonObject(), "RowId") == id.getAsInt()) {
                        JsonObject task = t.getAsJsonObject().deepCopy();
                        task.add("TaskRowId", task.get("RowId"));
                        task.addProperty("RowId", 0);
                        for (JsonElement cl : task.getAsJsonArray("ServiceTaskCheckList")) cl.getAsJsonObject().addProperty("RowId", 0);
                        tasks.add(task);
                    }
            saveTasks(wo, serviceOf(wo), tasks);
        }
        wo.addProperty("ModifiedDate", now());
        JsonObject answer = ok(null, null);
        answer.add("rowId", wo.get("RowId"));
        c.json(answer);
    }

    private JsonObject emptyWo(int id) {
        JsonObject wo = new JsonObject();
        wo.addProperty("RowId", id);
        wo.addProperty("WONo", String.format(Locale.US, "WO-%05d", id));
        wo.addProperty("CreateDate", now());
        wo.addProperty("Priority", 2);
        for (String k : new String[]{"Technicians", "WorkOrderTasks", "FailureCodes", "SKUUsedDetail", "PartsUsedDetail", "Images", "Attachments", "WorkDoneAttachments", "WorkTasksHistory"})
            wo.add(k, new JsonArray());
        setStatus(wo, NOT_STARTED);
        return wo;
    }

    /** A non-PM work order hangs on the asset's system service (event by 5) of that service element, made when missing. */
    private JsonObject systemService(JsonObject asset, int elementId) {
        for (JsonElement e : asset.getAsJsonArray("AssetServices")) {
            JsonObject s = e.getAsJsonObject();
            if (num(s, "ServiceEventByRowId") == 5 && num(s, "ServiceElementId") == elementId) return s;
        }
        JsonObject s = new JsonObject();
        int id = 0;
        for (JsonObject a : assets()) for (JsonElement e : a.getAsJsonArray("AssetServices")) id = Math.max(id, num(e.getAsJsonObject(), "RowId"));
        s.addProperty("RowId", id + 1);
        s.add("ItemRowId", asset.get("ItemRowId"));
        s.addProperty("ServiceElementId", elementId);
        s.addProperty("ServiceElementName", name("woElements", "ServiceElementId", elementId, "ServiceElementName"));
        s.addProperty("ServiceEventByRowId", 5);
        s.addProperty("ServiceEventByName", "Non PM");
        s.add("ServiceTasks", new JsonArray());
        s.add("ServiceTasksHistory", new JsonArray());
        s.add("WorkOrders", new JsonArray());
        asset.getAsJsonArray("AssetServices").add(s);
        return s;
    }

    // ---- attachments

    /** Multipart upload: a file part plus AssetTableName, AssetRowId and FiletypeRowId. */
    private void upload(StubServer.Call c) throws IOException {
        String type = c.header("Content-Type");
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        String body = new String(c.bytes(), StandardCharsets.ISO_8859_1);
        Map<String, String> fields = new LinkedHashMap<>();
        String fileName = null;
        byte[] content = new byte[0];
        for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) continue;
            String headers = part.substring(0, head);
            String value = part.substring(head + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            String name = between(headers, "name=\"", "\"");
            if (headers.contains("filename=\"")) {
                fileName = between(headers, "filename=\"", "\"");
                content = value.getBytes(StandardCharsets.ISO_8859_1);
            } else if (name != null) fields.put(name, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
        if (fileName == null || !fields.containsKey("AssetRowId") || !fields.containsKey("AssetTableName")) {
            c.send(400, "text/plain", "File and AssetTableName, AssetRowId are required");
            return;
        }
        int fileType = fields.containsKey("FiletypeRowId") ? Integer.parseInt(fields.get("FiletypeRowId")) : 2;
        JsonObject a = new JsonObject();
        a.addProperty("rowId", nextId("attachments", "rowId"));
        a.addProperty("tableName", fields.get("AssetTableName"));
        a.addProperty("tableRowId", Integer.parseInt(fields.get("AssetRowId")));
        a.addProperty("fileName", fileName.contains(".") ? fileName.substring(0, fileName.lastIndexOf('.')) : fileName);
        a.addProperty("extension", fileName.contains(".") ? fileName.substring(fileName.lastIndexOf('.')) : "");
        a.addProperty("FileTypeId", fileType);
        a.addProperty("FileTypeName", new String[]{"", "Voice", "Image", "Text", "Pdf"}[Math.max(0, Math.min(4, fileType))]);
        a.addProperty("modifiedDate", now());
        a.addProperty("rowDescription", fileName);
        a.addProperty("Content", Base64.getEncoder().encodeToString(content));
        arr("attachments").add(a);
        c.send(200, "application/json", a.get("rowId").getAsString());
    }

    private JsonArray attachments(int rowId, String table) {
        JsonArray list = new JsonArray();
        for (JsonElement e : arr("attachments")) {
            JsonObject a = e.getAsJsonObject();
            if (num(a, "tableRowId") == rowId && same(table, str(a, "tableName"))) {
                JsonObject o = a.deepCopy();
                o.remove("Content");
                list.add(o);
            }
        }
        return list;
    }

    private JsonObject attachment(int rowId) {
        for (JsonElement e : arr("attachments")) if (num(e.getAsJsonObject(), "rowId") == rowId) return e.getAsJsonObject();
        return null;
    }

    // ---- lookups

    private Iterable<JsonObject> assets() {
        java.util.List<JsonObject> l = new java.util.ArrayList<>();
        LocalDate today = LocalDate.now(ZoneId.of("UTC"));
        for (JsonElement e : arr("woAssets")) {
            l.add(e.getAsJsonObject());
            // seed dates are given as days from today (StartInDays / DueInDays), so the dashboard counts stay true
            for (JsonElement se : e.getAsJsonObject().getAsJsonArray("AssetServices"))
                for (JsonElement we : se.getAsJsonObject().getAsJsonArray("WorkOrders")) {
                    JsonObject wo = we.getAsJsonObject();
                    if (wo.has("StartInDays")) wo.addProperty("ScheduleDate", DATE.format(today.plusDays(wo.remove("StartInDays").getAsInt()).atTime(8, 0)));
                    if (wo.has("DueInDays")) wo.addProperty("ScheduledFinishDate", DATE.format(today.plusDays(wo.remove("DueInDays").getAsInt()).atTime(17, 0)));
                }
        }
        return l;
    }

    private java.util.List<JsonObject> workOrders() {
        java.util.List<JsonObject> l = new java.util.ArrayList<>();
        for (JsonObject a : assets())
            for (JsonElement s : a.getAsJsonArray("AssetServices"))
                for (JsonElement w : s.getAsJsonObject().getAsJsonArray("WorkOrders")) l.add(w.getAsJsonObject());
        return l;
    }

    private JsonObject findWo(int rowId) {
        for (JsonObject wo : workOrders()) if (num(wo, "RowId") == rowId) return wo;
        return null;
    }

    private JsonObject serviceOf(JsonObject wo) {
        for (JsonObject a : assets())
            for (JsonElement s : a.getAsJsonArray("AssetServices"))
                if (s.getAsJsonObject().getAsJsonArray("WorkOrders").contains(wo)) return s.getAsJsonObject();
        return null;
    }

    private JsonObject assetOf(JsonObject wo) {
        return assetByRowId(num(serviceOf(wo), "ItemRowId"));
    }

    private JsonObject assetByRowId(int rowId) {
        for (JsonObject a : assets()) if (num(a, "ItemRowId") == rowId) return a;
        return null;
    }

    private JsonObject serviceByRowId(JsonObject asset, int rowId) {
        for (JsonElement e : asset.getAsJsonArray("AssetServices")) if (num(e.getAsJsonObject(), "RowId") == rowId) return e.getAsJsonObject();
        return null;
    }

    private JsonObject skuByMapping(int id) {
        for (JsonElement e : arr("woSkus")) if (num(e.getAsJsonObject(), "SKUSiteMappingRowId") == id) return e.getAsJsonObject();
        return null;
    }

    /** An asset used as a part, as the app's ServicePart. */
    private static JsonObject partOf(JsonObject a) {
        JsonObject p = new JsonObject();
        p.add("ItemRowId", a.get("ItemRowId"));
        p.add("AssetId", a.get("ItemId"));
        p.add("TagID", a.get("TagId"));
        p.add("SN", a.get("SerialNo"));
        p.add("Description", a.get("Description"));
        p.add("AssetType", a.get("Category"));
        p.add("Cost", a.has("Cost") ? a.get("Cost") : JsonNull.INSTANCE);
        p.add("ItemStatusName", a.get("status"));
        p.add("ItemStatusId", a.get("StatusId"));
        return p;
    }

    private boolean isTechnician(JsonObject wo, int user) {
        for (JsonElement t : wo.getAsJsonArray("Technicians")) if (num(t.getAsJsonObject(), "UserRowId") == user) return true;
        return false;
    }

    private JsonArray failureCodes() {
        JsonObject values = server.data.getAsJsonObject("selectedItemValues");
        return values != null && values.has("22") ? values.getAsJsonArray("22") : new JsonArray();
    }

    private String statusName(int id) {
        String n = name("workOrderStatuses", "WorkOrderStatusId", id, "WorkOrderStatusName");
        return n != null ? n : new String[]{"", "Not Started", "In Progress", "Completed"}[Math.max(0, Math.min(3, id))];
    }

    /** The name field of the record of seed list `list` whose idField is id, or null (field names without case). */
    private String name(String list, String idField, int id, String nameField) {
        for (JsonElement e : arr(list)) {
            JsonObject o = new JsonObject();
            for (String k : e.getAsJsonObject().keySet()) o.add(k.toLowerCase(Locale.ROOT), e.getAsJsonObject().get(k));
            if (num(o, idField.toLowerCase(Locale.ROOT)) == id) return str(o, nameField.toLowerCase(Locale.ROOT));
        }
        return null;
    }

    private JsonArray arr(String key) {
        return LoginHandler.array(server, key);
    }

    private int nextId(String list, String field) {
        int max = 0;
        for (JsonElement e : arr(list)) max = Math.max(max, num(e.getAsJsonObject(), field));
        return max + 1;
    }

    private static ZoneId zone(StubServer.Call c) {
        try {
            JsonElement tz = c.json().getAsJsonObject().get("timeZoneName");
            return ZoneId.of(tz.getAsString());
        } catch (Exception e) {
            return ZoneId.of("UTC");
        }
    }

    private static String now() {
        return DATE.format(LocalDateTime.now(ZoneId.of("UTC")));
    }

    private static String fullName(JsonObject u) {
        return str(u, "FirstName") + " " + str(u, "LastName");
    }

    static JsonObject ok(String field, JsonElement value) {
        JsonObject o = new JsonObject();
        o.addProperty("status", 200);
        o.addProperty("message", "OK");
        if (field != null) o.add(field, value);
        return o;
    }

    static JsonObject fail(int status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("message", message);
        return o;
    }

    static int num(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        if (e == null || e.isJsonNull()) return 0;
        if (e.getAsJsonPrimitive().isBoolean()) return e.getAsBoolean() ? 1 : 0;
        try {
            return (int) e.getAsDouble();
        } catch (NumberFormatException ex) {
            return 0;
        }
    }

    static double dbl(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
    }

    static String str(JsonObject o, String field) {
        return LoginHandler.str(o, field);
    }

    private static String any(JsonObject o, String... fields) {
        for (String f : fields) if (str(o, f) != null && !str(o, f).isEmpty()) return str(o, f);
        return null;
    }

    private static boolean same(String a, String b) {
        return a != null && !a.isEmpty() && a.equalsIgnoreCase(b);
    }

    private static String between(String s, String from, String to) {
        int i = s.indexOf(from);
        if (i < 0) return null;
        int j = s.indexOf(to, i + from.length());
        return j < 0 ? null : s.substring(i + from.length(), j);
    }
}
