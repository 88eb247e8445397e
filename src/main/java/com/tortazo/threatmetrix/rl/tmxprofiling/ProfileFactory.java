package com.tortazo.threatmetrix.rl.tmxprofiling;

import android.content.Context;
import android.os.Build;
import android.os.Process;
import android.os.UserManager;

/** Reads the user profile the app runs in. */
public final class ProfileFactory {
    private ProfileFactory() {
    }

    public static Profile create(Context context) {
        Object service = context.getSystemService(Context.USER_SERVICE);
        if (!(service instanceof UserManager)) {
            return null;
        }
        UserManager userManager = (UserManager) service;
        boolean managed = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && userManager.isManagedProfile();
        return new Profile(userManager.getSerialNumberForUser(Process.myUserHandle()), managed);
    }
}
