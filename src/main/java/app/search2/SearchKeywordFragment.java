/*
 * Keyword search screen. Tapping the search button, or pressing Enter in the text field, posts a
 * FlyerSearchBusEvent with the typed text to the shared event bus, unless the field is empty or
 * blank. A clear icon is visible only while the field has text, and tapping it empties the field.
 * A screen ID is saved in the instance-state bundle so that it survives recreation; on first
 * creation it is taken from the fragment's hashCode. Analytics is fetched lazily from Koin and
 * logs a screen view on each resume.
 */
package app.search2;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;

import app.binding.ZenveraSearchKeywordBinding;
import app.config.BaseFragment;
import app.event.EventRelay;
import app.event.FlyerSearchBusEvent;
import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import app.logging.AnalyticsTracker;
import app.logging.AppScreen;
import app.menu.SearchLocationType;
import ui.ViewUtils;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import kotlin.properties.Delegates;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

import kotlin.text.StringsKt;

public final class SearchKeywordFragment extends BaseFragment {
  /**
   * Property metadata for screenId; entry 0 is passed to every get and set on screenIdDelegate.
   */
  static final KProperty[] delegatedProperties = new KProperty[] { Reflection.mutableProperty1(new MutablePropertyReference1Impl(SearchKeywordFragment.class, "screenId", "getScreenId()Ljava/lang/String;", 0)) };

  public static final Companion Companion = new Companion((DefaultConstructorMarker)null);

  /**
   * A notNull delegate: reading it before setScreenId throws IllegalStateException, so onCreate
   * must set it before onSaveInstanceState reads it.
   */
  private final ReadWriteProperty screenIdDelegate;

  private final Lazy analyticsLazy;

  /**
   * Non-null only between onCreateView and onDestroyView; getBinding throws outside that window.
   */
  private ZenveraSearchKeywordBinding binding;

  private final void setScreenId(String screenId) {
    this.screenIdDelegate.setValue(this, delegatedProperties[0], screenId);
  }

  private final ZenveraSearchKeywordBinding getBinding() {
    ZenveraSearchKeywordBinding current = this.binding;
    Intrinsics.checkNotNull(current);
    return current;
  }

  private final AnalyticsTracker getAnalytics() {
    return (AnalyticsTracker)this.analyticsLazy.getValue();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Reads back the value that onSaveInstanceState stored under the same key, so a recreated
    // fragment keeps its earlier ID.
    String screenId = savedInstanceState != null ? savedInstanceState.getString("zenvera_search_keyword_fragment") : null;
    if (screenId == null) {
      // With no saved value, the ID is the hash code as text, for example 12345678 becomes
      // "12345678".
      screenId = String.valueOf(this.hashCode());
    }

    this.setScreenId(screenId);
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    Intrinsics.checkNotNullParameter(outState, "outState");
    super.onSaveInstanceState(outState);
    outState.putString("zenvera_search_keyword_fragment", (String)this.screenIdDelegate.getValue(this, delegatedProperties[0]));
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    this.binding = ZenveraSearchKeywordBinding.inflate(this.getLayoutInflater());
    ScrollView root = this.getBinding().getRoot();
    Intrinsics.checkNotNullExpressionValue(root, "binding.root");
    return root;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    this.binding = null;
  }

  @Override
  public void onResume() {
    super.onResume();
    // In the $default call, mask 2 marks the second argument as unset, so the tracker's default is
    // used in place of the null passed.
    AnalyticsTracker.trackScreenView$default(this.getAnalytics(), AppScreen.ZENVERA_SEARCH_KEYWORD, (String)null, 2, (Object)null);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(view, "view");
    super.onViewCreated(view, savedInstanceState);
    this.getBinding().search.setOnClickListener(v -> {
      Editable text = this.getBinding().textInputEditText.getText();
      // Empty input, or input that is only whitespace such as "   ", posts nothing.
      if (text == null || StringsKt.isBlank(text)) {
        return;
      }
      // The text is posted exactly as typed, including any leading or trailing spaces.
      EventRelay.INSTANCE.getBus().post(new FlyerSearchBusEvent("ZENVERA_SEARCH_EXECUTION", SearchLocationType.KEYWORD, text.toString()));
    });
    // The enter key starts the search like the search button.
    this.getBinding().textInputEditText.setOnKeyListener((v, keyCode, event) -> {
      // Only the key-down of Enter is consumed, so one press starts one search and the key-up
      // falls through with false.
      if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
        // Going through performClick reuses the button's blank-text check.
        this.getBinding().search.performClick();
        return true;
      }
      return false;
    });
    this.getBinding().textInputEditText.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        View clearView = SearchKeywordFragment.this.getBinding().clear;
        Intrinsics.checkNotNullExpressionValue(clearView, "binding.clear");
        // INVISIBLE rather than GONE keeps the icon's space, so the layout does not shift as text
        // appears or disappears.
        clearView.setVisibility(charSequence != null && charSequence.length() != 0 ? View.VISIBLE : View.INVISIBLE);
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    });
    AppCompatImageView clearButton = this.getBinding().clear;
    Intrinsics.checkNotNullExpressionValue(clearButton, "binding.clear");
    // The wrapper receives the clicked view; invoke forwards it and returns Unit as Function1
    // requires.
    ViewUtils.setOnClickAction(clearButton, new Function1() {
      public final void onClearClicked(View it) {
        Intrinsics.checkNotNullParameter(it, "it");
        Editable text = SearchKeywordFragment.this.getBinding().textInputEditText.getText();
        // getText can return null, in which case there is nothing to clear.
        if (text != null) {
          text.clear();
        }

        View clearView = SearchKeywordFragment.this.getBinding().clear;
        Intrinsics.checkNotNullExpressionValue(clearView, "binding.clear");
        // Hides the icon right away after emptying the field.
        clearView.setVisibility(View.INVISIBLE);
      }

      @Override
      public Object invoke(Object clicked) {
        this.onClearClicked((View)clicked);
        return Unit.INSTANCE;
      }
    });
  }

  public SearchKeywordFragment() {
    // screenId starts unset and gets its value in onCreate; analytics is looked up once, on first
    // access.
    this.screenIdDelegate = Delegates.INSTANCE.notNull();
    this.analyticsLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, () -> AndroidKoinScopeExtKt.getKoinScope(this).get(Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), null, null));
  }

  public static final class Companion {
    public final SearchKeywordFragment newInstance() {
      return new SearchKeywordFragment();
    }

    private Companion() {
    }

    public Companion(DefaultConstructorMarker constructorMarker) {
      this();
    }
  }
}
