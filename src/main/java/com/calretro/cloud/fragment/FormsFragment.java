/*
 * Shows two switchable dashboards on one screen. The business board has monthly order, stock,
 * reconciliation and consumption figures. The sales board has income, contract, receivable,
 * reserve and rate figures, filtered by business config, period and department or user. Startup
 * binds the views, builds the lists and month pickers, then asks for the user's authorization;
 * that reply sets the data level and default scope and opens the first board through setState.
 * Shared fields hold the chosen config, period and scope, so the pickers, popups and the
 * organization screen's result change them and then repeat the matching request, whose Retrofit
 * callback writes straight into its own views.
 */
package com.calretro.cloud.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dinuscxj.progressbar.CircleProgressBar;
import com.calretro.cloud.R;
import com.calretro.cloud.activity.board.BusinessAchievementActivtiy;
import com.calretro.cloud.activity.board.BusinessReserveMemberActivity;
import com.calretro.cloud.activity.board.HospitalStockActivity;
import com.calretro.cloud.activity.board.OccupancyRateActivity;
import com.calretro.cloud.activity.board.OrderAnalyseActivity;
import com.calretro.cloud.activity.board.OrganizationActivity;
import com.calretro.cloud.activity.board.ReceivableBoardActivity;
import com.calretro.cloud.activity.customer.business.BusinessListActivity;
import com.calretro.cloud.adapter.board.BusinessReserveAdapter;
import com.calretro.cloud.adapter.board.ContractStatisticsAdapter;
import com.calretro.cloud.adapter.board.SaleStatisticsAdapter;
import com.calretro.cloud.dialog.WaringDialog;
import com.calretro.cloud.manager.RetrofitManager;
import com.calretro.cloud.model.BusinessListVo;
import com.calretro.cloud.model.HomeRefresh;
import com.calretro.cloud.model.TimeBean;
import com.calretro.cloud.model.board.AuthInfoVo;
import com.calretro.cloud.model.board.RequestBoardListBO;
import com.calretro.cloud.model.board.ResultBoardVo;
import com.calretro.cloud.model.board.SaleBoardBo;
import com.calretro.cloud.model.board.SaleBoardBusinessVo;
import com.calretro.cloud.model.board.SaleBoardVo;
import com.calretro.cloud.model.customer.RequestBusinessListBean;
import com.calretro.cloud.ui.CommonPopWindow;
import com.calretro.cloud.ui.PickerMonthScrollView;
import com.calretro.cloud.ui.PickerQuarterScrollView;
import com.calretro.cloud.ui.PickerYearScrollView;
import com.calretro.cloud.utils.ActivityUtils;
import com.calretro.cloud.utils.BeanToJsonUtil;
import com.calretro.cloud.utils.DateUtils;
import com.calretro.cloud.utils.DecimalUtil;
import com.calretro.cloud.utils.MainTopParams;
import com.calretro.cloud.utils.PromptUtils;
import com.calretro.cloud.utils.ToastMessageUtil;
import com.calretro.cloud.utils.RecyclerUtil;
import com.calretro.cloud.utils.SharedUtils;
import com.calretro.cloud.utils.StorageUtils;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FormsFragment extends Fragment implements CommonPopWindow.ViewClickListener {

    /**
     * Root view kept from onCreateView; every findViewById in the fragment searches it, so it must
     * be set before initView runs.
     */
    View formsView;
    private LinearLayout mLinStatusBar;
    /**
     * Month pickers for the order, reconciliation and consumption sections. They are built in
     * initData and opened by the matching time rows wired in initView.
     */
    TimePickerView pvTime, pvTime2, pvTime3;
    /**
     * Holds whichever popup either popWindow method opened last. Each call replaces the reference,
     * and the board menu's item handlers dismiss through it.
     */
    private PopupWindow mPopWindow;
    /**
     * Tooltip text. Each question icon's handler sets it right before calling popWindow(View),
     * which reads it while building the popup.
     */
    String popContent = "";
    private LinearLayout linSale, linOperation, linSellMore, linInventoryMore, linSellTime, linReconciliationTime, linConsumeTime;
    /**
     * Steps from the last business reserve reply. The reserve adapter shows this list, and its
     * step-name click reads the same index from it, so both must refer to the same list.
     */
    List<SaleBoardBusinessVo.ContentDTO.StepListDTO> stepListDTOList = new ArrayList<>();
    private RecyclerView rvBusinessReserve, rvSaleStatistics, rvContractStatistics;
    /**
     * Labels filled by the request callbacks. Each request writes only its own group of labels, so
     * replies arriving in any order do not overwrite one another.
     */
    private TextView tvTitle, tvSaleIncome, tvContractIncome, tvBusiness, tvTime, tvDepart, tvTotalReceivable, tvTotalReceipt,
            tvTotalPadding, tvBusinessCount, tvBusinessAmount, tvSzl, tvFgl,tvOrderAmount,tvOrderPeriod,tvOrderPrice,
            tvStockAmount,tvStockPrice,tvReconciliationTime,tvConsumeTime,tvConsumePrice,tvConsumeAmount,tvNotCheckPrice,tvCheckPrice,tvSettlePrice,
            tvSellTime;
    /**
     * Underlines under the two income tabs; the tab handlers make one visible and the other
     * invisible.
     */
    private View viewSaleIncome, viewContractIncome;
    private ImageView ivFormsDevelop, ivBusiness, ivBusinessRight, ivTime, ivTimeRight,ivSellTime,ivConsumePop,ivInventoryPop,ivReconciliationPop,ivSellPop,ivReconciliationTime,ivConsumeTime;
    /**
     * Content of the last sales statistics reply, kept after the callback unpacks its lists and
     * figures.
     */
    SaleBoardVo.ContentDTO contentDTO;
    SaleStatisticsAdapter saleStatisticsAdapter;
    ContractStatisticsAdapter contractStatisticsAdapter;
    BusinessReserveAdapter businessReserveAdapter;
    /**
     * year, quarter and month are the time picker's working selection and the parts of the period
     * label. statisticYear, statisticQuarter and statisticMonth are the values requestSaleBoard
     * sends. userId, userName, deptId and deptName hold the chosen department or user scope that
     * goes with the sales requests.
     */
    String year = "", quarter = "", month = "", userName, userId, deptName, deptId, statisticYear = "", statisticQuarter = "", statisticMonth = "",userName2;
    /**
     * Scope taken from the authorization reply: userId2 for levels 1 and 2, deptName2 and deptId2
     * for the rest. The organization row passes these on as its starting point.
     */
    String userId2, deptName2, deptId2;
    /**
     * Business config sent with every sales request. It stays null until the config list reply or
     * the config picker sets it.
     */
    private String businessConfigId;
    /**
     * Backing lists for the sales and contract income adapters. initTopView reads their sizes to
     * pick a layout, and its click handlers index into them.
     */
    List<SaleBoardVo.ContentDTO.SellVODTO> sellVODTOArrayList = new ArrayList<>();
    List<SaleBoardVo.ContentDTO.IncomeVODTO> incomeVODTOList = new ArrayList<>();
    /**
     * Chooses the first board after authorization: false opens the business board, true the sales
     * board.
     */
    boolean isBusiness = false;
    /**
     * One dialog instance, reused by setState(2) for the no-permission notice.
     */
    WaringDialog waringDialog = new WaringDialog();
    List<AuthInfoVo.ContentDTO.RelRolesDTO> relRolesDTOS = new ArrayList<>();
    /**
     * Highest data authorization across the user's roles, set by initData. It stays 0 until that
     * reply arrives; the sales board warning and the organization row both branch on it.
     */
    int level = 0;
    /**
     * Rings for the two rates; each gets the integer part of its percent as progress.
     */
    private CircleProgressBar gradienMarketShare, gradienFractionCoverage;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent means no container supplies layout params for the root; the
        // view is kept in formsView for all later lookups.
        return formsView = inflater.inflate(R.layout.fragment_forms, null);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        PromptUtils.init(getActivity());
        // The order matters. initView binds views and wires click listeners, initTopView needs
        // those views and the still empty lists, and initData builds the three month pickers the
        // time rows open. Its authorization reply later calls setState, which needs every bound
        // view.
        initView();
        initTopView();
        initData();
    }

    /**
     * Switches the visible board and loads its data. pos 1 shows the business board, pos 2 the
     * sales board, and any other value does nothing. It is reached from the authorization reply,
     * the title menu and the warning dialog.
     */
    private void setState(int pos) {
        switch (pos) {
            case 1:
                tvTitle.setText("业务统计");
                linOperation.setVisibility(View.VISIBLE);
                linSale.setVisibility(View.GONE);
                // The business board uses the DateUtils.getTimesYYMM form of the current month.
                // The sales board (case 2) puts a bare month number into the same field.
                // onGetMessage builds the getTimesYYMM form of the current month itself.
                statisticMonth = DateUtils.getTimesYYMM(new Date(System.currentTimeMillis()));
                // The four business requests run in parallel, and each writes only its own
                // section. Stock takes no month, so it ignores the current month label.
                requestSellOrder(statisticMonth);
                requestHospitalStock();
                requestHospitalReconciliation(statisticMonth);
                requestHospitalConsume(statisticMonth);
                break;
            case 2:
                // Without the business flag, only level 1 gets the warning; levels 2 to 4 pass
                // silently, and so does level 0. The sales board still loads below the dialog, and
                // confirming the dialog switches back to the business board.
                if (!isBusiness) {
                    if (level == 2||level == 3||level == 4){}else if (level == 1) {
                        waringDialog.WaringShow(getActivity(), "提示", "暂无权限查看，请联系管理员分配权限");
                        waringDialog.setMessageListener(new WaringDialog.OnclickMessageSystem() {
                            @Override
                            public void onClick() {
                                setState(1);
                            }
                        });
                    }
                }
                statisticMonth = "";
                tvTitle.setText("销售统计");
                linSale.setVisibility(View.VISIBLE);
                linOperation.setVisibility(View.GONE);
                // This request calls requestSaleBoard again once businessConfigId is known. The
                // call at the end of this case runs only when a config is already chosen: on the
                // first entry it would ask for every config's figures and could land last.
                requestBusinessConfigList();
                // Resets the period to the current year and month. Calendar.MONTH counts from 0,
                // so it adds 1; a value of 4 becomes "5". statisticQuarter is not touched here and
                // keeps whatever the time picker last set.
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(new Date(System.currentTimeMillis()));
                year = String.valueOf(calendar.get(Calendar.YEAR));
                month = String.valueOf((calendar.get(Calendar.MONTH) + 1));
                statisticYear = String.valueOf(calendar.get(Calendar.YEAR));
                statisticMonth = String.valueOf(calendar.get(Calendar.MONTH) + 1);
                tvTime.setText(year + "年" + month + "月");
                // Restores the stored scope. A department name wins and brings its id; otherwise a
                // stored user name brings the user id. When both are empty, the scope set by
                // initData stays as it was.
                deptName = SharedUtils.getBoardDeptName();
                userName = SharedUtils.getBoardUserName();
                if (!TextUtils.isEmpty(deptName)) {
                    tvDepart.setText(deptName);
                    deptId = SharedUtils.getBoardDeptId();
                } else if (!TextUtils.isEmpty(userName)) {
                    userId = SharedUtils.getBoardUserId();
                    tvDepart.setText(userName);
                }
                if (businessConfigId != null) {
                    requestSaleBoard();
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(HomeRefresh bus) {
        // Only a HomeRefresh with pos 2 reloads the month-scoped business data. It uses the
        // current month in the same form as setState(1), and stock is reloaded too.
        // ThreadMode.MAIN lets the callbacks' view updates stay on the UI thread.
        if (bus.getPos() == 2) {
            String currentMonth = DateUtils.getTimesYYMM(new Date(System.currentTimeMillis()));
            requestSellOrder(currentMonth);
            requestHospitalStock();
            requestHospitalReconciliation(currentMonth);
            requestHospitalConsume(currentMonth);
        }
    }

    /**
     * Sends the current config, period and scope twice from one SaleBoardBo. The first call
     * fetches the income, receivable and rate figures, the second the business reserve steps. The
     * two replies are independent, so each callback updates only its own views. Failures are
     * ignored and leave the previous figures on screen.
     */
    private void requestSaleBoard() {
        SaleBoardBo saleBoardBo = new SaleBoardBo();
        saleBoardBo.setBusinessConfigId(businessConfigId);
        saleBoardBo.setStatisticYear(statisticYear);
        saleBoardBo.setStatisticQuarter(statisticQuarter);
        saleBoardBo.setStatisticMonth(statisticMonth);
        saleBoardBo.setDeptId(deptId);
        saleBoardBo.setUserId(userId);
        RetrofitManager.getDefault().requestSellStatistic(BeanToJsonUtil.toJson(saleBoardBo))
                .enqueue(new Callback<SaleBoardVo>() {
                    @Override
                    public void onResponse(Call<SaleBoardVo> call, Response<SaleBoardVo> response) {
                        if (response.body() != null) {
                            // A reply with a code other than 200 shows the server's message and
                            // leaves every view as it was.
                            if (response.body().getCode() != 200) {
                                PromptUtils.showToast(response.body().getMessage(), 1000);
                                return;
                            }
                            contentDTO = response.body().getContent();
                            sellVODTOArrayList = contentDTO.getSellVO();
                            incomeVODTOList = contentDTO.getIncomeVO();
                            // The old adapters get the new lists, then initTopView builds fresh
                            // adapters from the same lists, so the layout can follow the new item
                            // counts.
                            saleStatisticsAdapter.setNewData(sellVODTOArrayList);
                            contractStatisticsAdapter.setNewData(incomeVODTOList);
                            initTopView();
                            SaleBoardVo.ContentDTO.ReceivableReceiptVODTO receivableReceiptVODTO = contentDTO.getReceivableReceiptVO();
                            // Amounts round to two places, drop trailing zeros and print without
                            // an exponent. For example, 1234.567 becomes 1234.57, 1234.50 becomes
                            // 1234.5 and 1200.00 becomes 1200. A null amount shows 0.
                            tvTotalReceivable.setText(receivableReceiptVODTO.getTotalReceivableAmount() == null ? "0" : receivableReceiptVODTO.getTotalReceivableAmount().setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString());
                            tvTotalReceipt.setText(receivableReceiptVODTO.getTotalReceiptAmount() == null ? "0" : receivableReceiptVODTO.getTotalReceiptAmount().setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString());
                            tvTotalPadding.setText(receivableReceiptVODTO.getTotalPaddingReceivableAmount() == null ? "0" : receivableReceiptVODTO.getTotalPaddingReceivableAmount().setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString());
                            // The rate is scaled to a percent. A rate of 0.4567 gives 45.67, shown
                            // as 45.67%, while the ring gets 45 because the int cast drops the
                            // fraction.
                            double marketShareRate = contentDTO.getContactRateVO().getRate().multiply(new BigDecimal(100)).doubleValue();
                            tvSzl.setText(marketShareRate + "%");
                            gradienMarketShare.setProgress((int) marketShareRate);
                            double coverageRate = contentDTO.getContactCoverageRete().getRate().multiply(new BigDecimal(100)).doubleValue();
                            tvFgl.setText(coverageRate + "%");
                            gradienFractionCoverage.setProgress((int) coverageRate);

                        }
                    }

                    @Override
                    public void onFailure(Call<SaleBoardVo> call, Throwable t) {

                    }
                });


        // Same request body as the statistics call, sent to the reserve endpoint.
        RetrofitManager.getDefault().requestQueryReserveBusiness(BeanToJsonUtil.toJson(saleBoardBo))
                .enqueue(new Callback<SaleBoardBusinessVo>() {
                    @Override
                    public void onResponse(Call<SaleBoardBusinessVo> call, Response<SaleBoardBusinessVo> response) {
                        if (response.body() != null) {
                            if (response.body().getCode() != 200) {
                                PromptUtils.showToast(response.body().getMessage(), 1000);
                                return;
                            }
                            SaleBoardBusinessVo.ContentDTO saleBoardBusinessVo = response.body().getContent();
                            stepListDTOList = saleBoardBusinessVo.getStepList();
                            // Count and amount are written first. An empty or null step list then
                            // overrides both with 0 and hides the list and its divider.
                            tvBusinessCount.setText(saleBoardBusinessVo.getBusinessCount() + "");
                            tvBusinessAmount.setText(saleBoardBusinessVo.getBusinessAmount() == null ? "0" : saleBoardBusinessVo.getBusinessAmount().setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString());
                            if (stepListDTOList == null || stepListDTOList.isEmpty()) {
                                rvBusinessReserve.setVisibility(View.GONE);
                                formsView.findViewById(R.id.view_business).setVisibility(View.GONE);
                                tvBusinessCount.setText("0");
                                tvBusinessAmount.setText("0");
                            } else {
                                rvBusinessReserve.setVisibility(View.VISIBLE);
                                formsView.findViewById(R.id.view_business).setVisibility(View.VISIBLE);
                                // Finds the largest step amount, starting from 0; amounts 3, 8 and
                                // 5 give 8. If no amount is above 0, the adapter gets 0.
                                BigDecimal big = new BigDecimal(0);
                                for (int i = 0; i < stepListDTOList.size(); i++) {
                                    if (big.compareTo(stepListDTOList.get(i).getBusinessAmount()) == -1)
                                        big = stepListDTOList.get(i).getBusinessAmount();
                                }
                                // A new adapter is built on every reply, with the largest amount
                                // passed in alongside the steps.
                                businessReserveAdapter = new BusinessReserveAdapter(R.layout.item_business_reserve_recycle, stepListDTOList, getActivity(), big);
                                RecyclerUtil.getRecyclerVerticalNoScroll(rvBusinessReserve, getActivity()).setAdapter(businessReserveAdapter);
                                businessReserveAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                    @Override
                                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                        switch (view.getId()) {
                                            case R.id.tv_stepname:
                                                // Tapping a step name opens its full text;
                                                // showDetaildialog skips names of four characters or
                                                // fewer.
                                                showDetaildialog(stepListDTOList.get(position).getStepName());
                                                break;
                                        }
                                    }
                                });
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<SaleBoardBusinessVo> call, Throwable t) {

                    }
                });
    }

    /**
     * Business configs from the last list reply, with their names at the same indexes; the config
     * picker relies on that pairing. businessList stays null until the first successful reply, and
     * the business row checks that before opening the picker.
     */
    List<BusinessListVo.ContentDTO> contentDTOList;
    List<String> businessList;

    /**
     * Loads the configs, settles businessConfigId and then loads the sales board. A stored config
     * id and name win over the list; with none stored, the first config is taken. An empty list
     * with nothing stored leaves businessConfigId as it was. A failed call shows a toast and loads
     * nothing.
     */
    private void requestBusinessConfigList() {
        RequestBusinessListBean requestBusinessListBean = new RequestBusinessListBean();
        RetrofitManager.getDefault().requestBusinessConfigList(BeanToJsonUtil.toJson(requestBusinessListBean))
                .enqueue(new Callback<BusinessListVo>() {
                    @Override
                    public void onResponse(@NonNull Call<BusinessListVo> call, @NonNull Response<BusinessListVo> response) {
                        if (response.body() != null) {
                            if (response.body().getCode() == 200) {
                                // A new name list is built on each reply, so the picker only shows
                                // names from the latest reply.
                                businessList = new ArrayList<>();
                                contentDTOList = response.body().getContent();
                                for (BusinessListVo.ContentDTO contentDTO : contentDTOList) {
                                    businessList.add(contentDTO.getBusinessName());
                                }
                                String id = SharedUtils.getBusinessConfigId();
                                String name = SharedUtils.getBusinessConfigName();
                                if (TextUtils.isEmpty(id)) {
                                    if (!businessList.isEmpty()) {
                                        tvBusiness.setText(businessList.get(0));
                                        businessConfigId = contentDTOList.get(0).getBusinessConfigId();
                                    }
                                } else {
                                    tvBusiness.setText(name);
                                    businessConfigId = id;
                                }
                                // Runs once the id is settled, including when the list came back
                                // empty.
                                requestSaleBoard();
                            }
                        }
                    }
                    @Override
                    public void onFailure(@NonNull Call<BusinessListVo> call, @NonNull Throwable t) {
                        ToastMessageUtil.failMessage(t);
                    }
                });
    }

    /**
     * month is both shown in the label and sent as statisticMonth. A null content shows zeros; a
     * non-200 or null body leaves the labels unchanged.
     */
    private void requestSellOrder(final String month){
        // The label is set before the request goes out, so it shows the month even when the call
        // fails.
        tvSellTime.setText(month);
        RequestBoardListBO requestBoardListBO = new RequestBoardListBO();
        requestBoardListBO.setStatisticMonth(month);
        RetrofitManager.getDefault().requestSellOrderBoard(BeanToJsonUtil.toJson(requestBoardListBO))
                .enqueue(new Callback<ResultBoardVo>() {
                    @Override
                    public void onResponse(Call<ResultBoardVo> call, Response<ResultBoardVo> response) {
                        if (response.body()!=null&&response.body().getCode() == 200){
                            if(response.body().getContent()!=null) {
                                ResultBoardVo.ContentDTO contentDTO = response.body().getContent();
                                // The order amount is shown in units of 万 (ten thousand). 123456
                                // becomes 12.3456, rounds to 12.35 and shows as ￥12.35万. Dividing
                                // by 10000 always gives a terminating decimal, so divide without a
                                // scale does not throw here.
                                tvOrderPrice.setText(contentDTO.getOrderAmount() == null ? "￥0万" : "￥" + contentDTO.getOrderAmount().divide(new BigDecimal(10000)).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString() + "万");
                                tvOrderAmount.setText(contentDTO.getOrderCount() + "个");
                                tvOrderPeriod.setText(contentDTO.getOrderingCycle() + "天");
                            } else {
                                tvOrderPrice.setText("￥0");
                                tvOrderAmount.setText("0个");
                                tvOrderPeriod.setText("0天");
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ResultBoardVo> call, Throwable t) {

                    }
                });
    }

    /**
     * Loads current hospital stock with a request body that has no fields set, so the figure does
     * not follow any selected month. A null or non-200 reply leaves the labels unchanged; null
     * content shows zeros.
     */
    private void requestHospitalStock(){
        RequestBoardListBO requestBoardListBO = new RequestBoardListBO();
        RetrofitManager.getDefault().requestHospitalStock(BeanToJsonUtil.toJson(requestBoardListBO))
                .enqueue(new Callback<ResultBoardVo>() {
                    @Override
                    public void onResponse(Call<ResultBoardVo> call, Response<ResultBoardVo> response) {
                        if (response.body()!=null&&response.body().getCode() == 200){
                            if(response.body().getContent()!=null) {
                                ResultBoardVo.ContentDTO contentDTO = response.body().getContent();
                                // The inventory amount is passed to DecimalUtil.getPrettyNumber as
                                // text; a null amount shows ￥0.
                                tvStockPrice.setText(contentDTO.getInventoryAmount() == null ? "￥0" : "￥" + DecimalUtil.getPrettyNumber(contentDTO.getInventoryAmount().toString()));
                                tvStockAmount.setText(contentDTO.getInventoryQty() + "个");
                            } else {
                                tvStockPrice.setText("￥0");
                                tvStockAmount.setText("0个");
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ResultBoardVo> call, Throwable t) {

                    }
                });
    }

    /**
     * Loads the reconciliation figures for month, which also becomes the section label.
     * setState(1), onGetMessage and pvTime2 all pass the getTimesYYMM form. Null content shows ￥0
     * for all three amounts, and a null or non-200 reply leaves them unchanged.
     */
    private void requestHospitalReconciliation(final String month){
        tvReconciliationTime.setText(month);
        RequestBoardListBO requestBoardListBO = new RequestBoardListBO();
        requestBoardListBO.setStatisticMonth(month);
        RetrofitManager.getDefault().requestHospitalaccountStatement(BeanToJsonUtil.toJson(requestBoardListBO))
                .enqueue(new Callback<ResultBoardVo>() {
                    @Override
                    public void onResponse(Call<ResultBoardVo> call, Response<ResultBoardVo> response) {
                        if (response.body()!=null&&response.body().getCode() == 200){
                            if(response.body().getContent()!=null){
                                ResultBoardVo.ContentDTO contentDTO = response.body().getContent();
                                tvNotCheckPrice.setText(contentDTO.getUnreconciledAmount() == null?"￥0":"￥"+DecimalUtil.getPrettyNumber(contentDTO.getUnreconciledAmount().toString()));
                                tvCheckPrice.setText(contentDTO.getReconciledAmount() == null?"￥0":"￥"+DecimalUtil.getPrettyNumber(contentDTO.getReconciledAmount().toString()));
                                tvSettlePrice.setText(contentDTO.getSettlementAmount() == null?"￥0":"￥"+DecimalUtil.getPrettyNumber(contentDTO.getSettlementAmount().toString()));
                            } else {
                                tvNotCheckPrice.setText("￥0");
                                tvCheckPrice.setText("￥0");
                                tvSettlePrice.setText("￥0");
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ResultBoardVo> call, Throwable t) {

                    }
                });
    }

    /**
     * Loads consumption for month in the same way as reconciliation. The quantity also goes
     * through getPrettyNumber and gets the 个 unit, with 0个 when it is null.
     */
    private void requestHospitalConsume(final String month){
        tvConsumeTime.setText(month);
        RequestBoardListBO requestBoardListBO = new RequestBoardListBO();
        requestBoardListBO.setStatisticMonth(month);
        RetrofitManager.getDefault().requestHospitalaccountConsume(BeanToJsonUtil.toJson(requestBoardListBO))
                .enqueue(new Callback<ResultBoardVo>() {
                    @Override
                    public void onResponse(Call<ResultBoardVo> call, Response<ResultBoardVo> response) {
                        if (response.body()!=null&&response.body().getCode() == 200){
                            if(response.body().getContent()!=null) {
                                ResultBoardVo.ContentDTO contentDTO = response.body().getContent();
                                tvConsumePrice.setText(contentDTO.getStockUsedAmount() == null?"￥0":"￥"+ DecimalUtil.getPrettyNumber(contentDTO.getStockUsedAmount().toString()));
                                tvConsumeAmount.setText(contentDTO.getStockUsedProductQty() == null?"0个":DecimalUtil.getPrettyNumber(contentDTO.getStockUsedProductQty().toString())+ "个");
                            } else {
                                tvConsumePrice.setText("￥0");
                                tvConsumeAmount.setText("0个");
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ResultBoardVo> call, Throwable t) {

                    }
                });
    }



    /**
     * Rebuilds both income lists and picks a layout by item count. More than two items scroll
     * horizontally, exactly two sit in a two-column grid, and zero or one use a vertical list. At
     * startup both lists are empty, so the vertical layout is used until the first sales reply.
     */
    private void initTopView() {
        rvSaleStatistics = (RecyclerView) formsView.findViewById(R.id.rv_sale_statistics);
        rvContractStatistics = (RecyclerView) formsView.findViewById(R.id.rv_contract_statistics);
        if (sellVODTOArrayList.size() > 2) {
            saleStatisticsAdapter = new SaleStatisticsAdapter(R.layout.item_salestatistics_recycle, sellVODTOArrayList, getActivity());
            RecyclerUtil.getRecyclerHorizontal(rvSaleStatistics, getActivity()).setAdapter(saleStatisticsAdapter);
        } else if (sellVODTOArrayList.size() > 1) {
            saleStatisticsAdapter = new SaleStatisticsAdapter(R.layout.item_salestatistics_recycle_two, sellVODTOArrayList, getActivity());
            GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2, RecyclerView.VERTICAL, false);
            rvSaleStatistics.setLayoutManager(layoutManager);
            rvSaleStatistics.setAdapter(saleStatisticsAdapter);
        } else {
            saleStatisticsAdapter = new SaleStatisticsAdapter(R.layout.item_salestatistics_recycle_three, sellVODTOArrayList, getActivity());
            RecyclerUtil.getRecyclerVertical(rvSaleStatistics, getActivity()).setAdapter(saleStatisticsAdapter);
        }
        // Tapping an item opens the achievement screen with revenueType 1 for sales, plus that
        // item's year, quarter and month.
        saleStatisticsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putInt("revenueType", 1);
                bundle.putString("statisticYear", sellVODTOArrayList.get(position).getStatisticYear());
                bundle.putString("statisticQuarter", sellVODTOArrayList.get(position).getStatisticQuarter());
                bundle.putString("statisticMonth", sellVODTOArrayList.get(position).getStatisticMonth());
                ActivityUtils.showActivity(getActivity(), BusinessAchievementActivtiy.class, bundle);
            }
        });
        if (incomeVODTOList.size() > 2) {
            contractStatisticsAdapter = new ContractStatisticsAdapter(R.layout.item_salestatistics_recycle, incomeVODTOList, getActivity());
            RecyclerUtil.getRecyclerHorizontal(rvContractStatistics, getActivity()).setAdapter(contractStatisticsAdapter);
        } else if (incomeVODTOList.size() > 1) {
            contractStatisticsAdapter = new ContractStatisticsAdapter(R.layout.item_salestatistics_recycle_two, incomeVODTOList, getActivity());
            GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2, RecyclerView.VERTICAL, false);
            rvContractStatistics.setLayoutManager(layoutManager);
            rvContractStatistics.setAdapter(contractStatisticsAdapter);
        } else {
            contractStatisticsAdapter = new ContractStatisticsAdapter(R.layout.item_salestatistics_recycle_three, incomeVODTOList, getActivity());
            RecyclerUtil.getRecyclerVertical(rvContractStatistics, getActivity()).setAdapter(contractStatisticsAdapter);
        }
        // Same as the sales list, but with revenueType 2 and the contract item's period.
        contractStatisticsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putInt("revenueType", 2);
                bundle.putString("statisticYear", incomeVODTOList.get(position).getStatisticYear());
                bundle.putString("statisticQuarter", incomeVODTOList.get(position).getStatisticQuarter());
                bundle.putString("statisticMonth", incomeVODTOList.get(position).getStatisticMonth());
                ActivityUtils.showActivity(getActivity(), BusinessAchievementActivtiy.class, bundle);
            }
        });
    }

    /**
     * Binds views and wires the fixed click handlers. The time rows call pvTime, pvTime2 and
     * pvTime3, which exist only after initData, so initData has to run before any tap reaches
     * those rows.
     */
    private void initView() {
        linOperation = (LinearLayout) formsView.findViewById(R.id.lin_operation);
        linSale = (LinearLayout) formsView.findViewById(R.id.lin_sale);
        tvTitle = (TextView) formsView.findViewById(R.id.tv_title);
        ivFormsDevelop = (ImageView) formsView.findViewById(R.id.iv_forms_develop);
        tvSaleIncome = (TextView) formsView.findViewById(R.id.tv_sale_income);
        viewSaleIncome = formsView.findViewById(R.id.view_sale_income);
        tvContractIncome = (TextView) formsView.findViewById(R.id.tv_contract_income);
        viewContractIncome = formsView.findViewById(R.id.view_contract_income);
        ivBusiness = (ImageView) formsView.findViewById(R.id.iv_business);
        tvBusiness = (TextView) formsView.findViewById(R.id.tv_business);
        ivBusinessRight = (ImageView) formsView.findViewById(R.id.iv_business_right);
        ivTime = (ImageView) formsView.findViewById(R.id.iv_time);
        tvTime = (TextView) formsView.findViewById(R.id.tv_time);
        ivTimeRight = (ImageView) formsView.findViewById(R.id.iv_time_right);
        tvDepart = (TextView) formsView.findViewById(R.id.tv_depart);
        tvTotalReceivable = (TextView) formsView.findViewById(R.id.tv_total_receivable);
        tvTotalReceipt = (TextView) formsView.findViewById(R.id.tv_total_receipt);
        tvTotalPadding = (TextView) formsView.findViewById(R.id.tv_total_padding);
        tvBusinessCount = (TextView) formsView.findViewById(R.id.tv_business_count);
        tvBusinessAmount = (TextView) formsView.findViewById(R.id.tv_business_amount);
        // The two income tabs swap the text colour, the underline and which list is shown; both
        // lists stay loaded, so switching needs no request.
        formsView.findViewById(R.id.lin_sale_income).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvSaleIncome.setTextColor(getResources().getColor(R.color.button_end));
                viewSaleIncome.setVisibility(View.VISIBLE);
                tvContractIncome.setTextColor(getResources().getColor(R.color.ebei999));
                viewContractIncome.setVisibility(View.INVISIBLE);
                rvSaleStatistics.setVisibility(View.VISIBLE);
                rvContractStatistics.setVisibility(View.GONE);
            }
        });
        formsView.findViewById(R.id.lin_contract_income).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvContractIncome.setTextColor(getResources().getColor(R.color.button_end));
                viewContractIncome.setVisibility(View.VISIBLE);
                tvSaleIncome.setTextColor(getResources().getColor(R.color.ebei999));
                viewSaleIncome.setVisibility(View.INVISIBLE);
                rvSaleStatistics.setVisibility(View.GONE);
                rvContractStatistics.setVisibility(View.VISIBLE);
            }
        });
        formsView.findViewById(R.id.lin_forms_develop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popWindow();
            }
        });
        formsView.findViewById(R.id.lin_business).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // businessList is null until requestBusinessConfigList succeeds; opening the
                // picker earlier would leave it with no names to show.
                if (businessList == null) {
                    PromptUtils.showToast("数据加载中,请重试", 1000);
                    return;
                }
                showPickerOnlyOneView();
                // The row is highlighted while the picker is open; the picker's confirm and cancel
                // handlers restore the idle icons and colour.
                ivBusiness.setImageResource(R.mipmap.ebei_board_business_y);
                tvBusiness.setTextColor(getResources().getColor(R.color.button_end));
                ivBusinessRight.setImageResource(R.mipmap.ebei_customer_fewer);
            }
        });
        formsView.findViewById(R.id.lin_time).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The highlight set here is undone by the popup's confirm and cancel buttons in
                // getChildView.
                setAddressSelectorPopup(view);
                ivTime.setImageResource(R.mipmap.ebei_board_time_y);
                tvTime.setTextColor(getResources().getColor(R.color.button_end));
                ivTimeRight.setImageResource(R.mipmap.ebei_customer_fewer);
            }
        });
        formsView.findViewById(R.id.lin_organization).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // level decides where the organization screen starts. Level 1 is refused, level 2
                // passes userId2 under the deptId key, and levels 3 and 4 pass deptId2. Any other
                // level, including 0 before authorization arrives, opens it in choose mode.
                // Request code 1 is the one onActivityResult checks.
                if (level == 1) {
                    PromptUtils.showToast("没有查看权限", 1000);
                    return;
                } else if (level == 2) {
                    bundle.putString("deptId", userId2);
                } else if (level == 3 || level == 4) {
                    bundle.putString("deptId", deptId2);
                } else {
                    bundle.putBoolean("choose", true);
                }
                ActivityUtils.showActivityForResult(getActivity(), OrganizationActivity.class, bundle, 1);
            }
        });
        formsView.findViewById(R.id.lin_business_reserve).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no user chosen, the member overview opens. With a user chosen, the business
                // list opens filtered to that one id, sent as a serializable ArrayList.
                if (TextUtils.isEmpty(userId)) {
                    ActivityUtils.showActivity(getActivity(), BusinessReserveMemberActivity.class);
                } else {
                    List<String> salesUserIds = new ArrayList<>();
                    salesUserIds.add(userId);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("salesUserIds", (Serializable) salesUserIds);
                    ActivityUtils.showActivity(getActivity(), BusinessListActivity.class, bundle);
                }

            }
        });
        formsView.findViewById(R.id.lin_receivable).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityUtils.showActivity(getActivity(), ReceivableBoardActivity.class);
            }
        });
        formsView.findViewById(R.id.lin_occupancy_rate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("type", "occupancy");
                ActivityUtils.showActivity(getActivity(), OccupancyRateActivity.class, bundle);
            }
        });
        formsView.findViewById(R.id.lin_coverage_rate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("type", "coverage");
                ActivityUtils.showActivity(getActivity(), OccupancyRateActivity.class, bundle);
            }
        });
        formsView.findViewById(R.id.iv_sale_question).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popContent = getResources().getString(R.string.sale_question);
                popWindow(view);
            }
        });
        formsView.findViewById(R.id.iv_contract_question).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popContent = getResources().getString(R.string.contract_question);
                popWindow(view);
            }
        });
        formsView.findViewById(R.id.iv_business_question).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popContent = getResources().getString(R.string.business_question);
                popWindow(view);
            }
        });
        formsView.findViewById(R.id.iv_receive_question).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popContent = getResources().getString(R.string.receivable_questoin);
                popWindow(view);
            }
        });
        // The guard stops a second initView run from registering twice, which EventBus rejects;
        // onDestroy unregisters. Registration is what lets onGetMessage receive HomeRefresh
        // events.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mLinStatusBar = (LinearLayout) formsView.findViewById(R.id.lin_status_bar_top);
        MainTopParams.getLayoutParams(getActivity(), mLinStatusBar);
        rvBusinessReserve = (RecyclerView) formsView.findViewById(R.id.rv_business_reserve);
        gradienMarketShare = (CircleProgressBar) formsView.findViewById(R.id.gradien_market_share);
        gradienFractionCoverage = (CircleProgressBar) formsView.findViewById(R.id.gradien_fraction_coverage);
        tvSzl = (TextView) formsView.findViewById(R.id.tv_szl);
        tvFgl = (TextView) formsView.findViewById(R.id.tv_fgl);
        linSellMore = (LinearLayout) formsView.findViewById(R.id.lin_sell_more);
        ivSellPop = (ImageView) formsView.findViewById(R.id.iv_sell_pop);
        ivInventoryPop = (ImageView) formsView.findViewById(R.id.iv_inventory_pop);
        ivReconciliationPop = (ImageView) formsView.findViewById(R.id.iv_reconciliation_pop);
        ivConsumePop = (ImageView) formsView.findViewById(R.id.iv_consume_pop);
        linSellTime = (LinearLayout) formsView.findViewById(R.id.lin_sell_time);
        tvSellTime = (TextView) formsView.findViewById(R.id.tv_sell_time);
        ivSellTime = (ImageView) formsView.findViewById(R.id.iv_sell_time);
        tvOrderPrice = (TextView) formsView.findViewById(R.id.tv_order_price);
        tvOrderAmount = (TextView) formsView.findViewById(R.id.tv_order_amount);
        tvOrderPeriod = (TextView) formsView.findViewById(R.id.tv_order_period);
        linInventoryMore = (LinearLayout) formsView.findViewById(R.id.lin_inventory_more);
        tvStockPrice = (TextView) formsView.findViewById(R.id.tv_stock_price);
        tvStockAmount = (TextView) formsView.findViewById(R.id.tv_stock_amount);
        linReconciliationTime = (LinearLayout) formsView.findViewById(R.id.lin_reconciliation_time);
        tvReconciliationTime = (TextView) formsView.findViewById(R.id.tv_reconciliation_time);
        ivReconciliationTime = (ImageView) formsView.findViewById(R.id.iv_reconciliation_time);
        linConsumeTime = (LinearLayout) formsView.findViewById(R.id.lin_consume_time);
        tvConsumeTime = (TextView) formsView.findViewById(R.id.tv_consume_time);
        ivConsumeTime = (ImageView) formsView.findViewById(R.id.iv_consume_time);
        tvConsumePrice = (TextView) formsView.findViewById(R.id.tv_consume_price);
        tvConsumeAmount = (TextView) formsView.findViewById(R.id.tv_consume_amount);
        tvNotCheckPrice = (TextView) formsView.findViewById(R.id.tv_not_check_price);
        tvCheckPrice = (TextView) formsView.findViewById(R.id.tv_check_price);
        tvSettlePrice = (TextView) formsView.findViewById(R.id.tv_settle_price);
        // The more rows open the detail screens; the question icons below set popContent and show
        // the tooltip under the tapped icon.
        linSellMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityUtils.showActivity(getActivity(), OrderAnalyseActivity.class);
            }
        });
        linInventoryMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityUtils.showActivity(getActivity(), HospitalStockActivity.class);
            }
        });
        ivSellPop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popContent = getResources().getString(R.string.sellcontent);
                popWindow(view);
            }
        });
        ivInventoryPop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popContent = getResources().getString(R.string.hospitalstock);
                popWindow(view);
            }
        });
        ivReconciliationPop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popContent = getResources().getString(R.string.hospitalreconciliation);
                popWindow(view);
            }
        });
        ivConsumePop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popContent = getResources().getString(R.string.hospitalconsume);
                popWindow(view);
            }
        });
        linSellTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each time row opens its own picker, whose callback updates only that row's label
                // and repeats only that section's request.
                pvTime.show(tvSellTime);
            }
        });
        linReconciliationTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pvTime2.show(tvReconciliationTime);
            }
        });
        linConsumeTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pvTime3.show(tvConsumeTime);
            }
        });
    }

    /**
     * Asks for the user's authorization, derives level and the default scope from it, then opens
     * the first board. The three month pickers are built synchronously after the request is
     * queued, so they exist as soon as onActivityCreated returns, though the reply comes later.
     */
    private void initData() {
        RetrofitManager.getDefault().requestUserAuthInfo(BeanToJsonUtil.toJson(new SaleBoardBo()))
                .enqueue(new Callback<AuthInfoVo>() {
                    @Override
                    public void onResponse(Call<AuthInfoVo> call, Response<AuthInfoVo> response) {
                        if (response.body() != null) {
                            if (response.body().getCode() != 200) {
                                PromptUtils.showToast(response.body().getMessage(), 1000);
                                return;
                            }
                            AuthInfoVo.ContentDTO authInfoVoContent = response.body().getContent();
                            // The reply's business flag is stored in shared preferences; the board
                            // choice below reads isBusiness from SharedUtils.getBusiness.
                            StorageUtils.getSharedPreferences().edit().putBoolean("isBusiness ", authInfoVoContent.isBusiness()).commit();
                            relRolesDTOS = authInfoVoContent.getRelRoles();
                            // level keeps the largest getDataAuth across all roles; roles with 1
                            // and 3 give 3. An empty role list leaves it at its current value.
                            for (AuthInfoVo.ContentDTO.RelRolesDTO relRolesDTO : relRolesDTOS)
                                if (level < relRolesDTO.getDataAuth())
                                    level = relRolesDTO.getDataAuth();
                            // Levels 1 and 2 scope to the user, all others to the department. The
                            // fields ending in 2 take the reply's values in either branch. The
                            // working scope and label take them only when no board department id
                            // and no board user id are stored, so a saved organization choice is
                            // kept.
                            if (level == 2||level == 1) {
                                userId2 = authInfoVoContent.getUserId();
                                userName2 = authInfoVoContent.getUserRealName();
                                if(SharedUtils.getBoardDeptId().isEmpty()&&SharedUtils.getBoardUserId().isEmpty()){
                                    userId = authInfoVoContent.getUserId();
                                    userName = authInfoVoContent.getUserRealName();
                                    if(!TextUtils.isEmpty(userName2))
                                        tvDepart.setText(userName2);
                                }
                            } else {
                                deptName2 = authInfoVoContent.getDeptName();
                                deptId2 = authInfoVoContent.getDeptId();
                                if(SharedUtils.getBoardDeptId().isEmpty()&&SharedUtils.getBoardUserId().isEmpty()) {
                                    deptName = authInfoVoContent.getDeptName();
                                    deptId = authInfoVoContent.getDeptId();
                                    if(!TextUtils.isEmpty(deptName2))
                                        tvDepart.setText(deptName2);
                                }
                            }
                            isBusiness = SharedUtils.getBusiness();
                            if (!isBusiness) {
                                setState(1);
                            } else {
                                setState(2);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<AuthInfoVo> call, Throwable t) {
                        ToastMessageUtil.failMessage(t);
                        // A failed authorization still opens the business board, with level left
                        // at 0.
                        setState(1);
                    }
                });
        // All three pickers share the initial date selectedDate and the range startDate to
        // endDate. They differ only in which label they update and which request they repeat.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Calendar months count from 0, so 0 is January and 11 is December. setType shows only the
        // year and month wheels.
        startDate.set(2021, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2099, 11, 31);
        pvTime = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                tvSellTime.setText(DateUtils.getTimesYYMM(date));
                requestSellOrder(DateUtils.getTimesYYMM(date));
            }
        })
                .setType(new boolean[]{true, true, false, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(true)
                .setDividerColor(Color.DKGRAY)
                .setContentTextSize(18)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setDecorView(null)
                .build();

        pvTime2 = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                tvReconciliationTime.setText(DateUtils.getTimesYYMM(date));
                requestHospitalReconciliation(DateUtils.getTimesYYMM(date));
            }
        })
                .setType(new boolean[]{true, true, false, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(true)
                .setDividerColor(Color.DKGRAY)
                .setContentTextSize(18)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setDecorView(null)
                .build();

        pvTime3 = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tvConsumeTime.setText(DateUtils.getTimesYYMM(date));
                requestHospitalConsume(DateUtils.getTimesYYMM(date));
            }
        })
                .setType(new boolean[]{true, true, false, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(true)
                .setDividerColor(Color.DKGRAY)
                .setContentTextSize(18)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setDecorView(null)
                .build();
    }

    /**
     * Names handed to the config picker. They are refilled from businessList on each open, so
     * their indexes match contentDTOList.
     */
    private ArrayList<String> optionsOnlyItems = new ArrayList<>();

    /**
     * Opens the business config picker. A confirmed choice restores the row's idle look and takes
     * the config id at the same index from contentDTOList. It then stores the id and name in
     * shared preferences and reloads the sales board. Cancel only restores the look.
     */
    private void showPickerOnlyOneView() {
        optionsOnlyItems.clear();
        optionsOnlyItems.addAll(businessList);
        OptionsPickerView pvOnlyOne = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                ivBusiness.setImageResource(R.mipmap.ebei_board_business_n);
                tvBusiness.setTextColor(getResources().getColor(R.color.ebei666));
                ivBusinessRight.setImageResource(R.mipmap.ebei_customer_develop);
                tvBusiness.setText(optionsOnlyItems.get(options1));
                businessConfigId =contentDTOList.get(options1).getBusinessConfigId();
                StorageUtils.getSharedPreferences().edit().putString("businessConfigId ", businessConfigId).commit();
                StorageUtils.getSharedPreferences().edit().putString("businessConfigName ", optionsOnlyItems.get(options1)).commit();
                requestSaleBoard();
            }
        }).setOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivBusiness.setImageResource(R.mipmap.ebei_board_business_n);
                tvBusiness.setTextColor(getResources().getColor(R.color.ebei666));
                ivBusinessRight.setImageResource(R.mipmap.ebei_customer_develop);
            }
        }).setTitleText("业务选择")
                .setLineSpacingMultiplier(2.4f)
                .setDividerColor(getActivity().getColor(R.color.view_color2))
                .setTextColorCenter(getActivity().getColor(R.color.button_end))
                .setOutSideCancelable(false)
                .setContentTextSize(16)
                .build();
        pvOnlyOne.setPicker(optionsOnlyItems);
        pvOnlyOne.show();
    }

    /**
     * Shows popContent in a tooltip below view, shifted 100 pixels to the left. The field is read
     * at call time, so callers set it first.
     */
    private void popWindow(View view) {
        View popView = LayoutInflater.from(getActivity()).inflate(R.layout.activity_board_popwindow, null);
        TextView tvContent = popView.findViewById(R.id.tv_pop_content);
        tvContent.setText(popContent);
        mPopWindow = new PopupWindow(popView);
        mPopWindow.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        mPopWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        mPopWindow.setFocusable(true);
        mPopWindow.showAsDropDown(view, -100, 0);
    }

    /**
     * Opens the board menu under the title. The current board is highlighted by comparing the
     * title text with the two strings setState writes, so those strings must stay identical. The
     * arrow icon flips while the menu is open, and the dismiss listener flips it back.
     */
    private void popWindow() {
        View popView = LayoutInflater.from(getActivity()).inflate(R.layout.forms_title_popwindow, null);
        mPopWindow = new PopupWindow(popView);
        mPopWindow.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        mPopWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        mPopWindow.setFocusable(true);
        mPopWindow.showAsDropDown(tvTitle);
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ivFormsDevelop.setImageResource(R.mipmap.ebei_customer_develop_top);
            }
        });
        ivFormsDevelop.setImageResource(R.mipmap.ebei_customer_fewer_top);

        TextView tvBusiness = popView.findViewById(R.id.tv_pop_business);
        TextView tvSale = popView.findViewById(R.id.tv_pop_sale);
        LinearLayout linBusiness = popView.findViewById(R.id.lin_pop_business);
        // These locals shadow the fields with the same names, so the handler below uses
        // FormsFragment.this.linSale to reach the board container.
        LinearLayout linSale = popView.findViewById(R.id.lin_pop_sale);
        switch (tvTitle.getText().toString()) {
            case "业务统计":
                linBusiness.setBackground(getResources().getDrawable(R.color.blue_normal10));
                tvBusiness.setTextColor(getResources().getColor(R.color.button_end));
                break;
            case "销售统计":
                linSale.setBackground(getResources().getDrawable(R.color.blue_normal10));
                tvSale.setTextColor(getResources().getColor(R.color.button_end));
                break;
        }
        linBusiness.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopWindow.dismiss();
                ivFormsDevelop.setImageResource(R.mipmap.ebei_customer_develop_top);
                linOperation.setVisibility(View.VISIBLE);
                FormsFragment.this.linSale.setVisibility(View.GONE);
                // The business item sets board visibility here and again in setState(1); the sales
                // item leaves that to setState(2).
                setState(1);
            }
        });
        linSale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopWindow.dismiss();
                ivFormsDevelop.setImageResource(R.mipmap.ebei_customer_develop_top);
                setState(2);
            }
        });
    }

    /**
     * Picker data, rebuilt on each time popup. monthlist holds all twelve months, and monthlist2
     * to monthlist5 hold the months of each quarter. Every list starts with 全部 (all). The quarter
     * wheel's listener later replaces monthlist with the active quarter's months.
     */
    List<TimeBean.TimeBean2.TimeBean3> monthlist, monthlist2, monthlist3, monthlist4, monthlist5;
    List<TimeBean.TimeBean2> quarterlist;
    List<TimeBean> yearlist;

    /**
     * Builds fresh year, quarter and month lists and shows the period picker at the bottom of the
     * screen. Every year entry shares the same quarterlist object, so each year offers the same
     * quarters and months.
     */
    private void setAddressSelectorPopup(View view) {
        yearlist = new ArrayList<>();
        quarterlist = new ArrayList<>();
        monthlist = new ArrayList<>();
        monthlist2 = new ArrayList<>();
        monthlist3 = new ArrayList<>();
        monthlist4 = new ArrayList<>();
        monthlist5 = new ArrayList<>();

        monthlist.add(new TimeBean.TimeBean2.TimeBean3("全部"));
        monthlist.add(new TimeBean.TimeBean2.TimeBean3("1月"));
        monthlist.add(new TimeBean.TimeBean2.TimeBean3("2月"));
        monthlist.add(new TimeBean.TimeBean2.TimeBean3("3月"));
        monthlist.add(new TimeBean.TimeBean2.TimeBean3("4月"));
        monthlist.add(new TimeBean.TimeBean2.TimeBean3("5月"));
        monthlist.add(new TimeBean.TimeBean2.TimeBean3("6月"));
        monthlist.add(new TimeBean.TimeBean2.TimeBean3("7月"));
        monthlist.add(new TimeBean.TimeBean2.TimeBean3("8月"));
        monthlist.add(new TimeBean.TimeBean2.TimeBean3("9月"));
        monthlist.add(new TimeBean.TimeBean2.TimeBean3("10月"));
        monthlist.add(new TimeBean.TimeBean2.TimeBean3("11月"));
        monthlist.add(new TimeBean.TimeBean2.TimeBean3("12月"));

        monthlist2.add(new TimeBean.TimeBean2.TimeBean3("全部"));
        monthlist2.add(new TimeBean.TimeBean2.TimeBean3("1月"));
        monthlist2.add(new TimeBean.TimeBean2.TimeBean3("2月"));
        monthlist2.add(new TimeBean.TimeBean2.TimeBean3("3月"));

        monthlist3.add(new TimeBean.TimeBean2.TimeBean3("全部"));
        monthlist3.add(new TimeBean.TimeBean2.TimeBean3("4月"));
        monthlist3.add(new TimeBean.TimeBean2.TimeBean3("5月"));
        monthlist3.add(new TimeBean.TimeBean2.TimeBean3("6月"));

        monthlist4.add(new TimeBean.TimeBean2.TimeBean3("全部"));
        monthlist4.add(new TimeBean.TimeBean2.TimeBean3("7月"));
        monthlist4.add(new TimeBean.TimeBean2.TimeBean3("8月"));
        monthlist4.add(new TimeBean.TimeBean2.TimeBean3("9月"));

        monthlist5.add(new TimeBean.TimeBean2.TimeBean3("全部"));
        monthlist5.add(new TimeBean.TimeBean2.TimeBean3("10月"));
        monthlist5.add(new TimeBean.TimeBean2.TimeBean3("11月"));
        monthlist5.add(new TimeBean.TimeBean2.TimeBean3("12月"));

        quarterlist.add(new TimeBean.TimeBean2("全部", monthlist));
        quarterlist.add(new TimeBean.TimeBean2("第一季度", monthlist2));
        quarterlist.add(new TimeBean.TimeBean2("第二季度", monthlist3));
        quarterlist.add(new TimeBean.TimeBean2("第三季度", monthlist4));
        quarterlist.add(new TimeBean.TimeBean2("第四季度", monthlist5));

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(System.currentTimeMillis()));
        int currentYear = calendar.get(Calendar.YEAR);

        // Years run from 2022 to the current year inclusive. A current year of 2022 gives one
        // entry, and each later year adds one. A clock set before 2022 leaves yearlist empty, and
        // the else branch shows a toast instead.
        for (int i = 0; i <= (currentYear - 2022); i++) {
            yearlist.add(new TimeBean((2022 + i) + "", quarterlist));
        }
        if (yearlist != null && yearlist.size() > 0 && quarterlist != null && quarterlist.size() > 0 && monthlist != null && monthlist.size() > 0) {
            DisplayMetrics dm = getResources().getDisplayMetrics();//获取屏幕高度
            int screenHeight = dm.heightPixels;
            // The popup height is 32% of the screen height; 2000 pixels gives 640.
            float height = screenHeight * 0.32f;

            CommonPopWindow.newBuilder()
                    .setView(R.layout.pop_picker_selector_time)//设置弹出窗口
                    .setBackgroundDrawable(new BitmapDrawable())
                    .setSize(WindowManager.LayoutParams.MATCH_PARENT, Math.round(height))
                    .setViewOnClickListener((popupWindow, layoutView, layoutResId) -> getChildView(popupWindow, layoutView, layoutResId))
                    .setBackgroundDarkEnable(true)
                    .setBackgroundAlpha(0.6f)
                    .setBackgroundDrawable(new ColorDrawable(999999))
                    .build(getActivity())
                    .showAsBottom(view);

        } else {
            PromptUtils.showToast("数据加载中,请重试", 1000);
        }
    }

    PickerYearScrollView pickerYearScrollView;
    PickerQuarterScrollView pickerQuarterScrollView;
    PickerMonthScrollView pickerMonthScrollView;

    /**
     * Builds the year/quarter/month picker inside the popup from setAddressSelectorPopup. The year
     * wheel starts at the stored year, or the first year when it is not listed, and year is set to
     * match; the quarter and month wheels start at index 0. Otherwise year, quarter and month
     * change only when a wheel is scrolled to a new item. Confirming without scrolling therefore
     * uses whatever those fields already hold.
     */
    @Override
    public void getChildView(PopupWindow mPopupWindow, View view, int mLayoutResId) {
        // Only the period picker's layout is handled; any other layout id is ignored.
        if (mLayoutResId == R.layout.pop_picker_selector_time) {
            TextView img_commit = (TextView) view.findViewById(R.id.img_commit);
            TextView img_cancel = (TextView) view.findViewById(R.id.img_cancel);
            pickerYearScrollView = (PickerYearScrollView) view.findViewById(R.id.year);
            pickerQuarterScrollView = (PickerQuarterScrollView) view.findViewById(R.id.quarter);
            pickerMonthScrollView = (PickerMonthScrollView) view.findViewById(R.id.month);
            pickerYearScrollView.setData(yearlist);
            int yearIndex = pickerYearScrollView.indexOf(year);
            pickerYearScrollView.setSelected(yearIndex);
            year = yearlist.get(yearIndex).getYearTitle();
            pickerQuarterScrollView.setData(quarterlist);
            pickerQuarterScrollView.setSelected(0);
            pickerMonthScrollView.setData(monthlist);
            pickerMonthScrollView.setSelected(0);
            pickerYearScrollView.setOnSelectListener(new PickerYearScrollView.onSelectListener() {
                @Override
                public void onSelect(TimeBean pickers, int mCurrentSelected) {
                    System.out.println(yearlist.get(mCurrentSelected).getYearTitle());
                    year = yearlist.get(mCurrentSelected).getYearTitle();
                }
            });
            pickerQuarterScrollView.setOnSelectListener(new PickerQuarterScrollView.onSelectListener() {
                @Override
                public void onSelect(TimeBean.TimeBean2 pickers, int mCurrentSelected) {
                    System.out.println(quarterlist.get(mCurrentSelected).getQuarterTitle());
                    // A new list replaces monthlist rather than clearing it. The month listener
                    // and the month wheel then both read the same current list, so their indexes
                    // agree.
                    monthlist = new ArrayList<>();
                    switch (quarterlist.get(mCurrentSelected).getQuarterTitle()) {
                        case "全部":
                            monthlist.add(new TimeBean.TimeBean2.TimeBean3("全部"));
                            monthlist.add(new TimeBean.TimeBean2.TimeBean3("1月"));
                            monthlist.add(new TimeBean.TimeBean2.TimeBean3("2月"));
                            monthlist.add(new TimeBean.TimeBean2.TimeBean3("3月"));
                            monthlist.add(new TimeBean.TimeBean2.TimeBean3("4月"));
                            monthlist.add(new TimeBean.TimeBean2.TimeBean3("5月"));
                            monthlist.add(new TimeBean.TimeBean2.TimeBean3("6月"));
                            monthlist.add(new TimeBean.TimeBean2.TimeBean3("7月"));
                            monthlist.add(new TimeBean.TimeBean2.TimeBean3("8月"));
                            monthlist.add(new TimeBean.TimeBean2.TimeBean3("9月"));
                            monthlist.add(new TimeBean.TimeBean2.TimeBean3("10月"));
                            monthlist.add(new TimeBean.TimeBean2.TimeBean3("11月"));
                            monthlist.add(new TimeBean.TimeBean2.TimeBean3("12月"));
                            break;
                        case "第一季度":
                            monthlist.add(new TimeBean.TimeBean2.TimeBean3("全部"));
                            monthlist.add(new TimeBean.TimeBean2.TimeBean3("1月"));
                            monthlist.add(new TimeBean.TimeBean2.TimeBean3("2月"));
                            monthlist.add(new TimeBean.TimeBean2.TimeBean3("3月"));
                            break;
                        case "第二季度":
                            monthlist.add(new TimeBean.TimeBean2.TimeBean3("全部"));
                            monthlist.add(new TimeBean.TimeBean2.TimeBean3("4月"));
                            monthlist.add(new TimeBean.TimeBean2.TimeBean3("5月"));
                            monthlist.add(new TimeBean.TimeBean2.TimeBean3("6月"));
                            break;
                        case "第三季度":
                            monthlist.add(new TimeBean.TimeBean2.TimeBean3("全部"));
                            monthlist.add(new TimeBean.TimeBean2.TimeBean3("7月"));
                            monthlist.add(new TimeBean.TimeBean2.TimeBean3("8月"));
                            monthlist.add(new TimeBean.TimeBean2.TimeBean3("9月"));
                            break;
                        case "第四季度":
                            monthlist.add(new TimeBean.TimeBean2.TimeBean3("全部"));
                            monthlist.add(new TimeBean.TimeBean2.TimeBean3("10月"));
                            monthlist.add(new TimeBean.TimeBean2.TimeBean3("11月"));
                            monthlist.add(new TimeBean.TimeBean2.TimeBean3("12月"));
                            break;
                    }
                    // The wheels are nulled when the popup closes, so this block runs only while
                    // they are bound. Choosing a quarter resets month to 全部 and records the
                    // quarter's title.
                    if (pickerMonthScrollView != null) {
                        pickerMonthScrollView.setData(monthlist);
                        pickerMonthScrollView.setSelected(0);
                        month = monthlist.get(0).getMonthTitle();
                        quarter = quarterlist.get(mCurrentSelected).getQuarterTitle();
                    }
                }
            });
            pickerMonthScrollView.setOnSelectListener(new PickerMonthScrollView.onSelectListener() {
                @Override
                public void onSelect(TimeBean.TimeBean2.TimeBean3 pickers, int mCurrentSelected) {
                    System.out.println(monthlist.get(mCurrentSelected).getMonthTitle());
                    // Reads from the current monthlist, which follows the last chosen quarter, so
                    // the index matches the wheel's items.
                    month = monthlist.get(mCurrentSelected).getMonthTitle();
                }
            });
            img_commit.setOnClickListener(new View.OnClickListener() { //确定按钮

                @Override
                public void onClick(View v) {
                    mPopupWindow.dismiss();
                    // Nulling the wheels makes the quarter listener's guard skip them once the
                    // popup is gone.
                    pickerYearScrollView = null;
                    pickerQuarterScrollView = null;
                    pickerMonthScrollView = null;
                    System.out.println(year + quarter + month);
                    ivTime.setImageResource(R.mipmap.ebei_board_time_n);
                    tvTime.setTextColor(getResources().getColor(R.color.ebei666));
                    ivTimeRight.setImageResource(R.mipmap.ebei_customer_develop);
                    // Maps the quarter title to its number; 全部, or a quarter wheel that was never
                    // scrolled, gives an empty statisticQuarter.
                    switch (quarter) {
                        case "第一季度":
                            statisticQuarter = "1";
                            break;
                        case "第二季度":
                            statisticQuarter = "2";
                            break;
                        case "第三季度":
                            statisticQuarter = "3";
                            break;
                        case "第四季度":
                            statisticQuarter = "4";
                            break;
                        default:
                            statisticQuarter = "";
                            break;
                    }
                    // A month pick sends that month number and keeps the quarter number; the label
                    // drops the quarter. 第二季度 with 5月 sends quarter 2 and month 5, and the label
                    // ends in 年5月. 第三季度 with 全部 sends quarter 3 with no month, and the label ends
                    // in 年第三季度. Both left at 全部 label the whole year as 全年.
                    if (month.contains("月")) {
                        statisticMonth = month.replace("月", "");
                        quarter = "";
                    } else {
                        statisticMonth = "";
                        if (TextUtils.isEmpty(statisticQuarter)) {
                            quarter = "";
                            month = "全年";
                        } else
                            month = "";
                    }
                    statisticYear = year;
                    // requestSaleBoard reads the statistic fields just set, so the request always
                    // carries this confirmed period.
                    requestSaleBoard();
                    tvTime.setText(year + "年" + quarter + month);
                    // Clears the working quarter and month so the next popup starts without an old
                    // pick; year stays, and seeds the next popup's year wheel.
                    quarter = "";
                    month = "";
                }
            });
            img_cancel.setOnClickListener(new View.OnClickListener() { // 取消按钮

                @Override
                public void onClick(View v) {
                    mPopupWindow.dismiss();
                    pickerYearScrollView = null;
                    pickerQuarterScrollView = null;
                    pickerMonthScrollView = null;
                    // Cancel drops the working quarter and month but leaves statisticYear,
                    // statisticQuarter and statisticMonth, so the sales board keeps its period.
                    // year keeps any wheel change made before cancelling.
                    quarter = "";
                    month = "";
                    ivTime.setImageResource(R.mipmap.ebei_board_time_n);
                    tvTime.setTextColor(getResources().getColor(R.color.ebei666));
                    ivTimeRight.setImageResource(R.mipmap.ebei_customer_develop);
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the guarded registration in initView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles the organization screen's reply for request code 1 when it returns result code
        // 1. The department and user values all come from the extras and are written to shared
        // preferences. The label prefers the department name, then the user name, and the sales
        // board reloads with the new scope.
        if (requestCode == 1 && resultCode == 1) {
            deptName = data.getStringExtra("deptName");
            deptId = data.getStringExtra("deptId");
            userId = data.getStringExtra("userId");
            userName = data.getStringExtra("userName");
            StorageUtils.getSharedPreferences().edit().putString("boardDeptName ", deptName).commit();
            StorageUtils.getSharedPreferences().edit().putString("boardDeptId ", deptId).commit();
            StorageUtils.getSharedPreferences().edit().putString("boardUserName ", userName).commit();
            StorageUtils.getSharedPreferences().edit().putString("boardUserId ", userId).commit();
            if (!TextUtils.isEmpty(deptName))
                tvDepart.setText(deptName);
            else if (!TextUtils.isEmpty(userName))
                tvDepart.setText(userName);
            requestSaleBoard();
        }
    }

    /**
     * Shows a step name in full in a dialog. Names of four characters or fewer return without one.
     */
    public void showDetaildialog(String content) {
        if (content.length() <= 4)
            return;
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(content);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog dialog = builder.show();
        dialog.show();
    }
}
