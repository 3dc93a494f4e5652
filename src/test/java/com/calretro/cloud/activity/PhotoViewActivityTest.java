/*
 * Opens the image viewer with three image URLs from the test server and a starting position. It
 * checks that the pager holds all three, starts at the given index and can move to the last.
 */
package com.calretro.cloud.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.calretro.cloud.AppTest;
import com.calretro.cloud.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class PhotoViewActivityTest extends AppTest {

    @Test
    public void pagesThroughTheImagesFromTheGivenOne() {
        ArrayList<String> images = new ArrayList<>(Arrays.asList(
                server.fileUrl("b/one.png"), server.fileUrl("b/two.png"), server.fileUrl("b/three.png")));
        // imagelist carries the URLs, and position is the zero-based index shown first, so 1 opens
        // on the second image.
        Intent intent = new Intent(app, PhotoViewActivity.class).putExtra("imagelist", images).putExtra("position", 1);
        PhotoViewActivity a = Robolectric.buildActivity(PhotoViewActivity.class, intent).setup().get();
        ViewPager pager = a.findViewById(R.id.vp_photo);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        pager.setCurrentItem(2);
        assertEquals(2, pager.getCurrentItem());
    }
}
