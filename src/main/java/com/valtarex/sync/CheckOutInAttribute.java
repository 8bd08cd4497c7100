/*
 * An attribute with a unit type name, description, allowed values and an editable flag, mapped by
 * field name.
 */
package com.valtarex.sync;

import java.util.List;

public class CheckOutInAttribute {
    public long id;
    public String uomTypeName;
    public String name;
    public String description;
    public List<CheckOutInAttributeValue> values;
    public boolean isEditable;

}
