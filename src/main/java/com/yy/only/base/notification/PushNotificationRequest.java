/*
 * Mutable description of one pushed notification: a tag fixed at construction, plus an id, package
 * name, built Notification, model and type set afterwards. NotificationDispatcher keys requests by
 * getPackageName and getId, so both should be set before dispatch; if unset, the id is 0 and the
 * package is null.
 */
package com.yy.only.base.notification;

import android.app.Notification;

public class PushNotificationRequest {
    /**
     * The only field fixed at construction.
     */
    private final String tag;
    private int id;
    private String packageName;
    private Notification notification;
    private PushModel pushModel;
    private int type;

    public PushNotificationRequest(String tag) {
        this.tag = tag;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setNotification(Notification notification) {
        this.notification = notification;
    }

    public void setPushModel(PushModel pushModel) {
        this.pushModel = pushModel;
    }

    public void setType(int type) {
        this.type = type;
    }
}
