package com.valrovel.cn.bean;

import java.util.List;

/**
 * Saved reading preference: gender and chosen category ids.
 */
public class HobbyResponse {

    public int code;
    public String message;
    public Data data;

    public static class Data {

        public String gender;
        public List<String> categoryIdList;
    }
}
