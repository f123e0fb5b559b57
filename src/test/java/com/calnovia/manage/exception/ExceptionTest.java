/*
 * Exercises the face-capture screens against replies set up by each test. The exception menu opens
 * the capture list, a row opens its detail, a keyword search restarts the query at page 1, and
 * paging stops asking once a page comes back empty. Each test sets its replies before the screen
 * that loads them opens. Recorded requests are cleared where a later assertion must see only the
 * next request, and the tests wait for rows or text because loading finishes after the screen
 * starts. The other-face test checks that a row leads to the open record named by its openLogId.
 */
package com.calnovia.manage.exception;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovia.manage._comm.activity.MainHomeActivity;
import com.calnovia.manage._comm.view.MyRecycleView;
import com.calnovia.manage.device.activity.OpenDoorRecordDetailActivity;
import com.calnovia.manage.exception.activity.ExceptionFaceOtherActivity;
import com.calnovia.manage.exception.activity.FaceRecordActivity;
import com.calnovia.manage.exception.activity.FaceRecordDetailActivity;
import com.calnovia.manage.housewarning.HwTest;
import com.nnccom.manage.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Face-capture records and their detail, other face-image exceptions. */
public class ExceptionTest extends HwTest {

    private static final String CAPTURE = "{\"id\":\"r1\",\"name\":\"周九\",\"mobile\":\"13600000000\",\"doorName\":\"南门\","
            + "\"villageName\":\"示例小区\",\"addTime\":\"2024-05-01 07:30:00\",\"type\":\"10\"}";

    @Test
    public void exceptionMenuListsFaceCapturesAndOpensOne() {
        reply("/aboapi/bdoor/getFaceRecord", "{\"list\":[" + CAPTURE + "]}");
        MainHomeActivity home = home();
        openMenu(home, "异常管理");
        FaceRecordActivity records = next(home, FaceRecordActivity.class);
        await(() -> rows(records, R.id.recycleView) == 1);

        // The detail reply is the same record with one face path added, which is what makes the
        // count read （1）.
        reply("/aboapi/bdoor/getFaceRecordInfo", "{\"record\":" + CAPTURE.replace("\"type\":\"10\"", "\"type\":\"10\",\"facePath\":\"f.jpg\"") + "}");
        tap(row(records, R.id.recycleView, 0));
        FaceRecordDetailActivity detail = next(records, FaceRecordDetailActivity.class);
        assertTrue(request("/aboapi/bdoor/getFaceRecordInfo").contains("id=r1"));
        await(() -> "南门".equals(text(detail, R.id.tv_door_name)));
        assertEquals("抓拍人脸图片（1）", text(detail, R.id.tv_face_count));
    }

    @Test
    public void faceCapturesAreSearchedByKeyword() {
        signIn("a");
        FaceRecordActivity records = start(FaceRecordActivity.class, new Intent().putExtra("userId", "u3"));
        assertTrue(request("/aboapi/bdoor/getFaceRecord").contains("userId=u3"));
        // Cleared so that the request checked below is the search, not the first load that carried
        // the userId.
        server.requests().clear();
        EditText search = records.findViewById(R.id.tv_title);
        search.setText("周九");
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        String line = request("/aboapi/bdoor/getFaceRecord");
        assertTrue(line, line.contains("kw=周九") && line.contains("pageNo=1"));
    }

    @Test
    public void faceCapturesPageUntilAnEmptyPage() {
        reply("/aboapi/bdoor/getFaceRecord", "{\"list\":[" + CAPTURE + "]}");
        signIn("a");
        FaceRecordActivity records = start(FaceRecordActivity.class, new Intent());
        await(() -> rows(records, R.id.recycleView) == 1);

        server.requests().clear();
        // Page 2 gets the same one-row reply as page 1, so the list grows from 1 row to 2.
        scrollToEnd(records);
        assertTrue(request("/aboapi/bdoor/getFaceRecord").contains("pageNo=2"));
        await(() -> rows(records, R.id.recycleView) == 2);

        // An empty page 3 must leave the two rows as they are and show the no-more-data toast.
        reply("/aboapi/bdoor/getFaceRecord", "{\"list\":[]}");
        server.requests().clear();
        scrollToEnd(records);
        assertTrue(request("/aboapi/bdoor/getFaceRecord").contains("pageNo=3"));
        await(() -> "没有更多数据了".equals(lastToast()));
        assertEquals(2, rows(records, R.id.recycleView));

        // After the empty page the list must not ask again: a further scroll sends no
        // getFaceRecord request.
        server.requests().clear();
        scrollToEnd(records);
        assertTrue(server.requests().stream().noneMatch(l -> l.contains("/aboapi/bdoor/getFaceRecord")));
    }

    /** The list reaches its last row and comes to rest, as after a fling. */
    private static void scrollToEnd(FaceRecordActivity records) {
        MyRecycleView list = records.findViewById(R.id.recycleView);
        // Row 0 is looked up first so that the list is laid out and has a row before it is told it
        // came to rest.
        row(records, R.id.recycleView, 0);
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void otherFaceExceptionsOpenTheirOpenRecord() {
        reply("/aboapi/abnormal/otherFace", "{\"list\":[{\"name\":\"吴十\",\"mobile\":\"13500000000\",\"addTime\":\"2024-05-01\",\"openLogId\":\"o9\"}]}");
        signIn("a");
        ExceptionFaceOtherActivity others = start(ExceptionFaceOtherActivity.class, new Intent().putExtra("type", "2"));
        // The type extra 2 given in the intent must reach the server as faceType=2.
        assertTrue(request("/aboapi/abnormal/otherFace").contains("faceType=2"));
        await(() -> rows(others, R.id.recycleView) == 1);
        tap(row(others, R.id.recycleView, 0));
        assertEquals("o9", started(others, OpenDoorRecordDetailActivity.class).getStringExtra("id"));
    }
}
