/*
 * Registers the exhibitor service bean, which declares no operations; the bean still needs the
 * exhibitor.rankUrl property, since its placeholder has no default.
 */
package com.quavirel.web.modules.exhibitor.service.impl;

import com.quavirel.web.modules.exhibitor.service.ExhibitorService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

/**
 * @Description 展商
 */
@Service
public class ExhibitorServiceImpl implements ExhibitorService {
    private static final Logger log = LoggerFactory.getLogger(ExhibitorServiceImpl.class);

    @Value("${exhibitor.rankUrl}")
    private String exhibitorRankUrl;

}
