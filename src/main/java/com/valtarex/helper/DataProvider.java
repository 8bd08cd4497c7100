/*
 * Static helpers that supply fixed option lists and small checks for sorting, time pickers and
 * dashboard menus. Sort type codes 11, 22 and 33 and sort order codes 88 and 99 are handed out by
 * the list builders and turned back into labels by the name lookups. The hour and minute builders
 * return two-digit strings with two empty entries at each end. findRvTimeLimitPosition,
 * isMaxReached and isMinReached skip those empty entries when they read a list back. Dashboard
 * entries pair string and drawable resources with a page path, and the limited variant keeps only
 * the paths a caller selected.
 */
package com.valtarex.helper;

import android.content.Context;

import com.valtarex.assettracking.R;
import com.valtarex.models.Dashboard;
import com.valtarex.models.SimpleItem;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

public class DataProvider {
    /**
     * Ids 11, 22 and 33 are the same codes getSortTypeName turns back into these labels, so the
     * two methods must change together.
     */
    public static List<SimpleItem> getSortTypes() {
        List<SimpleItem> items = new ArrayList<>();

        items.add(new SimpleItem(11, "Category"));
        items.add(new SimpleItem(22, "Location"));
        items.add(new SimpleItem(33, "Description"));

        return items;
    }

    public static List<SimpleItem> getSortOrders() {
        List<SimpleItem> items = new ArrayList<>();

        // Codes 88 and 99 match the cases in getSortOrderName.
        items.add(new SimpleItem(88, "A to Z"));
        items.add(new SimpleItem(99, "Z to A"));

         return items;
    }

    /**
     * Gives 99 values, "00" through "98", because the loop stops before 99. With the padding the
     * list has 103 entries.
     */
    public static List<String> getEstimatedHours() {
        List<String> hours = new ArrayList<>();

        // Two empty entries pad each end of every time list here, so the first real value sits at
        // index 2. Code that maps a list index to a number must skip or offset these empty
        // strings.
        hours.add("");
        hours.add("");

        for (int index = 0; index < 99; index++) {
            hours.add(String.format(Locale.US, "%02d", index));
        }

        hours.add("");
        hours.add("");

        return hours;
    }

    public static List<String> getHours() {
        List<String> hours = new ArrayList<>();

        hours.add("");
        hours.add("");

        // Gives "00" to "23" at indices 2 to 25, for 28 entries in all.
        for (int index = 0; index < 24; index++) {
            hours.add(String.format(Locale.US,"%02d", index));
        }

        hours.add("");
        hours.add("");

        return hours;
    }

    /**
     * Keeps the hours from 0 up to maxHour, inclusive. For maxHour 10 the list is "00".."10" plus
     * padding, 15 entries. A negative maxHour leaves only the four empty entries, and 23 or more
     * keeps all 24 hours.
     */
    public static List<String> getMaxLimitedHours(int maxHour) {
        List<String> hours = new ArrayList<>();

        hours.add("");
        hours.add("");

        for (int index = 0; index < 24; index++) {
            String currentHour = String.format(Locale.US,"%02d", index);
            // The padded string is parsed back to a number so the check is numeric, which gives
            // the same result as comparing index.
            if (Integer.parseInt(currentHour) <= maxHour) {
                hours.add(currentHour);
            }
        }

        hours.add("");
        hours.add("");

        return hours;
    }

    /**
     * Keeps the hours from minHour up to 23. For minHour 20 the list is "20".."23" plus padding. A
     * minHour above 23 leaves only padding, and 0 or less keeps every hour.
     */
    public static List<String> getMinLimitedHours(int minHour) {
        List<String> hours = new ArrayList<>();

        hours.add("");
        hours.add("");

        for (int index = 0; index < 24; index++) {
            String currentHour = String.format(Locale.US, "%02d", index);
            if (Integer.parseInt(currentHour) >= minHour) {
                hours.add(currentHour);
            }
        }

        hours.add("");
        hours.add("");

        return hours;
    }

    /**
     * Gives "00" to "59" at indices 2 to 61, for 64 entries.
     */
    public static List<String> getMinutes() {
        List<String> minutes = new ArrayList<>();

        minutes.add("");
        minutes.add("");

        for (int index = 0; index < 60; index++) {
            minutes.add(String.format(Locale.US,"%02d", index));
        }

        minutes.add("");
        minutes.add("");

        return minutes;
    }

