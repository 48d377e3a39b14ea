/*
 * A test opens search from the goods manager's toolbar button, submits a query through the
 * keyboard's search action and checks the request and the result row. It then uses the row's
 * restock button, confirms the dialog and waits for the row to offer resuming sale.
 */
package com.prinorio.cooperate.main.activity.marketmanager;

import android.app.Activity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.prinorio.cooperate.R;
import com.prinorio.cooperate.main.activity.Search.SearchAct;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Searching my goods from the goods manager's toolbar. */
public class SearchGoodsTest extends GoodsTestBase {

    @Test
    public void searchMyGoods() {
        Activity a = openGoods(goods(101, "橙汁", "8", 1, 20));
        waitShown(a, "橙汁");
        a.findViewById(R.id.iv_btn_4).performClick();
        Activity search = started(a, SearchAct.class);
        // The answer is registered after the search screen opened and before the editor action
        // that sends the request.
        server.answer("GET v/search/searchGoods", list(goods(201, "冰红茶", "3", 1, 8)));
        EditText edit = search.findViewById(R.id.search_edit);
        edit.setText("红茶");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitShown(search, "冰红茶");
        assertEquals("红茶", server.last("v/search/searchGoods").arg("searchContent"));
        // The search sends no sgiid.
        assertNull(server.last("v/search/searchGoods").arg("sgiid"));
        assertTrue(visibleText(search), visibleText(search).contains("冰红茶\n冰红茶描述\n规格：500ml\n¥ 3.0\n月售: 12\n"));

        // The rows act as in the manager: set to restocking from the results.
        tap(search, "设置为补货中");
        tap(dialog().getWindow().getDecorView(), "确定");
        waitFor(() -> server.last("v/store/setMctGoodsStatus") != null);
        // The status change is for the search result's id, 201, not for the manager's row 101.
        assertEquals("201", server.last("v/store/setMctGoodsStatus").arg("sgiid"));
        waitShown(search, "恢复销售");
    }
}
