/*
 * Declares the MediaAssociation service contract, inheriting every generic CRUD operation from
 * IService.
 */
package com.quavirel.exhibitor.other.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.exhibitor.other.entity.MediaAssociation;

public interface MediaAssociationService extends IService<MediaAssociation> {
}
