/*
 * Empty marker interface, implemented here by PanelCallbackHolder, which holds a panel and a
 * context.
 */
package com.ixvara.keyboard.stickersemojiutils;

public interface Callback {
}
