/*
 * Provides one Function2 class for composable callbacks that pair an int index with a target,
 * chosen by id. Id 0 lays out a full-width row with one option per InstanceFactory entry and marks
 * the entry at index as selected. Id 1 forwards to UiUtils.pairRow. Ids 2, 3 and 4 and the default
 * branch find the interval holding index in a lazy list, grid, staggered grid or pager and invoke
 * that interval's content with the index made local. Every branch except id 1 skips its group when
 * the composer says no recomposition is needed.
 */
package compose;

import composables.ComposableLambda;

import app.callback.Function4;

import intervals.LayoutNode;

import java.util.Iterator;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import lambdas.LambdaFlagFunction0;

import layout.ArrangementDefaults;
import layout.BoxLayout;
import layout.BoxPolicyFactory;
import layout.ModifierFactory;

import lazygrid.GridContent;
import lazygrid.GridHolder;
import lazygrid.GridScope;

import lazylayout.BranchSlot;
import lazylayout.NavController;

import lazylist.ItemContent;
import lazylist.ItemHolder;

import node.ComposeNodeCompanion;
import node.ComposeNodeFactories;
import node.ComposeNodeFactory;

import pager.DefaultBinding;
import pager.PageContent;
import pager.PageScope;

import runtime.ComposeUtils;
import runtime.Composer;
import runtime.ComposerImpl;
import runtime.CompositionLocalMap;
import runtime.SlotMarkers;

import staggered.StaggeredContent;
import staggered.StaggeredHolder;
import staggered.StaggeredScope;

import ui.AlignmentTokens;
import ui.ComposeBlock;
import ui.ComposeDefaults;
import ui.ModifierLayoutHelper;

import app.util3.UiUtils;

import widgets.Selectors;

public final class LambdaPairFunction implements Function2 {

	public final int id;
	public final int index;
	public final Object target;

	/**
	 * Builds the id 1 variant; the third int parameter is ignored.
	 */
	public LambdaPairFunction(int index, Pair pair, int unused) {
		this.id = 1;
		this.index = index;
		this.target = pair;
	}

	/**
	 * Builds the id 0 variant. onSelect is wrapped separately for each option, together with that
	 * option's position.
	 */
	public LambdaPairFunction(int index, Function1 onSelect) {
		this.id = 0;
		this.index = index;
		this.target = onSelect;
	}

