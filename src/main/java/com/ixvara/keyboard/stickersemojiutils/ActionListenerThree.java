package com.ixvara.keyboard.stickersemojiutils;

public interface ActionListenerThree {
    /**
     * Called with no arguments and no result when its action is triggered.
     */
    void onAction();
}
