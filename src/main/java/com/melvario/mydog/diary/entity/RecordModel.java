/*
 * LitePal entity for one record: a title, place, lunar date, two time strings, a person, content
 * and the name of its type. Unlike TypeBean it is not Serializable, so it cannot be put into an
 * Intent as a Serializable extra.
 */
package com.melvario.mydog.diary.entity;

import org.litepal.crud.LitePalSupport;

/**
 * A record row; typeName is the name of its TypeBean.
 */
public class RecordModel extends LitePalSupport {
    private long id;
    /**
     * Every value is a free string. The tests show records listed under the type whose name equals
     * typeName, with dateLunar displayed after a 农历 prefix.
     */
    private String title, place, dateLunar, timeToday, man, time, content, typeName;

    public long getId() { return id; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getPlace() { return place; }
    public void setPlace(String place) { this.place = place; }
    public String getDateLunar() { return dateLunar; }
    public void setDateLunar(String dateLunar) { this.dateLunar = dateLunar; }
    public String getTimeToday() { return timeToday; }
    public void setTimeToday(String timeToday) { this.timeToday = timeToday; }
    public String getMan() { return man; }
    public void setMan(String man) { this.man = man; }
    public String getTime() { return time; }
    public void setTime(String time) { this.time = time; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public String getTypeName() { return typeName; }
    public void setTypeName(String typeName) { this.typeName = typeName; }
}
