/*
 * Serializable note holding body text, an integer subject and a list of user ids.
 */
package com.valtarex.sync;

import java.io.Serializable;
import java.util.ArrayList;

public class Note implements Serializable {
    public String Body;
    public Integer Subject;
    public ArrayList<Long> UserIds;
}
