/*
 * Reads the installed version name, and hands off to other apps by intent for a feedback mail and
 * the store page.
 */
package com.ralnotro.pocket.drinkwater.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.changtai.remind.drinkwater.R;

public final class AppInfoUtils {

    /**
     * The support address the drawer shows.
     */
    private static final String FEEDBACK_EMAIL = "team@support.example";

    private AppInfoUtils() {
    }

    /**
     * The versionName of the installed package, or "" if it cannot be read.
     */
    public static String getVersionName(Context context) {
        try {
            // Flags 0 ask only for basic package info, which includes versionName.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Opens a mail to the support address with the app name as subject.
     */
    public static void sendFeedback(Context context) {
        // ACTION_SENDTO with a mailto: URI limits the choice to mail apps; startActivity throws
        // ActivityNotFoundException when no app handles it, and nothing here catches it.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + FEEDBACK_EMAIL));
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name));
        context.startActivity(intent);
    }

    /**
     * Opens the store page of packageName.
     */
    public static void openMarket(Context context, String packageName) {
        // Handled by whichever installed store app claims market: links; packageName is appended
        // as given.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        context.startActivity(intent);
    }
}
