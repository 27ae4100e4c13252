/*
 * Base for message handlers; each instance gets a logger named after its runtime subclass.
 */
package com.quavirel.web.wx.handler;

import me.chanjar.weixin.mp.api.WxMpMessageHandler;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public abstract class AbstractHandler implements WxMpMessageHandler {
  protected Logger logger = LogManager.getLogger(this.getClass());
}
