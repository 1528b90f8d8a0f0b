/*
 * Keeps the onboarding next button's label in step with the pager; only page selection is handled,
 * and the scroll callbacks do nothing.
 */
package tv.every.delishkitchen.ui.top.premium;

import androidx.viewpager.widget.ViewPager;

import app.binding.ActivityPremiumOnboardingBinding;

import tv.every.delishkitchen.R;

public final class OnboardingPageChangeListener implements ViewPager.OnPageChangeListener {
    final ActivityPremiumOnboardingBinding binding;
    final PremiumOnboardingActivity activity;
    final PremiumOnboardingActivity.OnboardingPagerAdapter adapter;

    OnboardingPageChangeListener(ActivityPremiumOnboardingBinding binding, PremiumOnboardingActivity activity, PremiumOnboardingActivity.OnboardingPagerAdapter adapter) {
        this.binding = binding;
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // With three pages, position 0 shows the start label, 1 the next label and 2 the confirm
        // label; with a single page the start label wins because position 0 is tested first.
        binding.nextButton.setText(activity.getString(position == 0 ? R.string.premium_onboarding_button_text_start : (position == adapter.getCount() - 1 ? R.string.premium_onboarding_button_text_confirm : R.string.premium_onboarding_button_text_next)));
    }
}
