/*
 * Holds one sign-in record as a result on top of the shared base result. The record covers the
 * sign-in time, coordinates, location and user, and the matching sign-out details with their
 * status and a visit duration text.
 */
package com.calretro.cloud.model.customer;

import com.calretro.cloud.model.BaseResultBean;

import lombok.Data;

@Data
public class ResultSignInTodayBean extends BaseResultBean {


    private ContentDTO content;
    @Data
    public static class ContentDTO {

        private String signId;
        private String contactId;
        private String partnerOrgId;
        private String partnerOrgName;
        private String standardPartnerOrgName;
        private String signTime;
        /**
         * Primitive coordinates read 0.0 when never set, so an unset value looks like a real
         * position.
         */
        private double signLng;
        private double signLat;
        private String signLocation;
        private String signUserId;
        private String signUserRealName;
        /**
         * The sign-out fields are typed Object, so callers must check or cast the value before
         * use.
         */
        private Object signOutTime;
        private Object signOutLng;
        private Object signOutLat;
        private Object signOutLocation;
        private int signOutStatus;
        private String signOutStatusDesc;
        private String vistDurationDesc;

    }
}
