/*
 * Checks PointsApi against a local PointsServer for balances and against a server with a fixed
 * reply for error handling. The asserts fix the results: 0 on success, the server's code when a
 * change is refused, and -1 for a query answering code 3. A missing status gives -2, and a reply
 * that doesn't parse gives -3.
 */
package com.ralradex.singlesdk.points;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.ralradex.config.ApiConfig;
import com.ralradex.security.SignUtil;
import com.ralradex.singlesdk.TestSupport;
import com.sun.net.httpserver.HttpServer;

import org.apache.http.message.BasicNameValuePair;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Arrays;

import standin.PointsServer;

@RunWith(RobolectricTestRunner.class)
public class PointsApiTest {

	private final Context context = RuntimeEnvironment.getApplication();
	private PointsServer server;
	private String reply;

	@Before
	public void startServer() throws Exception {
		server = TestSupport.startServer();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	@Test
	public void queryGivesTheBalance() {
		// Uses its own puid and package, since PointsApi takes both as arguments. The server is
		// new for each test, so the balance starts at 0.
		PointsApi.changePoints(context, "u1", "pkg", "100");
		assertEquals(100, PointsApi.queryPoints(context, "u1", "pkg"));
	}

	@Test
	public void changeAppliesASpendAndRefusesAnOverdraft() {
		assertEquals(0, PointsApi.changePoints(context, "u1", "pkg", "100"));
		assertEquals(0, PointsApi.changePoints(context, "u1", "pkg", "-30"));
		// 100 - 30 leaves 70. Taking 71 would leave -1, so the server answers 2 and the 70 stays.
		assertEquals(2, PointsApi.changePoints(context, "u1", "pkg", "-71"));
		assertEquals(70, PointsApi.queryPoints(context, "u1", "pkg"));
	}

	@Test
	public void signIsTheMd5OfThePairsInOrder() {
		// The text signed here is puid=u1&pkg=p.
		assertEquals("523fb62dda730b186334bd5da08ee575", SignUtil.sign(Arrays.asList(
				new BasicNameValuePair("puid", "u1"), new BasicNameValuePair("pkg", "p"))));
	}

	// a server that answers every request with reply, in the stand-in's place
	private HttpServer replying() throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", exchange -> {
			// reply.length() counts chars, which equals the byte count only for ASCII replies like
			// these.
			exchange.sendResponseHeaders(200, reply.length());
			exchange.getResponseBody().write(reply.getBytes());
			exchange.close();
		});
		server.start();
		// Replaces the PointsServer URL that startServer set, for the rest of this test.
		System.setProperty(ApiConfig.BASE_URL_PROPERTY, "http://localhost:" + server.getAddress().getPort());
		return server;
	}

	@Test
	public void queryAnswersErrorCodeMissingStatusAndFailure() throws Exception {
		HttpServer server = replying();
		reply = "{\"status\":{\"code\":3}}";
		assertEquals(-1, PointsApi.queryPoints(context, "u1", "pkg"));
		reply = "{\"status\":{\"code\":0}}";
		// Status 0 without spoint still reads as 0 points, while spoint without status gives -2,
		// so the status is required and the balance is not.
		assertEquals(0, PointsApi.queryPoints(context, "u1", "pkg"));
		reply = "{\"spoint\":{\"points\":5}}";
		assertEquals(-2, PointsApi.queryPoints(context, "u1", "pkg"));
		reply = "busy";
		assertEquals(-3, PointsApi.queryPoints(context, "u1", "pkg"));
		server.stop(0);
	}

	@Test
	public void changeAnswersMissingStatusAndFailure() throws Exception {
		HttpServer server = replying();
		reply = "{}";
		assertEquals(-2, PointsApi.changePoints(context, "u1", "pkg", "-5"));
		server.stop(0);
		// a failed request answers "", which fails to parse
		assertEquals(-3, PointsApi.changePoints(context, "u1", "pkg", "-5"));
	}
}
