/*
 * A static registry of face groups keyed by group id, kept in insertion order and shared by the
 * whole process.
 */
package com.tencent.qcloud.tuikit.timcommon.component.face;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/** The face groups offered by the input face panel, by group id. */
public class FaceManager {
    private static final LinkedHashMap<Integer, FaceGroup> groups = new LinkedHashMap<>();

    public static void addFaceGroup(int groupId, FaceGroup group) {
        // The group's own id is overwritten so it always matches its registry key.
        group.setGroupId(groupId);
        // Reusing an id replaces the group in its old position.
        groups.put(groupId, group);
    }

    public static void removeFaceGroup(int groupId) {
        groups.remove(groupId);
    }

    public static FaceGroup getFaceGroup(int groupId) {
        return groups.get(groupId);
    }

    public static List<FaceGroup> getFaceGroups() {
        // Returns a copy, so changing the list does not change the registry.
        return new ArrayList<>(groups.values());
    }
}
