package com.up.sn.util;

public class StringUtil {
    /**
     * Drops spaces, tabs and line breaks.
     */
    public static String replaceBlank(String text) {
        return text == null ? "" : text.replaceAll("\\s*|\t|\r|\n", "");
    }
}
