package zenvodex;

/**
 * Receives the raw link text; ZenvoDexFragment parses it with Uri.parse.
 */
public interface LinkClickListener {
    void onUrlClick(String url);
}
