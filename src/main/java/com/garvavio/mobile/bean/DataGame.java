/*
 * Lists Zone entries, each with a Country list, and HotGame entries under competition.
 */
package com.garvavio.mobile.bean;

import java.util.List;

public class DataGame {

    public List<Zone> zone;
    public List<HotGame> competition;

    public static class Zone {

        public String id;
        public String Name;
        public List<Country> country;
    }
}
