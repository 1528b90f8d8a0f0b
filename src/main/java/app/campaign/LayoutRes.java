package app.campaign;

public abstract class LayoutRes {
   public static final int fragmentLayoutId = 2131558692;
   /**
    * Layout resource id that each banner item returns from l().
    */
   public static final int itemLayoutId = 2131559112;
   public static final int listLayoutId = 2131558497;
}
