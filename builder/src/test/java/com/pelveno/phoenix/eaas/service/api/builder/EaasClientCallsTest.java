/*
 * Starts one EaasStandInServer on a free port before any test, seeded from a JSON file, and stops
 * it after the last one. Each test builds a call parameter with an API builder (target URL,
 * request fields, response type), sends it through call(), and checks the parsed result, the
 * success flag or the error code. A new EAASServiceAPIRestProxy is made for every call, but the
 * server and its data live for the whole class. Tests therefore share server state, and each
 * asserted count holds only while no other test writes to the same collection.
 */
package com.pelveno.phoenix.eaas.service.api.builder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.pelveno.phoenix.eaas.service.api.EAASServiceAPIRestProxy;
import com.pelveno.phoenix.eaas.service.api.IEAASServiceAPICallParam;
import com.pelveno.phoenix.eaas.service.api.IEAASServiceAPIResult;
import com.pelveno.phoenix.eaas.service.api.builder.app.CreateAppAPIBuilder;
import com.pelveno.phoenix.eaas.service.api.builder.app.DeleteAppAPIBuilder;
import com.pelveno.phoenix.eaas.service.api.builder.app.GetAppAPIBuilder;
import com.pelveno.phoenix.eaas.service.api.builder.app.UpdateAppBuilder;
import com.pelveno.phoenix.eaas.service.api.builder.appclient.AppClientRelationAPIBuilder;
import com.pelveno.phoenix.eaas.service.api.builder.appclient.GetAppClientRelationAPIBuilder;
import com.pelveno.phoenix.eaas.service.api.builder.appclient.RemoveAppClientRelationAPIBuilder;
import com.pelveno.phoenix.eaas.service.api.builder.appconfig.GetAllAppConfigAPIBuilder;
import com.pelveno.phoenix.eaas.service.api.builder.appconfig.QueryAppConfigAPIBuilder;
import com.pelveno.phoenix.eaas.service.api.builder.health.HealthAPIBuilder;
import com.pelveno.phoenix.eaas.service.api.builder.image.CreateImageAPIBuilder;
import com.pelveno.phoenix.eaas.service.api.builder.image.GetAllImagesAPIBuilder;
import com.pelveno.phoenix.eaas.service.api.builder.image.QueryImageByIdAPIBuilder;
import com.pelveno.phoenix.eaas.service.api.builder.image.RemoveImageAPIBuilder;
import com.pelveno.phoenix.eaas.service.api.builder.image.UpdateImageAPIBuilder;
import com.pelveno.phoenix.eaas.service.api.builder.imageapp.CreateImageAppAPIBuilder;
import com.pelveno.phoenix.eaas.service.api.builder.imageapp.DeleteImageAppAPIBuilder;
import com.pelveno.phoenix.eaas.service.api.builder.imageapp.GetAllImageAppAPIBuilder;
import com.pelveno.phoenix.eaas.service.api.builder.imageapp.GetImageAppByIdAPIBuilder;
import com.pelveno.phoenix.eaas.service.api.builder.imageapp.ImageAppQueryAPIBuilder;
import com.pelveno.phoenix.eaas.service.api.builder.network.NetworkAPIBuilder;
import com.pelveno.phoenix.eaas.service.api.builder.session.CancelSessionAPIBuilder;
import com.pelveno.phoenix.eaas.service.api.builder.session.CloseSessionAPIBuilder;
import com.pelveno.phoenix.eaas.service.api.builder.session.CreateSessionAPIBuilder;
import com.pelveno.phoenix.eaas.service.api.builder.session.JoinSessionAPIBuilder;
import com.pelveno.phoenix.eaas.service.api.builder.session.ReconnectSessionAPIBuilder;
import com.pelveno.phoenix.eaas.service.api.builder.session.SessionQueryAPIBuilder;
import com.pelveno.phoenix.eaas.service.api.builder.vm.VMAPIBuilder;
import com.pelveno.phoenix.eaas.service.api.builder.vmcache.CreateVmCacheAPIBuilder;
import com.pelveno.phoenix.eaas.service.api.builder.vmcache.GetAllVmCachesAPIBuilder;
import com.pelveno.phoenix.eaas.service.api.builder.vmcache.GetVmCachesByIdAPIBuilder;
import com.pelveno.phoenix.eaas.service.api.builder.vmcache.RemoveVmCacheAPIBuilder;
import com.pelveno.phoenix.eaas.service.api.builder.vmcache.UpdateVmCacheAPIBuilder;
import com.pelveno.phoenix.eaas.service.api.builder.vmcache.VmQueryCacheAPIBuilder;
import com.pelveno.phoenix.eaas.service.api.dto.BaseDTO;
import com.pelveno.phoenix.eaas.service.core.OAuthClientDetail;
import com.pelveno.phoenix.eaas.service.core.caller.responseparse.GenericResponseParse;
import com.pelveno.phoenix.eaas.standin.EaasStandInServer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Each client call, through EAASServiceAPIRestProxy against the EAAS stand-in.
 */
