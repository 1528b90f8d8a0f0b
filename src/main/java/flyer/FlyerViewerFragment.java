/*
 * Hosts the flyer viewer: a ViewPager of FlyerImageFragment pages and a FlyerViewerCustomSlider
 * built from the same flyer list. The list, starting index and isTop flag come from arguments
 * written by newInstance and are read lazily on first use. Pages and thumbnails reach this
 * fragment through the EventRelay bus, which it listens to only between onResume and onPause. The
 * handlers toggle the slider on tap and pinch, move the pager on thumbnail clicks, and open the
 * shop screen for the current page.
 */
package flyer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import app.binding.FragmentFlyerViewerBinding;
import app.config.BaseFragment;
import app.event.EventRelay;
import app.event.FloatBusEvent;
import app.event.FlyerViewerEvent;
import app.event.IntBusEvent;

import kotlin.Lazy;
import kotlin.LazyKt;

import java.util.ArrayList;

import com.squareup.otto.Subscribe;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import tv.every.delishkitchen.core.model.flyer.FlyerDto;
import tv.every.delishkitchen.core.model.flyer.FlyerShopDto;
import tv.every.delishkitchen.ui.flyer.top.FlyerTopActivity;
import tv.every.delishkitchen.ui.flyer.viewer.FlyerViewerCustomSlider;

public final class FlyerViewerFragment extends BaseFragment {

    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    /**
     * Valid only between onCreateView and onDestroyView. The bus handlers use it only while
     * registered, which falls inside that window.
     */
    private FragmentFlyerViewerBinding binding;
    private final Lazy dataSet$delegate;
    private final Lazy index$delegate;
    private final Lazy isTop$delegate;

    /**
     * These lazies use the default synchronized mode and read arguments on first access, so none
     * may be touched before newInstance has set the arguments.
     */
    public FlyerViewerFragment() {
        this.dataSet$delegate = LazyKt.lazy(new DataSetProvider());
        this.index$delegate = LazyKt.lazy(new IndexProvider());
        this.isTop$delegate = LazyKt.lazy(new IsTopProvider());
    }

    private final FragmentFlyerViewerBinding getBinding() {
        FragmentFlyerViewerBinding current = this.binding;
        Intrinsics.checkNotNull(current);
        return current;
    }

    private final ArrayList getDataSet() {
        return (ArrayList) this.dataSet$delegate.getValue();
    }

    private final int getIndex() {
        return ((Number) this.index$delegate.getValue()).intValue();
    }

    private final boolean getIsTop() {
        return (boolean) this.isTop$delegate.getValue();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        this.binding = FragmentFlyerViewerBinding.inflate(this.getLayoutInflater());
        return this.getBinding().getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the registration in onResume, which keeps the two calls balanced and stops
        // delivery once the fragment is paused.
        EventRelay.INSTANCE.getBus().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        EventRelay.INSTANCE.getBus().register(this);
    }

    /**
     * Receives every FlyerViewerEvent, as subscribeToShop does, so each handler filters by type
     * and ignores the rest.
     */
    @Subscribe
    public final void subscribeClickImage(FlyerViewerEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        if (!Intrinsics.areEqual(event.getType(), "FLYER_IMAGE_CLICK")) {
            return;
        }

        FlyerViewerCustomSlider slider = this.getBinding().customSlider;
        Intrinsics.checkNotNullExpressionValue(slider, "binding.customSlider");
        // Kotlin default-argument call: the flag is replaced by the parameter's default value
        FlyerViewerCustomSlider.setSliderVisible$default(slider, false, 1, null);
    }

    @Subscribe
    public final void subscribeClickThumbnail(IntBusEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        if (!Intrinsics.areEqual(event.getType(), "FLYER_VIEWER_THUMBNAIL_CLICK")) {
            return;
        }

        // The event value is the thumbnail's adapter position, used directly as the page index
        // with smooth scrolling.
        this.getBinding().viewPager.setCurrentItem(event.getValue(), true);
    }

