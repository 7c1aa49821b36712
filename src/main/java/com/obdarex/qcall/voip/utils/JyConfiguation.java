/*
 * Validates and measures names and other user text by a weighted length in which each ASCII
 * character counts 1 and each multi-byte UTF-8 character counts 2. sumByteCount walks the UTF-8
 * bytes, reading each lead byte's count of leading 1 bits to size the character and skip its
 * continuation bytes. getChatCount, isNameAvailable and isNameLenAvailable compare that weighted
 * length (index 2) against a limit, usually one of the constants declared here, and isEmojiChar
 * applies the same lead-byte test to the first character alone.
 */
package com.obdarex.qcall.voip.utils;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;

public class JyConfiguation {

    /**
     * Limits passed as maxLen; with MAX_NAMR_LIMIT_LENGTH_NULL (-1), isNameLenAvailable rejects
     * every input, even an empty one, since 0 > -1.
     */
    public static final int MAX_NAMR_LIMIT_LENGTH_3 = 3;
    public static final int MAX_NAMR_LIMIT_LENGTH_5 = 5;
    public static final int MAX_NAMR_LIMIT_LENGTH_6 = 6;
    public static final int MAX_NAMR_LIMIT_LENGTH_7 = 7;
    public static final int MAX_NAMR_LIMIT_LENGTH_9 = 9;
    public static final int MAX_NAMR_LIMIT_LENGTH_10 = 10;
    public static final int MAX_NAMR_LIMIT_LENGTH_12 = 12;
    public static final int MAX_NAMR_LIMIT_LENGTH_16 = 16;
    public static final int MAX_NAMR_LIMIT_LENGTH_28 = 28;
    public static final int MAX_NAMR_LIMIT_LENGTH_30 = 30;
    public static final int MAX_NAMR_LIMIT_LENGTH_48 = 48;
    public static final int MAX_NAMR_LIMIT_LENGTH_100 = 100;
    public static final int MAX_NAMR_LIMIT_LENGTH_120= 120;
    public static final int MAX_NAMR_LIMIT_LENGTH_200= 200;
    public static final int MAX_NAMR_LIMIT_LENGTH_300 = 300;
    public static final int MAX_NAMR_LIMIT_LENGTH_5000 = 5000;
    public static final int MAX_NAMR_LIMIT_LENGTH_NULL = -1;
    //修改群名称的最高字符
    public static final int MAX_HARDWRITE_INPUT_LENGTH = 36;
    public static final int MAX_GROUP_DESC_INPUT_LENGTH = 600;

    /**
     * 判断name是否符合规范
     * @param name
     * @param canEmptyText
     * @param maxLen
     * @param isCheckSpace
     * @return
     */
    public static boolean isNameAvailable(String name, boolean canEmptyText,
                                          int maxLen ,boolean isCheckSpace){
        // Null and "" both count as empty, but only "" can pass, and only when canEmptyText is
        // true, because TextUtils.equals(null, "") is false.
        if(TextUtils.isEmpty(name)){
            if (canEmptyText && TextUtils.equals(name,"")) {
                return true;
            }else{
                return false;
            }
        }

        int[] lenghtResult = sumByteCount(name);
        // A weighted length above maxLen fails; e.g. "中文ab" weighs 2+2+1+1 = 6, so it fails for
        // maxLen 5 and passes for 6.
        if(lenghtResult[2] > maxLen){
            return false;
        }
        // With isCheckSpace, leading whitespace fails the name; trailing whitespace fails it only
        // when the weighted length is exactly maxLen (longer was rejected above), e.g. "abcd "
        // fails at maxLen 5 but passes at 6.
        if(isCheckSpace && lenghtResult[2] > 0 && Character.isWhitespace(name.charAt(0))){
            return false;
        }else if(lenghtResult[2] > maxLen-1 && Character.isWhitespace(name.charAt(name.length()-1))){
            return false;
        }
        return true;
    }

    /**
     * 计算字符串的长度,即sumByteCount的int[2]
     * @param str
     * @return
     */
    public static int getChatCount(String str){
        // Null or empty text gives 0 without encoding.
        if(TextUtils.isEmpty(str))
            return 0;

        return sumByteCount(str)[2];
    }

