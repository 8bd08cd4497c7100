/*
 * Plain data holder for a map location: ID, name, parent ID, branch and map flags, and its list of
 * Coordinates.
 */
package com.valtarex.sync;

import java.util.List;

public class location {
    public Integer id;
    public Boolean assignedToMap;
    public String name;
    public int parentid;
    public Boolean isBranch;
    public List<Coordinates> Coordinates;
}
