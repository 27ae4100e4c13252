/*
 * Sends ticket save, update and query requests to the remote API and unwraps their responses. Each
 * public method first stamps the configured exhibition id onto the request, and the save and
 * update methods also stamp the configured source. They then hand off to doPost. doPost serialises
 * the request with fastjson and attaches a bearer token from getAccessToken. That token is kept in
 * Redis under one shared key until the server-given lifetime runs out.
 */
package org.example.ef.service.impl;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import lombok.RequiredArgsConstructor;
import net.dreamlu.mica.http.HttpRequest;

import org.example.ef.config.EastFairProperties;
import org.example.ef.constant.EastFairConstant;
import org.example.ef.entity.EastFairAccessToken;
import org.example.ef.entity.EastFairQueryRequest;
import org.example.ef.entity.EastFairRequest;
import org.example.ef.entity.EastFairResponse;
import org.example.ef.entity.TicketItem;
import org.example.ef.service.EastFairService;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.util.StringUtils;

@RequiredArgsConstructor
public class EastFairServiceImpl implements EastFairService {
	private static final Logger log = LoggerFactory.getLogger(EastFairServiceImpl.class);

	private final StringRedisTemplate redisTemplate;

	private final EastFairProperties eastFairProperties;

	/**
	 * Returns the cached token if Redis has a non-blank value. Otherwise it requests a new one
	 * with client credentials and caches it. It returns null if that call yields no body.
	 */
	private String getAccessToken() {
		String accessTokenH = redisTemplate.opsForValue().get(EastFairConstant.ACCESS_TOKEN_CACHE_KEY);
		if (StringUtils.hasText(accessTokenH)) {
			return accessTokenH;
		}
		EastFairAccessToken eastFairAccessToken = HttpRequest.post(
				String.format(EastFairConstant.ACCESS_TOKEN_URL, eastFairProperties.getClientSecret(),
						eastFairProperties.getClientId())).execute().asValue(EastFairAccessToken.class);
		if (Objects.isNull(eastFairAccessToken)) {
			return null;
		}
		accessTokenH = eastFairAccessToken.getAccess_token();
		// The TTL is expires_in read as seconds, so an expires_in of "3600" keeps the token for an
		// hour. A non-numeric value makes parseLong throw NumberFormatException after the token
		// was fetched but before it is cached.
		redisTemplate.opsForValue().set(EastFairConstant.ACCESS_TOKEN_CACHE_KEY, accessTokenH,
				Long.parseLong(eastFairAccessToken.getExpires_in()), TimeUnit.SECONDS);
		return accessTokenH;
	}

	@Override
	public List<TicketItem> saveTicket(EastFairRequest eastFairRequest) {
		// These setters overwrite any exhibition id or source the caller put on the request.
		eastFairRequest.setExhibitionId(eastFairProperties.getExhibitionId());
		eastFairRequest.setSourceFrom(eastFairProperties.getSource());
		EastFairResponse eastFairResponse = doPost(eastFairRequest, EastFairConstant.SAVE_TICKET_URL);
		// A response with no data gives a new empty list rather than null.
		if (Objects.isNull(eastFairResponse.getData())) {
			return new ArrayList<>();
		}
		return eastFairResponse.getData().getSussesList();
	}

	@Override
	public void updateTicket(EastFairRequest eastFairRequest) {
		eastFairRequest.setExhibitionId(eastFairProperties.getExhibitionId());
		eastFairRequest.setSourceFrom(eastFairProperties.getSource());
		doPost(eastFairRequest, EastFairConstant.UPDATE_TICKET_URL);
	}

	@Override
	public List<TicketItem> getTicketList(EastFairQueryRequest eastFairQueryRequest) {
		eastFairQueryRequest.setExhibitionId(eastFairProperties.getExhibitionId());
		// EastFairQueryRequest is passed where doPost expects an EastFairRequest, so it must be a
		// subtype of it.
		EastFairResponse response = doPost(eastFairQueryRequest, EastFairConstant.QUERY_TICKET_URL);
		if (Objects.isNull(response.getData())) {
			return new ArrayList<>();
		}
		return response.getData().getRecords();
	}

	/**
	 * Calls getAccessToken on every request, so only the first call after the cached key expires
	 * goes back to the token endpoint.
	 */
	private EastFairResponse doPost(EastFairRequest eastFairRequest, String url) {
		EastFairResponse eastFairResponse = HttpRequest.post(url)
				.bodyString(JSON.toJSONString(eastFairRequest))
				.addHeader(EastFairConstant.ACCESS_TOKEN_HEADER_KEY,
						EastFairConstant.ACCESS_TOKEN_PREFIX + getAccessToken())
				.execute()
				.asValue(EastFairResponse.class);
		log.info("请求成功：{},{}", url, eastFairResponse);
		// A non-success code is only logged. The response is still returned, and the calling
		// method then reads its data as usual.
		if (!eastFairResponse.getCode().equals(EastFairConstant.SUCCESS)) {
			log.info("更新失败：{},{}", eastFairResponse.getMsg(), JSON.toJSONString(eastFairRequest));
		}
		return eastFairResponse;
	}
}
