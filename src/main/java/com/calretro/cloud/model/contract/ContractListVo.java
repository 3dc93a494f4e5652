/*
 * Extends BaseResultBean with a paged list of contracts, and Lombok @Data generates accessors,
 * equals, hashCode and toString at every nesting level. ContentDTO holds the paging counters and
 * the rows. Each DataDTO is one contract, and its users list groups people first by department
 * type, then by name. No values are computed or checked here.
 */
package com.calretro.cloud.model.contract;

import com.calretro.cloud.model.BaseResultBean;
import lombok.Data;

import java.math.BigDecimal;
import java.util.List;

@Data
public class ContractListVo extends BaseResultBean {

    private ContentDTO content;

    @Data
    public static class ContentDTO {

        private int current;
        private int pageSize;
        /**
         * Paging counters are primitive ints, so a value never set reads as 0 rather than null.
         */
        private int total;
        private List<DataDTO> data;

        @Data
        public static class DataDTO {
            /**
             * 合同Id
             */
            private String contractId;

            /**
             * 合同编号
             */
            private String contractNo;

            /**
             * 合同名称
             */
            private String contractName;

            /**
             * 合同金额
             */
            private BigDecimal amount;

            /**
             * 客户名称
             */
            private String customerOrgName;

            /**
             * 有效日期
             */
            private String effectiveTime;

            /**
             * 终止日期
             */
            private String expireTime;

            /**
             * 合同类型
             */
            private int contractType;

            /**
             * 合同状态
             */
            private int state;

            /**
             * For a boolean field named this way, Lombok generates isAdvent() and setAdvent(),
             * dropping the is prefix from the setter.
             */
            private boolean isAdvent;

            /**
             * 用户类型
             */
            private List<UserDTO> users;

            @Data
            public class UserDTO {

                private int deptType;
                private String deptTypeName;
                /**
                 * Second level of the grouping, listing the people within one department type.
                 */
                private List<UsersDTO> users;

                @Data
                public class UsersDTO {
                    /**
                     * 用户姓名
                     */
                    private String realName;
                }

            }
        }
    }

}
