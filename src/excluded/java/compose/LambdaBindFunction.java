/*
 * Packs many different composable callbacks into one Function2 class, selected by id. Each
 * instance stores a target, an int number and an argument. invoke(composer, changed) casts target
 * and argument to the types that id expects and forwards them to one rendering call, always
 * returning Unit. Ids 0 to 10 have their own branches, and any other id falls to the default
 * branch, which expects a ContentHost.
 */
package compose;

import androidx.appcompat.widget.z_2;

import composables.ComposableLambda;

import inputs.InputRows;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import lazygrid.GridHolder;

import lazylayout.NavController;

import lazylist.ItemHolder;

import motion.ContentHost;

import pager.DefaultBinding;

import runtime.ComposeUtils;
import runtime.Composer;
import runtime.ComposerImpl;

import staggered.StaggeredHolder;

import text.TextSpec;

import textui.TextBlocks;

import ui.ComposeBlock;

import widgets.Selectors;

public final class LambdaBindFunction implements Function2 {

	/**
	 * Chooses the branch of invoke and so fixes the types target and argument must have; an id
	 * paired with the wrong target type fails with ClassCastException only when invoke runs.
	 */
	public final int id;
	public final Object target;
	/**
	 * In ids 0, 4, 5, 6, 7 and 8 this value is passed through as a value. In ids 1, 2, 3, 9, 10
	 * and the default branch it is folded into the changed flags instead.
	 */
	public final int number;
	public final Object argument;

	/**
	 * Always builds the id 6 variant, which renders one item of the NavController.
	 */
	public LambdaBindFunction(int number, NavController target, Object argument) {
		this.id = 6;
		this.target = target;
		this.number = number;
		this.argument = argument;
	}

	public LambdaBindFunction(Object target, int number, int id, Object argument) {
		this.id = id;
		this.target = target;
		this.number = number;
		this.argument = argument;
	}

	/**
	 * The fourth int parameter is ignored; only id selects the branch.
	 */
	public LambdaBindFunction(Object target, int number, Object argument, int unused, int id) {
		this.id = id;
		this.target = target;
		this.number = number;
		this.argument = argument;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		int changed = id;
		Composer composer1 = (Composer) obj;
		Integer i1 = (Integer) obj2;
		switch (changed) {
			case 0: {
				ComposeBlock modifier = (ComposeBlock) target;
				Function1 onSelect = (Function1) argument;
				// getClass here only checks the incoming Integer for null, and its value is
				// discarded. These branches build their flags from the constant 1 rather than from
				// the caller's changed value.
				i1.getClass();
				int flags = ComposeUtils.changedFlags(1);
				Selectors.optionRow(modifier, number, onSelect, composer1, flags);
				return Unit.INSTANCE;
			}
			case 1: {
				String text = (String) target;
				Function1 onChange = (Function1) argument;
				i1.intValue();
				// The flags come from number with bit 0 set, so number 6 becomes 7 before
				// changedFlags; number 7 stays 7.
				InputRows.textInput(text, onChange, composer1, ComposeUtils.changedFlags(number | 1));
				return Unit.INSTANCE;
			}
			case 4: {
				ItemHolder holder = (ItemHolder) target;
				i1.getClass();
				int flags = ComposeUtils.changedFlags(1);
				holder.item(number, argument, composer1, flags);
				return Unit.INSTANCE;
			}
			case 2: {
				z_2 value = (z_2) target;
				Function2 content = (Function2) argument;
				i1.intValue();
				ComposeUtils.provide(value, content, composer1, ComposeUtils.changedFlags(number | 1));
				return Unit.INSTANCE;
			}
			case 3: {
				z_2[] values = (z_2[]) target;
				Function2 content = (Function2) argument;
				i1.intValue();
				ComposeUtils.provideAll(values, content, composer1, ComposeUtils.changedFlags(number | 1));
				return Unit.INSTANCE;
			}
			case 5: {
				GridHolder holder = (GridHolder) target;
				i1.getClass();
				int flags = ComposeUtils.changedFlags(1);
				holder.item(number, argument, composer1, flags);
				return Unit.INSTANCE;
			}
			case 6: {
				NavController element = (NavController) target;
				int value = i1;
				// Running is skipped only when the low two bits are exactly 2. For example, 2 and
				// 6 give false, while 0, 1 and 3 give true. shouldRun decides using this together
				// with bit 0, and the else branch calls skipGroup so the composer still consumes
				// this group.
				boolean shouldRun = (value & 3) != 2;
				int bit = value & 1;
				ComposerImpl composerImpl = (ComposerImpl) composer1;
				if (composerImpl.shouldRun(bit, shouldRun)) {
					// Passes 0 as the changed flags for the item, unlike the other item branches
					// that use changedFlags(1).
					element.item(number, argument, composerImpl, 0);
				} else {
					composerImpl.skipGroup();
				}
				return Unit.INSTANCE;
			}
			case 7: {
				StaggeredHolder holder = (StaggeredHolder) target;
				i1.getClass();
				int flags = ComposeUtils.changedFlags(1);
				holder.item(number, argument, composer1, flags);
				return Unit.INSTANCE;
			}
			case 8: {
				DefaultBinding holder = (DefaultBinding) target;
				i1.getClass();
				int flags = ComposeUtils.changedFlags(1);
				holder.item(number, argument, composer1, flags);
				return Unit.INSTANCE;
			}
			case 9: {
				ComposableLambda lambda = (ComposableLambda) target;
				i1.intValue();
				int flags = ComposeUtils.changedFlags(number);
				// Here changedFlags is applied to number first and bit 0 is set afterwards, the
				// reverse of the other branches, which set the bit before calling changedFlags.
				flags |= 1;
				lambda.render(argument, composer1, flags);
				return Unit.INSTANCE;
			}
			case 10: {
				TextSpec spec = (TextSpec) target;
				List list = (List) argument;
				i1.intValue();
				TextBlocks.render(spec, list, composer1, ComposeUtils.changedFlags(number | 1));
				return Unit.INSTANCE;
			}
			// Reached for id 11 and any id outside 0 to 10; target must then be a ContentHost.
			default: {
				ContentHost host = (ContentHost) target;
				i1.intValue();
				int flags = ComposeUtils.changedFlags(number | 1);
				host.render(argument, composer1, flags);
				return Unit.INSTANCE;
			}
		}
	}

}
