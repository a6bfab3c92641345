/*
 * Two-tab picker for stickers and GIFs. onCreateView inflates the layout, adds one clickable label
 * per entry of tabNames into topLayout, and calls setupPager to build two StickersPanel pages.
 * Both pages share one NotesPopup and the header and preview views. selectedTab is the shared
 * selection state: TabClickListener, StickersPageChangeListener and ToggleClickListener each clear
 * the old label and mark the new one. stickersSelected is static, so every instance sees the same
 * value.
 */
package com.velnenor.ui.settings;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvara.keyboard.emoji.R;
import com.ixvara.keyboard.stickersemojiutils.NotesPopup;
import com.ixvara.keyboard.stickersemojiutils.StickerPagerAdapter;
import com.ixvara.keyboard.stickersemojiutils.StickersPanel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class StickersFragment extends Fragment {
  /**
   * This holds the two panel pages. Page i lines up with tabNames[i].
   */
  ViewPager pager;
  /**
   * The row that holds the tab labels. ToggleClickListener makes it visible again.
   */
  LinearLayout topLayout;
  /**
   * The preview strip. When it is visible, StickersPageChangeListener writes the category caption
   * into previewText.
   */
  LinearLayout previewLayout;
  /**
   * Scratch reference to the label most recently built in the tab loop.
   */
  TextView tabLabel;
  List<TextView> tabLabels;
  List<LinearLayout> tabLayouts;
  String[] tabNames;
  /**
   * Nothing shown assigns this. onDetach only clears it.
   */
  private ViewCallback callback;
  /**
   * This starts false, and every back-button press in ToggleClickListener flips it.
   */
  public static boolean stickersSelected = false;
  ImageView backButton;
  TextView previewText;
  /**
   * -1 means no tab has been chosen. Otherwise it is the index into tabLabels of the marked label.
   */
  int selectedTab;
  /**
   * Static list of the shown categories' names, filled by StickerPageListener and GifPageListener
   * and read by StickersPageChangeListener. Pager positions index into it directly.
   */
  public static List<String> categories = new ArrayList<String>();
  /**
   * This is passed to both panels in setupPager.
   */
  boolean enabled;
  public StickersFragment() {
    super();
    // The order here must match the panel order in setupPager, because label i selects pager page
    // i.
    tabNames = new String[] { "STICKERS", "GIF" };
    selectedTab = -1;
    enabled = true;
  }

  public final void onAttach(Context context) {
    super.onAttach(context);
    return;
  }

  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }
  
  /**
   * Each call builds new panels and a new adapter and replaces the pager's adapter.
   * ToggleClickListener calls it again on every back press. The views it uses must already be
   * found, so onCreateView calls it only after the lookups.
   */
  final void setupPager() {
	  NotesPopup notesPopup  = new NotesPopup();
      // This panel gets an extra true argument, which is the only difference between the two
      // constructor calls.
      final StickersPanel stickers = new StickersPanel(getContext(), notesPopup,true, pager, enabled, topLayout, previewLayout, previewText);

      final StickersPanel gifs = new StickersPanel(getContext(), notesPopup, pager, enabled, topLayout, previewLayout, previewText);
      
      List<StickersPanel> panels = Arrays.asList(new StickersPanel[] {
               stickers, gifs });

      StickerPagerAdapter adapter = new StickerPagerAdapter(panels);
      pager.setAdapter(adapter);
      
      
  }

  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_stickers_view, container, false);
    this.pager = (ViewPager)view.findViewById(R.id.stickers_pager);

    this.topLayout = (LinearLayout)view.findViewById(R.id.topView);
    this.previewLayout = (LinearLayout)view.findViewById(R.id.topView2);

    this.backButton = (ImageView)view.findViewById(R.id.backToMain);
    this.tabLabels = new ArrayList<TextView>(this.tabNames.length);
    this.tabLayouts = new ArrayList<LinearLayout>(this.tabNames.length);
    this.previewText = (TextView)view.findViewById(R.id.preViewText);

    for (int i = 0; i < this.tabNames.length; i++) {
      // The weight uses integer division: with two names, 2 / 2 = 1, so each tab gets weight 1 and
      // both tabs are equal width.
      LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, tabNames.length / 2);
      LinearLayout layout = new android.widget.LinearLayout(getContext());
      layout.setGravity(Gravity.CENTER);
      layout.setLayoutParams(param);
      this.tabLabel = new TextView(getContext());
      this.tabLabel.setText(this.tabNames[i]);
      this.tabLabel.setClickable(true);
      this.tabLabel.setFocusable(true);
      // The selector colours a label according to its selected state, which is toggled through
      // setSelected.
      ColorStateList list = getResources().getColorStateList(R.color.text_selector);
      this.tabLabel.setTextColor(list);
      layout.addView(this.tabLabel);
      this.tabLabels.add(this.tabLabel);
      this.topLayout.addView(layout);
      this.tabLayouts.add(layout);
    }


    setupPager();
      
    // The default selection applies only while selectedTab is still -1; a recreated view shows
    // the tab chosen before.
    if (this.selectedTab == -1) {
      selectedTab = 0;
    }
    tabLabels.get(selectedTab).setSelected(true);
    // The page listener is attached only after this line, so this first selection does not reach
    // StickersPageChangeListener.
    pager.setCurrentItem(selectedTab);

    pager.setOnPageChangeListener(new StickersPageChangeListener(this));
    for (int i = 0; i < this.tabLabels.size(); i++) {
      // Each listener captures its own index i, so a tapped label always selects its own page.
      this.tabLabels.get(i).setOnClickListener(new TabClickListener(this, i));
    }

    // The back button goes through ToggleClickListener, which rebuilds the pager and alternates
    // between tabs.
    this.backButton.setOnClickListener(new ToggleClickListener(this));
	return view;
      
  }

  public final void onDetach() {
    super.onDetach();
    // The callback is dropped on detach so the detached fragment holds no reference to it.
    callback = null;
  }
 }
