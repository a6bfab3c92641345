package com.velnenor.adapters;

/**
 * Listener for clicks on items in a RecyclerView.
 */
public interface ArtClickListener {
}
