/*
 * Describes one file attached to a row of some table, exchanged as JSON through Gson, plus a local
 * path kept only on the device side. isAlreadyDownloaded combines that local path with two Helper
 * checks to decide whether the file is present locally.
 */
package com.valtarex.models;

import com.valtarex.helper.Helper;
import com.google.gson.annotations.SerializedName;

public class Attachment {

    @SerializedName("extension")
    private String extension;
    @SerializedName("fileName")
    private String fileName;
    /**
     * Boxed Long, so an absent or null FileTypeId stays null rather than becoming 0; unboxing it
     * without a check would throw.
     */
    @SerializedName("FileTypeId")
    private Long fileTypeId;
    @SerializedName("FileTypeName")
    private String fileTypeName;
    @SerializedName("modifiedDate")
    private String modifiedDate;
    @SerializedName("rowDescription")
    private String rowDescription;
    @SerializedName("rowId")
    private int rowId;
    @SerializedName("tableName")
    private String tableName;
    /**
     * Together with tableName this identifies the owning record; as an int it reads 0 when the key
     * is missing.
     */
    @SerializedName("tableRowId")
    private int tableRowId;
    /**
     * Marked transient, so Gson neither writes nor reads this field; it never travels in JSON and
     * stays null after parsing until setLocalPath is called.
     */
    private transient String localPath;

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public Long getFileTypeId() {
        return fileTypeId;
    }

    public void setFileTypeId(Long fileTypeId) {
        this.fileTypeId = fileTypeId;
    }

    public String getModifiedDate() {
        return modifiedDate;
    }

    public void setModifiedDate(String modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public int getRowId() {
        return rowId;
    }

    public void setRowId(int rowId) {
        this.rowId = rowId;
    }

    public String getFileTypeName() {
        return fileTypeName;
    }

    public void setFileTypeName(String fileTypeName) {
        this.fileTypeName = fileTypeName;
    }

    public String getRowDescription() {
        return rowDescription;
    }

    public void setRowDescription(String rowDescription) {
        this.rowDescription = rowDescription;
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public int getTableRowId() {
        return tableRowId;
    }

    public void setTableRowId(int tableRowId) {
        this.tableRowId = tableRowId;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    @Override
    public String toString() {
        // Prints only fileName, rowId and localPath; the other fields are left out of the output.
        return "{" +
                "fileName='" + fileName + '\'' +
                ", rowId=" + rowId +
                ", localPath='" + localPath + '\'' +
                '}';
    }

    /**
     * True only when Helper.isNullOrEmpty returns false for the local path and Helper.isPathExists
     * returns true; the && skips the existence check when the first test fails.
     */
    public boolean isAlreadyDownloaded() {
        return !Helper.isNullOrEmpty(getLocalPath()) && Helper.isPathExists(getLocalPath());
    }
}
