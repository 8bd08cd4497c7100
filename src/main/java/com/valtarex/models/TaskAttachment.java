/*
 * Models one task attachment. Gson fills the metadata fields from the keys named in each
 * @SerializedName, while the app sets the local file path after a download, and that path never
 * travels in JSON. isAlreadyDownloaded reads the path back and checks it against the file system
 * through Helper, so it can only return true after setLocalPath has been called.
 */
package com.valtarex.models;

import com.valtarex.helper.Helper;
import com.google.gson.annotations.SerializedName;

public class TaskAttachment {
    @SerializedName("Extension")
    private String extension;
    @SerializedName("FileTypeId")
    private Long fileTypeId;
    /**
     * Boxed Boolean, so it stays null rather than false when the key is absent from the JSON.
     */
    @SerializedName("IsOwn")
    private Boolean isOwn;
    @SerializedName("ModifiedDate")
    private String modifiedDate;
    @SerializedName("FileName")
    private String fileName;

    @SerializedName("RowId")
    private int rowId;
    @SerializedName("FileTypeName")
    private String fileTypeName;

    /**
     * Marked transient, so Gson neither writes it out nor reads it in. It is lost on each round
     * trip through JSON and must be set again afterwards.
     */
    private transient String localPath;

    public String getExtension() {
        return extension;
    }

    public void setExtension(String attachmentFileName) {
        this.extension = attachmentFileName;
    }

    public Long getFileTypeId() {
        return fileTypeId;
    }

    public void setFileTypeId(Long fileTypeId) {
        this.fileTypeId = fileTypeId;
    }

    public Boolean getOwn() {
        return isOwn;
    }

    public void setOwn(Boolean own) {
        isOwn = own;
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

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String downloadedFileAbsPath) {
        this.localPath = downloadedFileAbsPath;
    }

    /**
     * True only when the path is non-empty and Helper reports that it exists. The &&
     * short-circuits, so in the returned value the existence check runs only for a non-empty path.
     * The three log lines recompute the same checks separately.
     */
    public boolean isAlreadyDownloaded() {
        Helper.logDebug("Attachment", "is already downloaded? " + (!Helper.isNullOrEmpty(getLocalPath()) && Helper.isPathExists(getLocalPath())));
        Helper.logDebug("Attachment", "is path exists? " + Helper.isPathExists(getLocalPath()));
        Helper.logDebug("Attachment", "is path null? " + Helper.isNullOrEmpty(getLocalPath()));
        return !Helper.isNullOrEmpty(getLocalPath()) && Helper.isPathExists(getLocalPath());
    }


    @Override
    public String toString() {
        return "{" +
                "fileName='" + fileName + '\'' +
                ", rowId=" + rowId +
                ", localPath='" + localPath + '\'' +
                '}';
    }
}