    @Subscribe
    public final void subscribePinchImage(FloatBusEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        if (!Intrinsics.areEqual(event.getType(), "FLYER_IMAGE_PINCH")) {
            return;
        }

        // A scale at or below 1.0 means not zoomed in, so the slider is shown. For example, a
        // pinch to 2.5 hides it, and going back to 1.0 shows it again.
        if (event.getValue() <= 1.0F) {
            this.getBinding().customSlider.setSliderVisible(true);
        } else {
            this.getBinding().customSlider.setSliderVisible(false);
        }
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        this.getBinding().customSlider.setImageVisible(this.getIsTop());
        FlyerViewerCustomSlider slider = this.getBinding().customSlider;
        ArrayList dataSet = this.getDataSet();
        Intrinsics.checkNotNullExpressionValue(dataSet, "dataSet");
        slider.setItems(dataSet, this.getIsTop());
        ViewPager pager = this.getBinding().viewPager;
        Context context = this.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        FragmentManager manager = this.getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(manager, "childFragmentManager");
        ArrayList adapterData = this.getDataSet();
        Intrinsics.checkNotNullExpressionValue(adapterData, "dataSet");
        // Uses the child fragment manager so the page fragments belong to this fragment and are
        // restored with it.
        pager.setAdapter(new FlyerPagerAdapter(context, manager, adapterData));
        // A limit equal to the list size keeps pages alive instead of destroying them as the user
        // swipes.
        pager.setOffscreenPageLimit(this.getDataSet().size());
        // The slider receives page changes from the pager, which keeps it in step as the user
        // swipes.
        pager.addOnPageChangeListener(this.getBinding().customSlider);
        // The adapter is set above first, so the starting index has pages to land on. The slider
        // is then given the index directly.
        pager.setCurrentItem(this.getIndex());
        this.getBinding().customSlider.setInformation(this.getIndex());
    }

    @Subscribe
    public final void subscribeToShop(FlyerViewerEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        if (!Intrinsics.areEqual(event.getType(), "FLYER_TO_SHOP_DETAIL")) {
            return;
        }

        // Returns without navigating when the fragment is detached from its activity.
        FragmentActivity activity = this.getActivity();
        if (activity == null) {
            return;
        }

        // Uses the pager's current item as an index into the same list the adapter was built from,
        // so it picks the flyer on screen.
        FlyerShopDto flyerShop = ((FlyerDto) this.getDataSet().get(this.getBinding().viewPager.getCurrentItem())).getFlyerShop();
        Intent intent = FlyerTopActivity.Companion.createIntent(activity, flyerShop);
        // With NEW_TASK, CLEAR_TOP finishes any activities above an existing FlyerTopActivity in
        // the task and brings that one forward.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.startActivity(intent);
    }

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Writes the three keys that DataSetProvider, IndexProvider and IsTopProvider read.
         */
        public final FlyerViewerFragment newInstance(ArrayList dataSet, int index, boolean isTop) {
            Intrinsics.checkNotNullParameter(dataSet, "dataSet");
            FlyerViewerFragment fragment = new FlyerViewerFragment();
            Bundle args = new Bundle();
            args.putParcelableArrayList("DATASET_ARG", dataSet);
            args.putInt("INDEX_ARG", index);
            args.putBoolean("ISTOP_ARG", isTop);
            fragment.setArguments(args);
            return fragment;
        }
    }

    final class DataSetProvider extends Lambda<ArrayList<FlyerDto>> implements Function0<ArrayList<FlyerDto>> {

        DataSetProvider() {
            super(0);
        }

        @Override
        public final ArrayList<FlyerDto> invoke() {
            ArrayList list = requireArguments().getParcelableArrayList(("DATASET_ARG"));
            // Throws if the list argument is missing.
            Intrinsics.checkNotNull(list);
            return list;
        }
    }

    final class IndexProvider extends Lambda<Integer> implements Function0<Integer> {

        IndexProvider() {
            super(0);
        }

        @Override
        public final Integer invoke() {
            // getInt returns 0 when the key is missing, which opens the first page.
            return requireArguments().getInt(("INDEX_ARG"));
        }
    }

    final class IsTopProvider extends Lambda<Boolean> implements Function0<Boolean> {

        IsTopProvider() {
            super(0);
        }

        @Override
        public final Boolean invoke() {
            // getBoolean returns false when the key is missing.
            return requireArguments().getBoolean(("ISTOP_ARG"));
        }
    }
}
