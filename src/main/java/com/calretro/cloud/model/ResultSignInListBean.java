/*
 * Lombok-generated accessors make this a plain data holder for a paged list of sign-in records,
 * with paging in a nested content object and each record in a serializable nested type.
 */
package com.calretro.cloud.model;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class ResultSignInListBean extends BaseResultBean {

    private ContentDTO content;

    @Data
    public static class ContentDTO {

        private int current;
        private int pageSize;
        private int total;
        /**
         * Records of the current page; it stays null until set, since no default list is created.
         */
        private List<DataDTO> data;

        @Data
        public static class DataDTO implements Serializable {

            private String signId;
            private String contactId;
            private String partnerOrgId;
            private String partnerOrgName;
            private String standardPartnerOrgName;
            private int partnerOrgType;
            private String signTime;
            /**
             * Coordinates and times are kept as strings, so any numeric or date parsing is left to
             * callers.
             */
            private String signLng;
            private String signLat;
            private String signLocation;
            private String signUserId;
            private String signUserRealName;
            private String signOutTime;
            private String signOutLng;
            private String signOutLat;
            private String signOutLocation;
            private int signOutStatus;
            private String signOutStatusDesc;
            private String vistDurationDesc;
        }
    }
}
