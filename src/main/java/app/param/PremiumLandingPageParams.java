/*
 * Carries one required feature string and sixteen nullable values as an immutable record that
 * Android can pack into a Parcel. Instances come from the plain constructor, from the mask
 * constructor that nulls chosen arguments, from copy or copy$default, or from CREATOR reading a
 * Parcel. writeToParcel and the Parcel constructor must use the same field order, since neither
 * stores field names. equals, hashCode and toString cover all seventeen fields. There are no
 * setters, so changing a value means building a new instance through copy.
 */
package app.param;

import app.menu.DisplayMode;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import tv.every.delishkitchen.core.model.menu.WeeklyMealMenuDto;
import tv.every.delishkitchen.core.model.recipe.RecipeDto;

/**
 * Every field is final and set once in a constructor; feature is the only one that can never be
 * null.
 */
public final class PremiumLandingPageParams implements Parcelable {
   /**
    * Android looks up this public static field by name when it rebuilds the class from a Parcel;
    * the null marker only selects the public constructor of the creator.
    */
   public static final PremiumLandingPageParams.PremiumLandingPageParamsCreator CREATOR = new PremiumLandingPageParams.PremiumLandingPageParamsCreator((DefaultConstructorMarker)null);
   /**
    * Written and read with writeParcelable and readParcelable, so DisplayMode must itself be
    * Parcelable.
    */
   private final DisplayMode buttonPosition;
   private final String campaign;
   private final String campaignParam;
   private final String feature;
   /**
    * Raw untyped map stored by reference as passed, so a caller that later mutates its map also
    * changes what this instance holds and hashes.
    */
   private final Map giftCodeParams;
   private final String healthcareDate;
   private final Long healthcareRecordId;
   private final Integer healthcareTabPosition;
   private final String healthcareTargetCourse;
   private final Float healthcareTargetWeight;
   private final WeeklyMealMenuDto mealMenuDto;
   private final Integer mealMenuNum;
   private final Long parentCategoryId;
   private final RecipeDto recipe;
   private final String searchKeyword;
   private final Integer sectionId;
   private final Long selectedCategoryId;

   /**
    * feature is the only argument checked here, and a null feature throws before any field is set;
    * every other argument may be null.
    */
   public PremiumLandingPageParams(String feature, RecipeDto recipe, DisplayMode buttonPosition, Integer sectionId, String campaign, String campaignParam, WeeklyMealMenuDto mealMenuDto, Integer mealMenuNum, Long parentCategoryId, Long selectedCategoryId, String searchKeyword, Map giftCodeParams, String healthcareDate, Integer healthcareTabPosition, Long healthcareRecordId, Float healthcareTargetWeight, String healthcareTargetCourse) {
      Intrinsics.checkNotNullParameter(feature, "feature");
      this.feature = feature;
      this.recipe = recipe;
      this.buttonPosition = buttonPosition;
      this.sectionId = sectionId;
      this.campaign = campaign;
      this.campaignParam = campaignParam;
      this.mealMenuDto = mealMenuDto;
      this.mealMenuNum = mealMenuNum;
      this.parentCategoryId = parentCategoryId;
      this.selectedCategoryId = selectedCategoryId;
      this.searchKeyword = searchKeyword;
      this.giftCodeParams = giftCodeParams;
      this.healthcareDate = healthcareDate;
      this.healthcareTabPosition = healthcareTabPosition;
      this.healthcareRecordId = healthcareRecordId;
      this.healthcareTargetWeight = healthcareTargetWeight;
      this.healthcareTargetCourse = healthcareTargetCourse;
   }

