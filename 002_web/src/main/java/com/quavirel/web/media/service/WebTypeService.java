/*
 * Exposes IService's generic operations for WebType and declares no methods of its own.
 */
package com.quavirel.web.media.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.web.media.entity.WebType;

public interface WebTypeService extends IService<WebType> {

}
