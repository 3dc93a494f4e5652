/*
 * Declares the app's HTTP endpoints as a Retrofit interface. Retrofit builds the implementation at
 * runtime, and each method returns a Call that the caller must execute or enqueue itself; nothing
 * is sent until then. Most routes prepend the relative prefix held in path, so they resolve under
 * the base URL of the Retrofit instance. Routes that begin with "/aek-mspp/" are absolute paths:
 * they keep the base URL's host but replace its path, so they skip the "app/" segment. Most write
 * endpoints take a prebuilt okhttp RequestBody, so callers choose the content type and serialize
 * the payload before the call. For @Query parameters, Retrofit leaves out any that are null, while
 * primitive int and boolean arguments are always sent.
 */
package com.calretro.cloud.api;

import com.calretro.cloud.adapter.board.BusinessInfoVo;
import com.calretro.cloud.model.AddressBean;
import com.calretro.cloud.model.BaseResultBean;
import com.calretro.cloud.model.BusinessListVo;
import com.calretro.cloud.model.ChangeOrgBean;
import com.calretro.cloud.model.DictionariesBean;
import com.calretro.cloud.model.DistrictBean;
import com.calretro.cloud.model.DistrictSecondBean;
import com.calretro.cloud.model.FinanceListVo;
import com.calretro.cloud.model.ForgetVercodeVo;
import com.calretro.cloud.model.GroupListVo;
import com.calretro.cloud.model.HomeListVo;
import com.calretro.cloud.model.LoginVo;
import com.calretro.cloud.model.PositionListBean;
import com.calretro.cloud.model.ResultMenusBean;
import com.calretro.cloud.model.ResultSignInListBean;
import com.calretro.cloud.model.ResultVersionBean;
import com.calretro.cloud.model.ResultWhiteListVo;
import com.calretro.cloud.model.UserNameVerifyVO;
import com.calretro.cloud.model.UserPersonVo;
import com.calretro.cloud.model.bid.ApplyInfoVo;
import com.calretro.cloud.model.bid.NoticeApplyListVo;
import com.calretro.cloud.model.bid.NoticeDetailVo;
import com.calretro.cloud.model.bid.NoticeListVo;
import com.calretro.cloud.model.bid.SupplierSignListVo;
import com.calretro.cloud.model.bid.SupplierTenderDetailsVo;
import com.calretro.cloud.model.bid.SupplierTenderListVo;
import com.calretro.cloud.model.board.AuthInfoVo;
import com.calretro.cloud.model.board.CustomerAnalyseVo;
import com.calretro.cloud.model.board.CustomerStatisticsVo;
import com.calretro.cloud.model.board.HospitalStovkVo;
import com.calretro.cloud.model.board.OrderAnalyseVo;
import com.calretro.cloud.model.board.OrgSearchVo;
import com.calretro.cloud.model.board.OrgTreeVo;
import com.calretro.cloud.model.board.RateMarketVo;
import com.calretro.cloud.model.board.ReceiptListVo;
import com.calretro.cloud.model.board.ReceiptSellDetailVo;
import com.calretro.cloud.model.board.ReserveBusinessListVo;
import com.calretro.cloud.model.board.ResultBoardVo;
import com.calretro.cloud.model.board.SaleBoardBusinessVo;
import com.calretro.cloud.model.board.SaleBoardVo;
import com.calretro.cloud.model.contract.ContractDetailVo;
import com.calretro.cloud.model.contract.ContractInvoiceListVo;
import com.calretro.cloud.model.contract.ContractListVo;
import com.calretro.cloud.model.contract.ContractNumVo;
import com.calretro.cloud.model.contract.ContractReceiptEquipmentVo;
import com.calretro.cloud.model.contract.ContractReceiptServiceListVo;
import com.calretro.cloud.model.contract.ContractReceiptSoftWareListVo;
import com.calretro.cloud.model.contract.ContractReceivavableList;
import com.calretro.cloud.model.contract.ListUserVo;
import com.calretro.cloud.model.contract.ReceiptQueryVo;
import com.calretro.cloud.model.customer.BusinessStepListVo;
import com.calretro.cloud.model.customer.ResultBusinessDetailsBean;
import com.calretro.cloud.model.customer.ResultBusinessListBean;
import com.calretro.cloud.model.customer.ResultBusinessStageBean;
import com.calretro.cloud.model.customer.ResultCustomerBusinessListBean;
import com.calretro.cloud.model.customer.ResultCustomerChooseDetailsBean;
import com.calretro.cloud.model.customer.ResultCustomerDepartmentDetailsBean;
import com.calretro.cloud.model.customer.ResultCustomerDepartmentListBean;
import com.calretro.cloud.model.customer.ResultCustomerDetailsBean;
import com.calretro.cloud.model.customer.ResultCustomerListBean;
import com.calretro.cloud.model.customer.ResultCustomerNameListBean;
import com.calretro.cloud.model.customer.ResultCustomerOrgNameCheckBean;
import com.calretro.cloud.model.customer.ResultCustomerPersonDetailBean;
import com.calretro.cloud.model.customer.ResultCustomerPersonsBean;
import com.calretro.cloud.model.customer.ResultDepartmentListBean;
import com.calretro.cloud.model.customer.ResultDeviceDetailsBean;
import com.calretro.cloud.model.customer.ResultDeviceListBean;
import com.calretro.cloud.model.customer.ResultFollowUpDetailsBean;
import com.calretro.cloud.model.customer.ResultFollowUpListBean;
import com.calretro.cloud.model.customer.ResultMemberBean;
import com.calretro.cloud.model.customer.ResultProductListBean;
import com.calretro.cloud.model.customer.ResultSignInTodayBean;
import com.calretro.cloud.model.customer.SalemanListVo;
import com.calretro.cloud.model.message.MessageCountBean;
import com.calretro.cloud.model.message.MessageListBean;
import com.calretro.cloud.model.message.ProcessTypeVo;
import com.calretro.cloud.model.message.ResultSystemMessageBean;
import com.calretro.cloud.model.order.DistributorListVo;
import com.calretro.cloud.model.order.OrderDetailsVo;
import com.calretro.cloud.model.order.OrderInvoiceVo;
import com.calretro.cloud.model.order.OrderOrgDepartmentVo;
import com.calretro.cloud.model.order.OrderPageVo;
import com.calretro.cloud.model.order.OrderProcessVo;
import com.calretro.cloud.model.order.OrderWareHouseList;
import com.calretro.cloud.model.order.ResultOrderProductListBean;
import com.calretro.cloud.model.order.SetupVo;
import com.calretro.cloud.model.order.WorkflowVo;
import com.calretro.cloud.model.workflow.WorkflowDetailsVo;
import com.calretro.cloud.model.workflow.WorkflowPageVo;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