   // Every argument whose bit is set in mask is replaced by null.
   public PremiumLandingPageParams(String feature, RecipeDto recipe, DisplayMode buttonPosition, Integer sectionId, String campaign, String campaignParam, WeeklyMealMenuDto mealMenuDto, Integer mealMenuNum, Long parentCategoryId, Long selectedCategoryId, String searchKeyword, Map giftCodeParams, String healthcareDate, Integer healthcareTabPosition, Long healthcareRecordId, Float healthcareTargetWeight, String healthcareTargetCourse, int mask, DefaultConstructorMarker marker) {
      // Each bit is 2 raised to the parameter's zero-based position, from 2 for recipe up to 65536
      // for healthcareTargetCourse. Bit 1 is never tested, so feature always passes through and
      // must still be non-null. For example, mask 6 yields null recipe and buttonPosition whatever
      // the caller passed.
      this(feature,
            (mask & 2) != 0 ? null : recipe,
            (mask & 4) != 0 ? null : buttonPosition,
            (mask & 8) != 0 ? null : sectionId,
            (mask & 16) != 0 ? null : campaign,
            (mask & 32) != 0 ? null : campaignParam,
            (mask & 64) != 0 ? null : mealMenuDto,
            (mask & 128) != 0 ? null : mealMenuNum,
            (mask & 256) != 0 ? null : parentCategoryId,
            (mask & 512) != 0 ? null : selectedCategoryId,
            (mask & 1024) != 0 ? null : searchKeyword,
            (mask & 2048) != 0 ? null : giftCodeParams,
            (mask & 4096) != 0 ? null : healthcareDate,
            (mask & 8192) != 0 ? null : healthcareTabPosition,
            (mask & 16384) != 0 ? null : healthcareRecordId,
            (mask & 32768) != 0 ? null : healthcareTargetWeight,
            (mask & 65536) != 0 ? null : healthcareTargetCourse);
   }

   // Every argument whose bit is set in mask takes the value of source.
   public static PremiumLandingPageParams copy$default(PremiumLandingPageParams source, String feature, RecipeDto recipe, DisplayMode buttonPosition, Integer sectionId, String campaign, String campaignParam, WeeklyMealMenuDto mealMenuDto, Integer mealMenuNum, Long parentCategoryId, Long selectedCategoryId, String searchKeyword, Map giftCodeParams, String healthcareDate, Integer healthcareTabPosition, Long healthcareRecordId, Float healthcareTargetWeight, String healthcareTargetCourse, int mask, Object marker) {
      // Here bits start at 1 for feature, so all seventeen fields span 1 to 65536. For example,
      // mask 131067, which is every bit except 4, takes every field from source except
      // buttonPosition, which keeps the caller's argument. The marker argument is ignored.
      if ((mask & 1) != 0) {
         feature = source.feature;
      }

      if ((mask & 2) != 0) {
         recipe = source.recipe;
      }

      if ((mask & 4) != 0) {
         buttonPosition = source.buttonPosition;
      }

      if ((mask & 8) != 0) {
         sectionId = source.sectionId;
      }

      if ((mask & 16) != 0) {
         campaign = source.campaign;
      }

      if ((mask & 32) != 0) {
         campaignParam = source.campaignParam;
      }

      if ((mask & 64) != 0) {
         mealMenuDto = source.mealMenuDto;
      }

      if ((mask & 128) != 0) {
         mealMenuNum = source.mealMenuNum;
      }

      if ((mask & 256) != 0) {
         parentCategoryId = source.parentCategoryId;
      }

      if ((mask & 512) != 0) {
         selectedCategoryId = source.selectedCategoryId;
      }

      if ((mask & 1024) != 0) {
         searchKeyword = source.searchKeyword;
      }

      if ((mask & 2048) != 0) {
         giftCodeParams = source.giftCodeParams;
      }

      if ((mask & 4096) != 0) {
         healthcareDate = source.healthcareDate;
      }

      if ((mask & 8192) != 0) {
         healthcareTabPosition = source.healthcareTabPosition;
      }

      if ((mask & 16384) != 0) {
         healthcareRecordId = source.healthcareRecordId;
      }

      if ((mask & 32768) != 0) {
         healthcareTargetWeight = source.healthcareTargetWeight;
      }

      if ((mask & 65536) != 0) {
         healthcareTargetCourse = source.healthcareTargetCourse;
      }

      // Routing through copy re-runs the feature null check on the merged value; with mask 0 the
      // result holds exactly the passed arguments and nothing from source.
      return source.copy(feature, recipe, buttonPosition, sectionId, campaign, campaignParam, mealMenuDto, mealMenuNum, parentCategoryId, selectedCategoryId, searchKeyword, giftCodeParams, healthcareDate, healthcareTabPosition, healthcareRecordId, healthcareTargetWeight, healthcareTargetCourse);
   }

