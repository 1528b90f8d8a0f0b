/*
 * Defines a closed family of event payloads, each a nested final subclass of an abstract base
 * whose no-argument constructor is private and reached through a public constructor taking an
 * ignored marker. Each subclass is immutable, setting its fields once in the constructor and
 * null-checking every reference argument except StringEvent's text. Eight subclasses compare and
 * hash by all their fields; EmptyEvent, RecipeIdEvent and StringEvent keep Object's identity
 * equality.
 */
package app.event;

import java.util.List;

import tv.every.delishkitchen.core.model.msgbox.MsgBoxAccountDto;
import tv.every.delishkitchen.core.model.recipe.RecipeDto;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class BusEvent {

    /**
     * The marker value is ignored and every subclass here passes null; it only routes the call to
     * the private constructor.
     */
    public BusEvent(DefaultConstructorMarker marker) {
        this();
    }

    private BusEvent() {
    }

    /**
     * Carries a cooked recipe together with a non-null origin string, both of which take part in
     * equality and hashing.
     */
    public static final class AddCookedRecipeBusEvent extends BusEvent {
        private final String from;
        private final RecipeDto recipeDto;

        public AddCookedRecipeBusEvent(RecipeDto recipeDto, String from) {
            super((DefaultConstructorMarker) null);
            // Both arguments are checked before assignment, so getRecipeDto and getFrom never
            // return null.
            Intrinsics.checkNotNullParameter(recipeDto, "recipeDto");
            Intrinsics.checkNotNullParameter(from, "from");
            this.recipeDto = recipeDto;
            this.from = from;
        }

        public final String getFrom() {
            return this.from;
        }

        public final RecipeDto getRecipeDto() {
            return this.recipeDto;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof AddCookedRecipeBusEvent)) {
                return false;
            }
            AddCookedRecipeBusEvent addCookedRecipeBusEvent = (AddCookedRecipeBusEvent) obj;
            // Equal only to another AddCookedRecipeBusEvent whose recipe and origin are both equal
            // by their own equals.
            return Intrinsics.areEqual(this.recipeDto, addCookedRecipeBusEvent.recipeDto) && Intrinsics.areEqual(this.from, addCookedRecipeBusEvent.from);
        }

        public int hashCode() {
            // Recipe hash times 31 plus origin hash, covering exactly the fields that equals
            // compares.
            return (this.recipeDto.hashCode() * 31) + this.from.hashCode();
        }

        public String toString() {
            return "AddCookedRecipeBusEvent(recipeDto=" + this.recipeDto + ", from=" + this.from + ')';
        }
    }

    /**
     * Payload-free event; with no equals override, two instances are equal only when they are the
     * same object.
     */
    public static final class EmptyEvent extends BusEvent {
        public EmptyEvent() {
            super((DefaultConstructorMarker) null);
        }
    }

    /**
     * Favorite toggle for one recipe id; the title is stored and included in equality, hashing and
     * toString.
     */
    public static final class FavEvent extends BusEvent {
        private final boolean favorite;
        private final long recipeId;
        private final String title;

        public FavEvent(long recipeId, boolean favorite, String title) {
            super((DefaultConstructorMarker) null);
            // Only title needs a null check because recipeId and favorite are primitives.
            Intrinsics.checkNotNullParameter(title, "title");
            this.recipeId = recipeId;
            this.favorite = favorite;
            this.title = title;
        }

        public final long getRecipeId() {
            return this.recipeId;
        }

        public final boolean isFavorite() {
            return this.favorite;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof FavEvent)) {
                return false;
            }
            FavEvent favEvent = (FavEvent) obj;
            // Primitive fields are compared first, then the title, so events differing only in
            // title are unequal.
            return this.recipeId == favEvent.recipeId && this.favorite == favEvent.favorite && Intrinsics.areEqual(this.title, favEvent.title);
        }

        public int hashCode() {
            // Example: recipeId 5, favorite true, title "a" gives ((5*31) + 1)*31 + 97 = 4933.
            return (((Long.hashCode(this.recipeId) * 31) + (this.favorite ? 1 : 0)) * 31) + this.title.hashCode();
        }

        public String toString() {
            return "FavEvent(recipeId=" + this.recipeId + ", favorite=" + this.favorite + ", title=" + this.title + ')';
        }
    }

    /**
     * Cooked state for one recipe id, compared and hashed by both fields.
     */
    public static final class IsCookedBusEvent extends BusEvent {
        private final boolean cooked;
        private final long recipeId;

        public IsCookedBusEvent(long recipeId, boolean cooked) {
            super((DefaultConstructorMarker) null);
            this.recipeId = recipeId;
            this.cooked = cooked;
        }

        public final long getRecipeId() {
            return this.recipeId;
        }

        public final boolean isCooked() {
            return this.cooked;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof IsCookedBusEvent)) {
                return false;
            }
            IsCookedBusEvent isCookedBusEvent = (IsCookedBusEvent) obj;
            return this.recipeId == isCookedBusEvent.recipeId && this.cooked == isCookedBusEvent.cooked;
        }

        public int hashCode() {
            // Example: recipeId 5 with cooked true hashes to 5*31 + 1 = 156; Long.hashCode folds
            // the upper 32 bits of large ids into the result.
            return (Long.hashCode(this.recipeId) * 31) + (this.cooked ? 1 : 0);
        }

        public String toString() {
            return "IsCookedBusEvent(recipeId=" + this.recipeId + ", isCooked=" + this.cooked + ')';
        }
    }

    /**
     * Same shape as IsCookedBusEvent but for the cooking-reported flag; the two never compare
     * equal to each other because equals tests this exact class.
     */
    public static final class IsCookingReportedBusEvent extends BusEvent {
        private final boolean cookingReported;
        private final long recipeId;

        public IsCookingReportedBusEvent(long recipeId, boolean cookingReported) {
            super((DefaultConstructorMarker) null);
            this.recipeId = recipeId;
            this.cookingReported = cookingReported;
        }

        public final long getRecipeId() {
            return this.recipeId;
        }

        public final boolean isCookingReported() {
            return this.cookingReported;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof IsCookingReportedBusEvent)) {
                return false;
            }
            IsCookingReportedBusEvent isCookingReportedBusEvent = (IsCookingReportedBusEvent) obj;
            return this.recipeId == isCookingReportedBusEvent.recipeId && this.cookingReported == isCookingReportedBusEvent.cookingReported;
        }

        public int hashCode() {
            return (Long.hashCode(this.recipeId) * 31) + (this.cookingReported ? 1 : 0);
        }

        public String toString() {
            return "IsCookingReportedBusEvent(recipeId=" + this.recipeId + ", isCookingReported=" + this.cookingReported + ')';
        }
    }

    /**
     * Holds the int visibility exactly as given; no range is checked.
     */
    public static final class KeywordLayoutVisibilityChanged extends BusEvent {
        private final int visibility;

        public KeywordLayoutVisibilityChanged(int visibility) {
            super((DefaultConstructorMarker) null);
            this.visibility = visibility;
        }

        public final int getVisibility() {
            return this.visibility;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj instanceof KeywordLayoutVisibilityChanged) {
                // The instanceof test also rejects null, so equals(null) returns false.
                return this.visibility == ((KeywordLayoutVisibilityChanged) obj).visibility;
            }
            return false;
        }

        public int hashCode() {
            // Integer.hashCode returns the value itself, so visibility 8 hashes to 8.
            return Integer.hashCode(this.visibility);
        }

        public String toString() {
            return "KeywordLayoutVisibilityChanged(visibility=" + this.visibility + ')';
        }
    }

    /**
     * Carries the tapped account entry; equality and hash delegate entirely to the account
     * object's equals and hashCode.
     */
    public static final class MsgBoxTapAccountListBusEvent extends BusEvent {
        private final MsgBoxAccountDto msgBoxAccountDto;

        public MsgBoxTapAccountListBusEvent(MsgBoxAccountDto msgBoxAccountDto) {
            super((DefaultConstructorMarker) null);
            Intrinsics.checkNotNullParameter(msgBoxAccountDto, "msgBoxAccountDto");
            this.msgBoxAccountDto = msgBoxAccountDto;
        }

        public final MsgBoxAccountDto getMsgBoxAccountDto() {
            return this.msgBoxAccountDto;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof MsgBoxTapAccountListBusEvent)) {
                return false;
            }
            return Intrinsics.areEqual(this.msgBoxAccountDto, ((MsgBoxTapAccountListBusEvent) obj).msgBoxAccountDto);
        }

        public int hashCode() {
            return this.msgBoxAccountDto.hashCode();
        }

        public String toString() {
            return "MsgBoxTapAccountListBusEvent(msgBoxAccountDto=" + this.msgBoxAccountDto + ')';
        }
    }

    /**
     * Wraps one recipe; like MsgBoxTapAccountListBusEvent, its equality and hash come solely from
     * the wrapped object.
     */
    public static final class OpenQuavoNixBusEvent extends BusEvent {
        private final RecipeDto recipeDto;

        public OpenQuavoNixBusEvent(RecipeDto recipeDto) {
            super((DefaultConstructorMarker) null);
            Intrinsics.checkNotNullParameter(recipeDto, "recipeDto");
            this.recipeDto = recipeDto;
        }

        public final RecipeDto getRecipeDto() {
            return this.recipeDto;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof OpenQuavoNixBusEvent)) {
                return false;
            }
            return Intrinsics.areEqual(this.recipeDto, ((OpenQuavoNixBusEvent) obj).recipeDto);
        }

        public int hashCode() {
            return this.recipeDto.hashCode();
        }

        public String toString() {
            return "OpenQuavoNixBusEvent(recipeDto=" + this.recipeDto + ')';
        }
    }

    /**
     * Carries only a recipe id; without an equals override, two events with the same id are
     * unequal unless they are the same instance.
     */
    public static final class RecipeIdEvent extends BusEvent {
        private final long recipeId;

        public RecipeIdEvent(long recipeId) {
            super((DefaultConstructorMarker) null);
            this.recipeId = recipeId;
        }

        public final long getRecipeId() {
            return this.recipeId;
        }
    }

    /**
     * Marks a list of recipe ids as in or out of the shopping list; the list is kept by the
     * reference passed in.
     */
    public static final class ShoppingItemInListStateEvent extends BusEvent {
        private final boolean inShoppingList;
        private final List recipeIds;

        public ShoppingItemInListStateEvent(List recipeIds, boolean inShoppingList) {
            super((DefaultConstructorMarker) null);
            Intrinsics.checkNotNullParameter(recipeIds, "recipeIds");
            this.recipeIds = recipeIds;
            this.inShoppingList = inShoppingList;
        }

        public final List getRecipeIds() {
            return this.recipeIds;
        }

        public final boolean isInShoppingList() {
            return this.inShoppingList;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ShoppingItemInListStateEvent)) {
                return false;
            }
            ShoppingItemInListStateEvent shoppingItemInListStateEvent = (ShoppingItemInListStateEvent) obj;
            // List equality is element-wise and order-sensitive, so [1, 2] and [2, 1] make unequal
            // events.
            return Intrinsics.areEqual(this.recipeIds, shoppingItemInListStateEvent.recipeIds) && this.inShoppingList == shoppingItemInListStateEvent.inShoppingList;
        }

        public int hashCode() {
            // An empty list hashes to 1 under the List contract, so an empty list with
            // inShoppingList true gives 1*31 + 1 = 32.
            return (this.recipeIds.hashCode() * 31) + (this.inShoppingList ? 1 : 0);
        }

        public String toString() {
            return "ShoppingItemInListStateEvent(recipeIds=" + this.recipeIds + ", isInShoppingList=" + this.inShoppingList + ')';
        }
    }

    /**
     * Text isn't null-checked, so getText can return null; with no equals override, instances
     * compare by identity.
     */
    public static final class StringEvent extends BusEvent {
        private final String text;

        public StringEvent(String text) {
            super((DefaultConstructorMarker) null);
            this.text = text;
        }

        public final String getText() {
            return this.text;
        }
    }
}
