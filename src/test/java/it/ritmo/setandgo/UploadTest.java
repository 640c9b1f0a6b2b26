/*
 * Robolectric tests of service2, the service that sends the queued records in __tosend to a
 * RecordsServer running inside the test. setUp starts the app, then points service2's server link,
 * login path, records path and session cookie name at that server. Each test writes the queue,
 * starts the service and, since the requests complete asynchronously, polls with waitFor until the
 * service stops or a value in statemanager changes. The cases are sign-up with the device id,
 * login with stored credentials, refused logins, answers lacking the session cookie, and splitting
 * one record into named fields.
 */
package it.ritmo.setandgo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import recordsserver.RecordsServer;

@RunWith(RobolectricTestRunner.class)
public class UploadTest {
	/** One queued record: 28 fields, each ended by ";" (Bearing is a blank, Speed and the hidden ones are empty). */
	static final String RECORD = "welder;1.0;2024-05-02 10:00;dev;45.46;9.19;;5; ;gps;;10:00;IT;Italy;Milano;Via Roma;"
			+ "M1;0.2;DVS;110;;;;;;manual;42;ok;";
	RecordsServer server;
	Context ctx;

	@Before
	public void setUp() throws Exception {
		// The server is built with the same cookie name and paths that setUp then gives service2;
		// tearDown stops it after every test.
		server = new RecordsServer("Session", "/api/auth/login", "/api/records");
		Host.startApp();
		ctx = RuntimeEnvironment.getApplication();
		service2._link_server = server.url();
		service2._link_login = "/api/auth/login";
		service2._link_invio_dati = "/api/records";
		service2._session_cookie_name = "Session";
	}

	@After
	public void tearDown() {
		server.stop();
	}

	/** Queues the records in __tosend, as module1.saveMessages leaves them, and starts service2. */
	private void startUpload(String records) throws Exception {
		Files.write(new File(ctx.getFilesDir(), "__tosend").toPath(), records.getBytes(StandardCharsets.UTF_8));
		ctx.startService(new Intent(ctx, service2.class));
		// Under Robolectric startService only records the intent; Host.runStartedServices is what
		// runs the service.
		Host.runStartedServices();
	}

	/** User dev1 on the server (password 123456789); the app holds dev1 with the given password and login count. */
	private void storeCredentials(String password, String logins) throws Exception {
		// The server account is the app's user name plus "@mail.example"; the checks below look
		// passwords up under that key.
		server.users.put("dev1@mail.example", "123456789");
		statemanager._setvalue(null, "srv_username", "dev1");
		statemanager._setvalue(null, "srv_userpsw", password);
		statemanager._setvalue(null, "numero_login", logins);
		statemanager._save(null);
	}

	private static void waitFor(Callable<Boolean> done) throws Exception {
		boolean ok = false;
		// Polls at most 100 times, 50 ms apart with Host.idle in between, so about five seconds
		// pass before the assertion fails; the assignment inside the condition keeps the last
		// result for assertTrue.
		for (int i = 0; i < 100 && !(ok = done.call()); i++) {
			Thread.sleep(50);
			Host.idle();
		}
		assertTrue(ok);
	}

	private boolean stopped() {
		// getNextStoppedService removes the intent it returns, so each stop is seen once and stops
		// of other services read here are dropped.
		Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService();
		return i != null && i.getComponent().getClassName().equals(service2.class.getName());
	}

	private String tosend() throws Exception {
		return new String(Files.readAllBytes(new File(ctx.getFilesDir(), "__tosend").toPath()), StandardCharsets.UTF_8);
	}

	@Test
	public void signsUpThenSendsTheQueue() throws Exception {
		// With no stored credentials the service first signs up, then sends both records, after
		// which _applista and the queue file must be empty.
		startUpload(RECORD + "\n" + RECORD + "\n");
		waitFor(this::stopped);
		assertEquals(2, server.records.size());
		assertEquals("Milano", new JSONObject(server.records.get(0)).getString("Locality"));
		assertEquals(0, main._applista.getSize());
		assertEquals("", tosend());
		String user = module1.getDeviceId(null);
		assertEquals(user, statemanager._getvalue(null, "srv_username", ""));
		// The generated password must be nine digits without a leading zero, and the server must
		// hold the same one for the device id's account.
		assertTrue(statemanager._getvalue(null, "srv_userpsw", "").matches("[1-9][0-9]{8}"));
		assertEquals(statemanager._getvalue(null, "srv_userpsw", ""), server.users.get(user + "@mail.example"));
	}

