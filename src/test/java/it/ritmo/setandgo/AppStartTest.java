/*
 * Starts the whole app under Robolectric and checks the first screen. The database file under the
 * files folder shows that the starter ran. The title, back button and list show that machines was
 * built from the loaded translations.
 */
package it.ritmo.setandgo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
	@Test
	public void startsWithTheStarterThenTheMachineScreen() throws Exception {
		machines m = Host.startApp().get();
		assertTrue(new File(RuntimeEnvironment.getApplication().getFilesDir(), "SETandGO/Data/ReportsButtWeld_v1.db").exists());
		// The title is the translation preceded by three spaces.
		assertEquals("   " + main._translations.Get("choose_machine"), m._lbltitle.getText());
		assertEquals(main._translations.Get("back"), m._btnback.getObject().getText().toString());
		assertTrue(m._listview1.getObject() instanceof ListView);
		assertTrue(m._listview1.getObject().isAttachedToWindow());
	}
}
