/*
 * Plain holder. Both fields are public and can be changed after construction.
 */
package com.darsh.multipleimageselect.models;

/**
 * One album: the media bucket's name and the path of its newest image, shown as its cover.
 */
public class Album {
    public String name;
    public String cover;

    public Album(String name, String cover) {
        this.name = name;
        this.cover = cover;
    }
}
