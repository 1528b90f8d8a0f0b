/*
 * Shows a meal-menu carousel, with a title and subtitle above a horizontal list. Each bind creates
 * a new HomeMealMenuGroup adapter from the menu list and the click listener.
 */
package app.home.feed;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.MealMenuBinding;
import app.home2.HomeMealMenuGroup;
import app.home2.OnHomeMealMenuClickListener;

import com.xwray.groupie.viewbinding.BindableItem;

import java.util.List;

import tv.every.delishkitchen.R;

public final class HomeMealMenuCarouselRow extends BindableItem<MealMenuBinding> {

    private final List menus;

    private final OnHomeMealMenuClickListener listener;

    private final String subTitle;

    private final String title;

    public HomeMealMenuCarouselRow(String title, String subTitle, List list, OnHomeMealMenuClickListener listener) {
        this.title = title;
        this.subTitle = subTitle;
        this.menus = list;
        this.listener = listener;
    }

    @Override
    protected MealMenuBinding initializeViewBinding(View view) {
        MealMenuBinding bind = MealMenuBinding.bind(view);
        return bind;
    }

    @Override
    public int getLayout() {
        return R.layout.layout_home_carousel_meal_menu_item;
    }

    @Override
    public void bind(MealMenuBinding mealMenuBinding, int position) {
        // The root view's context serves only to build the layout manager.
        Context context = mealMenuBinding.getRoot().getContext();
        mealMenuBinding.mealMenuTitleText.setText(this.title);
        mealMenuBinding.mealMenuSubtitleText.setText(this.subTitle);
        RecyclerView recyclerView = mealMenuBinding.recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // Replacing the layout manager and adapter on every bind drops whatever a recycled view
        // held from a previous row.
        recyclerView.setAdapter(new HomeMealMenuGroup(this.menus, this.listener));
        recyclerView.setFocusable(false);
    }
}
