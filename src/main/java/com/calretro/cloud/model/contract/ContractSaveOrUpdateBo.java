package com.calretro.cloud.model.contract;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * @description: 合同创建参数
 */
@Data
public class ContractSaveOrUpdateBo {

    // 关联商机ID
    private String businessChanceId;
    // 关联商机名称
    private String businessChanceName;
    // 合同消耗品金额
    private String consumableAmount;
    // 合同消耗品重量
    private String consumableWeight;
    // 合同金额
    private String contractAmount;
    // 合同id
    private String contractId;
    // 合同名称
    private String contractName;
    // 合同编号
    private String contractNo;
    // 旧合同编号
    private String oldContractNo;
    // 旧合同id
    private String oldContractId;
    // 合同签订类型
    private int signType;
    // 合同类型id
    private String businessConfigId;
    // 合同类型名称
    private String businessConfigName;
    // 合同类型标识
    private String contractType;
    // 客户金额
    private String customAmount;
    // 客户名称
    private String customName;
    // 客户组织ID
    private String customerOrgId;
    // 客户组织名称
    private String customerOrgName;
    // 生效日期
    private String effectiveTime;
    // 合同签订日期
    private String contractSignTime;
    // 设备金额
    private String equipmentAmount;
    // 到期日期
    private String expireTime;
    // 是否首年服务, true=首年服务
    private boolean isFirstYear;
    // 运营费率
    private String operationRate;
    // 分公司id
    private String orgId;
    // 分公司名称
    private String orgName;
    // 其他费用
    private String otherAmount;
    // 备注
    private String remark;
    // 续签方式 (null: no renewal option chosen)
    private Integer renewType;
    // 服务费金额
    private String serveAmount;
    // 签订人id
    private String signerUserId;
    // 签订人名称
    private String signerUserName;
    // 软件金额
    private String softwareAmount;
    // 状态
    private Integer state;
    // 签订组织id
    private String terminalOrgId;
    // 签订组织名称
    private String terminalOrgName;
    // 合同总金额
    private String totalAmount;
    // 年服务费
    private String yearServeAmount;
    // 订单ID列表
    private List<String> orderIds;
    // 角色信息
    private List<UsersDTOX> users;

    /**
     * Role groups, one per department type, each holding its own user list. Being static, it can
     * be built without a ContractSaveOrUpdateBo instance, as JSON mappers require.
     */
    @Data
    public static class UsersDTOX{
        // 部门类型
        private int deptType;
        // 用户信息
        private List<UsersDTO> users;

        /**
         * Only this innermost type is Serializable; the enclosing group and contract types are
         * not.
         */
        @Data
        public static class UsersDTO implements Serializable {
            /**
             * Repeats the group's deptType per user; nothing here keeps the two equal. As a
             * primitive, it reads 0 when unset.
             */
            private int deptType;
            /**
             * Primitive, so false when unset; Lombok names the getter isDirector().
             */
            private boolean director;
            // 员工Id
            private String userId;
            // 员工名称
            private String userName;
        }
    }

}
