// Stand-in for FaceUnity's integration module (nama): the device performance level (-1 unknown, 0 low .. 2 high).
package com.faceunity.nama;

public class FUConfig {
    public static int DEVICE_LEVEL = 1;
}
