/*
 * Drawer toggle that swaps the action bar title. While the drawer is open the title is
 * defaultTitle, and when it closes it is the activity's title. Both are wrapped in a white font
 * tag and parsed with Html.fromHtml.
 */
package com.velnenor.ui.settings;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.text.Html;
import android.view.View;

import com.ixvara.keyboard.emoji.R;

final class SettingsDrawerToggle extends android.support.v4.app.ActionBarDrawerToggle {
  final MainSettingsActivity activity;

  SettingsDrawerToggle(MainSettingsActivity activity, Activity hostActivity, DrawerLayout drawerLayout) {
    super(hostActivity, drawerLayout, R.drawable.ic_drawer);
    this.activity = activity;
  }

  @Override
  public final void onDrawerClosed(View view) {
    activity.getSupportActionBar().setTitle(Html.fromHtml("<font color=\"#FFFFFF\">" + activity.title + "</font>"));
    // Invalidating the options menu makes the activity rebuild it to match the drawer state.
    android.support.v4.app.ActivityCompat.invalidateOptionsMenu(activity);
  }

  @Override
  public final void onDrawerOpened(View drawerView) {
    activity.getSupportActionBar().setTitle(Html.fromHtml("<font color=\"#FFFFFF\">" + activity.defaultTitle + "</font>"));

    android.support.v4.app.ActivityCompat.invalidateOptionsMenu(activity);
  }
}
