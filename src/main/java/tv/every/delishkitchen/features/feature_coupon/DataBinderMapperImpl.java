/*
 * Maps the feature package's data-binding layouts to their binding classes for the androidx
 * data-binding runtime. Two static tables are built once. One turns an R.layout id into a dense
 * local number from 1 to 81. The other, held in a nested holder class, turns a root-view tag
 * string back into an R.layout id. getDataBinder uses the first table to pick a switch case, then
 * checks the view's tag against the one accepted string before it constructs the binding;
 * getLayoutId does the reverse lookup. collectDependencies returns four further mappers, and a
 * null result marks a layout this mapper does not own.
 */
package tv.every.delishkitchen.features.feature_coupon;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import tv.every.delishkitchen.features.feature_coupon.databinding.ActivityCameraCheckBinding;
import tv.every.delishkitchen.features.feature_coupon.databinding.ActivityCityListBinding;
import tv.every.delishkitchen.features.feature_coupon.databinding.ActivityCouponListBinding;
import tv.every.delishkitchen.features.feature_coupon.databinding.ActivityCouponMapBinding;
import tv.every.delishkitchen.features.feature_coupon.databinding.ActivityCouponTopBinding;
import tv.every.delishkitchen.features.feature_coupon.databinding.ActivityCouponTutorialBinding;
import tv.every.delishkitchen.features.feature_coupon.databinding.ActivityMyCouponBinding;
import tv.every.delishkitchen.features.feature_coupon.databinding.ActivityMyStoreListBinding;
import tv.every.delishkitchen.features.feature_coupon.databinding.ActivityOfferDetailBinding;
import tv.every.delishkitchen.features.feature_coupon.databinding.ActivityPrefectureListBinding;
import tv.every.delishkitchen.features.feature_coupon.databinding.ActivityRetailersListBinding;
import tv.every.delishkitchen.features.feature_coupon.databinding.ActivitySelectCouponBinding;
import tv.every.delishkitchen.features.feature_coupon.databinding.ActivityShootReceiptBinding;
import tv.every.delishkitchen.features.feature_coupon.databinding.ActivityStoreListBinding;
import tv.every.delishkitchen.features.feature_coupon.databinding.FragmentCameraBinding;
import tv.every.delishkitchen.features.feature_coupon.databinding.FragmentCameraCheckBinding;
import tv.every.delishkitchen.features.feature_coupon.databinding.FragmentCityListBinding;
import tv.every.delishkitchen.features.feature_coupon.databinding.FragmentCouponListBinding;
import tv.every.delishkitchen.features.feature_coupon.databinding.FragmentCouponMapBinding;
import tv.every.delishkitchen.features.feature_coupon.databinding.FragmentCouponTopBinding;
import tv.every.delishkitchen.features.feature_coupon.databinding.FragmentCouponTutorialBinding;
import tv.every.delishkitchen.features.feature_coupon.databinding.FragmentMyCouponBinding;
import tv.every.delishkitchen.features.feature_coupon.databinding.FragmentMyStoreListBinding;
import tv.every.delishkitchen.features.feature_coupon.databinding.FragmentMyStoreListBottomSheetBinding;
import tv.every.delishkitchen.features.feature_coupon.databinding.FragmentOfferDetailBinding;
import tv.every.delishkitchen.features.feature_coupon.databinding.FragmentOfferDetailImagePageBinding;
import tv.every.delishkitchen.features.feature_coupon.databinding.FragmentOfferSurveyConfirmBinding;
import tv.every.delishkitchen.features.feature_coupon.databinding.FragmentOfferSurveyDialogBinding;
import tv.every.delishkitchen.features.feature_coupon.databinding.FragmentPrefectureListBinding;
import tv.every.delishkitchen.features.feature_coupon.databinding.FragmentRetailerListBinding;
import tv.every.delishkitchen.features.feature_coupon.databinding.FragmentRetailerListMenuBottomSheetBinding;
import tv.every.delishkitchen.features.feature_coupon.databinding.FragmentSelectCouponBinding;
import tv.every.delishkitchen.features.feature_coupon.databinding.FragmentStoreListBinding;
import tv.every.delishkitchen.features.feature_coupon.databinding.LayoutAddedShopButtonBinding;
import tv.every.delishkitchen.features.feature_coupon.databinding.LayoutCameraPrecautionPopupBinding;
import tv.every.delishkitchen.features.feature_coupon.databinding.LayoutCatalinaCouponButtonBinding;
import tv.every.delishkitchen.features.feature_coupon.databinding.LayoutCatalinaCouponDetailButtonBinding;
import tv.every.delishkitchen.features.feature_coupon.databinding.LayoutCityItemBinding;
import tv.every.delishkitchen.features.feature_coupon.databinding.LayoutConfirmItemBottomBinding;
import tv.every.delishkitchen.features.feature_coupon.databinding.LayoutConfirmItemHeaderBinding;
import tv.every.delishkitchen.features.feature_coupon.databinding.LayoutConfirmItemNoSurveyBinding;
import tv.every.delishkitchen.features.feature_coupon.databinding.LayoutConfirmItemWithSurveyBinding;
import tv.every.delishkitchen.features.feature_coupon.databinding.LayoutConfirmItemWithSurveyAnswerBinding;
import tv.every.delishkitchen.features.feature_coupon.databinding.LayoutCouponEmptyBinding;
import tv.every.delishkitchen.features.feature_coupon.databinding.LayoutCouponEmptySearchBinding;
import tv.every.delishkitchen.features.feature_coupon.databinding.LayoutCouponEntryPopupBinding;
import tv.every.delishkitchen.features.feature_coupon.databinding.LayoutCouponListCategoryHeaderBinding;
import tv.every.delishkitchen.features.feature_coupon.databinding.LayoutCouponListCategoryItemBinding;
import tv.every.delishkitchen.features.feature_coupon.databinding.LayoutCouponListCouponHeaderBinding;
import tv.every.delishkitchen.features.feature_coupon.databinding.LayoutCouponTopCategoryHeaderBinding;
import tv.every.delishkitchen.features.feature_coupon.databinding.LayoutCouponTopCategoryItemBinding;
import tv.every.delishkitchen.features.feature_coupon.databinding.LayoutCouponTopCurrentStoreBinding;
import tv.every.delishkitchen.features.feature_coupon.databinding.LayoutCouponTopHeaderImageBinding;
import tv.every.delishkitchen.features.feature_coupon.databinding.LayoutCouponTopListItemBinding;
import tv.every.delishkitchen.features.feature_coupon.databinding.LayoutCouponTopMenusBinding;
import tv.every.delishkitchen.features.feature_coupon.databinding.LayoutCouponTopRecommendHeaderBinding;
import tv.every.delishkitchen.features.feature_coupon.databinding.LayoutMyCouponItemBinding;
import tv.every.delishkitchen.features.feature_coupon.databinding.LayoutMyCouponListItemBinding;
import tv.every.delishkitchen.features.feature_coupon.databinding.LayoutMyStoreButtonItemBinding;
import tv.every.delishkitchen.features.feature_coupon.databinding.LayoutMyStoreItemBinding;
import tv.every.delishkitchen.features.feature_coupon.databinding.LayoutMyStoreItemHeaderBinding;
import tv.every.delishkitchen.features.feature_coupon.databinding.LayoutMyStoreReceiptItemBinding;
import tv.every.delishkitchen.features.feature_coupon.databinding.LayoutMyStoreRetailerItemBinding;
import tv.every.delishkitchen.features.feature_coupon.databinding.LayoutMyStoreShopItemBinding;
import tv.every.delishkitchen.features.feature_coupon.databinding.LayoutOfferDetailDescBinding;
import tv.every.delishkitchen.features.feature_coupon.databinding.LayoutOfferDetailImageBinding;
import tv.every.delishkitchen.features.feature_coupon.databinding.LayoutOfferDetailRecommendHeaderBinding;
import tv.every.delishkitchen.features.feature_coupon.databinding.LayoutOfferDetailRelationListItemBinding;
import tv.every.delishkitchen.features.feature_coupon.databinding.LayoutOfferDetailTitleBinding;
import tv.every.delishkitchen.features.feature_coupon.databinding.LayoutOfferSurveyListCheckBinding;
import tv.every.delishkitchen.features.feature_coupon.databinding.LayoutOfferSurveyListCheckPartsBinding;
import tv.every.delishkitchen.features.feature_coupon.databinding.LayoutOfferSurveyListRadioBinding;
import tv.every.delishkitchen.features.feature_coupon.databinding.LayoutOfferSurveyListTextBinding;
import tv.every.delishkitchen.features.feature_coupon.databinding.LayoutOfferSurveyQaBottomBinding;
import tv.every.delishkitchen.features.feature_coupon.databinding.LayoutOfferSurveyQaTopBinding;
import tv.every.delishkitchen.features.feature_coupon.databinding.LayoutOfferSurveyRowHeaderBinding;
import tv.every.delishkitchen.features.feature_coupon.databinding.LayoutPrefectureItemBinding;
import tv.every.delishkitchen.features.feature_coupon.databinding.LayoutPrefectureRetailerHeaderBinding;
import tv.every.delishkitchen.features.feature_coupon.databinding.LayoutRetailerItemBinding;
import tv.every.delishkitchen.features.feature_coupon.databinding.LayoutSelectCouponBinding;
import tv.every.delishkitchen.features.feature_coupon.databinding.LayoutStoreItemBinding;

