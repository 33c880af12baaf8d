/*
 * Action that holds an rz0 source, an event handler and a kind. On run, it casts both to the pair
 * that kind expects and calls that handler class's static a method with them.
 */
package app.core;

import ads_mobile_sdk.ag1;
import ads_mobile_sdk.bl2;
import ads_mobile_sdk.ej2;
import ads_mobile_sdk.ik2;
import ads_mobile_sdk.mf_2;
import ads_mobile_sdk.oa1;
import ads_mobile_sdk.rz0;
import ads_mobile_sdk.u91;
import ads_mobile_sdk.we_2;

public final class RunnableAdapter implements Action {
    public final int kind;
    public final rz0 sourceA;
    public final EventHandler handler;

    public RunnableAdapter(rz0 sourceA, EventHandler handler, int kind) {
        this.kind = kind;
        this.sourceA = sourceA;
        this.handler = handler;
    }

    @Override
    public final void run() {
        // Kinds 0 and 4 expect an ag1 source, and kinds 1 to 3 expect a bl2 source. Any other
        // kind, including negatives, falls to we_2 with an ag1 source. A source or handler of the
        // wrong type throws ClassCastException.
        switch (kind) {
            case 0:
                ej2.a((ag1) sourceA, (ej2) handler);
                break;
            case 1:
                ik2.a((bl2) sourceA, (ik2) handler);
                break;
            case 2:
                mf_2.a((bl2) sourceA, (mf_2) handler);
                break;
            case 3:
                oa1.a((bl2) sourceA, (oa1) handler);
                break;
            case 4:
                u91.a((ag1) sourceA, (u91) handler);
                break;
            default:
                we_2.a((ag1) sourceA, (we_2) handler);
                break;
        }
    }
}