//接口定义
public interface PublicApi {
    /**
     * 服务器基础地址，以/结尾
     */
    String path = "aek-mspp/app/";

    /**
     * 首页
     */
    @POST(path + "homePage")
    Call<HomeListVo> requestHomeList(@Body RequestBody body);

    /**
     * 登录
     */
    @POST(path + "login/account")
    Call<LoginVo> requestLogin(@Body RequestBody loginVo);

    /**
     * 校验审批流程
     */
    @POST(path + "erp/common/workflow/verify-workflow")
    Call<WorkflowVo> requestVerifyWorkflow(@Body RequestBody body);

    /**
     * 请求版本号
     *
     * @param channelRequestType
     * @param type
     * @param clientVersion
     * @return
     */
    @GET(path + "versions/current")
    Call<ResultVersionBean> requestAppVersion(@Query("channelRequestType") String channelRequestType, @Query("type") String type, @Query("clientVersion") String clientVersion);

    /**
     * 角色菜单
     */
    @GET(path + "menus")
    Call<ResultMenusBean> requestMenusList();

    /**
     * 请求组织名是否已经存在
     *
     * @param partnerOrgName
     * @return
     */
    @POST(path + "contact-partners/org-name-check")
    Call<ResultCustomerOrgNameCheckBean> requestOrgNameCheck(@Query("partnerOrgName") String partnerOrgName);

    /**
     * 请求组织名称
     */
    @GET(path + "contact-partners/org-names")
    Call<ResultCustomerNameListBean> requestOrgNames(@Query("name") String name, @Query("advanced") boolean advanced);


    @GET("https://restapi.amap.com/v3/geocode/regeo?output=json")
    Call<AddressBean> requestAddress(@Query("location") String location, @Query("key") String key, @Query("radius") String radius, @Query("extensions") String extensions);

    /**
     * 新建客户
     */
    @POST(path + "contact-partners")
    Call<BaseResultBean> requestNewCustomer(@Body RequestBody body);

    /**
     * 编辑客户
     */
    @POST(path + "contact-partners/update")
    Call<BaseResultBean> requestSaveCustomer(@Body RequestBody body);


    /**
     * 客户列表 (带搜索)
     */
    @POST(path + "contact-partners/filter")
    Call<ResultCustomerListBean> requestContactPartnersList(@Body RequestBody customerVo);

    /**
     * 客户详情
     */
    @GET(path + "contact-partners/details")
    Call<ResultCustomerDetailsBean> requestContactPartnersDetails(@Query("contactId") String contactId);

    /**
     * 客户联系人成员列表
     */
    @GET(path + "contact-partner-users")
    Call<GroupListVo> requestMemberList(@Query("contactId") String contactId, @Query("orgId") String orgId, @Query("includeNonMember") boolean includeNonMember, @Query("onlyDirector") boolean onlyDirector, @Query("realNamePattern") String realNamePattern);

    /**
     * 客户联系人成员删除
     */
    @POST(path + "contact-partner-users/delete")
    Call<BaseResultBean> requestDeleteMember(@Query("contactId") String contactId, @Query("userIds") String userIds);

    /**
     * 客户联系人成员新增
     */
    @POST(path + "contact-partner-users")
    Call<BaseResultBean> requestNewMember(@Query("contactId") String contactId, @Query("userIds") String userIds);

    /**
     * 客户联系人人员列表
     */
    @GET(path + "contact-partner-persons")
    Call<ResultCustomerPersonsBean> requestCustomerPersons(@Query("contactId") String contactId, @Query("keyword") String keyword, @Query("current") String current, @Query("pageSize") String pageSize);

    /**
     * 客户联系人人员列表(业务步骤)
     */
    @GET(path + "contact-partner-persons/business")
    Call<ResultCustomerPersonsBean> requestBusinessPersons(@Query("contactId") String contactId, @Query("keyword") String keyword, @Query("businessId") String businessId, @Query("includeNonBusinessPerson") Boolean includeNonBusinessPerson, @Query("current") String current, @Query("pageSize") String pageSize);