public class EaasClientCallsTest {

	/**
	 * Response shape for app calls; only the fields that the assertions read are declared, and the
	 * parser fills them from the answer.
	 */
	public static class App {
		String appId;
		String appName;
		Integer appStyle;
	}

	/**
	 * Image answer; _id matches the key that the create test reads from the raw Map answer.
	 */
	public static class Image {
		String _id;
		String name;
		String os;
	}

	public static class ImageApp {
		String appId;
		String appName;
		String imageId;
	}

	/**
	 * VM cache answer; maxSize stays null if the answer leaves it out.
	 */
	public static class VmCache {
		String id;
		String name;
		Integer maxSize;
	}

	/** A VM or a network, read by id. */
	public static class Resource {
		String id;
	}

	public static class AppConfig {
		String appId;
		Integer maxSessions;
	}

	/**
	 * Session answer; preprocess is keyed by step name and then parameter name, e.g. "mount" ->
	 * {"path": "/share"} after the create call below.
	 */
	public static class Session {
		String sessionId;
		String status;
		Map<String, Map<String, Object>> preprocess;
	}

	/**
	 * Shared by every test and set once in start(); base is the http root that call() and the
	 * builders aim at.
	 */
	private static EaasStandInServer server;
	private static String base;

	@BeforeClass
	public static void start() throws Exception {
		// Port 0 lets the server pick a free port, which getPort() then reports; the second and
		// third arguments are the client credentials the server accepts, and the seed path is
		// relative to the module directory.
		server = new EaasStandInServer(0, "eaas-client", "eaas-secret", "../stubs/eaas-server/seed.json");
		base = "http://127.0.0.1:" + server.getPort();
	}

	@AfterClass
	public static void stop() {
		// Stops the server that start() made; the second server in the token test is stopped by
		// that test itself.
		server.stop();
	}

	/**
	 * T is inferred from the assignment target; where the call is used inline, T becomes Object
	 * and the tests cast the parse result. A proxy given only a base URL uses its default client
	 * credentials, which this server accepts.
	 */
	private static <T> IEAASServiceAPIResult<T> call(IEAASServiceAPICallParam param) {
		return new EAASServiceAPIRestProxy<T>(base).callApi(param);
	}

	/**
	 * Keeps the answer order, so toString() gives a list such as "[vm-1]" that can be compared as
	 * a string.
	 */
	private static List<String> ids(List<Resource> vms) {
		List<String> ids = new ArrayList<>();
		for (Resource vm : vms) {
			ids.add(vm.id);
		}
		return ids;
	}

	/**
	 * Linear search by appId that returns null when nothing matches, which is how the delete test
	 * checks that an app is gone.
	 */
	private static App app(List<App> apps, String appId) {
		for (App app : apps) {
			if (app.appId.equals(appId)) {
				return app;
			}
		}
		return null;
	}

