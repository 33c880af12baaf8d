// Stand-in for me.drakeet.support.toast.ToastCompat (ToastCompat library, not served by Maven
// Central): wraps a toast and shows it. Only the members the project calls.
package me.drakeet.support.toast;

import android.content.Context;
import android.widget.Toast;

public final class ToastCompat {
    private final Toast toast;

    public ToastCompat(Context context, Toast toast) {
        this.toast = toast;
    }

    public void show() {
        toast.show();
    }
}
