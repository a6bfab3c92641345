package com.velnenor.adapters;

import android.view.View;

/**
 * Listener for clicks on items in a RecyclerView.
 */
public interface ItemClickListener {

    /**
     * Called when a view has been clicked.
     */
    void onItemClick(View view, int position);

}