    /**
     * Keeps minutes 0 through maxMinute inclusive. For maxMinute 15 that gives "00".."15", 16
     * values plus padding.
     */
    public static List<String> getMaxLimitedMinutes(int maxMinute) {
        List<String> minutes = new ArrayList<>();

        minutes.add("");
        minutes.add("");

        for (int index = 0; index < 60; index++) {
            String currentMinute = String.format(Locale.US, "%02d", index);
            if (Integer.parseInt(currentMinute) <= maxMinute) {
                minutes.add(currentMinute);
            }
        }

        minutes.add("");
        minutes.add("");

        return minutes;
    }

    /**
     * Keeps minutes from minMinute through 59. For minMinute 45 that gives "45".."59" plus
     * padding.
     */
    public static List<String> getMinLimitedMinutes(int minMinute) {
        List<String> minutes = new ArrayList<>();

        minutes.add("");
        minutes.add("");

        for (int index = 0; index < 60; index++) {
            String currentMinute = String.format(Locale.US,"%02d", index);
            if (Integer.parseInt(currentMinute) >= minMinute) {
                minutes.add(currentMinute);
            }
        }

        minutes.add("");
        minutes.add("");

        return minutes;
    }

    /**
     * Both arguments must be numeric strings. Passing one of the empty padding entries makes
     * Integer.parseInt throw NumberFormatException.
     */
    public static long getTimeInSeconds(String hourString, String minuteString) {
        int hour = Integer.parseInt(hourString);
        int minute = Integer.parseInt(minuteString);

        // Hours times 3600 plus minutes times 60. For example "02" and "30" give 7200 + 1800 =
        // 9000.
        return (long)((hour * 3600) + (minute * 60));
    }

    /**
     * Scans the whole list and returns the index of the last entry equal to value. With getHours()
     * and value 5 the result is 7, because two pad entries come first. If nothing matches, the
     * result is 0, which is a pad slot.
     */
    public static int findRvTimeLimitPosition(int value, List<String> timeList) {
        int position = 0;
        for (int index = 0; index < timeList.size(); index++) {
            // Empty pad strings are skipped before parsing, so they never cause
            // NumberFormatException.
            if (!timeList.get(index).isEmpty() && Integer.parseInt(timeList.get(index)) == value) {
                position = index;
            }
        }

        return position;
    }

    /**
     * Turns the epoch-millisecond maxDate into a calendar in the device's default time zone and
     * compares its year, month and day. The month is zero-based as in Calendar.MONTH, so January
     * is 0. The time of day is ignored.
     */
    public static boolean isMaxDateSelected(long maxDate, int year, int month, int dayOfMonth) {
        GregorianCalendar calendar = new GregorianCalendar();
        calendar.setTime(new Date(maxDate));
        return calendar.get(Calendar.YEAR) == year && calendar.get(Calendar.MONTH) == month && calendar.get(Calendar.DAY_OF_MONTH) == dayOfMonth;
    }

    /**
     * Same day comparison as isMaxDateSelected, applied to the lower date limit.
     */
    public static boolean isMinDateSelected(long minDate, int year, int month, int dayOfMonth) {
        GregorianCalendar calendar = new GregorianCalendar();
        calendar.setTime(new Date(minDate));
        return calendar.get(Calendar.YEAR) == year && calendar.get(Calendar.MONTH) == month && calendar.get(Calendar.DAY_OF_MONTH) == dayOfMonth;
    }

    /**
     * An empty selection, such as a pad entry, gives false. Otherwise the check is true when the
     * selection is at or above the limit, so "23" with a limit of 23 is true.
     */
    public static boolean isMaxReached(int maxHourOrMinute, String selectedHourOrMinute) {
        return !selectedHourOrMinute.isEmpty() && Integer.parseInt(selectedHourOrMinute) >= maxHourOrMinute;
    }

    /**
     * The mirror of isMaxReached: empty gives false, and otherwise the check is true when the
     * selection is at or below the limit.
     */
    public static boolean isMinReached(int minHourOrMinute, String selectedHourOrMinute) {
        return !selectedHourOrMinute.isEmpty() && Integer.parseInt(selectedHourOrMinute) <= minHourOrMinute;
    }

