/*
 * Picker entry holding a numeric id, a name and a description, all changeable through setters. The
 * picker shows only the name, through getPickerViewText, so the id and description travel with the
 * item for whoever reads the chosen entry.
 */
package com.quaralix.czddsjdj.main.frag.cygo.registerdriver.bean;

import com.contrarywind.interfaces.IPickerViewData;

public class PickerItem implements IPickerViewData {

    private long id;
    private String name;
    private String description;

    public PickerItem(long id, String name, String des) {
        this.id = id;
        this.name = name;
        this.description = des;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }
}
