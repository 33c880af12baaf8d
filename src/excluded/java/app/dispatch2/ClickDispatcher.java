/*
 * One shared OnClickListener that runs a different click action for each integer type on an
 * untyped target. The constructor stores the pair, and onClick switches on type and casts target
 * to the class that branch expects. A mismatched pair therefore fails with ClassCastException only
 * when the view is clicked. The player-menu branches change track-selection parameters through a
 * copy-modify-apply builder and then dismiss the settings popup. The text-field branches clear
 * text or toggle password masking and then refresh the end icon.
 */
package app.dispatch2;

import ads_mobile_sdk.lj1;
import ads_mobile_sdk.ox;
import ads_mobile_sdk.vn0;
import ads_mobile_sdk.zl2;

import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.media3.ui.PlayerControlView;

import com.mbridge.msdk.config.dynamic.baseview.ComponentButton;
import com.mbridge.msdk.config.dynamic.baseview.ComponentFrameLayout;
import com.mbridge.msdk.config.dynamic.baseview.ComponentGridView;
import com.mbridge.msdk.config.dynamic.baseview.ComponentHorizontalScrollView;
import com.mbridge.msdk.config.dynamic.baseview.ComponentImageView;
import com.mbridge.msdk.config.dynamic.baseview.ComponentInduceClickView;
import com.mbridge.msdk.config.dynamic.baseview.ComponentLinearLayout;
import com.mbridge.msdk.config.dynamic.baseview.ComponentListView;
import com.mbridge.msdk.config.dynamic.baseview.ComponentRelativeLayout;
import com.mbridge.msdk.config.dynamic.baseview.ComponentScrollView;
import com.mbridge.msdk.config.dynamic.baseview.ComponentTextView;
import com.mbridge.msdk.config.dynamic.baseview.cusview.MoreOfferContainerView;
import com.mbridge.msdk.config.dynamic.baseview.cusview.SoundImageView;
import com.mbridge.msdk.config.dynamic.baseview.webview.ComponentWebView;

import exoplayer.ExoPlayerImpl;
import player.BasePlayer;
import player.LifecycleOwner;
import player.ReceiverHelper;
import textfield.ClearableEditor;
import textfield.EditorActions;
import textfield.PasswordToggle;
import trackselection.SelectorParameters;
import trackselection.SelectorParametersBuilder;

public final class ClickDispatcher implements View.OnClickListener {

    /**
     * The object the click acts on. Its runtime class must match the one the chosen type casts to.
     */
    public final Object target;
    /**
     * Selects the action. Values 0 to 24 have their own cases; every other value, including
     * negatives, falls to the password-toggle branch.
     */
    public final int type;

