package com.prinorio.cooperate.databinding;

import android.app.Application;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.prinorio.cooperate.R;
import com.prinorio.cooperate.entry.stock.CheckStock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

/** The committed mapper and binding classes against the layouts the app ships. */
@RunWith(RobolectricTestRunner.class)
public class BindingTest {

    private LayoutInflater inflater() {
        Application app = RuntimeEnvironment.getApplication();
        app.setTheme(R.style.AppTheme);
        return LayoutInflater.from(app);
    }

    @Test
    public void everyMapperLayoutInflatesWithEveryFieldSet() throws Exception {
        Constructor<?> c = Class.forName("android.databinding.DataBinderMapperImpl").getDeclaredConstructor();
        c.setAccessible(true);
        Object mapper = c.newInstance();
        Method layoutId = mapper.getClass().getMethod("getLayoutId", String.class);
        layoutId.setAccessible(true);
        int named = 0;
        StringBuilder faults = new StringBuilder();
        for (Field layout : R.layout.class.getFields()) {
            if ((int) layoutId.invoke(mapper, "layout/" + layout.getName() + "_0") == 0) continue;
            named++;
            try {
                ViewDataBinding binding = DataBindingUtil.inflate(inflater(), layout.getInt(null), null, false);
                for (Field f : binding.getClass().getDeclaredFields()) {
                    if (Modifier.isStatic(f.getModifiers()) || !(View.class.isAssignableFrom(f.getType())
                            || ViewDataBinding.class.isAssignableFrom(f.getType()))) continue;
                    f.setAccessible(true);
                    if (f.get(binding) == null) faults.append(layout.getName()).append('.').append(f.getName()).append(" unset\n");
                }
                assertSame(binding, DataBindingUtil.getBinding(binding.getRoot()));
            } catch (RuntimeException e) {
                faults.append(layout.getName()).append(": ").append(e).append('\n');
            }
        }
        assertEquals(120, named);
        assertEquals("", faults.toString());
    }

    @Test
    public void aViewWithAnotherTagIsRefused() {
        View wrong = new FrameLayout(RuntimeEnvironment.getApplication());
        wrong.setTag("layout/toolbar_search_0");
        try {
            ToolbarAddBinding.bind(wrong);
            fail("bound a toolbar_search view as toolbar_add");
        } catch (RuntimeException expected) {
            assertNotNull(expected.getMessage());
        }
    }

    @Test
    public void boundVariablesShowAfterAChange() {
        ItemStockCheckReportBinding binding = DataBindingUtil.inflate(inflater(), R.layout.item_stock_check_report, null, false);
        CheckStock stock = new CheckStock();
        stock.sgiName = "苹果";
        binding.setStock(stock);
        binding.executePendingBindings();
        assertEquals("苹果", binding.title.getText().toString());

        stock.sgiName = "香蕉";
        binding.setStock(stock);
        binding.executePendingBindings();
        assertEquals("香蕉", binding.title.getText().toString());
    }
}
