/*
 * Handles the SMS-code response for the phone-change presenter. On success it makes the get-code
 * text unclickable and runs a 60-second countdown on it, registering the countdown with the
 * presenter. When the countdown reaches zero, or when the request fails, the text becomes
 * clickable again and reads as a retry prompt.
 */
package com.quaralix.czddsjdj.main.frag.my.set.changephone;

import android.text.SpannableString;

import com.zalnonix.http.bean.HttpResponse;
import com.zalnonix.ui.presenter.HttpSubscriber;
import com.zalnonix.utils.LogUtils;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class SmsCountdownSubscriber extends HttpSubscriber<HttpResponse, ChangePhoneView> {

  final ChangePhonePresenter presenter;

  SmsCountdownSubscriber(final ChangePhonePresenter presenter, ChangePhoneView mView, boolean showProgress) {
    super(mView, showProgress);

    this.presenter = presenter;
  }

  @Override
  protected void onSuccess(HttpResponse response) {

    LogUtils.i(response.toString());

    presenter.getmBinding().getCodeText.setClickable(false);

    // interval emits 0..60, so 61 ticks starting at once, which map to 60 down to 0. The ticks are
    // shown on the main thread.
    Subscription subscription = Observable.interval(0, 1, TimeUnit.SECONDS)
            .take(61)
            .map(SmsCountdownSubscriber::toRemainingSeconds)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::showCountdown);

    // Registers the countdown with the presenter, which holds it alongside its other
    // subscriptions.
    presenter.addSubscription(subscription);
  }

  static Long toRemainingSeconds(Long aLong) {
    return 60 - aLong;
  }

  final void showCountdown(Long aLong) {

    // Values from 60 to 1 show the seconds left, and the final 0 restores the clickable retry
    // state.
    if (aLong > 0) {
      SpannableString spannableString = new SpannableString(aLong + " 秒后重发");
      presenter.getmBinding().getCodeText.setText(spannableString);
    } else {
      presenter.getmBinding().getCodeText.setClickable(true);
      presenter.getmBinding().getCodeText.setText("重新获取");
    }

  }

  @Override
  protected void onFailure(int state, String headerInfo, String message) {
    super.onFailure(state, headerInfo, message);
    // A failed request unlocks the text at once, so the user can ask for a code again without
    // waiting.
    presenter.getmBinding().getCodeText.setClickable(true);
    presenter.getmBinding().getCodeText.setText("重新获取");
  }
}
