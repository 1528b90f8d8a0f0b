package app.callback;

/**
 * A tapped banner hands on its link.
 */
public interface BannerListener {
    void onBannerClicked(String link);
}
