/*
 * Response listing the attachments of a service task, with a status and a message.
 */
package com.valtarex.sync;

import java.util.ArrayList;

public class ServiceTaskAttachmentsResponse {
    public Long status;
    public String message;
    public ArrayList<TaskAttachment> data;
    /**
     * File metadata only: name, extension, modified date, file type and the IsOwn flag.
     */
    public class TaskAttachment{
        public Long RowId;
        public String FileName;
        public String Extension;
        public String ModifiedDate;
        public Boolean IsOwn;
        public Long FileTypeId;
        public String FileTypeName;

    }

}
