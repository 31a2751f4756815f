/*
 * LitePal entity storing a countdown item's text and its target date. It is Serializable, so a row
 * can travel in an Intent or Bundle, and id is set by LitePal on save and has no setter.
 */
package com.melvario.mydog.diary.entity;

import org.litepal.crud.LitePalSupport;

import java.io.Serializable;
import java.util.Date;

/**
 * A countdown matter row: what and on which day.
 */
public class Matter extends LitePalSupport implements Serializable {
    private long id;
    private String matterContent;
    private Date targetDate;

    public long getId() { return id; }
    public String getMatterContent() { return matterContent; }
    public void setMatterContent(String matterContent) { this.matterContent = matterContent; }
    public Date getTargetDate() { return targetDate; }
    public void setTargetDate(Date targetDate) { this.targetDate = targetDate; }
}
