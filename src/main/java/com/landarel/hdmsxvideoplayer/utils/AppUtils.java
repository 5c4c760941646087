package com.landarel.hdmsxvideoplayer.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class AppUtils {

    public static void openStorePage(Activity activity, String packageName) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
    }

    // Reads assets/<name>.json, the animation that LottieAnimationView plays
    public static String loadAnimationJson(Context context, String name) {
        // If the asset is missing or unreadable, an IOException is thrown; try-with-resources
        // still closes the stream, and the method returns null, so callers must handle null.
        try (InputStream in = context.getAssets().open(name + ".json")) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
