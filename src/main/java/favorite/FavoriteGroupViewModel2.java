/*
 * Holds the UI state for one favorite group screen, named by the constructor argument. That state
 * is an edit-mode flag, a select-mode flag, the list of selected recipes, and one-shot events for
 * navigation, add, remove, refresh, search and filter. Recipe clicks arrive through RecipeListener
 * and select-mode changes through BooleanListener, and both update LiveData that the view
 * observes. Every LiveData starts empty (null), so readers must handle null before the first value
 * is set. All updates use setValue, so callers must be on the main thread.
 */
package favorite;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.curation2.RecipeListener;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import util.once.SingleUseHolder;

import tv.every.delishkitchen.core.model.recipe.RecipeDto;

public final class FavoriteGroupViewModel2 extends ViewModel implements RecipeListener, BooleanListener {
   private final String groupName;
   /**
    * Each call wraps the keyword in a fresh SingleUseHolder, so entering the same keyword twice
    * still publishes a new value.
    */
   private final MutableLiveData<SingleUseHolder<String>> searchKeyword;
   private final MutableLiveData<SingleUseHolder<String>> filterKeyword;
   private final MutableLiveData<SingleUseHolder<Unit>> navigateEvent;
   private final MutableLiveData<SingleUseHolder<Unit>> addEvent;
   private final MutableLiveData<SingleUseHolder<Unit>> removeEvent;
   private final MutableLiveData<SingleUseHolder<Unit>> refreshEvent;
   /**
    * Stays null until the first click or clear, and onRecipeClick treats null as an empty
    * selection.
    */
   private final MutableLiveData<List<RecipeDto>> selectedRecipes;
   private final MutableLiveData<Boolean> editMode;
   private final MutableLiveData<Boolean> selectMode;

   public FavoriteGroupViewModel2(String groupName) {
      super();
      Intrinsics.checkNotNullParameter(groupName, "groupName");
      this.groupName = groupName;
      this.searchKeyword = new MutableLiveData();
      this.filterKeyword = new MutableLiveData();
      this.navigateEvent = new MutableLiveData();
      this.addEvent = new MutableLiveData();
      this.removeEvent = new MutableLiveData();
      this.refreshEvent = new MutableLiveData();
      this.selectedRecipes = new MutableLiveData();
      this.editMode = new MutableLiveData();
      this.selectMode = new MutableLiveData();
   }

   private final void enterEditMode() {
      this.editMode.setValue(true);
   }

   public final void toggleEditMode() {
      // Comparing with true makes an editMode that was never set count as off, so the first toggle
      // enters edit mode.
      if (!Intrinsics.areEqual(this.editMode.getValue(), true)) {
         this.enterEditMode();
      } else {
         this.exitEditMode();
      }

   }

   public final void clearSelectedRecipes() {
      this.selectedRecipes.setValue(CollectionsKt.emptyList());
   }

   public final void requestDelete() {
      this.navigateEvent.setValue(new SingleUseHolder(Unit.INSTANCE));
   }

   /**
    * Clearing the selection here means leaving edit mode never carries selected recipes into the
    * next edit session.
    */
   public final void exitEditMode() {
      this.editMode.setValue(false);
      this.clearSelectedRecipes();
   }

   public final MutableLiveData<List<RecipeDto>> getSelectedRecipes() {
      return this.selectedRecipes;
   }

   // Toggles the recipe in the current selection.
   @Override
   public void onRecipeClick(RecipeDto recipe) {
      Intrinsics.checkNotNullParameter(recipe, "recipe");
      MutableLiveData<List<RecipeDto>> selection = this.selectedRecipes;
      List<RecipeDto> current = selection.getValue();
      List<RecipeDto> updated;
      // Copying with toMutableList leaves the list held by the LiveData untouched, so observers
      // get a new list instance rather than a changed old one.
      if (current == null || (updated = CollectionsKt.toMutableList(current)) == null) {
         updated = new ArrayList<>();
      }
      // Matching uses RecipeDto.equals, so clicking a selected recipe removes it and clicking it
      // again adds it back at the end. Example: [A], then click B gives [A, B], then click A gives
      // [B].
      if (updated.contains(recipe)) {
         updated.remove(recipe);
      } else {
         updated.add(recipe);
      }

      selection.setValue(updated);
   }

   public final String getGroupName() {
      return this.groupName;
   }

   public final LiveData<SingleUseHolder<Unit>> getNavigateEvent() {
      return this.navigateEvent;
   }

   public final MutableLiveData<SingleUseHolder<Unit>> getAddEvent() {
      return this.addEvent;
   }

   public final MutableLiveData<SingleUseHolder<Unit>> getRemoveEvent() {
      return this.removeEvent;
   }

   public final MutableLiveData<SingleUseHolder<Unit>> getRefreshEvent() {
      return this.refreshEvent;
   }

   public final LiveData<SingleUseHolder<String>> getFilterKeyword() {
      return this.filterKeyword;
   }

   public final LiveData<SingleUseHolder<String>> getSearchKeyword() {
      return this.searchKeyword;
   }

   public final MutableLiveData<Boolean> getEditMode() {
      return this.editMode;
   }

   @Override
   public void onChanged(boolean value) {
      // Copies the callback flag into selectMode without comparing, so an unchanged value is still
      // sent to observers.
      this.selectMode.setValue(value);
   }

   public final MutableLiveData<Boolean> getSelectMode() {
      return this.selectMode;
   }

   /**
    * true fires addEvent and false fires removeEvent, each with a new holder so observers see
    * every call.
    */
   public final void postAddOrRemove(boolean isAdd) {
      if (isAdd) {
         this.addEvent.setValue(new SingleUseHolder(Unit.INSTANCE));
      } else {
         this.removeEvent.setValue(new SingleUseHolder(Unit.INSTANCE));
      }

   }

   public final void postRefresh() {
      this.refreshEvent.setValue(new SingleUseHolder(Unit.INSTANCE));
   }

   public final void searchByKeyword(String keyword) {
      Intrinsics.checkNotNullParameter(keyword, "keyword");
      this.searchKeyword.setValue(new SingleUseHolder(keyword));
   }

   public final void filterByKeyword(String keyword) {
      Intrinsics.checkNotNullParameter(keyword, "keyword");
      this.filterKeyword.setValue(new SingleUseHolder(keyword));
   }
}
