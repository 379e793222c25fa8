package com.quaralix.czddsjdj.main.frag.my.bean;

import com.zalnonix.ui.bean.BaseBean;

/**
 * How many ratings got one to five stars. The new bean has all counts 0.
 */
public class EvaluationStarBean extends BaseBean {
    private int oneStar;
    private int twoStar;
    private int threeStar;
    private int fourStar;
    private int fiveStar;

    public EvaluationStarBean() {
    }

    public int getOneStar() {
        return oneStar;
    }

    public int getTwoStar() {
        return twoStar;
    }

    public int getThreeStar() {
        return threeStar;
    }

    public int getFourStar() {
        return fourStar;
    }

    public int getFiveStar() {
        return fiveStar;
    }

    /**
     * The largest of the five counts, so the fullest bar is drawn at 100%.
     */
    public int getMaxStar() {
        return Math.max(Math.max(Math.max(oneStar, twoStar), Math.max(threeStar, fourStar)), fiveStar);
    }

    @Override
    public String toString() {
        return "EvaluationStarBean{" +
                "oneStar=" + oneStar +
                ", twoStar=" + twoStar +
                ", threeStar=" + threeStar +
                ", fourStar=" + fourStar +
                ", fiveStar=" + fiveStar +
                '}';
    }
}
