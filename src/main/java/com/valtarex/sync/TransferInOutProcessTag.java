/*
 * Collects tag ids and item ids; both lists start empty rather than null.
 */
package com.valtarex.sync;

import java.util.ArrayList;
import java.util.List;

public class TransferInOutProcessTag {
    public List<String> tagIds = new ArrayList<>();
    public List<String> itemIds = new ArrayList<>();
}
