/*
 * Builds one keyboard page in rootView from one of several constructors: a notes grid read from
 * the database, folder listings scanned from the gif or stickers asset folders, a list of art
 * texts, an emoji grid, or the file grid of a single category. Each constructor inflates its own
 * layout, sets up an adapter and attaches a listener object that keeps this panel and reads its
 * fields, such as callback, notes and the folder arrays. The listing constructors fill their
 * folder fields in two steps: loadFolders or loadGifFolders first, then a helper that lists each
 * folder and records its thumbnail. GifPageListener and StickerPageListener later turn those
 * arrays into pager pages built with the single-category constructor.
 */
package com.ixvara.keyboard.stickersemojiutils;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velnenor.adapters.EmojiArtAdapter;
import com.velnenor.adapters.NotesAdapter;
import com.velnenor.db.NotificationDatabase;
import com.velnenor.model.Note;
import com.ixvara.keyboard.emoji.R;
import com.ixvara.keyboard.stickersemojiutils.emoji.DefaultEmojis;
import com.ixvara.keyboard.stickersemojiutils.emoji.Emojicon;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StickersPanel {

    /**
     * First file name of each folder, stored in folder order by listStickerFiles; loadFolders
     * sizes it to one slot per folder.
     */
    String[] folderThumbs;
    /**
     * Names of the folders under gifFolder; loadFolders replaces the list with a fixed-size view
     * of the asset listing, so it cannot grow or shrink afterwards.
     */
    List<String> folderList = new ArrayList<String>();
    /**
     * Set only by the emoji-grid constructor; EmojiPickListener skips it when null.
     */
    EmojiSelectionHandler emojiSelectionHandler;
    StickerAdapter gifAdapter;
    /**
     * Emojis shown by the emoji-grid constructor, either DefaultEmojis.DATA or a copy of the
     * caller's array.
     */
    Emojicon[] emojis;
    Context context;
    /**
     * The gif* fields are filled from this folder, while the folder* fields come from gifFolder
     * below.
     */
    String stickersFolder = "stickers";
    String gifFolder = "gif";
    /**
     * Names of the folders under stickersFolder; loadGifFolders replaces it with a fixed-size view
     * of the asset listing.
     */
    List<String> gifList = new ArrayList<String>();
    /**
     * Folder names with underscores turned into spaces, one per entry of gifList.
     */
    String[] gifDisplayNames;
    String[] gifThumbs;
    String[] folderDisplayNames;
    /**
     * The view each constructor inflates; its layout differs per constructor.
     */
    public View rootView;
    /**
     * Set only by the notes constructor.
     */
    public View parentView;
    /**
     * Next free slot in folderThumbs or gifThumbs; each listed folder uses one slot, so three
     * folders fill slots 0, 1 and 2 in order.
     */
    int thumbIndex = 0;
    /**
     * Starts as null.
     */
    Note selectedNote = null;
    TextView emptyView;
    /**
     * Adapter of the notes grid; DeleteConfirmListener notifies it after removing a note.
     */
    NotesAdapter notesAdapter;
    StickerAdapter stickersAdapter;
    RecyclerView stickersRecycler;
    RecyclerView emojiRecycler;
    /**
     * Loaded once by the notes constructor; NoteActionListener reads it at position minus one and
     * DeleteConfirmListener removes from it.
     */
    List<Note> notes;
    /**
     * One row per folder under gifFolder, holding that folder's file names; row i matches
     * folderList entry i.
     */
    String[][] folderFiles;
    /**
     * gifList is still empty when this initializer runs, so the array starts with no rows until
     * loadGifFolders replaces it.
     */
    String[][] gifFiles = new String[gifList.size()][10];
    /**
     * The popup whose listener fields the listener objects here read.
     */
    NotesPopup callback;
    private RecyclerView notesRecycler;

    /**
     * Notes page: loads every note from the database, shows them in a three-column staggered grid
     * and attaches the three note listeners.
     */
    public StickersPanel(Context context, View view, NotesPopup callback) {
        this.context = context;
        this.parentView = view;
        this.callback = callback;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootView = inflater.inflate(R.layout.activity_quick_notes, null);

        notesRecycler = (RecyclerView) rootView.findViewById(R.id.quickNotesRecycleview);
        emptyView = (TextView) rootView.findViewById(R.id.emptyTextView);
        NotificationDatabase db = new NotificationDatabase(context);
        // Read once here; later deletes edit this list in place instead of re-reading the table.
        notes = db.getNotes();
        notesAdapter = new NotesAdapter(context, notes);
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        notesRecycler.setLayoutManager(manager);
        notesRecycler.setAdapter(notesAdapter);
        // view is the host view; the delete prompt in NoteActionListener takes its window token
        // and context from it.
        notesAdapter.notesListener = new NoteActionListener(this, view, context);
        notesAdapter.actionListener = new PanelCallbackHolder(this, context);
        notesAdapter.sendLocationListener = new ViewClickDelegate(this);
    }

    /**
     * Pager listing of the folders under gifFolder, each tile showing the folder's first file; a
     * tap rebuilds vpPager through StickerPageListener.
     */
    public StickersPanel(Context context, NotesPopup callback, final ViewPager vpPager, final boolean art, LinearLayout linearLayout, LinearLayout gridLayout, TextView title) {
        this.context = context;
        try {
            // Must run before the loop below, which writes into the folderFiles and folderThumbs
            // arrays this call sizes; an IOException here is only printed.
            loadFolders(gifFolder);
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            // Each call also stores one thumbnail and advances thumbIndex, so folderThumbs follows
            // folderList order.
            for (int i = 0; i < folderList.size(); i++) {
                folderFiles[i] = listStickerFiles(gifFolder + "/" + folderList.get(i));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.callback = callback;
        rootView = inflater.inflate(R.layout.recycle_view, null);
        stickersRecycler = (RecyclerView) rootView.findViewById(R.id.stickersrecycleview);
        // A white background, as in the stickers pager listing; the tab listing below sets none.
        stickersRecycler.setBackgroundResource(R.color.white);
        stickersAdapter = new StickerAdapter(rootView.getContext(), folderThumbs, folderList, folderDisplayNames, -1, false);
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(rootView.getContext(), 3);
        stickersRecycler.setLayoutManager(mLayoutManager);
        // Pager listings use the adapter's listener field, while the tab listings use
        // selectionListener.
        stickersAdapter.listener = new StickerPageListener(this, linearLayout, gridLayout, title, art, vpPager);
        stickersRecycler.setAdapter(stickersAdapter);
    }

    /**
     * Same listing as the constructor above, but taps go to FirstTabListener. Argument order
     * matters: a tap hides stickerBackButton and lettersButton and shows gifBackButton.
     */
    public StickersPanel(Context context, NotesPopup callback, final ImageButton gifBackButton, final ImageButton stickerBackButton, final ImageButton lettersButton) {
        // The same loading steps as the pager listing above, so folderThumbs and folderFiles come
        // out the same.
        this.context = context;
        try {
            loadFolders(gifFolder);
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            for (int i = 0; i < folderList.size(); i++) {
                folderFiles[i] = listStickerFiles(gifFolder + "/" + folderList.get(i));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.callback = callback;
        rootView = inflater.inflate(R.layout.recycle_view, null);
        stickersRecycler = (RecyclerView) rootView.findViewById(R.id.stickersrecycleview);
        stickersAdapter = new StickerAdapter(rootView.getContext(), folderThumbs, folderList, folderDisplayNames, -1, false);
        final RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(rootView.getContext(), 3);
        stickersRecycler.setLayoutManager(mLayoutManager);
        stickersAdapter.selectionListener = new FirstTabListener(this, stickerBackButton, lettersButton, gifBackButton);
        stickersRecycler.setAdapter(stickersAdapter);
    }

    /**
     * Tab listing of the folders under stickersFolder; art goes to the adapter, and a tap reaches
     * GifTabListener, which hides gifBackButton and lettersButton and shows stickerBackButton.
     */
    public StickersPanel(Context context, NotesPopup callback, final ImageButton stickerBackButton, final ImageButton gifBackButton, final ImageButton lettersButton, final Boolean art) {
        this.context = context;
        try {
            // Sizes gifThumbs and gifFiles before the loop fills them; an IOException is only
            // printed.
            loadGifFolders(stickersFolder);
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            for (int i = 0; i < gifList.size(); i++) {
                // Each call also stores the folder's first file in gifThumbs and advances
                // thumbIndex.
                gifFiles[i] = listGifFiles(stickersFolder + "/" + gifList.get(i));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.callback = callback;
        rootView = inflater.inflate(R.layout.recycle_view, null);
        stickersRecycler = (RecyclerView) rootView.findViewById(R.id.stickersrecycleview);
        stickersAdapter = new StickerAdapter(rootView.getContext(), gifThumbs, gifList, gifDisplayNames, -1, art);
        final RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(rootView.getContext(), 3);
        stickersRecycler.setLayoutManager(mLayoutManager);
        stickersAdapter.selectionListener = new GifTabListener(this, gifBackButton, lettersButton, stickerBackButton);
        stickersRecycler.setAdapter(stickersAdapter);
    }

    /**
     * Pager listing of the folders under stickersFolder: art sets the adapter's flag, while bl
     * goes to GifPageListener and then to every page it builds, where it chooses the white
     * background.
     */
    public StickersPanel(Context context, NotesPopup callback, final Boolean art, final ViewPager vpPager, final boolean bl, LinearLayout linearLayout, LinearLayout gridLayout, TextView title) {
        this.context = context;
        this.callback = callback;
        try {
            loadGifFolders(stickersFolder);
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            for (int i = 0; i < gifList.size(); i++) {
                gifFiles[i] = listGifFiles(stickersFolder + "/" + gifList.get(i));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootView = inflater.inflate(R.layout.recycle_view, null);
        stickersRecycler = (RecyclerView) rootView.findViewById(R.id.stickersrecycleview);
        stickersRecycler.setBackgroundResource(R.color.white);
        stickersAdapter = new StickerAdapter(rootView.getContext(), gifThumbs, gifList, gifDisplayNames, -1, art);
        stickersRecycler.setLayoutManager(new GridLayoutManager(rootView.getContext(), 3));
        // A tap rebuilds vpPager through GifPageListener.
        stickersAdapter.listener = new GifPageListener(this, linearLayout, gridLayout, title, bl, vpPager);
        stickersRecycler.setAdapter(stickersAdapter);
    }

    /**
     * Single-column list built from artNames and artTexts. context is not stored here, so
     * this.context stays null.
     */
    public StickersPanel(Context context, NotesPopup callback, String artNames[], String artTexts[]) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.callback = callback;
        rootView = inflater.inflate(R.layout.recycle_view, null);
        stickersRecycler = (RecyclerView) rootView.findViewById(R.id.stickersrecycleview);
        // artNames and artTexts are handed to the adapter as given, one row per entry.
        EmojiArtAdapter artadapter = new EmojiArtAdapter(rootView.getContext(), artNames, artTexts);
        final RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(rootView.getContext(), 1);
        stickersRecycler.setLayoutManager(mLayoutManager);
        stickersRecycler.setAdapter(artadapter);
        // Picks are forwarded by StickerPickListener to callback.stickerSelectListener.
        artadapter.selectionListener = new StickerPickListener(this, callback);
    }

    /**
     * Emoji grid: with null data DefaultEmojis.DATA is shown, otherwise a new array holding data's
     * elements, so later changes to the caller's array do not alter the grid.
     */
    public StickersPanel(Context context, Emojicon[] data, EmojiSelectionHandler emojiSelectionHandler, NotesPopup callback) {
        // context is not stored, so this.context stays null here too.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.callback = callback;
        rootView = inflater.inflate(R.layout.emojicon_grid, null);

        this.emojiSelectionHandler = emojiSelectionHandler;

        GridView gridView = (GridView) rootView.findViewById(R.id.Emoji_GridView);

        emojis = data == null ? DefaultEmojis.DATA : Arrays.asList(data).toArray(new Emojicon[data.length]);

        StickerCategoryAdapter adapter = new StickerCategoryAdapter(rootView.getContext(), emojis);
        adapter.emojiListener = new EmojiPickListener(this);
        gridView.setAdapter(adapter);
    }

    /**
     * Page for a single category, built by the page listeners: emojis holds that category's file
     * names, categoryIndex its place in folderList and selected goes to the adapter, while art
     * only sets a white background.
     */
    public StickersPanel(Context context, String[] emojis, NotesPopup callback, List<String> folderList, int categoryIndex, boolean selected, boolean art) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.callback = callback;
        rootView = inflater.inflate(R.layout.recycle_view, null);
        emojiRecycler = (RecyclerView) rootView.findViewById(R.id.stickersrecycleview);
        if (art) {
            emojiRecycler.setBackgroundResource(R.color.white);
        }
        if (selected) {
            gifAdapter = new StickerAdapter(rootView.getContext(), emojis, folderList, null, categoryIndex, selected);
        } else {
            gifAdapter = new StickerAdapter(rootView.getContext(), emojis, folderList, null, categoryIndex, selected);
        }
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(rootView.getContext(), 3);
        emojiRecycler.setLayoutManager(mLayoutManager);
        // Taps go straight to callback.stickerItemListener through ForwardingItemListener.
        gifAdapter.selectionListener = new ForwardingItemListener(this);
        emojiRecycler.setAdapter(gifAdapter);
    }


    /**
     * Lists one folder under the asset root and stores its first file name in folderThumbs at
     * thumbIndex. The inner loop runs once per call, and loadFolders must already have sized
     * folderThumbs. When the listing is null, nothing is stored and null is returned.
     */
    private String[] listStickerFiles(String gifFolder) throws IOException {
        String[] files = context.getResources().getAssets().list(gifFolder);
        int selectedFolderPosition = 0;
        if (files != null) {
            for (int i = 0; i <= selectedFolderPosition; i++) {
                folderThumbs[thumbIndex] = files[0];
                thumbIndex++;
            }
        }
        return files;
    }

    /**
     * List the files under a specific asset folder
     */
    private String[] listGifFiles(String gifFolder) throws IOException {
        String[] files = context.getResources().getAssets().list(gifFolder);
        int selectedFolderPosition = 0;
        // Stores the folder's first file name in gifThumbs at thumbIndex and advances it once per
        // call; loadGifFolders must size gifThumbs first, and a null listing stores nothing.
        if (files != null) {
            for (int i = 0; i <= selectedFolderPosition; i++) {
                gifThumbs[thumbIndex] = files[0];
                thumbIndex++;
            }
        }
        return files;
    }

    /**
     * List the folders under a specific asset folder
     */
    private String[] loadFolders(String path) throws IOException {
        // Replaces folderList and sizes folderDisplayNames, folderThumbs and folderFiles to one
        // slot per folder, so all four share indexes.
        String[] folders = context.getResources().getAssets().list(path);

        folderList = Arrays.asList(folders);
        folderDisplayNames = new String[folderList.size()];

        for (int i = 0; i < folderList.size(); i++) {
            // Underscores become spaces, so "love_hearts" is shown as "love hearts".
            folderDisplayNames[i] = folderList.get(i).replace("_", " ");
        }
        folderThumbs = new String[folderList.size()];
        // Each row starts with ten slots; listStickerFiles later replaces a whole row with the
        // folder's actual listing, whatever its length.
        folderFiles = new String[folderList.size()][10];
        return folders;
    }

    private String[] loadGifFolders(String path) throws IOException {
        // Does for gifList, gifDisplayNames, gifThumbs and gifFiles what loadFolders does for the
        // folder fields, with the same ten-slot rows that the file loop later replaces.
        String[] folders = context.getResources().getAssets().list(path);
        gifList = Arrays.asList(folders);
        gifDisplayNames = new String[gifList.size()];
        for (int i = 0; i < gifList.size(); i++) {
            gifDisplayNames[i] = gifList.get(i).replace("_", " ");
        }
        gifThumbs = new String[gifList.size()];
        gifFiles = new String[gifList.size()][10];
        return folders;
    }

}
