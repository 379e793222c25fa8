/*
 * Holds one static int, zero until set, readable and writable from anywhere.
 */
package com.darsh.multipleimageselect.constants;

public class Constants {

    public static int maxCount;

}
