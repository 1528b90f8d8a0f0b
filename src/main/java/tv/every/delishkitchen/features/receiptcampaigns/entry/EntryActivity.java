/*
 * Hosts WelreZaFragment under a toolbar and passes it the campaign id read from the launching
 * intent. The toolbar shows an up arrow that finishes the activity and a tinted menu item that
 * opens TutorialActivity. Companion.createIntent writes the same extra key that the lazy campaign
 * id reads, and a launch without that extra yields -1. onCreate must assign binding before
 * setupToolbar runs, because setupToolbar reads the field.
 */
package tv.every.delishkitchen.features.receiptcampaigns.entry;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import base.BaseDelishActivity;

import app.binding7.FrameToolbarBinding;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

import navigation.ActivityNavigator;

import app.receipt.campaign.WelreZaFragment;

import res.ColorRes;
import res.DrawableRes;
import res.IdRes;
import res.MenuRes;
import res.StringRes;

public final class EntryActivity extends BaseDelishActivity {
   public static final EntryActivity.Companion Companion = new EntryActivity.Companion(null);
   private FrameToolbarBinding binding;
   /**
    * The intent is read on first access only and the value is cached, so later changes to the
    * intent's extras are not seen.
    */
   private final Lazy campaignId$delegate;

   public EntryActivity() {
      this.campaignId$delegate = LazyKt.lazy(new Function0<Integer>() {
         @Override
         public final Integer invoke() {
            // The key must match the one written in Companion.createIntent; -1 is the fallback
            // when the extra is absent.
            return EntryActivity.this.getIntent().getIntExtra("key_extra_receipt_campaigns_id", -1);
         }
      });
   }

   private final int getCampaignId() {
      return ((Number)this.campaignId$delegate.getValue()).intValue();
   }

   /**
    * Needs binding to be non-null, so it may only run after onCreate has inflated the layout.
    */
   private final void setupToolbar() {
      this.setSupportActionBar(this.binding.toolbar);
      this.setTitle(this.getString(StringRes.entryTitle));
      ActionBar actionBar = this.getSupportActionBar();
      // getSupportActionBar can return null, in which case no up arrow is shown and the home
      // branch in onOptionsItemSelected is never reached.
      if(actionBar != null) {
         actionBar.setDisplayHomeAsUpEnabled(true);
      }

   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // The binding is kept in a field because setupToolbar reads its toolbar after this step.
      FrameToolbarBinding binding = FrameToolbarBinding.inflate(this.getLayoutInflater());
      this.binding = binding;

      this.setContentView(binding.getRoot());
      this.setupToolbar();
      // A new fragment instance is built on every onCreate call, each time given the cached
      // campaign id.
      ActivityNavigator.replaceFragment(this, IdRes.container, WelreZaFragment.Companion.newInstance(this.getCampaignId()));
   }

   @Override
   public boolean onCreateOptionsMenu(Menu menu) {
      this.getMenuInflater().inflate(MenuRes.entry, menu);
      MenuItem tutorialItem = menu.findItem(IdRes.tutorialMenu);
      // If the drawable cannot be loaded, the item keeps whatever icon the menu resource gives it
      // and no tint is applied.
      Drawable icon = AppCompatResources.getDrawable(this, DrawableRes.tutorialIcon);
      if(icon != null) {
         icon.setTint(ContextCompat.getColor(this, ColorRes.iconTint));
         tutorialItem.setIcon(icon);
      }

      // Returning true makes the inflated menu visible.
      return true;
   }

   @Override
   public boolean onOptionsItemSelected(MenuItem item) {
      int itemId = item.getItemId();
      // Home is the up arrow enabled in setupToolbar; it finishes this activity rather than
      // starting a parent screen.
      if(itemId == android.R.id.home) {
         this.finish();
         return true;
      }
      if(itemId == IdRes.tutorialMenu) {
         this.startActivity(TutorialActivity.Companion.createIntent(this));
         return true;
      }
      // Unhandled items go to the base class, which returns false for ids it does not know.
      return super.onOptionsItemSelected(item);
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      /**
       * The only shown way to set the campaign id extra.
       */
      public final Intent createIntent(Context context, int campaignId) {
         Intent intent = new Intent(context, EntryActivity.class);
         intent.putExtra("key_extra_receipt_campaigns_id", campaignId);
         return intent;
      }
   }
}
