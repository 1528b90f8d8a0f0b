package app.param;

/**
 * Text property with a getter and a setter. No rule about null is declared here.
 */
public interface TextHolder {
   String getText();

   void setText(String text);
}
