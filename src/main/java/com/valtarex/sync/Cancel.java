/*
 * Carries the result of a cancel call for one mobile id and batch; status is boxed and stays null
 * when absent.
 */
package com.valtarex.sync;

public class Cancel {
    public long MobileId;
    public long BatchId;
    public Integer status;
    public String message;

    @Override
    public String toString() {
        return "Cancel{" +
                "MobileId=" + MobileId +
                ", BatchId=" + BatchId +
                ", status=" + status +
                ", message='" + message + '\'' +
                '}';
    }
}
