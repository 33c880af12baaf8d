/*
 * One callback per resolved activity in a share menu. It keeps the context, the activity, the
 * read-only flag, the text and the packed selection, and when invoked with a g_2 object it
 * forwards them to the shared kind-0 ShareActionHandler, then closes that object.
 */
package app.textshare;

import android.content.Context;
import android.content.pm.ResolveInfo;

import app.codec.n0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import r0.g_2;

public final class ShareSheetCallback implements Function1 {

    public final Context context;
    public final ResolveInfo resolveInfo;
    public final boolean readOnly;
    public final String text;
    public final long selection;

    public ShareSheetCallback(
            Context context, ResolveInfo resolveInfo,
            boolean readOnly, String text, long selection) {
        this.context = context;
        this.resolveInfo = resolveInfo;
        this.readOnly = readOnly;
        this.text = text;
        this.selection = selection;
    }

    @Override
    public final Object invoke(Object obj) {
        g_2 scope = (g_2) obj;
        Boolean read = readOnly;

        // The raw long is wrapped back in n0_2 because the handler reads the range through that
        // wrapper's field a.
        n0_2 selectionRange = new n0_2(selection);

        ShareUtils.shareAction.e(context, this.resolveInfo, read, this.text, selectionRange);
        // Close runs only after e returns, so if the activity launch throws, the object is left
        // open.
        scope.close();
        return Unit.a;
    }
}
