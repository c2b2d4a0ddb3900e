/*
 * Holds one entry of a file listing: label, name, extension, info text, directory flag, time,
 * date, size and an expand mode code. The constructor sets every permission flag and the remove
 * flag to false, allowPaste getting false as the Java default; each then changes only through its
 * own setter. toString prefers the info text and falls back to label and name when info is empty.
 * expandModeToString turns the expand mode code into a readable name.
 */
package com.tellatra.remote.common.data;

public class FileId {

    /**
     * The only descriptive field with no setter, so it stays as given to the constructor.
     */
    private String label;
    private String name;
    private String extension;
    /**
     * When empty, toString shows label and name instead; when set, toString shows this text alone.
     */
    private String info;
    private boolean isDir;
    private String time;
    private String date;
    private int size;
    /**
     * Permission flags from here down to allowPaste all start false, so a new entry permits
     * nothing until a setter enables it.
     */
    private boolean allowNewProject;
    private boolean allowNewTitle;
    private boolean allowRename;
    private boolean allowDelete;
    private boolean allowBackup;
    private boolean allowRestore;
    private boolean allowDrag;
    private boolean allowSelect;
    private boolean allowCopy;
    private boolean allowPaste;
    /**
     * An int code; expandModeToString names 0, 1 and 2 and reports any other value as unknown.
     */
    private int expandMode;
    /**
     * Starts false and is changed only by setRemove.
     */
    private boolean remove;
    private boolean allowDuplicate;
    
    public FileId(String label, String name, String extension, String info,
                            boolean isDir, String time, String date,
                            int size, int expandMode) {
        this.label = label;
        this.name = name;
        this.extension = extension;
        this.info = info;
        this.isDir = isDir;
        this.time = time;
        this.date = date;
        this.size = size;
        this.allowNewProject = false;
        this.allowNewTitle = false;
        this.allowRename = false;
        this.allowDelete = false;
        this.allowBackup = false;
        this.allowRestore = false;
        this.allowDrag = false;
        // allowPaste is not assigned here; it starts false because boolean fields default to
        // false.
        this.allowCopy = false;
        this.allowSelect = false;
        this.expandMode = expandMode;
        this.remove = false;
        this.allowDuplicate = false;
    }

    @Override
    public String toString() {
        // An entry with info "" and label "A:" and name "data" prints as "A: data"; a non-empty
        // info is printed unchanged.
        if(getInfo().equals("")) {
            return getLabel()+" "+getName();
        } else {
            return getInfo();
        }
    }

    
    public String getLabel() {
        return this.label;
    }

    public String getName() {
        return this.name;
    }

    public String getExtension() {
        return this.extension;
    }

    public String getInfo() {
        return this.info;
    }

    public boolean isIsDir() {
        return this.isDir;
    }

    public String getTime() {
        return this.time;
    }

    public String getDate() {
        return this.date;
    }

    public int getSize() {
        return this.size;
    }

    public boolean isAllowNewProject() {
        return this.allowNewProject;
    }

    public boolean isAllowNewTitle() {
        return this.allowNewTitle;
    }

    public boolean isAllowRename() {
        return this.allowRename;
    }

    public boolean isAllowDelete() {
        return this.allowDelete;
    }

    public boolean isAllowBackup() {
        return this.allowBackup;
    }

    public boolean isAllowRestore() {
        return this.allowRestore;
    }

    public boolean isAllowDrag() {
        return this.allowDrag;
    }

    public boolean isAllowSelect() {
        return this.allowSelect;
    }

    public boolean isAllowCopy() {
        return this.allowCopy;
    }

    public int getExpandMode() {
        return this.expandMode;
    }

    public String expandModeToString() {
        // Stays as the fallback for any code other than 0, 1 or 2, such as 3 or a negative value.
        String result = "UNKNOWN EXPAND MODE";
        switch(this.expandMode) {
            case 0:
                result =  "ALL_FILES";
                break;
            case 1:
                result =  "DIRS_ONLY";
                break;
            case 2:
                result =  "FILES_ONLY";
                break;
        }
        return result;
    }

    public boolean isRemove() {
        return this.remove;
    }

    /**
     * @param name the name to set
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * @param extension the extension to set
     */
    public void setExtension(String extension) {
        this.extension = extension;
    }

    /**
     * @param info the info to set
     */
    public void setInfo(String info) {
        this.info = info;
    }

    /**
     * @param isDir the isDir to set
     */
    public void setIsDir(boolean isDir) {
        this.isDir = isDir;
    }

    /**
     * @param time the time to set
     */
    public void setTime(String time) {
        this.time = time;
    }

    /**
     * @param date the date to set
     */
    public void setDate(String date) {
        this.date = date;
    }

    /**
     * @param size the size to set
     */
    public void setSize(int size) {
        this.size = size;
    }

    /**
     * @param allowNewProject the allowNewProject to set
     */
    public void setAllowNewProject(boolean allowNewProject) {
        this.allowNewProject = allowNewProject;
    }

    /**
     * @param allowNewTitle the allowNewTitle to set
     */
    public void setAllowNewTitle(boolean allowNewTitle) {
        this.allowNewTitle = allowNewTitle;
    }

    /**
     * @param allowRename the allowRename to set
     */
    public void setAllowRename(boolean allowRename) {
        this.allowRename = allowRename;
    }

    /**
     * @param allowDelete the allowDelete to set
     */
    public void setAllowDelete(boolean allowDelete) {
        this.allowDelete = allowDelete;
    }

    /**
     * @param allowBackup the allowBackup to set
     */
    public void setAllowBackup(boolean allowBackup) {
        this.allowBackup = allowBackup;
    }

    /**
     * @param allowRestore the allowRestore to set
     */
    public void setAllowRestore(boolean allowRestore) {
        this.allowRestore = allowRestore;
    }

    /**
     * @param allowDrag the allowDrag to set
     */
    public void setAllowDrag(boolean allowDrag) {
        this.allowDrag = allowDrag;
    }

    /**
     * @param allowSelect the allowSelect to set
     */
    public void setAllowSelect(boolean allowSelect) {
        this.allowSelect = allowSelect;
    }

    /**
     * @param allowCopy the allowCopy to set
     */
    public void setAllowCopy(boolean allowCopy) {
        this.allowCopy = allowCopy;
    }

    /**
     * @param expandMode the expandMode to set
     */
    public void setExpandMode(int expandMode) {
        this.expandMode = expandMode;
    }

    /**
     * @param remove the remove to set
     */
    public void setRemove(boolean remove) {
        this.remove = remove;
    }

    public boolean isAllowPaste() {
        return this.allowPaste;
    }

    public void setAllowPaste(boolean allowPaste) {
        this.allowPaste = allowPaste;
    }

    public void setAllowDuplicate(boolean allowDuplicate) {
        this.allowDuplicate = allowDuplicate;
    }

    public boolean isAllowDuplicate(){
        return this.allowDuplicate; 
    }
    
}
