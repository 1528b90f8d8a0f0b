package app.history2;

/**
 * Nothing here ties a setter to a getter. Whether setFirstEntry is read back by getFirstText, or
 * setFirstSwitch by isFirstOption, depends on the implementation. The twenty Entry/Text pairs and
 * four Switch/Option pairs only match by ordinal name.
 */
public interface SettingsStore {
    String getFirstText();
    void setFirstSwitch(boolean enabled);
    void setFirstEntry(String entry);
    String getSecondText();
    void setSecondEntry(String entry);
    void setThirdEntry(String entry);
    void setSecondSwitch(boolean enabled);
    void setFourthEntry(String entry);
    boolean isFirstOption();
    void setFifthEntry(String entry);
    void setSixthEntry(String entry);
    String getThirdText();
    void setThirdSwitch(boolean enabled);
    void setSeventhEntry(String entry);
    String getFourthText();
    boolean isSecondOption();
    boolean isThirdOption();
    void setEighthEntry(String entry);
    void setNinthEntry(String entry);
    String getFifthText();
    boolean isFourthOption();
    String getSixthText();
    String getSeventhText();
    String getEighthText();
    void setTenthEntry(String entry);
    String getNinthText();
    String getTenthText();
    String getEleventhText();
    void setFourthSwitch(boolean enabled);
    void setEleventhEntry(String entry);
    String getTwelfthText();
    String getThirteenthText();
    void setTwelfthEntry(String entry);
    void setThirteenthEntry(String entry);
    String getFourteenthText();
    String getFifteenthText();
    String getSixteenthText();
    void setFourteenthEntry(String entry);
    void setFifteenthEntry(String entry);
    void setSixteenthEntry(String entry);
    String getSeventeenthText();
    String getEighteenthText();
    void setSeventeenthEntry(String entry);
    String getNineteenthText();
    void setEighteenthEntry(String entry);
    void setNineteenthEntry(String entry);
    String getTwentiethText();
    void setTwentiethEntry(String entry);
}
