// Stands in for the Android-PickerView library (com.bigkoo.pickerview), which no registry serves.
// Written from this app's callers; plain Android views built in code.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.ArrayList;
import java.util.List;

/**
 * A picker of up to three columns. With {@link #setPicker} the columns are linked (the second
 * shows the list that belongs to the item chosen in the first, and so on); with
 * {@link #setNPicker} they are independent. 确定 reports the index chosen in each column.
 */
public class OptionsPickerView<T> extends BasePickerView {

    private final WheelColumn wheel1;
    private final WheelColumn wheel2;
    private final WheelColumn wheel3;
    private List<T> options1Items;
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;
    private List<T> nOptions2Items;
    private List<T> nOptions3Items;
    private boolean linkage = true;

    public OptionsPickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        initViews();
        wheel1 = new WheelColumn(context);
        wheel2 = new WheelColumn(context);
        wheel3 = new WheelColumn(context);
        wheel1.setCyclic(options.cyclic1);
        wheel2.setCyclic(options.cyclic2);
        wheel3.setCyclic(options.cyclic3);
        WheelColumn[] wheels = {wheel1, wheel2, wheel3};
        for (WheelColumn w : wheels) {
            // Each column is a plain NumberPicker showing texts, rather than the library's own
            // drawn wheel view.
            contentContainer.addView(w.getView(), new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        wheel1.setOnItemSelectedListener(new WheelColumn.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                if (linkage) {
                    fillWheel2(0);
                    fillWheel3(0);
                }
                notifyChanged();
            }
        });
        wheel2.setOnItemSelectedListener(new WheelColumn.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                if (linkage) {
                    fillWheel3(0);
                }
                notifyChanged();
            }
        });
        wheel3.setOnItemSelectedListener(new WheelColumn.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                notifyChanged();
            }
        });
    }

    static String textOf(Object item) {
        if (item == null) {
            return "";
        }
        if (item instanceof IPickerViewData) {
            String text = ((IPickerViewData) item).getPickerViewText();
            return text == null ? "" : text;
        }
        return item.toString();
    }

    private static List<String> texts(List<?> items, String label) {
        List<String> out = new ArrayList<>();
        if (items != null) {
            for (Object o : items) {
                // The label is appended to every item's text here, whereas the library, with
                // isCenterLabel on, draws the label once beside the centre item.
                out.add(label == null || label.isEmpty() ? textOf(o) : textOf(o) + label);
            }
        }
        return out;
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.linkage = true;
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        fillAll();
    }

    /** Three independent columns. */
    public void setNPicker(List<T> options1Items, List<T> options2Items, List<T> options3Items) {
        this.linkage = false;
        this.options1Items = options1Items;
        this.nOptions2Items = options2Items;
        this.nOptions3Items = options3Items;
        fillAll();
    }

    public void setSelectOptions(int option1) {
        setSelectOptions(option1, 0, 0);
    }

    public void setSelectOptions(int option1, int option2) {
        setSelectOptions(option1, option2, 0);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        options.option1 = option1;
        options.option2 = option2;
        options.option3 = option3;
        fillAll();
    }

    private void fillAll() {
        wheel1.setItems(texts(options1Items, options.label1), options.option1);
        fillWheel2(options.option2);
        fillWheel3(options.option3);
        boolean second = linkage ? options2Items != null : nOptions2Items != null;
        boolean third = linkage ? options3Items != null : nOptions3Items != null;
        wheel2.getView().setVisibility(second ? View.VISIBLE : View.GONE);
        wheel3.getView().setVisibility(third ? View.VISIBLE : View.GONE);
    }

    private void fillWheel2(int current) {
        List<T> items = null;
        if (!linkage) {
            items = nOptions2Items;
        } else if (options2Items != null) {
            int i1 = wheel1.getCurrentItem();
            if (i1 < options2Items.size()) {
                items = options2Items.get(i1);
            }
        }
        wheel2.setItems(texts(items, options.label2), current);
    }

    private void fillWheel3(int current) {
        List<T> items = null;
        if (!linkage) {
            items = nOptions3Items;
        } else if (options3Items != null) {
            int i1 = wheel1.getCurrentItem();
            int i2 = wheel2.getCurrentItem();
            if (i1 < options3Items.size() && options3Items.get(i1) != null && i2 < options3Items.get(i1).size()) {
                items = options3Items.get(i1).get(i2);
            }
        }
        wheel3.setItems(texts(items, options.label3), current);
    }

    private void notifyChanged() {
        if (options.optionsSelectChangeListener != null) {
            options.optionsSelectChangeListener.onOptionsSelectChanged(
                    wheel1.getCurrentItem(), wheel2.getCurrentItem(), wheel3.getCurrentItem());
        }
    }

    /** Reports the chosen indexes as if 确定 had been pressed. */
    public void returnData() {
        onSubmit(btnSubmit);
    }

    @Override
    protected void onSubmit(View v) {
        if (options.optionsSelectListener != null) {
            options.optionsSelectListener.onOptionsSelect(
                    wheel1.getCurrentItem(), wheel2.getCurrentItem(), wheel3.getCurrentItem(), v);
        }
    }
}
