/*
 * Holds a paged list of follow-up records inside a result wrapper. The outer bean adds content on
 * top of BaseResultBean, content carries the page position and total count, and each data entry
 * describes one follow-up with its sign-in, sign-out and adding-user details. Lombok @Data
 * generates the accessors, equals, hashCode and toString at every level.
 */
package com.calretro.cloud.model.customer;

import com.calretro.cloud.model.BaseResultBean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class ResultFollowUpListBean extends BaseResultBean {
    private ContentDTO content;

    @lombok.Data
    public static class ContentDTO {
        private int current;
        private int pageSize;
        private int total;
        private List<DataDTO> data;

        @lombok.Data
        public static class DataDTO implements Serializable {
            private String followId;
            private String businessType;
            private String contactId;
            private String partnerOrgName;
            private String standardPartnerOrgName;
            private String content;
            private int type;
            private String typeName;
            private String imageUrlsStr;
            private List<String> imageUrls;
            private String businessOpportunities;
            private String signId;
            private String signDurationDesc;
            private String signTime;
            private String signLocation;
            private String signOutTime;
            private String signOutLocation;

            private String addByUserId;
            private String addName;
            private String addTime;
            private String addByUserImageUrl;
        }
    }
}