    /**
     *
     * 计算字符串长度 区分中英文汉字
     * @param str
     * @return
     * int[0] 按字节类型加权的计数 ,int[1] 遍历到的字符个数 ,int[2] 英文计1、多字节字符计2的长度
     */
    public static int[] sumByteCount(String str){
        // All three counts stay 0 for null or empty input.
        int [] lenghtResult=new int [3];
        if(TextUtils.isEmpty(str)){
            return lenghtResult;
        }
        int charCount=0;
        int englishCount=0;
        int chineseCount=0;
        // If UTF-8 encoding were unavailable the buffer stays empty and all counts come back 0.
        byte[] buff = new byte[0];
        try {
            buff = str.getBytes("utf-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
        for (int j = 0; j < buff.length; j++) {
            charCount ++;
            // Masking with 0xFF makes the byte unsigned; toBinaryString drops leading zeros, so
            // any byte below 0x80 (ASCII) yields fewer than 8 digits and counts 1.
            String e2 = Integer.toBinaryString(buff[j] & 0xFF);
            if(e2.length()<8){
                englishCount ++;
                chineseCount++;
            }else{
                int i = e2.indexOf("0") - 1; //首字节前导1的个数减1
                // i is the number of continuation bytes after the lead, e.g. 0xE4 is 11100100,
                // first 0 at index 3, i = 2. Trace of "a中😀": 'a' adds 1; 中's lead E4 adds 2 and
                // skips 2 bytes; 😀's lead F0 gives i = 3, adds 2 and skips 3; the result is {5, 3,
                // 5}.
                switch (i) {
                    case 1 :
                        englishCount = englishCount+2;
                        chineseCount = chineseCount+2;
                        j += 1;
                        break;
                    case 2 :
                        englishCount = englishCount+2;
                        chineseCount = chineseCount+2;
                        // Skips the bytes after the lead: one after a two-byte lead, two after a
                        // three-byte lead, three after a four-byte lead; case 4 is for five-byte leads.
                        j += 2;  //跳过该字符后续的字节
                        break;
                    case 3 :
                        englishCount = englishCount+2;
                        chineseCount = chineseCount+2;
                        j += 3;
                        break;
                    // A five-byte lead adds 4 to index 0 but still 2 to index 2, so only index 0
                    // weighs it differently.
                    case 4 :
                        englishCount = englishCount+4;
                        chineseCount = chineseCount+2;
                        j += 4;
                        break;
                }
            }
        }
        lenghtResult[0]=englishCount;
        // charCount rises once per lead byte visited, so it counts characters, not bytes.
        lenghtResult[1]=charCount;
        lenghtResult[2]= chineseCount;
        return lenghtResult;
    }

    /**
     * 判断字符串首字符是否为四字节字符(emoji)
     */
    public static boolean isEmojiChar(String inspectString) {
        boolean containsEmoji = false;
        byte[] bytes = null;
        try {
            // An empty string has no lead byte, so it is not an emoji.
            bytes = inspectString.getBytes("utf-8");
            if (bytes.length == 0) {
                return false;
            }
            String e2 = Integer.toBinaryString(bytes[0] & 0xFF);
            // i == 3 means the lead byte starts 11110, the lead of a four-byte UTF-8 sequence,
            // which any character outside the Basic Multilingual Plane has, emoji or not.
            int i = e2.indexOf("0")-1;
            containsEmoji = i == 3 ;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return containsEmoji;
    }

    public static boolean isNameAvailable(String name, int maxLen) {
        // Shorthand: empty text is not allowed and leading whitespace is not checked.
        return isNameAvailable(name,false, maxLen,false);
    }

    public static boolean isNameLenAvailable(String name, int maxLen) {
        // Unlike isNameAvailable, only the weighted length is checked; null or empty weighs 0 and
        // passes for any maxLen of 0 or more.
        int[] lenghtResult = sumByteCount(name);
        if(lenghtResult[2] > maxLen){
            return false;
        }
        return true;
    }
}
