/*
 * Groupie row that lays out recipes in a nested horizontal RecyclerView, one RecipeItem each.
 * bindGrid first calls GridAdapter to set a one-span horizontal grid and drop earlier spacing. It
 * then fills a new inner GroupAdapter, applies padding and spacing, and attaches it. A tap reports
 * the tapped item's inner position through onItemClick.
 */
package app.di2;

import android.content.Context;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.xwray.groupie.GroupAdapter;
import com.xwray.groupie.Item;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import databinding.GridBinding;
import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import tv.every.delishkitchen.core.model.recipe.RecipeDto;

public final class RecipeListAdapter extends GridAdapter {

    private final Context context4;

    private final List recipes;

    private final Function1<? super Integer, Unit> onItemClick;

    public RecipeListAdapter(Context context, List<RecipeDto> recipes, Function1<? super Integer, Unit> onItemClick) {
        // The 2 in the mask picks GridAdapter's default span count of 1 over the 0 passed, giving
        // a single line of recipes.
        super(context, 0, 2, null);
        this.context4 = context;
        this.recipes = recipes;
        this.onItemClick = onItemClick;
    }

    private static final void handleItemClick$lambda$0(RecipeListAdapter recipeListAdapter, GroupAdapter baseAdapter, Item baseItem, View view) {
        recipeListAdapter.onItemClick.invoke(baseAdapter.getAdapterPosition(baseItem));
    }

    @Override
    public void bind(ViewBinding viewBinding, int position) {
        bindGrid((GridBinding) viewBinding, position);
    }

    @Override
    public void bindGrid(GridBinding viewBinding, int position) {
        super.bindGrid(viewBinding, position);
        // A new inner adapter per bind means a recycled row never shows the recipes of an earlier
        // row, and the click listener captures this exact adapter.
        final GroupAdapter baseAdapter = new GroupAdapter();
        Iterable iterable = this.recipes;
        // collectionSizeOrDefault sizes the list from recipes.size() when it is a Collection, else
        // from 10.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            arrayList.add(new RecipeItem((RecipeDto) it.next()));
        }
        baseAdapter.update(arrayList);
        baseAdapter.setOnItemClickListener((item, view) -> handleItemClick$lambda$0(this, baseAdapter, item, view));
        SpacingItemDecoration spacingItemDecoration = new SpacingItemDecoration(this.context4.getResources().getDimensionPixelSize(Dimens.SPACING));
        viewBinding.recyclerView.setPadding(this.context4.getResources().getDimensionPixelSize(Dimens.PADDING_LEFT), this.context4.getResources().getDimensionPixelSize(Dimens.PADDING_TOP), this.context4.getResources().getDimensionPixelSize(Dimens.PADDING_RIGHT), this.context4.getResources().getDimensionPixelSize(Dimens.PADDING_BOTTOM));
        viewBinding.recyclerView.addItemDecoration(spacingItemDecoration);
        viewBinding.recyclerView.setAdapter(baseAdapter);
    }
}
