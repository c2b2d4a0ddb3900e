package com.tellatra.remote.common.data;

/**
 * A TR file entry of the console's TR list. It is a FileId with no label, so toString shows the
 * info text, or " name" when the info is empty.
 */
public class TRFileId extends FileId {

    /**
     * The mark flag is accepted as the console list gives it; nothing reads it yet.
     */
    public TRFileId(String name, String extension, String info, boolean isDir, String time,
                    String date, int size, boolean mark) {
        // No label, so toString falls back to info or name; mark is not passed on.
        super("", name, extension, info, isDir, time, date, size, 0);
    }
}
