/*
 * Renders the cooking reports summary card in a Groupie list: a rating header, a report count, up
 * to three review rows and dividers between them. bind reads everything from the CookingReportsDto
 * given at construction. It decides whether the average rating can be shown and whether any
 * reports exist. It then fills the three included row bindings through bindReport and shows
 * dividers only between filled rows. When reports exist, clicking the card's root tells the
 * QuavoNixListener that more reviews were requested.
 */
package app.recipe.detail;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import app.binding3.QuavoNixBinding2;
import app.binding3.QuavoNixItemBinding;
import app.res.ErrorMessage;
import app.res.LayoutIds;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.xwray.groupie.viewbinding.BindableItem;

import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import tv.every.delishkitchen.core.model.quavonix.QuavoNixDto;
import tv.every.delishkitchen.core.model.quavonix.CookingReportsDto;

public final class CookingReportsDelegate extends BindableItem<QuavoNixBinding2> {
    public static final Companion Companion = new Companion();
    private final CookingReportsDto cookingReports;
    private final QuavoNixListener listener;

    public CookingReportsDelegate(CookingReportsDto cookingReportsDto,
            QuavoNixListener listener) {
        super();
        Intrinsics.checkNotNullParameter(cookingReportsDto, "cookingReportsDto");
        Intrinsics.checkNotNullParameter(listener, "listener");
        cookingReports = cookingReportsDto;
        this.listener = listener;
    }

    /**
     * Target of the root click lambda; it ignores the clicked view and only forwards to the
     * listener.
     */
    private static final void onMoreClick(CookingReportsDelegate this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.listener.onMoreReviewsClick();
    }

    /**
     * A null report hides the whole item.
     */
    private final void bindReport(QuavoNixItemBinding itemBinding,
            QuavoNixDto quavoNixDto) {
        if(quavoNixDto != null) {
            // Set explicitly because a reused row may have been hidden by an earlier bind that had
            // fewer reports.
            itemBinding.getRoot().setVisibility(View.VISIBLE);
            itemBinding.userName.setText(quavoNixDto.getUserProfile().getName());
            itemBinding.rateView.setRate(quavoNixDto.getRate());
            itemBinding.comment.setText(quavoNixDto.getComment());
            // An empty URL counts as no image; the URL is read again below when loading.
            String imageUrl = quavoNixDto.getImageUrl();
            boolean hasImage = false;
            if(imageUrl.length() > 0)
                hasImage = true;
            if(hasImage) {
                itemBinding.imageCard.setVisibility(View.VISIBLE);
                RequestManager requestManager = Glide.with(itemBinding.getRoot().getContext());
                String s = quavoNixDto.getImageUrl();
                RequestBuilder<Drawable> request = requestManager.load(s);
                request.into(itemBinding.image);
            } else {
                itemBinding.imageCard.setVisibility(View.GONE);
                // Clearing the drawable keeps a reused row from holding the previous report's
                // picture behind the hidden card.
                itemBinding.image.setImageDrawable(null);
            }
        } else {
            itemBinding.getRoot().setVisibility(View.GONE);
        }
    }