	/**
	 * The first call takes its token settings from a BaseDTO (plain http, auth host pointing at
	 * the main server); the seed holds three VMs. A second server with other credentials and no
	 * seed then shows that explicit OAuthClientDetail credentials succeed, while the default
	 * credentials are refused with error code 60404.
	 */
	@Test
	public void clientTokenComesFromTheDefaultGivenOrBaseDtoClient() throws Exception {
		BaseDTO dto = new BaseDTO();
		dto.setHttps(false);
		dto.setAuthServerIp("127.0.0.1:" + server.getPort());
		IEAASServiceAPIResult<List<Resource>> vms = new EAASServiceAPIRestProxy<List<Resource>>(dto)
				.callApi(new VMAPIBuilder().resourceIp(base).responseListClassType(Resource.class).build());
		assertEquals(3, vms.getParseResult().size());

		EaasStandInServer other = new EaasStandInServer(0, "other", "other-secret", null);
		try {
			String otherBase = "http://127.0.0.1:" + other.getPort();
			IEAASServiceAPICallParam list = new GetAllImagesAPIBuilder().resourceIp(otherBase)
					.responseListClassType(Image.class).build();
			assertTrue(new EAASServiceAPIRestProxy<Object>(otherBase,
					new OAuthClientDetail("other", "other-secret")).callApi(list).isSuccess());
			IEAASServiceAPIResult<Object> refused = new EAASServiceAPIRestProxy<Object>(otherBase).callApi(list);
			assertFalse(refused.isSuccess());
			assertEquals("60404", refused.getErrorCode());
		} finally {
			// Stopped in finally so that a failed assertion does not leave the second server's
			// port open.
			other.stop();
		}
	}

	@Test
	public void failureAnswerCarriesErrorCodeAndMessage() {
		// Removing an unknown id fails, and the message carries that id ("missing").
		IEAASServiceAPIResult<Object> result = call(new RemoveImageAPIBuilder().resourceUrl(base, "missing").build());
		assertFalse(result.isSuccess());
		assertEquals("60561", result.getErrorCode());
		assertEquals("no item missing", result.getMessage());
	}

	@Test
	public void appsAreCreatedUpdatedListedAndDeleted() {
		// The command and appStyle sent here come back on later reads; appStyle 1 must survive the
		// update below.
		IEAASServiceAPIResult<App> created = call(new CreateAppAPIBuilder().resourceIp(base).appId("app-1")
				.appName("Writer").appStyle(1).command("writer.exe").responseClassType(App.class).build());
		assertEquals("Writer", created.getParseResult().appName);
		// The update sends only appName, yet appStyle still reads 1 afterwards, so fields left out
		// of an update keep their stored values.
		IEAASServiceAPIResult<App> updated = call(new UpdateAppBuilder().resourceUrl(base, "app-1")
				.appName("Writer 2").responseClassType(App.class).build());
		assertEquals("Writer 2", updated.getParseResult().appName);
		assertEquals(Integer.valueOf(1), updated.getParseResult().appStyle);

		IEAASServiceAPIResult<List<App>> all = call(
				new GetAppAPIBuilder().resourceIp(base).responseListClassType(App.class).build());
		assertEquals("Writer 2", app(all.getParseResult(), "app-1").appName);
		// Delete takes the id through resourceIp(base, id), while the other writes use
		// resourceUrl.
		assertTrue(call(new DeleteAppAPIBuilder().resourceIp(base, "app-1").build()).isSuccess());
		all = call(new GetAppAPIBuilder().resourceIp(base).responseListClassType(App.class).build());
		assertNull(app(all.getParseResult(), "app-1"));
	}

