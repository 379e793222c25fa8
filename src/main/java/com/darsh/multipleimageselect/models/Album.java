/*
 * Pairs a name string with a path string in public, mutable fields.
 */
package com.darsh.multipleimageselect.models;

public class Album {

    public String name;
    public String path;

    public Album(String name, String path) {
        this.name = name;
        this.path = path;
    }
}
