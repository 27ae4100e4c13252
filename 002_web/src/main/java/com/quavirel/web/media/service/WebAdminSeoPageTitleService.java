/*
 * Exposes IService's generic CRUD and list operations for WebAdminSeoPageTitle, with no added
 * methods.
 */
package com.quavirel.web.media.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.web.media.entity.WebAdminSeoPageTitle;

public interface WebAdminSeoPageTitleService extends IService<WebAdminSeoPageTitle> {

}
