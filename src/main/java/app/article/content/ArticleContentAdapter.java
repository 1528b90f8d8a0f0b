/*
 * Turns an article model into the rows of a RecyclerView using Groupie. One adapter holds three
 * sections in fixed order: metadata (hero image and dates), a collapsible table of contents, and
 * the body contents. Callers fill the sections through submitContents, addMetadataSection and
 * addIndexSection, and every tap on a row is forwarded to the single ArticleListener passed to the
 * constructor. Body rows keep a num taken from their content, which findPositionForNum turns into
 * an adapter position. ArticleItemDecoration reads the marker interface of each row and of the row
 * before it to choose the spacing around it.
 */
package app.article.content;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.util.Size;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.xwray.groupie.GroupAdapter;
import com.xwray.groupie.GroupieViewHolder;
import com.xwray.groupie.Item;
import com.xwray.groupie.Section;
import com.xwray.groupie.viewbinding.BindableItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import kotlin.math.MathKt;
import kotlin.ranges.RangesKt;

import app.core.BitmapUtils;
import app.core.DateUtils;
import app.core.ImageLoader;
import databinding.DatesBinding;
import app.ui.binding3.DividerTextBinding;
import databinding.Headline1Binding;
import databinding.Headline2Binding;
import databinding.Headline3Binding;
import databinding.HeroImageBinding;
import databinding.ImageTitleCardBinding;
import databinding.IndexBinding;
import databinding.IndexListBinding;
import app.ui.binding3.LabelTextBinding;
import databinding.LinkBinding;
import app.ui.binding3.RecipeCardBinding;
import databinding.RecipeThumbnailBinding;
import databinding.RecipeVideoBinding;
import app.ui.binding3.RecyclerTextBinding;
import app.ui.binding3.SingleImageBinding;
import databinding.SubIndexBinding;
import app.ui.binding3.TextOnlyBinding;
import databinding.UnknownBinding;
import databinding.UnorderedListBinding;
import util.ScreenUtils;
import ui.ViewUtils;

import tv.every.delishkitchen.core.model.article.Article;
import tv.every.delishkitchen.core.model.article.ArticleContent;
import tv.every.delishkitchen.core.model.article.ArticleIndex;
import tv.every.delishkitchen.core.model.curation.CurationDto;
import tv.every.delishkitchen.core.model.recipe.AdvertiserDto;
import tv.every.delishkitchen.core.model.recipe.RecipeDto;

/**
 * Groupie adapter whose positions run through the metadata rows, then the index rows, then the
 * content rows. The three sections are added once in the constructor; afterwards only their
 * contents are cleared and refilled.
 */
public final class ArticleContentAdapter extends GroupAdapter {
  /**
   * Shared by every clickable row this adapter creates, including the rows of the nested recipe
   * and index adapters.
   */
  private final ArticleListener listener;
  /**
   * Each section is cleared and refilled on its own, so refreshing one part of the article leaves
   * the positions of the other parts' items intact.
   */
  private final Section metadataSection;
  private final Section indexSection;
  private final Section contentSection;

  public ArticleContentAdapter(ArticleListener listener) {
    super();

    this.listener = listener;

    metadataSection = new Section();
    indexSection = new Section();
    contentSection = new Section();

    // The order of these calls fixes the position layout. findPositionForNum counts metadata and
    // index rows before the body because they sit ahead of it.
    add(metadataSection);
    add(indexSection);
    add(contentSection);
  }

  /**
   * Replaces all body rows with one item per content, in input order. Ad entries produce no row.
   * Any other unhandled type throws NoWhenBranchMatchedException, and the rows built before it
   * stay in the section. An empty list leaves the body empty.
   */
  public final void submitContents(List items) {
    // Clearing first makes a second call replace the body instead of appending to it.
    contentSection.clear();

    for (Iterator iterator = items.iterator(); iterator.hasNext();) {
      ArticleContent content = (ArticleContent) iterator.next();
      BindableItem contentItem;

      if (content instanceof ArticleContent.Category) {
        contentItem = new ArticleContentAdapter.CategoryItem((ArticleContent.Category) content, listener);
      } else if (content instanceof ArticleContent.Conclusion) {
        contentItem = new ArticleContentAdapter.ConclusionItem((ArticleContent.Conclusion) content);
      } else if (content instanceof ArticleContent.ConclusionHeadline) {
        contentItem = new ArticleContentAdapter.ConclusionHeadlineItem((ArticleContent.ConclusionHeadline) content);
      } else if (content instanceof ArticleContent.CustomImage) {
        contentItem = new ArticleContentAdapter.CustomImageItem((ArticleContent.CustomImage) content, listener);
      } else if (content instanceof ArticleContent.Description) {
        contentItem = new ArticleContentAdapter.DescriptionItem((ArticleContent.Description) content);
      } else if (content instanceof ArticleContent.Headline1) {
        contentItem = new ArticleContentAdapter.Headline1Item((ArticleContent.Headline1) content);
      } else if (content instanceof ArticleContent.Headline2) {
        contentItem = new ArticleContentAdapter.Headline2Item((ArticleContent.Headline2) content);
      } else if (content instanceof ArticleContent.Headline3) {
        contentItem = new ArticleContentAdapter.Headline3Item((ArticleContent.Headline3) content);
      } else if (content instanceof ArticleContent.Link) {
        contentItem = new ArticleContentAdapter.LinkItem((ArticleContent.Link) content, listener);
      } else if (content instanceof ArticleContent.RecipeThumbnail) {
        contentItem = new ArticleContentAdapter.RecipeThumbnailItem((ArticleContent.RecipeThumbnail) content, listener);
      } else if (content instanceof ArticleContent.RecipeVideo) {
        contentItem = new ArticleContentAdapter.RecipeVideoItem((ArticleContent.RecipeVideo) content, listener);
      } else if (content instanceof ArticleContent.Referring) {
        contentItem = new ArticleContentAdapter.ReferringItem((ArticleContent.Referring) content, listener);
      } else if (content instanceof ArticleContent.UnorderedList) {
        contentItem = new ArticleContentAdapter.UnorderedListItem((ArticleContent.UnorderedList) content);
      } else if (content instanceof ArticleContent.Curation) {
        contentItem = new ArticleContentAdapter.CurationItem((ArticleContent.Curation) content, listener);
      } else if (content instanceof ArticleContent.Unknown) {
        contentItem = new ArticleContentAdapter.UnknownItem();
      } else {
        // Ad is accepted but skipped, so it takes no position and findPositionForNum cannot match
        // it.
        if (!(content instanceof ArticleContent.Ad)) {
          throw new NoWhenBranchMatchedException();
        }
        contentItem = null;
      }

      if (contentItem != null) {
        contentSection.add(contentItem);
      }
    }
  }

  /**
   * Puts the hero image above the dates row. When the article hides its metadata, the method
   * returns before clearing, so rows from an earlier call stay in place.
   */
  public final void addMetadataSection(Article article) {
    if (!article.getDisplayMetadata()) {
      return;
    }

    metadataSection.clear();
    metadataSection.add(new ArticleContentAdapter.HeroImageItem(article));
    metadataSection.add(new ArticleContentAdapter.DatesItem(article));
  }

  /**
   * Wraps the whole table of contents in a single IndexListItem row that builds its own nested
   * list. Like addMetadataSection, it returns without clearing when metadata is hidden.
   */
  public final void addIndexSection(Article article, List items) {
    if (!article.getDisplayMetadata()) {
      return;
    }

    indexSection.clear();
    indexSection.add(new ArticleContentAdapter.IndexListItem(items, listener));
  }

  /**
   * The position is counted over the flattened adapter, across all three sections.
   * ArticleItemDecoration uses this to look at the row before the one it is spacing.
   */
  public final Item getItemAt(int position) {
    return getItem(position);
  }

