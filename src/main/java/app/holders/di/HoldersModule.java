package app.holders.di;

import app.ads.presentation.banner.BannerView;
import app.tools.ui.dialogs.manager.holder.Holder;

/** The game screen's holders: its ad banner, made when first shown. */
public class HoldersModule {
    public Holder<BannerView> provideBannerHolder() {
        return new Holder<>(BannerView::new);
    }
}
