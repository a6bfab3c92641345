package com.velnenor.model;

import java.io.Serializable;

/**
 * One notification, from the server list or from a push message. It travels as an intent extra,
 * hence Serializable. The server list fills imagePath, a push message image.
 */
public class AlertAnnouncement implements Serializable {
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
}
