/*
 * Hosts three workflow list pages in a ViewPager, with a row of three tab headers, a keyword box
 * and a right-side filter drawer of six type buttons. Changes to the tab, the keyword or the
 * filter all end in addData. It posts a sticky WorkflowPageBo through EventBus, carrying the
 * current pageType, organisation id, keyword and process type, and the activity holds no list data
 * itself. Tab changes go through refresh, which sets pageType and then clears the keyword.
 * Clearing the keyword fires the text watcher, which posts the event, so pageType must be set
 * before the text is cleared.
 */
package com.calretro.cloud.activity.approve;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calretro.cloud.BaseActivity;
import com.calretro.cloud.R;
import com.calretro.cloud.fragment.WorkflowDisposeFragment;
import com.calretro.cloud.fragment.WorkflowDisposeFragmentThree;
import com.calretro.cloud.fragment.WorkflowDisposeFragmentTwo;
import com.calretro.cloud.key.ARouteKey;
import com.calretro.cloud.model.workflow.WorkflowPageBo;
import com.calretro.cloud.utils.SharedUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Registered under this ARouter path so other screens can open it by route, optionally passing an
 * int extra "pageNo" to choose the starting tab.
 */
@Route(path = ARouteKey.BUSUNESS_AUDIT)
public class WorkflowDisposeListActivity extends BaseActivity{
    @BindView(R.id.lin_back)
    LinearLayout linBack;
    @BindView(R.id.ev_dispose)
    TextView evDispose;
    @BindView(R.id.lin_screen)
    LinearLayout linScreen;
    @BindView(R.id.tv_dispose1)
    TextView tvDispose1;
    @BindView(R.id.lin_dispose1)
    RelativeLayout linDispose1;
    @BindView(R.id.tv_dispose2)
    TextView tvDispose2;
    @BindView(R.id.lin_dispose2)
    RelativeLayout linDispose2;
    @BindView(R.id.tv_dispose3)
    TextView tvDispose3;
    @BindView(R.id.lin_dispose3)
    RelativeLayout linDispose3;
    @BindView(R.id.iv_dispose1)
    ImageView ivDispose1;
    @BindView(R.id.iv_dispose2)
    ImageView ivDispose2;
    @BindView(R.id.iv_dispose3)
    ImageView ivDispose3;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.lin_right)
    LinearLayout linRight;
    @BindView(R.id.drawer)
    DrawerLayout drawer;
    @BindView(R.id.right_const)
    ConstraintLayout rightConst;
    @BindView(R.id.rb_type1)
    RadioButton rbType1;
    @BindView(R.id.rb_type2)
    RadioButton rbType2;
    @BindView(R.id.rb_type3)
    RadioButton rbType3;
    @BindView(R.id.rb_type4)
    RadioButton rbType4;
    @BindView(R.id.rb_type5)
    RadioButton rbType5;
    @BindView(R.id.rb_type6)
    RadioButton rbType6;

    /**
     * Returned by ButterKnife.bind in onCreate and released in onDestroy.
     */
    Unbinder unbinder;
    /**
     * Filter code chosen in the drawer. It starts empty and becomes null on reset or on the first
     * type button, and it rides along with whatever event addData posts next.
     */
    String processType = "";
    /**
     * Trimmed keyword from the search box, updated on every text change; it is null until the
     * first change.
     */
    String approveName;
    /**
     * Page code sent with each event: refresh sets 1 for the first tab, 3 for the second and 2 for
     * the third. The default of 1 matches the first page.
     */
    int pageType = 1;
    /**
     * Starting tab from the intent, expected to be 1 to 3.
     */
    int pageNo = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be in place before ButterKnife.bind, because the binding looks the views
        // up in the window.
        setContent(R.layout.activity_workflow_dispose);
        unbinder = ButterKnife.bind(this);
        // initView installs the pager adapter, so the setCurrentItem calls below have pages to
        // move to.
        initView();

        pageNo = getIntent().getIntExtra("pageNo", 1);
        // Maps 1, 2 and 3 to page indexes 0, 1 and 2; any other value leaves the pager on its
        // first page.
        switch (pageNo) {
            case 1:
                viewpager.setCurrentItem(0);
                break;
            case 2:
                viewpager.setCurrentItem(1);
                break;
            case 3:
                viewpager.setCurrentItem(2);
                break;
        }

        // With three pages, a limit of 2 keeps every fragment alive from any position, so
        // switching tabs does not recreate them.
        viewpager.setOffscreenPageLimit(2);
    }

    private void initView() {
        // Clear icon for the keyword box. Its bounds are set by hand because setCompoundDrawables
        // uses the drawable's own bounds, here 32 by 32 pixels, and the touch test below reads
        // bounds.right.
        DeawableDelete = getResources().getDrawable(R.mipmap.ebei_search_delete,null);
        DeawableDelete.setBounds(0,0,32,32);
        evDispose.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //获取EditText的DrawableRight,假如没有设置我们就不处理
                Drawable drawable = evDispose.getCompoundDrawables()[2];
                // The icon is attached only while the box holds text, so touches on an empty box
                // are ignored here.
                if (drawable == null) {
                    return false;
                }
                //获取事件
                if (event.getAction()!=MotionEvent.ACTION_UP){
                    return false;
                }
                //判断点击位置是否处于右则
                if(event.getX()>evDispose.getWidth()-evDispose.getPaddingRight()-drawable.getBounds().right) {
                    //获取到清空按钮之后呢我们可以干啥?当然是清空我们输入的内容啦
                    evDispose.setText("");
                }
                // Always false, so the box still handles the touch itself. The hit test above
                // counts any x past width minus right padding minus icon width: a width of 600 and
                // padding of 20 give a hit for x > 548.
                return false;
            }
        });
        //文本变化时切换清空图标并按关键字发送筛选条件
        evDispose.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Stored trimmed, while the icon check below uses the raw text, so a box holding
                // only spaces shows the icon but sends an empty keyword.
                approveName = s.toString().trim();
                if (TextUtils.isEmpty(s.toString())){
                    evDispose.setCompoundDrawables(null,null,null,null);
                }else {
                    evDispose.setCompoundDrawables(null,null, DeawableDelete,null);
                }
                // Runs on every edit, including setText from the clear icon and from refresh, so
                // each keystroke posts a new sticky event.
                addData(pageType,approveName,processType);
            }
        });
        //contraintlayout的自定义宽度
        int screenWidth = this.getWindowManager().getDefaultDisplay().getWidth();
        // Makes the drawer panel as wide as the screen in pixels; the height is left as it was.
        ViewGroup.LayoutParams layoutParams;
        layoutParams = rightConst.getLayoutParams();
        layoutParams.width = screenWidth;
        layoutParams.height = layoutParams.height;
        rightConst.setLayoutParams(layoutParams);

        // List order fixes the tab order: indexes 0, 1 and 2 match headers 1, 2 and 3 and the
        // cases in onPageSelected, onClick and refresh.
        WorkflowDisposeFragment fragment1 = new WorkflowDisposeFragment();
        WorkflowDisposeFragmentTwo fragment2 = new WorkflowDisposeFragmentTwo();
        WorkflowDisposeFragmentThree fragment3 = new WorkflowDisposeFragmentThree();
        List<Fragment> fragmentContainter = new ArrayList<>();
        fragmentContainter.add(fragment1);
        fragmentContainter.add(fragment2);
        fragmentContainter.add(fragment3);
