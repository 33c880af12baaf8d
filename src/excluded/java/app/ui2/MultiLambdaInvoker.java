/*
 * Serves three composable bodies, picked by kind, which the constructor sets. Kinds 0 and 1 replay
 * HeadlineText and LabeledText with fixed flags. Kind 2 is a content body that reads its changed
 * flags from invoke's second argument. It either emits a sized box node that wraps an
 * ActionButton, or emits the ActionButton directly. Each branch remembers its own click lambda
 * built from the captured scope.
 */
package app.ui2;

import ads.ui.AdComposablesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import layout.BoxLayout;
import layout.BoxPolicyFactory;
import layout.BoxScopeHelper;
import layout.LayoutFactory;
import layout.ModifierFactory;
import media.MediaStoreUris;
import node.ComposeNodeFactories;
import node.ComposeNodeFactory;
import runtime.ComposeUtils;
import runtime.Composer;
import runtime.ComposerEmpty;
import runtime.ComposerImpl;
import runtime.CompositionLocalMap;
import runtime.EmptyKeyHolder;
import scopes.ContentScope;
import scopes.ScopeActionLambda;
import typography.TextStyleHolder;
import uicore.AlignmentTokens;
import uicore.ComposeBlock;
import uicore.ComposeDefaults;
import uicore.ModifierLayoutHelper;
import units.PackedSize;

/** Invoker for HeadlineText, LabeledText and a sized action button.*/
public final class MultiLambdaInvoker implements Function2 {
    /**
     * Set by the constructor: 0 for HeadlineText, 1 for LabeledText, and 2 for the action-button
     * body.
     */
    public final int kind;
    public final boolean isEnabled;
    /**
     * Holds the value, the color or the packed size, depending on the constructor. In kind 2 it is
     * read as a packed size.
     */
    public final long age;
    /**
     * The types follow kind. For kind 0 they are a String and a TextStyleHolder, for kind 1 two
     * Strings, and for kind 2 a ComposeBlock and a ContentScope.
     */
    public final Object first, second;

    public MultiLambdaInvoker(String text, long value, TextStyleHolder style, boolean isSelected, int flags) {
        this.kind = 0;
        this.first = text;
        this.second = style;
        this.age = value;
        this.isEnabled = isSelected;
    }

    public MultiLambdaInvoker(long value, int flags, boolean clickable, String text, String contentDescription) {
        this.kind = 1;
        this.first = text;
        this.second = contentDescription;
        this.age = value;
        this.isEnabled = clickable;
    }

    /**
     * Only this constructor gives a kind 2 instance, which expects invoke's second argument to be
     * an Integer.
     */
    public MultiLambdaInvoker(long color, boolean enabled, ComposeBlock modifier, ContentScope content) {
        this.kind = 2;
        this.age = color;
        this.isEnabled = enabled;
        this.first = modifier;
        this.second = content;
    }