    /**
     * 客户联系人人员列表(跟进记录)
     */
    @GET(path + "contact-partner-persons/follow")
    Call<ResultCustomerPersonsBean> requestCustomerFollowPersons(@Query("contactId") String contactId, @Query("keyword") String keyword, @Query("current") String current, @Query("pageSize") String pageSize, @Query("followId") String followId);


    /**
     * 客户联系人删除
     */
    @POST(path + "contact-partner-persons/delete")
    Call<BaseResultBean> requestDeletePersons(@Query("personId") String personId);

    /**
     * 客户联系人详情
     */
    @GET(path + "contact-partner-persons/detail")
    Call<ResultCustomerPersonDetailBean> requestCustomerPersonsDetails(@Query("personId") String personId);

    /**
     * 转移至公共 or 指定销售人员
     */
    @POST(path + "contact-partners/erp/contacts/get/customer/transfer")
    Call<BaseResultBean> requestCustomerTransfer(@Body RequestBody body);

    /**
     * 新增客户联系人
     */
    @POST(path + "contact-partner-persons")
    Call<BaseResultBean> requestNewCustomerPersons(@Body RequestBody body);

    /**
     * 修改客户联系人
     */
    @POST(path + "contact-partner-persons/update")
    Call<BaseResultBean> requestPersonsUpdate(@Body RequestBody body);

    /**
     * 修改客户负责人
     */
    @POST(path + "contact-partner-persons/update-director")
    Call<BaseResultBean> requestPersonsTransfer(@Query("personId") String personId, @Query("directorId") String directorId);

    /**
     * 新建跟进记录
     */
    @POST(path + "contact-partner-follows")
    Call<BaseResultBean> requestNewFollowUp(@Body RequestBody followupsVo);

    /**
     * 修改跟进记录
     */
    @POST(path + "contact-partner-follows/update")
    Call<BaseResultBean> requestUpdateFollowUp(@Body RequestBody followupsVo);

    /**
     * 删除跟进记录
     */
    @POST(path + "contact-partner-follows/delete")
    Call<BaseResultBean> requestFollowUpDelete(@Query("followId") String followId);

    /**
     * 跟进记录列表
     */
    @GET(path + "contact-partner-follows")
    Call<ResultFollowUpListBean> requestFollowUpList(@Query("current") String current, @Query("pageSize") String pageSize, @Query("keyword") String keyword, @Query("keywordType") String keywordType, @Query("followType") String followType, @Query("followStartDay") String followStartDay, @Query("followEndDay") String followEndDay, @Query("addByUserType") String addByUserType);

    /**
     * 跟进记录详情
     */
    @GET(path + "contact-partner-follows/detail")
    Call<ResultFollowUpDetailsBean> requestFollowUpDetails(@Query("followId") String followId);

    /**
     * 签到
     */
    @POST(path + "contact-partner-signs")
    Call<BaseResultBean> requestSignIn(@Query("contactId") String contactId, @Query("orgId") String orgId, @Query("signLng") String signLng, @Query("signLat") String signLat, @Query("signLocation") String signLocation, @Query("businessType") String businessType, @Query("createFollowInfo") Boolean createFollowInfo);

    /**
     * 签到列表
     */
    @GET(path + "contact-partner-signs")
    Call<ResultSignInListBean> requestSignInList(@Query("contactId") String contactId, @Query("signStartDay") String signStartDay, @Query("signEndDay") String signEndDay, @Query("partnerOrgNameOrSignUserRealName") String partnerOrgNameOrSignUserRealName, @Query("signAddByUserType") String signAddByUserType, @Query("current") String current, @Query("pageSize") String pageSize);

    /**
     * 今日签到
     */
    @GET(path + "contact-partner-signs/today")
    Call<ResultSignInTodayBean> requestSignInToday(@Query("contactId") String contactId);

    /**
     * 签退
     */
    @POST(path + "contact-partner-signs/signout")
    Call<BaseResultBean> requestSignOut(@Query("signId") String signId, @Query("signOutLng") String signOutLng, @Query("signOutLat") String signOutLat, @Query("signOutLocation") String signOutLocation);

    /**
     * 重新签到
     */
    @POST(path + "contact-partner-signs/recreate")
    Call<BaseResultBean> requestRecreateSignIn(@Query("signId") String signId, @Query("contactId") String contactId, @Query("orgId") String orgId, @Query("signLng") String signLng, @Query("signLat") String signLat, @Query("signLocation") String signLocation);

    /**
     * 字典请求
     */
    @GET(path + "dictionaries")
    Call<DictionariesBean> requestDictionaries(@Query("customerType") String customerType, @Query("dictType") String dictType);

    /**
     * 字典列表请求
     */
    @POST(path + "dictionaries/commons")
    Call<PositionListBean> requestDictionariesList(@Body RequestBody body);


    /**
     * 客户联系人修改所属信息  切换组织
     */
    @GET(path + "account/changeOrg/")
    Call<ChangeOrgBean> requestUpdateOrgname(@Query("menuCategory") int menuCategory, @Query("systemCategory") int systemCategory, @Query("channelRequestType") String channelRequestType, @Query("orgId") String orgId);


    /**
     * 消息列表
     */
    @POST(path + "home/userMessage/list")
    Call<MessageListBean> requestUserMessageList(@Body RequestBody body);

    /**
     * 消息数量
     */
    @POST(path + "home/userMessage/count")
    Call<MessageCountBean> requestUserMessageCount(@Body RequestBody body);

    /**
     * 一键已读
     */
    @POST(path + "home/userMessage/read/by/userId")
    Call<BaseResultBean> requestUserIdRead(@Body RequestBody body);