	@Test
	public void answersWithoutTheSessionHeaderKeepTheCredentialsAndGoOn() throws Exception {
		// The server's cookie is named Session, so under the name Token the app never finds a
		// session in the answers.
		service2._session_cookie_name = "Token";
		startUpload(RECORD + "\n");
		String user = module1.getDeviceId(null);
		// Sign-up must still store the device id and its password though no session came back.
		waitFor(() -> statemanager._getvalue(null, "srv_username", "").equals(user));
		assertEquals(statemanager._getvalue(null, "srv_userpsw", ""), server.users.get(user + "@mail.example"));

		ctx.startService(new Intent(ctx, service2.class));
		Host.runStartedServices();
		waitFor(() -> statemanager._getvalue(null, "numero_login", "").equals("0"));
		// both sends (with no session) are answered before the next test
		waitFor(() -> ShadowLog.getLogsForTag("B4A").stream().filter(l -> l.msg.startsWith("Error: ")).count() == 2);
	}

	@Test
	public void logsInWithStoredCredentials() throws Exception {
		// The stored password matches the server, so the service logs in without signing up (one
		// user remains), resets the count of 3 to 0 and empties the queue.
		storeCredentials("123456789", "3");
		startUpload(RECORD + "\n");
		waitFor(this::stopped);
		assertEquals(1, server.records.size());
		assertEquals(1, server.users.size());
		assertEquals("0", statemanager._getvalue(null, "numero_login", ""));
		assertEquals("", tosend());
	}

	@Test
	public void refusedLoginsAreCountedThenTheCredentialsForgotten() throws Exception {
		// The stored password differs from the server's, so the login is refused: the count goes
		// from 5 to 6, the record stays queued and the service keeps running.
		storeCredentials("987654321", "5");
		startUpload(RECORD + "\n");
		waitFor(() -> statemanager._getvalue(null, "numero_login", "").equals("6"));
		assertEquals(0, server.records.size());
		assertEquals(1, main._applista.getSize());
		assertEquals(RECORD + "\n", tosend());
		assertFalse(stopped());

		// With six refusals counted, the next start forgets the credentials: the user name is
		// emptied, the count returns to 0 and still nothing is sent.
		ctx.startService(new Intent(ctx, service2.class));
		Host.runStartedServices();
		waitFor(() -> statemanager._getvalue(null, "numero_login", "").equals("0"));
		assertEquals("", statemanager._getvalue(null, "srv_username", "x"));
		assertEquals(0, server.records.size());
	}

	@Test
	public void parseLocationDropsEmptyFields() throws Exception {
		Map<String, String> expected = new LinkedHashMap<>();
		String[] pairs = {"AppName", "welder", "AppVersion", "1.0", "DateAndTime", "2024-05-02 10:00", "IDdevice", "dev",
				"Lat", "45.46", "Lon", "9.19", "Accuracy", "5", "Provider", "gps", "Time", "10:00", "CountryCode", "IT",
				"CountryName", "Italy", "Locality", "Milano", "Thoroughfare", "Via Roma", "Machine", "M1", "TEPA", "0.2",
				"Standard", "DVS", "Diameter", "110", "ComingFrom", "manual", "Value", "42", "OperSist", "ok"};
		for (int i = 0; i < pairs.length; i += 2)
			expected.put(pairs[i], pairs[i + 1]);
		// Empty fields are left out and so is Bearing, a single blank, so blank values count as
		// empty; comparing the toString output checks the order of the fields as well as their
		// values.
		assertEquals(expected.toString(), service2._parselocation(RECORD).toString());
	}
}