    @Override
    protected QuavoNixBinding2 initializeViewBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        QuavoNixBinding2 quavoNixBinding2 = QuavoNixBinding2.bind(view);
        Intrinsics.checkNotNullExpressionValue(quavoNixBinding2, "bind(view)");
        return quavoNixBinding2;
    }

    @Override
    public void bind(QuavoNixBinding2 viewBinding, int position) {
        Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
        Context context = viewBinding.getRoot().getContext();
        // The average is shown only from three reports up. Below that, the stars are set to 0, the
        // caption says no average is available and the title is shown instead. For example, a
        // count of 2 gives stars 0 and a visible title.
        boolean isRateVisible = cookingReports.getTotalReportCount() >= 3;
        List reportList = cookingReports.getList();
        // A null or empty list hides both the top and bottom layouts and disables the root click
        // further down.
        boolean isListVisible = reportList != null && !reportList.isEmpty();
        viewBinding.rateView.setRate(isRateVisible?cookingReports.getStar():0.0F);
        View bottomLayout = viewBinding.bottomLayout;
        int visibility = isListVisible?View.VISIBLE:View.GONE;
        bottomLayout.setVisibility(visibility);
        String rateText = isRateVisible?(context.getResources().getString(ErrorMessage.rateAverage, new Object[] {
            Float.valueOf(cookingReports.getRateAverage())
        })):(context.getResources().getString(ErrorMessage.rateAverageUnavailable));
        viewBinding.caption.setText(rateText);
        // The count line is always filled, even when the average is hidden.
        viewBinding.valueText.setText(context.getResources().getString(
                ErrorMessage.reportCount, new Object[] {Integer.valueOf(cookingReports.getTotalReportCount())}));
        viewBinding.title.setVisibility(isRateVisible?View.GONE:View.VISIBLE);
        viewBinding.topLayout.setVisibility(isListVisible?View.VISIBLE:View.GONE);
        // The three included rows are filled in order from the first three reports.
        List reportBindingList = CollectionsKt.listOf(new QuavoNixItemBinding[] {viewBinding
            .firstInclude, viewBinding.secondInclude, viewBinding.thirdInclude});
        int index = 0;
        Iterator iterator = reportBindingList.iterator();
        while(true) {
            if(iterator.hasNext()) {
                Object item = iterator.next();
                // index is incremented before use, so index - 1 is the zero-based position: the
                // first row gets report 0 and the third gets report 2. throwIndexOverflow runs
                // only if index has wrapped negative.
                if(index >= 0)
                    index++;
                else
                    CollectionsKt.throwIndexOverflow();
                QuavoNixItemBinding quavoNixItemView = (QuavoNixItemBinding)item;
                Intrinsics.checkNotNullExpressionValue(quavoNixItemView, "quavoNixItemView");
                List reports = cookingReports.getList();
                QuavoNixDto quavoNixDto;
                if(reports != null) {
                    // getOrNull returns null past the end, so with two reports the third row
                    // receives null and is hidden.
                    quavoNixDto = (QuavoNixDto)CollectionsKt.getOrNull(
                            reports, index - 1);
                } else
                    quavoNixDto = null;
                bindReport(quavoNixItemView, quavoNixDto);
                continue;
            }
            List viewList = CollectionsKt.listOf(new View[] {viewBinding.firstView,
                    viewBinding.secondView, viewBinding.thirdView});
            reportList = cookingReports.getList();
            // A null list is treated as empty, so the views are hidden and click handling below is
            // cleared.
            if(reportList == null)
                reportList = CollectionsKt.emptyList();
            // A divider is shown only when its position is below the last report index. With three
            // reports lastIndex is 2, so the first two dividers are VISIBLE (0) and the third is
            // GONE (8). With one report, or an empty list, lastIndex is 0 or -1 and all are
            // hidden.
            int lastIndex = reportList.size() - 1;
            int viewIndex = 0;
            iterator = viewList.iterator();
            while(iterator.hasNext()) {
                Object viewItem = iterator.next();
                if(viewIndex < 0)
                    CollectionsKt.throwIndexOverflow();
                View view = (View)viewItem;
                view.setVisibility(viewIndex < lastIndex?0:8);
                viewIndex++;
            }
            if(isListVisible) {
                final CookingReportsDelegate delegate = this;
                // The lambda captures this item, so a click reaches this item's own listener.
                viewBinding.getRoot().setOnClickListener(it -> CookingReportsDelegate.onMoreClick(delegate, it));
            } else {
                // setOnClickListener makes a view clickable even when given null, so clickable is
                // switched off afterwards to keep a reused root from responding to taps.
                viewBinding.getRoot().setOnClickListener(null);
                viewBinding.getRoot().setClickable(false);
            }
            return;
        }
    }

    @Override
    public int getLayout() {
        // Groupie inflates this layout and passes its root to initializeViewBinding.
        return LayoutIds.quavoNix;
    }

    /**
     * Has no members and only a private constructor, so the Companion field is its single
     * instance.
     */
    public static final class Companion {
        private Companion() {
        }
    }
}
