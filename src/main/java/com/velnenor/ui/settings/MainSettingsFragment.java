/*
 * Drives the main settings screen. onViewStateRestored finds the rows, fills the slideshow image
 * list, wires click listeners that push sub-screens, registers a local receiver and may open a
 * notification announcement from the arguments. Order matters: onStart and onResume use the views
 * and pager set up there, and onResume builds the slideshow adapter, page transformer and a Timer
 * that fires the advance task. onStop cancels that Timer and onDestroyView unregisters the
 * receiver. Static fields hold the slide position, host activity, latest instance and the
 * announcement flag, so every instance shares them.
 */
package com.velnenor.ui.settings;

import android.content.Context;
import android.content.IntentFilter;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velnenor.adapters.SlidingImagesAdapter;
import com.velnenor.model.AlertAnnouncement;
import com.velnenor.addons.AddOnImpl;
import com.velnenor.theme.KeyboardThemeFactory;
import com.velnenor.pushnotification.MyFirebaseMessagingService;
import com.velnenor.ui.settings.setup.SetupChecker;
import com.velnenor.utils.NetworkChecker;
import com.ixvara.keyboard.emoji.R;

import net.evendanan.pushingpixels.FragmentNavigationActivity;
import net.evendanan.pushingpixels.TitleHelper;

import java.util.ArrayList;
import java.util.Timer;

public final class MainSettingsFragment extends Fragment {
    /**
     * Static, so the current slide and slide count are shared across instances; slideCount is the
     * image list size set in each onResume, 8 with the list built in onViewStateRestored.
     */
    static int slideIndex = 0;
    static int slideCount = 0;
    static MainSettingsActivity settingsActivity;
    static MainSettingsFragment instance;
    /**
     * Set once a notification announcement has been handled with a connection; newInstance clears
     * it, so view recreations after that skip the announcement.
     */
    static  boolean announcementShown = false;
    Bundle args;
    ArrayList<Integer> sliderImageIds = new ArrayList<Integer>();
    ViewPager pager;
    Runnable autoSlideTask;
    Handler autoSlideHandler;
    Timer autoSlideTimer;
    AlertAnnouncement announcement;
    EntryPoint launchSource;
    /**
     * Registered with each view and unregistered when that view is destroyed.
     */
    SettingsBroadcastReceiver notificationReceiver;

    /**
     * Left compound drawable of the not-configured notice, started in onStart; null when the
     * notice was hidden at the time onViewStateRestored ran.
     */
    private AnimationDrawable pointerAnimation = null;

