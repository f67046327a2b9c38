package com.pelrivia.secondmoveliveproject.utils.helper;

import com.galsabex.common.utils.LevelUtils;

import java.util.ArrayList;

/**
 * The intimacy levels of a chat: what each level unlocks, and the level of the chat now open.
 */
public class GoddessLevelHelper {
    private static final String[] TIPS = {
            "可以互发文字消息",
            "解锁语音消息",
            "解锁发送图片",
            "解锁语音通话",
            "解锁视频通话",
            "解锁专属关系礼物",
    };

    /** one row of the level rules: level name, what it gives, its icon (0 = none) */
    public static class RelationLevelListData {
        private final String level;
        private final String content;
        private final int levelIcon;

        public RelationLevelListData(String level, String content, int levelIcon) {
            this.level = level;
            this.content = content;
            this.levelIcon = levelIcon;
        }

        public String getLevel() {
            return level;
        }

        public String getContent() {
            return content;
        }

        public int getLevelIcon() {
            return levelIcon;
        }
    }

    /** remembers the open chat's intimacy level (LevelUtils.friend_level) */
    public static void setCurrentFriendLevel(int diaIntimacyLevel) {
        LevelUtils.friend_level = String.valueOf(diaIntimacyLevel);
    }

    /** what the level unlocks (levels below 1 count as 1, above the table as the last) */
    public static String getTipText(int level) {
        int i = Math.max(1, Math.min(TIPS.length, level)) - 1;
        return TIPS[i];
    }

    public static ArrayList<RelationLevelListData> getLevelList() {
        ArrayList<RelationLevelListData> list = new ArrayList<>();
        for (int i = 0; i < TIPS.length; i++) {
            list.add(new RelationLevelListData("Lv" + (i + 1), TIPS[i], 0));
        }
        return list;
    }

    /** the icon of a level-detail row; no row of the app has one of its own */
    public static int getLevelDetailIcon(String title) {
        return 0;
    }
}
