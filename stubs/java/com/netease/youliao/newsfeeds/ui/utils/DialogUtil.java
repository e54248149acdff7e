// Stand-in for the news-feeds SDK class com.netease.youliao.newsfeeds.ui.utils.DialogUtil.
package com.netease.youliao.newsfeeds.ui.utils;

import android.app.Activity;
import android.app.ProgressDialog;

import java.util.Map;
import java.util.WeakHashMap;

/** One progress dialog per activity. */
public class DialogUtil {
    private static final Map<Activity, ProgressDialog> DIALOGS = new WeakHashMap<>();

    public static void showProgressDialog(Activity activity, boolean cancelable) {
        ProgressDialog dialog = DIALOGS.get(activity);
        if (dialog == null) {
            dialog = new ProgressDialog(activity);
            DIALOGS.put(activity, dialog);
        }
        dialog.setCancelable(cancelable);
        dialog.show();
    }

    public static void hideProgressDialog(Activity activity) {
        ProgressDialog dialog = DIALOGS.remove(activity);
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
