/*
 * Area range series options holding data label settings, set through a chainable setter.
 */
package manage.breathe.com.AAChartCoreLib.AAOptionsModel;

public class AAArearange {
    public AADataLabels dataLabels;

    public AAArearange dataLabels(AADataLabels prop) {
        dataLabels = prop;
        return this;
    }
}
