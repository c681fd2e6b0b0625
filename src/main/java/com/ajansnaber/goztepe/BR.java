package com.ajansnaber.goztepe;

/**
 * The ids of the data-binding variables that the code names (the class the data-binding compiler
 * would generate). Each id is the one the layout's binding class checks in setVariable, so an
 * item binding given BR.x reaches the variable it names; _all means every property changed.
 */
public class BR {
  public static final int _all = 0;
  public static final int addToCartListener = 161;
  public static final int address = 4;
  public static final int bindingConfig = 42;
  public static final int category = 23;
  public static final int categoryListener = 126;
  public static final int clickListener = 148;
  public static final int item = 87;
  public static final int method = 41;
  public static final int methodUiModel = 187;
  public static final int product = 204;
  public static final int reloadListener = 124;
  public static final int selectedPosition = 212;
  public static final int viewModel = 251;
}
