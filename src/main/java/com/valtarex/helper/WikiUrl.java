/*
 * Holds fixed links into an online help wiki, with one public string constant per app screen or
 * task. The constants are grouped by comment into login, dashboards, maintenance, inventory,
 * assets, asset audit, transfer, check-in and check-out, settings, and sensor search. Each value
 * is a full page address, and most end in a # anchor that jumps to one heading on that page. The
 * class has no methods or state, so callers read the constants directly.
 */
package com.valtarex.helper;

/**
 * Every field is a static final String set from a literal, so each is a compile-time constant that
 * the Java compiler copies into any class that uses it. After changing a value, recompile those
 * classes as well, or they keep the old link. Each value repeats the same host and path prefix in
 * full, so moving the wiki means editing every line.
 */
public class WikiUrl {
    //Login
    public static final String LOGIN= "https://wiki.vendor.example/wiki_workforce/mediawiki-1.34.1/index.php/Getting_Started_mobile#Login_to_the_system";

    //Dashboards
    public static final String ASSET_STATUS_DASHBOARD= "https://wiki.vendor.example/wiki_workforce/mediawiki-1.34.1/index.php/Dashboards_mobile#Asset_Status_Dashboard";
    /**
     * All dashboard links share one page and differ only in the anchor after #. That anchor must
     * match the heading on the page letter for letter, or the browser opens the page at its top
     * instead of the section.
     */
    public static final String ASSET_VISIBILITY_DASHBOARD = "https://wiki.vendor.example/wiki_workforce/mediawiki-1.34.1/index.php/Dashboards_mobile#Asset_Visiblity_Dashboard";
    public static final String SENSOR_DASHBOARD = "https://wiki.vendor.example/wiki_workforce/mediawiki-1.34.1/index.php/Dashboards_mobile#Sensor_Dashboard";
    public static final String MAINTENANCE_METRICS_DASHBOARD = "https://wiki.vendor.example/wiki_workforce/mediawiki-1.34.1/index.php/Dashboards_mobile#Maintenance_Metrics_Dashboard";
    public static final String MACHINE_METRICS_DASHBOARD = "https://wiki.vendor.example/wiki_workforce/mediawiki-1.34.1/index.php/Dashboards_mobile#Machine_Metrics_Dashboard";
    public static final String MAINTENANCE_CALENDAR_DASHBOARD = "https://wiki.vendor.example/wiki_workforce/mediawiki-1.34.1/index.php/Dashboards_mobile#Maintenance_Calendar_Dashboard";
    public static final String WORK_ORDER_DASHBOARD = "https://wiki.vendor.example/wiki_workforce/mediawiki-1.34.1/index.php/Dashboards_mobile#Work_Order_Dashboard";
    /**
     * This is the last dashboard anchor; a new dashboard needs its own constant with the matching
     * heading anchor.
     */
    public static final String WORLD_MAP_DASHBOARD = "https://wiki.vendor.example/wiki_workforce/mediawiki-1.34.1/index.php/Dashboards_mobile#World_Map_Dashboard";

    //Maintenance
    public static final String MAINTENANCE = "https://wiki.vendor.example/wiki_workforce/mediawiki-1.34.1/index.php/Maintenance_mobile";
    /**
     * The group's first constant above has no anchor and opens the maintenance page at its top,
     * while these point at single sections. Their anchors keep the wiki's dot-plus-hex encoding of
     * punctuation, as in the trailing .3F, and must be copied from the wiki unchanged.
     */
    public static final String MAINTENANCE_PROCESS = "https://wiki.vendor.example/wiki_workforce/mediawiki-1.34.1/index.php/Maintenance_mobile#How_to_Process_the_Work_order_using_the_Mobile_Device.3F";
    public static final String NEW_WORK_ORDER = "https://wiki.vendor.example/wiki_workforce/mediawiki-1.34.1/index.php/Maintenance_mobile#How_to_Create_a_New_Work_Order_from_Mobile.3F";
    /**
     * The colon at the end comes from the heading text and is part of the anchor, so it must stay.
     */
    public static final String WORK_ORDER_TABS = "https://wiki.vendor.example/wiki_workforce/mediawiki-1.34.1/index.php/Maintenance_mobile#Maintenance_Status_shows_the_following:";

    //Inventory
    public static final String SKU_SETUP = "https://wiki.vendor.example/wiki_workforce/mediawiki-1.34.1/index.php/Inventory_mobile#SKU_Setup";
    /**
     * Inventory links pair a section overview with a how-to section on the same page: NEW_SKU and
     * EDIT_SKU belong with SKU_SETUP.
     */
    public static final String NEW_SKU = "https://wiki.vendor.example/wiki_workforce/mediawiki-1.34.1/index.php/Inventory_mobile#How_to_Create_a_New_SKU";
    public static final String EDIT_SKU= "https://wiki.vendor.example/wiki_workforce/mediawiki-1.34.1/index.php/Inventory_mobile#How_to_Edit_an_Existing_SKU";
    public static final String INVENTORY_AUDIT = "https://wiki.vendor.example/wiki_workforce/mediawiki-1.34.1/index.php/Inventory_mobile#Inventory_Audit";
    /**
     * This is the how-to counterpart of INVENTORY_AUDIT on the line above, again with an encoded
     * punctuation suffix.
     */
    public static final String INVENTORY_AUDIT_DETAILS = "https://wiki.vendor.example/wiki_workforce/mediawiki-1.34.1/index.php/Inventory_mobile#How_to_conduct_an_Inventory_Audit.3F";
    public static final String STOCK_CONTROL = "https://wiki.vendor.example/wiki_workforce/mediawiki-1.34.1/index.php/Inventory_mobile#Inventory_Control";
    /**
     * This is the how-to counterpart of STOCK_CONTROL, although the anchor names the page section
     * Inventory_Control.
     */
    public static final String STOCK_CONTROL_ADD_QUANTITY = "https://wiki.vendor.example/wiki_workforce/mediawiki-1.34.1/index.php/Inventory_mobile#How_to_Add_a_Quantity_to_SKU";

