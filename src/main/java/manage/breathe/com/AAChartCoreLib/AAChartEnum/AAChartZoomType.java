/*
 * String constants naming chart zoom axes: none, x, y or both.
 */
package manage.breathe.com.AAChartCoreLib.AAChartEnum;

public interface AAChartZoomType {
    String None = "none";
    String X = "x";
    String Y = "y";
    String XY = "xy";

}