	@Test
	public void appClientRelationsAreMadeCheckedListedAndRemoved() {
		// The result is ignored; app-2 only has to exist before it is related to client-1.
		call(new CreateAppAPIBuilder().resourceIp(base).appId("app-2").appName("Sheets")
				.responseClassType(App.class).build());
		IEAASServiceAPIResult<Object> related = call(
				new AppClientRelationAPIBuilder().resourceUrl(base, "client-1").appId("app-2").build());
		assertTrue(related.isSuccess());
		// The relation check parses to a Boolean, so it is compared with true and not checked
		// through isSuccess().
		assertEquals(true, call(new GetAppClientRelationAPIBuilder().resourceIp(base).appId("app-2")
				.clientId("client-1").build()).getParseResult());
		// Listing with a client id returns only the apps related to that client, so the first
		// entry is the one made above.
		IEAASServiceAPIResult<List<App>> apps = call(new GetAppAPIBuilder()
				.resourceWithClientId(base, "client-1").responseListClassType(App.class).build());
		assertEquals("Sheets", apps.getParseResult().get(0).appName);

		assertTrue(call(new RemoveAppClientRelationAPIBuilder().resourceUrl(base, "client-1").appId("app-2")
				.build()).isSuccess());
		assertEquals(false, call(new GetAppClientRelationAPIBuilder().resourceIp(base).appId("app-2")
				.clientId("client-1").build()).getParseResult());
		// Relating a client to an app id that does not exist fails with error code 60101.
		IEAASServiceAPIResult<Object> unknown = call(
				new AppClientRelationAPIBuilder().resourceUrl(base, "client-1").appId("nope").build());
		assertEquals("60101", unknown.getErrorCode());
	}

	@Test
	public void appConfigsAreListedAndQueriedByAppId() {
		// The seed holds exactly two app configs, and the "excel" one allows five sessions.
		IEAASServiceAPIResult<List<AppConfig>> all = call(new GetAllAppConfigAPIBuilder().resourceIp(base)
				.responseListClassType(AppConfig.class).build());
		assertEquals(2, all.getParseResult().size());
		IEAASServiceAPIResult<AppConfig> one = call(new QueryAppConfigAPIBuilder().resourceIp(base)
				.appId("excel").responseClassType(AppConfig.class).build());
		assertEquals(Integer.valueOf(5), one.getParseResult().maxSessions);
	}

	@Test
	public void imagesAreCreatedListedReadUpdatedAndRemoved() {
		call(new CreateImageAPIBuilder().resourceIp(base).id("img-1").name("office").os("linux").build());
		// With no response type set the answer parses to a raw Map, and with no id given the
		// server assigns one, read from its "_id" key.
		IEAASServiceAPIResult<Map> second = call(new CreateImageAPIBuilder().resourceIp(base).name("cad").build());
		String secondId = (String) second.getParseResult().get("_id");

		IEAASServiceAPIResult<List<Image>> all = call(
				new GetAllImagesAPIBuilder().resourceIp(base).responseListClassType(Image.class).build());
		assertEquals(2, all.getParseResult().size());
		// Reading by id still answers a list, so the single match is taken with get(0).
		IEAASServiceAPIResult<List<Image>> one = call(new QueryImageByIdAPIBuilder().resourceUrl(base, secondId)
				.responseListClassType(Image.class).build());
		assertEquals("cad", one.getParseResult().get(0).name);

		// Both name and os are changed here, and the read that follows checks both.
		call(new UpdateImageAPIBuilder().resourceUrl(base, "img-1").name("office 2").os("windows").build());
		one = call(new QueryImageByIdAPIBuilder().resourceUrl(base, "img-1").responseListClassType(Image.class)
				.build());
		assertEquals("office 2", one.getParseResult().get(0).name);
		assertEquals("windows", one.getParseResult().get(0).os);

		assertTrue(call(new RemoveImageAPIBuilder().resourceUrl(base, "img-1").build()).isSuccess());
		// Once the image is removed, reading it by id is a failure and not an empty list.
		assertFalse(call(new QueryImageByIdAPIBuilder().resourceUrl(base, "img-1")
				.responseListClassType(Image.class).build()).isSuccess());
	}

