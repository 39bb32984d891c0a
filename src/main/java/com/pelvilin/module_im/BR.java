package com.pelvilin.module_im;

/**
 * Ids of the binding variables, in the order of the mappers' InnerBrLookup: _all first, then the
 * names alphabetically.
 */
public class BR {
  public static final int _all = 0;

  public static final int atScrollListener = 1;

  public static final int avatarListener = 2;

  public static final int chatKeyListener = 3;

  public static final int contactsViewModel = 4;

  public static final int emojiListener = 5;

  public static final int friend = 6;

  public static final int info = 7;

  public static final int listener = 8;

  public static final int urlListener = 9;

  public static final int viewModel = 10;
}
