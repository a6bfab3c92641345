/*
 * Writes a memory dump in the background through MemoryDumper.dump() and reports the outcome in a
 * toast once the task finishes. On success the dump file is stored as the share button's tag, and
 * the button is enabled only if the file exists as a regular file.
 */
package com.velnenor.ui.debug;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import com.ixvara.keyboard.emoji.R;

import java.io.File;
import java.io.IOException;

final class MemDumpTask extends FragmentTask {
    final DeeperExperienceFragment fragment;

    MemDumpTask(DeeperExperienceFragment fragment, DeeperExperienceFragment owner) {
        super(owner);
        this.fragment=fragment;
    }

    @Override
    protected final Object runInBackground() throws IOException {
        return MemoryDumper.dump();
    }

    @Override
    protected final void onResult(Object obj, Exception failure) {
        File memDumpFile = (File) obj;
        Activity activity=fragment.getActivity();
        // If the fragment has lost its activity or its view by the time the result arrives,
        // nothing is shown or changed.
        if (activity != null) {
            View fragmentView = fragment.getView();
            if (fragmentView != null) {
                if (failure != null) {
                    Toast.makeText(activity.getApplicationContext(), fragment.getString(R.string.failed_to_create_mem_dump, failure.getMessage()), Toast.LENGTH_LONG).show();
                    return;
                }
                Toast.makeText(activity.getApplicationContext(), fragment.getString(R.string.created_mem_dump_file, memDumpFile.getAbsolutePath()), Toast.LENGTH_LONG).show();
                View shareButton = fragmentView.findViewById(R.id.dev_share_mem_file);
                shareButton.setTag(memDumpFile);
                shareButton.setEnabled(memDumpFile.exists() && memDumpFile.isFile());
            }
        }
    }
}
