// Stand-in for the Tencent IM SDK (in memory, see V2TIMManager): image body of a message; nothing is uploaded, it keeps the sender's local path.
package com.tencent.imsdk.v2;

import java.io.Serializable;

public class V2TIMImageElem implements Serializable {
    private final String path;

    V2TIMImageElem(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
