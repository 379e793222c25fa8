package com.quaralix.czddsjdj.thridparty.amaplocation;

/**
 * Second name of {@link LocationHolder}: getmIntance() is the same shared holder.
 */
public class AMapLocationInitData extends LocationHolder {
}
