// Stand-in for pickmedialib's MediaModel: one picked picture (type 1) or video (type 2); only the members this app calls.
package com.quexin.pickmedialib;

import java.io.Serializable;

public class MediaModel implements Serializable {
    private final String path;
    private final String name;
    private final long size; // bytes
    private final String sizeText;
    private final int type;
    private final String duration; // "mm:ss", videos only

    public MediaModel(String path, String name, long size, int type, String duration) {
        this.path = path;
        this.name = name;
        this.size = size;
        this.sizeText = SizeUtils.formatSize(size);
        this.type = type;
        this.duration = duration;
    }

    public String getPath() {
        return path;
    }

    public String getName() {
        return name;
    }

    public long getSize() {
        return size;
    }

    public String getSizeText() {
        return sizeText;
    }

    public int getType() {
        return type;
    }

    public String getDuration() {
        return duration;
    }
}