    /**
     * 选择消息已读
     */
    @POST(path + "home/userMessage/read/by/msgIds")
    Call<BaseResultBean> requestUserMessageIdRead(@Body RequestBody body);

    /**
     * 个人信息
     */
    @POST(path + "account/user/personal")
    Call<UserPersonVo> requestUserPerson(@Body RequestBody body);

    /**
     * 业务列表
     */
    @POST(path + "customer-business-opportunity/erp/customer/business/page")
    Call<ResultBusinessListBean> requestBusinessList(@Body RequestBody body);

    /**
     * 业务步骤、阶段查询列表
     */
    @POST(path + "customer-business-opportunity/erp/customer/business/step/list")
    Call<ResultBusinessStageBean> requestBusinessStageList(@Body RequestBody body);

    /**
     * 业务配置列表
     */
    @POST(path + "erp/crm/business-config/list")
    Call<BusinessListVo> requestBusinessConfigList(@Body RequestBody body);

    /**
     * 业务配置步骤列表
     */
    @POST(path + "erp/crm/business-config/step/list")
    Call<BusinessStepListVo> requestBusinessStepList(@Body RequestBody body);

    /**
     * 业务已关联人员查询
     */
    @POST(path + "customer-business-user/erp/customer/business/user/list")
    Call<ResultMemberBean> requestBusinessMemberList(@Body RequestBody body);

    /**
     * 新建业务负责人
     */
    @POST(path + "customer-business-user/erp/customer/business/user/save")
    Call<BaseResultBean> requestNewBusinessMember(@Body RequestBody body);

    /**
     * 删除业务负责人
     */
    @POST(path + "customer-business-user/erp/customer/business/user/delete")
    Call<BaseResultBean> requestDeleteBusinessMember(@Body RequestBody body);

    /**
     * 删除业务
     */
    @POST(path + "customer-business-opportunity/erp/customer/business/delete")
    Call<BaseResultBean> requestBusinessDeletea(@Body RequestBody body);

    /**
     * 修改个人信息
     */
    @POST(path + "account/user/updateDetail")
    Call<BaseResultBean> requestUpdateDetail(@Body RequestBody body);

    /**
     * 修改密码
     */
    @POST(path + "account/user/change/password")
    Call<BaseResultBean> requestUpdatePassWord(@Body RequestBody body);

    /**
     * 找回密码下发短信
     */
    @POST(path + "password/forget/send/captcha/bymobile")
    Call<BaseResultBean> requestSendMessage(@Body RequestBody body);

    /**
     * 修改手机号下发短信
     */
    @POST(path + "account/user/send/mobile/verifycode")
    Call<BaseResultBean> requestSendMessageUpdateMoblie(@Body RequestBody body);

    /**
     * 短信验证
     */
    @POST(path + "password/forget/verify/bymobile")
    Call<BaseResultBean> requestVerByMobile(@Body RequestBody body);

    /**
     * 请求图形验证码
     */
    @POST(path + "password/forget/image/captcha")
    Call<ForgetVercodeVo> requestForgetImage(@Body RequestBody body);

    /**
     * 更新个人信息
     */
    @POST(path + "account/user/change/imgUrl")
    Call<BaseResultBean> requestUpdateUserHead(@Body RequestBody body);

    /**
     * 忘记密码校验用户名
     */
    @POST(path + "password/forget/username/verify")
    Call<UserNameVerifyVO> requestUserNameverify(@Body RequestBody body);

    /**
     * 检验账号名
     */
    @POST("/aek-mspp/account/loginName/unique/verify")
    Call<BaseResultBean> requestLoginNameVerify(@Body RequestBody body);

    /**
     * 手机号校验
     */
    @POST("/aek-mspp/account/mobile/unique/verify")
    Call<BaseResultBean> requestMoblieVerify(@Body RequestBody body);


    /**
     * 请求短信
     */
    @POST("/aek-mspp/account/user/sms")
    Call<BaseResultBean> requestMoblieSms(@Body RequestBody body);

    /**
     * 注册
     */
    @POST("/aek-mspp/account/user/register")
    Call<BaseResultBean> requestUserRegister(@Body RequestBody body);

    /**
     * 修改手机号
     */
    @POST(path + "account/user/change/mobile")
    Call<BaseResultBean> requestUpdateUserMobile(@Body RequestBody body);

    /**
     * 机构权限
     */
    @POST(path + "home/systemMessage/get/by/systemCategory")
    Call<ResultSystemMessageBean> requestHomeSystemMessage(@Body RequestBody body);

    /**
     * 销售看板
     */
    @POST(path + "erp/crm/report/contract-receipt/sell-statistic")
    Call<SaleBoardVo> requestSellStatistic(@Body RequestBody body);

    /**
     * 购买单位列表
     */
    @POST(path + "contact-partners/erp/contacts/search/distributor/list")
    Call<DistributorListVo> requestOrderDistributorList(@Body RequestBody body);

    /**
     * 获取客户税号、地址和开户行
     */
    @POST(path + "contact-partners/erp/contacts/get/customer/invoice")
    Call<OrderInvoiceVo> requestOrderCustomerInvoice(@Body RequestBody body);

    /**
     * 获取购买单位所属和业务员
     */
    @POST(path + "contact-partners/erp/order/sell/getContactPartnerInfo")
    Call<OrderOrgDepartmentVo> requestOrderContactPartnerInfo(@Body RequestBody body);

