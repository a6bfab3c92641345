package com.ixvara.keyboard.emoji;

import android.content.res.AssetManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowArscAssetManager14;

import java.io.IOException;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Part of the host: Robolectric lists the files of a folder's sub-folders ("a/b.gif") where
 * Android lists the sub-folder ("a"). Registered for the start and every test in
 * robolectric.properties.
 */
@Implements(value = AssetManager.class, minSdk = 34)
public class AssetFolders extends ShadowArscAssetManager14
{
    @Implementation
    protected static String[] nativeList(long ptr, String path) throws IOException
    {
        Set<String> names = new LinkedHashSet<String>();
        for (String name : ShadowArscAssetManager14.nativeList(ptr, path))
            names.add(name.split("/")[0]);
        return names.toArray(new String[0]);
    }
}
