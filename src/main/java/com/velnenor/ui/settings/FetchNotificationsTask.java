/*
 * Fetches announcements for NotificationFragment on a background thread and delivers them on the
 * UI thread. onPreExecute shows the spinner and sets the fragment's loading flag. doInBackground
 * posts the stored user profile, then saves the profile with a device id and GMT timestamp and
 * returns the raw response text. onPostExecute parses a JSON array into AlertAnnouncement objects
 * for saveNotifications, or falls back to the fragment's database when the text is null or empty.
 * The task reads and writes the fragment's adapter, progress bar, flag and database directly, so
 * the fragment's view must still exist when it runs.
 */
package com.velnenor.ui.settings;

import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.velnenor.model.AlertAnnouncement;
import com.velnenor.model.JsonMapper;
import com.velnenor.model.UserProfile;
import com.velnenor.utils.WebHelper;
import com.ixvara.keyboard.emoji.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class FetchNotificationsTask extends AsyncTask {
    final NotificationFragment fragment;

    public FetchNotificationsTask(NotificationFragment notificationFragment) {
        super();
        this.fragment = notificationFragment;
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
        // The spinner only appears when nothing is listed yet; with items on screen the refresh
        // runs without it.
        if (this.fragment.adapter == null || this.fragment.adapter.items == null || this.fragment.adapter.items.size() == 0) {
            this.fragment.progressBar.setVisibility(View.VISIBLE);
        }
        this.fragment.loading = true;
    }

    @Override
    protected final Object doInBackground(Object[] objArr) {
        return fetchNotifications();
    }

    @Override
    protected final void onPostExecute(Object obj) {
        String result = (String) obj;
        try {
            // Loading ends and the spinner hides before parsing, so a JSON error still leaves the
            // screen settled.
            this.fragment.loading = false;
            this.fragment.progressBar.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(result)) {
                ArrayList list = new ArrayList();
                // The body must be a top-level array of objects; any other shape throws
                // JSONException, which is only logged, and nothing is saved or shown.
                JSONArray jsonArray = new JSONArray(result);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    AlertAnnouncement alertAnnouncement = new AlertAnnouncement();
                    // Each key is optional, and a missing one leaves that field at its default;
                    // title and page are not set by this parsing.
                    if (jsonObject.has("Id")) {
                        alertAnnouncement.id = jsonObject.getLong("Id");
                    }
                    if (jsonObject.has("Type")) {
                        alertAnnouncement.type = jsonObject.getString("Type");
                    }
                    if (jsonObject.has("Message")) {
                        alertAnnouncement.message = jsonObject.getString("Message");
                    }
                    if (jsonObject.has("DateTime")) {
                        alertAnnouncement.dateTime = jsonObject.getString("DateTime");
                    }
                    if (jsonObject.has("Url")) {
                        alertAnnouncement.url = jsonObject.getString("Url");
                    }
                    if (jsonObject.has("PushTime")) {
                        alertAnnouncement.pushTime = jsonObject.getString("PushTime");
                    }
                    if (jsonObject.has("ImagePath")) {
                        alertAnnouncement.imagePath = jsonObject.getString("ImagePath");
                    }
                    list.add(alertAnnouncement);
                }
                // An empty array still reaches saveNotifications, which ignores lists of size
                // zero.
                this.fragment.saveNotifications(list);
            } else {
                // A null or empty result shows the cached rows; an empty cache leaves the list
                // unchanged.
                List<AlertAnnouncement> list = this.fragment.database.getAllNotifications();
                if (list.size() > 0) {
                    this.fragment.showNotifications(list);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private String fetchNotifications() {
        try {
            // With no stored profile, a blank one is posted.
            UserProfile userProfile = UserProfile.load(this.fragment.getActivity(), UserProfile.class);
            if (userProfile == null) {
                userProfile = new UserProfile();
            }
            // The server's address is a setting; its default is the production address.
            String server = PreferenceManager.getDefaultSharedPreferences(this.fragment.getActivity()).getString(this.fragment.getString(R.string.settings_key_notifications_server), this.fragment.getString(R.string.settings_default_notifications_server));
            // A null response ends the fetch with null, which onPostExecute treats like an empty
            // body.
            okhttp3.Response response = WebHelper.postJson(server + "/base/api/other/keyboardnotifications", userProfile);
            if (response == null) {
                return null;
            }
            String responseString = response.body().string();
            // The device id and timestamp are set after the request, so the values saved here are
            // only sent with the next fetch.
            userProfile.deviceId = Settings.Secure.getString(this.fragment.getActivity().getContentResolver(), "android_id");
            // The timestamp has millisecond precision, English digits and GMT, independent of the
            // device's locale and zone.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.ENGLISH);
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("gmt"));
            userProfile.lastUpdated = simpleDateFormat.format(new Date());
            FragmentActivity activity = this.fragment.getActivity();
            try {
                // The profile is stored as JSON under its class name; a failure here is logged and
                // the response is still returned.
                PreferenceManager.getDefaultSharedPreferences(activity).edit().putString(userProfile.getClass().getName(), JsonMapper.getInstance().toJson(userProfile)).apply();
            } catch (Exception e) {
                e.printStackTrace();
            }
            Log.d("responseString", responseString);
            return responseString;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
