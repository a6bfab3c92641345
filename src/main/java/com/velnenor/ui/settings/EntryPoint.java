/*
 * A one-value enum; as with every Java enum, it can be passed as a Serializable extra.
 */
package com.velnenor.ui.settings;

import java.io.Serializable;

public enum  EntryPoint implements Serializable {
  COMINGFROMNOTIFICATION;
}
