package com.prinorio.cooperate.main.tab.todayfinancial;

import android.app.Activity;
import org.junit.Test;
import java.util.Map;

public class ZDebugTest extends FinanceTest {
    void dump() {
        for (Map.Entry<Thread, StackTraceElement[]> e : Thread.getAllStackTraces().entrySet()) {
            System.err.println("THREAD " + e.getKey().getName() + " " + e.getKey().getState());
            for (StackTraceElement s : e.getValue()) System.err.println("   " + s);
        }
        for (server.StubServer.Recorded r : server.requests()) System.err.println("REQ " + r.method + " " + r.path + " " + r.query);
    }

    @Test
    public void a() {
        server.answer("GET v/order/queryFinancialListPage", days("2026-12-17", "2026-12-16", "2026-11-30"));
        Activity main = loginFromStart();
        TodayFinancialFragment tab = openFinanceTab(main);
        System.err.println("BEFORE refreshing=" + tab.mBinding.refreshLayout.isRefreshing() + " h=" + tab.mBinding.refreshLayout.getHeight() + " canUp=" + tab.mBinding.listview.canScrollVertically(-1) + " enabled=" + tab.mBinding.refreshLayout.isEnabled());
        drag(tab.mBinding.refreshLayout, 50, 450);
        System.err.println("AFTER refreshing=" + tab.mBinding.refreshLayout.isRefreshing());
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        System.err.println("AFTER2 refreshing=" + tab.mBinding.refreshLayout.isRefreshing());
        try { waitFor(() -> server.requests().stream().filter(r -> r.path.equals("v/order/queryFinancialListPage")).count() == 2); }
        catch (AssertionError e) { System.err.println("A FAILED"); }
    }

    @Test
    public void b() {
        try { loginFromStart(); } catch (AssertionError e) { System.err.println("B FAILED"); dump(); }
    }
}
