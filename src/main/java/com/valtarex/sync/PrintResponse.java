/*
 * Holds a print job id with lists of item row ids, list indexes and registered asset ids.
 */
package com.valtarex.sync;

import java.util.List;

public class PrintResponse {
    public Long PrintJobId;
    public List<Long> ItemRowIds, ListIndexes;
    public List<String> RegisteredAssetIds;
}
