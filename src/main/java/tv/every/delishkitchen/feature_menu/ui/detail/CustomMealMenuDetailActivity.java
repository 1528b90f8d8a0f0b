/*
 * Hosts a detail fragment for one meal menu, identified by a date string and an id from the
 * launching Intent, and reports whether a save happened. onCreate inflates a frame layout, shows
 * the fragment in it, and observes DetailViewModel's event stream, where any emission sets
 * menuSaved. Both the back key and the toolbar home item go through finishWithResult, which writes
 * that flag into the intent under "key_activity_result_menu" and returns RESULT_OK.
 */
package tv.every.delishkitchen.feature_menu.ui.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LiveData;

import app.binding3.FrameLayoutBinding;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import navigation.ActivityNavigator;

import app.res.ViewIds;

public final class CustomMealMenuDetailActivity extends AppCompatActivity {
    public static final ActivityFactory Factory = new ActivityFactory((DefaultConstructorMarker) null);
    private FrameLayoutBinding binding;
    /**
     * Read on first use. checkNotNull throws if the intent lacks the date extra, which
     * createIntent always supplies.
     */
    private final Lazy menuDate = LazyKt.lazy(() -> {
        String stringExtra = getIntent().getStringExtra("key_extra_menu_date");
        Intrinsics.checkNotNull(stringExtra);
        return stringExtra;
    });
    /**
     * Falls back to 0 when the id extra is absent.
     */
    private final Lazy menuId = LazyKt.lazy(() -> getIntent().getLongExtra("key_extra_menu_id", 0L));
    /**
     * Starts false and can only become true. Any event value counts as a save.
     */
    private boolean menuSaved;
    private final Lazy viewModel;

    public static final class ActivityFactory {
        private ActivityFactory() {
        }

        public ActivityFactory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * These extra keys must match the ones read by menuDate and menuId.
         */
        public final Intent createIntent(Context context, String selectedMenuDate, long menuId) {
            Intent intent = new Intent(context, CustomMealMenuDetailActivity.class);
            intent.putExtra("key_extra_menu_date", selectedMenuDate);
            intent.putExtra("key_extra_menu_id", menuId);
            return intent;
        }
    }

    public CustomMealMenuDetailActivity() {
        // NONE mode does no locking, so getViewModel should stay on one thread; here the first
        // read happens in onCreate. The nulls leave the qualifier, extras and parameters at their
        // defaults.
        this.viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new CustomMealMenuDetailActivity$ViewModelInitializer(this, null, null, null));
    }

    private final void finishWithResult() {
        // Reuses the launching intent as the result, so the caller gets its own extras back plus
        // the flag. RESULT_OK is sent whether or not anything was saved.
        getIntent().putExtra("key_activity_result_menu", this.menuSaved);
        setResult(Activity.RESULT_OK, getIntent());
        finish();
    }

    private final String getMenuDate() {
        return (String) this.menuDate.getValue();
    }

    private final long getMenuId() {
        return ((Number) this.menuId.getValue()).longValue();
    }

    private final DetailViewModel getViewModel() {
        return (DetailViewModel) this.viewModel.getValue();
    }

    @Override
    public void onBackPressed() {
        // The result is set before super handles the back press.
        finishWithResult();
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        FrameLayoutBinding inflate = FrameLayoutBinding.inflate(getLayoutInflater());
        this.binding = inflate;
        setContentView(inflate.getRoot());
        ActivityNavigator.showFragment(this, ViewIds.frameLayoutId, CustomMealMenuDetailFragment.Companion.newInstance(getMenuDate(), getMenuId()));
        // The first getViewModel call here creates the view model through ViewModelInitializer.
        LiveData event = getViewModel().getEvent();
        // Reported back to the caller in finishWithResult()
        Function1<Object, Unit> onEvent = value -> {
            this.menuSaved = true;
            return Unit.INSTANCE;
        };
        event.observe(this, new CustomMealMenuDetailActivity$FunctionObserver(onEvent));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the toolbar up button is handled here. It finishes with the same result as the back
        // key instead of taking the default up navigation.
        if (item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        finishWithResult();
        return true;
    }
}
