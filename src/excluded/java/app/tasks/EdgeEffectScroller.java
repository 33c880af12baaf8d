/*
 * Splits each scroll delta between the edge-effect overscroll state and the real scroll performed
 * by a Timer2. A delta is a long holding two floats, with x in the high 32 bits and y in the low
 * 32 bits. Edges that are already stretched take part of the delta first, the owner in timerRef
 * scrolls the remainder, and in mode 1 any leftover pulls the edges further. Edges stretched the
 * opposite way are released, and selection.d runs whenever edge state changed. FlingController2
 * calls this with mode 2.
 */
package app.tasks;

import android.widget.EdgeEffect;

public final class EdgeEffectScroller {
    /**
     * The same Timer2 supplies the selection, behavior, timerRef, settler and mode; onScroll
     * writes its mode on every call.
     */
    public final Timer2 scroller;

    public EdgeEffectScroller(Timer2 scroller) {
        this.scroller = scroller;
    }

    /**
     * The returned long uses the same x-high, y-low float packing as delta and reports how much
     * was consumed.
     */
    public final long onScroll(int mode, long delta) {
        Timer2 scroller = this.scroller;
        // The mode is stored first, so both the edge path and the direct path see this call's mode
        // on the scroller.
        scroller.mode = mode;
        y.i_2 selection = scroller.selection;
        // Edges are involved only when a selection exists and the behavior can scroll in at least
        // one direction; otherwise the whole delta is settled directly.
        if (selection != null
                && (scroller.behavior.canScrollForward() || scroller.behavior.canScrollBackward())) {
            int currentMode = scroller.mode;
            TimerRef ownerRef = scroller.timerRef;
            y.i0_2 edges = selection.c;
            // When y1.e_2.e holds for selection.g, the edges are skipped and the whole delta goes
            // to the owner held in timerRef.
            if (y1.e_2.e(selection.g)) {
                Timer2 owner = (Timer2) ownerRef.value;
                long consumed = owner.settleOffset(owner.settler, delta, owner.mode);
                return new y1.b_2(consumed).a;
            }
            // One-time setup for each selection: every edge that y.i0_2.g reports is called with a
            // zero offset, then selection.f is set so this block does not run again.
            if (!selection.f) {
                if (y.i0_2.g(edges.f)) {
                    selection.f(0L);
                }
                if (y.i0_2.g(edges.g)) {
                    selection.g(0L);
                }
                if (y.i0_2.g(edges.d)) {
                    selection.h(0L);
                }
                if (y.i0_2.g(edges.e)) {
                    selection.e(0L);
                }
                selection.f = true;
            }
            int flag = y.k_2.a;
            float scale;
            // Mode 2 offers the edges four times the input and every other mode offers it
            // unscaled. For example, if an edge returns -20 of a larger pull in mode 2, -20 / 4 =
            // -5 is reported as consumed.
            if (currentMode == 2) {
                scale = 4.0F;
            } else {
                scale = 1.0F;
            }
            long scaledDelta = y1.b_2.g(delta, scale);

            // Vertical component: let the top or bottom edge effect take its share first.
            int yBits = (int) (delta & 0xffffffffL);
            float consumedY;
            // A zero y skips the vertical edges, so consumedY stays 0.
            if (Float.intBitsToFloat(yBits) != 0.0F) {
                // A negative y can only be taken by the edge in edges.d, and only while y.i0_2.g
                // reports it.
                if (y.i0_2.g(edges.d) && Float.intBitsToFloat(yBits) < 0.0F) {
                    float pulled = selection.h(scaledDelta);
                    // If the pull leaves that edge no longer reported, the EdgeEffect from
                    // edges.e() is finished.
                    if (!y.i0_2.g(edges.d)) {
                        edges.e().finish();
                    }
                    // A pull equal to the whole scaled y counts as the raw y consumed, which
                    // avoids rounding from the division; a partial pull is divided back by scale.
                    consumedY = pulled == Float.intBitsToFloat((int) (scaledDelta & 0xffffffffL))
                            ? Float.intBitsToFloat(yBits)
                            : pulled / scale;
                } else if (y.i0_2.g(edges.e) && Float.intBitsToFloat(yBits) > 0.0F) {
                    // Mirror case: a positive y goes to the edge in edges.e, and the EdgeEffect
                    // from edges.b() is finished once that edge is no longer reported.
                    float pulled = selection.e(scaledDelta);
                    if (!y.i0_2.g(edges.e)) {
                        edges.b().finish();
                    }
                    consumedY = pulled == Float.intBitsToFloat((int) (scaledDelta & 0xffffffffL))
                            ? Float.intBitsToFloat(yBits)
                            : pulled / scale;
                } else {
                    consumedY = 0.0F;
                }
            } else {
                consumedY = 0.0F;
            }

            // Horizontal component: let the left or right edge effect take its share first.
            int xBits = (int) (delta >> 32);
            float consumedX;
            if (Float.intBitsToFloat(xBits) != 0.0F) {
                // Horizontal handling follows the vertical rules: a negative x goes to edges.f and
                // a positive x goes to edges.g, with the same finish and unscaling steps.
                if (y.i0_2.g(edges.f) && Float.intBitsToFloat(xBits) < 0.0F) {
                    float pulled = selection.f(scaledDelta);
                    if (!y.i0_2.g(edges.f)) {
                        edges.c().finish();
                    }
                    consumedX = pulled == Float.intBitsToFloat((int) (scaledDelta >> 32))
                            ? Float.intBitsToFloat(xBits)
                            : pulled / scale;
                } else if (y.i0_2.g(edges.g) && Float.intBitsToFloat(xBits) > 0.0F) {
                    float pulled = selection.g(scaledDelta);
                    if (!y.i0_2.g(edges.g)) {
                        edges.d().finish();
                    }
                    consumedX = pulled == Float.intBitsToFloat((int) (scaledDelta >> 32))
                            ? Float.intBitsToFloat(xBits)
                            : pulled / scale;
                } else {
                    consumedX = 0.0F;
                }
            } else {
                consumedX = 0.0F;
            }

            // Repacks the consumed parts with x shifted high; the y bits are masked so that sign
            // extension of a negative float's int bits does not overwrite x.
            long xPacked = Float.floatToRawIntBits(consumedX);
            long overscrollConsumed = Float.floatToRawIntBits(consumedY) & 0xffffffffL | xPacked << 32;
            // Any nonzero edge consumption triggers selection.d.
            if (!y1.b_2.c(overscrollConsumed, 0L)) {
                selection.d();
            }
            // Only the part of delta that the edges did not take is handed to the scroll.
            long leftForScroll = y1.b_2.e(delta, overscrollConsumed);
            Timer2 owner = (Timer2) ownerRef.value;
            // The owner is read again from timerRef, and its own settler and mode are used for the
            // scroll.
            long consumed = owner.settleOffset(owner.settler, leftForScroll, owner.mode);
            long scrollConsumed = new y1.b_2(consumed).a;
            long remaining = y1.b_2.e(leftForScroll, scrollConsumed);
            // selection.a runs only when there was something left to scroll, the scroll consumed a
            // nonzero amount, and at least one edge is still reported by y.i0_2.g.
            if ((Float.intBitsToFloat((int) (leftForScroll >> 32)) != 0.0F
                    || Float.intBitsToFloat((int) (leftForScroll & 0xffffffffL)) != 0.0F)
                    && (Float.intBitsToFloat((int) (scrollConsumed >> 32)) != 0.0F
                    || Float.intBitsToFloat((int) (scrollConsumed & 0xffffffffL)) != 0.0F)
                    && (y.i0_2.g(edges.f) || y.i0_2.g(edges.d) || y.i0_2.g(edges.g) || y.i0_2.g(edges.e))) {
                selection.a();
            }

            // Pull the edge effects with whatever the scroll did not consume.
            int needsInvalidate;
            // Only mode 1 sends leftover scroll into the edges, with a 0.5 dead zone. For example,
            // a leftover x of 0.3 pulls nothing, 0.8 pulls through selection.f, and -0.8 pulls
            // through selection.g.
            if (currentMode == 1) {
                int remainingXBits = (int) (remaining >> 32);
                int pulledX;
                if (Float.intBitsToFloat(remainingXBits) > 0.5F) {
                    selection.f(remaining);
                    pulledX = 1;
                } else if (!(Float.intBitsToFloat(remainingXBits) < -0.5F)) {
                    pulledX = 0;
                } else {
                    selection.g(remaining);
                    pulledX = 1;
                }
                int remainingYBits = (int) (remaining & 0xffffffffL);
                int pulledY;
                if (Float.intBitsToFloat(remainingYBits) > 0.5F) {
                    selection.h(remaining);
                    pulledY = 1;
                } else if (!(Float.intBitsToFloat(remainingYBits) < -0.5F)) {
                    pulledY = 0;
                } else {
                    selection.e(remaining);
                    pulledY = 1;
                }
                // Marks a redraw when either axis pulled an edge.
                if (pulledX != 0 || pulledY != 0) {
                    needsInvalidate = 1;
                } else {
                    needsInvalidate = 0;
                }
            } else {
                needsInvalidate = 0;
            }

            // Release the edge effects that the scroll is moving away from.
            if (!y1.b_2.c(leftForScroll, 0L)) {
                boolean releasedEffect;
                // A negative x releases the effect from edges.c() while y.i0_2.f holds for
                // edges.f; releasedEffect then records whether it still holds.
                if (y.i0_2.f(edges.f) && Float.intBitsToFloat(xBits) < 0.0F) {
                    EdgeEffect effect = edges.c();
                    float amount = Float.intBitsToFloat(xBits);
                    // A y.m0_2 effect adds each movement to its field b and is released only once
                    // the absolute value of b exceeds its field a. For example, with a = 10, two
                    // moves of -6 release it on the second move. Any other EdgeEffect is released
                    // immediately.
                    if (effect instanceof y.m0_2) {
                        y.m0_2 stretch = (y.m0_2) effect;
                        if (Math.abs(stretch.b += amount) > stretch.a) {
                            stretch.onRelease();
                        }
                    } else {
                        effect.onRelease();
                    }
                    releasedEffect = y.i0_2.f(edges.f);
                } else {
                    releasedEffect = false;
                }
                if (y.i0_2.f(edges.g) && Float.intBitsToFloat(xBits) > 0.0F) {
                    EdgeEffect effect = edges.d();
                    float amount = Float.intBitsToFloat(xBits);
                    if (effect instanceof y.m0_2) {
                        y.m0_2 stretch = (y.m0_2) effect;
                        if (Math.abs(stretch.b += amount) > stretch.a) {
                            stretch.onRelease();
                        }
                    } else {
                        effect.onRelease();
                    }
                    // releasedEffect stays true once any edge checked so far still reports
                    // y.i0_2.f after its release step.
                    if (!releasedEffect && !y.i0_2.f(edges.g)) {
                        releasedEffect = false;
                    } else {
                        releasedEffect = true;
                    }
                }
                if (y.i0_2.f(edges.d) && Float.intBitsToFloat(yBits) < 0.0F) {
                    EdgeEffect effect = edges.e();
                    float amount = Float.intBitsToFloat(yBits);
                    if (effect instanceof y.m0_2) {
                        y.m0_2 stretch = (y.m0_2) effect;
                        if (Math.abs(stretch.b += amount) > stretch.a) {
                            stretch.onRelease();
                        }
                    } else {
                        effect.onRelease();
                    }
                    if (!releasedEffect && !y.i0_2.f(edges.d)) {
                        releasedEffect = false;
                    } else {
                        releasedEffect = true;
                    }
                }
                if (y.i0_2.f(edges.e) && Float.intBitsToFloat(yBits) > 0.0F) {
                    EdgeEffect effect = edges.b();
                    float amount = Float.intBitsToFloat(yBits);
                    if (effect instanceof y.m0_2) {
                        y.m0_2 stretch = (y.m0_2) effect;
                        if (Math.abs(stretch.b += amount) > stretch.a) {
                            stretch.onRelease();
                        }
                    } else {
                        effect.onRelease();
                    }
                    if (!releasedEffect && !y.i0_2.f(edges.e)) {
                        releasedEffect = false;
                    } else {
                        releasedEffect = true;
                    }
                }
                // A redraw is needed if either the leftover pull or the release pass asked for
                // one, and selection.d then runs once.
                needsInvalidate = !releasedEffect && needsInvalidate == 0 ? 0 : 1;
            }
            if (needsInvalidate != 0) {
                selection.d();
            }
            // Reports the edge consumption combined with the scroll consumption through y1.b_2.f.
            return y1.b_2.f(overscrollConsumed, scrollConsumed);
        } else {
            // With no selection, or with no direction able to scroll, this scroller settles the
            // original delta with the given mode.
            return scroller.settleOffset(scroller.settler, delta, mode);
        }
    }
}
