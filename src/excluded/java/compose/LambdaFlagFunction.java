/*
 * Provides one Function2 class for several row and option composables that each take a target, a
 * boolean flag and a Function0 action, with id choosing which one. invoke only checks the incoming
 * Integer for null and never reads its value. Each branch passes a fixed constant through
 * changedFlags as its flags.
 */
package compose;

import app.model.AppModelChild;

import details.DetailRows;

import history.HistoryRows;

import inputs.InputRows;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import listing.ListingRows;

import plans.PlanItem;

import records.RecordItem;

import runtime.ComposeUtils;
import runtime.Composer;

import servers.ServerItem;
import servers.ServerRows;

import theme.DetailModel;
import theme.EntryModel;

import toggles.ToggleRows;

import widgets.Selectors;

public final class LambdaFlagFunction implements Function2 {

	public final int id;
	public final Object target;
	public final boolean flag;
	public final Function0 action;

	/**
	 * The fourth int parameter is ignored.
	 */
	public LambdaFlagFunction(Object target, boolean flag, Function0 action, int unused, int id) {
		this.id = id;
		this.target = target;
		this.flag = flag;
		this.action = action;
	}

	/**
	 * Always builds the default-branch variant. Note that toggleRow receives flag before the
	 * AppModelChild, the reverse of the field order used by the other branches.
	 */
	public LambdaFlagFunction(boolean flag, AppModelChild service, Function0 action, int unused) {
		this.id = 6;
		this.flag = flag;
		this.target = service;
		this.action = action;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		int selector = id;
		Composer composer1 = (Composer) obj;
		Integer i2 = (Integer) obj2;
		switch (selector) {
			case 0: {
				InstanceFactory item = (InstanceFactory) target;
				i2.getClass();
				// The constants differ per branch: 7 here and for servers, 1 for entries and
				// details, 9 for records and plans, and 513 for toggles. Changing one alters what
				// the callee is told about its parameters, independent of the caller.
				int flags = ComposeUtils.changedFlags(7);
				Selectors.option(item, flag, action, composer1, flags);
				return Unit.INSTANCE;
			}
			case 1: {
				EntryModel entry = (EntryModel) target;
				i2.getClass();
				int flags = ComposeUtils.changedFlags(1);
				InputRows.entryRow(entry, flag, action, composer1, flags);
				return Unit.INSTANCE;
			}
			case 2: {
				RecordItem record = (RecordItem) target;
				i2.getClass();
				int flags = ComposeUtils.changedFlags(9);
				HistoryRows.recordRow(record, flag, action, composer1, flags);
				return Unit.INSTANCE;
			}
			case 3: {
				ServerItem server = (ServerItem) target;
				i2.getClass();
				int flags = ComposeUtils.changedFlags(7);
				ServerRows.serverRow(server, flag, action, composer1, flags);
				return Unit.INSTANCE;
			}
			case 4: {
				PlanItem plan = (PlanItem) target;
				i2.getClass();
				int flags = ComposeUtils.changedFlags(9);
				ListingRows.planRow(plan, flag, action, composer1, flags);
				return Unit.INSTANCE;
			}
			case 5: {
				DetailModel detail = (DetailModel) target;
				i2.getClass();
				int flags = ComposeUtils.changedFlags(1);
				DetailRows.detailRow(detail, flag, action, composer1, flags);
				return Unit.INSTANCE;
			}
			// Handles id 6 and any id outside 0 to 5, so target must then be an AppModelChild.
			default: {
				AppModelChild app = (AppModelChild) target;
				i2.getClass();
				int flags = ComposeUtils.changedFlags(513);
				ToggleRows.toggleRow(flag, app, action, composer1, flags);
				return Unit.INSTANCE;
			}
		}
	}

}
