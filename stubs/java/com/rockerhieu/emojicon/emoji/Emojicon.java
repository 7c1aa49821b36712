package com.rockerhieu.emojicon.emoji;

/**
 * Stand-in for the Emojicon library's Emojicon: one emoji of the picker, kept as its text. Only
 * the two factories QinJian.DATA uses are here.
 */
public class Emojicon {
    private final String emoji;

    private Emojicon(String emoji) {
        this.emoji = emoji;
    }

    public static Emojicon fromCodePoint(int codePoint) {
        return new Emojicon(new String(Character.toChars(codePoint)));
    }

    public static Emojicon fromChar(char ch) {
        return new Emojicon(Character.toString(ch));
    }
}
