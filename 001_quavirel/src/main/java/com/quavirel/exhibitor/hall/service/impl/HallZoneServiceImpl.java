/*
 * Manages exhibition zones and builds the view objects returned to callers. Saving copies the DTO
 * onto the entity and replaces the zone's images inside one transaction. Reads copy entities into
 * view objects, and list reads add a push flag looked up in the message log by zone id. Zone
 * images live in their own table, reached through the image service.
 */
package com.quavirel.exhibitor.hall.service.impl;

import cn.hutool.extra.cglib.CglibUtil;

import com.baomidou.mybatisplus.core.toolkit.CollectionUtils;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.exhibitor.hall.dto.HallZoneDTO;
import com.quavirel.exhibitor.hall.entity.HallZone;
import com.quavirel.exhibitor.hall.mapper.HallZoneMapper;
import com.quavirel.exhibitor.hall.service.HallZoneImgService;
import com.quavirel.exhibitor.hall.service.HallZoneService;
import com.quavirel.exhibitor.hall.vo.HallZoneVO;
import com.quavirel.exhibitor.message.entity.MessageLog;
import com.quavirel.exhibitor.message.enums.MessageTypeEnum;
import com.quavirel.exhibitor.message.service.MessageLogService;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import lombok.AllArgsConstructor;
import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 展览馆-展区 服务实现类
 */
@AllArgsConstructor
@Service
public class HallZoneServiceImpl extends ServiceImpl<HallZoneMapper, HallZone> implements HallZoneService {

    /**
     * Image storage for zones, used to replace the image set on save and to load it on detail
     * reads.
     */
    private final HallZoneImgService hallZoneImgService;
    /**
     * Supplies the message-log records by message type and business id that set each zone's push
     * flag.
     */
    private final MessageLogService messageLogService;

    /**
     * 新增/保存展区详情
     * @param hallZoneDTO DTO
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void saveHallZone(HallZoneDTO hallZoneDTO) {
        // The DTO's properties are copied onto a new entity; a null id makes saveOrUpdate insert,
        // and a set id updates that zone.
        HallZone hallZone = CglibUtil.copy(hallZoneDTO, HallZone.class);
        // Runs before the image save because the images are keyed by hallZone.getId(), which for a
        // new zone must be filled by this insert; rollbackFor on Exception undoes both writes if
        // either fails.
        this.saveOrUpdate(hallZone);
        // 保存展区图片
        hallZoneImgService.saveHallZoneImg(hallZoneDTO.getImgUrlList(), hallZone.getId());
    }

    /**
     * 查看展区详情
     * @param id 展区id
     */
    @Override
    public HallZoneVO queryDetail(Integer id) {
        // A missing id returns null instead of a view object, so callers must handle null.
        HallZone hallZone = baseMapper.selectById(id);
        if (Objects.isNull(hallZone)) {
            return null;
        }
        // The images are loaded separately because they are not columns of the zone row; a zone
        // without images gets an empty list.
        HallZoneVO hallZoneVO = CglibUtil.copy(hallZone, HallZoneVO.class);
        // 获取展区图片
        hallZoneVO.setImgUrlList(hallZoneImgService.getByZoneId(id));
        return hallZoneVO;
    }

    @Override
    public void updateStatus(Integer id, Integer status) {
        // Reading the row first makes an unknown id a silent no-op.
        HallZone hallZone = baseMapper.selectById(id);
        if (Objects.isNull(hallZone)) {
            return;
        }
        hallZone.setStatus(status);
        this.updateById(hallZone);
    }

    /**
     * 分页获取展区列表
     */
    @Override
    public Page<HallZoneVO> getHallZonePage(Long pageNum, Long pageSize, String name) {
        // A blank name skips the LIKE condition; a name such as "art" matches any zone whose name
        // contains it.
        Page<HallZone> page = this.page(new Page<>(pageNum, pageSize),
                Wrappers.<HallZone>lambdaQuery()
                        .like(StringUtils.isNotBlank(name), HallZone::getName, name));
        // An empty result returns a fresh page with no records and total zero, which skips the
        // message-log lookup.
        if (page.getTotal() <= 0) {
            return new Page<>(pageNum, pageSize);
        }
        // 获取当前页所有展区id
        List<Integer> ids = page.getRecords().stream().map(HallZone::getId).collect(Collectors.toList());
        // 查看 群发信息记录 当中是否有数据，即是否推送到用户端
        Map<Integer, MessageLog> messageLogMap = messageLogService
                .getMapByMessageTypeAndBusinessId(MessageTypeEnum.THEME_HALL.getType(), ids);

        List<HallZoneVO> records = page.getRecords().stream()
                .map(obj -> {
                    HallZoneVO hallZoneVO = CglibUtil.copy(obj, HallZoneVO.class);
                    // A zone counts as pushed exactly when a THEME_HALL log entry exists for its
                    // id.
                    hallZoneVO.setIsPush(messageLogMap.containsKey(obj.getId()));
                    return hallZoneVO;
                })
                .collect(Collectors.toList());

        // A new page is built because the records change type from entity to view object; total
        // and pages are copied so paging still works for callers.
        Page<HallZoneVO> pageResult = new Page<>(pageNum, pageSize);
        pageResult.setTotal(page.getTotal());
        pageResult.setPages(page.getPages());
        pageResult.setRecords(records);
        return pageResult;
    }

    /**
     * 获取展区列表
     * @param status 上下架状态，null 为全部
     */
    @Override
    public List<HallZoneVO> getHallZoneList(Integer status) {
        // A null status drops the status filter and returns zones of every status, ordered by sort
        // ascending.
        List<HallZone> list = this.list(Wrappers.<HallZone>lambdaQuery()
                .eq(Objects.nonNull(status), HallZone::getStatus, status)
                .orderByAsc(HallZone::getSort));
        // No matching zones returns an empty list before the message-log lookup is made.
        if (CollectionUtils.isEmpty(list)) {
            return Collections.emptyList();
        }
        // 是否推送到用户端
        List<Integer> ids = list.stream().map(HallZone::getId).collect(Collectors.toList());
        // 查看 群发信息记录 当中是否有数据
        Map<Integer, MessageLog> messageLogMap = messageLogService
                .getMapByMessageTypeAndBusinessId(MessageTypeEnum.THEME_HALL.getType(), ids);

        return list.stream()
                .map(obj -> {
                    HallZoneVO hallZoneVO = CglibUtil.copy(obj, HallZoneVO.class);
                    hallZoneVO.setIsPush(messageLogMap.containsKey(obj.getId()));
                    return hallZoneVO;
                }).collect(Collectors.toList());
    }
}
