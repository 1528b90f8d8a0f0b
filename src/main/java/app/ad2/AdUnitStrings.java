package app.ad2;


/**
 * The string resources that name each ad unit: its name, id and the slot ids of the other
 * networks, read by AdUnitInfoProvider.
 */
public final class AdUnitStrings {
    public static final int A = tv.every.delishkitchen.R.string.ad_menu_unit_id;
    public static final int B = tv.every.delishkitchen.R.string.ad_menu_unit_name;
    public static final int C = tv.every.delishkitchen.R.string.ad_footer_unit_id;
    public static final int D = tv.every.delishkitchen.R.string.ad_footer_unit_name;
    public static final int E = tv.every.delishkitchen.R.string.ad_detail_unit_id;
    public static final int F = tv.every.delishkitchen.R.string.ad_detail_unit_name;
    public static final int G = tv.every.delishkitchen.R.string.ad_inline_unit_id;
    public static final int H = tv.every.delishkitchen.R.string.ad_inline_unit_name;
    public static final int I = tv.every.delishkitchen.R.string.ad_ranking_five_banner_slot_id;
    public static final int J = tv.every.delishkitchen.R.string.ad_ranking_five_native_slot_id;
    public static final int K = tv.every.delishkitchen.R.string.ad_ranking_unit_id;
    public static final int L = tv.every.delishkitchen.R.string.ad_ranking_pangle_placement_id;
    public static final int M = tv.every.delishkitchen.R.string.ad_ranking_unit_name;
    public static final int N = tv.every.delishkitchen.R.string.ad_popup_unit_id;
    public static final int O = tv.every.delishkitchen.R.string.ad_popup_unit_name;
    public static final int P = tv.every.delishkitchen.R.string.ad_video_asp_slot_id;
    public static final int Q = tv.every.delishkitchen.R.string.ad_video_five_banner_slot_id;
    public static final int R = tv.every.delishkitchen.R.string.ad_video_pangle_placement_id;
    public static final int S = tv.every.delishkitchen.R.string.ad_video_unit_id;
    public static final int T = tv.every.delishkitchen.R.string.ad_video_unit_name;
    public static final int U = tv.every.delishkitchen.R.string.ad_splash_unit_id;
    public static final int V = tv.every.delishkitchen.R.string.ad_splash_unit_name;
    public static final int W = tv.every.delishkitchen.R.string.ad_native_unit_id;
    public static final int X = tv.every.delishkitchen.R.string.ad_native_unit_name;
    public static final int Y = tv.every.delishkitchen.R.string.ad_notice_asp_slot_id;
    public static final int Z = tv.every.delishkitchen.R.string.ad_notice_five_banner_slot_id;
    public static final int a = tv.every.delishkitchen.R.string.ad_home_asp_slot_id;
    public static final int b = tv.every.delishkitchen.R.string.ad_home_five_banner_slot_id;
    public static final int c = tv.every.delishkitchen.R.string.ad_home_five_native_slot_id;
    public static final int d = tv.every.delishkitchen.R.string.ad_home_pangle_placement_id;
    public static final int e = tv.every.delishkitchen.R.string.ad_home_unit_id;
    public static final int f = tv.every.delishkitchen.R.string.ad_home_unit_name;
    public static final int g = tv.every.delishkitchen.R.string.ad_recipe_asp_slot_id;
    public static final int h = tv.every.delishkitchen.R.string.ad_recipe_five_banner_slot_id;
    public static final int i = tv.every.delishkitchen.R.string.ad_recipe_pangle_placement_id;
    public static final int j = tv.every.delishkitchen.R.string.ad_recipe_unit_id;
    public static final int k = tv.every.delishkitchen.R.string.ad_recipe_unit_name;
    public static final int l = tv.every.delishkitchen.R.string.ad_top_unit_id;
    public static final int m = tv.every.delishkitchen.R.string.ad_top_unit_name;
    public static final int n = tv.every.delishkitchen.R.string.ad_category_asp_slot_id;
    public static final int o = tv.every.delishkitchen.R.string.ad_category_five_banner_slot_id;
    public static final int p = tv.every.delishkitchen.R.string.ad_category_pangle_placement_id;
    public static final int q = tv.every.delishkitchen.R.string.ad_category_unit_id;
    public static final int r = tv.every.delishkitchen.R.string.ad_category_unit_name;
    public static final int s = tv.every.delishkitchen.R.string.ad_search_asp_slot_id;
    public static final int t = tv.every.delishkitchen.R.string.ad_search_five_banner_slot_id;
    public static final int u = tv.every.delishkitchen.R.string.ad_search_pangle_placement_id;
    public static final int v = tv.every.delishkitchen.R.string.ad_search_unit_id;
    public static final int w = tv.every.delishkitchen.R.string.ad_search_unit_name;
    public static final int x = tv.every.delishkitchen.R.string.ad_menu_asp_slot_id;
    public static final int y = tv.every.delishkitchen.R.string.ad_menu_five_banner_slot_id;
    public static final int z = tv.every.delishkitchen.R.string.ad_menu_pangle_placement_id;
    public static final int a0 = tv.every.delishkitchen.R.string.ad_notice_pangle_placement_id;
    public static final int b0 = tv.every.delishkitchen.R.string.ad_notice_unit_id;
    public static final int c0 = tv.every.delishkitchen.R.string.ad_notice_unit_name;
    public static final int d0 = tv.every.delishkitchen.R.string.ad_bottom_asp_slot_id;
    public static final int e0 = tv.every.delishkitchen.R.string.ad_bottom_five_banner_slot_id;
    public static final int f0 = tv.every.delishkitchen.R.string.ad_bottom_pangle_placement_id;
    public static final int g0 = tv.every.delishkitchen.R.string.ad_bottom_unit_id;
    public static final int h0 = tv.every.delishkitchen.R.string.ad_bottom_unit_name;
    public static final int i0 = tv.every.delishkitchen.R.string.ad_sidebar_five_banner_slot_id;
    public static final int j0 = tv.every.delishkitchen.R.string.ad_sidebar_five_native_slot_id;
    public static final int k0 = tv.every.delishkitchen.R.string.ad_sidebar_pangle_placement_id;
    public static final int l0 = tv.every.delishkitchen.R.string.ad_sidebar_unit_id;
    public static final int m0 = tv.every.delishkitchen.R.string.ad_sidebar_unit_name;
    public static final int n0 = tv.every.delishkitchen.R.string.ad_legacy_asp_slot_id;
    public static final int o0 = tv.every.delishkitchen.R.string.ad_legacy_five_banner_slot_id;
    public static final int p0 = tv.every.delishkitchen.R.string.ad_legacy_five_native_slot_id;
    public static final int q0 = tv.every.delishkitchen.R.string.ad_legacy_pangle_placement_id;
    public static final int r0 = tv.every.delishkitchen.R.string.ad_legacy_unit_id;
    public static final int s0 = tv.every.delishkitchen.R.string.ad_legacy_unit_name;
    public static final int t0 = tv.every.delishkitchen.R.string.ad_overlay_unit_id;
    public static final int u0 = tv.every.delishkitchen.R.string.ad_overlay_unit_name;

    private AdUnitStrings() {
    }
}
