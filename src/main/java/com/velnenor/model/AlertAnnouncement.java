package com.velnenor.model;

import java.io.Serializable;

/**
 * One notification, from the server list or from a push message. It travels as an intent extra,
 * hence Serializable. Writers set message, url, image or imagePath and dateTime; the list and the
 * main screen read description, link, imageUrl and date, which are live views of those fields.
 */
public class AlertAnnouncement implements Serializable {
    private static final long serialVersionUID = 1L;

    public long id;
    public String type;
    public String title;
    public String message;
    public String url;
    public String image;
    public String imagePath;
    public String dateTime;
    public String pushTime;
    public String page;

    public final FieldText description = new FieldText(this, FieldText.MESSAGE);
    public final FieldText link = new FieldText(this, FieldText.URL);
    public final FieldText imageUrl = new FieldText(this, FieldText.IMAGE);
    public final FieldText date = new FieldText(this, FieldText.DATE_TIME);
}
