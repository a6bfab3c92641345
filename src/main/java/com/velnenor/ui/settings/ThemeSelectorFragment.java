/*
 * Shows every available keyboard theme in a grid and lets the user pick one. onCreateView loads
 * the themes and the currently selected one, then hands both to a ThemeAdapter. The adapter reads
 * selectedTheme, writes applyStatusView and looks up preview images in themeImageIds by grid
 * position. Choosing a theme through the adapter updates selectedTheme here and persists its id in
 * shared preferences, so this fragment holds the selection state while the grid is showing.
 */
package com.velnenor.ui.settings;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import com.velnenor.addons.AddOn;
import com.velnenor.addons.AddOnImpl;
import com.velnenor.data.AddOnRepository;
import com.velnenor.theme.KeyboardThemeFactory;
import com.ixvara.keyboard.emoji.R;

import java.util.ArrayList;

public final class ThemeSelectorFragment extends Fragment
{
    /**
     * Static, so one repository is shared by every instance of this fragment.
     */
    private static final AddOnRepository themeHelper = new AddOnRepository();
    /**
     * The theme whose check mark is shown, and ThemeAdapter replaces it on a cell tap. When it is
     * null, the adapter leaves the marks as the layout or recycling left them.
     */
    AddOn selectedTheme;
    /**
     * Status icon of the most recently bound grid cell, set by ThemeAdapter.getView; it does not
     * track the selected cell.
     */
    ImageView applyStatusView;
    /**
     * Preview images are indexed by grid position, so entry n must match the n-th theme from
     * KeyboardThemeFactory.getAllThemes. The array has 107 entries, so a 108th theme at position 107
     * would throw ArrayIndexOutOfBoundsException.
     */
    int[] themeImageIds = {R.drawable.plain_dark_theme,
            R.drawable.ganesh_chaturthi_theme,
            R.drawable.lord_ganesh_theme,
            R.drawable.event_pre_3,
            R.drawable.event_pre_4,
            R.drawable.event_pre_5,
            R.drawable.event_pre_6,
            R.drawable.event_pre_7,
            R.drawable.event_pre_8,
            R.drawable.event_pre_9,
            R.drawable.event_pre_10,
            R.drawable.event_pre_1,
            R.drawable.event_pre_2,
            R.drawable.god_theme,
            R.drawable.ani_pre_1,
            R.drawable.ani_pre_2,
            R.drawable.ani_pre_3,
            R.drawable.ani_pre_4,
            R.drawable.ani_pre_5,
            R.drawable.ani_pre_6,
            R.drawable.ani_pre_7,
            R.drawable.ani_pre_8,
            R.drawable.ani_pre_9,
            R.drawable.ani_pre_10,
            R.drawable.design_pre_1,
            R.drawable.design_pre_2,
            R.drawable.design_pre_3,
            R.drawable.design_pre_4,
            R.drawable.design_pre_5,
            R.drawable.design_pre_6,
            R.drawable.design_pre_7,
            R.drawable.nature_theme,
            R.drawable.art_theme,
            R.drawable.nature1_theme,
            R.drawable.nature2_theme,
            R.drawable.art2_theme,
            R.drawable.space1_theme,
            R.drawable.space2_theme,
            R.drawable.world_theme,
            R.drawable.auto_pre_1,
            R.drawable.auto_pre_2,
            R.drawable.auto_pre_3,
            R.drawable.auto_pre_4,
            R.drawable.auto_pre_5,
            R.drawable.auto_pre_6,
            R.drawable.auto_pre_7,
            R.drawable.auto_pre_8,
            R.drawable.auto_pre_9,
            R.drawable.auto_pre_10,
            R.drawable.auto_pre_11,
            R.drawable.bolly_pre_1,
            R.drawable.bolly_pre_2,
            R.drawable.bolly_pre_3,
            R.drawable.bolly_pre_4,
            R.drawable.bolly_pre_5,
            R.drawable.bolly_pre_6,
            R.drawable.bolly_pre_7,
            R.drawable.bolly_pre_8,
            R.drawable.bolly_pre_9,
            R.drawable.bolly_pre_10,
            R.drawable.bolly_pre_11,
            R.drawable.cartoon_pre_1,
            R.drawable.cartoon_pre_2,
            R.drawable.cartoon_pre_3,
            R.drawable.cartoon_pre_4,
            R.drawable.cartoon_pre_5,
            R.drawable.cartoon_pre_6,
            R.drawable.cartoon_pre_7,
            R.drawable.cartoon_pre_8,
            R.drawable.cartoon_pre_9,
            R.drawable.cartoon_pre_10,
            R.drawable.cartoon_pre_11,
            R.drawable.food_pre_1,
            R.drawable.food_pre_2,
            R.drawable.food_pre_3,
            R.drawable.food_pre_4,
            R.drawable.food_pre_5,
            R.drawable.food_pre_6,
            R.drawable.food_pre_7,
            R.drawable.life_pre_1,
            R.drawable.life_pre_2,
            R.drawable.life_pre_3,
            R.drawable.life_pre_4,
            R.drawable.life_pre_5,
            R.drawable.sports_pre_1,
            R.drawable.sports_pre_2,
            R.drawable.sports_pre_3,
            R.drawable.sports_pre_4,
            R.drawable.sports_pre_5,
            R.drawable.sports_pre_6,
            R.drawable.sports_pre_7,
            R.drawable.sports_pre_8,
            R.drawable.sports_pre_9,
            R.drawable.sports_pre_10,
            R.drawable.travel_pre_1,
            R.drawable.travel_pre_2,
            R.drawable.travel_pre_3,
            R.drawable.travel_pre_4,
            R.drawable.travel_pre_5,
            R.drawable.travel_pre_6,
            R.drawable.travel_pre_7,
            R.drawable.sandy_brown_theme,
            R.drawable.afro_theme,
            R.drawable.lean_dark_theme,
            R.drawable.plain_light_theme,
            R.drawable.simple_black_glow_theme,
            R.drawable.lean_dark2_theme};

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflated without attaching; the fragment manager adds the returned root to the
        // container.
        final View root = inflater.inflate(R.layout.fragment_keyboard_theme_selector, container, false);
        // then loading all themes
        ArrayList<AddOnImpl> availableThemes = KeyboardThemeFactory.getAllThemes(getActivity());
        // Read each time the view is created, so a theme chosen elsewhere is marked when the grid
        // is shown again.
        selectedTheme = KeyboardThemeFactory.getSelectedAddOn(getActivity());
        // Copying into an array of exactly the list's size keeps list order, so grid position n is
        // the n-th theme and uses themeImageIds[n]. For example, 3 themes fill an array of 3 and
        // use the first three images.
        final AddOn[] themes = new AddOn[availableThemes.size()];
        availableThemes.toArray(themes);
        // The adapter keeps this fragment so it can share selection state and preview images with
        // it.
        ThemeAdapter adapter = new ThemeAdapter(this, getContext(), themes);
        // The layout names its GridView listView; the cast fails if that view is of another type.
        GridView listView = (GridView) root.findViewById(R.id.listView);
        listView.setAdapter(adapter);
        return root;
    }
}