	/**
	 * The caller supplies id. Ids 2, 3 and 4 pick the list, grid and staggered branches, and any
	 * id other than 0 to 4 reaches the pager branch.
	 */
	public LambdaPairFunction(NavController navController, int index, int id) {
		this.id = id;
		this.target = navController;
		this.index = index;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		switch (id) {
			case 0: {
				Function1 function1 = (Function1) target;
				Composer composer = (Composer) obj;
				int intValue = ((Integer) obj2).intValue();
				// This branch skips only when the low two bits of the changed value equal 2, the
				// same test every skipping branch here uses.
				boolean z2 = (intValue & 3) != 2;
				int i = intValue & 1;
				ComposerImpl composerImpl = (ComposerImpl) composer;
				if (composerImpl.shouldRun(i, z2)) {
					// Fills the available space at fraction 1.0f in the row layout.
					ComposeBlock modifier$default = ModifierFactory.fill(ComposeDefaults.EMPTY_MODIFIER, 1.0f);
					BoxLayout boxPolicy = BoxPolicyFactory.createPolicy(ArrangementDefaults.DEFAULT, AlignmentTokens.ROW_ALIGNMENT, composerImpl, 0);
					int hashCode = Long.hashCode(composerImpl.keyHash);
					CompositionLocalMap compositionLocalMapCurrentComposite = composerImpl.currentLocals();
					ComposeBlock composedModifier = ModifierLayoutHelper.materialize(composerImpl, modifier$default);
					ComposeNodeCompanion.INSTANCE.getClass();
					ComposeNodeFactory factory = ComposeNodeFactories.CONSTRUCTOR;
					// The node has to be started before it is created or reused. When inserting, a
					// new node is built from the factory; otherwise the existing one is reused.
					// The following set calls then write the policy, the locals, the key hash and
					// the modifier into that current node.
					composerImpl.startNode();
					if (composerImpl.inserting) {
						composerImpl.createNode(factory);
					} else {
						composerImpl.reuseNode();
					}
					ComposeUtils.set(composerImpl, boxPolicy, ComposeNodeFactories.SET_POLICY);
					ComposeUtils.set(composerImpl, compositionLocalMapCurrentComposite, ComposeNodeFactories.SET_LOCALS);
					ComposeUtils.setInt(composerImpl, hashCode, ComposeNodeFactories.SET_KEY_HASH);
					ComposeUtils.applyUpdate(composerImpl, ComposeNodeFactories.APPLY_UPDATE);
					ComposeUtils.set(composerImpl, composedModifier, ComposeNodeFactories.SET_MODIFIER);
					// Opens a group with a fixed key around the option loop. The endGroup(false)
					// below closes it, and endGroup(true) then closes the node started above, so
					// the open and close calls must stay in matching order.
					composerImpl.startGroup(-2052288640);
					int selectedIndex = index;
					Iterator it = InstanceFactory.ENTRIES.iterator();
					int i2 = 0;
					while (it.hasNext()) {
						Object next = it.next();
						int i3 = i2 + 1;
						// The counter can only go negative after an int overflow, which is
						// reported by throwing instead of silently wrapping.
						if (i2 < 0) {
							CollectionsKt.throwIndexOverflow();
						}
						InstanceFactory instanceFactory = (InstanceFactory) next;
						// Only the option whose position equals index is selected. With index 2,
						// the third entry is marked, and an index outside the entries' range marks
						// none.
						boolean z3 = i2 == selectedIndex;
						// The single | makes both change checks run on every pass, keeping the
						// composer's slot reads in step. The remembered callback is rebuilt when
						// the callback or position changed or nothing was stored yet.
						boolean zF = composerImpl.changed(function1) | composerImpl.changedInt(i2);
						Object objP = composerImpl.rememberedValue();
						if (zF || objP == SlotMarkers.EMPTY) {
							objP = new LambdaFlagFunction0(function1, i2, 1);
							composerImpl.updateRememberedValue(objP);
						}
						// Each option is called with the constant flags 6.
						Selectors.option(instanceFactory, z3, (Function0) objP, composerImpl, 6);
						i2 = i3;
					}
					composerImpl.endGroup(false);
					composerImpl.endGroup(true);
				} else {
					composerImpl.skipGroup();
				}
				return Unit.INSTANCE;
			}
			case 1: {
				Pair pair = (Pair) target;
				Composer composer2 = (Composer) obj;
				((Integer) obj2).getClass();
				int flags = ComposeUtils.changedFlags(1);
				UiUtils.pairRow(index, pair, composer2, flags);
				return Unit.INSTANCE;
			}
			case 2: {
				ItemHolder holder = (ItemHolder) target;
				Composer composer = (Composer) obj;
				int changed = (Integer) obj2;
				boolean shouldRun = (changed & 3) != 2;
				int bit = changed & 1;
				ComposerImpl composerImpl = (ComposerImpl) composer;
				if (composerImpl.shouldRun(bit, shouldRun)) {
					LayoutNode intervals = holder.provider.intervals;
					int globalIndex = index;
					// slotAt returns the interval that contains the global index, and subtracting
					// its start gives the position inside it. For example, an interval starting at
					// 10 turns global index 13 into local index 3.
					BranchSlot slot = intervals.slotAt(globalIndex);
					int localIndex = globalIndex - slot.startIndex;
					((ItemContent) slot.value).content.invoke(holder.scope, Integer.valueOf(localIndex), composerImpl, Integer.valueOf(0));
				} else {
					composerImpl.skipGroup();
				}
				return Unit.INSTANCE;
			}
			case 3: {
				GridHolder holder = (GridHolder) target;
				Composer composer = (Composer) obj;
				int changed = (Integer) obj2;
				boolean shouldRun = (changed & 3) != 2;
				int bit = changed & 1;
				ComposerImpl composerImpl = (ComposerImpl) composer;
				if (composerImpl.shouldRun(bit, shouldRun)) {
					LayoutNode intervals = holder.provider.intervals;
					int globalIndex = index;
					BranchSlot slot = intervals.slotAt(globalIndex);
					int localIndex = globalIndex - slot.startIndex;
					ComposableLambda content = ((GridContent) slot.value).content;
					Integer position = localIndex;
					Integer flags = 6;
					content.invoke(GridScope.INSTANCE, position, composerImpl, flags);
				} else {
					composerImpl.skipGroup();
				}
				return Unit.INSTANCE;
			}
			case 4: {
				StaggeredHolder holder = (StaggeredHolder) target;
				Composer composer = (Composer) obj;
				int changed = (Integer) obj2;
				boolean shouldRun = (changed & 3) != 2;
				int bit = changed & 1;
				ComposerImpl composerImpl = (ComposerImpl) composer;
				if (composerImpl.shouldRun(bit, shouldRun)) {
					LayoutNode intervals = holder.provider.intervals;
					int globalIndex = index;
					BranchSlot slot = intervals.slotAt(globalIndex);
					int localIndex = globalIndex - slot.startIndex;
					ComposableLambda content = ((StaggeredContent) slot.value).content;
					Integer position = localIndex;
					Integer flags = 6;
					content.invoke(StaggeredScope.INSTANCE, position, composerImpl, flags);
				} else {
					composerImpl.skipGroup();
				}
				return Unit.INSTANCE;
			}
			default: {
				DefaultBinding holder = (DefaultBinding) target;
				Composer composer = (Composer) obj;
				int changed = (Integer) obj2;
				boolean shouldRun = (changed & 3) != 2;
				int bit = changed & 1;
				ComposerImpl composerImpl = (ComposerImpl) composer;
				if (composerImpl.shouldRun(bit, shouldRun)) {
					// The pager provider exposes its intervals through a method, while the other
					// holders read an intervals field directly.
					LayoutNode intervals = holder.provider.intervals();
					int globalIndex = index;
					BranchSlot slot = intervals.slotAt(globalIndex);
					int localIndex = globalIndex - slot.startIndex;
					Function4 content = ((PageContent) slot.value).content;
					Integer position = localIndex;
					Integer flags = 0;
					content.invoke(PageScope.INSTANCE, position, composerImpl, flags);
				} else {
					composerImpl.skipGroup();
				}
				return Unit.INSTANCE;
			}
		}
	}

}
