/*
 * View click listener that sends each click, with the clicked view, to one of two static rr
 * handlers chosen by kind.
 */
package app.core;

import ads_mobile_sdk.rr;

import android.view.View;

public final class ClickRouter implements View.OnClickListener
{
    public final int kind;
    public final rr target;

    public ClickRouter(rr target, int kind)
    {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view)
    {
        switch (kind)
        {
            // Only kind 0 reaches rr.a; every other kind value goes to rr.b.
            case 0:
                rr.a(target, view);
                break;

            default:
                rr.b(target, view);
                break;
        }

    }
}
