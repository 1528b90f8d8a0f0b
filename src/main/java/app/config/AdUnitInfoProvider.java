package app.config;

import android.content.Context;

import org.koin.core.Koin;
import app.ad2.AdUnitStrings;
import kotlin.Lazy;
import kotlin.LazyKt;
import org.koin.core.component.KoinComponent;
import org.koin.mp.KoinPlatformTools;
import kotlin.jvm.internal.Intrinsics;

import tv.every.delishkitchen.core.model.ad.AdUnitInfoDto;

/**
 * Reads ad unit ids and labels from string resources on every call; nothing is cached. Several
 * single getters read the same resource as the first value of a create method, so changing that
 * resource changes both.
 */
public class AdUnitInfoProvider implements KoinComponent {
    /**
     * The Context is looked up in Koin on first use, not when the provider is built.
     */
    private final Lazy contextLazy = LazyKt.lazy(KoinPlatformTools.INSTANCE.defaultLazyMode(), new ContextLazyInitializer(this, null, null));

    private final Context getContext() {
        return (Context) this.contextLazy.getValue();
    }

    private final String getStringResource(int stringResourceId) {
        String string = getContext().getString(stringResourceId);
        Intrinsics.checkNotNullExpressionValue(string, "applicationContext.getString(stringResourceId)");
        return string;
    }

    public final String getHomeBannerId() {
        return getStringResource(AdUnitStrings.f);
    }

    public final String getHomeBannerLabel() {
        return getStringResource(AdUnitStrings.h0);
    }

    public final String getRankingBannerId() {
        return getStringResource(AdUnitStrings.M);
    }

    public final String getRecipeBannerId() {
        return getStringResource(AdUnitStrings.r);
    }

    public final String getRecipeBannerLabel() {
        return getStringResource(AdUnitStrings.m0);
    }

    public final String getSearchBannerId() {
        return getStringResource(AdUnitStrings.X);
    }

    public final String getSearchBannerLabel() {
        return getStringResource(AdUnitStrings.s0);
    }

    public final String getTopBannerId() {
        return getStringResource(AdUnitStrings.V);
    }

    /**
     * All six values are passed, so no parameter is left to its default.
     */
    public final AdUnitInfoDto createHomeAdUnitInfo() {
        return new AdUnitInfoDto(getStringResource(AdUnitStrings.f), getStringResource(AdUnitStrings.e), getStringResource(AdUnitStrings.d), getStringResource(AdUnitStrings.a), getStringResource(AdUnitStrings.c), getStringResource(AdUnitStrings.b));
    }

    public final AdUnitInfoDto createInlineAdUnitInfo() {
        // The trailing 60 marks which parameters keep their defaults: 60 = 4+8+16+32, so the third
        // to sixth take defaults and the nulls passed there are not used.
        return new AdUnitInfoDto(getStringResource(AdUnitStrings.H), getStringResource(AdUnitStrings.G), null, null, null, null);
    }

    public final AdUnitInfoDto createRecipeAdUnitInfo() {
        // Mask 16 sets only the fifth bit, so only the fifth parameter, the null here, takes its
        // default.
        return new AdUnitInfoDto(getStringResource(AdUnitStrings.k), getStringResource(AdUnitStrings.j), getStringResource(AdUnitStrings.i), getStringResource(AdUnitStrings.g), null, getStringResource(AdUnitStrings.h));
    }

    public final AdUnitInfoDto createDetailAdUnitInfo() {
        return new AdUnitInfoDto(getStringResource(AdUnitStrings.F), getStringResource(AdUnitStrings.E), null, null, null, null);
    }

    public final AdUnitInfoDto createTopAdUnitInfo() {
        return new AdUnitInfoDto(getStringResource(AdUnitStrings.m), getStringResource(AdUnitStrings.l), null, null, null, null);
    }

    public final AdUnitInfoDto createCategoryAdUnitInfo() {
        return new AdUnitInfoDto(getStringResource(AdUnitStrings.r), getStringResource(AdUnitStrings.q), getStringResource(AdUnitStrings.p), getStringResource(AdUnitStrings.n), null, getStringResource(AdUnitStrings.o));
    }

