// Stands in for com.crashlytics.android.answers.ContentViewEvent: a content view's name, type and id.
package com.crashlytics.android.answers;

public class ContentViewEvent {
    public String name;
    public String type;
    public String id;

    public ContentViewEvent putContentName(String name) {
        this.name = name;
        return this;
    }

    public ContentViewEvent putContentType(String type) {
        this.type = type;
        return this;
    }

    public ContentViewEvent putContentId(String id) {
        this.id = id;
        return this;
    }
}
