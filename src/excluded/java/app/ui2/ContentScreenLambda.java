/*
 * Passes four strings, three callbacks and an m1.d_2 value to one of two dialog helpers, chosen by
 * kind. Kind 0 first runs a fixed sequence of calls on the composer (measure policy, locals, hash,
 * modifier) and calls showDialogContent inside it. Kind 1 calls showConfirmDialog, and any other
 * kind calls showDialogContent directly with the composer it received.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentScreenLambda implements Function2 {
    public final int kind;
    public final String titleA;
    public final String titleB;
    public final String subtitleA;
    public final String subtitleB;
    public final Function0 onClickA;
    public final Function0 onClickB;
    public final Function0 onClickC;
    public final m1.d_2 options;

    /**
     * Unlike the other constructor, this one takes kind from kindCode, so any value other than 0
     * and 1 selects the default branch.
     */
    public ContentScreenLambda(String title, String subtitle, String label, String actionText, Function0 onAction, Function0 onSecondaryAction, Function0 onTertiaryAction, m1.d_2 content, int padding, int kindCode) {
        this.kind = kindCode;
        this.titleA = title;
        this.titleB = subtitle;
        this.subtitleA = label;
        this.subtitleB = actionText;
        this.onClickA = onAction;
        this.onClickB = onSecondaryAction;
        this.onClickC = onTertiaryAction;
        this.options = content;
    }

    public ContentScreenLambda(String param1, String param2, String param3, String param4, Function0 param5, Function0 param6, Function0 param7, m1.d_2 param8) {
        this.kind = 0;
        this.titleA = param1;
        this.titleB = param2;
        this.subtitleA = param3;
        this.subtitleB = param4;
        this.onClickA = param5;
        this.onClickB = param6;
        this.onClickC = param7;
        this.options = param8;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        e1.o_2 composer2;
        int $composer;
        switch (this.kind) {
            case 0:
                e1.o_2 columnComposer = (e1.o_2) composer;
                int $changed = ((Number) changed).intValue();
                // Worked values: changed 3 gives includeChildren true and low bit 1; changed 2
                // gives false and 0; changed 6 gives 6 & 3 = 2, so false.
                boolean includeChildren$iv = ($changed & 3) != 2;
                int $changed$iv = $changed & 1;
                e1.s_2 composerImpl = (e1.s_2) columnComposer;

                // When S returns false, only V() runs and showDialogContent is not called.
                if (composerImpl.S($changed$iv, includeChildren$iv)) {
                    e0.d0_2 fillModifier$iv = e0.p1_2.c;
                    p2.r0_2 measurePolicy$iv = e0.n_2.d(s1.c_2.h, false);
                    // The composer's T value is reduced with Long.hashCode and then passed to
                    // e1.j.t along with r2.f_2.f.
                    int hash$iv$iv = Long.hashCode(composerImpl.T);
                    e1.l1_2 localMap$iv = composerImpl.l();
                    s1.q_2 modifier$iv = s1.a_2.c(composerImpl, fillModifier$iv);
                    r2.g_2.zo.getClass();
                    r2.y_2 constructor$iv$iv = r2.f_2.b;
                    // e0() starts a sequence that p(true) ends after showDialogContent; the k or
                    // o0 choice on the S field and the e1.j calls must stay in this order between
                    // them.
                    composerImpl.e0();
                    if (composerImpl.S) {
                        composerImpl.k(constructor$iv$iv);
                    } else {
                        composerImpl.o0();
                    }
                    e1.j.z(composerImpl, measurePolicy$iv, r2.f_2.e);
                    e1.j.z(composerImpl, localMap$iv, r2.f_2.d);
                    e1.j.t(composerImpl, hash$iv$iv, r2.f_2.f);
                    e1.j.w(composerImpl, r2.f_2.g);
                    e1.j.z(composerImpl, modifier$iv, r2.f_2.c);
                    // The last argument here is a literal 0, while the other two branches pass a
                    // value built by e1.j.B.
                    ComposeUiHelper.showDialogContent(this.titleA, this.titleB, this.subtitleA, this.subtitleB, this.onClickA, this.onClickB, this.onClickC, this.options, composerImpl, 0);
                    composerImpl.p(true);
                } else composerImpl.V();
                return Unit.INSTANCE;


            case 1:
                composer2 = (e1.o_2) composer;
                ((Number) changed).intValue();
                // Kind 1 and the default branch skip the setup above and pass the received
                // composer straight to the helper; the two branches also differ in the constant
                // given to e1.j.B.
                $composer = e1.j.B(100663297);
                ComposeUiHelper.showConfirmDialog(this.titleA, this.titleB, this.subtitleA, this.subtitleB, this.onClickA, this.onClickB, this.onClickC, this.options, composer2, $composer);
                return Unit.INSTANCE;

            default:
                composer2 = (e1.o_2) composer;
                ((Number) changed).intValue();
                $composer = e1.j.B(1);
                ComposeUiHelper.showDialogContent(this.titleA, this.titleB, this.subtitleA, this.subtitleB, this.onClickA, this.onClickB, this.onClickC, this.options, composer2, $composer);
                return Unit.INSTANCE;
        }
    }
}
