// Stand-in for the Tencent location SDK (the service cannot be had here):
// how often and in what detail to report.
package com.tencent.map.geolocation;

public class TencentLocationRequest {
    long interval = 10000;
    int requestLevel;

    private TencentLocationRequest() {
    }

    public static TencentLocationRequest create() {
        return new TencentLocationRequest();
    }

    /** Milliseconds between reports; 0 reports once. */
    public TencentLocationRequest setInterval(long interval) {
        this.interval = interval;
        return this;
    }

    /** 0 gives coordinates only; above 0 the city is looked up too. */
    public TencentLocationRequest setRequestLevel(int level) {
        this.requestLevel = level;
        return this;
    }
}
