/*
 * Wraps the fixed-reader list of a reply. The field has no SerializedName, so Gson matches the
 * JSON key AllFixedReaders exactly, capital A included.
 */
package com.valtarex.sync;

import java.util.List;

/**
 * The fixed readers of the company, as /api/DeviceSetup/GetAllFixedReader/ returns them.
 */
public class ListReaderData {
    public List<ReaderData> AllFixedReaders;

    public List<ReaderData> getAllFixedReaders() {
        return AllFixedReaders;
    }
}
