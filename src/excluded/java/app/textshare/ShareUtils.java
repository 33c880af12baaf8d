/*
 * Adds one menu item per activity returned by the resolveActivities dispatcher, with the same
 * divider placed before and after them. Each item gets the app's loaded label and a
 * ShareSheetCallback. Nothing is added when n0_2.c holds for the selection, when the text is
 * empty, or when no activity is found.
 */
package app.textshare;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import app.dispatch4.ActionDispatcher;

import app.codec.n0_2;

import java.util.List;

import q0.a_2;

import r0.d_2;
import r0.f_2;

import t.c0_2;

public abstract class ShareUtils {

    public static final ActionDispatcher resolveActivities;
    public static final ShareActionHandler shareAction;

    static {
        // The dispatcher is invoked with a Context, and its result is cast to a List of
        // ResolveInfo, so it must return exactly that.
        ActionDispatcher actionDispatcher = new ActionDispatcher(25);
        resolveActivities = actionDispatcher;
        shareAction = new ShareActionHandler(0);
    }

    public static final void addShareTargets(
            a_2 builder,
            Context context,
            boolean readOnly,
            String text,
            long selection) {
        if (n0_2.c(selection) || text.length() == 0) {
            return;
        }
        PackageManager packageManager = context.getPackageManager();
        List list = (List) resolveActivities.invoke(context);
        if (list.isEmpty()) {
            return;
        }
        c0_2 menu = builder.a;
        f_2 divider = f_2.b;
        menu.a(divider);
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ResolveInfo resolveInfo = (ResolveInfo) list.get(i);
            // Item ids are the loop index from 0 to size-1, so they are unique only within one
            // call.
            r0.a_2 id = new r0.a_2(i);
            String label = resolveInfo.loadLabel(packageManager).toString();
            ShareSheetCallback callback =
                    new ShareSheetCallback(context, resolveInfo, readOnly, text, selection);
            d_2 item = new d_2(id, label, 0, callback);
            menu.a(item);
        }
        // The closing divider is the same f_2.b instance used before the items.
        menu.a(divider);
    }
}
