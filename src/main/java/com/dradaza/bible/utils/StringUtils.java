/*
 * String helpers: turning literal backslash-u escapes into characters, folding full-width
 * characters to half-width, scoring similarity by edit distance, and hashing to an MD5 hex string.
 * SimilarityRatio relies on the private compare and min methods to get a Levenshtein distance.
 */
package com.dradaza.bible.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

public class StringUtils {

    /**
     * Each backslash-u marker is replaced by the char whose code is the next four hex digits,
     * keeping the text between markers. For "a", backslash-u, "0041b", the loop appends "a", then
     * 'A', then the remaining "b", giving "aAb". Only single 16-bit chars are built, so a
     * surrogate pair needs two consecutive escapes.
     */
    public static String getEmojiFromString(String para){
        if(para.contains("\\u")){
            int index = para.indexOf("\\u");
            String emojiString = "";
            while(index != -1) {
                String substring = para.substring(0,index);
                if(index != 0) {
                    emojiString += substring;
                }
                int lEmojiStartIndex = index + 2;
                int lEmojiEndIndex = index + 6;
                String subEmojiString = para.substring(lEmojiStartIndex,lEmojiEndIndex);
                para = para.substring(lEmojiEndIndex);
                char emojiChar = (char) Integer.parseInt(subEmojiString,16);
                emojiString += emojiChar;
                index = para.indexOf("\\u");
            }
            emojiString += para;
            return emojiString;
        }else{
            return para;
        }
    }

    /**
     * Converts full-width forms to half-width. The ideographic space U+3000 becomes a plain space.
     * Chars strictly between U+FF00 and U+FF5F move down by 65248, so full-width 'A' U+FF21
     * (65313) becomes 'A' (65).
     */
    public static String convertDBC(String input) {
        char c[] = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == '\u3000') {
                c[i] = ' ';
            } else if (c[i] > '\uFF00' && c[i] < '\uFF5F') {
                c[i] = (char) (c[i] - 65248);
            }
        }
        String res = new String(c);
        return res;
    }

    /**
     * Returns 1 minus the edit distance divided by the longer length. "kitten" and "sitting"
     * differ by 3 edits over 7 chars, giving about 0.571. Identical non-empty strings give 1, and
     * two empty strings give 0/0, which is NaN.
     */
    public static double SimilarityRatio(String str1, String str2) {
        return 1 - (double) compare(str1, str2) / Math.max(str1.length(), str2.length());
    }

    /**
     * 得到最小值
     */
    private static int min(int one, int two, int three) {
        int min = one;
        if (two < min)
            min = two;

        if (three < min)
            min = three;

        return min;
    }

    /**
     * 计算两字符串的编辑距离
     */
    private static int compare(String str, String target) {
        int d[][]; // 矩阵
        int n = str.length();
        int m = target.length();
        int i; // 遍历str的
        int j; // 遍历target的
        char ch1; // str的
        char ch2; // target的
        int temp; // 记录相同字符,在某个矩阵位置值的增量,不是0就是1

        // With one side empty, the distance is the other side's length, made up entirely of
        // insertions.
        if (n == 0 || m == 0) {
            return (n == 0)?m:n;
        }

        // d[i][j] holds the distance between the first i chars of str and the first j chars of
        // target, so the answer ends up in d[n][m]. The table needs (n+1)×(m+1) ints.
        d = new int[n + 1][m + 1];

        for (i = 0; i <= n; i++) { // 初始化第一列
            d[i][0] = i;
        }

        for (j = 0; j <= m; j++) { // 初始化第一行
            d[0][j] = j;
        }

        for (i = 1; i <= n; i++) { // 遍历str
            ch1 = str.charAt((int)i - 1);
            // 去匹配target
            for (j = 1; j <= m; j++) {
                ch2 = target.charAt((int)j - 1);
                // temp is the substitution cost. The min below chooses among deletion (above + 1),
                // insertion (left + 1), and match or substitution (diagonal + temp).
                if (ch1 == ch2) {
                    temp = 0;
                } else {
                    temp = 1;
                }

                // 左边+1,上边+1, 左上角+temp取最小
                d[i][j] = min(d[i - 1][j] + 1, d[i][j - 1] + 1, d[i - 1][j - 1]
                        + temp);
            }
        }
        return d[n][m];
    }

    /**
     * Returns null for a null key or a missing MD5 provider, otherwise 32 lowercase hex chars. The
     * bytes hashed come from the platform default charset.
     */
    public static String getMD5String(String key) {
        byte[] hash = null;
        MessageDigest digest = null;
        try {
            digest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        if (digest == null || key == null) {
            return null;
        }
        digest.update(key.getBytes());
        hash = digest.digest();
        String result = "";
        for (int i = 0; i < hash.length; ++i) {
            String hex = Integer.toHexString(0xFF & hash[i]);
            // toHexString drops leading zeros, so a byte 0x0a gives "a". It is padded to "0a" to
            // keep two digits per byte.
            if (hex.length() == 1) {
                result = result + "0" + hex;
            } else {
                result = result + hex;
            }
        }
        result = result.toLowerCase(Locale.getDefault());
        return result;
    }
}
