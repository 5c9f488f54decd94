/*
 * Static checks that a whole string is only ASCII letters, or only the digits 0 to 9; an empty
 * string fails both.
 */
package com.valrovel.cn.util;

/**
 * 密码输入规则校验
 */
public class PwdInputUtil {

    /**
     * 是否全是字母
     */
    public static boolean isAllLetter(String str) {
        return str.matches("[a-zA-Z]+");
    }

    /**
     * 是否全是数字
     */
    public static boolean isAllNumber(String str) {
        return str.matches("[0-9]+");
    }
}
