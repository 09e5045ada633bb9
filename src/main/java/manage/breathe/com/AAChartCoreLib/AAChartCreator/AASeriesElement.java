package manage.breathe.com.AAChartCoreLib.AAChartCreator;

/**
 * One data series of a chart: its name, the pie-style sizes and its values (one per category).
 * The setters return this so calls can be chained; unset fields are left out of the options JSON.
 */
public class AASeriesElement {
    public String name;
    public Float size;
    public Float innerSize;
    public Float borderWidth;
    public Object[] data;

    public AASeriesElement name(String prop) {
        name = prop;
        return this;
    }

    public AASeriesElement size(Float prop) {
        size = prop;
        return this;
    }

    public AASeriesElement innerSize(Float prop) {
        innerSize = prop;
        return this;
    }

    public AASeriesElement borderWidth(Float prop) {
        borderWidth = prop;
        return this;
    }

    public AASeriesElement data(Object[] prop) {
        data = prop;
        return this;
    }
}
