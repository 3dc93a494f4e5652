/*
 * Result bean carrying a single organization id and name in its content.
 */
package com.calretro.cloud.model;

import lombok.Data;

@Data
public class ChangeOrgBean extends BaseResultBean {

    /**
     * Non-static inner class, so each instance needs an enclosing ChangeOrgBean.
     */
    @Data
    public class Content {
        private String orgId;
        private String orgName;
    }

    private Content content;
}
