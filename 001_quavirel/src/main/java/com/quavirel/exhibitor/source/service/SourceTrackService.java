/*
 * Declares the SourceTrack service contract, inheriting all generic CRUD methods from IService.
 */
package com.quavirel.exhibitor.source.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.exhibitor.source.entity.SourceTrack;

public interface SourceTrackService extends IService<SourceTrack> {
}
