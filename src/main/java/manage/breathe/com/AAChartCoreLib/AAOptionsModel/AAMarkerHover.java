package manage.breathe.com.AAChartCoreLib.AAOptionsModel;

/**
 * Marker options in the hover state. The setters return this so calls can be chained.
 */
public class AAMarkerHover {
    public Boolean enabled;
    public Float radius;

    public AAMarkerHover enabled(Boolean prop) {
        enabled = prop;
        return this;
    }

    public AAMarkerHover radius(Float prop) {
        radius = prop;
        return this;
    }
}
