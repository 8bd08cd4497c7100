/*
 * Holds status and message strings, matched to JSON keys by field name.
 */
package com.valtarex.sync;

public class LogoutResponse {
    public String status;
    public String message;
}
