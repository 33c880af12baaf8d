/*
 * Edge shape for the bar's top edge. It draws a straight line or, when fabDiameter is non-zero,
 * dips into a cradle around a floating action button. getEdgePath takes an edge length f, the
 * cradle center f2, and a factor f3 that scales the margin, vertical offset and corner radius, and
 * appends lines and arcs to the given builder. The public fields set the cradle's size, margin,
 * offset and corner rounding.
 */
package app.bottombar;

import app.math.FloatOps;

import app.shape.EdgeShape;
import app.shape.ShapePathBuilder;

public final class BottomAppBarTopEdgeTreatment extends EdgeShape implements Cloneable {
    public float fabMargin;
    public float cornerRadius;
    public float fabDiameter;
    public float cradleVerticalOffset;
    public float horizontalOffset;
    public float roundedCornerRadius;

    public BottomAppBarTopEdgeTreatment() {
    }

    // Traces the edge, cutting a cradle out around f2 + horizontalOffset when fabDiameter is non-zero.
    @Override
    public final void getEdgePath(float f, float f2, float f3, ShapePathBuilder path) {
        float f4 = this.fabDiameter;
        if (f4 == 0.0f) {
            path.lineTo(f, 0.0f);
            return;
        }
        // f5 is the cradle radius, half of the diameter plus two corner radii; for example,
        // diameter 56 and cornerRadius 4 give 32.
        float f5 = ((this.cornerRadius * 2.0f) + f4) / 2.0f;
        float f6 = f3 * this.fabMargin;
        float f7 = f2 + this.horizontalOffset;
        float f8 = FloatOps.mix(1.0f, f3, f5, this.cradleVerticalOffset * f3);
        // When f8 reaches the radius f5 or more, no cradle is cut and the edge stays straight.
        if (f8 / f5 >= 1.0f) {
            path.lineTo(f, 0.0f);
            return;
        }
        float f9 = this.roundedCornerRadius;
        float f10 = f3 * f9;
        int i = 0;
        // Fully round mode applies when roundedCornerRadius is -1 or within 0.1 of half the
        // diameter, e.g. 28 for diameter 56.
        if (f9 == -1.0f || Math.abs((f9 * 2.0f) - f4) < 0.1f) {
            i = 1;
        }
        float f11 = 1.75f;
        // Outside round mode the vertical offset is dropped and the bottom arc gets an extra 1.75
        // degrees of sweep.
        if (i == 0) {
            f8 = 0.0f;
        } else {
            f11 = 0.0f;
        }
        float f13 = f5 + f6;
        float f14 = f8 + f6;
        // By Pythagoras on (radius + margin) and (offset + margin), sqrt is how far from the
        // center the margin arcs meet the edge; for example, 32 + 8 = 40 and 0 + 8 = 8 give
        // sqrt(1536), about 39.2.
        float sqrt = (float) Math.sqrt((double) ((f13 * f13) - (f14 * f14)));
        float f15 = f7 - sqrt;
        float f16 = f7 + sqrt;
        // degrees is the tangent angle at that meeting point and becomes the sweep of the small
        // margin arcs on each side.
        float degrees = (float) Math.toDegrees(Math.atan((double) (sqrt / f14)));
        float f17 = (90.0f - degrees) + f11;
        path.lineTo(f15, 0.0f);
        float f18 = f6 * 2.0f;
        float f19 = f6;
        // The left margin arc starts at 270 degrees, turning down from the edge into the cradle.
        path.addArc(f15 - f6, 0.0f, f15 + f6, f18, 270.0f, degrees);
        if (i != 0) {
            float f20 = f5;
            path.addArc(f7 - f5, (-f5) - f8, f7 + f20, f20 - f8, 180.0f - f17, (f17 * 2.0f) - 180.0f);
        } else {
            // Outside round mode the cradle is drawn as two corner arcs joined by a line instead
            // of one arc.
            float f21 = this.cornerRadius;
            float f22 = 2.0f * f10;
            path.addArc(f7 - f5, -(f10 + f21), f21 + (f7 - f5) + f22, f21 + f10, 180.0f - f17, ((f17 * 2.0f) - 180.0f) / 2.0f);
            path.lineTo((f7 + f5) - ((this.cornerRadius / 2.0f) + f10), this.cornerRadius + f10);
            float f23 = this.cornerRadius;
            path.addArc(((f7 + f5) - f22) - f23, -(f10 + f23), f7 + f5, f23 + f10, 90.0f, f17 + -90.0f);
        }
        // This right margin arc mirrors the left one and returns to the edge before the final line
        // to f.
        path.addArc(f16 - f19, 0.0f, f16 + f19, f18, 270.0f - degrees, degrees);
        path.lineTo(f, 0.0f);
    }

    public final void setCradleVerticalOffset(float f) {
        // Only negative values are rejected; zero is accepted.
        if (f < 0.0f) {
            throw new IllegalArgumentException("cradleVerticalOffset must be positive.");
        }
        this.cradleVerticalOffset = f;
    }
}