   /**
    * Builds a new instance from the arguments alone and never reads the receiver's fields, which
    * is why copy$default fills unset fields from source first.
    */
   public final PremiumLandingPageParams copy(String feature, RecipeDto recipe, DisplayMode buttonPosition, Integer sectionId, String campaign, String campaignParam, WeeklyMealMenuDto mealMenuDto, Integer mealMenuNum, Long parentCategoryId, Long selectedCategoryId, String searchKeyword, Map giftCodeParams, String healthcareDate, Integer healthcareTabPosition, Long healthcareRecordId, Float healthcareTargetWeight, String healthcareTargetCourse) {
      Intrinsics.checkNotNullParameter(feature, "feature");
      return new PremiumLandingPageParams(feature, recipe, buttonPosition, sectionId, campaign, campaignParam, mealMenuDto, mealMenuNum, parentCategoryId, selectedCategoryId, searchKeyword, giftCodeParams, healthcareDate, healthcareTabPosition, healthcareRecordId, healthcareTargetWeight, healthcareTargetCourse);
   }

   public final DisplayMode getButtonPosition() {
      return this.buttonPosition;
   }

   public final String getCampaign() {
      return this.campaign;
   }

   /**
    * Returns 0, so no content such as a file descriptor is flagged to the Parcel machinery.
    */
   @Override
   public int describeContents() {
      return 0;
   }

   public final String getCampaignParam() {
      return this.campaignParam;
   }

