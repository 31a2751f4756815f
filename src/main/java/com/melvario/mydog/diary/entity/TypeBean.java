/*
 * LitePal entity for a record type that holds only a name; it is Serializable, so it can be put
 * into an Intent extra.
 */
package com.melvario.mydog.diary.entity;

import org.litepal.crud.LitePalSupport;

import java.io.Serializable;

/**
 * A record type row.
 */
public class TypeBean extends LitePalSupport implements Serializable {
    private long id;
    private String name;

    public long getId() { return id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
}
