/*
 * Holds one page of customer contact persons inside a result bean, with Lombok's @Data generating
 * accessors, equals, hashCode and toString at each level.
 */
package com.calretro.cloud.model.customer;

import com.calretro.cloud.model.BaseResultBean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class ResultCustomerPersonsBean extends BaseResultBean {

    /**
     * Stays null until set, so callers should check it before reading the page.
     */
    private ContentDTO content;

    @Data
    public static class ContentDTO {

        /**
         * Page fields are primitive ints and read as 0 when never set.
         */
        private int current;
        private int pageSize;
        private int total;
        private List<DataDTO> data;

        @Data
        public static class DataDTO implements Serializable {

            private String personId;
            private String contactId;
            private String partnerOrgName;
            private String standardPartnerOrgName;
            private String personName;
            private String mobileNumber;
            private int gender;
            private String officeId;
            private String officeName;
            private String positionId;
            private String positionName;
            private String directorId;
            private String directorName;
            /**
             * The string and list forms of flags and image URLs are separate fields, and nothing
             * here keeps them in step.
             */
            private String flagsStr;
            private String imageUrlsStr;
            private String latestFollowTime;
            /**
             * Both booleans default to false, and Lombok names their getters isSelected and
             * isCheck.
             */
            private boolean selected;
            private List<String> flags;
            private List<String> imageUrls;
            private boolean check;
        }
    }
}
