/*
 * Request body with one boxed item type id, null until set.
 */
package com.valtarex.sync;

public class DefaultUsefulLifeTypeRequest {
    public Long ItemTypeId;

}
