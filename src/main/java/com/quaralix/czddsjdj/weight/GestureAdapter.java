/*
 * No-op implementations of the four GestureTextView.GestureListener callbacks; a subclass can
 * override only those it needs.
 */
package com.quaralix.czddsjdj.weight;

public class GestureAdapter implements GestureTextView.GestureListener {
    @Override
    public void onDown() {

    }

    @Override
    public void onUp() {

    }

    @Override
    public void onLeft() {

    }

    @Override
    public void onRight() {

    }
}
