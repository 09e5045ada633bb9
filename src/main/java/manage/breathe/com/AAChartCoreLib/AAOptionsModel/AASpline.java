/*
 * Spline series options holding data label settings, set through a chainable setter.
 */
package manage.breathe.com.AAChartCoreLib.AAOptionsModel;

public class AASpline {
    public AADataLabels dataLabels;


    public AASpline dataLabels(AADataLabels prop) {
        dataLabels = prop;
        return this;
    }


}
