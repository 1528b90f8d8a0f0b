/*
 * Callbacks that advice items use for selection, visibility and banner taps.
 */
package advice;

public interface AdviceListener {
    void onAdviceSelected(int position);

    void onItemHidden(int position);

    void onItemShown(int position);

    void onMoreClicked();

    void onPremiumClicked();
}
