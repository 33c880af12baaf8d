/*
 * Runs one of several composable bodies chosen by id, and every body reads the MutableState given
 * at construction. invoke receives the Composer and an Integer change mask. Ids 0 and 1 ignore the
 * mask and hand the state to a panel composable. Higher ids derive skip flags from the mask's low
 * two bits, then either draw or call skipGroup. Id 3 pairs the SpeedTestState signal label with a
 * color, and every id above 3 draws an icon chosen by a Boolean.
 */
package compose;

import graphics.ColorValue;

import app.ui.helpers.AppHelpers;

import image.IconButtonComposable;

import indicators.StatusLabel;

import kotlin.Pair;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import layout.ModifierFactory;
import layout.PaddingModifiers;

import painting.Painter;

import panels.StatePanel;

import resources.PainterResources;

import runtime.ComposeUtils;
import runtime.Composer;
import runtime.ComposerImpl;
import runtime.MutableState;

import speedtest.SpeedTestState;

import app.ui2.ColorPalette;

import ui.ComposeDefaults;

import app.network.DimensionTokens;

/**
 * id picks the body. Ids 0 and 1 restart a composable with fixed flags. Ids from 2 up run inline
 * only when the group cannot be skipped. For 3 the state must hold a SpeedTestState, and for ids
 * above 3 a Boolean.
 */
public final class LambdaStateFunction implements Function2 {

	/**
	 * Fixed at construction; invoke switches on it, so any id not matched by 0 to 3 reaches the
	 * icon body.
	 */
	public final int id;
	public final MutableState state;

	public LambdaStateFunction(MutableState state, int id) {
		this.id = id;
		this.state = state;
	}

	public LambdaStateFunction(MutableState state, int unused, int id) {
		this.id = id;
		this.state = state;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		int i3 = this.id;
		Composer composer = (Composer) obj;
		Integer integer = (Integer) obj2;
		switch (i3) {
			case 0: {
				// getClass here only forces a NullPointerException on a null mask; the mask's
				// value is not used, and the flags come from the constant 7 instead.
				integer.getClass();
				int flags = ComposeUtils.changedFlags(7);
				AppHelpers.show(state, composer, flags);
				return Unit.INSTANCE;
			}
			case 1: {
				integer.getClass();
				int flags = ComposeUtils.changedFlags(7);
				StatePanel.show(state, composer, flags);
				return Unit.INSTANCE;
			}
			case 2: {
				// Unboxing throws on a null mask. Bit 0 and whether the low two bits equal 2 feed
				// shouldRun: a mask of 2 gives (0, false), a mask of 3 gives (1, true).
				int iIntValue = integer;
				ComposerImpl composerImpl = (ComposerImpl) composer;
				// If the group can be skipped, skipGroup keeps the previous output.
				if (composerImpl.shouldRun(iIntValue & 1, (iIntValue & 3) != 2)) {
					StatePanel.show(state, composerImpl, 6);
				} else {
					composerImpl.skipGroup();
				}
				return Unit.INSTANCE;
			}
			case 3: {
				int iIntValue2 = integer;
				ComposerImpl composerImpl2 = (ComposerImpl) composer;
				if (composerImpl2.shouldRun(iIntValue2 & 1, (iIntValue2 & 3) != 2)) {
					// Only the first element of the signal triple becomes the label; the cast
					// throws unless the state holds a SpeedTestState.
					Triple triple = ((SpeedTestState) state.getValue()).signal;
					String str = (String) triple.getFirst();
					((Number) triple.getSecond()).floatValue();
					((Number) triple.getThird()).intValue();
					Pair pair;
					// A null label throws here, because a switch on a String calls hashCode.
					switch (str) {
						// Every branch, the default included, pairs the label with the same
						// highlight color, so StatusLabel gets the label unchanged whatever its
						// text.
						case "normal": {
							long color = ColorPalette.getHIGHLIGHT();
							ColorValue colorValue = new ColorValue(color);
							pair = new Pair<>(str, colorValue);
							break;
						}
						case "strong": {
							long color = ColorPalette.getHIGHLIGHT();
							ColorValue colorValue = new ColorValue(color);
							pair = new Pair<>(str, colorValue);
							break;
						}
						case "unstable": {
							long color = ColorPalette.getHIGHLIGHT();
							ColorValue colorValue = new ColorValue(color);
							pair = new Pair<>(str, colorValue);
							break;
						}
						case "weak": {
							long color = ColorPalette.getHIGHLIGHT();
							ColorValue colorValue = new ColorValue(color);
							pair = new Pair<>(str, colorValue);
							break;
						}
						default: {
							long color = ColorPalette.getHIGHLIGHT();
							ColorValue colorValue = new ColorValue(color);
							pair = new Pair<>(str, colorValue);
							break;
						}
					}
					StatusLabel.render(pair, composerImpl2, 0);
				} else {
					composerImpl2.skipGroup();
				}
				return Unit.INSTANCE;
			}
			default: {
				// Same mask test as id 2, applied before the Boolean is read.
				int iIntValue3 = integer;
				ComposerImpl composerImpl3 = (ComposerImpl) composer;
				if (composerImpl3.shouldRun(iIntValue3 & 1, (iIntValue3 & 3) != 2)) {
					// The Boolean in state picks which of the two drawable resources is shown.
					Painter painter = PainterResources.painter(((Boolean) state.getValue()).booleanValue() ? 2131231118 : 2131231122, 0, composerImpl3);
					// The icon is a 24 scaled-dp square with 3 scaled dp of padding, both resolved
					// through the current composer.
					float fB = DimensionTokens.scaledDp(24, composerImpl3, 6);
					IconButtonComposable.draw(painter, "ImageHere", PaddingModifiers.pad(ModifierFactory.size(ComposeDefaults.EMPTY_MODIFIER, fB), DimensionTokens.scaledDp(3, composerImpl3, 6)), null, null, 0.0F, null,
							composerImpl3, Painter.$stable | 0x30, 120);
				} else {
					composerImpl3.skipGroup();
				}
				return Unit.INSTANCE;
			}
		}
	}

}
