package com.quavirel.web.modules.exhibitor.service;

/**
 * @Description 展商
 */
public interface ExhibitorService {
}
