/*
 * Holds three fixed API base URLs in a fixed-size list, so adding or removing entries throws.
 */
package com.valrovel.baseutils;

import java.util.Arrays;
import java.util.List;

public class ApiHosts {

    public static final List<String> apiHosts = Arrays.asList(
            "https://api1.novel-api.example",
            "https://api2.novel-api.example",
            "https://api3.novel-api.example"
    );
}