/**
 * Registry for 81 layouts. All of its state lives in static final tables that are filled during
 * class initialization and only read afterwards, so every instance answers the same way. Adding a
 * layout means changing five places together: an import, a LAYOUT_ constant, an
 * INTERNAL_LAYOUT_ID_LOOKUP entry, a switch case and an sKeys entry. Without the table entry or
 * the case, getDataBinder returns null for the new layout. Without the sKeys entry, getLayoutId
 * returns 0 for its tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1, not 0, because SparseIntArray.get returns 0 for an absent key and
   * getDataBinder treats 0 as a layout it does not own; a constant of 0 would make its layout
   * unreachable. The numbers follow the alphabetical order of the layout names. Each must be
   * unique, because each one selects exactly one switch case.
   */
  private static final int LAYOUT_ACTIVITYCAMERACHECK = 1;

  private static final int LAYOUT_ACTIVITYCITYLIST = 2;

  private static final int LAYOUT_ACTIVITYCOUPONLIST = 3;

  private static final int LAYOUT_ACTIVITYCOUPONMAP = 4;

  private static final int LAYOUT_ACTIVITYCOUPONTOP = 5;

  private static final int LAYOUT_ACTIVITYCOUPONTUTORIAL = 6;

  private static final int LAYOUT_ACTIVITYMYCOUPON = 7;

  private static final int LAYOUT_ACTIVITYMYSTORELIST = 8;

  private static final int LAYOUT_ACTIVITYOFFERDETAIL = 9;

  private static final int LAYOUT_ACTIVITYPREFECTURELIST = 10;

  private static final int LAYOUT_ACTIVITYRETAILERSLIST = 11;

  private static final int LAYOUT_ACTIVITYSELECTCOUPON = 12;

  private static final int LAYOUT_ACTIVITYSHOOTRECEIPT = 13;

  private static final int LAYOUT_ACTIVITYSTORELIST = 14;

  /**
   * The fragment layouts take numbers 15 to 33, directly after the 14 activity layouts. The values
   * are private to this class, so they can be renumbered as long as the constants, the lookup
   * entries and the switch cases change together.
   */
  private static final int LAYOUT_FRAGMENTCAMERA = 15;

  private static final int LAYOUT_FRAGMENTCAMERACHECK = 16;

  private static final int LAYOUT_FRAGMENTCITYLIST = 17;

  private static final int LAYOUT_FRAGMENTCOUPONLIST = 18;

  private static final int LAYOUT_FRAGMENTCOUPONMAP = 19;

  private static final int LAYOUT_FRAGMENTCOUPONTOP = 20;

  private static final int LAYOUT_FRAGMENTCOUPONTUTORIAL = 21;

  private static final int LAYOUT_FRAGMENTMYCOUPON = 22;

  private static final int LAYOUT_FRAGMENTMYSTORELIST = 23;

  private static final int LAYOUT_FRAGMENTMYSTORELISTBOTTOMSHEET = 24;

  private static final int LAYOUT_FRAGMENTOFFERDETAIL = 25;

  private static final int LAYOUT_FRAGMENTOFFERDETAILIMAGEPAGE = 26;

  private static final int LAYOUT_FRAGMENTOFFERSURVEYCONFIRM = 27;

  private static final int LAYOUT_FRAGMENTOFFERSURVEYDIALOG = 28;

  private static final int LAYOUT_FRAGMENTPREFECTURELIST = 29;

  private static final int LAYOUT_FRAGMENTRETAILERLIST = 30;

  private static final int LAYOUT_FRAGMENTRETAILERLISTMENUBOTTOMSHEET = 31;

  private static final int LAYOUT_FRAGMENTSELECTCOUPON = 32;

  private static final int LAYOUT_FRAGMENTSTORELIST = 33;

  /**
   * Numbers 34 to 81 cover the 48 layout_ files. They go through the same table, switch and tag
   * check as the activity and fragment layouts, with nothing special about them.
   */
  private static final int LAYOUT_LAYOUTADDEDSHOPBUTTON = 34;

  private static final int LAYOUT_LAYOUTCAMERAPRECAUTIONPOPUP = 35;

  private static final int LAYOUT_LAYOUTCATALINACOUPONBUTTON = 36;

  private static final int LAYOUT_LAYOUTCATALINACOUPONDETAILBUTTON = 37;

  private static final int LAYOUT_LAYOUTCITYITEM = 38;

  private static final int LAYOUT_LAYOUTCONFIRMITEMBOTTOM = 39;

  private static final int LAYOUT_LAYOUTCONFIRMITEMHEADER = 40;

  private static final int LAYOUT_LAYOUTCONFIRMITEMNOSURVEY = 41;

  private static final int LAYOUT_LAYOUTCONFIRMITEMWITHSURVEY = 42;

  private static final int LAYOUT_LAYOUTCONFIRMITEMWITHSURVEYANSWER = 43;

  private static final int LAYOUT_LAYOUTCOUPONEMPTY = 44;

  private static final int LAYOUT_LAYOUTCOUPONEMPTYSEARCH = 45;

  private static final int LAYOUT_LAYOUTCOUPONENTRYPOPUP = 46;

  private static final int LAYOUT_LAYOUTCOUPONLISTCATEGORYHEADER = 47;

  private static final int LAYOUT_LAYOUTCOUPONLISTCATEGORYITEM = 48;

  private static final int LAYOUT_LAYOUTCOUPONLISTCAUPONHEADER = 49;

  private static final int LAYOUT_LAYOUTCOUPONTOPCATEGORYHEADER = 50;

  private static final int LAYOUT_LAYOUTCOUPONTOPCATEGORYITEM = 51;

  private static final int LAYOUT_LAYOUTCOUPONTOPCURRENTSTORE = 52;

  private static final int LAYOUT_LAYOUTCOUPONTOPHEADERIMAGE = 53;

  private static final int LAYOUT_LAYOUTCOUPONTOPLISTITEM = 54;

  private static final int LAYOUT_LAYOUTCOUPONTOPMENUS = 55;

  private static final int LAYOUT_LAYOUTCOUPONTOPRECOMMENDHEADER = 56;

  private static final int LAYOUT_LAYOUTMYCOUPONITEM = 57;

  private static final int LAYOUT_LAYOUTMYCOUPONLISTITEM = 58;

  private static final int LAYOUT_LAYOUTMYSTOREBUTTONITEM = 59;

  private static final int LAYOUT_LAYOUTMYSTOREITEM = 60;

  private static final int LAYOUT_LAYOUTMYSTOREITEMHEADER = 61;

  private static final int LAYOUT_LAYOUTMYSTORERECEIPTITEM = 62;

  private static final int LAYOUT_LAYOUTMYSTORERETAILERITEM = 63;

  private static final int LAYOUT_LAYOUTMYSTORESHOPITEM = 64;

  private static final int LAYOUT_LAYOUTOFFERDETAILDESC = 65;

  private static final int LAYOUT_LAYOUTOFFERDETAILIMAGE = 66;

  private static final int LAYOUT_LAYOUTOFFERDETAILRECOMMENDHEADER = 67;

  private static final int LAYOUT_LAYOUTOFFERDETAILRELATIONLISTITEM = 68;

  private static final int LAYOUT_LAYOUTOFFERDETAILTITLE = 69;

  private static final int LAYOUT_LAYOUTOFFERSURVEYLISTCHECK = 70;

  private static final int LAYOUT_LAYOUTOFFERSURVEYLISTCHECKPARTS = 71;

  private static final int LAYOUT_LAYOUTOFFERSURVEYLISTRADIO = 72;

  private static final int LAYOUT_LAYOUTOFFERSURVEYLISTTEXT = 73;

  private static final int LAYOUT_LAYOUTOFFERSURVEYQABOTTOM = 74;

  private static final int LAYOUT_LAYOUTOFFERSURVEYQATOP = 75;

  private static final int LAYOUT_LAYOUTOFFERSURVEYROWHEADER = 76;

  private static final int LAYOUT_LAYOUTPREFECTUREITEM = 77;

  private static final int LAYOUT_LAYOUTPREFECTURERETAILERHEADER = 78;

  private static final int LAYOUT_LAYOUTRETAILERITEM = 79;

  private static final int LAYOUT_LAYOUTSELECTCOUPON = 80;

  /**
   * 81 is the highest number and also the number of registered layouts. Both lookup tables are
   * created with 81 as their initial capacity for this reason.
   */
  private static final int LAYOUT_LAYOUTSTOREITEM = 81;

  /**
   * Keyed by the app-wide R.layout id, with the local number from 1 to 81 as the value. An initial
   * capacity of 81 matches the entry count, so the sparse array does not have to grow while the
   * static block fills it. Lookups are binary searches over the sorted keys, and any id not put
   * here reads back as 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(81);

  static {
    // Worked example: R.layout.activity_camera_check is stored with local number 1. A
    // getDataBinder call with that id reads 1 back and jumps to the LAYOUT_ACTIVITYCAMERACHECK
    // case. Insertion order does not matter here, because SparseIntArray keeps its keys sorted by
    // itself.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_camera_check, LAYOUT_ACTIVITYCAMERACHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_city_list, LAYOUT_ACTIVITYCITYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_coupon_list, LAYOUT_ACTIVITYCOUPONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_coupon_map, LAYOUT_ACTIVITYCOUPONMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_coupon_top, LAYOUT_ACTIVITYCOUPONTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_coupon_tutorial, LAYOUT_ACTIVITYCOUPONTUTORIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_coupon, LAYOUT_ACTIVITYMYCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_store_list, LAYOUT_ACTIVITYMYSTORELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_offer_detail, LAYOUT_ACTIVITYOFFERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_prefecture_list, LAYOUT_ACTIVITYPREFECTURELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_retailers_list, LAYOUT_ACTIVITYRETAILERSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_coupon, LAYOUT_ACTIVITYSELECTCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shoot_receipt, LAYOUT_ACTIVITYSHOOTRECEIPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_store_list, LAYOUT_ACTIVITYSTORELIST);
    // The fragment screens are registered from here on. A second put with an R.layout id that is
    // already present would silently replace the earlier local number, so each id must appear only
    // once in this block.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_camera, LAYOUT_FRAGMENTCAMERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_camera_check, LAYOUT_FRAGMENTCAMERACHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_city_list, LAYOUT_FRAGMENTCITYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_coupon_list, LAYOUT_FRAGMENTCOUPONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_coupon_map, LAYOUT_FRAGMENTCOUPONMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_coupon_top, LAYOUT_FRAGMENTCOUPONTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_coupon_tutorial, LAYOUT_FRAGMENTCOUPONTUTORIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_coupon, LAYOUT_FRAGMENTMYCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_store_list, LAYOUT_FRAGMENTMYSTORELIST);
    // The bottom-sheet layout has its own R.layout id and local number 24, separate from
    // fragment_my_store_list at 23. The two entries do not collide, because they are different
    // layout resources.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_store_list_bottom_sheet, LAYOUT_FRAGMENTMYSTORELISTBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_offer_detail, LAYOUT_FRAGMENTOFFERDETAIL);
    // fragment_offer_detail_image_page gets number 26, apart from fragment_offer_detail at 25.
    // Each number later leads to its own binding class, so swapping the two values here would
    // build the wrong binding type for a correctly tagged view.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_offer_detail_image_page, LAYOUT_FRAGMENTOFFERDETAILIMAGEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_offer_survey_confirm, LAYOUT_FRAGMENTOFFERSURVEYCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_offer_survey_dialog, LAYOUT_FRAGMENTOFFERSURVEYDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_prefecture_list, LAYOUT_FRAGMENTPREFECTURELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_retailer_list, LAYOUT_FRAGMENTRETAILERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_retailer_list_menu_bottom_sheet, LAYOUT_FRAGMENTRETAILERLISTMENUBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_coupon, LAYOUT_FRAGMENTSELECTCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_store_list, LAYOUT_FRAGMENTSTORELIST);
    // The layout_ group begins here. Its 48 entries run to the end of the block, with numbers 34
    // to 81.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_added_shop_button, LAYOUT_LAYOUTADDEDSHOPBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_camera_precaution_popup, LAYOUT_LAYOUTCAMERAPRECAUTIONPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_catalina_coupon_button, LAYOUT_LAYOUTCATALINACOUPONBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_catalina_coupon_detail_button, LAYOUT_LAYOUTCATALINACOUPONDETAILBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_city_item, LAYOUT_LAYOUTCITYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_confirm_item_bottom, LAYOUT_LAYOUTCONFIRMITEMBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_confirm_item_header, LAYOUT_LAYOUTCONFIRMITEMHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_confirm_item_no_survey, LAYOUT_LAYOUTCONFIRMITEMNOSURVEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_confirm_item_with_survey, LAYOUT_LAYOUTCONFIRMITEMWITHSURVEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_confirm_item_with_survey_answer, LAYOUT_LAYOUTCONFIRMITEMWITHSURVEYANSWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_coupon_empty, LAYOUT_LAYOUTCOUPONEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_coupon_empty_search, LAYOUT_LAYOUTCOUPONEMPTYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_coupon_entry_popup, LAYOUT_LAYOUTCOUPONENTRYPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_coupon_list_category_header, LAYOUT_LAYOUTCOUPONLISTCATEGORYHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_coupon_list_category_item, LAYOUT_LAYOUTCOUPONLISTCATEGORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_coupon_list_caupon_header, LAYOUT_LAYOUTCOUPONLISTCAUPONHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_coupon_top_category_header, LAYOUT_LAYOUTCOUPONTOPCATEGORYHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_coupon_top_category_item, LAYOUT_LAYOUTCOUPONTOPCATEGORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_coupon_top_current_store, LAYOUT_LAYOUTCOUPONTOPCURRENTSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_coupon_top_header_image, LAYOUT_LAYOUTCOUPONTOPHEADERIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_coupon_top_list_item, LAYOUT_LAYOUTCOUPONTOPLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_coupon_top_menus, LAYOUT_LAYOUTCOUPONTOPMENUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_coupon_top_recommend_header, LAYOUT_LAYOUTCOUPONTOPRECOMMENDHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_my_coupon_item, LAYOUT_LAYOUTMYCOUPONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_my_coupon_list_item, LAYOUT_LAYOUTMYCOUPONLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_my_store_button_item, LAYOUT_LAYOUTMYSTOREBUTTONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_my_store_item, LAYOUT_LAYOUTMYSTOREITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_my_store_item_header, LAYOUT_LAYOUTMYSTOREITEMHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_my_store_receipt_item, LAYOUT_LAYOUTMYSTORERECEIPTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_my_store_retailer_item, LAYOUT_LAYOUTMYSTORERETAILERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_my_store_shop_item, LAYOUT_LAYOUTMYSTORESHOPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_offer_detail_desc, LAYOUT_LAYOUTOFFERDETAILDESC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_offer_detail_image, LAYOUT_LAYOUTOFFERDETAILIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_offer_detail_recommend_header, LAYOUT_LAYOUTOFFERDETAILRECOMMENDHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_offer_detail_relation_list_item, LAYOUT_LAYOUTOFFERDETAILRELATIONLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_offer_detail_title, LAYOUT_LAYOUTOFFERDETAILTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_offer_survey_list_check, LAYOUT_LAYOUTOFFERSURVEYLISTCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_offer_survey_list_check_parts, LAYOUT_LAYOUTOFFERSURVEYLISTCHECKPARTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_offer_survey_list_radio, LAYOUT_LAYOUTOFFERSURVEYLISTRADIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_offer_survey_list_text, LAYOUT_LAYOUTOFFERSURVEYLISTTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_offer_survey_qa_bottom, LAYOUT_LAYOUTOFFERSURVEYQABOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_offer_survey_qa_top, LAYOUT_LAYOUTOFFERSURVEYQATOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_offer_survey_row_header, LAYOUT_LAYOUTOFFERSURVEYROWHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_prefecture_item, LAYOUT_LAYOUTPREFECTUREITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_prefecture_retailer_header, LAYOUT_LAYOUTPREFECTURERETAILERHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_retailer_item, LAYOUT_LAYOUTRETAILERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_select_coupon, LAYOUT_LAYOUTSELECTCOUPON);
    // Last registration, local number 81. A layout added after it needs constant 82 and matching
    // additions to the switch and to sKeys. The sparse array then simply grows past its initial
    // capacity.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_store_item, LAYOUT_LAYOUTSTOREITEM);
  }

  /**
   * Lists the mappers of the libraries and packages this one builds on. A caller that holds this
   * list alongside this mapper can ask those mappers about layouts for which this class returns
   * null or 0.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 4 matches the four add calls below, so the list never has to resize.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // The androidx base-adapters mapper comes first. The caller receives the entries in the order
    // they are added here.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The three mappers of sibling packages follow. Each call creates a fresh instance, so nothing
    // is shared between separate calls to collectDependencies.
    result.add(new tv.every.delishkitchen.api.DataBinderMapperImpl());
    result.add(new tv.every.delishkitchen.core.DataBinderMapperImpl());
    result.add(new tv.every.delishkitchen.resource.DataBinderMapperImpl());
    // A new ArrayList is returned on every call, so a caller can change it without affecting later
    // results.
    return result;
  }

  /**
   * Builds the binding object for one inflated root view in three steps. It translates layoutId
   * through INTERNAL_LAYOUT_ID_LOOKUP, requires a non-null tag on the view, and then lets the
   * switch compare that tag with the single string accepted for the layout. On a match it
   * constructs the binding class with bindingComponent and view. The result is a binding for a
   * match, null for a foreign layout, or an exception for a tag that is missing or different.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Any id that is not registered above, including ids from the sibling packages, reads back as
    // 0 here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive numbers are handled. For 0 the method skips the tag check and drops to the
    // final return null, so the view of a foreign layout is never inspected.
    if(localizedLayoutId > 0) {
      // The tag is read once and then used by whichever case the switch selects.
      final Object tag = view.getTag();
      // A known layout whose root view has no tag cannot be checked, so the call fails with a
      // RuntimeException before any binding is created. A tag that is not a String passes this
      // test and fails later, inside its case.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case ends in a return or a throw, so no case falls through into the next; the braces
      // keep the blocks apart. Each of the 81 numbers the lookup can return has a case here, so a
      // known layout always leaves the switch through one of those two exits.
      switch(localizedLayoutId) {
        // Worked example: layoutId R.layout.activity_camera_check reads 1 and lands here. With the
        // tag "layout/activity_camera_check_0" it returns a new ActivityCameraCheckBinding built
        // from bindingComponent and the view.
        case  LAYOUT_ACTIVITYCAMERACHECK: {
          // equals is called on the string literal, so a tag of any other type, or a String with a
          // suffix other than _0, simply compares false instead of throwing a ClassCastException.
          if ("layout/activity_camera_check_0".equals(tag)) {
            return new ActivityCameraCheckBinding(bindingComponent, view);
          }
          // Reached for any tag that is not null but is not the expected string. The message
          // appends the received tag through string concatenation, so the mismatching value shows
          // up in the exception.
          throw new IllegalArgumentException("The tag for activity_camera_check is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCITYLIST: {
          if ("layout/activity_city_list_0".equals(tag)) {
            return new ActivityCityListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_city_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOUPONLIST: {
          if ("layout/activity_coupon_list_0".equals(tag)) {
            return new ActivityCouponListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_coupon_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOUPONMAP: {
          if ("layout/activity_coupon_map_0".equals(tag)) {
            return new ActivityCouponMapBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_coupon_map is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOUPONTOP: {
          if ("layout/activity_coupon_top_0".equals(tag)) {
            return new ActivityCouponTopBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_coupon_top is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOUPONTUTORIAL: {
          if ("layout/activity_coupon_tutorial_0".equals(tag)) {
            return new ActivityCouponTutorialBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_coupon_tutorial is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYCOUPON: {
          if ("layout/activity_my_coupon_0".equals(tag)) {
            return new ActivityMyCouponBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_coupon is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYSTORELIST: {
          if ("layout/activity_my_store_list_0".equals(tag)) {
            return new ActivityMyStoreListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_store_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOFFERDETAIL: {
          if ("layout/activity_offer_detail_0".equals(tag)) {
            return new ActivityOfferDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_offer_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPREFECTURELIST: {
          if ("layout/activity_prefecture_list_0".equals(tag)) {
            return new ActivityPrefectureListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_prefecture_list is invalid. Received: " + tag);
        }
        // The activity layout uses retailers_list in its tag and binding name, while the fragment
        // case further down uses retailer_list. Matching is by full equality, so each literal must
        // be copied exactly from its own layout name.
        case  LAYOUT_ACTIVITYRETAILERSLIST: {
          if ("layout/activity_retailers_list_0".equals(tag)) {
            return new ActivityRetailersListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_retailers_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTCOUPON: {
          if ("layout/activity_select_coupon_0".equals(tag)) {
            return new ActivitySelectCouponBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_coupon is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHOOTRECEIPT: {
          if ("layout/activity_shoot_receipt_0".equals(tag)) {
            return new ActivityShootReceiptBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_shoot_receipt is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTORELIST: {
          if ("layout/activity_store_list_0".equals(tag)) {
            return new ActivityStoreListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_store_list is invalid. Received: " + tag);
        }
        // fragment_camera and fragment_camera_check are separate cases. Because the whole tag is
        // compared, "layout/fragment_camera_0" can never select the camera-check binding, even
        // though one name begins with the other.
        case  LAYOUT_FRAGMENTCAMERA: {
          if ("layout/fragment_camera_0".equals(tag)) {
            return new FragmentCameraBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_camera is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCAMERACHECK: {
          if ("layout/fragment_camera_check_0".equals(tag)) {
            return new FragmentCameraCheckBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_camera_check is invalid. Received: " + tag);
        }
        // activity_city_list and fragment_city_list share a base name but have separate R.layout
        // ids, local numbers 2 and 17, and different tags. Once a view is checked, only the tag
        // text separates them.
        case  LAYOUT_FRAGMENTCITYLIST: {
          if ("layout/fragment_city_list_0".equals(tag)) {
            return new FragmentCityListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_city_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOUPONLIST: {
          if ("layout/fragment_coupon_list_0".equals(tag)) {
            return new FragmentCouponListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_coupon_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOUPONMAP: {
          if ("layout/fragment_coupon_map_0".equals(tag)) {
            return new FragmentCouponMapBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_coupon_map is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOUPONTOP: {
          if ("layout/fragment_coupon_top_0".equals(tag)) {
            return new FragmentCouponTopBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_coupon_top is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOUPONTUTORIAL: {
          if ("layout/fragment_coupon_tutorial_0".equals(tag)) {
            return new FragmentCouponTutorialBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_coupon_tutorial is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYCOUPON: {
          if ("layout/fragment_my_coupon_0".equals(tag)) {
            return new FragmentMyCouponBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_coupon is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYSTORELIST: {
          if ("layout/fragment_my_store_list_0".equals(tag)) {
            return new FragmentMyStoreListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_store_list is invalid. Received: " + tag);
        }
        // The bottom-sheet variant has its own number 24 and its own tag. On a match it builds
        // FragmentMyStoreListBottomSheetBinding, never FragmentMyStoreListBinding, which belongs
        // to case 23 just above.
        case  LAYOUT_FRAGMENTMYSTORELISTBOTTOMSHEET: {
          if ("layout/fragment_my_store_list_bottom_sheet_0".equals(tag)) {
            return new FragmentMyStoreListBottomSheetBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_store_list_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOFFERDETAIL: {
          if ("layout/fragment_offer_detail_0".equals(tag)) {
            return new FragmentOfferDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_offer_detail is invalid. Received: " + tag);
        }
        // The image-page tag extends the fragment_offer_detail name. Exact comparison keeps
        // "layout/fragment_offer_detail_0" from being accepted here and keeps this tag from being
        // accepted by case 25.
        case  LAYOUT_FRAGMENTOFFERDETAILIMAGEPAGE: {
          if ("layout/fragment_offer_detail_image_page_0".equals(tag)) {
            return new FragmentOfferDetailImagePageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_offer_detail_image_page is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOFFERSURVEYCONFIRM: {
          if ("layout/fragment_offer_survey_confirm_0".equals(tag)) {
            return new FragmentOfferSurveyConfirmBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_offer_survey_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOFFERSURVEYDIALOG: {
          if ("layout/fragment_offer_survey_dialog_0".equals(tag)) {
            return new FragmentOfferSurveyDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_offer_survey_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPREFECTURELIST: {
          if ("layout/fragment_prefecture_list_0".equals(tag)) {
            return new FragmentPrefectureListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_prefecture_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRETAILERLIST: {
          if ("layout/fragment_retailer_list_0".equals(tag)) {
            return new FragmentRetailerListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_retailer_list is invalid. Received: " + tag);
        }
        // The menu bottom sheet extends the fragment_retailer_list name. Each of the two cases
        // accepts only its own full tag, so they stay independent.
        case  LAYOUT_FRAGMENTRETAILERLISTMENUBOTTOMSHEET: {
          if ("layout/fragment_retailer_list_menu_bottom_sheet_0".equals(tag)) {
            return new FragmentRetailerListMenuBottomSheetBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_retailer_list_menu_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELECTCOUPON: {
          if ("layout/fragment_select_coupon_0".equals(tag)) {
            return new FragmentSelectCouponBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_select_coupon is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTORELIST: {
          if ("layout/fragment_store_list_0".equals(tag)) {
            return new FragmentStoreListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_store_list is invalid. Received: " + tag);
        }
        // From number 34 onward the cases cover the layout_ files. The same rule applies to them:
        // a non-null root tag is required, and it must equal the single literal shown.
        case  LAYOUT_LAYOUTADDEDSHOPBUTTON: {
          if ("layout/layout_added_shop_button_0".equals(tag)) {
            return new LayoutAddedShopButtonBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_added_shop_button is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCAMERAPRECAUTIONPOPUP: {
          if ("layout/layout_camera_precaution_popup_0".equals(tag)) {
            return new LayoutCameraPrecautionPopupBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_camera_precaution_popup is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCATALINACOUPONBUTTON: {
          if ("layout/layout_catalina_coupon_button_0".equals(tag)) {
            return new LayoutCatalinaCouponButtonBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_catalina_coupon_button is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCATALINACOUPONDETAILBUTTON: {
          if ("layout/layout_catalina_coupon_detail_button_0".equals(tag)) {
            return new LayoutCatalinaCouponDetailButtonBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_catalina_coupon_detail_button is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCITYITEM: {
          if ("layout/layout_city_item_0".equals(tag)) {
            return new LayoutCityItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_city_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCONFIRMITEMBOTTOM: {
          if ("layout/layout_confirm_item_bottom_0".equals(tag)) {
            return new LayoutConfirmItemBottomBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_confirm_item_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCONFIRMITEMHEADER: {
          if ("layout/layout_confirm_item_header_0".equals(tag)) {
            return new LayoutConfirmItemHeaderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_confirm_item_header is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCONFIRMITEMNOSURVEY: {
          if ("layout/layout_confirm_item_no_survey_0".equals(tag)) {
            return new LayoutConfirmItemNoSurveyBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_confirm_item_no_survey is invalid. Received: " + tag);
        }
        // layout_confirm_item_with_survey and the _answer variant below differ only by a suffix.
        // Whole-string equality means a view tagged for one never produces the other's binding.
        case  LAYOUT_LAYOUTCONFIRMITEMWITHSURVEY: {
          if ("layout/layout_confirm_item_with_survey_0".equals(tag)) {
            return new LayoutConfirmItemWithSurveyBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_confirm_item_with_survey is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCONFIRMITEMWITHSURVEYANSWER: {
          if ("layout/layout_confirm_item_with_survey_answer_0".equals(tag)) {
            return new LayoutConfirmItemWithSurveyAnswerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_confirm_item_with_survey_answer is invalid. Received: " + tag);
        }
        // layout_coupon_empty and layout_coupon_empty_search, at numbers 44 and 45, follow the
        // same prefix pattern and are told apart only by their full tag strings.
        case  LAYOUT_LAYOUTCOUPONEMPTY: {
          if ("layout/layout_coupon_empty_0".equals(tag)) {
            return new LayoutCouponEmptyBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_coupon_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCOUPONEMPTYSEARCH: {
          if ("layout/layout_coupon_empty_search_0".equals(tag)) {
            return new LayoutCouponEmptySearchBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_coupon_empty_search is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCOUPONENTRYPOPUP: {
          if ("layout/layout_coupon_entry_popup_0".equals(tag)) {
            return new LayoutCouponEntryPopupBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_coupon_entry_popup is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCOUPONLISTCATEGORYHEADER: {
          if ("layout/layout_coupon_list_category_header_0".equals(tag)) {
            return new LayoutCouponListCategoryHeaderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_coupon_list_category_header is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCOUPONLISTCATEGORYITEM: {
          if ("layout/layout_coupon_list_category_item_0".equals(tag)) {
            return new LayoutCouponListCategoryItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_coupon_list_category_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCOUPONLISTCAUPONHEADER: {
          if ("layout/layout_coupon_list_caupon_header_0".equals(tag)) {
            return new LayoutCouponListCouponHeaderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_coupon_list_caupon_header is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCOUPONTOPCATEGORYHEADER: {
          if ("layout/layout_coupon_top_category_header_0".equals(tag)) {
            return new LayoutCouponTopCategoryHeaderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_coupon_top_category_header is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCOUPONTOPCATEGORYITEM: {
          if ("layout/layout_coupon_top_category_item_0".equals(tag)) {
            return new LayoutCouponTopCategoryItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_coupon_top_category_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCOUPONTOPCURRENTSTORE: {
          if ("layout/layout_coupon_top_current_store_0".equals(tag)) {
            return new LayoutCouponTopCurrentStoreBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_coupon_top_current_store is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCOUPONTOPHEADERIMAGE: {
          if ("layout/layout_coupon_top_header_image_0".equals(tag)) {
            return new LayoutCouponTopHeaderImageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_coupon_top_header_image is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCOUPONTOPLISTITEM: {
          if ("layout/layout_coupon_top_list_item_0".equals(tag)) {
            return new LayoutCouponTopListItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_coupon_top_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCOUPONTOPMENUS: {
          if ("layout/layout_coupon_top_menus_0".equals(tag)) {
            return new LayoutCouponTopMenusBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_coupon_top_menus is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCOUPONTOPRECOMMENDHEADER: {
          if ("layout/layout_coupon_top_recommend_header_0".equals(tag)) {
            return new LayoutCouponTopRecommendHeaderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_coupon_top_recommend_header is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMYCOUPONITEM: {
          if ("layout/layout_my_coupon_item_0".equals(tag)) {
            return new LayoutMyCouponItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_my_coupon_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMYCOUPONLISTITEM: {
          if ("layout/layout_my_coupon_list_item_0".equals(tag)) {
            return new LayoutMyCouponListItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_my_coupon_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMYSTOREBUTTONITEM: {
          if ("layout/layout_my_store_button_item_0".equals(tag)) {
            return new LayoutMyStoreButtonItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_my_store_button_item is invalid. Received: " + tag);
        }
        // layout_my_store_item at 60 and layout_my_store_item_header at 61 are distinct. A view
        // inflated from the header layout carries the _header tag and so lands only in case 61.
        case  LAYOUT_LAYOUTMYSTOREITEM: {
          if ("layout/layout_my_store_item_0".equals(tag)) {
            return new LayoutMyStoreItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_my_store_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMYSTOREITEMHEADER: {
          if ("layout/layout_my_store_item_header_0".equals(tag)) {
            return new LayoutMyStoreItemHeaderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_my_store_item_header is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMYSTORERECEIPTITEM: {
          if ("layout/layout_my_store_receipt_item_0".equals(tag)) {
            return new LayoutMyStoreReceiptItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_my_store_receipt_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMYSTORERETAILERITEM: {
          if ("layout/layout_my_store_retailer_item_0".equals(tag)) {
            return new LayoutMyStoreRetailerItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_my_store_retailer_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMYSTORESHOPITEM: {
          if ("layout/layout_my_store_shop_item_0".equals(tag)) {
            return new LayoutMyStoreShopItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_my_store_shop_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTOFFERDETAILDESC: {
          if ("layout/layout_offer_detail_desc_0".equals(tag)) {
            return new LayoutOfferDetailDescBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_offer_detail_desc is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTOFFERDETAILIMAGE: {
          if ("layout/layout_offer_detail_image_0".equals(tag)) {
            return new LayoutOfferDetailImageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_offer_detail_image is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTOFFERDETAILRECOMMENDHEADER: {
          if ("layout/layout_offer_detail_recommend_header_0".equals(tag)) {
            return new LayoutOfferDetailRecommendHeaderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_offer_detail_recommend_header is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTOFFERDETAILRELATIONLISTITEM: {
          if ("layout/layout_offer_detail_relation_list_item_0".equals(tag)) {
            return new LayoutOfferDetailRelationListItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_offer_detail_relation_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTOFFERDETAILTITLE: {
          if ("layout/layout_offer_detail_title_0".equals(tag)) {
            return new LayoutOfferDetailTitleBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_offer_detail_title is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTOFFERSURVEYLISTCHECK: {
          if ("layout/layout_offer_survey_list_check_0".equals(tag)) {
            return new LayoutOfferSurveyListCheckBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_offer_survey_list_check is invalid. Received: " + tag);
        }
        // The _parts layout extends the layout_offer_survey_list_check name. It has its own number
        // 71 and its own binding class, apart from number 70 above.
        case  LAYOUT_LAYOUTOFFERSURVEYLISTCHECKPARTS: {
          if ("layout/layout_offer_survey_list_check_parts_0".equals(tag)) {
            return new LayoutOfferSurveyListCheckPartsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_offer_survey_list_check_parts is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTOFFERSURVEYLISTRADIO: {
          if ("layout/layout_offer_survey_list_radio_0".equals(tag)) {
            return new LayoutOfferSurveyListRadioBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_offer_survey_list_radio is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTOFFERSURVEYLISTTEXT: {
          if ("layout/layout_offer_survey_list_text_0".equals(tag)) {
            return new LayoutOfferSurveyListTextBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_offer_survey_list_text is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTOFFERSURVEYQABOTTOM: {
          if ("layout/layout_offer_survey_qa_bottom_0".equals(tag)) {
            return new LayoutOfferSurveyQaBottomBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_offer_survey_qa_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTOFFERSURVEYQATOP: {
          if ("layout/layout_offer_survey_qa_top_0".equals(tag)) {
            return new LayoutOfferSurveyQaTopBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_offer_survey_qa_top is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTOFFERSURVEYROWHEADER: {
          if ("layout/layout_offer_survey_row_header_0".equals(tag)) {
            return new LayoutOfferSurveyRowHeaderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_offer_survey_row_header is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPREFECTUREITEM: {
          if ("layout/layout_prefecture_item_0".equals(tag)) {
            return new LayoutPrefectureItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_prefecture_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPREFECTURERETAILERHEADER: {
          if ("layout/layout_prefecture_retailer_header_0".equals(tag)) {
            return new LayoutPrefectureRetailerHeaderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_prefecture_retailer_header is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTRETAILERITEM: {
          if ("layout/layout_retailer_item_0".equals(tag)) {
            return new LayoutRetailerItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_retailer_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSELECTCOUPON: {
          if ("layout/layout_select_coupon_0".equals(tag)) {
            return new LayoutSelectCouponBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_select_coupon is invalid. Received: " + tag);
        }
        // Highest local number, 81. A layout added later needs its own case after this one.
        // Without it, the new number would pass the greater-than-zero test, match no case and end
        // in return null.
        case  LAYOUT_LAYOUTSTOREITEM: {
          if ("layout/layout_store_item_0".equals(tag)) {
            return new LayoutStoreItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_store_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP, because every known number
    // leaves the switch through a return or a throw. Null tells the caller that this mapper does
    // not own the layout.
    return null;
  }

  /**
   * Variant for a layout whose content is given as several root views. It returns null for a null
   * or empty array. For a known layout it checks only views[0] for a tag, and then it returns null
   * whatever the result, so this path produces no binding for any of the 81 layouts.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // The null and length check runs first, so the views[0] access below cannot fail on an empty
    // array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view method; 0 means the layout is not registered here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the other views in the array are never read.
      final Object tag = views[0].getTag();
      // A known layout with an untagged first view fails with the same RuntimeException message as
      // the single-view path.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Known and unknown layouts both end here once the tag check passes, because no switch follows
    // it in this method.
    return null;
  }

  /**
   * Reverse of the switch above: maps a root-view tag such as "layout/layout_store_item_0" to
   * R.layout.layout_store_item. Passing that id to getDataBinder reads local number 81 and yields
   * a LayoutStoreItemBinding, so the strings here and in the cases must match exactly.
   */
  @Override
  public int getLayoutId(String tag) {
    // The first access to sKeys initializes the holder class and fills the map. A null tag is a
    // legal HashMap key; it simply finds nothing.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A tag that is not found gives 0 rather than null, and a found Integer is unboxed. Android
    // resource ids are never 0, so 0 cannot be mistaken for a real layout id.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Holder class. Java initializes it, and runs its static block, only on first use, so the
   * 81-entry string map is built only when getLayoutId is first called. The JVM's
   * class-initialization lock makes that one-time fill visible to every thread.
   */
  private static class InnerLayoutIdLookup {
    /**
     * With an initial capacity of 81, HashMap sizes its table to 128 with a resize threshold of 96
     * at the default load factor, so all 81 puts fit without rehashing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(81);

    static {
      // Each key is the exact tag string that the switch in getDataBinder compares against, and
      // each value is the app-wide layout id. A repeated key would overwrite the earlier value and
      // leave that earlier layout without a tag mapping.
      sKeys.put("layout/activity_camera_check_0", R.layout.activity_camera_check);
      sKeys.put("layout/activity_city_list_0", R.layout.activity_city_list);
      sKeys.put("layout/activity_coupon_list_0", R.layout.activity_coupon_list);
      sKeys.put("layout/activity_coupon_map_0", R.layout.activity_coupon_map);
      sKeys.put("layout/activity_coupon_top_0", R.layout.activity_coupon_top);
      sKeys.put("layout/activity_coupon_tutorial_0", R.layout.activity_coupon_tutorial);
      sKeys.put("layout/activity_my_coupon_0", R.layout.activity_my_coupon);
      sKeys.put("layout/activity_my_store_list_0", R.layout.activity_my_store_list);
      sKeys.put("layout/activity_offer_detail_0", R.layout.activity_offer_detail);
      sKeys.put("layout/activity_prefecture_list_0", R.layout.activity_prefecture_list);
      sKeys.put("layout/activity_retailers_list_0", R.layout.activity_retailers_list);
      sKeys.put("layout/activity_select_coupon_0", R.layout.activity_select_coupon);
      sKeys.put("layout/activity_shoot_receipt_0", R.layout.activity_shoot_receipt);
      sKeys.put("layout/activity_store_list_0", R.layout.activity_store_list);
      // fragment_camera_0 and fragment_camera_check_0 are separate keys. HashMap compares whole
      // strings, so the shared prefix causes no confusion.
      sKeys.put("layout/fragment_camera_0", R.layout.fragment_camera);
      sKeys.put("layout/fragment_camera_check_0", R.layout.fragment_camera_check);
      sKeys.put("layout/fragment_city_list_0", R.layout.fragment_city_list);
      sKeys.put("layout/fragment_coupon_list_0", R.layout.fragment_coupon_list);
      sKeys.put("layout/fragment_coupon_map_0", R.layout.fragment_coupon_map);
      sKeys.put("layout/fragment_coupon_top_0", R.layout.fragment_coupon_top);
      sKeys.put("layout/fragment_coupon_tutorial_0", R.layout.fragment_coupon_tutorial);
      sKeys.put("layout/fragment_my_coupon_0", R.layout.fragment_my_coupon);
      sKeys.put("layout/fragment_my_store_list_0", R.layout.fragment_my_store_list);
      // The bottom-sheet key maps to its own layout id, which INTERNAL_LAYOUT_ID_LOOKUP turns into
      // number 24. Both tables must agree on this pairing for a tag-to-binding round trip to work.
      sKeys.put("layout/fragment_my_store_list_bottom_sheet_0", R.layout.fragment_my_store_list_bottom_sheet);
      sKeys.put("layout/fragment_offer_detail_0", R.layout.fragment_offer_detail);
      sKeys.put("layout/fragment_offer_detail_image_page_0", R.layout.fragment_offer_detail_image_page);
      sKeys.put("layout/fragment_offer_survey_confirm_0", R.layout.fragment_offer_survey_confirm);
      sKeys.put("layout/fragment_offer_survey_dialog_0", R.layout.fragment_offer_survey_dialog);
      sKeys.put("layout/fragment_prefecture_list_0", R.layout.fragment_prefecture_list);
      sKeys.put("layout/fragment_retailer_list_0", R.layout.fragment_retailer_list);
      sKeys.put("layout/fragment_retailer_list_menu_bottom_sheet_0", R.layout.fragment_retailer_list_menu_bottom_sheet);
      sKeys.put("layout/fragment_select_coupon_0", R.layout.fragment_select_coupon);
      sKeys.put("layout/fragment_store_list_0", R.layout.fragment_store_list);
      // The layout_ tags start here and mirror the third group of the lookup table one for one, in
      // the same alphabetical order.
      sKeys.put("layout/layout_added_shop_button_0", R.layout.layout_added_shop_button);
      sKeys.put("layout/layout_camera_precaution_popup_0", R.layout.layout_camera_precaution_popup);
      sKeys.put("layout/layout_catalina_coupon_button_0", R.layout.layout_catalina_coupon_button);
      sKeys.put("layout/layout_catalina_coupon_detail_button_0", R.layout.layout_catalina_coupon_detail_button);
      sKeys.put("layout/layout_city_item_0", R.layout.layout_city_item);
      sKeys.put("layout/layout_confirm_item_bottom_0", R.layout.layout_confirm_item_bottom);
      sKeys.put("layout/layout_confirm_item_header_0", R.layout.layout_confirm_item_header);
      sKeys.put("layout/layout_confirm_item_no_survey_0", R.layout.layout_confirm_item_no_survey);
      sKeys.put("layout/layout_confirm_item_with_survey_0", R.layout.layout_confirm_item_with_survey);
      // The _answer key is distinct from the with_survey key one line above. Each one resolves to
      // its own layout id, even though one string extends the other.
      sKeys.put("layout/layout_confirm_item_with_survey_answer_0", R.layout.layout_confirm_item_with_survey_answer);
      sKeys.put("layout/layout_coupon_empty_0", R.layout.layout_coupon_empty);
      sKeys.put("layout/layout_coupon_empty_search_0", R.layout.layout_coupon_empty_search);
      sKeys.put("layout/layout_coupon_entry_popup_0", R.layout.layout_coupon_entry_popup);
      sKeys.put("layout/layout_coupon_list_category_header_0", R.layout.layout_coupon_list_category_header);
      sKeys.put("layout/layout_coupon_list_category_item_0", R.layout.layout_coupon_list_category_item);
      sKeys.put("layout/layout_coupon_list_caupon_header_0", R.layout.layout_coupon_list_caupon_header);
      sKeys.put("layout/layout_coupon_top_category_header_0", R.layout.layout_coupon_top_category_header);
      sKeys.put("layout/layout_coupon_top_category_item_0", R.layout.layout_coupon_top_category_item);
      sKeys.put("layout/layout_coupon_top_current_store_0", R.layout.layout_coupon_top_current_store);
      sKeys.put("layout/layout_coupon_top_header_image_0", R.layout.layout_coupon_top_header_image);
      sKeys.put("layout/layout_coupon_top_list_item_0", R.layout.layout_coupon_top_list_item);
      sKeys.put("layout/layout_coupon_top_menus_0", R.layout.layout_coupon_top_menus);
      sKeys.put("layout/layout_coupon_top_recommend_header_0", R.layout.layout_coupon_top_recommend_header);
      sKeys.put("layout/layout_my_coupon_item_0", R.layout.layout_my_coupon_item);
      sKeys.put("layout/layout_my_coupon_list_item_0", R.layout.layout_my_coupon_list_item);
      sKeys.put("layout/layout_my_store_button_item_0", R.layout.layout_my_store_button_item);
      sKeys.put("layout/layout_my_store_item_0", R.layout.layout_my_store_item);
      // The header key resolves to R.layout.layout_my_store_item_header, which getDataBinder then
      // maps to number 61 and LayoutMyStoreItemHeaderBinding.
      sKeys.put("layout/layout_my_store_item_header_0", R.layout.layout_my_store_item_header);
      sKeys.put("layout/layout_my_store_receipt_item_0", R.layout.layout_my_store_receipt_item);
      sKeys.put("layout/layout_my_store_retailer_item_0", R.layout.layout_my_store_retailer_item);
      sKeys.put("layout/layout_my_store_shop_item_0", R.layout.layout_my_store_shop_item);
      sKeys.put("layout/layout_offer_detail_desc_0", R.layout.layout_offer_detail_desc);
      sKeys.put("layout/layout_offer_detail_image_0", R.layout.layout_offer_detail_image);
      sKeys.put("layout/layout_offer_detail_recommend_header_0", R.layout.layout_offer_detail_recommend_header);
      sKeys.put("layout/layout_offer_detail_relation_list_item_0", R.layout.layout_offer_detail_relation_list_item);
      sKeys.put("layout/layout_offer_detail_title_0", R.layout.layout_offer_detail_title);
      sKeys.put("layout/layout_offer_survey_list_check_0", R.layout.layout_offer_survey_list_check);
      sKeys.put("layout/layout_offer_survey_list_check_parts_0", R.layout.layout_offer_survey_list_check_parts);
      sKeys.put("layout/layout_offer_survey_list_radio_0", R.layout.layout_offer_survey_list_radio);
      sKeys.put("layout/layout_offer_survey_list_text_0", R.layout.layout_offer_survey_list_text);
      sKeys.put("layout/layout_offer_survey_qa_bottom_0", R.layout.layout_offer_survey_qa_bottom);
      sKeys.put("layout/layout_offer_survey_qa_top_0", R.layout.layout_offer_survey_qa_top);
      sKeys.put("layout/layout_offer_survey_row_header_0", R.layout.layout_offer_survey_row_header);
      sKeys.put("layout/layout_prefecture_item_0", R.layout.layout_prefecture_item);
      sKeys.put("layout/layout_prefecture_retailer_header_0", R.layout.layout_prefecture_retailer_header);
      sKeys.put("layout/layout_retailer_item_0", R.layout.layout_retailer_item);
      sKeys.put("layout/layout_select_coupon_0", R.layout.layout_select_coupon);
      // Last key. Together with the first, it brackets all 81 tags; the count matches the 81
      // entries in INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/layout_store_item_0", R.layout.layout_store_item);
    }
  }

  /**
   * Returns null for every localId, so this mapper supplies no name for any local BR id, whatever
   * value is passed.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
