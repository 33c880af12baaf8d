/*
 * Declares conversions to Object from an rh2 task, two booleans, a matrix and a shape.
 */
package app.core;

import ads_mobile_sdk.rh2;

public interface ValueConverter {
    Object convert(rh2 task);

    Object convertFlag(boolean flag);

    Object convertInverseFlag(boolean inverse);

    Object convertMatrix(cd.m_2 matrix);

    Object convertShape(cd.i_2 shape);
}