    public ClickDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                PlayerControlView playerControlView = (PlayerControlView) target;
                boolean z = playerControlView.r0;
                // Passes the negation of r0 to o, so each click flips that state.
                playerControlView.o(!z);
                break;
            case 1:
                TrackSelectionAdapter trackSelectionAdapter = (TrackSelectionAdapter) target;
                PlayerControlView playerControlView2 = trackSelectionAdapter.playerView;
                LifecycleOwner lifecycleOwner = playerControlView2.p0;
                // Acts only when a player is attached and reports command 29 as available.
                // Otherwise the click does nothing and the popup stays open.
                if (lifecycleOwner != null && ((BasePlayer) lifecycleOwner).isCommandAvailable(29)) {
                    ReceiverHelper parameters = ((ExoPlayerImpl) playerControlView2.p0).getTrackSelectionParameters();
                    LifecycleOwner currentPlayer = playerControlView2.p0;
                    // Copies the current parameters into a builder, removes overrides for track
                    // type 1 and re-enables that type, then applies the rebuilt parameters to the
                    // player.
                    SelectorParametersBuilder buildUpon = new SelectorParametersBuilder((SelectorParameters) parameters);
                    buildUpon.clearOverridesOfType(1);
                    buildUpon.setTrackTypeDisabled(1, false);
                    ReceiverHelper newParameters = buildUpon.build();
                    ((ExoPlayerImpl) currentPlayer).setTrackSelectionParameters(newParameters);
                    TrackNames trackNames = playerControlView2.l;
                    String string = playerControlView2.getResources().getString(2131886368);
                    // Writes the string resource into subtext slot 1 of the settings menu before
                    // the popup q is dismissed.
                    trackNames.subtexts[1] = string;
                    playerControlView2.q.dismiss();
                }
                break;
            case 2:
                MenuViewHolder menuViewHolder = (MenuViewHolder) target;
                PlayerControlView playerControlView3 = menuViewHolder.controlView;
                // The row position picks the next screen: 0 opens ScreenRouter m, 1 opens adapter
                // o, and any other position, including NO_POSITION, just dismisses the popup.
                int bindingAdapterPosition = menuViewHolder.getBindingAdapterPosition();
                View view2 = playerControlView3.F;
                if (bindingAdapterPosition == 0) {
                    ScreenRouter screenRouter = playerControlView3.m;
                    // getClass() here serves as a null check. A null F throws NullPointerException
                    // before e is called.
                    view2.getClass();
                    playerControlView3.e(screenRouter, view2);
                } else if (bindingAdapterPosition == 1) {
                    TrackSelectionAdapter trackSelectionAdapter2 = playerControlView3.o;
                    view2.getClass();
                    playerControlView3.e(trackSelectionAdapter2, view2);
                } else {
                    playerControlView3.q.dismiss();
                }
                break;
            case 3:
                TrackSelectionAdapter trackSelectionAdapter3 = (TrackSelectionAdapter) target;
                PlayerControlView playerControlView4 = trackSelectionAdapter3.playerView;
                LifecycleOwner lifecycleOwner2 = playerControlView4.p0;
                // Same guard as case 1: no player or no command 29 means no change.
                if (lifecycleOwner2 != null && ((BasePlayer) lifecycleOwner2).isCommandAvailable(29)) {
                    ReceiverHelper parameters2 = ((ExoPlayerImpl) playerControlView4.p0).getTrackSelectionParameters();
                    LifecycleOwner currentPlayer2 = playerControlView4.p0;
                    SelectorParametersBuilder buildUpon2 = new SelectorParametersBuilder((SelectorParameters) parameters2);
                    // Clears overrides for track type 3 and drops preferred text languages, roles
                    // and selection flags, so none of them steer the text track choice any more.
                    buildUpon2.clearOverridesOfType(3);
                    buildUpon2.clearPreferredTextLanguages();
                    buildUpon2.clearPreferredTextRoles();
                    buildUpon2.ignoreTextSelectionFlags();
                    ReceiverHelper newParameters2 = buildUpon2.build();
                    ((ExoPlayerImpl) currentPlayer2).setTrackSelectionParameters(newParameters2);
                    playerControlView4.q.dismiss();
                }
                break;
            case 4:
                PanelLayout panelLayout = (PanelLayout) target;
                // Hide callbacks are reset on every click. Ids other than the two toggle buttons
                // get only this reset.
                panelLayout.resetHideCallbacks();
                int id = view.getId();
                if (id == R.id.mtrl_calendar_toggle_button) {
                    panelLayout.toggleAnimator.start();
                } else if (id == R.id.mtrl_calendar_edit_toggle_button) {
                    panelLayout.editToggleAnimator.start();
                }
                break;
            case 5:
                // Cases 5 through 22 hand the target and the clicked view to a static handler on
                // the target's own class.
                lj1.a((lj1) target, view);
                break;
            case 6:
                ox.a((zl2) target, view);
                break;
            case 7:
                vn0.a((vn0) target, view);
                break;
            case 8:
                ((com.google.android.material.datepicker.o_2) target).c();
                throw null;
            case 9:
                MoreOfferContainerView.c((MoreOfferContainerView) target, view);
                break;
            case 10:
                SoundImageView.b((SoundImageView) target, view);
                break;
            case 11:
                ComponentButton.a((ComponentButton) target, view);
                break;
            case 12:
                ComponentFrameLayout.a((ComponentFrameLayout) target, view);
                break;
            case 13:
                ComponentGridView.a((ComponentGridView) target, view);
                break;
            case 14:
                ComponentHorizontalScrollView.a((ComponentHorizontalScrollView) target, view);
                break;
            case 15:
                ComponentImageView.a((ComponentImageView) target, view);
                break;
            case 16:
                ComponentInduceClickView.a((ComponentInduceClickView) target, view);
                break;
            case 17:
                ComponentLinearLayout.a((ComponentLinearLayout) target, view);
                break;
            case 18:
                ComponentListView.a((ComponentListView) target, view);
                break;
            case 19:
                ComponentRelativeLayout.a((ComponentRelativeLayout) target, view);
                break;
            case 20:
                ComponentScrollView.a((ComponentScrollView) target, view);
                break;
            case 21:
                ComponentTextView.a((ComponentTextView) target, view);
                break;
            case 22:
                ComponentWebView.a((ComponentWebView) target, view);
                break;
            case 23:
                ClearableEditor clearableEditor = (ClearableEditor) target;
                EditText editText = clearableEditor.editText;
                // Nothing happens when editText is null. When the field exists, the icon is
                // refreshed even if getText returned null.
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    clearableEditor.refreshIconState();
                }
                break;
            case 24:
                ((EditorActions) target).onIconClick();
                break;
            default:
                PasswordToggle passwordToggle = (PasswordToggle) target;
                TextView textView = passwordToggle.textView;
                if (textView != null) {
                    // The cursor position is captured before switching, because changing the
                    // transformation method can move the selection. A value below 0 means there is
                    // no selection, and none is restored.
                    int selectionEnd = textView.getSelectionEnd();
                    TextView textView2 = passwordToggle.textView;
                    // Masked text is unmasked; text that is unmasked or has no transformation
                    // method becomes masked, so each click alternates between the two.
                    if (textView2 != null && (textView2.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        passwordToggle.textView.setTransformationMethod(null);
                    } else {
                        passwordToggle.textView.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (selectionEnd >= 0) {
                        passwordToggle.textView.setSelection(selectionEnd);
                    }
                    passwordToggle.refreshIconState();
                }
                break;
        }
    }
}
