// Server stand-in: the reference data that the app downloads after login, and the notification history (the real server can't be had here).
package com.valtarex.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The reference-data endpoints that adapters/Defaults calls, each answered from the seed data in the shape
 * the app parses; plus GET /api/PushNotificationHistory/GetList (the caller's notifications).
 */
public class DefaultsHandler implements StubServer.Handler {

    @Override
    public void register(StubServer server) {
        list(server, "/api/GeneralDefaults/GetAvailabilities", "availabilities", "data");
        list(server, "/api/GeneralDefaults/GetAvailabilityReasons", "availabilityReasons", "data");
        list(server, "/api/AssetService/GetServiceEventBy", "serviceEventBy", "data");
        list(server, "/api/GeneralDefaults/GetWorkOrderStatuses", "workOrderStatuses", "data");
        list(server, "/api/GLDepreciationSetup/GetGLAccounts", "glAccounts", "data");
        list(server, "/api/Vendor/GetAllCustomer", "customers", "data");
        list(server, "/api/GeneralDefaults/GetWarrantyTypes", "warrantyTypes", "data");
        list(server, "/api/ItemCondition/GetAll", "itemConditions", "Conditions");
        list(server, "/api/AssetTypes/MobileGetAllCategories", "categories", null);
        list(server, "/api/AssetListReports/GetItemSupplier", "vendors", null);
        list(server, "/api/CompanyStructure/MobileGetAllCompanyStructure", "companyStructure", null);
        list(server, "/api/PrintJob/MobileGetAllPrinter", "printers", null);
        list(server, "/api/TransferOut/MobileGetAllTransferReason", "transferReasons", null);
        list(server, "/api/AssetMaster/MobileGetAllStatus", "statuses", null);
        list(server, "/api/QuickDisposal/GetAllReasons", "disposalReasons", null);

        // one value list per parameter type (14: segments; other areas add theirs)
        server.route("/api/DefaultOptionSetup/GetSelectedItemValues", call -> {
            JsonElement type = call.json().getAsJsonObject().get("paramTypeId");
            JsonElement values = type == null || type.isJsonNull() ? null
                    : server.data.getAsJsonObject("selectedItemValues").get(type.getAsString());
            JsonObject answer = ok();
            answer.add("valueList", values == null ? new JsonArray() : values);
            call.json(answer);
        });
        server.route("/api/AssetMaster/GetDateTimeFormat", call -> {
            JsonObject answer = ok();
            for (String k : server.data.getAsJsonObject("dateTimeFormat").keySet())
                answer.add(k, server.data.getAsJsonObject("dateTimeFormat").get(k));
            call.json(answer);
        });
        server.route("/api/AssetService/GetCurrencyType", call -> {
            JsonObject answer = ok();
            answer.add("currencyType", server.data.get("currencyType"));
            call.json(answer);
        });
        server.route("/api/Assetmaster/MobileGetCustomFields", call -> call.json(server.data.get("customFields")));

        // the location tree, as a flat list of nodes with their parents
        server.route("/api/Location/GetChildrenList", call -> {
            JsonArray nodes = new JsonArray();
            for (JsonElement e : server.data.getAsJsonArray("locations")) nodes.add(node(e.getAsJsonObject()));
            JsonObject answer = ok();
            answer.add("Location", nodes);
            call.json(answer);
        });
        // the asset types: a flat list for inv_ItemType, and the same types as tree nodes (member types)
        server.route("/api/AssetTypes/MobileGetAssetTypes", call -> {
            JsonArray types = new JsonArray();
            for (JsonElement e : server.data.getAsJsonArray("assetTypes")) {
                JsonObject t = e.getAsJsonObject(), o = new JsonObject();
                o.addProperty("itemTypeID", t.get("RowId").getAsString() + "-" + t.get("Name").getAsString()); // the app keeps the id before "-"
                o.add("itemTypeName", t.get("Name"));
                o.add("isDescriptionAuto", t.get("IsDescriptionAuto"));
                o.add("parentID", t.get("ParentId"));
                types.add(o);
            }
            call.json(types);
        });
        server.route("/api/LogReport/GetMemberTypes", call -> {
            JsonArray nodes = new JsonArray();
            for (JsonElement e : server.data.getAsJsonArray("assetTypes")) nodes.add(node(e.getAsJsonObject()));
            JsonObject child = new JsonObject();
            child.add("Company", server.data.get("company"));
            child.add("ItemTypes", nodes);
            JsonObject answer = ok();
            answer.add("itemTypes", child);
            call.json(answer);
        });
        // the users that work orders can be assigned to
        server.route("/api/Employee/GetActiveUsers", call -> {
            JsonArray users = new JsonArray();
            for (JsonElement e : server.data.getAsJsonArray("users")) {
                JsonObject u = e.getAsJsonObject(), o = new JsonObject();
                o.addProperty("value", u.get("UserRowId").getAsString());
                o.addProperty("text", u.get("FirstName").getAsString() + " " + u.get("LastName").getAsString());
                users.add(o);
            }
            JsonObject answer = ok();
            answer.add("data", users);
            call.json(answer);
        });
        // the notifications sent to the calling user, newest first as stored
        server.route("/api/PushNotificationHistory/GetList", call -> {
            JsonArray mine = new JsonArray();
            JsonElement me = call.userRecord().get("UserRowId");
            for (JsonElement e : LoginHandler.array(server, "notifications"))
                if (me.equals(e.getAsJsonObject().get("UserRowId"))) mine.add(e);
            call.json(mine);
        });
    }

    /** A POST that answers a seed list as is (field null) or inside {status: 200, field: [...]}. */
    private static void list(StubServer server, String path, String seedKey, String field) {
        server.route(path, call -> {
            JsonArray items = LoginHandler.array(server, seedKey);
            if (field == null) {
                call.json(items);
                return;
            }
            JsonObject answer = ok();
            answer.add(field, items);
            call.json(answer);
        });
    }

    private static JsonObject ok() {
        JsonObject o = new JsonObject();
        o.addProperty("status", 200);
        o.addProperty("message", "OK");
        return o;
    }

    /** A seed record {RowId, Name, ParentId, SiteId} as a tree node of the app's TreeItem / LocationInfo. */
    private static JsonObject node(JsonObject r) {
        JsonObject o = new JsonObject();
        o.add("id", r.get("RowId"));
        o.add("name", r.get("Name"));
        o.add("parentid", r.get("ParentId"));
        o.add("parentId", r.get("ParentId"));
        if (r.has("SiteId")) o.add("siteId", r.get("SiteId"));
        return o;
    }
}
