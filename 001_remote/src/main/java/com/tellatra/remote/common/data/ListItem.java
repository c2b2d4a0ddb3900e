/*
 * Holds one selectable list entry: name, insert number, list index, assignment and stereo codes.
 * The four-argument constructor leaves isStereo at 0, which is the one ChainListItem calls.
 * toString returns the name, so lists display it.
 */
package com.tellatra.remote.common.data;

public class ListItem {

    private String name = "";
    private int insertNum = 0;
    private int listIndex = 0;
    private int isAssigned = 0;
    private int isStereo = 0;

    public ListItem(int insertNum, int index, int isAssigned, String name, int isStereo) {
        this.insertNum = insertNum;
        listIndex = index;
        this.isAssigned = isAssigned;
        this.isStereo = isStereo;
        this.name = name;
    }

    /**
     * isStereo keeps its initial 0 here, so items built this way report 0 from getIsStereo.
     */
    public ListItem(int insertNum, int index, int isAssigned, String name) {
        this.insertNum = insertNum;
        listIndex = index;
        this.isAssigned = isAssigned;
        this.name = name;

    }

    public int getIsStereo() {
        return this.isStereo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIndex() {
        return listIndex;
    }

    public int getInsertNum() {
        return insertNum;
    }

    public int getIsAssigned() {
        return isAssigned;
    }

    public void setIsAssigned(int assigned) {
        isAssigned = assigned;
    }

    @Override
    public String toString() {
        return name;
    }
}
