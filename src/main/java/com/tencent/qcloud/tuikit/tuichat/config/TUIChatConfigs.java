/*
 * Holds one shared settings object for the chat kit, reached through getConfigs(). Its general
 * part has a single flag, showRead, which is off until set.
 */
package com.tencent.qcloud.tuikit.tuichat.config;

/** Settings of the chat kit. */
public class TUIChatConfigs {
    /**
     * Created eagerly, so getConfigs() never returns null and every caller sees the same settings.
     */
    private static final TUIChatConfigs CONFIGS = new TUIChatConfigs();
    private final GeneralConfig generalConfig = new GeneralConfig();

    public static TUIChatConfigs getConfigs() {
        return CONFIGS;
    }

    public GeneralConfig getGeneralConfig() {
        return generalConfig;
    }

    public static class GeneralConfig {
        private boolean showRead = false;

        public boolean isShowRead() {
            return showRead;
        }

        public void setShowRead(boolean showRead) {
            this.showRead = showRead;
        }
    }
}
