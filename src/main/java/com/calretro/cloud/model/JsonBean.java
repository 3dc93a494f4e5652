/*
 * Holds one top-level entry of a name-and-nested-list structure: each entry has a name and a list
 * of CityDTO, and each CityDTO has its own name and a list of area strings.
 */
package com.calretro.cloud.model;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

import lombok.Data;

@Data
public class JsonBean implements IPickerViewData {


    /**
     * name : 北京市
     * city : [{"name":"北京市","area":["东城区","西城区","朝阳区","丰台区","石景山区","海淀区","门头沟区","房山区","通州区","顺义区","昌平区","大兴区","怀柔区","平谷区","密云县","延庆县"]}]
     */

    private String name;
    private List<CityDTO> city;

    @Data
    public static class CityDTO {
        /**
         * name : 北京市
         * area : ["东城区","西城区","朝阳区","丰台区","石景山区","海淀区","门头沟区","房山区","通州区","顺义区","昌平区","大兴区","怀柔区","平谷区","密云县","延庆县"]
         */

        private String name;
        private List<String> area;
    }

    /**
     * PickerView 数据接口
     */
    @Override
    public String getPickerViewText() {
        // The picker shows only the top-level name; the nested city and area names are not used
        // here.
        return this.name;
    }
}
