/*
 * Resolves data-binding lookups for layouts of this app and of the com.zalnonix.ui library through
 * two switch statements and one string array. getLayoutId turns a root tag string such as
 * "layout/activity_main_0" into a layout id. getDataBinder turns that id, plus the inflated root
 * view, into a binding object by calling the static bind of the class paired with it.
 * convertBrIdToString turns a numeric variable id into its name. The methods share no instance
 * state, so they can be called in any order, and an unmatched id, tag or index comes back as null
 * or 0 instead of an exception.
 */
package android.databinding;

import android.view.View;

import com.quaralix.czddsjdj.R;
import com.quaralix.czddsjdj.binding.ActivityAdviceBinding;
import com.quaralix.czddsjdj.binding.ActivityAssessmentBinding;
import com.quaralix.czddsjdj.binding.BillBinding;
import com.quaralix.czddsjdj.binding.ActivityChangePhoneBinding;
import com.quaralix.czddsjdj.binding.ChooseBankBinding;
import com.quaralix.czddsjdj.binding.ChooseDriverTypeBinding;
import com.quaralix.czddsjdj.binding.CommonOrderBinding;
import com.quaralix.czddsjdj.binding.CommonRegisterBinding;
import com.quaralix.czddsjdj.binding.ActivityComplaintsBinding;
import com.quaralix.czddsjdj.binding.ActivityContactUsBinding;
import com.quaralix.czddsjdj.binding.ActivityCostDetailsBinding;
import com.quaralix.czddsjdj.binding.ActivityCreateOrderDjBinding;
import com.quaralix.czddsjdj.binding.ActivityEvaluationBinding;
import com.quaralix.czddsjdj.binding.ActivityFinishOrderBinding;
import com.quaralix.czddsjdj.binding.ActivityHeadPresentrecordBinding;
import com.quaralix.czddsjdj.binding.ActivityHelpBinding;
import com.quaralix.czddsjdj.binding.ActivityMainBinding;
import com.quaralix.czddsjdj.binding.ActivityModeZxBinding;
import com.quaralix.czddsjdj.binding.ActivityModifyPwdBinding;
import com.quaralix.czddsjdj.binding.ActivityNaviSetBinding;
import com.quaralix.czddsjdj.binding.OrderAmountBinding;
import com.quaralix.czddsjdj.binding.ActivityOrderCancelBinding;
import com.quaralix.czddsjdj.binding.ActivityOrderDetailsBinding;
import com.quaralix.czddsjdj.binding.ActivityOrderDetectionBinding;
import com.quaralix.czddsjdj.binding.ActivityOrderTraceBinding;
import com.quaralix.czddsjdj.binding.ActivityOrderZxBinding;
import com.quaralix.czddsjdj.binding.ActivityPhoneBinding;
import com.quaralix.czddsjdj.binding.ActivityPwdBinding;
import com.quaralix.czddsjdj.binding.RegisterCarBinding;
import com.quaralix.czddsjdj.binding.RegisterDjDriverBinding;
import com.quaralix.czddsjdj.binding.RegistrationDisplayBinding;
import com.quaralix.czddsjdj.binding.RouteZxBinding;
import com.quaralix.czddsjdj.binding.SelectCityBinding;
import com.quaralix.czddsjdj.binding.SelectDistrictBinding;
import com.quaralix.czddsjdj.binding.SelectLocationMapBinding;
import com.quaralix.czddsjdj.binding.SetBinding;
import com.quaralix.czddsjdj.binding.SetModelBinding;
import com.quaralix.czddsjdj.binding.SetPwdBinding;
import com.quaralix.czddsjdj.binding.TakeOrderBinding;
import com.quaralix.czddsjdj.binding.ActivityVerificationCodeBinding;
import com.quaralix.czddsjdj.binding.ActivityWalletBinding;
import com.quaralix.czddsjdj.binding.ActivityWelcomeBinding;
import com.quaralix.czddsjdj.binding.ActivityWithdrawBinding;
import com.quaralix.czddsjdj.binding.ActivityWithdrawRecordDetailBinding;
import com.quaralix.czddsjdj.binding.TakeOrderDialogBinding;
import com.quaralix.czddsjdj.binding.CarModelBinding;
import com.quaralix.czddsjdj.binding.DateBinding;
import com.quaralix.czddsjdj.binding.FragRegisterPhotoBinding;
import com.quaralix.czddsjdj.binding.FragRegisterProvinceBinding;
import com.quaralix.czddsjdj.binding.FragmentMainCyBinding;
import com.quaralix.czddsjdj.binding.FragmentMainMyBinding;
import com.quaralix.czddsjdj.binding.FragmentMainOrderBinding;
import com.quaralix.czddsjdj.binding.FragmentNaviBinding;
import com.quaralix.czddsjdj.binding.HeaderRegisterTypeBinding;
import com.quaralix.czddsjdj.binding.HeaderSelectLimitedCityBinding;
import com.quaralix.czddsjdj.binding.HeaderSelectLocationPoiBinding;
import com.quaralix.czddsjdj.binding.InfoWindowChooseStartBinding;
import com.quaralix.czddsjdj.binding.InfoWindowTakeOrderBinding;
import com.quaralix.czddsjdj.binding.ItemAppointmentOrderBinding;
import com.quaralix.czddsjdj.binding.ItemBillContentBinding;
import com.quaralix.czddsjdj.binding.ItemBillTitleBinding;
import com.quaralix.czddsjdj.binding.ItemCarColorBinding;
import com.quaralix.czddsjdj.binding.ItemCarHotBrandBinding;
import com.quaralix.czddsjdj.binding.ItemCarModelBinding;
import com.quaralix.czddsjdj.binding.ItemChooseBankBinding;
import com.quaralix.czddsjdj.binding.ItemEmptyBinding;
import com.quaralix.czddsjdj.binding.ItemEvaluationAppraisesBinding;
import com.quaralix.czddsjdj.binding.ItemEvaluationLabelBinding;
import com.quaralix.czddsjdj.binding.ItemForwardRecordBinding;
import com.quaralix.czddsjdj.binding.ItemHelpBinding;
import com.quaralix.czddsjdj.binding.ItemLineBinding;
import com.quaralix.czddsjdj.binding.ItemMainCyOrderBinding;
import com.quaralix.czddsjdj.binding.MainCySysBinding;
import com.quaralix.czddsjdj.binding.MySysBinding;
import com.quaralix.czddsjdj.binding.NewOrderBinding;
import com.quaralix.czddsjdj.binding.OrderContentBinding;
import com.quaralix.czddsjdj.binding.OrderTitleBinding;
import com.quaralix.czddsjdj.binding.OrderZxBinding;
import com.quaralix.czddsjdj.binding.PassengerItemBinding;
import com.quaralix.czddsjdj.binding.ProvinceItemBinding;
import com.quaralix.czddsjdj.binding.RegisterTypeItemBinding;
import com.quaralix.czddsjdj.binding.RewardItemBinding;
import com.quaralix.czddsjdj.binding.RouteTimeItemBinding;
import com.quaralix.czddsjdj.binding.ItemRouteZxBinding;
import com.quaralix.czddsjdj.binding.ItemSelectLimitedCityBinding;
import com.quaralix.czddsjdj.binding.ItemSelectPoiBinding;
import com.quaralix.czddsjdj.binding.ItemSysBinding;
import com.quaralix.czddsjdj.binding.LayoutTypeCommonBinding;
import com.quaralix.czddsjdj.binding.LayoutTypeDjBinding;
import com.quaralix.czddsjdj.binding.VsMainRegisterInReviewBinding;
import com.quaralix.czddsjdj.binding.VsMainRegisterNotPassBinding;
import com.quaralix.czddsjdj.binding.VsMainRegisteredBinding;
import com.quaralix.czddsjdj.binding.VsMainUnregisterBinding;
import com.zalnonix.ui.binding.ActivityBaseBinding;
import com.zalnonix.ui.binding.ActivityBaseHeaderBinding;
import com.zalnonix.ui.binding.ActivityBaseListBinding;
import com.zalnonix.ui.binding.ActivityBaseListMoreBinding;
import com.zalnonix.ui.binding.DialogEditTextBinding;
import com.zalnonix.ui.binding.DialogNetChangeBinding;
import com.zalnonix.ui.binding.FragBaseBinding;
import com.zalnonix.ui.binding.FragBaseListBinding;
import com.zalnonix.ui.binding.FragBaseListMoreBinding;
import com.zalnonix.ui.binding.LayoutActionbarBaseBinding;
import com.zalnonix.ui.binding.LayoutDefalutBinding;

