// Stand-in for me.drakeet.support.toast.SafeToastContext (ToastCompat library, not served by Maven
// Central): the context a toast's view runs in. Only the constructor the project calls.
package me.drakeet.support.toast;

import android.content.Context;
import android.content.ContextWrapper;
import android.widget.Toast;

public final class SafeToastContext extends ContextWrapper {
    public SafeToastContext(Context base, Toast toast) {
        super(base);
    }
}
