/*
 * Contract for activity screens with an image header: the same toolbar, activity and start members
 * as ActivityView, plus header image views, the image URL, and background, theme and transition
 * hooks.
 */
package com.zalnonix.ui.view;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

/**
 * ImageHeaderView
 */
public interface ImageHeaderView extends BaseView {

    void showToolbar(boolean isShow);

    AppCompatActivity getmActivity();

    void onActivityStart(Bundle savedInstanceState);

    ImageView getHeaderBgView();

    ImageView getHeaderPicView();

    String getHeaderImgUrl();

    void setImgHeaderBg(String url);

    void initSlideShapeTheme(String url, ImageView imageView);

    void setMotion(ImageView view, boolean isJustSupportTransitions);

}