    /**
     * Replaces whatever fills main_ui_content with the given fragment, tagged with name, and puts
     * the change on the back stack so Back returns here. Any exception from the transaction, such
     * as a commit after the state was saved, is printed and dropped.
     */
    public static void showFragment(FragmentNavigationActivity settingsActivity, Fragment fragment, String name) {

        try {
            settingsActivity.getSupportFragmentManager().beginTransaction()
                    .replace(R.id.main_ui_content, fragment, name)
                    .addToBackStack(null)
                    .commit();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * internalContext must be a MainSettingsActivity, or the cast throws ClassCastException. Each
     * call replaces the static activity and instance; the activity is cleared when the fragment is
     * destroyed.
     */
    public static MainSettingsFragment newInstance(Bundle args, Context internalContext) {
        settingsActivity = (MainSettingsActivity) internalContext;
        instance = new MainSettingsFragment();
        announcementShown = false;
        if (args != null)
            instance.setArguments(args);
        return instance;
    }

    /**
     * Starts the slideshow over: the advance after the last image shows the first one again.
     */
    static void resetSlideshow() {
        slideIndex = 0;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup parent,
            Bundle savedInstanceState) {
        return inflater.inflate(R.layout.main_fragment, parent, false);
    }

    @Override
    public final void onResume() {
        super.onResume();

        // pager and sliderImageIds are set in onViewStateRestored, which the fragment lifecycle
        // runs before onStart and onResume.
        pager.setPageTransformer(true, new FadePageTransformer(this));
        pager.setAdapter(new SlidingImagesAdapter(getActivity(), sliderImageIds));
        slideCount = sliderImageIds.size();
        // new Handler() binds to the looper of the calling thread, here the main thread, and
        // onStop removes autoSlideTask from it.
        autoSlideHandler = new Handler();
        autoSlideTask = new SlideshowAdvanceRunnable(this);
        // A cancelled Timer cannot be scheduled again, so each resume creates a new one; the last
        // is cancelled by onStop, or here after a pause without a stop.
        if (autoSlideTimer != null)
            autoSlideTimer.cancel();
        autoSlideTimer = new Timer();
        // First run after 3000 ms, then every 5000 ms: at 3 s, 8 s, 13 s and so on. TimerTask runs
        // on the Timer's own background thread, not the main thread.
        autoSlideTimer.schedule(new SlideshowPostTask(this), 3 * 1000, 5 * 1000);
    }

    @Override
    public final void onStart() {
        super.onStart();

        TitleHelper.setActivityTitle(this, getString(R.string.how_to_pointer_title));

        // The notice shows only while the keyboard setup is incomplete.
        final View view = getView().findViewById(R.id.not_configured_click_here);

        if (SetupChecker.isConfigured(getActivity().getApplicationContext())) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
        AddOnImpl keyboardTheme = KeyboardThemeFactory.getSelectedAddOn(getActivity().getApplicationContext());
        // Falls back to the default theme when none is selected.
        if (null == keyboardTheme)
            keyboardTheme = KeyboardThemeFactory.getDefaultAddOn(getActivity().getApplicationContext());
        keyboardTheme.getPreview();

        if (null != pointerAnimation)
            pointerAnimation.start();
    }

    @Override
    public final void onStop() {
        super.onStop();

        // The handler is non-null only after onResume, which also creates the Timer, so both exist
        // here.
        if (autoSlideHandler != null) {
            autoSlideHandler.removeCallbacks(autoSlideTask);
            autoSlideTimer.cancel();
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // the receiver registered with this view goes with it
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(notificationReceiver);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // the static field would keep the destroyed activity alive
        settingsActivity = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public final void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        // A view missing from main_fragment leaves its variable null, and the resulting exception
        // lands in the catch below, skipping every later step.
        TextView notConfiguredView = (TextView) getView().findViewById(R.id.not_configured_click_here);
        TextView themeSelectorView = (TextView) getView().findViewById(R.id.open_theme_settings_view);
        TextView languageSelectorView = (TextView) getView().findViewById(R.id.emoji_language_keyboard_setting);
        TextView stickerListView = (TextView) getView().findViewById(R.id.emoji_stickers_keyboard_view);
        try {
            // If the left compound drawable is not an AnimationDrawable, the cast throws and the
            // catch skips pager setup, the image list, the receiver and all listeners.
            pointerAnimation = (notConfiguredView.getVisibility() == View.VISIBLE ? (AnimationDrawable) notConfiguredView.getCompoundDrawables()[0] : null);
            pager = (ViewPager) getView().findViewById(R.id.mPager);
            // a recreated view starts the list afresh
            sliderImageIds.clear();
            // Eight slides in display order; onResume reads the count from this list.
            sliderImageIds.add(R.drawable.smily);
            sliderImageIds.add(R.drawable.slider_im1);
            sliderImageIds.add(R.drawable.slider_im2);
            sliderImageIds.add(R.drawable.slider_im3);
            sliderImageIds.add(R.drawable.emojicon);
            sliderImageIds.add(R.drawable.slider_image_2);
            sliderImageIds.add(R.drawable.slider_im5);
            sliderImageIds.add(R.drawable.slider_im6);

            // A new receiver for each view, matching the unregister in onDestroyView.
            notificationReceiver = new SettingsBroadcastReceiver(this);
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(notificationReceiver, new IntentFilter(MyFirebaseMessagingService.NOTIFICATION_ACTION));

            notConfiguredView.setOnClickListener(new ExpandedItemClickListener(this));

            themeSelectorView.setOnClickListener(new ThemeSelectorClickListener(this));

            languageSelectorView.setOnClickListener(new KeyboardThemeSelectorClickListener(this));

            stickerListView.setOnClickListener(new StickersClickListener(this));

            //show announcement if present
            if(announcementShown)
            {
                // The announcement was already handled since the last newInstance, for example
                // when the view is recreated after rotation.
                return;
            }

            args = getArguments();
            if(args == null)
            {
                return;
            }
            if (args != null) {
                // A missing key gives null, which matches no EntryPoint case; a value of another
                // type throws ClassCastException.
                launchSource = (EntryPoint) args.get("notification");
                if(launchSource == EntryPoint.COMINGFROMNOTIFICATION) {

                    //check internet connection before show web view
                    if (new NetworkChecker(getActivity()).isConnected()) {
                        //to show announcement page
                        announcement = (AlertAnnouncement) args.get("alertAnnouncementDataArray");

                        // A missing announcement throws NullPointerException here, caught by the
                        // outer catch. This check and the next are independent: with type "0", an
                        // empty message and a URL, both fragments are pushed, with the web view on
                        // top.
                        if (!TextUtils.isEmpty(announcement.type) && announcement.type.equals("0")) {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("alertAnnouncementDataArray", announcement);
                            NotificationFragment newFragment = new NotificationFragment();
                            newFragment.setArguments(bundle);
                            showFragment((FragmentNavigationActivity) getActivity(), newFragment, NotificationFragment.class.getName());
                        }
                        // An announcement with a URL but no message opens that URL in
                        // WebViewFragment, titled with the announcement title.
                        if (TextUtils.isEmpty(announcement.message) && !TextUtils.isEmpty(announcement.url)) {
                            try {
                                Bundle webViewBundle = new Bundle();
                                webViewBundle.putString("title", announcement.title);
                                webViewBundle.putString("url", announcement.url);
                                WebViewFragment fragment = WebViewFragment.newInstance(webViewBundle);
                                showFragment((FragmentNavigationActivity) getActivity(), fragment, WebViewFragment.class.getName());

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // Set only when the network check passed, whether or not a fragment was
                        // shown. Without a connection it stays false, so a later view restoration
                        // tries again.
                        announcementShown = true;
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
