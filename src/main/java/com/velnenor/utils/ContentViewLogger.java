/*
 * Reports a content-view event with the given name, type and id to Crashlytics Answers, printing
 * and swallowing any exception that call throws.
 */
package com.velnenor.utils;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.ContentViewEvent;

public final class ContentViewLogger {
	public static void logContentView(String name, String type, String id) {
        try {
        	Answers.getInstance().logContentView(new ContentViewEvent().putContentName(name).putContentType(type).putContentId(id));
		} catch(Exception e) {
			e.printStackTrace();
		}
	}
}
