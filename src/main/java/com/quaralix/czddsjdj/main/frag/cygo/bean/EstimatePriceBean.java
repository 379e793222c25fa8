/*
 * Wraps the estimate's list of options; each EstimatePriceItemBean carries only its total amount,
 * as a double.
 */
package com.quaralix.czddsjdj.main.frag.cygo.bean;

import com.zalnonix.ui.bean.BaseBean;

import java.util.List;

/**
 * Price estimate of a trip, one item per price option.
 */
public class EstimatePriceBean extends BaseBean {
    /**
     * Never initialised here, so it stays null unless the parser fills it; an empty list means
     * there are no options.
     */
    private List<EstimatePriceItemBean> estimatePriceItemBeans;

    public List<EstimatePriceItemBean> getEstimatePriceItemBeans() {
        return estimatePriceItemBeans;
    }

    @Override
    public String toString() {
        return "EstimatePriceBean{" +
                "estimatePriceItemBeans=" + estimatePriceItemBeans +
                '}';
    }

    /**
     * Nested, so the option type is reached as EstimatePriceBean.EstimatePriceItemBean; it is a
     * BaseBean of its own.
     */
    public static class EstimatePriceItemBean extends BaseBean {
        private double totalAmount;

        public double getTotalAmount() {
            return totalAmount;
        }

        @Override
        public String toString() {
            return "EstimatePriceItemBean{" +
                    "totalAmount=" + totalAmount +
                    '}';
        }
    }
}
