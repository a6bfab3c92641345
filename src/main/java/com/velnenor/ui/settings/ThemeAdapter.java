/*
 * Binds each keyboard theme to a grid cell and handles taps. The adapter is its own click listener
 * for both the cell and its preview image: it tells them apart by view id and reads the theme from
 * the view's tag. A cell tap stores the theme id in the default shared preferences and marks it
 * selected in ThemeSelectorFragment, while an image tap shows a full-screen screenshot popup. The
 * adapter shares selectedTheme, applyStatusView and themeImageIds with the fragment that created
 * it.
 */
package com.velnenor.ui.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.velnenor.addons.AddOn;
import com.velnenor.addons.DrawableAddOn;
import com.velnenor.addons.PackageAddOn;
import com.ixvara.keyboard.emoji.R;

import net.evendanan.pushingpixels.Banner;

final class ThemeAdapter extends ArrayAdapter<AddOn>
        implements View.OnClickListener
{

    final ThemeSelectorFragment fragment;

    public ThemeAdapter(ThemeSelectorFragment themeSelectorFragment, Context context, AddOn[] values)
    {
        super(context, R.layout.addon_theme_items, values);
        fragment = themeSelectorFragment;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent)
    {
        AddOn addOn = getItem(position);
        if (convertView == null)
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.addon_theme_items, parent, false);
        // The tag lets onClick recover the theme for this cell. It is set on every bind because
        // recycled views carry the previous theme.
        convertView.setTag(addOn);
        convertView.setOnClickListener(this);

        ((TextView) convertView.findViewById(R.id.addon_title)).setText(addOn.getName());
        // Overwritten on every bind, so the fragment field ends up pointing at the status icon of
        // the most recently bound cell.
        fragment.applyStatusView = ((ImageView) convertView.findViewById(R.id.applyStatus));

        // With no selected theme the icon keeps whatever visibility the view already had,
        // including a recycled view's.
        if (null != fragment.selectedTheme)
        {
            if (addOn.getId().equals(fragment.selectedTheme.getId()))
                fragment.applyStatusView.setVisibility(View.VISIBLE);
            else
                fragment.applyStatusView.setVisibility(View.GONE);
        }

        // The icon comes from the add-on itself when it is a PackageAddOn, otherwise from its
        // package's app icon. An unknown package leaves it null.
        Drawable icon = null;

        if (addOn instanceof PackageAddOn)
            icon = ((PackageAddOn) addOn).getIcon();

        if (null == icon)
        {
            try
            {
                PackageManager pm = getContext().getPackageManager();
                PackageInfo pi = pm.getPackageInfo(addOn.getPackageName(), 0);
                icon = pi.applicationInfo.loadIcon(pm);
            } catch (PackageManager.NameNotFoundException e)
            {
            }
        }

        ((ImageView) convertView.findViewById(R.id.addon_image)).setImageResource(fragment.themeImageIds[position]);
        // A tap on the image opens the theme's screenshot; onClick reads the theme from its tag.
        convertView.findViewById(R.id.addon_image).setTag(addOn);
        convertView.findViewById(R.id.addon_image).setOnClickListener(this);

        return convertView;
    }

    @Override
    public final void onClick(View v) {


        // Cell taps arrive with the inflated row view, matched here by its addon_theme_layout id.
        if (v.getId() == R.id.addon_theme_layout)
        {
            AddOn addOn = (AddOn) v.getTag();
            fragment.selectedTheme = addOn;
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(fragment.getActivity());
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString
                    (
                            fragment.getActivity().getString(R.string.settings_key_keyboard_theme_key),
                            addOn.getId()
                    );
            // commit writes to storage before returning, so the choice is saved by the time the
            // grid redraws.
            editor.commit();
            ImageView imageView = (ImageView) v.findViewById(R.id.applyStatus);
            /* Once enabled we wont disable*/
            if (!imageView.isShown())
                imageView.setVisibility(View.VISIBLE);
            // Rebinding every visible cell makes getView show the mark on the new theme and hide
            // it on the others, because selectedTheme was updated above.
            notifyDataSetChanged();

        }
        else if (v.getId() == R.id.addon_image)
        {
            AddOn addOn = (AddOn) v.getTag();

            // Prefers the add-on's own screenshot and falls back to the preview already in the
            // tapped ImageView. With neither, nothing is shown.
            Drawable theme = addOn instanceof DrawableAddOn ? ((DrawableAddOn) addOn).getScreenshot() : null;
            if (null == theme) theme = ((ImageView) v).getDrawable();
            if (null != theme)
            {
                LayoutInflater inflater = LayoutInflater.from(getContext());
                ViewGroup themeInfoView = (ViewGroup) inflater.inflate(R.layout.addon_screenshot, null);

                final PopupWindow popupWindow = new PopupWindow(getContext());
                popupWindow.setContentView(themeInfoView);
                DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
                // Sized to the full display in pixels and shown centred, so the popup covers the
                // screen.
                popupWindow.setWidth(metrics.widthPixels);
                popupWindow.setHeight(metrics.heightPixels);
                popupWindow.setAnimationStyle(R.style.AddonScreenshotPopupAnimation);

                //you can bind the events you wish to handle now.
                themeInfoView.findViewById(R.id.addon_screenshot_close).setOnClickListener(new ScreenshotCloseListener(this, popupWindow));

                Banner themeBanner = (Banner) themeInfoView.findViewById(R.id.addon_screenshot);
                themeBanner.setImageDrawable(theme);
                popupWindow.showAtLocation(v, Gravity.CENTER, 0, 0);
            }
        }
    }
}
