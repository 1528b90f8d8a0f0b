package app.healthcare.profile;

/**
 * Holds one selectable option: a string resource id, an image resource id, a value, its
 * SelectorType and a checked flag, with equals, hashCode and toString over all five fields. Only
 * the checked flag can change after construction.
 */
public final class SelectorData {
   private final int text;
   private final int image;
   private final int value;
   private final SelectorType type;
   private boolean isCheck;

   public final int getText() {
      return this.text;
   }

   public final int getImage() {
      return this.image;
   }

   public final SelectorType getType() {
      return this.type;
   }

   public final boolean isCheck() {
      return this.isCheck;
   }

   /**
    * Changing the flag changes equals and hashCode, so an instance should not sit in a hash-based
    * set or map while it is toggled.
    */
   public final void setCheck(boolean isCheck) {
      this.isCheck = isCheck;
   }

   public SelectorData(int text, int image, int value, SelectorType type, boolean isCheck) {
      super();
      this.text = text;
      this.image = image;
      this.value = value;
      this.type = type;
      this.isCheck = isCheck;
   }

   @Override
   public String toString() {
      return "HealthcareRegistrationSelectorData(text=" + this.text + ", image=" + this.image + ", value=" + this.value + ", type=" + this.type + ", isCheck=" + this.isCheck + ")";
   }

   @Override
   public int hashCode() {
      // Standard 31-multiplier combination over every field in declaration order, with the boolean
      // counted as 1 or 0.
      int result = Integer.hashCode(this.text);
      result = result * 31 + Integer.hashCode(this.image);
      result = result * 31 + Integer.hashCode(this.value);
      int typeHash = this.type.hashCode();
      result = (result * 31 + typeHash) * 31;
      int checkHash = this.isCheck ? 1 : 0;
      return result + checkHash;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SelectorData)) {
         return false;
      } else {
         SelectorData otherData = (SelectorData) other;
         if (this.text != otherData.text) {
            return false;
         } else if (this.image != otherData.image) {
            return false;
         } else if (this.value != otherData.value) {
            // Types are enum constants, so comparing references is enough.
            return false;
         } else if (this.type != otherData.type) {
            return false;
         } else {
            return this.isCheck == otherData.isCheck;
         }
      }
   }
}