    /**
     * 获取我的业务员列表
     */
    @POST("/aek-mspp/erp/contacts/saleman/list")
    Call<SalemanListVo> requestSalemanList(@Body RequestBody body);

    /**
     * 新建订单
     */
    @POST(path + "erp/sellOrder/save")
    Call<BaseResultBean> requestCreateOrder(@Body RequestBody body);

    /**
     * 新建订单
     */
    @POST(path + "erp/sellOrder/create")
    Call<BaseResultBean> requestOrderSellCreate(@Body RequestBody body);


    /**
     * 获取可发货仓库
     */
    @POST(path + "erp/setup/warehouse/listMyWarehouses")
    Call<OrderWareHouseList> requestOrderListMyWareHouse(@Body RequestBody body);

    /**
     * 获取设置开关
     */
    @POST(path + "erp/setup/bizSetup/load")
    Call<SetupVo> requestOrderBizSetupLoad(@Body RequestBody body);

    /**
     * 获取销售单审批流程
     */
    @POST(path + "erp/sellOrder/auditProcess")
    Call<OrderProcessVo> requestOrderProcess(@Body RequestBody body);

    /**
     * 获取销售单
     */
    @POST(path + "erp/sellOrder/page")
    Call<OrderPageVo> requestOrderPage(@Body RequestBody body);

    /**
     * 获取客户销售单
     */
    @POST(path + "erp/sellOrder/orderPage")
    Call<OrderPageVo> requestCustomerOrderPage(@Body RequestBody body);

    /**
     * 获取销售单详情
     */
    @POST(path + "erp/sellOrder/detail")
    Call<OrderDetailsVo> requestOrderDetails(@Body RequestBody body);

    /**
     * 获取销售单详情商品清单
     */
    @POST(path + "erp/inventory/all-product/page-for-sell")
    Call<ResultOrderProductListBean> requestOrderAllProductPageForSell(@Body RequestBody body);

    /**
     * 取消销售单
     */
    @POST(path + "erp/order/sell/cancel")
    Call<BaseResultBean> requestOrderSellCancel(@Body RequestBody body);

    /**
     * 撤回销售单
     */
    @POST(path + "erp/order/sell/withdraw")
    Call<BaseResultBean> requestOrderSellWithdraw(@Body RequestBody body);

    /**
     * 提交销售单
     */
    @POST(path + "erp/order/sell/saveAndSubmit")
    Call<BaseResultBean> requestSaveAndSubmit(@Body RequestBody body);

    /**
     * 单据解锁
     */
    @POST(path + "erp/simple/sell/order/reject")
    Call<BaseResultBean> requestOrderReject(@Body RequestBody body);

    /**
     * 获取销售单审批流程
     */
    @POST(path + "erp/order/sell/auditProcess")
    Call<OrderProcessVo> requestSellProcess(@Body RequestBody body);

    /**
     * 销售单标记结束
     */
    @POST(path + "erp/order/sell/end")
    Call<BaseResultBean> requestOrderSellEnd(@Body RequestBody body);

    /**
     * 获取白名单
     */
    @POST(path + "erp/whitelist/get")
    Call<ResultWhiteListVo> requestGetWhitelist(@Body RequestBody body);

    /**
     * 修改合同订单
     */
    @POST(path + "erp/contract/updateOrders")
    Call<BaseResultBean> requestUpdateOrders(@Body RequestBody body);

    /**
     * 过程动态
     */
    @POST("/aek-mspp/workflow/process/process-type")
    Call<ProcessTypeVo> requestProcessType(@Body RequestBody body);

    /**
     * 审批列表
     */
    @POST(path + "workflow/process/page")
    Call<WorkflowPageVo> requestApproveList(@Body RequestBody body);

    /**
     * 审批详情
     */
    @POST(path + "erp/detail/load")
    Call<WorkflowDetailsVo> requestApproveDetailLoad(@Body RequestBody body);


    /**
     * 审批
     */
    @POST(path + "erp/workflow/approve")
    Call<BaseResultBean> requestApproveWorkFlow(@Body RequestBody body);

    /**
     * 销售订单驳回
     */
    @POST(path + "erp/workflow/reject")
    Call<BaseResultBean> requestApproveReject(@Body RequestBody body);

    /**
     * 销售订单终止
     */
    @POST(path + "erp/workflow/withdraw")
    Call<BaseResultBean> requestApproveWithDraw(@Body RequestBody body);

    /**
     * 封装文件组织人员信息
     */
    @POST("/aek-mspp/account/dept/user/tree")
    Call<OrgTreeVo> requestDeptUserTree(@Body RequestBody body);

    /**
     * 搜索人员组织信息
     */
    @POST("aek-mspp/account/dept/user/search")
    Call<OrgSearchVo> requestDeptUserSearch(@Body RequestBody body);

    /**
     * 客户其他联系人部门列表
     */
    @GET(path + "contact-partner-section-offices")
    Call<ResultCustomerDepartmentListBean> requestCustomerDepartmentList(@Query("contactId") String contactId, @Query("officeName") String officeName);

    /**
     * 客户其他联系人部门分页
     */
    @POST(path + "contact-partner-section-offices/erp/customer/office/page")
    Call<ResultDepartmentListBean> requestDepartmentList(@Body RequestBody body);

    /**
     * 客户其他联系人部门转移
     */
    @POST(path + "contact-partner-section-offices/erp/customer/office/transfer")
    Call<BaseResultBean> requestDepartmentTransfer(@Body RequestBody body);

