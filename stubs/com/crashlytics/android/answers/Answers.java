// Stands in for Crashlytics' com.crashlytics.android.answers.Answers: records the events logged in this process.
package com.crashlytics.android.answers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Answers {
    static final Answers INSTANCE = new Answers();
    public final List<ContentViewEvent> events = Collections.synchronizedList(new ArrayList<ContentViewEvent>());

    public static Answers getInstance() {
        return INSTANCE;
    }

    public void logContentView(ContentViewEvent event) {
        events.add(event);
    }
}
