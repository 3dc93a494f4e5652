/*
 * Carries the filter and paging criteria for a customer list query. Lombok's @Data generates
 * getters, setters, equals, hashCode and toString. The class does no validation or parsing of its
 * own.
 */
package com.calretro.cloud.model.customer;

import java.util.List;
import java.util.Map;

import lombok.Data;

@Data
public class RequestCustomerListBean {

    /**
     * Page number and page size; as ints they default to 0 when not set.
     */
    private int current;
    private int pageSize;
    private String businessIncomeMin; // 搜索 营业收入最小值
    private String businessIncomeMax;  // 搜索 营业收入最大值
    private String contractSumMin; // 搜索 购买总额最小值
    private String contractSumMax;  // 搜索 购买总额最大值
    private String latestFollowTimeMin;  // 搜索 最近跟进时间最小值
    private String latestFollowTimeMax;  // 搜索 最近跟进时间最大值
    private String partnerOrgNameOrSalemanName;  // 搜索 线索合作伙伴
    private String partnerOrgNameOrDirectorName; // 搜索 合作客户
    private String contactRegionId;  //   搜索 联系人地区，并且是省份
    private List<String> contactProvinceCodes;
    private String contactCityCode;
    private String contactDistrictCode;
    private String partnerOrgType;
    private String progressType;  // 跟进状态
    private int timeType;
    /**
     * Maps each partner organisation type to a list of level values.
     */
    private  Map<String,List<String>> partnerOrgTypeAndLevels;
    private String respType;

    public RequestCustomerListBean(){

    }
}
