/*
 * Result bean whose content list holds code-and-label pairs, each ContentDTO mapping a dicValue
 * such as "1" to its dicValueText; extending BaseResultBean keeps the shared result fields
 * alongside the list.
 */
package com.calretro.cloud.model;

import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
public class PositionListBean extends BaseResultBean{
    /**
     * content : [{"dicValue":"1","dicValueText":"推广经理"},{"dicValue":"2","dicValueText":"招聘专员"},{"dicValue":"3","dicValueText":"培训主管"},{"dicValue":"4","dicValueText":"企管专员"},{"dicValue":"5","dicValueText":"销售总监"},{"dicValue":"6","dicValueText":"财务主管"},{"dicValue":"7","dicValueText":"业务主管"}]
     */



    private List<ContentDTO> content;

    @Data
    @NoArgsConstructor
    public static class ContentDTO {
        public ContentDTO(String dicValue, String dicValueText) {
            this.dicValue = dicValue;
            this.dicValueText = dicValueText;
        }
        /**
         * dicValue : 1
         * dicValueText : 推广经理
         */

        private String dicValue;
        private String dicValueText;
    }
}
