/*
 * Backs the take-order screen: it counts and lists the dialogs the activity reports, forwards
 * cancel notices to each listed dialog, and finishes the activity when the count drops to zero. It
 * also raises the media volume in init and restores the saved level in unBind.
 */
package com.quaralix.czddsjdj.order.take;

import android.content.Context;
import android.media.AudioManager;

import com.quaralix.czddsjdj.binding.TakeOrderBinding;
import com.quaralix.czddsjdj.order.bean.TakeOrderBean;
import com.zalnonix.ui.presenter.BaseViewModel;
import com.zalnonix.utils.LogUtils;
import com.kelin.mvvmlight.command.ReplyCommand;

import java.util.ArrayList;

/*
接单界面 ViewModel
 */

public class TakeOrderViewModel extends BaseViewModel<TakeOrderBinding, OrderDialogListener> {

  //关闭界面
  public ReplyCommand closeCommand = new ReplyCommand(CloseCommandDelegate.create(this));

  private AudioManager audioManager;
  /**
   * Media volume saved before the first raise; 0 means not yet saved.
   */
  private int lastVolume;
  /**
   * Counted apart from the list, so it changes on every add and remove call even when the list
   * does not.
   */
  private int dialogCount;
  private ArrayList<TakeOrderDialog> dialogs;

  public TakeOrderViewModel(TakeOrderBinding binding, OrderDialogListener view) {
    super(binding, view);
  }

  @Override
  protected void init() {
    getmBinding().setViewModel(this);
    //自动增大音量
    adjustVolume(true);
  }

  void showDialog(TakeOrderBean bean) {
    new TakeOrderDialog(getmView(), bean).show();
  }

  void notifyOrderCanceled(TakeOrderBean bean) {
    // Only a bean with a nonzero id and a nonzero service type is forwarded.
    if (bean != null
        && bean.getId() != 0
        && bean.getServiceType() != 0) {
      if (dialogs == null) {
        return;
      }
      // A dialog that closes removes itself from dialogs, so a copy is walked.
      for (TakeOrderDialog dialog : new ArrayList<>(dialogs)) {
        if (dialog == null) {
          continue;
        } else {
          dialog.onOrderCanceled(bean.getId(), bean.getServiceType());
        }
      }
    }
  }

  void addDialog(TakeOrderDialog dialog){
    dialogCount++;
    if (dialogs == null) {
      dialogs = new ArrayList<>();
    }
    dialogs.add(dialog);
  }

  void removeDialog(TakeOrderDialog dialog) {
    if (dialogs != null && dialogs.contains(dialog)) {
      dialogs.remove(dialog);
    }
    dialogCount--;
    // Two shown dialogs give a count of 2; dismissing one leaves 1, dismissing the second brings
    // it to 0 and the activity closes.
    if (dialogCount <= 0) {
      closeActivity();
    }
  }

  //关闭界面
  final void closeActivity() {
    getmView().getmActivity().finish();
  }

  /**
   * 调整媒体音量，有新订单时自动增大媒体音量
   */
  private void adjustVolume(boolean up) {
    try {
      LogUtils.i("mLastAudioVolume:" + lastVolume);
      if (audioManager == null)
        audioManager = (AudioManager) getmView().getmActivity().getSystemService(Context.AUDIO_SERVICE);
      if (audioManager != null) {
        if (up) {
          int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
          // Only the first raise saves the level, so later orders do not overwrite it with the
          // raised value.
          if (lastVolume == 0) {
            lastVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
          }
          // Integer tenth of the maximum: a maximum of 15 gives a step of 1 and a target of 14,
          // while a maximum under 10 gives a step of 0 and keeps the full maximum.
          int step = maxVolume / 10;
          LogUtils.i("maxVolume:" + maxVolume);
          if (maxVolume > 1) {
            maxVolume -= step;
          }
          LogUtils.i("maxVolume:" + maxVolume);
          audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, maxVolume, AudioManager.FLAG_PLAY_SOUND);
        } else {
          audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, lastVolume, AudioManager.FLAG_PLAY_SOUND);
        }

      }
    } catch (Exception e) {
      // Any failure is logged and swallowed, so a volume change never stops the screen.
      e.printStackTrace();
      LogUtils.i(e.getMessage());
    }
  }

  @Override
  public void unBind() {
    super.unBind();
    //界面关闭，恢复媒体音量
    adjustVolume(false);
    // The volume is restored while the manager is still cached, and the state is dropped
    // afterwards.
    audioManager = null;
    dialogs = null;
  }
}
