package manage.breathe.com.AAChartCoreLib.AAOptionsModel;

/**
 * Data label options of a series. The setters return this so calls can be chained.
 */
public class AADataLabels {
    public Boolean enabled;
    public String format;

    public AADataLabels enabled(Boolean prop) {
        enabled = prop;
        return this;
    }

    public AADataLabels format(String prop) {
        format = prop;
        return this;
    }
}
