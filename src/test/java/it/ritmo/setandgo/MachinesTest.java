/*
 * Checks the launcher screen where a machine or its TEPA value is chosen. It covers validation of
 * the typed value, the Next button's pressed look and the machine-name lookup. It also covers the
 * ways back out and what survives a pause and a new process. Each test starts with Host.startApp,
 * so static fields begin as in a fresh process. Clicks and key events are followed by idling so
 * posted work runs.
 */
package it.ritmo.setandgo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.StateListDrawable;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ButtonWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MachinesTest {
	/** Clicks BtnRight with the text typed in the TEPA field. */
	private static void next(machines m, String typed) {
		m._txtvalue.setText(typed);
		// Idling after the click lets the screen's posted work, such as toasts and activity
		// starts, happen before the checks.
		m._btnright.getObject().performClick();
		Host.idle();
	}

	@Test
	public void typedTepaIsCheckedThenOpensTheSummary() throws Exception {
		machines m = Host.startApp().get();
		next(m, "");
		// An empty field asks for either a TEPA value or a machine.
		assertEquals(main._translations.Get("tepa_or_choose_machine"), ShadowToast.getTextOfLatestToast());
		next(m, "0");
		assertEquals(main._translations.Get("wrong_value"), ShadowToast.getTextOfLatestToast());
		// A rejected value empties the field, leaves the screen unconfirmed and starts no
		// activity.
		assertEquals("", m._txtvalue.getText());
		assertFalse(machines._confirmed);
		assertNull(shadowOf(m).getNextStartedActivity());
		// Clearing toasts first means the next check sees the toast from the "-" click, not the
		// same text left over from "0".
		ShadowToast.reset();
		next(m, "-");
		assertEquals(main._translations.Get("wrong_value"), ShadowToast.getTextOfLatestToast());

		// The soft keyboard is shown first, so the test can see the valid entry hide it.
		InputMethodManager imm = (InputMethodManager) m.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(m._txtvalue.getObject(), 0);
		assertTrue(shadowOf(imm).isSoftInputVisible());
		// A positive decimal is accepted: the screen is confirmed, the machine type becomes "tubi"
		// and the summary screen is started.
		next(m, "12.5");
		assertTrue(machines._confirmed);
		assertFalse(shadowOf(imm).isSoftInputVisible());
		assertEquals("tubi", machines._machinetype);
		assertEquals(summary.class.getName(), shadowOf(m).getNextStartedActivity().getComponent().getClassName());
	}

	/** The resource drawn for the given view state. */
	private static int drawn(StateListDrawable bg, int... state) {
		// Finds which state entry the given state set selects and returns the drawable resource
		// that entry was created from.
		return shadowOf(bg.getStateDrawable(bg.findStateDrawableIndex(state))).getCreatedFromResId();
	}

	@Test
	public void nextButtonHasItsOwnPressedState() throws Exception {
		StateListDrawable bg = (StateListDrawable) Host.startApp().get()._btnright.getObject().getBackground();
		// Enabled alone draws bottone_dx; enabled and pressed draws its own bottone_dx_premuto.
		assertEquals(R.drawable.bottone_dx, drawn(bg, android.R.attr.state_enabled));
		assertEquals(R.drawable.bottone_dx_premuto, drawn(bg, android.R.attr.state_enabled, android.R.attr.state_pressed));
	}

	@Test
	public void checkMachineAnswers() throws Exception {
		Host.startApp();
		String[] machinesAsked = {"DELTA 160", "BASIC 250", "REMEDY 315", "TEPA = 3", "ALFA 90", "OTHER"};
		final List<Object> answers = new ArrayList<>();
		// Each _checkmachine call returns a resumable sub. WaitFor registers a callback for its
		// "complete" event, and the callback keeps the first result value.
		for (String name : machinesAsked)
			Common.WaitFor("complete", machines.processBA, new BA.ResumableSub() {
				public void resume(BA ba, Object[] result) {
					answers.add(result[0]);
				}
			}, machines._checkmachine(name));
		Host.idle();
		// Answers arrive in the order asked: the first four give tubi, ALFA 90 gives raccordi and
		// the unknown name gives sconosciuto.
		assertEquals(Arrays.asList("tubi", "tubi", "tubi", "tubi", "raccordi", "sconosciuto"), answers);

		// This name shows a dialog instead. No waiter is registered for it, so after its OK the
		// answers still number six.
		machines._checkmachine("POLYFUSION 500");
		Host.idle();
		AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(d.isShowing());
		d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Host.idle();
		assertEquals(6, answers.size());
	}

	@Test
	public void backKeyAndButtonsFinish() throws Exception {
		machines m = Host.startApp().get();
		welding._double_tube = true;
		main._appcounter = 5;
		// Back resets the double-tube flag and the app counter, sets flagfour and finishes the
		// screen.
		m.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		Host.idle();
		assertFalse(welding._double_tube);
		assertTrue(functions._flagfour);
		assertEquals(0, main._appcounter);
		assertTrue(m.isFinishing());
		for (String button : new String[] {"_btnback", "_btnleft"}) {
			// A fresh screen is built for each button because the previous one has finished; the
			// button field is read by reflection and must be public.
			m = Robolectric.buildActivity(machines.class).setup().get();
			Host.idle();
			((ButtonWrapper) machines.class.getField(button).get(m)).getObject().performClick();
			assertTrue(button, m.isFinishing());
		}
	}

	@Test
	public void settingKeptAcrossPauseAndNewProcess() throws Exception {
		ActivityController<machines> c = Host.startApp();
		// The value goes through statemanager, whose static _states is cleared by newProcess.
		// Reading it back after a new process therefore shows it was kept outside memory.
		statemanager._setvalue(machines.processBA, "tepa_unit", "x");
		c.get()._txtvalue.setText("7");
		functions._flagtwo = true;
		// Pausing and resuming empties the field, resets flagtwo and finishes the screen.
		c.pause().resume();
		Host.idle();
		assertEquals("", c.get()._txtvalue.getText());
		assertTrue(c.get().isFinishing());
		assertFalse(functions._flagtwo);
		Host.startApp();
		assertEquals("x", statemanager._getvalue(machines.processBA, "tepa_unit", ""));
	}
}
