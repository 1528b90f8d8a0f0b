/*
 * Shows one flyer page as a zoomable image inside the viewer's pager. The flyer comes from the
 * arguments written by newInstance and is read lazily, and an AnalyticsTracker, a CommonPrefs and
 * a FlyerViewModel are also resolved lazily through Koin. onViewCreated hands the flyer to the
 * view model and loads the large image, and onResume reports the shop each time the page resumes.
 * Taps and zoom changes are posted on the shared EventRelay bus for the enclosing viewer to react
 * to.
 */
package flyer;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.binding.FlyerImageViewerBinding;
import app.config.BaseFragment;
import app.event.EventRelay;
import app.event.FloatBusEvent;
import app.event.FlyerViewerEvent;
import app.history2.CommonPrefs;
import app.logging.AnalyticsTracker;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import org.koin.core.qualifier.Qualifier;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import tv.every.delishkitchen.core.model.flyer.FlyerDto;

public final class FlyerImageFragment extends BaseFragment {

    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    /**
     * Set in onCreateView and cleared in onDestroyView, so getBinding throws a
     * NullPointerException outside that window.
     */
    private FlyerImageViewerBinding binding;
    private final Lazy data$delegate;
    private final Lazy shopRepository$delegate;
    private final Lazy eventTracker$delegate;

    /**
     * Built with LazyThreadSafetyMode.NONE, so it takes no lock and must be reached from one
     * thread, here the main thread through lifecycle callbacks.
     */
    private final Lazy viewModel$delegate;

    public FlyerImageFragment() {
        Function0 dataProvider = new DataProvider();
        this.data$delegate = LazyKt.lazy(dataProvider);
        Lazy delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ShopRepositoryLazy(this, (Qualifier) null, (Function0) null));
        this.shopRepository$delegate = delegate;

        delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new EventTrackerLazy(this, (Qualifier) null, (Function0) null));
        this.eventTracker$delegate = delegate;

        // The owner producer returns this fragment, so the view model lives in this page's own
        // store rather than one shared by the pager's pages.
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        ViewModelLazy viewModelProvider = new ViewModelLazy(this, (Qualifier) null, fragmentProvider, (Function0) null, (Function0) null);
        this.viewModel$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, viewModelProvider);
    }

    private final FlyerImageViewerBinding getBinding() {
        FlyerImageViewerBinding current = this.binding;
        Intrinsics.checkNotNull(current);
        return current;
    }

    private final CommonPrefs getEventTracker() {
        return (CommonPrefs) this.eventTracker$delegate.getValue();
    }

    private final FlyerDto getData() {
        return (FlyerDto) this.data$delegate.getValue();
    }

    private final AnalyticsTracker getShopRepository() {
        return (AnalyticsTracker) this.shopRepository$delegate.getValue();
    }

    private final FlyerViewModel getViewModel() {
        return (FlyerViewModel) this.viewModel$delegate.getValue();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        this.binding = FlyerImageViewerBinding.inflate(this.getLayoutInflater());
        return this.getBinding().getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    @Override
    public void onResume() {
        // With the pager adapter's resume-only-current behavior, this runs each time this page
        // becomes the visible one, so the shop report and log are sent per page view, not per page
        // creation.
        super.onResume();
        this.getShopRepository().reportFlyerShop(this.getData().getFlyerShop());
        this.getViewModel().sendShufooLog();
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Runs on every view creation, so a recreated view gives the view model the flyer and the
        // resolved CommonPrefs again.
        this.getViewModel().setFlyerData(this.getData(), this.getEventTracker());
        // Caps zoom at a scale of 10.
        this.getBinding().flyerImage.setMaximumScale(10.0F);
        com.bumptech.glide.Glide.with(this).load(this.getData().getLargeImageUrl()).into(this.getBinding().flyerImage);
        this.getBinding().flyerImage.setOnPhotoTapListener((imageView, x, y) -> this.onPhotoTap(imageView, x, y));
        FlyerImageFragment fragment = this;
        // The listener reports the view's absolute scale, not the per-gesture scaleFactor. For
        // example, zooming to 3.0 posts 3.0, which the viewer treats as zoomed in and hides its
        // slider.
        this.getBinding().flyerImage.setOnScaleChangeListener((scaleFactor, focusX, focusY) -> this.onPhotoScale(fragment, scaleFactor, focusX, focusY));
    }

    /**
     * Ignores the tap position, and every tap posts the same FLYER_IMAGE_CLICK event.
     */
    private static final void onPhotoTap(ImageView view, float x, float y) {
        EventRelay.INSTANCE.getBus().post(new FlyerViewerEvent("FLYER_IMAGE_CLICK"));
    }

    private static final void onPhotoScale(FlyerImageFragment fragment, float scaleFactor, float focusX, float focusY) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        EventRelay.INSTANCE.getBus().post(new FloatBusEvent("FLYER_IMAGE_PINCH", fragment.getBinding().flyerImage.getScale()));
    }

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Stores the flyer under the key DataProvider reads, so getData only works on fragments
         * built here.
         */
        public final FlyerImageFragment newInstance(FlyerDto data) {
            Intrinsics.checkNotNullParameter(data, "data");
            FlyerImageFragment fragment = new FlyerImageFragment();
            Bundle args = new Bundle();
            args.putParcelable("ARG_DATA", data);
            fragment.setArguments(args);
            return fragment;
        }
    }

    final class DataProvider extends Lambda<FlyerDto> implements Function0<FlyerDto> {

        DataProvider() {
            super(0);
        }

        @Override
        public final FlyerDto invoke() {
            // requireArguments throws if no arguments were set, and checkNotNull throws if the key
            // is missing.
            Parcelable parcelable = requireArguments().getParcelable(("ARG_DATA"));
            Intrinsics.checkNotNull(parcelable);
            return (FlyerDto) parcelable;
        }
    }
}
