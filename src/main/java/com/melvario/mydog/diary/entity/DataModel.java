/*
 * Serializable holder of five strings with getters and setters. DataSource fills every field,
 * giving img and path the same resolved image address.
 */
package com.melvario.mydog.diary.entity;

import java.io.Serializable;

/**
 * One item of assets/data.txt: an article, or a gallery picture (img and path alike).
 */
public class DataModel implements Serializable {
    /**
     * Fields left unset stay null; DataSource sets each one to at least an empty string.
     */
    private String title, content, img, path, type;

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public String getImg() { return img; }
    public void setImg(String img) { this.img = img; }
    public String getPath() { return path; }
    public void setPath(String path) { this.path = path; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
}