    @Override
    public Object invoke(Object composer, Object i) {
        switch (this.kind) {
            case 0 -> {
                UiComponents.HeadlineText
                        ((String) this.first,
                                this.age, (TextStyleHolder) this.second,
                                this.isEnabled,
                                (Composer) composer, ComposeUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 1 -> {
                MediaStoreUris.LabeledText(
                        (String) this.first, (String) this.second,
                        this.age, this.isEnabled,
                        (Composer) composer, ComposeUtils.updateChangedFlags(7));
                return Unit.INSTANCE;
            }
            default -> {
                ComposeBlock modifier = (ComposeBlock) this.first;
                ContentScope scope = (ContentScope) this.second;
                // Kind 2 is the only branch that reads invoke's second argument, and it must be an
                // Integer.
                int i1 = (Integer) i;
                // Example: flags of 2 make this false, so the body is skipped unless shouldExecute
                // is told to run through bit 0. Flags of 0 or 3 make it true.
                boolean shouldCompose = (i1 & 3) != 2;
                ComposerImpl composer1 = (ComposerImpl) composer;
                if (composer1.shouldExecute(i1 & 1, shouldCompose)) {
                    long size = this.age;
                    boolean enabled = this.isEnabled;
                    EmptyKeyHolder empty = ComposerEmpty.EMPTY;
                    // Any size other than this constant takes the sized-box branch. Only that
                    // exact value takes the plain-button branch.
                    if (size != 9205357640488583168L) {
                        // Each branch opens its own replace group key, so remembered values don't
                        // carry over when size switches between branches.
                        composer1.startReplaceGroup(3458246);
                        final BoxScopeHelper boxScope = enabled ? LayoutFactory.enabledScope : LayoutFactory.disabledScope;
                        // The width and height unpacked from size, plus two zeros and the value
                        // 12, are passed to ModifierFactory.sizeIn on top of the caller's
                        // modifier.
                        final ComposeBlock sizedModifier = ModifierFactory.sizeIn(modifier, PackedSize.unpackWidth(size), PackedSize.unpackHeight(size), 0.0F, 0.0F, 12);
                        final BoxLayout layoutPolicy = BoxPolicyFactory.measurePolicy(boxScope, AlignmentTokens.center, composer1, 0);
                        final int compositeKeyHash = Long.hashCode(composer1.compoundKeyHash);
                        final CompositionLocalMap localMap = composer1.currentCompositionLocalMap();
                        final ComposeBlock materialized = ModifierLayoutHelper.materialize(composer1, sizedModifier);

                        final ComposeNodeFactory computeNode = ComposeNodeFactories.nodeConstructor;
                        // A new node is created only while inserting. On recomposition the
                        // existing node is reused, and the updates below refresh its properties.
                        composer1.startNode();
                        if (composer1.inserting) {
                            composer1.createNode(computeNode);
                        } else {
                            composer1.useNode();
                        }

                        // These updates run in a fixed order: measure policy, composition locals,
                        // key hash, initialization, and modifier last.
                        ComposeUtils.updateNode(composer1, layoutPolicy, ComposeNodeFactories.setMeasurePolicy);
                        ComposeUtils.updateNode(composer1, localMap, ComposeNodeFactories.setCompositionLocals);
                        ComposeUtils.updateCompositeKeyHash(composer1, compositeKeyHash, ComposeNodeFactories.setCompositeKeyHash);
                        ComposeUtils.applyNodeUpdate(composer1, ComposeNodeFactories.initializeNode);
                        ComposeUtils.updateNode(composer1, materialized, ComposeNodeFactories.setModifier);
                        // The click lambda is rebuilt only when the scope instance changes or
                        // nothing has been remembered yet.
                        boolean scopeChanged = composer1.changedInstance(scope);
                        Object value2 = composer1.rememberedValue();
                        if (scopeChanged || value2 == empty) {
                            value2 = new ScopeActionLambda(scope, 0);
                            composer1.updateRememberedValue(value2);
                        }

                        Function0 onClick = (Function0) value2;
                        AdComposablesKt.ActionButton(ComposeDefaults.emptyModifier, onClick, enabled, composer1, 6);
                        // endGroup(true) closes the node that startNode opened. The next
                        // endGroup(false) closes replace group 3458246.
                        composer1.endGroup(true);
                        composer1.endGroup(false);
                    } else {
                        composer1.startReplaceGroup(4389176);
                        boolean scopeChanged = composer1.changedInstance(scope);
                        Object value = composer1.rememberedValue();
                        if (scopeChanged || value == empty) {
                            value = new ScopeActionLambda(scope, 1);
                            composer1.updateRememberedValue(value);
                        }

                        // Without the box, the caller's modifier goes straight to ActionButton,
                        // and its flags are 0 instead of 6.
                        AdComposablesKt.ActionButton(modifier, (Function0) value, enabled, composer1, 0);
                        composer1.endGroup(false);
                    }
                } else {
                    composer1.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
