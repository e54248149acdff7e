/*
 * Keeps requests in a map keyed by package name and id joined with "/"; dispatch adds a request
 * and cancel removes it. A second dispatch with the same package and id replaces the first.
 */
package com.yy.only.base.notification;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the live notification requests by package and id.
 */
public final class NotificationDispatcher {
    private static final NotificationDispatcher instance = new NotificationDispatcher();
    private final Map<String, PushNotificationRequest> requests = new HashMap<>();

    public static NotificationDispatcher getInstance() {
        return instance;
    }

    public void dispatch(PushNotificationRequest request) {
        // For example, package "com.a" with id 7 gives the key "com.a/7", and a null package gives
        // "null/7".
        requests.put(request.getPackageName() + "/" + request.getId(), request);
    }

    public void cancel(String packageName, int id) {
        // Removing a key that is not present does nothing.
        requests.remove(packageName + "/" + id);
    }

}
