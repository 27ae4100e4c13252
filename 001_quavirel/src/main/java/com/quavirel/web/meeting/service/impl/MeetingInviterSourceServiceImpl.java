/*
 * Keeps meeting inviter sources in step with a remote pre-registration source service reached over
 * Dubbo. Each write runs in a Seata global transaction. Save calls the remote service first and
 * stores the returned id locally as sourceId. Update and remove change the local row first and
 * forward the change only when a row was affected. getPreRegisterSourceDTO is the one mapping to
 * the remote DTO, and unique-key violations are reported as a duplicate source key or name.
 */
package com.quavirel.web.meeting.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.common.constant.WebAdminConstant;
import com.quavirel.web.meeting.entity.MeetingInviter;
import com.quavirel.web.meeting.entity.MeetingInviterSource;
import com.quavirel.web.meeting.mapper.MeetingInviterSourceMapper;
import com.quavirel.web.meeting.service.MeetingInviterService;
import com.quavirel.web.meeting.service.MeetingInviterSourceService;
import com.melritra.hive.dubbo.basic.dto.PreRegisterSourceDTO;
import com.melritra.hive.dubbo.basic.service.PreRegisterSourceDubboService;

import io.seata.core.context.RootContext;
import io.seata.spring.annotation.GlobalTransactional;

import java.util.List;
import java.util.Objects;

import org.apache.dubbo.config.annotation.Reference;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.dao.DuplicateKeyException;
import org.springframework.stereotype.Service;

/**
 *
 * 会议邀请方来源表(MeetingInviterSource)表服务实现类
 *
 */
@Service
public class MeetingInviterSourceServiceImpl extends ServiceImpl<MeetingInviterSourceMapper, MeetingInviterSource> implements MeetingInviterSourceService {

    private static final Logger log = LoggerFactory.getLogger(MeetingInviterSourceServiceImpl.class);

    /**
     * check = false lets the application start even when no provider of this service is available
     * at startup.
     */
    @Reference(check = false)
    private PreRegisterSourceDubboService preRegisterSourceDubboService;

    private final MeetingInviterService meetingInviterService;

    /**
     * 先保存到线索中心，保存成功后保存到行业会
     * @param meetingInviterSource
     */
    @Override
    @GlobalTransactional(rollbackFor = Exception.class)
    public void saveMeetingInviterSource(MeetingInviterSource meetingInviterSource) {
        // Fails before any remote call when the referenced inviter does not exist.
        MeetingInviter meetingInviter = meetingInviterService.getById(meetingInviterSource.getInviterId());
        if (Objects.isNull(meetingInviter)) {
            throw new RuntimeException("邀约方不存在");
        }

        try {
            String xid = RootContext.getXID();
            log.info("全局事务id：{}", xid);
            PreRegisterSourceDTO preRegisterSourceDTO = getPreRegisterSourceDTO(meetingInviterSource);
            // The entity has no sourceId yet, so the DTO's id is null; the id returned here links
            // the local row to the remote source. If the local save then fails, the exception
            // leaves the method and triggers the global rollback.
            Integer sourceId = preRegisterSourceDubboService.save(preRegisterSourceDTO);
            meetingInviterSource.setSourceId(sourceId);
            save(meetingInviterSource);
        } catch (Exception e) {
            if(e instanceof DuplicateKeyException) {
                throw new RuntimeException("来源标识或来源名称已存在");
            }
            throw e;
        }
    }

    /**
     * 更新会议邀请方来源(需要同步到线索中心来源)
     * @param meetingInviterSource
     */
    @Override
    @GlobalTransactional(rollbackFor = Exception.class)
    public void updateMeetingInviterSource(MeetingInviterSource meetingInviterSource) {
        try {
            // Only a successful local update is forwarded. The DTO's remote id is taken from the
            // sourceId on the passed entity, not from the database.
            if (updateById(meetingInviterSource)) {
                PreRegisterSourceDTO preRegisterSourceDTO = getPreRegisterSourceDTO(meetingInviterSource);
                preRegisterSourceDubboService.update(preRegisterSourceDTO);
            }
        } catch (Exception e) {
            if(e instanceof DuplicateKeyException) {
                throw new RuntimeException("来源标识或来源名称已存在");
            }
            throw e;
        }
    }

    /**
     * 移除会议邀请方来源(需要同步到线索中心来源)
     * @param id
     */
    @Override
    @GlobalTransactional(rollbackFor = Exception.class)
    public void removeMeetingInviterSource(Integer id) {
        // Loaded first so that the remote sourceId is still known after the local row is deleted.
        // An unknown id does nothing.
        MeetingInviterSource meetingInviterSource = getById(id);
        if (Objects.isNull(meetingInviterSource)) {
            return;
        }

        if (removeById(id)) {
            preRegisterSourceDubboService.removeById(meetingInviterSource.getSourceId());
        }
    }
    @Override
    public List<MeetingInviterSource> findByInviterId(Integer id) {
        return lambdaQuery().eq(MeetingInviterSource::getInviterId, id).list();
    }

    /**
     * Fills the name, key and number from the source, and the meeting type id and HTTP URL type
     * from constants. newUrl is always an empty string.
     */
    private static PreRegisterSourceDTO getPreRegisterSourceDTO(MeetingInviterSource source) {
        PreRegisterSourceDTO preRegisterSourceDTO = new PreRegisterSourceDTO();
        preRegisterSourceDTO.setSourceName(source.getSource());
        preRegisterSourceDTO.setSourceKey(source.getSourceKey());
        preRegisterSourceDTO.setNewUrl("");
        preRegisterSourceDTO.setTypeId(WebAdminConstant.MEETING_SOURCE_TYPE_ID);
        preRegisterSourceDTO.setTypeName("会议");
        preRegisterSourceDTO.setNumber(source.getNumber());
        preRegisterSourceDTO.setUrlType(WebAdminConstant.MEETING_SOURCE_URL_TYPE_HTTP);
        preRegisterSourceDTO.setId(source.getSourceId());
        return preRegisterSourceDTO;
    }

    public MeetingInviterSourceServiceImpl(final MeetingInviterService meetingInviterService) {
        this.meetingInviterService = meetingInviterService;
    }

}
