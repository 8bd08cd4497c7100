/*
 * List of service elements with a status and a message. ServiceElement is an inner class, so Java
 * serialization of an element also writes its enclosing response.
 */
package com.valtarex.sync;

import java.io.Serializable;
import java.util.ArrayList;

public class ServiceElementResponse implements Serializable {
    public ArrayList<ServiceElement> data;
    public String message;
    public Long status;

    public class ServiceElement implements Serializable{
        public Long ServiceElementId;
        public String ServiceElementName;
        public Boolean IsSystemSetting;
        public Long RowOrder;
    }
}
