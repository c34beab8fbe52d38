/*
 * Helpers that tests call to set up their world. They write single-colour image files, empty
 * FileProvider's static cache of roots, and register fake installed apps with the Robolectric
 * package manager.
 */
package com.galsania.indiandressphotosuit;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;

import androidx.core.content.FileProvider;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Map;

/**
 * What the tests set up: image files, FileProvider's roots, and other apps installed with a launcher entry.
 */
class TestFiles {
    /**
     * Writes PNG bytes whatever extension the file has. modified is milliseconds since the epoch,
     * so 0 dates the file at the epoch.
     */
    static File writeImage(File file, int width, int height, int color, long modified) throws Exception {
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        file.setLastModified(modified);
        return file;
    }

    /** Each test has its own storage folders, but FileProvider caches the first test's roots. */
    static void clearFileProviderRoots() throws Exception {
        // sCache is a private static field, which is why reflection is needed and why get(null) is
        // used to read it.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /**
     * This registers only that exact launcher intent, limited to the package. For example,
     * install("com.facebook.katana") makes com.facebook.katana.Main resolve.
     */
    static void install(String packageName) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = packageName;
        info.activityInfo.name = packageName + ".Main";
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(packageName);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(launcher, info);
    }
}
