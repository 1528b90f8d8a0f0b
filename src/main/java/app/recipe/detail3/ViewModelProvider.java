/*
 * Produces the RecipeDetailViewModel through Koin's resolveViewModel. It takes its ViewModelStore
 * from the owner producer and its creation extras from the extras producer or the fragment's
 * defaults. RecipeTabletFragment wraps it in a Lazy with ActivityProvider as the owner producer,
 * so the store is the activity's.
 */
package app.recipe.detail3;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ViewModelProvider extends Lambda implements Function0 {
    final Function0 $extrasProducer;
    final Function0 $ownerProducer;
    final Function0 $parameters;
    final org.koin.core.qualifier.Qualifier $qualifier;
    final Fragment $this_viewModel;

    public ViewModelProvider(Fragment fragment, org.koin.core.qualifier.Qualifier koinQualifier, Function0 function0, Function0 function02, Function0 function03) {
        super(0);
        this.$this_viewModel = fragment;
        this.$qualifier = koinQualifier;
        this.$ownerProducer = function0;
        this.$extrasProducer = function02;
        this.$parameters = function03;
    }

    @Override
    public final ViewModel invoke() {
        androidx.lifecycle.viewmodel.CreationExtras extras;
        org.koin.core.qualifier.Qualifier koinQualifier = this.$qualifier;
        Function0 function02 = this.$ownerProducer;
        Function0 function03 = this.$extrasProducer;
        Function0 function04 = this.$parameters;
        // ownerProducer must be non-null and return a ViewModelStoreOwner; a null producer throws
        // NullPointerException and any other return type throws ClassCastException.
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) function02.invoke()).getViewModelStore();
        // Fall back to the fragment's default creation extras when no producer supplies them
        if (function03 == null || (extras = (androidx.lifecycle.viewmodel.CreationExtras) function03.invoke()) == null) {
            extras = this.$this_viewModel.getDefaultViewModelCreationExtras();
            Intrinsics.checkNotNullExpressionValue(extras, "this.defaultViewModelCreationExtras");
        }
        // The Koin scope comes from the fragment even when the store belongs to the activity.
        // Qualifier and parameters pass through unchanged, and null means none.
        return org.koin.androidx.viewmodel.GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(RecipeDetailViewModel.class), viewModelStore, null, extras, koinQualifier, org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this.$this_viewModel), function04);
    }
}
