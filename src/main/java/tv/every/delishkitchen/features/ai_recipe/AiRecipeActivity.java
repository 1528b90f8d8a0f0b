/*
 * Hosts the AI recipe screen. onCreate inflates the layout, puts a chat fragment into the
 * container on a fresh start, registers back handling and then observes a set of view model event
 * streams. Each event swaps the container fragment onto the back stack, routes elsewhere through
 * the router, or shows an alert dialog. The binding is set in onCreate before any observer can
 * call replaceFragment. The router must be assigned from outside before an event that uses
 * getRouter arrives.
 */
package tv.every.delishkitchen.features.ai_recipe;

import airecipe.AiRecipeChatFragment;
import airecipe.AiRecipeStrings;
import airecipe.AiRecipeViewModel;

import databinding.ActivityAiRecipeBinding;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelLazy;

import util.FlowObserverKt;

import java.util.List;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import navigation.AppRouter;

import tv.every.delishkitchen.core.model.recipe.AdvertiserDto;
import tv.every.delishkitchen.core.model.recipe.ai.AiRecipeHistory;
import tv.every.delishkitchen.features.ai_recipe.AiRecipeFragments.AiRecipeEvent;

public final class AiRecipeActivity extends AiRecipeBaseActivity {
   /**
    * Entry point for callers; createIntent builds the launch intent.
    */
   public static final Companion Companion = new Companion((DefaultConstructorMarker)null);
   /**
    * Resolved on the first getViewModel call and scoped to this activity's ViewModelStore through
    * the three producer lambdas. The null extras producer makes CreationExtrasProducer fall back
    * to the activity's default extras.
    */
   private final Lazy viewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(AiRecipeViewModel.class), new ViewModelStoreProducer(this), new DefaultFactoryProducer(this), new CreationExtrasProducer(null, this));
   /**
    * Not assigned in this class; getRouter throws if it is still null when an event needs it.
    */
   public AppRouter router;
   private ActivityAiRecipeBinding binding;

   private final AiRecipeViewModel getViewModel() {
      return (AiRecipeViewModel)this.viewModel$delegate.getValue();
   }

   /**
    * Replaces whatever is in the container with a fragment built from the event and records the
    * transaction on the back stack. This relies on onCreate having set binding first.
    */
   private final void replaceFragment(AiRecipeEvent fragment) {
      FragmentManager fragmentManager = this.getSupportFragmentManager();
      Intrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");
      FragmentTransaction transaction = fragmentManager.beginTransaction();
      ActivityAiRecipeBinding currentBinding = this.binding;
      if (currentBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
      }

      transaction.replace(currentBinding.container.getId(), AiRecipeFragments.Companion.newInstance(fragment));
      // The back stack entry lets the back callback pop back to the previous fragment; without it
      // the entry count stays 0 and a back press finishes the activity.
      transaction.addToBackStack((String)null);
      transaction.commit();
   }

   public final AppRouter getRouter() {
      AppRouter currentRouter = this.router;
      if (currentRouter != null) {
         return currentRouter;
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("router");
         return null;
      }
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      ActivityAiRecipeBinding inflated = ActivityAiRecipeBinding.inflate(this.getLayoutInflater());
      Intrinsics.checkNotNullExpressionValue(inflated, "inflate(...)");
      this.binding = inflated;
      this.setContentView(inflated.getRoot());
      FragmentManager fragmentManager = this.getSupportFragmentManager();
      Intrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");
      FragmentTransaction transaction = fragmentManager.beginTransaction();
      ActivityAiRecipeBinding currentBinding = this.binding;
      if (currentBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
      }

      // On recreation the FragmentManager restores the existing fragment, so the chat fragment is
      // added only when there is no saved state; replacing again would discard the restored one.
      if (savedInstanceState == null) {
         transaction.replace(currentBinding.container.getId(), new AiRecipeChatFragment());
         transaction.commit();
      }
      // Tied to this activity's lifecycle and enabled from the start. For example, after one
      // search event the back stack count is 1, so the first press pops back to the chat and the
      // next press, with count 0, finishes the activity.
      this.getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
         @Override
         public void handleOnBackPressed() {
            // Back presses are ignored while the view model disallows going back
            if ((Boolean) AiRecipeActivity.this.getViewModel().getBackEnabled().getValue()
                    && AiRecipeActivity.this.getSupportFragmentManager().getBackStackEntryCount() >= 1) {
               AiRecipeActivity.this.getSupportFragmentManager().popBackStack();
            } else if ((Boolean) AiRecipeActivity.this.getViewModel().getBackEnabled().getValue()) {
               AiRecipeActivity.this.finish();
            }
         }
      });
      // Every emission pushes a new fragment, so repeated toggles stack up back entries, one per
      // event.
      FlowObserverKt.observe(this.getViewModel().getToggleEvents(), this, new Function1<Boolean, Unit>() {
         @Override
         public Unit invoke(Boolean enabled) {
            AiRecipeActivity.this.replaceFragment(new AiRecipeEvent.Toggle(enabled));
            return Unit.INSTANCE;
         }
      });
      FlowObserverKt.observe(this.getViewModel().getQueryEvents(), this, new Function1<String, Unit>() {
         @Override
         public Unit invoke(String searchQuery) {
            AiRecipeActivity.this.replaceFragment(new AiRecipeEvent.Search(searchQuery));
            return Unit.INSTANCE;
         }
      });
      FlowObserverKt.observe(this.getViewModel().getHistoryEvents(), this, new Function1<AiRecipeHistory, Unit>() {
         @Override
         public Unit invoke(AiRecipeHistory history) {
            // The fragment is rebuilt from the history entry's text and context id only, not from
            // the whole history object.
            AiRecipeActivity.this.replaceFragment(new AiRecipeEvent.History(history.getText(), history.getContextId()));
            return Unit.INSTANCE;
         }
      });
      FlowObserverKt.observe(this.getViewModel().getRecipeListResults(), this, new Function1<Pair, Unit>() {
         @Override
         public Unit invoke(Pair result) {
            // The pair carries the tapped position first and the recipe list second; both are cast
            // unchecked, so a different pair shape fails here with ClassCastException.
            int position = ((Number) result.component1()).intValue();
            List recipes = (List) result.component2();
            AiRecipeActivity.this.getRouter().routeToRecipeList(AiRecipeActivity.this, recipes, position, false);
            return Unit.INSTANCE;
         }
      });
      FlowObserverKt.observe(this.getViewModel().getHelpRequests(), this, new Function1<Unit, Unit>() {
         @Override
         public Unit invoke(Unit it) {
            // The help dialog uses fixed string resources for its title and message; the emitted
            // Unit carries no data.
            String message = AiRecipeActivity.this.getString(AiRecipeStrings.ai_recipe_help_message);
            String title = AiRecipeActivity.this.getString(AiRecipeStrings.ai_recipe_help_title);
            AiRecipeAlertDialog.Companion.show(AiRecipeActivity.this.getSupportFragmentManager(),
                    new AiRecipeAlertDialog.Params(title, message, null, null, 12, null));
            return Unit.INSTANCE;
         }
      });
      FlowObserverKt.observe(this.getViewModel().getMessages(), this, new Function1<String, Unit>() {
         @Override
         public Unit invoke(String message) {
            // The emitted text becomes the dialog title, with no separate body.
            AiRecipeAlertDialog.Companion.show(AiRecipeActivity.this.getSupportFragmentManager(),
                    new AiRecipeAlertDialog.Params(message, null, null, null, 14, null));
            return Unit.INSTANCE;
         }
      });
      FlowObserverKt.observe(this.getViewModel().getAdvertiserSelections(), this, new Function1<AdvertiserDto, Unit>() {
         @Override
         public Unit invoke(AdvertiserDto advertiser) {
            // Opens the brand page for the selected advertiser, leaving the remaining options at
            // their defaults.
            AppRouter.DefaultImpls.routeToBrandPage$default(AiRecipeActivity.this.getRouter(), AiRecipeActivity.this,
                    advertiser, false, null, false, false, null, null, 252, null);
            return Unit.INSTANCE;
         }
      });
      FlowObserverKt.observe(this.getViewModel().getRecipeSelections(), this, new Function1<Pair, Unit>() {
         @Override
         public Unit invoke(Pair selection) {
            // The pair holds the recipe id first and an accompanying string second; both are
            // passed unchanged to openRecipeComment.
            long recipeId = ((Number) selection.component1()).longValue();
            String extra = (String) selection.component2();
            AiRecipeActivity.this.getRouter().openRecipeComment(AiRecipeActivity.this, recipeId, extra);
            return Unit.INSTANCE;
         }
      });
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker $constructor_marker) {
         this();
      }

      /**
       * Explicit intent targeting this activity with no extras; the screen needs no input to
       * start.
       */
      public final Intent createIntent(Context context) {
         return new Intent(context, AiRecipeActivity.class);
      }
   }
}
