package com.calretro.cloud.key;

/**
 * Route path constants. Each value must match, character for character, the path its target is
 * registered under.
 */
public class ARouteKey {

    // 主页面
    public final static String AROUTEMAIN = "/app/mainActivity";

    public final static String MAINBUSUNESS = "/main/business";  //业务
    public final static String MAINSALES = "/main/sales";  //营销
    public final static String MAINTENDER = "/main/tender";  //招标
    public final static String MAINFINANCIAL = "/main/financial";  //财务
    public final static String MAINMORE = "/main/more";  //更多

    // 更多
    public final static String WORK_BUSINESSOPPORTUNITY = "/work/businessopportunity";  //商机
    /**
     * The path ends in customermanage, not customer.
     */
    public final static String WORK_CUSTOMER = "/work/customermanage";  //客户
    public final static String WORK_CONTACT = "/work/contacts";  //联系人
    public final static String WORK_FOLLOWRECORD = "/work/followrecord";  //跟进记录
    public final static String WORK_SIGNIN = "/work/signin";  //考勤集合
    public final static String WORK_TARGET = "/work/target";  //销售目标
    public final static String WORK_EQUIPMENT = "/work/equipment";  //医院设备清单
    public final static String WORK_DEPARTMENT = "/work/department";  // 供货科室
    public final static String WORK_CONTRACT = "/work/contract";  // 合同
    public final static String WORK_ANALYSE = "/work/competitiveAnalyse";  // 竞品分析
    public final static String WORK_PUBLICSEA = "/work/publicsea";  // 公海
    public final static String WORK_BID = "/work/bid";  // 投标管理
    public final static String WORK_SIGNEVALUATION = "/work/signEvaluation";  // 评标签到

    // 业务
    public final static String BUSUNESS_HOSPITAL = "/business/hospital";  //医院
    public final static String BUSUNESS_SELLORDER = "/business/sellOrder";  //销售订货单
    public final static String BUSUNESS_AUDIT = "/business/audit";  //协议单审核
    public final static String BUSUNESS_INVOICE = "/business/invoice";  //发票管理
    /**
     * Not the same route as WORK_CONTACT: /business/contacts versus /work/contacts, though both
     * carry the same label.
     * ARoutePathReplace turns this one into WORK_CONTACT, the contact list's path.
     */
    public final static String BUSUNESS_CONTACTS = "/business/contacts";  //联系人
    public final static String BUSUNESS_CONSIGNORDER = "/business/consignOrder";  //寄售订单
    public final static String BUSUNESS_FOLLOWUP = "/business/followUp";  //随访记录


}
