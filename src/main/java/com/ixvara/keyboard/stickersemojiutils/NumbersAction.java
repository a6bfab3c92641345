/*
 * Single no-argument callback that NumbersClickListener runs on each click.
 */
package com.ixvara.keyboard.stickersemojiutils;

public interface NumbersAction {
    void onAction();
}
