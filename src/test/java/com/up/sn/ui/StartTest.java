package com.up.sn.ui;

import com.up.sn.AppCase;
import com.up.sn.Ui;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

public class StartTest extends AppCase {
    @Test
    public void tabsShowForAStoredToken() throws Exception {
        loginAs(1);
        MainActivity main = startMain();
        assertTrue(Ui.texts(main.getWindow().getDecorView()).contains("推荐职位"));
    }
}
