/*
 * Turns an AAChartModel into nested maps, serializes them with Gson and loads a page whose inline
 * script draws a legend, a y caption, one group of bars per category and the category labels. A
 * draw runs aa_drawChartWithChartModel, then toOptions, then Gson, then buildHtml, then
 * loadDataWithBaseURL. The only state kept between calls is optionsJson, and each draw overwrites
 * it. All three constructors run setUp, so the view works whether it is built in code or inflated
 * from a layout.
 */
package manage.breathe.com.AAChartCoreLib.AAChartCreator;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Chart view. aa_drawChartWithChartModel(model) turns the model into the chart options JSON
 * (chart/title/colors/xAxis/yAxis/tooltip/series), keeps it in {@link #optionsJson} and loads a
 * small page that draws the columns from that JSON. No charting library is bundled: the options
 * JSON is the result, the page is a plain drawing of it.
 */
public class AAChartView extends WebView {

    /** Options JSON of the last chart drawn (null before the first one). */
    public String optionsJson;

    public AAChartView(Context context) {
        super(context);
        setUp();
    }

    public AAChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setUp();
    }

    public AAChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setUp();
    }

    /**
     * JavaScript must be on, because the page body is empty divs until the inline script fills
     * them from the options JSON.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void setUp() {
        getSettings().setJavaScriptEnabled(true);
        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);
    }

    public void aa_drawChartWithChartModel(AAChartModel chartModel) {
        // optionsJson is set before the page loads, so a caller can read it as soon as this
        // returns, even before the page has rendered.
        optionsJson = new Gson().toJson(toOptions(chartModel));
        loadDataWithBaseURL(null, buildHtml(optionsJson), "text/html", "UTF-8", null);
    }

    /**
     * The chart, title, xAxis, yAxis (with its title) and tooltip objects are always built, even
     * when the model fields are null. This lets the script read o.title.text or o.yAxis.title.text
     * without checking the parents. LinkedHashMap keeps the JSON keys in insertion order.
     */
    private static Map<String, Object> toOptions(AAChartModel m) {
        Map<String, Object> options = new LinkedHashMap<>();

        Map<String, Object> chart = new LinkedHashMap<>();
        chart.put("type", m.chartType);
        chart.put("backgroundColor", m.backgroundColor);
        options.put("chart", chart);

        Map<String, Object> title = new LinkedHashMap<>();
        title.put("text", m.title);
        options.put("title", title);

        // A missing or null colors value makes the script use an empty list, and every series is
        // then painted #4091fd.
        options.put("colors", m.colorsTheme);

        Map<String, Object> xAxis = new LinkedHashMap<>();
        xAxis.put("categories", m.categories);
        options.put("xAxis", xAxis);

        Map<String, Object> yAxis = new LinkedHashMap<>();
        Map<String, Object> yTitle = new LinkedHashMap<>();
        yTitle.put("text", m.yAxisTitle);
        yAxis.put("title", yTitle);
        yAxis.put("visible", m.yAxisVisible);
        yAxis.put("allowDecimals", m.yAxisAllowDecimals);
        options.put("yAxis", yAxis);

        Map<String, Object> tooltip = new LinkedHashMap<>();
        tooltip.put("enabled", m.tooltipEnabled);
        options.put("tooltip", tooltip);

        // Null entries are skipped so the script never reads .data of null. A null series array
        // gives an empty list, and the page then shows category labels with no bars and no legend.
        List<AASeriesElement> series = new ArrayList<>();
        if (m.series != null) {
            for (AASeriesElement element : m.series) {
                if (element != null) {
                    series.add(element);
                }
            }
        }
        options.put("series", series);
        return options;
    }

    /**
     * Worked example: with series data [10, 40] and [20] over two categories, max is 40. The value
     * 10 is drawn at 10/40*85 = 21.25% of the 200px plot and 40 at 85%, which leaves room for the
     * value label above each bar. The second series has no value at index 1, so it is drawn as 0.
     * Colours cycle by series index, so with two colours a third series reuses the first.
     */
    private static String buildHtml(String json) {
        // "</" would end the script block early
        String safeJson = json.replace("</", "<\\/");
        // From chart, the script reads only backgroundColor. Legend names, category labels and
        // value labels are set as text nodes or textContent, so any markup in them shows as plain
        // text. Rounding with allowDecimals false changes the label only, never the bar height.
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">"
                + "<style>body{margin:0;font-family:sans-serif;font-size:12px;color:#333}"
                + "#t{text-align:center;font-size:15px;margin:6px 0}#l{text-align:center;margin:4px 0}"
                + "#l span{display:inline-block;margin:0 6px}#l i{display:inline-block;width:10px;height:10px;margin-right:3px}"
                + "#p{display:flex;height:200px;align-items:flex-end;padding:0 8px;border-bottom:1px solid #ccc}"
                + ".g{flex:1;display:flex;align-items:flex-end;justify-content:center;height:100%}"
                + ".b{width:14px;margin:0 2px;position:relative}.b em{position:absolute;top:-15px;left:-8px;right:-8px;"
                + "text-align:center;font-style:normal;font-size:10px}"
                + "#c{display:flex;padding:0 8px}#c div{flex:1;text-align:center;margin-top:4px}"
                + "#y{margin:2px 8px;color:#888}</style></head><body>"
                + "<div id=\"t\"></div><div id=\"l\"></div><div id=\"y\"></div><div id=\"p\"></div><div id=\"c\"></div>"
                + "<script>var o=" + safeJson + ";"
                + "function $(i){return document.getElementById(i);}"
                + "document.body.style.background=o.chart.backgroundColor||'#fff';"
                + "$('t').textContent=o.title.text||'';"
                + "var cats=o.xAxis.categories||[],ser=o.series||[],col=o.colors||[],max=0,i,j;"
                + "for(i=0;i<ser.length;i++){var d=ser[i].data||[];for(j=0;j<d.length;j++){if(+d[j]>max)max=+d[j];}}"
                + "if(o.yAxis.visible!==false){$('y').textContent=o.yAxis.title.text||'';}"
                + "for(i=0;i<ser.length;i++){var s=document.createElement('span');"
                + "s.innerHTML='<i style=\"background:'+(col[i%(col.length||1)]||'#4091fd')+'\"></i>';"
                + "s.appendChild(document.createTextNode(ser[i].name||''));$('l').appendChild(s);}"
                + "for(j=0;j<cats.length;j++){var g=document.createElement('div');g.className='g';"
                + "for(i=0;i<ser.length;i++){var v=+((ser[i].data||[])[j]||0),b=document.createElement('div');b.className='b';"
                + "b.style.height=(max>0?v/max*85:0)+'%';b.style.background=col[i%(col.length||1)]||'#4091fd';"
                + "var e=document.createElement('em');e.textContent=o.yAxis.allowDecimals===false?Math.round(v):v;b.appendChild(e);"
                + "if(o.tooltip.enabled){b.title=(ser[i].name||'')+': '+v;}g.appendChild(b);}$('p').appendChild(g);"
                + "var c=document.createElement('div');c.textContent=cats[j];$('c').appendChild(c);}"
                + "</script></body></html>";
    }
}
