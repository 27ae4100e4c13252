/*
 * Manages meeting inviters, each identified from outside by a random secret, and keeps a Redis
 * cache keyed by that secret. Saving generates the secret and caches the new row for seven days.
 * Update and remove evict the entry so that the next getBySecret reloads it from the database.
 * getBySecret reads through the cache and refills it on a miss. Unique-key violations on save and
 * update surface as a duplicate-name error.
 */
package com.quavirel.web.meeting.service.impl;

import cn.hutool.core.lang.UUID;
import cn.hutool.extra.cglib.CglibUtil;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.web.meeting.dto.MeetingInviterDTO;
import com.quavirel.web.meeting.entity.MeetingInviter;
import com.quavirel.web.meeting.mapper.MeetingInviterMapper;
import com.quavirel.web.meeting.service.MeetingInviterService;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.example.common.cache.RedisCacheService;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.dao.DuplicateKeyException;
import org.springframework.stereotype.Service;

/**
 *
 * 会议邀请方(MeetingInviter)表服务实现类
 *
 */
@Service
public class MeetingInviterServiceImpl extends ServiceImpl<MeetingInviterMapper, MeetingInviter> implements MeetingInviterService {

    private static final Logger log = LoggerFactory.getLogger(MeetingInviterServiceImpl.class);

    private final RedisCacheService redisCacheService;

    /**
     * 保存会议邀请方
     * @param meetingInviterDTO meetingInviterDTO
     */
    @Override
    public void saveMeetingInviter(MeetingInviterDTO meetingInviterDTO) {
        try {
            MeetingInviter meetingInviter = CglibUtil.copy(meetingInviterDTO, MeetingInviter.class);
            // toString(true) gives the 32-character hex form without dashes. The secret is set
            // before save, so the cached object and its key match the stored row.
            meetingInviter.setSecret(UUID.randomUUID().toString(true));
            if (save(meetingInviter)) {
                redisCacheService.set("meeting:inviter:secret:" + meetingInviter.getSecret(), meetingInviter, 7L, TimeUnit.DAYS);
            }
        } catch (Exception e) {
            log.error(e.getMessage());
            // A DuplicateKeyException is replaced by a duplicate-name RuntimeException; any other
            // exception is logged and rethrown unchanged.
            if(e instanceof DuplicateKeyException) {
                throw new RuntimeException("名称重复");
            }
            throw e;
        }
    }

    /**
     * 更新会议邀请方
     * @param meetingInviterDTO meetingInviterDTO
     */
    @Override
    public void updateMeetingInviter(MeetingInviterDTO meetingInviterDTO) {
        try {
            MeetingInviter meetingInviter = CglibUtil.copy(meetingInviterDTO,MeetingInviter.class);
            if (updateById(meetingInviter)) {
                // The key is built from the secret carried in the DTO, because the row is not read
                // again after the update.
                redisCacheService.delete("meeting:inviter:secret:" + meetingInviter.getSecret());
            }
        } catch (Exception e) {
            log.error(e.getMessage());
            if(e instanceof DuplicateKeyException) {
                throw new RuntimeException("名称重复");
            }
            throw e;
        }
    }

    /**
     * 移除会议邀请方
     * @param id id
     */
    @Override
    public void removeMeetingInviter(Integer id) {
        // Read before deleting, because the secret needed for the cache key is gone once the row
        // is removed.
        MeetingInviter meetingInviter = baseMapper.selectById(id);
        if (meetingInviter != null) {
            if (removeById(id)) {
                redisCacheService.delete("meeting:inviter:secret:" + meetingInviter.getSecret());
            }
        }
    }

    @Override
    public MeetingInviter getBySecret(String secret) {
        MeetingInviter meetingInviter = redisCacheService.getObject("meeting:inviter:secret:" + secret, MeetingInviter.class);
        if (Objects.nonNull(meetingInviter)) {
            return meetingInviter;
        }
        // On a cache miss, an unknown secret raises a RuntimeException instead of returning null.
        meetingInviter = this.getOne(Wrappers.<MeetingInviter>lambdaQuery().eq(MeetingInviter::getSecret, secret));
        if (Objects.isNull(meetingInviter)) {
            throw new RuntimeException("秘钥错误");
        }

        redisCacheService.set("meeting:inviter:secret:" + meetingInviter.getSecret(), meetingInviter, 7L, TimeUnit.DAYS);
        return meetingInviter;
    }

    public MeetingInviterServiceImpl(final RedisCacheService redisCacheService) {
        this.redisCacheService = redisCacheService;
    }
}
