/*
 * Gson fills data from the reply; getData returns null, not an empty list, when the key is
 * missing, so callers check it before iterating.
 */
package com.valtarex.models.response;

import com.google.gson.annotations.SerializedName;
import com.valtarex.models.Customer;

import java.util.List;

/**
 * Reply of POST /api/Vendor/GetAllCustomer: the customers under "data".
 */
public class CustomersResponse extends DefaultResponse {

    @SerializedName("data")
    private List<Customer> data;

    public List<Customer> getData() {
        return data;
    }
}
