/*
 * Reads the Access-Token header on each request and looks up the session stored under that token
 * in Redis. It puts that session into MyContext and into the request attribute of the same name,
 * so later code can read the current user. A missing or blank token sets the context session to
 * null. The method always returns true and never blocks a request; blocking is left to other
 * interceptors such as WxInterceptor.
 */
package com.quavirel.web.common.interceptor;

import com.quavirel.web.common.context.MyContext;
import com.quavirel.web.common.session.MySession;
import com.quavirel.web.utils.IPUtil;
import com.welterix.web.redis.RedisManager;

import java.time.LocalDateTime;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import lombok.extern.slf4j.Slf4j;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Component;
import org.springframework.web.servlet.HandlerInterceptor;

@Slf4j
@Component
public class MyContextInterceptor implements HandlerInterceptor {

	@Resource
	private RedisManager redisManager;

	@Resource
	private HttpServletRequest request;

	@Override
	public boolean preHandle(HttpServletRequest request, HttpServletResponse response, Object handler) {
		//默认参数项
		String token = request.getHeader("Access-Token");
		String ip = IPUtil.getIP(request);
		// the token itself is never written to the log
		String maskedToken = StringUtils.isBlank(token) ? token : "******";
		log.info(LocalDateTime.now() + "{}===========>preHandle============>Token=============>{}", ip, maskedToken);
		log.debug(System.currentTimeMillis() + "{}===========>preHandle============>Token=============>{}", ip, maskedToken);
		if (StringUtils.isNotBlank(token)) {
			Object obj = redisManager.get(token);
			MyContext.session((MySession) obj);
			request.setAttribute("Access-Token", (MySession) obj);
		} else {
			MyContext.session((MySession) null);
		}
		if (ObjectUtils.isNotEmpty(MyContext.session())) {
			log.debug("Session=================================>{}",MyContext.session().toString());
		}
		return true;
	}
}
