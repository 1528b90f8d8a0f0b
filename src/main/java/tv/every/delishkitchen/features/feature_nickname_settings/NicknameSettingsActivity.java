/*
 * Screen that hosts the nickname settings fragment and returns the chosen nickname to whoever
 * started it. The constructor only sets up three lazy values: the recipe from the launch intent,
 * an AnalyticsTracker from Koin and a NicknameViewModel, each resolved on first use. onCreate
 * inflates the layout, shows the fragment with the recipe, sets up the toolbar and then observes
 * the view model's event. A nickname arriving in that event is returned with RESULT_OK and the
 * screen closes. The up button closes it with RESULT_CANCELED, and a finishing destroy calls
 * removeLastReferrer on the tracker.
 */
package tv.every.delishkitchen.features.feature_nickname_settings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LiveData;

import util.once.SingleUseHolder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

import app.logging.AnalyticsTracker;

import navigation.ActivityNavigator;

import app.nickname.NicknameSettingsFragment;
import app.nickname.NicknameViewModel;
import app.nickname.ResourceIds;
import nickname.Strings;

import app.binding2.ConstraintFrameBinding;

import tv.every.delishkitchen.core.model.recipe.RecipeDto;

public final class NicknameSettingsActivity extends AppCompatActivity {
    /**
     * Assigned in onCreate. Each read below checks it and throws an uninitialized property
     * exception if it is still unset.
     */
    private ConstraintFrameBinding binding;
    private final Lazy cleanupHandler$delegate;
    private final Lazy recipeDto$delegate;
    private final Lazy viewModel$delegate;
    public static final Companion Companion = new Companion(null);

    /** The companion's intent, for Kotlin callers. */
    public static Intent createIntent(Context context, RecipeDto recipeDto) {
        return Companion.createIntent(context, recipeDto);
    }

    public NicknameSettingsActivity() {
        // Reads the recipe handed over in the launching intent on first access.
        final class RecipeExtraLoader extends Lambda implements Function0 {
            RecipeExtraLoader() {
                super(0);
            }

            @Override
            public final RecipeDto invoke() {
                // getParcelableExtra gives null when the extra is absent, which happens when
                // createIntent received a null recipe. In that case getRecipeDto returns null.
                return (RecipeDto) NicknameSettingsActivity.this.getIntent().getParcelableExtra("key_extra_recipe");
            }
        }
        Lazy recipeDtoDelegate;
        Lazy cleanupHandlerDelegate;
        Lazy viewModelDelegate;
        recipeDtoDelegate = LazyKt.lazy(new RecipeExtraLoader());
        this.recipeDto$delegate = recipeDtoDelegate;
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.SYNCHRONIZED;
        // SYNCHRONIZED mode resolves the tracker at most once, even if it is first read from
        // several threads. The null qualifier and parameters are passed straight to the Koin
        // lookup.
        cleanupHandlerDelegate = LazyKt.lazy(mode, new KoinGetLazy(this, null, null));
        this.cleanupHandler$delegate = cleanupHandlerDelegate;
        // NONE mode does no locking, so the view model is meant to be read from one thread only,
        // as onCreate and its observer do.
        viewModelDelegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelLazy(this, null, null, null));
        this.viewModel$delegate = viewModelDelegate;
    }

    private final AnalyticsTracker getCleanupHandler() {
        return (AnalyticsTracker) this.cleanupHandler$delegate.getValue();
    }

    private final RecipeDto getRecipeDto() {
        return (RecipeDto) this.recipeDto$delegate.getValue();
    }

    private final NicknameViewModel getViewModel() {
        return (NicknameViewModel) this.viewModel$delegate.getValue();
    }

    private final void initToolbar() {
        ConstraintFrameBinding constraintFrameBinding = this.binding;
        if (constraintFrameBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            constraintFrameBinding = null;
        }
        // Must run after onCreate has set binding, because the toolbar is looked up by
        // ResourceIds.toolbar inside the bound root view.
        setSupportActionBar((Toolbar) constraintFrameBinding.getRoot().findViewById(ResourceIds.toolbar));
        setTitle(getResources().getString(Strings.title));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The null check after the assignment turns a missing binding into an uninitialized
        // property exception instead of a later NullPointerException.
        ConstraintFrameBinding inflate = ConstraintFrameBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        this.binding = inflate;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflate = null;
        }
        setContentView(inflate.getRoot());
        ConstraintFrameBinding constraintFrameBinding = this.binding;
        if (constraintFrameBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            constraintFrameBinding = null;
        }
        // The fragment is placed in the view identified by binding.layout and receives the recipe
        // from the launch intent, which may be null.
        ActivityNavigator.showFragment(this, constraintFrameBinding.layout.getId(), NicknameSettingsFragment.Companion.newInstance(getRecipeDto()));
        initToolbar();
        // This first call to getViewModel creates or fetches the view model through ViewModelLazy.
        LiveData<SingleUseHolder<String>> event = getViewModel().getEvent();
        // Returns the chosen nickname to the caller and closes the screen.
        final class NicknameResultHandler extends Lambda implements Function1 {
            NicknameResultHandler() {
                super(1);
            }

            public final void onEvent(SingleUseHolder holder) {
                if (holder == null) {
                    return;
                }
                // A null from takeOnce leaves the screen open. A non-null nickname is written into
                // this activity's own launch intent, and that intent is then returned as the
                // result.
                String nickname = (String) holder.takeOnce();
                if (nickname != null) {
                    Activity activity = NicknameSettingsActivity.this;
                    activity.getIntent().putExtra("key_activity_result_nickname", nickname);
                    activity.setResult(Activity.RESULT_OK, activity.getIntent());
                    activity.finish();
                }
            }

            @Override
            public Object invoke(Object o) {
                onEvent((SingleUseHolder) o);
                return Unit.INSTANCE;
            }
        }
        final NicknameResultHandler resultHandler = new NicknameResultHandler();
        // Observing with this activity as the lifecycle owner ties the subscription to its
        // lifecycle, so LiveData drops it when the activity is destroyed.
        event.observe(this, new FunctionObserver(resultHandler));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Skipped when the activity is destroyed without finishing, as in a configuration change.
        // The tracker is only called when the screen is really closing.
        if (isFinishing()) {
            getCleanupHandler().removeLastReferrer();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // android.R.id.home is the up arrow enabled in initToolbar. Pressing it cancels instead of
        // returning a nickname.
        if (item.getItemId() == android.R.id.home) {
            setResult(Activity.RESULT_CANCELED);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final Intent createIntent(Context context, RecipeDto recipeDto) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intent intent = new Intent(context, NicknameSettingsActivity.class);
            // With a null recipe the extra is left out, and the started screen then reads a null
            // recipe.
            if (recipeDto != null) {
                intent.putExtra("key_extra_recipe", recipeDto);
            }
            return intent;
        }
    }
}
