/*
 * Areaspline series options holding data label settings, set through a chainable setter.
 */
package manage.breathe.com.AAChartCoreLib.AAOptionsModel;

public class AAAreaspline {
    public AADataLabels dataLabels;
    public AAAreaspline dataLabels(AADataLabels prop) {
        dataLabels = prop;
        return this;
    }

}
