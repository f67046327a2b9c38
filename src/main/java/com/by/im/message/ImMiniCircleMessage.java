/*
 * Serializable payload of a shared circle card: cover, description, id and name, each a String
 * with a getter and setter.
 */
package com.by.im.message;

import java.io.Serializable;

/** A circle card shared in chat. */
public class ImMiniCircleMessage implements Serializable {
    /**
     * Preset tag on each new instance; it is public and not final, so a caller can overwrite it.
     */
    public String businessID = "im_mini_circle";
    private String circleCover;
    private String circleDesc;
    private String circleId;
    private String circleName;

    public String getCircleCover() { return circleCover; }
    public void setCircleCover(String circleCover) { this.circleCover = circleCover; }
    public String getCircleDesc() { return circleDesc; }
    public void setCircleDesc(String circleDesc) { this.circleDesc = circleDesc; }
    public String getCircleId() { return circleId; }
    public void setCircleId(String circleId) { this.circleId = circleId; }
    public String getCircleName() { return circleName; }
    public void setCircleName(String circleName) { this.circleName = circleName; }
}