  /**
   * Adds the number of metadata and index rows to the index of the first body row whose getNum2
   * equals num. With 2 metadata rows, 1 index row and a match at body index 3, it returns 6. With
   * no match it returns one past the last body row: 13 for 10 body rows, which lies outside the
   * adapter's 13 positions, 0 to 12.
   */
  public final int findPositionForNum(int num) {
    int position = metadataSection.getItemCount() + indexSection.getItemCount();
    // Counting the range 0 until the body size gives that size.
    int count = CollectionsKt.count(RangesKt.until(0, contentSection.getItemCount()));

    for (int i = 0; i < count; i++) {
      Item item = contentSection.getItem(i);

      // Every body item type built by submitContents implements NumberedItem through a
      // sub-interface, so every body row is compared. Only the first match counts.
      if (item instanceof ArticleContentAdapter.NumberedItem
          && ((ArticleContentAdapter.NumberedItem) item).getNum2() == num) {
        return position;
      }
      position++;
    }

    return position;
  }

  /**
   * Exposes the content number a row was built from. The sub-interfaces below add no methods; they
   * serve only as markers that ArticleItemDecoration uses to pick spacing.
   */
  public interface NumberedItem {
    int getNum2();
  }

  /**
   * Rows whose top and side insets ArticleItemDecoration chooses per concrete type: hero image,
   * dates, category strip, index list, custom image and recipe rows.
   */
  public interface PaddedItem extends NumberedItem {
  }

  /**
   * Headline rows get five spacing units on top, and a TextItem right after one gets four.
   */
  public interface HeadlineItem extends NumberedItem {
  }

  /**
   * Lower-level headlines get five units on top after a PaddedItem and three otherwise. A TextItem
   * after one gets two.
   */
  public interface SubHeadlineItem extends NumberedItem {
  }

  /**
   * Body text rows, spaced by the kind of row that comes before them.
   */
  public interface TextItem extends NumberedItem {
  }

  /**
   * Card-like rows with three spacing units on top.
   */
  public interface CardItem extends NumberedItem {
  }

  /**
   * Callbacks for every tap in the article list. Each row passes only the id, URL, number or list
   * it was built from.
   */
  public interface ArticleListener {
    void onCategoryRecipeClicked(List recipes, int position);

    void onCurationClicked(CurationDto curation);

    void onCustomImageLinkClicked(String url);

    void onIndexClicked(int num);

    void onLinkClicked(String url);

    void onRecipeClicked(long recipeId);

    void onReferringArticleClicked(long articleId);
  }

  /**
   * Article image at the top of the metadata section, loaded from the article's image URL.
   */
  private static final class HeroImageItem extends BindableItem implements ArticleContentAdapter.PaddedItem {
    private final Article article;
    private int num;

    public HeroImageItem(Article article) {
      super();

      this.article = article;
    }

    /**
     * Groupie passes the binding made by initializeViewBinding. The cast holds because getLayout
     * returns the layout that binding belongs to.
     */
    @Override
    public void bind(ViewBinding binding, int position) {
      bindView((HeroImageBinding) binding, position);
    }

    @Override
    protected HeroImageBinding initializeViewBinding(View view) {
      return HeroImageBinding.bind(view);
    }

    /**
     * Groupie inflates this layout id and by default also uses it as the view type. Rows that
     * return the same id therefore share recycled views.
     */
    @Override
    public int getLayout() {
      return ArticleItemTypes.HERO_IMAGE;
    }

    public int getNum2() {
      return num;
    }

    public void bindView(HeroImageBinding viewBinding, int position) {
      ImageView imageView = viewBinding.imageView;
      Context context = imageView.getContext();

      // On tablets the image gets a fixed 3:2 size
      if (ScreenUtils.isTablet(context)) {
        Resources resources = imageView.getContext().getResources();
        int width = resources.getDimensionPixelSize(ArticleDimens.heroWidth);
        // Integer division runs first, so a width of 700 gives 233 * 2 = 466 rather than an exact
        // two thirds.
        int height = width / 3 * 2;
        imageView.getLayoutParams().width = width;
        imageView.getLayoutParams().height = height;
      }

      // Each bind builds a new loader with the shared placeholder icon and a load animation.
      ImageLoader imageLoader = (new ImageLoader()).placeholder(ArticleIconResources.iconResId).enableAnimation();
      ImageLoader.load$default(imageLoader, imageView, this.article.getImageUrl(), null, 4, null);
    }
  }

  /**
   * Shows the article title, the opened and revised dates, and the description.
   */
  private static final class DatesItem extends BindableItem implements ArticleContentAdapter.PaddedItem {
    private int num;
    private final Article article;

    public DatesItem(Article article) {
      super();

      this.article = article;
    }

    @Override
    public void bind(ViewBinding binding, int position) {
      bindView((DatesBinding) binding, position);
    }

    @Override
    protected DatesBinding initializeViewBinding(View view) {
      return DatesBinding.bind(view);
    }

    @Override
    public int getLayout() {
      return ArticleItemTypes.DATES;
    }

    public int getNum2() {
      return num;
    }

    public void bindView(DatesBinding viewBinding, int position) {
      DateUtils dateUtils = DateUtils.INSTANCE;
      // Both dates are read with the same UTC-style pattern. When parseDate returns null, the
      // matching label and value are hidden below.
      Date openedAt = dateUtils.parseDate(article.getOpenedAt(), "yyyy-MM-dd'T'HH:mm:ss'Z'");
      Date revisedAt = dateUtils.parseDate(article.getRevisedAt(), "yyyy-MM-dd'T'HH:mm:ss'Z'");
      viewBinding.titleTextView.setText(article.getTitle());

      boolean openedAtMissing = openedAt == null;
      View createdTitle = viewBinding.createdTitle;
      // Label and value are toggled together, so a missing date leaves no label on its own.
      createdTitle.setVisibility(openedAtMissing ? View.GONE : View.VISIBLE);
      TextView createdAtTextView = viewBinding.createdAtTextView;
      createdAtTextView.setVisibility(openedAtMissing ? View.GONE : View.VISIBLE);
      if (openedAt != null) {
        // Formatted as year/month/day separated by slashes.
        createdAtTextView.setText(new SimpleDateFormat("yyyy/MM/dd", Locale.JAPAN).format(openedAt));
      }

      boolean revisedAtMissing = revisedAt == null;
      View updatedTitle = viewBinding.updatedTitle;
      updatedTitle.setVisibility(revisedAtMissing ? View.GONE : View.VISIBLE);
      TextView updatedAtTextView = viewBinding.updatedAtTextView;
      updatedAtTextView.setVisibility(revisedAtMissing ? View.GONE : View.VISIBLE);
      if (revisedAt != null) {
        updatedAtTextView.setText(new SimpleDateFormat("yyyy/MM/dd", Locale.JAPAN).format(revisedAt));
      }

      TextView descriptionTextView = viewBinding.descriptionTextView;
      // When there is no description, the view is hidden and its text is reset to an empty string,
      // so a recycled view keeps no earlier text.
      descriptionTextView.setVisibility(article.getDescription() == null ? View.GONE : View.VISIBLE);
      String description = article.getDescription();
      descriptionTextView.setText(description == null ? "" : description);
    }
  }

  /**
   * Top-level headline row. num is copied from the content so that findPositionForNum can find
   * this row.
   */
  private static final class Headline1Item extends BindableItem implements ArticleContentAdapter.HeadlineItem {
    private final ArticleContent.Headline1 item;
    private final int num;

    public Headline1Item(ArticleContent.Headline1 item) {
      super();

      this.item = item;
      num = item.getNum();
    }

    @Override
    public void bind(ViewBinding binding, int position) {
      bindView((Headline1Binding) binding, position);
    }

    @Override
    protected Headline1Binding initializeViewBinding(View view) {
      return Headline1Binding.bind(view);
    }

    @Override
    public int getLayout() {
      return ArticleItemTypes.HEADLINE1;
    }

    public int getNum2() {
      return num;
    }

