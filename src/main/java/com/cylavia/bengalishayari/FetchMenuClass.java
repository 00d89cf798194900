package com.cylavia.bengalishayari;

/**
 * One entry of a category: its DESCRIPTION text, stored as HTML.
 */
public class FetchMenuClass {

    /**
     * Null until setName is called; nothing here gives a default.
     */
    private String name;

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name=name;
    }
}
