/*
 * Full-screen flyer viewer that takes a flyer list, a start index and a top flag from its launch
 * intent and hands them to the viewer fragment. createIntent writes the three extras, and three
 * lazy loaders read them back on first access, so each extra is parsed at most once per instance.
 * While resumed, the activity listens on the shared bus and finishes when a close event arrives.
 * The slider's close icon posts that event.
 */
package tv.every.delishkitchen.ui.flyer.viewer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import kotlin.Lazy;
import kotlin.LazyKt;

import java.util.ArrayList;
import java.util.List;

import app.event.EventRelay;
import app.event.FlyerViewerEvent;

import com.squareup.otto.Subscribe;

import kotlin.jvm.functions.Function0;

import navigation.ActivityNavigator;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import tv.every.delishkitchen.R;
import tv.every.delishkitchen.core.model.flyer.FlyerDto;

import app.config.BaseActivity;

import flyer.FlyerViewerFragment;

public final class FlyerViewerActivity extends BaseActivity {

  public static final Companion companion = new Companion(null);
  /**
   * These delegates are built with the activity but only evaluated when first read, which happens
   * in onCreate after the intent is available.
   */
  private final Lazy dataSet$delegate = LazyKt.lazy(new DataSetLoader());
  private final Lazy index$delegate = LazyKt.lazy(new IndexLoader());
  private final Lazy isTop$delegate = LazyKt.lazy(new IsTopLoader());

  public static final class Companion {
    private Companion() {
    }

    public Companion(DefaultConstructorMarker defaultConstructorMarker) {
      this();
    }

    /**
     * The list is copied into an ArrayList because putParcelableArrayListExtra only accepts that
     * type. Its elements therefore have to be Parcelable.
     */
    public final Intent createIntent(Context context, List<FlyerDto> dataSet, int index, boolean isTop) {
      Intent intent = new Intent(context, FlyerViewerActivity.class);
      intent.putParcelableArrayListExtra("DATASET_EXTRA", new ArrayList<>(dataSet));
      intent.putExtra("INDEX_EXTRA", index);
      intent.putExtra("ISTOP_EXTRA", isTop);
      return intent;
    }
  }

  private final ArrayList<FlyerDto> getDataSet() {
    // Unchecked cast of the lazily loaded list. The first call runs DataSetLoader.
    return (ArrayList) this.dataSet$delegate.getValue();
  }

  private final int getIndex() {
    return ((Number) this.index$delegate.getValue()).intValue();
  }

  private final boolean isTop() {
    return ((Boolean) this.isTop$delegate.getValue()).booleanValue();
  }

  final class DataSetLoader extends Lambda<ArrayList<FlyerDto>> implements Function0<ArrayList<FlyerDto>> {
    DataSetLoader() {
      super(0);
    }

    @Override
    public final ArrayList<FlyerDto> invoke() {
      ArrayList<FlyerDto> parcelableArrayListExtra = FlyerViewerActivity.this.getIntent().getParcelableArrayListExtra("DATASET_EXTRA");
      // Throws if the intent has no list extra, so this activity has to be started with an intent
      // that carries DATASET_EXTRA, as createIntent does.
      Intrinsics.checkNotNull(parcelableArrayListExtra);
      return parcelableArrayListExtra;
    }
  }

  final class IndexLoader extends Lambda<Integer> implements Function0<Integer> {
    IndexLoader() {
      super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Integer invoke() {
      // A missing index extra falls back to 0, which opens the first flyer.
      return Integer.valueOf(FlyerViewerActivity.this.getIntent().getIntExtra("INDEX_EXTRA", 0));
    }
  }

  final class IsTopLoader extends Lambda<Boolean> implements Function0<Boolean> {
    IsTopLoader() {
      super(0);
    }

    @Override
    public final Boolean invoke() {
      // A missing flag extra counts as true, so the screen is then treated as opened from the top
      // list.
      return Boolean.valueOf(FlyerViewerActivity.this.getIntent().getBooleanExtra("ISTOP_EXTRA", true));
    }
  }

  @Override
  protected void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    View decorView = getWindow().getDecorView();
    // SYSTEM_UI_FLAG_LAYOUT_STABLE | SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    decorView.setSystemUiVisibility(1280);
    // FLAG_FULLSCREEN
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    // Window flags are applied before the layout is set, so the content is laid out full screen
    // from the start.
    setContentView(R.layout.activity_flyer_viewer);
    FlyerViewerFragment.Companion companion2 = FlyerViewerFragment.Companion;
    ArrayList<FlyerDto> dataSet = getDataSet();
    // Reading getDataSet, getIndex and isTop here triggers all three lazy loaders on first
    // creation.
    ActivityNavigator.replaceFragment(this, R.id.containerLayout, companion2.newInstance(dataSet, getIndex(), isTop()));
  }

  @Override
  protected void onPause() {
    super.onPause();
    EventRelay.INSTANCE.getBus().unregister(this);
  }

  @Override
  protected void onResume() {
    super.onResume();
    EventRelay.INSTANCE.getBus().register(this);
  }

  @Subscribe
  public final void subscribeClose(FlyerViewerEvent flyerViewerEvent) {
    // Only the close type finishes the screen. Other FlyerViewerEvent types, such as the to-shop
    // event, are ignored here.
    if (Intrinsics.areEqual(flyerViewerEvent.getType(), "FLYER_VIEWER_CLOSE")) {
      finish();
    }
  }
}
