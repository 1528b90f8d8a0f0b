/*
 * Shows a popup dialog built from a parcelable popup record, with optional override texts and
 * image URL, and reports clicks and dismissal to the caller through fragment results.
 * Companion.newInstance packs everything into the arguments. show registers result listeners on
 * the given FragmentManager before showing. onViewCreated fills or hides views from the record,
 * switches to a second button layout for one popup id, and can hide the window until an image
 * loads. Each close path records a CloseReason before dismissing, and onDismiss publishes the
 * result that carries that reason back.
 */
package app.recipe2;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.os.BundleKt;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentKt;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

import kotlin.Lazy;
import kotlin.LazyKt;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.GlideException;
import com.google.android.material.button.MaterialButton;

import app.binding.recipe.RecipeFooterBinding;

import com.bumptech.glide.load.DataSource;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import tv.every.delishkitchen.core.model.popup.RichPopupDto;

import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.request.target.Target;

import app.param.FavoriteCampaignKind;

public final class RichPopupFragment extends DialogFragment {
    public static final RichPopupFragment.Companion companion = new RichPopupFragment.Companion((DefaultConstructorMarker)null);
    private RecipeFooterBinding _binding;
    /**
     * Written by each close path just before dismiss, then read by the dismiss result handler. If
     * a dismissal happens without any of them setting it, that handler throws
     * UninitializedPropertyAccessException.
     */
    private CloseReason closedByType;
    /**
     * Resolved on first access, and after that the same record is returned. The first access
     * throws if the arguments hold no popup parcelable.
     */
    private final Lazy popupData;

    public RichPopupFragment() {
        // Reads the popup passed in the arguments on first use.
        final class PopupDataInitializer extends Lambda implements Function0 {
            PopupDataInitializer() {
                super(0);
            }

            @Override
            public final RichPopupDto invoke() {
                // requireArguments throws when no arguments were set, and the null check after it
                // throws when the key is missing.
                Parcelable parcelable = RichPopupFragment.this.requireArguments().getParcelable("key_arg_popup_data");
                Intrinsics.checkNotNull(parcelable);
                return (RichPopupDto) parcelable;
            }
        }
        this.popupData = LazyKt.lazy(new PopupDataInitializer());
    }

    public static final class Companion {
        /**
         * Nulls are stored as they are. onViewCreated reads a null as "use the record's value" for
         * the button text and image, and as "use a string resource" for the dismiss text.
         */
        public final RichPopupFragment newInstance(RichPopupDto data, String dismissText, String buttonText, String imageUrl) {
            Intrinsics.checkNotNullParameter(data, "data");
            RichPopupFragment fragment = new RichPopupFragment();
            Bundle args = new Bundle();
            args.putParcelable("key_arg_popup_data", data);
            args.putString("key_arg_dismiss_text", dismissText);
            args.putString("key_arg_button_text", buttonText);
            args.putString("key_arg_image_url", imageUrl);
            fragment.setArguments(args);
            return fragment;
        }

        // Applies the default arguments selected by mask.
        public static RichPopupFragment newInstanceWithDefaults(RichPopupFragment.Companion companion, RichPopupDto data, String dismissText, String buttonText, String imageUrl, int mask, Object marker) {
            // Bits 2, 4 and 8 stand for the second, third and fourth parameters. Each set bit
            // nulls that override so it falls back as described in newInstance.
            if ((mask & 2) != 0) {
                dismissText = null;
            }

            if ((mask & 4) != 0) {
                buttonText = null;
            }

            if ((mask & 8) != 0) {
                imageUrl = null;
            }

            return companion.newInstance(data, dismissText, buttonText, imageUrl);
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    /**
     * Builds a throwaway Companion on each call instead of using the shared one. The result is the
     * same as companion.newInstance.
     */
    public static RichPopupFragment newInstance(RichPopupDto data, String dismissText, String buttonText, String imageUrl) {
        return new Companion((DefaultConstructorMarker) null).newInstance(data, dismissText, buttonText, imageUrl);
    }

    /**
     * Static setter so the Glide listener can record the reason on the outer fragment.
     */
    public static final void setClosedByType(RichPopupFragment fragment, CloseReason closedByType) {
        fragment.closedByType = closedByType;
    }

    /**
     * Throws if used before onCreateView has assigned the binding.
     */
    private final RecipeFooterBinding getBinding() {
        RecipeFooterBinding binding = this._binding;
        Intrinsics.checkNotNull(binding);
        return binding;
    }

    private final RichPopupDto getPopupData() {
        return (RichPopupDto)this.popupData.getValue();
    }

    /**
     * The close icon closes without publishing a click result, so the caller only hears the
     * dismiss, with reason DISMISS.
     */
    private static final void onCloseIconClicked(RichPopupFragment this$0, View v) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.closedByType = CloseReason.DISMISS;
        this$0.dismiss();
    }

