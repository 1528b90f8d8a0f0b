/*
 * Callback that an inquiry row calls when it is tapped.
 */
package app.recipe6;

public interface InquiryListener {
    void onInquiryClick();
}
