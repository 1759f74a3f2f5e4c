// Stand-in for the Baidu location SDK, which no registry here serves: only the members that this project calls.
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
