/*
 * Lets an adapter bind a holder by position without its concrete class.
 */
package com.velnenor.adapters;

public interface PositionBinder {
    void bind(int position);
}
