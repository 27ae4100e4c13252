/*
 * Implements MediaAssociationService by extending ServiceImpl, which routes each IService call to
 * MediaAssociationMapper; the Service annotation registers it as the bean
 * MediaAssociationController receives.
 */
package com.quavirel.exhibitor.other.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.exhibitor.other.entity.MediaAssociation;
import com.quavirel.exhibitor.other.mapper.MediaAssociationMapper;
import com.quavirel.exhibitor.other.service.MediaAssociationService;

import org.springframework.stereotype.Service;

@Service
public class MediaAssociationServiceImpl extends ServiceImpl<MediaAssociationMapper, MediaAssociation> implements MediaAssociationService {
}
