/*
 * Tests reach the apply screen from the no-barcode tab's footer and wait for its own category
 * request before using it. The first fills the picture through a staged gallery pick and upload,
 * types a name, drags the category wheel and checks the applyAddGoods post. The second checks that
 * the picture, the name and the category are required in that order, and that a successful apply
 * clears the form so the next item starts empty. wheels gathers the picker's wheels in layout
 * order.
 */
package com.prinorio.cooperate.main.activity.postbaby;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.bigkoo.pickerview.lib.WheelView;

import com.prinorio.cooperate.R;
import com.prinorio.cooperate.main.activity.marketmanager.GoodsTestBase;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Applying for a new goods item from the no-barcode tab's footer. */
public class ApplyGoodsTest extends GoodsTestBase {

    @Test
    public void applyForNewGoods() throws Exception {
        server.answer("GET v/menu/getBarCodeNullMenu", MENUS);
        server.answer("GET v/store/getBarCodeNullGoods", list());
        Activity goods = openGoods(goods(101, "橙汁", "8", 1, 20));
        waitShown(goods, "橙汁");
        tap(goods, "待上架");
        waitShown(goods, "新增商品");
        tap(goods, "新增商品");
        Activity apply = started(goods, ApplyGoodsActivity.class);
        // The tab already asked for this menu with type 1, so only a type "2" request marks the
        // apply screen's own load; waitQuiet then lets its answer be handled.
        waitFor(() -> server.last("v/menu/getBarCodeNullMenu") != null && "2".equals(server.last("v/menu/getBarCodeNullMenu").arg("type")));
        waitQuiet();

        // The picture: picked, cropped and uploaded.
        galleryHolds();
        // The upload answer must be in place before the tap that picks and uploads the image.
        server.answer("POST v/util/fileUpload", uploaded("http://img.example/g1.jpg"));
        apply.findViewById(R.id.iv_goods_img).performClick();
        waitUploaded(1);
        StubServer.Recorded upload = server.last("v/util/fileUpload");
        // The staged 900x600 PNG is sent in jpeg format with a positive byte size.
        assertEquals("jpeg", upload.arg("imageFormat"));
        assertTrue(Integer.parseInt(upload.arg("byteSize")) > 0);

        type(apply, R.id.et_add_goods_name, "手工酸奶");
        // The category picker shows the names of both levels.
        apply.findViewById(R.id.tv_goods_category_label).performClick();
        idle();
        Dialog picker = dialog();
        // The wheels draw each entry's text (toString), which must be the category names.
        List<WheelView> wheels = wheels(picker.getWindow().getDecorView(), new ArrayList<>());
        // String.valueOf calls toString, which the wheel uses to draw each entry, so these checks
        // match what the user sees.
        assertEquals("饮料", String.valueOf(wheels.get(0).getAdapter().getItem(0)));
        assertEquals("零食", String.valueOf(wheels.get(0).getAdapter().getItem(1)));
        assertEquals("果汁", String.valueOf(wheels.get(1).getAdapter().getItem(0)));
        assertEquals("茶饮", String.valueOf(wheels.get(1).getAdapter().getItem(1)));
        // A finger drags the first wheel (five entries high) up by a little more than one entry.
        WheelView first = wheels.get(0);
        // One entry's height is a fifth of the wheel. The finger goes down at 3 steps and makes
        // six moves of 0.2 step each, lifting at 1.8 steps, a drag of 1.2 entries. This moves the
        // first wheel from the first entry to the second, so the choice becomes the second
        // first-level category and its first child, shown as "零食 -> 饼干".
        float step = first.getHeight() / 5f;
        long t = SystemClock.uptimeMillis();
        first.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 3 * step, 0));
        for (int i = 1; i <= 6; i++)
            first.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, 10, 3 * step - 0.2f * step * i, 0));
        first.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, 1.8f * step, 0));
        tap(picker.getWindow().getDecorView(), "确定");
        assertTrue(visibleText(apply), visibleText(apply).contains("零食 -> 饼干"));

        apply.findViewById(R.id.btn_add_goods).performClick();
        waitFor(() -> server.last("v/store/applyAddGoods") != null);
        StubServer.Recorded post = server.last("v/store/applyAddGoods");
        assertEquals("手工酸奶", post.arg("sgiName"));
        assertEquals("http://img.example/g1.jpg", post.arg("picUrl"));
        // 21 is the sgmsid of that first child under the second first-level entry in MENUS.
        assertEquals("21", post.arg("sgmsid"));
        waitFor(() -> "申请新增商品成功，审核完成后将可上架销售".equals(toast()));
    }

    /**
     * Searches depth-first, a view before its children, so the first wheel found is the
     * first-level one; adds to into and returns it.
     */
    private static List<WheelView> wheels(View v, List<WheelView> into) {
        if (v instanceof WheelView) into.add((WheelView) v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) wheels(((ViewGroup) v).getChildAt(i), into);
        return into;
    }

    /** Checks in order picture, name, category; after a success the form starts empty again. */
    @Test
    public void applyFormChecksAndStartsAfresh() throws Exception {
        server.answer("GET v/menu/getBarCodeNullMenu", MENUS);
        server.answer("GET v/store/getBarCodeNullGoods", list());
        Activity goods = openGoods(goods(101, "橙汁", "8", 1, 20));
        waitShown(goods, "橙汁");
        tap(goods, "待上架");
        waitShown(goods, "新增商品");
        tap(goods, "新增商品");
        Activity apply = started(goods, ApplyGoodsActivity.class);
        waitFor(() -> server.last("v/menu/getBarCodeNullMenu") != null && "2".equals(server.last("v/menu/getBarCodeNullMenu").arg("type")));
        waitQuiet();

        // On an empty form the missing picture is reported first.
        apply.findViewById(R.id.btn_add_goods).performClick();
        assertEquals("请添加商品图片", toast());
        galleryHolds();
        server.answer("POST v/util/fileUpload", uploaded("http://img.example/g2.jpg"));
        apply.findViewById(R.id.iv_goods_img).performClick();
        waitUploaded(1);
        apply.findViewById(R.id.btn_add_goods).performClick();
        assertEquals("请输入商品名称", toast());
        type(apply, R.id.et_add_goods_name, "手工酸奶");
        apply.findViewById(R.id.btn_add_goods).performClick();
        assertEquals("请选择商品分类", toast());

        apply.findViewById(R.id.tv_goods_category_label).performClick();
        // Confirming without a drag keeps the first entries, so the label briefly reads "饮料 ->
        // 果汁".
        tap(dialog().getWindow().getDecorView(), "确定");
        apply.findViewById(R.id.btn_add_goods).performClick();
        waitFor(() -> server.last("v/store/applyAddGoods") != null);
        waitFor(() -> "申请新增商品成功，审核完成后将可上架销售".equals(toast()));
        assertFalse(visibleText(apply).contains("饮料 -> 果汁"));

        // The next item needs its own picture and category.
        int sent = server.requests().size();
        type(apply, R.id.et_add_goods_name, "豆浆");
        apply.findViewById(R.id.btn_add_goods).performClick();
        // The success cleared the picture, so a name alone fails on the picture check.
        assertEquals("请添加商品图片", toast());
        assertEquals(sent, server.requests().size());
    }
}
