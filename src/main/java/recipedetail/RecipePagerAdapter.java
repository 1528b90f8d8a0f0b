/*
 * Pager adapter that turns a list of recipes into one detail fragment per page, titled by the
 * recipe's meal-menu dish type. A premium flag picks one of two fragment classes, and the
 * confirm-button flag is forwarded to either.
 */
package recipedetail;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

import tv.every.delishkitchen.core.model.menu.MealMenuDto;
import tv.every.delishkitchen.core.model.recipe.RecipeDto;

public final class RecipePagerAdapter extends FragmentStatePagerAdapter {
  private final List dataSet;
  private final boolean isMenuConfirmBtnEnabled; // 献立確認に飛ぶボタンの表示/非表示
  private final boolean isPremiumMenu;

  public RecipePagerAdapter(
    FragmentManager fragmentManager,
    List dataSet,
    boolean isMenuConfirmBtnEnabled,
    boolean isPremiumMenu
  ) {
    // Behavior 1 keeps only the current page's fragment in the resumed state.
    super(fragmentManager, 1);
    this.dataSet = dataSet;
    this.isMenuConfirmBtnEnabled = isMenuConfirmBtnEnabled;
    this.isPremiumMenu = isPremiumMenu;
  }

  public final List getDataSet() {
    return dataSet;
  }

  @Override
  public int getCount() {
    return dataSet.size();
  }

  @Override
  public CharSequence getPageTitle(int position) {
    String dishType = null;
    MealMenuDto it = ((RecipeDto) dataSet.get(position)).getMealMenu();
    if (it != null) {
      dishType = it.getDishType();
    }
    // Falls back to an empty title when there is no meal menu or it has no dish type.
    if (dishType == null) {
      dishType = "";
    }
    return dishType;
  }

  // recipe_detailのフラグメント生成
  @Override
  public Fragment getItem(int position) {
    if (isPremiumMenu) {
      return app.recipe.items.RecipeDetailFragment.Companion.newInstance(
        (RecipeDto) dataSet.get(position), isMenuConfirmBtnEnabled
      );
    }
    // The two booleans are false on the first and last page: with three items, page 0 gets false,
    // true and page 2 gets true, false.
    return RecipeDetailFragment.Companion.newInstance(
      (RecipeDto) dataSet.get(position),
      position != 0,
      position != dataSet.size() - 1,
      isMenuConfirmBtnEnabled
    );
  }
}
