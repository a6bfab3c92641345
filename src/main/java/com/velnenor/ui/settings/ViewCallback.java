/*
 * An empty interface with no methods. StickersFragment declares a field of this type and clears it
 * on detach.
 */
package com.velnenor.ui.settings;

public interface ViewCallback {

}
