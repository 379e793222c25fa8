/*
 * Base screen whose top area is a blurred header image that fades into the toolbar as the page
 * scrolls. onCreate sets activity_base_header, inflates the subclass header and content layouts
 * into their containers, wires the state layout and builds the toolbar, then calls setMotion and
 * initSlideShapeTheme before creating the view model and calling onActivityStart.
 * initSlideShapeTheme loads the blurred image into toolbarBg, shifts it up so only the toolbar
 * strip shows, records the header height and computes slideRange. Scroll events then feed
 * updateHeaderAlpha, which fades toolbarBg from transparent to opaque as scrollY goes from 0 to
 * slideRange. State switching, tips and progress use the same integer codes as the other base
 * screens.
 */
package com.zalnonix.ui.activity;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.transition.ArcMotion;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.zalnonix.ui.R;
import com.zalnonix.ui.bean.ActionBarBean;
import com.zalnonix.ui.binding.ActivityBaseHeaderBinding;
import com.zalnonix.ui.view.ImageHeaderView;
import com.zalnonix.ui.presenter.BaseViewModel;
import com.zalnonix.ui.widget.SharedElementTransition;
import com.zalnonix.ui.widget.statelayout.listener.StateLayoutListener;
import com.zalnonix.utils.transform.BlurTransformation;
import com.zalnonix.utils.DimenUtils;
import com.zalnonix.utils.SnackbarHelper;
import com.zalnonix.utils.statusbar.StatusBarUtils;

/**
 * Describe: 带头部背景图的基类Activity
 */


public abstract class BaseHeaderActivity<HV extends ViewDataBinding, AV extends ViewDataBinding, VM extends BaseViewModel> extends BaseMvvmActivity implements ImageHeaderView {

    /**
     * Root binding of activity_base_header; every view lookup below goes through it, so nothing
     * may use it before onCreate sets it.
     */
    protected ActivityBaseHeaderBinding binding;
    protected HV headerBinding;
    protected AV contentBinding;

