/*
 * Builds the advice list from five groupie sections, added in a fixed order at construction:
 * health report, meals, recommendations, premium banner, then meals banner. Callers fill the
 * sections later through the add methods. Each section keeps its slot, so the display order
 * follows the constructor's add order, not the order of those calls. The account flags and both
 * listeners are stored once and handed to the items created here, so those items report back
 * through the same listeners.
 */
package advice;

import java.util.List;

import app.obvivio.ui.DividerItem;
import kotlin.jvm.internal.Intrinsics;

import com.xwray.groupie.GroupAdapter;
import com.xwray.groupie.Section;

public final class AdviceRecommendAdapter extends GroupAdapter {
    private final AdviceListener adviceListener;
    private final Section bannerSection;
    private final Section healthReportSection;
    private final boolean isLoggedOut;
    private final boolean isPremium;
    private final boolean isTrial;
    private final Section mealsSection;
    private final Section premiumSection;
    private final Section recommendSection;
    private final RecommendEventListener recommendEventListener;

    public AdviceRecommendAdapter(boolean isPremium, boolean isTrial, boolean isLoggedOut, AdviceListener adviceListener, RecommendEventListener recommendEventListener) {
        Intrinsics.checkNotNullParameter(adviceListener, "adviceListener");
        Intrinsics.checkNotNullParameter(recommendEventListener, "recommendEventListener");
        this.isPremium = isPremium;
        this.isTrial = isTrial;
        this.isLoggedOut = isLoggedOut;
        this.adviceListener = adviceListener;
        this.recommendEventListener = recommendEventListener;
        this.healthReportSection = new Section();
        this.mealsSection = new Section();
        this.recommendSection = new Section();
        this.premiumSection = new Section();
        this.bannerSection = new Section();
        add(this.healthReportSection);
        add(this.mealsSection);
        add(this.recommendSection);
        add(this.premiumSection);
        add(this.bannerSection);
    }

    /**
     * Each call appends another HealthcareTabAdapter to the meals section, so calling it twice
     * shows two.
     */
    public final void addCookingAdvice(int count) {
        this.mealsSection.add(new HealthcareTabAdapter(count, this.isPremium, this.isTrial, this.isLoggedOut, this.adviceListener));
    }

    /**
     * Each call appends a new banner item; tapping it reports onMoreClicked, as MealsBannerItem
     * shows.
     */
    public final void addMealsBanner(String mealsBannerUrl) {
        Intrinsics.checkNotNullParameter(mealsBannerUrl, "mealsBannerUrl");
        this.bannerSection.add(new MealsBannerItem(mealsBannerUrl, this.adviceListener));
    }

    /**
     * The isPremium argument is used for this item instead of the adapter's own isPremium field. A
     * divider follows the report inside the same section.
     */
    public final void addHealthReport(HealthReportItem.HealthReportData adviceData, boolean isPremium) {
        Intrinsics.checkNotNullParameter(adviceData, "adviceData");
        this.healthReportSection.add(new HealthReportItem(adviceData, isPremium, this.adviceListener));
        this.healthReportSection.add(new DividerItem());
    }

    public final void addPremiumBanner(String premiumBannerUrl) {
        Intrinsics.checkNotNullParameter(premiumBannerUrl, "premiumBannerUrl");
        // Premium users do not see the premium banner.
        if (this.isPremium) {
            return;
        }
        this.premiumSection.add(new PremiumBannerItem(premiumBannerUrl, this.adviceListener));
    }

    /**
     * Adds nothing when the keyword list is null or empty, so the divider appears only together
     * with the list. Otherwise the divider is added before the list item.
     */
    public final void addRecommendSection(HealthcareKeywordAdapter.KeywordList data) {
        Intrinsics.checkNotNullParameter(data, "data");
        List<HealthcareKeywordAdapter.KeywordItem> items = data.getItems();
        boolean hasItems = false;
        if (items != null && !items.isEmpty()) {
            hasItems = true;
        }
        if (hasItems) {
            this.recommendSection.add(new DividerItem());
            this.recommendSection.add(new RecommendListItem(data, this.adviceListener, this.recommendEventListener));
        }
    }
}
