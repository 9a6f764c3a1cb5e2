package cz.obroria.smartpos;

/**
 * BR - generated class.
 * BR contains constant int values for all Binding Variables that we declared in our xml files.
 */
public class BR {
  /**
   * Data binding ids for binding variables; _all is 0 and stands for every variable at once.
   */
  public static final int _all = 0;

  /**
   * Values are arbitrary distinct ids and not an order; code must look them up by name and must
   * never persist the numbers.
   */
  public static final int caption = 4;

  public static final int closingModel = 10;

  public static final int collection = 5;

  public static final int hint = 12;

  public static final int iconDrawable = 9;

  public static final int input = 8;

  public static final int isDark = 1;

  public static final int isEnabled = 13;

  public static final int issuerModel = 7;

  public static final int listener = 2;

  public static final int subtitle = 11;

  public static final int switchValue = 15;

  public static final int text = 16;

  public static final int title = 6;

  public static final int transactionModel = 17;

  public static final int validator = 3;

  public static final int value = 18;

  public static final int viewModel = 14;
}
