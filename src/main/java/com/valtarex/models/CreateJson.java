package com.valtarex.models;

import com.valtarex.sync.inv_InventoryLine;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class CreateJson {
    // Serializes the object to JSON; nulls are written for everything but inventory lines.
    public String Create(Object o){
        String json = null;
        // instanceof also matches subclasses of inv_InventoryLine, so their null fields are
        // omitted too.
        if(o instanceof inv_InventoryLine){
            json=new Gson().toJson(o);
        } else {
            json=new GsonBuilder().serializeNulls().create().toJson(o);
        }
        return json;
    }
}
