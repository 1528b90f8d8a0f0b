/*
 * Groupie adapter for the search top screen that stacks up to four sections in a fixed order:
 * premium recipes (only when showPremiumSection is true), categories, scenes and creators. The
 * constructor creates these sections once, adds them, and installs a two-column GridLayoutManager
 * on the binding's RecyclerView whose span lookup calls back into this adapter. submitTrendData
 * and submitPremiumRecipes later replace only the contents of the sections, so the order set in
 * the constructor stays fixed. Each item class declared here reports its layout id, which the span
 * lookup compares.
 */
package app.search;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.LayoutSearchSceneItemBinding;
import app.binding.SearchCategoryHeaderBinding;
import app.binding.SearchCategoryItemBinding;
import app.binding.SearchZenvoDexHeaderBinding;
import app.binding.SearchZenvoDexItemBinding;
import app.binding.SearchSceneHeaderBinding;
import app.binding.TopSearchBinding;
import app.config.AdUnitInfoProvider;
import app.curation2.CategoryListener;
import util.ScreenUtils;
import app.recipe.carousel.PremiumRecipeSquareItem;
import app.ui.carousel.PremiumRecipesItem;
import app.util.NumberFormatUtil;

import ads.dfp.DfpAd;
import ads.dfp.DfpAdGroupieItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import tv.every.delishkitchen.R;
import tv.every.delishkitchen.core.model.recipe.RecipeDto;
import tv.every.delishkitchen.core.model.search.CategoryDto;

public final class SearchCategoryAdapter extends com.xwray.groupie.GroupAdapter {
   /**
    * Companion holds no members and is built once with a null constructor marker.
    */
   public static final Companion Companion = new Companion((kotlin.jvm.internal.DefaultConstructorMarker)null);
   private final Context context;
   /**
    * Only used when building the PremiumRecipesItem in submitPremiumRecipes.
    */
   private final boolean premiumUser;
   private final CategoryListener listener;
   private final PremiumRecipeSquareItem.ItemListener premiumListener;
   /**
    * Decides whether submitTrendData appends an ad item to the category section.
    */
   private final boolean showAd;
   /**
    * Fixed at construction: when false, premiumSection is never added to the adapter and
    * submitPremiumRecipes ignores its input.
    */
   private final boolean showPremiumSection;
   /**
    * The four sections are final and created in the constructor; later calls swap their contents,
    * never the sections themselves.
    */
   private final com.xwray.groupie.Section premiumSection;
   private final com.xwray.groupie.Section categorySection;
   private final com.xwray.groupie.Section sceneSection;
   private final com.xwray.groupie.Section creatorSection;