    public final AdUnitInfoDto createRankingAdUnitInfo() {
        // Mask 8 sets only the fourth bit, so only the fourth parameter, the null here, takes its
        // default.
        return new AdUnitInfoDto(getStringResource(AdUnitStrings.M), getStringResource(AdUnitStrings.K), getStringResource(AdUnitStrings.L), null, getStringResource(AdUnitStrings.J), getStringResource(AdUnitStrings.I));
    }

    public final AdUnitInfoDto createSearchAdUnitInfo() {
        return new AdUnitInfoDto(getStringResource(AdUnitStrings.w), getStringResource(AdUnitStrings.v), getStringResource(AdUnitStrings.u), getStringResource(AdUnitStrings.s), null, getStringResource(AdUnitStrings.t));
    }

    public final AdUnitInfoDto createMenuAdUnitInfo() {
        return new AdUnitInfoDto(getStringResource(AdUnitStrings.B), getStringResource(AdUnitStrings.A), getStringResource(AdUnitStrings.z), getStringResource(AdUnitStrings.x), null, getStringResource(AdUnitStrings.y));
    }

    public final AdUnitInfoDto createPopupAdUnitInfo() {
        return new AdUnitInfoDto(getStringResource(AdUnitStrings.O), getStringResource(AdUnitStrings.N), null, null, null, null);
    }

    public final AdUnitInfoDto createFooterAdUnitInfo() {
        return new AdUnitInfoDto(getStringResource(AdUnitStrings.D), getStringResource(AdUnitStrings.C), null, null, null, null);
    }

    public final AdUnitInfoDto createVideoAdUnitInfo() {
        return new AdUnitInfoDto(getStringResource(AdUnitStrings.T), getStringResource(AdUnitStrings.S), getStringResource(AdUnitStrings.R), getStringResource(AdUnitStrings.P), null, getStringResource(AdUnitStrings.Q));
    }

    public final AdUnitInfoDto createSplashAdUnitInfo() {
        return new AdUnitInfoDto(getStringResource(AdUnitStrings.V), getStringResource(AdUnitStrings.U), null, null, null, null);
    }

    public final AdUnitInfoDto createNativeAdUnitInfo() {
        return new AdUnitInfoDto(getStringResource(AdUnitStrings.X), getStringResource(AdUnitStrings.W), null, null, null, null);
    }

    public final AdUnitInfoDto createNoticeAdUnitInfo() {
        return new AdUnitInfoDto(getStringResource(AdUnitStrings.c0), getStringResource(AdUnitStrings.b0), getStringResource(AdUnitStrings.a0), getStringResource(AdUnitStrings.Y), null, getStringResource(AdUnitStrings.Z));
    }

    public final AdUnitInfoDto createSidebarAdUnitInfo() {
        return new AdUnitInfoDto(getStringResource(AdUnitStrings.m0), getStringResource(AdUnitStrings.l0), getStringResource(AdUnitStrings.k0), null, getStringResource(AdUnitStrings.j0), getStringResource(AdUnitStrings.i0));
    }

    public final AdUnitInfoDto createBottomAdUnitInfo() {
        return new AdUnitInfoDto(getStringResource(AdUnitStrings.h0), getStringResource(AdUnitStrings.g0), getStringResource(AdUnitStrings.f0), getStringResource(AdUnitStrings.d0), null, getStringResource(AdUnitStrings.e0));
    }

    public final AdUnitInfoDto createLegacyAdUnitInfo() {
        // Like the home info, all six values are given and no mask is passed.
        return new AdUnitInfoDto(getStringResource(AdUnitStrings.s0), getStringResource(AdUnitStrings.r0), getStringResource(AdUnitStrings.q0), getStringResource(AdUnitStrings.n0), getStringResource(AdUnitStrings.p0), getStringResource(AdUnitStrings.o0));
    }

    public final AdUnitInfoDto createOverlayAdUnitInfo() {
        return new AdUnitInfoDto(getStringResource(AdUnitStrings.u0), getStringResource(AdUnitStrings.t0), null, null, null, null);
    }

    @Override
    public Koin getKoin() {
        // Uses the interface's default Koin lookup.
        return KoinComponent.DefaultImpls.getKoin(this);
    }
}
