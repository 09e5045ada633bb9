/*
 * String constants naming marker symbol shapes; Triangle_down maps to the hyphenated value
 * "triangle-down".
 */
package manage.breathe.com.AAChartCoreLib.AAChartEnum;

public interface AAChartSymbolType {
    String Circle = "circle";
    String Square = "square";
    String Diamond = "diamond";
    String Triangle = "triangle";
    String Triangle_down = "triangle-down";
}
