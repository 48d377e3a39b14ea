package com.prinorio.cooperate.customview;

import android.widget.EditText;

import com.prinorio.cooperate.AppTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/** MyWatcher: the money input limits of the price and amount fields. */
public class MyWatcherTest extends AppTest {

    @Test
    public void decimalInputLimits() {
        EditText money = new EditText(RuntimeEnvironment.getApplication());
        money.addTextChangedListener(new MyWatcher(4, 2));
        String[][] cases = {
                {".5", "0.5"}, {"00", "0"}, {"012", "12"}, {"012.5", "12.5"}, {"0.25", "0.25"},
                {"12345", "1234"}, {"123456", "1234"}, {"12345.6", "1234.6"}, {"1.234", "1.23"}, {"1234.56", "1234.56"}};
        for (String[] c : cases) {
            money.setText(c[0]);
            assertEquals(c[0], c[1], money.getText().toString());
        }

        EditText free = new EditText(RuntimeEnvironment.getApplication());
        free.addTextChangedListener(new MyWatcher(-1, -1));
        free.setText("123456.789");
        assertEquals("123456.789", free.getText().toString());
    }
}
