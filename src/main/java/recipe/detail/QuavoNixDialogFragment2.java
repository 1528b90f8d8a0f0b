/*
 * Shows a non-cancelable Material alert dialog for one recipe. Its post button logs a tap,
 * dismisses the dialog, adds a referrer and asks the router to open the recipe share screen; its
 * close icon only dismisses. Companion2.newInstance stores the RecipeDto in the arguments, and the
 * lazy recipe field reads it back on first use. The tracker and router are looked up in Koin the
 * first time they are used. onCreateDialog inflates the binding and wires the listeners before
 * building the dialog, and onDestroyView clears the binding, so the binding can only be read
 * between those two calls.
 */
package recipe.detail;

import android.app.Dialog;
import android.content.ComponentCallbacks;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

import app.binding.FragmentRecipeQuavoNixFinishDialogBinding;

import app.logging.AnalyticsTracker;

import app.menu.ScreenName;
import app.menu.TapAction;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import navigation.AppRouter;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import tv.every.delishkitchen.core.model.recipe.RecipeDto;

public final class QuavoNixDialogFragment2 extends DialogFragment {
    public static final Companion2 Companion = new Companion2(null);
    /**
     * Holds the layout inflated in onCreateDialog until onDestroyView sets it back to null.
     */
    private FragmentRecipeQuavoNixFinishDialogBinding binding;
    /**
     * Resolved from the fragment's Koin scope on first access, with no qualifier and no
     * parameters; in SYNCHRONIZED mode, threads reading it for the first time at once share a
     * single lookup.
     */
    private final Lazy quavoNixService$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new QuavoNixServiceLazy(this, null, null));
    /**
     * Uses the default lazy mode and reads the argument bundle only when first needed, so it must
     * not be touched before the arguments are set.
     */
    private final Lazy recipe$delegate = LazyKt.lazy(new RecipeLazy());
    private final Lazy viewModel$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new RecipeViewModelLazy(this, null, null));

    /**
     * Throws through checkNotNull if called before onCreateDialog inflates the layout or after
     * onDestroyView clears it.
     */
    private final FragmentRecipeQuavoNixFinishDialogBinding getBinding() {
        FragmentRecipeQuavoNixFinishDialogBinding fragmentRecipeQuavoNixFinishDialogBinding = this.binding;
        Intrinsics.checkNotNull(fragmentRecipeQuavoNixFinishDialogBinding);
        return fragmentRecipeQuavoNixFinishDialogBinding;
    }

    private final AnalyticsTracker getViewModel() {
        return (AnalyticsTracker) this.viewModel$delegate.getValue();
    }

    private final RecipeDto getRecipe() {
        return (RecipeDto) this.recipe$delegate.getValue();
    }

    private final AppRouter getQuavoNixService() {
        return (AppRouter) this.quavoNixService$delegate.getValue();
    }

    /**
     * Listeners are attached only when a context exists; without one both buttons stay inert. The
     * report listener captures this context and later uses it to open the share screen.
     */
    private final void setupClickListeners() {
        Context context = getContext();
        if (context != null) {
            getBinding().postButton.setOnClickListener(view -> onReportClicked(this, context, view));
            getBinding().closeIconLayout.setOnClickListener(view -> onCancelClicked(this, view));
        }
    }

    /**
     * Order matters here. The tap is logged with the recipe id before the dialog is dismissed, and
     * the referrer is added before the router navigates, so COOKING_REPORT_POPUP is recorded as
     * the source before the next screen opens.
     */
    private static final void onReportClicked(QuavoNixDialogFragment2 this$0, Context $context, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($context, "$context");
        this$0.getViewModel().trackTappedReviewedRecipeComment(ScreenName.COOKING_REPORT_POPUP, this$0.getRecipe().getId());
        this$0.dismiss();
        AnalyticsTracker viewModel = this$0.getViewModel();
        ScreenName headers = ScreenName.COOKING_REPORT_POPUP;
        // The referrer carries only the screen name; its other fields are empty strings or
        // TapAction.NONE.
        viewModel.addReferrer(new AnalyticsTracker.Referrer(headers, "", TapAction.NONE, ""));
        this$0.getQuavoNixService().openRecipeShare($context, this$0.getRecipe());
    }

    private static final void onCancelClicked(QuavoNixDialogFragment2 this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With cancelable off, back presses and outside touches do not close the dialog, so the
        // two buttons are the only ways out.
        setCancelable(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        // Inflated without a parent because the alert dialog hosts the view. This must run before
        // setupClickListeners, which reads the binding.
        this.binding = FragmentRecipeQuavoNixFinishDialogBinding.inflate(LayoutInflater.from(context), null, false);
        setupClickListeners();
        Dialog create = new MaterialAlertDialogBuilder(context).setView(getBinding().getRoot()).create();
        Window window = create.getWindow();
        View decorView = window == null ? null : window.getDecorView();
        if (decorView != null) {
            // Clearing the window background lets the layout's own background show in place of the
            // default dialog background.
            decorView.setBackground(null);
        }
        Intrinsics.checkNotNullExpressionValue(create, "MaterialAlertDialogBuild…ound = null\n            }");
        return create;
    }

    public static final class Companion2 {
        public Companion2(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion2() {
        }

        /**
         * Stores the recipe under key_arg_recipe, the key RecipeLazy reads. A fragment created
         * without these arguments fails when the recipe is first read.
         */
        public final QuavoNixDialogFragment2 newInstance(RecipeDto recipeDto) {
            Intrinsics.checkNotNullParameter(recipeDto, "recipeDto");
            QuavoNixDialogFragment2 fragment = new QuavoNixDialogFragment2();
            Bundle bundle = new Bundle();
            bundle.putParcelable("key_arg_recipe", recipeDto);
            fragment.setArguments(bundle);
            return fragment;
        }
    }

    final class RecipeLazy extends Lambda<RecipeDto> implements Function0<RecipeDto> {
        RecipeLazy() {
            super(0);
        }

        @Override
        public final RecipeDto invoke() {
            // requireArguments throws when no bundle was set, and checkNotNull throws when the key
            // is absent.
            Parcelable parcelable = QuavoNixDialogFragment2.this.requireArguments().getParcelable("key_arg_recipe");
            Intrinsics.checkNotNull(parcelable);
            return (RecipeDto) parcelable;
        }
    }

    public static final class RecipeViewModelLazy extends Lambda<AnalyticsTracker> implements Function0<AnalyticsTracker> {
        final ComponentCallbacks $this_viewModel;
        final Function0 $vmParams;
        final org.koin.core.qualifier.Qualifier $vmQualifier;

        public RecipeViewModelLazy(ComponentCallbacks $this_viewModel, org.koin.core.qualifier.Qualifier $vmQualifier2, Function0 $vmParams2) {
            super(0);
            this.$this_viewModel = $this_viewModel;
            this.$vmQualifier = $vmQualifier2;
            this.$vmParams = $vmParams2;
        }

        @Override
        public final AnalyticsTracker invoke() {
            ComponentCallbacks componentCallbacks = this.$this_viewModel;
            return (AnalyticsTracker) org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(componentCallbacks).get(Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), this.$vmQualifier, this.$vmParams);
        }
    }

    public static final class QuavoNixServiceLazy extends Lambda<AppRouter> implements Function0<AppRouter> {
        final ComponentCallbacks $this_viewModel;
        final Function0 $vmParams;
        final org.koin.core.qualifier.Qualifier $vmQualifier;

        public QuavoNixServiceLazy(ComponentCallbacks $this_viewModel2, org.koin.core.qualifier.Qualifier $vmQualifier2, Function0 $vmParams2) {
            super(0);
            this.$this_viewModel = $this_viewModel2;
            this.$vmQualifier = $vmQualifier2;
            this.$vmParams = $vmParams2;
        }

        @Override
        public final AppRouter invoke() {
            ComponentCallbacks componentCallbacks = this.$this_viewModel;
            return (AppRouter) org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(componentCallbacks).get(Reflection.getOrCreateKotlinClass(AppRouter.class), this.$vmQualifier, this.$vmParams);
        }
    }
}
