/*
 * Single-method refresh callback with no arguments and no result.
 */
package com.ixvara.keyboard.stickersemojiutils;

public interface Refreshable {

    void onRefresh();
}
