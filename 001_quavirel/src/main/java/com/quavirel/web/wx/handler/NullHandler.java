/*
 * Spring-registered message handler that ignores every incoming message, producing no reply
 * whatever its content, session or service.
 */
package com.quavirel.web.wx.handler;

import java.util.Map;

import me.chanjar.weixin.common.session.WxSessionManager;
import me.chanjar.weixin.mp.api.WxMpService;
import me.chanjar.weixin.mp.bean.message.WxMpXmlMessage;
import me.chanjar.weixin.mp.bean.message.WxMpXmlOutMessage;

import org.springframework.stereotype.Component;

/**
 * <pre>
 * 空的消息处理器，不回复任何消息
 * </pre>
 *
 */
@Component
public class NullHandler extends AbstractHandler {

  @Override
  public WxMpXmlOutMessage handle(WxMpXmlMessage wxMessage, Map<String, Object> context, WxMpService wxMpService,
                                  WxSessionManager sessionManager) {
    // A null out-message means no reply message is sent to the user.
    return null;
  }

}
