// Stand-in for pickmedialib's MediaModel: one picked picture or video; only the members this app calls.
package com.quexin.pickmedialib;

import java.io.Serializable;

public class MediaModel implements Serializable {
    private static final long serialVersionUID = 1L;
    public static final int TYPE_PICTURE = 1;
    public static final int TYPE_VIDEO = 2;

    private String path;
    private String name;
    private long size; // bytes
    private String sizeText;
    private int type;
    private String duration; // "mm:ss", videos only

    public MediaModel() {
    }

    public MediaModel(String path, String name, long size, int type, String duration) {
        this.path = path;
        this.name = name;
        this.type = type;
        this.duration = duration;
        setSize(size);
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getSize() {
        return size;
    }

    /** Also sets sizeText to SizeUtils.formatSize(size). */
    public void setSize(long size) {
        this.size = size;
        this.sizeText = SizeUtils.formatSize(size);
    }

    public String getSizeText() {
        return sizeText;
    }

    public void setSizeText(String sizeText) {
        this.sizeText = sizeText;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }
}
