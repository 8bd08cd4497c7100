/*
 * Serializable response carrying a list of ServiceTask with a status and a message.
 */
package com.valtarex.sync;

import java.io.Serializable;
import java.util.ArrayList;

public class ServiceTaskResponse implements Serializable {
    public Long status;
    public String message;
    public ArrayList<ServiceTask> data;
}
