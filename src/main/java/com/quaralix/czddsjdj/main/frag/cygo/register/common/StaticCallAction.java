/*
 * No-argument action whose call forwards to RegisterViewModel.doNothing; the factory always
 * returns one shared instance instead of creating a new one.
 */
package com.quaralix.czddsjdj.main.frag.cygo.register.common;

import rx.functions.Action0;

final class StaticCallAction implements Action0 {
  private static final StaticCallAction INSTANCE = new StaticCallAction();

  private StaticCallAction() {
  }

  public static Action0 lambdaFactory$() {
    return INSTANCE;
  }

  @Override
  public void call() {
    RegisterViewModel.doNothing();
  }
}
