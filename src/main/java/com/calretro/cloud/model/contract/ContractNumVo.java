/*
 * Extends BaseResultBean with a content object that carries a single contract number string.
 */
package com.calretro.cloud.model.contract;

import com.calretro.cloud.model.BaseResultBean;
import lombok.Data;

@Data
public class ContractNumVo extends BaseResultBean {
    private ContentDTO content;

    @Data
    public static class ContentDTO {
        private String contractNo;
    }
}
