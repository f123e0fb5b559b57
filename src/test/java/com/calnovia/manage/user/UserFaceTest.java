/*
 * Tests the face photo screen of a watched person, reached from the deployment detail's head image
 * or started directly. The screen loads getFaceList for the userId. With no faces it shows an add
 * tile and a save button; with a face it shows that face and hides save. Saving a cropped photo
 * sends addFace and closes the screen. Deleting sends delFace and brings back the add tile.
 */
package com.calnovia.manage.user;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.calnovia.manage.AppTest;
import com.calnovia.manage._comm.entity.bean.DeploymentPersonnelBean;
import com.calnovia.manage.housewarning.activity.DeploymentPersonnelDetailActivity;
import com.calnovia.manage.user.activity.UserFaceActivity;
import com.google.gson.Gson;
import com.nnccom.manage.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static com.calnovia.manage.user.UserScreens.photo;
import static com.calnovia.manage.user.UserScreens.pickAndCrop;
import static com.calnovia.manage.user.UserScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A watched person's face photos. */
public class UserFaceTest extends AppTest {

    @Test
    public void theWatchedPersonsHeadOpensTheFacesAndANewFaceIsSaved() {
        signIn("a");
        reply("/aboapi/puser/getFaceList", "{\"list\":[]}");
        // The detail gets the person as the commBean extra, and its userId p7 is what the face
        // screen queries.
        DeploymentPersonnelBean person = new Gson().fromJson("{\"userId\":\"p7\",\"userType\":\"1\",\"name\":\"Eve\",\"mobile\":\"13800000007\",\"identity\":\"" + AddUserTest.ID + "\",\"building\":\"1栋\",\"type\":\"1\",\"pushApp\":\"1\",\"pushMsg\":\"0\"}",
                DeploymentPersonnelBean.class);
        DeploymentPersonnelDetailActivity detail = start(DeploymentPersonnelDetailActivity.class,
                new Intent().putExtra("commBean", person));
        click(detail, R.id.iv_head);
        UserFaceActivity faces = next(detail, UserFaceActivity.class);
        assertTrue(request("/aboapi/puser/getFaceList").contains("userId=p7"));
        // An empty face list leaves one child in layout_image, the add tile, and save is shown.
        await(() -> ((ViewGroup) faces.findViewById(R.id.layout_image)).getChildCount() == 1);
        assertEquals(View.VISIBLE, faces.findViewById(R.id.btn_save).getVisibility());

        click(faces, R.id.btn_save);
        // Saving before a photo is chosen is refused with this toast.
        assertEquals("请上传一张人脸图片", lastToast());
        // The add tile has no id, so the View overload is used; the screen crops the picked photo
        // before it accepts it.
        pickAndCrop(faces, ((ViewGroup) faces.findViewById(R.id.layout_image)).getChildAt(0), photo());
        click(faces, R.id.btn_save);
        String line = request("/aboapi/puser/addFace");
        // addFace is multipart, with one part named image holding the cropped photo.
        assertTrue(line, line.contains("userId=p7") && line.contains("parts=[image]"));
        await(faces::isFinishing);
        assertEquals("人脸添加成功", lastToast());
    }

    @Test
    public void deletingTheFaceBringsBackTheAddTile() {
        signIn("a");
        reply("/aboapi/puser/getFaceList", "{\"list\":[{\"id\":\"f1\",\"imageUrl\":\"http://127.0.0.1/f1.jpg\"}]}");
        UserFaceActivity faces = start(UserFaceActivity.class, new Intent().putExtra("userId", "p7"));
        request("/aboapi/puser/getFaceList");
        // One existing face hides save entirely (GONE, not just invisible), and that is used as
        // the sign that the list has loaded.
        await(() -> faces.findViewById(R.id.btn_save).getVisibility() == View.GONE);
        click(faces, R.id.btn_delete);
        // The confirm dialog's right button sends delFace.
        tap(ShadowDialog.getLatestDialog(), R.id.tv_right_btn);
        assertTrue(request("/aboapi/puser/delFace").contains("userId=p7"));
        // Once the deletion is answered the add tile returns, and with it the save button.
        await(() -> faces.findViewById(R.id.btn_save).getVisibility() == View.VISIBLE);
        assertEquals("人脸删除成功", lastToast());
    }
}
