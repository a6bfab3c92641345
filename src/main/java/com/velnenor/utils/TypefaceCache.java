/*
 * Loads typefaces from the fonts/ asset folder and caches them by name through soft references, so
 * the GC may drop them and a later call reloads them.
 */
package com.velnenor.utils;

import android.content.Context;
import android.graphics.Typeface;

import java.lang.ref.SoftReference;
import java.util.Hashtable;

public final class TypefaceCache {

	private static final Hashtable<String, SoftReference<Typeface>> cache = new Hashtable<String, SoftReference<Typeface>>();
	
	public static Typeface loadTypeface(Context context, String name) {
		try {
			synchronized (cache) {
				if (cache.get(name) != null) {
					SoftReference<Typeface> ref = cache.get(name);
					if (ref.get() != null) {
						return ref.get();
					}
				}
				
				Typeface t = Typeface.createFromAsset(context.getAssets(), "fonts/" + name);
				cache.put(name, new SoftReference<Typeface>(t));
				
				return t;
			}
		} catch (Exception e) {
			// Any failure, such as a missing asset, returns null instead of a typeface.
			return null;
		}
	}
}