   /**
    * context, listener, premiumListener and binding are checked for null and throw if null;
    * binding must already expose its recyclerView, because the layout manager is installed here.
    */
   public SearchCategoryAdapter(Context context, boolean premiumUser, CategoryListener listener, PremiumRecipeSquareItem.ItemListener premiumListener, boolean showAd, boolean showPremiumSection, TopSearchBinding binding) {
      super();
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(listener, "listener");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(premiumListener, "premiumRecipeEventListener");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(binding, "binding");
      this.context = context;
      this.premiumUser = premiumUser;
      this.listener = listener;
      this.premiumListener = premiumListener;
      this.showAd = showAd;
      this.showPremiumSection = showPremiumSection;
      this.premiumSection = new com.xwray.groupie.Section();
      this.categorySection = new com.xwray.groupie.Section();
      this.sceneSection = new com.xwray.groupie.Section();
      this.creatorSection = new com.xwray.groupie.Section();
      RecyclerView recyclerView = binding.recyclerView;
      // Two spans per row, so a span size of 2 fills a whole row and 1 takes half of it.
      GridLayoutManager layoutManager = new GridLayoutManager(context, 2);
      // The layout manager asks this lookup for each position, and it delegates to
      // computeSpanSize, which needs the adapter's view types.
      layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
         @Override
         public int getSpanSize(int position) {
            return SearchCategoryAdapter.this.computeSpanSize(position);
         }
      });
      recyclerView.setLayoutManager(layoutManager);
      // The order of these add calls sets the order of the sections on screen; premium comes first
      // only when enabled.
      if (showPremiumSection) {
         this.add(this.premiumSection);
      }

      this.add(this.categorySection);
      this.add(this.sceneSection);
      this.add(this.creatorSection);
   }

   // Category items fill one of the two grid columns on tablets; everything else spans both.
   private final int computeSpanSize(int position) {
      // Example: on a tablet, a position whose view type is the category item layout gets span 1,
      // so two categories share a row; headers, scenes, creators and the ad get 2. On a phone
      // every position gets 2.
      return this.getItemViewType(position) == R.layout.layout_search_category_item && ScreenUtils.isTablet(this.context) ? 1 : 2;
   }

   /**
    * Rebuilds the category and scene sections from data on every call, and the creator section
    * only in one case. removeAdListener is handed to the ad item unchanged and is used only when
    * showAd is true.
    */
   public final void submitTrendData(SearchTrendState data, kotlin.jvm.functions.Function0 removeAdListener) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(data, "data");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(removeAdListener, "removeAdListener");
      // The section is refilled on every call: clear(), then the header through setHeader, then all category
      // items. The ad is added after the items.
      this.categorySection.clear();
      this.categorySection.setHeader(new CategoryHeaderItem());
      com.xwray.groupie.Section categories = this.categorySection;
      Iterable categoryIterable = (Iterable)data.getCategoryList();
      // The initial capacity is the list size when the iterable is a Collection, otherwise 10; it
      // only presizes the buffer.
      Collection categoryItems = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(categoryIterable, 10));
      int index = 0;
      Iterator categoryIterator = categoryIterable.iterator();

      while(categoryIterator.hasNext()) {
         Object element = categoryIterator.next();
         // position turns negative only after int overflow, past Integer.MAX_VALUE elements, and
         // kotlin.collections.CollectionsKt.throwIndexOverflow() runs in that case.
         int position = index++;
         if (position < 0) {
            kotlin.collections.CollectionsKt.throwIndexOverflow();
         }

         // Example: with three categories getLastIndex is 2, so only the item at position 2 gets
         // true. With an empty list getLastIndex is -1, no item is built, and the section holds
         // just its header plus the ad if enabled.
         CategoryDto category = (CategoryDto)element;
         // the second argument marks the last entry of the list
         categoryItems.add(new CategoryItem(category, kotlin.collections.CollectionsKt.getLastIndex(data.getCategoryList()) == position, this.listener));
      }

      categories.addAll(categoryItems);
      // With showAd false no ad item is created. With it true, the ad sits last in the category
      // section, after every category item.
      if (this.showAd) {
         // every argument after the ad unit info keeps its default
         this.categorySection.add(new DfpAdGroupieItem(new DfpAd(new AdUnitInfoProvider().createSearchAdUnitInfo(), null, null, null, null, null, null, false, null, false), removeAdListener));
      }

      // The scene section is refilled the same way as the categories, but it never gets an ad.
      this.sceneSection.clear();
      this.sceneSection.setHeader(new SceneHeaderItem());
      com.xwray.groupie.Section scenes = this.sceneSection;
      Iterable sceneIterable = (Iterable)data.getSceneList();
      Collection sceneItems = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(sceneIterable, 10));
      int sceneIndex = 0;
      Iterator sceneIterator = sceneIterable.iterator();

      while(sceneIterator.hasNext()) {
         Object element = sceneIterator.next();
         int position = sceneIndex++;
         if (position < 0) {
            kotlin.collections.CollectionsKt.throwIndexOverflow();
         }

         CategoryDto scene = (CategoryDto)element;
         // Uses the same last-index rule as the categories: only the final scene gets true.
         sceneItems.add(new SceneItem(scene, kotlin.collections.CollectionsKt.getLastIndex(data.getSceneList()) == position, this.listener));
      }

      scenes.addAll(sceneItems);
      // The creator section is rebuilt only when hasFoodCreators() is false, holding a header and
      // a single ZenvoDexItem. When it is true, this method leaves that section exactly as the
      // previous call left it.
      if (!data.hasFoodCreators()) {
         this.creatorSection.clear();
         this.creatorSection.setHeader(new ZenvoDexHeaderItem());
         this.creatorSection.add(new ZenvoDexItem(this.listener));
      }

   }

   /**
    * Does nothing when the premium section is disabled, since that section was never added.
    * Otherwise clear() runs first, then one PremiumRecipesItem carries all the recipes.
    */
   public final void submitPremiumRecipes(RecipeDto.PremiumRecipes recipes) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(recipes, "recipes");
      if (this.showPremiumSection) {
         this.premiumSection.clear();
         this.premiumSection.add(new PremiumRecipesItem(this.premiumUser, recipes, this.premiumListener));
      }
   }

   /**
    * Header row with no data to bind; its bind step only checks the binding for null. Its layout
    * id differs from the category item's, so it always spans both columns.
    */
   public static final class CategoryHeaderItem extends com.xwray.groupie.viewbinding.BindableItem {
      @Override
      public void bind(androidx.viewbinding.ViewBinding viewBinding, int position) {
         this.bindCategoryHeader((SearchCategoryHeaderBinding)viewBinding, position);
      }

      public void bindCategoryHeader(SearchCategoryHeaderBinding viewBinding, int position) {
         kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
      }

      @Override
      public int getLayout() {
         return R.layout.layout_search_category_header;
      }

      @Override
      protected SearchCategoryHeaderBinding initializeViewBinding(View view) {
         kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
         return SearchCategoryHeaderBinding.bind(view);
      }
   }

   /**
    * One category row, holding the category, the last-entry flag computed in submitTrendData, and
    * the shared listener that the layout receives.
    */
   public static final class CategoryItem extends com.xwray.groupie.viewbinding.BindableItem {
      private final CategoryDto category;
      /**
       * True only for the last category of the list passed to submitTrendData.
       */
      private final boolean selected;
      private final CategoryListener listener;

      public CategoryItem(CategoryDto data, boolean selected, CategoryListener listener) {
         super();
         kotlin.jvm.internal.Intrinsics.checkNotNullParameter(data, "data");
         kotlin.jvm.internal.Intrinsics.checkNotNullParameter(listener, "listener");
         this.category = data;
         this.selected = selected;
         this.listener = listener;
      }

      @Override
      public void bind(androidx.viewbinding.ViewBinding viewBinding, int position) {
         this.bindCategoryItem((SearchCategoryItemBinding)viewBinding, position);
      }

      public void bindCategoryItem(SearchCategoryItemBinding viewBinding, int position) {
         kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
         Context context = viewBinding.getRoot().getContext();
         kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "viewBinding.root.context");
         // The tablet check is made against the row's own view context at bind time and passed to
         // the layout as its checked flag.
         viewBinding.setChecked(ScreenUtils.isTablet(context));
         viewBinding.setSelected(this.selected);
         // The recipe count is formatted by NumberFormatUtil and bound as the keyword text.
         viewBinding.setKeyword(NumberFormatUtil.INSTANCE.formatNumber(this.category.getRecipeCount()));
         viewBinding.setCategory(this.category);
         viewBinding.setListener(this.listener);
      }

      @Override
      public int getLayout() {
         // computeSpanSize compares view types against this id, so any change here also changes
         // the tablet grid.
         return R.layout.layout_search_category_item;
      }

      @Override
      protected SearchCategoryItemBinding initializeViewBinding(View view) {
         kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
         return SearchCategoryItemBinding.bind(view);
      }
   }

   /**
    * Has no state or methods; the public constructor only forwards to the private one.
    */
   public static final class Companion {
      private Companion() {
      }

      public Companion(kotlin.jvm.internal.DefaultConstructorMarker constructorMarker) {
         this();
      }
   }

   /**
    * Header for the creator section, with no data to bind; it spans both columns.
    */
   public static final class ZenvoDexHeaderItem extends com.xwray.groupie.viewbinding.BindableItem {
      @Override
      public void bind(androidx.viewbinding.ViewBinding viewBinding, int position) {
         this.bindZenvoDexHeader((SearchZenvoDexHeaderBinding)viewBinding, position);
      }

      public void bindZenvoDexHeader(SearchZenvoDexHeaderBinding viewBinding, int position) {
         kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
      }

      @Override
      public int getLayout() {
         return R.layout.layout_search_food_creator_header;
      }

      @Override
      protected SearchZenvoDexHeaderBinding initializeViewBinding(View view) {
         kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
         return SearchZenvoDexHeaderBinding.bind(view);
      }
   }

   /**
    * Single creator-section row whose only bound value is the listener.
    */
   public static final class ZenvoDexItem extends com.xwray.groupie.viewbinding.BindableItem {
      private final CategoryListener listener;

      public ZenvoDexItem(CategoryListener listener) {
         super();
         kotlin.jvm.internal.Intrinsics.checkNotNullParameter(listener, "listener");
         this.listener = listener;
      }

      @Override
      public void bind(androidx.viewbinding.ViewBinding viewBinding, int position) {
         this.bindZenvoDexItem((SearchZenvoDexItemBinding)viewBinding, position);
      }

      public void bindZenvoDexItem(SearchZenvoDexItemBinding viewBinding, int position) {
         kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
         // The listener is bound as the layout's item variable.
         viewBinding.setItem(this.listener);
      }

      @Override
      public int getLayout() {
         return R.layout.layout_search_food_creator_item;
      }

      @Override
      protected SearchZenvoDexItemBinding initializeViewBinding(View view) {
         kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
         return SearchZenvoDexItemBinding.bind(view);
      }
   }

   /**
    * Input for submitTrendData: the category list, the scene list and a flag that controls the
    * creator section. Both lists are kept as the references passed in, so changes made to them
    * appear on the next submit.
    */
   public static final class SearchTrendState {
      private final List categoryList;
      private final List sceneList;
      private final boolean hasFoodCreators;

      public SearchTrendState(List categoryList, List sceneList, boolean hasFoodCreators) {
         kotlin.jvm.internal.Intrinsics.checkNotNullParameter(categoryList, "categoryList");
         kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sceneList, "sceneList");
         this.categoryList = categoryList;
         this.sceneList = sceneList;
         this.hasFoodCreators = hasFoodCreators;
      }

      public final List getCategoryList() {
         return this.categoryList;
      }

      /**
       * submitTrendData rebuilds the creator section only when this returns false.
       */
      public final boolean hasFoodCreators() {
         return this.hasFoodCreators;
      }

      public final List getSceneList() {
         return this.sceneList;
      }
   }

   /**
    * Header for the scene section, with no data to bind; it spans both columns.
    */
   public static final class SceneHeaderItem extends com.xwray.groupie.viewbinding.BindableItem {
      @Override
      public void bind(androidx.viewbinding.ViewBinding viewBinding, int position) {
         this.bindSceneHeader((SearchSceneHeaderBinding)viewBinding, position);
      }

      public void bindSceneHeader(SearchSceneHeaderBinding viewBinding, int position) {
         kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
      }

      @Override
      public int getLayout() {
         return R.layout.layout_search_scene_header;
      }

      @Override
      protected SearchSceneHeaderBinding initializeViewBinding(View view) {
         kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
         return SearchSceneHeaderBinding.bind(view);
      }
   }

   /**
    * One scene row; it binds the same kinds of values as CategoryItem, plus a premium icon.
    */
   public static final class SceneItem extends com.xwray.groupie.viewbinding.BindableItem {
      private final CategoryDto category;
      private final boolean selected;
      private final CategoryListener listener;

      public SceneItem(CategoryDto data, boolean selected, CategoryListener listener) {
         super();
         kotlin.jvm.internal.Intrinsics.checkNotNullParameter(data, "data");
         kotlin.jvm.internal.Intrinsics.checkNotNullParameter(listener, "listener");
         this.category = data;
         this.selected = selected;
         this.listener = listener;
      }

      @Override
      public void bind(androidx.viewbinding.ViewBinding viewBinding, int position) {
         this.bindSceneItem((LayoutSearchSceneItemBinding)viewBinding, position);
      }

      public void bindSceneItem(LayoutSearchSceneItemBinding viewBinding, int position) {
         kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
         View premiumIcon = viewBinding.imageView;
         kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(premiumIcon, "viewBinding.premiumIcon");
         // The icon is shown only for premium scenes. GONE also removes the space it would take
         // up.
         premiumIcon.setVisibility(this.category.isPremium() ? View.VISIBLE : View.GONE);
         Context context = viewBinding.getRoot().getContext();
         kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "viewBinding.root.context");
         // The tablet check is made at bind time from the row's own context, and the last-entry
         // flag follows it.
         viewBinding.setFlagTwo(ScreenUtils.isTablet(context));
         viewBinding.setFlagOne(this.selected);
         viewBinding.setLabel(NumberFormatUtil.INSTANCE.formatNumber(this.category.getRecipeCount()));
         viewBinding.setCategory(this.category);
         viewBinding.setDataItem(this.listener);
      }

      @Override
      public int getLayout() {
         // This id is not the category item layout, so computeSpanSize gives scene rows span 2
         // even on tablets.
         return R.layout.layout_search_scene_item;
      }

      @Override
      protected LayoutSearchSceneItemBinding initializeViewBinding(View view) {
         kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
         return LayoutSearchSceneItemBinding.bind(view);
      }
   }
}
