/*
 * Runs the favorite-groups screen. onCreate inflates the activity layout through data binding,
 * shows the group list fragment, and enables the toolbar's up button. It then gives the view model
 * to the layout and copies each non-null edit-mode value from the view model into the binding. The
 * view model is created lazily through ViewModelInitializer, which resolves it from Koin with this
 * activity as its parameter. It is first resolved when onCreate calls getViewModel.
 * Companion.createIntent builds the explicit intent that opens this activity.
 */
package tv.every.delishkitchen.feature_favorite_groups;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.parameter.ParametersHolderKt;

import navigation.ActivityNavigator;

import favoritegroups.FavoriteGroupDestinations;
import app.favorite2.FavoriteGroupListFragment;
import app.favorite2.FavoriteGroupViewModel;
import favoritegroups.FavoriteGroupsLayoutIds;

import uk.FavoriteGroupsActivityBinding;

public final class FavoriteGroupsActivity extends AppCompatActivity {
    /**
     * Instance held in a static field, so createIntent is reached as
     * FavoriteGroupsActivity.Companion.createIntent(context).
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Set once in onCreate through setBinding. Reading it through getBinding before that throws
     * UninitializedPropertyAccessException.
     */
    public FavoriteGroupsActivityBinding binding;
    /**
     * Created with LazyThreadSafetyMode.NONE, so there is no locking, and the first read must not
     * race with another thread. Here it is read on the main thread in onCreate.
     */
    private final Lazy viewModel$delegate;

    public FavoriteGroupsActivity() {
        final class ParametersProducer extends Lambda implements Function0 {
            ParametersProducer() {
                super(0);
            }

            @Override
            public final ParametersHolder invoke() {
                // Hands this activity to Koin as the parameter for the view model's definition.
                return ParametersHolderKt.parametersOf(FavoriteGroupsActivity.this);
            }
        }
        // The null qualifier and null extras producer make ViewModelInitializer fall back to the
        // activity's default creation extras.
        viewModel$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelInitializer(this, null, null, new ParametersProducer()));
    }

    private final FavoriteGroupViewModel getViewModel() {
        return (FavoriteGroupViewModel)this.viewModel$delegate.getValue();
    }

    private final void setupToolbar() {
        // Reads binding, so it has to run after setBinding. onCreate keeps that order.
        setSupportActionBar(this.getBinding().toolbar);
        final ActionBar s = this.getSupportActionBar();
        // Enables the up arrow only when an action bar exists. A press on it arrives in
        // onOptionsItemSelected as android.R.id.home.
        if (s != null) {
            s.setDisplayHomeAsUpEnabled(true);
        }
    }

    public final FavoriteGroupsActivityBinding getBinding() {
        final FavoriteGroupsActivityBinding binding = this.binding;
        if (binding != null) {
            return binding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    @Override
    protected void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        // The cast relies on the favorite-groups mapper returning FavoriteGroupsActivityBinding
        // for this layout's case 1 when the root tag is "layout/activity_favorite_groups_0".
        final ViewDataBinding contentView = DataBindingUtil.setContentView(this, FavoriteGroupsLayoutIds.ACTIVITY_FAVORITE_GROUPS);
        Intrinsics.checkNotNullExpressionValue(contentView, "setContentView(this, R.l\u2026activity_favorite_groups)");
        this.setBinding((FavoriteGroupsActivityBinding)contentView);
        // Passes a new FavoriteGroupListFragment on every onCreate call, including when the
        // activity is recreated.
        ActivityNavigator.showFragment(this, FavoriteGroupDestinations.FAVORITE_GROUP_LIST, FavoriteGroupListFragment.Companion.newInstance());
        this.setupToolbar();
        // This first getViewModel call triggers the lazy Koin resolution. The same instance is
        // then used for the edit-mode LiveData below.
        this.getBinding().setViewModel(this.getViewModel());
        final LiveData editModeEvent = this.getViewModel().getEditModeEvent();
        final class EditModeCallback extends Lambda implements Function1 {
            EditModeCallback() {
                super(1);
            }

            public final void update(final Boolean b) {
                // A null emission is ignored, so the layout keeps its previous edit mode.
                if (b == null) {
                    return;
                }
                FavoriteGroupsActivity.this.getBinding().setEditMode(b);
            }

            @Override
            public Object invoke(final Object o) {
                update((Boolean) o);
                return Unit.INSTANCE;
            }
        }
        // Observes with the activity as lifecycle owner. LambdaObserver adapts the Kotlin callback
        // to the Observer interface.
        editModeEvent.observe(this, new LambdaObserver(new EditModeCallback()));
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");
        // The up arrow closes this activity rather than navigating to a parent screen.
        if (menuItem.getItemId() == android.R.id.home) {
            this.finish();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    public final void setBinding(final FavoriteGroupsActivityBinding binding) {
        // Rejects null, so once set the binding cannot be cleared through this setter.
        Intrinsics.checkNotNullParameter(binding, "<set-?>");
        this.binding = binding;
    }

    public static final class Companion
    {
        public Companion(final DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        public final Intent createIntent(final Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            // Explicit intent with no extras. The activity needs no input.
            return new Intent(context, FavoriteGroupsActivity.class);
        }
    }
}
