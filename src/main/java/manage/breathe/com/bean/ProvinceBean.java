package manage.breathe.com.bean;

import com.bigkoo.pickerview.model.IPickerViewData;

/**
 * One entry of the first column of the option pickers (customer group / sort choices). The picker
 * shows getPickerViewText(), which is the name; description and others are kept as given.
 */
public class ProvinceBean implements IPickerViewData {
    private long id;
    private String name;
    private String description;
    private String others;

    public ProvinceBean(long id, String name, String description, String others) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.others = others;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getOthers() {
        return others;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }
}
