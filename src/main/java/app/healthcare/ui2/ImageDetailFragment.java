/*
 * Shows a single image in a fragment. Once the view exists, it asks the activity-scoped
 * TitleViewModel for a string resource id, reads that string and hands it to Glide to load into
 * the binding's icon view. The binding lives only between onCreateView and onDestroyView, and
 * getBinding fails outside that window, so loadImage must run only while the view exists, as
 * onViewCreated ensures. The view model is resolved lazily through Koin against the activity's
 * ViewModelStore, so other fragments of that activity that resolve TitleViewModel the same way
 * share the instance.
 */
package app.healthcare.ui2;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.binding6.ConstraintIconBinding;

import com.bumptech.glide.Glide;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import org.koin.core.scope.Scope;

public final class ImageDetailFragment extends Fragment {
    /**
     * Single shared factory; its create() returns a new fragment with no arguments.
     */
    public static final Factory factory = new Factory(null);
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null whenever no view exists.
     */
    private ConstraintIconBinding binding;
    // View model is shared with the hosting activity
    private final Lazy viewModel = LazyKt.lazy(
            LazyThreadSafetyMode.NONE,
            () -> {
                // This lambda runs on the first getViewModel call, not at construction.
                // requireActivity throws if the fragment is not attached, and NONE mode uses no
                // lock, so the first access must come from one thread after attachment.
                ViewModelStore viewModelStore = requireActivity().getViewModelStore();
                CreationExtras extras = getDefaultViewModelCreationExtras();
                Scope scopeForFragment = org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this);
                KClass clazz = Reflection.getOrCreateKotlinClass(TitleViewModel.class);
                // The null key, qualifier and parameters leave the instance keyed by its class
                // alone in the activity's store.
                return org.koin.androidx.viewmodel.GetViewModelKt.resolveViewModel(
                        clazz,
                        viewModelStore,
                        null,
                        extras,
                        null,
                        scopeForFragment,
                        null);
            }
    );

    /**
     * The view model supplies a string resource id, not an image, and the text of that string is
     * the source Glide loads into the icon.
     */
    private final void loadImage(Context context) {
        Glide.with(context)
                .load(context.getString(getViewModel().getTitleResId()))
                .into(getBinding().icon);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated with no parent; the fragment manager attaches the returned root to the
        // container itself.
        this.binding = ConstraintIconBinding.inflate(getLayoutInflater());
        return getBinding().getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding lets the old views be collected while the fragment instance lives
        // on, and any later getBinding call throws.
        this.binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        Context context = getBinding().getRoot().getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        loadImage(context);
    }

    public static final class Factory {
        private Factory() {}

        public /* synthetic */ Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final ImageDetailFragment create() {
            return new ImageDetailFragment();
        }
    }

    /**
     * Throws if called before onCreateView or after onDestroyView, when binding is null.
     */
    private final ConstraintIconBinding getBinding() {
        ConstraintIconBinding constraintIconBinding = this.binding;
        Intrinsics.checkNotNull(constraintIconBinding);
        return constraintIconBinding;
    }

    /**
     * The first call triggers the lazy Koin resolution above; later calls return the same
     * instance.
     */
    private final TitleViewModel getViewModel() {
        return (TitleViewModel) this.viewModel.getValue();
    }
}
