/*
 * Shows a seller's orders in five swipeable status tabs, each an OrderFragment in a ViewPager,
 * plus a slide-down filter panel for source type, urgency and a date range. Switching tabs,
 * applying the filter and returning from the keyword search all end in addData. addData bundles
 * the shared filter fields with the organisation id into an OrderPageBo and posts it as a sticky
 * EventBus event. Those fields persist across tab switches, so a filter set on one tab also
 * applies when another tab is chosen. Only refresh changes the status list; the other paths resend
 * whatever status the last tab choice left.
 */
package com.calretro.cloud.activity.order;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.calretro.cloud.BaseActivity;
import com.calretro.cloud.R;
import com.calretro.cloud.api.Config;
import com.calretro.cloud.fragment.OrderFragment;
import com.calretro.cloud.key.ARouteKey;
import com.calretro.cloud.model.order.OrderPageBo;
import com.calretro.cloud.utils.ActivityUtils;
import com.calretro.cloud.utils.DateUtils;
import com.calretro.cloud.utils.SharedUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Route(path = ARouteKey.BUSUNESS_SELLORDER)
public class OrderListActivity extends BaseActivity {
    private ViewPager viewpager;
    @BindView(R.id.rb_form1)
    RadioButton rbForm1;
    @BindView(R.id.rb_form2)
    RadioButton rbForm2;
    @BindView(R.id.rb_form3)
    RadioButton rbForm3;
    @BindView(R.id.rb_form4)
    RadioButton rbForm4;
    @BindView(R.id.rb_urgent1)
    RadioButton rbUrgent1;
    @BindView(R.id.rb_urgent2)
    RadioButton rbUrgent2;
    @BindView(R.id.rb_urgent3)
    RadioButton rbUrgent3;
    @BindView(R.id.lin_filtrate)
    LinearLayout linFiltrate;
    @BindView(R.id.lin_bottom)
    LinearLayout linBottom;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_order1)
    TextView tvOrder1;
    @BindView(R.id.tv_order2)
    TextView tvOrder2;
    @BindView(R.id.tv_order3)
    TextView tvOrder3;
    @BindView(R.id.tv_order4)
    TextView tvOrder4;
    @BindView(R.id.tv_order5)
    TextView tvOrder5;
    @BindView(R.id.iv_order1)
    ImageView ivOrder1;
    @BindView(R.id.iv_order2)
    ImageView ivOrder2;
    @BindView(R.id.iv_order3)
    ImageView ivOrder3;
    @BindView(R.id.iv_order4)
    ImageView ivOrder4;
    @BindView(R.id.iv_order5)
    ImageView ivOrder5;
    @BindView(R.id.ev_order)
    TextView evOrder;
    @BindView(R.id.iv_shaixuan)
    ImageView ivShaixuan;
    Unbinder unbinder;
    /**
     * Page number sent with each query; refresh puts it back to 1 on every tab change, and nothing
     * else in this class changes it.
     */
    int current=1;
    int pageSize=20;
    /**
     * Empty means no source filter; rb_form2 to rb_form4 set "1", "2" or "3".
     */
    String sourceType="";
    /**
     * Three states: null means any urgency, true only urgent, false only non-urgent, matching
     * rb_urgent1 to rb_urgent3.
     */
    Boolean urgent=null;
    /**
     * Holds the exact text DateUtils.getTimes wrote into tvStartTime, or empty when no date is
     * chosen or after a reset.
     */
    String startTime="";
    String endTime="";
    /**
     * Set only from the search result in onActivityResult and never cleared here, so a keyword
     * stays in later tab and filter queries.
     */
    String keywords="";
    /**
     * Status codes for the current tab, written by refresh; null until a tab is chosen, and null
     * again for the first tab.
     */
    List<Integer> status;

    /**
     * Date pickers for the start and end of the range; both are built in initView, so onClick must
     * not run before onCreate has finished.
     */
    TimePickerView pvTime;
    TimePickerView pvTime2;
    /**
     * Tracks whether the filter panel is open so lin_screen can toggle it and the other paths can
     * close it consistently.
     */
    boolean isFiltrate=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_erp_order_list);
        // The views must be bound before initView, which sets listeners and styles on them.
        unbinder = ButterKnife.bind(this);
        viewpager=(ViewPager) findViewById(R.id.viewpager);
        initView();
    }

    /**
     * Builds the five tab pages, ties swipes to the tab header styling and status query, and
     * prepares the two date pickers.
     */
    private void initView() {
        final OrderFragment orderFragment1=new OrderFragment();
        final OrderFragment orderFragment2=new OrderFragment();
        final OrderFragment orderFragment3=new OrderFragment();
        final OrderFragment orderFragment4=new OrderFragment();
        final OrderFragment orderFragment5=new OrderFragment();


        // Page order here fixes the tab order: index 0 to 4 map to lin_order1 to lin_order5 and to
        // the cases in onPageSelected.
        List<OrderFragment> fragmentContainter=new ArrayList<>();
        fragmentContainter.add(orderFragment1);
        fragmentContainter.add(orderFragment2);
        fragmentContainter.add(orderFragment3);
        fragmentContainter.add(orderFragment4);
        fragmentContainter.add(orderFragment5);

        // FragmentPagerAdapter keeps fragments it has created and reuses them, so each tab shows
        // the same OrderFragment instance for the life of this adapter.
        FragmentPagerAdapter fragmentPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragmentContainter.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragmentContainter.get(position);
            }
        };
        viewpager.setAdapter(fragmentPagerAdapter);
        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Each case clears all five headers, highlights the chosen one at size 18, then
                // reloads the orders for that tab.
                switch (position) {
                    case 0:
                        inivToprb();
                        tvOrder1.setTypeface(null, Typeface.BOLD);
                        tvOrder1.setTextSize(18);
                        ivOrder1.setVisibility(View.VISIBLE);
                        refresh(0);
                        break;
                    case 1:
                        inivToprb();
                        tvOrder2.setTypeface(null, Typeface.BOLD);
                        tvOrder2.setTextSize(18);
                        ivOrder2.setVisibility(View.VISIBLE);
                        refresh(1);
                        break;
                    case 2:
                        inivToprb();
                        tvOrder3.setTypeface(null, Typeface.BOLD);
                        tvOrder3.setTextSize(18);
                        ivOrder3.setVisibility(View.VISIBLE);
                        refresh(2);
                        break;
                    case 3:
                        inivToprb();
                        tvOrder4.setTypeface(null, Typeface.BOLD);
                        tvOrder4.setTextSize(18);
                        ivOrder4.setVisibility(View.VISIBLE);
                        refresh(3);
                        break;
                    case 4:
                        inivToprb();
                        tvOrder5.setTypeface(null, Typeface.BOLD);
                        tvOrder5.setTextSize(18);
                        ivOrder5.setVisibility(View.VISIBLE);
                        // The fifth tab (index 4) passes 5 rather than 4, because refresh keys its
                        // two-status case on 5, giving statuses 5 and 7.
                        refresh(5);
                        break;
                }
            }


            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The picker opens on today's date and limits choices to the range built below.
        Calendar calendar = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so (2021,0,1) is 1 January 2021 and (2099,11,31) below
        // is 31 December 2099.
        startDate.set(2021,0,1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2099,11,31);

        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tvStartTime.setText(DateUtils.getTimes(date));
                // The field takes its value from the label text, so the query sends the same
                // string the user sees.
                startTime= tvStartTime.getText().toString();
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年","月","日","时","分","秒")
                .isCenterLabel(true)
                .setDividerColor(Color.DKGRAY)
                .setContentTextSize(18)
                .setDate(calendar)
                .setRangDate(startDate,endDate)
                .setDecorView(null)
                .build();
        // Same setup as pvTime, but the result goes to tvEndTime and endTime.
        pvTime2 = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tvEndTime.setText(DateUtils.getTimes(date));
                endTime= tvEndTime.getText().toString();
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年","月","日","时","分","秒")
                .isCenterLabel(true)
                .setDividerColor(Color.DKGRAY)
                .setContentTextSize(18)
                .setDate(calendar)
                .setRangDate(startDate,endDate)
                .setDecorView(null)
                .build();
    }

    /**
     * ButterKnife sends all listed views to this one handler; a view id added here needs a
     * matching case below, or its clicks do nothing.
     */
    @OnClick({R.id.iv_new_order,R.id.rb_form1,R.id.rb_form2,R.id.rb_form3,R.id.rb_form4,R.id.rb_urgent1,R.id.rb_urgent2,R.id.rb_urgent3,R.id.tv_reset,R.id.tv_commit,R.id.lin_bottom,R.id.lin_filtrate,R.id.lin_screen,R.id.lin_order1,R.id.lin_order2,R.id.lin_order3,R.id.lin_order4,R.id.lin_order5,R.id.lin_back,R.id.ev_order,R.id.tv_start_time,R.id.tv_end_time})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lin_order1:
                inivToprb();
                // When the page really changes, setCurrentItem calls onPageSelected, which styles
                // this header and runs refresh before the lines below; those lines then set size
                // 16 and call refresh again.
                viewpager.setCurrentItem(0);
                tvOrder1.setTypeface(null, Typeface.BOLD);
                tvOrder1.setTextSize(16);
                ivOrder1.setVisibility(View.VISIBLE);
                refresh(0);
                break;
            case R.id.lin_order2:
                inivToprb();
                viewpager.setCurrentItem(1);
                tvOrder2.setTypeface(null, Typeface.BOLD);
                tvOrder2.setTextSize(16);
                ivOrder2.setVisibility(View.VISIBLE);
                refresh(1);
                break;
            case R.id.lin_order3:
                inivToprb();
                viewpager.setCurrentItem(2);
                tvOrder3.setTypeface(null, Typeface.BOLD);
                tvOrder3.setTextSize(16);
                ivOrder3.setVisibility(View.VISIBLE);
                refresh(2);
                break;
            case R.id.lin_order4:
                inivToprb();
                viewpager.setCurrentItem(3);
                tvOrder4.setTypeface(null, Typeface.BOLD);
                tvOrder4.setTextSize(16);
                ivOrder4.setVisibility(View.VISIBLE);
                refresh(3);
                break;
            case R.id.lin_order5:
                inivToprb();
                viewpager.setCurrentItem(4);
                tvOrder5.setTypeface(null, Typeface.BOLD);
                tvOrder5.setTextSize(16);
                ivOrder5.setVisibility(View.VISIBLE);
                // As in onPageSelected, the fifth tab passes 5 so refresh selects statuses 5 and
                // 7.
                refresh(5);
                break;
            // The source and urgency radio buttons only record a choice; nothing is queried until
            // tv_commit.
            case R.id.rb_form1:
                sourceType="";
                break;
            case R.id.rb_form2:
                sourceType="1";
                break;
            case R.id.rb_form3:
                sourceType="2";
                break;
            case R.id.rb_form4:
                sourceType="3";
                break;
            case R.id.rb_urgent1:
                urgent=null;
                break;
            case R.id.rb_urgent2:
                urgent=true;
                break;
            case R.id.rb_urgent3:
                urgent=false;
                break;
            // Resets both the radio buttons and the backing fields, but sends no query; the
            // cleared filter applies on the next commit or tab change.
            case R.id.tv_reset:
                rbForm1.setChecked(true);
                rbUrgent1.setChecked(true);
                tvStartTime.setText("");
                tvEndTime.setText("");
                sourceType="";
                urgent=null;
                startTime="";
                endTime="";
                break;
            case R.id.tv_commit:
                // Reuses the last status and page number, so the filter applies to whichever tab
                // is showing.
                addData(status, current, pageSize, sourceType, urgent, startTime, endTime, keywords);
                linFiltrate.setVisibility(View.GONE);
                linBottom.setVisibility(View.GONE);
                // Closing the panel also puts the filter icon back to its grey state and clears
                // isFiltrate, so the next lin_screen tap opens it again.
                ivShaixuan.setImageResource(R.mipmap.ebei_gray_shaixuan);
                isFiltrate=false;
                break;
            case R.id.lin_back:
                finish();
                break;
            case R.id.ev_order:
                ActivityUtils.showActivity(this, OrderSerachActivity.class);
                break;
            // Toggles the panel: the blue icon and visible panel mean open, the grey icon and
            // hidden panel mean closed.
            case R.id.lin_screen:
                if(isFiltrate){
                    ivShaixuan.setImageResource(R.mipmap.ebei_gray_shaixuan);
                    isFiltrate=false;
                    linFiltrate.setVisibility(View.GONE);
                    linBottom.setVisibility(View.GONE);
                }else {
                    ivShaixuan.setImageResource(R.mipmap.ebei_blue_shaixuan);
                    isFiltrate=true;
                    linFiltrate.setVisibility(View.VISIBLE);
                    linBottom.setVisibility(View.VISIBLE);
                }
                break;
            // Tapping lin_bottom closes the panel without applying the pending filter choices.
            case R.id.lin_bottom:
                linFiltrate.setVisibility(View.GONE);
                linBottom.setVisibility(View.GONE);
                ivShaixuan.setImageResource(R.mipmap.ebei_gray_shaixuan);
                isFiltrate=false;
                break;
            case R.id.tv_start_time:
                // The picked value is written by the picker's OnTimeSelectListener, not here.
                pvTime.show(tvStartTime);
                break;
            case R.id.tv_end_time:
                pvTime2.show(tvEndTime);
                break;
            case R.id.iv_new_order:
                Bundle bundle=new Bundle();
                // Passes "type" as the String "1" through putSerializable; NewOrderActivity reads
                // it under that key.
                bundle.putSerializable("type","1");
                ActivityUtils.showActivity(this, NewOrderActivity.class,bundle);
                break;
        }
    }

    /**
     * Builds the query from the arguments plus the stored organisation id and the fixed Config
     * categories, and publishes it rather than loading data itself.
     */
    private void addData(List<Integer> status, int current, int pageSize,String sourceType,Boolean urgent,String startTime,String endTime,String keywords) {
        String orgId = SharedUtils.getOrgId();
        // postSticky keeps this as the latest OrderPageBo in EventBus, so a subscriber that
        // registers later still receives the most recent query.
        EventBus.getDefault().postSticky(OrderPageBo.getInstance(Config.MENUCATEGORY, Config.SYSTEMCATEGORY, Config.CHANNELREQUESETTYPE,orgId,status,current,pageSize,sourceType,urgent,startTime,endTime,keywords));

    }

    /**
     * Returns all five tab headers to size 16, normal weight and hidden indicator; callers run
     * this first, then highlight one header.
     */
    void inivToprb() {
        tvOrder1.setTextSize(16);
        tvOrder1.setTypeface(null, Typeface.NORMAL);
        ivOrder1.setVisibility(View.INVISIBLE);
        tvOrder2.setTextSize(16);
        tvOrder2.setTypeface(null, Typeface.NORMAL);
        ivOrder2.setVisibility(View.INVISIBLE);
        tvOrder3.setTextSize(16);
        tvOrder3.setTypeface(null, Typeface.NORMAL);
        ivOrder3.setVisibility(View.INVISIBLE);
        tvOrder4.setTextSize(16);
        tvOrder4.setTypeface(null, Typeface.NORMAL);
        ivOrder4.setVisibility(View.INVISIBLE);
        tvOrder5.setTextSize(16);
        tvOrder5.setTypeface(null, Typeface.NORMAL);
        ivOrder5.setVisibility(View.INVISIBLE);
    }

    /**
     * Starts a new query for tab position pos: page 1, that tab's status codes, and the current
     * filter fields.
     */
    void refresh(int pos) {
        tvOrder1.invalidate();
        tvOrder2.invalidate();
        tvOrder3.invalidate();
        tvOrder4.invalidate();
        tvOrder5.invalidate();
        current=1;
         // A new list each time, so the status list sent in an earlier event is not changed
         // afterwards.
         status=new ArrayList<>();
        switch (pos){
            case 0:
                // The first tab sends null status, so the query is not limited by status.
                status=null;
                break;
            case 1:
                status.add(1);
                break;
            case 2:
                status.add(2);
                break;
            // Position 3 covers two codes, e.g. the query carries status [3, 4].
            case 3:
                status.add(3);
                status.add(4);
                break;
            // There is no case 4, so only a call with 5 fills this list; any other position
            // outside 0 to 3 would send an empty list.
            case 5:
                status.add(5);
                status.add(7);
                break;
        }
        // Passes the current field values, so the new query keeps the source, urgency, dates and
        // keyword already set.
        addData(status, current, pageSize, sourceType, urgent, startTime, endTime, keywords);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A result with no Intent, such as backing out of the started screen, leaves the keyword
        // and list unchanged.
        if (data == null) {
            return;
        }
        // Request code 1 carries the search text under "value"; it is shown in evOrder and stored
        // so later tab and filter queries keep it.
        if (requestCode == 1) {
            String value = data.getStringExtra("value");
            evOrder.setText(value);
            keywords=value;
            // Keeps the current status and page, so the keyword narrows the tab that is showing.
            addData(status, current, pageSize, sourceType, urgent, startTime, endTime, value);
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        //解绑
        if (unbinder != null) {
            unbinder.unbind();
        }

    }

}
