/*
 * Checks that a username, password and class number login ends with a non-tourist user, flag 0.
 */
package com.x16.coe.fsc.account;

import com.x16.coe.fsc.Droid;
import com.x16.coe.fsc.application.FscApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    @Test
    public void usernamePasswordAndClassLogIn() {
        Droid.login("parent1", "123456", "301");
        assertEquals(Integer.valueOf(0), FscApp.instance.getMaUser().getIsTourist());
    }
}