    /**
     * The click result is published before dismissing. The caller's click listener therefore gets
     * its result first, and the dismiss result with reason BUTTON follows from onDismiss.
     */
    private static final void onButtonClicked(RichPopupFragment this$0, View v) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        FragmentKt.setFragmentResult(this$0, "key_on_click", BundleKt.bundleOf());
        this$0.closedByType = CloseReason.BUTTON;
        this$0.dismiss();
    }

    /**
     * Same contract as the main button: click result first, then dismiss with BUTTON.
     */
    private static final void onPremiumButtonClicked(RichPopupFragment this$0, View v) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        FragmentKt.setFragmentResult(this$0, "key_on_click", BundleKt.bundleOf());
        this$0.closedByType = CloseReason.BUTTON;
        this$0.dismiss();
    }

    /**
     * The footer text in the premium layout acts like the close icon: no click result, reason
     * DISMISS.
     */
    private static final void onPremiumDismissClicked(RichPopupFragment this$0, View v) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.closedByType = CloseReason.DISMISS;
        this$0.dismiss();
    }

    /**
     * The key and the bundle are ignored, since the click result carries no data. It just runs the
     * caller's listener.
     */
    private static final void onClickResult(Function0 $listener, String requestKey, Bundle bundle) {
        Intrinsics.checkNotNullParameter($listener, "$listener");
        Intrinsics.checkNotNullParameter(requestKey, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(bundle, "<anonymous parameter 1>");
        $listener.invoke();
    }

    /**
     * onDismissed is optional. When it is null, closedByType is never read, so a missing reason
     * does no harm.
     */
    private static final void onDismissResult(Function1 $onDismissed, RichPopupFragment this$0, String requestKey, Bundle bundle) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(requestKey, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(bundle, "<anonymous parameter 1>");
        if ($onDismissed != null) {
            CloseReason closeReason = this$0.closedByType;
            if (closeReason == null) {
                // This throws, so the null assignment on the next line is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("closedByType");
                closeReason = null;
            }

            $onDismissed.invoke(closeReason);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        this._binding = RecipeFooterBinding.inflate(LayoutInflater.from(this.requireContext()));
        ConstraintLayout root = this.getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    /**
     * Registers both listeners on the manager before super.show adds this fragment to it. The
     * fragment's results go to its parent manager, which is this same manager, so they reach these
     * listeners. Registering replaces any listener already set for the same key on this manager.
     * Results wait until lifecycleOwner is at least started.
     */
    public final void show(LifecycleOwner lifecycleOwner, FragmentManager manager, String tag, final Function0 listener, final Function1 onDismissed) {
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        Intrinsics.checkNotNullParameter(manager, "manager");
        Intrinsics.checkNotNullParameter(listener, "listener");
        manager.setFragmentResultListener("key_on_click", lifecycleOwner,
                (requestKey, bundle) -> RichPopupFragment.onClickResult(listener, requestKey, bundle));
        final RichPopupFragment fragment = this;
        // The handler captures this exact instance and reads its closedByType when the dismiss
        // result arrives.
        manager.setFragmentResultListener("key_on_dismiss_dialog", lifecycleOwner,
                (requestKey, bundle) -> RichPopupFragment.onDismissResult(onDismissed, fragment, requestKey, bundle));
        super.show(manager, tag);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        CharSequence title = this.getPopupData().getTitle();
        CharSequence description = this.getPopupData().getDescription();
        // An argument override wins over the record's button text. The same rule applies to the
        // image URL below.
        CharSequence buttonText = this.requireArguments().getString("key_arg_button_text");
        if (buttonText == null) {
            buttonText = this.getPopupData().getButtonText();
        }

        String imageUrl = this.requireArguments().getString("key_arg_image_url");
        if (imageUrl == null) {
            imageUrl = this.getPopupData().getImageUrl();
        }

        // The popup with id 59 uses the premium campaign button layout.
        boolean isPremiumCpCampaign = this.getPopupData().getId() == 59L;
        // Without an override, the dismiss text comes from one of two string resources, chosen by
        // whether this is the premium popup.
        String dismissText = this.requireArguments().getString("key_arg_dismiss_text");
        if (dismissText == null) {
            if (isPremiumCpCampaign) {
                dismissText = this.requireContext().getString(FavoriteCampaignKind.premiumCpDismissText);
            } else {
                dismissText = this.requireContext().getString(FavoriteCampaignKind.defaultDismissText);
            }
        }

        // Throws if the resolved dismiss text is null. The resource path returns a string, so only
        // a null override plus a failed lookup could reach this.
        Intrinsics.checkNotNullExpressionValue(dismissText, "requireArguments().getSt\u2026l_dismiss_text_view_text)");
        AppCompatTextView titleView = this.getBinding().headerText;
        Intrinsics.checkNotNullExpressionValue(titleView, "onViewCreated$lambda$0");
        // A title that is null or empty collapses its view. The body and the button follow the
        // same rule.
        titleView.setVisibility(title == null || title.length() == 0 ? View.GONE : View.VISIBLE);
        titleView.setText(title);
        AppCompatTextView bodyView = this.getBinding().actionText;
        Intrinsics.checkNotNullExpressionValue(bodyView, "onViewCreated$lambda$1");
        bodyView.setVisibility(description == null || description.length() == 0 ? View.GONE : View.VISIBLE);
        bodyView.setText(description);
        MaterialButton button = this.getBinding().firstButton;
        Intrinsics.checkNotNullExpressionValue(button, "onViewCreated$lambda$2");
        button.setVisibility(buttonText == null || buttonText.length() == 0 ? View.GONE : View.VISIBLE);
        button.setText(buttonText);
        View textViewGroup = this.getBinding().contentLayout;
        Intrinsics.checkNotNullExpressionValue(textViewGroup, "binding.textViewGroup");
        View titleTextView = this.getBinding().headerText;
        Intrinsics.checkNotNullExpressionValue(titleTextView, "binding.titleTextView");
        // True only when the title, body and button are all GONE. For example, title "Sale", an
        // empty description and a null button text leave it false, so the group stays visible.
        boolean allTextHidden;
        if (titleTextView.getVisibility() == View.GONE) {
            View bodyTextView = this.getBinding().actionText;
            Intrinsics.checkNotNullExpressionValue(bodyTextView, "binding.bodyTextView");
            if (bodyTextView.getVisibility() == View.GONE) {
                View buttonView = this.getBinding().firstButton;
                Intrinsics.checkNotNullExpressionValue(buttonView, "binding.button");
                allTextHidden = buttonView.getVisibility() == View.GONE;
            } else {
                allTextHidden = false;
            }
        } else {
            allTextHidden = false;
        }

        textViewGroup.setVisibility(allTextHidden ? View.GONE : View.VISIBLE);
        // With no image URL the image view is collapsed and the window is never hidden.
        if (imageUrl == null || imageUrl.length() == 0) {
            View image = this.getBinding().iconImage;
            Intrinsics.checkNotNullExpressionValue(image, "binding.image");
            image.setVisibility(View.GONE);
        } else {
            // Keeps the dialog invisible until the image has loaded.
            Dialog dialog = this.getDialog();
            Window window;
            View decorView;
            if (dialog != null && (window = dialog.getWindow()) != null) {
                decorView = window.getDecorView();
            } else {
                decorView = null;
            }

            if (decorView != null) {
                // Hidden here and shown again only by onDrawableReady. If loading fails, the popup
                // is dismissed instead of ever becoming visible.
                decorView.setVisibility(View.INVISIBLE);
            }

            ((RequestBuilder) Glide.with(this.requireContext()).load(imageUrl).fitCenter()).listener(new RequestListener() {
                // Returns false so Glide still sets the drawable into the image view itself.
                public boolean onDrawableReady(Drawable resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                    Dialog dialog = RichPopupFragment.this.getDialog();
                    Window window;
                    View decorView;
                    if (dialog != null && (window = dialog.getWindow()) != null) {
                        decorView = window.getDecorView();
                    } else {
                        decorView = null;
                    }

                    if (decorView != null) {
                        decorView.setVisibility(View.VISIBLE);
                    }

                    return false;
                }

                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                    // Records DISMISS first because dismiss leads to onDismiss, which publishes
                    // the result whose handler reads this reason.
                    RichPopupFragment.setClosedByType(RichPopupFragment.this, CloseReason.DISMISS);
                    RichPopupFragment.this.dismiss();
                    return false;
                }

                @Override
                public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                    // Casts the loaded resource to Drawable and shares the success path.
                    return onDrawableReady((Drawable) resource, model, target, dataSource, isFirstResource);
                }
            }).into(this.getBinding().iconImage);
        }

        final RichPopupFragment fragment = this;
        // These two click handlers are set for every popup. The close icon is hidden later for the
        // premium popup.
        this.getBinding().buttonFrame.setOnClickListener(v -> RichPopupFragment.onCloseIconClicked(fragment, v));
        this.getBinding().firstButton.setOnClickListener(v -> RichPopupFragment.onButtonClicked(fragment, v));
        View premiumCpButtonLayout = this.getBinding().footerLayout;
        Intrinsics.checkNotNullExpressionValue(premiumCpButtonLayout, "binding.premiumCpButtonLayout");
        premiumCpButtonLayout.setVisibility(isPremiumCpCampaign ? View.VISIBLE : View.GONE);
        View group = this.getBinding().contentLayout;
        Intrinsics.checkNotNullExpressionValue(group, "binding.textViewGroup");
        // This replaces the visibility computed from the three views above. Outside the premium
        // popup the group is always shown, and for the premium popup it is always hidden.
        group.setVisibility(isPremiumCpCampaign ? View.GONE : View.VISIBLE);
        // The rest sets up only the premium button layout.
        if (!isPremiumCpCampaign) {
            return;
        }

        // The second button reuses the resolved button text and leads to the same click and
        // dismiss results as the main button.
        this.getBinding().secondButton.setText(buttonText);
        this.getBinding().secondButton.setOnClickListener(v -> RichPopupFragment.onPremiumButtonClicked(fragment, v));
        View closeIcon = this.getBinding().buttonFrame;
        Intrinsics.checkNotNullExpressionValue(closeIcon, "binding.closeIcon");
        // With the close icon hidden, the footer text set below is the only dismiss control in the
        // premium layout.
        closeIcon.setVisibility(View.GONE);
        this.getBinding().footerText.setText(dismissText);
        this.getBinding().footerText.setOnClickListener(v -> RichPopupFragment.onPremiumDismissClicked(fragment, v));
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        super.onDismiss(dialog);
        // Runs on every dismissal, including button, close, footer and image failure, so the
        // dismiss handler fires once per dismissal after super has finished.
        FragmentKt.setFragmentResult(this, "key_on_dismiss_dialog", BundleKt.bundleOf());
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Intrinsics.checkNotNullExpressionValue(dialog, "super.onCreateDialog(savedInstanceState)");
        Window window = dialog.getWindow();
        if (window != null) {
            // Gives the window a background of color value 0 and calls requestFeature(1).
            // requestFeature has to run before the dialog's content is set, which is why it
            // happens here and not in onViewCreated.
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.requestFeature(1);
            // Only applied when the dialog has a window. In that case back presses and outside
            // taps cannot close it.
            this.setCancelable(false);
        }

        return dialog;
    }
}
