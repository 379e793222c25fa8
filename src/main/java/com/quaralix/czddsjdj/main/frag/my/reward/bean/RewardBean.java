/*
 * Row model for the reward list; it adds no fields to BaseBean.
 */
package com.quaralix.czddsjdj.main.frag.my.reward.bean;

import com.zalnonix.ui.bean.BaseBean;

public class RewardBean extends BaseBean {
}
