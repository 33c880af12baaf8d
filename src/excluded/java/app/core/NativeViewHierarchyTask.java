/*
 * Background task that turns the JSON snapshot d into a string and afterwards pushes it to each
 * registered WebView entry whose g is in the tag set c. In mode 0 it always sends and marks
 * entries with state 3. In any other mode it skips the send when gy1.c matches d against the
 * session's stored a; otherwise it stores d there and marks entries with state 2.
 */
package app.core;

import ads_mobile_sdk.gy1;
import ads_mobile_sdk.h_2;
import ads_mobile_sdk.kx1;
import ads_mobile_sdk.r4_2;
import ads_mobile_sdk.s4;
import ads_mobile_sdk.sw2;
import ads_mobile_sdk.t4_2;

import android.text.TextUtils;
import android.webkit.WebView;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;

import org.json.JSONObject;

public final class NativeViewHierarchyTask extends h_2
{
    public final int mode;

    public NativeViewHierarchyTask(sw2 nativeSession, HashSet tags, JSONObject json, long time, int mode)
    {
        super(nativeSession, tags, json, time);
        this.mode = mode;
    }

    @Override
    public final Object doInBackground(Object[] objArr)
    {
        switch (mode)
        {
            case 0:
                return this.d.toString();

            default:
                String result;
                // A null result makes the TextUtils.isEmpty check in onPostExecute skip every
                // send, while the base onPostExecute still runs.
                if (gy1.c(this.d, ((sw2) b).a))
                {
                    result = null;
                }
                else
                {
                    ((sw2) b).a = this.d;
                    result = this.d.toString();
                }
                return result;
        }
    }

    @Override
    public final void onPostExecute(Object obj)
    {
        switch (mode)
        {
            case 0:
                onPostExecute((String) obj);
                return;

            default:
                onPostExecute((String) obj);
                return;
        }
    }

    @Override
    public final void onPostExecute(String str)
    {
        switch (mode)
        {
            case 0:
            {
                s4 registry = s4.c;
                if (registry != null)
                {
                    // This loop walks a read-only view of s4.c.a, so it cannot remove
                    // registrations.
                    for (Iterator it = Collections.unmodifiableCollection(registry.a).iterator(); it.hasNext(); ) {
                        r4_2 registration = (r4_2) it.next();
                        if (this.c.contains(registration.g)) {
                            t4_2 viewEntry = registration.d;
                            // Setting state 3 before the call means a later mode-0 task skips the
                            // entry; for example, with e 10, d 5 and state 2, the entry is sent
                            // and marked 3, and the next mode-0 run passes over it.
                            if (e >= viewEntry.d && viewEntry.c != 3)
                            {
                                viewEntry.c = 3;
                                kx1.a.a((WebView) viewEntry.b_4.get(), "setNativeViewHierarchy", str, viewEntry.a);
                            }
                        }
                    }
                }
                // This runs even when s4.c is null and nothing was sent.
                super.onPostExecute(str);
                return;
            }

            default:
            {
                if (!TextUtils.isEmpty(str))
                {
                    s4 registry = s4.c;
                    if (registry != null)
                    {
                        for (Iterator it = Collections.unmodifiableCollection(registry.a).iterator(); it.hasNext(); ) {
                            r4_2 registration = (r4_2) it.next();
                            if (this.c.contains(registration.g)) {
                                t4_2 viewEntry = registration.d;
                                if (e >= viewEntry.d) {
                                    // There is no state check here, and 2 is not 3, so an entry
                                    // marked by this branch can get another mode-0 push later.
                                    viewEntry.c = 2;
                                    kx1.a.a((WebView) viewEntry.b_4.get(), "setNativeViewHierarchy", str, viewEntry.a);
                                }
                            }
                        }
                    }
                }
                super.onPostExecute(str);
            }
            return;
        }
    }
}
