// Stand-in for the Baidu location SDK, which no registry here serves: only the members that this project calls.
package com.baidu.location;

/** What LocationClient is asked for; only the scan span and whether an address is needed change what it does. */
public class LocationClientOption {
    public enum LocationMode { Hight_Accuracy }

    int scanSpan;
    boolean isNeedAddress;

    public void setLocationMode(LocationMode mode) {
    }

    public void setOpenGps(boolean open) {
    }

    public void setCoorType(String type) {
    }

    /** Milliseconds between fixes. */
    public void setScanSpan(int span) {
        scanSpan = span;
    }

    public void setIsNeedAddress(boolean need) {
        isNeedAddress = need;
    }

    public void setLocationNotify(boolean notify) {
    }

    public void setIsNeedLocationDescribe(boolean need) {
    }

    public void setIsNeedLocationPoiList(boolean need) {
    }

    public void setIgnoreKillProcess(boolean ignore) {
    }

    public void SetIgnoreCacheException(boolean ignore) {
    }

    public void setEnableSimulateGps(boolean enable) {
    }
}