	@Test
	public void imageAppsAreCreatedListedQueriedAndDeleted() {
		call(new CreateImageAppAPIBuilder().resourceIp(base).appId("ia-1").appName("Paint").imageId("img-a")
				.build());
		call(new CreateImageAppAPIBuilder().resourceIp(base).appId("ia-2").appName("Draw").imageId("img-b")
				.build());
		IEAASServiceAPIResult<List<ImageApp>> all = call(new GetAllImageAppAPIBuilder().resourceIp(base)
				.responseListClassType(ImageApp.class).build());
		assertEquals(2, all.getParseResult().size());
		IEAASServiceAPIResult<List<ImageApp>> one = call(new GetImageAppByIdAPIBuilder()
				.resourceUrl(base, "ia-2").responseListClassType(ImageApp.class).build());
		assertEquals("Draw", one.getParseResult().get(0).appName);

		// Each of the three queries filters on one field (appId, imageId, appname), and each is
		// checked against the entry whose other fields it should return.
		assertEquals("ia-1", ((List<ImageApp>) call(new ImageAppQueryAPIBuilder().resourceIp(base).appId("ia-1")
				.responseListClassType(ImageApp.class).build()).getParseResult()).get(0).appId);
		assertEquals("ia-2", ((List<ImageApp>) call(new ImageAppQueryAPIBuilder().resourceIp(base)
				.imageId("img-b").responseListClassType(ImageApp.class).build()).getParseResult()).get(0).appId);
		assertEquals("img-a", ((List<ImageApp>) call(new ImageAppQueryAPIBuilder().resourceIp(base)
				.appname("Paint").responseListClassType(ImageApp.class).build()).getParseResult()).get(0).imageId);

		assertTrue(call(new DeleteImageAppAPIBuilder().resourceUrl(base, "ia-1").build()).isSuccess());
		// Of the two image apps created above, one is left after ia-1 is deleted.
		assertEquals(1, ((List<ImageApp>) call(new GetAllImageAppAPIBuilder().resourceIp(base)
				.responseListClassType(ImageApp.class).build()).getParseResult()).size());
	}

	@Test
	public void vmCachesAreCreatedListedQueriedUpdatedAndRemoved() {
		call(new CreateVmCacheAPIBuilder().resourceIp(base).id("c-1").name("small").maxSize(512).size(0)
				.imageId("img-a").networkId("net-1").priority(1).build());
		call(new CreateVmCacheAPIBuilder().resourceIp(base).id("c-2").name("large").maxSize(2048).size(0)
				.imageId("img-a").networkId("net-1").priority(2).build());
		IEAASServiceAPIResult<List<VmCache>> all = call(new GetAllVmCachesAPIBuilder().resourceIp(base)
				.responseListClassType(VmCache.class).build());
		assertEquals(2, all.getParseResult().size());
		// Both caches use img-a, but only c-1 has maxSize 512, so the filters are combined and one
		// match is expected.
		IEAASServiceAPIResult<List<VmCache>> found = call(new VmQueryCacheAPIBuilder().resourceIp(base)
				.imageId("img-a").maxSize(512).responseListClassType(VmCache.class).build());
		assertEquals(1, found.getParseResult().size());
		assertEquals("c-1", found.getParseResult().get(0).id);

		// The update sends only name and maxSize; the read after it checks that both changed.
		call(new UpdateVmCacheAPIBuilder().resourceUrl(base, "c-1").name("medium").maxSize(1024).build());
		IEAASServiceAPIResult<List<VmCache>> one = call(new GetVmCachesByIdAPIBuilder().resourceUrl(base, "c-1")
				.responseListClassType(VmCache.class).build());
		assertEquals("medium", one.getParseResult().get(0).name);
		assertEquals(Integer.valueOf(1024), one.getParseResult().get(0).maxSize);

		assertTrue(call(new RemoveVmCacheAPIBuilder().resourceUrl(base, "c-1").build()).isSuccess());
		assertFalse(call(new GetVmCachesByIdAPIBuilder().resourceUrl(base, "c-1")
				.responseListClassType(VmCache.class).build()).isSuccess());
	}

	@Test
	public void vmsAreQueriedByFilters() {
		// Filters combine: of the seeded VMs, only vm-1 is running on net-1.
		IEAASServiceAPIResult<List<Resource>> running = call(new VMAPIBuilder().resourceIp(base).state("running")
				.networkId("net-1").responseListClassType(Resource.class).build());
		assertEquals("[vm-1]", ids(running.getParseResult()).toString());
		// A filter that matches nothing gives a successful empty list, not an error.
		IEAASServiceAPIResult<List<Resource>> none = call(new VMAPIBuilder().resourceIp(base).imageId("img-none")
				.responseListClassType(Resource.class).build());
		assertTrue(none.getParseResult().isEmpty());
	}

