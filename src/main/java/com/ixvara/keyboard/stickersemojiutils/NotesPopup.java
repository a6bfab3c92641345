package com.ixvara.keyboard.stickersemojiutils;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixvara.keyboard.emoji.R;
import com.ixvara.keyboard.stickersemojiutils.emoji.DefaultEmojis;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The popup over the keyboard: emoji (top tabs and pager), GIFs, emoji art and stickers (bottom
 * tabs and pager), quick notes and send-location. The keyboard (VelneNor.showEmojiPopup) sets its
 * callbacks and listeners, then shows it.
 */
public final class NotesPopup extends PopupWindow {
   Context context;
   View anchor;
   /**
    * The popup's root view; the notes page attaches its delete dialog to this view's window.
    */
   View rootView;
   View mainPanel;
   View notesPanel;
   View contentLayout;
   View quickNotesButton;
   /**
    * stickerBackButton goes back to the sticker folders, gifBackButton to the GIF folders;
    * lettersButton (the "ABC" bar) is shown in their place otherwise.
    */
   ImageButton stickerBackButton;
   ImageButton gifBackButton;
   ImageButton lettersButton;
   ViewPager topPager;
   ViewPager bottomPager;
   StickerPagerAdapter pagerAdapter;
   View[] topTabs;
   View[] bottomTabs;
   int topIndex = -1;
   int bottomIndex = -1;
   /**
    * True while the emoji and sticker pages are up, so the next notes toggle shows the notes.
    */
   boolean showingNotes = true;
   /**
    * Set while the bottom pager shows one folder's files instead of the three bottom pages.
    */
   boolean bottomPagerSuspended;

   public BackspaceAction backspaceAction;
   public LettersAction lettersAction;
   public NumbersAction numbersAction;
   public CloseAction closeAction;
   public SymbolsAction symbolsAction;
   public EmojiSelectListener emojiSelectListener;
   public StickerItemListener stickerItemListener;
   public StickerSelectListener stickerSelectListener;
   public ViewClickListener viewClickListener;
   public Refreshable refreshListener;

   /**
    * Holds no views: StickersFragment only hands it to its StickersPanels as their callback.
    */
   public NotesPopup() {
      super();
   }

   public NotesPopup(Context context, View anchor) {
      super(context);
      this.context = context;
      this.anchor = anchor;
      View root = LayoutInflater.from(context).inflate(R.layout.popup_window, null);
      rootView = root;
      setContentView(root);
      mainPanel = root.findViewById(R.id.popup_top_tabs);
      notesPanel = root.findViewById(R.id.easynotes_tab);
      contentLayout = root.findViewById(R.id.popup_content);
      quickNotesButton = root.findViewById(R.id.quickNotes);
      topPager = (ViewPager) root.findViewById(R.id.popup_top_pager);
      bottomPager = (ViewPager) root.findViewById(R.id.popup_bottom_pager);
      stickerBackButton = (ImageButton) root.findViewById(R.id.popup_sticker_back);
      gifBackButton = (ImageButton) root.findViewById(R.id.popup_gif_back);
      lettersButton = (ImageButton) root.findViewById(R.id.popup_letters);

      stickerBackButton.setOnClickListener(new StickerTabClickListener(this));
      gifBackButton.setOnClickListener(new FirstTabClickListener(this));
      lettersButton.setOnClickListener(new LettersClickListener(this));
      root.findViewById(R.id.popup_mode_three).setOnClickListener(new NumbersClickListener(this));
      root.findViewById(R.id.popup_close).setOnClickListener(new CloseClickListener(this));
      root.findViewById(R.id.popup_mode_two).setOnClickListener(new SymbolsClickListener(this));
      root.findViewById(R.id.popup_backspace).setOnTouchListener(new RepeatTouchListener(new BackspaceClickListener(this)));
      quickNotesButton.setOnClickListener(new NotesToggleClickListener(this));
      root.findViewById(R.id.popup_add_note).setOnClickListener(new QuickNotesLaunchListener(this));
      topPager.setOnPageChangeListener(new TopPageChangeListener(this));
      bottomPager.setOnPageChangeListener(new BottomPageChangeListener(this));

      String[] topLabels = new String[DefaultEmojis.CATEGORIES.length + 1];
      topLabels[0] = new String(Character.toChars(DefaultEmojis.RECENT_ICON));
      for (int i = 1; i < topLabels.length; i++) {
         topLabels[i] = DefaultEmojis.icon(i - 1).text;
      }
      topTabs = addTabs((LinearLayout) mainPanel, topLabels, false);
      bottomTabs = addTabs((LinearLayout) root.findViewById(R.id.popup_bottom_tabs),
            context.getResources().getStringArray(R.array.popup_bottom_tabs), true);

      // Touches outside the popup close it.
      setOutsideTouchable(true);
      setTouchInterceptor(new OutsideTouchFilter(new PopupDismissTouchListener(this)));

      // Opens on the recent page once something was picked, else on the first category.
      int first = RecentEmojis.getInstance(context).isEmpty() ? 1 : 0;
      topTabs[first].performClick();
   }