   @Override
   public boolean equals(Object other) {
      // Fields are compared in declaration order, and the first mismatch returns false.
      if (this == other) {
         return true;
      }
      if (!(other instanceof PremiumLandingPageParams)) {
         return false;
      }
      PremiumLandingPageParams params = (PremiumLandingPageParams)other;
      // Intrinsics.areEqual is a null-safe equals, so two null fields count as equal.
      if (!Intrinsics.areEqual(this.feature, params.feature)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.recipe, params.recipe)) {
         return false;
      }
      // buttonPosition alone is compared by reference with != rather than by equals.
      if (this.buttonPosition != params.buttonPosition) {
         return false;
      }
      if (!Intrinsics.areEqual(this.sectionId, params.sectionId)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.campaign, params.campaign)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.campaignParam, params.campaignParam)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.mealMenuDto, params.mealMenuDto)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.mealMenuNum, params.mealMenuNum)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.parentCategoryId, params.parentCategoryId)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.selectedCategoryId, params.selectedCategoryId)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.searchKeyword, params.searchKeyword)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.giftCodeParams, params.giftCodeParams)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.healthcareDate, params.healthcareDate)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.healthcareTabPosition, params.healthcareTabPosition)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.healthcareRecordId, params.healthcareRecordId)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.healthcareTargetWeight, params.healthcareTargetWeight)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.healthcareTargetCourse, params.healthcareTargetCourse)) {
         return false;
      }
      return true;
   }

   public final String getFeature() {
      return this.feature;
   }

   public final Map getGiftCodeParams() {
      return this.giftCodeParams;
   }

   public final String getHealthcareDate() {
      return this.healthcareDate;
   }

   @Override
   public int hashCode() {
      // Each step adds a field's hash, or 0 for null, and multiplies by 31, wrapping on int
      // overflow. feature needs no null check because every constructor rejects null. For example,
      // with feature "a" (hash 97) and every other field null, the result is 97 multiplied by 31
      // sixteen times.
      int result = this.feature.hashCode() * 31;
      result = (result + (this.recipe == null ? 0 : this.recipe.hashCode())) * 31;
      result = (result + (this.buttonPosition == null ? 0 : this.buttonPosition.hashCode())) * 31;
      result = (result + (this.sectionId == null ? 0 : this.sectionId.hashCode())) * 31;
      result = (result + (this.campaign == null ? 0 : this.campaign.hashCode())) * 31;
      result = (result + (this.campaignParam == null ? 0 : this.campaignParam.hashCode())) * 31;
      result = (result + (this.mealMenuDto == null ? 0 : this.mealMenuDto.hashCode())) * 31;
      result = (result + (this.mealMenuNum == null ? 0 : this.mealMenuNum.hashCode())) * 31;
      result = (result + (this.parentCategoryId == null ? 0 : this.parentCategoryId.hashCode())) * 31;
      result = (result + (this.selectedCategoryId == null ? 0 : this.selectedCategoryId.hashCode())) * 31;
      result = (result + (this.searchKeyword == null ? 0 : this.searchKeyword.hashCode())) * 31;
      result = (result + (this.giftCodeParams == null ? 0 : this.giftCodeParams.hashCode())) * 31;
      result = (result + (this.healthcareDate == null ? 0 : this.healthcareDate.hashCode())) * 31;
      result = (result + (this.healthcareTabPosition == null ? 0 : this.healthcareTabPosition.hashCode())) * 31;
      result = (result + (this.healthcareRecordId == null ? 0 : this.healthcareRecordId.hashCode())) * 31;
      result = (result + (this.healthcareTargetWeight == null ? 0 : this.healthcareTargetWeight.hashCode())) * 31;
      return result + (this.healthcareTargetCourse == null ? 0 : this.healthcareTargetCourse.hashCode());
   }

   public final Long getHealthcareRecordId() {
      return this.healthcareRecordId;
   }

   public final Integer getHealthcareTabPosition() {
      return this.healthcareTabPosition;
   }

   public final String getHealthcareTargetCourse() {
      return this.healthcareTargetCourse;
   }

   public final Float getHealthcareTargetWeight() {
      return this.healthcareTargetWeight;
   }

   public final WeeklyMealMenuDto getMealMenuDto() {
      return this.mealMenuDto;
   }

   public final Integer getMealMenuNum() {
      return this.mealMenuNum;
   }

   public final Long getParentCategoryId() {
      return this.parentCategoryId;
   }

   public final RecipeDto getRecipe() {
      return this.recipe;
   }

   public final String getSearchKeyword() {
      return this.searchKeyword;
   }

   public final Long getSelectedCategoryId() {
      return this.selectedCategoryId;
   }

   @Override
   public String toString() {
      // Concatenation prints absent fields as "null" and uses each nested object's own toString.
      return "PremiumLandingPageParams(feature=" + this.feature + ", recipe=" + this.recipe + ", buttonPosition=" + this.buttonPosition + ", sectionId=" + this.sectionId + ", campaign=" + this.campaign + ", campaignParam=" + this.campaignParam + ", mealMenuDto=" + this.mealMenuDto + ", mealMenuNum=" + this.mealMenuNum + ", parentCategoryId=" + this.parentCategoryId + ", selectedCategoryId=" + this.selectedCategoryId + ", searchKeyword=" + this.searchKeyword + ", giftCodeParams=" + this.giftCodeParams + ", healthcareDate=" + this.healthcareDate + ", healthcareTabPosition=" + this.healthcareTabPosition + ", healthcareRecordId=" + this.healthcareRecordId + ", healthcareTargetWeight=" + this.healthcareTargetWeight + ", healthcareTargetCourse=" + this.healthcareTargetCourse + ')';
   }

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      // The order of these writes is the layout that the Parcel constructor reads back. Adding,
      // removing or reordering a field needs the same change there, or every later field is read
      // from the wrong position.
      Intrinsics.checkNotNullParameter(parcel, "parcel");
      // writeString accepts null, but the reading constructor throws when feature comes back null.
      parcel.writeString(this.feature);
      parcel.writeParcelable(this.recipe, flags);
      parcel.writeParcelable(this.buttonPosition, flags);
      // writeValue tags each boxed number with its type, so both null and a value survive the
      // round trip and match the reader's instanceof checks.
      parcel.writeValue(this.sectionId);
      parcel.writeString(this.campaign);
      parcel.writeString(this.campaignParam);
      parcel.writeParcelable(this.mealMenuDto, flags);
      parcel.writeValue(this.mealMenuNum);
      parcel.writeValue(this.parentCategoryId);
      parcel.writeValue(this.selectedCategoryId);
      parcel.writeString(this.searchKeyword);
      // Every key and value in the map must be a type that Parcel can write; otherwise this write
      // fails at runtime.
      parcel.writeMap(this.giftCodeParams);
      parcel.writeString(this.healthcareDate);
      parcel.writeValue(this.healthcareTabPosition);
      parcel.writeValue(this.healthcareRecordId);
      parcel.writeValue(this.healthcareTargetWeight);
      parcel.writeString(this.healthcareTargetCourse);
   }

   /**
    * Reads fields in exactly the order writeToParcel wrote them, and assigns them only after every
    * read has finished.
    */
   public PremiumLandingPageParams(Parcel parcel) {
      Intrinsics.checkNotNullParameter(parcel, "parcel");
      String feature = parcel.readString();
      // Throws when the stored feature string is null, before any field is assigned.
      Intrinsics.checkNotNull(feature);
      RecipeDto recipe = (RecipeDto)parcel.readParcelable(RecipeDto.class.getClassLoader());
      DisplayMode buttonPosition = (DisplayMode)parcel.readParcelable(DisplayMode.class.getClassLoader());
      // A value is kept only when it is an Integer; null or any other type becomes null.
      Object value = parcel.readValue(Integer.TYPE.getClassLoader());
      Integer sectionId;
      if (value instanceof Integer) {
         sectionId = (Integer)value;
      } else {
         sectionId = null;
      }

      String campaign = parcel.readString();
      String campaignParam = parcel.readString();
      WeeklyMealMenuDto mealMenuDto = (WeeklyMealMenuDto)parcel.readParcelable(WeeklyMealMenuDto.class.getClassLoader());
      value = parcel.readValue(Integer.TYPE.getClassLoader());
      Integer mealMenuNum;
      if (value instanceof Integer) {
         mealMenuNum = (Integer)value;
      } else {
         mealMenuNum = null;
      }

      // Same pattern for Long fields: anything not a Long, including null, becomes null.
      value = parcel.readValue(Long.TYPE.getClassLoader());
      Long parentCategoryId;
      if (value instanceof Long) {
         parentCategoryId = (Long)value;
      } else {
         parentCategoryId = null;
      }

      value = parcel.readValue(Long.TYPE.getClassLoader());
      Long selectedCategoryId;
      if (value instanceof Long) {
         selectedCategoryId = (Long)value;
      } else {
         selectedCategoryId = null;
      }

      String searchKeyword = parcel.readString();
      // The map comes back as a HashMap built from what writeMap stored.
      HashMap giftCodeParams = parcel.readHashMap(HashMap.class.getClassLoader());
      if (!(giftCodeParams instanceof Map)) {
         giftCodeParams = null;
      }

      String healthcareDate = parcel.readString();
      value = parcel.readValue(Integer.TYPE.getClassLoader());
      Integer healthcareTabPosition;
      if (value instanceof Integer) {
         healthcareTabPosition = (Integer)value;
      } else {
         healthcareTabPosition = null;
      }

      value = parcel.readValue(Long.TYPE.getClassLoader());
      Long healthcareRecordId;
      if (value instanceof Long) {
         healthcareRecordId = (Long)value;
      } else {
         healthcareRecordId = null;
      }

      // healthcareTargetWeight round-trips as a Float through the same tagged readValue path.
      value = parcel.readValue(Float.TYPE.getClassLoader());
      Float healthcareTargetWeight;
      if (value instanceof Float) {
         healthcareTargetWeight = (Float)value;
      } else {
         healthcareTargetWeight = null;
      }

      String healthcareTargetCourse = parcel.readString();
      // The object is filled only after all reads succeed, so a failed read leaves no partly
      // filled instance.
      this.feature = feature;
      this.recipe = recipe;
      this.buttonPosition = buttonPosition;
      this.sectionId = sectionId;
      this.campaign = campaign;
      this.campaignParam = campaignParam;
      this.mealMenuDto = mealMenuDto;
      this.mealMenuNum = mealMenuNum;
      this.parentCategoryId = parentCategoryId;
      this.selectedCategoryId = selectedCategoryId;
      this.searchKeyword = searchKeyword;
      this.giftCodeParams = giftCodeParams;
      this.healthcareDate = healthcareDate;
      this.healthcareTabPosition = healthcareTabPosition;
      this.healthcareRecordId = healthcareRecordId;
      this.healthcareTargetWeight = healthcareTargetWeight;
      this.healthcareTargetCourse = healthcareTargetCourse;
   }

   /**
    * Android calls this through CREATOR to rebuild single instances and typed arrays from a
    * Parcel.
    */
   public static final class PremiumLandingPageParamsCreator implements Parcelable.Creator {
      private PremiumLandingPageParamsCreator() {
      }

      /**
       * The marker is unused; this public constructor only exposes the private one to the CREATOR
       * initializer.
       */
      public PremiumLandingPageParamsCreator(DefaultConstructorMarker marker) {
         this();
      }

      @Override
      public PremiumLandingPageParams createFromParcel(Parcel parcel) {
         // Delegates to the Parcel constructor, which consumes fields in writeToParcel order.
         Intrinsics.checkNotNullParameter(parcel, "parcel");
         return new PremiumLandingPageParams(parcel);
      }

      @Override
      public PremiumLandingPageParams[] newArray(int size) {
         // Returns an array of nulls of the requested size for Android to fill.
         return new PremiumLandingPageParams[size];
      }
   }
}