    //Asset
    public static final String ASSET_SEARCH = "https://wiki.vendor.example/wiki_workforce/mediawiki-1.34.1/index.php/Asset_mobile#Asset_Search.2FEdit";
    /**
     * ASSET_SEARCH above carries an encoded .2F inside its anchor, so edit anchors like it by
     * copying them from the wiki rather than retyping.
     */
    public static final String ADD_NEW_ASSET = "https://wiki.vendor.example/wiki_workforce/mediawiki-1.34.1/index.php/Asset_mobile#Add_New_Assets";
    public static final String DISPOSE = "https://wiki.vendor.example/wiki_workforce/mediawiki-1.34.1/index.php/Asset_mobile#_Asset_Disposal";
    public static final String DISPOSE_DETAILS = "https://wiki.vendor.example/wiki_workforce/mediawiki-1.34.1/index.php/Asset_mobile#How_to_Perform_the_Asset_Disposal_on_the_Mobile_Device";
    public static final String RFID_ASSET_SEARCH = "https://wiki.vendor.example/wiki_workforce/mediawiki-1.34.1/index.php/Asset_mobile#RFID_Asset_Search";
    public static final String AFFIX_LABEL = "https://wiki.vendor.example/wiki_workforce/mediawiki-1.34.1/index.php/Asset_mobile#Affix_Labels";
    public static final String SENSOR_DETAILS = "https://wiki.vendor.example/wiki_workforce/mediawiki-1.34.1/index.php/Asset_mobile#How_to_Search_Asset_Information";

    //Asset Audit
    public static final String ASSET_AUDIT= "https://wiki.vendor.example/wiki_workforce/mediawiki-1.34.1/index.php/Asset_Audit_mobil#Asset_Audit";
    /**
     * All six asset audit values share one page name, so renaming that page means editing each of
     * them. The *_DETAILS values point at how-to sections and the others at overviews.
     */
    public static final String ASSET_COUNT= "https://wiki.vendor.example/wiki_workforce/mediawiki-1.34.1/index.php/Asset_Audit_mobil#Asset_Count";
    public static final String VERIFY_PRESENCE= "https://wiki.vendor.example/wiki_workforce/mediawiki-1.34.1/index.php/Asset_Audit_mobil#Verify_Presence";
    public static final String VERIFY_PRESENCE_DETAILS= "https://wiki.vendor.example/wiki_workforce/mediawiki-1.34.1/index.php/Asset_Audit_mobil#How_to_Perform_the_Verify_Presence_on_the_Mobile_Device";
    public static final String EXPRESS_AUDIT = "https://wiki.vendor.example/wiki_workforce/mediawiki-1.34.1/index.php/Asset_Audit_mobil#Express_Audit";
    public static final String EXPRESS_AUDIT_DETAILS= "https://wiki.vendor.example/wiki_workforce/mediawiki-1.34.1/index.php/Asset_Audit_mobil#How_To_Perform_Express_Audit_with_the_Mobile_Device";

    //Transfer
    public static final String TRANSFER_IN = "https://wiki.vendor.example/wiki_workforce/mediawiki-1.34.1/index.php/Asset_Transfer_mobile#Transfer-In";
    public static final String TRANSFER_OUT = "https://wiki.vendor.example/wiki_workforce/mediawiki-1.34.1/index.php/Asset_Transfer_mobile#Transfer-Out";
    /**
     * TRANSFER_IN and TRANSFER_OUT point at overview sections, and these two *_DETAILS values
     * point at the matching how-to sections on the same page.
     */
    public static final String TRANSFER_IN_DETAILS= "https://wiki.vendor.example/wiki_workforce/mediawiki-1.34.1/index.php/Asset_Transfer_mobile#How_To_Perform_Transfer-In_function_with_the_Mobile_Device";
    public static final String TRANSFER_OUT_DETAILS= "https://wiki.vendor.example/wiki_workforce/mediawiki-1.34.1/index.php/Asset_Transfer_mobile#How_To_Perform_Transfer-Out_function_with_the_Mobile";

    //Checkinout
    public static final String CHECK_OUT = "https://wiki.vendor.example/wiki_workforce/mediawiki-1.34.1/index.php/Check-Out_Check-In_mobile#Check-Out";
    /**
     * CHECK_IN shares its page with CHECK_OUT and differs only in the anchor.
     */
    public static final String CHECK_IN = "https://wiki.vendor.example/wiki_workforce/mediawiki-1.34.1/index.php/Check-Out_Check-In_mobile#Check-In";
    //Settings
    public static final String IOT_DEVICE_SETUP = "https://wiki.vendor.example/wiki_workforce/mediawiki-1.34.1/index.php/Settings_mobile#IoT_Device_Setup";
    /**
     * The settings links all use one page; this constant's name differs from its anchor, which
     * names the passive RFID setup section.
     */
    public static final String RFID_CONFIGURATION = "https://wiki.vendor.example/wiki_workforce/mediawiki-1.34.1/index.php/Settings_mobile#Passive_RFID_Setup";
    public static final String UPDATE_DEFAULTS = "https://wiki.vendor.example/wiki_workforce/mediawiki-1.34.1/index.php/Settings_mobile#Update_Defaults";
    //Asset Master
    public static final String SENSOR_SEARCH = "https://wiki.vendor.example/wiki_workforce/mediawiki-1.34.1/index.php/Asset_Master_Mobile_User#Sensor_Search.2FEdit";

}
