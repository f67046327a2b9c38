/*
 * Joins one random entry of the first list with one of the second; with eight entries in each list
 * there are 64 possible nicknames, so repeats between users are expected.
 */
package com.pelrivia.secondmoveliveproject.utils;

import java.util.Random;

/**
 * A random nickname: an adjective and a noun.
 */
public class NicknameRandom {
    private static final String[] FIRST = {"温柔的", "快乐的", "安静的", "可爱的", "甜甜的", "爱笑的", "阳光的", "清新的"};
    private static final String[] SECOND = {"小鹿", "月亮", "棉花糖", "橘子", "星星", "猫咪", "云朵", "樱桃"};
    private static final Random random = new Random();

    public static String getNickname() {
        return FIRST[random.nextInt(FIRST.length)] + SECOND[random.nextInt(SECOND.length)];
    }
}
