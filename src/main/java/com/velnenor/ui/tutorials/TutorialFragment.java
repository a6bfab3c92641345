/*
 * Builds a tutorial screen from an int array of string resource ids in the fragment's arguments,
 * with one text row per id in array order. createArguments supplies the enable, select and use
 * steps. The fragment needs those arguments, or the same key, before its view is created.
 */
package com.velnenor.ui.tutorials;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvara.keyboard.emoji.R;

/**
 * The tutorial the keyboard's tutorial button opens: how to enable, select and use the keyboard,
 * one paragraph per step given in the arguments.
 */
public final class TutorialFragment extends Fragment {
    static final String STEPS = "tutorial_steps";

    public static Bundle createArguments() {
        Bundle args = new Bundle();
        args.putIntArray(STEPS, new int[] {R.string.app_tutorial_enable, R.string.app_tutorial_select, R.string.app_tutorial_use});
        return args;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.app_tutorial, container, false);
        LinearLayout steps = (LinearLayout) view.findViewById(R.id.app_tutorial_steps);
        // If no arguments were set, getArguments() is null and this line throws. Rows appear in
        // array order, for example enable, then select, then use.
        for (int step : getArguments().getIntArray(STEPS)) {
            // Inflated with steps as the parent but not attached, so it gets LinearLayout layout
            // params. addView then attaches it.
            TextView text = (TextView) inflater.inflate(R.layout.app_tutorial_step, steps, false);
            text.setText(step);
            steps.addView(text);
        }
        return view;
    }

    @Override
    public final void onStart() {
        super.onStart();
        getActivity().setTitle(R.string.app_tutorial_title);
    }
}
