/*
 * Response listing sites, each given as a row id and a location name, with a status and a message.
 */
package com.valtarex.sync;

import java.util.List;

public class Site {
    public Long status;
    public String message;
    public List<SiteItem> data;

    public class SiteItem {
        public Long RowId;
        public String LocationName;
    }
}
