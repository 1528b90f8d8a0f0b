/*
 * Hosts the posting screen for a recipe. onCreate inflates a generic container layout, places a
 * QuavoNixFragment built from the recipe extra, then sets up the toolbar. Leaving is guarded: both
 * the back press and the toolbar up button open a non-cancelable confirmation dialog, and only its
 * positive button finishes the activity. The recipe must have been put in the intent by
 * Companion.createIntent. An AnalyticsTracker from the Koin scope removes the last referrer once
 * the activity is finishing.
 */
package tv.every.delishkitchen.features.feature_cooking_report_post;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.logging.AnalyticsTracker;
import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import navigation.ActivityNavigator;
import app.databinding.ContainerLayoutBinding;
import org.koin.core.qualifier.Qualifier;
import app.quavivo.QuavoNixFragment;
import reportpost.Ids;
import reportpost.Strings;

import tv.every.delishkitchen.core.model.recipe.RecipeDto;

public final class QuavoNixPostActivity extends AppCompatActivity {
  public static final QuavoNixPostActivity.Companion Companion = new QuavoNixPostActivity.Companion((DefaultConstructorMarker)null);
  /**
   * Read on first access, which happens in onCreate; checkNotNull throws if the intent lacks the
   * key_extra_recipe extra.
   */
  private final Lazy recipe$delegate = LazyKt.lazy((Function0)(new Function0() {
     public final RecipeDto invoke() {
        Parcelable recipeExtra = QuavoNixPostActivity.this.getIntent().getParcelableExtra("key_extra_recipe");
        Intrinsics.checkNotNull(recipeExtra);
        return (RecipeDto)recipeExtra;
     }
  }));
  /**
   * Resolved once from the activity's Koin scope under a synchronized lazy, and used only in
   * onDestroy.
   */
  private final Lazy viewModel$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, (Function0)(new Function0() {
     public final Object invoke() {
        return AndroidKoinScopeExtKt.getKoinScope(QuavoNixPostActivity.this).get(Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), (Qualifier)null, (Function0)null);
     }
  }));
  private ContainerLayoutBinding binding;

  private final AnalyticsTracker getViewModel() {
     return (AnalyticsTracker)this.viewModel$delegate.getValue();
  }

  private final RecipeDto getRecipe() {
     return (RecipeDto)this.recipe$delegate.getValue();
  }

  private final void setupToolbar() {
     ContainerLayoutBinding viewBinding = this.binding;
     // binding exists only after onCreate assigns it, so calling this earlier throws
     // UninitializedPropertyAccessException.
     if (viewBinding == null) {
        Intrinsics.throwUninitializedPropertyAccessException("binding");
     }

     // The toolbar becomes the support action bar first, so the title and the up arrow below apply
     // to it.
     this.setSupportActionBar((Toolbar)viewBinding.getRoot().findViewById(Ids.toolbar));
     this.setTitle((CharSequence)this.getResources().getString(Strings.cooking_report_post_title));
     ActionBar actionBar = this.getSupportActionBar();
     if (actionBar != null) {
        actionBar.setDisplayHomeAsUpEnabled(true);
     }

  }

  /**
   * setCancelable(false) stops back and outside taps from dismissing the dialog. The positive
   * button finishes the activity. The negative button has a null listener, so it only closes the
   * dialog and the user stays on the screen.
   */
  private final void showExitDialog() {
     (new MaterialAlertDialogBuilder((Context)this)).setCancelable(false).setMessage(Strings.exit_confirm_message).setPositiveButton(Strings.exit_confirm_positive, (DialogInterface.OnClickListener)(new DialogInterface.OnClickListener() {
        public final void onClick(DialogInterface dialog, int which) {
           QuavoNixPostActivity.this.finish();
        }
     })).setNegativeButton(Strings.exit_confirm_negative, (DialogInterface.OnClickListener)null).show();
  }

  /**
   * super is not called, so back never closes the screen directly; it only opens the confirmation.
   */
  @Override
  public void onBackPressed() {
     this.showExitDialog();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
     super.onCreate(savedInstanceState);
     ContainerLayoutBinding inflated = ContainerLayoutBinding.inflate(this.getLayoutInflater());
     Intrinsics.checkNotNullExpressionValue(inflated, "inflate(layoutInflater)");
     this.binding = inflated;
     inflated = this.binding;
     if (inflated == null) {
        Intrinsics.throwUninitializedPropertyAccessException("binding");
     }

     this.setContentView(inflated.getRoot());
     // The container id is taken from the inflated view, and the fragment is placed there before
     // the toolbar is set up.
     int containerId = inflated.container.getId();
     ActivityNavigator.replaceFragment(this, containerId, QuavoNixFragment.Companion.newInstance(this.getRecipe()));
     this.setupToolbar();
  }

  @Override
  protected void onDestroy() {
     super.onDestroy();
     // Skipped when the activity is destroyed only for a configuration change, so the referrer is
     // removed once, when the screen actually closes.
     if (this.isFinishing()) {
        this.getViewModel().removeLastReferrer();
     }

  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
     Intrinsics.checkNotNullParameter(item, "item");
     // Up goes through the same confirmation as back instead of finishing at once.
     if (item.getItemId() == android.R.id.home) {
        this.showExitDialog();
        return true;
     } else {
        return super.onOptionsItemSelected(item);
     }
  }

  public static final class Companion {
     public final Intent createIntent(Context context, RecipeDto recipe) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(recipe, "recipe");
        Intent intent = new Intent(context, QuavoNixPostActivity.class);
        // The key must match the one read by the recipe delegate; without this extra, onCreate
        // fails.
        intent.putExtra("key_extra_recipe", (Parcelable)recipe);
        return intent;
     }

     private Companion() {
     }

     public Companion(DefaultConstructorMarker constructorMarker) {
        this();
     }
  }
}
