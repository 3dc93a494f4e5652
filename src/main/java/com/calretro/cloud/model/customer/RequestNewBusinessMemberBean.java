/*
 * Pairs a business ID with the users to add to it, each user flagged as director or not.
 */
package com.calretro.cloud.model.customer;

import java.util.List;

import lombok.Data;

@Data
public class RequestNewBusinessMemberBean {

    private String businessId;
    private List<UsersDTO> users;

    /**
     * No no-argument constructor is declared, so both values must be given at creation.
     */
    public RequestNewBusinessMemberBean(String businessId, List<UsersDTO> users) {
        this.businessId = businessId;
        this.users = users;
    }

    @Data
    public static class UsersDTO {

        private boolean director;
        private String userId;

        public UsersDTO(boolean director, String userId) {
            this.director = director;
            this.userId = userId;
        }
    }
}
