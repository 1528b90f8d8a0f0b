/*
 * Shows one article as a scrolling list. The view model comes from the hosting activity's store,
 * and its article is fed into an ArticleContentAdapter as a metadata section, an optional index
 * section and content sections. Taps in the adapter go through the anonymous listener to view
 * model navigation calls, except index taps, which scroll the list to the matching position. The
 * view binding exists only between onCreateView and onDestroyView, and onViewCreated sets up the
 * list before binding the article. Scrolling reports read progress, each pause reports the article
 * as read, and the share menu item builds share text from string resources.
 */
package app.article.content;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding3.RecyclerBinding;

import kotlin.Lazy;
import kotlin.Unit;

import app.extension.FragmentLayoutInflater;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import tv.every.delishkitchen.core.model.article.Article;
import tv.every.delishkitchen.core.model.article.ArticleContent;
import tv.every.delishkitchen.core.model.article.ArticleIndex;
import tv.every.delishkitchen.core.model.curation.CurationDto;
import tv.every.delishkitchen.core.recyclerview.LinearLayoutManagerWithScroller;
import tv.every.delishkitchen.features.article.ArticleViewModel;

public final class ArticleFragment extends HiltFragmentBase {
    /**
     * newInstance builds the fragment with no arguments bundle; the article comes from the
     * activity-scoped view model instead.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Static accessors used by the listener and scroll callbacks; bindingOf goes through
     * getBinding, so it throws once the view is destroyed.
     */
    public static final RecyclerBinding bindingOf(final ArticleFragment articleFragment) {
        return articleFragment.getBinding();
    }

    public static final ArticleViewModel viewModelOf(final ArticleFragment articleFragment) {
        return articleFragment.getViewModel();
    }

    /**
     * Set in onCreateView and cleared in onDestroyView. Read only through getBinding.
     */
    private RecyclerBinding binding;

    /**
     * Created once with the fragment and kept across view recreation; onDestroyView only detaches
     * it from the RecyclerView.
     */
    private final ArticleContentAdapter articleAdapter;

    /**
     * Lazy holder for the activity-scoped ArticleViewModel; the first getValue runs the store,
     * extras and factory producers built in the constructor.
     */
    private final Lazy viewModelDelegate;
    
    public static final class Companion
    {
        public Companion(final DefaultConstructorMarker marker)
        {
            this();
        }

        public final ArticleFragment newInstance()
        {
            return new ArticleFragment();
        }

        private Companion()
        {
        }
    }
    
