/*
 * Settings are only stored and never read back here, whereas the AMap SDK's option class has
 * getters its client applies.
 */
package com.amap.api.location;

/**
 * Stand-in for the AMap location SDK's AMapLocationClientOption: keeps the location settings the
 * screens make.
 */
public class AMapLocationClientOption {

    private boolean mockEnable;
    private AMapLocationPurpose locationPurpose;
    private AMapLocationMode locationMode;
    private boolean onceLocation;

    public AMapLocationClientOption setMockEnable(boolean mockEnable) {
        this.mockEnable = mockEnable;
        return this;
    }

    public AMapLocationClientOption setLocationPurpose(AMapLocationPurpose locationPurpose) {
        this.locationPurpose = locationPurpose;
        return this;
    }

    public AMapLocationClientOption setLocationMode(AMapLocationMode locationMode) {
        this.locationMode = locationMode;
        return this;
    }

    public AMapLocationClientOption setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
        return this;
    }

    public enum AMapLocationPurpose {
        SignIn
    }

    public enum AMapLocationMode {
        Hight_Accuracy
    }
}