    /**
     * Builds all eight dashboards in a fixed order. Each entry takes a title and a description
     * from string resources, a page path, an empty fourth string, an image resource and a help
     * address.
     */
    public static List<Dashboard> getDashboards(Context context) {

        List<Dashboard> dashboards = new ArrayList<>();

        dashboards.add(new Dashboard(context.getString(R.string.work_order),
                context.getString(R.string.work_order_dashboard),
                "Pages/Dashboards/WorkOrderDashboard2.html",
                "",
                R.drawable.workorder_dashboard,
                "https://help.example/wiki_workforce/mediawiki-1.34.1/index.php/Dashboards_mobile#Work_Order_Dashboard"));
        dashboards.add(new Dashboard(context.getString(R.string.maintenance_calendar),
                context.getString(R.string.maintenance_calendar_dashboard),
                "Pages/AssetServices/MaintenanceCalendar.html",
                "",
                R.drawable.maintenance_calendar_dashboard, "https://help.example/wiki_workforce/mediawiki-1.34.1/index.php/Dashboards_mobile#Maintenance_Calendar_Dashboard"));
        dashboards.add(new Dashboard(context.getString(R.string.maintenance_metrics),
                context.getString(R.string.maintenance_metrics_dashboard),
                "Pages/Dashboards/WorkOrderDashboard.html",
                "",
                R.drawable.maintenance_metrics_dashboard,
                "https://help.example/wiki_workforce/mediawiki-1.34.1/index.php/Dashboards_mobile#Maintenance_Metrics_Dashboard"));
        dashboards.add(new Dashboard(context.getString(R.string.sensor),
                context.getString(R.string.sensor_dashboard),
                "Pages/Dashboards/sensorDashboard.html",
                "",
                R.drawable.sensor_dashboard_2,
                "https://help.example/wiki_workforce/mediawiki-1.34.1/index.php/Dashboards_mobile#Sensor_Dashboard"));
        dashboards.add(new Dashboard(context.getString(R.string.machine_metrics),
                context.getString(R.string.machine_metrics_dashboard),
                "Pages/Dashboards/MachineMetricsDashboard.html",
                "",
                R.drawable.machine_metrics_dashboard,
                "https://help.example/wiki_workforce/mediawiki-1.34.1/index.php/Dashboards_mobile#Machine_Metrics_Dashboard"));
        dashboards.add(new Dashboard(context.getString(R.string.asset_visibility),
                context.getString(R.string.asset_visibility_dashboard),
                "Pages/AssetMaster/AssetDashboard.html",
                "",
                R.drawable.asset_visibility_dashboard,
                "https://help.example/wiki_workforce/mediawiki-1.34.1/index.php/Dashboards_mobile#Asset_Visiblity_Dashboard"));
        dashboards.add(new Dashboard(context.getString(R.string.world_map),
                context.getString(R.string.world_map_dashboard),
                "Pages/AssetMaster/AssetVisibility.html",
                "",
                R.drawable.world_map_dashboard,
                "https://help.example/wiki_workforce/mediawiki-1.34.1/index.php/Dashboards_mobile#World_Map_Dashboard"));
        dashboards.add(new Dashboard(context.getString(R.string.asset_status),
                context.getString(R.string.asset_status_dashboard),
                "Pages/Dashboards/AssetDashboard2.html",
                "",
                R.drawable.asset_status_dashboard,
                "https://help.example/wiki_workforce/mediawiki-1.34.1/index.php/Dashboards_mobile#Asset_Status_Dashboard"));

        return dashboards;
    }

