package com.prinorio.cooperate;

import android.content.Context;

import com.facebook.soloader.SoLoader;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The JVM that hosts the app under Robolectric has no Android native-library folder, which
 * Fresco's SoLoader reads at start; nothing here decodes images natively, so its set-up is skipped.
 */
@Implements(SoLoader.class)
public class ShadowSoLoader {

    @Implementation
    public static void init(Context context, int flags) {
    }
}
