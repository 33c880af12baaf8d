/*
 * Touch listener that dispatches by kind. Kind 0 delegates to ox.a and returns its answer. Kind 1
 * calls f() on a SearchView when g() is true. Any other kind counts taps on a TapTracker. Only
 * kind 0 can consume an event; the other kinds return false.
 */
package app.core;

import ads_mobile_sdk.ox;
import ads_mobile_sdk.zl2;

import android.view.MotionEvent;
import android.view.View;

import app.widget.TapTracker;

import com.google.android.material.search.SearchView;

public final class TouchDispatcher implements View.OnTouchListener
{
    public final int kind;
    public final Object target;

    public TouchDispatcher(Object target, int kind)
    {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event)
    {
        Object boundTarget = target;

        switch (kind)
        {
            case 0:
                return ox.a((zl2) boundTarget, view, event);

            case 1:
                SearchView searchView = (SearchView) boundTarget;
                int editTextId = SearchView.D;

                if (searchView.g())
                {
                    searchView.f();
                }
                break;

            default:
                TapTracker tapTracker = (TapTracker) boundTarget;
                // action 1 is MotionEvent.ACTION_UP
                if (event.getAction() == 1)
                {
                    long diff = System.currentTimeMillis() - tapTracker.lastTime;
                    // A negative gap (the clock moved back) or one over 300 ms clears pressed
                    // before onTap; for example, a previous up at 1000 and this one at 1200 leaves
                    // pressed true, but at 1400 it is cleared.
                    if (diff < 0L || diff > 300L)
                    {
                        tapTracker.pressed = false;
                    }
                    tapTracker.onTap();
                    tapTracker.pressed = true;
                    tapTracker.lastTime = System.currentTimeMillis();
                }
                break;
        }

        return false;

    }
}
