/*
 * Holds one face group: its id, icon URL, page grid size and its faces keyed by face key in
 * insertion order.
 */
package com.tencent.qcloud.tuikit.timcommon.component.face;

import java.util.LinkedHashMap;

/** A tab of faces in the face panel, laid out in pages of columns x rows. */
public class FaceGroup {
    private int groupId;
    /**
     * Defaults give 8 x 3 = 24 faces per page.
     */
    private int pageColumnCount = 8;
    private int pageRowCount = 3;
    private String faceGroupIconUrl;
    /**
     * LinkedHashMap keeps faces in the order they were added.
     */
    private final LinkedHashMap<String, CustomFace> faces = new LinkedHashMap<>();

    public int getGroupId() { return groupId; }
    public void setGroupId(int groupId) { this.groupId = groupId; }
    public int getPageColumnCount() { return pageColumnCount; }
    public void setPageColumnCount(int n) { pageColumnCount = n; }
    public int getPageRowCount() { return pageRowCount; }
    public void setPageRowCount(int n) { pageRowCount = n; }
    public String getFaceGroupIconUrl() { return faceGroupIconUrl; }
    public void setFaceGroupIconUrl(String url) { faceGroupIconUrl = url; }

    public void addFace(String key, CustomFace face) {
        // Adding an existing key replaces the face but keeps its original position.
        faces.put(key, face);
    }

    public LinkedHashMap<String, CustomFace> getFaces() {
        // Returns the live map, so changes by the caller alter this group.
        return faces;
    }
}
