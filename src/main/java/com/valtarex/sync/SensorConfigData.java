/*
 * List of sensor config entries, each pairing a title and a value with a unit, a config id and an
 * id.
 */
package com.valtarex.sync;

import java.util.List;

public class SensorConfigData {
    public List<Config> config;

    public class Config {
        public String value;
        public String title;
        public Integer configId;
        public String uom;
        public Long id;
    }
}
