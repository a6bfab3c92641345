/*
 * Shows announcements in a RecyclerView, fetched from a server when online and cached in a local
 * SQLite database. onCreateView builds the view once and keeps it in rootView; online it starts
 * FetchNotificationsTask, which calls back into saveNotifications or showNotifications, and
 * offline it reads the cache or shows a message. showNotifications creates the adapter on its
 * first call and swaps its items after that. saveNotifications inserts rows and redisplays the
 * whole table. shareNotification builds an HTML email about one item for any activity.
 */
package com.velnenor.ui.settings;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.velnenor.adapters.AnnouncementAdapter;
import com.velnenor.db.NotificationDatabase;
import com.velnenor.model.AlertAnnouncement;
import com.velnenor.utils.NetworkChecker;
import com.velnenor.utils.WebHelper;
import com.ixvara.keyboard.emoji.R;

import net.evendanan.pushingpixels.FragmentHost;
import net.evendanan.pushingpixels.TitleHelper;

import java.util.List;

public class NotificationFragment extends Fragment {

    RecyclerView recyclerView;
    ProgressBar progressBar;
    AnnouncementAdapter adapter;
    /**
     * Set true by FetchNotificationsTask before fetching and false when its result arrives.
     */
    boolean loading;
    TextView noInternetText;
    FragmentHost navigator;
    NotificationDatabase database;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException unless the host activity implements FragmentHost.
        this.navigator = (FragmentHost) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is a field that outlives the view's destruction, so a later call reuses the
        // same tree and skips loading again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.notification_fragment, container, false);
            TitleHelper.setTitle(this, getString(R.string.menu_even_more_notification));
            List<AlertAnnouncement> list = null;

            recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
            noInternetText = (TextView) rootView.findViewById(R.id.noInternetText);
            progressBar = (ProgressBar) rootView.findViewById(R.id.progressBar);
            database = new NotificationDatabase(getActivity()); // connect database

            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

            noInternetText.setVisibility(View.GONE);

            NetworkChecker networkChecker = new NetworkChecker(getActivity());
            //If Network connected then fetch from server else fetch from database
            if (networkChecker.isConnected()) {
                // The thread pool lets this fetch run beside other AsyncTasks instead of waiting
                // in the serial default queue.
                new FetchNotificationsTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else {
                String message = getString(R.string.internet_message);
                try {
                    // Offline, an empty cache shows the internet message; exceptions from the
                    // database are only logged.
                    list = database.getAllNotifications();
                    if (list.size() > 0) {
                        showNotifications(list);
                    } else {
                        //Show InternetMessage
                        try {
                            noInternetText.setVisibility(View.VISIBLE);
                            noInternetText.setText(message);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            //Show notifications from record
            list = database.getAllNotifications();
            showNotifications(list);
        } else {
            // A reused view may still hang on its old container, and a view can have only one
            // parent, so it is detached before being returned.
            ViewGroup viewGroup = (ViewGroup) rootView.getParent();
            if (viewGroup != null) {
                viewGroup.removeView(rootView);
            }
        }
        return rootView;
    }

    View rootView;

    /**
     * The first call builds the adapter with a click listener; later calls replace its items and
     * refresh. Exceptions are logged, not thrown.
     */
    final void showNotifications(List<AlertAnnouncement> list) {
        try {
            if (adapter == null) {
                adapter = new AnnouncementAdapter(list, new NotificationClickListener(this), getActivity());
                recyclerView.setAdapter(adapter);
            } else {
                adapter.items = list;
                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inserts each item as a row of AlertAnnouncementData and then shows every stored row, not
     * only the new ones; an empty list changes nothing.
     */
    public final void saveNotifications(List<AlertAnnouncement> list) {
        //If we get new data then we update our database with new records
        try {
            if (list.size() > 0) {
                int count = list.size();
                for (int i = 0; i < count; i++) {
                    AlertAnnouncement item = list.get(i);
                    // Each row opens and closes its own writable database handle.
                    SQLiteDatabase writableDatabase = database.getWritableDatabase();
                    ContentValues values = new ContentValues();
                    values.put("Type", item.type);
                    values.put("Message", item.message);
                    values.put("DateTime", item.dateTime);
                    values.put("PushTime", item.pushTime);
                    values.put("Id", item.id);
                    values.put("Img", item.imagePath);
                    values.put("Page", item.page);
                    values.put("Title", item.title);
                    values.put("Url", item.url);
                    // insert returns the new row id, or -1 on failure, which is only logged.
                    Log.d("Row ", String.valueOf(writableDatabase.insert("AlertAnnouncementData", null, values)));
                    writableDatabase.close();
                }
                //show notifications
                showNotifications(database.getAllNotifications());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Builds an HTML mail body: a fixed opening, then the message and url when each is non-empty,
     * then a signature ending with the first base url from WebHelper.
     */
    public static void shareNotification(Activity activity, AlertAnnouncement item) {
        try {
            //Mail Data Preparation
            String subject = "Your friend wants to share this news from Keyboard+ app";
            String messageBody = activity.getString(R.string.alert_message_starting) + "<br>";
            // If Message is not Empty
            if (!TextUtils.isEmpty(item.message)) {
                messageBody = messageBody + "<br><br>" + item.message;
            }
            //If URL Not Empty
            if (!TextUtils.isEmpty(item.url)) {
                messageBody = messageBody + "\r\n<br><br>Read more - " + item.url;
            }
            messageBody = messageBody + "<br><br>Best Regards, <br><br> Sent from Download Keyboard+ app.<br> Download Now - " + WebHelper.getBaseUrls()[0];

            activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
            // ACTION_SENDTO with a bare mailto: URI matches only mail apps and leaves the
            // recipient to the user.
            Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
            String uriText = "mailto:";
            Uri uri = Uri.parse(uriText);

            emailIntent.setData(uri);
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
            // Html.fromHtml turns the <br> tags into line breaks in styled text.
            emailIntent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(messageBody));
            // With no app able to handle the intent, the exception is caught and logged.
            activity.startActivity(emailIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
