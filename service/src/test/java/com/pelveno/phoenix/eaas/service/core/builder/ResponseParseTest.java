/*
 * Feeds literal JSON replies to the default, generic, list and auth parsers and checks what each
 * puts in EAASServiceAPIResult. The default parser keeps data as a map and copies the error
 * fields. The generic parser maps data onto a class, and the list parser maps it onto a list of
 * that class. The auth parser returns access_token as the data. Both typed parsers must also
 * answer success with null data when the reply has no data field.
 */
package com.pelveno.phoenix.eaas.service.core.builder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.pelveno.phoenix.eaas.service.core.caller.EAASServiceAPIResult;
import com.pelveno.phoenix.eaas.service.core.caller.param.DefaultGetEaasAPIBuilder;
import com.pelveno.phoenix.eaas.service.core.caller.responseparse.AuthResponseParse;
import com.pelveno.phoenix.eaas.service.core.caller.responseparse.DefaultResponseParse;
import com.pelveno.phoenix.eaas.service.core.caller.responseparse.GenericResponseParse;

import java.util.List;
import java.util.Map;

import org.junit.Test;

public class ResponseParseTest {

	/**
	 * Plain package-private fields, read directly by the assertions below.
	 */
	public static class Item {
		String name;
		int size;
	}

	@Test
	public void defaultParseKeepsDataOnSuccessAndErrorOnFailure() {
		EAASServiceAPIResult<Map> ok = DefaultResponseParse.getInstance()
				.handlerResponse("{\"success\":true,\"data\":{\"name\":\"a\"}}", "t1");
		assertTrue(ok.isSuccess());
		assertEquals("a", ok.getData().get("name"));
		// The second argument to handlerResponse comes back as the result's token.
		assertEquals("t1", ok.getToken());

		EAASServiceAPIResult failed = DefaultResponseParse.getInstance()
				.handlerResponse("{\"success\":false,\"errorCode\":60561,\"message\":\"gone\"}", null);
		assertFalse(failed.isSuccess());
		// errorCode is a JSON number in the reply but is read back as the string "60561".
		assertEquals("60561", failed.getErrorCode());
		assertEquals("gone", failed.getMessage());
	}

	@Test
	public void genericParseMapsDataOntoClassAndAnswersSuccessWithoutData() {
		GenericResponseParse<Item> parse = new GenericResponseParse<>(Item.class);
		Item item = parse.handlerResponse(
				"{\"success\":true,\"data\":{\"name\":\"a\",\"size\":3}}", null).getData();
		assertEquals("a", item.name);
		assertEquals(3, item.size);

		// A reply with success but no data still counts as success, and getData is then null
		// rather than an empty Item.
		EAASServiceAPIResult<Item> empty = parse.handlerResponse("{\"success\":true}", null);
		assertTrue(empty.isSuccess());
		assertNull(empty.getData());
	}

	@Test
	public void listParseReadsTheListTypeTheBuilderMakesAndAnswersSuccessWithoutData() {
		// The parser comes from the builder after responseListClassType(Item.class). This checks
		// the list type the builder sets up, not a parser built by hand.
		AbstractEaasAPIBuilder builder = new DefaultGetEaasAPIBuilder().responseListClassType(Item.class);
		EAASServiceAPIResult<List<Item>> result = builder.getListResponseParse().handlerResponse(
				"{\"success\":true,\"data\":[{\"name\":\"a\"},{\"name\":\"b\",\"size\":2}]}", null);
		assertEquals(2, result.getData().size());
		assertEquals("b", result.getData().get(1).name);
		assertEquals(2, result.getData().get(1).size);

		EAASServiceAPIResult<List<Item>> empty = builder.getListResponseParse()
				.handlerResponse("{\"success\":true}", null);
		assertTrue(empty.isSuccess());
		// As with the generic parser, a missing data field gives null, not an empty list.
		assertNull(empty.getData());
	}

	@Test
	public void authParseReadsAccessToken() {
		// This reply has no success field, and the token string itself becomes the data.
		assertEquals("abc", AuthResponseParse.getInstance()
				.handlerResponse("{\"access_token\":\"abc\"}", null).getData());
	}
}
