/*
 * Serializable level-up notice holding the reached level as an int and the current and next texts.
 */
package com.by.im.message;

import java.io.Serializable;

/** Server notice of a level-up. */
public class ImLevelUpMessage implements Serializable {
    public String businessID = "Custom_Level_Message";
    /**
     * An int, so a payload without a level reads as 0.
     */
    private int currentLevel;
    private String currentText;
    private String nextText;

    public int getCurrentLevel() { return currentLevel; }
    public void setCurrentLevel(int currentLevel) { this.currentLevel = currentLevel; }
    public String getCurrentText() { return currentText; }
    public void setCurrentText(String currentText) { this.currentText = currentText; }
    public String getNextText() { return nextText; }
    public void setNextText(String nextText) { this.nextText = nextText; }
}
