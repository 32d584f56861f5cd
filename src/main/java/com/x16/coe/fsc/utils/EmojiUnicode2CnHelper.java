package com.x16.coe.fsc.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * 表情转中文: replaces the emoji of a chat text with their Chinese names in brackets, e.g.
 * U+1F60A becomes "[微笑]". Emoji not in the table are kept as they are.
 */
public class EmojiUnicode2CnHelper {

    private static EmojiUnicode2CnHelper instance;

    private static final int[] CODES = {
            0x1F600, 0x1F601, 0x1F602, 0x1F603, 0x1F604, 0x1F605, 0x1F606, 0x1F609, 0x1F60A, 0x1F60B,
            0x1F60D, 0x1F60E, 0x1F60F, 0x1F612, 0x1F613, 0x1F614, 0x1F616, 0x1F618, 0x1F61A, 0x1F61C,
            0x1F61D, 0x1F61E, 0x1F620, 0x1F621, 0x1F622, 0x1F623, 0x1F624, 0x1F625, 0x1F628, 0x1F629,
            0x1F62A, 0x1F62D, 0x1F630, 0x1F631, 0x1F632, 0x1F633, 0x1F634, 0x1F635, 0x1F637, 0x1F44D,
            0x1F44E, 0x1F44F, 0x1F64F, 0x1F44C, 0x270C, 0x1F4AA, 0x2764, 0x1F494, 0x1F339, 0x1F382,
            0x1F381, 0x2600, 0x1F319, 0x1F4A9, 0x1F437};

    private static final String[] NAMES = {
            "嘿嘿", "呲牙", "笑哭", "大笑", "开心", "汗", "哈哈", "眨眼", "微笑", "馋",
            "色", "酷", "得意", "不高兴", "冷汗", "失望", "困惑", "飞吻", "亲亲", "调皮",
            "吐舌", "难过", "生气", "发怒", "流泪", "抓狂", "傲慢", "委屈", "惊恐", "疲惫",
            "困", "大哭", "焦急", "惊叫", "惊讶", "脸红", "睡", "晕", "口罩", "强",
            "弱", "鼓掌", "拜托", "OK", "胜利", "加油", "爱心", "心碎", "玫瑰", "蛋糕",
            "礼物", "太阳", "月亮", "便便", "猪头"};

    private Map<Integer, String> emojiMap = new HashMap<Integer, String>();

    private EmojiUnicode2CnHelper() {
        for (int i = 0; i < CODES.length; i++) {
            emojiMap.put(CODES[i], "[" + NAMES[i] + "]");
        }
    }

    public static synchronized EmojiUnicode2CnHelper getInstace() {
        if (instance == null) {
            instance = new EmojiUnicode2CnHelper();
        }
        return instance;
    }

    /**
     * Walks the text by code point; a variation selector (U+FE0F) after a replaced emoji is
     * dropped with it.
     */
    public String replace2cn(String text) {
        StringBuilder sb = new StringBuilder(text.length());
        int i = 0;
        while (i < text.length()) {
            int codePoint = text.codePointAt(i);
            i += Character.charCount(codePoint);
            String cn = emojiMap.get(codePoint);
            if (cn == null) {
                sb.appendCodePoint(codePoint);
                continue;
            }
            sb.append(cn);
            if (i < text.length() && text.charAt(i) == '\uFE0F') {
                i++;
            }
        }
        return sb.toString();
    }
}
