/*
 * Holder for a file record: a file name and extension, a tableName and tableRowId pair, a
 * description and a modification date.
 */
package com.valtarex.sync;

public class Attachment {
    public Long rowId;
    public String tableName;
    public Long tableRowId;
    public String fileName;
    public String extension;
    public String rowDescription;
    public String modifiedDate;
}
