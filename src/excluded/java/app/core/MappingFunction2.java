/*
 * Converts one input value in one of twenty-four ways, picked by kind. Most branches cast the
 * input and either forward it to a static helper or return one of its fields, so an input of the
 * wrong type throws ClassCastException. Kind 19 rebuilds an x5.b_2 from a Bundle, and kind 20
 * writes one into a Bundle using the same keys and span type codes. Any key or code changed in one
 * of these two branches must also change in the other. Kind 14 creates a nested kind-15 instance
 * to map track groups.
 */
package app.core;

import ads_mobile_sdk.bv2;
import ads_mobile_sdk.e82;
import ads_mobile_sdk.n73;
import ads_mobile_sdk.o73;
import ads_mobile_sdk.oz0;
import ads_mobile_sdk.q73;
import ads_mobile_sdk.rq2;
import ads_mobile_sdk.t82;
import ads_mobile_sdk.u82;
import ads_mobile_sdk.vq2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.BaseBundle;
import android.os.Bundle;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class MappingFunction2 implements kf.g_2 {
    public final int kind;

    public MappingFunction2(int kind) {
        this.kind = kind;
    }

    @Override // kf.g_2
    public final Object apply(Object obj) {
        int kind = this.kind;
        // Used only as the z-index fallback in kind 19 when key L is absent.
        int defaultValue = 0;
        switch (kind) {
            case 0:
                return bv2.a((Throwable) obj);
            case 1:
                return e82.a((Throwable) obj);
            case 2:
                return e82.b((Throwable) obj);
            case 3:
                return oz0.a((List) obj);
            case 4:
                return q73.a((Throwable) obj);
            case 5:
                // The input keeps its Object type here, so Java binds a q73.a overload that
                // accepts Object rather than the Throwable overload used by kind 4.
                return q73.a(obj);
            case 6:
                return q73.a((n73) obj);
            case 7:
                return q73.a((o73) obj);
            case 8:
                return rq2.a((Throwable) obj);
            case 9:
                return rq2.b((Boolean) obj);
            case 10:
                return u82.a((t82) obj);
            case 11:
                return vq2.a((Throwable) obj);
            case 12:
                return new d6.g_2((y5.r_2) obj);
            case 13:
                return ((q6.m_2) obj).getClass().getSimpleName();
            case 14:
                // Passes the input's getTrackGroups().b and a kind-15 mapper to lf.u_2.t, then
                // passes that result to lf.q0_2.u.
                return lf.q0_2.u(lf.u_2.t(((j6.y_2) obj).getTrackGroups().b, new MappingFunction2(15)));
            case 15:
                return ((v5.n0_2) obj).c;
            case 16:
                return ((n7.a_2) obj).b;
            case 17:
                return ((n7.a_2) obj).c;
            case 18:
                // Returns the input unchanged; the cast only checks its type.
                return (k7.n_2) obj;
            case 19:
                Bundle bundle = (Bundle) obj;
                // A null text skips span rebuilding, and text without a span list is kept exactly
                // as stored.
                CharSequence charSequence = bundle.getCharSequence(x5.b_2.s);
                if (charSequence != null) {
                    ArrayList parcelableArrayList = bundle.getParcelableArrayList(x5.b_2.t);
                    if (parcelableArrayList != null) {
                        SpannableString spannable = SpannableString.valueOf(charSequence);
                        // Each span entry carries a start, an end, flags, a type code read with -1
                        // as its fallback, and an optional data bundle.
                        int spanCount = parcelableArrayList.size();
                        for (int index = 0; index < spanCount; index++) {
                            Bundle spanBundle = (Bundle) parcelableArrayList.get(index);
                            int start = spanBundle.getInt(x5.d_2.a);
                            int end = spanBundle.getInt(x5.d_2.b);
                            int flags = spanBundle.getInt(x5.d_2.c);
                            int spanType = spanBundle.getInt(x5.d_2.d, -1);
                            BaseBundle spanData = spanBundle.getBundle(x5.d_2.e);
                            // Type codes 1 and 4 need a string from the data bundle, code 2 needs
                            // three ints, and code 3 needs no data. Any other code, including a
                            // missing one read as -1, adds no span.
                            if (spanType != 1) {
                                if (spanType == 2) {
                                    // Calling getClass on a missing data bundle throws
                                    // NullPointerException, so a type-2 entry without data makes
                                    // the whole conversion fail instead of being skipped.
                                    spanData.getClass();
                                    spannable.setSpan(new x5.h_2(spanData.getInt(x5.h_2.d), spanData.getInt(x5.h_2.e), spanData.getInt(x5.h_2.f)), start, end, flags);
                                } else if (spanType != 3) {
                                    if (spanType == 4) {
                                        spanData.getClass();
                                        // requireNonNull throws when the string under that key is
                                        // missing, rather than creating a span with null.
                                        spannable.setSpan(new x5.i_2(Objects.requireNonNull(spanData.getString(x5.i_2.b))), start, end, flags);
                                    }
                                } else {
                                    spannable.setSpan(new x5.e_2(), start, end, flags);
                                }
                            } else {
                                spanData.getClass();
                                spannable.setSpan(new x5.g_2(Objects.requireNonNull(spanData.getString(x5.g_2.c)), spanData.getInt(x5.g_2.d)), start, end, flags);
                            }
                        }
                        charSequence = spannable;
                    }
                }
                Layout.Alignment alignment = (Layout.Alignment) bundle.getSerializable(x5.b_2.u);
                Layout.Alignment multiRowAlignment = (Layout.Alignment) bundle.getSerializable(x5.b_2.v);
                Bitmap bitmap = (Bitmap) bundle.getParcelable(x5.b_2.w);
                // A bitmap takes precedence over text. When a bitmap is stored, or bytes are
                // present under key x, the text becomes null, even if decodeByteArray returns null
                // for bytes it cannot decode.
                if (bitmap == null) {
                    byte[] byteArray = bundle.getByteArray(x5.b_2.x);
                    if (byteArray != null) {
                        bitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
                        charSequence = null;
                    }
                } else {
                    charSequence = null;
                }
                String lineKey = x5.b_2.y;
                // -3.4028235E38f equals -Float.MAX_VALUE and is the float fallback for every
                // absent key here; Integer.MIN_VALUE is the int fallback. bitmapHeight starts at
                // this value and is overwritten only when its key exists.
                float bitmapHeight = -3.4028235E38f;
                String lineTypeKey = x5.b_2.z;
                float line;
                int lineType;
                // Both keys must be present, otherwise both values stay unset
                if (bundle.containsKey(lineKey) && bundle.containsKey(lineTypeKey)) {
                    line = bundle.getFloat(lineKey);
                    lineType = bundle.getInt(lineTypeKey);
                } else {
                    line = -3.4028235E38f;
                    lineType = Integer.MIN_VALUE;
                }
                String lineAnchorKey = x5.b_2.A;
                // Values read from a single key fall back independently. For example, a bundle
                // with key B but no key C yields the stored position and Integer.MIN_VALUE as its
                // anchor.
                int lineAnchor = bundle.containsKey(lineAnchorKey) ? bundle.getInt(lineAnchorKey) : Integer.MIN_VALUE;
                String positionKey = x5.b_2.B;
                float position = bundle.containsKey(positionKey) ? bundle.getFloat(positionKey) : -3.4028235E38f;
                String positionAnchorKey = x5.b_2.C;
                int positionAnchor = bundle.containsKey(positionAnchorKey) ? bundle.getInt(positionAnchorKey) : Integer.MIN_VALUE;
                String textSizeTypeKey = x5.b_2.D;
                String textSizeKey = x5.b_2.E;
                float textSize;
                int textSizeType;
                // Both keys must be present, otherwise both values stay unset
                if (bundle.containsKey(textSizeKey) && bundle.containsKey(textSizeTypeKey)) {
                    textSize = bundle.getFloat(textSizeKey);
                    textSizeType = bundle.getInt(textSizeTypeKey);
                } else {
                    textSize = -3.4028235E38f;
                    textSizeType = Integer.MIN_VALUE;
                }
                String sizeKey = x5.b_2.F;
                float size = bundle.containsKey(sizeKey) ? bundle.getFloat(sizeKey) : -3.4028235E38f;
                String bitmapHeightKey = x5.b_2.G;
                if (bundle.containsKey(bitmapHeightKey)) {
                    bitmapHeight = bundle.getFloat(bitmapHeightKey);
                }
                String windowColorKey = x5.b_2.H;
                boolean hasWindowColor = bundle.containsKey(windowColorKey);
                // -16777216 is 0xFF000000 in two's complement, and it remains the color whenever
                // key H is missing.
                int windowColor = -16777216;
                if (hasWindowColor) {
                    windowColor = bundle.getInt(windowColorKey);
                }
                // The flag counts only when a color is also present. A true flag with key H
                // present gives true, a true flag with H missing gives false, and a missing flag
                // reads as false.
                boolean windowColorSet = bundle.getBoolean(x5.b_2.I, false) ? hasWindowColor : false;
                String verticalTypeKey = x5.b_2.J;
                int verticalType = bundle.containsKey(verticalTypeKey) ? bundle.getInt(verticalTypeKey) : Integer.MIN_VALUE;
                String shearDegreesKey = x5.b_2.K;
                // Shear falls back to 0.0 rather than the float marker, and z-index below falls
                // back to 0 through defaultValue.
                float shearDegrees = bundle.containsKey(shearDegreesKey) ? bundle.getFloat(shearDegreesKey) : 0.0f;
                String zIndexKey = x5.b_2.L;
                // textSizeType is passed before textSize, and windowColorSet before windowColor.
                // This argument order must stay aligned with the x5.b_2 constructor whenever
                // either side changes.
                return new x5.b_2(charSequence, alignment, multiRowAlignment, bitmap, line, lineType, lineAnchor, position, positionAnchor, textSizeType, textSize, size, bitmapHeight, windowColorSet, windowColor, verticalType, shearDegrees, bundle.containsKey(zIndexKey) ? bundle.getInt(zIndexKey) : defaultValue);
            case 20:
                x5.b_2 cue = (x5.b_2) obj;
                Bitmap cueBitmap = cue.d;
                Bundle result = new Bundle();
                CharSequence text = cue.a;
                if (text != null) {
                    result.putCharSequence(x5.b_2.s, text);
                    // Spans are saved only for Spanned text, and only for the four span classes
                    // that kind 19 can rebuild, tagged with codes 1 to 4. Spans of any other class
                    // are dropped.
                    if (text instanceof Spanned) {
                        Spanned spanned = (Spanned) text;
                        ArrayList spanList = new ArrayList();
                        x5.g_2[] labelSpans = (x5.g_2[]) spanned.getSpans(0, spanned.length(), x5.g_2.class);
                        for (x5.g_2 labelSpan : labelSpans) {
                            Bundle spanData = new Bundle();
                            spanData.putString(x5.g_2.c, labelSpan.a);
                            spanData.putInt(x5.g_2.d, labelSpan.b);
                            // Each entry is produced by x5.d_2.a from the text, the span, its type
                            // code and its data bundle, and kind 19 reads it back through the
                            // x5.d_2 keys.
                            spanList.add(x5.d_2.a(spanned, labelSpan, 1, spanData));
                        }
                        x5.h_2[] markSpans = (x5.h_2[]) spanned.getSpans(0, spanned.length(), x5.h_2.class);
                        for (x5.h_2 markSpan : markSpans) {
                            Bundle spanData = new Bundle();
                            spanData.putInt(x5.h_2.d, markSpan.a);
                            spanData.putInt(x5.h_2.e, markSpan.b);
                            spanData.putInt(x5.h_2.f, markSpan.c);
                            spanList.add(x5.d_2.a(spanned, markSpan, 2, spanData));
                        }
                        x5.e_2[] plainSpans = (x5.e_2[]) spanned.getSpans(0, spanned.length(), x5.e_2.class);
                        for (x5.e_2 plainSpan : plainSpans) {
                            // Code 3 gets a null data bundle, which matches kind 19 building that
                            // span without reading any data.
                            spanList.add(x5.d_2.a(spanned, plainSpan, 3, null));
                        }
                        x5.i_2[] nameSpans = (x5.i_2[]) spanned.getSpans(0, spanned.length(), x5.i_2.class);
                        for (x5.i_2 nameSpan : nameSpans) {
                            Bundle spanData = new Bundle();
                            spanData.putString(x5.i_2.b, nameSpan.a);
                            spanList.add(x5.d_2.a(spanned, nameSpan, 4, spanData));
                        }
                        // When no span of the four classes exists, the list key is left out, and
                        // kind 19 then keeps the stored text without rebuilding spans.
                        if (!spanList.isEmpty()) {
                            result.putParcelableArrayList(x5.b_2.t, spanList);
                        }
                    }
                }
                result.putSerializable(x5.b_2.u, cue.b);
                result.putSerializable(x5.b_2.v, cue.c);
                result.putFloat(x5.b_2.y, cue.e);
                result.putInt(x5.b_2.z, cue.f);
                result.putInt(x5.b_2.A, cue.g);
                result.putFloat(x5.b_2.B, cue.h);
                result.putInt(x5.b_2.C, cue.i);
                result.putInt(x5.b_2.D, cue.n);
                result.putFloat(x5.b_2.E, cue.o);
                result.putFloat(x5.b_2.F, cue.j);
                result.putFloat(x5.b_2.G, cue.k);
                // The raw flag is stored, and key H is always written on the next line, so after a
                // round trip the flag alone decides windowColorSet.
                result.putBoolean(x5.b_2.I, cue.l);
                result.putInt(x5.b_2.H, cue.m);
                result.putInt(x5.b_2.J, cue.p);
                result.putFloat(x5.b_2.K, cue.q);
                result.putInt(x5.b_2.L, cue.r);
                // The bitmap is written as PNG bytes under key x rather than as a parcelable under
                // key w, so kind 19 takes its decode path. PNG is lossless and ignores the quality
                // argument 0.
                if (cueBitmap != null) {
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    y5.a_2.j(cueBitmap.compress(Bitmap.CompressFormat.PNG, 0, byteArrayOutputStream));
                    result.putByteArray(x5.b_2.x, byteArrayOutputStream.toByteArray());
                }
                return result;
            case 21:
                // -9223372036854775807L equals Long.MIN_VALUE + 1, and only that value is
                // replaced. For example, b = Long.MIN_VALUE + 1 returns 0L, while b = 5000 returns
                // 5000.
                long value = ((n7.a_2) obj).b;
                if (value == -9223372036854775807L) {
                    return 0L;
                }
                return value;
            case 22:
                v5.n_2 entry = (v5.n_2) obj;
                // Joins fields a and b with a colon and a space; for example, "k" and "v" give "k:
                // v".
                return entry.a + ": " + entry.b;
            default:
                // Every kind above 22 lands here and returns field r, the value that kind 20
                // writes under key L and kind 19 reads back as its last constructor argument.
                return ((x5.b_2) obj).r;
        }
    }
}
