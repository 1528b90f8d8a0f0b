package app.zenvodex;

public abstract class StringIds {
   /**
    * Fixed string resource id for the max_input_name_fmt format text.
    */
   public static final int max_input_name_fmt = 2132017753;
}
