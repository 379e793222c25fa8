package com.zalnonix.utils;

import java.nio.charset.Charset;
import java.util.Locale;

/**
 * First pinyin letter of a name, for the city index. The 3755 common characters of GB2312
 * (level 1) are stored in pinyin order, so the letter follows from the character's GB2312 code
 * and the first code of each letter. A few city-name characters outside that range, or read
 * differently in a place name, are listed in OVERRIDES.
 */
public class PinyinUtils {

    /** The first level-1 GB2312 character of each letter (I, U and V begin no syllable). */
    private static final String LETTER_STARTS = "啊芭擦搭蛾发噶哈击喀垃妈拿哦啪期然撒塌挖昔压匝";
    private static final String LETTERS = "ABCDEFGHJKLMNOPQRSTWXYZ";
    private static final int LEVEL_ONE_END = 0xD7F9;
    /** Character, letter pairs. */
    private static final String OVERRIDES = "重C亳B衢Q漯L濮P儋D泸L邳P";

    /**
     * The upper-case first letter of name's first character: the letter itself for Latin
     * letters, the pinyin initial for Chinese characters, "#" for anything else or an empty name.
     */
    public static String getPinyinFirstLetter(String name) {
        if (name == null || name.isEmpty()) {
            return "#";
        }
        char c = name.charAt(0);
        if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')) {
            return String.valueOf(c).toUpperCase(Locale.ROOT);
        }
        int override = OVERRIDES.indexOf(c);
        if (override >= 0 && override % 2 == 0) {
            return String.valueOf(OVERRIDES.charAt(override + 1));
        }
        int code = gbCode(c);
        if (code < gbCode(LETTER_STARTS.charAt(0)) || code > LEVEL_ONE_END) {
            return "#";
        }
        for (int i = LETTERS.length() - 1; i >= 0; i--) {
            if (code >= gbCode(LETTER_STARTS.charAt(i))) {
                return String.valueOf(LETTERS.charAt(i));
            }
        }
        return "#";
    }

    private static int gbCode(char c) {
        byte[] bytes = String.valueOf(c).getBytes(Charset.forName("GB2312"));
        return bytes.length == 2 ? (bytes[0] & 0xff) << 8 | (bytes[1] & 0xff) : -1;
    }
}
