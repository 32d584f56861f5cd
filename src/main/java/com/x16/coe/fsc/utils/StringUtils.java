package com.x16.coe.fsc.utils;

import java.util.regex.Pattern;

/**
 * 字符串校验
 */
public class StringUtils {

    private static final Pattern CHINESE = Pattern.compile("[\\u4e00-\\u9fa5]");

    /**
     * Anything but letters, digits, underscore and Chinese characters counts as special.
     */
    private static final Pattern SPECIAL = Pattern.compile("[^a-zA-Z0-9_\\u4e00-\\u9fa5]");

    /**
     * True when the text holds at least one Chinese character.
     */
    public static boolean isChinese(String str) {
        return str != null && CHINESE.matcher(str).find();
    }

    /**
     * True when the text holds a special character (punctuation, symbols or spaces).
     */
    public static boolean isConSpeCharacters(String str) {
        return str != null && SPECIAL.matcher(str).find();
    }
}
