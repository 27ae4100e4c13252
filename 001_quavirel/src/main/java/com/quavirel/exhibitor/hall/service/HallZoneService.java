/*
 * Declares the exhibition-zone operations built on the generic MyBatis-Plus service. They cover
 * saving a zone together with its images, reading one as a view object, changing its status, and
 * listing zones either paged by name or filtered by status.
 */
package com.quavirel.exhibitor.hall.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.exhibitor.hall.dto.HallZoneDTO;
import com.quavirel.exhibitor.hall.entity.HallZone;
import com.quavirel.exhibitor.hall.vo.HallZoneVO;

import java.util.List;

/**
 * 展览馆-展区 服务类
 */
public interface HallZoneService extends IService<HallZone> {

    /**
     * 新增/保存展区详情
     * @param hallZoneDTO DTO
     */
    void saveHallZone(HallZoneDTO hallZoneDTO);

    /**
     * 查看展区详情
     * @param id 展区id
     */
    HallZoneVO queryDetail(Integer id);

    void updateStatus(Integer id, Integer status);

    Page<HallZoneVO> getHallZonePage(Long pageNum, Long pageSize, String name);

    public List<HallZoneVO> getHallZoneList(Integer status);

}
