/*
 * Opens the preview from a person's face grid and checks that the tapped image's position carries
 * over: the index label and the pager start on the second of two images, and paging back to the
 * first updates the label.
 */
package com.calnovia.manage._comm.shared;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.calnovia.manage._comm.activity.ImagePreviewActivity;
import com.calnovia.manage._comm.view.photoview.PhotoView;
import com.calnovia.manage.user.activity.UserFaceActivity;
import com.nnccom.manage.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The image preview, opened from an image grid (the faces of a person, as its detail opens it). */
public class ImagePreviewTest extends SharedTest {

    @Test
    public void tappedImageOpensAtItsPageAndPagingCounts() {
        // Two faces, so the grid should hold exactly two tiles.
        reply("/aboapi/puser/getFaceList", "{\"list\":[{\"imageUrl\":\"/sdcard/face1.jpg\"},{\"imageUrl\":\"/sdcard/face2.jpg\"}]}");
        signIn("a");
        UserFaceActivity faces = start(UserFaceActivity.class, new Intent().putExtra("userId", "u9"));
        assertTrue(request("/aboapi/puser/getFaceList").contains("userId=u9"));
        ViewGroup grid = faces.findViewById(R.id.layout_image);
        await(() -> grid.getChildCount() == 2);

        // Tile 1 opens the preview at page 1, labelled "2 / 2" because the label counts from one.
        tap(grid.getChildAt(1));
        ImagePreviewActivity preview = next(faces, ImagePreviewActivity.class);
        TextView index = preview.findViewById(R.id.tv_index);
        ViewPager pager = preview.findViewById(R.id.pager);
        assertEquals("2 / 2", index.getText().toString());
        assertEquals(1, pager.getCurrentItem());
        // Laid out so the pager has created its page views before child 0 is checked.
        layout(preview);
        assertTrue(pager.getChildAt(0) instanceof PhotoView);

        // Setting the page in code must still trigger the page-change update of the label.
        pager.setCurrentItem(0);
        assertEquals("1 / 2", index.getText().toString());
    }
}
