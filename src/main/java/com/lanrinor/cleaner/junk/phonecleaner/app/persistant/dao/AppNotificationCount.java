package com.lanrinor.cleaner.junk.phonecleaner.app.persistant.dao;

import androidx.annotation.NonNull;

/**
 * A package and how many of its notifications were blocked.
 */
public class AppNotificationCount {
    @NonNull
    public final String pkgName;
    public final int notificationCount;

    public AppNotificationCount(@NonNull String pkgName, int notificationCount) {
        this.pkgName = pkgName;
        this.notificationCount = notificationCount;
    }
}