/**
 * Package-private mapper between layout ids, root layout tags and binding variable names, for
 * layouts of this app and of the com.zalnonix.ui library. Adding a layout means a case in
 * getDataBinder, a key in getLayoutId(String) and the matching import, or the layout resolves to null or 0
 * here.
 */
class DataBinderMapper {

  /**
   * The mapper has no fields, so every instance behaves alike and needs no setup before its
   * lookups are called.
   */
  public DataBinderMapper() {
  }

  /**
   * Returns the binding for a view inflated from layoutId, or null when the id has no case below.
   * The view is expected to be the root of that very layout, and bindingComponent is handed to
   * bind() unchanged.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // No initializer on purpose: every case and the default assign it, and Java's
    // definite-assignment check flags any branch that forgets to.
    ViewDataBinding binding;
    // The switch compiles only because each case label is a compile-time constant int. A layout id
    // that is not such a constant, whether from this app's R or the library's, cannot be added as
    // a case here.
    switch (layoutId) {
      // Each case ends in break. Without it control falls into the next case, whose bind() runs
      // against the wrong layout and overwrites the result.
      case R.layout.activity_advice: {
        // Trace: with layoutId equal to R.layout.activity_advice the switch lands here and calls
        // ActivityAdviceBinding.bind(view, bindingComponent). The break then jumps to the return,
        // so the caller receives exactly the object that bind produced.
        binding = ActivityAdviceBinding.bind(view, bindingComponent);break;
      }
      // The resource name is matched exactly as spelled, even where the binding class name spells
      // it differently, so search by resource name when editing.
      case R.layout.activity_asessment: {
        // getLayoutId maps "layout/activity_asessment_0" to this same id, so a tag lookup followed
        // by this switch ends at ActivityAssessmentBinding.
        binding = ActivityAssessmentBinding.bind(view, bindingComponent);break;
      }
      // These layouts bind to classes from com.zalnonix.ui.binding yet take their ids from this app's
      // R. Only layout_defalut further down uses the library's R.
      case R.layout.activity_base: {
        // Worked path: getLayoutId("layout/activity_base_0") gives R.layout.activity_base, and
        // passing that id here yields whatever ActivityBaseBinding.bind returns for the view.
        binding = ActivityBaseBinding.bind(view, bindingComponent);break;
      }
      // activity_base_header, activity_base_list and activity_base_list_more are separate ids with
      // separate classes. Matching is by exact id with no prefix rule, so a layout whose name
      // merely starts with activity_base still needs a case of its own.
      case R.layout.activity_base_header: {
        binding = ActivityBaseHeaderBinding.bind(view, bindingComponent);break;
      }
      case R.layout.activity_base_list: {
        binding = ActivityBaseListBinding.bind(view, bindingComponent);break;
      }
      case R.layout.activity_base_list_more: {
        binding = ActivityBaseListMoreBinding.bind(view, bindingComponent);break;
      }
      case R.layout.activity_bill: {
        // The binding class name does not follow the layout name here, and the same holds for
        // several other cases below. The pairing in this switch is what links them, not the
        // naming.
        binding = BillBinding.bind(view, bindingComponent);break;
      }
      // Here the names line up: activity_change_phone becomes ActivityChangePhoneBinding by
      // dropping underscores, capitalizing each word and appending Binding. Cases that break this
      // pattern are the ones to double-check when adding a layout.
      case R.layout.activity_change_phone: {
        binding = ActivityChangePhoneBinding.bind(view, bindingComponent);break;
      }
      // activity_choose_bank pairs with ChooseBankBinding, while item_choose_bank further down
      // pairs with ItemChooseBankBinding. Since binding is typed only as ViewDataBinding, swapping
      // the two classes would still compile, and the compiler cannot catch a mismatched pairing.
      case R.layout.activity_choose_bank: {
        binding = ChooseBankBinding.bind(view, bindingComponent);break;
      }
      case R.layout.activity_choose_driver_type: {
        binding = ChooseDriverTypeBinding.bind(view, bindingComponent);break;
      }
      // activity_common_order and activity_common_register drop the Activity prefix and bind to
      // CommonOrderBinding and CommonRegisterBinding.
      case R.layout.activity_common_order: {
        binding = CommonOrderBinding.bind(view, bindingComponent);break;
      }
      case R.layout.activity_common_register: {
        binding = CommonRegisterBinding.bind(view, bindingComponent);break;
      }
      case R.layout.activity_complaints: {
        binding = ActivityComplaintsBinding.bind(view, bindingComponent);break;
      }
      case R.layout.activity_contact_us: {
        binding = ActivityContactUsBinding.bind(view, bindingComponent);break;
      }
      case R.layout.activity_cost_details: {
        binding = ActivityCostDetailsBinding.bind(view, bindingComponent);break;
      }
      case R.layout.activity_create_order_dj: {
        binding = ActivityCreateOrderDjBinding.bind(view, bindingComponent);break;
      }
      case R.layout.activity_evaluation: {
        binding = ActivityEvaluationBinding.bind(view, bindingComponent);break;
      }
      case R.layout.activity_finish_order: {
        binding = ActivityFinishOrderBinding.bind(view, bindingComponent);break;
      }
      // "presentrecord" has no underscore in the layout name, so it stays one lowercase word
      // inside ActivityHeadPresentrecordBinding.
      case R.layout.activity_head_presentrecord: {
        binding = ActivityHeadPresentrecordBinding.bind(view, bindingComponent);break;
      }
      case R.layout.activity_help: {
        binding = ActivityHelpBinding.bind(view, bindingComponent);break;
      }
      case R.layout.activity_main: {
        binding = ActivityMainBinding.bind(view, bindingComponent);break;
      }
      // The three _zx screen layouts pair inconsistently. activity_mode_zx and activity_order_zx
      // keep the Activity prefix, while activity_route_zx below binds to RouteZxBinding.
      case R.layout.activity_mode_zx: {
        binding = ActivityModeZxBinding.bind(view, bindingComponent);break;
      }
      // Layout name and binding class name are spelled differently; both are used as they stand.
      case R.layout.activity_modity_pwd: {
        binding = ActivityModifyPwdBinding.bind(view, bindingComponent);break;
      }
      case R.layout.activity_navi_set: {
        binding = ActivityNaviSetBinding.bind(view, bindingComponent);break;
      }
      // activity_order_amount binds to OrderAmountBinding, without the Activity prefix.
      case R.layout.activity_order_amount: {
        binding = OrderAmountBinding.bind(view, bindingComponent);break;
      }
      case R.layout.activity_order_cancel: {
        binding = ActivityOrderCancelBinding.bind(view, bindingComponent);break;
      }
      case R.layout.activity_order_details: {
        binding = ActivityOrderDetailsBinding.bind(view, bindingComponent);break;
      }
      case R.layout.activity_order_detection: {
        binding = ActivityOrderDetectionBinding.bind(view, bindingComponent);break;
      }
      case R.layout.activity_order_trace: {
        binding = ActivityOrderTraceBinding.bind(view, bindingComponent);break;
      }
      case R.layout.activity_order_zx: {
        binding = ActivityOrderZxBinding.bind(view, bindingComponent);break;
      }
      case R.layout.activity_phone: {
        binding = ActivityPhoneBinding.bind(view, bindingComponent);break;
      }
      case R.layout.activity_pwd: {
        binding = ActivityPwdBinding.bind(view, bindingComponent);break;
      }
      case R.layout.activity_register_car: {
        binding = RegisterCarBinding.bind(view, bindingComponent);break;
      }
      // The layout name writes "djdriver" as one word, while the class splits it into
      // RegisterDjDriverBinding. A tag lookup must use "layout/activity_register_djdriver_0".
      case R.layout.activity_register_djdriver: {
        binding = RegisterDjDriverBinding.bind(view, bindingComponent);break;
      }
      case R.layout.activity_registration_display: {
        binding = RegistrationDisplayBinding.bind(view, bindingComponent);break;
      }
      case R.layout.activity_route_zx: {
        binding = RouteZxBinding.bind(view, bindingComponent);break;
      }
      // activity_select_city and activity_select_district pair with SelectCityBinding and
      // SelectDistrictBinding. activity_select_location_map likewise drops the prefix.
      case R.layout.activity_select_city: {
        binding = SelectCityBinding.bind(view, bindingComponent);break;
      }
      case R.layout.activity_select_district: {
        binding = SelectDistrictBinding.bind(view, bindingComponent);break;
      }
      case R.layout.activity_select_location_map: {
        binding = SelectLocationMapBinding.bind(view, bindingComponent);break;
      }
      // activity_set, activity_set_model and activity_set_pwd are three distinct ids, paired with
      // SetBinding, SetModelBinding and SetPwdBinding in that order.
      case R.layout.activity_set: {
        binding = SetBinding.bind(view, bindingComponent);break;
      }
      case R.layout.activity_set_model: {
        binding = SetModelBinding.bind(view, bindingComponent);break;
      }
      case R.layout.activity_set_pwd: {
        binding = SetPwdBinding.bind(view, bindingComponent);break;
      }
      // Three take-order layouts bind to three different classes: this one to TakeOrderBinding,
      // dialog_take_order to TakeOrderDialogBinding and info_window_take_order to
      // InfoWindowTakeOrderBinding.
      case R.layout.activity_take_order: {
        binding = TakeOrderBinding.bind(view, bindingComponent);break;
      }
      case R.layout.activity_verification_code: {
        binding = ActivityVerificationCodeBinding.bind(view, bindingComponent);break;
      }
      case R.layout.activity_wallet: {
        binding = ActivityWalletBinding.bind(view, bindingComponent);break;
      }
      case R.layout.activity_welcome: {
        binding = ActivityWelcomeBinding.bind(view, bindingComponent);break;
      }
      case R.layout.activity_withdraw: {
        binding = ActivityWithdrawBinding.bind(view, bindingComponent);break;
      }
      // activity_withdraw and activity_withdraw_record_detail are separate cases. The shorter name
      // does not catch the longer layout, because ids are compared as whole values.
      case R.layout.activity_withdraw_record_detail: {
        binding = ActivityWithdrawRecordDetailBinding.bind(view, bindingComponent);break;
      }
      case R.layout.dialog_edit_text: {
        binding = DialogEditTextBinding.bind(view, bindingComponent);break;
      }
      case R.layout.dialog_net_change: {
        binding = DialogNetChangeBinding.bind(view, bindingComponent);break;
      }
      case R.layout.dialog_take_order: {
        // Unlike dialog_edit_text and dialog_net_change, which keep the Dialog prefix, this layout
        // puts the word at the end of TakeOrderDialogBinding.
        binding = TakeOrderDialogBinding.bind(view, bindingComponent);break;
      }
      // The frag_base layouts also take their ids from this app's R while binding to com.zalnonix.ui
      // classes.
      case R.layout.frag_base: {
        binding = FragBaseBinding.bind(view, bindingComponent);break;
      }
      // frag_base_list and frag_base_list_more resolve to FragBaseListBinding and
      // FragBaseListMoreBinding, matching their names.
      case R.layout.frag_base_list: {
        binding = FragBaseListBinding.bind(view, bindingComponent);break;
      }
      case R.layout.frag_base_list_more: {
        binding = FragBaseListMoreBinding.bind(view, bindingComponent);break;
      }
      case R.layout.frag_register_car_model: {
        // frag_register_car_model binds to CarModelBinding, a different class from
        // ItemCarModelBinding used for item_car_model. Confusing the two would compile but attach
        // the wrong class.
        binding = CarModelBinding.bind(view, bindingComponent);break;
      }
      case R.layout.frag_register_date: {
        // frag_register_date pairs with DateBinding. Its tag "layout/frag_register_date_0" in
        // getLayoutId leads here.
        binding = DateBinding.bind(view, bindingComponent);break;
      }
      case R.layout.frag_register_photo: {
        binding = FragRegisterPhotoBinding.bind(view, bindingComponent);break;
      }
      // frag_register_province uses FragRegisterProvinceBinding, while item_register_province
      // further down uses ProvinceItemBinding.
      case R.layout.frag_register_province: {
        binding = FragRegisterProvinceBinding.bind(view, bindingComponent);break;
      }
      // fragment_main_cy, fragment_main_my and fragment_main_order each have their own id and
      // class, named after the layout.
      case R.layout.fragment_main_cy: {
        binding = FragmentMainCyBinding.bind(view, bindingComponent);break;
      }
      case R.layout.fragment_main_my: {
        binding = FragmentMainMyBinding.bind(view, bindingComponent);break;
      }
      case R.layout.fragment_main_order: {
        binding = FragmentMainOrderBinding.bind(view, bindingComponent);break;
      }
      case R.layout.fragment_navi: {
        binding = FragmentNaviBinding.bind(view, bindingComponent);break;
      }
      case R.layout.header_register_type: {
        binding = HeaderRegisterTypeBinding.bind(view, bindingComponent);break;
      }
      // header_select_limited_city and item_select_limited_city are distinct layouts bound by
      // HeaderSelectLimitedCityBinding and ItemSelectLimitedCityBinding respectively.
      case R.layout.header_select_limited_city: {
        binding = HeaderSelectLimitedCityBinding.bind(view, bindingComponent);break;
      }
      case R.layout.header_select_location_poi: {
        binding = HeaderSelectLocationPoiBinding.bind(view, bindingComponent);break;
      }
      case R.layout.info_window_choose_start: {
        binding = InfoWindowChooseStartBinding.bind(view, bindingComponent);break;
      }
      // Both info_window layouts keep their full name in the class, InfoWindowChooseStartBinding
      // and InfoWindowTakeOrderBinding.
      case R.layout.info_window_take_order: {
        binding = InfoWindowTakeOrderBinding.bind(view, bindingComponent);break;
      }
      case R.layout.item_appointment_order: {
        binding = ItemAppointmentOrderBinding.bind(view, bindingComponent);break;
      }
      // item_bill_content and item_bill_title keep the Item prefix, whereas activity_bill above
      // binds to plain BillBinding.
      case R.layout.item_bill_content: {
        binding = ItemBillContentBinding.bind(view, bindingComponent);break;
      }
      case R.layout.item_bill_title: {
        binding = ItemBillTitleBinding.bind(view, bindingComponent);break;
      }
      case R.layout.item_car_color: {
        binding = ItemCarColorBinding.bind(view, bindingComponent);break;
      }
      case R.layout.item_car_hot_brand: {
        binding = ItemCarHotBrandBinding.bind(view, bindingComponent);break;
      }
      case R.layout.item_car_model: {
        binding = ItemCarModelBinding.bind(view, bindingComponent);break;
      }
      case R.layout.item_choose_bank: {
        binding = ItemChooseBankBinding.bind(view, bindingComponent);break;
      }
      // item_empty maps to ItemEmptyBinding. A lookup for "layout/item_empty_0" in getLayoutId
      // arrives here.
      case R.layout.item_empty: {
        binding = ItemEmptyBinding.bind(view, bindingComponent);break;
      }
      case R.layout.item_evaluation_appraises: {
        binding = ItemEvaluationAppraisesBinding.bind(view, bindingComponent);break;
      }
      case R.layout.item_evaluation_label: {
        binding = ItemEvaluationLabelBinding.bind(view, bindingComponent);break;
      }
      case R.layout.item_forward_record: {
        binding = ItemForwardRecordBinding.bind(view, bindingComponent);break;
      }
      case R.layout.item_help: {
        binding = ItemHelpBinding.bind(view, bindingComponent);break;
      }
      case R.layout.item_line: {
        binding = ItemLineBinding.bind(view, bindingComponent);break;
      }
      case R.layout.item_main_cy_order: {
        binding = ItemMainCyOrderBinding.bind(view, bindingComponent);break;
      }
      case R.layout.item_main_cy_sys: {
        // item_main_cy_sys binds to MainCySysBinding without the Item prefix, while the
        // neighbouring item_main_cy_order keeps it in ItemMainCyOrderBinding.
        binding = MainCySysBinding.bind(view, bindingComponent);break;
      }
      case R.layout.item_my_sys: {
        // item_my_sys binds to MySysBinding, but item_sys further down binds to ItemSysBinding.
        // The pairing has to be read per case.
        binding = MySysBinding.bind(view, bindingComponent);break;
      }
      case R.layout.item_new_order: {
        binding = NewOrderBinding.bind(view, bindingComponent);break;
      }
      // item_order_content and item_order_title pair with OrderContentBinding and
      // OrderTitleBinding.
      case R.layout.item_order_content: {
        binding = OrderContentBinding.bind(view, bindingComponent);break;
      }
      case R.layout.item_order_title: {
        binding = OrderTitleBinding.bind(view, bindingComponent);break;
      }
      case R.layout.item_order_zx: {
        // item_order_zx binds to OrderZxBinding, which differs from ActivityOrderZxBinding used
        // for activity_order_zx.
        binding = OrderZxBinding.bind(view, bindingComponent);break;
      }
      case R.layout.item_order_zx_passenger: {
        // item_order_zx_passenger binds to PassengerItemBinding, a name that shares nothing with
        // OrderZxBinding for item_order_zx.
        binding = PassengerItemBinding.bind(view, bindingComponent);break;
      }
      case R.layout.item_register_province: {
        binding = ProvinceItemBinding.bind(view, bindingComponent);break;
      }
      // item_register_type uses RegisterTypeItemBinding, while header_register_type above uses
      // HeaderRegisterTypeBinding.
      case R.layout.item_register_type: {
        binding = RegisterTypeItemBinding.bind(view, bindingComponent);break;
      }
      // item_reward moves the Item word to the end in RewardItemBinding.
      case R.layout.item_reward: {
        binding = RewardItemBinding.bind(view, bindingComponent);break;
      }
      case R.layout.item_route_time_zx: {
        // item_route_time_zx binds to RouteTimeItemBinding, while item_route_zx below binds to
        // ItemRouteZxBinding.
        binding = RouteTimeItemBinding.bind(view, bindingComponent);break;
      }
      case R.layout.item_route_zx: {
        binding = ItemRouteZxBinding.bind(view, bindingComponent);break;
      }
      case R.layout.item_select_limited_city: {
        binding = ItemSelectLimitedCityBinding.bind(view, bindingComponent);break;
      }
      // item_select_poi and header_select_location_poi are different layouts with different
      // classes, ItemSelectPoiBinding and HeaderSelectLocationPoiBinding.
      case R.layout.item_select_poi: {
        binding = ItemSelectPoiBinding.bind(view, bindingComponent);break;
      }
      case R.layout.item_sys: {
        binding = ItemSysBinding.bind(view, bindingComponent);break;
      }
      case R.layout.layout_actionbar_base: {
        // layout_actionbar_base takes its id from this app's R but binds with
        // LayoutActionbarBaseBinding from com.zalnonix.ui.binding.
        binding = LayoutActionbarBaseBinding.bind(view, bindingComponent);break;
      }
      // This id comes from com.zalnonix.ui.R rather than this app's R. Every case label must be a
      // distinct constant, so if it equalled another label here the switch would not compile.
      case com.zalnonix.ui.R.layout.layout_defalut: {
        // Worked path: getLayoutId("layout/layout_defalut_0") returns
        // com.zalnonix.ui.R.layout.layout_defalut. Passing that id here reaches this case and
        // yields LayoutDefalutBinding.
        binding = LayoutDefalutBinding.bind(view, bindingComponent);break;
      }
      // layout_type_common and layout_type_dj pair with LayoutTypeCommonBinding and
      // LayoutTypeDjBinding.
      case R.layout.layout_type_common: {
        binding = LayoutTypeCommonBinding.bind(view, bindingComponent);break;
      }
      case R.layout.layout_type_dj: {
        binding = LayoutTypeDjBinding.bind(view, bindingComponent);break;
      }
      // The four vs_main_register layouts each map to a class of matching name. A view from one of
      // them must be passed with its own id to get the right class.
      case R.layout.vs_main_register_in_review: {
        binding = VsMainRegisterInReviewBinding.bind(view, bindingComponent);break;
      }
      case R.layout.vs_main_register_not_pass: {
        binding = VsMainRegisterNotPassBinding.bind(view, bindingComponent);break;
      }
      case R.layout.vs_main_registered: {
        binding = VsMainRegisteredBinding.bind(view, bindingComponent);break;
      }
      case R.layout.vs_main_unregister: {
        binding = VsMainUnregisterBinding.bind(view, bindingComponent);break;
      }
      // An unknown layout id yields null rather than an exception, so every caller has to check
      // the result.
      default: {
        // This branch also catches 0, the value getLayoutId gives for a null or unknown tag.
        // Chaining the two lookups on a bad tag therefore ends in null here.
        binding = null;
      }
    }
    // Null exactly when layoutId matched no case.
    return binding;
  }

  /**
   * Takes several root views for one layout. It always returns null, whatever layout id or views
   * it is given.
   */
  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Neither views nor layoutId is read, so a null or empty array is accepted without error and
    // gives the same null result.
    return null;
  }

  // Maps a layout tag such as "layout/activity_main_0" to its layout id, 0 if unknown.
  int getLayoutId(String key) {
    // Switching on a null String throws NullPointerException, so null is turned into 0 before the
    // switch is reached.
    if (key == null) {
      // Example: getLayoutId(null) stops here with 0, while getLayoutId("layout/unknown_0") passes
      // this check and reaches the default branch, also 0.
      return 0;
    }
    // result ends up as either an R.layout id from a case below or 0 from the default. No other
    // value can be returned.
    int result;
        // A String switch compares hashCode and then equals, so the order of these keys does not
        // matter and need not follow getDataBinder. Matching is exact and case-sensitive:
        // "layout/activity_main_1" or "Layout/activity_main_0" falls through to 0.
        switch (key) {
      // Every key has the form "layout/<name>_0", and each name appears once, with a single "_0"
      // key per layout.
      case "layout/activity_withdraw_0": {
        // Trace: "layout/activity_withdraw_0" gives R.layout.activity_withdraw, which
        // getDataBinder pairs with ActivityWithdrawBinding. Whole-string matching keeps this key
        // apart from "layout/activity_withdraw_record_detail_0".
        result = R.layout.activity_withdraw;break;
      }
      case "layout/activity_set_pwd_0": {
        result = R.layout.activity_set_pwd;break;
      }
      case "layout/activity_base_list_0": {
        // "layout/activity_base_list_0" and "layout/activity_base_list_more_0" are separate keys.
        // A tag ending in list_more reaches only its own case.
        result = R.layout.activity_base_list;break;
      }
      case "layout/item_select_poi_0": {
        result = R.layout.item_select_poi;break;
      }
      case "layout/dialog_edit_text_0": {
        result = R.layout.dialog_edit_text;break;
      }
      case "layout/activity_take_order_0": {
        result = R.layout.activity_take_order;break;
      }
      case "layout/activity_pwd_0": {
        result = R.layout.activity_pwd;break;
      }
      case "layout/activity_set_0": {
        result = R.layout.activity_set;break;
      }
      case "layout/item_register_type_0": {
        result = R.layout.item_register_type;break;
      }
      case "layout/item_help_0": {
        result = R.layout.item_help;break;
      }
      case "layout/fragment_main_cy_0": {
        result = R.layout.fragment_main_cy;break;
      }
      case "layout/fragment_main_my_0": {
        result = R.layout.fragment_main_my;break;
      }
      case "layout/item_select_limited_city_0": {
        result = R.layout.item_select_limited_city;break;
      }
      // The key uses the resource name as spelled, activity_modity_pwd. A tag built from the
      // binding class name, "layout/activity_modify_pwd_0", misses every case and gets 0.
      case "layout/activity_modity_pwd_0": {
        result = R.layout.activity_modity_pwd;break;
      }
      case "layout/item_line_0": {
        result = R.layout.item_line;break;
      }
      case "layout/activity_advice_0": {
        result = R.layout.activity_advice;break;
      }
      case "layout/item_main_cy_order_0": {
        result = R.layout.item_main_cy_order;break;
      }
      case "layout/item_forward_record_0": {
        result = R.layout.item_forward_record;break;
      }
      // The key is named after the layout, dialog_take_order, not after its class
      // TakeOrderDialogBinding. The string switch knows only layout names.
      case "layout/dialog_take_order_0": {
        result = R.layout.dialog_take_order;break;
      }
      case "layout/layout_type_dj_0": {
        result = R.layout.layout_type_dj;break;
      }
      case "layout/item_empty_0": {
        result = R.layout.item_empty;break;
      }
      case "layout/header_register_type_0": {
        result = R.layout.header_register_type;break;
      }
      case "layout/activity_phone_0": {
        result = R.layout.activity_phone;break;
      }
      case "layout/activity_register_djdriver_0": {
        result = R.layout.activity_register_djdriver;break;
      }
      // This key yields the id that getDataBinder pairs with MainCySysBinding, even though the key
      // text contains "item_main_cy_sys".
      case "layout/item_main_cy_sys_0": {
        result = R.layout.item_main_cy_sys;break;
      }
      case "layout/vs_main_register_not_pass_0": {
        result = R.layout.vs_main_register_not_pass;break;
      }
      case "layout/activity_change_phone_0": {
        result = R.layout.activity_change_phone;break;
      }
      case "layout/activity_verification_code_0": {
        result = R.layout.activity_verification_code;break;
      }
      case "layout/activity_common_order_0": {
        result = R.layout.activity_common_order;break;
      }
      case "layout/vs_main_registered_0": {
        result = R.layout.vs_main_registered;break;
      }
      case "layout/activity_order_amount_0": {
        result = R.layout.activity_order_amount;break;
      }
      case "layout/activity_select_location_map_0": {
        result = R.layout.activity_select_location_map;break;
      }
      case "layout/fragment_navi_0": {
        result = R.layout.fragment_navi;break;
      }
      case "layout/activity_order_detection_0": {
        result = R.layout.activity_order_detection;break;
      }
      case "layout/item_my_sys_0": {
        result = R.layout.item_my_sys;break;
      }
      case "layout/info_window_take_order_0": {
        result = R.layout.info_window_take_order;break;
      }
      case "layout/item_evaluation_appraises_0": {
        result = R.layout.item_evaluation_appraises;break;
      }
      case "layout/item_new_order_0": {
        result = R.layout.item_new_order;break;
      }
      case "layout/header_select_location_poi_0": {
        result = R.layout.header_select_location_poi;break;
      }
      case "layout/item_reward_0": {
        result = R.layout.item_reward;break;
      }
      case "layout/activity_finish_order_0": {
        result = R.layout.activity_finish_order;break;
      }
      case "layout/fragment_main_order_0": {
        result = R.layout.fragment_main_order;break;
      }
      case "layout/activity_mode_zx_0": {
        result = R.layout.activity_mode_zx;break;
      }
      case "layout/activity_complaints_0": {
        result = R.layout.activity_complaints;break;
      }
      case "layout/activity_order_trace_0": {
        result = R.layout.activity_order_trace;break;
      }
      // Like the modity case, only "layout/activity_asessment_0" matches. The binding class
      // spelling "assessment" in a tag returns 0.
      case "layout/activity_asessment_0": {
        result = R.layout.activity_asessment;break;
      }
      case "layout/activity_choose_bank_0": {
        result = R.layout.activity_choose_bank;break;
      }
      case "layout/activity_wallet_0": {
        result = R.layout.activity_wallet;break;
      }
      case "layout/activity_order_details_0": {
        result = R.layout.activity_order_details;break;
      }
      case "layout/item_bill_title_0": {
        result = R.layout.item_bill_title;break;
      }
      // The passenger key carries the full layout name item_order_zx_passenger and is distinct
      // from "layout/item_order_zx_0" further down.
      case "layout/item_order_zx_passenger_0": {
        result = R.layout.item_order_zx_passenger;break;
      }
      case "layout/activity_evaluation_0": {
        result = R.layout.activity_evaluation;break;
      }
      case "layout/item_order_zx_0": {
        result = R.layout.item_order_zx;break;
      }
      case "layout/frag_base_list_more_0": {
        result = R.layout.frag_base_list_more;break;
      }
      case "layout/dialog_net_change_0": {
        result = R.layout.dialog_net_change;break;
      }
      case "layout/activity_select_district_0": {
        result = R.layout.activity_select_district;break;
      }
      case "layout/item_order_title_0": {
        result = R.layout.item_order_title;break;
      }
      case "layout/activity_base_0": {
        result = R.layout.activity_base;break;
      }
      case "layout/activity_bill_0": {
        result = R.layout.activity_bill;break;
      }
      case "layout/item_route_zx_0": {
        result = R.layout.item_route_zx;break;
      }
      case "layout/activity_base_list_more_0": {
        result = R.layout.activity_base_list_more;break;
      }
      case "layout/activity_help_0": {
        result = R.layout.activity_help;break;
      }
      case "layout/layout_type_common_0": {
        result = R.layout.layout_type_common;break;
      }
      case "layout/activity_order_cancel_0": {
        result = R.layout.activity_order_cancel;break;
      }
      case "layout/activity_order_zx_0": {
        result = R.layout.activity_order_zx;break;
      }
      case "layout/activity_head_presentrecord_0": {
        result = R.layout.activity_head_presentrecord;break;
      }
      case "layout/activity_common_register_0": {
        result = R.layout.activity_common_register;break;
      }
      // Trace: "layout/activity_main_0" gives R.layout.activity_main, and getDataBinder with that
      // id calls ActivityMainBinding.bind.
      case "layout/activity_main_0": {
        result = R.layout.activity_main;break;
      }
      case "layout/item_choose_bank_0": {
        result = R.layout.item_choose_bank;break;
      }
      case "layout/activity_route_zx_0": {
        result = R.layout.activity_route_zx;break;
      }
      case "layout/info_window_choose_start_0": {
        result = R.layout.info_window_choose_start;break;
      }
      case "layout/activity_contact_us_0": {
        result = R.layout.activity_contact_us;break;
      }
      case "layout/item_appointment_order_0": {
        result = R.layout.item_appointment_order;break;
      }
      case "layout/frag_base_0": {
        result = R.layout.frag_base;break;
      }
      case "layout/item_car_hot_brand_0": {
        result = R.layout.item_car_hot_brand;break;
      }
      case "layout/vs_main_unregister_0": {
        result = R.layout.vs_main_unregister;break;
      }
      // The key text names the library layout, and the value must be the same com.zalnonix.ui.R id
      // that getDataBinder switches on. Otherwise the tag resolves to an id that has no binding.
      case "layout/layout_defalut_0": {
        result = com.zalnonix.ui.R.layout.layout_defalut;break;
      }
      case "layout/item_order_content_0": {
        result = R.layout.item_order_content;break;
      }
      // "layout/frag_register_date_0" leads, through getDataBinder, to DateBinding, a class name
      // that does not echo the key.
      case "layout/frag_register_date_0": {
        result = R.layout.frag_register_date;break;
      }
      case "layout/activity_welcome_0": {
        result = R.layout.activity_welcome;break;
      }
      case "layout/item_car_color_0": {
        result = R.layout.item_car_color;break;
      }
      case "layout/activity_select_city_0": {
        result = R.layout.activity_select_city;break;
      }
      // The value comes from this app's R even though the binding class lives in
      // com.zalnonix.ui.binding. Only the layout_defalut key uses the library's R.
      case "layout/layout_actionbar_base_0": {
        result = R.layout.layout_actionbar_base;break;
      }
      case "layout/item_sys_0": {
        result = R.layout.item_sys;break;
      }
      case "layout/activity_navi_set_0": {
        result = R.layout.activity_navi_set;break;
      }
      case "layout/activity_cost_details_0": {
        result = R.layout.activity_cost_details;break;
      }
      case "layout/item_car_model_0": {
        result = R.layout.item_car_model;break;
      }
      case "layout/activity_withdraw_record_detail_0": {
        result = R.layout.activity_withdraw_record_detail;break;
      }
      case "layout/activity_set_model_0": {
        result = R.layout.activity_set_model;break;
      }
      case "layout/vs_main_register_in_review_0": {
        result = R.layout.vs_main_register_in_review;break;
      }
      case "layout/activity_create_order_dj_0": {
        result = R.layout.activity_create_order_dj;break;
      }
      case "layout/header_select_limited_city_0": {
        result = R.layout.header_select_limited_city;break;
      }
      // "layout/frag_base_list_0" returns R.layout.frag_base_list from this app's R, which is the
      // same constant getDataBinder switches on for FragBaseListBinding.
      case "layout/frag_base_list_0": {
        result = R.layout.frag_base_list;break;
      }
      case "layout/item_register_province_0": {
        result = R.layout.item_register_province;break;
      }
      case "layout/item_evaluation_label_0": {
        result = R.layout.item_evaluation_label;break;
      }
      case "layout/activity_register_car_0": {
        result = R.layout.activity_register_car;break;
      }
      case "layout/activity_choose_driver_type_0": {
        result = R.layout.activity_choose_driver_type;break;
      }
      case "layout/activity_registration_display_0": {
        result = R.layout.activity_registration_display;break;
      }
      case "layout/activity_base_header_0": {
        result = R.layout.activity_base_header;break;
      }
      case "layout/item_bill_content_0": {
        result = R.layout.item_bill_content;break;
      }
      case "layout/frag_register_province_0": {
        result = R.layout.frag_register_province;break;
      }
      case "layout/frag_register_photo_0": {
        result = R.layout.frag_register_photo;break;
      }
      case "layout/item_route_time_zx_0": {
        result = R.layout.item_route_time_zx;break;
      }
      // The last key before the default. Keys sit in no particular order, so a new one can go
      // anywhere inside the switch.
      case "layout/frag_register_car_model_0": {
        result = R.layout.frag_register_car_model;break;
      }
      default: {
        // 0 is not a valid Android resource id, so callers can tell "unknown tag" apart from any
        // real layout.
        result = 0;
      }
    }
    // A nonzero result can be passed straight into getDataBinder. A 0 result, if passed on, falls
    // to its default and produces null.
    return result;
  }

  // Looks up the binding variable name for an id, null when out of range.
  String convertBrIdToString(int localizedLayoutId) {
    // Despite the parameter name, the value indexes the name table in a_2, not a layout. Both ends
    // are checked: convertBrIdToString(0) gives "_all", convertBrIdToString(1) gives "actionbarBean", and -1 or a_2.a.length
    // gives null rather than throwing ArrayIndexOutOfBoundsException.
    return localizedLayoutId >= 0 && localizedLayoutId < a_2.a.length ? a_2.a[localizedLayoutId] : null;
  }

  /**
   * Java initializes a nested class on first use, so the name table is built the first time a(int)
   * reads it and never when only the layout lookups are used.
   */
  private static class a_2 {
      /**
       * Each position is an id accepted by convertBrIdToString, so valid ids run from 0 to
       * a.length - 1, and the id one past "zxLinePriceText" gives null. Pairs such as "orderBean"
       * and "orderbean", or "realPay" and "real_pay", are separate entries with separate ids,
       * since names compare case-sensitively.
       */
      static String[] a;

    static {
            // Each name's position is its id, so inserting or removing an entry shifts every later
            // id. After "_all" the names run in plain character-code order, which is why "adVM"
            // precedes "addAmount" and "base_amount" follows "baseAmountText". Keep that order
            // when adding names.
            a = new String[]{"_all", "actionbarBean", "adVM", "addAmount", "addAmountText", "adminRemark", "amount", "amountBean", "backAmount", "backAmountText", "balanceBean", "baseAmount", "baseAmountText", "base_amount", "bean", "billVM", "brand", "cancelBean", "cancelReason", "cancelVM", "changePwdModel", "chargeUrl", "check", "checkVisible", "chooseBankVM", "city", "cityCode", "citycode", "cityname", "companyPhone", "complaintBean", "complaintVM", "contactVM", "content", "costDetailsBean", "costVM", "couponAmount", "couponId", "createdjVM", "destination", "detail", "detailsViewModel", "discount", "discountText", "distanceAmount", "distanceAmountText", "distance_amount", "djVM", "driverPic", "driverStatusEnable", "driverStatusEnableDetailText", "driverStatusEnableText", "driverTypeVM", "driverlicenseBean", "editAmountBean", "editTaxiFee", "endAddressDetail", "estimatePriceBean", "fail", "failureReason", "headPic", "helpVM", "id", "img", "keyword", "left", "locationDetailText", "locationEnable", "locationText", "loginvm", "message", "millOrder", "minAmount", "minAmountText", "modelView", "msg", "naviSetModel", "netDetailText", "netEnable", "netText", "no", "order", "orderAllAmount", "orderBean", "orderNumber", "orderType", "orderbean", "orderdetails", "otherCharges", "other_amount", "pageNum", "pageSize", "passenger", "payChannel", "pdFlag", "plate_no", "poi", "pwdvm", "realName", "realPay", "real_pay", "recordBean", "recordVM", "remark", "remoteFee", "remote_fee", "reservationAddress", "reservation_address", "rewardBean", "right", "rightTv", "roadToll", "road_toll", "route", "serverDetailText", "serverEnable", "serverText", "serviceType", "setModel", "setouttime", "setpwdViewModel", "showBean", "showChild", "startAddressDetail", "startAndEnd", "sysBean", "tiXianVM", "timeAmount", "timeAmountText", "time_out_amount", "title", "titleEnd", "totalAmount", "totalAmountText", "type", "typeId", "typeIdText", "viewModel", "viewmodel", "vm", "waitAmount", "waitAmountText", "wait_amount", "walletViewModel", "wayPoint", "yh_amount", "zxLinePrice", "zxLinePriceText"};
    }
  }
  /**
   * A static final int initialized with a literal is a compile-time constant and is copied into
   * the classes that read it. Changing it therefore takes effect only where those classes are
   * recompiled. ViewDataBinding reads it under this name.
   */
  static final int TARGET_MIN_SDK = 19;
}
