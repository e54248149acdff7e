package com.yy.only.base.utils;

import android.app.Activity;
import android.content.Intent;

import com.yy.only.base.BaseApplication;

/**
 * Starts screens from the foreground activity, which attaches itself on resume and detaches on
 * pause; with none attached it starts from the application context in a new task.
 */
public final class ActivityRouter {
    private static final ActivityRouter instance = new ActivityRouter();
    private Activity activity;

    public static ActivityRouter getInstance() {
        return instance;
    }

    public void attach(Activity activity) {
        this.activity = activity;
    }

    public void detach(Activity activity) {
        if (this.activity == activity) {
            this.activity = null;
        }
    }

    public boolean isReady() {
        return activity != null && !activity.isFinishing();
    }

    public void openActivity(Intent intent) {
        startActivity(intent, false);
    }

    public void startActivity(Intent intent, boolean finishCurrent) {
        if (isReady()) {
            Activity current = activity;
            current.startActivity(intent);
            if (finishCurrent) {
                current.finish();
            }
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            BaseApplication.getInstance().startActivity(intent);
        }
    }

    /**
     * The ad opens its own page: the attached activity gives way to it.
     */
    public void handleAdClick() {
        if (isReady()) {
            activity.moveTaskToBack(true);
        }
    }
}
