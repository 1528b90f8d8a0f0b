/*
 * Shows a scrolling page under a toolbar with a fixed title and an up arrow, and takes no extras.
 * The layout binding is inflated lazily on the first getBinding call, so setContentView and
 * setSupportActionBar work on the same view tree. Pressing up is handled as a back press.
 */
package tv.every.delishkitchen.features.receiptcampaigns.entry;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.ActionBar;

import base.BaseDelishActivity;

import app.binding7.ScrollToolbarBinding;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

import res.StringRes;

public final class TutorialActivity extends BaseDelishActivity {
   public static final TutorialActivity.Companion Companion = new TutorialActivity.Companion(null);
   /**
    * Inflated once, on the first getBinding call in onCreate; both later reads there return that
    * instance.
    */
   private final Lazy binding$delegate;

   public TutorialActivity() {
      this.binding$delegate = LazyKt.lazy(new Function0<ScrollToolbarBinding>() {
         @Override
         public final ScrollToolbarBinding invoke() {
            return ScrollToolbarBinding.inflate(TutorialActivity.this.getLayoutInflater());
         }
      });
   }

   private final ScrollToolbarBinding getBinding() {
      return (ScrollToolbarBinding)this.binding$delegate.getValue();
   }

   @Override
   public boolean onSupportNavigateUp() {
      // Treating up as back returns to whichever screen launched this one, such as EntryActivity,
      // instead of a fixed parent.
      this.onBackPressed();
      return true;
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(this.getBinding().getRoot());
      this.setSupportActionBar(this.getBinding().toolbar);
      ActionBar actionBar = this.getSupportActionBar();
      if(actionBar != null) {
         actionBar.setDisplayHomeAsUpEnabled(true);
         // The title is set only when an action bar exists.
         actionBar.setTitle(this.getResources().getString(StringRes.tutorialTitle));
      }

   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      public final Intent createIntent(Context context) {
         return new Intent(context, TutorialActivity.class);
      }
   }
}
