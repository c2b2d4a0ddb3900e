/*
 * Pairs an image name with a file name; toString returns the image name, so a list of these shows
 * image names.
 */
package com.tellatra.remote.common.data;

public class IconId {

    private String imageName;
    private String fileName;

    public IconId(String imageName, String fileName) {
        this.imageName = imageName;
        this.fileName = fileName;
    }

    @Override
    public String toString() {
        return getImageName();
    }

    public String getImageName() {
        return imageName;
    }

    public String getFileName() {
        return fileName;
    }
}
