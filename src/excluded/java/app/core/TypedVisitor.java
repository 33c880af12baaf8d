/*
 * Visitor with one visit overload per node type, plus primitive visits for boolean, int and long,
 * and a getValue accessor. Java chooses the overload from the argument's static type at compile
 * time, so a node held only as Object cannot be passed to visit.
 */
package app.core;

import ads_mobile_sdk.co2;
import ads_mobile_sdk.e91;
import ads_mobile_sdk.eg2;
import ads_mobile_sdk.h1_2;
import ads_mobile_sdk.o6_2;
import ads_mobile_sdk.qd2;
import ads_mobile_sdk.qs_2;
import ads_mobile_sdk.rh2;
import ads_mobile_sdk.t32;

import app.nodes.MessageNode;

public interface TypedVisitor
{
    Object getValue();

    Object visit(co2 value);

    Object visit(e91 value);

    Object visit(eg2 value);

    Object visit(h1_2 value);

    Object visit(o6_2 value);

    Object visit(qd2 value);

    Object visit(qs_2 value);

    Object visit(rh2 value);

    Object visit(t32 value);

    Object visit(MessageNode value);

    Object visitBoolean(boolean value);

    Object visitInt(int value);

    Object visitLong(long value);
}
