/*
 * Shows the nickname settings screen. onCreate inflates the layout, places a
 * NicknameSettingsFragment built from the recipe in the launch intent, sets up the toolbar and
 * observes the view model's nickname result. When that result carries a nickname, the activity
 * puts it into its own intent, returns that intent with result code -1 and finishes. Pressing Up
 * instead returns result code 0. The recipe and view model are both created lazily on first use.
 * The tracker is told the screen ended only when the activity is destroyed while finishing.
 */
package tv.every.delishkitchen.features.nickname_settings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LiveData;

import analytics.AnalyticsTracker;

import event.Event;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import nicknamesettings.IdRes;
import nicknamesettings.NicknameSettingsViewModel;
import nicknamesettings.StringRes;

import nicknamesettingsbinding.NicknameSettingsBinding;

import tv.every.delishkitchen.core.model.recipe.RecipeDto;

import ui.FragmentUtils;

public final class NicknameSettingsActivity extends AppCompatActivity {
    public static final Companion Companion = new Companion(null);

    /**
     * Read from the launch intent on first access. It is null when the intent holds no RecipeDto
     * under the recipe key.
     */
    private final Lazy recipe$delegate = LazyKt.lazy(new IntentRecipeProvider());

    private final AnalyticsTracker tracker = AnalyticsTracker.Companion.getInstance();

    /**
     * Resolved through Koin against this activity's ViewModelStore on first access, with no
     * qualifier, extras producer or parameters. NONE mode does no locking, so first access is not
     * guarded across threads.
     */
    private final Lazy viewModel$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelInitializer(this, null, null, null));

    /**
     * Assigned in onCreate. Any read before that throws an uninitialized-property exception.
     */
    private NicknameSettingsBinding binding;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        /**
         * A null recipe just leaves the extra out, so the started activity reads a null recipe.
         */
        public final Intent newIntent(Context context, RecipeDto recipe) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intent intent = new Intent(context, NicknameSettingsActivity.class);
            if (recipe != null) {
                intent.putExtra("key_extra_recipe", recipe);
            }
            return intent;
        }
    }

    private final RecipeDto getRecipe() {
        return (RecipeDto) this.recipe$delegate.getValue();
    }

    private final NicknameSettingsViewModel getViewModel() {
        return (NicknameSettingsViewModel) this.viewModel$delegate.getValue();
    }

    private final void setupToolbar() {
        NicknameSettingsBinding currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        // The toolbar is found by id inside the inflated root, not taken from a binding field.
        this.setSupportActionBar((Toolbar) currentBinding.getRoot().findViewById(IdRes.toolbar));
        this.setTitle(this.getResources().getString(StringRes.title_nickname_settings));
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NicknameSettingsBinding inflated = NicknameSettingsBinding.inflate(this.getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(...)");
        this.binding = inflated;

        NicknameSettingsBinding currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        this.setContentView(currentBinding.getRoot());
        currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        // The fragment is placed after setContentView so its container view exists. This is the
        // first read of the lazy recipe.
        FragmentUtils.replaceFragment(this, currentBinding.container.getId(), NicknameSettingsFragment.Companion.newInstance(this.getRecipe()));
        this.setupToolbar();
        // With this activity as lifecycle owner, the handler runs only while the activity is at
        // least started. It is removed when the activity is destroyed.
        LiveData nicknameResult = this.getViewModel().getNicknameResult();
        Function1 resultHandler = new NicknameResultHandler();
        nicknameResult.observe(this, new FunctionObserver(resultHandler));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // isFinishing tells a real exit apart from a destroy caused by a configuration change, so
        // a rotation does not report the screen as finished.
        if (this.isFinishing()) {
            this.tracker.onScreenFinished();
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        if (item.getItemId() == android.R.id.home) {
            // Result code 0 equals Activity.RESULT_CANCELED, so the caller receives no nickname.
            this.setResult(0);
            this.finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    final class IntentRecipeProvider extends Lambda implements Function0 {
        IntentRecipeProvider() {
            super(0);
        }

        @Override
        public final RecipeDto invoke() {
            Intent intent = NicknameSettingsActivity.this.getIntent();
            Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");
            Parcelable extra;
            // The typed getParcelableExtra overload exists from API 33. Older versions use the
            // untyped call and turn any extra that is not a RecipeDto into null.
            if (Build.VERSION.SDK_INT >= 33) {
                extra = intent.getParcelableExtra("key_extra_recipe", RecipeDto.class);
            } else {
                Parcelable legacyExtra = intent.getParcelableExtra("key_extra_recipe");
                if (!(legacyExtra instanceof RecipeDto)) {
                    legacyExtra = null;
                }

                extra = (RecipeDto) legacyExtra;
            }

            return (RecipeDto) extra;
        }
    }

    // Hands the chosen nickname back to the caller and closes the screen.
    final class NicknameResultHandler extends Lambda implements Function1 {
        NicknameResultHandler() {
            super(1);
        }

        public final void onNicknameResult(Event event) {
            // A null event, or null content from getContentIfNotHandled, does nothing and leaves
            // the screen open.
            if (event == null) {
                return;
            }
            String nickname = (String) event.getContentIfNotHandled();
            if (nickname != null) {
                Activity activity = NicknameSettingsActivity.this;
                // The nickname is stored in the activity's own launch intent, which is then
                // returned as the result data. -1 equals Activity.RESULT_OK.
                activity.getIntent().putExtra("key_activity_result_nickname", nickname);
                activity.setResult(-1, activity.getIntent());
                activity.finish();
            }
        }

        @Override
        public Object invoke(Object value) {
            // Bridges the generic invoke to the typed handler. A value that is not an Event fails
            // this cast.
            onNicknameResult((Event) value);
            return Unit.INSTANCE;
        }
    }
}