    /**
     * 客户其他联系人部门删除
     */
    @POST(path + "contact-partner-section-offices/erp/customer/office/delete")
    Call<BaseResultBean> requestDepartmentDelete(@Body RequestBody body);

    /**
     * 客户其他联系人部门详情
     */
    @POST(path + "contact-partner-section-offices/erp/customer/office/detail")
    Call<ResultCustomerDepartmentDetailsBean> requestCustomerDepartmentDetails(@Body RequestBody body);

    /**
     * 客户其他联系人部门保存
     */
    @POST(path + "contact-partner-section-offices/erp/customer/office/save")
    Call<BaseResultBean> requestCustomerOfficeSave(@Body RequestBody body);

    /**
     * 客户其他联系人部门修改
     */
    @POST(path + "contact-partner-section-offices/erp/customer/office/update")
    Call<BaseResultBean> requestCustomerOfficeUpdate(@Body RequestBody body);

    /**
     * 客户部门设备列表
     */
    @POST(path + "customer-section-equipment/erp/customer/office/equipment/page")
    Call<ResultDeviceListBean> requestDeviceList(@Body RequestBody body);

    /**
     * 客户部门设备详情
     */
    @POST(path + "customer-section-equipment/erp/customer/office/equipment/detail")
    Call<ResultDeviceDetailsBean> requestDeviceDetails(@Body RequestBody body);

    /**
     * 客户部门设备删除
     */
    @POST(path + "customer-section-equipment/erp/customer/office/equipment/delete")
    Call<BaseResultBean> requestDeviceDetele(@Body RequestBody body);

    /**
     * 设备保存
     */
    @POST(path + "customer-section-equipment/erp/customer/office/equipment/save")
    Call<BaseResultBean> requestDeviceSave(@Body RequestBody body);

    /**
     * 设备修改
     */
    @POST(path + "customer-section-equipment/erp/customer/office/equipment/update")
    Call<BaseResultBean> requestDeviceUpdate(@Body RequestBody body);

    /**
     * 产品列表
     */
    @POST(path + "crm-product/erp/product/crm/page")
    Call<ResultProductListBean> requestProductList(@Body RequestBody body);

    /**
     * 设备选择
     */
    @POST(path + "customer-section-basic/erp/customer/section/basic/list")
    Call<ResultCustomerChooseDetailsBean> requestCustomerChooseDepartmentList(@Body RequestBody body);

    /**
     * 业务列表(部门)
     */
    @POST(path + "customer-business-opportunity/erp/customer/business/list")
    Call<ResultCustomerBusinessListBean> requestCustomerBusinessList(@Body RequestBody body);

    /**
     * 跟进记录创建业务查询
     */
    @POST(path + "customer-business-opportunity/erp/customer/business/follow/list")
    Call<ResultCustomerBusinessListBean> requestCustomerFollowBusinessList(@Body RequestBody body);

    /**
     * 联系人业务查询
     */
    @POST(path + "customer-business-opportunity/erp/customer/business/person/list")
    Call<ResultCustomerBusinessListBean> requestCustomerBusinessList2(@Body RequestBody body);

    /**
     * 地区
     */
    @GET(path + "district-regions")
    Call<DistrictBean> requestDistrictRegions();

    /**
     * 地市
     */
    @GET(path + "districts")
    Call<DistrictSecondBean> requestDistrictRegions(@Query("regionId") String regionId, @Query("parentDistrictId") String parentDistrictId, @Query("level") int level);

    /**
     * 业务归属人修改
     */
    @POST(path + "customer-business-opportunity/erp/customer/business/transfer")
    Call<BaseResultBean> requestBusinessTransfer(@Body RequestBody body);

    /**
     * 新建业务
     */
    @POST(path + "customer-business-opportunity/erp/customer/business/save")
    Call<BaseResultBean> requestBusinessSave(@Body RequestBody body);

    /**
     * 修改业务
     */
    @POST(path + "customer-business-opportunity/erp/customer/business/update")
    Call<BaseResultBean> requestBusinessUpdate(@Body RequestBody body);

    /**
     * 业务详情查看
     */
    @POST(path + "customer-business-opportunity/erp/customer/business/detail")
    Call<ResultBusinessDetailsBean> requeseBusinessDetails(@Body RequestBody body);

    /**
     * 修改业务阶段
     */
    @POST(path + "customer-business-opportunity/erp/customer/business/change/step")
    Call<BaseResultBean> requestChangeBusinessStage(@Body RequestBody body);

    /**
     * 业务关联联系人
     */
    @POST(path + "customer-business-opportunity/erp/customer/business/associate/contact")
    Call<BaseResultBean> requestBusinessLinkMan(@Body RequestBody body);

    /**
     * 业务任务关联更新
     */
    @POST(path + "customer-business-opportunity/erp/customer/business-step/stepTaskUpdate")
    Call<BaseResultBean> requestBusinessTaskSave(@Body RequestBody body);

    /**
     * 业务关联拜访计划
     */
    @POST(path + "customer-business-opportunity/erp/customer/business/associate/business")
    Call<BaseResultBean> requestLinkManBusiness(@Body RequestBody body);


    /**
     * 企业信息认证校验
     */
    @POST("/aek-mspp/organization/check/same/name")
    Call<BaseResultBean> requestCheckName(@Body RequestBody body);

    /**
     * 详情查看
     */
    @POST("/aek-mspp/tender/notice/detail")
    Call<NoticeDetailVo> requestNoticeDetails(@Body RequestBody body);