    public ArticleFragment()
    {
        super();
        // All three producers read from requireActivity(), so this fragment gets the same
        // ArticleViewModel instance that the activity and its other fragments obtain from that
        // store. None of them runs until the first getViewModel call, which lets the fragment be
        // constructed before it is attached.
        this.viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ArticleViewModel.class), new ActivityViewModelStore(this), new ViewModelCreationExtras(null, this), new ViewModelFactory(this));
        // Each callback calls requireContext() when the tap happens, so a tap delivered after the
        // fragment is detached throws IllegalStateException.
        this.articleAdapter = new ArticleContentAdapter(new ArticleContentAdapter.ArticleListener() {
            @Override
            public void onCustomImageLinkClicked(final String url) {
                Intrinsics.checkNotNullParameter(url, "url");
                final ArticleViewModel model = ArticleFragment.viewModelOf(ArticleFragment.this);
                final Context context = ArticleFragment.this.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                model.openUrl(context, url);
            }

            @Override
            public void onRecipeClicked(final long id) {
                final ArticleViewModel model = ArticleFragment.viewModelOf(ArticleFragment.this);
                final Context context = ArticleFragment.this.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                model.openRecipe(context, id);
            }

            @Override
            public void onCurationClicked(final CurationDto curation) {
                Intrinsics.checkNotNullParameter(curation, "curation");
                final ArticleViewModel model = ArticleFragment.viewModelOf(ArticleFragment.this);
                final Context context = ArticleFragment.this.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                model.openCuration(context, curation);
            }

            @Override
            public void onLinkClicked(final String url) {
                Intrinsics.checkNotNullParameter(url, "url");
                final ArticleViewModel model = ArticleFragment.viewModelOf(ArticleFragment.this);
                final Context context = ArticleFragment.this.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                model.openUrl(context, url);
                // Link taps also report the tapped URL to the view model, while custom image link
                // taps only open it.
                ArticleFragment.viewModelOf(ArticleFragment.this).onArticleLinkTapped(url);
            }

            @Override
            public void onIndexClicked(final int index) {
                // Takes the adapter from the RecyclerView rather than articleAdapter, and ignores
                // the tap if it is missing or of another type.
                final RecyclerView.Adapter adapter = ArticleFragment.bindingOf(ArticleFragment.this).recyclerView.getAdapter();
                final ArticleContentAdapter contentAdapter;
                if (adapter instanceof ArticleContentAdapter) {
                    contentAdapter = (ArticleContentAdapter) adapter;
                } else {
                    contentAdapter = null;
                }
                if (contentAdapter != null) {
                    // The adapter converts the index number into a list position; the smooth
                    // scroll then runs through the LinearLayoutManagerWithScroller set in
                    // setupRecyclerView.
                    final int position = contentAdapter.findPositionForNum(index);
                    ArticleFragment.bindingOf(ArticleFragment.this).recyclerView.smoothScrollToPosition(position);
                }
            }

            @Override
            public void onCategoryRecipeClicked(final List items, final int position) {
                Intrinsics.checkNotNullParameter(items, "items");
                final ArticleViewModel model = ArticleFragment.viewModelOf(ArticleFragment.this);
                final Context context = ArticleFragment.this.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                model.openRecipes(context, items, position);
            }

            @Override
            public void onReferringArticleClicked(final long id) {
                final ArticleViewModel model = ArticleFragment.viewModelOf(ArticleFragment.this);
                final Context context = ArticleFragment.this.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                model.openCurationPage(context, id);
            }
        });
    }
    
    /**
     * Valid only between onCreateView and onDestroyView, because binding is null outside that
     * window.
     */
    private final RecyclerBinding getBinding()
    {
        final RecyclerBinding binding = this.binding;
        // Throws NullPointerException outside the view window instead of handing back null.
        Intrinsics.checkNotNull(binding);
        return binding;
    }
    
    private final ArticleViewModel getViewModel()
    {
        return (ArticleViewModel)this.viewModelDelegate.getValue();
    }
    
    private final void bindArticle()
    {
        // Reads the article value present at this moment; a null article leaves the list empty,
        // and nothing here binds a later value.
        final Article article = (Article)getViewModel().getArticle().getValue();
        if (article != null) {
            // Sections are added in this order: metadata, then the index, then contents.
            this.articleAdapter.addMetadataSection(article);
            final List<ArticleIndex> indexes = article.getIndexes();
            // A null or empty index list skips the index section.
            if (indexes != null && !((Collection)indexes).isEmpty()) {
                this.articleAdapter.addIndexSection(article, indexes);
            }
            final List<ArticleContent> contents = article.getContents();
            // Null contents skip submitContents, leaving only metadata and, when present, the
            // index.
            if (contents != null) {
                this.articleAdapter.submitContents(contents);
            }
        }
    }
    
    private final void setupRecyclerView()
    {
        // Required for onCreateOptionsMenu to be called and the share item to appear.
        this.setHasOptionsMenu(true);
        final RecyclerView recyclerView = this.getBinding().recyclerView;
        recyclerView.setAdapter(this.articleAdapter);
        final Context context = recyclerView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        recyclerView.setLayoutManager(new LinearLayoutManagerWithScroller(context));
        // The count check keeps a second decoration from stacking if this runs again on a
        // RecyclerView that already has one.
        if (recyclerView.getItemDecorationCount() == 0) {
            final Resources resources = recyclerView.getResources();
            Intrinsics.checkNotNullExpressionValue(resources, "resources");
            final int spacing = ArticleSpacing.spacing;
            recyclerView.addItemDecoration(new ArticleContentAdapter.ArticleItemDecoration(resources, spacing));
        }
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(final RecyclerView recyclerView, final int dx, final int dy) {
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                super.onScrolled(recyclerView, dx, dy);
                // The rate is offset divided by scrollable distance. For example, offset 300,
                // range 1300 and extent 1000 give 1.0. If the list fits on screen the divisor is
                // 0, and no rate is reported.
                final int scrollable = recyclerView.computeVerticalScrollRange() - recyclerView.computeVerticalScrollExtent();
                if (scrollable > 0) {
                    ArticleFragment.viewModelOf(ArticleFragment.this).updateReadProgress((float)recyclerView.computeVerticalScrollOffset() / scrollable);
                }
            }
        });
        // With splitting off, a touch gesture goes only to the child that received its first
        // pointer, so two items cannot be tapped at once.
        recyclerView.setMotionEventSplittingEnabled(false);
    }
    
    /**
     * Hands a ShareAction to the view model; whenever it is invoked with base URL, title and id,
     * it formats the strings and opens a share sheet.
     */
    private final void shareArticle()
    {
        // invoke receives base URL, title and id in that order and casts each one, so arguments of
        // other types throw ClassCastException.
        final class ShareAction extends Lambda implements Function3
        {
            ShareAction()
            {
                super(3);
            }

            public final void onShare(final String baseUrl, final String title, final long id) {
                Intrinsics.checkNotNullParameter(baseUrl, "baseUrl");
                Intrinsics.checkNotNullParameter(title, "title");
                // The title fills the share text and the chooser title; baseUrl and id fill the
                // URL string.
                final String articleShareText = ArticleFragment.this.getResources().getString(ArticleStrings.articleShareText, title);
                Intrinsics.checkNotNullExpressionValue(articleShareText, "resources.getString(R.st\u2026rticle_share_text, title)");
                final String shareTitle = ArticleFragment.this.getResources().getString(ArticleStrings.shareTitle, title);
                Intrinsics.checkNotNullExpressionValue(shareTitle, "resources.getString(R.string.share_title, title)");
                final String articleShareUrl = ArticleFragment.this.getResources().getString(ArticleStrings.articleShareUrl, baseUrl, Long.valueOf(id));
                Intrinsics.checkNotNullExpressionValue(articleShareUrl, "resources.getString(R.st\u2026e_share_url, baseUrl, id)");
                // The body is the share text, a space, then the URL, e.g. text T and URL U give "T
                // U".
                FragmentLayoutInflater.share(ArticleFragment.this, title, articleShareText + " " + articleShareUrl, shareTitle);
            }

            @Override
            public Object invoke(final Object baseUrl, final Object title, final Object id) {
                this.onShare((String)baseUrl, (String)title, ((Number)id).longValue());
                return Unit.INSTANCE;
            }
        }
        this.getViewModel().shareArticle(new ShareAction());
    }
    
    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater menuInflater) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        Intrinsics.checkNotNullParameter(menuInflater, "inflater");
        // Inflates the menu holding the share item that onOptionsItemSelected handles.
        menuInflater.inflate(ArticleMenuResources.menuResId, menu);
    }
    
    @Override
    public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToParent is false because the fragment manager adds the returned root to the
        // container.
        this.binding = RecyclerBinding.inflate(layoutInflater, viewGroup, false);
        final ConstraintLayout layout = this.getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(layout, "binding.root");
        return layout;
    }
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The adapter outlives the view, so it is detached from the old RecyclerView first;
        // getBinding must run before binding is cleared, as it throws once binding is null.
        this.getBinding().recyclerView.setAdapter(null);
        this.binding = null;
    }
    
    @Override
    public boolean onOptionsItemSelected(final MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");
        final int itemId = menuItem.getItemId();
        final int shareItemId = AdviceModel.shareItemId;
        boolean handled = false;
        // Only the share item is consumed here; any other id falls through to the base class, and
        // its result is returned.
        if (itemId == shareItemId) {
            this.shareArticle();
            handled = true;
        }
        else {
            handled = super.onOptionsItemSelected(menuItem);
        }
        return handled;
    }
    
    @Override
    public void onPause() {
        super.onPause();
        // Runs on every pause, not only when the screen is closed, so each return followed by
        // another pause calls it again.
        this.getViewModel().onArticleRead();
    }
    
    @Override
    public void onViewCreated(final View view, final Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The adapter and layout manager are attached before bindArticle adds sections to the
        // adapter.
        this.setupRecyclerView();
        this.bindArticle();
    }
}