    /**
     * Goes through the same eight dashboards in the same fixed order and keeps those whose page
     * path is in selectedDashboardPaths. The result follows that fixed order, not the order of the
     * selection. Repeated paths still add one entry, unknown paths are ignored, an empty selection
     * returns an empty list, and a null selection throws NullPointerException.
     */
    public static List<Dashboard> getDashboardsLimited(List<String> selectedDashboardPaths, Context context) {
        List<Dashboard> dashboards = new ArrayList<>();

        // The path literal here must match the path stored in the entry and the one used in
        // getDashboards, or a selected dashboard is silently dropped.
        if (selectedDashboardPaths.contains("Pages/Dashboards/WorkOrderDashboard2.html")) {
            dashboards.add(new Dashboard(context.getString(R.string.work_order),
                    context.getString(R.string.work_order_dashboard),
                    "Pages/Dashboards/WorkOrderDashboard2.html",
                    "",
                    R.drawable.workorder_dashboard,
                    "https://help.example/wiki_workforce/mediawiki-1.34.1/index.php/Dashboards_mobile#Work_Order_Dashboard"));
        }
        if (selectedDashboardPaths.contains("Pages/AssetServices/MaintenanceCalendar.html")) {
            dashboards.add(new Dashboard(context.getString(R.string.maintenance_calendar),
                    context.getString(R.string.maintenance_calendar_dashboard),
                    "Pages/AssetServices/MaintenanceCalendar.html",
                    "",
                    R.drawable.maintenance_calendar_dashboard, "https://help.example/wiki_workforce/mediawiki-1.34.1/index.php/Dashboards_mobile#Maintenance_Calendar_Dashboard"));
        }
        if (selectedDashboardPaths.contains("Pages/Dashboards/WorkOrderDashboard.html")) {
            dashboards.add(new Dashboard(context.getString(R.string.maintenance_metrics),
                    context.getString(R.string.maintenance_metrics_dashboard),
                    "Pages/Dashboards/WorkOrderDashboard.html",
                    "",
                    R.drawable.maintenance_metrics_dashboard,
                    "https://help.example/wiki_workforce/mediawiki-1.34.1/index.php/Dashboards_mobile#Maintenance_Metrics_Dashboard"));
        }
        if (selectedDashboardPaths.contains("Pages/Dashboards/sensorDashboard.html")) {
            dashboards.add(new Dashboard(context.getString(R.string.sensor),
                    context.getString(R.string.sensor_dashboard),
                    "Pages/Dashboards/sensorDashboard.html",
                    "",
                    R.drawable.sensor_dashboard_2,
                    "https://help.example/wiki_workforce/mediawiki-1.34.1/index.php/Dashboards_mobile#Sensor_Dashboard"));
        }
        if (selectedDashboardPaths.contains("Pages/Dashboards/MachineMetricsDashboard.html")) {
            dashboards.add(new Dashboard(context.getString(R.string.machine_metrics),
                    context.getString(R.string.machine_metrics_dashboard),
                    "Pages/Dashboards/MachineMetricsDashboard.html",
                    "",
                    R.drawable.machine_metrics_dashboard,
                    "https://help.example/wiki_workforce/mediawiki-1.34.1/index.php/Dashboards_mobile#Machine_Metrics_Dashboard"));
        }
        if (selectedDashboardPaths.contains("Pages/AssetMaster/AssetDashboard.html")) {
            dashboards.add(new Dashboard(context.getString(R.string.asset_visibility),
                    context.getString(R.string.asset_visibility_dashboard),
                    "Pages/AssetMaster/AssetDashboard.html",
                    "",
                    R.drawable.asset_visibility_dashboard,
                    "https://help.example/wiki_workforce/mediawiki-1.34.1/index.php/Dashboards_mobile#Asset_Visiblity_Dashboard"));
        }
        if (selectedDashboardPaths.contains("Pages/AssetMaster/AssetVisibility.html")) {
            dashboards.add(new Dashboard(context.getString(R.string.world_map),
                    context.getString(R.string.world_map_dashboard),
                    "Pages/AssetMaster/AssetVisibility.html",
                    "",
                    R.drawable.world_map_dashboard,
                    "https://help.example/wiki_workforce/mediawiki-1.34.1/index.php/Dashboards_mobile#World_Map_Dashboard"));
        }
        if (selectedDashboardPaths.contains("Pages/Dashboards/AssetDashboard2.html")) {
            dashboards.add(new Dashboard(context.getString(R.string.asset_status),
                    context.getString(R.string.asset_status_dashboard),
                    "Pages/Dashboards/AssetDashboard2.html",
                    "",
                    R.drawable.asset_status_dashboard,
                    "https://help.example/wiki_workforce/mediawiki-1.34.1/index.php/Dashboards_mobile#Asset_Status_Dashboard"));
        }

        return dashboards;
    }

    /**
     * Any code other than 88 or 99 falls back to "A to Z", the same as the initial value.
     */
    public static String getSortOrderName(int sortOrder) {
        String sortOrderName = "A to Z";
        switch (sortOrder) {
            case 88:
                sortOrderName = "A to Z";
                break;
            case 99:
                sortOrderName = "Z to A";
                break;
        }
        return sortOrderName;
    }


    /**
     * Codes 11, 22 and 33 give their labels. Any other code, including 0, gives "Select".
     */
    public static String getSortTypeName(int sortType) {
        String sortTypeName = "Select";

        switch (sortType) {
            case 11:
                // Category
                sortTypeName = "Category";
                break;
            case 22:
                // Location
                sortTypeName = "Location";
                break;
            case 33:
                // Description
                sortTypeName = "Description";
                break;
        }

        return sortTypeName;
    }
}
