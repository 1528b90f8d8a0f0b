/*
 * Shows search suggestions in a RecyclerView and reports a tapped suggestion through the fragment
 * result API. The adapter, the keyword-search flag and the Koin-resolved SuggestViewModel are each
 * created lazily on first use. The view binding exists only between onCreateView and
 * onDestroyView. onViewCreated sets up the list and observes the view model's suggestions and
 * keyword mode to show or hide the container. submitQuery and setKeywordMode forward to the view
 * model, and newInstance stores the keyword-search flag in the fragment arguments.
 */
package search.suggest;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding5.RecyclerLayoutBinding;
import app.util.InputMethodUtils;

import kotlin.TuplesKt;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SearchFragment extends Fragment implements SuggestItem.OnSuggestionClickListener {
  public static final Companion Companion = new Companion(null);
  /**
   * The first read calls requireArguments. Arguments must therefore be set, as newInstance does,
   * before isKeywordSearch runs, or requireArguments throws IllegalStateException.
   */
  private final kotlin.Lazy keywordArg;
  /**
   * Non-null only while the view exists. It is set in onCreateView and cleared in onDestroyView.
   */
  private RecyclerLayoutBinding binding;
  private final kotlin.Lazy suggestAdapter;
  private final kotlin.Lazy viewModel;

  public SearchFragment() {
    final class SuggestAdapterInitializer extends Lambda implements kotlin.jvm.functions.Function0 {
      SuggestAdapterInitializer() {
        super(0);
      }

      @Override
      public final SuggestAdapter invoke() {
        return new SuggestAdapter(SearchFragment.this);
      }
    }
    // The adapter is built on first use, with this fragment as the click listener for every
    // suggestion row.
    this.suggestAdapter = kotlin.LazyKt.lazy(new SuggestAdapterInitializer());
    final class KeywordSearchInitializer extends Lambda implements kotlin.jvm.functions.Function0 {
      KeywordSearchInitializer() {
        super(0);
      }

      @Override
      public final Boolean invoke() {
        return SearchFragment.this.requireArguments().getBoolean("arg_search_keyword");
      }
    }
    this.keywordArg = kotlin.LazyKt.lazy(new KeywordSearchInitializer());
    FragmentProvider fragmentProvider = new FragmentProvider(this);
    // NONE means the lazy does no locking, so its first read must happen on a single thread. The
    // null arguments leave the qualifier, the extras producer and the parameters unset.
    this.viewModel = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new ViewModelLazyFactory(this, null, fragmentProvider, null, null));
  }

  private final SuggestAdapter getSuggestAdapter() {
    return (SuggestAdapter) this.suggestAdapter.getValue();
  }

  private final RecyclerLayoutBinding getBinding() {
    RecyclerLayoutBinding recyclerLayoutBinding = this.binding;
    // Throws if called before onCreateView or after onDestroyView. This is why the observers below
    // are tied to the view lifecycle.
    Intrinsics.checkNotNull(recyclerLayoutBinding);
    return recyclerLayoutBinding;
  }

  private final SuggestViewModel getViewModel() {
    return (SuggestViewModel) this.viewModel.getValue();
  }

  private final boolean isKeywordSearch() {
    return ((Boolean) this.keywordArg.getValue()).booleanValue();
  }

  @Override
  public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
    Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
    // The single-argument binding inflate creates the views without a parent. The fragment's own
    // inflater is used, not the one passed in.
    this.binding = RecyclerLayoutBinding.inflate(getLayoutInflater());
    return getBinding().getRoot();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Dropping the binding releases the destroyed view hierarchy. Any later getBinding call throws
    // until the view is created again.
    this.binding = null;
  }

  @Override
  public void onSuggestionClick(String text) {
    Intrinsics.checkNotNullParameter(text, "text");
    List suggestions = getViewModel().getSuggestions().getValue();
    // The index is the tapped text's position in the current suggestions, or -1 when the list is
    // null or lacks it. For suggestions ["a", "b"], tapping "b" sends keyword "b" with index 1.
    Bundle result = BundleKt.bundleOf(TuplesKt.to("key_suggest_tap_result_keyword", text), TuplesKt.to("key_suggest_tap_result_index", Integer.valueOf(suggestions != null ? suggestions.indexOf(text) : -1)));
    // The bundle goes to whatever fragment result listener is registered for
    // "key_suggest_tap_request".
    FragmentKt.setFragmentResult(this, "key_suggest_tap_request", result);
  }

  @Override
  public void onViewCreated(View view, Bundle bundle) {
    Intrinsics.checkNotNullParameter(view, "view");
    super.onViewCreated(view, bundle);
    getBinding().recyclerView.setAdapter(getSuggestAdapter());
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
    getBinding().recyclerView.setLayoutManager(linearLayoutManager);
    getBinding().recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        super.onScrollStateChanged(recyclerView, newState);
        // Hide the keyboard once the user starts dragging the list.
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
          Context context = SearchFragment.this.requireContext();
          Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
          InputMethodUtils.hideKeyboard(context);
        }
      }
    });
    LiveData<List<String>> suggestions = getViewModel().getSuggestions();
    // Observing with the view lifecycle stops delivery once the view is destroyed, so the
    // observers never touch a cleared binding.
    LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
    final class SuggestionsObserverFunction extends Lambda implements kotlin.jvm.functions.Function1 {
      SuggestionsObserverFunction() {
        super(1);
      }

      public final void update(List suggestionList) {
        View container = SearchFragment.this.getBinding().container;
        // The container becomes GONE when the list is null or empty, or keyword mode is not TRUE,
        // unless this is a keyword search. For example, ["a"] with mode TRUE gives VISIBLE, and an
        // empty list outside keyword search gives GONE.
        Collection collection = (Collection) suggestionList;
        // Shown in keyword search, or when there are suggestions and keyword mode is on.
        container.setVisibility(((collection != null && !collection.isEmpty() ? 0 : 1) != 0
            || !Intrinsics.areEqual(SearchFragment.this.getViewModel().getKeywordMode().getValue(), Boolean.TRUE)) && !SearchFragment.this.isKeywordSearch() ? View.GONE : View.VISIBLE);
        // A null list becomes an empty list, because setSuggestions rejects null.
        SearchFragment.this.getSuggestAdapter().setSuggestions(suggestionList == null ? CollectionsKt.emptyList() : suggestionList);
      }

      @Override
      public Object invoke(Object o) {
        update((List) o);
        return Unit.INSTANCE;
      }
    }
    suggestions.observe(lifecycleOwner, new FunctionObserver(new SuggestionsObserverFunction()));
    LiveData<Boolean> keywordMode = getViewModel().getKeywordMode();
    LifecycleOwner lifecycleOwner2 = getViewLifecycleOwner();
    final class KeywordModeObserverFunction extends Lambda implements kotlin.jvm.functions.Function1 {
      KeywordModeObserverFunction() {
        super(1);
      }

      public final void update(Boolean keywordModeValue) {
        // This observer looks only at keyword mode: TRUE shows the container, while false or null
        // hides it. Whichever of the two observers runs last decides the visibility.
        SearchFragment.this.getBinding().container.setVisibility(!Intrinsics.areEqual(keywordModeValue, Boolean.TRUE) ? View.GONE : View.VISIBLE);
      }

      @Override
      public Object invoke(Object o) {
        update((Boolean) o);
        return Unit.INSTANCE;
      }
    }
    keywordMode.observe(lifecycleOwner2, new FunctionObserver(new KeywordModeObserverFunction()));
    // LiveData delivers to a view-lifecycle observer only once that lifecycle is started, which
    // comes after onViewCreated. The container therefore starts hidden until the first delivery.
    getBinding().container.setVisibility(View.GONE);
  }

  /**
   * What Kotlin callers call as SearchFragment.newInstance(...): the same as Companion.newInstance.
   */
  public static SearchFragment newInstance(boolean keywordSearch) {
    return Companion.newInstance(keywordSearch);
  }

  public final void submitQuery(String query) {
    // The query is passed to the view model unchanged, and results arrive through the suggestions
    // observer.
    getViewModel().search(query);
  }

  public final void setKeywordMode(boolean keywordMode) {
    getViewModel().setKeywordMode(keywordMode);
  }

  public static final class Companion {
    private Companion() {
    }

    public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
      this();
    }

    /**
     * Bit 0 of mask set means the caller left the argument out, so it defaults to false. For
     * example, mask 1 gives newInstance(false).
     */
    public static SearchFragment newInstance$default(Companion companion, boolean keywordSearch, int mask, Object marker) {
      if ((mask & 1) != 0) {
        keywordSearch = false;
      }
      return companion.newInstance(keywordSearch);
    }

    public final SearchFragment newInstance(boolean keywordSearch) {
      SearchFragment searchFragment = new SearchFragment();
      Bundle bundle = new Bundle();
      // keywordArg reads this same key back on first use.
      bundle.putBoolean("arg_search_keyword", keywordSearch);
      searchFragment.setArguments(bundle);
      return searchFragment;
    }
  }
}
