// Stands in for the citypickerview library (com.lljjcoder), which no registry serves.
// Written from this app's callers; plain Android views built in code.
package com.lljjcoder.citywheel;

/** How the city picker looks and what it starts on; made with {@link Builder}. */
public class CityConfig {

    /** Which levels are chosen: province only, province + city, or province + city + district. */
    public enum WheelType {
        PRO, PRO_CITY, PRO_CITY_DIS
    }

    private final String title;
    private final int visibleItemsCount;
    private final String defaultProvinceName;
    private final String defaultCityName;
    private final String defaultDistrict;
    private final boolean provinceCyclic;
    private final boolean cityCyclic;
    private final boolean districtCyclic;
    private final WheelType wheelType;
    private final int customItemLayout;
    private final int customItemTextViewId;
    private final boolean showGAT;

    private CityConfig(Builder b) {
        title = b.title;
        visibleItemsCount = b.visibleItemsCount;
        defaultProvinceName = b.province;
        defaultCityName = b.city;
        defaultDistrict = b.district;
        provinceCyclic = b.provinceCyclic;
        cityCyclic = b.cityCyclic;
        districtCyclic = b.districtCyclic;
        wheelType = b.wheelType;
        customItemLayout = b.customItemLayout;
        customItemTextViewId = b.customItemTextViewId;
        showGAT = b.showGAT;
    }

    public String getTitle() {
        return title;
    }

    public int getVisibleItems() {
        return visibleItemsCount;
    }

    public String getDefaultProvinceName() {
        return defaultProvinceName;
    }

    public String getDefaultCityName() {
        return defaultCityName;
    }

    public String getDefaultDistrict() {
        return defaultDistrict;
    }

    public boolean isProvinceCyclic() {
        return provinceCyclic;
    }

    public boolean isCityCyclic() {
        return cityCyclic;
    }

    public boolean isDistrictCyclic() {
        return districtCyclic;
    }

    public WheelType getWheelType() {
        return wheelType;
    }

    /** Layout of one list row (0: a plain text row). */
    public int getCustomItemLayout() {
        return customItemLayout;
    }

    /** Id of the TextView in {@link #getCustomItemLayout()} that shows the name. */
    public int getCustomItemTextViewId() {
        return customItemTextViewId;
    }

    /** Whether Hong Kong, Macao and Taiwan are listed. */
    public boolean isShowGAT() {
        return showGAT;
    }

    public static class Builder {
        private String title = "选择地区";
        private int visibleItemsCount = 5;
        private String province;
        private String city;
        private String district;
        private boolean provinceCyclic = true;
        private boolean cityCyclic = true;
        private boolean districtCyclic = true;
        private WheelType wheelType = WheelType.PRO_CITY_DIS;
        private int customItemLayout;
        private int customItemTextViewId;
        private boolean showGAT;

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder visibleItemsCount(int count) {
            this.visibleItemsCount = count;
            return this;
        }

        /** Province chosen at first, by name. */
        public Builder province(String province) {
            this.province = province;
            return this;
        }

        public Builder city(String city) {
            this.city = city;
            return this;
        }

        public Builder district(String district) {
            this.district = district;
            return this;
        }

        public Builder provinceCyclic(boolean cyclic) {
            this.provinceCyclic = cyclic;
            return this;
        }

        public Builder cityCyclic(boolean cyclic) {
            this.cityCyclic = cyclic;
            return this;
        }

        public Builder districtCyclic(boolean cyclic) {
            this.districtCyclic = cyclic;
            return this;
        }

        public Builder setCityWheelType(WheelType wheelType) {
            this.wheelType = wheelType;
            return this;
        }

        public Builder setCustomItemLayout(int layoutId) {
            this.customItemLayout = layoutId;
            return this;
        }

        public Builder setCustomItemTextViewId(int textViewId) {
            this.customItemTextViewId = textViewId;
            return this;
        }

        public Builder setShowGAT(boolean showGAT) {
            this.showGAT = showGAT;
            return this;
        }

        public CityConfig build() {
            return new CityConfig(this);
        }
    }
}