    /**
     * 列表查看
     */
    @POST("/aek-mspp/tender/notice/listByPage")
    Call<NoticeListVo> requestNoticeListPage(@Body RequestBody body);

    /**
     * 列表查看
     */
    @POST("/aek-mspp/tender/notice/apply/list")
    Call<NoticeApplyListVo> requestNoticeApplyList(@Body RequestBody body);

    /**
     * 申请信息
     */
    @POST("/aek-mspp/tender/notice/apply/applyInfo")
    Call<ApplyInfoVo> requestApplyInfo(@Body RequestBody body);

    /**
     * 申请提交
     */
    @POST("/aek-mspp/tender/notice/apply/submit")
    Call<BaseResultBean> requestApplySubmit(@Body RequestBody body);

    /**
     * 处理已驳回
     */
    @POST("/aek-mspp/tender/notice/apply/ingoreReject")
    Call<BaseResultBean> ingoreReject(@Body RequestBody body);

    /**
     * 入围提交
     */
    @POST(path + "erp/crm/reservaion/submit")
    Call<BaseResultBean> requestReservaionSubmit(@Body RequestBody body);

    /**
     * 忘记密码
     */
    @POST(path + "password/forget/password/reset")
    Call<BaseResultBean> requestResetPassWord(@Body RequestBody body);


    /**
     * 集团成员列表
     */
    @POST(path + "erp/business/group/list")
    Call<GroupListVo> requestGroupList(@Body RequestBody body);

    /**
     * 集团成员修改
     */
    @POST(path + "erp/business/group/userUpdate")
    Call<BaseResultBean> requestGroupUserUpdate(@Body RequestBody body);

    /**
     * 集团成员保存
     */
    @POST(path + "erp/business/group/save")
    Call<BaseResultBean> requestGroupUserSave(@Body RequestBody body);

    /**
     * 集团成员销售员列表
     */
    @POST(path + "erp/business/group/user/list")
    Call<ResultMemberBean> requestGroupUserList(@Body RequestBody body);

    /**
     * 集团成员删除
     */
    @POST(path + "erp/business/group/user/del")
    Call<BaseResultBean> requestGroupUserDelete(@Body RequestBody body);

    /**
     * 客户统计
     */
    @POST(path + "erp/customer/statistics")
    Call<CustomerStatisticsVo> requestCustomerStatistics(@Body RequestBody body);


    /**
     * 客户分析
     */
    @POST(path + "erp/statistic/order/customer/analyse")
    Call<CustomerAnalyseVo> requestCustomerAnalyse(@Body RequestBody body);

    /**
     * 订单分析
     */
    @POST(path + "erp/statistic/order/analyse")
    Call<OrderAnalyseVo> requestOrderAnalyse(@Body RequestBody body);


    /**
     * 用户认证信息
     */
    @POST("aek-mspp/account/user/auth/info")
    Call<AuthInfoVo> requestUserAuthInfo(@Body RequestBody body);

    /**
     * 合同保存或修改
     */
    @POST(path + "erp/contract/saveOrUpdate")
    Call<BaseResultBean> requestSaveOrUpdateContract(@Body RequestBody body);

    /**
     * 发票管理
     */
    @POST(path + "erp/contract/invoice/query")
    Call<ContractInvoiceListVo> requestContractInvoiceList(@Body RequestBody body);

    /**
     * 收款查询
     */
    @POST(path + "erp/contract/receipt/query")
    Call<ReceiptQueryVo> requestContractReceiptQuery(@Body RequestBody body);

    /**
     * 发票删除
     */
    @POST(path + "erp/contract/invoice/delete")
    Call<BaseResultBean> requestContractInvoiceDelete(@Body RequestBody body);

    /**
     * 发票保存
     */
    @POST(path + "erp/contract/invoice/save")
    Call<BaseResultBean> requestContractInvoiceSave(@Body RequestBody body);

    /**
     * 合同详情
     */
    @POST(path + "erp/contract/getByContractId")
    Call<ContractDetailVo> requestContractDetail(@Body RequestBody body);

    /**
     * 合同分页
     */
    @POST(path + "erp/contract/page")
    Call<ContractListVo> requestContractPage(@Body RequestBody body);

    /**
     * 删除合同
     */
    @POST(path + "erp/contract/delete")
    Call<BaseResultBean> requestContractDelete(@Body RequestBody body);

    /**
     * 合同归档
     */
    @POST(path + "erp/contract/archived")
    Call<BaseResultBean> requestContractArchived(@Body RequestBody body);

    /**
     * 收款列表
     */
    @POST(path + "erp/contract/receivable/list")
    Call<ContractReceivavableList> requestContractReceivableList(@Body RequestBody body);

    /**
     * 收款保存
     */
    @POST(path + "erp/contract/receivable/save")
    Call<BaseResultBean> requestContractReceivableSave(@Body RequestBody body);

    /**
     * 生成合同编号
     */
    @POST(path + "erp/contract/getContractNo")
    Call<ContractNumVo> requestGetContractNo();

    /**
     * 更新文件
     */
    @POST(path + "erp/contract/uploadFile")
    Call<BaseResultBean> requestContractUpdateFile(@Body RequestBody body);

    /**
     * 更新状态
     */
    @POST(path + "erp/contract/updateState")
    Call<BaseResultBean> requestContractUpdateState(@Body RequestBody body);

