/*
 * Implements SourceTrackService by extending ServiceImpl, which forwards each call to
 * SourceTrackMapper; the Service annotation makes it the bean SourceTrackController receives.
 */
package com.quavirel.exhibitor.source.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.exhibitor.source.entity.SourceTrack;
import com.quavirel.exhibitor.source.mapper.SourceTrackMapper;
import com.quavirel.exhibitor.source.service.SourceTrackService;

import org.springframework.stereotype.Service;

@Service
public class SourceTrackServiceImpl extends ServiceImpl<SourceTrackMapper, SourceTrack> implements SourceTrackService {
}
