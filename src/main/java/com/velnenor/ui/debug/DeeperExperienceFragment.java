/*
 * Shows the developer tools screen. Its three buttons share one DevToolsClickListener, which tells
 * them apart by view id.
 */
package com.velnenor.ui.debug;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixvara.keyboard.emoji.R;

import net.evendanan.pushingpixels.TitleHelper;

/**
 * Developer tools: dump the memory (MemDumpTask), share the dump, show the app's log lines
 * (LogListFragment).
 */
public final class DeeperExperienceFragment extends Fragment
{
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View root = inflater.inflate(R.layout.screens_dev_tools, container, false);
        DevToolsClickListener listener = new DevToolsClickListener(this);
        root.findViewById(R.id.dev_mem_dump).setOnClickListener(listener);
        root.findViewById(R.id.dev_share_mem_file).setOnClickListener(listener);
        root.findViewById(R.id.dev_show_log).setOnClickListener(listener);
        return root;
    }

    @Override
    public final void onStart()
    {
        super.onStart();
        // The title is set in onStart, so it is applied again every time this fragment starts, not
        // only when its view is created.
        TitleHelper.setTitle(this, "Developer tools");
    }
}
