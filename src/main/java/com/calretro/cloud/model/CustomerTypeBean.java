/*
 * Picker option with a display name and a list of nested named sub-options.
 */
package com.calretro.cloud.model;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;

@AllArgsConstructor
@Data
public class CustomerTypeBean implements IPickerViewData {

    private String name;
    private List<ContentVo> list;

    @AllArgsConstructor
    @Data
    public static class ContentVo {
        private String name;
    }

    /**
     * Supplies the picker's label for this option, which is the name field.
     */
    @Override
    public String getPickerViewText() {
        return name;
    }
}