    /**
     * 合同收款生成列表
     */
    @POST(path + "erp/contract/receivable/generate")
    Call<ContractReceivavableList> requestContractGenerateList(@Body RequestBody body);

    /**
     * 合同收款额度计算
     */
    @POST(path + "erp/contract/amount/query")
    Call<ContractReceivavableList> requestContractAmountQuery(@Body RequestBody body);


    /**
     * 合同服务类
     */
    @POST(path + "erp/contract/receipt/service/list")
    Call<ContractReceiptServiceListVo> requestReceiptServicelist(@Body RequestBody body);

    /**
     * 合同收款列表
     */
    @POST(path + "erp/contract/receipt/list")
    Call<ContractReceiptSoftWareListVo> requestReceiptSoftwarelist(@Body RequestBody body);

    /**
     * 合同服务待保存修改
     */
    @POST(path + "erp/contract/receipt/saveOrUpdate")
    Call<BaseResultBean> requestContractSaveOrUpdate(@Body RequestBody body);

    /**
     * 合同产品收款列表
     */
    @POST(path + "erp/contract/receipt/equipment/query")
    Call<ContractReceiptEquipmentVo> requestReceiptEquipment(@Body RequestBody body);

    /**
     * 新增业务信息
     */
    @POST(path + "erp/statistic/business/getAddBusinessInfo")
    Call<BusinessInfoVo> requestAddBusinessInfo(@Body RequestBody body);

    /**
     * 我预约的招标主页
     */
    @POST(path + "erp/statistic/business/queryReserveBusiness")
    Call<SaleBoardBusinessVo> requestQueryReserveBusiness(@Body RequestBody body);

    /**
     * 我预约的招标列表
     */
    @POST(path + "erp/statistic/business/queryUserReserveBusiness")
    Call<ReserveBusinessListVo> requestReserveBusinessList(@Body RequestBody body);

    /**
     * 销售订单销售看板
     */
    @POST(path + "erp/bulletinBoard/sellOrder/query")
    Call<ResultBoardVo> requestSellOrderBoard(@Body RequestBody body);


    /**
     * 医院库存分析
     */
    @POST(path + "erp/statistic/hospital/inventory/analyse")
    Call<HospitalStovkVo> requestHospitalInventoryStock(@Body RequestBody body);


    /**
     * 招标服务商列表
     */
    @POST(path + "tenderPlan/getSupplierTenderPlanList")
    Call<SupplierTenderListVo> requestSupplierTenderList(@Body RequestBody body);


    /**
     * 招标服务商详情
     */
    @POST(path + "tenderPlan/getSupplierTenderDetailByTenderId")
    Call<SupplierTenderDetailsVo> requestSupplierTenderDetails(@Body RequestBody body);


    /**
     * 服务商签单明细列表
     */
    @POST(path + "tenderingSign/getSupplierSignList")
    Call<SupplierSignListVo> requestSupplierSignList(@Body RequestBody body);


    /**
     * 费率计算覆盖
     */
    @POST(path + "erp/crm/report/contract-rate/coverageByMonth")
    Call<RateMarketVo> requestRateCoverageByMouth(@Body RequestBody body);

    /**
     * 费率计算市调
     */
    @POST(path + "erp/crm/report/contract-rate/marketByMonth")
    Call<RateMarketVo> requestRateMarketByMouth(@Body RequestBody body);

    /**
     * 应收回款 列表
     * erp/crm/report/contract/receivable-receipt/realTime
     */
    @POST(path + "erp/crm/report/contract/receivable-receipt/realTime")
    Call<ReceiptListVo> requestReceiptList(@Body RequestBody body);

    /**
     * 应收回款 列表
     * erp/crm/report/contract-receipt/sellDetail
     */
    @POST(path + "erp/crm/report/contract-receipt/sellDetail")
    Call<ReceiptSellDetailVo> requestReceiptSellDetail(@Body RequestBody body);

    /**
     * 应收回款 列表
     * erp/crm/report/contract-receipt/contractDetail
     */
    @POST(path + "erp/crm/report/contract-receipt/contractDetail")
    Call<ReceiptSellDetailVo> requestReceiptContractDetail(@Body RequestBody body);

    /**
     * 医院库存看板
     * erp/bulletinBoard/inventoryHospital/query
     */
    @POST(path + "erp/bulletinBoard/inventoryHospital/query")
    Call<ResultBoardVo> requestHospitalStock(@Body RequestBody body);

    /**
     * 医院耗用看板
     * erp/bulletinBoard/stockUsed/query
     */
    @POST(path + "erp/bulletinBoard/stockUsed/query")
    Call<ResultBoardVo> requestHospitalaccountConsume(@Body RequestBody body);

    /**
     * 医院对账单看板
     * erp/bulletinBoard/accountStatement/query
     */
    @POST(path + "erp/bulletinBoard/accountStatement/query")
    Call<ResultBoardVo> requestHospitalaccountStatement(@Body RequestBody body);


    /**
     * 财务的保存，列表
     */
    @POST(path + "erp/yibei/finance/save")
    Call<BaseResultBean> requestFinanceSave(@Body RequestBody body);

    /**
     * 财务的保存，列表
     */
    @POST(path + "erp/yibei/finance/list")
    Call<FinanceListVo> requestFinanceList(@Body RequestBody body);

    /**
     * 企业信息更变负责人列表
     */
    @POST("/aek-mspp/account/user/listUser")
    Call<ListUserVo> requestListUser(@Body RequestBody body);


}
