/*
 * Line series options holding data label settings, set through a chainable setter.
 */
package manage.breathe.com.AAChartCoreLib.AAOptionsModel;

public class AALine {
    public AADataLabels dataLabels;

    public AALine dataLabels(AADataLabels prop) {
        dataLabels = prop;
        return this;
    }
}