    /**
     * Null until createViewModel runs near the end of onCreate, and null again after onDestroy.
     */
    private VM mViewModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_base_header);
        headerBinding = DataBindingUtil.inflate(getLayoutInflater(), setHeaderResId(), null, false);
        contentBinding = DataBindingUtil.inflate(getLayoutInflater(), setContentResId(), null, false);
        // Header and content are added only when a binding with a root came back; both use
        // WRAP_CONTENT height, so each takes the height of its own layout.
        if (headerBinding != null && headerBinding.getRoot() != null) {
            RelativeLayout.LayoutParams mLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            headerBinding.getRoot().setLayoutParams(mLp);
            binding.headerContainer.addView(headerBinding.getRoot());
        }
        if (contentBinding != null && contentBinding.getRoot() != null) {
            RelativeLayout.LayoutParams mLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            contentBinding.getRoot().setLayoutParams(mLp);
            binding.contentContainer.addView(contentBinding.getRoot());
        }
        //设置刷新的监听
        binding.stateLayout.setRefreshListener(new StateLayoutListener() {
            @Override
            public void refreshClick() {
                // Retry taps go to errorRefresh, which is empty here.
                errorRefresh(binding.stateLayout);
            }

            @Override
            public void loginClick() {

            }
        });
        //初始胡主页面的显示状态
        showContent(1);
        // initActionBar must run before initSlideShapeTheme, which reads the toolbar's layout
        // height and passes the toolbar to StatusBarUtils. Because the view model is created only
        // afterwards, getmViewModel still returns null while getHeaderPicView, getHeaderImgUrl and
        // getHeaderBgView are called.
        initActionBar();
        // false is passed here, so onCreate sets up no shared-element transition; a subclass calls
        // setMotion with true to enable one.
        setMotion(getHeaderPicView(), false);
        initSlideShapeTheme(getHeaderImgUrl(), getHeaderBgView());
        mViewModel = createViewModel();
        onActivityStart(savedInstanceState);
    }

    private void initActionBar() {
        // Unlike the other base screens, this one shows the standard up arrow with the white back
        // icon and hides the title text. The title is carried by actionBarBean, which is bound to
        // the layout. Navigation taps reach onBackClick, which defaults to onBackPressed.
        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_back_white);
        }
        binding.toolbar.setTitleTextAppearance(this, R.style.ToolBar_Title);
        binding.toolbar.setSubtitleTextAppearance(this, R.style.Toolbar_SubTitle);
        actionBarBean = new ActionBarBean(getResources().getString(R.string.app_name),
                ContextCompat.getDrawable(this, R.drawable.ic_back_white), null);
        binding.setBean(actionBarBean);
        binding.toolbar.setNavigationOnClickListener(this::onNavigationClick);
    }

    private void onNavigationClick(View v) {
        onBackClick(v);
    }

    protected void onBackClick(View v) {
        onBackPressed();
    }


    /**
     * 创建ViewmodeL
     *
     * @return VM
     */
    protected abstract VM createViewModel();

    /**
     * 获取ViewModel
     *
     * @return VM
     */
    public VM getmViewModel() {
        return mViewModel;
    }


    /**
     * 构造头布局Layout id
     *
     * @return id
     */
    public abstract int setHeaderResId();

    /**
     * 作为内容布局Layout id
     *
     * @return id
     */
    public abstract int setContentResId();

    /**
     * 获取头图(背景图)
     *
     * @return ImageView
     */
    @Override
    public ImageView getHeaderPicView() {
        // The default returns a new ImageView that is attached to no layout, so a transition aimed
        // at it has no visible effect; subclasses return their real header image.
        return new ImageView(this);
    }

    @Override
    public void setMotion(ImageView headPic, boolean isMotionShare) {
        // Only runs on Lollipop and later, where window shared-element transitions exist. One
        // transition object serves both enter and return, moving headPic along an arc with minimum
        // horizontal and vertical angles of 50 degrees and a fast-out-slow-in curve.
        if (isMotionShare && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ArcMotion arcMotion = new ArcMotion();
            arcMotion.setMinimumHorizontalAngle(50f);
            arcMotion.setMinimumVerticalAngle(50f);
            Interpolator interpolator = AnimationUtils.loadInterpolator(this,
                    android.R.interpolator.fast_out_slow_in);
            //设置动画
            SharedElementTransition sharedElementEnter = new SharedElementTransition();
            //设置动画的形式
            sharedElementEnter.setPathMotion(arcMotion);
            //设置动画的差值器
            sharedElementEnter.setInterpolator(interpolator);
            //设置动画的目标view
            sharedElementEnter.addTarget(headPic);
            //设置动画
            getWindow().setSharedElementEnterTransition(sharedElementEnter);
            //设置动画
            getWindow().setSharedElementReturnTransition(sharedElementEnter);
        }
    }

    @Override
    public void initSlideShapeTheme(String imgUrl, ImageView headPic) {
        // The image load starts first and does not block the layout changes below. toolbarBg is
        // moved up by its own height minus the toolbar-plus-status-bar height, so only that bottom
        // strip stays visible. For example, toolbarBg 600 px, toolbar 112 px and status bar 48 px
        // give 160 and a top margin of -440. Both heights must be fixed pixel values, since
        // WRAP_CONTENT or MATCH_PARENT read back here as negative numbers.
        setImgHeaderBg(imgUrl);
        //Toolbar高度加状态栏高度
        int paddingTop = binding.toolbar.getLayoutParams().height +
                StatusBarUtils.getStatusBarHeight(this);
        //背景图上移，只露出Toolbar区域
        ViewGroup.LayoutParams params = binding.toolbarBg.getLayoutParams();
        ((ViewGroup.MarginLayoutParams) binding.toolbarBg.getLayoutParams()).setMargins(0, -(params.height - paddingTop), 0, 0);
        // toolbarBg starts fully transparent, so the toolbar shows over the plain header until
        // scrolling raises the alpha.
        binding.toolbarBg.setImageAlpha(0);
        StatusBarUtils.setTranslucentImageHeader(this, 0, binding.toolbar);
        //设置Header的Margin
        if (headPic != null) {
            ((ViewGroup.MarginLayoutParams) headPic.getLayoutParams()).setMargins(0, -StatusBarUtils.getStatusBarHeight(this), 0, 0);
            // headPic is pulled up by the status bar height, and its layout height becomes
            // blurImageViewHeight. When headPic is null, that height stays 0 and slideRange comes
            // out negative, so updateHeaderAlpha shows toolbarBg fully opaque at any scroll.
            blurImageViewHeight = headPic.getLayoutParams().height;
        }
        // calculateSlideRange has to follow the height read above, because slideRange is derived
        // from it.
        initScrollListener();
        calculateSlideRange();
    }

    @Override
    public void setImgHeaderBg(String headImg) {
        // A null or empty URL skips loading and leaves toolbarBg untouched. The image is blurred
        // by BlurTransformation and falls back to stackblur_default on error. Both callbacks
        // return false, so Glide still places the result or the error drawable into toolbarBg.
        // When the image is ready, the toolbar's own background turns transparent and toolbarBg
        // becomes visible at alpha 0, so it appears only as the user scrolls.
        if (!TextUtils.isEmpty(headImg)) {
            Glide.with(this).load(headImg)
                    .error(R.drawable.stackblur_default)
                    .bitmapTransform(new BlurTransformation(this, 23, 4))
                    .listener(new RequestListener<String, GlideDrawable>() {
                        @Override
                        public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GlideDrawable resource, String model,
                                                       Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                            binding.toolbar.setBackgroundColor(0);
                            binding.toolbarBg.setImageAlpha(0);
                            binding.toolbarBg.setVisibility(View.VISIBLE);
                            return false;
                        }
                    }).into(binding.toolbarBg);
        }
    }

    /**
     * Scroll distance over which toolbarBg fades from transparent to opaque; set by
     * calculateSlideRange.
     */
    private int slideRange;
    /**
     * Layout height of the header picture passed to initSlideShapeTheme; it stays 0 when none was
     * given.
     */
    private int blurImageViewHeight;

    private void onScrollChanged(int x, int y, int oldX, int oldY) {
        // Only the vertical offset drives the fade.
        updateHeaderAlpha(y);
    }

    private void initScrollListener() {
        binding.scrollView.setScrollInterface(this::onScrollChanged);
    }

    private void calculateSlideRange() {
        // slideRange is the header height minus the toolbar-plus-status-bar height minus the
        // base_header_activity_slide_more dimension. For example, header 600, nav_bar_height 112,
        // status bar 48 and slide_more 40 give 400. The int casts drop any fractional pixels.
        int toolbarHeight = (int) (DimenUtils.getDimens(R.dimen.nav_bar_height) + StatusBarUtils.getStatusBarHeight(this));
        slideRange = this.blurImageViewHeight - toolbarHeight - (int) (DimenUtils.getDimens(R.dimen.base_header_activity_slide_more));
    }

    private void updateHeaderAlpha(int scrollY) {
        // Overscroll below zero counts as zero. Within slideRange the alpha is proportional: with
        // slideRange 400, scrollY 100 gives 0.25 and alpha 63, and beyond the range the alpha
        // stays 255. mutate() gives the drawable its own state so the alpha does not spread to
        // other drawables from the same resource. Nothing changes while toolbarBg has no drawable.
        if (scrollY < 0) {
            scrollY = 0;
        }
        float alpha = Math.abs(scrollY) * 1.0f / slideRange;
        Drawable alphaDrawable = binding.toolbarBg.getDrawable();
        if (alphaDrawable != null) {
            if (scrollY <= slideRange) {
                alphaDrawable.mutate().setAlpha((int) (alpha * 255));
                binding.toolbarBg.setImageDrawable(alphaDrawable);
            } else {
                alphaDrawable.mutate().setAlpha(255);
                binding.toolbarBg.setImageDrawable(alphaDrawable);
            }
        }
    }

    @Override
    public AppCompatActivity getmActivity() {
        return this;
    }


    @Override
    public void noAuth() {
        this.showTip("未登录");
    }


    @Override
    public void onNetChange(boolean isConnect) {
        // Network tips are anchored on contentContainer, the same view that showTip uses.
        showNetworkTip(binding.contentContainer, isConnect);
    }

    @Override
    public void showProgress(boolean show, int progressType) {
        // Type 0 shows a loading dialog, type 1 shows the in-page loading view, and other types
        // show nothing. Hiding closes the dialog and forces the content view whatever state was
        // shown before.
        if (show) {
            switch (progressType) {
                case 0:
                    showLoadingDialog(true);
                    break;
                case 1:
                    this.showContent(0);
                    break;
            }
        } else {
            showLoadingDialog(false);
            this.showContent(1);
        }
    }

    @Override
    public void showTip(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            SnackbarHelper.LongSnackbar(binding.contentContainer, msg).show();
        }
    }

    @Override
    public void showToast(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.showLong(msg);
        }
    }

    @Override
    public void showContent(int contentType) {
        // Codes: 0 loading, 1 content, 2 error, 3 empty, 4 login, 5 timeout, 6 no network.
        // Repeating the current code is ignored, and an unknown code is stored without changing
        // the view.
        if (mContentType != contentType) {
            mContentType = contentType;
            switch (contentType) {
                case 1:
                    binding.stateLayout.showContentView();
                    break;
                case 0:
                    binding.stateLayout.showLoadingView();
                    break;
                case 2:
                    binding.stateLayout.showErrorView();
                    break;
                case 3:
                    binding.stateLayout.showEmptyView();
                    break;
                case 4:
                    binding.stateLayout.showLoginView();
                    break;
                case 6:
                    binding.stateLayout.showNoNetworkView();
                    break;
                case 5:
                    binding.stateLayout.showTimeoutView();
                    break;
            }
        }
    }

    @Override
    public void showToolbar(boolean isShow) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            if (isShow) {
                actionBar.show();
            } else {
                actionBar.hide();
            }
        }
    }

    @Override
    public void errorRefresh(View view) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Runs after super.onDestroy; the view model is unbound and dropped, so getmViewModel
        // returns null afterwards.
        if (mViewModel != null) {
            mViewModel.unBind();
            mViewModel = null;
        }
    }
}
