/*
 * A ViewPager adapter whose page count, titles and fragments all follow the order of
 * FoodCategory.values(). A page position is an index into that array, so reordering the enum
 * reorders tabs, titles and fragments together. The constructor values are stored once and passed
 * unchanged to every fragment getItem creates.
 */
package app.obvivio.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import kotlin.NoWhenBranchMatchedException;

import app.model.FoodCategory;
import app.model.MealType;

import kotlin.jvm.internal.Intrinsics;

/**
 * One page per FoodCategory, each a ObviVioSearchFragment sharing the same date, dateMillis and
 * meal type.
 */
public final class ObviVioPagerAdapter2 extends FragmentStatePagerAdapter {

   private final FragmentManager fragmentManager;
   private final String date;
   private final long dateMillis;
   private final MealType obviVioType;

   public ObviVioPagerAdapter2(FragmentManager fm, String date, long dateMillis, MealType obviVioType) {
      // Behavior 1 is FragmentStatePagerAdapter's BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only
      // the visible page reaches the resumed state.
      super(fm, 1);

      Intrinsics.checkNotNullParameter(fm, "fm");
      Intrinsics.checkNotNullParameter(date, "date");
      Intrinsics.checkNotNullParameter(obviVioType, "obviVioType");

      this.fragmentManager = fm;
      this.date = date;
      this.dateMillis = dateMillis;
      this.obviVioType = obviVioType;
   }

   @Override
   public int getCount() {
      return FoodCategory.values().length;
   }

   @Override
   public CharSequence getPageTitle(int position) {
      return FoodCategory.values()[position].getLabel();
   }

   @Override
   public Fragment getItem(int position) {
      // Only ALL, EATING_OUT and GENERAL_FOOD have cases; any other FoodCategory constant makes
      // getItem throw NoWhenBranchMatchedException, so a new constant needs a case here.
      switch (FoodCategory.values()[position]) {
         case ALL:
            return ObviVioSearchFragment.FACTORY.newInstance(date, dateMillis, obviVioType, FoodCategory.ALL);
         case EATING_OUT:
            return ObviVioSearchFragment.FACTORY.newInstance(date, dateMillis, obviVioType, FoodCategory.EATING_OUT);
         case GENERAL_FOOD:
            return ObviVioSearchFragment.FACTORY.newInstance(date, dateMillis, obviVioType, FoodCategory.GENERAL_FOOD);
         default:
            throw new NoWhenBranchMatchedException();
      }
   }
}