	@Test
	public void networksAreQueriedAndBlankFiltersDropped() {
		// The gateway of spaces and the empty subnet are expected to be left out of the query, so
		// that only the name decides and net-1 is found.
		IEAASServiceAPIResult<List<Resource>> found = call(new NetworkAPIBuilder().resourceIp(base).name("office")
				.gateway("  ").subnet("").responseListClassType(Resource.class).build());
		assertEquals("[net-1]", ids(found.getParseResult()).toString());
	}

	@Test
	public void sessionsStartJoinReconnectCloseCancelAndQuery() {
		// preProcess(...).param(...) opens a nested step whose build() returns to the session
		// builder, and the second build() makes the call parameter. The GenericResponseParse turns
		// the answer into a Session.
		IEAASServiceAPIResult<Session> started = call(new CreateSessionAPIBuilder().resourceIp(base)
				.appId("word").userId("u-1").fileId("f-1").isReadOnlyMode(false)
				.preProcess("mount").param("path", "/share").build()
				.responseParse(new GenericResponseParse<>(Session.class)).build());
		Session session = started.getParseResult();
		assertEquals("started", session.status);
		assertEquals("/share", session.preprocess.get("mount").get("path"));

		// One parse object is reused for several calls, and its Session type replaces any response
		// type set on the builders.
		GenericResponseParse<Session> parse = new GenericResponseParse<>(Session.class);
		assertEquals("joined", ((Session) call(new JoinSessionAPIBuilder().resourceIp(base)
				.sessionId(session.sessionId).userId("u-2").responseParse(parse).build()).getParseResult()).status);
		assertEquals("reconnected", ((Session) call(new ReconnectSessionAPIBuilder().resourceIp(base)
				.sessionId(session.sessionId).userId("u-2").responseParse(parse).build()).getParseResult()).status);

		// A second session for the same user and app, made only to be canceled; without a parse
		// object the cancel answer is a raw Map.
		String other = ((Session) call(new CreateSessionAPIBuilder().resourceIp(base).appId("word").userId("u-1")
				.responseParse(parse).build()).getParseResult()).sessionId;
		IEAASServiceAPIResult<Map> canceled = call(new CancelSessionAPIBuilder().resourceIp(base).sessionId(other)
				.userId("u-1").build());
		assertEquals("canceled", canceled.getParseResult().get("status"));

		IEAASServiceAPIResult<Map> closed = call(new CloseSessionAPIBuilder().resourceIp(base)
				.sessionId(session.sessionId).preProcess("save").param("target", "f-1").build().build());
		assertEquals("closed", closed.getParseResult().get("status"));
		assertEquals("f-1", ((Map) ((Map) closed.getParseResult().get("preprocess")).get("save")).get("target"));

		// Both sessions of u-1 are now closed or canceled, so the live query is empty, while
		// includeHistory returns exactly these two sessions.
		IEAASServiceAPIResult<List<Session>> alive = call(new SessionQueryAPIBuilder().resourceIp(base)
				.userId("u-1").appId("word").responseListClassType(Session.class).build());
		assertTrue(alive.getParseResult().isEmpty());
		IEAASServiceAPIResult<List<Session>> history = call(new SessionQueryAPIBuilder().resourceIp(base)
				.userId("u-1").includeHistory(true).responseListClassType(Session.class).build());
		assertEquals(2, history.getParseResult().size());

		// Joining an unknown session fails with error code 60599.
		IEAASServiceAPIResult<Object> unknown = call(new JoinSessionAPIBuilder().resourceIp(base)
				.sessionId("nope").build());
		assertEquals("60599", unknown.getErrorCode());
	}

	@Test
	public void healthCheckNeedsNoToken() {
		// A proxy made with no arguments sends no token, and resourceIp is given the full /health
		// URL. A successful answer leaves the error code null.
		IEAASServiceAPIResult<Object> health = new EAASServiceAPIRestProxy<Object>()
				.callApi(new HealthAPIBuilder().resourceIp(base + "/health").build());
		assertTrue(health.isSuccess());
		assertEquals("UP", health.getParseResult());
		assertNull(health.getErrorCode());
	}
}
