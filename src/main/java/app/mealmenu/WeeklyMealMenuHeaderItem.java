/*
 * Groupie header row for a weekly meal menu. It shows the number of daily menus in the week as
 * underlined text in labelSecond and reports a click on that text, with the whole week, to
 * MealMenuClickListener.onWeeklyMenuClick. bind forwards to bindHeader with the binding built by
 * initializeViewBinding.
 */
package app.mealmenu;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import app.binding3.TitleSubtitleBinding;

import app.res.ErrorMessage;
import app.res.LayoutIds;

import tv.every.delishkitchen.core.model.menu.WeeklyMealMenuDto;

public final class WeeklyMealMenuHeaderItem extends com.xwray.groupie.viewbinding.BindableItem {
    private final MealMenuClickListener listener;
    private final WeeklyMealMenuDto weeklyMealMenu;

    public WeeklyMealMenuHeaderItem(WeeklyMealMenuDto weeklyMealMenuDto, MealMenuClickListener mealMenuClickListener) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(weeklyMealMenuDto, "weeklyMealMenu");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mealMenuClickListener, "listener");
        this.weeklyMealMenu = weeklyMealMenuDto;
        this.listener = mealMenuClickListener;
    }

    /**
     * Static click target; it passes on the week this item was built with.
     */
    private static final void onHeaderClick(WeeklyMealMenuHeaderItem weeklyMealMenuHeaderItem, View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(weeklyMealMenuHeaderItem, "this$0");
        weeklyMealMenuHeaderItem.listener.onWeeklyMenuClick(weeklyMealMenuHeaderItem.weeklyMealMenu);
    }

    @Override
    protected TitleSubtitleBinding initializeViewBinding(View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        TitleSubtitleBinding binding = TitleSubtitleBinding.bind(view);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(binding, "bind(view)");
        return binding;
    }

    @Override
    public int getLayout() {
        return LayoutIds.weeklyMealMenuHeaderLayout;
    }

    public void bindHeader(TitleSubtitleBinding titleSubtitleBinding, int position) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(titleSubtitleBinding, "viewBinding");
        Context context = titleSubtitleBinding.getRoot().getContext();
        AppCompatTextView appCompatTextView = titleSubtitleBinding.labelSecond;
        // A listener is set on every bind, so a reused view reports the week of the item now bound
        // to it.
        appCompatTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                WeeklyMealMenuHeaderItem.onHeaderClick(WeeklyMealMenuHeaderItem.this, view);
            }
        });
        // 8 is Paint.UNDERLINE_TEXT_FLAG
        appCompatTextView.setPaintFlags(appCompatTextView.getPaintFlags() | 8);
        // Formats the count of daily menus; for example, a week with five days formats the string
        // with 5.
        appCompatTextView.setText(context.getString(ErrorMessage.dailyMenuCountFormat, Integer.valueOf(this.weeklyMealMenu.getDailyMealMenus().size())));
    }

    @Override
    public void bind(androidx.viewbinding.ViewBinding viewBinding, int position) {
        bindHeader((TitleSubtitleBinding) viewBinding, position);
    }
}
