/*
 * Runs the settings screen and the push services under Robolectric against a local
 * NotificationServer, started for each test from a temporary JSON file and image. Before each test
 * the notifications-server preference is pointed at that server. List tests launch
 * MainSettingsActivity through the launcher intent, open the Notifications list from the drawer
 * and wait for its rows. Push tests feed RemoteMessage data to MyFirebaseMessagingService and
 * inspect what NotificationManager holds. Other checks cover sharing by mail, the read-more
 * WebView and its Up handling, the offline message, local broadcasts per message and registration
 * through the started services.
 */
package com.velnenor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.*;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.view.*;
import android.webkit.WebView;
import android.widget.*;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.ContentViewEvent;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;
import com.ixvara.keyboard.emoji.R;
import com.sun.net.httpserver.HttpServer;
import com.velnenor.announcements.AnnouncementStore;
import com.velnenor.db.NotificationDatabase;
import com.velnenor.model.AlertAnnouncement;
import com.velnenor.pushnotification.*;
import com.velnenor.ui.settings.MainSettingsActivity;

import notificationserver.NotificationServer;

import org.junit.*;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLooper;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.*;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {
    /**
     * Holds the JSON and image the server serves; JUnit deletes it after each test.
     */
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();
    final Context app = RuntimeEnvironment.getApplication();
    /**
     * The link of the first record, checked in the share text and in the WebView.
     */
    static final String SALE = "http://a.example/sale";
    HttpServer server;
    String base;

    @Before
    public void serve() throws Exception {
        // An 8x8 blank PNG, the image record 2 refers to by ImagePath.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", dir.newFile("img.png"));
        File json = dir.newFile("n.json");
        // Three records: 1 has a message and a Url, 2 has an empty message and an image, 3 has
        // only a time older than the lastUpdated the list test sets.
        Files.writeString(json.toPath(), "[{\"Id\":1,\"Type\":\"1\",\"Message\":\"Spring sale\",\"DateTime\":\"2024-01-05 10:00:00\",\"Url\":\"" + SALE + "\"},"
                + "{\"Id\":2,\"Message\":\"\",\"DateTime\":\"2024-06-01 09:00:00\",\"ImagePath\":\"img.png\"},{\"Id\":3,\"DateTime\":\"2023-01-01 00:00:00\"}]");
        // Port 0 lets the system choose a free port, read back to build base.
        server = NotificationServer.start("127.0.0.1", 0, json);
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        // commit writes synchronously, so the address is stored before any activity reads it.
        prefs().edit().putString(app.getString(R.string.settings_key_notifications_server), base).commit();
    }

    @After
    public void stop() {
        // A delay of 0 stops the server at once, without waiting for open exchanges.
        server.stop(0);
    }

    SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(app);
    }

    static void idle() throws InterruptedException {
        // The sleep lets background threads such as the fetch post their results; then every
        // looper runs what is queued.
        Thread.sleep(20);
        for (Looper l : ShadowLooper.getAllLoopers()) shadowOf(l).idle();
    }

    MainSettingsActivity launch() {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Built from the launcher intent, so the activity starts as the launcher would start it.
        return Robolectric.buildActivity(MainSettingsActivity.class, launcher).setup().get();
    }

    static ViewGroup openList(MainSettingsActivity activity, int rows) throws Exception {
        // the drawer's row, with the drawer opened by the home button
        shadowOf(activity).clickMenuItem(android.R.id.home);
        ArrayList<View> row = new ArrayList<>();
        // Finds the drawer row by its visible text, searching only the main layout.
        activity.findViewById(R.id.main_root_layout).findViewsWithText(row, "Notifications", View.FIND_VIEWS_WITH_TEXT);
        row.get(0).performClick();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Polls up to 250 rounds, about 5 s of sleeps, until the adapter holds at least rows
        // items; with rows = 0 it stops as soon as an adapter exists.
        for (int i = 0; i < 250 && (list.getAdapter() == null || list.getAdapter().getItemCount() < rows); i++) idle();
        // The tests treat this first child's own children as the list rows.
        return (ViewGroup) list.getChildAt(0);
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    void offline() {
        // With no active network, getActiveNetworkInfo returns null, the offline case.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
    }

    static MyFirebaseMessagingService push(MyFirebaseMessagingService service, String... pairs) {
        Map<String, String> data = new HashMap<>();
        // Reads pairs as key, value, key, value; a repeated key keeps its last value.
        for (int i = 0; i < pairs.length; i += 2) data.put(pairs[i], pairs[i + 1]);
        service.onMessageReceived(new RemoteMessage(data));
        // Returns the service so calls can be chained, as the broadcast test does.
        return service;
    }

    List<Notification> posted() {
        return shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
    }

    @Test
    public void listsAndSavesWhatIsNewerThanTheLastFetch() throws Exception {
        // The stored profile JSON whose lastUpdated bounds what the fetch keeps.
        String key = "com.velnenor.model.UserProfile";
        prefs().edit().putString(key, "{\"lastUpdated\":\"2023-06-01 00:00:00.000\"}").commit();
        ViewGroup rows = openList(launch(), 2);
        // Only the two records newer than lastUpdated are stored; record 3 is dropped.
        assertEquals(2, new NotificationDatabase(app).getAllNotifications().size());
        // this fetch's time is the next one's lastUpdated
        assertFalse(prefs().getString(key, "").contains("2023-06-01"));
        // Rows run newest first, so the image record comes before the sale.
        View newest = rows.getChildAt(0), older = rows.getChildAt(1);
        assertEquals("Spring sale", text(older, R.id.notificationDescription));
        // the server sends no title: the type is not stored as one
        assertEquals("", text(older, R.id.notificationTitle));
        assertEquals("2024-01-05 10:00:00", text(older, R.id.notificationDate));
        // Read more shows only for the record that has a Url.
        assertEquals(View.VISIBLE, older.findViewById(R.id.readMore).getVisibility());
        assertEquals(View.GONE, newest.findViewById(R.id.readMore).getVisibility());
        ImageView image = newest.findViewById(R.id.imageView);
        // The image loads in the background, so it is polled the same way as openList.
        for (int i = 0; i < 250 && image.getDrawable() == null; i++) idle();
        assertNotNull(image.getDrawable());
        assertEquals(View.VISIBLE, image.getVisibility());
    }

    @Test
    public void shareAndReadMore() throws Exception {
        MainSettingsActivity activity = launch();
        View row = openList(activity, 2).getChildAt(1);
        // Share starts a SENDTO intent whose text carries both the message and its link.
        row.findViewById(R.id.img_share).performClick();
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        String body = mail.getCharSequenceExtra(Intent.EXTRA_TEXT).toString();
        assertTrue(body, body.contains("Spring sale") && body.contains(SALE));

        row.findViewById(R.id.readMore).performClick();
        idle();
        WebView web = activity.findViewById(R.id.webView);
        assertEquals(SALE, shadowOf(web).getLastLoadedUrl());
        // The client keeps links inside the WebView: it returns true and loads the link itself.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://a.example/more"));
        assertEquals("http://a.example/more", shadowOf(web).getLastLoadedUrl());
        // as the engine records pages
        shadowOf(web).pushEntryToHistory(SALE);
        shadowOf(web).pushEntryToHistory("http://a.example/more");
        // Progress 100 hides the horizontal progress bar.
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        assertEquals(View.GONE, activity.findViewById(R.id.horizontalProgressBar).getVisibility());
        // Up: back in the page history, then out
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertEquals(SALE, web.getUrl());
        // With one page of history left the first Up went back; this second Up closes the web
        // view, as the null lookup below shows.
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        idle();
        assertNull(activity.findViewById(R.id.webView));

        // Offline, read more adds a message view as the content's last child.
        offline();
        activity.findViewById(R.id.readMore).performClick();
        idle();
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertEquals("No internet connection", ((TextView) content.getChildAt(content.getChildCount() - 1)).getText().toString());
    }

    @Test
    public void pushNotificationTapOpensTheLink() throws Exception {
        // A type 2 message with title, link and image posts a notification with that title and a
        // big picture fetched from the local server.
        MyFirebaseMessagingService service = push(Robolectric.setupService(MyFirebaseMessagingService.class), "type", "2", "title", "Sale", "url", base + "/one", "img", base + "/img.png");
        Notification first = posted().get(0);
        assertEquals("Sale", first.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertNotNull(first.extras.get(Notification.EXTRA_PICTURE));
        // The saved Intent behind the content intent is used as a tap would use it, opening the
        // link in the WebView.
        Intent tap = shadowOf(first.contentIntent).getSavedIntent();
        ActivityController<MainSettingsActivity> controller = Robolectric.buildActivity(MainSettingsActivity.class, tap).setup();
        idle();
        assertEquals(base + "/one", shadowOf((WebView) controller.get().findViewById(R.id.webView)).getLastLoadedUrl());

        // a running screen gets the next tap through onNewIntent
        push(service, "type", "2", "url", base + "/two");
        // No order is assumed from NotificationManager: the second notification is whichever one
        // is not the first.
        Notification second = posted().get(posted().get(0) == first ? 1 : 0);
        // A message without a title gets the app's ime_name as its title.
        assertEquals(app.getString(R.string.ime_name), second.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // newIntent delivers the tap to the activity that is already running.
        controller.newIntent(shadowOf(second.contentIntent).getSavedIntent());
        idle();
        assertEquals(base + "/two", shadowOf((WebView) controller.get().findViewById(R.id.webView)).getLastLoadedUrl());

        // type "0" opens the list
        AlertAnnouncement list = new AlertAnnouncement();
        list.type = "0";
        controller.newIntent(new Intent(tap).putExtra("alertAnnouncementDataArray", list));
        idle();
        assertNotNull(controller.get().findViewById(R.id.recyclerView));
    }

    static final class Counter extends BroadcastReceiver {
        /**
         * Count of broadcasts received, read after idle.
         */
        int count;

        @Override
        public void onReceive(Context context, Intent intent) {
            count++;
        }
    }

    @Test
    public void onlyTypeTwoPostsAndEveryMessageIsAnnounced() throws Exception {
        Counter counter = new Counter();
        LocalBroadcastManager.getInstance(app).registerReceiver(counter, new IntentFilter(MyFirebaseMessagingService.NOTIFICATION_ACTION));
        // Three messages: type 1, no type and type 2; only the last posts a notification, but all
        // three are broadcast.
        push(push(push(Robolectric.setupService(MyFirebaseMessagingService.class), "type", "1", "msg", "hi"), "msg", "hi"), "type", "2", "msg", "50% off");
        idle();
        assertEquals(1, posted().size());
        // The message text becomes the notification's big-text body.
        assertEquals("50% off", posted().get(0).extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
        assertEquals(3, counter.count);
        // Removes the receiver registered at the start of the test.
        LocalBroadcastManager.getInstance(app).unregisterReceiver(counter);
    }

    /** Runs the next started service, as the system would. */
    static void runStarted(Class<? extends android.app.Service> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Robolectric.buildService(type, intent).create().startCommand(0, 1);
    }

    @Test
    public void startRegistersForPushes() throws Exception {
        // Launching starts RegistrationIntentService; Robolectric only records started services,
        // so runStarted runs it by hand.
        launch();
        runStarted(RegistrationIntentService.class);
        idle();
        // no token yet: one is made, its refresh event reaches the app
        assertFalse(AnnouncementStore.getInstance(app).registered);
        runStarted(MyFirebaseInstanceIDService.class);
        runStarted(RegistrationIntentService.class);
        // Polls up to 100 rounds until the store reports registered.
        for (int i = 0; i < 100 && !AnnouncementStore.getInstance(app).registered; i++) idle();
        AnnouncementStore store = AnnouncementStore.getInstance(app);
        assertTrue(store.registered);
        // The store keeps the token the messaging library stored, and the app is subscribed to its
        // topic.
        assertEquals(FirebaseInstanceId.getInstance().getStoredToken().token, store.token);
        assertTrue(FirebaseMessaging.getInstance().getSubscribedTopics().contains("KeyboardPlusAndroid"));
    }

    @Test
    public void offlineSaysNoInternetThenListsSaved() throws Exception {
        MainSettingsActivity activity = launch();
        offline();
        openList(activity, 0);
        // The last analytics event must record the view of the notifications screen.
        List<ContentViewEvent> events = Answers.getInstance().events;
        ContentViewEvent event = events.get(events.size() - 1);
        assertEquals("Select Notification/Settings/keyboard_12", event.name + "/" + event.type + "/" + event.id);
        // Offline, the noInternetText view shows the internet_message string.
        assertEquals(app.getString(R.string.internet_message), text(activity.getWindow().getDecorView(), R.id.noInternetText));

        // A row written straight into the table is listed on the next launch while the network is
        // still off.
        new NotificationDatabase(app).getWritableDatabase().execSQL("INSERT INTO AlertAnnouncementData (Id, Message) VALUES (7, 'Saved earlier')");
        assertEquals("Saved earlier", text(openList(launch(), 1).getChildAt(0), R.id.notificationDescription));
    }
}
