/*
 * Plain data holder for one group of filter choices: a group name and a list of nested Children,
 * each pairing a text value with a selected flag that callers set and read back.
 */
package manage.breathe.com.bean;

import java.util.List;

/**
 * 筛选弹窗（ScreenPopWindow）里的一组选项：组名和组里的各个选项。
 */
public class FiltrateBean {
    private String typeName;
    /**
     * Stays null until setChildren runs, and the getter returns this same list rather than a copy.
     */
    private List<Children> children;

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public List<Children> getChildren() {
        return children;
    }

    public void setChildren(List<Children> children) {
        this.children = children;
    }

    /**
     * 一个选项。
     */
    public static class Children {
        private String value;
        /**
         * Starts as false, so a new option is unselected until setSelected(true) is called.
         */
        private boolean selected;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
