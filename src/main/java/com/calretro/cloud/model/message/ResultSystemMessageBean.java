/*
 * Response body for one system message, adding a single content object to the fields inherited
 * from BaseResultBean.
 */
package com.calretro.cloud.model.message;

import com.calretro.cloud.model.BaseResultBean;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * Equality ignores inherited result fields and compares only content.
 */
@EqualsAndHashCode(callSuper = false)
@Data
public class ResultSystemMessageBean extends BaseResultBean {

    private ContentDTO content;

    @NoArgsConstructor
    @EqualsAndHashCode
    @Data
    public static class ContentDTO {

        private String msgId;
        private String title;
        private String content;
        private String endTime;

    }


}
