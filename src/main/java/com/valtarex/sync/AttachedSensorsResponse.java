/*
 * Response holding a status, a message, a list of SensorAttached entries and two error strings.
 */
package com.valtarex.sync;

import java.util.List;

public class AttachedSensorsResponse {
    public int status;
    public String message;
    public List<SensorAttached> data;
    public String error;
    public String innerError;
}
