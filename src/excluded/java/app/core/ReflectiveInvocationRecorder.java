/*
 * A ru2 recorder that fills three fields of an ib_2 message through a ProtoBuilder, first with
 * placeholders and then with values from a reflective call. Before each value is stored, a bit
 * (0x1, 0x20 or 0x400) is ORed into the word read by o, p or q.
 */
package app.core;

import ads_mobile_sdk.ib_2;
import ads_mobile_sdk.o23;
import ads_mobile_sdk.ru2;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectiveInvocationRecorder extends ru2
{
    public ReflectiveInvocationRecorder(String callerClass, String callerMethod, ProtoBuilder builder, ProtoRegistry registry, o23 target)
    {
        super(callerClass, callerMethod, builder, registry, target);
    }

    @Override
    public final void a(Method method, ProtoBuilder builder) throws IllegalAccessException, InvocationTargetException
    {
        // The placeholders "E", 0 and "D" are written first, so if the call below throws they stay
        // in the message.
        synchronized (builder)
        {
            builder.b();
            ib_2 protoMessage = (ib_2) builder.b_4;
            protoMessage.getClass();

            ib_2.D(protoMessage, ib_2.o(protoMessage) | 0x1);
            ib_2.Z(protoMessage, "E");

            builder.b();
            ib_2 protoMessage2 = (ib_2) builder.b_4;
            ib_2.E(protoMessage2, ib_2.p(protoMessage2) | 0x20);
            ib_2.L(protoMessage2, 0L);

            builder.b();
            ib_2 protoMessage3 = (ib_2) builder.b_4;
            protoMessage3.getClass();

            ib_2.F(protoMessage3, ib_2.q(protoMessage3) | 0x400);
            ib_2.N(protoMessage3, "D");
        }
        // The call takes no arguments and runs outside the lock, so the builder is not held while
        // it runs; for a static method the "" receiver is ignored.
        Object obj = method.invoke("", null);
        obj.getClass();
        // The result must be an Object[] of at least three elements, a String, a Long and a
        // String; a null result or a null element throws NullPointerException at getClass or at
        // unboxing.
        Object[] objArr = (Object[]) obj;

        synchronized (builder)
        {
            String label = (String) objArr[0];
            builder.b();

            ib_2 protoMessage = (ib_2) builder.b_4;
            protoMessage.getClass();

            label.getClass();
            ib_2.D(protoMessage, ib_2.o(protoMessage) | 0x1);
            ib_2.Z(protoMessage, label);

            long longValue = (Long) objArr[1];
            builder.b();

            ib_2 protoMessage2 = (ib_2) builder.b_4;
            ib_2.E(protoMessage2, ib_2.p(protoMessage2) | 0x20);
            ib_2.L(protoMessage2, longValue);

            String detail = (String) objArr[2];
            builder.b();

            ib_2 protoMessage3 = (ib_2) builder.b_4;
            protoMessage3.getClass();

            detail.getClass();
            ib_2.F(protoMessage3, ib_2.q(protoMessage3) | 0x400);
            ib_2.N(protoMessage3, detail);
        }
    }
}
