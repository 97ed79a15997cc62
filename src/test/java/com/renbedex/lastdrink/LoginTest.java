/*
 * Checks ACT_Login against the backend. A wrong password keeps the form open with the server's
 * message and stores nothing. The pair sol and sol2 stores bar id 2 and opens ACT_Admin, and an id
 * stored beforehand skips the form.
 */
package com.renbedex.lastdrink;

import static com.renbedex.lastdrink.Screens.click;
import static com.renbedex.lastdrink.Screens.open;
import static com.renbedex.lastdrink.Screens.prefs;
import static com.renbedex.lastdrink.Screens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

	/**
	 * Fills both fields and clicks submit; with the inline task executor from Screens, the check
	 * has finished when click returns.
	 */
	private static void enter(ACT_Login login, String user, String pass) {
		((EditText) login.findViewById(R.id.userTEXT)).setText(user);
		((EditText) login.findViewById(R.id.passTEXT)).setText(pass);
		click(login, R.id.submitBOT);
	}

	@Test
	public void aWrongPairStaysAndTheRightOneKeepsTheBarAndOpensAdmin() {
		ACT_Login login = open(ACT_Login.class, null);

		enter(login, "sol", "wrong");
		assertEquals("Usuario o contraseña incorrectos", ShadowToast.getTextOfLatestToast());
		assertFalse(login.isFinishing());
		assertNull(started(login));
		assertFalse(prefs("LOGIN").contains("logged"));

		enter(login, "sol", "sol2");
		assertEquals(2, prefs("LOGIN").getInt("logged", 0));
		assertEquals(ACT_Admin.class.getName(), started(login).getComponent().getClassName());
		assertTrue(login.isFinishing());
	}

	@Test
	public void aBarThatIsLoggedInGoesStraightToAdmin() {
		// Any nonzero id counts as logged in; 2 is the id the right pair returns.
		prefs("LOGIN").edit().putInt("logged", 2).commit();
		ACT_Login login = open(ACT_Login.class, null);
		assertEquals(ACT_Admin.class.getName(), started(login).getComponent().getClassName());
		assertTrue(login.isFinishing());
	}
}
