/*
 * Carries a single nullable Long parameter type id; the no-argument constructor leaves it null,
 * and the other sets it through the setter.
 */
package com.valtarex.sync;

public class RequestGeneralDefault {
    private Long paramTypeId;

    public RequestGeneralDefault(Long paramTypeId) {
        setParamTypeId(paramTypeId);
    }

    public RequestGeneralDefault() {
    }

    public Long getParamTypeId() {
        return paramTypeId;
    }

    public void setParamTypeId(Long paramTypeId) {
        this.paramTypeId = paramTypeId;
    }
}
