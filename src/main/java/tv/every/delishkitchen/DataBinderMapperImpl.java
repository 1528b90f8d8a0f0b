/*
 * Maps Android layout resource IDs to the data binding classes that wrap views inflated from those
 * layouts. A static table turns each resource ID into a small positive local number. The
 * single-view getDataBinder switches on that number and compares the root view's tag with expected
 * strings to pick and construct one binding class, so a layout with a layout-sw600dp variant can
 * yield a different class than its default-folder version. collectDependencies hands back mappers
 * from other packages, which the data binding library can also consult. The array overload,
 * getLayoutId and convertBrIdToString build no binding and resolve no name here; they answer null
 * or 0, and the array overload can throw on a missing tag.
 */
package tv.every.delishkitchen;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.HomeBindingImpl;
import app.binding.SearchFragmentBinding;
import app.binding.ExoPlayerControlBinding;
import app.binding.PremiumRegisterBinding;
import app.binding.PortalFeedRowBinding;
import app.binding.HomeVideoBinding2;
import app.binding.SearchHeaderBinding;
import app.binding.RankingRowBinding;
import app.binding.HomeVideoBinding3;
import app.binding.RecipeRecyclerBinding;
import app.binding.RankingRowBinding2;
import app.binding.CategoryItemBinding2;
import app.binding.RecipeItemBinding2;
import app.binding.PortalFeedItemBinding2;
import app.binding.RegisterButtonHeaderBinding;
import app.binding.SearchHeaderTitleBinding;
import app.binding.ItemRecyclerBinding;
import app.binding.FavLoginInductionBinding;
import app.binding.RegisterButtonsBinding;
import app.binding.ClickableLinearBinding;
import app.binding.RecipeRowWithTitleBinding;
import binding.HomeFeedRowPublisherBinding2;
import app.binding.RegisterButtonsBindingImpl;
import app.binding.SearchKeywordRefreshBinding;
import app.binding.VideoPlayerBinding2;
import app.binding.RecipeRecyclerRowBinding2;
import app.binding.PremiumRegisterBinding2;
import app.binding.SearchHeaderBinding2;
import app.binding.PremiumRecipeCardBinding;
import app.binding.CategoryPremiumItemBinding;
import app.binding.RecipeRecyclerRowBinding3;
import app.binding.TitleRecipeRecyclerRowBinding;
import app.binding.RestoreConfirmBinding;
import app.binding.RecipeRowBinding2;
import app.binding.ItemRecipeDescriptionZenvoDexBindingImpl;
import app.binding.RecipeRecyclerRowBinding4;
import app.binding.RecipeStepBindingImpl;
import app.binding.PortalFreeFeedBindingImpl;
import app.binding.LayoutHomeFlyerSquareItemBinding;
import app.binding.SingleImageBinding;
import app.binding.LayoutPremiumLandingPageRegisterButtonItemBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no instance state: all layout data lives in the static table, so every instance answers
 * every call the same way and instances may be created freely.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keyed by R.layout resource ID and valued by the LAYOUT_ constants below. The capacity of 39
   * matches the 39 put calls in the static block; a larger table still works, since SparseIntArray
   * grows as needed. A resource ID that was never put reads back as 0.
   */
  private static final SparseIntArray layoutIdLookup = new SparseIntArray(39);

  /**
   * Local numbers run from 1 to 39 and must stay positive and distinct. getDataBinder treats 0,
   * the value SparseIntArray returns for an absent key, as a layout this mapper does not handle,
   * and its switch needs exactly one case per number.
   */
  private static final int LAYOUT_ACTIVITYSEARCHRESULTTOOLBAR = 1;

  private static final int LAYOUT_EXOCONTROLRECIPEFULLSCREEN = 2;

  private static final int LAYOUT_FRAGMENTHOME = 3;

  private static final int LAYOUT_FRAGMENTLANDINGPAGEPREMIUM = 4;

  private static final int LAYOUT_FRAGMENTRECIPE = 5;

  private static final int LAYOUT_FRAGMENTTOPMYRECIPE = 6;

  private static final int LAYOUT_FRAGMENTTOPSEARCHKEYWORD = 7;

  private static final int LAYOUT_ITEMRECIPECARD = 8;

  private static final int LAYOUT_ITEMRECIPEDESCRIPTIONFOODCREATOR = 9;

  private static final int LAYOUT_ITEMRECIPEDESCRIPTIONSTEP = 10;

  private static final int LAYOUT_LAYOUTFEATUREPUBLISHERSROW = 11;

  private static final int LAYOUT_LAYOUTHOMEFEEDRANKINGROW = 12;

  private static final int LAYOUT_LAYOUTHOMEFEEDROWPUBLISHER = 13;

  private static final int LAYOUT_LAYOUTHOMEFEEDROWRECOMMENDATION = 14;

  private static final int LAYOUT_LAYOUTHOMEFEEDROWTOKUBAIRECOMMENDATION = 15;

  private static final int LAYOUT_LAYOUTHOMEFLYERSQUAREITEM = 16;

  private static final int LAYOUT_LAYOUTHOMEVIDEO = 17;

  private static final int LAYOUT_LAYOUTPREMIUMLANDINGPAGEARRANGEDREGISTERBUTTONSHEADERITEM = 18;

  private static final int LAYOUT_LAYOUTPREMIUMLANDINGPAGEARRANGEDREGISTERBUTTONSITEM = 19;

  private static final int LAYOUT_LAYOUTPREMIUMLANDINGPAGEARRANGEDREGISTERCLICKABLEBUTTONSITEM = 20;

  private static final int LAYOUT_LAYOUTPREMIUMLANDINGPAGEBUTTON = 21;

  private static final int LAYOUT_LAYOUTPREMIUMLANDINGPAGEBUTTONS = 22;

  private static final int LAYOUT_LAYOUTPREMIUMLANDINGPAGEIMAGE = 23;

  private static final int LAYOUT_LAYOUTPREMIUMLANDINGPAGEPUBLISHERS = 24;

  private static final int LAYOUT_LAYOUTPREMIUMLANDINGPAGERECIPES = 25;

  private static final int LAYOUT_LAYOUTPREMIUMLANDINGPAGEREGISTERBUTTONITEM = 26;

  private static final int LAYOUT_LAYOUTPREMIUMPOPULARLISTROW = 27;

  private static final int LAYOUT_LAYOUTPREMIUMPUBLISHERSROW = 28;

  private static final int LAYOUT_LAYOUTPREMIUMRECIPEGRIDITEM = 29;

  private static final int LAYOUT_LAYOUTPREMIUMRECIPEGRIDLIST = 30;

  private static final int LAYOUT_LAYOUTSEARCHCATEGORYHEADER = 31;

  private static final int LAYOUT_LAYOUTSEARCHCATEGORYITEM = 32;

  private static final int LAYOUT_LAYOUTSEARCHFOODCREATORHEADER = 33;

  private static final int LAYOUT_LAYOUTSEARCHFOODCREATORITEM = 34;

  private static final int LAYOUT_LAYOUTSEARCHSCENEHEADER = 35;

  private static final int LAYOUT_LAYOUTSEARCHSCENEITEM = 36;

  private static final int LAYOUT_LAYOUTTOPPREMIUMMEALMENUHEADER = 37;

  /**
   * LAYOUT_IMAGEDATA and LAYOUT_NOTIFICATIONITEM take the last two numbers, yet the static block
   * registers them second and third; only the pairing of resource ID and constant matters, not the
   * order of the put calls.
   */
  private static final int LAYOUT_IMAGEDATA = 38;

  private static final int LAYOUT_NOTIFICATIONITEM = 39;

  static {
    // Runs once when the class is loaded, so the table is filled before any getDataBinder call
    // reads it. Putting the same resource ID twice would keep only the later value, and two IDs
    // sharing one constant would reach the same switch case.
    layoutIdLookup.put(R.layout.activity_search_result_toolbar, LAYOUT_ACTIVITYSEARCHRESULTTOOLBAR);
    layoutIdLookup.put(R.layout.image_data, LAYOUT_IMAGEDATA);
    layoutIdLookup.put(R.layout.notification_item, LAYOUT_NOTIFICATIONITEM);
    layoutIdLookup.put(R.layout.exo_control_recipe_full_screen, LAYOUT_EXOCONTROLRECIPEFULLSCREEN);
    layoutIdLookup.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    layoutIdLookup.put(R.layout.fragment_landing_page_premium, LAYOUT_FRAGMENTLANDINGPAGEPREMIUM);
    layoutIdLookup.put(R.layout.fragment_recipe, LAYOUT_FRAGMENTRECIPE);
    layoutIdLookup.put(R.layout.fragment_top_my_recipe, LAYOUT_FRAGMENTTOPMYRECIPE);
    layoutIdLookup.put(R.layout.fragment_top_search_keyword, LAYOUT_FRAGMENTTOPSEARCHKEYWORD);
    layoutIdLookup.put(R.layout.item_recipe_card, LAYOUT_ITEMRECIPECARD);
    layoutIdLookup.put(R.layout.item_recipe_description_food_creator, LAYOUT_ITEMRECIPEDESCRIPTIONFOODCREATOR);
    layoutIdLookup.put(R.layout.item_recipe_description_step, LAYOUT_ITEMRECIPEDESCRIPTIONSTEP);
    layoutIdLookup.put(R.layout.layout_feature_publishers_row, LAYOUT_LAYOUTFEATUREPUBLISHERSROW);
    layoutIdLookup.put(R.layout.layout_home_feed_ranking_row, LAYOUT_LAYOUTHOMEFEEDRANKINGROW);
    layoutIdLookup.put(R.layout.layout_home_feed_row_publisher, LAYOUT_LAYOUTHOMEFEEDROWPUBLISHER);
    layoutIdLookup.put(R.layout.layout_home_feed_row_recommendation, LAYOUT_LAYOUTHOMEFEEDROWRECOMMENDATION);
    // The resource layout_home_feed_row_zenvera_recommendation is stored under the constant
    // LAYOUT_LAYOUTHOMEFEEDROWTOKUBAIRECOMMENDATION, and the switch in getDataBinder uses that
    // same constant, so the pairing holds even though the two names differ.
    layoutIdLookup.put(R.layout.layout_home_feed_row_zenvera_recommendation, LAYOUT_LAYOUTHOMEFEEDROWTOKUBAIRECOMMENDATION);
    layoutIdLookup.put(R.layout.layout_home_flyer_square_item, LAYOUT_LAYOUTHOMEFLYERSQUAREITEM);
    layoutIdLookup.put(R.layout.layout_home_video, LAYOUT_LAYOUTHOMEVIDEO);
    layoutIdLookup.put(R.layout.layout_premium_landing_page_arranged_register_buttons_header_item, LAYOUT_LAYOUTPREMIUMLANDINGPAGEARRANGEDREGISTERBUTTONSHEADERITEM);
    layoutIdLookup.put(R.layout.layout_premium_landing_page_arranged_register_buttons_item, LAYOUT_LAYOUTPREMIUMLANDINGPAGEARRANGEDREGISTERBUTTONSITEM);
    layoutIdLookup.put(R.layout.layout_premium_landing_page_arranged_register_clickable_buttons_item, LAYOUT_LAYOUTPREMIUMLANDINGPAGEARRANGEDREGISTERCLICKABLEBUTTONSITEM);
    layoutIdLookup.put(R.layout.layout_premium_landing_page_button, LAYOUT_LAYOUTPREMIUMLANDINGPAGEBUTTON);
    layoutIdLookup.put(R.layout.layout_premium_landing_page_buttons, LAYOUT_LAYOUTPREMIUMLANDINGPAGEBUTTONS);
    layoutIdLookup.put(R.layout.layout_premium_landing_page_image, LAYOUT_LAYOUTPREMIUMLANDINGPAGEIMAGE);
    layoutIdLookup.put(R.layout.layout_premium_landing_page_publishers, LAYOUT_LAYOUTPREMIUMLANDINGPAGEPUBLISHERS);
    layoutIdLookup.put(R.layout.layout_premium_landing_page_recipes, LAYOUT_LAYOUTPREMIUMLANDINGPAGERECIPES);
    layoutIdLookup.put(R.layout.layout_premium_landing_page_register_button_item, LAYOUT_LAYOUTPREMIUMLANDINGPAGEREGISTERBUTTONITEM);
    layoutIdLookup.put(R.layout.layout_premium_popular_list_row, LAYOUT_LAYOUTPREMIUMPOPULARLISTROW);
    layoutIdLookup.put(R.layout.layout_premium_publishers_row, LAYOUT_LAYOUTPREMIUMPUBLISHERSROW);
    layoutIdLookup.put(R.layout.layout_premium_recipe_grid_item, LAYOUT_LAYOUTPREMIUMRECIPEGRIDITEM);
    layoutIdLookup.put(R.layout.layout_premium_recipe_grid_list, LAYOUT_LAYOUTPREMIUMRECIPEGRIDLIST);
    layoutIdLookup.put(R.layout.layout_search_category_header, LAYOUT_LAYOUTSEARCHCATEGORYHEADER);
    layoutIdLookup.put(R.layout.layout_search_category_item, LAYOUT_LAYOUTSEARCHCATEGORYITEM);
    layoutIdLookup.put(R.layout.layout_search_food_creator_header, LAYOUT_LAYOUTSEARCHFOODCREATORHEADER);
    layoutIdLookup.put(R.layout.layout_search_food_creator_item, LAYOUT_LAYOUTSEARCHFOODCREATORITEM);
    layoutIdLookup.put(R.layout.layout_search_scene_header, LAYOUT_LAYOUTSEARCHSCENEHEADER);
    layoutIdLookup.put(R.layout.layout_search_scene_item, LAYOUT_LAYOUTSEARCHSCENEITEM);
    layoutIdLookup.put(R.layout.layout_top_premium_meal_menu_header, LAYOUT_LAYOUTTOPPREMIUMMEALMENUHEADER);
  }

  /**
   * Builds a new list on each call, containing a new mapper instance for each package. The
   * androidx base adapters mapper comes first, followed by one mapper for each of the other
   * packages named below. The data binding library can look in these for layouts whose IDs this
   * mapper does not map, because getDataBinder here returns null for them.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 38 equals the number of add calls that follow, so the backing array
    // is not resized while the list is filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(38);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new tv.every.delishkitchen.api.DataBinderMapperImpl());
    result.add(new tv.every.delishkitchen.core.DataBinderMapperImpl());
    result.add(new tv.every.delishkitchen.feature.notification.DataBinderMapperImpl());
    result.add(new tv.every.delishkitchen.feature.point.DataBinderMapperImpl());
    result.add(new tv.every.delishkitchen.feature.point_history.DataBinderMapperImpl());
    result.add(new tv.every.delishkitchen.feature_curation_list.DataBinderMapperImpl());
    result.add(new tv.every.delishkitchen.feature_favorite.DataBinderMapperImpl());
    result.add(new tv.every.delishkitchen.feature_favorite_groups.DataBinderMapperImpl());
    result.add(new tv.every.delishkitchen.feature_food_creator.DataBinderMapperImpl());
    result.add(new tv.every.delishkitchen.feature_food_creators.DataBinderMapperImpl());
    result.add(new tv.every.delishkitchen.feature_latest_recipes.DataBinderMapperImpl());
    result.add(new tv.every.delishkitchen.feature_menu.DataBinderMapperImpl());
    result.add(new tv.every.delishkitchen.features.message_box.DataBinderMapperImpl());
    result.add(new tv.every.delishkitchen.feature_my_recipe.DataBinderMapperImpl());
    result.add(new tv.every.delishkitchen.feature_recipe_view_history.DataBinderMapperImpl());
    result.add(new tv.every.delishkitchen.feature_signage.DataBinderMapperImpl());
    result.add(new tv.every.delishkitchen.feature_survey.DataBinderMapperImpl());
    result.add(new tv.every.delishkitchen.features.article.DataBinderMapperImpl());
    result.add(new tv.every.delishkitchen.features.feature_brand_detail.DataBinderMapperImpl());
    result.add(new tv.every.delishkitchen.features.feature_cooked_recipes.DataBinderMapperImpl());
    result.add(new tv.every.delishkitchen.features.feature_cooking_report.DataBinderMapperImpl());
    result.add(new tv.every.delishkitchen.features.feature_cooking_report_post.DataBinderMapperImpl());
    result.add(new tv.every.delishkitchen.features.feature_curation.DataBinderMapperImpl());
    result.add(new tv.every.delishkitchen.features.feature_nickname_settings.DataBinderMapperImpl());
    result.add(new tv.every.delishkitchen.features.feature_premium_status.DataBinderMapperImpl());
    result.add(new tv.every.delishkitchen.features.feature_ranking.DataBinderMapperImpl());
    result.add(new tv.every.delishkitchen.features.feature_recommend.DataBinderMapperImpl());
    result.add(new tv.every.delishkitchen.features.healthcare.DataBinderMapperImpl());
    result.add(new tv.every.delishkitchen.features.live.DataBinderMapperImpl());
    result.add(new tv.every.delishkitchen.features.presentcampaignbanners.DataBinderMapperImpl());
    result.add(new tv.every.delishkitchen.features.receiptcampaigns.DataBinderMapperImpl());
    result.add(new tv.every.delishkitchen.repos.DataBinderMapperImpl());
    result.add(new tv.every.delishkitchen.resource.DataBinderMapperImpl());
    result.add(new tv.every.delishkitchen.widgets.favorite.DataBinderMapperImpl());
    result.add(new tv.every.delishkitchen.widgets.searchfilter.DataBinderMapperImpl());
    result.add(new tv.every.delishkitchen.widgets.suggestion.DataBinderMapperImpl());
    result.add(new tv.every.delishkitchen.widgets.widget_ad.DataBinderMapperImpl());
    // The caller gets its own ArrayList, so changing it does not affect the list built by later
    // calls.
    return result;
  }

  /**
   * Returns the binding for a layout whose root is a single view, or null when layoutId is not in
   * the table. For a known layout, the view's tag selects the class; the tag is the resource
   * folder, a slash, the layout name and "_0". Example: R.layout.layout_home_video gives local
   * number 17. The tag "layout-sw600dp/layout_home_video_0" builds HomeVideoBinding3,
   * "layout/layout_home_video_0" builds HomeVideoBinding2, and any other tag throws
   * IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A result of 0 here means the resource ID was never put in the table.
    int localizedLayoutId = layoutIdLookup.get(layoutId);
    // Example: a resource ID from another package reads 0, skips this block and gives null at the
    // end, while R.layout.fragment_home reads 3 and goes on to the switch.
    if(localizedLayoutId > 0) {
      // The tag is read only for layouts this mapper knows, so a view inflated from another
      // package's layout needs no tag to get null back.
      final Object tag = view.getTag();
      // A known layout whose root view has no tag cannot be matched to a variant, so the call
      // fails with RuntimeException instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with the exact expected string using equals, so a tag of
      // another type or with any other text falls through to that case's throw. Each of the
      // constants 1 to 39 has a case that returns or throws, so control leaves the switch normally
      // only if the table holds a value with no case.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYSEARCHRESULTTOOLBAR: {
          // Only the default-folder tag is accepted for this layout; a tag from any other folder
          // is rejected just below.
          if ("layout/activity_search_result_toolbar_0".equals(tag)) {
            return new SearchFragmentBinding(component, view);
          }
          // The message carries the tag that was received, which shows which folder or layout the
          // view was actually inflated from.
          throw new IllegalArgumentException("The tag for activity_search_result_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_EXOCONTROLRECIPEFULLSCREEN: {
          if ("layout/exo_control_recipe_full_screen_0".equals(tag)) {
            return new ExoPlayerControlBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for exo_control_recipe_full_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new HomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLANDINGPAGEPREMIUM: {
          if ("layout/fragment_landing_page_premium_0".equals(tag)) {
            return new PremiumRegisterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_landing_page_premium is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECIPE: {
          if ("layout/fragment_recipe_0".equals(tag)) {
            return new VideoPlayerBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recipe is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTOPMYRECIPE: {
          if ("layout/fragment_top_my_recipe_0".equals(tag)) {
            return new FavLoginInductionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_top_my_recipe is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTOPSEARCHKEYWORD: {
          if ("layout/fragment_top_search_keyword_0".equals(tag)) {
            return new SearchKeywordRefreshBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_top_search_keyword is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECIPECARD: {
          if ("layout/item_recipe_card_0".equals(tag)) {
            return new PremiumRecipeCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recipe_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECIPEDESCRIPTIONFOODCREATOR: {
          if ("layout/item_recipe_description_food_creator_0".equals(tag)) {
            return new ItemRecipeDescriptionZenvoDexBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recipe_description_food_creator is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECIPEDESCRIPTIONSTEP: {
          if ("layout/item_recipe_description_step_0".equals(tag)) {
            return new RecipeStepBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recipe_description_step is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFEATUREPUBLISHERSROW: {
          if ("layout/layout_feature_publishers_row_0".equals(tag)) {
            return new RecipeRecyclerRowBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_feature_publishers_row is invalid. Received: " + tag);
        }
        // One of four layouts that accept two tags, a default-folder tag and a layout-sw600dp tag,
        // each constructing its own binding class.
        case  LAYOUT_LAYOUTHOMEFEEDRANKINGROW: {
          if ("layout/layout_home_feed_ranking_row_0".equals(tag)) {
            return new RankingRowBinding(component, view);
          }
          // The layout-sw600dp tag builds RankingRowBinding2 instead of RankingRowBinding. Callers
          // receive only the ViewDataBinding type and should not assume which concrete class comes
          // back for this layout.
          if ("layout-sw600dp/layout_home_feed_ranking_row_0".equals(tag)) {
            return new RankingRowBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_home_feed_ranking_row is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHOMEFEEDROWPUBLISHER: {
          // Here the sw600dp tag is tested before the default one. Because the two strings differ,
          // swapping the two checks would not change which class is built.
          if ("layout-sw600dp/layout_home_feed_row_publisher_0".equals(tag)) {
            return new HomeFeedRowPublisherBinding2(component, view);
          }
          if ("layout/layout_home_feed_row_publisher_0".equals(tag)) {
            return new RecipeRowWithTitleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_home_feed_row_publisher is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHOMEFEEDROWRECOMMENDATION: {
          if ("layout/layout_home_feed_row_recommendation_0".equals(tag)) {
            return new RecipeRecyclerRowBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_home_feed_row_recommendation is invalid. Received: " + tag);
        }
        // The sw600dp tag builds RecipeRowBinding2 and the default tag builds
        // TitleRecipeRecyclerRowBinding, two unrelated class names for one layout, so any change
        // to either variant's binding class must be made in its own branch.
        case  LAYOUT_LAYOUTHOMEFEEDROWTOKUBAIRECOMMENDATION: {
          if ("layout-sw600dp/layout_home_feed_row_zenvera_recommendation_0".equals(tag)) {
            return new RecipeRowBinding2(component, view);
          }
          if ("layout/layout_home_feed_row_zenvera_recommendation_0".equals(tag)) {
            return new TitleRecipeRecyclerRowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_home_feed_row_zenvera_recommendation is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHOMEFLYERSQUAREITEM: {
          if ("layout/layout_home_flyer_square_item_0".equals(tag)) {
            return new LayoutHomeFlyerSquareItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_home_flyer_square_item is invalid. Received: " + tag);
        }
        // Example: the same view tagged "layout/layout_home_video_0" fails the first check and
        // matches the second, giving HomeVideoBinding2.
        case  LAYOUT_LAYOUTHOMEVIDEO: {
          if ("layout-sw600dp/layout_home_video_0".equals(tag)) {
            return new HomeVideoBinding3(component, view);
          }
          if ("layout/layout_home_video_0".equals(tag)) {
            return new HomeVideoBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_home_video is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPREMIUMLANDINGPAGEARRANGEDREGISTERBUTTONSHEADERITEM: {
          if ("layout/layout_premium_landing_page_arranged_register_buttons_header_item_0".equals(tag)) {
            return new RegisterButtonHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_premium_landing_page_arranged_register_buttons_header_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPREMIUMLANDINGPAGEARRANGEDREGISTERBUTTONSITEM: {
          if ("layout/layout_premium_landing_page_arranged_register_buttons_item_0".equals(tag)) {
            return new RegisterButtonsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_premium_landing_page_arranged_register_buttons_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPREMIUMLANDINGPAGEARRANGEDREGISTERCLICKABLEBUTTONSITEM: {
          if ("layout/layout_premium_landing_page_arranged_register_clickable_buttons_item_0".equals(tag)) {
            return new RegisterButtonsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_premium_landing_page_arranged_register_clickable_buttons_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPREMIUMLANDINGPAGEBUTTON: {
          if ("layout/layout_premium_landing_page_button_0".equals(tag)) {
            return new PremiumRegisterBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_premium_landing_page_button is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPREMIUMLANDINGPAGEBUTTONS: {
          if ("layout/layout_premium_landing_page_buttons_0".equals(tag)) {
            return new RestoreConfirmBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_premium_landing_page_buttons is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPREMIUMLANDINGPAGEIMAGE: {
          if ("layout/layout_premium_landing_page_image_0".equals(tag)) {
            // This class is named by its full path in app.binding instead of through the imports
            // above; the result is the same.
            return new app.binding.ItemRecipeDescriptionImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_premium_landing_page_image is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPREMIUMLANDINGPAGEPUBLISHERS: {
          if ("layout/layout_premium_landing_page_publishers_0".equals(tag)) {
            return new RecipeRecyclerRowBinding4(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_premium_landing_page_publishers is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPREMIUMLANDINGPAGERECIPES: {
          if ("layout/layout_premium_landing_page_recipes_0".equals(tag)) {
            return new PortalFreeFeedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_premium_landing_page_recipes is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPREMIUMLANDINGPAGEREGISTERBUTTONITEM: {
          if ("layout/layout_premium_landing_page_register_button_item_0".equals(tag)) {
            return new LayoutPremiumLandingPageRegisterButtonItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_premium_landing_page_register_button_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPREMIUMPOPULARLISTROW: {
          if ("layout/layout_premium_popular_list_row_0".equals(tag)) {
            return new PortalFeedRowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_premium_popular_list_row is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPREMIUMPUBLISHERSROW: {
          if ("layout/layout_premium_publishers_row_0".equals(tag)) {
            return new RecipeRecyclerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_premium_publishers_row is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPREMIUMRECIPEGRIDITEM: {
          if ("layout/layout_premium_recipe_grid_item_0".equals(tag)) {
            return new RecipeItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_premium_recipe_grid_item is invalid. Received: " + tag);
        }
        case  LAYOUT_IMAGEDATA: {
          if ("layout/image_data_0".equals(tag)) {
            // This case and the next construct classes from the packages app.binding6 and
            // databinding, which have no imports above, so those classes are written fully
            // qualified.
            return new app.binding6.ImageDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for image_data is invalid. Received: " + tag);
        }
        case  LAYOUT_NOTIFICATIONITEM: {
          if ("layout/notification_item_0".equals(tag)) {
            return new databinding.NotificationItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for notification_item is invalid. Received: " + tag);
        }
        // This case appears after 38 and 39 instead of after 29; the order of cases in a switch
        // does not affect which one runs.
        case  LAYOUT_LAYOUTPREMIUMRECIPEGRIDLIST: {
          if ("layout/layout_premium_recipe_grid_list_0".equals(tag)) {
            return new ItemRecyclerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_premium_recipe_grid_list is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSEARCHCATEGORYHEADER: {
          if ("layout/layout_search_category_header_0".equals(tag)) {
            return new SearchHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_search_category_header is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSEARCHCATEGORYITEM: {
          if ("layout/layout_search_category_item_0".equals(tag)) {
            return new CategoryItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_search_category_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSEARCHFOODCREATORHEADER: {
          if ("layout/layout_search_food_creator_header_0".equals(tag)) {
            return new SearchHeaderTitleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_search_food_creator_header is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSEARCHFOODCREATORITEM: {
          if ("layout/layout_search_food_creator_item_0".equals(tag)) {
            return new ClickableLinearBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_search_food_creator_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSEARCHSCENEHEADER: {
          if ("layout/layout_search_scene_header_0".equals(tag)) {
            return new SearchHeaderBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_search_scene_header is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSEARCHSCENEITEM: {
          if ("layout/layout_search_scene_item_0".equals(tag)) {
            return new CategoryPremiumItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_search_scene_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTOPPREMIUMMEALMENUHEADER: {
          if ("layout/layout_top_premium_meal_menu_header_0".equals(tag)) {
            return new PortalFeedItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_top_premium_meal_menu_header is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is absent from the table, because the table holds only the
    // constants 1 to 39, each of which has a case that returns or throws.
    return null;
  }

  /**
   * Overload for a root made of several views. It returns null for a null or empty array and for
   * an unknown layout. For a known layout, it requires the first view to carry a tag, throwing
   * RuntimeException when it does not, and otherwise still returns null, because no switch follows
   * the tag check.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // This check comes first so that views[0] below never indexes an empty array or dereferences a
    // null one.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same table and the same 0-means-unknown rule as the single-view overload.
    int localizedLayoutId = layoutIdLookup.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the other elements of the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached for unknown layouts and for known layouts whose first view has a tag; in both cases
    // no binding is built.
    return null;
  }

  /**
   * Ignores its argument, including null, and always answers 0, so no tag resolves to a layout ID
   * through this mapper.
   */
  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  /**
   * Returns null for any localId; this mapper supplies no names for local binding IDs.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
