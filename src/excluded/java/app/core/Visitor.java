/*
 * Visitor over seven node types with two boolean entry points; visitBoolean and visitFlag need
 * separate names because their parameter lists are the same.
 */
package app.core;

import ads_mobile_sdk.d01;
import ads_mobile_sdk.d6_2;
import ads_mobile_sdk.e91;
import ads_mobile_sdk.ke2;
import ads_mobile_sdk.qd2;
import ads_mobile_sdk.rh2;

import app.nodes.MapNode;

public interface Visitor
{
    Object visit(d01 value);

    Object visit(d6_2 value);

    Object visit(e91 value);

    Object visit(ke2 value);

    Object visit(qd2 value);

    Object visit(rh2 value);

    Object visit(MapNode value);

    Object visitBoolean(boolean value);

    Object visitFlag(boolean value);
}
