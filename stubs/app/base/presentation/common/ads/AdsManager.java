package app.base.presentation.common.ads;

import android.view.View;
import android.view.ViewGroup;

import app.ads.presentation.banner.BannerView;
import app.tools.ui.dialogs.manager.holder.Holder;

/** Stand-in for the game screen's ad manager (an ad service, not available here): it shows no ad. */
public class AdsManager {
    public void init(String adsConfig, View root) {
    }

    public void showBanner(Boolean shown, ViewGroup container, View root, Holder<BannerView> bannerHolder) {
    }

    public void release(ViewGroup container) {
    }
}
