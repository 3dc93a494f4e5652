/*
 * Full-screen pager over a list of image addresses passed in the "imagelist" extra, opening at the
 * "position" extra. PicsAdapter creates one ImageView per address up front, starts loading each
 * through GlideUtils, and hands those same views to the ViewPager as pages. MyPageChangeListener
 * records the current page. When a drag ends on the first or last page without a settling phase,
 * as when the user pulls past an end, it jumps to the other end.
 */
package com.calretro.cloud.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.calretro.cloud.BaseActivity;
import com.calretro.cloud.R;
import com.calretro.cloud.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class PhotoViewActivity extends BaseActivity {

    @BindView(R.id.vp_photo)
    ViewPager vpPhoto;
    Unbinder unbinder;
    PicsAdapter picsAdapter;

    /**
     * Starting page from the "position" extra (default 0), updated on every page selection.
     */
    private int curIndex = 0;
    private ArrayList<String> imgResIds = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBar(R.layout.layout_top_main);
        setContent(R.layout.activity_photo_view);
        unbinder = ButterKnife.bind(this);
        setTitle("图片查看");

        // A missing extra leaves imgResIds null; setViewPager then sets no adapter and the pager
        // stays empty.
        imgResIds = (ArrayList<String>) getIntent().getSerializableExtra("imagelist");
        curIndex = getIntent().getIntExtra("position", 0);

        setViewPager();
    }

    private void initImageView() {
    }

    private void setViewPager() {
        if (imgResIds != null) {
            picsAdapter = new PicsAdapter();
            picsAdapter.setData(imgResIds);
            vpPhoto.setAdapter(picsAdapter);
            // Called after setAdapter, because the pager has no pages to select before that;
            // ViewPager clamps an index past the end to the last page.
            vpPhoto.setCurrentItem(curIndex);
            vpPhoto.setOnPageChangeListener(new MyPageChangeListener());
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    class PicsAdapter extends PagerAdapter {
        /**
         * Holds every page view for the adapter's lifetime; pages are reused rather than
         * recreated, so instantiateItem and destroyItem only add them to and remove them from the
         * pager.
         */
        private List<ImageView> views = new ArrayList<>();

        @Override
        public int getCount() {
            if (views == null) {
                return 0;
            }
            return views.size();
        }

        /**
         * Appends to views: each call adds one page per address and starts its image load
         * immediately, not when the page is first shown.
         */
        public void setData(List<String> imgResIds) {
            for (int i = 0; i < imgResIds.size(); i++) {
                ImageView view = new ImageView(PhotoViewActivity.this);
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                GlideUtils.loadDefault3(view,imgResIds.get(i));
                views.add(view);
            }
        }

        /**
         * Returns null for an index at or past the page count.
         */
        public Object getItem(int position) {
            if (position < getCount()) {
                return views.get(position);
            }
            return null;
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
            if (position < views.size()) {
                ((ViewPager) container).removeView(views.get(position));
            }
        }

        /**
         * indexOf gives the page index for a known view and -1 otherwise; ViewPager reads -1 as
         * POSITION_UNCHANGED.
         */
        @Override
        public int getItemPosition(Object object) {
            return views.indexOf(object);
        }

        @Override
        public Object instantiateItem(View container, int position) {
            // Returns the view itself as the page key, which isViewFromObject then matches by
            // identity.
            if (position < views.size()) {
                ImageView view = views.get(position);
                ((ViewPager) container).addView(view);
                return views.get(position);
            }
            return null;
        }

        @Override
        public boolean isViewFromObject(View container, Object object) {
            return container == object;
        }
    }

    class MyPageChangeListener implements ViewPager.OnPageChangeListener {

        /**
         * True from the start of a settle until the next drag. An idle state reached while it is
         * false means the gesture ended without a settle, such as a pull past the first or last
         * page.
         */
        boolean settling = false;

        @Override
        public void onPageSelected(int position) {
            curIndex = position;
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageScrollStateChanged(int status) {
            switch (status) {
                case ViewPager.SCROLL_STATE_IDLE: // idle: 首尾循环跳转
                    // With 4 images, pulling past page 3 (the last) ends idle with no settle and
                    // jumps to page 0; pulling past page 0 jumps to page 3. With a single image,
                    // index 0 is also the last, so it stays on 0.
                    if (vpPhoto.getCurrentItem() == vpPhoto.getAdapter()
                            .getCount() - 1
                            && !settling) {
                        // setCurrentItem animates and so passes through SETTLING, which sets
                        // settling and keeps the next idle from jumping back.
                        vpPhoto.setCurrentItem(0);
                    } else if (vpPhoto.getCurrentItem() == 0
                            && !settling) {
                        vpPhoto.setCurrentItem(vpPhoto.getAdapter().getCount() - 1);
                    }
                    break;
                case ViewPager.SCROLL_STATE_SETTLING: // settling
                    settling = true;
                    break;
                case ViewPager.SCROLL_STATE_DRAGGING: // dragging
                    settling = false;
                    break;
                default:
                    break;
            }
        }
    }
}
