package com.selsaria.lyzwz;

/** Ids of the binding variables, as DataBinderMapperImpl names them. */
public class BR {
  public static final int _all = 0;
  public static final int data = 1;
  public static final int viewModel = 2;
  public static final int vm = 3;
}
