/*
 * Holds a service reply: a list of ServiceGlAccount entries plus a status code and a message.
 */
package com.valtarex.db;

import com.valtarex.sync.ServiceGlAccount;

import java.util.List;

public class GetGLAccounts {

    public List<ServiceGlAccount> data;
    public Integer status;
    public String message;

}
