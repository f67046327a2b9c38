// Stand-in for the FaceUnity SDK (com.faceunity, native + GL, not served): camera facing of the input frames.
package com.faceunity.core.enumeration;

public enum CameraFacingEnum {
    CAMERA_FRONT, CAMERA_BACK
}
