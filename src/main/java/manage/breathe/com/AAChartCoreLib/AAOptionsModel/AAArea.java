/*
 * Area series options holding data label settings, set through a chainable setter.
 */
package manage.breathe.com.AAChartCoreLib.AAOptionsModel;

public class AAArea {
    public AADataLabels dataLabels;


    public AAArea dataLabels(AADataLabels prop) {
        dataLabels = prop;
        return this;
    }
}