    public void bindView(Headline1Binding viewBinding, int position) {
      viewBinding.textView.setText(item.getHeadline());
    }
  }

  /**
   * Second-level headline. It is spaced like Headline1Item because both are HeadlineItem.
   */
  private static final class Headline2Item extends BindableItem implements ArticleContentAdapter.HeadlineItem {
    private final ArticleContent.Headline2 item;
    private final int num;

    public Headline2Item(ArticleContent.Headline2 item) {
      super();

      this.item = item;
      this.num = item.getNum();
    }

    @Override
    public void bind(ViewBinding binding, int position) {
      bindView((Headline2Binding) binding, position);
    }

    @Override
    protected Headline2Binding initializeViewBinding(View view) {
      return Headline2Binding.bind(view);
    }

    @Override
    public int getLayout() {
      return ArticleItemTypes.HEADLINE2;
    }

    public int getNum2() {
      return num;
    }

    public void bindView(Headline2Binding viewBinding, int position) {
      viewBinding.textView.setText(item.getHeadline());
    }
  }

  /**
   * Lower-level headline, marked SubHeadlineItem so it gets less space above it than Headline1Item
   * and Headline2Item.
   */
  private static final class Headline3Item extends BindableItem implements ArticleContentAdapter.SubHeadlineItem {
    private final ArticleContent.Headline3 item;
    private final int num;

    public Headline3Item(ArticleContent.Headline3 item) {
      super();

      this.item = item;
      num = item.getNum();
    }

    @Override
    public void bind(ViewBinding binding, int position) {
      bindView((Headline3Binding) binding, position);
    }

    @Override
    protected Headline3Binding initializeViewBinding(View view) {
      return Headline3Binding.bind(view);
    }

    @Override
    public int getLayout() {
      return ArticleItemTypes.HEADLINE3;
    }

    public int getNum2() {
      return num;
    }

    public void bindView(Headline3Binding viewBinding, int position) {
      viewBinding.textView.setText(item.getHeadline());
    }
  }

  /**
   * The list content arrives as a single value and goes into one TextView. It is spaced as a
   * TextItem.
   */
  private static final class UnorderedListItem extends BindableItem implements ArticleContentAdapter.TextItem {
    private final ArticleContent.UnorderedList item;
    private final int num;

    public UnorderedListItem(ArticleContent.UnorderedList item) {
      super();

      this.item = item;
      num = item.getNum();
    }

    @Override
    public void bind(ViewBinding binding, int position) {
      bindView((UnorderedListBinding) binding, position);
    }

    @Override
    protected UnorderedListBinding initializeViewBinding(View view) {
      return UnorderedListBinding.bind(view);
    }

    @Override
    public int getLayout() {
      return ArticleItemTypes.UNORDERED_LIST;
    }

    public int getNum2() {
      return num;
    }

    public void bindView(UnorderedListBinding viewBinding, int position) {
      viewBinding.textView.setText(item.getUnorderedList());
    }
  }

  /**
   * Body paragraph shown in the label-text layout.
   */
  private static final class DescriptionItem extends BindableItem implements ArticleContentAdapter.TextItem {
    private final ArticleContent.Description item;
    private final int num;

    public DescriptionItem(ArticleContent.Description item) {
      super();

      this.item = item;
      num = item.getNum();
    }

    @Override
    public void bind(ViewBinding binding, int position) {
      bindView((LabelTextBinding) binding, position);
    }

    @Override
    protected LabelTextBinding initializeViewBinding(View view) {
      return LabelTextBinding.bind(view);
    }

    @Override
    public int getLayout() {
      return ArticleItemTypes.DESCRIPTION;
    }

    public int getNum2() {
      return num;
    }

    public void bindView(LabelTextBinding viewBinding, int position) {
      viewBinding.labelTextView.setText(item.getDescription());
    }
  }

  /**
   * Conclusion text in the text-only layout, spaced as a TextItem.
   */
  private static final class ConclusionItem extends BindableItem implements ArticleContentAdapter.TextItem {
    private final ArticleContent.Conclusion item;
    private final int num;

    public ConclusionItem(ArticleContent.Conclusion item) {
      super();

      this.item = item;
      num = item.getNum();
    }

    @Override
    public void bind(ViewBinding binding, int position) {
      bindView((TextOnlyBinding) binding, position);
    }

    @Override
    protected TextOnlyBinding initializeViewBinding(View view) {
      return TextOnlyBinding.bind(view);
    }

    @Override
    public int getLayout() {
      return ArticleItemTypes.CONCLUSION;
    }

    public int getNum2() {
      return num;
    }

    public void bindView(TextOnlyBinding viewBinding, int position) {
      viewBinding.textView.setText(item.getConclusion());
    }
  }

  /**
   * Uses the divider-text layout but is spaced as a HeadlineItem, so text after it gets four
   * units.
   */
  private static final class ConclusionHeadlineItem extends BindableItem implements ArticleContentAdapter.HeadlineItem {
    private final ArticleContent.ConclusionHeadline item;
    private final int num;

    public ConclusionHeadlineItem(ArticleContent.ConclusionHeadline item) {
      super();

      this.item = item;
      num = item.getNum();
    }

    @Override
    public void bind(ViewBinding binding, int position) {
      bindView((DividerTextBinding) binding, position);
    }

    @Override
    protected DividerTextBinding initializeViewBinding(View view) {
      return DividerTextBinding.bind(view);
    }

    @Override
    public int getLayout() {
      return ArticleItemTypes.CONCLUSION_HEADLINE;
    }

    public int getNum2() {
      return num;
    }

    public void bindView(DividerTextBinding viewBinding, int position) {
      viewBinding.textView.setText(item.getConclusionHeadline());
    }
  }

  /**
   * Category name above a horizontal strip of its recipes. Each card reports the whole recipe list
   * and its own index when tapped.
   */
  private static final class CategoryItem extends BindableItem implements ArticleContentAdapter.PaddedItem {
    private final ArticleContent.Category item;
    private final ArticleContentAdapter.ArticleListener listener;
    private final int num;

    public CategoryItem(ArticleContent.Category item, ArticleContentAdapter.ArticleListener listener) {
      super();

      this.item = item;
      this.listener = listener;
      num = item.getNum();
    }

    @Override
    public void bind(ViewBinding binding, int position) {
      bindView((RecyclerTextBinding) binding, position);
    }

    @Override
    protected RecyclerTextBinding initializeViewBinding(View view) {
      return RecyclerTextBinding.bind(view);
    }

    @Override
    public int getLayout() {
      return ArticleItemTypes.CATEGORY;
    }

    public int getNum2() {
      return num;
    }

    public void bindView(RecyclerTextBinding viewBinding, int position) {
      // The category name is shown in the view named emptyTextView.
      viewBinding.emptyTextView.setText(item.getCategory().getName());

      RecyclerView recyclerView = viewBinding.recyclerView;
      // A new layout manager and adapter are set on every bind, replacing whatever a recycled
      // strip held before.
      LinearLayoutManager layoutManager = new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false);

      recyclerView.setLayoutManager(layoutManager);
      recyclerView.setAdapter(new ArticleContentAdapter.CategoryItem.RecipeListAdapter(item.getCategory().getRecipes(), listener));

      // Decorations stay on a recycled RecyclerView. This guard adds the spacing once; adding it
      // on every bind would stack offsets and widen the gaps each time.
      if (recyclerView.getItemDecorationCount() == 0) {
        recyclerView.addItemDecoration(new ArticleContentAdapter.CategoryItem.RecipeSpacingDecoration(ArticleDimens.recipeSpacing));
      }

      // The strip is not focusable, and multi-touch is not split between cards, so a gesture stays
      // with the card it started on.
      recyclerView.setFocusable(false);
      recyclerView.setMotionEventSplittingEnabled(false);
    }

    /**
     * Horizontal gaps between recipe cards. The dimension id is resolved to pixels on each call.
     */
    private static final class RecipeSpacingDecoration extends RecyclerView.ItemDecoration {
      private final int spacingResId;

