/*
 * Single no-argument callback hook; each implementation supplies the action itself.
 */
package com.ixvara.keyboard.stickersemojiutils;

public interface CloseAction {
    void onAction();
}