   private View[] addTabs(LinearLayout bar, String[] labels, boolean bottom) {
      View[] tabs = new View[labels.length];
      LayoutInflater inflater = LayoutInflater.from(context);
      for (int i = 0; i < labels.length; i++) {
         TextView tab = (TextView) inflater.inflate(R.layout.popup_tab, bar, false);
         tab.setText(labels[i]);
         if (bottom) {
            tab.setOnClickListener(new CategoryClickListener(this, i));
         } else {
            tab.setOnClickListener(new TopCategoryClickListener(this, i));
         }
         bar.addView(tab);
         tabs[i] = tab;
      }
      return tabs;
   }

   /**
    * Shows the popup over the anchor (the keyboard), as wide and as high as it.
    */
   public void show() {
      setWidth(anchor.getWidth() > 0 ? anchor.getWidth() : ViewGroup.LayoutParams.MATCH_PARENT);
      setHeight(anchor.getHeight() > 0 ? anchor.getHeight() : context.getResources().getDimensionPixelSize(R.dimen.popup_height));
      showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
   }

   /**
    * Top pages: the recent emoji, then one page per emoji category. Picks on a category page
    * also go to the recent page.
    */
   void showTopPager() {
      StickersEmojiPanel recent = new StickersEmojiPanel(context, this);
      List<StickersPanel> pages = new ArrayList<StickersPanel>();
      pages.add(recent);
      for (int i = 0; i < DefaultEmojis.CATEGORIES.length; i++) {
         pages.add(new StickersPanel(context, DefaultEmojis.CATEGORIES[i], recent, this));
      }
      pagerAdapter = new StickerPagerAdapter(pages);
      topPager.setAdapter(pagerAdapter);
   }

   /**
    * Bottom pages: 0 the GIF folders, 1 the emoji art, 2 the sticker folders. A folder tap shows
    * the back bar of its kind (gifBackButton for GIFs, stickerBackButton for stickers).
    */
   void prepareBottomPager() {
      Resources res = context.getResources();
      List<StickersPanel> pages = Arrays.asList(
            new StickersPanel(context, this, gifBackButton, stickerBackButton, lettersButton),
            new StickersPanel(context, this, res.getStringArray(R.array.popup_art_names), res.getStringArray(R.array.popup_art_texts)),
            new StickersPanel(context, this, stickerBackButton, gifBackButton, lettersButton, Boolean.TRUE));
      bottomPager.setAdapter(new StickerPagerAdapter(pages));
   }

   /**
    * Opens one folder's files as pages, one page per folder, at the tapped folder. stickers picks
    * the "stickers" assets (still images), else "gif".
    */
   void showStickerCategory(String[][] files, List<String> folders, int position, boolean stickers) {
      // Page moves among folders must not move the bottom tab highlight.
      bottomPagerSuspended = true;
      List<StickersPanel> pages = new ArrayList<StickersPanel>();
      for (int i = 0; i < files.length; i++) {
         pages.add(new StickersPanel(context, files[i], this, folders, i, stickers, false));
      }
      bottomPager.setAdapter(new StickerPagerAdapter(pages));
      bottomPager.setCurrentItem(position);
   }
}
