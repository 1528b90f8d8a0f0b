/*
 * Hosts a healthcare menu screen. onCreate inflates a layout that holds a toolbar and a frame,
 * makes the toolbar the action bar with an Up arrow, and puts a new HealthcareMenuFragment into
 * the frame. The binding field must be assigned at the start of onCreate, before setupToolbar or
 * any later read, because each read throws while it is still null. Callers start the screen with
 * the intent from Companion.createIntent, which carries no extras.
 */
package tv.every.delishkitchen.features.healthcare.ui.lp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;

import app.config.BaseActivity;
import app.binding6.ToolbarFrameBinding;
import navigation.ActivityNavigator;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import app.healthcare.HealthcareMenuFragment;

public final class HealthcareLandingPageActivity extends BaseActivity {

   public static final HealthcareLandingPageActivity.Companion Companion = new HealthcareLandingPageActivity.Companion((DefaultConstructorMarker)null);
   private ToolbarFrameBinding binding;


   /**
    * Makes the binding's toolbar the support action bar and turns on its Up arrow, whose press is
    * handled in onOptionsItemSelected. getSupportActionBar is null-checked because it can return
    * null.
    */
   private final void setupToolbar() {
      ToolbarFrameBinding current = this.binding;
      ToolbarFrameBinding toolbarBinding = current;
      if(current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         toolbarBinding = null;
      }

      this.setSupportActionBar(toolbarBinding.toolbar);
      ActionBar actionBar = this.getSupportActionBar();
      if(actionBar != null) {
         actionBar.setDisplayHomeAsUpEnabled(true);
      }

   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      ToolbarFrameBinding inflated = ToolbarFrameBinding.inflate(this.getLayoutInflater());
      Intrinsics.checkNotNullExpressionValue(inflated, "inflate(layoutInflater)");
      this.binding = inflated;
      if(inflated == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         inflated = null;
      }

      // The content view and toolbar are set up before the fragment is placed, so the frame the
      // fragment goes into is already part of the shown layout.
      this.setContentView(inflated.getRoot());
      this.setupToolbar();
      ToolbarFrameBinding current = this.binding;
      ToolbarFrameBinding toolbarBinding = current;
      if(current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         toolbarBinding = null;
      }

      int containerId = toolbarBinding.frameLayout.getId();
      HealthcareMenuFragment fragment = HealthcareMenuFragment.Companion.newInstance();
      // A new fragment instance is built on every onCreate call, including recreation, and handed
      // to ActivityNavigator with the frame's view id as the container.
      ActivityNavigator.replaceFragment(this, containerId, fragment);
   }

   @Override
   public boolean onOptionsItemSelected(MenuItem item) {
      Intrinsics.checkNotNullParameter(item, "item");
      boolean handled;
      // The home item is the toolbar's Up button. It finishes this screen rather
      // than handing the item to the superclass.
      if(item.getItemId() == android.R.id.home) {
         this.finish();
         handled = true;
      } else {
         handled = super.onOptionsItemSelected(item);
      }

      return handled;
   }

   public static final class Companion {

      private Companion() {}

      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      /**
       * Builds an explicit intent for this activity with no extras. The context must be non-null
       * or the parameter check throws.
       */
      public final Intent createIntent(Context context) {
         Intrinsics.checkNotNullParameter(context, "context");
         return new Intent(context, HealthcareLandingPageActivity.class);
      }
   }
}