//加载
        viewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragmentContainter.size();
            }

            @Override
            public Fragment getItem(int i) {
                // Returns the same instances each time; FragmentPagerAdapter asks for an item only
                // when that fragment is not already in the fragment manager.
                return fragmentContainter.get(i);
            }
        });
//滑动事件监听
        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }
            @Override
            public void onPageSelected(int i) {
                // Runs for swipes and for setCurrentItem calls. Each case resets all headers,
                // highlights the selected one and calls refresh, which updates pageType and
                // triggers the post.
                switch (i) {
                    case 0:
                        inivToprb();
                        tvDispose1.setTypeface(null, Typeface.BOLD);
                        tvDispose1.setTextSize(18);
                        ivDispose1.setVisibility(View.VISIBLE);
                        refresh(0);
                        break;
                    case 1:
                        inivToprb();
                        tvDispose2.setTypeface(null, Typeface.BOLD);
                        tvDispose2.setTextSize(18);
                        ivDispose2.setVisibility(View.VISIBLE);
                        refresh(1);
                        break;
                    case 2:
                        inivToprb();
                        tvDispose3.setTypeface(null, Typeface.BOLD);
                        tvDispose3.setTextSize(18);
                        ivDispose3.setVisibility(View.VISIBLE);
                        refresh(2);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });


    }

    /**
     * One handler for all bound clicks. The type buttons only record processType and radio state;
     * nothing is posted until reset or commit.
     */
    @OnClick({R.id.lin_back, R.id.tv_reset, R.id.tv_commit, R.id.rb_type1, R.id.rb_type2, R.id.rb_type3, R.id.rb_type4, R.id.rb_type5, R.id.rb_type6,R.id.lin_dispose1,R.id.lin_dispose2,R.id.lin_dispose3,R.id.lin_screen,R.id.lin_right})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lin_back://返回
                finish();
                break;
            case R.id.rb_type1:
                rbType2.setChecked(true);
                rbType1.setChecked(true);
                // Buttons 1 to 4 form one group and buttons 5 and 6 the other. Each type case
                // clears the opposite group through setDefRb, so one button stays checked across
                // both groups and processType holds that single choice.
                setDefRb(1);
                processType=null;
                break;
            case R.id.rb_type2:
                rbType1.setChecked(true);
                rbType2.setChecked(true);
                setDefRb(1);
                processType="32";
                break;
            case R.id.rb_type3:
                rbType1.setChecked(true);
                rbType3.setChecked(true);
                setDefRb(1);
                processType="34";
                break;
            case R.id.rb_type4:
                rbType1.setChecked(true);
                rbType4.setChecked(true);
                setDefRb(1);
                processType="36";
                break;
            case R.id.rb_type5:
                rbType6.setChecked(true);
                rbType5.setChecked(true);
                setDefRb(2);
                processType="37";
                break;
            case R.id.rb_type6:
                rbType5.setChecked(true);
                rbType6.setChecked(true);
                setDefRb(2);
                processType="49";
                break;
            // Clears both groups, re-checks the first button, drops processType and posts at once
            // with the current keyword and page.
            case R.id.tv_reset:
                setDefRb(1);
                setDefRb(2);
                rbType2.setChecked(true);
                rbType1.setChecked(true);
                processType=null;
                drawer.closeDrawer(Gravity.RIGHT);
                addData(pageType,approveName,processType);
                break;
            // Posts whatever the type buttons and the keyword hold now.
            case R.id.tv_commit:
                drawer.closeDrawer(Gravity.RIGHT);
                addData(pageType,approveName,processType);
                break;
            // Tapping a header styles it and calls refresh directly. When the item actually
            // changes, onPageSelected also runs the same steps.
            case R.id.lin_dispose1:
                inivToprb();
                viewpager.setCurrentItem(0);
                tvDispose1.setTypeface(null, Typeface.BOLD);
                tvDispose1.setTextSize(18);
                ivDispose1.setVisibility(View.VISIBLE);
                refresh(0);
                break;
            case R.id.lin_dispose2:
                inivToprb();
                viewpager.setCurrentItem(1);
                tvDispose2.setTypeface(null, Typeface.BOLD);
                tvDispose2.setTextSize(18);
                ivDispose2.setVisibility(View.VISIBLE);
                refresh(1);
                break;
            case R.id.lin_dispose3:
                inivToprb();
                viewpager.setCurrentItem(2);
                tvDispose3.setTypeface(null, Typeface.BOLD);
                tvDispose3.setTextSize(18);
                ivDispose3.setVisibility(View.VISIBLE);
                refresh(2);
                break;
            // Opens the filter panel from the right edge; initView set its width to the screen
            // width.
            case R.id.lin_screen:
                drawer.openDrawer(Gravity.RIGHT);
                break;
        }
    }

    /**
     * Maps page index to pageType and enables the keyword box only on the first two pages. An
     * index outside 0 to 2 keeps the previous pageType but still clears the text, which posts.
     */
    void refresh(int index) {
        tvDispose1.invalidate();
        tvDispose2.invalidate();
        tvDispose3.invalidate();
        switch (index) {
            case 0:
                evDispose.setEnabled(true);
                pageType = 1;
                break;
            case 1:
                evDispose.setEnabled(true);
                pageType = 3;
                break;
            case 2:
                evDispose.setEnabled(false);
                pageType = 2;
                break;
        }
        // Changing page clears the keyword, and this runs the text watcher, which posts the
        // filter to the new page.
        evDispose.setText("");
    }

    /**
     * Clear icon created in initView, then attached or removed by afterTextChanged.
     */
    Drawable DeawableDelete;
    /**
     * 数据通信
     */
    private void addData(int pageType,String approveName,String processType) {
       // The org id is read on each call, so every event carries the value current at posting
       // time.
       String orgId = SharedUtils.getOrgId();
        // postSticky keeps this latest event in EventBus, so a subscriber that registers later
        // still receives the current filter.
        EventBus.getDefault().postSticky(new WorkflowPageBo(pageType, orgId, approveName,processType));
    }

    /**
     * Puts every header back to 16sp normal text with its indicator hidden; callers then enlarge
     * and bold the chosen one to 18sp.
     */
    void inivToprb() {
        tvDispose1.setTextSize(16);
        tvDispose1.setTypeface(null, Typeface.NORMAL);
        ivDispose1.setVisibility(View.INVISIBLE);
        tvDispose2.setTextSize(16);
        tvDispose2.setTypeface(null, Typeface.NORMAL);
        ivDispose2.setVisibility(View.INVISIBLE);
        tvDispose3.setTextSize(16);
        tvDispose3.setTypeface(null, Typeface.NORMAL);
        ivDispose3.setVisibility(View.INVISIBLE);
    }


    /**
     * Index 1 unchecks buttons 5 and 6; any other index unchecks buttons 1 to 4.
     */
    void setDefRb(int index) {
        if (index == 1) {
            rbType5.setChecked(false);
            rbType6.setChecked(false);
        } else {
            rbType1.setChecked(false);
            rbType2.setChecked(false);
            rbType3.setChecked(false);
            rbType4.setChecked(false);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy before bind ran; unbind clears the view fields and click
        // listeners.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
