/*
 * Maps a paged user-list result. The inherited base result fields sit beside a content block
 * holding the current page, page size, total count and one record per user. Equality ignores the
 * inherited fields because callSuper is false.
 */
package com.calretro.cloud.model.contract;

import com.calretro.cloud.model.BaseResultBean;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
@ToString
@EqualsAndHashCode(callSuper = false)
public class ListUserVo extends BaseResultBean {

    private ContentDTO content;

    @Data
    @ToString
    public static class ContentDTO {
        private int current;
        private int pageSize;
        private int total;
        private List<DataDTO> data;

        @Data
        @ToString
        public static class DataDTO {
            private String userId;
            private String addTime;
            /**
             * The Object-typed fields take whatever value is supplied, with no typed conversion.
             */
            private Object userTag;
            private Object isBusiness;
            private String deptName;
            private String deptId;
            private boolean adminFlag;
            private String codeX;
            private Object positionName;
            private String orgId;
            private long lastLoginTime;
            /**
             * For a boolean named with an is prefix, Lombok generates isBindSeat() and
             * setBindSeat().
             */
            private boolean isBindSeat;
            private String systemName;
            private String leaderId;
            private String leaderName;
            private String userName;
            private int gender;
            private String imageUrl;
            private String mobile;
            private String realName;
            private boolean status;
            private Object birthday;
            private boolean check;
        }
    }

}
