/*
 * Constants for calling the remote ticket API, which are read by EastFairServiceImpl: the Redis
 * key under which the access token is cached, the token header and its prefix, the endpoint URLs,
 * and the response codes and ticket values.
 */
package org.example.ef.constant;

public interface EastFairConstant {
	String ACCESS_TOKEN_CACHE_KEY = "ef:accessToken";

	/**
	 * The API host; the JVM setting ef.url points it at another one (the stand-in on this machine).
	 */
	String EAST_FAIR_URL = System.getProperty("ef.url", "https://sz.eastfair.cn");

	String ACCESS_TOKEN_HEADER_KEY = "Blade-Auth";

	String ACCESS_TOKEN_PREFIX = "bearer ";

	/**
	 * The first %s takes the client secret and the second the client id, so String.format must be
	 * given them in that order, as getAccessToken does.
	 */
	String ACCESS_TOKEN_URL = EAST_FAIR_URL +
			"/api/blade-auth/oauth/token?grant_type=client_credentials&client_secret=%s&client_id=%s";

	String SAVE_TICKET_URL = EAST_FAIR_URL + "/api/ef-third-party/thirdParty/ticket-push-save";

	String UPDATE_TICKET_URL = EAST_FAIR_URL +
			"/api/ef-third-party/thirdParty/ticket-push-update";

	String QUERY_TICKET_URL = EAST_FAIR_URL +
			"/api/ef-third-party/thirdParty/getTicketList";

	/**
	 * Checked in doPost with equals against the response code, which is compared as an Integer,
	 * not as a primitive.
	 */
	Integer SUCCESS = 200;

	Integer PUSH_RESPONSE_SUCCESS_CODE = 1;

	Integer PUSH_RESPONSE_FAIL_CODE = 0;

	String PUSH_RESPONSE_SUCCESS_MSG = "ok";

	String PUSH_RESPONSE_FAIL_MSG = "fail";

	String TICKET_TYPE_NAME_EXHIBITOR = "展商证";

	String TICKET_TYPE_NAME_AUDIENCE = "观众证";

	Integer TICKET_STATUS_NORMAL = 0;

	Integer TICKET_STATUS_DISABLE = 1;
}
