/*
 * Driver registration view contract: an activity view that also receives photo results and
 * supplies its TakePhoto instance.
 */
package com.quaralix.czddsjdj.main.frag.cygo.registerdriver;

import com.quaralix.czddsjdj.baseui.view.DriverActivityView;
import com.zalnonix.utils.photo.take.TakePhoto;

public interface RegisterDriverView extends DriverActivityView, TakePhoto.TakeResultListener {

    TakePhoto getTakePhoto();
}
