/*
 * Transform holding one target object and a kind chosen at construction. On apply, it casts the
 * target and the input to the types that kind expects and then delegates.
 */
package app.core;

import ads_mobile_sdk.b92;
import ads_mobile_sdk.bv2;
import ads_mobile_sdk.ev2;
import ads_mobile_sdk.je_2;
import ads_mobile_sdk.lx2;
import ads_mobile_sdk.q73;
import ads_mobile_sdk.zh0;

import app.functions.Transform;
import app.model.ModelValue;
import app.model.SourceModel;

public final class FunctionAdapter implements Transform {
    public final int kind;
    public final Object target;

    public FunctionAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object apply(Object input) {
        // For kinds 0 to 5, a target or input of the wrong type throws ClassCastException at the
        // cast. Kind 0 is the only case that calls a static method, and it passes the target as
        // the RequestState.
        switch (kind) {
            case 0:
                return bv2.a((RequestState) target, (Void) input);
            case 1:
                return ((ev2) target).a((RequestState) input);
            case 2:
                return ((je_2) target).a((String) input);
            case 3:
                return ((lx2) target).a((b92) input);
            case 4:
                return ((ConfigMapper) target).convert((b92) input);
            case 5:
                return ((q73) target).a((zh0) input);
            default:
                // Any kind above 5, or below 0, ends here: the target only gets a null check
                // through getClass, and the input comes back unchanged.
                SourceModel owner = (SourceModel) target;
                ModelValue value = (ModelValue) input;
                owner.getClass();
                return value;
        }
    }
}