      public RecipeSpacingDecoration(int spacingResId) {
        super();

        this.spacingResId = spacingResId;
      }

      /**
       * Uses the position-based overload of getItemOffsets. The card count is read only from a
       * RecipeListAdapter and is 0 for any other adapter, in which case no card counts as last.
       */
      @Override
      public void getItemOffsets(Rect outRect, int position, RecyclerView parent) {
        RecyclerView.Adapter it = parent.getAdapter();
        int itemCount;

        GroupAdapter recipeAdapter;

        if (it instanceof ArticleContentAdapter.CategoryItem.RecipeListAdapter) {
          recipeAdapter = (ArticleContentAdapter.CategoryItem.RecipeListAdapter) it;
        } else {
          recipeAdapter = null;
        }

        if (recipeAdapter != null) {
          itemCount = recipeAdapter.getItemCount();
        } else {
          itemCount = 0;
        }

        Resources resources = parent.getContext().getResources();
        int spacing = resources.getDimensionPixelSize(spacingResId);
        // Positions become 1-based numbers so they can be compared with the count. With three
        // cards and spacing 8, the first gets left 16, the others left 8, and only the third gets
        // right 16. A single card gets 16 on both sides.
        int itemNumber = position + 1;

        // First and last items get a double outer margin
        outRect.set(1 == itemNumber ? spacing * 2 : spacing, 0, itemCount == itemNumber ? spacing * 2 : 0, 0);
      }
    }

    /**
     * Creates one RecipeItem per recipe. Each item holds the full list and finds its recipe by its
     * adapter position.
     */
    private static final class RecipeListAdapter extends GroupAdapter {
      public RecipeListAdapter(List recipes, ArticleContentAdapter.ArticleListener listener) {
        super();

        Collection items = new ArrayList(CollectionsKt.collectionSizeOrDefault(recipes, 10));
        int index = 0;

        for (Object recipe : recipes) {
          // Throws if the counter wraps past Integer.MAX_VALUE.
          if (index < 0) {
            CollectionsKt.throwIndexOverflow();
          }

          // Every item gets the same list, not a single recipe. RecipeItem.bindView indexes it
          // with its bound position, which matches because items are added in list order.
          items.add(new RecipeItem(recipes, listener));
          index++;
        }

        this.addAll(items);
      }
    }

    /**
     * Recipe card inside a category strip. It is sized to fit three across the screen.
     */
    private static final class RecipeItem extends BindableItem {
      private final List items;
      private final ArticleContentAdapter.ArticleListener listener;

      public RecipeItem(List items, ArticleContentAdapter.ArticleListener listener) {
        super();

        this.items = items;
        this.listener = listener;
      }

      @Override
      public void bind(ViewBinding binding, int position) {
        bindView((RecipeCardBinding) binding, position);
      }

      @Override
      protected RecipeCardBinding initializeViewBinding(View view) {
        return RecipeCardBinding.bind(view);
      }

      @Override
      public int getLayout() {
        return ArticleItemTypes.RECIPE;
      }

      /**
       * Sizing runs first, and the tablet branch below then overwrites it with fixed dimensions.
       * On tablets, the screen-based size therefore does not last.
       */
      public void bindView(RecipeCardBinding viewBinding, final int position) {
        this.applyItemSize(viewBinding);

        // position is this card's adapter position in the strip, which equals the recipe's index
        // in the shared list.
        RecipeDto recipe = (RecipeDto) items.get(position);
        // The thumbnail is shown in the view named arrowImageView.
        AppCompatImageView thumbnailImageView = viewBinding.arrowImageView;
        Context context = thumbnailImageView.getContext();

        if (ScreenUtils.isTablet(context)) {
          Resources resources = thumbnailImageView.getContext().getResources();
          int width = resources.getDimensionPixelSize(ArticleDimens.recipeThumbWidth);
          int height = thumbnailImageView.getContext().getResources().getDimensionPixelSize(ArticleDimens.recipeThumbHeight);
          thumbnailImageView.getLayoutParams().width = width;
          thumbnailImageView.getLayoutParams().height = height;
        }

        ImageLoader thumbnailLoader = (new ImageLoader()).placeholder(ArticleIconResources.iconResId).enableAnimation();
        // A small-width parameter is added to the poster URL before loading.
        String resizedUrl = BitmapUtils.Companion.addWidthParameter(recipe.getSquareVideo().getPosterUrl(), BitmapUtils.ImageWidth.SMALL);
        ImageLoader.load$default(thumbnailLoader, thumbnailImageView, resizedUrl, null, 4, null);
        View prView = viewBinding.pr;
        // The PR mark shows only for PR recipes, and the lock only for recipes blocked to free
        // users.
        prView.setVisibility(!recipe.isPr() ? View.GONE : View.VISIBLE);

        viewBinding.subtitleTextView.setText(recipe.getTitle());
        View lockIcon = viewBinding.lockIcon;
        lockIcon.setVisibility(!recipe.isBlockedFreeUser() ? View.GONE : View.VISIBLE);

        View premiumRibbon = viewBinding.premiumRibbon;
        // Non-public recipes show both the premium ribbon and the badge image; public ones show
        // neither.
        premiumRibbon.setVisibility(recipe.isPublicRecipe() ? View.GONE : View.VISIBLE);

        ImageView advertiserView = viewBinding.badgeImageView;
        advertiserView.setVisibility(!recipe.isPublicRecipe() ? View.VISIBLE : View.GONE);

        ImageLoader advertiserLoader = (new ImageLoader()).placeholder(ArticleIconResources.iconResId).enableCenterCrop();
        // With no advertiser, the badge loader receives a null URL.
        AdvertiserDto advertiser = recipe.getAdvertiser();
        String advertiserUrl;
        if (advertiser != null) {
          advertiserUrl = advertiser.getUrl();
        } else {
          advertiserUrl = null;
        }

        ImageLoader.load$default(advertiserLoader, advertiserView, advertiserUrl, null, 4, null);
        View view = viewBinding.getRoot();

        // Click handler in function form for ViewUtils.setOnClickAction. It captures the final
        // position, so the callback reports the index this card was bound at.
        final class RecipeClickListener extends Lambda implements Function1 {
          RecipeClickListener() {
            super(1);
          }

          public final void onClick(View it) {
            // Reports the full list together with this card's index, not a single recipe id.
            listener.onCategoryRecipeClicked(items, position);
          }

          @Override
          public Object invoke(Object it) {
            this.onClick((View) it);
            return Unit.INSTANCE;
          }
        }

        ViewUtils.setOnClickAction(view, (Function1) (new RecipeClickListener()));
      }

