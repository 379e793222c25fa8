package com.quaralix.czddsjdj.main.frag.cygo.register.common;

import e.c.a_2;

/**
 * Holds no state, so one shared instance is returned by every factory call.
 */
final class StaticCallAction implements a_2 {
  private static final StaticCallAction INSTANCE = new StaticCallAction();

  private StaticCallAction() {
  }

  public static a_2 lambdaFactory$() {
    return INSTANCE;
  }

  @Override
  public void call() {
    RegisterViewModel.doNothing();
  }
}
