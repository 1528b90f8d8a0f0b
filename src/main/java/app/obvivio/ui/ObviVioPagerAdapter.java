/*
 * Supplies one ObviVioFragment page per MealType value for a single date, in the enum's declared
 * order, with each meal's label as its tab title. Each meal has an optional record id, and a null
 * id is handed to the fragment as 0.
 */
package app.obvivio.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.model.MealType;

import kotlin.jvm.internal.Intrinsics;

public final class ObviVioPagerAdapter extends FragmentStatePagerAdapter {
    private final FragmentManager fragmentManager;
    private final String date;
    private final Long breakfastId;
    private final Long lunchId;
    private final Long dinnerId;
    private final Long snackId;

    @Override
    public int getCount() {
        // The page count follows the enum, so position n maps to the nth MealType in declared
        // order.
        return MealType.values().length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return MealType.values()[position].getLabel();
    }

    @Override
    public Fragment getItem(int position) {
        MealType mealType = MealType.values()[position];
        ObviVioFragment f;
        switch (mealType) {
            case BREAKFAST:
                // A null record id becomes 0 before it reaches the fragment. The same rule applies
                // to every meal below.
                f = ObviVioFragment.Factory.newInstance(this.date, breakfastId != null ? this.breakfastId : 0L, MealType.BREAKFAST);
                break;
            case LUNCH:
                f = ObviVioFragment.Factory.newInstance(this.date, this.lunchId != null ? this.lunchId : 0L, MealType.LUNCH);
                break;
            case DINNER:
                f = ObviVioFragment.Factory.newInstance(this.date, this.dinnerId != null ? this.dinnerId : 0L, MealType.DINNER);
                break;
            default:
                // Covers SNACK and any MealType not named in the cases above.
                f = ObviVioFragment.Factory.newInstance(this.date, this.snackId != null ? this.snackId : 0L, MealType.SNACK);
                break;
        }
        return f;
    }

    public ObviVioPagerAdapter(FragmentManager fm, String date, Long breakfastId, Long lunchId, Long dinnerId, Long snackId) {
        // Behavior 1 is BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the visible page reaches
        // the resumed state.
        super(fm, 1);
        Intrinsics.checkNotNullParameter(fm, "fm");
        Intrinsics.checkNotNullParameter(date, "date");
        this.fragmentManager = fm;
        this.date = date;
        this.breakfastId = breakfastId;
        this.lunchId = lunchId;
        this.dinnerId = dinnerId;
        this.snackId = snackId;
    }
}
