/*
 * A five-argument callback whose work is picked by kind. Kind 0 cuts the selected text out of a
 * string using a packed range and starts one resolved activity with a PROCESS_TEXT intent. Kind 1
 * and every other value run identical code: they fill in change bits for three arguments from the
 * composer, then either call j.c or skip through V. ShareUtils keeps the kind-0 instance that
 * ShareSheetCallback calls.
 */
package app.textshare;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import app.codec.n0_2;

import e1.o_2;
import e1.s_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.callback.d_2;

import r0.g_2;

import t0.j;

public final class ShareActionHandler implements d_2 {

    public final int kind;

    public ShareActionHandler(int i) {
        this.kind = i;
    }

    // Kind 0 launches the text-processing activity; the others compose a menu item.
    @Override
    public final Object e(Object arg1, Object arg2, Object arg3, Object arg4, Object arg5) {
        switch (this.kind) {
            case 0: {
                Context context = (Context) arg1;
                ResolveInfo resolveInfo = (ResolveInfo) arg2;
                boolean readOnly = ((Boolean) arg3).booleanValue();
                CharSequence text = (CharSequence) arg4;
                // The range is one long, and n0_2.f and n0_2.e pull out the two ends. Because
                // subSequence throws IndexOutOfBoundsException when those ends are reversed or
                // fall outside the text, the range must fit the text.
                long range = ((n0_2) arg5).a;
                String selected = text.subSequence(n0_2.f(range), n0_2.e(range))
                        .toString();
                Intent intent = new Intent()
                        .setAction("android.intent.action.PROCESS_TEXT")
                        .setType("text/plain")
                        .putExtra("android.intent.extra.PROCESS_TEXT_READONLY", readOnly);
                // The class name makes the intent explicit, so only the resolved activity receives
                // it rather than any PROCESS_TEXT handler.
                intent.setClassName(
                        resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name);
                intent.putExtra("android.intent.extra.PROCESS_TEXT", selected);
                context.startActivity(intent);
                return Unit.a;
            }
            case 1: {
                g_2 session = (g_2) arg1;
                v0.d_2 state = (v0.d_2) arg2;
                Function0 action = (Function0) arg3;
                o_2 composer = (o_2) arg4;
                int flags = ((Integer) arg5).intValue();
                // Each argument gets a two-bit slot: 4 means changed and 2 means unchanged, and
                // the slot is left alone if either bit is already set. Bit 8 makes the check use h
                // instead of f. Example: flags 0 with f(session) true gives flags 4.
                if ((flags & 6) == 0) {
                    flags |= ((flags & 8) == 0 ? ((s_2) composer).f(session) : ((s_2) composer).h(session)) ? 4 : 2;
                }
                // State uses the same scheme with 32 for changed and 16 for unchanged, and bit 64
                // chooses h.
                if ((flags & 48) == 0) {
                    flags |= ((flags & 64) == 0 ? ((s_2) composer).f(state) : ((s_2) composer).h(state)) ? 32 : 16;
                }
                // The action is always checked with h, which sets 256 if it changed and 128 if
                // not.
                if ((flags & 384) == 0) {
                    flags |= ((s_2) composer).h(action) ? 256 : 128;
                }
                // Mask 1171 covers bits 1, 2, 16, 128 and 1024. The second argument is false only
                // at exactly 1170 (2+16+128+1024), meaning all three arguments are unchanged, bit
                // 1024 is set and bit 1 is clear. If S returns false, V runs instead of j.c.
                if (((s_2) composer).S(flags & 1, (flags & 1171) != 1170)) {
                    // Masking with 1022 drops bit 0 and every bit from 1024 up before the flags
                    // are forwarded.
                    j.c(session, state, action, (s_2) composer, flags & 1022);
                } else {
                    ((s_2) composer).V();
                }
                return Unit.a;
            }
            // This branch repeats case 1 line for line, so any kind other than 0 or 1 behaves as
            // kind 1.
            default: {
                g_2 session = (g_2) arg1;
                v0.d_2 state = (v0.d_2) arg2;
                Function0 action = (Function0) arg3;
                o_2 composer = (o_2) arg4;
                int flags = ((Integer) arg5).intValue();
                if ((flags & 6) == 0) {
                    flags |= ((flags & 8) == 0 ? ((s_2) composer).f(session) : ((s_2) composer).h(session)) ? 4 : 2;
                }
                if ((flags & 48) == 0) {
                    flags |= ((flags & 64) == 0 ? ((s_2) composer).f(state) : ((s_2) composer).h(state)) ? 32 : 16;
                }
                if ((flags & 384) == 0) {
                    flags |= ((s_2) composer).h(action) ? 256 : 128;
                }
                if (((s_2) composer).S(flags & 1, (flags & 1171) != 1170)) {
                    j.c(session, state, action, (s_2) composer, flags & 1022);
                } else {
                    ((s_2) composer).V();
                }
                return Unit.a;
            }
        }
    }
}
