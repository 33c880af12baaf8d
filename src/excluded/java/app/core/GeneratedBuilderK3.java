/*
 * A po0 builder with one setter that copies an er_2 number into the gr_2 message.
 */
package app.core;

import ads_mobile_sdk.er_2;
import ads_mobile_sdk.gr_2;
import ads_mobile_sdk.po0;
import ads_mobile_sdk.ro0;

public final class GeneratedBuilderK3 extends po0
{
    public GeneratedBuilderK3(ro0 messageLite)
    {
        super(messageLite);
    }

    public final void setNumberValue(er_2 numberSource)
    {
        // b() is called before b_4 is read, the same order used before every builder write in
        // ReflectiveInvocationRecorder.
        b();
        gr_2 messageBuilder = (gr_2) b_4;

        gr_2.o(messageBuilder, numberSource.getNumber());
    }
}
