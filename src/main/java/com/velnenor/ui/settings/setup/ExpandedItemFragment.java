package com.velnenor.ui.settings.setup;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import com.ixvara.keyboard.emoji.R;

import net.evendanan.pushingpixels.ExpandingFragment;
import net.evendanan.pushingpixels.FragmentHelper;

/**
 * The setup screen the main screen's prompt opens: one button per step, enabling the keyboard in
 * the system's keyboard settings, then selecting it in the input method picker. It grows from the
 * tapped prompt.
 */
public final class ExpandedItemFragment extends Fragment implements ExpandingFragment {

    @Override
    public final void setOrigin(float posX, float posY, float diffX, float diffY) {
        FragmentHelper.setOrigin(this, posX, posY, diffX, diffY);
    }

    @Override
    public final Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        return FragmentHelper.onCreateAnimation(this, transit, enter, nextAnim);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.app_setup, container, false);
        view.findViewById(R.id.app_setup_enable).setOnClickListener(new SetupStepClickListener(this, false));
        view.findViewById(R.id.app_setup_select).setOnClickListener(new SetupStepClickListener(this, true));
        return view;
    }

    @Override
    public final void onStart() {
        super.onStart();
        getActivity().setTitle(R.string.app_setup_title);
        // Checked on every start, so coming back from the system's screens shows the new state.
        getView().findViewById(R.id.app_setup_done).setVisibility(
                SetupChecker.isConfigured(getActivity().getApplicationContext()) ? View.VISIBLE : View.GONE);
    }
}
