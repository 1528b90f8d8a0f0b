/*
 * Immutable value object that pairs a group id with a non-null group name. Two events are equal
 * only when both fields match, and hashCode is built from the same two fields, so equal events
 * hash alike.
 */
package favorite;

import kotlin.jvm.internal.Intrinsics;

public final class FavoriteGroupMoveEvent {
   private final long groupId;
   private final String groupName;

   public FavoriteGroupMoveEvent(long groupId, String groupName) {
      super();
      Intrinsics.checkNotNullParameter(groupName, "groupName");
      this.groupId = groupId;
      this.groupName = groupName;
   }

   public final long getGroupId() {
      return this.groupId;
   }

   public final String getGroupName() {
      return this.groupName;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof FavoriteGroupMoveEvent)) {
         return false;
      } else {
         FavoriteGroupMoveEvent that = (FavoriteGroupMoveEvent)other;
         if (this.groupId != that.groupId) {
            return false;
         } else {
            return Intrinsics.areEqual(this.groupName, that.groupName);
         }
      }
   }

   @Override
   public int hashCode() {
      // Example: with groupId 0, Long.hashCode gives 0 and the result is just
      // groupName.hashCode(). Any other id adds 31 times its Long hash, and the int arithmetic
      // wraps on overflow.
      return Long.hashCode(this.groupId) * 31 + this.groupName.hashCode();
   }

   @Override
   public String toString() {
      return "FavoriteGroupMoveEvent(groupId=" + this.groupId + ", groupName=" + this.groupName + ')';
   }
}
