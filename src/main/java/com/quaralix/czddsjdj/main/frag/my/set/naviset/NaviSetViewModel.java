/*
 * Keeps three navigation preferences in SpHelper and mirrors them on screen. They are map heading
 * (0 follows the vehicle, 1 north up), night mode (0 day, 1 night, 2 automatic) and a traffic
 * on/off switch. init loads the stored values into the rows and attaches the switch listener. The
 * two commands open action sheets whose choice is saved and shown at once.
 */
package com.quaralix.czddsjdj.main.frag.my.set.naviset;

import android.view.View;
import android.widget.AdapterView;

import com.quaralix.czddsjdj.binding.ActivityNaviSetBinding;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.zalnonix.ui.presenter.BaseViewModel;
import com.zalnonix.utils.sp.SpHelper;
import com.kelin.mvvmlight.command.ReplyCommand;

public class NaviSetViewModel extends BaseViewModel<ActivityNaviSetBinding, NaviSetView> {

    /**
     * Cached copy of the "HEAD_DIRECTION" preference, 0 until loadSettings reads the stored value.
     */
    private int headDirection = 0;
    private int nightMode = 0;
    public ReplyCommand headDirectionCommand = new ReplyCommand(() -> showHeadDirectionDialog());
    public ReplyCommand nightModeCommand = new ReplyCommand(() -> showNightModeDialog());

    public NaviSetViewModel(ActivityNaviSetBinding binding, NaviSetView view) {
        super(binding, view);
    }

    @Override
    protected void init() {
        getmBinding().setNaviSetModel(NaviSetViewModel.this);
        loadSettings();
        bindTrafficSwitch();
    }

    private void loadSettings(){
        // Missing keys fall back to 0 for both indexes and true for traffic, so a first visit
        // shows follow-heading, day mode and traffic on.
        headDirection = SpHelper.getInstance().getInt("HEAD_DIRECTION", 0);
        nightMode = SpHelper.getInstance().getInt("NIGHT_MODE", 0);
        //朝向
        if(headDirection >= 0) updateHeadDirectionText(headDirection);
        //路况
        getmBinding().stvRoadCondition.setSwitchIsChecked(SpHelper.getInstance().getBoolean("NAVI_TRAFFIC", true));
        //夜间模式
        if(nightMode >= 0) updateNightModeText(nightMode);
    }

    /**更新朝向字段 */
    private void updateHeadDirectionText(int headDirection){
        // Values other than 0 and 1 match no case and leave the row's text as it was.
        switch (headDirection){
            case 0:
                getmBinding().stvItemOne.setRightString("跟随车头");
                break;
            case 1:
                getmBinding().stvItemOne.setRightString("始终向北");
                break;
        }
    }
    private void updateNightModeText(int nightMode){
        // Only 0, 1 and 2 have labels; any other stored value leaves the row text unchanged.
        switch (nightMode){
            case 0:
                getmBinding().stvItemTwo.setRightString("始终日间");
                break;
            case 1:
                getmBinding().stvItemTwo.setRightString("始终夜间");
                break;
            case 2:
                getmBinding().stvItemTwo.setRightString("自动切换");
                break;
        }
    }

    private void bindTrafficSwitch(){
        // Each toggle writes the new state straight to "NAVI_TRAFFIC", which loadSettings reads
        // back on the next visit.
        getmBinding().stvRoadCondition.setSwitchCheckedChangeListener((buttonView, isChecked) -> {
            if(isChecked){
                SpHelper.getInstance().put("NAVI_TRAFFIC",true);
            }else {
                SpHelper.getInstance().put("NAVI_TRAFFIC",false);
            }
        });
    }

    final void showHeadDirectionDialog() {
        // Item order defines the stored values: position 0 is saved as 0 and position 1 as 1.
        String[] ITEMS = {"跟随车头", "始终向北"};
        ActionSheetDialog dialog = new ActionSheetDialog(getmView().getmActivity(), ITEMS, null);
        // Back cannot cancel the sheet, so in practice it closes through an item click, which
        // dismisses it.
        dialog.setCancelable(false);
        dialog.isTitleShow(false).show();
        dialog.setOnOperItemClickL((parent, view, position, id) -> onHeadDirectionSelected(dialog, parent, view, position, id));
    }

    final void onHeadDirectionSelected(ActionSheetDialog dialog, AdapterView<?> parent, View view, int position, long id){
        // Positions outside 0 and 1 change nothing, but the dialog is still dismissed.
        switch (position) {
            case 0:
                headDirection = 0;
                SpHelper.getInstance().put("HEAD_DIRECTION", headDirection);
                getmBinding().stvItemOne.setRightString("跟随车头");
                break;
            case 1:
                headDirection = 1;
                SpHelper.getInstance().put("HEAD_DIRECTION", headDirection);
                getmBinding().stvItemOne.setRightString("始终向北");
                break;
        }
        dialog.dismiss();
    }

    final void showNightModeDialog() {
        // Positions map to stored values 0, 1 and 2 in this order, matching the cases in
        // updateNightModeText.
        String[] ITEMS = {"始终日间", "始终夜间", "自动切换"};
        ActionSheetDialog dialog = new ActionSheetDialog(getmView().getmActivity(), ITEMS, null);
        dialog.setCancelable(false);
        dialog.isTitleShow(false).show();
        dialog.setOnOperItemClickL((parent, view, position, id) -> onNightModeSelected(dialog, parent, view, position, id));
    }

    final void onNightModeSelected(ActionSheetDialog dialog, AdapterView<?> parent, View view, int position, long id){
        switch (position) {
            case 0:
                nightMode = 0;
                SpHelper.getInstance().put("NIGHT_MODE", nightMode);
                getmBinding().stvItemTwo.setRightString("始终日间");
                break;
            case 1:
                nightMode = 1;
                SpHelper.getInstance().put("NIGHT_MODE", nightMode);
                getmBinding().stvItemTwo.setRightString("始终夜间");
                break;
            case 2:
                nightMode = 2;
                SpHelper.getInstance().put("NIGHT_MODE", nightMode);
                getmBinding().stvItemTwo.setRightString("自动切换");
                break;
        }
        // Dismissal follows every click, whichever case ran.
        dialog.dismiss();
    }
}
