/*
 * Extends the FileId record with cached sort keys. One key is a display name taken from info or
 * from label plus name; the other is a "date time" string. The overrides of setName, setInfo,
 * setDate and setTime each pass the value to FileId and then rebuild the key that depends on it.
 * toString returns the name key. The sort flags are fixed at construction, and a file count is
 * kept alongside them.
 */
package com.tellatra.remote.matrix.panel.projects;

import com.tellatra.remote.common.data.FileId;

public class MatrixFileId extends FileId {

    /**
     * Rebuilt only by the constructor, setName and setInfo.
     */
    private String nameToSortBy;
    /**
     * Rebuilt only by the constructor, setDate and setTime.
     */
    private String dateToSortBy;
    /**
     * This flag and sortByName are set only by the constructor and are only read afterwards.
     */
    private boolean sortAscending;
    private boolean sortByName;

    /**
     * Stays 0 until setFileCount is called.
     */
    private int fileCount = 0;

    public MatrixFileId(String label, String name, String extension, String info, boolean isDir, String time, String date, int size, int expandMode, boolean sortAscending, boolean sortByName) {
        super(label, name, extension, info, isDir, time, date, size, expandMode);
        
        this.sortAscending = sortAscending;
        this.sortByName = sortByName;

        // Runs after super has stored label, name, info, date and time, which both builders read.
        nameToSortBy = makeSortByName();
        dateToSortBy = makeSortByDate();
    }

    public String toString() {
        return getNameToSortBy();
    }
    
    /**
     * Returns a one-line summary of the record. When more is true it adds two CRLF-separated lines
     * of permission flags.
     */
    public String showRecord(boolean more) {
        String result = "";

        result = "    label [" + super.getLabel() + "], name [" + super.getName() + "], isDir [" + super.isIsDir() + "], sortDate [" + getDateToSortBy() + "], size [" + super.getSize() + "], expandMode [" + super.expandModeToString() + "], sortName [" + getNameToSortBy() + "], fileCnt [" + getFileCount() + "]";

        if (more) {
            result += "\r\n        NewProject [" + super.isAllowNewProject() + "], NewTitle [" + super.isAllowNewTitle() + "], Rename [" + super.isAllowRename() + "], Delete [" + super.isAllowDelete() + "], Backup    [" + super.isAllowBackup() + "], Restore [" + super.isAllowRestore() + "]\r\n";
            result += "        Drag       [" + super.isAllowDrag() + "], Copy     [" + super.isAllowCopy() + "], Select [" + super.isAllowSelect() + "], remove [" + super.isRemove() + "], Duplicate [" + super.isAllowDuplicate() + "]\r\n";
        }

        return result;
    }

    public void setDate(String date) {
        super.setDate(date);
        dateToSortBy = makeSortByDate();
    }

    public void setTime(String time) {
        super.setTime(time);
        dateToSortBy = makeSortByDate();
    }

    public String getDateToSortBy() {
        return dateToSortBy;
    }

    public String getNameToSortBy() {
        return nameToSortBy;
    }

    public boolean isSortAscending() {
        return sortAscending;
    }

    public boolean isSortByName() {
        return sortByName;
    }

    public void setName(String name) {
        super.setName(name);
        nameToSortBy = makeSortByName();
    }

    public void setInfo(String info) {
        super.setInfo(info);
        nameToSortBy = makeSortByName();
    }

    /**
     * A non-empty info always wins. Otherwise the label and a space go before the name. For
     * example, info "" with label "A" and name "Song" gives "A Song", an empty label gives "Song",
     * and info "Take 2" gives "Take 2". getInfo and getLabel must not return null, because equals
     * is called on them.
     */
    private String makeSortByName() {
        String result = "";

        if (super.getInfo().equals("")) {
            String lab = "";
            if (!super.getLabel().equals("")) {
                lab = super.getLabel() + " ";
            }
            result = lab + super.getName();
        } else {
            result = super.getInfo();
        }

        return result;
    }

    /**
     * Joins date D and time T as "D T".
     */
    private String makeSortByDate() {
        return super.getDate() + " " + super.getTime();
    }

    public int getFileCount() {
        return fileCount;
    }
    public void setFileCount(int fileCount) {
        this.fileCount = fileCount;
    }
}
