/*
 * Runs the favorite-groups screen: onCreate inflates activity_favorite_groups with data binding,
 * places a new FavoriteGroupsFragment in the container, makes the toolbar the action bar with an
 * Up button, and gives the binding the view model. The view model is built lazily by
 * FavoriteGroupsViewModelInitializer, with this activity supplied as its parameter, on the first
 * getViewModel call. The view model's loading LiveData is observed with the activity as owner, and
 * each non-null value is copied into the binding's isLoading. Pressing Up finishes the activity.
 */
package tv.every.delishkitchen.features.favorite_groups;

import favoritegroupsmodule.FavoriteGroupsIds;
import favoritegroupsmodule.FavoriteGroupsLayouts;
import favoritegroupsmodule.FavoriteGroupsViewModel;

import favoritegroupsbinding.FavoriteGroupsBinding;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import kotlin.Unit;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import extensions.ActivityExtensions;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FavoriteGroupsActivity extends AppCompatActivity {
    public static final Companion2 Companion = new Companion2(null);
    /**
     * Stays null until onCreate calls setBinding; getBinding throws before then.
     */
    public FavoriteGroupsBinding binding;
    /**
     * LazyThreadSafetyMode.NONE does no locking, so the view model must be read from one thread
     * only.
     */
    private final Lazy viewModel$delegate;

    public FavoriteGroupsActivity() {
        // Supplies this activity as the parameter for creating the view model
        final class ViewModelParametersProducer extends Lambda implements kotlin.jvm.functions.Function0 {
            ViewModelParametersProducer() {
                super(0);
            }

            @Override
            public final Ca.a_2 invoke() {
                // Invoked by the initializer when the view model is resolved, not when the
                // activity is constructed.
                return Ca.b_2.b(FavoriteGroupsActivity.this);
            }
        }
        ViewModelParametersProducer parametersProducer = new ViewModelParametersProducer();
        // Qualifier and extras producer are null, so the initializer falls back to the activity's
        // default creation extras.
        viewModel$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new FavoriteGroupsViewModelInitializer(this, null, null, parametersProducer));
    }

    private final FavoriteGroupsViewModel getViewModel() {
        // The first call runs the initializer; later calls return the same instance.
        return (FavoriteGroupsViewModel) this.viewModel$delegate.getValue();
    }

    private final void setupToolbar() {
        // Uses getBinding, so this must run after setBinding in onCreate.
        setSupportActionBar(getBinding().toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    public final FavoriteGroupsBinding getBinding() {
        FavoriteGroupsBinding favoriteGroupsBinding = this.binding;
        if (favoriteGroupsBinding != null) {
            return favoriteGroupsBinding;
        }
        // throwUninitializedPropertyAccessException always throws, so the return below is never
        // reached.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    public final void setBinding(FavoriteGroupsBinding favoriteGroupsBinding) {
        Intrinsics.checkNotNullParameter(favoriteGroupsBinding, "<set-?>");
        this.binding = favoriteGroupsBinding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast below fails with ClassCastException if the binding generated for this layout is
        // not a FavoriteGroupsBinding.
        ViewDataBinding contentView = DataBindingUtil.setContentView(this, FavoriteGroupsLayouts.activity_favorite_groups);
        Intrinsics.checkNotNullExpressionValue(contentView, "setContentView(...)");
        setBinding((FavoriteGroupsBinding) contentView);
        // The container view exists only after setContentView, so this must follow it.
        ActivityExtensions.replaceFragment(this, FavoriteGroupsIds.container, FavoriteGroupsFragment.Companion.newInstance());
        setupToolbar();
        // This first getViewModel call triggers creation of the view model.
        getBinding().setViewModel(getViewModel());
        LiveData liveData = getViewModel().getIsLoading();
        // Passes each non-null value on to the binding
        final class BindingUpdater extends Lambda implements Function1 {
            BindingUpdater() {
                super(1);
            }

            public final void invoke(Boolean bool) {
                // A null emission is skipped, so the binding keeps its previous isLoading value.
                if (bool == null) {
                    return;
                }
                FavoriteGroupsActivity.this.getBinding().setIsLoading(bool);
            }

            @Override
            public Object invoke(Object o) {
                invoke((Boolean) o);
                return Unit.INSTANCE;
            }
        }
        BindingUpdater bindingUpdater = new BindingUpdater();
        // LiveDataObserver forwards each changed value to bindingUpdater.
        liveData.i(this, new LiveDataObserver(bindingUpdater));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // Only the Up (home) item is handled here; any other item goes to the superclass.
        if (item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        finish();
        return true;
    }

    public static final class Companion2 {
        /**
         * The constructor that takes a marker ignores it and only delegates here.
         */
        private Companion2() {
        }

        public Companion2(kotlin.jvm.internal.DefaultConstructorMarker constructorMarker) {
            this();
        }

        public final Intent createIntent(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            // The intent carries no extras.
            return new Intent(context, FavoriteGroupsActivity.class);
        }
    }
}