      // Sizes the thumbnail so that three cards fit across the screen
      private void applyItemSize(RecipeCardBinding viewBinding) {
        float margin = viewBinding.getRoot().getResources().getDimension(ArticleDimens.recipeMargin);
        float horizontalMargins = margin * (float) 2;
        float spacing = viewBinding.getRoot().getResources().getDimension(ArticleDimens.recipeSpacing);
        Context context = viewBinding.getRoot().getContext();
        int screenWidth;
        // screenWidth falls back to 0 when the root view has no context.
        if (context != null) {
          screenWidth = ScreenUtils.screenWidth(context);
        } else {
          screenWidth = 0;
        }

        // Example: screen 1080, margin 16 and spacing 8 give (1080 - 32) / 3 - 8 = 341.3. After
        // truncation the width is 341 and the height 512, a 2:3 upright shape.
        float itemWidth = (screenWidth - horizontalMargins) / (float) 3 - spacing;
        ViewGroup.LayoutParams layoutParams = viewBinding.arrowImageView.getLayoutParams();
        layoutParams.width = (int) itemWidth;
        layoutParams.height = (int) (itemWidth * (float) 3 / (float) 2);
        viewBinding.arrowImageView.setLayoutParams(layoutParams);
      }
    }
  }

  /**
   * Table of contents as a nested vertical list. When it is longer than seven rows, it starts cut
   * to seven rows with a toggle to expand it. expanded and collapsedHeight live on the item, so
   * they survive rebinding of this item but start over when addIndexSection creates a new one.
   */
  static final class IndexListItem extends BindableItem implements ArticleContentAdapter.PaddedItem {
    public static final ArticleContentAdapter.IndexListItem.Companion Companion = new ArticleContentAdapter.IndexListItem.Companion((DefaultConstructorMarker) null);
    private int num;
    /**
     * First full height measured for the list. It is captured once and then used as the height the
     * expansion grows to.
     */
    private int collapsedHeight;
    /**
     * Set when the toggle is tapped. Later binds then skip collapsing and hide the toggle.
     */
    private boolean expanded;
    private final List items;
    private final ArticleContentAdapter.ArticleListener listener;

    public IndexListItem(List items, ArticleContentAdapter.ArticleListener listener) {
      super();

      this.items = items;
      this.listener = listener;
    }

    @Override
    public void bind(ViewBinding binding, int position) {
      bindView((IndexListBinding) binding, position);
    }

    @Override
    protected IndexListBinding initializeViewBinding(View view) {
      return IndexListBinding.bind(view);
    }

    @Override
    public int getLayout() {
      return ArticleItemTypes.INDEX_LIST;
    }

    public int getNum2() {
      return num;
    }

    public void bindView(final IndexListBinding viewBinding, int position) {
      RecyclerView recyclerView = viewBinding.recyclerView;
      LinearLayoutManager layoutManager = new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.VERTICAL, false);

      recyclerView.setLayoutManager(layoutManager);
      // A new IndexAdapter on each bind rebuilds the rows from items.
      recyclerView.setAdapter(new ArticleContentAdapter.IndexListItem.IndexAdapter(items, listener));

      if (recyclerView.getItemDecorationCount() == 0) {
        // The recipe spacing dimension is reused between index rows. The guard keeps it from
        // stacking on a recycled view.
        recyclerView.addItemDecoration(new ArticleContentAdapter.IndexListItem.SpacingDecoration(ArticleDimens.recipeSpacing));
      }

      recyclerView.setFocusable(false);
      recyclerView.setMotionEventSplittingEnabled(false);

      // Once expanded, the toggle is hidden and no layout listener is registered, so the list
      // keeps its natural height.
      if (expanded) {
        View toggleOverlay = viewBinding.toggleOverlay;
        toggleOverlay.setVisibility(View.GONE);
        View toggleContainer = viewBinding.toggleContainer;
        toggleContainer.setVisibility(View.GONE);
        return;
      }

      // Once laid out, collapse a long index to seven rows and offer a toggle to expand it
      viewBinding.recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

        @Override
        public void onGlobalLayout() {
          // The listener removes itself first, so the measurement runs once per bind. Without
          // this, later layouts, including those the animation causes, would cut the list again.
          viewBinding.recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

          int itemCount;
          RecyclerView.Adapter indexAdapter = viewBinding.recyclerView.getAdapter();
          if (indexAdapter != null) {
            itemCount = indexAdapter.getItemCount();
          } else {
            itemCount = 0;
          }

          // With no rows there is nothing to measure.
          if (itemCount == 0) {
            return;
          }

          // The first row's height is used as the height of every row. Seven rows therefore means
          // seven times that value plus the six spacing gaps between them.
          RecyclerView.ViewHolder it = viewBinding.recyclerView.findViewHolderForAdapterPosition(0);
          // If the first row has no view holder yet, the list is left at full height.
          if (it == null) {
            return;
          }

          // For example, 48px rows with no spacing give a seven-row height of 336px.
          int contracted = it.itemView.getHeight() * 7
              + viewBinding.recyclerView.getResources().getDimensionPixelSize(ArticleDimens.recipeSpacing) * 6;

          // Lists that already fit within seven rows keep their height and show no toggle.
          if (viewBinding.recyclerView.getHeight() <= contracted) {
            return;
          }

          // Kept from the first pass only, so a later layout of an already cut list does not
          // replace it with the smaller height.
          if (collapsedHeight == 0) {
            collapsedHeight = viewBinding.recyclerView.getHeight();
          }

          // The growth the animation must add. A full height of 600 and a contracted height of 336
          // give 264.
          int height = collapsedHeight - contracted;
          // The list is cut to seven rows at once, and the animation later starts from this
          // height.
          viewBinding.recyclerView.getLayoutParams().height = contracted;
          RecyclerView indexRecyclerView = viewBinding.recyclerView;
          ArticleContentAdapter.IndexListItem.HeightAnimation animation = new ArticleContentAdapter.IndexListItem.HeightAnimation(indexRecyclerView, height, contracted);
          final IndexListBinding binding = viewBinding;
          // Expansion takes 300 ms.
          animation.setDuration((long) 300);
          animation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationEnd(Animation animation) {
              // When the animation ends, the overlay and toggle disappear and the list accepts
              // clicks again.
              View toggleOverlay = binding.toggleOverlay;
              toggleOverlay.setVisibility(View.GONE);
              View toggleContainer = binding.toggleContainer;
              toggleContainer.setVisibility(View.GONE);
              binding.recyclerView.setClickable(true);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {
              // Clicks on the toggle and the list are turned off while the list grows.
              binding.toggleContainer.setClickable(false);
              binding.recyclerView.setClickable(false);
            }
          });

          // The toggle is shown only when the list was actually cut.
          viewBinding.toggleText.setText(ArticleStrings.indexToggle);
          View toggleOverlay = viewBinding.toggleOverlay;
          toggleOverlay.setVisibility(View.VISIBLE);
          View toggleContainer = viewBinding.toggleContainer;
          toggleContainer.setVisibility(View.VISIBLE);
          View toggleContainerLayout = viewBinding.toggleContainer;
          // A tap on the toggle starts the animation prepared above and marks this item expanded.
          ViewUtils.setOnClickAction(toggleContainerLayout, new ExpandClickAction(viewBinding, animation, IndexListItem.this));
        }
      });
    }

    /**
     * Grows a view's height linearly with interpolated time, from startHeight by heightChange.
     * With start 336 and change 264, the halfway point gives 336 + 132 = 468.
     */
    static final class HeightAnimation extends Animation {
      private final View view;
      private final int heightChange;
      private final int startHeight;

      public HeightAnimation(View view, int heightChange, int startHeight) {
        super();

        this.view = view;
        this.heightChange = heightChange;
        this.startHeight = startHeight;
      }

      @Override
      protected void applyTransformation(float interpolatedTime, Transformation transformation) {
        // The height is truncated to int each frame, and requestLayout applies the new params.
        float right = this.startHeight + this.heightChange * interpolatedTime;
        this.view.getLayoutParams().height = (int) right;
        this.view.requestLayout();
      }

      /**
       * Tells the framework that this animation changes the view's bounds.
       */
      @Override
      public boolean willChangeBounds() {
        return true;
      }
    }

    /**
     * Vertical gap above every index row except the first.
     */
    private static final class SpacingDecoration extends RecyclerView.ItemDecoration {
      private final int spacingResId;

      public SpacingDecoration(int spacingResId) {
        super();

        this.spacingResId = spacingResId;
      }

      @Override
      public void getItemOffsets(Rect outRect, int position, RecyclerView parent) {
        Resources resources = parent.getContext().getResources();
        int spacing = resources.getDimensionPixelSize(this.spacingResId);
        int top;

        // 1 == position + 1 holds only for position 0.
        if (1 == position + 1) {
          top = 0;
        } else {
          top = spacing;
        }

        outRect.set(0, top, 0, 0);
      }
    }

    /**
     * Holds the binding, the prepared animation and the owning item, so a tap can start the
     * expansion and record it.
     */
    private static final class ExpandClickAction extends Lambda implements Function1 {
      final IndexListBinding binding;
      final HeightAnimation animation;
      final IndexListItem listItem;

      ExpandClickAction(IndexListBinding binding, HeightAnimation animation, IndexListItem listItem) {
        super(1);

        this.binding = binding;
        this.animation = animation;
        this.listItem = listItem;
      }

      public final void onClick(View it) {
        // Any running animation on the list is cancelled before this one starts.
        binding.recyclerView.clearAnimation();
        binding.recyclerView.startAnimation(animation);
        // Set at tap time rather than at the end of the animation, so a rebind during the
        // animation shows the full list without the toggle.
        listItem.expanded = true;
      }

      @Override
      public Object invoke(Object it) {
        this.onClick((View) it);
        return Unit.INSTANCE;
      }
    }

    /**
     * Flattens the index one level deep: each entry is followed by its sub-entries. [A with a1,
     * a2; B] gives rows A, a1, a2, B. Sub-entries of sub-entries are not read.
     */
    private static final class IndexAdapter extends GroupAdapter {
      public IndexAdapter(List items, ArticleContentAdapter.ArticleListener listener) {
        super();

        Iterator indexIterator = items.iterator();

        while (indexIterator.hasNext()) {
          ArticleIndex index = (ArticleIndex) indexIterator.next();

          ArticleContentAdapter.IndexListItem.IndexItem indexItem = new ArticleContentAdapter.IndexListItem.IndexItem(index, listener);
          this.add(indexItem);

          Iterator subIndexIterator = index.getSubIndexes().iterator();

          while (subIndexIterator.hasNext()) {
            ArticleIndex subIndex = (ArticleIndex) subIndexIterator.next();

            ArticleContentAdapter.IndexListItem.SubIndexItem subIndexItem = new ArticleContentAdapter.IndexListItem.SubIndexItem(subIndex, listener);
            this.add(subIndexItem);
          }
        }
      }
    }

    /**
     * Sub-entry row. Tapping its text reports its num to onIndexClicked.
     */
    private static final class SubIndexItem extends BindableItem {
      public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

      private final ArticleIndex item;
      private final ArticleListener listener;

      public SubIndexItem(ArticleIndex item, ArticleListener listener) {
        super();

        this.item = item;
        this.listener = listener;
      }

      @Override
      public void bind(ViewBinding binding, int position) {
        bindView((SubIndexBinding) binding, position);
      }

      @Override
      protected SubIndexBinding initializeViewBinding(View view) {
        return SubIndexBinding.bind(view);
      }

      @Override
      public int getLayout() {
        return ArticleItemTypes.SUB_INDEX;
      }

      public void bindView(SubIndexBinding viewBinding, int position) {
        TextView textView = viewBinding.textView;
        textView.setText(item.getTitle());

        final class SubIndexClickListener extends Lambda implements Function1 {
          SubIndexClickListener() {
            super(1);
          }

          public final void onClick(View it) {
            // getNum is cast to int for onIndexClicked, which findPositionForNum-style lookups
            // compare against getNum2.
            listener.onIndexClicked((int) item.getNum());
          }

          @Override
          public Object invoke(Object it) {
            this.onClick((View) it);
            return Unit.INSTANCE;
          }
        }

        ViewUtils.setOnClickAction(textView, (Function1) (new SubIndexClickListener()));
      }

      public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
          this();
        }
      }
    }

    /**
     * Top-level entry row. It has the same click behaviour as SubIndexItem but its own layout.
     */
    private static final class IndexItem extends BindableItem {
      private final ArticleIndex item;
      private final ArticleContentAdapter.ArticleListener listener;

      public IndexItem(ArticleIndex item, ArticleContentAdapter.ArticleListener listener) {
        super();

        this.item = item;
        this.listener = listener;
      }

      @Override
      public void bind(ViewBinding binding, int position) {
        bindView((IndexBinding) binding, position);
      }

      @Override
      protected IndexBinding initializeViewBinding(View view) {
        return IndexBinding.bind(view);
      }

      @Override
      public int getLayout() {
        return ArticleItemTypes.INDEX;
      }

      public void bindView(IndexBinding viewBinding, int position) {
        TextView textView = viewBinding.textView;
        textView.setText(item.getTitle());

        final class IndexClickListener extends Lambda implements Function1 {
          IndexClickListener() {
            super(1);
          }

          public final void onClick(View it) {
            listener.onIndexClicked((int) item.getNum());
          }

          @Override
          public Object invoke(Object it) {
            this.onClick((View) it);
            return Unit.INSTANCE;
          }
        }

        ViewUtils.setOnClickAction(textView, (Function1) (new IndexClickListener()));
      }
    }

    public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker $constructor_marker) {
        this();
      }
    }
  }

  /**
   * Image row that can link to a URL. withMargin decides its insets in ArticleItemDecoration.
   */
  private static final class CustomImageItem extends BindableItem implements ArticleContentAdapter.PaddedItem {
    private final ArticleContent.CustomImage item;
    private final ArticleContentAdapter.ArticleListener listener;
    private final int num;
    private final boolean withMargin;

    public CustomImageItem(ArticleContent.CustomImage item, ArticleContentAdapter.ArticleListener listener) {
      super();

      this.item = item;
      this.listener = listener;
      num = item.getNum();
      withMargin = item.getWithMargin();
    }

    @Override
    public void bind(ViewBinding binding, int position) {
      bindView((SingleImageBinding) binding, position);
    }

    @Override
    protected SingleImageBinding initializeViewBinding(View view) {
      return SingleImageBinding.bind(view);
    }

    @Override
    public int getLayout() {
      return ArticleItemTypes.CUSTOM_IMAGE;
    }

    public int getNum2() {
      return num;
    }

    /**
     * Read by ArticleItemDecoration both for this row and for the row that follows it.
     */
    public final boolean isWithMargin() {
      return withMargin;
    }

    public void bindView(SingleImageBinding viewBinding, int position) {
      android.widget.ImageView imageView = viewBinding.imageView;
      imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);

      int screenWidth;
      // Without a ratio, the image fills the width (-1, MATCH_PARENT) and wraps its height (-2,
      // WRAP_CONTENT).
      if (item.getAspectRatio() == null) {
        imageView.getLayoutParams().width = -1;
        imageView.getLayoutParams().height = -2;
      } else {
        // With a ratio, the width is the hero dimension on tablets and the screen width otherwise.
        // The height is width / ratio, rounded; width 1080 with ratio 1.5 gives 720.
        Context it = imageView.getContext();
        if (ScreenUtils.isTablet(it)) {
          Resources resources = imageView.getContext().getResources();
          int id = ArticleDimens.heroWidth;
          screenWidth = resources.getDimensionPixelSize(id);
        } else {
          Context ctx = imageView.getContext();
          screenWidth = ScreenUtils.screenWidth(ctx);
        }

        float width = (float) screenWidth;
        Float aspectRatio = item.getAspectRatio();

        int height = MathKt.roundToInt(width / aspectRatio);
        Size itemSize = new Size(screenWidth, height);
        imageView.getLayoutParams().width = itemSize.getWidth();
        imageView.getLayoutParams().height = itemSize.getHeight();
      }

      ImageLoader imageLoader = (new ImageLoader()).placeholder(ArticleIconResources.iconResId).enableAnimation();
      ImageLoader.load$default(imageLoader, imageView, item.getCustomImageUrl(), null, 4, null);

      View view = viewBinding.getRoot();

      final class CustomImageClickListener extends Lambda implements Function1 {
        CustomImageClickListener() {
          super(1);
        }

        public final void onClick(View it) {
          // An image with an empty link ignores the tap and does not call the listener.
          if (item.getLink().length() > 0) {
            listener.onCustomImageLinkClicked(item.getLink());
          }
        }

        @Override
        public Object invoke(Object it) {
          this.onClick((View) it);
          return Unit.INSTANCE;
        }
      }

      ViewUtils.setOnClickAction(view, (Function1) (new CustomImageClickListener()));
    }
  }

  /**
   * Card for another article, showing its image and title. Tapping reports that article's id.
   */
  private static final class ReferringItem extends BindableItem implements ArticleContentAdapter.CardItem {
    private final ArticleContent.Referring item;
    private final ArticleContentAdapter.ArticleListener listener;
    private final int num;

    public ReferringItem(ArticleContent.Referring item, ArticleContentAdapter.ArticleListener listener) {
      super();

      this.item = item;
      this.listener = listener;
      num = item.getNum();
    }

    @Override
    public void bind(ViewBinding binding, int position) {
      bindView((ImageTitleCardBinding) binding, position);
    }

    @Override
    protected ImageTitleCardBinding initializeViewBinding(View view) {
      return ImageTitleCardBinding.bind(view);
    }

    @Override
    public int getLayout() {
      // Shares CARD with CurationItem, so both draw from the same pool of recycled views.
      return ArticleItemTypes.CARD;
    }

    public int getNum2() {
      return num;
    }

    public void bindView(ImageTitleCardBinding viewBinding, int position) {
      android.widget.ImageView imageView = viewBinding.imageView;
      ImageLoader imageLoader = (new ImageLoader()).placeholder(ArticleIconResources.iconResId).enableAnimation();
      ImageLoader.load$default(imageLoader, imageView, item.getReferringArticleImageUrl(), null, 4, null);
      viewBinding.titleTextView.setText(item.getReferringArticleTitle());
      View view = viewBinding.getRoot();

      final class ReferringClickListener extends Lambda implements Function1 {
        ReferringClickListener() {
          super(1);
        }

        public final void onClick(View it) {
          listener.onReferringArticleClicked(item.getReferringArticleId());
        }

        @Override
        public Object invoke(Object it) {
          this.onClick((View) it);
          return Unit.INSTANCE;
        }
      }

      ViewUtils.setOnClickAction(view, (Function1) (new ReferringClickListener()));
    }
  }

  /**
   * Card showing a curation's poster and title. Tapping passes the whole curation object.
   */
  private static final class CurationItem extends BindableItem implements ArticleContentAdapter.CardItem {
    private final ArticleContent.Curation item;
    private final ArticleContentAdapter.ArticleListener listener;
    private final int num;

    public CurationItem(ArticleContent.Curation item, ArticleContentAdapter.ArticleListener listener) {
      super();

      this.item = item;
      this.listener = listener;
      num = item.getNum();
    }

    @Override
    public void bind(ViewBinding binding, int position) {
      bindView((ImageTitleCardBinding) binding, position);
    }

    @Override
    protected ImageTitleCardBinding initializeViewBinding(View view) {
      return ImageTitleCardBinding.bind(view);
    }

    @Override
    public int getLayout() {
      return ArticleItemTypes.CARD;
    }

    public int getNum2() {
      return num;
    }

    public void bindView(ImageTitleCardBinding viewBinding, int position) {
      android.widget.ImageView imageView = viewBinding.imageView;
      ImageLoader imageLoader = (new ImageLoader()).placeholder(ArticleIconResources.iconResId).enableAnimation();
      ImageLoader.load$default(imageLoader, imageView, item.getCuration().getPosterUrl(), null, 4, null);
      viewBinding.titleTextView.setText(item.getCuration().getTitle());
      View view = viewBinding.getRoot();

      final class CurationClickListener extends Lambda implements Function1 {
        CurationClickListener() {
          super(1);
        }

        public final void onClick(View it) {
          listener.onCurationClicked(item.getCuration());
        }

        @Override
        public Object invoke(Object it) {
          this.onClick((View) it);
          return Unit.INSTANCE;
        }
      }

      ViewUtils.setOnClickAction(view, (Function1) (new CurationClickListener()));
    }
  }

  /**
   * Row for content of the Unknown type. It binds nothing and is spaced as a card.
   */
  private static final class UnknownItem extends BindableItem implements ArticleContentAdapter.CardItem {
    private int num;

    @Override
    public void bind(ViewBinding binding, int position) {
      bindView((UnknownBinding) binding, position);
    }

    @Override
    protected UnknownBinding initializeViewBinding(View view) {
      return UnknownBinding.bind(view);
    }

    @Override
    public int getLayout() {
      return ArticleItemTypes.UNKNOWN;
    }

    public int getNum2() {
      return num;
    }

    public void bindView(UnknownBinding viewBinding, int position) {
    }
  }

  /**
   * Recipe row showing the square video's poster and the title. Tapping reports the recipe id.
   */
  private static final class RecipeThumbnailItem extends BindableItem implements ArticleContentAdapter.PaddedItem {
    private final ArticleContent.RecipeThumbnail item;
    private final ArticleContentAdapter.ArticleListener listener;
    private final int num;

    public RecipeThumbnailItem(ArticleContent.RecipeThumbnail item, ArticleContentAdapter.ArticleListener listener) {
      super();

      this.item = item;
      this.listener = listener;
      num = item.getNum();
    }

    @Override
    public void bind(ViewBinding binding, int position) {
      bindView((RecipeThumbnailBinding) binding, position);
    }

    @Override
    protected RecipeThumbnailBinding initializeViewBinding(View view) {
      return RecipeThumbnailBinding.bind(view);
    }

    @Override
    public int getLayout() {
      return ArticleItemTypes.RECIPE_THUMBNAIL;
    }

    public int getNum2() {
      return num;
    }

    public void bindView(RecipeThumbnailBinding viewBinding, int position) {
      android.widget.ImageView imageView = viewBinding.imageView;
      ImageLoader imageLoader = (new ImageLoader()).placeholder(ArticleIconResources.iconResId).enableAnimation();
      ImageLoader.load$default(imageLoader, imageView, item.getRecipeSquareVideo().getPosterUrl(), null, 4, null);
      viewBinding.titleTextView.setText(item.getTitle());

      View view = viewBinding.getRoot();

      final class RecipeThumbnailClickListener extends Lambda implements Function1 {
        RecipeThumbnailClickListener() {
          super(1);
        }

        public final void onClick(View it) {
          listener.onRecipeClicked(item.getRecipeId().getId());
        }

        @Override
        public Object invoke(Object it) {
          this.onClick((View) it);
          return Unit.INSTANCE;
        }
      }

      ViewUtils.setOnClickAction(view, (Function1) (new RecipeThumbnailClickListener()));
    }
  }

  /**
   * Same data and click as RecipeThumbnailItem, but with its own layout.
   */
  private static final class RecipeVideoItem extends BindableItem implements ArticleContentAdapter.PaddedItem {
    private final ArticleContent.RecipeVideo item;
    private final ArticleContentAdapter.ArticleListener listener;
    private final int num;

    public RecipeVideoItem(ArticleContent.RecipeVideo item, ArticleContentAdapter.ArticleListener listener) {
      super();

      this.item = item;
      this.listener = listener;
      num = item.getNum();
    }

    @Override
    public void bind(ViewBinding binding, int position) {
      bindView((RecipeVideoBinding) binding, position);
    }

    @Override
    protected RecipeVideoBinding initializeViewBinding(View view) {
      return RecipeVideoBinding.bind(view);
    }

    @Override
    public int getLayout() {
      return ArticleItemTypes.RECIPE_VIDEO;
    }

    public int getNum2() {
      return num;
    }

    public void bindView(RecipeVideoBinding viewBinding, int position) {
      android.widget.ImageView imageView = viewBinding.imageView;
      ImageLoader imageLoader = (new ImageLoader()).placeholder(ArticleIconResources.iconResId).enableAnimation();
      ImageLoader.load$default(imageLoader, imageView, item.getRecipeSquareVideo().getPosterUrl(), null, 4, null);
      viewBinding.titleTextView.setText(item.getTitle());

      View view = viewBinding.getRoot();

      final class RecipeVideoClickListener extends Lambda implements Function1 {
        RecipeVideoClickListener() {
          super(1);
        }

        public final void onClick(View it) {
          listener.onRecipeClicked(item.getRecipeId().getId());
        }

        @Override
        public Object invoke(Object it) {
          this.onClick((View) it);
          return Unit.INSTANCE;
        }
      }

      ViewUtils.setOnClickAction(view, (Function1) (new RecipeVideoClickListener()));
    }
  }

  /**
   * Shows the link URL itself as text. Only the text view is clickable, not the whole row.
   */
  private static final class LinkItem extends BindableItem implements ArticleContentAdapter.CardItem {
    private final ArticleContent.Link item;
    private final ArticleContentAdapter.ArticleListener listener;
    private final int num;

    public LinkItem(ArticleContent.Link item, ArticleContentAdapter.ArticleListener listener) {
      super();

      this.item = item;
      this.listener = listener;
      num = item.getNum();
    }

    @Override
    public void bind(ViewBinding binding, int position) {
      bindView((LinkBinding) binding, position);
    }

    @Override
    protected LinkBinding initializeViewBinding(View view) {
      return LinkBinding.bind(view);
    }

    @Override
    public int getLayout() {
      return ArticleItemTypes.LINK;
    }

    public int getNum2() {
      return num;
    }

    public void bindView(LinkBinding viewBinding, int position) {
      TextView textView = viewBinding.textView;
      textView.setText(item.getLink());

      final class LinkClickListener extends Lambda implements Function1 {
        LinkClickListener() {
          super(1);
        }

        public final void onClick(View it) {
          listener.onLinkClicked(item.getLink());
        }

        @Override
        public Object invoke(Object it) {
          this.onClick((View) it);
          return Unit.INSTANCE;
        }
      }

      ViewUtils.setOnClickAction(textView, (Function1) (new LinkClickListener()));
    }
  }

  /**
   * Spacing for the outer article list. It is chosen from the row's marker interface, the row
   * before it, and whether the row is first or last. Every value is a multiple of one spacing
   * dimension.
   */
  public static final class ArticleItemDecoration extends RecyclerView.ItemDecoration {
    private final int spacingResId;
    private final int spacing;
    private final int spacing2x;
    private final int spacing3x;
    private final int spacing4x;
    private final int spacing5x;

    public ArticleItemDecoration(Resources resources, int spacingResId) {
      super();

      this.spacingResId = spacingResId;
      // Resolved once here, so changed resources need a new decoration.
      this.spacing = resources.getDimensionPixelSize(spacingResId);
      this.spacing2x = this.spacing * 2;
      this.spacing3x = this.spacing * 3;
      this.spacing4x = this.spacing * 4;
      this.spacing5x = this.spacing * 5;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
      RecyclerView.Adapter it = parent.getAdapter();
      Integer zero = 0;
      // Without an adapter, lastPosition is 0.
      int lastPosition = it != null ? it.getItemCount() - 1 : 0;

      int position = parent.getChildAdapterPosition(view);

      int addBottom;
      // Only the last row gets bottom space, five units.
      if (lastPosition == position) {
        addBottom = this.spacing5x;
      } else {
        addBottom = 0;
      }

      Integer addTop;
      // The first row's top becomes three units wherever a non-zero top would otherwise apply.
      if (position == 0) {
        addTop = this.spacing3x;
      } else {
        addTop = null;
      }

      Item prevItem;
      // The previous item is looked up only through ArticleContentAdapter. Any other adapter
      // leaves it null, which the rules below treat like an ordinary predecessor.
      if (position > 0) {
        RecyclerView.Adapter holderAdapter = parent.getAdapter();
        ArticleContentAdapter adapter;
        if (holderAdapter instanceof ArticleContentAdapter) {
          adapter = (ArticleContentAdapter) holderAdapter;
        } else {
          adapter = null;
        }

        if (adapter != null) {
          prevItem = adapter.getItemAt(position - 1);
        } else {
          prevItem = null;
        }
      } else {
        prevItem = null;
      }

      // The current item comes from the Groupie view holder. Any other holder gives null, which
      // matches no branch, so no offsets are set.
      RecyclerView.ViewHolder viewHolder = parent.getChildViewHolder(view);
      GroupieViewHolder groupieViewHolder;
      if (viewHolder instanceof GroupieViewHolder) {
        groupieViewHolder = (GroupieViewHolder) viewHolder;
      } else {
        groupieViewHolder = null;
      }

      Item item = null;
      if (groupieViewHolder != null) {
        item = groupieViewHolder.getItem();
      }

      if (item instanceof ArticleContentAdapter.PaddedItem) {
        // First value is the top offset, second the horizontal one
        Pair offsets;
        // The hero image gets no insets at all.
        if (item instanceof HeroImageItem) {
          offsets = TuplesKt.to(zero, zero);
        } else if (item instanceof RecipeThumbnailItem || item instanceof RecipeVideoItem) {
          offsets = TuplesKt.to(this.spacing3x, zero);
        } else if (item instanceof ArticleContentAdapter.CustomImageItem) {
          // An image with margin gets five units on top and two on each side.
          if (((ArticleContentAdapter.CustomImageItem) item).isWithMargin()) {
            offsets = TuplesKt.to(this.spacing5x, this.spacing2x);
          } else {
            // An image without margin gets no top space when it is first or follows another image
            // without margin, so such images join up. After anything else it gets five units.
            int imageTop = 0;
            if (position != 0) {
              if (prevItem instanceof ArticleContentAdapter.CustomImageItem) {
                if (((ArticleContentAdapter.CustomImageItem) prevItem).isWithMargin()) {
                  imageTop = this.spacing5x;
                }
              } else {
                imageTop = this.spacing5x;
              }
            }
            offsets = TuplesKt.to(imageTop, zero);
          }
        } else {
          offsets = TuplesKt.to(this.spacing5x, zero);
        }

        int top = ((Number) offsets.component1()).intValue();
        int horizontal = ((Number) offsets.component2()).intValue();
        Pair vertical;
        // A zero top also drops the first-row and last-row extras, so a hero image or joined image
        // at either end gets no extra space.
        if (top == 0) {
          vertical = TuplesKt.to(top, top);
        } else {
          // Otherwise the first row's three units replace top. With spacing 8, an image with
          // margin at position 4 that is not last gets left 16, top 40, right 16 and bottom 0.
          vertical = TuplesKt.to(addTop != null ? addTop.intValue() : top, addBottom);
        }

        outRect.set(horizontal, ((Number) vertical.component1()).intValue(), horizontal, ((Number) vertical.component2()).intValue());
      } else {
        int topSpacing;
        if (item instanceof ArticleContentAdapter.HeadlineItem) {
          // Headlines get five units, or three when they are the first row.
          outRect.set(0, addTop != null ? addTop : this.spacing5x, 0, addBottom);
        } else if (item instanceof ArticleContentAdapter.SubHeadlineItem) {
          // Lower-level headlines get five units after a PaddedItem and three after anything else.
          if (prevItem instanceof ArticleContentAdapter.PaddedItem) {
            topSpacing = this.spacing5x;
          } else {
            topSpacing = this.spacing3x;
          }

          outRect.set(0, addTop != null ? addTop : topSpacing, 0, addBottom);
        } else if (item instanceof ArticleContentAdapter.TextItem) {
          // Text gets four units after a headline, and two after a sub-headline or anything else.
          if (prevItem instanceof ArticleContentAdapter.HeadlineItem) {
            topSpacing = this.spacing4x;
          } else if (prevItem instanceof ArticleContentAdapter.SubHeadlineItem) {
            topSpacing = this.spacing2x;
          } else {
            topSpacing = this.spacing2x;
          }

          outRect.set(0, addTop != null ? addTop : topSpacing, 0, addBottom);
        } else if (item instanceof ArticleContentAdapter.CardItem) {
          // Cards get three units on top, the same whether or not they are first.
          outRect.set(0, addTop != null ? addTop : this.spacing3x, 0, addBottom);
        }
      }
    }
  }
}
