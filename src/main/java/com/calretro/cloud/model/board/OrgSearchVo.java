/*
 * Holds the user-or-department search result, on top of the fields inherited from BaseResultBean,
 * as a list of entries each carrying an id, a name, two flags and an integer type.
 */
package com.calretro.cloud.model.board;

import com.calretro.cloud.model.BaseResultBean;

import java.util.List;

import lombok.Data;

@Data
public class OrgSearchVo extends BaseResultBean {


    /**
     * content : [{"userOrDepartId":"string","userOrDepartName":"string","hasAuth":true,"check":true,"type":0}]
     */

    private List<ContentDTO> content;

    @Data
    public static class ContentDTO {
        /**
         * userOrDepartId : string
         * userOrDepartName : string
         * hasAuth : true
         * check : true
         * type : 0
         */

        private String userOrDepartId;
        private String userOrDepartName;
        /**
         * Both flags are primitive booleans, so a key that never gets set stays false and never
         * null.
         */
        private boolean hasAuth;
        private boolean check;
        private int type;
    }
}
