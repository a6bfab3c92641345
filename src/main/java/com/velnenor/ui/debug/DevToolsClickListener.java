/*
 * Handles the developer tools' buttons by view id. The dump button starts a MemDumpTask. The share
 * button sends the dump file kept in its tag through a chooser. The log button opens
 * LogListFragment when the activity is a FragmentLauncher. Any other id does nothing.
 */
package com.velnenor.ui.debug;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.ixvara.keyboard.emoji.R;
import com.velnenor.MediaContentProvider;

import java.io.File;

/**
 * The developer tools' buttons.
 */
final class DevToolsClickListener implements View.OnClickListener
{
    final DeeperExperienceFragment fragment;

    DevToolsClickListener(DeeperExperienceFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v)
    {
        FragmentActivity activity = fragment.getActivity();
        int id = v.getId();
        if (id == R.id.dev_mem_dump)
        {
            new MemDumpTask(fragment, fragment).execute();
        }
        else if (id == R.id.dev_share_mem_file)
        {
            // MemDumpTask left the dump file as the button's tag
            File file = (File) v.getTag();
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("application/octet-stream");
            // MediaContentProvider serves the file to the receiver
            share.putExtra(Intent.EXTRA_STREAM, MediaContentProvider.uriFor(file.getName()));
            // Lets the app chosen in the chooser read the content URI without holding its own
            // permission on the provider.
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            share.putExtra(Intent.EXTRA_SUBJECT, file.getName());
            activity.startActivity(Intent.createChooser(share, "Share the memory dump"));
        }
        else if (id == R.id.dev_show_log && activity instanceof net.evendanan.pushingpixels.FragmentLauncher)
        {
            ((net.evendanan.pushingpixels.FragmentLauncher) activity).openFragment(new LogListFragment(), net.evendanan.pushingpixels.TransitionExperience.DeeperExperience, null);
        }
    }
}
