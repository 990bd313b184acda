package app.ads.presentation.banner;

/** Stand-in for the ad network's banner (an ad service, not available here): it holds no ad. */
public class BannerView {
}
