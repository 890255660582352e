/*
 * isSelected is public and mutable so the picker flips it in place, and id lets a selection
 * survive a refetch.
 */
package com.darsh.multipleimageselect.models;

/**
 * One image of an album, with its MediaStore id, file path and selection state.
 */
public class Image {
    public long id;
    public String path;
    public boolean isSelected;

    public Image(long id, String path, boolean isSelected) {
        this.id = id;
        this.path = path;
        this.isSelected = isSelected;
    }
}
