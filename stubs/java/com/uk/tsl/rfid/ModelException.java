// Stand-in for the TSL SDK's ModelException, thrown when a model cannot start a task.
package com.uk.tsl.rfid;

public class ModelException extends Exception {
    public ModelException(String message) {
        super(message);
    }
}
